/*
 * Shows a full-screen promotional dialog built from a JSON payload, with a large image, up to two
 * image buttons, an optional close button and an optional progress bar. The constructor stores the
 * payload, and initViews binds the views and registers the dialog on the event bus. show reads the
 * payload and wires the click handlers, but calls the real show only once the large image has
 * loaded. Clicks open a target, post a click parameter to "/user/pop/Manage.html" and log
 * analytics. The "activeboom" flag in BasicApplication.dialogMq is set while the dialog is visible
 * and cleared on dismiss or after a click report.
 */
package com.allavio.android.app.base.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.R;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityNotifyInfo;
import com.allavio.android.app.base.http.HttpRequest;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.imageloader.EpetBitmapCallback;
import com.allavio.devin.router.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.squareup.otto.Subscribe;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.OnDialogButtonListener;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.config.AppConfig;
import app.image.GlideImageLoader2;
import app.util.LogUtils2;
import app.util.SensorsTracker;
import app.util.ViewUtils2;

/**
 * 通用对话框
 */
@Route(
        path = "img_button_dialog",interceptors = "CurrencyDialogDialogInterceptor"
)
public class CurrencyDialog extends BaseDialog implements View.OnClickListener {
    /**
     * 对话框的事件监听
     */
    private OnDialogButtonListener clickListener = null;
    /**
     * Views bound in initViews; button1 and button2 carry tags that serve as analytics labels when
     * they are clicked.
     */
    ImageView icoImageView;
    ImageView button1;
    ImageView button2;
    View closeImageView;
    View buttonLayout;
    View bgLayout;
    /**
     * Payload read by show; when it is null, show dismisses instead of displaying anything.
     */
    JSONObject content;
    ProgressBar progressBar;
    TextView progressText;

    public CurrencyDialog(Context context, JSONObject jsonObject) {
        super(context, com.widget.library.R.style.dialog_trans_style);
        content = jsonObject;
    }

    /**
     * Set from the payload's "pid" in show and sent with every click report; it stays empty until
     * show has run.
     */
    private String mPid = "";

    /**
     * Posts the pid and the given click parameter with request id 0, and every result callback is
     * empty, so the outcome is ignored. The "activeboom" flag is then cleared, so the app no
     * longer counts this dialog as active even before it closes.
     */
    private void reportOnclick(String param){
        HashMap<String,String> map=new HashMap<>();
        map.put("pid",mPid);
        map.put("click_param",param);
        HttpRequest request=new HttpRequest(0, "/user/pop/Manage.html", map, new OnPostResultListener() {
            @Override
            public void resultOtherMode(JSONObject jsonObject, int flag_id, Object... param) {

            }

            @Override
            public void resultFirst(int flag_id, Object... param) {

            }

            @Override
            public void ResultFinal(int flag_id, Object... param) {

            }

            @Override
            public void onHttpLoading(int i, long current, long max, boolean isUploading, Object... obj) {

            }

            @Override
            public void ResultSucceed(JSONObject jsonObject, int flag_id, Object... param) {
            }

            @Override
            public void ResultFailed(int flag_id, String msg, Object... param) {

            }
        });
        request.httpPost2();
        if(BasicApplication.dialogMq.containsKey("activeboom")){
            BasicApplication.dialogMq.remove("activeboom");
        }
    }

    /**
     * Handles a click on the large image: it reports bigImg's click_param, opens the target, and
     * logs analytics labelled "图片" only when a sensor block exists.
     */
    private void clickParam(EntityAdvInfo entityAdvInfo,JSONObject sensor,JSONObject bigImg){
        reportOnclick(bigImg.optString("click_param"));
        entityAdvInfo.Go(context);
        if(sensor!=null) {
            SensorsTracker.getInstance().trackButtonClickSimple("图片","图片"
                    ,sensor.optString("event_source"),sensor.optString("event_source_pam"),
                    entityAdvInfo.getMode(),entityAdvInfo.getParam());
        }
    }

    /**
     * Clears the active flag and unregisters from the bus before closing, so progress events no
     * longer reach this dialog once it is dismissed.
     */
    @Override
    public void dismiss() {
        BasicApplication.dialogMq.remove("activeboom");
        BusProvider.getInstance().unregister(this);
        super.dismiss();
    }

    /**
     * Bus subscriber for progress events. The bar shows at least 10, so a current value of 3 draws
     * 10 while the text reads "3%". The text updates only for values above 0, and any value of 100
     * or more closes the dialog.
     */
    @Subscribe
    public void notifyProgressBar(EntityNotifyInfo notifyInfo){
        if(progressBar!=null){
            progressBar.setSecondaryProgress(0);
            // The animated setProgress overload exists only from API 24 (N), so older devices use
            // the plain call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                progressBar.setProgress(Math.max(notifyInfo.current(), 10), true);
            }else{
                progressBar.setProgress(Math.max(notifyInfo.current(), 10));
            }
        }
        if(progressText!=null && notifyInfo.current() > 0){
            progressText.setText(notifyInfo.current()+"%");
        }
        if (notifyInfo.current() > 99){
            dismiss();
        }
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        // Starts non-cancelable; show later loosens or keeps this based on "show_close".
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        // The window and the large image first match the full screen, and show then resizes the
        // image by the ratio in "img_size".
        this.setWidth(AppConfig.getScreenWidth());
        this.setHeight(AppConfig.getScreenHeight());
        this.setContentView(R.layout.dialog_currency_layout);
        bgLayout = findViewById(R.id.bgLayout);
        buttonLayout = findViewById(R.id.buttonLayout);
        icoImageView = (ImageView) findViewById(R.id.icoImageView);
        ViewGroup.LayoutParams layoutParams = icoImageView.getLayoutParams();
        layoutParams.width = AppConfig.getScreenWidth();
        layoutParams.height = AppConfig.getScreenHeight();
        icoImageView.setLayoutParams(layoutParams);
        button1 = (ImageView) findViewById(R.id.button1);
        button1.setTag("按钮1");
        button2 = (ImageView) findViewById(R.id.button2);
        button2.setTag("按钮2");
        closeImageView = findViewById(R.id.closeImageView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressText = (TextView) findViewById(R.id.progressText);
        // Spacer views are sized in design units through ViewUtils2.
        ViewUtils2.setWidthByDesign(findViewById(R.id.view1), 15);
        ViewUtils2.setHeightByDesign(findViewById(R.id.view1), 150);
        ViewUtils2.setHeightByDesign(findViewById(R.id.view3), 25);
        setDefaultScreen();
        // This registration is paired with the unregister call in dismiss.
        BusProvider.getInstance().register(this);
    }

    /**
     * Passes the clicked view to the listener when one is set, and dismisses the dialog in both
     * branches before the analytics hook runs.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (this.clickListener != null) {
            this.clickListener.clickDialogButton(this, v);
            this.dismiss();
        } else {
            this.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Loads the button image and sizes both the button and buttonLayout from "img_size". Its click
     * opens "target", reports "click_param" and logs analytics with the view's tag as label.
     * Unlike the large image, a button click does not dismiss the dialog.
     */
    public void setButtonData(ImageView imageView, final JSONObject jsonObject,JSONObject param) {
        GlideImageLoader2.getInstance().display(imageView, jsonObject.optString("image"));
        ViewUtils2.setSizeByRatioOffset(imageView, jsonObject.optString("img_size"), true, 0);
        ViewUtils2.setSizeByRatioOffset(buttonLayout, jsonObject.optString("img_size"), false, 0);
        final String clickParam=jsonObject.optString("click_param");
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EntityAdvInfo entityAdvInfo = new EntityAdvInfo(jsonObject.optString("target"));
                entityAdvInfo.Go(context);
                reportOnclick(clickParam);
                if(param!=null) {
                    SensorsTracker.getInstance().trackButtonClickSimple(imageView.getTag().toString(), imageView.getTag().toString()
                            , param.optString("event_source"), param.optString("event_source_pam"),
                            entityAdvInfo.getMode(), entityAdvInfo.getParam());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 设置对话框事件监听器
     */
    public void setOnButtonClickListener(OnDialogButtonListener clickListener) {
        if (clickListener != null) {
            this.clickListener = clickListener;
        }
    }

    @Override
    public void show() {
        // A missing payload closes the dialog without it ever appearing.
        if (content == null) {
            dismiss();
            return;
        }
        LogUtils2.logInfo(content.toString());
        // pid must be set here, before any click handler can call reportOnclick.
        mPid = content.optString("pid");
        JSONObject bigImg = content.optJSONObject("big_img");
        JSONObject sensor = content.optJSONObject("sensor");
        if (bigImg != null) {
            final EntityAdvInfo entityAdvInfo = new EntityAdvInfo(bigImg.optString("target"));
            ViewUtils2.setSizeByRatio(icoImageView, bigImg.optString("img_size"), true);
            // The real show is deferred until the image is ready. A load failure dismisses the
            // dialog, so it is never shown.
            GlideImageLoader2.getInstance().displayWithCallback(icoImageView,bigImg.optString("image"), new EpetBitmapCallback() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    icoImageView.setImageDrawable(resource);
                    CurrencyDialog.super.show();
                    // The flag is set only after the dialog is actually visible.
                    BasicApplication.dialogMq.put("activeboom",true);
                    return super.onResourceReady(resource, model, target, dataSource, isFirstResource);
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    LogUtils2.logInfo("--------onLoadFailed---");
                    dismiss();
                    return super.onLoadFailed(e, model, target, isFirstResource);
                }
            });
            ViewUtils2.setSizeByRatioOffset(bgLayout, bigImg.optString("img_size"), false, 0);
            // In "open_store" mode a tap on the large image only reaches the analytics hook.
            // Otherwise it reports, navigates and dismisses.
            icoImageView.setOnClickListener(v -> {
                if (!"open_store".equals(entityAdvInfo.getMode())) {
                    clickParam(entityAdvInfo,sensor,bigImg);
                    CurrencyDialog.this.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // The progress bar and its text appear only in "open_store" mode.
            progressBar.setVisibility("open_store".equals(entityAdvInfo.getMode()) ? View.VISIBLE : View.GONE);
            progressText.setVisibility("open_store".equals(entityAdvInfo.getMode()) ? View.VISIBLE : View.GONE);
            // The text becomes clickable only in "open_store" mode when secondary progress is
            // already above 0 at this point. Otherwise any earlier listener is cleared.
            if ("open_store".equals(entityAdvInfo.getMode()) && progressBar.getSecondaryProgress() > 0) {
                progressText.setOnClickListener(v -> {
                    if (progressBar != null && progressBar.getSecondaryProgress() != 0)
                        clickParam(entityAdvInfo,sensor,bigImg);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                progressText.setOnClickListener(null);
            }
        }
        // With two or more entries the first two fill the buttons and the rest are ignored. With
        // one, button2 and spacer view1 are hidden, and an empty array hides both buttons. A
        // missing key hides the whole button row.
        if(content.has("buttons")) {
            JSONArray data = content.optJSONArray("buttons");
            if (data.length() > 1) {
                setButtonData(this.button1, data.optJSONObject(0),content.optJSONObject("sensor"));
                setButtonData(this.button2, data.optJSONObject(1),content.optJSONObject("sensor"));
            } else if (data.length() == 1) {
                setButtonData(this.button1, data.optJSONObject(0),content.optJSONObject("sensor"));
                findViewById(R.id.view1).setVisibility(View.GONE);
                this.button2.setVisibility(View.GONE);
            } else {
                findViewById(R.id.view1).setVisibility(View.GONE);
                this.button1.setVisibility(View.GONE);
                this.button2.setVisibility(View.GONE);
            }
        }else{
            buttonLayout.setVisibility(View.GONE);
        }
        // Only the exact string "true" makes the dialog cancelable and shows the close view; any
        // other value does the opposite. Without the key the dialog is cancelable and the close
        // view keeps its layout visibility.
        if(content.has("show_close")){
            if("true".equals(content.optString("show_close"))){
                this.setCancelable(true);
                closeImageView.setVisibility(View.VISIBLE);
            }else{
                this.setCancelable(false);
                closeImageView.setVisibility(View.GONE);
            }
        }else{
            this.setCancelable(true);
        }
        // Closing reports "click_close_param" and then dismisses.
        closeImageView.setOnClickListener(v -> {
            reportOnclick(content.optString("click_close_param"));
            this.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Logs an alert impression with the sensor block, which may be null, on every call to
        // show.
        SensorsTracker.getInstance().trackAlert(sensor);
    }

    /**
     * 用于设置按钮的点击事件
     *
     * @param context    上下文
     * @param jsonObject 对话相框关联的按钮信息
     * @param listener   点击事件监听
     */
    public CurrencyDialog(Context context, JSONObject jsonObject, OnDialogButtonListener listener) {
        // Delegates to the two-argument constructor, then stores the listener that onClick uses.
        this(context, jsonObject);
        setOnButtonClickListener(listener);
    }
}
