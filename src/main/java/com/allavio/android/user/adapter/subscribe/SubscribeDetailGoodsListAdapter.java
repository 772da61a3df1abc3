/*
 * RecyclerView adapter that shows each goods entry as an image with an optional quantity tag.
 * Every item view gets the one click listener from setOnClickListener, so the listener is not told
 * which item was tapped unless it checks the view it receives.
 */
package com.allavio.android.user.adapter.subscribe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.user.R;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailGoodsInfo;

import java.util.List;

import app.image.GlideImageLoader2;

/**
 * 订阅详情商品清单：横向商品图片及件数，点击任一商品交给外部监听（展开清单）
 */
public class SubscribeDetailGoodsListAdapter extends RecyclerView.Adapter<SubscribeDetailGoodsListAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final List<SubscribeDetailGoodsInfo> datas;
    /**
     * Read at bind time, so it reaches only items bound after it is set; null clears clicks on
     * items bound afterwards.
     */
    private View.OnClickListener onClickListener;

    public SubscribeDetailGoodsListAdapter(Context context, List<SubscribeDetailGoodsInfo> datas) {
        this.inflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.user_subscribe_detail_template_2_goods_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SubscribeDetailGoodsInfo info = datas.get(position);
        GlideImageLoader2.getInstance().display(holder.imageView, info.getImage());
        // Only counts above 0 show the tag; e.g. buy_num 2 shows "2件", while 0 or less hides it.
        if (info.getBuy_num() > 0) {
            holder.tagView.setVisibility(View.VISIBLE);
            holder.tagView.setText(String.format("%s件", String.valueOf(info.getBuy_num())));
        } else {
            // Hidden explicitly because a recycled holder may still show the previous item's tag.
            holder.tagView.setVisibility(View.GONE);
        }
        // Set again on each bind so a listener changed later reaches items as they are rebound.
        holder.itemView.setOnClickListener(onClickListener);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView tagView;

        ViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.user_subscribe_detail_template_2_goods_image);
            tagView = view.findViewById(R.id.user_subscribe_detail_template_2_goods_tag);
        }
    }
}
