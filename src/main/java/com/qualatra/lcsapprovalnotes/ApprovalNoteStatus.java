/*
 * Lets the user choose a new status and a comment for one approval note and send them to the
 * server. onCreate reads the note from the AppObject extra. updateStatusNow stops unless a radio
 * button is checked, and otherwise starts UpdateAppNote. That task copies the chosen button's
 * label and the reason text on the main thread, then posts them with the note's AppId. On success
 * it reopens ApprovalNoteListAdm and finishes this screen. On failure it shows the server's
 * message.
 */
package com.qualatra.lcsapprovalnotes;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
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

public class ApprovalNoteStatus extends AppCompatActivity{
    private static final String TAG_SUCCESS = "error";

    private static String url_UpdateNote = "https://www.approvals.example/PHP_APPROVAL/updateAppNote.php";
    JSONParser jParser = new JSONParser();
    ApprovalNoteMaster ApprovalNoteObject;

    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    String EdReasonST,RBGSubsReqChgST;
    EditText EdReasonT;
    RadioGroup RBGSubsReqChgT;

    ProgressDialog pDialog;
    SessionManager session;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_approval_note_status);
        Intent intent = getIntent();
        session = new SessionManager(getApplicationContext());

        // The cast expects the extra to be an ApprovalNoteMaster, as ApprovalNoteListAdm puts it
        // under the same key.
        ApprovalNoteObject =  (ApprovalNoteMaster) intent.getSerializableExtra("AppObject");
        EdReasonT = findViewById(R.id.EdReason);


        RBGSubsReqChgT = findViewById(R.id.RBGSubsReqChg);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }



    /**
     * Takes a View so it can serve as a click handler. With no button checked it shows a toast and
     * sends nothing.
     */
    public void updateStatusNow(View v) {
        if (RBGSubsReqChgT.getCheckedRadioButtonId() == View.NO_ID) {
            Toast.makeText(getApplicationContext(), "Please select a status", Toast.LENGTH_LONG).show();
            return;
        }
        new UpdateAppNote().execute();
    }

    class UpdateAppNote extends AsyncTask<String, String, String> {
        protected void onPreExecute() {
            super.onPreExecute();
            // updateStatusNow starts this task only once a radio button is checked.
            int selectedId = RBGSubsReqChgT.getCheckedRadioButtonId();
            RadioButton radioButtonSubsC = findViewById(selectedId);
            // The status sent is the button's visible label, so renaming a button in the layout
            // changes the value the server receives.
            RBGSubsReqChgST = radioButtonSubsC.getText().toString();

            // These reads happen in onPreExecute because it runs on the main thread, where views
            // may be touched, before doInBackground starts.
            EdReasonST = EdReasonT.getText().toString();

            pDialog = new ProgressDialog(ApprovalNoteStatus.this);
            pDialog.setMessage("Updating Status in ...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.show();
        }

        protected String doInBackground(String... args) {
            HashMap<String, String> params = new HashMap<>();
            try {
                // Three fields are posted: the note's AppId, the chosen status label and the
                // comment text, which may be empty.
                params.put("Appid", ApprovalNoteObject.GetAppId());
                params.put("Status", RBGSubsReqChgST);
                params.put("Comments", EdReasonST);

                JSONObject json = jParser.makeHttpRequest(url_UpdateNote, "POST", params);

                pDialog.dismiss();

                if (json.getInt(TAG_SUCCESS) == 0) {
                    ApprovalNoteStatus.this.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(getApplicationContext(), "Approval Note Updated!!!", Toast.LENGTH_LONG).show();
                        }
                    });
                    Intent intent = new Intent(getApplicationContext(), ApprovalNoteListAdm.class);
                    // CLEAR_TOP closes any activities above an existing ApprovalNoteListAdm in the
                    // task, and finish then removes this screen as well.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                    finish();
                } else {

                    // Unlike the list screens, a failure here reads its message from the msg key.
                    final String L_msg = json.getString("msg");
                    ApprovalNoteStatus.this.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(getApplicationContext(), L_msg, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(String file_url) {
            pDialog.dismiss();
        }
    }

}
