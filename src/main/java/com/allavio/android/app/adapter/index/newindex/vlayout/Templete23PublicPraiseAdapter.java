/*
 * Binds one customer review card per position from the EntityTemplete23 list. Each card shows an
 * avatar that opens the review's target, the join time and pet description over semi-transparent
 * backgrounds, and the username. The comment text opens a dialog with the full comment when
 * tapped. View type 23002 keeps these cards apart from the header row built by
 * Templete23TitleAdapter, which uses 23001 for the same entity type.
 */
package com.allavio.android.app.adapter.index.newindex.vlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.R;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.dialog.AlertTextviewDialog;
import com.allavio.android.app.entity.index.reply.EntityServiceInfo;
import com.allavio.android.app.entity.templeteindex.EntityBannerVertical;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.templeteindex.EntityTemplete23;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import app.image.GlideImageLoader2;

/**
 * 新版客户好评
 */
public class Templete23PublicPraiseAdapter extends SubAdapter {
    ArrayList<EntityBannerVertical> value;
    public Templete23PublicPraiseAdapter(Context mContext, LayoutHelper mLayoutHelper, int mCount, EntityBasicTemplete mTempleteEntity) {
        super(mContext, mLayoutHelper, mCount, mTempleteEntity);
    }

    public Templete23PublicPraiseAdapter(Context mContext, LayoutHelper mLayoutHelper, int mCount) {
        super(mContext, mLayoutHelper, mCount);
    }

    public Templete23PublicPraiseAdapter(Context mContext, LayoutHelper mLayoutHelper, int mCount, @NonNull VirtualLayoutManager.LayoutParams mLayoutParams) {
        super(mContext, mLayoutHelper, mCount, mLayoutParams);
    }

    @Override
    public int getItemViewType(int position) {
        // This type differs from the title adapter's 23001, so holders built for one layout are
        // never handed to the other adapter's bind.
        return 23002;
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
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The review entries come from getList, not a value list; position must be within that
        // list.
        final EntityServiceInfo info = ((EntityTemplete23)mTempleteEntity).getList().get(position);
        ImageView imageView = holder.itemView.findViewById(R.id.img_head);
        // When main_image is null no load is started for this bind.
        if(info.getMain_image()!=null) {
            GlideImageLoader2.getInstance().display(imageView, info.getMain_image().getImage());
        }
        // The click listener is attached even when no image was loaded, so the avatar area still
        // opens the target.
        imageView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                new EntityAdvInfo(info.getTarget()).Go(mContext);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        TextView textView = holder.itemView.findViewById(R.id.tv_time);
        textView.setText(info.getJoin_time());
        // 127 of 255 gives the time label's background about 50% opacity.
        textView.getBackground().setAlpha(127);
        TextView name = holder.itemView.findViewById(R.id.tv_name);
        name.setText(info.getUsername());
        TextView desc = holder.itemView.findViewById(R.id.tv_desc);
        desc.setText(info.getPet_des());
        // 180 of 255 gives the description background about 71% opacity.
        desc.getBackground().setAlpha(180);
        TextView comment = holder.itemView.findViewById(R.id.tv_comment);
        comment.setText(info.getComment_content());
        comment.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The dialog shows the comment text captured at bind time, not the possibly
                // shortened text in the view.
                new AlertTextviewDialog(mContext,info.getComment_content()).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });



    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Compares against 23002; any other type falls back to the base class.
        if(viewType == getItemViewType(0)){
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.lay_index_templete_23_pingjiafuwu,parent,false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * The empty body means the base class's recycle handling is not run.
     */
    @Override
    public void onViewRecycled(MainViewHolder holder) {
    }
}
