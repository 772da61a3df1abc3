/*
 * Shows a centered, full-size dialog with an optional promotional picture and a button. When built
 * with an image entity, the picture is sized by its ratio and loaded with rounded corners. Tapping
 * the picture follows the entity's target. Each dismissal, whether from the button or elsewhere,
 * records a flag in AppPrefs under the key goodsDetailsSubscribeTip.
 */
package com.allavio.android.app.goods.widget.singleImg;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.goods.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.image.GlideImageLoader2;
import app.util.AppPrefs;
import app.util.ViewUtils2;

/**
 * Description :   窗口
 */
public class SubscribeTipDialog extends BasicDialog  {

    private ImageView goodsDetailsSubscribeTipPicture;
    private Button goodsDetailsSubscribeTipButton;
    private ImagesEntity alertImagesEntity;

    public SubscribeTipDialog(Context context) {
        super(context, com.widget.library.R.style.dialog_trans_style);
        setContentView(R.layout.goods_details_subscribe_tip_dialog);
        initViews();
    }

    /**
     * The entity must be stored before initViews runs, because initViews reads it; the
     * one-argument constructor leaves it null and skips the picture setup.
     */
    public SubscribeTipDialog(Context context, ImagesEntity alertImagesEntity) {
        super(context, com.widget.library.R.style.dialog_trans_style);
        setContentView(R.layout.goods_details_subscribe_tip_dialog);
        this.alertImagesEntity = alertImagesEntity;
        initViews();
    }

    @Override
    public void dismiss() {
        // The preference is written after the dialog closes, on every dismissal path, not only the
        // button.
        super.dismiss();
        //添加是否关闭本次弹窗
        AppPrefs.getInstance().putStringDate("goodsDetailsSubscribeTip", "true");
    }

    public void initViews(){
        setFull();
        setWindowAnimations(R.style.slide_bottom_to_up_animation);
        setGravity(Gravity.CENTER_VERTICAL);
        goodsDetailsSubscribeTipPicture = findViewById(R.id.goods_details_subscribe_tip_picture);
        goodsDetailsSubscribeTipButton = findViewById(R.id.goods_details_subscribe_tip_button);
        // Both the view and the entity are needed; otherwise the picture is left without size,
        // image or click handling.
        if(goodsDetailsSubscribeTipPicture != null && alertImagesEntity != null) {
            ViewUtils2.setSizeByRatio(goodsDetailsSubscribeTipPicture, alertImagesEntity.getImg_size(), false);
            // The last argument is 10dp converted to pixels for the current context.
            GlideImageLoader2.getInstance().displayWithTransform(goodsDetailsSubscribeTipPicture, alertImagesEntity.getImg_url(),ImageView.ScaleType.CENTER_CROP,  ViewUtils2.dp2px(context, 10.0F));
            goodsDetailsSubscribeTipPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The target is read at click time, so a null target makes the tap do nothing
                    // beyond tracking.
                    EntityAdvInfo target = alertImagesEntity.getTarget();
                    if(target != null) {
                        target.Go(context);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        goodsDetailsSubscribeTipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
