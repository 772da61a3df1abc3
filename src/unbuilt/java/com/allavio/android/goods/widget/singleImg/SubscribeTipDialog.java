/*
 * Shows a centered tip dialog with an image and a button. When an ImagesEntity is supplied, the
 * image is sized and loaded from it and opens the entity's target on click. The button closes the
 * dialog. Every dismiss writes a "true" string under goodsDetailsSubscribeTip in AppConfigManager
 * after the dialog closes.
 */
package com.allavio.android.goods.widget.singleImg;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.base.utils.AppConfigManager;
import com.allavio.android.app.base.utils.ImageSizeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.R;

/**
 * 商品预约订阅提示弹窗
 */
public class SubscribeTipDialog extends BasicDialog{

    private ImageView goodsDetailsSubscribeTipPicture;
    private Button goodsDetailsSubscribeTipButton;
    private ImagesEntity alertImagesEntity;

    public SubscribeTipDialog(Context context) {
        super(context,R.style.dialog_trans_style);
        setContentView(com.allavio.android.goods.R.layout.goods_details_subscribe_tip_dialog);

        // This constructor leaves alertImagesEntity null, so initViews skips loading the picture
        // and attaching its click handler.
        initViews();
    }

    public SubscribeTipDialog(Context context, ImagesEntity alertImagesEntity) {
        super(context,R.style.dialog_trans_style);
        setContentView(com.allavio.android.goods.R.layout.goods_details_subscribe_tip_dialog);

        // Assigned before initViews, which reads it to decide whether to load the picture.
        this.alertImagesEntity = alertImagesEntity;
        initViews();
    }

    public void initViews(){
        setFull();
        setWindowAnimations(com.allavio.android.goods.R.style.slide_bottom_to_up_animation);
        setGravity(Gravity.CENTER_VERTICAL);

        // The views are looked up after setContentView in the constructor, which is what makes
        // them findable here.
        goodsDetailsSubscribeTipPicture = (ImageView) findViewById(com.allavio.android.goods.R.id.goods_details_subscribe_tip_picture);
        goodsDetailsSubscribeTipButton = (Button) findViewById(com.allavio.android.goods.R.id.goods_details_subscribe_tip_button);

        // 检查图片实体类
        if(goodsDetailsSubscribeTipPicture != null && alertImagesEntity != null){
            ImageSizeUtils.setImageSize(goodsDetailsSubscribeTipPicture, alertImagesEntity.getImg_size(), false);
            ImageLoader.getInstance().display(goodsDetailsSubscribeTipPicture, alertImagesEntity.getImg_url(), ImageView.ScaleType.CENTER_CROP,
                    ImageSizeUtils.dip2px(context,10.0F));

            // 图片事件
            goodsDetailsSubscribeTipPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // A missing target means the click does nothing beyond the tracking call.
                    EntityAdvInfo entityAdvInfo = alertImagesEntity.getTarget();
                    if (entityAdvInfo != null) {
                        entityAdvInfo.Go(context);
                    }
                    // Reports the click to the Sensors Data analytics SDK after the navigation has
                    // started.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        // 按钮事件
        goodsDetailsSubscribeTipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Goes through the overridden dismiss, so closing with the button also stores the
                // flag.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    public void dismiss() {
        // The flag is written after the dialog closes. Dialog.cancel also ends in dismiss, so a
        // cancel stores it too.
        super.dismiss();
        //存储字符串数据名称和值
        AppConfigManager.getInstance().putStringDate("goodsDetailsSubscribeTip", "true");
    }
}
