/*
 * Shows a date picker dialog that opens on today and limits the choice to a window of days ahead;
 * the chosen date is written as day/month/year to a caller-supplied TextView and kept as
 * year-month-day in isoDate. Callers set the TextView with setDateView, and optionally the window
 * with setMaxDays, before the fragment is created; a fragment created without a TextView dismisses
 * itself.
 */
package ui.datepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

import app.util.Logger;

import res.AppStyles;

public final class DateFragment extends DialogFragment
        implements DatePickerDialog.OnDateSetListener {

    private DatePickerDialog dialog;
    private String tag = "DatePickerFragment";

    private TextView dateView;
    private String isoDate;
    private String displayDate;
    private int year;
    private int month;
    private int dayOfMonth;
    /**
     * Holds one less than the window size; onCreateDialog adds the one back.
     */
    private int maxDays = 7;

    public DateFragment() {
        super();
    }

    public void setDisplayDate(String date) {
        this.displayDate = date;
    }

    public void setDateView(TextView v) {
        this.dateView = v;
    }

    public String getIsoDate() {
        return isoDate;
    }

    public void setMaxDays(String maxDays) {
        if (maxDays != null) {
            try {
                // Example: "7" stores 6, giving a window of 7 days; a non-number is logged and
                // leaves the old value.
                this.maxDays = Integer.parseInt(maxDays) - 1;
            } catch (Exception e) {
                Logger.instance.logError(e.getMessage(), e);
            }
        }
    }

    /**
     * A picker the system rebuilt after a restore has no dateView to write to, so it closes; the
     * screen's own date field opens a new one.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (dateView == null) {
            dismiss();
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's month is 0-based, so index 2 becomes 3; day 5 then gives 05/03/year and
        // year-03-05.
        month++;
        if (month < 10) {
            String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            dateView.setText(day + "/0" + month + "/" + year);
            isoDate = year + "-0" + month + "-" + day;
            setDisplayDate(day + "/0" + month + "/" + year);
            Logger.instance.logDebug(day + "/0" + month + "/" + year);
        } else {
            String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            dateView.setText(day + "/" + month + "/" + year);
            isoDate = year + "-" + month + "-" + day;
            setDisplayDate(day + "/" + month + "/" + year);
            Logger.instance.logDebug(day + "/" + month + "/" + year);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar calendar = Calendar.getInstance();
        // These fields only seed the dialog's opening date; onDateSet uses its own parameters.
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        final long resetMillis = 1000L;
        long millis = System.currentTimeMillis();
        dialog = new DatePickerDialog(requireContext(),
                AppStyles.datePicker, this, year, month, dayOfMonth);

        // selectable range: from now up to maxDays + 1 days ahead
        long min = System.currentTimeMillis() - resetMillis;
        // With maxDays 6, max is 7 days less one second after now; a parsed value of 0 or less
        // keeps max from exceeding min, so no limits are set.
        long max = millis - resetMillis + ((maxDays + 1) * DateUtils.DAY_IN_MILLIS);
        if (min < max) {
            dialog.getDatePicker().setMinDate(min);
            dialog.getDatePicker().setMaxDate(max);
        }
        return dialog;
    }
}
