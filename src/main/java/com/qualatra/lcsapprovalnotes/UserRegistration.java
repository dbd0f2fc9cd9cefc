/*
 * A user registration form that posts the entered details to the backend and, on success, signs
 * the new user in. onCreate starts two fetches that fill TransList with departments and DesigList
 * with designations, then give the two autocomplete fields their names as suggestions. registerNow
 * checks connectivity and that a gender is chosen before starting ClsSaveUserData, which snapshots
 * the form on the UI thread and maps the typed department and designation text to codes through
 * GetDeptCode and GetDesigCode. Because those lookups search the fetched lists, a name that is not
 * in a list yields an empty code. On a success status the task stores the returned user in
 * SessionManager and opens MainActivity.
 */
package com.qualatra.lcsapprovalnotes;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserRegistration extends AppCompatActivity {
    private static String url_GetDesigData = "https://www.approval-backend.example/PHP_LCS_APPROVAL/GetDesigData.php";
    private static String url_GetDepartData = "https://www.approval-backend.example/PHP_LCS_APPROVAL/GetDepartData.php";
    private static String url_RegisterNow = "https://www.approval-backend.example/PHP_LCS_APPROVAL/registernow.php";
    /**
     * The status is read as an int from this key; 0 takes the success branch in every task here.
     */
    private static final String TAG_SUCCESS = "error";
    AutoCompleteTextView txtDepartmentT,txtDesignationT ;
    EditText txtLRDateT,edEmpCodeT,edEmpNameT,edPasswordT,edMobileNoT,edEmpAddressT;
    RadioGroup rdbGenderT;
    /**
     * A snapshot of form values, taken on the UI thread in ClsSaveUserData.onPreExecute so that
     * doInBackground never touches views.
     */
    String edEmpCodeST,edEmpNameST,edPasswordST,edMobileNoST,edEmpAddressST,txtLRDateST,txtDepartmentST,
            txtDesignationST,rdbGenderST,DepartCodeTemp,DesigCodeTemp;
    JSONParser jParser = new JSONParser();
    JSONArray Items = null;
    /**
     * Both fetch tasks write Items and Pos as scratch fields; execute() runs tasks one after
     * another on AsyncTask's default serial executor, so the two fetches do not write them at the
     * same time.
     */
    JSONArray Pos = null;
    /**
     * Filled by ClsGetDepartData and searched by GetDeptCode; DesigList plays the same role for
     * designations.
     */
    ArrayList<DepartmentMaster> TransList;
    DepartmentMaster TransItem;
    ArrayList<DesignationMaster> DesigList;
    DesignationMaster DesigItem;
    SessionManager session;
    /**
     * pDialog2 is shared by the designation fetch and the save task, while pDialog4 belongs to the
     * department fetch.
     */
    private ProgressDialog pDialog2, pDialog4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_user_registration);
        txtDepartmentT = findViewById(R.id.txtDepartment);
        txtDesignationT=findViewById(R.id.txtDesignation);
        edEmpCodeT = findViewById(R.id.edEmpCode);
        edEmpNameT = findViewById(R.id.edEmpName);
        edPasswordT = findViewById(R.id.edPassword);
        edMobileNoT = findViewById(R.id.edMobileNo);
        txtLRDateT = findViewById(R.id.txtLRDate);
        edEmpAddressT = findViewById(R.id.edEmpAddress);
        rdbGenderT = findViewById(R.id.rdbGender);
        new setDate(txtLRDateT, UserRegistration.this);
        // session manager
        session = new SessionManager(getApplicationContext());
        TransList = new ArrayList<>();
        TransList.clear();
        DesigList = new ArrayList<>();
        DesigList.clear();
        // Started in this order, so on the serial executor departments load before designations.
        new ClsGetDepartData().execute();
        new ClsGetDesignationData().execute();
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main1), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }
    public void registerNow(View view)
    {
        if (isOnline()) {
            // NO_ID means no radio button in the group is checked.
            if (rdbGenderT.getCheckedRadioButtonId() == View.NO_ID)
                Toast.makeText(getApplicationContext(), "Please select Gender", Toast.LENGTH_LONG).show();
            else
                new ClsSaveUserData().execute();
        } else {
            // The alert's OK button finishes this activity, so the entered data is lost.
            displayAlert("Please Check Your Internet Connection and Try Again");
        }
    }

    /**
     * Takes the text before the first "-" and returns the code of the last department whose name
     * equals it exactly, or "" if none does. Example: "Sales-North" looks up "Sales"; a department
     * named "R-D" can never match, because only "R" is compared.
     */
    public String GetDeptCode(String TransName)
    {
        String[] parts = TransName.split("-");
        TransName = parts[0];
        String TransCode="";
        for(DepartmentMaster u: TransList)
        {
            // The comparison is case-sensitive, so "sales" does not match "Sales".
            if(u.GetTransName().equals(TransName))
            {
                // The loop does not stop at a match, so with duplicate names the last entry's code
                // wins.
                TransCode = u.GetTransCd();
            }
        }
        return TransCode;
    }
    /**
     * Same lookup for designations.
     */
    public String GetDesigCode(String DesigName)
    {
        // As with departments, a designation name that itself contains "-" is cut at the dash and
        // will not match.
        String[] parts = DesigName.split("-");
        DesigName = parts[0];
        String DesigCode="";
        for(DesignationMaster u: DesigList)
        {
            if(u.GetTransName().equals(DesigName))
            {
                DesigCode = u.GetTransCd();
            }
        }
        return DesigCode;
    }
    public void displayAlert(String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // Cancelable means back dismisses the alert without finishing the activity; only OK
        // finishes it.
        alertDialog.setMessage(message).setTitle("Network Error").setCancelable(true)
                .setNeutralButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finish();
                            }
                        });
        alertDialog.show();
    }
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which the null check turns
        // into false.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected() && netInfo.isAvailable();
    }
    private void populateDesignations(ArrayList<DesignationMaster> list) {
        List<String> labels = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            // Only names are offered as suggestions; the matching code is found later from the
            // typed text by GetDesigCode.
            labels.add(list.get(i).GetTransName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        // Choosing a suggestion fills the field with the plain name, which GetDesigCode can match;
        // free text that matches no name gives an empty code.
        txtDesignationT.setAdapter(adapter);
    }
    private void populateDepartments(ArrayList<DepartmentMaster> list) {
        List<String> labels = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            labels.add(list.get(i).GetTransName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        // An empty list gives an adapter with no suggestions; typing is still allowed.
        txtDepartmentT.setAdapter(adapter);
    }
    class ClsSaveUserData extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Views are read here because onPreExecute runs on the UI thread and doInBackground
            // does not.
            edEmpCodeST = edEmpCodeT.getText().toString();
            edEmpNameST = edEmpNameT.getText().toString();
            edPasswordST = edPasswordT.getText().toString();
            edMobileNoST = edMobileNoT.getText().toString();
            edEmpAddressST = edEmpAddressT.getText().toString();
            txtLRDateST = txtLRDateT.getText().toString();
            txtDepartmentST = txtDepartmentT.getText().toString();
            txtDesignationST = txtDesignationT.getText().toString();

            //Get Selected Radio Item
            int SelectedId = rdbGenderT.getCheckedRadioButtonId();
            // registerNow starts this task only once a gender is chosen.
            final RadioButton radioSubmitButton = findViewById(SelectedId);
            // The visible label of the checked button is what gets sent as "Gender".
            rdbGenderST = radioSubmitButton.getText().toString();
            // Both texts are trimmed before lookup.
            DepartCodeTemp = GetDeptCode(txtDepartmentST.trim());
            DesigCodeTemp = GetDesigCode(txtDesignationST.trim());
            pDialog2 = new ProgressDialog(UserRegistration.this);
            pDialog2.setMessage("Uploading Data on server...");
            pDialog2.setIndeterminate(false);
            pDialog2.setCancelable(true);
            pDialog2.show();
        }

        protected String doInBackground(String... args) {
            // Building Parameters
            HashMap<String, String> param = new HashMap<String, String>();
            try {

                // Keys must match the parameter names the registration endpoint reads.
                param.put("edEmpCode", edEmpCodeST);
                param.put("edEmpName", edEmpNameST);
                param.put("edPassword", edPasswordST);
                param.put("edMobileNo", edMobileNoST);
                param.put("edEmpAddress", edEmpAddressST);
                param.put("txtLRDate", txtLRDateST);
                param.put("DepartCode", DepartCodeTemp);
                param.put("DesigCode", DesigCodeTemp);
                param.put("Gender", rdbGenderST);

                Log.d("request!", "starting");
                final JSONObject json = jParser.makeHttpRequest(url_RegisterNow, "POST", param);

                // Dismissed as soon as the response arrives; onPostExecute checks isShowing before
                // dismissing again.
                pDialog2.dismiss();
                //  Checking for all possible success from the json
                int success = json.getInt(TAG_SUCCESS);
                // A non-zero status shows nothing here and leaves the user on the form.
                if (success == 0) {
                    final String msg = json.getString("error_msg");
                    // successfully received post data
                    Log.d("request!", "starting"+msg);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(getApplicationContext(),msg, Toast.LENGTH_LONG).show();
                        }
                    });
                    // Every one of these keys must be present: a missing one throws before
                    // createUserLoginSession, so no session is stored and MainActivity is not
                    // opened, though the success toast has already been posted.
                    String EmailId=json.getString("EmailId");
                    String UserID=json.getString("uid");
                    String FullName=json.getString("FullName");
                    String UserName=json.getString("UserName");
                    String MobileNo=json.getString("MobileNo");
                    String UserType=json.getString("UserType");
                    String Gender=json.getString("Gender");
                    String Address=json.getString("Address");
                    String Department=json.getString("Department");
                    String Designation=json.getString("Designation");
                    // The session is written before MainActivity starts, so that screen sees the
                    // new login.
                    session.createUserLoginSession(EmailId, UserID,FullName,UserName,MobileNo,UserType,Gender,
                            Address,Department,Designation);
                    //MainActivity
                    Intent in = new Intent(getApplicationContext(), MainActivity.class);
                    in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Needed because the activity is started from the application context rather
                    // than from this activity.
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(in);
                    // Finishing removes the registration form from the back stack.
                    finish();

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        //After completing http call updating UI from here.
        protected void onPostExecute(String result) {
            // The dialog is usually already dismissed in doInBackground, hence the isShowing
            // check.
            if (pDialog2.isShowing())
                pDialog2.dismiss(); // dismiss the dialog
        }
    }
    class ClsGetDesignationData extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog2 = new ProgressDialog(UserRegistration.this);
            pDialog2.setMessage("Fetching Data...");
            pDialog2.setIndeterminate(false);
            pDialog2.setCancelable(true);
            pDialog2.show();
        }
        protected String doInBackground(String... args) {
            // Building Parameters
            HashMap<String, String> param = new HashMap<String, String>();
            try {
                // A fixed "1" is sent as "UserId" for this lookup.
                param.put("UserId", "1");

                Log.d("request!", "starting");
                final JSONObject json = jParser.makeHttpRequest(url_GetDesigData, "POST", param);
                //  Checking for all possible success from the json
                pDialog2.dismiss();
                int success = json.getInt(TAG_SUCCESS);
                if (success == 0) {
                    // successfully received designation details
                    Pos = json.getJSONArray("Main");  // JSON Array
                    // looping through All node
                    for (int i = 0; i < Pos.length(); i++) {
                        final JSONObject st = Pos.getJSONObject(i);
                        // Storing each json item in variable
                        Items = st.getJSONArray("products");
                        for (int j = 0; j < Items.length(); j++) {
                            final JSONObject st1 = Items.getJSONObject(j);
                            // Storing each json item in variable
                            DesigItem = new DesignationMaster(st1.getString(
                                    "DesigId"), st1.getString("DesigName"));
                            DesigList.add(DesigItem);  //  Added into List
                        }
                    }
                } else {
                    // No data found
                    final String errorMsg = json.getString("error_msg");
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(getApplicationContext(), errorMsg,
                                    Toast.LENGTH_LONG).show();
                        }
                    });
                }
            } catch (JSONException e) {
                // After a parse error the list keeps any items already added.
                e.printStackTrace();
            }
            return null;
        }
        //After completing http call updating UI from here.
        protected void onPostExecute(String result) {
            if (pDialog2.isShowing())
                pDialog2.dismiss(); // dismiss the dialog after getting all designations
            // Runs even after an error or a non-zero status, so the dropdown shows whatever was
            // loaded, possibly nothing.
            populateDesignations(DesigList);
        }
    }
    class ClsGetDepartData extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog4 = new ProgressDialog(UserRegistration.this);
            pDialog4.setMessage("Fetching Data...");
            pDialog4.setIndeterminate(false);
            pDialog4.setCancelable(true);
            pDialog4.show();
        }

        protected String doInBackground(String... args) {
            // Building Parameters
            HashMap<String, String> param = new HashMap<String, String>();
            try {
                // Same fixed "1" as the designation fetch.
                param.put("UserId", "1");

                Log.d("request!", "starting");
                final JSONObject json = jParser.makeHttpRequest(url_GetDepartData, "POST", param);
                //  Checking for all possible success from the json
                pDialog4.dismiss();
                int success = json.getInt(TAG_SUCCESS);
                if (success == 0) {
                    // successfully received department details
                    Pos = json.getJSONArray("Main");  // JSON Array
                    // looping through All node
                    for (int i = 0; i < Pos.length(); i++) {
                        final JSONObject st = Pos.getJSONObject(i);
                        // Storing each json item in variable
                        Items = st.getJSONArray("products");
                        for (int j = 0; j < Items.length(); j++) {
                            final JSONObject st1 = Items.getJSONObject(j);
                            // Storing each json item in variable
                            TransItem = new DepartmentMaster(st1.getString(
                                    "TransCd"), st1.getString("TransName"),
                                    st1.getString("TransCity"));
                            TransList.add(TransItem);  //  Added into List
                        }
                    }
                } else {
                    // No data found
                    final String errorMsg = json.getString("error_msg");
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(getApplicationContext(), errorMsg,
                                    Toast.LENGTH_LONG).show();
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        //After completing http call updating UI from here.
        protected void onPostExecute(String result) {
            if (pDialog4.isShowing())
                pDialog4.dismiss(); // dismiss the dialog after getting all departments
            // As with designations, the dropdown is filled with whatever was loaded, even after a
            // failure.
            populateDepartments(TransList);
        }
    }
}
