/*
 * Shows one row per ListEntity with its name and value. The divider under a row is hidden only on
 * the row at position size minus one, where size comes from the caller and is kept apart from the
 * list's own length.
 */
package com.allavio.android.goods.adapter.template;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.goods.R;
import com.allavio.android.goods.entity.template.template1006.ListEntity;

import java.util.List;

/**
 * 商详 基本信息
 */

public class ItemTemplate1006Adapter extends RecyclerView.Adapter<ItemTemplate1006Adapter.ViewHolder> {

    private List<ListEntity> datas;
    private Context context;
    /**
     * Sets which row loses its divider. With 0, the target position is -1, which no row matches,
     * so every row keeps its divider.
     */
    private int size = 0;

    public ItemTemplate1006Adapter(Context context, List<ListEntity> datas, int size) {
        this.datas = datas;
        this.context = context;
        this.size = size;
    }

    @Override
    public ItemTemplate1006Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_template_goods_1006, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ListEntity listEntity = datas.get(position);
        holder.tvName.setText(listEntity.getName());
        holder.tvValue.setText(listEntity.getValue());
        // Both branches set visibility because a recycled holder keeps whatever the last binding
        // left. With size 3, only position 2 hides its line, and a holder reused there and then
        // moved to position 0 is made visible again.
        if(position == size - 1){
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // The row count comes from the list, not from size, so the two can differ.
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View viewLine;
        TextView tvName;
        TextView tvValue;

        public ViewHolder(View itemView) {
            super(itemView);
            viewLine = itemView.findViewById(R.id.view_line);
            tvName = (TextView) itemView.findViewById(R.id.text_name);
            tvValue = (TextView) itemView.findViewById(R.id.text_value);
        }

    }
}
