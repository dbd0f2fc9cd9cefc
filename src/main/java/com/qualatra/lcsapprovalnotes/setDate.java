/*
 * Turns an EditText into a date field: the constructor registers this object as the field's click
 * listener, a click opens a DatePickerDialog seeded from myCalendar, and the chosen date is stored
 * back into myCalendar and written as dd-MM-yyyy.
 */
package com.qualatra.lcsapprovalnotes;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class setDate implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private EditText editText;
    /**
     * Starts at the current date and keeps the last picked date, so reopening the dialog shows it.
     */
    private Calendar myCalendar;
    private Context ctx;
    public setDate(EditText eT,Context context){
        this.editText=eT;
        eT.setOnClickListener(this);
        this.ctx=context;
        this.myCalendar=Calendar.getInstance();
    }
    @Override
    public void onDateSet(DatePicker datePicker, int Year, int month, int dayOfMonth) {
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        myCalendar.set(Calendar.YEAR, Year);
        // The picker's month is zero-based like Calendar's, so month 0 with day 7 formats as 07-01
        // followed by the year.
        myCalendar.set(Calendar.MONTH, month);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        editText.setText(sdf.format(myCalendar.getTime()));
    }

    @Override
    public void onClick(View view) {

        DatePickerDialog d = new DatePickerDialog(ctx,R.style.DialogTheme, this, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));

        d.show();

    }

}
