/*
 * Shows a dialog for choosing years. A radio group picks the mode; in modes 2 and 3 a list backed
 * by YearChartAdapter lets the user tap a row, pick a date in a DatePickerFragment, and write that
 * date's year back into the row. On OK the chosen years are joined into a JSON string and handed,
 * together with the mode, to the listener set through setonClickListener; mode 1, or no chosen
 * years, yields an empty string. newInstance hands out a shared instance until onDestroy clears
 * it, and the layout is built in onCreateDialog, so the list exists only after the dialog has been
 * created.
 */
package cn.bravidor.www.nggf.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.ui.adapter.v2.YearChartAdapter;
import cn.bravidor.www.nggf.view.RecyclerViewDividerItemDecoration;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 年图dialog
 */
public class YearChartDialog extends DialogFragment implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.year_list)
    XRecyclerView yearList;
    private Unbinder unbinder;

    /**
     * Shared by every newInstance call until the dialog is destroyed, so the same fragment, adapter
     * and type are returned while it lives.
     */
    private static YearChartDialog fragment; // 单例
    private RadioGroup radioGroup;

    private YearChartAdapter yearChartAdapter;
    private LinearLayoutManager layoutManager;
    private RecyclerViewDividerItemDecoration decoration;
    /**
     * 1 is the all-years mode; 2 and 3 come from the radio buttons and are passed to both the
     * adapter and the listener.
     */
    private int type = 1;
    private List yearlist = new ArrayList<>();

    /**
     * 单例模式
     */
    public static YearChartDialog newInstance(Bundle args) {
        if (fragment == null) {
            fragment = new YearChartDialog();
        }
        // The arguments are replaced on every call, so when the instance is shared, the latest
        // caller's Bundle is the one kept.
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the default, which lets the AlertDialog built in onCreateDialog supply the
        // content view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // 获取自定义视图
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_year_chart, null);
        builder.setView(view);
        // Binding has to come before _initAdapter, which uses the yearList injected here.
        unbinder = ButterKnife.bind(this, view);
        // 选择框
        radioGroup = view.findViewById(R.id.radio_group);
        // This fragment is the listener, so checking a button updates type and the list's
        // visibility through onCheckedChanged.
        radioGroup.setOnCheckedChangeListener(this);

        _initAdapter();
        return builder.create();
    }


    /**
     * Sets up the year list. The adapter is created once per fragment and survives later
     * onCreateDialog calls, so rows already chosen remain. The view is new each time, so the
     * decoration is added once per view.
     */
    private void _initAdapter() {
        if (yearChartAdapter == null) {
            yearChartAdapter = new YearChartAdapter(getContext());
        }
        yearList.setRefreshProgressStyle(22);
        yearList.setLoadingMoreProgressStyle(7);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        decoration = new RecyclerViewDividerItemDecoration(getActivity(), 0);
        yearList.addItemDecoration(decoration);
        yearList.setLayoutManager(layoutManager);
        yearList.setAdapter(yearChartAdapter);
        yearList.setRefreshProgressStyle(22);
        // Paging and pull-to-refresh are both turned off, so the list shows only what the adapter
        // holds.
        yearList.setLoadingMoreEnabled(false);
        yearList.setPullRefreshEnabled(false);
        yearList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("点击adapter+++", "yes");
            }
        });

        // Tapping a row opens the picker for that row and passes along the row's current date
        // string.
        yearChartAdapter.setOnItemClickListener(new YearChartAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position, String date) {
                showDatePicker(position, 2, date);
            }
        });
    }

    /**
     * 显示年选择器
     */
    private void showDatePicker(final int position, int tag, String date) {
        Bundle bundle = new Bundle();
        bundle.putString("starTDate", date);
        bundle.putString("0", "1");
        DatePickerFragment mdf = new DatePickerFragment();
        mdf.setOnDateChangeListenser(new DatePickerFragment.OnDateChangeListenser() {
            @Override
            public void onDateChanger(String tag, Calendar date) {
                // Only the year of the chosen Calendar is kept, and the captured position sends it
                // back to the tapped row; for example, picking any day in 2019 sets that row to
                // 2019.
                yearChartAdapter.setItemDate(position, date.get(Calendar.YEAR));
            }
        });
        mdf.setArguments(bundle);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // The fragment tag is the tag number as text ("2" when called from a row click). The
        // picker is shown through the child fragment manager, so it belongs to this dialog.
        mdf.show(ft, tag + "");
    }

    @OnClick({R.id.btn_ok, R.id.btn_clear, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                Map<String, String> map = new HashMap<>();
                String json = "";
                HashMap<Integer,Integer> years=yearChartAdapter.getDate();
                if (type != 1) {
                    if(years.size()>0){
                        StringBuffer str=new StringBuffer();
                        for (Map.Entry<Integer, Integer> entry :years.entrySet()) {
                            str.append(entry.getValue().toString().trim()+",");
                        }

                        // Each value is appended with a trailing comma, which substring strips. In
                        // mode 2, values 2018 and 2019 give "2018,2019", so the map holds DateStr
                        // "2018,2019" and Type "2". The order follows HashMap iteration over the
                        // adapter's entries.
                        map.put("DateStr", str.substring(0,str.length()-1));
                        map.put("Type", String.valueOf(type));
                        json = new Gson().toJson(map);
                    }

                }
                // OK does not dismiss the dialog. The listener receives the json (empty in mode 1
                // or when no years are chosen) together with type.
                listenser.onClick(json, type);
                break;
            case R.id.btn_clear:
                // Only the adapter is cleared; type and the radio selection stay as they are.
                yearChartAdapter.clearData();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放单例，不再持有已关闭的对话框和它的Activity
        fragment = null;
    }

    @Override
    public void onStart() {
        super.onStart();

        // 样式
        AlertDialog dialog = (AlertDialog) getDialog();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);// 允许弹出输入法
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        wlp.width = d.getWidth();// 设置宽度
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);// 设置输入键盘样式
        // The width is nine tenths of the screen width, with the integer division done first: a
        // 1080-pixel screen gives (1080 / 10) * 9 = 972, and a 1085-pixel screen also gives 972.
        getDialog().getWindow().setLayout((wlp.width / 10) * 9, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // Types 2 and 3 show the list and reload the adapter for that mode. Any other button
        // hides the list and goes back to type 1.
        switch (checkId) {
            case R.id.que_ding_year: // 确定年
                yearList.setVisibility(View.VISIBLE);
                type = 2;
                yearChartAdapter.setData(type);
                break;
            case R.id.kua_year: // 跨年
                yearList.setVisibility(View.VISIBLE);
                type = 3;
                yearChartAdapter.setData(type);
                break;
            default:
                //  全部年份

                yearList.setVisibility(View.INVISIBLE);
                // The adapter is not reset here; its contents are replaced only when mode 2 or 3
                // is chosen again, and INVISIBLE keeps the list's space in the layout.
                type = 1;
                break;
        }
    }

    /**
     * Must be set through setonClickListener before OK is pressed, because btn_ok calls it
     * directly.
     */
    private onClickListener listenser;// 回调函数


    public void setonClickListener(onClickListener listener) {
        this.listenser = listener;
    }


    public interface onClickListener {

        /**
         * State is the JSON payload or an empty string; type is the mode in effect when OK was
         * pressed.
         */
        void onClick(String State, int type);
    }
}
