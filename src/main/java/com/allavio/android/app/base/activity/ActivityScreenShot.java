/*
 * Shows a screenshot image whose path comes from the launching intent and lets the user share it
 * or start a chat from it. initViews fills the window, then loads the image after a 200 ms delay.
 * The first share-button click turns the displayed drawable into a bitmap and hands it to the
 * inherited shareToUtils. onClick then dispatches the share or chat and records an analytics
 * click, and shareToResult relabels the share type before tracking and delegating to the parent.
 */
package com.allavio.android.app.base.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allavio.android.app.base.R;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.share.ActivityShareTo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.image.GlideImageLoader2;

import app.util.SensorsTracker;
import app.util.ChatRouter;

/**
 * 截屏分享界面
 */
public class ActivityScreenShot extends ActivityShareTo implements View.OnClickListener {

    /**
     * Replaced in initViews by the "imagePath" intent extra, which is null when the extra is
     * absent.
     */
    private String imagePath="";
    private ImageView image;


    /**
     * Created with the constructing thread's looper and used only to delay the image load.
     */
    private Handler mHandler = new Handler();

    // Drawable转换成Bitmap
    public static Bitmap drawableToBitmap(Drawable drawable) {

        // A drawable with no intrinsic size reports -1, and createBitmap throws for a width or
        // height that is not positive.
        int width = drawable.getIntrinsicWidth(); // 取drawable的长宽
        int height = drawable.getIntrinsicHeight();
        // Translucent drawables keep alpha at 4 bytes per pixel, while opaque ones use 2. A
        // 1080x1920 opaque image takes 4,147,200 bytes instead of 8,294,400.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565; // 取drawable的颜色格式
        Bitmap bitmap = Bitmap.createBitmap(width, height, config); // 建立对应bitmap
        Canvas canvas = new Canvas(bitmap);// 建立对应bitmap的画布
        // Bounds must match the bitmap so that draw fills it, rather than painting into whatever
        // bounds the drawable already had.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);// 把drawable内容画到画布中
        return bitmap;
    }

    /**
     * 将图片生成bitmap,并传递给ShareToUtils
     */
    private void setShareImage() {
        // The drawable stays null until the delayed, asynchronous load finishes; a click before
        // then sets no bitmap.
        Drawable drawable = image.getDrawable();
        if (drawable != null) {
            shareToUtils.setPosterBitmap(drawableToBitmap(drawable));
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_screen_shot_layout);
        // Forces the window to fill the screen, whatever size the layout alone would give it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        image = findViewById(R.id.image);

        imagePath = getIntent().getStringExtra("imagePath");
        // The load runs 200 ms after initViews, so the image is not shown immediately.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                GlideImageLoader2.getInstance().display(image, imagePath);
            }
        }, 200);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.back) {
            this.finish();

        } else {
            // The bitmap is built only once, on the first non-back click, and later clicks reuse
            // it. The second check is needed because setShareImage may leave no bitmap.
            if (!shareToUtils.hasPosterBitmap()) {
                setShareImage();
            }
            if (shareToUtils.hasPosterBitmap()) {
                if (i == R.id.wx) {
                    // Passes fixed position 0 to the share helper and tracks it with the label
                    // 微信好友. Position 1 below is tracked as 微信朋友圈.
                    shareToUtils.onItemClick(this, 0, null);
                    SensorsTracker.getInstance().trackClick("截屏点选", "截屏点选",
                            MyActivityManager.getInstance().getCurrentActivityAcTitle(), shareToUtils.getShareToTargetUrl(), "微信好友", "");

                } else if (i == R.id.wxpyq) {
                    shareToUtils.onItemClick(this, 1, null);
                    SensorsTracker.getInstance().trackClick("截屏点选", "截屏点选",
                            MyActivityManager.getInstance().getCurrentActivityAcTitle(), shareToUtils.getShareToTargetUrl(), "微信朋友圈", "");

                } else if (i == R.id.kefu) {
                    // The chat button sits inside the bitmap check, so it only works once the
                    // image is loaded, even though it does not use the bitmap.
                    ChatRouter.openChat(this, "", "从截图发起咨询", "");
                    SensorsTracker.getInstance().trackClick("截屏点选", "截屏点选",
                            MyActivityManager.getInstance().getCurrentActivityAcTitle(), shareToUtils.getShareToTargetUrl(), "发送客服", "");

                }
            }

        }
        // Runs for every click, including back.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void shareToResult(boolean ifSucceed, String type, String ShareType, String errorMessage) {
        // The label is replaced before both tracking and the parent call, so both receive 微信好友 for
        // type "weixin".
        if ("weixin".equals(type)) {
            ShareType = "微信好友";
        }
        SensorsTracker.getInstance().trackShare(MyActivityManager.getInstance().getCurrentActivityAcTitle(), ShareType, ifSucceed ? "是" : "否", shareToUtils.getShareToTargetUrl());
        super.shareToResult(ifSucceed, type, ShareType, errorMessage);

    }

}
