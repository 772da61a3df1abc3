/*
 * Splits one comma-separated tag string into labels and shows each in
 * item_template_goods_1010_label. A null or empty string leaves the array null, and getItemCount
 * turns that into zero rows.
 */
package com.allavio.android.app.goods.adapter.template;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.goods.R;

/**
 * 商品标签
 */
public class ItemTemplate1010Adapter extends RecyclerView.Adapter<ItemTemplate1010Adapter.ViewHolder> {

    private String[] datas;//数据源
    private Context context;// 上下文

    public ItemTemplate1010Adapter(Context context, @Nullable String tag) {
        if (!TextUtils.isEmpty(tag)){
            // String.split drops trailing empty pieces but keeps inner ones. For example, "a,,b,"
            // gives ["a","","b"], so an empty label can appear.
            this.datas = tag.split(",");
        }
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (null != datas){
            return datas.length;
        }else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, so datas is non-null whenever
        // this runs.
        holder.tvItemLabel.setText(datas[position]);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_goods_1010_label, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvItemLabel;
        public ViewHolder(View view) {
            super(view);
            tvItemLabel = (TextView) view.findViewById(R.id.tv_template_1010_label);
        }
    }


}
