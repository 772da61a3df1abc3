/*
 * Real-name verification screen where the user enters a name and an ID number. onCreate sets the
 * layout, registers with the event bus, reads param and hkKey from the intent in initViews, and
 * only then calls httpInitData so the presenter's first request carries them; a returned "info"
 * object prefills both fields. Submitting checks that neither field is empty, shows loading and
 * hands the values to the presenter, whose success shows a toast, broadcasts a refresh and leaves
 * the screen. The instruction line carries a tappable span that opens customer chat, and a
 * server-described dialog can either just close or also leave and refresh.
 */
package com.allavio.android.app.order;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allavio.android.app.base.basic.BaseMvpHeadActivitiy;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.dialog.CUDialog;
import com.allavio.android.app.dialog.CUDialogAction;
import com.allavio.android.app.order.mvp.presenter.NameAuthenticationPresenter;
import com.allavio.android.app.order.mvp.view.INameAuthenticationView;
import com.allavio.android.app.order.recever.CartOrder;
import com.allavio.android.app.order.widget.NameAuthenticationEditView;
import com.allavio.android.mvp.presenter.Presenter;
import com.allavio.devin.router.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.AppConfig;

import java.util.ArrayList;

import org.json.JSONObject;

import app.util.ToastUtils;
import app.util.ChatRouter;
import app.util.LogUtils2;

@Route(path = "auth_idcard" ,interceptors = "")
@Presenter(NameAuthenticationPresenter.class)
public class NameAuthenticationActivity extends BaseMvpHeadActivitiy<INameAuthenticationView, NameAuthenticationPresenter> implements INameAuthenticationView {

    private NameAuthenticationEditView edName;
    private NameAuthenticationEditView edIdCard;
    private TextView tvInstruction;
    /**
     * Replaced in initViews by the intent extra, which is null when the caller did not supply
     * "param".
     */
    private String param = "";

    /**
     * The refresh broadcast is sent before going back, so it goes out while this activity is still
     * the sender.
     */
    private void onBackAndRefresh() {
        CartOrder.sendBroadcastRefresh(this,false);
        onBackPressed();
    }

    @Override
    public void ResultSucceed(String msg) {
        ToastUtils.showShort(msg);
        onBackAndRefresh();
    }

    @Override
    public void cancelProgressDialog() {
        Cancel();
    }

    @Override
    public void httpInitData() {
        super.httpInitData();
        // Depends on initViews having already filled param and hkKey; onCreate keeps that order.
        getMvpPresenter().httpInitData(param, hkKey);
    }

    @Override
    public void initViews() {
        super.initViews();
        param = getIntent().getStringExtra("param");
        hkKey = getIntent().getStringExtra(AppConfig.paramKey);
        edName = findViewById(R.id.ed_name);
        edName.setTvTitle(getString(R.string.str_name));
        edName.setEdHint(getString(R.string.str_input_real_name));

        edIdCard = findViewById(R.id.ed_id_card);
        edIdCard.setTvTitle(getString(R.string.str_number_id));
        edIdCard.setEdHint(getString(R.string.str_input_number_id));

        tvInstruction = findViewById(R.id.tv_instruction);

        //设置在线客服可点击
        String clauseFrefix = getString(R.string.str_instruction_tip);
        // Precondition: the instruction text must contain the online-service string, because its
        // indexOf is used as the span start and a result of -1 makes setSpan throw.
        SpannableString spannableString = new SpannableString(clauseFrefix);
        // 设置高亮样式
        spannableString.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                LogUtils2.logInfo("点击，在线客服");
                // The chat is opened with a fixed source label and empty values for the other two
                // arguments.
                ChatRouter.openChat(mContext, "", "从实名认证发起咨询", "");
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Colours and underlines the clickable part; the ForegroundColorSpan below applies
                // the same colour to the same range.
                ds.setColor(Color.parseColor("#488be7"));
                ds.setUnderlineText(true);
            }
        }, clauseFrefix.indexOf(getString(R.string.str_online_service)), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#488be7")), clauseFrefix.indexOf(getString(R.string.str_online_service)), clauseFrefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvInstruction.setText(spannableString);
        // Alpha 00 makes the tap highlight fully transparent, so pressing the link shows no
        // background flash.
        tvInstruction.setHighlightColor(Color.parseColor("#00ffffff"));
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
        tvInstruction.setMovementMethod(LinkMovementMethod.getInstance());
        // Only the submit button is wired here, and onClick does not check the view id, so any
        // view using this listener triggers submission.
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        // Each early return still reports the click to analytics before leaving, matching the
        // normal path at the end.
        if (TextUtils.isEmpty(edName.getEdContent())) {
            ToastUtils.showShort(getString(R.string.str_input_name));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (TextUtils.isEmpty(edIdCard.getEdContent())) {
            ToastUtils.showShort(getString(R.string.str_input_number));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Loading is shown before the request; the presenter is expected to end it through
        // cancelProgressDialog.
        setLoading();
        getMvpPresenter().httpSubmitData(edName.getEdContent(), edIdCard.getEdContent(), param, hkKey);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_name_authentication_layout);
        // Paired with the unregister in onDestroy so the bus stops holding this activity once it
        // is destroyed.
        BusProvider.getInstance().register(this);
        setTitle(getString(R.string.str_name_authentication));
        initViews();
        httpInitData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void ResultSucceed(JSONObject data) {
        // Missing "real_name" or "id_card" keys fill the fields with "" through optString; a
        // response without "info" leaves the fields untouched.
        JSONObject info = data.optJSONObject("info");
        if (info != null) {
            edName.setEdContent(info.optString("real_name"));
            edIdCard.setEdContent(info.optString("id_card"));
        }
    }

    @Override
    public void ResultSucceed(JSONObject data, int type, Object... param) {
        super.ResultSucceed(data, type, param);
        // Only results tagged with type 100 prefill the fields; other types go to the base handler
        // alone.
        if (type == 100) {
            JSONObject info = data.optJSONObject("info");
            if (info != null) {
                edName.setEdContent(info.optString("real_name"));
                edIdCard.setEdContent(info.optString("id_card"));
            }
        }
    }

    @Override
    public void showDialog(String title, String buttonText, String target, ArrayList<CUDialog.CUMessageDialogBuilder.MessageItemData> messageItems) {
        CUDialog.CUMessageDialogBuilder builder = new CUDialog.CUMessageDialogBuilder(this).setTitle(title);
        builder.addMessages(messageItems).addAction(buttonText, new CUDialogAction.ActionListener() {
            @Override
            public void onClick(Dialog dialog, int position) {
                // An empty target only closes the dialog, "closeAndRereshOrder" also refreshes and
                // leaves the screen, and any other value leaves the dialog open.
                if ("".equals(target)) {
                    dialog.dismiss();
                } else if ("closeAndRereshOrder".equals(target)) {
                    dialog.dismiss();
                    onBackAndRefresh();
                }
            }
        }).onCreate().show();
    }
}
