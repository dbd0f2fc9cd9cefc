/*
 * Checks the user list for an approver and for an employee. Which row buttons show depends on the
 * viewer's type and the row's status. For an approver, BtnReject on the pending row sends a status
 * update that returns to the dashboard, and BtnApprov opens ViewUserDetails with that user's
 * stored fields.
 */
package com.qualatra.lcsapprovalnotes;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

public class UserListTest extends AppRun {

    @Test
    public void approverApprovesUserAndListShowsIt() {
        signIn("1", "1");
        UserList list = open(UserList.class);
        View admin = row(list.bRView, 0);
        // Row 0 shows BtnApprov with BtnReject hidden, while the pending row 1 shows both to an
        // approver.
        assertEquals(View.VISIBLE, admin.findViewById(R.id.BtnApprov).getVisibility());
        assertEquals(View.GONE, admin.findViewById(R.id.BtnReject).getVisibility());
        View pending = row(list.bRView, 1);
        assertEquals("E102", text(pending, R.id.AppNo));
        assertEquals("Ravi Kumar", text(pending, R.id.ReqDate));
        assertEquals(View.VISIBLE, pending.findViewById(R.id.BtnApprov).getVisibility());
        assertEquals(View.VISIBLE, pending.findViewById(R.id.BtnReject).getVisibility());

        // On the pending row this button's update toasts with the user's name, starts DaskBoard
        // and leaves the user "Approved", as the refetched list shows.
        click(pending.findViewById(R.id.BtnReject));
        assertEquals("User Status Updated!!! Ravi Kumar", toast());
        assertEquals(DaskBoard.class.getName(), next(list).getComponent().getClassName());
        assertEquals("Approved", open(UserList.class).UserArrayList.get(1).GetStatus());
    }

    @Test
    public void employeeSeesOnlyViewOnApprovedRows() {
        signIn("2", "2");
        UserList list = open(UserList.class);
        // For a type "2" viewer only row 0 keeps BtnApprov; the pending row hides both buttons.
        assertEquals(View.VISIBLE, row(list.bRView, 0).findViewById(R.id.BtnApprov).getVisibility());
        assertEquals(View.GONE, row(list.bRView, 1).findViewById(R.id.BtnApprov).getVisibility());
        assertEquals(View.GONE, row(list.bRView, 1).findViewById(R.id.BtnReject).getVisibility());
    }

    @Test
    public void viewOpensUserDetails() {
        signIn("1", "1");
        UserList list = open(UserList.class);
        // BtnApprov on row 1 starts the details screen, and the started intent is then opened to
        // read the fields it fills.
        click(row(list.bRView, 1).findViewById(R.id.BtnApprov));
        Intent details = next(list);
        assertEquals(ViewUserDetails.class.getName(), details.getComponent().getClassName());

        ViewUserDetails user = open(ViewUserDetails.class, details);
        assertEquals("E102", user.edEmpCodeT.getText().toString());
        assertEquals("Ravi Kumar", user.edEmpNameT.getText().toString());
        assertEquals("9800000002", user.edMobileNoT.getText().toString());
        assertEquals("15-06-2023", user.txtLRDateT.getText().toString());
        assertEquals("4 Hill Street", user.edEmpAddressT.getText().toString());
        assertEquals("Male", user.edGender.getText().toString());
        assertEquals("Purchase", user.txtDepartment.getText().toString());
        assertEquals("Executive", user.txtDesignation.getText().toString());
    }
}
