/*
 * Drives the login screen opened through the package's launch intent, which also ties MainActivity
 * to the manifest's launcher entry. The tests cover a good login that stores the server's profile
 * in SessionManager and opens DaskBoard. They also cover the register button, refusal of empty or
 * blank fields, and the alert shown when there is no active network.
 */
package com.qualatra.lcsapprovalnotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppRun {

    /**
     * getLaunchIntentForPackage resolves the launcher activity from the manifest, and open()
     * builds MainActivity from that intent.
     */
    private MainActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        return open(MainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @Test
    public void logInStoresProfileAndOpensDashboard() {
        MainActivity login = launch();
        type(login, R.id.edUserName, "admin");
        type(login, R.id.edPassword, "admin123");
        click(login, R.id.button);

        assertEquals(DaskBoard.class.getName(), next(login).getComponent().getClassName());
        // A new SessionManager reads back what the login stored, and every profile field from the
        // reply is compared.
        SessionManager session = new SessionManager(login);
        assertEquals("1", session.getUserId());
        assertEquals("Asha Rao", session.getFullName());
        assertEquals("admin", session.getUserName());
        assertEquals("9800000001", session.getKeyMobileno());
        assertEquals("1", session.getUserType());
        assertEquals("Female", session.getGender());
        assertEquals("12 Park Road", session.getAddress());
        assertEquals("Accounts", session.getDepartment());
        assertEquals("Manager", session.getDesignation());
    }

    @Test
    public void registerOpensRegistrationAndClosesLogin() {
        MainActivity login = launch();
        click(login, R.id.button1);
        assertEquals(UserRegistration.class.getName(), next(login).getComponent().getClassName());
        // Opening registration also finishes the login screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        MainActivity login = launch();
        click(login, R.id.button);
        assertEquals("Invalid username", ((EditText) login.findViewById(R.id.edUserName)).getError().toString());

        type(login, R.id.edUserName, "admin");
        // A password of spaces alone is refused like an empty one.
        type(login, R.id.edPassword, "   ");
        click(login, R.id.button);
        assertEquals("Invalid Password", ((EditText) login.findViewById(R.id.edPassword)).getError().toString());
        // Neither a started screen nor any toast follows the two refusals, so neither attempt got
        // as far as a server reply.
        assertNull(next(login));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void offlineShowsNetworkErrorAlert() {
        MainActivity login = launch();
        // With the active network cleared, the login button shows a "Network Error" alert instead
        // of starting the dashboard.
        shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(login, R.id.button);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Network Error", shadowOf(alert).getTitle().toString());
        assertNull(next(login));
    }
}
