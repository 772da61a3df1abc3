/*
 * Shows one order item as a square thumbnail with an optional tip label, and opens the item's
 * goods detail screen when the thumbnail is tapped. Each constructor creates an empty entity and
 * then builds the views. setInfo later fills that entity and refreshes the image and tip, but only
 * when the incoming item's comparison value differs from the current one.
 */
package com.allavio.android.app.view.activity.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.myepet.order.EntityOrderGoodsInfo;
import com.allavio.android.app.manager.jump.GoActivity;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.image.GlideImageLoader2;

import app.util.StringUtils;

public class ImageViewOrderGoods extends BaseLinearLayout implements
        View.OnClickListener
{
    private ImageView imageView;
    private TextView txtTip;
    /**
     * Starts as 80 dp; initViews converts it to pixels and uses the result for both width and
     * height, so the thumbnail is square.
     */
    private int imagewidth=80;
    private EntityOrderGoodsInfo info;

    /**
     * Sends outside listeners to the inner image instead of this layout, which replaces the
     * listener set in initViews, so the goods-detail navigation in onClick no longer runs; the
     * null check covers calls made before the image has been found.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        if(imageView!=null){
            imageView.setOnClickListener(l);
        }
    }

    public ImageViewOrderGoods(Context context){
        super(context);
        // Created before initViews so setInfo can call Tocompare on the held entity from the first
        // call on.
        info=new EntityOrderGoodsInfo(null);
        initViews(context);
    }

    public ImageViewOrderGoods(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        info=new EntityOrderGoodsInfo(null);
        initViews(context);
    }

    public ImageViewOrderGoods(Context context, AttributeSet attrs) {
        super(context, attrs);
        info=new EntityOrderGoodsInfo(null);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        imagewidth=StringUtils.dpToPx(context,imagewidth);
        inflater.inflate(R.layout.view_myepet_order_image_layout,this,true);
        imageView=findViewById(R.id.image);
        imageView.setOnClickListener(this);
        imageView.getLayoutParams().width=imagewidth;
        imageView.getLayoutParams().height=imagewidth;
        imageView.setPadding(1,1,1,1);
        txtTip = findViewById(R.id.txt_goods_tip);
        txtTip.setVisibility(GONE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if(info!=null){
            GoActivity.GoGoodsDetail(context,info.getGid(),0,"");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setInfo(EntityOrderGoodsInfo info){
        // Skips all work when both comparison values match, so binding the same item again does
        // not reload the image; the argument must not be null. The held entity is updated through
        // setInfo rather than replaced, so onClick reads the new gid.
        if(!this.info.Tocompare().equals(info.Tocompare())){
            this.info.setInfo(info);
            GlideImageLoader2.getInstance().displayGoods(context,imageView,this.info.getPhoto());
            if(this.info.isHasTip()){
                txtTip.setVisibility(VISIBLE);
                txtTip.setText(this.info.getTip());
            }else{
                txtTip.setVisibility(GONE);
            }
        }
    }
}
