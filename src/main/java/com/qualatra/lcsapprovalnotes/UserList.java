/*
 * Loads a list of users from the backend into a RecyclerView and handles row events from its
 * adapter. onCreate builds the list and adapter and starts ShowAllUsers, which posts the session
 * user id, fills UserArrayList in the background, then attaches the adapter and registers this
 * activity as its listener. Row events arrive in showQuote: a status of "0" stores EmpId and
 * NewStatus in fields and starts UpdateApprovalStatus, which reads them; any other status opens
 * ViewUserDetails with the row's UserMaster. Both tasks share the pDialog field, and each replaces
 * it in its own onPreExecute.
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

/**
 * The only setListener call here is in ShowAllUsers.onPostExecute, so showQuote gets adapter
 * events only after the first load completes.
 */
public class UserList extends AppCompatActivity implements UserAdapter.AppDetailListener {
    /**
     * Shared by both tasks; each onPreExecute assigns a fresh dialog, so the field refers to the
     * most recently started task's dialog.
     */
    private ProgressDialog pDialog;
    //JSON Parser instance
    JSONParser jParser = new JSONParser();
    private final static String URL_GETUSERS = "https://www.approval-backend.example/PHP_LCS_APPROVAL/GetAllUserList.php";
    private final static String URL_UPDATEST = "https://www.approval-backend.example/PHP_LCS_APPROVAL/UpdateUserSt.php";
    /**
     * Both tasks read this key as an int status, where 0 takes the success branch and any other
     * value takes the error branch.
     */
    private static final String TAG_SUCCESS = "error";
    /**
     * Written by ShowAllUsers with the last "POSMain" array received.
     */
    JSONArray Pos = null;
    RecyclerView bRView;
    UserAdapter adapter1;
    /**
     * The same instance is handed to adapter1, so rows appended in doInBackground are what the
     * adapter shows once attached.
     */
    List<UserMaster> UserArrayList;
    SessionManager session;
    /**
     * Both start as empty strings; showQuote sets them just before starting UpdateApprovalStatus,
     * whose doInBackground sends them.
     */
    String NewStatus, EmpId;

    private LinearLayout Lm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_user_list);
        // session manager
        session = new SessionManager(getApplicationContext());
        bRView = findViewById(R.id.recylcerViewApp1);
        bRView.setHasFixedSize(true);
        NewStatus = "";
        EmpId = "";

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(
                UserList.this,
                LinearLayoutManager.VERTICAL,
                false);
        bRView.setLayoutManager(layoutManager);
        UserArrayList = new ArrayList<>();
        // The adapter wraps the same list that ShowAllUsers fills. It is attached to the RecyclerView
        // only in onPostExecute, once the rows are in place.
        adapter1 = new UserAdapter(UserList.this, UserArrayList);
        // The fetch runs off the UI thread; the list stays blank until onPostExecute attaches the
        // adapter.
        new ShowAllUsers().execute();
        // EdgeToEdge lets content draw under the system bars, so the root view is padded by their
        // insets to keep rows visible.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }

    @Override
    public void showQuote(UserMaster data, String st) {
        // Example: a row whose status is "0" leads to a POST with UserId set to that row's EmpId
        // and Status "1"; a row with "1" or any other value opens the details screen instead.
        if (st.equals("0")) {
            NewStatus = "1";
            EmpId = data.GetEmpId();
            new UpdateApprovalStatus().execute();
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("ProductObject", data);
            Intent in = new Intent(getApplicationContext(), ViewUserDetails.class);
            // The UserMaster travels as a Serializable extra under the key "AppObject".
            in.putExtra("AppObject", data);
            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Starting an activity from the application context rather than an activity context
            // requires FLAG_ACTIVITY_NEW_TASK.
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(in);
        }
    }
    /**
     * Posts the session user id and appends one UserMaster per element of "POSMain" to
     * UserArrayList.
     */
    class ShowAllUsers extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(UserList.this);
            pDialog.setMessage("Showing Approval Note Data ...");
            pDialog.setIndeterminate(false);
            // Cancelable means back dismisses the dialog, but the request keeps running.
            pDialog.setCancelable(true);
            pDialog.show();
        }
        protected String doInBackground(String... args) {
            // Building Parameters
            HashMap<String, String> param = new HashMap<String, String>();
            try {
                // The value from session.getUserId() is sent as the "UserId" POST parameter.
                param.put("UserId", session.getUserId());
                final JSONObject json = jParser.makeHttpRequest(URL_GETUSERS, "POST", param);
                // The dialog is dismissed as soon as the response arrives; onPostExecute dismisses
                // it again.
                pDialog.dismiss();
                //  Checking for all possible success from the json
                int success = json.getInt(TAG_SUCCESS);
                if (success == 0) {
                    // successfully received user details
                    Pos = json.getJSONArray("POSMain");  // JSON Array
                    // looping through All node
                    for (int i = 0; i < Pos.length(); i++) {
                        // Each element must carry all ten keys: a missing key makes getString
                        // throw, so rows added before it stay in the list and the rest are
                        // dropped.
                        final JSONObject st = Pos.getJSONObject(i);
                        // Storing each json item in variable
                        String EmpId = st.getString("EmpId");
                        String EmpName = st.getString("EmpName");
                        String EmpCode = st.getString("EmpCode");
                        String MobileNo = st.getString("MobileNo");
                        String Depart = st.getString("Depart");
                        String Status = st.getString("status");
                        String Gender = st.getString("Gender");
                        String Address = st.getString("Address");
                        String Designation = st.getString("Designation");
                        String doj = st.getString("doj");
                        UserArrayList.add(new UserMaster(EmpId, EmpName,EmpCode,MobileNo,Depart, Status, Gender, Address,Designation,doj));
                    }
                } else {
                    // No data found
                    final String errorMsg = json.getString("error_msg");
                    // A Toast must be shown from the UI thread, so it is posted there from the
                    // background thread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(getApplicationContext(), errorMsg,
                                    Toast.LENGTH_LONG).show();
                        }
                    });
                }
            } catch (JSONException e) {
                // On a parse error the method still returns null, and onPostExecute attaches
                // whatever rows were already added.
                e.printStackTrace();
            }
            return null;
        }
        //After completing http call updating UI from here.
        protected void onPostExecute(String result) {
            // Attaching here rather than in onCreate means the RecyclerView shows nothing until
            // loading ends, even on failure.
            bRView.setAdapter(adapter1);
            adapter1.setListener(UserList.this);
            pDialog.dismiss(); // dismiss the dialog after getting all users
        }
    }
    /**
     * Posts EmpId as "UserId" and NewStatus as "Status". On success it opens DaskBoard and
     * finishes this screen, so the list is not refreshed in place.
     */
    class UpdateApprovalStatus extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(UserList.this);
            pDialog.setMessage("Updating Status in ...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.show();
        }
        protected String doInBackground(String... args) {
            // Building Parameters
            HashMap<String, String> param = new HashMap<String, String>();
            try {
                // Values come from the fields set by showQuote before execute().
                param.put("UserId", EmpId);
                param.put("Status", NewStatus);
                // send the status update to the server
                final JSONObject json = jParser.makeHttpRequest(URL_UPDATEST, "POST", param);
                pDialog.dismiss();
                //  Checking for all possible success from the json
                int success = json.getInt(TAG_SUCCESS);
                // "msg" is read before the status is checked, so a response without it throws, and
                // neither toast nor navigation happens.
                String msg = json.getString("msg");

                if (success == 0) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(getApplicationContext(), "User Status Updated!!!" + msg,
                                    Toast.LENGTH_LONG).show();
                        }
                    });
                    // On success the user sees a toast, DaskBoard opens and this screen finishes,
                    // so the list is reloaded only when the screen is opened again.
                    final Intent in = new Intent(getApplicationContext(), DaskBoard.class);
                    in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(in);
                    finish();
                } else {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(getApplicationContext(), msg,
                                    Toast.LENGTH_LONG).show();
                        }
                    });

                }
            } catch (JSONException e) {
                // A parse failure leaves the list and the status unchanged on screen.
                e.printStackTrace();
            }
            return null;
        }
        //After completing http call updating UI from here.
        protected void onPostExecute(String result) {
            // This still runs after finish() in the success path, closing the dialog of this task.
            pDialog.dismiss(); // dismiss the dialog
        }
    }
}
