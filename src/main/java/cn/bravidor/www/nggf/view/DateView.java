/*
 * Shows a date as three equal-style TextViews for year, month and day, laid out side by side in a
 * horizontal LinearLayout. Each part is inflated from the phone item layout and given placeholder
 * text. setDate and setDate1 write the parts, and getDate and getYear read them back as text.
 * setOnClickListener is redirected to the three children, so a tap on any part reaches the
 * caller's listener.
 */
package cn.bravidor.www.nggf.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bravidor.www.nggf.R;

/**
 * 年、月、日日期视图
 */
public class DateView extends LinearLayout {

    public static final int DATE_TYPE_CURRENT = 1;
    public static final int DATE_TYPE_LASTYEAR = 2;

    private static final String TAG = "DateView";
    private TextView tv_Ddate;
    private TextView tv_Mdate;

    private LayoutInflater inflater;
    private TextView tv_Ydate;
    private View.OnClickListener listener;

    public DateView(Context context) {
        super(context);
        _init(context);
    }

    public DateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        _init(context);
    }

    private void _init(Context context) {
        this.setOrientation(LinearLayout.HORIZONTAL);
        inflater = LayoutInflater.from(context);
        _initChild();
    }

    private void _initChild() {
        LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);

        // 设备类型固定为 phone，始终使用手机布局
        if ("phone".equals("pad")) {
            tv_Ydate = (TextView) inflater.inflate(R.layout.item_date_view, this, false);
            tv_Mdate = (TextView) inflater.inflate(R.layout.item_date_view, this, false);
            tv_Ddate = (TextView) inflater.inflate(R.layout.item_date_view, this, false);
        } else {
            tv_Ydate = (TextView) inflater.inflate(R.layout.item_date_view_phone, this, false);
            tv_Mdate = (TextView) inflater.inflate(R.layout.item_date_view_phone, this, false);
            tv_Ddate = (TextView) inflater.inflate(R.layout.item_date_view_phone, this, false);
        }


        tv_Ydate.setText("2017");
        tv_Mdate.setText("07");
        tv_Ddate.setText("07");
        // Only the year gets the weight-1, zero-width params, so it takes the leftover width.
        // Month and day keep the params taken from the item layout, because inflate was given this
        // as root.
        this.addView(tv_Ydate, layoutParams);
        this.addView(tv_Mdate);
        this.addView(tv_Ddate);
    }

    public String getDate() {
        // Joins the displayed texts with hyphens and applies no padding, so after setDate with
        // month 3 and day 5 the month and day read "3" and "5", not "03" and "05".
        return tv_Ydate.getText() + "-" + tv_Mdate.getText() + "-" + tv_Ddate.getText();
    }

    public String getYear() {
        return tv_Ydate.getText() + "";
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Only the children get the listener; the container itself registers none, so a tap on the
        // container outside the parts does nothing. The stored field is not read elsewhere in this
        // class.
        this.listener = listener;
        tv_Ydate.setOnClickListener(listener);
        tv_Mdate.setOnClickListener(listener);
        tv_Ddate.setOnClickListener(listener);

    }

    /**
     * 设置日期
     *
     * @param year
     * @param month
     * @param day
     */

    public void setDate(int year, int month, int day) {
        tv_Ydate.setText(year + "");
        tv_Mdate.setText(month + "");
        tv_Ddate.setText(day + "");
    }

    public void setDate1(int year) {
        // A year of zero or less blanks the year. Month and day are always blanked, so getDate
        // then returns the year followed by "--".
        if (year > 0) {
            tv_Ydate.setText(year + "");
        } else {
            tv_Ydate.setText("");
        }

        tv_Mdate.setText("");
        tv_Ddate.setText("");
    }


    /**
     * 设置日期月份、日子是否显示
     *
     * @param month
     * @param day
     */
    public void setVisible(int month, int day) {
        // Both arguments are passed straight to setVisibility, so callers must pass View.VISIBLE,
        // View.INVISIBLE or View.GONE.
        tv_Mdate.setVisibility(month);
        tv_Ddate.setVisibility(day);
    }


    /**
     * Applies the background resource to the year part only.
     */
    public void setBackground(int id) {
        tv_Ydate.setBackgroundResource(id);
    }
}
