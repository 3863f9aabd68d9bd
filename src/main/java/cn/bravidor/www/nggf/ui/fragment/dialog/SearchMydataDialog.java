/*
 * Dialog for the user's own catalogues: it opens with the search box filled from the name
 * argument, lists every catalogue in catalogue_list and shows those whose names contain the search
 * text in detail_list. Catalogues live in a static list shared by all instances for the life of
 * the process, so one added in one dialog appears in the next. Cancel, add, search and the two
 * sort buttons route through onViewClicked: adding refreshes both lists, name sort shows a sorted
 * copy and date sort shows the list in insertion order.
 */
package cn.bravidor.www.nggf.ui.fragment.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.ui.adapter.v2.CommonDataMenuAdapter;
import cn.bravidor.www.nggf.view.treeview.Node;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 我的数据：目录列表，按名称搜索，按名称或添加时间排序，新增目录。视图由SearchMydataDialog_ViewBinding绑定
 */
public class SearchMydataDialog extends DialogFragment {

    /**
     * 本次运行中新增的目录，按添加先后
     */
    private static final List<Node> catalogues = new ArrayList<>();

    LinearLayout mululist;
    LinearLayout my_data;
    LinearLayout serachLy;
    ImageButton btn_cancel;
    ImageButton add_floder;
    ImageButton btn_search;
    ListView catalogue_list;
    XRecyclerView detail_list;
    EditText searchName;
    private Unbinder unbinder;

    public static SearchMydataDialog newInstance(String name) {
        SearchMydataDialog dialog = new SearchMydataDialog();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_search_mydata, container, false);
        // Binding fills the view fields and must run before they are used below; unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        detail_list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The pull and load-more gestures are turned off, since _search delivers its results all
        // at once.
        detail_list.setPullRefreshEnabled(false);
        detail_list.setLoadingMoreEnabled(false);
        // The box starts with the name the host passed, so the first _search filters by it.
        searchName.setText(getArguments().getString("name"));
        _showCatalogues(catalogues);
        _search();
        return view;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.add_floder:
                addCatalogueDialog dialog = new addCatalogueDialog();
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                dialog.setArguments(bundle);
                dialog.setOnClickOkListenser(new addCatalogueDialog.OnClickOkListenser() {
                    @Override
                    public void OnClick(String name) {
                        // A new catalogue is appended to the shared list, then both lists are
                        // rebuilt so the full list and the current search include it.
                        catalogues.add(new Node(name));
                        _showCatalogues(catalogues);
                        _search();
                    }
                });
                // The child fragment manager ties the name prompt to this dialog's own lifecycle.
                dialog.show(getChildFragmentManager(), "addCatalogueDialog");
                break;
            case R.id.btn_search:
                _search();
                break;
            case R.id.sod_name:
                // A copy is sorted so the shared list keeps its insertion order, which the date
                // sort relies on.
                List<Node> byName = new ArrayList<>(catalogues);
                // A Chinese-locale Collator compares the names instead of raw char codes.
                final Collator collator = Collator.getInstance(Locale.CHINA);
                Collections.sort(byName, new Comparator<Node>() {
                    @Override
                    public int compare(Node a, Node b) {
                        return collator.compare(a.getName(), b.getName());
                    }
                });
                _showCatalogues(byName);
                break;
            case R.id.sod_date:
                // Insertion order stands for the time each catalogue was added, so no sort is
                // needed.
                _showCatalogues(catalogues);
                break;
        }
    }

    private void _showCatalogues(List<Node> list) {
        // A new ArrayAdapter is made each time; rows show Node.toString, which is the node's name.
        catalogue_list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, list));
    }

    /**
     * 名称含有搜索词的目录显示在detail_list中
     */
    private void _search() {
        // The query is trimmed, so spaces around it are ignored.
        String text = searchName.getText().toString().trim();
        List<Node> result = new ArrayList<>();
        for (Node catalogue : catalogues) {
            // A plain substring test: 粮食 matches 粮食产量 but not 食粮.
            if (catalogue.getName().contains(text)) {
                result.add(catalogue);
            }
        }
        // The results adapter gets no click listener, so taps on results do nothing.
        detail_list.setAdapter(new CommonDataMenuAdapter(getContext(), result));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
