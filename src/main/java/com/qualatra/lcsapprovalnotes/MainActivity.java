/*
 * Runs the login screen. loginNow checks connectivity and then that both fields are non-blank, and
 * only then starts an AttemptLogin task. The task's onPreExecute copies the field text into
 * userNameTxtT and passwordTxtT on the UI thread, and doInBackground posts them to url_Login. A
 * status of zero stores the returned profile through session and opens DaskBoard, and any other
 * status shows the server's error_msg as a toast. onCreate must run first, because it creates the
 * views and session that every later step reads.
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
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    EditText userNameTxt;
    EditText passwordTxt;
    /**
     * Plain-string copies of the two fields, taken on the UI thread in onPreExecute so that
     * doInBackground reads these strings and never touches the views.
     */
    String userNameTxtT;
    String passwordTxtT;


    // JSON parser class
    JSONParser jParser = new JSONParser();
    /**
     * Built in onCreate, and AttemptLogin writes the logged-in user's profile through it.
     */
    SessionManager session;
    // Progress Dialog
    private ProgressDialog pDialog;
    // Response field holding the status code (0 means success)
    private static final String TAG_SUCCESS = "error";
    // url to login
    private static String url_Login = "https://login.example/PHP_APPROVAL/checklogin.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);
        session = new SessionManager(getApplicationContext());
        userNameTxt = findViewById(R.id.edUserName);
        passwordTxt = findViewById(R.id.edPassword);
        // EdgeToEdge lets content draw under the system bars, so the root view is padded by their
        // insets and the form stays uncovered.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }
    /**
     * Called by loginNow when isOnline returns false; the only button just cancels the dialog, so
     * no login is tried.
     */
    public void displayAlert() {
        AlertDialog alertDialog = new AlertDialog.Builder(
                this).setMessage("Please Check Your Internet Connection and Try Again")
                .setTitle("Network Error").setCancelable(true)
                .setNeutralButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int whichButton) {
                                dialog.cancel();
                            }
                        }).show();
    }

    /**
     * Checks the trimmed length, so input made only of spaces fails. The username is checked first
     * and the method returns at the first failure, so only one error shows at a time: with "  " as
     * the username, the password is never checked.
     */
    private boolean checkValidation4Login() {
        String userName = userNameTxt.getText().toString();
        String password = passwordTxt.getText().toString();
        if (userName.trim().length() <= 0) {
            userNameTxt.setError("Invalid username");
            return false;
        }
        if (password.trim().length() <= 0) {
            passwordTxt.setError("Invalid Password");
            return false;
        }
        return true;
    }

    /**
     * Finishes this activity after starting registration, so pressing Back from there does not
     * return to this screen.
     */
    public void RegisterNow(View view)
    {
        Intent intent = new Intent(getApplicationContext(),UserRegistration.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
    /**
     * Connectivity is checked before the fields, so an offline user sees the network dialog and no
     * field errors.
     */
    public void loginNow(View view) {
        if (isOnline()) {
            if (checkValidation4Login())
                new AttemptLogin().execute();
        } else {
                displayAlert();
        }
    }
    /**
     * Takes no real arguments and always returns null; all of its results are side effects such as
     * the session write, navigation or a toast.
     */
    class AttemptLogin extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            userNameTxtT = userNameTxt.getText().toString();
            passwordTxtT = passwordTxt.getText().toString();
            pDialog = new ProgressDialog(MainActivity.this);
            pDialog.setMessage("Logging in ...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... args) {
            int success;
            HashMap<String, String> pParams = new HashMap<String, String>();
            try {
                pParams.put("txtUserName", userNameTxtT);
                pParams.put("txtPassword", passwordTxtT);
                // The credentials go as POST parameters named txtUserName and txtPassword.
                JSONObject json = jParser.makeHttpRequest(url_Login, "POST", pParams);
                pDialog.dismiss();
                // If the key is absent or not numeric, getInt throws JSONException. The catch
                // below only prints the stack trace, so the user sees neither a toast nor
                // navigation.
                success = json.getInt(TAG_SUCCESS);
                if (success == 0) {
                    // All ten getString calls run as arguments before createUserLoginSession
                    // starts, so one missing key throws before anything is stored.
                    session.createUserLoginSession(json.getString("EmailId"),
                            json.getString("uid"),
                            json.getString("FullName"),
                            json.getString("UserName"),
                            json.getString("MobileNo"),
                            json.getString("UserType"),
                            json.getString("Gender"),
                            json.getString("Address"),
                            json.getString("Department"),
                            json.getString("Designation"));
                    //Your Dashboard Activity
                    Intent intent = new Intent(getApplicationContext(),DaskBoard.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    final String errorMsg = json.getString("error_msg");
                    // doInBackground runs on a worker thread, so the toast is posted to the UI
                    // thread.
                    runOnUiThread( new Runnable(){
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(),
                                    errorMsg, Toast.LENGTH_LONG).show();
                        }
                    });
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;

        }

        }
    /**
     * Returns true only when there is an active network that reports both connected and available;
     * getActiveNetworkInfo returns null when there is none.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable())
            return true;
        return false;
    }


}
