/*
 * Shows a goods-detail template as sections in a RecyclerView laid out by a VirtualLayoutManager.
 * Every resume asks the presenter to load data for gid; resolverData then takes a
 * GoodsDetailsManager, refills the list the adapter holds, and on its first call builds the
 * adapter, a video-release hook and a scroll hook. Item clicks arrive as advinfo JSON strings and
 * are routed by mode to dialogs, bus events and EntityAdvInfo.Go. A position reported through
 * callBackLocationPosition is the target of moveLocation, and scroll events go to an optional
 * outside listener along with an estimated offset.
 */
package com.allavio.android.goods.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jzvd.Jzvd;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.base.basic.BaseMvpFragment;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.goods.R;
import com.allavio.android.goods.adapter.GoodsDetailsMainAdapter;
import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.entity.target.GiftsPresentEntity;
import com.allavio.android.goods.listener.OnRecyclerViewItemChildClickListener;
import com.allavio.android.goods.listener.OnRecyclerViewScrollListener;
import com.allavio.android.goods.mvp.model.GoodsDetailsManager;
import com.allavio.android.goods.mvp.presenter.GoodsDetailsTemplateFragmentPresenter;
import com.allavio.android.goods.mvp.view.IGoodsDetailsTemplateFragmentView;
import com.allavio.android.goods.otto.CouponDialogEvent;
import com.allavio.android.goods.otto.SpecificationsPopWindowUpEvent;
import com.allavio.android.goods.widget.GoodsGiftShowDialog;
import com.allavio.android.goods.widget.authentic.AuthenticDialog;
import com.allavio.android.goods.widget.collocation.DialogCollocationPreferential;
import com.allavio.android.goods.widget.collocation.DialogCollocationPreferentialV2;
import com.allavio.android.goods.widget.verticalslideview.VerticalRecyclerView;
import com.allavio.android.mvp.presenter.Presenter;
import com.allavio.devin.router.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情模板页面
 */
@Presenter(GoodsDetailsTemplateFragmentPresenter.class)
@Route(path = "commodity_details_template")
public class GoodsDetailsDetailsTemplateFragment
        extends BaseMvpFragment<IGoodsDetailsTemplateFragmentView, GoodsDetailsTemplateFragmentPresenter>
        implements GoodsDetailsMainAdapter.SubscriptionEvent, OnRecyclerViewItemChildClickListener, IGoodsDetailsTemplateFragmentView {
    private String gid;
    private GoodsDetailsManager goodsDetailsManager;
    private GoodsDetailsMainAdapter goodsDetailsMainAdapter;
    private AuthenticDialog authenticDialog;
    private VerticalRecyclerView templateRecyclerView;
    private boolean mIsShow = true;
    private static final int maxDistance = 750;
    /**
     * The same list object lasts for the fragment's lifetime; the adapter is built with it, so
     * resolverData refills it in place instead of replacing it.
     */
    private ArrayList<BasicTemplateEntity> templateEntityArray = new ArrayList<>();
    /**
     * Stays -1 until the adapter reports a position; only values above zero are stored.
     */
    private int subscribeLocationPosition = -1;
    private String epet_site;
    /**
     * Must be set before the first resolverData call, as the adapter receives it then; it is also
     * sent with the multi-offer and many-discount bus events.
     */
    private long goods_uuid;
    private boolean mShouldScroll;
    private int mToPosition;
    private int mdy;
    /**
     * Optional; while null, scroll events are not forwarded and the offset estimate is not
     * computed.
     */
    private OnRecyclerViewScrollListener mScrollListener;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public long getGoods_uuid() {
        return goods_uuid;
    }

    public void setGoods_uuid(long goods_uuid) {
        this.goods_uuid = goods_uuid;
    }

    /**
     * Returns a bare fragment; gid and goods_uuid are supplied through the setters before it
     * resumes.
     */
    public static GoodsDetailsDetailsTemplateFragment newInstance() {
        return new GoodsDetailsDetailsTemplateFragment();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and initViews run only once; later calls reuse it together with its
        // RecyclerView.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_commodity_details_template_main, container, false);
            initViews();
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        // Android rejects adding a view that already has a parent, so a reused view is detached
        // from its old container first.
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is requested again on every resume, so returning to the fragment reloads the
        // template for the current gid.
        getMvpPresenter().initGoodsTemplateData(gid);
    }

    @Override
    protected void initViews() {
        super.initViews();
        templateRecyclerView = (VerticalRecyclerView) contentView.findViewById(R.id.rv_commodity_details_template);
        //VLayout
        initVLayout();
    }

    private void initVLayout() {
        //初始化布局管理器
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        // The scroll hook in resolverData casts this manager to LinearLayoutManager, so it must
        // stay a subclass of it.
        templateRecyclerView.setLayoutManager(layoutManager);
        //设置回收复用池大小，（如果一屏内相同类型的 View 个数比较多，需要设置一个合适的大小，防止来回滚动时重新创建 View）
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        templateRecyclerView.setRecycledViewPool(viewPool);
        // Only view type 0 gets room for 20 recycled views; other types keep RecyclerView's
        // default of five.
        viewPool.setMaxRecycledViews(0, 20);
    }

    @Override
    public void resolverData(GoodsDetailsManager manager) {
        if (manager == null) {
            return;
        }
        goodsDetailsManager = manager;
        templateEntityArray.clear();
        templateEntityArray.addAll(manager.getTemplateData());
        epet_site = manager.getEpet_site();
        // The first call builds the adapter with this fragment as both its subscription callback
        // and its item-click listener.
        if (goodsDetailsMainAdapter == null) {
            goodsDetailsMainAdapter = new GoodsDetailsMainAdapter(templateEntityArray, epet_site, goods_uuid, this);
            goodsDetailsMainAdapter.setOnRecyclerViewItemClickListener(this);
            if (templateRecyclerView.getAdapter() == null) {
                templateRecyclerView.setAdapter(goodsDetailsMainAdapter);

                templateRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                    @Override
                    public void onChildViewDetachedFromWindow(View view) {
                        // 正在播放的视频移出屏幕时释放（全屏时除外）
                        Jzvd videoView = (Jzvd) view.findViewById(R.id.video_player_commodity_details_1000);
                        if (videoView != null) {
                            // Only a detached item holding this player matters: all videos are
                            // released when its source contains the URL now playing, unless the
                            // playing view's screen value is 1.
                            if (Jzvd.CURRENT_JZVD != null && videoView.jzDataSource != null) {

                                if (Jzvd.CURRENT_JZVD.jzDataSource != null && videoView.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                                    if (Jzvd.CURRENT_JZVD.screen != 1) {
                                        Jzvd.releaseAllVideos();
                                    }
                                }
                            }

                        }
                    }

                    @Override
                    public void onChildViewAttachedToWindow(View view) {

                    }
                });
            }
        } else {
            // Later calls only redraw from the refilled list and return, so no hook is added
            // twice; a changed epet_site does not reach the existing adapter.
            goodsDetailsMainAdapter.notifyDataSetChanged();
            return;
        }


        // This runs only when the adapter is first created, so the scroll listener is registered
        // once.
        templateRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mScrollListener != null) {
                    mScrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mScrollListener != null) {
                    mScrollListener.onScrolled(recyclerView, dx, dy);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) templateRecyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        int sCollYDistance = getSCollYDistance((LinearLayoutManager) layoutManager);
                        int firstVisibleItemPosition = (layoutManager).findFirstVisibleItemPosition();
                        mScrollListener.onScrollDistance(templateRecyclerView, sCollYDistance, firstVisibleItemPosition);
                    }

                }
            }
        });
    }

    /**
     * Estimates the vertical scroll offset by assuming every item above has the height of the
     * first visible one, so it is exact only for equal heights. Example: first visible position 3,
     * height 200 and top -50 give 3 * 200 - (-50) = 650. Returns 0 when no view exists for that
     * position, as with an empty list.
     */
    private int getSCollYDistance(@NonNull LinearLayoutManager layoutManager) {
        //取得当前显示界面的第一个item对应的position值，从而获得这个item及其相对于屏幕的位置等信息
        int position = (layoutManager).findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        if (firstVisiableChildView == null) {
            return 0;
        }
        //获得每个Item的高度
        int itemHeight = firstVisiableChildView.getHeight();
        //第一个可视item的top值，其实是负数，我们需要把它转化为正数
        int topDistance = firstVisiableChildView.getTop();

        return (position) * itemHeight - topDistance;
    }

    public void setScrollListener(OnRecyclerViewScrollListener scrollListener) {
        this.mScrollListener = scrollListener;
    }

    /**
     * Turns the clicked item's advinfo string into an EntityAdvInfo and acts on its mode;
     * goodsDetailsManager must already be set by resolverData for the combination-sale modes.
     */
    @Override
    public void onRecyclerItemClick(View view, int subPosition, final String advinfo) {
        EntityAdvInfo advInfo = new EntityAdvInfo(advinfo);
        //--新组合销售
        if ("new_show_with_buy".equals(advInfo.getMode())) {
            try {
                // param must be a JSON object string holding gid and wtid; a JSONException skips
                // the dialog, and the Go call below still runs.
                JSONObject temp = new JSONObject(advInfo.getParam());
                DialogCollocationPreferentialV2 collocationPreferentialV2 = new DialogCollocationPreferentialV2(context, 0);
                collocationPreferentialV2.setResource(goodsDetailsManager.getBottomEntity());
                collocationPreferentialV2.httpInitData(
                        temp.optString("gid"),
                        temp.optString("wtid"),
                        goodsDetailsManager.getExtend());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //--组合销售
        } else if ("show_with_buy".equals(advInfo.getMode())) {
            try {
                JSONObject temp = new JSONObject(advInfo.getParam());
                DialogCollocationPreferential goodsCollocationMultiOffer = new DialogCollocationPreferential(context, 0);
                goodsCollocationMultiOffer.setResource(goodsDetailsManager.getBottomEntity());
                goodsCollocationMultiOffer.httpInitData(
                        temp.optString("gid"),
                        temp.optString("wtid"),
                        goodsDetailsManager.getExtend());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("multi_offer".equals(advInfo.getMode())) {//--多件特价
            // multi_offer and ManyDiscount post the same event with goods_uuid and the raw param.
            BusProvider.getInstance().post(new SpecificationsPopWindowUpEvent(goods_uuid, advInfo.getParam()));
        } else if ("goods_present".equals(advInfo.getMode())) {//---买即赠送
            String param = advInfo.getParam();
            // An empty param returns here, which also skips the Go call at the end.
            if (TextUtils.isEmpty(param)) {
                return;
            }
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // GiftsPresentEntity objects from a JSON array param.
            Type type = new TypeToken<ArrayList<GiftsPresentEntity>>() {
            }.getType();
            ArrayList<GiftsPresentEntity> data = new Gson().fromJson(param, type);
            GoodsGiftShowDialog goodsGiftShowDialog = new GoodsGiftShowDialog(context, data);
            goodsGiftShowDialog.show();
        } else if ("discount_code".equals(advInfo.getMode())) {//---优惠券
            BusProvider.getInstance().post(new CouponDialogEvent(advInfo.getParam()));
        } else if ("ManyDiscount".equals(advInfo.getMode())) {//---多件折扣
            BusProvider.getInstance().post(new SpecificationsPopWindowUpEvent(goods_uuid, advInfo.getParam()));
        }
        // This check is separate from the chain above: authentic only toggles its dialog, and
        // every other mode, including those already handled, is also passed to Go.
        if ("authentic".equals(advInfo.getMode())) {
            alertAuthenticDialog();
        } else {
            new EntityAdvInfo(advInfo.getMode(), advInfo.getParam()).Go(context);
        }

    }

    /**
     * Scrolls so the target item ends up at the top when possible, using the layout positions of
     * the first and last attached children.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));

        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个与最后一个可见位置之间
            int movePosition = position - firstItem;
            // Example: with visible positions 4 to 8 and target 6, the child index is 2, and
            // scrolling by that child's top brings item 6 to the top; the index check keeps
            // getChildAt in range.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后一个可见位置之后
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    /**
     * Creates the dialog once and reuses it; each call toggles it, showing it for gid when hidden
     * and dismissing it when shown.
     */
    private void alertAuthenticDialog() {
        if (authenticDialog == null) {
            authenticDialog = new AuthenticDialog(getContext());
        }
        if (!authenticDialog.isShowing()) {
            authenticDialog.show(gid);
        } else {
            authenticDialog.dismiss();
        }
    }

    @Override
    public void callBackLocationPosition(int position) {
        // Zero and negative positions are ignored, keeping the last stored value.
        if (position > 0) {
            subscribeLocationPosition = position;
        }
    }

    @Override
    public void moveLocation() {
        // Scrolls to the item just before the reported one, so a reported 5 moves to position 4;
        // nothing happens before a position above zero arrives.
        if (templateRecyclerView != null && subscribeLocationPosition > 0) {
            smoothMoveToPosition(templateRecyclerView, (subscribeLocationPosition - 1));
        }
    }

    public void moveLocation(int position) {
        if (templateRecyclerView != null) {
            smoothMoveToPosition(templateRecyclerView, position);
        }
    }


    public void goDown() {
        // Uses the count of attached children as a position: at the top with children 0 to 5
        // attached, the target is 6, the item just below the visible ones.
        smoothMoveToPosition(templateRecyclerView, templateRecyclerView.getChildCount());
    }

    public void goTop() {
        templateRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void cancelLoading() {

    }
}
