/*
 * Robolectric tests. One checks that DateView shows dates without zero padding, shows a year-only
 * form, gives an empty year for 0 and passes taps on its first and third children to a single
 * listener. The other checks that LogUtil writes nothing under the app's package tag.
 */
package cn.bravidor.www.nggf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.bravidor.www.nggf.util.LogUtil;
import cn.bravidor.www.nggf.view.DateView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class DateViewAndLogTest extends FlowTestBase {

    @Test
    public void dateViewShowsDatesUnpadded() {
        DateView view = new DateView(RuntimeEnvironment.getApplication());
        view.setDate(2017, 7, 7);
        assertEquals("2017-7-7", view.getDate());
        view.setDate1(2017);
        // A year-only date leaves month and day empty, which leaves two bare dashes.
        assertEquals("2017--", view.getDate());
        view.setDate1(0);
        assertEquals("", view.getYear());
        final int[] clicks = {0};
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks[0]++;
            }
        });
        // Clicks on these child views reach the DateView's listener, so it counts two.
        view.getChildAt(0).performClick();
        view.getChildAt(2).performClick();
        assertEquals(2, clicks[0]);
    }

    @Test
    public void logWritesNothingWhileNotDebug() {
        LogUtil.e("e", 1);
        LogUtil.d("d", 2);
        LogUtil.w("w", 3);
        LogUtil.v("v", 4);
        LogUtil.i("i", null);
        assertTrue(ShadowLog.getLogsForTag("cn.bravidor.www.nggf").isEmpty());
    }
}
