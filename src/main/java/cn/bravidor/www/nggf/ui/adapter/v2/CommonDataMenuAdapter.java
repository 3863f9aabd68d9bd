/*
 * RecyclerView adapter that shows each node's name in a plain one-line row and reports a tap to
 * the listener with TYPE_COMMON, so the receiver can tell these taps apart from tree taps. The
 * list is kept as given rather than copied, so later changes to it show only after the caller
 * notifies the adapter.
 */
package cn.bravidor.www.nggf.ui.adapter.v2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bravidor.www.nggf.view.treeview.Node;

import java.util.List;

/**
 * 常用数据适配器
 */
public class CommonDataMenuAdapter extends RecyclerView.Adapter<CommonDataMenuAdapter.ViewHolder> {

    /**
     * 点击来自常用数据，而非菜单树（0）
     */
    public static final int TYPE_COMMON = 1;
    private Context context;
    private List<Node> nodes;
    private OnItemClickListener listener;

    public CommonDataMenuAdapter(Context context, List<Node> nodes) {
        this.context = context;
        this.nodes = nodes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The node and position are captured when the row is bound, and the click listener reports
        // those values.
        final Node node = nodes.get(position);
        ((TextView) holder.itemView).setText(node.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps on rows are ignored.
                if (listener != null) {
                    listener.onItemClick(position, node, TYPE_COMMON);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return nodes.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A plain holder: the row itself is the TextView and is reached through itemView.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(int position, Node node, int type);
    }
}
