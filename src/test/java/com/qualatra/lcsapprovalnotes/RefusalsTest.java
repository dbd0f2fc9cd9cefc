/*
 * Drives requests the seeded server refuses: a wrong password, a note list for unknown user 99,
 * edit and status updates on unknown note 42, and a user status change for user 99. Each step
 * checks the refusal text and that no next screen was started.
 */
package com.qualatra.lcsapprovalnotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Each screen shows a server refusal as a Toast of its error_msg or msg and stays put. */
public class RefusalsTest extends AppRun {
    /**
     * Note 42 is absent from the server data, so both the edit and the status update on it are
     * refused.
     */
    private final ApprovalNoteMaster unknownNote = new ApprovalNoteMaster("42", "AN-042", "", "Desk", "", "", "A",
            "E102", "1", "Pending", "Ravi Kumar", "1", "1", "1", "Vendor", "9800000002");

    @Test
    public void refusalsAreToasted() {
        MainActivity login = open(MainActivity.class);
        type(login, R.id.edUserName, "admin");
        type(login, R.id.edPassword, "wrong");
        click(login, R.id.button);
        assertEquals("Incorrect user name or password", toast());
        assertNull(next(login));

        signIn("99", "2");
        ApprovalNoteList list = open(ApprovalNoteList.class);
        assertEquals("No user 99", toast());
        // The list for unknown user 99 stays empty after its toast.
        assertEquals(0, list.bRView.getAdapter().getItemCount());

        EditApprovalNote edit = open(EditApprovalNote.class, unknownNote);
        click(edit, R.id.button);
        assertEquals("No approval note 42", toast());
        assertNull(next(edit));

        ApprovalNoteStatus status = open(ApprovalNoteStatus.class, unknownNote);
        status.RBGSubsReqChgT.check(R.id.RBGSubsReqChg2);
        // Toasts are cleared so the one read below can only come from the submit's reply.
        ShadowToast.reset();
        click(status, R.id.button);
        assertEquals("No approval note 42", toast());
        assertNull(next(status));

        UserList users = open(UserList.class);
        ShadowToast.reset();
        // showQuote is called directly with action "0" for unknown user 99, and settle waits for
        // the request it starts.
        users.showQuote(new UserMaster("99", "Nobody", "X99", "", "", "Pending", "", "", "", ""), "0");
        settle();
        assertEquals("No user 99", toast());
        assertNull(next(users));
    }
}
