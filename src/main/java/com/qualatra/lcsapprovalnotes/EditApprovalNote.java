/*
 * Edits a note received as the Serializable "AppObject" extra. onCreate fills the text fields and
 * the priority radio group from it, and updateNow starts UpdateApprovalNote. On the UI thread,
 * onPreExecute copies the form into the String fields. doInBackground then posts those fields with
 * the note's id to EditAppNote.php through JSONParser. When "error" is 0 it toasts, opens a fresh
 * ApprovalNoteList and finishes; otherwise it toasts the server's "msg". The String fields carry
 * the form between the two phases, so they must be filled before doInBackground reads them.
 */
package com.qualatra.lcsapprovalnotes;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edit form for one of the user's own notes, passed in the "AppObject" extra. Saving posts the
 * fields with the note's id and reopens the employee list.
 */
public class EditApprovalNote extends AppCompatActivity {
    /**
     * The outcome key in the reply is "error": 0 means the note was saved, and any other number
     * means refused, with the reason in "msg".
     */
    private static final String TAG_SUCCESS = "error";
    private static String url_EditNote = Config.PHP_FILE_URL + "EditAppNote.php";
    JSONParser jParser = new JSONParser();
    /**
     * The note being edited; only its id is sent back as-is, telling the server which note the
     * posted fields replace.
     */
    ApprovalNoteMaster ApprovalNoteObject;
    EditText eDSubjectT, eDMobileNoT, edRemarksT, edQtyT, edRateT, edTotCostT, edVendorT;
    RadioGroup RBGSubsPriorityT;
    /**
     * Snapshot of the form taken in onPreExecute; doInBackground runs off the UI thread and reads
     * these strings instead of touching the views.
     */
    String eDSubjectST, eDMobileNoST, edRemarksST, edQtyST, edRateST, edTotCostST, edVendorST, PriorityST;
    ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_edit_approval_note);
        // The field reads below throw NullPointerException if the extra is absent, so this screen
        // must always be opened with a note under "AppObject".
        ApprovalNoteObject = (ApprovalNoteMaster) getIntent().getSerializableExtra("AppObject");

        eDSubjectT = findViewById(R.id.eDSubject);
        eDSubjectT.setText(ApprovalNoteObject.getSubject());
        eDMobileNoT = findViewById(R.id.eDMobileNo);
        eDMobileNoT.setText(ApprovalNoteObject.getMobileNo());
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

        // Priority codes as ViewApprovalNotes labels them: "A", "B", anything else is low.
        RBGSubsPriorityT = findViewById(R.id.RBGSubsPriority);
        if ("A".equals(ApprovalNoteObject.GetPriority())) {
            RBGSubsPriorityT.check(R.id.titalRdo21);
        } else if ("B".equals(ApprovalNoteObject.GetPriority())) {
            RBGSubsPriorityT.check(R.id.titalRdo22);
        } else {
            RBGSubsPriorityT.check(R.id.titalRdo23);
        }
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }

    /**
     * Wired to the layout's save button (R.id.button in the tests); each tap starts a new task, so
     * repeated taps post repeated updates.
     */
    public void updateNow(View v) {
        new UpdateApprovalNote().execute();
    }

    class UpdateApprovalNote extends AsyncTask<String, String, String> {
        protected void onPreExecute() {
            super.onPreExecute();
            eDSubjectST = eDSubjectT.getText().toString();
            eDMobileNoST = eDMobileNoT.getText().toString();
            edRemarksST = edRemarksT.getText().toString();
            edQtyST = edQtyT.getText().toString();
            edRateST = edRateT.getText().toString();
            edTotCostST = edTotCostT.getText().toString();
            edVendorST = edVendorT.getText().toString();
            int selectedId = RBGSubsPriorityT.getCheckedRadioButtonId();
            // Maps the checked button back to the codes read in onCreate. With nothing checked
            // (-1), or any other button, the code is "C"; for example, titalRdo22 checked gives
            // "B".
            PriorityST = selectedId == R.id.titalRdo21 ? "A" : selectedId == R.id.titalRdo22 ? "B" : "C";

            pDialog = new ProgressDialog(EditApprovalNote.this);
            pDialog.setMessage("Updating Approval Note ...");
            pDialog.setIndeterminate(false);
            // A cancelable dialog can be dismissed by the user, but dismissing it does not cancel
            // the running task.
            pDialog.setCancelable(true);
            pDialog.show();
        }

        protected String doInBackground(String... args) {
            // JSONParser form-encodes these names and values into the POST body and sends a null
            // value as an empty string.
            HashMap<String, String> params = new HashMap<>();
            try {
                params.put("Appid", ApprovalNoteObject.GetAppId());
                params.put("Subject", eDSubjectST);
                params.put("MobileNo", eDMobileNoST);
                params.put("Remark", edRemarksST);
                params.put("Priority", PriorityST);
                params.put("Qty", edQtyST);
                params.put("Rate", edRateST);
                params.put("TotCost", edTotCostST);
                params.put("Vendor", edVendorST);

                // On a network or parse failure JSONParser returns an empty object. getInt then
                // throws JSONException, which the catch below only prints, so no toast appears in
                // that case.
                JSONObject json = jParser.makeHttpRequest(url_EditNote, "POST", params);
                pDialog.dismiss();

                if (json.getInt(TAG_SUCCESS) == 0) {
                    // Toasts have to be shown on the UI thread, so the code posts them from
                    // doInBackground with runOnUiThread.
                    EditApprovalNote.this.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(getApplicationContext(), "Approval Note Updated!!!", Toast.LENGTH_LONG).show();
                        }
                    });
                    // A new list fetches again, so the edited values are shown.
                    Intent intent = new Intent(getApplicationContext(), ApprovalNoteList.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    // Finishing removes the edit form, so pressing back from the new list does not
                    // return to the old values.
                    finish();
                } else {
                    // Copied into a final local so the Runnable can use it; a refusal without
                    // "msg" throws JSONException here and shows nothing.
                    final String L_msg = json.getString("msg");
                    EditApprovalNote.this.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(getApplicationContext(), L_msg, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The result is unused; onPostExecute only needs to run so it can close the dialog.
            return null;
        }

        protected void onPostExecute(String file_url) {
            // Runs on the UI thread after every doInBackground, including the JSONException path,
            // so the dialog closes even when the reply could not be read.
            pDialog.dismiss();
        }
    }
}
