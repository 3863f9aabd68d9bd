/*
 * Home page list of first-level menu names. The host must call setData before the view is created,
 * because onCreateView fills the list from menus right away. Tapping a row builds a
 * SecondMenuFragment for that menu with its type and name as arguments and its nodes as data, and
 * swaps it in with a back-stack entry so Back returns here.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.base.BaseFragment;
import cn.bravidor.www.nggf.model.bean.TreeFirstBean;
import cn.bravidor.www.nggf.presenter.MenuPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：一级菜单列表，点击进入二级菜单
 */
public class FirstMenuFragment extends BaseFragment {

    @BindView(R.id.first_menu)
    ListView firstMenu;
    private List<TreeFirstBean> menus;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first_menu, container, false);
        unbinder = ButterKnife.bind(this, view);
        _initData();
        return view;
    }

    public void setData(List<TreeFirstBean> menus) {
        this.menus = menus;
    }

    @Override
    public void _initData() {
        List<String> names = new ArrayList<>();
        // Only names go to the adapter; a row's position equals its index in menus, which
        // onItemClick relies on.
        for (TreeFirstBean menu : menus) {
            names.add(menu.getName());
        }
        firstMenu.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }

    @OnItemClick(R.id.first_menu)
    void onItemClick(int position) {
        TreeFirstBean menu = menus.get(position);
        Bundle bundle = new Bundle();
        // The datatype and firstmenuname arguments carry the tapped menu's type and name.
        bundle.putInt("datatype", menu.getType());
        bundle.putString("firstmenuname", menu.getName());
        SecondMenuFragment fragment = SecondMenuFragment.newInstance(bundle);
        // Both calls receive the same node list.
        fragment.setData(menu.getNodes(), new MenuPresenter(getContext()));
        fragment.setCommonData(menu.getNodes());
        // Replaces whatever occupies this fragment's own container, found through getId, and the
        // back-stack entry lets Back restore the home list.
        getFragmentManager().beginTransaction().replace(getId(), fragment)
                .addToBackStack(SecondMenuFragment.class.getSimpleName()).commit();
    }
}
