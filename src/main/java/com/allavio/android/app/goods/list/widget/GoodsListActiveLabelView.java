/*
 * Shows a vertical list of activity labels for a goods item, each row being an icon plus a text
 * label. The view inflates its own layout and sets up the RecyclerView once at construction. Each
 * call to setActiveLabelInfo then either hides the list or installs a fresh adapter over the given
 * entities. Tapping a row opens that entity's target, if it has one.
 */
package com.allavio.android.app.goods.list.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.list.entity.template.goodsListTemplate1002.GoodsActivityEntity;

import java.util.List;

import app.image.GlideImageLoader2;

import app.util.ViewUtils2;

/**
 * 商品列表的活动标签
 */
public class GoodsListActiveLabelView extends LinearLayout {
    /**
     * Kept so onCreateViewHolder can inflate rows with the same context the view was built with.
     */
    private Context context;
    private RecyclerView rvGoodsListLabel;
    public GoodsListActiveLabelView(Context context) {
        super(context);
        initView(context);
    }

    public GoodsListActiveLabelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoodsListActiveLabelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor ends here, so the inflated children and the vertical LinearLayoutManager
     * exist before any setActiveLabelInfo call.
     */
    private void initView(Context context){
        this.context=context;
        // Attaching to this (true) makes the inflated layout a child of this LinearLayout, which
        // is why findViewById on the next line can reach the RecyclerView.
        LayoutInflater.from(context).inflate(R.layout.view_goods_list_active_label,this,true);
        rvGoodsListLabel=findViewById(R.id.rv_goods_list_active_label_list);
        rvGoodsListLabel.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
    }


    /**
     * A null or empty list only hides the RecyclerView and leaves the previous adapter attached. A
     * non-empty list makes it visible and replaces the adapter with a new one that reads the
     * passed list directly. The list is used in place rather than copied, so later changes to it
     * show up on the next bind.
     */
    public void setActiveLabelInfo(List<GoodsActivityEntity> activeLabelInfo){
        if (activeLabelInfo != null && activeLabelInfo.size()>0){
            rvGoodsListLabel.setVisibility(View.VISIBLE);
            RecyclerView.Adapter adapter=new RecyclerView.Adapter<ItemViewHolder>() {
                @Override
                public int getItemCount() {
                    return activeLabelInfo.size();
                }

                @Override
                public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
                    GoodsActivityEntity labelInfo = activeLabelInfo.get(position);
                    // The tag's image URL and size are read without a null check, so every entity
                    // here is expected to carry a tag.
                    GlideImageLoader2.getInstance().display(holder.icon, labelInfo.getTag().getImg_url());
                    // Sizes the icon from the tag's image size, passing true to the ratio-scaling
                    // helper.
                    ViewUtils2.setSizeByRatioScaled(holder.icon,labelInfo.getTag().getImg_size(),true);
                    holder.label.setText(labelInfo.getLabel());
                    // A new listener is set on each bind, so a recycled row always opens the
                    // entity at its current position.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Entities without a target still show but do nothing when tapped.
                            if (labelInfo.getTarget()!=null){
                                labelInfo.getTarget().Go(holder.itemView.getContext());
                            }
                        }
                    });
                }

                @NonNull
                @Override
                public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    // Rows are inflated against the parent with attachToRoot false, which
                    // RecyclerView requires because it attaches the row itself.
                    View inflate = LayoutInflater.from(context).inflate(R.layout.item_goods_list_activity_label, parent, false);
                    return new ItemViewHolder(inflate);
                }
            };
            rvGoodsListLabel.setAdapter(adapter);
        }else{
            rvGoodsListLabel.setVisibility(View.GONE);
        }
    }

    public class LabelViewHolder extends RecyclerView.ViewHolder{
        private TextView tvActiveLabel;
        private TextView tvEditorsRecommend;
        public LabelViewHolder(@NonNull View itemView) {
            super(itemView);
            tvActiveLabel=itemView.findViewById(R.id.tv_active_label_name);
            tvEditorsRecommend=itemView.findViewById(R.id.tv_active_label_editors_recommend);
        }
    }

    /**
     * Holds the icon and label views of one row, looked up once per created row so binds do not
     * search the view tree again.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView label;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            icon=itemView.findViewById(R.id.tv_active_icon);
            label=itemView.findViewById(R.id.tv_active_label);
        }
    }



}
