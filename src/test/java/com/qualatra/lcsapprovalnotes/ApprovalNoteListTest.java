/*
 * Follows an employee, user "2" with type "2", through the personal note list and an edit round
 * trip. The list shows the user's two notes with number, status, subject and date. The Action link
 * opens EditApprovalNote with the tapped note, and a saved edit appears once the list is fetched
 * again.
 */
package com.qualatra.lcsapprovalnotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import org.junit.Test;

public class ApprovalNoteListTest extends AppRun {

    @Test
    public void listShowsOwnNotesAndEditOpensNote() {
        signIn("2", "2");
        ApprovalNoteList list = open(ApprovalNoteList.class);
        // Only the notes owned by user 2 are returned, two against the approver's three.
        assertEquals(2, list.bRView.getAdapter().getItemCount());
        View first = row(list.bRView, 0);
        assertEquals("AN-001", text(first, R.id.AppNo));
        assertEquals("Pending", text(first, R.id.Status));
        assertEquals("Printer toner", text(first, R.id.Subject));
        assertEquals("10-12-2026 10:30", text(first, R.id.ReqDate));

        // The adapter reports action "2" for this tap, and the list answers by starting
        // EditApprovalNote with the note as AppObject.
        click(first.findViewById(R.id.Action));
        Intent edit = next(list);
        assertEquals(EditApprovalNote.class.getName(), edit.getComponent().getClassName());
        assertEquals("1", ((ApprovalNoteMaster) edit.getSerializableExtra("AppObject")).GetAppId());
    }

    @Test
    public void savedEditShowsInTheNextList() {
        signIn("2", "2");
        ApprovalNoteMaster note = open(ApprovalNoteList.class).NoteArrayList.get(0);
        EditApprovalNote edit = open(EditApprovalNote.class, note);
        assertEquals("Printer toner", edit.eDSubjectT.getText().toString());
        assertEquals("7000", edit.edTotCostT.getText().toString());
        // The first note has priority "A", so onCreate preselects titalRdo21.
        assertEquals(R.id.titalRdo21, ((RadioGroup) edit.findViewById(R.id.RBGSubsPriority)).getCheckedRadioButtonId());

        type(edit, R.id.eDSubject, "Printer toner, black");
        type(edit, R.id.edQty, "3");
        type(edit, R.id.edTotCost, "10500");
        ((RadioGroup) edit.findViewById(R.id.RBGSubsPriority)).check(R.id.titalRdo22);
        click(edit, R.id.button);

        assertEquals("Approval Note Updated!!!", toast());
        // A successful save calls finish(), so the edit screen is finishing while the new list
        // starts.
        assertTrue(edit.isFinishing());
        Intent again = next(edit);
        assertEquals(ApprovalNoteList.class.getName(), again.getComponent().getClassName());
        ApprovalNoteMaster saved = open(ApprovalNoteList.class, again).NoteArrayList.get(0);
        assertEquals("Printer toner, black", saved.getSubject());
        assertEquals("3", saved.getQty());
        assertEquals("10500", saved.getTotCost());
        assertEquals("B", saved.GetPriority());
        // The vendor was never retyped but comes back unchanged, because every field is posted
        // from the form, not only the edited ones.
        assertEquals("Office Mart", saved.getVendor());
    }
}
