/*
 * Builds a bottom navigation bar of four tabs, each a TextView with an icon above its label. A
 * tap, or a call to setFragmentByIndex, resets the previous tab's icon and colour, highlights the
 * new one, then acts on its index. Tab 0 puts a FirstMenuFragment into the container set by
 * setFragmentLayout, while tabs 1 to 3 start activities for result with REQUEST_CUSTOM_CODE. The
 * field tmp always holds the highlighted tab, and the parallel arrays map a tab position to its
 * label, icons and view id. The host must be a FragmentActivity and must call setFragmentLayout
 * before tab 0 is chosen.
 */
package cn.bravidor.www.nggf.view.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.model.bean.TreeFirstBean;
import cn.bravidor.www.nggf.ui.Activity.v2.HotNewsActivity;
import cn.bravidor.www.nggf.ui.Activity.v2.NewsActivity;
import cn.bravidor.www.nggf.ui.fragment.v2.FirstMenuFragment;
import cn.bravidor.www.nggf.util.XiangSuTranslated;

import java.util.List;

public class BottomMenuView extends LinearLayout implements View.OnClickListener {
    //首页  资讯  行情 热点
    private static final String TAG = BottomMenuView.class.getName();
    /**
     * Request code used for all three activity launches in setFragment.
     */
    public static final int REQUEST_CUSTOM_CODE = 0x1001;
    private static final int PADDING_TOP = 5;
    /**
     * names, images_off, images_on and tv_ids are parallel arrays indexed by tab position, so they
     * must keep the same length and order. getTvIndex maps the ids back to those same positions.
     */
    private static final String[] names = new String[]{"首页", "资讯", "行情", "热点"};
    private static final int[] images_off = new int[]{R.drawable.home, R.drawable.zx, R.drawable.hq, R.drawable.hot};
    private static final int[] images_on = new int[]{R.drawable.home_blue, R.drawable.zx_blue, R.drawable.hq_blue, R.drawable.hot_blue};
    private static final int[] tv_ids = new int[]{R.id.buttom_menu_home, R.id.buttom_menu_zx, R.id.buttom_menu_hq, R.id.buttom_menu_hot};
    public static final int REQUEST_MSG_CODE = 0x1002;
    private static final int fontColor = R.color.ps_font_color;
    private static final int fontColor_On = R.color.colorPrimaryDark;
    public static final int RESULT_BUTTOMMENU_CODE = 0x00004562;
    private FragmentManager fm;
    private Activity mContext;
    private TextView tmp;
    private int currentIndex;
    /**
     * Starts at 0 and is set by setFragmentLayout. initFragment skips setFragment only when this
     * equals -1.
     */
    private int targetContentID = 0;
    private Fragment fragment = null;
    private Intent intent = null;
    /**
     * Static, so it is shared across instances; it is set by setFragmentByIndex and handed to
     * FirstMenuFragment when tab 0 is shown.
     */
    private static List<TreeFirstBean> topmenu;


    public BottomMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Casting the context means the view throws ClassCastException unless it is inflated with
        // an Activity context.
        mContext = (Activity) context;
        init();
    }

    private void init() {
        setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        fm = ((FragmentActivity) mContext).getSupportFragmentManager();
        // Adds a 5 dp top padding, converted to pixels by the dip2px helper.
        this.setPadding(0, XiangSuTranslated.dip2px(mContext, PADDING_TOP), 0, 0);
        initButtonMenu();
    }

    /**
     * The index must be 0 to 3, or the array lookups throw. For example, index 2 highlights the
     * third tab and starts NewsActivity.
     */
    public void setFragmentByIndex(int index, List<TreeFirstBean> list) {
        topmenu = list;
        currentIndex = index;
        if (tmp != null) {//上一个导航项恢复为未选中的图片和字体颜色
            setImage(tmp, images_off[getTvIndex(tmp.getId())], fontColor);
        }
        tmp = findViewById(tv_ids[index]);//新的导航项
        setImage(tmp, images_on[index], fontColor_On);
        initFragment(index);
    }

    /**
     * 初始化文字+图片
     */
    private void initButtonMenu() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        for (int i = 0; i < names.length; i++) {
            TextView tv = new TextView(mContext);
            if (i == 0) {
                // tmp starts on the first tab even though it is drawn unselected, so the first
                // selection merely redraws it as unselected.
                tmp = tv;//第一个赋值给临时变量 临时变量会在点击的时候改变
            }

            tv.setGravity(Gravity.CENTER);
            setTv(tv, fontColor, i);
            this.addView(tv, lp);
        }
    }

    /**
     * 设置文字和图片
     *
     * @param tv
     * @param redId
     * @param fontColorId
     */
    private void setImage(TextView tv, int redId, int fontColorId) {
        Resources res = getResources();
        Drawable img = res.getDrawable(redId);
        tv.setTextColor(mContext.getResources().getColor(fontColorId));
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size. The icon is placed above the text.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        tv.setCompoundDrawables(null, img, null, null);
    }

    /**
     * 设置字体  图片+文字+颜色+点击监听器
     *
     * @param tv
     * @param fontColorId
     * @param index
     */
    private void setTv(TextView tv, int fontColorId, int index) {
        tv.setText(names[index]);
        tv.setId(tv_ids[index]);
        tv.setOnClickListener(this);
        setImage(tv, images_off[index], fontColorId);
    }

    /**
     * 初始化fragment
     */
    private void initFragment(int index) {
        if (targetContentID == -1) {
            Log.e(TAG, "没有设置没目标布局");
        } else {
            setFragment(index);
        }
    }

    /**
     * Reverse of tv_ids: each tab id gives its position. Any other id gives -1, which would make
     * the image-array lookups throw, so it is only fed ids of this view's own tabs.
     */
    private int getTvIndex(int id) {
        int result = -1;
        switch (id) {
            case R.id.buttom_menu_home:
                result = 0;
                break;
            case R.id.buttom_menu_hot:
                result = 3;
                break;
            case R.id.buttom_menu_hq:
                result = 2;
                break;
            case R.id.buttom_menu_zx:
                result = 1;
                break;

        }
        return result;
    }

    /**
     * Only tab 0 updates the fragment field; tabs 1 to 3 leave it unchanged. Popping with a null
     * name and POP_BACK_STACK_INCLUSIVE clears the whole back stack before the replace.
     */
    private void setFragment(int index) {
        FragmentTransaction transaction = fm.beginTransaction();
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (index) {
            case 0:
                fragment = new FirstMenuFragment();
                String tag = fragment.getClass().getSimpleName();
                // 首页是根页面：清空返回栈，返回键直接离开
                fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                ((FirstMenuFragment) fragment).setData(topmenu);
                transaction.replace(targetContentID, fragment, tag);
                transaction.commit();
                break;
            case 1:
                // Tabs 1 and 2 open the same NewsActivity and differ only in the PAGE_type extra.
                bundle.putInt("PAGE_type", 0x00021310); //资讯
                // Assigns the local intent declared above, which shadows the intent field, so the
                // field keeps its null value.
                intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(mContext, NewsActivity.class);
                mContext.startActivityForResult(intent, REQUEST_CUSTOM_CODE);
                break;
            case 2:
                bundle.putInt("PAGE_type", 0x00021311); //行情
                intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(mContext, NewsActivity.class);
                mContext.startActivityForResult(intent, REQUEST_CUSTOM_CODE);
                break;
            case 3:
                intent = new Intent();
                intent.setClass(mContext, HotNewsActivity.class);
                mContext.startActivityForResult(intent, REQUEST_CUSTOM_CODE);
                break;
            default:
                break;
        }
    }

    /**
     * Null until tab 0 has been shown once.
     */
    public Fragment getcurrentFragment() {
        return fragment;
    }

    public void setFragmentLayout(int containerId) {
        targetContentID = containerId;
    }


    @Override
    public void onClick(View v) {
        // The tapped tab stays highlighted after tabs 1 to 3 launch their activity, since nothing
        // resets it here.
        currentIndex = getTvIndex(v.getId());
        // Logs through Log.e directly rather than LogUtil, so these lines print whatever isDebug
        // is set to.
        Log.e(TAG, "当前index" + currentIndex);
        if (tmp != null) {
            Log.e(TAG, "上一个index" + getTvIndex(tmp.getId()));
            setImage(tmp, images_off[getTvIndex(tmp.getId())], fontColor);
        }
        tmp = ((TextView) v);
        setImage((TextView) v, images_on[currentIndex], fontColor_On);
        initFragment(currentIndex);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }
}
