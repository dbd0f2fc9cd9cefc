/*
 * Drives the registration form on Robolectric through the helpers it inherits from AppRun. One
 * test does a full sign-up and checks what was stored in the session, one calls the department and
 * designation code lookups directly, and one covers submitting with no network.
 */
package com.qualatra.lcsapprovalnotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class UserRegistrationTest extends AppRun {

    @Test
    public void registerSendsLookedUpCodesAndStoresSession() {
        UserRegistration form = open(UserRegistration.class);
        // Checks that both dropdown adapters were filled before the form is used.
        assertEquals(2, form.txtDepartmentT.getAdapter().getCount());
        assertEquals("Executive", form.txtDesignationT.getAdapter().getItem(1));

        click(form, R.id.txtLRDate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 appears as 03 in the day-month-year text
        // checked below.
        picker.updateDate(2026, 2, 5);
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        assertEquals("05-03-2026", form.txtLRDateT.getText().toString());

        type(form, R.id.edEmpCode, "E205");
        type(form, R.id.edEmpName, "Meera Iyer");
        type(form, R.id.edPassword, "pw205");
        type(form, R.id.edMobileNo, "9800000205");
        type(form, R.id.edEmpAddress, "7 Lake View");
        type(form, R.id.txtDepartment, " Purchase ");
        type(form, R.id.txtDesignation, "Manager-Pune");
        // Gender is left unset on purpose. The first click must stop at the toast, and only the
        // second click, made after a radio choice, submits.
        click(form, R.id.button);
        assertEquals("Please select Gender", toast());
        form.rdbGenderT.check(R.id.radio_button_2);
        click(form, R.id.button);

        assertEquals("Registered E205; an approver will approve you", toast());
        assertEquals(MainActivity.class.getName(), next(form).getComponent().getClassName());
        // A fresh SessionManager on the same context reads back what the form stored. The padded "
        // Purchase " and "Manager-Pune" come back as plain names, so the form trimmed the
        // department and cut the designation at the dash before looking up codes. A new
        // registration gets user type 2.
        SessionManager session = new SessionManager(form);
        assertEquals("E205", session.getUserName());
        assertEquals("Female", session.getGender());
        assertEquals("Purchase", session.getDepartment());
        assertEquals("Manager", session.getDesignation());
        assertEquals("2", session.getUserType());
    }

    @Test
    public void codeLookupsUseTextBeforeDashAndLastMatch() {
        UserRegistration form = open(UserRegistration.class);
        form.TransList.add(new DepartmentMaster("D9", "Accounts", "Delhi"));
        // Only the text before the dash is matched, so "Accounts-Delhi" finds the added D9 row,
        // and a name with no match yields an empty code.
        assertEquals("D9", form.GetDeptCode("Accounts-Delhi"));
        assertEquals("D2", form.GetDeptCode("Purchase"));
        assertEquals("", form.GetDeptCode("Sales"));
        assertEquals("G2", form.GetDesigCode("Executive-Senior"));
        // No trimming happens in this lookup, so the leading space makes Manager miss.
        assertEquals("", form.GetDesigCode(" Manager"));
    }

    @Test
    public void offlineAlertClosesTheForm() {
        UserRegistration form = open(UserRegistration.class);
        // With no active network info the form treats the device as offline, so the submit click
        // raises the alert instead of sending.
        shadowOf((ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(form, R.id.button);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Network Error", shadowOf(alert).getTitle().toString());
        // Pressing the alert's neutral button must close the form.
        click(alert.getButton(DialogInterface.BUTTON_NEUTRAL));
        assertTrue(form.isFinishing());
    }
}
