/*
 * Shows the single cover image of a pet article as one vlayout sub-adapter. On bind it sizes the
 * image to the screen width minus 20 dp with a 2:1 ratio. It then loads the first cover of the
 * shared EntityDataList through GlideImageLoader2 with center crop. View type 2 ties
 * getItemViewType to the inflation branch in onCreateViewHolder, and row taps go to the listener
 * from setListener.
 */
package com.allavio.android.app.adapter.adorableclawunion.vlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.R;
import com.allavio.android.app.adapter.index.newindex.vlayout.SubAdapter;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.adorableclawunion.EntityDataList;
import com.allavio.android.app.listenner.OnRecyelerViewListener;
import com.allavio.android.app.view.image.round.RoundImage;

import app.config.AppConfig;

import app.image.GlideImageLoader2;

import app.util.ViewUtils2;

public class TempleteOneImageAdapter extends SubAdapter {

    private OnRecyelerViewListener listener;

    public TempleteOneImageAdapter(Context context, LayoutHelper helper, int viewType) {
        super(context, helper, viewType);
    }

    public TempleteOneImageAdapter(Context context, LayoutHelper layoutHelper, int viewType, BasicEntity entity) {
        super(context, layoutHelper, viewType, entity);
    }

    public TempleteOneImageAdapter(Context context, LayoutHelper layoutHelper, int viewType, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, viewType, layoutParams);
    }

    public TempleteOneImageAdapter(Context context, LayoutHelper layoutHelper, int viewType, BasicEntity entity, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, viewType, entity, layoutParams);
    }

    /**
     * Empty, so recycling adds no step; the next bind sets the size, image and listener again.
     */
    @Override
    public void onViewRecycled(MainViewHolder holder) {
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return super.onCreateLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        // Always 2, matching the check in onCreateViewHolder.
        return 2;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final EntityDataList entity = (EntityDataList) mTempleteEntity;
        RoundImage icon = (RoundImage) holder.itemView.findViewById(R.id.img_data_icon);

        // Example: on a 1080 px wide screen where dp2px turns 20 dp into 60 px, the width is 1020
        // and the height below is 1020 / 2 = 510; the integer division drops an odd pixel.
        int minWidth = AppConfig.getScreenWidth() - ViewUtils2.dp2px(mContext, 20.0F);
        // The cast needs the image's parent in the layout to be a LinearLayout, or it throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) icon.getLayoutParams();
        params.width = minWidth;
        params.height = minWidth / 2;
        icon.setLayoutParams(params);

        // Only the first cover is shown, so the cover list must be non-null with at least one
        // element, or the bind throws.
        GlideImageLoader2.getInstance().displayWithScaleType(icon, entity.getCover().get(0).getImage(), ImageView.ScaleType.CENTER_CROP);
        //item被点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked at tap time; with no listener set, the tap does nothing.
                if (listener != null) {
                    listener.onItemListener(position, entity);
                }
            }
        });
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_adorablepet_article_oneimage, parent, false));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Replaces the previous listener; null turns row taps off.
     */
    public void setListener(OnRecyelerViewListener listener) {
        this.listener = listener;
    }
}
