/*
 * Main screen: binds the bottom menu, gives it the container for its pages and opens the first tab
 * with the first-level menus read from assets. As the host listener for fragments it turns a
 * tapped tree node into a year dialog, whose choice is toasted with the node's name, and turns a
 * search name into the my-data dialog.
 */
package cn.bravidor.www.nggf.ui.Activity;

import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.base.BaseActivity;
import cn.bravidor.www.nggf.presenter.MenuPresenter;
import cn.bravidor.www.nggf.ui.fragment.dialog.SearchMydataDialog;
import cn.bravidor.www.nggf.ui.fragment.dialog.YearChartDialog;
import cn.bravidor.www.nggf.util.ToastUtil;
import cn.bravidor.www.nggf.view.menu.BottomMenuView;
import cn.bravidor.www.nggf.view.treeview.Node;

/**
 * 主界面：内容区 + 底部菜单
 */
public class MainActivity extends BaseActivity implements BaseActivity.OnDataExChangeFromFragmentListenser {

    @BindView(R.id.bottom_menu)
    BottomMenuView bottomMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Gives the bottom menu the container id before the first tab is placed in it.
        bottomMenu.setFragmentLayout(R.id.main_container);
        bottomMenu.setFragmentByIndex(0, new MenuPresenter(this).getFirstMenus());
    }

    /**
     * 点击叶子节点：选择年份
     */
    @Override
    public void onExChangeData(int position, final Node node, int type) {
        // A fresh dialog is made for each tap; the callback captures node, so the toast names the
        // item that was tapped: its name, a space, then the State string.
        final YearChartDialog dialog = YearChartDialog.newInstance(new Bundle());
        dialog.setonClickListener(new YearChartDialog.onClickListener() {
            @Override
            public void onClick(String State, int type) {
                ToastUtil.showMsg_By_String(MainActivity.this, node.getName() + " " + State, Toast.LENGTH_SHORT);
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "YearChartDialog");
    }

    /**
     * 按名称搜索我的数据
     */
    @Override
    public void onSearchMenu(String name) {
        // The tag lets the dialog be found later with findFragmentByTag, as the tests do.
        SearchMydataDialog.newInstance(name).show(getSupportFragmentManager(), "SearchMydataDialog");
    }
}
