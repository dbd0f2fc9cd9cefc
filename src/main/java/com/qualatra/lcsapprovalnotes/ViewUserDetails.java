/*
 * Shows a user's profile read-only: onCreate takes the UserMaster passed in the launching Intent
 * under "AppObject" and copies its code, name, mobile number, GetDoj value, address, gender,
 * department and designation into the matching TextViews.
 */
package com.qualatra.lcsapprovalnotes;

import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class ViewUserDetails extends AppCompatActivity {
    TextView edEmpCodeT,edEmpNameT,edMobileNoT,txtLRDateT,edEmpAddressT,edGender,txtDepartment,txtDesignation;
    UserMaster UserMasterObject;
    SessionManager session;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_view_user_details);

        session = new SessionManager(getApplicationContext());
        // The cast requires the extra stored under this key to be a UserMaster; each setText below
        // reads from it.
        UserMasterObject = (UserMaster) getIntent().getSerializableExtra("AppObject");

        edEmpCodeT = findViewById(R.id.edEmpCode);
        edEmpCodeT.setText(UserMasterObject.GetEmpCode());

        edEmpNameT = findViewById(R.id.edEmpName);
        edEmpNameT.setText(UserMasterObject.getEmpName());

        edMobileNoT = findViewById(R.id.edMobileNo);
        edMobileNoT.setText(UserMasterObject.GetMobileNo());

        txtLRDateT = findViewById(R.id.txtLRDate);
        txtLRDateT.setText(UserMasterObject.GetDoj());

        edEmpAddressT = findViewById(R.id.edEmpAddress);
        edEmpAddressT.setText(UserMasterObject.GetAddress());

        edGender = findViewById(R.id.edGender);
        edGender.setText(UserMasterObject.GetGender());

        txtDepartment = findViewById(R.id.txtDepartment);
        txtDepartment.setText(UserMasterObject.GetDepartment());

        txtDesignation = findViewById(R.id.txtDesignation);
        txtDesignation.setText(UserMasterObject.GetDesignation());

        // With EdgeToEdge enabled, content extends under the system bars, so the root is padded by
        // the bar insets; returning the insets unchanged leaves them for child views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }
}
