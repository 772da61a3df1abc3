/*
 * Shows the user-centre screen: it requests the centre data over HTTP, stores it in ManagerMyepet,
 * then updates the message badge, the sign-in button and the menu list. ResultSucceed dispatches
 * each response by the request code that was passed to XHttpUtils. A scroll listener fades the
 * header, title and status bar from transparent to white over the first 200 px of scrolling, swaps
 * the header icons at 100 px, and slides the sign-in button aside while the list moves. A
 * broadcast receiver, registered in initViews and unregistered in onDestroy, either flags a reload
 * or redraws the list from cached data.
 */
package com.allavio.android.app.fragment;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.activity.ActivityTest;
import com.allavio.android.app.adapter.myepet.MyepetMainAdapter;
import app.config.SwitchConfig;
import app.util.BadgeUpdater;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.dialog.OpenNoticeDialog;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.ManagerMessage;
import com.allavio.android.app.base.utils.ShareperferencesUitl;
import com.allavio.android.app.base.utils.ToastUtil;
import com.allavio.android.app.base.widget.badeview.BGABadgeTextView;
import com.allavio.android.app.listenner.OnMyepetDaySignListener;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.manager.myepet.epet.ManagerMyepet;
import com.allavio.android.app.manager.myepet.epet.OnMyepetListener;
import com.allavio.andrpid.app.statusbar.StatusBarUtil;
import com.nineoldandroids.animation.ObjectAnimator;
import com.pay.library.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.recyclerview.MyRecyclerView;
import com.widget.library.widget.MyImageView;

import org.json.JSONObject;

public class MainMyepetFragment extends BaseFragment implements
        OnMyepetListener,
        OnMyepetDaySignListener {
    /**
     * Request codes given to XHttpUtils and matched in ResultSucceed, so the two must stay
     * distinct.
     */
    private final int INIT_CENTER_CODE                    = 1;
    private final int QD_SUCCEED_CODE                     = 2;
    ObjectAnimator    animeLeft, animeRight;
    AnimationDrawable animationDrawable;
    View                 lineView;
    /**
     * Both are 0 or non-zero as read from ManagerMyepet: showSign 0 hides the sign-in button and
     * signed 0 means not yet signed; the scroll listener reads showSign on every state change.
     */
    private int showSign = 0, signed = 0;//是否显示签到按钮,是否签到
    private ImageView    daysignImg;
    private MyImageView  btnRight;
    private RelativeLayout rlHeader;
    MyImageView          imgSetting;
    TextView             mainTitle;
    private BGABadgeTextView tvBadge;
    private MyRecyclerView myRecyclerView;
    /**
     * Set in onScrolled as 255 * totalDy / 200 with no upper bound, e.g. totalDy 300 gives 382.5;
     * setStateBarColor clamps it to 255 before building a colour.
     */
    private float        mAlpha;//渐变蒙板
    private MyepetMainAdapter    myepetMainAdapter;
    protected OnEpetRefreshReceiver refreshReceiver;

    /**
     * Any positive alpha selects dark status-bar icons for the white bar; zero or less selects
     * light icons over the transparent header.
     */
    private void setStateBarAlpha(int alpha) {
        if (alpha > 0) {
            StatusBarUtil.setStatusBarDarkTheme(getActivity(), true);
        } else {
            StatusBarUtil.setStatusBarDarkTheme(getActivity(), false);
        }
    }

    @Override
    public void LoginSucceed(String userId, String userKey) {
        super.LoginSucceed(userId, userKey);
        setRefresh(true);
    }

    /**
     * Empty: a failed request leaves the views and the stored data unchanged, and the superclass
     * handler is not called.
     */
    @Override
    public void ResultFailed(int serviceID, String message, Object... args) {

    }

    @Override
    public void ResultSucceed(JSONObject jsonObject, int serviceID, Object... args) {
        super.ResultSucceed(jsonObject, serviceID, args);
        switch (serviceID) {
            case INIT_CENTER_CODE:
                // Stored first because the badge, showSign and signed below are all read back from
                // this data.
                ManagerMyepet.getInstance().setInfo(jsonObject);
                String totalMsg = ManagerMessage.getInstance().totalMessageNum(jsonObject.optString("msg_num"));
                new BadgeUpdater().updateBadge(tvBadge, totalMsg);
                showSign = ManagerMyepet.getInstance().showSign();
                signed = ManagerMyepet.getInstance().signed();
                //显示签到
                if (showSign == 0) {
                    daysignImg.setVisibility(View.GONE);
                    daysignImg.clearAnimation();
                } else {
                    daysignImg.setVisibility(View.VISIBLE);
                }
                //如果签到了就显示图别否则显示动画
                if (signed == 0) {
                    daysignImg.setImageResource(R.drawable.epetapp_daysign);
                    // The cast assumes epetapp_daysign is an animation drawable; any other
                    // drawable type throws ClassCastException here.
                    animationDrawable = (AnimationDrawable) daysignImg.getDrawable();
                    animationDrawable.start();
                } else {
                    daysignImg.setImageResource(R.drawable.epetapp_signed);
                }
                //更新全部
                notifyMyepetData();
                break;
            // A successful sign-in marks the state as signed locally and redraws, without fetching
            // the centre data again.
            case QD_SUCCEED_CODE:
                ToastUtil.Toast(jsonObject.optString("msg"));
                ManagerMyepet.getInstance().setIsShowSign();
                signed = 1;
                daysignImg.setImageResource(R.drawable.epetapp_signed);
                notifyMyepetData();

                break;
        }
    }

    public int getScollYDistance() {
        // Throws a ClassCastException unless the layout manager is a LinearLayoutManager, and
        // returns 0 when no item is visible, since findViewByPosition then returns null.
        int position = ((LinearLayoutManager) myRecyclerView.getLayoutManager())
                .findFirstVisibleItemPosition();
        View     firstVisiableChildView = myRecyclerView.getLayoutManager().findViewByPosition(position);
        if (firstVisiableChildView == null) {
            return 0;
        }
        int      itemHeight             = firstVisiableChildView.getHeight();
        // With equal item heights this gives the scrolled offset, e.g. position 3, height 150, top
        // -40 gives 3*150 + 40 = 490; if item heights differ, the result is only an estimate.
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    @Override
    protected void httpInitData() {
        // The code INIT_CENTER_CODE routes the reply to the first case of ResultSucceed.
        XHttpUtils http = new XHttpUtils(INIT_CENTER_CODE, context, this);
        http.send("/user/UserCenter.html?");
    }

    public void httpDaySign() {
        XHttpUtils http = new XHttpUtils(QD_SUCCEED_CODE, context, this);
        http.send("/user/DaySign.html");
    }

    @Override
    @TargetApi(23)
    protected void initViews() {
        super.initViews();
        setTitle("我的E宠");
        setAcTitle("我的E宠页");
        //首先初始化菜单数据
        ManagerMyepet.getInstance().initMenus(context);

        //初始化广播接收者
        refreshReceiver = new OnEpetRefreshReceiver();
        // onCreateView calls initViews only while contentView is null, so the receiver is
        // registered once, and onDestroy removes it.
        context.registerReceiver(refreshReceiver, new IntentFilter("action_refresh_epet_center"));

        tvBadge = contentView.findViewById(R.id.tv_badge);
        contentView.findViewById(R.id.fragmentTestButton).setOnClickListener(this);
        imgSetting = contentView.findViewById(R.id.btn_left);
        imgSetting.setOnClickListener(this);
        btnRight = contentView.findViewById(R.id.btn_right);
        btnRight.setImageResource(R.drawable.epetapp_knowledge);
        btnRight.setOnClickListener(this);
        rlHeader = contentView.findViewById(R.id.rl_header);
        mainTitle = contentView.findViewById(R.id.main_title);
        lineView = contentView.findViewById(R.id.lineView);
        daysignImg = contentView.findViewById(R.id.daysignImg);
        daysignImg.setOnClickListener(this);

        myRecyclerView = contentView.findViewById(R.id.listRecyclerView);
        myRecyclerView.setSystemDivider(false);
        // The adapter is built on the list returned by ManagerMyepet.getInfos(), and this fragment
        // is passed as its second argument.
        myepetMainAdapter = new MyepetMainAdapter(ManagerMyepet.getInstance().getInfos(), this);
        myRecyclerView.setAdapter(myepetMainAdapter);

        //**************************签到动画相关*****************************************
        //初始化动画
        animeLeft = ObjectAnimator.ofFloat(daysignImg, "translationX", 0).setDuration(500);
        // Each animator is given only an end value, so it starts from the current translation:
        // animeRight moves the button 200 px right and animeLeft brings it back to 0.
        animeRight = ObjectAnimator.ofFloat(daysignImg, "translationX", 200).setDuration(500);
        //动画监听，用来控制签到按钮
        myRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int totalDy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // A state of 0 is the idle state, so the button slides back when scrolling stops
                // and slides out otherwise; the isRunning checks keep an animation from restarting
                // midway.
                if (showSign == 1) {
                    daysignImg.setVisibility(View.VISIBLE);
                    if (newState == 0) {
                        //松开动画
                        if (!animeLeft.isRunning())
                            animeLeft.start();
                    } else {
                        //滑动动画
                        if (!animeRight.isRunning())
                            animeRight.start();
                    }
                } else {
                    daysignImg.setVisibility(View.GONE);
                    daysignImg.clearAnimation();
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy = getScollYDistance();
                mainTitle.setVisibility(View.VISIBLE);
                // Below 200, totalDy % 200 equals totalDy, so the alpha rises linearly, e.g. 50
                // gives 0.25 * 255 = 63; from 200 on it is fully opaque.
                mAlpha = 255 * (totalDy / 200f);
                rlHeader.setBackgroundColor(Color.argb((int) ((totalDy >= 200 ? 1 : (totalDy % 200 / 200f)) * 255),
                        255, 255, 255));
                mainTitle.setTextColor(Color.argb((int) ((totalDy >= 200 ? 1 : (totalDy % 200 / 200f)) * 255),
                        0, 0, 0));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The status-bar colour is set only on Android 7.0 and above, which
                    // setStateBarColor repeats with the stored mAlpha.
                    StatusBarUtil.setStatusBarColor(getActivity(), Color.argb((int) ((totalDy < 200 ? totalDy % 200 / 200f : 1) * 255), 255, 255, 255));
                    setStateBarAlpha((int) mAlpha);
                }
                // A separate 100 px threshold switches to the dark settings and message icons and
                // shows the divider line once the header has turned mostly white.
                if (totalDy >= 100) {
                    // 改变图标颜色
                    imgSetting.setImageResource(R.drawable.epetapp_setting);
                    // 修改线
                    lineView.setVisibility(View.VISIBLE);
                    // 改变右按钮
                    btnRight.setImageResource(R.drawable.menu_msg);
                } else {
                    // 改变图标颜色
                    imgSetting.setImageResource(R.drawable.epetapp_setting_white);
                    // 修改线
                    lineView.setVisibility(View.GONE);
                    // 改变右按钮
                    btnRight.setImageResource(R.drawable.epetapp_knowledge);
                }
            }
        });
    }

    @Override
    public String getAcTitle() {
        return "我的E宠页";
    }

    @Override
    public void myepetDaySign() {
        // 进行签到
        this.httpDaySign();
    }

    /**
     * Refreshes the manager's data first, then asks the adapter to redraw every row.
     */
    public void notifyMyepetData() {
        ManagerMyepet.getInstance().notifyData(context);
        myepetMainAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChangeFragment() {
        super.onChangeFragment();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View _view) {
        super.onClick(_view);
        // Each button, the test button included, needs a logged-in user; otherwise the login
        // screen opens. The click is tracked in both cases.
        if (ShareperferencesUitl.getInstance().isLogined()) {
            switch (_view.getId()) {
                case R.id.btn_left:
                    GoActivity.GoEpetSetting(getContext());
                    break;
                case R.id.btn_right:
                    GoActivity.GoEpetMsgCenter(context);
                    break;
                case R.id.daysignImg:
                    // 进行签到
                    ManagerMyepet.getInstance().getSignInfo().Go(context);
                    OpenNoticeDialog dialog = new OpenNoticeDialog(context, this.getClass());
                    dialog.show();
                    break;
                case R.id.fragmentTestButton:
                    // The test screen opens only for admin users; for anyone else the click does
                    // nothing.
                    if (SwitchConfig.getInstance().isAdmin()) {
                        context.startActivity(new Intent(context, ActivityTest.class));
                    }
                    break;
            }
        } else {
            GoActivity.GoLogin(getContext());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(_view);
    }

    @Override
    public View onCreateView(LayoutInflater _inflater, ViewGroup _container, Bundle _savedInstanceState) {
        // The inflated view is kept and reused, so views are set up and the first load with a
        // spinner happens only once.
        if (contentView == null) {
            contentView = _inflater.inflate(R.layout.fragment_main_myepet, _container, false);
            initViews();
            setRefresh(true);
        }

        // parent不为空时,先从parent中移除当前contentView
        ViewGroup mViewGroup = (ViewGroup) contentView.getParent();
        if (mViewGroup != null) {
            mViewGroup.removeView(contentView);
        }

        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshReceiver != null) {
            context.unregisterReceiver(refreshReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isShowPage comes from the base class; when it is set, each resume reloads the data
        // without the loading text.
        if (isShowPage) {
            setRefresh(false);
        }
    }

    @Override
    public void setRefresh(boolean refresh) {
        super.setRefresh(refresh);
        if (refresh) {
            setLoading("请稍后 ....");
        }
        httpInitData();
    }

    public class OnEpetRefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra counts as mode 0, which only sets isNeedRefresh; mode 1 redraws from
            // cached data; other values are ignored.
            int mode = intent.getIntExtra("mode", 0);
            switch (mode) {
                case 0:         //重新获取我的E宠数据
                    isNeedRefresh = true;
                    break;
                case 1:         //界面更新
                    notifyMyepetData();
                    break;
            }
        }
    }

    @Override
    public void setStateBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Clamps the unbounded scroll alpha to 255 before it is used as a colour component.
            StatusBarUtil.setStatusBarColor(getActivity(), Color.argb(mAlpha >= 255 ? 255 : (int) mAlpha, 255, 255, 255));
            setStateBarAlpha((int) mAlpha);
        }
    }
}
