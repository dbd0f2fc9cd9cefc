/*
 * Keeps the logged-in user's profile in a private SharedPreferences file named LCSMOBILE.
 * createUserLoginSession writes a login flag and ten profile strings, and the getters read single
 * fields back. A getter returns null until a session has been written, for example before the
 * first login. Each instance opens its own editor in the constructor and reuses it for every
 * write.
 */
package com.qualatra.lcsapprovalnotes;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {

    SharedPreferences pref;

    /**
     * Created once in the constructor; each call to createUserLoginSession stages its puts on this
     * same editor.
     */
    SharedPreferences.Editor editor;

    Context _context;

    int PRIVATE_MODE = Context.MODE_PRIVATE;
    private static final String PREFER_NAME = "LCSMOBILE";
    private static final String IS_USER_LOGIN = "IsUserLoggedIn";
    public static final String KEY_EMAILID = "EmailId";
    public static final String KEY_UID = "uid";
    public static final String KEY_FULLNAME = "FullName";
    public static final String KEY_USERNAME = "UserName";
    public static final String KEY_MOBILENO = "MobileNo";
    public static final String KEY_USERTYPE = "UserType";
    public static final String KEY_GENDER = "Gender";
    public static final String KEY_ADDRESS = "Address";
    public static final String KEY_DEPT = "Department";
    public static final String KEY_DESIGNATION = "Designation";

    public SessionManager(Context context){
        this._context = context;
        pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
        editor = pref.edit();

    }
    /**
     * The caller must pass the values in this order, email first and designation last, since every
     * argument is a plain String and a swap would not be caught. Calling it again overwrites the
     * same keys. commit writes the values synchronously before returning.
     */
    public void createUserLoginSession(String EmailId, String uid,
                                       String FullName, String Username,String MobileNo, String UserType,String Gender, String Address, String Department, String Designation){

        // Storing login value as TRUE
        editor.putBoolean(IS_USER_LOGIN, true);

        // Storing user details in pref
        editor.putString(KEY_EMAILID, EmailId);

        editor.putString(KEY_UID, uid);

        editor.putString(KEY_FULLNAME, FullName);

        editor.putString(KEY_USERNAME, Username);

        editor.putString(KEY_MOBILENO, MobileNo);

        editor.putString(KEY_USERTYPE, UserType);
        editor.putString(KEY_GENDER, Gender);
        editor.putString(KEY_ADDRESS, Address);
        editor.putString(KEY_DEPT, Department);
        editor.putString(KEY_DESIGNATION, Designation);

        // commit changes
        editor.commit();
    }

    /**
     * Each getter passes null as the default, so a key that was never written comes back as null
     * and not as an empty string.
     */
    public String getUserId() {
        return pref.getString(KEY_UID, null);
    }

    public String getFullName() {
        return pref.getString(KEY_FULLNAME, null);
    }

    public String getUserName() {
        return pref.getString(KEY_USERNAME, null);
    }

    public String getKeyMobileno() {
        return pref.getString(KEY_MOBILENO, null);
    }

    public String getUserType() {
        return pref.getString(KEY_USERTYPE, null);
    }
  public String getGender() {
        return pref.getString(KEY_GENDER, null);
    }
  public String getAddress() {
        return pref.getString(KEY_ADDRESS, null);
    }
  public String getDepartment() {
        return pref.getString(KEY_DEPT, null);
    }
  public String getDesignation() {
        return pref.getString(KEY_DESIGNATION, null);
    }

}
