/*
 * Shows a toast with the given text and duration, such as Toast.LENGTH_SHORT, in one call.
 */
package cn.bravidor.www.nggf.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showMsg_By_String(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }
}
