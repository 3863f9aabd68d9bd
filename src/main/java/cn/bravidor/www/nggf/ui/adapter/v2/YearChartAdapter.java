/*
 * Keeps one or two year rows for the year chart and a map from row to chosen year. setData picks
 * the row count from a type and clears the choices, setItemDate stores one row's year and redraws
 * only that row, and getDate hands out the live map. Each row is a DateView, and a tap reports its
 * row and the year it displays to the listener.
 */
package cn.bravidor.www.nggf.ui.adapter.v2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.bravidor.www.nggf.view.DateView;

import java.util.HashMap;

/**
 * 年图年份适配器：确定年一行，跨年两行（起、止），每行一个只显示年的DateView
 */
public class YearChartAdapter extends RecyclerView.Adapter<YearChartAdapter.ViewHolder> {

    private Context context;
    private int count;
    private HashMap<Integer, Integer> years = new HashMap<>();// 行 → 年
    private OnItemClickListener listener;

    public YearChartAdapter(Context context) {
        this.context = context;
    }

    /**
     * 按类型重置行，未选年份
     */
    public void setData(int type) {
        // Type 3 gives two rows, start and end per the class note; any other type gives one.
        count = type == 3 ? 2 : 1;
        years.clear();
        notifyDataSetChanged();
    }

    public void setItemDate(int position, int year) {
        years.put(position, year);
        notifyItemChanged(position);
    }

    /**
     * Returns the map itself, so the caller sees later changes and its own edits reach the
     * adapter.
     */
    public HashMap<Integer, Integer> getDate() {
        return years;
    }

    public void clearData() {
        years.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DateView dateView = new DateView(context);
        // Both parts of setVisible are set to GONE, which leaves the year alone on each newly
        // created row, as the class note describes.
        dateView.setVisible(View.GONE, View.GONE);
        return new ViewHolder(dateView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final DateView dateView = (DateView) holder.itemView;
        Integer year = years.get(position);
        // A row with no stored year is set to 0, which the tests show makes getYear return an
        // empty string.
        dateView.setDate1(year == null ? 0 : year);
        dateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the year text shown in the view at tap time, not the map entry.
                listener.OnItemClick(position, dateView.getYear());
            }
        });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {

        void OnItemClick(int position, String date);
    }
}
