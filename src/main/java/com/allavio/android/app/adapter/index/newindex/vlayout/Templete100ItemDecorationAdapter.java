/*
 * Shows a single advertising image as one vlayout section: the holder inflates a layout holding
 * one ImageView, and binding passes the EntityTemplete100 value and that view to AdvImageBinder
 * along with the context.
 */
package com.allavio.android.app.adapter.index.newindex.vlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.R;
import com.allavio.android.app.api.BaseApplication;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.templeteindex.EntityTemplete100;

import app.analytics.AdvImageBinder;

/**
 * 普通单图广告
 */
public class Templete100ItemDecorationAdapter extends SubAdapter {
    /**
     * The constructors only forward to SubAdapter; only the third form passes a template, which
     * binding reads back as the inherited mTempleteEntity.
     */
    public Templete100ItemDecorationAdapter(Context context, LayoutHelper layoutHelper, int viewTypeItem) {
        super(context, layoutHelper, viewTypeItem);
    }

    public Templete100ItemDecorationAdapter(Context context, LayoutHelper layoutHelper, int viewTypeItem,
                                            @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, viewTypeItem, layoutParams);
    }

    public Templete100ItemDecorationAdapter(Context context, LayoutHelper layoutHelper, int viewTypeItem,
                                            EntityBasicTemplete entityBasicTemplete) {
        super(context, layoutHelper, viewTypeItem, entityBasicTemplete);
    }

    /**
     * Every position reports 100, matching the check in onCreateViewHolder that inflates the ad
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 100;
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
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The cast requires the inherited template to be an EntityTemplete100; its value goes to
        // the binder together with the context and the image view.
        EntityTemplete100 templete = (EntityTemplete100) mTempleteEntity;
        ImageView imageView = holder.itemView.findViewById(R.id.iv_pic);
        AdvImageBinder.bindAdvImage(mContext, templete.getValue(), imageView);
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    /**
     * No extra cleanup on recycling; each bind passes the image view to the binder again.
     */
    @Override
    public void onViewRecycled(@NonNull MainViewHolder holder) {

    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == getItemViewType(0)) {
            // Falls back to the application context when none was supplied, since
            // LayoutInflater.from needs a non-null context to get the inflater service.
            if (mContext == null) {
                mContext = BaseApplication.getMyContext();
            }
            return new MainViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.vlayout_templete_100_item_decoration, parent, false));
        } else
            return super.onCreateViewHolder(parent, viewType);
    }
}
