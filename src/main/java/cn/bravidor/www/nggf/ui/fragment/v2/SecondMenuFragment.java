/*
 * Shows a title, an optional two-column grid of common menu nodes and a tree list of second-level
 * menu nodes, and passes the user's choices on to the host activity. The host must call setData,
 * and setCommonData when the grid is wanted, before the view is created, because onCreateView
 * builds both adapters from those fields at once. Taps on grid items and on leaf nodes of the tree
 * go to the activity's onExChangeData; text typed into the dialog that a title tap opens goes to
 * onSearchMenu. The host activity must implement BaseActivity.OnDataExChangeFromFragmentListenser,
 * since onAttach casts it to that type.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.base.BaseActivity;
import cn.bravidor.www.nggf.base.BaseFragment;
import cn.bravidor.www.nggf.presenter.MenuPresenter;
import cn.bravidor.www.nggf.ui.adapter.NodeTreeAdapter;
import cn.bravidor.www.nggf.ui.adapter.v2.CommonDataMenuAdapter;
import cn.bravidor.www.nggf.view.treeview.Node;

import java.util.LinkedList;
import java.util.List;

public class SecondMenuFragment extends BaseFragment {


    @BindView(R.id.llcommondata)
    LinearLayout llcommondata;
    @BindView(R.id.rv_common_data)
    RecyclerView rvCommonData;

    /**
     * Static reference to the latest instance built by newInstance; each call replaces it.
     */
    private static SecondMenuFragment fragment;

    @BindView(R.id.expanded_menu)
    ListView expandedMenu;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    private NodeTreeAdapter nodeTreeAdapter;
    private LinkedList<Node> secondMenuNodes;
    private CommonDataMenuAdapter commonDataMenuAdapter;
    private List<Node> commonNodeMenus;

    private BaseActivity.OnDataExChangeFromFragmentListenser listenser;
    private GridLayoutManager gridlayoutManager;
    private int type;
    private MenuPresenter menuPresenter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement the listener
        // interface, so every host of this fragment must implement it.
        listenser = (BaseActivity.OnDataExChangeFromFragmentListenser) activity;
    }


    public static SecondMenuFragment newInstance(Bundle bundle) {

        fragment = new SecondMenuFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root keeps no layout params from the
        // container.
        View view = inflater.inflate(R.layout.fragment_second_menu, null);
        //绑定布局文件
        unbinder = ButterKnife.bind(this, view);
        _init();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void _init() {
        _initData();
        _initOther();
    }

    @Override
    public void _initData() {
        Bundle bundle = this.getArguments();
        // getArguments must return a bundle, which newInstance supplies. An absent "datatype" key
        // reads as 0.
        type = bundle.getInt("datatype");
        tvTitle.setText(bundle.getString("firstmenuname"));
        // Only types 0 and 1 build the common-data grid (an absent key counts as 0), while type 2
        // or more skips it. The tree list is built in every case.
        if (type < 2) {
            _initCommonRc();
        }
        _initSecondRc();

    }

    /**
     * Must be called before the view is created, because _initSecondRc reads both fields in
     * onCreateView.
     */
    public void setData(LinkedList<Node> secondMenuNodes, MenuPresenter menuPresenter) {
        this.secondMenuNodes = secondMenuNodes;
        this.menuPresenter = menuPresenter;
    }

    public void setCommonData(LinkedList<Node> commonMenu) {
        commonNodeMenus = commonMenu;
    }

    /**
     * Lays out commonNodeMenus in a vertical grid two cells wide. Every tapped cell is forwarded
     * unfiltered with the adapter's position, node and type.
     */
    private void _initCommonRc() {
        gridlayoutManager = new GridLayoutManager(getContext(), 2);
        gridlayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvCommonData.setLayoutManager(gridlayoutManager);
        commonDataMenuAdapter = new CommonDataMenuAdapter(getContext(), commonNodeMenus);
        rvCommonData.setAdapter(commonDataMenuAdapter);

        commonDataMenuAdapter.setOnItemClickListener(new CommonDataMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Node node, int type) {
                listenser.onExChangeData(position, node, type);
            }
        });
    }

    /**
     * Reads secondMenuNodes and menuPresenter, so setData must already have run. Non-leaf taps are
     * not forwarded to the activity.
     */
    private void _initSecondRc() {
        //设置适配器
        nodeTreeAdapter = new NodeTreeAdapter(getContext(), null, secondMenuNodes, menuPresenter, 0);
        nodeTreeAdapter.setOnNodeItemClickListener(new NodeTreeAdapter.OnNodeItemClickListener() {
            @Override
            public void onItemClick(int position, Node node, int type) {
                if (node.isLeaf()) {
                    listenser.onExChangeData(position, node, type);
                }
            }
        });
        expandedMenu.setAdapter(nodeTreeAdapter);
    }

    private void _initOther() {
        // Runs after _initData, so the common-data container ends up GONE even when the grid was
        // built.
        llcommondata.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_title)
    public void onViewClicked() {
        inputTitleDialog();
    }

    /**
     * The entered text is trimmed and sent even when empty, so a blank entry reaches onSearchMenu
     * as an empty string. Cancel sends nothing.
     */
    protected void inputTitleDialog() {
        final EditText inputServer = new EditText(getContext());
        inputServer.setFocusable(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.dialog_custom_name_title2)).setView(
                inputServer).setNegativeButton(
                getString(R.string.dialog_cancel), null);
        builder.setPositiveButton(getString(R.string.dialog_sure),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String inputName = inputServer.getText().toString().trim();
                        if (listenser != null) {
                            listenser.onSearchMenu(inputName);
                        }
                    }
                });
        builder.show();
    }
}
