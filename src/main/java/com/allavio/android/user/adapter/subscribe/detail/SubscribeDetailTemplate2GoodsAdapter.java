/*
 * Shows one image per SubscribeDetailGoodsInfo, loaded through GlideImageLoader2, with a quantity
 * tag shown only when the buy count is positive. A single click listener stored by
 * setOnClickListener is attached to every image at bind time. A listener set later therefore
 * reaches only rows bound after that.
 */
package com.allavio.android.user.adapter.subscribe.detail;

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

public class SubscribeDetailTemplate2GoodsAdapter extends RecyclerView.Adapter<SubscribeDetailTemplate2GoodsAdapter.ViewHolder> {

    private List<SubscribeDetailGoodsInfo> datas;

    private final int viewId = R.layout.user_subscribe_detail_template_2_goods_layout;

    private View.OnClickListener onClickListener;

    public SubscribeDetailTemplate2GoodsAdapter(List<SubscribeDetailGoodsInfo> datas) {
        this.datas = datas;
    }

    @Override
    public int getItemCount() {
        return datas==null?0:datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
    /**
     * Only stores the listener; rows already on screen keep whatever was attached when they were
     * bound.
     */
    public void  setOnClickListener(View.OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SubscribeDetailGoodsInfo info = datas.get(position);

        GlideImageLoader2.getInstance().display(holder.imageView, info.getImage());
        // Every row gets the same listener; a null listener clears any handler left on the
        // recycled image.
        holder.imageView.setOnClickListener(onClickListener);
        // For example a buy count of 3 shows "3件", while 0 or less hides the tag.
        if (info.getBuy_num() > 0){
            holder.tagView.setVisibility(View.VISIBLE);
            holder.tagView.setText(String.format("%s件",String.valueOf(info.getBuy_num())));
        }else{
            // GONE is needed because a recycled holder may still show the tag of a row with a
            // positive count, and GONE also frees the tag's space.
            holder.tagView.setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(viewId, parent, false);

        return new ViewHolder(item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView imageView;
        private TextView tagView;

        public ViewHolder(@NonNull View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.user_subscribe_detail_template_2_goods_image);
            tagView=(TextView) view.findViewById(R.id.user_subscribe_detail_template_2_goods_tag);
        }
    }
}
