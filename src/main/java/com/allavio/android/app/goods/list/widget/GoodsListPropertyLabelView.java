/*
 * Shows a list of property strings as one horizontal row of labels in a RecyclerView, with a
 * divider after every label except the last. initView inflates the layout, keeps the context for
 * later item inflation and sets a horizontal linear layout manager. Each call to
 * setPropertyLabelInfo then installs a new adapter over the list it is given.
 */
package com.allavio.android.app.goods.list.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.goods.R;

import java.util.List;

public class GoodsListPropertyLabelView extends LinearLayout {

    /**
     * Kept for the adapter's onCreateViewHolder, which inflates item views with it.
     */
    private Context context;

    private RecyclerView rvGoodsListLabel;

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
        rvGoodsListLabel = findViewById(R.id.rv_goods_list_property_label_list);
        rvGoodsListLabel.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setPropertyLabelInfo(List<String> propertyLabelListInfo) {

        if (propertyLabelListInfo == null || propertyLabelListInfo.isEmpty()) {
            // INVISIBLE keeps the row's space in the layout, and the previous adapter stays
            // attached but is not shown.
            rvGoodsListLabel.setVisibility(INVISIBLE);
            return;
        }

        rvGoodsListLabel.setVisibility(VISIBLE);

        // A new adapter is built on each call; it holds a reference to the passed list rather than
        // a copy, so getItemCount and binding read that list as it is at the time.
        rvGoodsListLabel.setAdapter(new RecyclerView.Adapter<LabelViewHolder>() {
            @Override
            public int getItemCount() {
                return propertyLabelListInfo.size();
            }

            @Override
            public void onBindViewHolder(@NonNull LabelViewHolder holder, int position) {
                String s = propertyLabelListInfo.get(position);
                holder.tvLabel.setText(s);

                // The divider is hidden only on the last label; with three labels, dividers show
                // after positions 0 and 1. Both branches set it because holders are reused across
                // positions.
                if (position == propertyLabelListInfo.size() - 1) {
                    holder.viewLabelLine.setVisibility(GONE);
                } else {
                    holder.viewLabelLine.setVisibility(VISIBLE);
                }
            }

            @NonNull
            @Override
            public LabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_goods_list_property_label, parent, false);
                return new LabelViewHolder(itemView);
            }
        });

    }

    /**
     * Caches the label text and divider views of one item.
     */
    public class LabelViewHolder extends RecyclerView.ViewHolder {

        private TextView tvLabel;
        private View viewLabelLine;

        public LabelViewHolder(View itemView) {
            super(itemView);
            tvLabel = itemView.findViewById(R.id.tv_label_name);
            viewLabelLine = itemView.findViewById(R.id.view_label_line);
        }
    }
}
