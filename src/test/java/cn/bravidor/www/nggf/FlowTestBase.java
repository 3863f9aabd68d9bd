package cn.bravidor.www.nggf;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import cn.bravidor.www.nggf.ui.Activity.MainActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts MainActivity as the launcher does and taps through it as a person would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class FlowTestBase {

    protected MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a view and lets the main looper run what the tap posted. */
    protected static void tap(View view) {
        view.performClick();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view that the list's adapter shows at this position. */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    protected static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    protected static DialogFragment dialog(MainActivity activity, String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Opens the home page's first-level menu at this position. */
    protected static void openMenu(MainActivity activity, int position) {
        ListView menus = shown(activity).getView().findViewById(R.id.first_menu);
        shadowOf(menus).performItemClick(position);
        idle();
    }
}
