/*
 * Date picker dialog that opens on today's month and day, in the year given by the starTDate
 * argument or in today's year when that argument is empty or absent. The picked date goes to the
 * listener together with this fragment's tag.
 */
package cn.bravidor.www.nggf.ui.fragment.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * 日期选择器，从参数starTDate的年份开始，为空时从今天开始
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private OnDateChangeListenser listenser;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        // Arguments are required, because the bundle is read without a null check.
        String starTDate = getArguments().getString("starTDate");
        if (!TextUtils.isEmpty(starTDate)) {
            // Only the year is replaced, and the string must parse as an int: "2015" opened on 7
            // March of another year starts at 7 March 2015, while text that is not a number makes
            // parseInt throw.
            calendar.set(Calendar.YEAR, Integer.parseInt(starTDate));
        }
        // Calendar and DatePickerDialog both count months from zero, so MONTH passes straight
        // through.
        return new DatePickerDialog(getActivity(), this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar date = Calendar.getInstance();
        // The picked date is set on a Calendar for now, so its time of day is the current one; the
        // tag lets one listener serve several pickers.
        date.set(year, month, dayOfMonth);
        listenser.onDateChanger(getTag(), date);
    }

    public void setOnDateChangeListenser(OnDateChangeListenser listener) {
        this.listenser = listener;
    }

    public interface OnDateChangeListenser {

        void onDateChanger(String tag, Calendar date);
    }
}
