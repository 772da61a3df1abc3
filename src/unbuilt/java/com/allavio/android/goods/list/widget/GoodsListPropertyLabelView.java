/*
 * A horizontal row of property label texts backed by a RecyclerView. setPropertyLabelInfo either
 * builds a new adapter over the given list and shows the row, or hides the row when the list is
 * null or empty. Each label has a trailing divider that is hidden on the last label, so dividers
 * only appear between labels.
 */
package com.allavio.android.goods.list.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.goods.R;

import java.util.List;

/**
 * 商品列表标签属性view
 */
public class GoodsListPropertyLabelView extends LinearLayout {
    private RecyclerView rvGoodsListLabel;

    /**
     * Kept so the adapter created in setPropertyLabelInfo can inflate item layouts with it.
     */
    private Context context;

    public GoodsListPropertyLabelView(Context context) {
        super(context);
        initView(context);
    }

    public GoodsListPropertyLabelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoodsListPropertyLabelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_goods_list_property_label, this, true);

        rvGoodsListLabel = (RecyclerView) findViewById(R.id.rv_goods_list_property_label_list);
        // Horizontal, not reversed: labels run left to right in list order.
        rvGoodsListLabel.setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
    }

    /**
     * 设置商品属性标签样式
     */
    public void setPropertyLabelInfo(List<String> propertyLabelListInfo) {
        if (propertyLabelListInfo != null && !propertyLabelListInfo.isEmpty()) {
            rvGoodsListLabel.setVisibility(VISIBLE);

            // Each call attaches a fresh adapter that holds the caller's list itself, so the list
            // must stay unchanged while shown, since binding reads it directly.
            rvGoodsListLabel.setAdapter(new RecyclerView.Adapter<LabelViewHolder>() {

                @NonNull
                @Override
                public LabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(context).inflate(R.layout.item_goods_list_property_label, parent, false);
                    return new LabelViewHolder(view);
                }

                @Override
                public void onBindViewHolder(@NonNull LabelViewHolder holder, int position) {
                    String propertyInfo = propertyLabelListInfo.get(position);
                    holder.tvLabel.setText(propertyInfo);

                    // The last label hides its divider, e.g. with three labels positions 0 and 1
                    // show it and position 2 does not.
                    if (position == propertyLabelListInfo.size() - 1) {
                        holder.viewLabelLine.setVisibility(GONE);
                    } else {
                        holder.viewLabelLine.setVisibility(VISIBLE);
                    }
                }

                @Override
                public int getItemCount() {
                    return propertyLabelListInfo.size();
                }
            });
        } else {
            // INVISIBLE keeps the row's space, and the previous adapter stays attached but is not
            // seen.
            rvGoodsListLabel.setVisibility(INVISIBLE);
        }
    }

    /**
     * Holds the label text and the divider view of one inflated label item.
     */
    public class LabelViewHolder extends RecyclerView.ViewHolder {
        private TextView tvLabel;
        private View viewLabelLine;

        public LabelViewHolder(View itemView) {
            super(itemView);

            tvLabel = (TextView) itemView.findViewById(R.id.tv_label_name);
            viewLabelLine = (View) itemView.findViewById(R.id.view_label_line);
        }
    }
}
