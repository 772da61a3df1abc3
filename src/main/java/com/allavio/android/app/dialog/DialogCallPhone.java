/*
 * Shows a dialog that offers either a phone call or an online chat, built from an
 * EntityIndexPhone. Each constructor first inflates the layout through initViews and then fills in
 * the title, the HTML content and the number to dial. A chat click opens a chat tagged as started
 * from the home page, and a confirm click dials the stored number. Both close the dialog, and
 * every click is then reported to the analytics helper.
 */
package com.allavio.android.app.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.entity.index.EntityIndexPhone;
import com.allavio.android.app.manager.jump.GoActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.AppConfig;

import app.util.ChatRouter;

public class DialogCallPhone extends BasicDialog implements View.OnClickListener {

    private TextView txtContent;// 内容
    private TextView btnCallSure; // 确认拨打电话
    private TextView textCallTitle;// 标题
    /**
     * Both constructors overwrite this default with the number from the EntityIndexPhone.
     */
    private String phoneNumber = "4000000000";

    private boolean isEpetHK = false;
    private TextView onlineText;

    public DialogCallPhone(Context context, EntityIndexPhone phone) {
        super(context);
        // initViews has to run before any setText, because the TextView fields stay null until it
        // looks them up.
        initViews(context);
        phoneNumber = phone.getPhone();
        textCallTitle.setText(phone.getTitle());
        // The content is rendered as HTML, so its tags become styled text.
        this.txtContent.setText(Html.fromHtml(phone.getContent()));
        onlineText.setText(phone.getOnline_service());
    }

    /**
     * Unlike the two-argument constructor, this one leaves the online-service label at its layout
     * text.
     */
    public DialogCallPhone(Context context, EntityIndexPhone phone, boolean isEpetHK) {
        super(context);
        this.isEpetHK = isEpetHK;
        initViews(context);
        phoneNumber = phone.getPhone();
        textCallTitle.setText(phone.getTitle());
        this.txtContent.setText(Html.fromHtml(phone.getContent()));
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);
        setContentView(R.layout.dialog_call_phone);
        txtContent = (TextView) findViewById(R.id.txt_content);
        btnCallSure = (TextView) findViewById(R.id.btn_call_sure);
        textCallTitle = (TextView) findViewById(R.id.text_call_phone);
        onlineText = (TextView) findViewById(R.id.text_online_customer_service);
        findViewById(R.id.btn_call_chat).setOnClickListener(this);
        findViewById(R.id.btn_call_sure).setOnClickListener(this);
        ImageView icon = (ImageView) findViewById(R.id.icon);
        // AppConfig.petType picks the icon, and any value other than dog, cat or fish keeps the
        // layout's default image.
        if (AppConfig.petType.equals("dog")) {
            icon.setImageResource(R.mipmap.ic_pet_call_dog);
        } else if (AppConfig.petType.equals("cat")) {
            icon.setImageResource(R.mipmap.ic_pet_call_cat);
        } else if (AppConfig.petType.equals("fish")) {
            icon.setImageResource(R.mipmap.ic_pet_call_fish);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            /**
             * 在线客服
             */
            case R.id.btn_call_chat:
                ChatRouter.openChat(context, "", "从首页发起咨询", "");
                dismiss();
                break;
            /**
             * 拨打电话
             */
            case R.id.btn_call_sure:
                GoActivity.CallPhoneBynumber(context, phoneNumber);
                dismiss();
                break;
        }
        // This runs after the switch for every click, including ids the switch does not handle.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
