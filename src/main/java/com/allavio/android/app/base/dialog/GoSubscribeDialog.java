/*
 * Subscription reminder dialog that show(JSONObject) fills with a title, HTML content and two
 * buttons that each open a target. The views are bound by initViews in both constructors, so show
 * can follow construction directly. Tapping the underlined text sends a "do not remind" GET
 * request and closes the dialog. Every dismiss clears the shared "activeboom" flag in
 * BasicApplication.dialogMq.
 */
package com.allavio.android.app.base.dialog;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.R;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.http.HttpRequest;
import com.allavio.android.app.base.widget.badeview.DensityUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.MyTextView;

import app.config.AppConfig;
import app.util.LogUtils2;

import org.json.JSONObject;

public class GoSubscribeDialog extends BasicDialog implements View.OnClickListener {
    private TextView tvSubscribeDialogTitle;
    private TextView tvSubscribeDialogContent;
    private TextView tvSubscribeDialogPositive;
    private TextView tvSubscribeDialogNegative;

    public GoSubscribeDialog(Context context) {
        super(context);
        initViews(context);
    }

    public GoSubscribeDialog(Context context, int theme) {
        super(context, theme);
        initViews(context);
    }

    /**
     * A null button object leaves the button with its layout text and no listener. Otherwise the
     * title is set, and a click opens the target, read as a JSON object rather than a string, and
     * then dismisses.
     */
    private void setButtonData(final TextView button, final JSONObject jsonObject) {
        if (jsonObject != null) {
            button.setText(jsonObject.optString("title"));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    EntityAdvInfo entityAdvInfo = new EntityAdvInfo(jsonObject.optJSONObject("target"));
                    entityAdvInfo.Go(context);
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Clears the shared active flag before closing, whichever path leads here.
     */
    @Override
    public void dismiss() {
        BasicApplication.dialogMq.remove("activeboom");
        super.dismiss();
    }

    /**
     * Width is the screen width minus 36 dp, so a 1080 px screen at density 3 gives 1080 - 108 =
     * 972 px. The dialog is centred and slides in from the bottom.
     */
    @Override
    protected void initViews(Context context) {
        this.setContentView(R.layout.dialog_subscribe_dialog);
        this.setWidth(AppConfig.getScreenWidth() - DensityUtil.dpToPx(context, 36.0f));
        this.setWindowAnimations(R.style.slide_bottom_to_up_animation);
        this.setGravity(Gravity.CENTER);
        this.tvSubscribeDialogTitle = (TextView) this.findViewById(R.id.tv_subscribe_dialog_title);
        this.tvSubscribeDialogContent = (TextView) this.findViewById(R.id.tv_subscribe_dialog_content);
        MyTextView tvSubscribeDialogSelectContent = (MyTextView) this.findViewById(R.id.tv_subscribe_dialog_select_content);
        tvSubscribeDialogSelectContent.setUnderLine();
        tvSubscribeDialogSelectContent.setOnClickListener(this);

        this.tvSubscribeDialogPositive = (TextView) this.findViewById(R.id.tv_subscribe_dialog_positive);
        this.tvSubscribeDialogNegative = (TextView) this.findViewById(R.id.tv_subscribe_dialog_negative);
    }

    /**
     * GET request with is_not_remind=1 in the query and no parameter map. All callbacks are empty,
     * so the result is ignored.
     */
    private void notRemind() {
        HttpRequest httpRequest = new HttpRequest(0, "/subscription/purchase/remind.html?is_not_remind=1", null, new OnPostResultListener() {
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
        httpRequest.httpGet2();
    }

    /**
     * Only the underlined text routes here. It fires the request and dismisses without waiting for
     * a reply.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        notRemind();
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * "left_button" fills the positive view and "right_button" the negative one. The content is
     * rendered as HTML, and the dialog is shown only after every field is set.
     */
    public void show(JSONObject jsonObject) {
        LogUtils2.logJsonResponse("---GoSubscribeDialog---", jsonObject.toString());
        this.tvSubscribeDialogTitle.setText(jsonObject.optString("title"));
        this.tvSubscribeDialogContent.setText(Html.fromHtml(jsonObject.optString("content")));
        setButtonData(tvSubscribeDialogPositive, jsonObject.optJSONObject("left_button"));
        setButtonData(tvSubscribeDialogNegative, jsonObject.optJSONObject("right_button"));
        super.show();
    }
}
