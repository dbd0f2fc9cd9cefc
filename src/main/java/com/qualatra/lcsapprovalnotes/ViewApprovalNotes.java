/*
 * Shows one approval note read-only. onCreate takes the ApprovalNoteMaster passed in the launching
 * Intent under "AppObject", binds its fields to TextViews and turns the priority code into a
 * label. ShowPicture reads the same stored object and opens its GetAprFrom string as a URI, so it
 * relies on onCreate having set the field.
 */
package com.qualatra.lcsapprovalnotes;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class ViewApprovalNotes extends AppCompatActivity {
    ApprovalNoteMaster ApprovalNoteObject;
    TextView eDSubjectT, edPorityT, eDMobileNoT, edDateTimeT, edRemarksT, edEmpNameT,edQtyT,edRateT,edTotCostT,edVendorT;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_view_approval_notes);


        ApprovalNoteObject = (ApprovalNoteMaster) getIntent().getSerializableExtra("AppObject");

        edEmpNameT = findViewById(R.id.edEmpName);
        edEmpNameT.setText(ApprovalNoteObject.getEmpName());

        edPorityT = findViewById(R.id.edPority);
        // Only "A" and "B" get their own labels; any other code, such as "C" or an empty string,
        // falls to the low-priority text.
        if (ApprovalNoteObject.GetPriority().equals("A")) {
            edPorityT.setText("High Priority (24hrs)");
        } else if (ApprovalNoteObject.GetPriority().equals("B")) {
            edPorityT.setText("Moderate Priority (48hrs)");
        } else {
            edPorityT.setText("Low Priority (1Week)");
        }

        eDSubjectT = findViewById(R.id.eDSubject);
        eDSubjectT.setText(ApprovalNoteObject.getSubject());

        eDMobileNoT = findViewById(R.id.eDMobileNo);
        eDMobileNoT.setText(ApprovalNoteObject.getMobileNo());

        edDateTimeT = findViewById(R.id.edDateTime);
        edDateTimeT.setText(ApprovalNoteObject.GetdateTime());

        edRemarksT = findViewById(R.id.edRemarks);
        edRemarksT.setText(ApprovalNoteObject.GetRemark());

        edQtyT = findViewById(R.id.edQty);
        edQtyT.setText(ApprovalNoteObject.getQty());

        edRateT = findViewById(R.id.edRate);
        edRateT.setText(ApprovalNoteObject.getRate());

        edTotCostT = findViewById(R.id.edTotCost);
        edTotCostT.setText(ApprovalNoteObject.getTotCost());

        edVendorT = findViewById(R.id.edVendor);
        edVendorT.setText(ApprovalNoteObject.getVendor());

        // EdgeToEdge lets content draw behind the status and navigation bars, so the root view is
        // padded by their insets to keep the fields visible; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }

    public void ShowPicture(View view) {
        // The stored string is parsed as a URI and opened with ACTION_VIEW, so the system picks an
        // app that can show it; the View argument is not used.
        Uri uri = Uri.parse(ApprovalNoteObject.GetAprFrom());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }
}
