/*
 * Robolectric tests drive the search-my-data dialog, which MainActivity opens from its search menu
 * with "粮" as the query. Setup empties the static catalogue list, starts the activity and keeps
 * the dialog's window in myData, where each helper looks for its views. Catalogues are added
 * through a child add dialog, and the tests read the results back from the catalogue ListView and
 * the detail RecyclerView. They check adding and searching by name, the two sort orders,
 * empty-name toasts for both name types, and the close buttons.
 */
package cn.bravidor.www.nggf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.bravidor.www.nggf.ui.Activity.MainActivity;
import cn.bravidor.www.nggf.ui.fragment.dialog.SearchMydataDialog;
import cn.bravidor.www.nggf.ui.fragment.dialog.addCatalogueDialog;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class MyDataTest extends FlowTestBase {

    private MainActivity activity;
    private Dialog myData;

    @Before
    public void openMyDataByName() {
        // Catalogues are kept for the app's run; each test starts a new run.
        ReflectionHelpers.<List<?>>getStaticField(SearchMydataDialog.class, "catalogues").clear();
        activity = start();
        activity.onSearchMenu("粮");
        idle();
        myData = dialog(activity, "SearchMydataDialog").getDialog();
    }

    /**
     * The add dialog is a child fragment of SearchMydataDialog, found by its tag. Once it is
     * dismissed this returns null, and tests assert on that.
     */
    private DialogFragment addDialog() {
        return (DialogFragment) dialog(activity, "SearchMydataDialog").getChildFragmentManager()
                .findFragmentByTag("addCatalogueDialog");
    }

    /**
     * Opens the add dialog, types the name and presses OK, so any checks on the name in OK apply
     * here too.
     */
    private void addCatalogue(String name) {
        tap(myData.findViewById(R.id.add_floder));
        Dialog add = addDialog().getDialog();
        ((EditText) add.findViewById(R.id.catalogueName)).setText(name);
        tap(add.findViewById(R.id.btn_ok));
    }

    /**
     * Appends each adapter item followed by ';'. An empty list gives "" and one item gives "x;",
     * so a single string compare checks both the order and the count.
     */
    private String catalogues() {
        ListAdapter adapter = ((ListView) myData.findViewById(R.id.catalogue_list)).getAdapter();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.append(adapter.getItem(i)).append(';');
        }
        return names.toString();
    }

    /**
     * The detail list holds the search results, so its item count is how many catalogues match the
     * current query.
     */
    private int found() {
        return ((RecyclerView) myData.findViewById(R.id.detail_list)).getAdapter().getItemCount();
    }

    @Test
    public void addedCatalogueShowsAndIsSearchedByName() {
        assertEquals("粮", ((EditText) myData.findViewById(R.id.searech_name)).getText().toString());
        addCatalogue("粮食目录");
        assertNull(addDialog());
        assertEquals("粮食目录;", catalogues());
        // "粮食目录" contains the "粮" query, so it is the one match.
        assertEquals(1, found());
        addCatalogue("人口目录");
        // "人口目录" lacks "粮", so the count stays at 1 until a new search runs.
        assertEquals(1, found());
        ((EditText) myData.findViewById(R.id.searech_name)).setText("目录");
        tap(myData.findViewById(R.id.btn_search));
        // Both names contain "目录", so the search for "目录" finds 2.
        assertEquals(2, found());
    }

    @Test
    public void sortsByNameAndByDateAdded() {
        addCatalogue("b");
        addCatalogue("c");
        addCatalogue("a");
        // Added as b, c, a. Sorting by name gives a;b;c;, and sorting by date goes back to the
        // order they were added.
        tap(myData.findViewById(R.id.sod_name));
        assertEquals("a;b;c;", catalogues());
        tap(myData.findViewById(R.id.sod_date));
        assertEquals("b;c;a;", catalogues());
    }

    @Test
    public void emptyNameShowsToastAndStays() {
        tap(myData.findViewById(R.id.add_floder));
        // OK is pressed with the name field left untouched.
        tap(addDialog().getDialog().findViewById(R.id.btn_ok));
        assertEquals(activity.getString(R.string.toast_catalogue_name_null), ShadowToast.getTextOfLatestToast());
        assertTrue(addDialog().getDialog().isShowing());
        assertEquals("", catalogues());
    }

    @Test
    public void customNameTypeUsesItsWording() {
        // Type "2" switches the prompt and the empty-name toast to the custom-name wording.
        addCatalogueDialog custom = new addCatalogueDialog();
        Bundle bundle = new Bundle();
        bundle.putString("type", "2");
        custom.setArguments(bundle);
        custom.show(activity.getSupportFragmentManager(), "custom");
        // Showing a fragment commits a transaction that runs later, so getDialog is null until the
        // queue is idled.
        idle();
        assertEquals("请输入定制名称", ((TextView) custom.getDialog().findViewById(R.id.type_name)).getText().toString());
        tap(custom.getDialog().findViewById(R.id.btn_ok));
        assertEquals(activity.getString(R.string.toast_costom_name_null), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closeButtonsClose() {
        tap(myData.findViewById(R.id.add_floder));
        tap(addDialog().getDialog().findViewById(R.id.btn_cancel1));
        assertNull(addDialog());
        // The main dialog's own cancel button removes the SearchMydataDialog fragment, so the
        // lookup by tag gives null.
        tap(myData.findViewById(R.id.btn_cancel));
        assertNull(dialog(activity, "SearchMydataDialog"));
    }
}
