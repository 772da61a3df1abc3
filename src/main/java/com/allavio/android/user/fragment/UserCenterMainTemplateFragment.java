/*
 * Shows a user center screen as a pull-to-refresh list built from one JSON payload, taken either
 * from a string cached in WeakDataHolder or from a load started through the presenter.
 * resolverData parses that payload into a UserInfoEntity and a list of template entries, saves the
 * nickname and cart count, fills or refreshes the adapter, posts an InitDataEvent and installs a
 * scroll listener. Scroll and header-drag events go to an optional RecyclerViewOnScollerListener
 * given through setScrollListener, which receives show/hide signals for the bottom navigation and
 * a 0–255 alpha for the header. setRefresh chooses between a no-network page and a new request.
 */
package com.allavio.android.user.fragment;

import listener.ItemChildClickCallback;
import app.device.NetworkUtils;
import app.emptypage.ButtonBuilderBase;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.util.AppPrefs;
import app.util.ToastUtils;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allavio.android.app.base.basic.BaseMvpFragment;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.mvp.presenter.Presenter;
import com.allavio.android.user.R;
import com.allavio.android.user.adapter.UserCenterTemplateAdapter;
import com.allavio.android.user.entity.basic.BasicTemplateEntity;
import com.allavio.android.user.entity.basic.UserInfoEntity;
import com.allavio.android.user.listener.RecyclerViewOnScollerListener;
import com.allavio.android.user.mvp.presenter.UserCenterMainTemplatePresenter;
import com.allavio.android.user.mvp.view.IUserCenterMainTemplateView;
import com.allavio.android.user.otto.InitDataEvent;
import com.allavio.android.user.utils.WeakDataHolder;
import com.allavio.devin.router.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 个人中心主页模版化
 */
@Presenter(UserCenterMainTemplatePresenter.class)
@Route(path = "user_center_template")
public class UserCenterMainTemplateFragment extends BaseMvpFragment<IUserCenterMainTemplateView, UserCenterMainTemplatePresenter> implements IUserCenterMainTemplateView, ItemChildClickCallback, OnMultiPurposeListener {

    /**
     * Key under which initViews looks up the cached payload in WeakDataHolder; it is public, so
     * other classes can use the same key.
     */
    public final static String USER_CENTER_INFO = "USER_CENTER_INFO";

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private UserCenterTemplateAdapter userCenterTemplateAdapter;
    /**
     * Stays null until setScrollListener is called; the scroll callbacks and changeLayoutAlpha
     * check it before each call.
     */
    private RecyclerViewOnScollerListener mScrollListener;
    //RecyclerView 滑动距离
    private int mdy;
    // Record whether the bottom navigation should be displayed
    private boolean mIsShow = true;
    //滑动距离阈值
    private static final int maxDistance = 100;
    /**
     * Container on which the no-network page is shown and later hidden.
     */
    private FrameLayout root;
    /**
     * The same list instance is handed to the adapter, so resolverData clears and refills it in
     * place, and notifyDataSetChanged then shows the new rows without a new adapter.
     */
    private ArrayList<BasicTemplateEntity> dataEntity = new ArrayList<>();
    private ImageView mIvLoadView;

    /**
     * Creates the fragment with no arguments; all setup happens in onCreateView.
     */
    public static UserCenterMainTemplateFragment newInstance() {
        UserCenterMainTemplateFragment fragment = new UserCenterMainTemplateFragment();
        return fragment;
    }

    /**
     * Only pull-down refresh is enabled; the anonymous refresh listener below does the work, while
     * this class's own onRefresh stays empty.
     */
    @Override
    protected void initViews() {
        super.initViews();
        root = contentView.findViewById(R.id.sr_user_main);
        mSmartRefreshLayout = (SmartRefreshLayout) contentView.findViewById(R.id.srf_user_main_template);
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.rv_user_main_template);

        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // setRefresh never reads its flag, so a pull behaves like a first load: a network
                // check, then a request.
                setRefresh(false);
            }
        });
        mSmartRefreshLayout.setOnMultiPurposeListener(this);

        //优化
        mRecyclerView.setHasFixedSize(true);
        // The layout manager must be set before the cached data below builds and attaches the
        // adapter.
        initVLayout();

        // With no cached string the screen loads from the network; otherwise it is built from the
        // cache and no request is made here.
        String userInfoData = (String) WeakDataHolder.getInstance().getData(USER_CENTER_INFO);
        //第一次创建
        if (TextUtils.isEmpty(userInfoData)) setRefresh(true);
            //调用缓存
        else resolverData(userInfoData);
    }

    /**
     * 设置布局管理器和复用池
     */
    private void initVLayout() {

        // getSCollYDistance casts the layout manager to LinearLayoutManager, so any replacement
        // here must stay a subclass of it.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(recycledViewPool);
        // Up to 20 spare views are kept for view type 0; other view types keep the pool's default
        // limit.
        recycledViewPool.setMaxRecycledViews(0, 20);


    }

    @Override
    protected void httpInitData() {
        super.httpInitData();
        getMvpPresenter().initUserCenterTemplateData(context);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    /**
     * True while no start signal has been sent for the current header drag.
     */
    private boolean isFirst = true;

    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
        // The first movement of a drag sends onHeadStartRefresh once; when the header returns to
        // offset 0, finish is sent and the flag is re-armed. Offsets 10, 40, 0 give one start at
        // 10 and one finish at 0.
        if (isFirst) {
            mScrollListener.onHeadStartRefresh();
            isFirst = false;
        }
        if (offset == 0) {
            mScrollListener.onHeadFinishRefresh();
            isFirst = true;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {

    }

    @Override
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onFooterReleased(RefreshFooter footer, int headerHeight, int extendHeight) {

    }

    @Override
    public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

    }

    @Override
    public void onFooterFinish(RefreshFooter footer, boolean success) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated, set up and registered on the bus only once, and the same
        // contentView is reused whenever the view is recreated.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_user_main_template, container, false);
            initViews();
            BusProvider.getInstance().register(this);
        }
        // A view may have only one parent, so the kept view is detached from its old container
        // before it is returned for adding again.
        ViewGroup parent = (ViewGroup) this.contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void cancelLoading() {
        Cancel();
    }

    @Override
    public void resolverData(String jsonObject) {
        try {
            // A null or empty payload returns at once and leaves the screen unchanged.
            if (TextUtils.isEmpty(jsonObject))
                return;
            JSONObject jsonData = new JSONObject(jsonObject);
            //顶部头部数据
            UserInfoEntity userInfoEntity = new UserInfoEntity(jsonData.optJSONObject("userinfo"));
            //签到等
            userInfoEntity.setSignPamEntity(new EntityAdvInfo(jsonData.optJSONObject("sign_pam")));

            // The nickname is stored only when non-empty, so a payload without one does not clear
            // the saved name.
            if (!TextUtils.isEmpty(userInfoEntity.getNickname())) {
                AppPrefs.getInstance().setMainPetName(userInfoEntity.getNickname());
            }
            MainManager.getInstance().setCarnum(userInfoEntity.getCart_num());

            dataEntity.clear();
            //数据转化
            getMvpPresenter().adjustmentUserCenterTemplateData(dataEntity, null, jsonData.optJSONArray("list"));
            // An attached adapter already holds dataEntity, so only the user info needs replacing
            // before the redraw; otherwise a new adapter is made and attached.
            if (userCenterTemplateAdapter != null && mRecyclerView.getAdapter() != null) {
                userCenterTemplateAdapter.setUserInfo(userInfoEntity);
                userCenterTemplateAdapter.notifyDataSetChanged();
            } else {
                userCenterTemplateAdapter = new UserCenterTemplateAdapter(dataEntity, userInfoEntity);
                userCenterTemplateAdapter.setOnItemChildClickListener(this);
                mRecyclerView.setAdapter(userCenterTemplateAdapter);
            }
            BusProvider.getInstance().post(new InitDataEvent(userInfoEntity));
            // resolverData runs on each load, so old scroll listeners are removed first; without
            // this each would add the same dy to mdy again.
            mRecyclerView.clearOnScrollListeners();

            mRecyclerView.addOnScrollListener(
                    new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            if (mScrollListener != null) mScrollListener.onScrollStateChanged(recyclerView, newState);
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            // mdy grows only in the direction that would change the navigation
                            // state and is checked before the new dy is added. While shown,
                            // scrolls of 60 then 50 give mdy 110, and the next event hides the
                            // navigation and resets mdy to 0.
                            super.onScrolled(recyclerView, dx, dy);

                            //显示隐藏底部导航栏
                            if (mdy > maxDistance) {
                                mIsShow = false;
                                if (mScrollListener != null) mScrollListener.moveToLayout(false);
                                mdy = 0;
                            }
                            if (mdy < -maxDistance) {
                                mIsShow = true;
                                if (mScrollListener != null) mScrollListener.moveToLayout(true);
                                mdy = 0;
                            }
                            //RecyclerView 计算滑动距离
                            if ((dy > 0 && mIsShow) || (dy < 0 && !mIsShow)) {
                                mdy += dy;
                            }

                            // Events with no vertical movement are not passed on to onScroll.
                            if (mScrollListener != null && dy != 0) mScrollListener.onScroll(dx, dy);

                            //改变头部控件的颜色渐变
                            changeLayoutAlpha();
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception in parsing or filling the list is reported in a long toast with its
            // message, not thrown.
            ToastUtils.showLong("json解析报错" + e.toString());
        }
    }

    @Override
    public void finishFresh() {
        // Stops the refresh header once the load is done.
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void setRefresh(boolean refresh) {
        // Without a network the header is stopped first so it does not keep spinning; the left
        // button opens system settings and the right one retries.
        if (!NetworkUtils.isNetworkAvailable(BasicApplication.getMyContext())) {
            //无网络
            mSmartRefreshLayout.finishRefresh();
            noInternet(root, new ButtonBuilderBase.ButtonClickListener() {
                @Override
                public void onLeftClick() {
                    //系统设置页面
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    context.startActivity(intent);
                }

                @Override
                public void onRightClick() {
                    //刷新
                    setRefresh(true);
                }
            });
        } else {
            //初始化数据
            hideDefaultPage(root);
            // The default page is hidden before the request so new data is not covered by it.
            httpInitData();

        }
    }

    /**
     * 改变颜色渐变
     */
    private void changeLayoutAlpha() {
        //获取当前recyclerview中y轴滚动的距离
        int sCollYDistance = getSCollYDistance();
        Log.d(UserCenterMainTemplateFragment.class.getSimpleName(), "sCollYDistance:" + sCollYDistance);
        // The scroll distance maps linearly to alpha over 0–100 px: at 50 px alpha is 0.5 and the
        // color value is 127.5; at 0 or less both are 0, and above 100 they are 255 and 1.
        if (sCollYDistance <= 0) {
            if (mScrollListener != null) {
                mScrollListener.changeColorAndAlpha(0, 0);
                mScrollListener.onRefreshChangeAlpha(0);
            }
        } else if (sCollYDistance <= maxDistance) {
            float alpha = sCollYDistance / (float) maxDistance;
            if (mScrollListener != null) {
                mScrollListener.changeColorAndAlpha(255 * alpha, alpha);
                mScrollListener.onRefreshChangeAlpha(255 * alpha);
            }
        } else {
            if (mScrollListener != null) {
                mScrollListener.changeColorAndAlpha(255, 1);
                mScrollListener.onRefreshChangeAlpha(255);
            }
        }
    }

    /**
     * 计算RecyclerView滚动的距离
     */
    private int getSCollYDistance() {
        // Treats every row above as being as tall as the first visible one: position 2, height 300
        // and top −40 give 2×300+40 = 640.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiView = layoutManager.findViewByPosition(position);
        // With no laid-out first item, as in an empty list, the distance counts as 0.
        if (firstVisiView == null) {
            return 0;
        }
        int itemHeight = firstVisiView.getHeight();

        return (position) * itemHeight - firstVisiView.getTop();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes dataEntity directly, since the adapter shows that same list; only
        // type-20 items react, and only to the avatar or logout view.
        if (dataEntity.get(position).getItemType() == 20) {
            //头像、注销
            if (view.getId() == R.id.iv_user_center_head_portrait || view.getId() == R.id.ll_user_center_login_out) {
                //是否登录
                if (AppPrefs.getInstance().isLoggedIn()) {
                    // A logged-in user goes to the settings route, anyone else to the login route.
                    ManagerRoute.jump(context, "user_center_setting", "", "");
                } else {
                    ManagerRoute.jump(context, "login", "", "");
                }
            }
        }
    }

    /**
     * May be called with null or at any time; later scroll events use whichever listener is set
     * then.
     */
    public void setScrollListener(RecyclerViewOnScollerListener mScrollListener) {
        this.mScrollListener = mScrollListener;

    }
}
