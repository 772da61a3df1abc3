/*
 * Shows the user-center screen as an MVP fragment. UserCenterMainPresenter loads and parses the
 * page data, then calls back into this view through resolverData, setMessageInfo and the color,
 * alpha and animation callbacks, while the fragment owns the views. The inflated contentView is
 * cached and reused across onCreateView calls. The fragment registers on the Otto bus at first
 * inflation and unregisters in onDestroy, and it receives refresh requests and user-info events
 * through that bus. A draggable sign-in button snaps to the nearest screen edge on release and is
 * shown animated, static or hidden according to the user info.
 */
package com.allavio.android.user.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BaseMvpFragment;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.IsNeedRefreshPage;
import com.allavio.android.app.base.widget.badeview.BGABadgeTextView;
import com.allavio.android.mvp.presenter.Presenter;
import com.allavio.android.user.R;
import com.allavio.android.user.entity.basic.UserInfoEntity;
import com.allavio.android.user.mvp.presenter.UserCenterMainPresenter;
import com.allavio.android.user.mvp.view.IUserCenterMainView;
import com.allavio.android.user.otto.InitDataEvent;
import com.allavio.andrpid.app.statusbar.StatusBarUtil;
import com.allavio.devin.router.annotation.Route;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.squareup.otto.Subscribe;

import app.config.AppConfig;

import app.emptypage.ButtonBuilderBase;

import org.json.JSONObject;

import app.util.BadgeUpdater;
import app.util.AppPrefs;
import app.util.ColorUtils2;
import app.util.LogUtils2;

import app.device.NetworkUtils;

/**
 * The route name follows the kind of name ManagerRoute.jump receives in onClick. The Presenter
 * annotation binds UserCenterMainPresenter, which is reached through getMvpPresenter.
 */
@Route(path = "user_center_main")
@Presenter(value = UserCenterMainPresenter.class)
public class UserCenterMainFragment extends BaseMvpFragment<IUserCenterMainView,UserCenterMainPresenter> implements IUserCenterMainView {
    /**
     * 顶部导航栏
     */
    private Toolbar mToolbar;
    /**
     * 顶部标题
     */
    private TextView mHeaderTextView;

    /**
     * toolbar 背景色的 RGB 分量
     */
    private int[] mRgb;


    /**
     * Draggable sign-in button. Its image and visibility are set by dealSignInEvent, and a tap
     * opens signPamEntity.
     */
    private ImageView ivSignIn;

    //页面布局

    /**
     * 根布局，用于显示缺省页
     */
    private FrameLayout root;
    /**
     * 详情模板
     */
    private FrameLayout templateFrameLayout;


    /**
     * 修改toolbar的背景颜色
     *
     * @param pos 修改位置
     */
    private void changeColor(int pos) {
        // Derives a color from pos and the components in mRgb. The result is kept in
        // mStateBarColor so that setStateBarColor can apply it again later.
        mStateBarColor = ColorUtils2.makeColor(pos, mRgb);
        mToolbar.setBackgroundColor(mStateBarColor);
        // The status bar is only recolored on API 24 and above; on older versions only the toolbar
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StatusBarUtil.setStatusBarColor(getActivity(), mStateBarColor);
        }
    }

    /**
     * Frame animation of the not-yet-signed icon. It is set to null once the user has signed,
     * which turns isStopAnimation into a no-op.
     */
    private AnimationDrawable signInAnim;
    /**
     * Destination read from the "sign_pam" key in resolverData. While it is null, tapping the
     * sign-in button does nothing.
     */
    private EntityAdvInfo signPamEntity;

    public UserCenterMainFragment() {
        setRefresh(true);
    }

    /**
     * Used by setMessageInfo to write the message text into the badge view.
     */
    private final BadgeUpdater bgaBadgeTextViewUtils = new BadgeUpdater();
    private ImageView ivHeaderMessage;

    /**
     * Chooses one of three states from the user info: show_sign other than 1 hides the button,
     * signed equal to 1 shows a static tilted icon, and anything else plays the animation. Only
     * the value 1 counts; for example, show_sign of 2 hides the button.
     */
    private void dealSignInEvent(UserInfoEntity userInfoEntity) {
        int show_sign = userInfoEntity.getShow_sign();
        if (show_sign == 1) {
            ivSignIn.setVisibility(View.VISIBLE);
            int signed = userInfoEntity.getSigned();
            if (signed == 1) {
                if (null != signInAnim) {
                    signInAnim.stop();
                    signInAnim = null;
                }
                // Clears the foreground drawable, so only the background "already signed" image
                // shows.
                ivSignIn.setImageResource(0);
                ivSignIn.setBackgroundResource(R.drawable.icon_user_center_already_sign_in);
                // Pivot at the top-right corner with a -30 degree rotation. getWidth returns 0
                // before layout, and in that case the pivot sits at the left edge.
                ivSignIn.setPivotX(ivSignIn.getWidth());
                ivSignIn.setPivotY(0);
                ivSignIn.setRotation(-30f);
                // A true value blocks both isStopAnimation and rotateAnimation.
                isSignedIn = true;
            } else {
                ivSignIn.setImageResource(R.drawable.animation_sign_in);
                ivSignIn.setPivotX(ivSignIn.getWidth());
                ivSignIn.setPivotY(0);
                // The cast only works if the resource inflates to an AnimationDrawable; any other
                // drawable type throws ClassCastException.
                signInAnim = (AnimationDrawable) ivSignIn.getDrawable();
                isStopAnimation(false);
                isSignedIn = false;
            }
        } else {
            // Stops a running snap rotation before hiding the button, and drops its listeners.
            if (null != rotate && rotate.isStarted()) {
                rotate.cancel();
                rotate.removeAllListeners();
            }
            ivSignIn.setVisibility(View.GONE);
            isSignedIn = false;
        }
    }


    @Override
    public void isStopAnimation(boolean isStop) {
        if (signInAnim != null && !isSignedIn) {
            if (isStop) {
                signInAnim.stop();
            } else {
                signInAnim.start();
            }
        }
    }


    /**
     * Raw screen coordinates of the last handled touch point, with timestamps used to tell a tap
     * from a drag.
     */
    float downX, downY, moveX, moveY;
    long timeDown, timeMove;

    /**
     * Snap-back rotation. It is recreated on each release with a direction matching the side and
     * is started only by rotateAnimation.
     */
    private ObjectAnimator rotate;
    /**
     * Fade animators driven by changeToolBar.
     */
    private ObjectAnimator startAlpha;
    private ObjectAnimator endAlpha;

    @SuppressLint("ClickableViewAccessibility")
    private void initAnimation() {
        // Looks the view up here if initViews has not already done so.
        if (null == ivSignIn) {
            ivSignIn = contentView.findViewById(R.id.iv_user_center_sign_in);
        }
        ivSignIn.setOnClickListener(this);
        /**
         * 签到按钮 拖动事件
         */
        ivSignIn.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    timeDown = System.currentTimeMillis();
                    isLongClick = false;
                    downX = event.getRawX();
                    downY = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    timeMove = System.currentTimeMillis();
                    // Moves within the first 300 ms of the press are ignored, so jitter during a
                    // tap does not shift the button.
                    if ((timeMove - timeDown) > 300) {
                        // Vibrates only on the first qualifying move, because isLongClick becomes
                        // true right after.
                        vibrate();
                        isLongClick = true;
                        moveX = event.getRawX();
                        moveY = event.getRawY();
                        // Deltas are incremental: downX 100 and moveX 130 give dx 30, moving
                        // leftMargin from 50 to 80, and downX then becomes 130 for the next move.
                        float dx = moveX - downX;
                        float dy = moveY - downY;
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivSignIn.getLayoutParams();
                        layoutParams.gravity = -1;
                        layoutParams.leftMargin = (int) (layoutParams.leftMargin + dx);
                        layoutParams.topMargin = (int) (layoutParams.topMargin + dy);
                        ivSignIn.setLayoutParams(layoutParams);
                        downX = moveX;
                        downY = moveY;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Timing runs from the press to the release. A press held past 300 ms without
                    // moving neither clicks nor drags, but it still snaps.
                    if (System.currentTimeMillis() - timeDown < 300) {
                        ivSignIn.performClick();
                    }
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivSignIn.getLayoutParams();
                    // Snaps to the nearer side. With a screen width of 1080, a button width of 120
                    // and leftMargin 600, the margin becomes 960 and the rotation runs from -30
                    // degrees to 0.
                    if (layoutParams.leftMargin < AppConfig.getScreenWidth() / 2) {
                        layoutParams.leftMargin = 0;
                        rotate = ObjectAnimator.ofFloat(ivSignIn, "rotation", 30f, 0)
                                .setDuration(300);
                    } else {
                        layoutParams.leftMargin = AppConfig.getScreenWidth() - ivSignIn.getWidth();
                        rotate = ObjectAnimator.ofFloat(ivSignIn, "rotation", -30f, 0)
                                .setDuration(300);
                    }
                    ivSignIn.setLayoutParams(layoutParams);
                    break;
            }
            return true;
        });
        // Initial animator before any drag, using the same left-side direction.
        rotate = ObjectAnimator.ofFloat(ivSignIn, "rotation", 30f, 0)
                .setDuration(300);
    }


    /**
     * 是否长按
     */
    boolean isLongClick;

    /**
     * Vibrates for 100 ms, but only when the current gesture has not yet become a long click.
     */
    private void vibrate() {
        if (!isLongClick) {
            Vibrator vibrator = (Vibrator) getActivity().getSystemService(getActivity().VIBRATOR_SERVICE);
            vibrator.vibrate(100);
        }
    }

    private boolean isSignedIn;


    /**
     * 动画控制
     *
     * @param type 动画类型
     */
    @Override
    public void rotateAnimation(int type) {
        if (rotate != null && !isSignedIn) {
            if (type == 0) {
                rotate.resume();
            } else if (type == 1) {
                rotate.start();
            } else {
                rotate.pause();
            }
        }
    }

    @Subscribe
    public void obtainIsNeedRefresh(IsNeedRefreshPage isRefresh) {
        if (isRefresh.isRefresh()) {
            getMvpPresenter().reFresh(context);
        }
    }


    @Override
    protected void httpInitData() {
        super.httpInitData();
        //执行 P层的 initUseCenterData ()方法
        getMvpPresenter().initUseCenterData(BasicApplication.getMyContext());
    }

    @Override
    protected void initViews() {
        setTitle("我的萌趣");
        setAcTitle("我的萌趣页");
        mToolbar = contentView.findViewById(R.id.toolbar);
        mHeaderTextView = contentView.findViewById(R.id.tv_user_center_header_main);
        ImageView ivSetting = contentView.findViewById(R.id.iv_user_center_setting_main);
        ivHeaderMessage = contentView.findViewById(R.id.iv_user_center_message_main);
        ivSignIn = contentView.findViewById(R.id.iv_user_center_sign_in);
        root = contentView.findViewById(R.id.rl_user_center_header_main);
        //模板,详情
        templateFrameLayout = contentView.findViewById(R.id.fl_user_main_template);
        //颜色工具类
        mRgb = ColorUtils2.toRgbArray("#ffffff");
        //设置按钮
        ivSetting.setOnClickListener(this);
        //消息按钮
        ivHeaderMessage.setOnClickListener(this);
        //签到按钮
        initAnimation();
        //toolbar 动画
        startAlpha = ObjectAnimator.ofFloat(
                mToolbar, "alpha", 1f, 0f).setDuration(500);
        endAlpha = ObjectAnimator.ofFloat(
                mToolbar, "alpha", 0f, 1f).setDuration(500);

        if (!NetworkUtils.isConnected(getActivity())) {
            noInternet(root, new ButtonBuilderBase.ButtonClickListener() {
                @Override
                public void onLeftClick() {
                    // The left button opens the system settings screen.
                    Intent intent2 = new Intent(Settings.ACTION_SETTINGS);
                    startActivity(intent2);
                }

                @Override
                public void onRightClick() {
                    //重新加载
                    setRefresh(true);
                }
            });
        } else {
            if (getMvpPresenter().getResult() == null) {
                this.setRefresh(true);
            } else {
                //开始解析
                getMvpPresenter().resolverData(this);
            }
        }
    }


    /**
     * toolbar的颜色变化
     *
     * @param currentColor  当前颜色
     * @param currentMargin 开始偏移位置
     */
    @Override
    public void layoutColorChange(int currentColor, float currentMargin) {
        changeColor(currentColor);
    }

    /**
     * 有网络后重新解析数据
     */
    @Override
    public void loadDadaAfterHaveNet() {
        getMvpPresenter().resolverData(this);
    }


    @Override
    public void showLayout(boolean hide) {
    }

    /**
     * 状态变色
     */
    private int mStateBarColor;

    /**
     * 设置状态变色
     */
    @Override
    public void setStateBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (getActivity() != null) {
                StatusBarUtil.setStatusBarColor(getActivity(), mStateBarColor);
            }
        }
    }

    /**
     * 文字颜色透明度
     * @param alpha 透明度
     */
    @Override
    public void changeTextAlpha(float alpha) {
        if(alpha >= 0){
            //修改文字的透明度
            mHeaderTextView.setTextColor(mHeaderTextView.getTextColors().withAlpha((int) alpha));
        }
    }

    /**
     * @param isTransparent true 透明， false非透明
     */
    @Override
    public void changeToolBar(boolean isTransparent) {
        if (!isTransparent)
            startAlpha.start();
        else
            endAlpha.start();

    }

    /**
     * 取消loading
     */
    @Override
    public void cancelLoading() {
        Cancel();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_user_center_setting_main) {
            ManagerRoute.jump(context, "user_center_setting", "", "");
        } else if (id == R.id.iv_user_center_message_main) {
            if (AppPrefs.getInstance().isLoggedIn()) {
                ManagerRoute.jump(context, "xnChat", "", "");
            } else {
                ManagerRoute.jump(context, "login", "", "");
            }
        } else if (id == R.id.iv_user_center_sign_in) {
            if (null != signPamEntity) {
                // Builds a new EntityAdvInfo from the JSON form of signPamEntity and launches it
                // with Go.
                new EntityAdvInfo(signPamEntity.toJSONObject()).Go(context);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 创建视图
     *
     * @param inflater           布局填充器
     * @param container          容器
     * @param savedInstanceState 保存信息
     * @return 视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_user_main, container, false);
            BusProvider.getInstance().register(this);
            initViews();
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            // The cached view is detached from its previous parent, because adding a view that
            // already has a parent throws IllegalStateException.
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the single registration made in onCreateView.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * 显示消息
     *
     * @param message 消息
     */
    @Override
    public void setMessageInfo(String message) {
        if (null == ivHeaderMessage) {
            ivHeaderMessage = contentView.findViewById(R.id.iv_user_center_message_main);
        }
        BGABadgeTextView bgaBadgeTextView = contentView.findViewById(R.id.iv_user_center_message_count_main);
        bgaBadgeTextView.getBadgeViewHelper().setBadgeTextColorInt(context.getResources().getColor(R.color.base_white));
        bgaBadgeTextViewUtils.updateBadge(bgaBadgeTextView, message);
    }

    @Override
    public void resolverData(JSONObject jsonObject, FragmentTransaction transaction) {
        if (jsonObject == null) {
            noData(root);
        } else {
            try {
                hideDefaultPage(root);
                String str = jsonObject.toString();
                LogUtils2.logJsonResponse("", str);
                Gson gson = new Gson();
                // fastjson extracts the value and Gson maps its string form to EntityAdvInfo. An
                // absent key leaves the previous signPamEntity in place.
                Object sign_pam = JSON.parseObject(str).get("sign_pam");
                if (sign_pam != null) {
                    signPamEntity = gson.fromJson(sign_pam.toString(), EntityAdvInfo.class);
                }
                getMvpPresenter().obtainMessageInfo(context);
                // commitAllowingStateLoss does not throw when the state is already saved, but the
                // transaction may then be lost on restore.
                transaction.commitAllowingStateLoss();

            } catch (Exception e) {
                e.printStackTrace();
                loadFailure(root, new ButtonBuilderBase.ButtonClickListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        //点击重新加载
                        setRefresh(true);
                    }
                });
            }
        }
        // Runs on the null path, the success path and the failure path alike.
        templateFrameLayout.setBackgroundResource(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean hidden = isHidden();
        if (!hidden) {
            //刷新页面
            getMvpPresenter().reFresh(context);
        }
    }

    /**
     * 从后台更新页面
     *
     * @param isRefresh 是否刷新
     */
    @Override
    public void setRefresh(boolean isRefresh) {
        boolean connected = NetworkUtils.isConnected(BasicApplication.getMyContext());
        if (!connected) {
            noInternet(root, new ButtonBuilderBase.ButtonClickListener() {
                @Override
                public void onLeftClick() {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    context.startActivity(intent);
                }

                @Override
                public void onRightClick() {

                    setRefresh(true);
                }
            });
        } else {
            httpInitData();
        }
    }

    /**
     * 确保该 Fragment 不可见时，不统计
     */
    @Override
    public void sharedAppViewScreen() {
        if (isVisible()) {
            super.sharedAppViewScreen();
        }
    }


    @Subscribe
    public void userCenterSwitch(InitDataEvent event) {
        if (event.getUserInfoEntity() != null) {
            dealSignInEvent(event.getUserInfoEntity());
        }
    }


}
