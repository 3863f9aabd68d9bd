/*
 * Robolectric tests cover the year-choice dialog, which opens when row 1 of the expanded menu tree
 * is tapped. Setup clears YearChartDialog's static fragment field before each run. Helpers lay out
 * the year list, pick years through a DatePickerDialog shown as a child fragment tagged "2", and
 * press OK. MainActivity then shows a toast with the leaf name and the JSON, which the helpers
 * parse into a map. The tests check single-year mode (Type "2"), across-years mode (Type "3",
 * years joined by a comma), all years, clear and cancel.
 */
package cn.bravidor.www.nggf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import cn.bravidor.www.nggf.ui.Activity.MainActivity;
import cn.bravidor.www.nggf.ui.fragment.dialog.YearChartDialog;
import cn.bravidor.www.nggf.view.DateView;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class YearChartTest extends FlowTestBase {

    private MainActivity activity;
    private Dialog dialog;

    @Before
    public void openYearChartFromLeaf() {
        // An earlier test may leave the singleton open; each test starts its own app run.
        ReflectionHelpers.setStaticField(YearChartDialog.class, "fragment", null);
        activity = start();
        openMenu(activity, 0);
        ListView tree = activity.findViewById(R.id.expanded_menu);
        tap(row(tree, 1)); // 农民收入
        dialog = dialog(activity, "YearChartDialog").getDialog();
    }

    private DateView yearRow(int position) {
        // A RecyclerView makes no view holders until it is measured and laid out. Without this
        // step findViewHolderForAdapterPosition gives null. The width is fixed at 480 and the
        // height is capped at 800.
        RecyclerView list = dialog.findViewById(R.id.year_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return (DateView) list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void pickYear(int position, int year) {
        // The row's first child opens the date picker.
        tap(yearRow(position).getChildAt(0));
        DialogFragment picker = (DialogFragment) dialog(activity, "YearChartDialog")
                .getChildFragmentManager().findFragmentByTag("2");
        DatePickerDialog pickerDialog = (DatePickerDialog) picker.getDialog();
        // Month 0 and day 1 are fixed; only the year reaches the tests' assertions.
        pickerDialog.updateDate(year, 0, 1);
        tap(pickerDialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Presses OK and reads what MainActivity shows: the leaf's name, then the json as a map. */
    private Map<String, String> ok() {
        tap(dialog.findViewById(R.id.btn_ok));
        // The limit of 2 splits only at the first space, so a JSON with spaces stays whole. For
        // example, "农民收入 {…}" gives the name and the JSON, and a toast ending in a space gives ""
        // and so null.
        String[] shown = ShadowToast.getTextOfLatestToast().split(" ", 2);
        assertEquals("农民收入", shown[0]);
        return shown[1].isEmpty() ? null : new Gson().<Map<String, String>>fromJson(shown[1], Map.class);
    }

    /**
     * Builds the map a test expects, with the same DateStr and Type keys that ok() parses.
     */
    private static Map<String, String> json(String dateStr, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("DateStr", dateStr);
        map.put("Type", type);
        return map;
    }

    @Test
    public void pickedYearGoesBackToMainActivity() {
        tap(dialog.findViewById(R.id.que_ding_year));
        // Single-year mode shows the year list, and children 1 and 2 of the first row stay hidden.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.year_list).getVisibility());
        DateView row = yearRow(0);
        assertEquals(View.GONE, row.getChildAt(1).getVisibility());
        assertEquals(View.GONE, row.getChildAt(2).getVisibility());
        pickYear(0, 2019);
        assertEquals("2019", yearRow(0).getYear());
        assertEquals(json("2019", "2"), ok());
        // OK also dismisses the dialog.
        assertNull(dialog(activity, "YearChartDialog"));
    }

    @Test
    public void allYearsGivesEmptyEvenAfterAYearWasPicked() {
        tap(dialog.findViewById(R.id.que_ding_year));
        pickYear(0, 2019);
        // Switching to all years after a pick drops the picked year, so the JSON is empty.
        tap(dialog.findViewById(R.id.all_year));
        assertNull(ok());
    }

    @Test
    public void acrossYearsJoinsBoth() {
        tap(dialog.findViewById(R.id.kua_year));
        pickYear(0, 2018);
        pickYear(1, 2020);
        // The two rows' years are joined in row order, 2018 then 2020.
        assertEquals(json("2018,2020", "3"), ok());
    }

    @Test
    public void clearEmptiesTheChoice() {
        tap(dialog.findViewById(R.id.kua_year));
        pickYear(0, 2018);
        tap(dialog.findViewById(R.id.btn_clear));
        assertEquals("", yearRow(0).getYear());
        // Clear keeps the dialog open, and OK then sends an empty choice.
        assertTrue(dialog.isShowing());
        assertNull(ok());
    }

    @Test
    public void cancelCloses() {
        DialogFragment closed = dialog(activity, "YearChartDialog");
        tap(dialog.findViewById(R.id.btn_cancel));
        assertNull(dialog(activity, "YearChartDialog"));
        // After cancel, newInstance builds a new fragment instead of returning the one that was
        // closed.
        assertNotSame(closed, YearChartDialog.newInstance(new Bundle()));
    }
}
