/*
 * Full-screen consent screen with two layouts: a summary with agree and exit buttons, and a
 * full-policy view. Choosing agree saves the consent in AppPrefs, starts the SDKs and posts
 * PrivacyAgreedEvent, so other code waiting for consent can go on. Choosing exit quits the app.
 * The back button does nothing here, so the user has to pick one of the two. The summary message
 * has two coloured, clickable links: one to the user agreement and one to the privacy policy page.
 */
package com.allavio.android.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.allavio.android.app.api.BaseApplication;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.manager.jump.GoActivity;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.AppPrefs;

import event.PrivacyAgreedEvent;

public class PrivacyActivity extends BaseActivity {
    /**
     * Both layouts are found in onCreate, so they stay null until then. onClick switches between
     * them.
     */
    View privacyLayout = null;
    View privacyLayout2 = null;
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agree:
                // Calling finish() does not stop this method, so the steps below still run.
                finish();
                // Stores a version string under the "OLDVERSION" key along with the consent flag.
                AppPrefs.getInstance().putStringDate("OLDVERSION", "4.75");
                AppPrefs.getInstance().setAgreePrivacy(true);
                // The SDKs start only after consent has been saved.
                BaseApplication.getInstance().inItSDK();
                BusProvider.getInstance().post(new PrivacyAgreedEvent());
                break;
            case R.id.exit:
                BaseApplication.getInstance().exitSystem();
                break;
            case R.id.view_privacy:
                privacyLayout2.setVisibility(View.VISIBLE);
                privacyLayout.setVisibility(View.GONE);
                break;
            case R.id.view_privacy_back:
                privacyLayout2.setVisibility(View.GONE);
                privacyLayout.setVisibility(View.VISIBLE);
                break;
        }
        // Runs after the switch for every click, including ids no case handles.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacylistviews);
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        getWindow().setLayout(-1, -1);
        TextView padi_message = findViewById(R.id.privacy_page_message);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // The prefix is 8 characters long, so the first link starts at index 8. "《E宠用户协议》" is 8
        // characters, giving 8..16; "和" takes index 16; "《隐私政策》" is 6 characters, giving 17..23.
        stringBuilder.append("您可以阅读完整版");
        stringBuilder.append("《E宠用户协议》");
        stringBuilder.append("和");
        stringBuilder.append("《隐私政策》");
        // Tapping the first span (8..16) opens the user agreement.
        stringBuilder.setSpan(new ClickableSpan() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                GoActivity.GoUserAgreementWeb(PrivacyActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);    
            }
        }, 8, 8 + "《E宠用户协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second span (17..23) opens the privacy policy URL in PrivacyWebActivity.
        stringBuilder.setSpan(new ClickableSpan() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PrivacyActivity.this, PrivacyWebActivity.class).putExtra("url", "https://static.shop.example/private.html"));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }, 8 + "《E宠用户协议》".length() + "和".length(), 8 + "《E宠用户协议》".length() + "和".length() + "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // *设置文字的前景色
        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#74be5f")), 8, 8 + "《E宠用户协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour spans use the same ranges as the click spans, so only the links are coloured.
        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#74be5f")), 8 + "《E宠用户协议》".length() + "和".length(),
                8 + "《E宠用户协议》".length() + "和".length() + "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A ClickableSpan does not get taps unless the TextView has LinkMovementMethod.
        padi_message.setMovementMethod(LinkMovementMethod.getInstance());
        padi_message.setText(stringBuilder);
        privacyLayout = findViewById(R.id.privacy_layout);
        privacyLayout2 = findViewById(R.id.int_bike_help_privacy_layout);
    }

    /**
     * The empty body blocks back, so the user must agree or exit.
     */
    @Override
    public void onBackPressed() {
    }
}
