/*
 * Dashboard shown after login, with two click handlers wired from the layout's buttons
 * (R.id.button and R.id.button1 in the tests). openApprovalNotes chooses the admin list or the
 * personal list from the user type held in SessionManager. openUserList opens the user list. The
 * session object is created in onCreate, so both handlers depend on onCreate having run first.
 */
package com.qualatra.lcsapprovalnotes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Hub after login. Approvers (user type "1") get the admin list of all notes, other users their
 * own notes; everyone can open the user list.
 */
public class DaskBoard extends AppCompatActivity {
    SessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_dask_board);
        session = new SessionManager(getApplicationContext());
        // Pads the root view by the system bar insets, because EdgeToEdge lets content draw under
        // the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }

    public void openApprovalNotes(View view) {
        // "1".equals(...) avoids a NullPointerException when no type is stored; any other value,
        // including null, opens the personal list.
        Intent intent = new Intent(getApplicationContext(),
                "1".equals(session.getUserType()) ? ApprovalNoteListAdm.class : ApprovalNoteList.class);
        // With CLEAR_TOP, if the target is already in the task, the screens above it are closed
        // and it is brought forward instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void openUserList(View view) {
        Intent intent = new Intent(getApplicationContext(), UserList.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
