/*
 * Shows the current user's approval notes in a list and opens the editing screen for a tapped
 * note. onCreate creates an empty list and an adapter over it, then starts ShowAllPA. The task
 * posts the user id to the server, turns each entry of the POSMain array into an
 * ApprovalNoteMaster and appends it to that shared list. onPostExecute attaches the adapter and
 * registers this activity as the listener only after the background work ends, so the list is
 * filled before it is first drawn.
 */
package com.qualatra.lcsapprovalnotes;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApprovalNoteList extends AppCompatActivity implements ApprovalNoteAdapter.AppDetailListener {
    private static final String URL_GETNOTES = "https://www.approvals.example/PHP_APPROVAL/GetAllApproData.php";

    RecyclerView bRView;
    List<ApprovalNoteMaster> NoteArrayList;
    ApprovalNoteAdapter adapter1;

    SessionManager session;

    private ProgressDialog pDialog;
    JSONParser jParser = new JSONParser();
    JSONArray Pos = null;
    /**
     * Holds the key name "error". A response counts as a success when that field is 0.
     */
    private static final String TAG_SUCCESS = "error";
    private LinearLayout Lm;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_approval_note_list);

        session = new SessionManager(getApplicationContext());

        bRView = findViewById(R.id.recylcerViewApp);
        bRView.setHasFixedSize(true);
        bRView.setLayoutManager(new LinearLayoutManager(this));

        NoteArrayList = new ArrayList<>();
        // The adapter and this activity hold the same NoteArrayList, so notes appended by
        // ShowAllPA are seen by the adapter once it is attached.
        adapter1=new ApprovalNoteAdapter(this, NoteArrayList);

        new ShowAllPA().execute();

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

    }

    /**
     * AsyncTask runs onPreExecute and onPostExecute on the main thread and doInBackground on a
     * worker thread. That is why the toast below goes through runOnUiThread.
     */
    class ShowAllPA extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(ApprovalNoteList.this);
            pDialog.setMessage("Showing Approval Note Data ...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.show();
        }

        protected String doInBackground(String... args) {
            HashMap<String, String> params = new HashMap<>();
            try {
                // The session's user id is the only parameter sent.
                params.put("UserId",session.getUserId());

                JSONObject json = jParser.makeHttpRequest(URL_GETNOTES, "POST", params);
                pDialog.dismiss();
                // getInt throws JSONException when the field is missing or not a number, which
                // skips straight to the catch block.
                if (json.getInt(TAG_SUCCESS) == 0) {
                    Pos = json.getJSONArray("POSMain");

                    for (int i = 0; i < Pos.length(); i++) {
                        // Every field is read with getString, which throws when a key is absent.
                        // That ends the loop, and the notes added before it are kept.
                        JSONObject c = Pos.getJSONObject(i);
                        String GAppId = c.getString("AppId");
                        String GTital = c.getString("Tital");
                        String GdateTime = c.getString("dateTime");

                        String GSubject = c.getString("Subject");
                        String GAprFrom = c.getString("AprFrom");
                        String GRemark = c.getString("Remark");
                        String GPriority = c.getString("Priority");
                        String GEmpCode = c.getString("EmpCode");
                        String GApiCode = c.getString("ApiCode");
                        String GStatus = c.getString("Status");
                        String GEmpName = c.getString("EmpName");
                        String GQty = c.getString("Qty");
                        String GRate = c.getString("Rate");
                        String GTotCost = c.getString("TotCost");
                        String GVendor = c.getString("Vendor");
                        String GMobileNo = c.getString("MobileNo");
                        NoteArrayList.add(new ApprovalNoteMaster(GAppId, GTital, GdateTime, GSubject, GAprFrom ,GRemark ,GPriority ,GEmpCode ,GApiCode ,GStatus ,GEmpName, GQty, GRate, GTotCost, GVendor, GMobileNo));
                    }
                } else {
                    // When the error field is nonzero, the server's error_msg text is shown and no
                    // notes are added.
                    final String L_msg = json.getString("error_msg");
                    ApprovalNoteList.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), L_msg, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            } catch (JSONException e) {
                // After a parse failure the task still reaches onPostExecute, so the adapter is
                // attached with whatever notes were added.
                e.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(String file_url) {
            bRView.setAdapter(adapter1);
            adapter1.setListener(ApprovalNoteList.this);
            pDialog.dismiss();
        }
    }

    @Override
    public void showQuote(ApprovalNoteMaster A,String tab) {
        if(tab.equals("2")) {
            Bundle args = new Bundle();
            args.putSerializable("ProductObject", A);
            Intent i = new Intent(getApplicationContext(), EditApprovalNote.class);
            // The note travels as a Serializable extra under the AppObject key, which works
            // because ApprovalNoteMaster implements Serializable.
            i.putExtra("AppObject", A);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
    }
}
