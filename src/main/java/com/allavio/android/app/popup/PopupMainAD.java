/*
 * Shows a full-screen image advert with a round skip button in the top-right corner that counts
 * down from 3 and reports the outcome to an OnWelcomeListener. showFromJson parses the advert JSON
 * and passes its image source to showAdvert, which builds the views, starts the countdown and
 * loads the image through Glide. The countdown, the skip button and the image click share the
 * countdownEnabled flag, and any click clears it. Results are index 0 when there is no usable
 * advert and 1 when the countdown ends or skip is tapped.
 */
package com.allavio.android.app.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.imageloader.EpetBitmapCallback;
import com.allavio.android.app.listenner.OnWelcomeListener;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.image.GlideImageLoader2;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils;
import app.util.LogUtils2;

/**
 * 显示大图广告的层
 *
 */
public class PopupMainAD extends BaseLinearLayout implements View.OnClickListener {

    /**
     * Receives result indexes and image clicks; showFromJson sets it before any result can be
     * reported.
     */
    private OnWelcomeListener welcomeListener;
    private final EntityAdvInfo advInfo = new EntityAdvInfo();
    /**
     * Raw text of the JSON "param" value, handed unchanged to ClickAdvImage when the image is
     * tapped; stays empty if the key is absent.
     */
    private String advParam = "";
    /**
     * Set true when the advert is shown and false on any click; it gates both further countdown
     * ticks and the end-of-countdown result.
     */
    private boolean countdownEnabled = true;

    public PopupMainAD(Context context) {
        super(context);
        initViews(context);
    }

    public PopupMainAD(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PopupMainAD(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * 使用 Handler 每秒递减倒计时
     */
    private void scheduleCountdown(final int remainingSeconds, final TextView mainAdvTxt) {
        // One-element array so the lambda can decrement the count, since a lambda may only capture
        // effectively final locals.
        final int[] sec = {remainingSeconds};
        if (sec[0] > 0 && countdownEnabled) {
            // Handler() binds to the calling thread's Looper, so this must run on a Looper thread
            // such as the UI thread. Tracing from 3, the ticks show 2, 1 and 0 one second apart,
            // and the call with 0 takes the else branch, so the result arrives about three seconds
            // after the start.
            new Handler().postDelayed(() -> {
                sec[0]--;
                mainAdvTxt.setText("跳过\n" + sec[0]);
                scheduleCountdown(sec[0], mainAdvTxt);
            }, 1000);
        } else {
            // Also reached after a click has disabled the countdown; onCountdownEnd then reports
            // nothing.
            onCountdownEnd();
        }
    }

    /**
     * 把所有的界面元素创建出来
     */
    protected void showAdvert(String endtime, String imgAdv, final OnWelcomeListener listener) {
        //单个图片
        FrameLayout frameLayout = new FrameLayout(this.context);
        ImageView mainAdvImage = new ImageView(this.context);
        mainAdvImage.setId(R.id.main_adv_imgid);
        mainAdvImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mainAdvImage.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mainAdvImage.setOnClickListener(this);
        mainAdvImage.setBackgroundColor(Color.WHITE);
        frameLayout.addView(mainAdvImage);

        //右上定时器
        int padding = StringUtils.dpToPx(getContext(), 25);
        int widthTxt = StringUtils.dpToPx(context, 45);
        FrameLayout.LayoutParams paramsTxt = new FrameLayout.LayoutParams(widthTxt, widthTxt);
        paramsTxt.setMargins(padding, padding, padding, padding);
        paramsTxt.gravity = Gravity.RIGHT;
        TextView mainAdvTxt = new TextView(this.context);
        mainAdvTxt.setId(R.id.main_adv_txtid);
        mainAdvTxt.setBackgroundResource(R.drawable.round_skip_bg);
        mainAdvTxt.setGravity(Gravity.CENTER);
        // The starting label matches the 3 passed to scheduleCountdown below.
        mainAdvTxt.setText("跳过\n3");
        mainAdvTxt.setTextSize(12);
        mainAdvTxt.setTextColor(Color.parseColor("#FFFFFF"));
        mainAdvTxt.setOnClickListener(this);
        frameLayout.addView(mainAdvTxt, paramsTxt);
        addView(frameLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // Re-armed here because an earlier click may have cleared it.
        countdownEnabled = true;
        setVisibility(View.VISIBLE);

        //设置广告图片
        scheduleCountdown(3, mainAdvTxt);
        // The listener gets onDisplaySuccess only once Glide has the image; the countdown runs
        // whether or not the image loads.
        GlideImageLoader2.getInstance().displayScaledWithCallback(mainAdvImage, imgAdv, ImageView.ScaleType.CENTER_CROP, new EpetBitmapCallback() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                listener.onDisplaySuccess();
                return super.onResourceReady(resource, model, target, dataSource, isFirstResource);
            }
        });

    }

    /**
     * 倒计时结束
     */
    public void onCountdownEnd() {
        if (countdownEnabled) {
            // Index 1 means the advert has finished, either by timeout or by the skip button.
            notifyResult(1);
        }
    }

    /**
     * 通知执行index的返回值
     */
    protected void notifyResult(int index) {
        if (welcomeListener != null) {
            welcomeListener.returnTypeIndex(index);
        }
    }

    /**
     * 解析并显示
     */
    public void showFromJson(final OnWelcomeListener listener, String advertJsonInfo) {
        setOnWelcomeListener(listener);
        LogUtils2.logInfo("启动页即将展示的广告数据:" + advertJsonInfo);
        // Empty or null data reports 0 at once and builds no views.
        if (TextUtils.isEmpty(advertJsonInfo)) {
            notifyResult(0);
            return;
        }
        JSONObject objAds = null;
        try {
            objAds = new JSONObject(advertJsonInfo);
        } catch (JSONException e) {
            // A parse failure leaves objAds null, which leads to the 0 result below.
            e.printStackTrace();
        }
        if (objAds != null) {
            advInfo.FormatByJSON(objAds.optJSONObject("param"));
            advParam = objAds.optString("param");
            showAdvert(objAds.optString("endtime"), objAds.optString("src"), listener);
        } else {
            notifyResult(0);
        }
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        // Starts with no children, so the views added by showAdvert are the only content.
        this.removeAllViews();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Cleared before dispatch so a pending countdown tick ends without reporting 1 a second
        // time.
        countdownEnabled = false;
        switch (v.getId()) {
            case R.id.main_adv_imgid:
                welcomeListener.ClickAdvImage(advParam);
                break;
            case R.id.main_adv_txtid:
                notifyResult(1);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * 设置接口对象
     */
    public void setOnWelcomeListener(OnWelcomeListener welcomeListener) {
        this.welcomeListener = welcomeListener;
    }


}
