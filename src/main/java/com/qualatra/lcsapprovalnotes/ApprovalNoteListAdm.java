/*
 * Lists approval notes and sends each tapped note either to the status update screen or to a
 * read-only view. onCreate builds an empty list and an ApprovalNoteAdapterAdmin over it, then
 * starts ShowAllPA. The task posts the user id, turns each POSMain entry into an
 * ApprovalNoteMaster and appends it. onPostExecute then attaches the adapter and registers this
 * activity as its listener. ApprovalNoteStatus starts this screen again after a successful update,
 * and each onCreate fetches the list afresh.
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

public class ApprovalNoteListAdm extends AppCompatActivity   implements ApprovalNoteAdapterAdmin.AppDetailListener {
    private static final String URL_GETNOTES = "https://www.approvals.example/PHP_APPROVAL/GetAllApproData.php";

    RecyclerView bRView;
    List<ApprovalNoteMaster> NoteArrayList;
    ApprovalNoteAdapterAdmin adapter1;

    SessionManager session;

    private ProgressDialog pDialog;
    JSONParser jParser = new JSONParser();
    JSONArray Pos = null;
    /**
     * Key name "error". A value of 0 in that field means success.
     */
    private static final String TAG_SUCCESS = "error";
    private LinearLayout Lm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_approval_note_list_adm);



        session = new SessionManager(getApplicationContext());

        // This screen uses its own layout and its own recycler id, recylcerViewApp1.
        bRView = findViewById(R.id.recylcerViewApp1);
        bRView.setHasFixedSize(true);
        bRView.setLayoutManager(new LinearLayoutManager(this));

        NoteArrayList = new ArrayList<>();
        // Shares NoteArrayList with the adapter, so rows added by the background task appear once
        // the adapter is attached.
        adapter1=new ApprovalNoteAdapterAdmin(this, NoteArrayList);

        new ShowAllPA().execute();

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }

    /**
     * The worker thread fills NoteArrayList and the adapter is attached only afterwards, on the
     * main thread, so the first load needs no change notification.
     */
    class ShowAllPA extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(ApprovalNoteListAdm.this);
            pDialog.setMessage("Showing Approval Note Data ...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.show();
        }

        protected String doInBackground(String... args) {
            HashMap<String, String> params = new HashMap<>();
            try {
                // The session's user id is the only parameter posted.
                params.put("UserId",session.getUserId());

                JSONObject json = jParser.makeHttpRequest(URL_GETNOTES, "POST", params);
                pDialog.dismiss();
                // Any value other than 0 leads to the else branch. A missing or non-numeric field
                // throws JSONException and goes to the catch block.
                if (json.getInt(TAG_SUCCESS) == 0) {
                    Pos = json.getJSONArray("POSMain");

                    for (int i = 0; i < Pos.length(); i++) {
                        // A missing key makes getString throw, which stops the loop. Notes already
                        // appended stay in the list.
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
                    final String L_msg = json.getString("error_msg");
                    // The toast has to be posted to the main thread because this code runs on the
                    // worker thread.
                    ApprovalNoteListAdm.this.runOnUiThread(new Runnable() {
                        @Override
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
            bRView.setAdapter(adapter1);
            // The listener is set only here, so taps made before the load finishes are dropped by
            // the adapter's null check.
            adapter1.setListener(ApprovalNoteListAdm.this);
            pDialog.dismiss();
        }
    }

    @Override
    public void showQuote(ApprovalNoteMaster A,String tab) {
        Bundle args = new Bundle();
        args.putSerializable("ProductObject", A);
        if(tab.equals("1")) {

            Intent i = new Intent(getApplicationContext(), ApprovalNoteStatus.class);
            // Both target screens receive the note under the AppObject key. ApprovalNoteStatus
            // reads it back from that key with getSerializableExtra.
            i.putExtra("AppObject", A);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
        else {
            Intent i = new Intent(getApplicationContext(), ViewApprovalNotes.class);
            i.putExtra("AppObject", A);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
    }

}
