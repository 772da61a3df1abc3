/*
 * Binds product-info rows from a list of ItemsEntity into a RecyclerView. Each row shows a name,
 * an optional arrow, a tag, either a nested horizontal coupon list or HTML intro text, a sub intro
 * and an arrow value. onBindViewHolder fills the ViewHolder's cached views from one entry and
 * installs a row click handler. That handler passes the tapped position and a value from the
 * arrow's tap target to the listener given to setOnRecyclerViewItemClickListener, then records an
 * analytics event. Taps on the nested coupon list are routed into that same row click, so one
 * handler serves both.
 */
package com.allavio.android.goods.adapter.template;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.utils.AnalyticsManager;
import com.allavio.android.goods.R;
import com.allavio.android.goods.entity.template.template1002.ItemsEntity;
import com.allavio.android.goods.listener.OnRecyclerViewItemChildClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * @description 模板商品信息描述
 */

public class ItemTemplate1002Adapter extends RecyclerView.Adapter<ItemTemplate1002Adapter.ViewHolder> {

    /**
     * Rows of the product info template; the list must be non-null because getItemCount calls
     * size().
     */
    private List<ItemsEntity> datas;
    /**
     * Used only to build the nested coupon list's LinearLayoutManager, and held for the adapter's
     * lifetime.
     */
    private Context context;

    /**
     * Optional; while it is null, a row click still records analytics but notifies no listener.
     */
    private OnRecyclerViewItemChildClickListener onRecyclerViewItemClickListener;

    /**
     * The list is stored as given, so later changes to it appear only after a notify call on this
     * adapter.
     */
    public ItemTemplate1002Adapter(Context context, List<ItemsEntity> datas) {
        this.datas = datas;
        this.context=context;
    }


    @Override
    public ItemTemplate1002Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving attachment to RecyclerView.
        return new ItemTemplate1002Adapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_goods_1002, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemTemplate1002Adapter.ViewHolder holder, int position) {

        final ItemsEntity itemsEntity=datas.get(position);
        // Skips a null entry, but the recycled views keep their old content.
        if (itemsEntity==null){return;}
        // getArrow() must be non-null for every entry, because it is dereferenced here, in the
        // arrow text step below and again in the click handler.
        String show=itemsEntity.getArrow().getShow();
        // Any value other than "1" or "0" leaves the arrow's visibility as it was.
        if ("1".equals(show)){
            holder.image.setVisibility(View.VISIBLE);
        }
        else if("0".equals(show)){
            holder.image.setVisibility(View.INVISIBLE);
        }
        // getName() must also be non-null. An empty name uses INVISIBLE rather than GONE, so the
        // row keeps the name's space.
        if(!TextUtils.isEmpty(itemsEntity.getName().getText())){
            holder.tvName.setText(itemsEntity.getName().getText());
            // The color must parse when the name is present, or Color.parseColor throws.
            holder.tvName.setTextColor(Color.parseColor(itemsEntity.getName().getColor()));
            holder.tvName.setVisibility(View.VISIBLE);
        }else {
            holder.tvName.setVisibility(View.INVISIBLE);
        }
        // A null detail skips this whole block, so a recycled row keeps the tag, intro, coupon
        // list and sub intro from its previous binding.
        if (itemsEntity.getDetail()!=null){

            holder.detail_text.setVisibility(TextUtils.isEmpty(itemsEntity.getDetail().getTag())?View.GONE:View.VISIBLE);
            if (!TextUtils.isEmpty(itemsEntity.getDetail().getTag_color())) {
                // Assumes the background is a GradientDrawable. The stroke is 1px, and the
                // drawable may be shared by other views using the same resource.
                GradientDrawable gradientDrawable = (GradientDrawable) holder.detail_text.getBackground();
                gradientDrawable.setStroke(1, Color.parseColor(itemsEntity.getDetail().getTag_color()));
                holder.detail_text.setBackground(gradientDrawable);
                holder.detail_text.setTextColor(Color.parseColor(itemsEntity.getDetail().getTag_color()));
            }
            holder.detail_text.setText(itemsEntity.getDetail().getTag());
            // A non-empty intro_group wins over intro. When both are empty, neither the coupon
            // list nor the intro text changes visibility.
            if (itemsEntity.getDetail().getIntro_group()!=null && !itemsEntity.getDetail().getIntro_group().isEmpty()) {
                holder.goodsDetailsRvDiscount.setVisibility(View.VISIBLE);
                holder.tvDetailIntro.setVisibility(View.GONE);
                // A new layout manager, touch listener and coupon adapter are created on every
                // bind, replacing the ones from the view's previous binding.
                holder.goodsDetailsRvDiscount.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                // Taps on the nested coupon list are forwarded as a click on the row, and
                // returning false still lets the list scroll.
                holder.goodsDetailsRvDiscount.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP
                                && holder.goodsDetailsRvDiscount.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                            holder.itemView.performClick();
                        }
                        return false;
                    }
                });
                holder.goodsDetailsRvDiscount.setAdapter(new GoodsDetailsCouponAdapter(itemsEntity.getDetail().getIntro_group()));
            }else if (!TextUtils.isEmpty(itemsEntity.getDetail().getIntro())) {
                holder.goodsDetailsRvDiscount.setVisibility(View.GONE);
                holder.tvDetailIntro.setVisibility(View.VISIBLE);
                holder.tvDetailIntro.setText(Html.fromHtml(itemsEntity.getDetail().getIntro()));
            }

            String sub_intro = itemsEntity.getDetail().getSub_intro();
            // An empty or null sub intro hides the view.
            if (TextUtils.isEmpty(sub_intro)){
                holder.tvDetailSubIntro.setVisibility(View.GONE);
            }else {
                holder.tvDetailSubIntro.setVisibility(View.VISIBLE);
                holder.tvDetailSubIntro.setText(Html.fromHtml(sub_intro));
            }
        }

        // A null arrow text clears the value, so a recycled row never shows the previous row's
        // value.
        if (itemsEntity.getArrow().getText() != null) {
            holder.tvTextValue.setText(itemsEntity.getArrow().getText().getValue());
        } else {
            holder.tvTextValue.setText("");
        }
        // The listener is replaced on each bind, so the click always refers to the itemsEntity
        // bound most recently to this holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (onRecyclerViewItemClickListener != null) {
                    // Reads the position at click time so the row stays correct after inserts or
                    // moves.
                    onRecyclerViewItemClickListener.onRecyclerItemClick(v, holder.getLayoutPosition(),itemsEntity.getArrow().getOn_tap().getTarget().Tocompare());
                }
                // The event source is the title of the current activity, which must be non-null at
                // click time.
                itemsEntity.getSensorData().setEvent_source(""+MyActivityManager.getInstance().getCurrentActivity().getTitle());
                AnalyticsManager.getInstance().trackEvent(itemsEntity.getSensorData());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemChildClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    /**
     * Looks up each child view once per inflated row, so onBindViewHolder can bind without
     * repeated findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView tvName,tvDetailIntro,detail_text,tvTextValue,tvDetailSubIntro;
        RecyclerView goodsDetailsRvDiscount;

        public ViewHolder(View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.image);
            tvName=itemView.findViewById(R.id.txt_name);
            detail_text=itemView.findViewById(R.id.detail_text);
            tvDetailIntro=itemView.findViewById(R.id.txt_detail_intro);
            goodsDetailsRvDiscount=itemView.findViewById(R.id.goods_details_rv_discount);
            tvDetailSubIntro=itemView.findViewById(R.id.txt_detail_sub_intro);
            tvTextValue=itemView.findViewById(R.id.txt_text_value);
        }
    }
}
