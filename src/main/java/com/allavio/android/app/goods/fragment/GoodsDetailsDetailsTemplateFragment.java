/*
 * Shows a goods-detail page as a vertical list of template blocks and lets callers scroll it to
 * chosen blocks. On each resume the presenter is asked for data. resolverData copies the blocks
 * into one shared list, builds the adapter once and re-binds a scroll listener. That listener
 * forwards raw scrolls, an estimated scroll distance and idle events to an outside listener. Item
 * clicks are routed by their mode string to dialogs, bus events or the info object's own Go
 * action. Scrolling to a position below the screen runs in two passes, and the second pass starts
 * from the idle scroll state.
 */
package com.allavio.android.app.goods.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.base.basic.BaseMvpFragment;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.adapter.GoodsDetailsMainAdapter;
import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.entity.target.GiftsPresentEntity;
import com.allavio.android.app.goods.listener.OnRecyclerViewItemChildClickListener;
import com.allavio.android.app.goods.listener.OnRecyclerViewScrollListener;
import com.allavio.android.app.goods.mvp.model.GoodsDetailsManager;
import com.allavio.android.app.goods.mvp.presenter.GoodsDetailsTemplateFragmentPresenter;
import com.allavio.android.app.goods.mvp.view.IGoodsDetailsTemplateFragmentView;
import com.allavio.android.app.goods.otto.CouponDialogEvent;
import com.allavio.android.app.goods.otto.SpecificationsPopWindowUpEvent;
import com.allavio.android.app.goods.widget.GoodsGiftShowDialog;
import com.allavio.android.app.goods.widget.authentic.AuthenticDialog;
import com.allavio.android.app.goods.widget.collocation.DialogCollocationPreferential;
import com.allavio.android.app.goods.widget.collocation.DialogCollocationPreferentialV2;
import com.allavio.android.app.goods.widget.verticalslideview.VerticalRecyclerView;
import com.allavio.android.mvp.presenter.Presenter;
import com.allavio.devin.router.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter also reports subscription entry positions back through SubscriptionEvent, and the
 * no-argument moveLocation uses them.
 */
@Presenter(GoodsDetailsTemplateFragmentPresenter.class)
@Route(path = "commodity_details_template")
public class GoodsDetailsDetailsTemplateFragment extends BaseMvpFragment<IGoodsDetailsTemplateFragmentView, GoodsDetailsTemplateFragmentPresenter> implements IGoodsDetailsTemplateFragmentView, OnRecyclerViewItemChildClickListener, GoodsDetailsMainAdapter.SubscriptionEvent {

    private VerticalRecyclerView templateRecyclerView;
    private final boolean mIsShow = true;
    private GoodsDetailsMainAdapter goodsDetailsMainAdapter;
    /**
     * Final and refilled in place by resolverData rather than replaced, because the adapter is
     * built with this list object only once.
     */
    private final ArrayList<BasicTemplateEntity> templateEntityArray = new ArrayList<>();
    private AuthenticDialog authenticDialog;
    private String gid;
    /**
     * Passed to the adapter when it is built and to SpecificationsPopWindowUpEvent on clicks, so
     * it should be set before the first resolverData call.
     */
    private long goods_uuid;
    private OnRecyclerViewScrollListener mScrollListener;
    private RecyclerView.OnScrollListener templateScrollListener;
    private GoodsDetailsManager goodsDetailsManager;
    private static final int maxDistance = 750;

    public static GoodsDetailsDetailsTemplateFragment newInstance() {
        return new GoodsDetailsDetailsTemplateFragment();
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setGoods_uuid(long goods_uuid) {
        this.goods_uuid = goods_uuid;
    }

    /**
     * Toggles the authenticity dialog. It is created lazily with the list's context on first use.
     * Each call then either shows it for the current gid or dismisses it if it is already showing.
     * initViews must have run first.
     */
    private void alertAuthenticDialog() {
        if (authenticDialog == null) {
            authenticDialog = new AuthenticDialog(templateRecyclerView.getContext());
        }
        if (!authenticDialog.isShowing()) {
            authenticDialog.show(gid);
        } else {
            authenticDialog.dismiss();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        templateRecyclerView = contentView.findViewById(R.id.rv_commodity_details_template);
        initVLayout();
    }

    /**
     * Installs the vlayout manager and a dedicated view pool. The pool keeps up to 20 recycled
     * views of view type 0, so repeated blocks of that type can be reused while scrolling.
     */
    private void initVLayout() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        templateRecyclerView.setLayoutManager(layoutManager);
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        templateRecyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 20);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in contentView and reused when the view is re-created. It
        // must be detached from any previous parent before being returned, because a view can have
        // only one parent.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_commodity_details_template_main, container, false);
            initViews();
        }
        ViewGroup vp = (ViewGroup) contentView.getParent();
        if (vp != null) {
            vp.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void cancelLoading() {

    }

    @Override
    public void resolverData(GoodsDetailsManager goodsDetailsManager) {
        // Null data is ignored and leaves the current list untouched.
        if (goodsDetailsManager == null) {
            return;
        }
        this.goodsDetailsManager = goodsDetailsManager;
        templateEntityArray.clear();
        templateEntityArray.addAll(goodsDetailsManager.getTemplateData());
        String epet_site = goodsDetailsManager.getEpet_site();
        // The adapter, its click listener and the child-detach hook are set up only on the first
        // call. Later calls just signal a full data change.
        if (goodsDetailsMainAdapter == null) {
            goodsDetailsMainAdapter = new GoodsDetailsMainAdapter(templateEntityArray, epet_site, goods_uuid, this);
            goodsDetailsMainAdapter.setOnRecyclerViewItemClickListener(this);
            if (templateRecyclerView.getAdapter() == null) {
                templateRecyclerView.setAdapter(goodsDetailsMainAdapter);
                templateRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                    @Override
                    public void onChildViewAttachedToWindow(@NonNull View view) {

                    }

                    @Override
                    public void onChildViewDetachedFromWindow(@NonNull View view) {
                        // When an item leaves the screen, its player is looked up by id. If that
                        // player's source holds the URL the current global player is playing, and
                        // that player is not fullscreen, all videos are released so playback stops
                        // off screen.
                        Jzvd video = view.findViewById(R.id.video_player_commodity_details_1000);
                        if (video != null && Jzvd.CURRENT_JZVD != null && video.jzDataSource != null && Jzvd.CURRENT_JZVD.jzDataSource != null) {
                            if (video.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                                if (Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                                    Jzvd.releaseAllVideos();
                                }
                            }
                        }
                    }
                });
            }
        } else {
            goodsDetailsMainAdapter.notifyDataSetChanged();
        }
        // The previous scroll listener is removed before a new one is added, so repeated loads
        // keep exactly one listener instead of stacking callbacks.
        if (templateScrollListener != null) {
            templateRecyclerView.removeOnScrollListener(templateScrollListener);
        }
        templateScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Outside callbacks, including the distance estimate, are skipped while no
                // listener has been set.
                if (mScrollListener != null) {
                    mScrollListener.onScrolled(recyclerView, dx, dy);
                    LinearLayoutManager layoutManager = ((LinearLayoutManager) templateRecyclerView.getLayoutManager());
                    if (layoutManager != null) {
                        int scDistance = getSCollYDistance(layoutManager);
                        int firstItemPositon = layoutManager.findFirstVisibleItemPosition();
                        mScrollListener.onScrollDistance(templateRecyclerView, scDistance, firstItemPositon);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mScrollListener != null) {
                    mScrollListener.onScrollStateChanged(recyclerView, newState);
                }
                // This is the second pass of smoothMoveToPosition. After a scroll toward an
                // off-screen target settles, the target is on screen and the move is repeated so
                // it aligns at the top. The flag is cleared first so this runs only once per
                // request.
                if (mShouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mShouldScroll = false;
                    smoothMoveToPosition(templateRecyclerView, mToPosition);
                }
            }
        };
        templateRecyclerView.addOnScrollListener(templateScrollListener);
    }


    /**
     * Estimates the vertical scroll offset from the first visible item, treating every item above
     * it as the same height. Example: first visible position 3, item height 200 and top -50 give 3
     * * 200 - (-50) = 650. Returns 0 when no view is laid out for that position.
     */
    private int getSCollYDistance(@NonNull LinearLayoutManager layoutManager) {
        int scDistance;
        int firstItemPositon = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(firstItemPositon);
        if (firstVisiableChildView == null) {
            return 0;
        }
        int itemHeight = firstVisiableChildView.getHeight();
        scDistance = (firstItemPositon) * itemHeight - firstVisiableChildView.getTop();
        return scDistance;
    }

    /**
     * Parses the clicked block's data into an info object and dispatches on its mode. The two
     * collocation dialog variants load their data from the gid and wtid in the JSON param. The
     * offer modes post SpecificationsPopWindowUpEvent, discount codes post CouponDialogEvent, and
     * gifts show a dialog.
     */
    @Override
    public void onRecyclerItemClick(View v, int position, String data) {
        EntityAdvInfo advInfo = new EntityAdvInfo(data);
        if ("new_show_with_buy".equals(advInfo.getMode())) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(advInfo.getParam());
                DialogCollocationPreferentialV2 dialog = new DialogCollocationPreferentialV2(context, 0);
                // Relies on resolverData having stored goodsDetailsManager before any click
                // arrives.
                dialog.setResource(goodsDetailsManager.getBottomEntity());
                dialog.httpInitData(jsonObject.optString("gid"), jsonObject.optString("wtid"), goodsDetailsManager.getExtend());
            } catch (JSONException e) {
                Log.e(GoodsDetailsDetailsTemplateFragment.class.getSimpleName(), "onRecyclerItemClick: ", e);
            }
        } else if ("show_with_buy".equals(advInfo.getMode())) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(advInfo.getParam());
                DialogCollocationPreferential dialog = new DialogCollocationPreferential(context, 0);
                dialog.setResource(goodsDetailsManager.getBottomEntity());
                dialog.httpInitData(jsonObject.optString("gid"), jsonObject.optString("wtid"), goodsDetailsManager.getExtend());
            } catch (JSONException e) {
                Log.e(GoodsDetailsDetailsTemplateFragment.class.getSimpleName(), "onRecyclerItemClick: ", e);
            }
        } else if ("multi_offer".equals(advInfo.getMode())) {
            BusProvider.getInstance().post(new SpecificationsPopWindowUpEvent(goods_uuid, advInfo.getParam()));
        } else if ("goods_present".equals(advInfo.getMode())) {
            String param = advInfo.getParam();
            // An empty gift param returns here, which also skips the Go step below.
            if (TextUtils.isEmpty(param)) return;
            final Type type = new TypeToken<ArrayList<GiftsPresentEntity>>() {
            }.getType();
            // Gson maps the param, a JSON array, into a list of gift entities for the dialog.
            ArrayList<GiftsPresentEntity> giftsPresentEntities = new Gson().fromJson(param, type);
            new GoodsGiftShowDialog(context, giftsPresentEntities).show();
        } else if ("discount_code".equals(advInfo.getMode())) {
            BusProvider.getInstance().post(new CouponDialogEvent(advInfo.getParam()));
        } else if ("ManyDiscount".equals(advInfo.getMode())) {
            BusProvider.getInstance().post(new SpecificationsPopWindowUpEvent(goods_uuid, advInfo.getParam()));
        }
        // This check runs after the mode branches above, so every mode other than authentic that
        // reaches here, including ones already handled above, also goes through a fresh info
        // object's Go action.
        if ("authentic".equals(advInfo.getMode())) {
            //正品保证
            alertAuthenticDialog();
        } else {
            final EntityAdvInfo entityTemp = new EntityAdvInfo(advInfo.getMode(), advInfo.getParam());
            entityTemp.Go(context);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Data is reloaded for the current gid on every resume, so gid must be set before the
        // fragment resumes.
        getMvpPresenter().initGoodsTemplateData(gid);
    }

    public void goTop() {
        templateRecyclerView.smoothScrollToPosition(0);
    }

    public void goDown() {
        // Targets the last item. The layout manager is set in initViews, so this needs the view to
        // exist.
        smoothMoveToPosition(templateRecyclerView, templateRecyclerView.getLayoutManager().getItemCount() - 1);
    }

    /**
     * Clamps the target into 0..itemCount-1 and picks a strategy by where it sits relative to the
     * attached children. Example: with items 4 to 9 attached, target 6 gives movePosition 2 and
     * scrolls by that child's top. Target 15 first scrolls it into view and leaves the final
     * alignment to the idle callback.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        int toPosition = position;
        if (toPosition < 0) {
            toPosition = 0;
        } else if (toPosition >= mRecyclerView.getLayoutManager().getItemCount()) {
            toPosition = mRecyclerView.getLayoutManager().getItemCount() - 1;
        }
        // These are the adapter positions of the first and last attached children.
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

        if (toPosition < firstItem) {
            // 如果跳转位置在第一个可见项之前，就smoothScrollToPosition可以直接跳转
            mRecyclerView.smoothScrollToPosition(toPosition);

        } else if (toPosition <= lastItem) {
            // 跳转位置在第一个可见项之后，且在最后一个可见项之前，
            // smoothScrollToPosition根本不会动，此时调用smoothScrollBy来滑动到指定位置
            int movePosition = toPosition - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 如果要跳转的位置在最后可见项之后，则先调用smoothScrollToPosition将要跳转的位置滚动到可见位置
            mRecyclerView.smoothScrollToPosition(toPosition);
            mToPosition = toPosition;
            mShouldScroll = true;
        }
    }

    /**
     * Pending target and flag shared between smoothMoveToPosition and the scroll listener's idle
     * handler.
     */
    private int mToPosition;
    private boolean mShouldScroll;

    private int mdy;

    /**
     * The scroll listener reads this field on each event, so it can be set or replaced at any
     * time. Passing null turns the forwarding off.
     */
    public void setScrollListener(OnRecyclerViewScrollListener mScrollListener) {
        this.mScrollListener = mScrollListener;
    }

    public void moveLocation(int position) {
        // Ignored until initViews has found the list.
        if (templateRecyclerView != null) {
            smoothMoveToPosition(templateRecyclerView, position);
        }
    }

    /*-------------------订阅宠物入口定位 start-----------------*/

    private int subscribeLocationPosition = -1;

    @Override
    public void callBackLocationPosition(int position) {
        // Only positive positions are stored, so the field stays -1 until a usable one arrives.
        if (position > 0) {
            subscribeLocationPosition = position;
        }
    }

    @Override
    public void moveLocation() {
        if (templateRecyclerView != null) {
            // Targets the item just before the stored subscription entry, and does nothing until a
            // positive position has been reported.
            if (subscribeLocationPosition > 0) {
                smoothMoveToPosition(templateRecyclerView, subscribeLocationPosition - 1);
            }
        }
    }

    /*-------------------订阅宠物入口定位 end-----------------*/

    public String getGid() {
        return gid;
    }

    public long getGoods_uuid() {
        return goods_uuid;
    }
}
