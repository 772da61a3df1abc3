/*
 * Shows one goods entry as a square thumbnail plus a tip label filled by SendPackageBinder. The
 * image side starts as 85 dp and is converted to pixels once during initViews. Click listeners set
 * on this view are passed to the thumbnail instead. onClick, when invoked, opens the goods detail
 * screen for the stored entry and then reports the click to Sensors Data tracking.
 */
package com.allavio.android.app.view.goods.GoodsGroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.EntityGoodsInfo;
import com.allavio.android.app.manager.jump.GoActivity;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics.SendPackageBinder;

import app.image.GlideImageLoader2;

import app.util.StringUtils;

public class GoodsView extends BaseLinearLayout implements View.OnClickListener {
    /**
     * Holds 85 in dp until initViews overwrites it with the pixel value; a second initViews call
     * would convert the already converted value again.
     */
    private int imagewidth = 85;
    private ImageView imageView;
    private TextView txtTip;
    private EntityGoodsInfo goodsInfo;

    public GoodsView(Context context) {
        super(context);
        initViews(context);
    }

    public GoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoodsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }


    /* 初始化控件
     * @param context void
     */
    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.view_goods, this, true);
        imagewidth = StringUtils.dpToPx(context, imagewidth);
        imageView = this.findViewById(R.id.image);
        imageView.getLayoutParams().width = imagewidth;
        imageView.getLayoutParams().height = imagewidth;
        imageView.setPadding(1, 1, 1, 1);
        txtTip = this.findViewById(R.id.txt_tip);
        // The tip label starts hidden; setGoodsInfo hands it to SendPackageBinder afterwards.
        txtTip.setVisibility(GONE);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Before setGoodsInfo there is no entry, so navigation is skipped but the click is still
        // tracked; otherwise the detail screen opens with the goods id, 0 and an empty string.
        if (this.goodsInfo != null) {
            GoActivity.GoGoodsDetail(this.context, this.goodsInfo.getGid(), 0, "");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Expects a non-null entry, since getPhoto is called on it directly.
     */
    public void setGoodsInfo(EntityGoodsInfo entityGoodsInfo) {
        this.goodsInfo = entityGoodsInfo;
        GlideImageLoader2.getInstance().displayGoods(this.context, imageView, this.goodsInfo.getPhoto());
        SendPackageBinder.bindSendPackage(txtTip, entityGoodsInfo);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Redirects the listener to the thumbnail so only image taps fire it; while imageView is
        // still null the listener is dropped.
        if (imageView != null) {
            imageView.setOnClickListener(l);
        }
    }
}
