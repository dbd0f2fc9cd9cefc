/*
 * Exercises the approver's side, signed in as user "1" with type "1", against the seeded server
 * notes. The tests cover the admin list's row status, colour and links. They cover the status
 * form's refusal and a successful update that a refetched list shows. They also cover the
 * read-only note view with its fields, priority labels and picture link.
 */
package com.qualatra.lcsapprovalnotes;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

public class ApprovalNoteListAdmTest extends AppRun {

    @Test
    public void rowsSplitStatusAndLinkOnlyUnapprovedToStatusForm() {
        signIn("1", "1");
        ApprovalNoteListAdm list = open(ApprovalNoteListAdm.class);
        // Three notes come back for the approver, while user 2 sees only two in
        // ApprovalNoteListTest.
        assertEquals(3, list.bRView.getAdapter().getItemCount());

        View approved = row(list.bRView, 1);
        assertEquals("Approved", text(approved, R.id.Status));
        // Approved status text is coloured colorPrimary and rejected text colorTitle3; both are
        // compared as resolved colour ints from the activity.
        assertEquals(list.getColor(R.color.colorPrimary), ((TextView) approved.findViewById(R.id.Status)).getCurrentTextColor());
        // An approved note has its Action link set to GONE, while the rejected one below keeps it,
        // so only notes still open to a decision can reach the status form.
        assertEquals(View.GONE, approved.findViewById(R.id.Action).getVisibility());

        View rejected = row(list.bRView, 2);
        assertEquals("Rejected", text(rejected, R.id.Status));
        assertEquals("Asha Rao", text(rejected, R.id.RequestBy));
        assertEquals(list.getColor(R.color.colorTitle3), ((TextView) rejected.findViewById(R.id.Status)).getCurrentTextColor());
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.Action).getVisibility());

        // The Action click starts ApprovalNoteStatus carrying the rejected note, id "3", as
        // AppObject.
        click(rejected.findViewById(R.id.Action));
        Intent status = next(list);
        assertEquals(ApprovalNoteStatus.class.getName(), status.getComponent().getClassName());
        assertEquals("3", ((ApprovalNoteMaster) status.getSerializableExtra("AppObject")).GetAppId());
        // next() pops started intents in order, so after the status intent was taken, this one is
        // the View link's launch of the read-only screen.
        click(approved.findViewById(R.id.View));
        assertEquals(ViewApprovalNotes.class.getName(), next(list).getComponent().getClassName());
    }

    @Test
    public void statusUpdateShowsInFreshAdminList() {
        signIn("1", "1");
        ApprovalNoteMaster note = open(ApprovalNoteListAdm.class).NoteArrayList.get(0);
        // The first admin note is passed as AppObject, the same way the list's Action link passes
        // its note.
        ApprovalNoteStatus form = open(ApprovalNoteStatus.class, note);
        // Submitting before any status is checked only shows a toast asking for one.
        click(form, R.id.button);
        assertEquals("Please select a status", toast());
        form.RBGSubsReqChgT.check(R.id.RBGSubsReqChg1);
        type(form, R.id.EdReason, "Within budget");
        // With RBGSubsReqChg1 checked and a reason typed, the second submit succeeds and starts a
        // new admin list.
        click(form, R.id.button);

        assertEquals("Approval Note Updated!!!", toast());
        Intent again = next(form);
        assertEquals(ApprovalNoteListAdm.class.getName(), again.getComponent().getClassName());
        // Opening the started intent builds a new list that fetches again, so row 0 now reads
        // Approved and hides its Action link.
        View first = row(open(ApprovalNoteListAdm.class, again).bRView, 0);
        assertEquals("Approved", text(first, R.id.Status));
        assertEquals(View.GONE, first.findViewById(R.id.Action).getVisibility());
    }

    @Test
    public void viewShowsFieldsPriorityLabelsAndPicture() {
        signIn("1", "1");
        ApprovalNoteListAdm list = open(ApprovalNoteListAdm.class);
        ViewApprovalNotes view = open(ViewApprovalNotes.class, list.NoteArrayList.get(0));
        // The three seeded notes carry one priority each; rows 0, 1 and 2 show the high, moderate
        // and low labels in that order.
        assertEquals("High Priority (24hrs)", view.edPorityT.getText().toString());
        assertEquals("Ravi Kumar", view.edEmpNameT.getText().toString());
        assertEquals("Printer toner", view.eDSubjectT.getText().toString());
        assertEquals("9800000002", view.eDMobileNoT.getText().toString());
        assertEquals("10-12-2026 10:30", view.edDateTimeT.getText().toString());
        assertEquals("Two cartridges for the office printer", view.edRemarksT.getText().toString());
        assertEquals("2", view.edQtyT.getText().toString());
        assertEquals("3500", view.edRateT.getText().toString());
        assertEquals("7000", view.edTotCostT.getText().toString());
        assertEquals("Office Mart", view.edVendorT.getText().toString());
        click(view, R.id.button);
        // The picture button starts ACTION_VIEW on an image URL whose file name is the note number
        // followed by .jpg.
        Intent picture = next(view);
        assertEquals(Intent.ACTION_VIEW, picture.getAction());
        assertEquals(Uri.parse("https://www.approvals.example/uploads/AN-001.jpg"), picture.getData());

        assertEquals("Moderate Priority (48hrs)", open(ViewApprovalNotes.class, list.NoteArrayList.get(1)).edPorityT.getText().toString());
        assertEquals("Low Priority (1Week)", open(ViewApprovalNotes.class, list.NoteArrayList.get(2)).edPorityT.getText().toString());
    }
}
