/*
 * Shows a menu tree in a ListView as a flat list of the nodes currently visible, indenting each
 * row by its node's level. Tapping a node that has children toggles it in place: its visible
 * descendants are removed, or, if none were showing, its direct children are inserted right after
 * it. Every tap, leaf or not, is then passed to the listener together with the adapter's type.
 */
package cn.bravidor.www.nggf.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.bravidor.www.nggf.presenter.MenuPresenter;
import cn.bravidor.www.nggf.util.XiangSuTranslated;
import cn.bravidor.www.nggf.view.treeview.Node;

import java.util.LinkedList;

/**
 * 菜单树适配器：点击有子节点的项展开或收起，每次点击都交给监听器
 */
public class NodeTreeAdapter extends BaseAdapter {

    private Context context;
    private LinkedList<Node> nodes;// 当前显示的节点
    private int type;
    private OnNodeItemClickListener listener;

    public NodeTreeAdapter(Context context, ListView listView, LinkedList<Node> nodes, MenuPresenter menuPresenter, int type) {
        this.context = context;
        // Copies the list, so expanding and collapsing never change the caller's list.
        this.nodes = new LinkedList<>(nodes);
        this.type = type;
    }

    @Override
    public int getCount() {
        return nodes.size();
    }

    @Override
    public Object getItem(int position) {
        return nodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        final Node node = nodes.get(position);
        tv.setText(node.getName());
        // 按层级缩进
        tv.setPadding(XiangSuTranslated.dip2px(context, 16 + 24 * node.getLevel()), 0, 0, 0);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle runs before the listener is called, so the list has already changed
                // when the listener sees position and node as they were captured at bind time.
                if (!node.isLeaf()) {
                    _expandOrCollapse(position, node);
                }
                listener.onItemClick(position, node, type);
            }
        });
        return tv;
    }

    private void _expandOrCollapse(int position, Node node) {
        // The size before removal shows afterwards whether anything was collapsed.
        int count = nodes.size();
        // 收起：移除其后层级更深的节点
        while (position + 1 < nodes.size() && nodes.get(position + 1).getLevel() > node.getLevel()) {
            nodes.remove(position + 1);
        }
        if (nodes.size() == count) {// 没有可收起的，即未展开：插入子节点
            // This method only runs for non-leaf nodes, so getChildren is non-empty here. Children
            // go in one after another just after position, keeping their order, and each gets
            // level parent+1 for indentation and a later collapse; grandchildren stay hidden until
            // their own parent is tapped.
            int index = position;
            for (Node child : node.getChildren()) {
                child.setLevel(node.getLevel() + 1);
                nodes.add(++index, child);
            }
        }
        notifyDataSetChanged();
    }

    public void setOnNodeItemClickListener(OnNodeItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnNodeItemClickListener {

        void onItemClick(int position, Node node, int type);
    }
}
