/*
 * Turns one comma-separated label string into one row per label. A null or empty string leaves
 * datas null, so getItemCount reports 0 and onBindViewHolder is never called.
 */
package com.allavio.android.goods.adapter.template;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.goods.R;

/**
 * Desc: 模版 1010 标签 adapter
 */
public class ItemTemplate1010Adapter extends RecyclerView.Adapter<ItemTemplate1010Adapter.ViewHolder> {

    private String datas[];
    private Context context;

    // 标签以逗号分隔
    public ItemTemplate1010Adapter(Context context, @Nullable String label) {
        if(!TextUtils.isEmpty(label)){
            // String.split drops trailing empty strings but keeps empty ones in between. For
            // example, "a,,b," yields "a", "" and "b", so three rows, one of them blank.
            datas = label.split(",");
        }
        this.context = context;
    }

    @Override
    public ItemTemplate1010Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_template_goods_1010_label, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemTemplate1010Adapter.ViewHolder holder, final int position) {
        holder.tvItemLabel.setText(datas[position]);
    }

    @Override
    public int getItemCount() {
        // The null check covers the case where the constructor received no labels and never
        // assigned datas.
        if(null != datas){
            return datas.length;
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvItemLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            tvItemLabel = (TextView) itemView.findViewById(R.id.tv_template_1010_label);
        }

    }
}
