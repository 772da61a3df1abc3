/*
 * Shows a user page header that swaps between a logged-out panel with login and register entries
 * and a logged-in panel with background, avatar, user name, VIP level and plus badge. Each
 * constructor runs initViews, which inflates the layout, binds the child views, makes this view
 * the click handler for login, register and avatar, and starts logged out. A later setInfo call
 * picks the panel from ManagerMyepet's login state, loads the images through GlideImageLoader2 and
 * points the VIP and plus areas at targets carried in the data. Clicks are recorded with
 * SensorsDataAutoTrackHelper after navigation.
 */
package com.allavio.android.app.view.myepet.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.TabActivity;
import com.allavio.android.app.entity.myepet.main.MyepetMainHeaderInfo;
import com.allavio.android.app.listenner.OnMyepetDaySignListener;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.manager.myepet.epet.ManagerMyepet;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.image.circular.CirCularImage;

import app.image.GlideImageLoader2;

import app.util.AppPrefs;
import app.util.ViewUtils2;

/**
 * 我的页面头部View
 */
public class MyepetMainHeaderView extends LinearLayout implements View.OnClickListener {
    private Context context;

    private CirCularImage cirCularImage;
    /**
     * imgPlus and imgVip are public, so outside code can reach them directly.
     */
    public ImageView imgPlus, imgVip;
    private ImageView imgBackground;
    private TextView txtLogin, txtRegister;
    private TextView txtVip, txtUsername;

    /**
     * 日常签到
     */
    public OnMyepetDaySignListener mlistener;

    public MyepetMainHeaderView(Context context) {
        super(context);
        initViews(context);
    }

    public MyepetMainHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MyepetMainHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * 初始化界面
     *
     * @param context
     */
    public void initViews(Context context) {
        this.context = context;
        // attachToRoot true puts the inflated views inside this LinearLayout, so the findViewById
        // calls below search that tree.
        LayoutInflater.from(context).inflate(R.layout.layout_myepet_header, this, true);

        txtLogin = (TextView) findViewById(R.id.txt_login);
        txtLogin.setOnClickListener(this);
        txtRegister = (TextView) findViewById(R.id.txt_register);
        txtRegister.setOnClickListener(this);
        imgBackground = (ImageView) findViewById(R.id.img_background);
        cirCularImage = (CirCularImage) findViewById(R.id.cir_avatar);
        cirCularImage.setOnClickListener(this);
        imgPlus = (ImageView) findViewById(R.id.img_plus);
        txtVip = (TextView) findViewById(R.id.txt_vip);
        imgVip = (ImageView) findViewById(R.id.img_vip);
        txtUsername = (TextView) findViewById(R.id.txt_user_name);

        // The logged-out panel shows until setInfo reports the real login state.
        notifyDataChanged(false);
    }

    /**
     * Exactly one panel is visible: true shows layout_has_login and hides layout_do_login, false
     * does the reverse.
     */
    protected final void notifyDataChanged(boolean isLogin) {
        if (isLogin) {
            findViewById(R.id.layout_do_login).setVisibility(View.GONE);
            findViewById(R.id.layout_has_login).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layout_do_login).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_has_login).setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // Register is checked before login state, so it opens registration for any user and tracks
        // the click before returning.
        if (view.getId() == R.id.txt_register) {
            GoActivity.GoEpetRegister(TabActivity.instance);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Login state here comes from AppPrefs, while setInfo reads ManagerMyepet. A logged-out
        // user goes to login on every click except register; for a logged-in user, ids not matched
        // below are only tracked.
        if (AppPrefs.getInstance().isLoggedIn()) {
            int id = view.getId();
            if (id == R.id.txt_login) {//未登陆，去登陆
                GoActivity.GoLogin(getContext());
            } else if (id == R.id.img_msg) {//消息中心
                GoActivity.GoEpetMsgCenter(context);

            } else if (id == R.id.cir_avatar) {//设置页
                GoActivity.GoEpetSetting(getContext());

            }
        } else {
            GoActivity.GoLogin(getContext());
        }
        // Every path except register records the click here, after navigation.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    public void setInfo(MyepetMainHeaderInfo info, OnMyepetDaySignListener listener) {
        // The visible panel reflects login state as of this call.
        notifyDataChanged(ManagerMyepet.getInstance().isLogine());
        mlistener = listener;
        // The background is sized from the 750x320 ratio before loading, and CENTER_CROP then
        // crops the loaded image to that box.
        ViewUtils2.setSizeByRatio(imgBackground, "750x320", true);
        GlideImageLoader2.getInstance().displayWithScaleType(imgBackground, info.getTop_img(), ImageView.ScaleType.CENTER_CROP);
        txtUsername.setText(info.getUsername());
        GlideImageLoader2.getInstance().display(cirCularImage, info.getAvatar());
        // info, its vip and plus entries and the nested plus image are read without null checks,
        // so each must be present.
        txtVip.setText(info.getVip().getName());
        GlideImageLoader2.getInstance().display(imgVip, info.getVip().getImage());
        GlideImageLoader2.getInstance().display(imgPlus, info.getPlus().getImage().getImage());
        // The plus badge takes its size from a string in the data rather than a fixed ratio.
        ViewUtils2.setSizeByRatio(imgPlus, info.getPlus().getImage().getImg_size(), true);

        // Each call replaces the earlier listeners, and the anonymous listeners capture info, so
        // clicks follow the data from the latest setInfo.
        findViewById(R.id.layout_vip_plus).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                info.getVip().getTarget().Go(getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        imgPlus.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                info.getPlus().getTarget().Go(getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
