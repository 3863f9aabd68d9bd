/*
 * End-to-end Robolectric tests that start MainActivity and tap through it. They check the four
 * bottom tabs and the home list loaded from assets, the activities and PAGE_type values the other
 * tabs start, and how the highlight color moves between tabs. They also check that the tree
 * expands and collapses and only a leaf tap opens the year dialog, and that the title prompt trims
 * its text before the search dialog opens and opens nothing on cancel.
 */
package cn.bravidor.www.nggf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.bravidor.www.nggf.ui.Activity.MainActivity;
import cn.bravidor.www.nggf.ui.Activity.v2.HotNewsActivity;
import cn.bravidor.www.nggf.ui.Activity.v2.NewsActivity;
import cn.bravidor.www.nggf.ui.fragment.dialog.SearchMydataDialog;
import cn.bravidor.www.nggf.ui.fragment.v2.FirstMenuFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.SecondMenuFragment;
import cn.bravidor.www.nggf.view.menu.BottomMenuView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

public class MainFlowTest extends FlowTestBase {

    /**
     * Resolves a color resource, so tab text colors can be compared by value.
     */
    private int color(MainActivity activity, int id) {
        return activity.getResources().getColor(id);
    }

    @Test
    public void startShowsHomeWithMenusFromAssetsAndBottomBar() {
        MainActivity activity = start();
        BottomMenuView bar = activity.findViewById(R.id.bottom_menu);
        // Expects four tabs, each a TextView with a fixed label and a top compound drawable at
        // index 1.
        assertEquals(4, bar.getChildCount());
        String[] names = {"首页", "资讯", "行情", "热点"};
        for (int i = 0; i < 4; i++) {
            TextView tab = (TextView) bar.getChildAt(i);
            assertEquals(names[i], tab.getText().toString());
            assertNotNull(tab.getCompoundDrawables()[1]);
        }
        TextView home = activity.findViewById(R.id.buttom_menu_home);
        // The home tab starts highlighted in colorPrimaryDark.
        assertEquals(color(activity, R.color.colorPrimaryDark), home.getCurrentTextColor());
        assertTrue(shown(activity) instanceof FirstMenuFragment);
        ListView menus = activity.findViewById(R.id.first_menu);
        // Three first-level menus come from menu.json in assets, and the first is 常用数据.
        assertEquals(3, menus.getAdapter().getCount());
        assertEquals("常用数据", menus.getAdapter().getItem(0));
        // After a menu is opened and home is tapped, the home list is shown again and Back
        // finishes the activity, so no second-level page is left on the back stack.
        openMenu(activity, 0);
        tap(home);
        assertTrue(shown(activity) instanceof FirstMenuFragment);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherTabsStartTheirPagesAndMoveTheHighlight() {
        MainActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        TextView home = activity.findViewById(R.id.buttom_menu_home);
        TextView zx = activity.findViewById(R.id.buttom_menu_zx);
        TextView hq = activity.findViewById(R.id.buttom_menu_hq);

        tap(zx);
        // The other tabs start activities for result with BottomMenuView.REQUEST_CUSTOM_CODE, and
        // each started intent is taken in order from the shadow's queue.
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(NewsActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(0x00021310, started.intent.getIntExtra("PAGE_type", 0));
        assertEquals(BottomMenuView.REQUEST_CUSTOM_CODE, started.requestCode);
        // The tapped tab turns colorPrimaryDark and the one highlighted before goes back to
        // ps_font_color.
        assertEquals(color(activity, R.color.colorPrimaryDark), zx.getCurrentTextColor());
        assertEquals(color(activity, R.color.ps_font_color), home.getCurrentTextColor());

        tap(hq);
        started = shadow.getNextStartedActivityForResult();
        assertEquals(0x00021311, started.intent.getIntExtra("PAGE_type", 0));
        assertEquals(color(activity, R.color.ps_font_color), zx.getCurrentTextColor());

        // The hot tab starts HotNewsActivity, and no PAGE_type is checked for it.
        tap(activity.findViewById(R.id.buttom_menu_hot));
        Intent hot = shadow.getNextStartedActivityForResult().intent;
        assertEquals(HotNewsActivity.class.getName(), hot.getComponent().getClassName());
        assertEquals(color(activity, R.color.ps_font_color), hq.getCurrentTextColor());
    }

    @Test
    public void menuTreeOpensAndClosesAndOnlyLeavesReachTheHost() {
        MainActivity activity = start();
        openMenu(activity, 0);
        assertTrue(shown(activity) instanceof SecondMenuFragment);
        // The title shows the name of the first-level menu that was opened.
        assertEquals("常用数据", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        ListView tree = activity.findViewById(R.id.expanded_menu);
        // Two top-level nodes are visible before any tap.
        assertEquals(2, tree.getAdapter().getCount());

        // Tapping the first node inserts its two children, so the count goes from 2 to 4, the
        // child rows are indented further and the third row is 播种面积; this non-leaf tap opens no
        // year dialog.
        tap(row(tree, 0));
        assertEquals(4, tree.getAdapter().getCount());
        assertEquals("播种面积", tree.getAdapter().getItem(2).toString());
        assertTrue(row(tree, 1).getPaddingLeft() > row(tree, 0).getPaddingLeft());
        assertNull(dialog(activity, "YearChartDialog"));

        // A second tap on the same node removes its children, bringing the count back to 2.
        tap(row(tree, 0));
        assertEquals(2, tree.getAdapter().getCount());

        // Row 1 is now the second top-level node, and tapping it opens the year dialog, as only a
        // leaf tap does.
        tap(row(tree, 1));
        assertNotNull(dialog(activity, "YearChartDialog"));
    }

    /**
     * Opens the second first-level menu, taps its title to raise the name prompt and types the
     * text into the prompt's EditText, leaving the choice of button to the caller.
     */
    private AlertDialog askName(MainActivity activity, String text) {
        openMenu(activity, 1);
        tap(activity.findViewById(R.id.tv_title));
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(ask).getView()).setText(text);
        return ask;
    }

    @Test
    public void titleAsksForNameAndHandsItTrimmed() {
        MainActivity activity = start();
        // Spaces around the typed name are trimmed before it fills the search dialog's box.
        tap(askName(activity, "  粮食  ").getButton(DialogInterface.BUTTON_POSITIVE));
        SearchMydataDialog search = (SearchMydataDialog) dialog(activity, "SearchMydataDialog");
        assertEquals("粮食", ((EditText) search.getDialog().findViewById(R.id.searech_name)).getText().toString());
    }

    @Test
    public void titleCancelHandsNothing() {
        MainActivity activity = start();
        // Cancel closes the prompt without opening SearchMydataDialog.
        tap(askName(activity, "粮食").getButton(DialogInterface.BUTTON_NEGATIVE));
        assertNull(dialog(activity, "SearchMydataDialog"));
    }
}
