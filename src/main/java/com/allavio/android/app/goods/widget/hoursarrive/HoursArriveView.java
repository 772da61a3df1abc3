/*
 * A vertical compound view that shows a banner image above a list of local-delivery goods. Every
 * constructor runs init, which inflates the layout into this view, attaches an adapter bound to
 * mList and sends row taps to each item's target. setData loads the banner icon, replaces the
 * contents of mList in place and then refreshes the adapter.
 */
package com.allavio.android.app.goods.widget.hoursarrive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.adapter.hoursarrive.HoursArriveGoodsAdapter;
import com.allavio.android.app.goods.entity.hourarrive.EntityLocalDelivery;
import com.allavio.android.app.goods.entity.hourarrive.LocalDeliveryGoodsEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.ImageLoadUtils;

public class HoursArriveView extends LinearLayoutCompat {
    private ImageView mImageView;
    private RecyclerView mGoodsList;
    private HoursArriveGoodsAdapter mAdapter;
    /**
     * The adapter holds this list too, so it is never reassigned, only cleared and refilled.
     */
    private List<LocalDeliveryGoodsEntity> mList = new ArrayList<>();

    public HoursArriveView(Context context) {
        super(context);
        init(context);
    }

    public HoursArriveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HoursArriveView(Context context, @Nullable AttributeSet attrs, int def) {
        super(context, attrs, def);
        init(context);
    }

    private void init(Context context) {
        // Attaching the inflated layout to this view lets the findViewById calls below find its
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_hours_arrive_layout, this, true);
        setOrientation(LinearLayoutCompat.VERTICAL);
        mImageView = findViewById(R.id.hours_arrive_image);
        mGoodsList = findViewById(R.id.hours_arrive_goods_list);
        mGoodsList.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new HoursArriveGoodsAdapter(mList);
        mGoodsList.setAdapter(mAdapter);
        // The tap index i comes from the adapter, which reads the same mList.
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> mList.get(i).getTarget().Go(view.getContext()));
    }

    public void setData(EntityLocalDelivery mEntityLocalDelivery) {
        // The entity must be non-null; its icon is loaded before the list is replaced.
        ImageLoadUtils.loadAdBanner(getContext(), mImageView, mEntityLocalDelivery.getIcon(), true);
        mList.clear();
        mList.addAll(mEntityLocalDelivery.getList());
        mAdapter.notifyDataSetChanged();
    }
}
