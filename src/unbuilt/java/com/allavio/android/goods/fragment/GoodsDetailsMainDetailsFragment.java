/*
 * Hosts the goods-details main page. A VerticalSlide holds two child containers: a template
 * fragment fills one and a web fragment fills the other, and outside navigation calls are routed
 * to whichever of them applies. Each onResume asks the presenter to load data for gid, and the
 * presenter answers through resolverData, which binds both children in one transaction. gid and
 * goods_uuid should be set before the fragment resumes, because they are read at load time and
 * again at bind time. The scroll listener must be set before the first bind, because it is
 * attached only when the template fragment is created.
 */
package com.allavio.android.goods.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavio.android.app.base.basic.BaseMvpFragment;
import com.allavio.android.app.base.view.verticalslideview.VerticalSlide;
import com.allavio.android.goods.R;
import com.allavio.android.goods.entity.main.ConfigEntity;
import com.allavio.android.goods.entity.main.GoodsDetailsHeaderEntity;
import com.allavio.android.goods.listener.OnRecyclerViewScrollListener;
import com.allavio.android.goods.mvp.model.GoodsDetailsManager;
import com.allavio.android.goods.mvp.presenter.GoodsDetailsFragmentPresenter;
import com.allavio.android.goods.mvp.view.IGoodsDetailsFragmentView;
import com.allavio.android.mvp.presenter.Presenter;
import com.allavio.devin.router.annotation.Route;

@Route(path = "commodity_details_main")
@Presenter(value = GoodsDetailsFragmentPresenter.class)
public class GoodsDetailsMainDetailsFragment extends BaseMvpFragment<IGoodsDetailsFragmentView, GoodsDetailsFragmentPresenter> implements IGoodsDetailsFragmentView {


    /**
     * Created lazily on the first bind and reused afterwards, so later binds only refresh its ids
     * and re-add it to its container.
     */
    private GoodsDetailsDetailsTemplateFragment goodsDetailsTemplateFragment;

    private VerticalSlide verticalSlide;
    /**
     * Created in initViews, before any data can arrive, so resolverData can always hand it a URL
     * without a null check.
     */
    private VerticalSlideWebView webCommentFragment;

    private String gid = "";
    private long goods_uuid;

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

    public static GoodsDetailsMainDetailsFragment newInstance() {
        GoodsDetailsMainDetailsFragment fragment = new GoodsDetailsMainDetailsFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in contentView and reused when the view is recreated, so
        // initViews runs only on the first inflate.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_commodity_details_main, container, false);
            initViews();
        }
        // A cached view may still be attached to the parent from the previous creation; detaching
        // it avoids returning a view that already has a parent, which the framework rejects with
        // an exception.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null)
            parent.removeView(contentView);
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this page reloads the data and rebinds both
        // children.
        getMvpPresenter().initGoodsData(gid);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("主页");
        setAcTitle("主页");
        verticalSlide = (VerticalSlide) contentView.findViewById(R.id.dragLayout);
        webCommentFragment = new VerticalSlideWebView();
    }

    @Override
    public void resolverData(GoodsDetailsManager entity) {
        // Presenter callback with the loaded data; all binding work is delegated.
        bindTemplateFragment(entity);
    }

    /**
     * 加载装修 fragment
     */
    private void bindTemplateFragment(GoodsDetailsManager entity) {
        // The scroll listener is attached only here, so a listener set after the first bind never
        // reaches the template fragment.
        if (goodsDetailsTemplateFragment == null) {
            goodsDetailsTemplateFragment = GoodsDetailsDetailsTemplateFragment.newInstance();
            goodsDetailsTemplateFragment.setScrollListener(mScrollListener);
        }
        // The ids are copied on every bind, so values changed through the setters after creation
        // are still passed on.
        goodsDetailsTemplateFragment.setGid(gid);
        goodsDetailsTemplateFragment.setGoods_uuid(goods_uuid);
        // The URL is set only when the entity, its config and its detail are all non-null;
        // otherwise the web fragment keeps whatever URL it had.
        if (entity != null) {
            ConfigEntity configEntity = entity.getConfigEntity();
            if (configEntity != null) {
                GoodsDetailsHeaderEntity detail = configEntity.getDetail();
                if (detail != null) {
                    webCommentFragment.setUrl(detail.getParam());
                }
            }
        }

        // Both containers are replaced in a single transaction; commitAllowingStateLoss lets it
        // commit even after state has been saved, at the cost that the change may be lost on
        // restore.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.fl_commodity_details_main_fragment, goodsDetailsTemplateFragment);
        ft.replace(R.id.fl_commodity_details_comment, webCommentFragment);
        ft.commitAllowingStateLoss();

    }


    public void goDown() {
        // Scrolls the template fragment down first and then the slide layout; before the first
        // bind nothing happens, and any exception is printed and swallowed.
        try {
            if (goodsDetailsTemplateFragment == null) {
                return;
            }
            goodsDetailsTemplateFragment.goDown();
            if (verticalSlide != null) {
                verticalSlide.goDown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void goPageLocation(final int index) {
        // When the slide is not on its top page, it first slides back up and moves the template
        // fragment only in the callback, so the move lands on the visible page; otherwise it moves
        // at once.
        if (verticalSlide != null && !verticalSlide.isTop()) {
            verticalSlide.goTop(new VerticalSlide.OnGoTopListener() {
                @Override
                public void goTop() {
                    moveLocation(index);
                }
            });
        } else {
            moveLocation(index);
        }
    }

    /**
     * 跳转页面 到头部
     */
    public void goTop() {
        // The web page is scrolled to its top at once, but the template fragment only after the
        // slide has returned to its top page; with no slide layout the template fragment is not
        // scrolled at all.
        try {
            if (webCommentFragment != null) {
                webCommentFragment.goTop();
            }
            if (verticalSlide != null) {
                verticalSlide.goTop(new VerticalSlide.OnGoTopListener() {
                    @Override
                    public void goTop() {
                        if (goodsDetailsTemplateFragment == null) {
                            return;
                        }
                        goodsDetailsTemplateFragment.goTop();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //根据点击位置，移动页面位置
    public void moveLocation(int location) {
        // Before the first bind there is no template fragment and the call is dropped.
        if (goodsDetailsTemplateFragment != null) {
            goodsDetailsTemplateFragment.moveLocation(location);
        }
    }

    @Override
    public void cancelLoading() {
        Cancel();
    }

    private OnRecyclerViewScrollListener mScrollListener;

    public void setScrollListener(OnRecyclerViewScrollListener mScrollListener) {
        this.mScrollListener = mScrollListener;
    }

    public void setOnShowPageListener(final VerticalSlide.OnShowPageListener onShowPageListener, final int headHeight) {
        // The listener and head height are applied 500 ms later through a Handler on the calling
        // thread's looper, so callers need not wait for initViews; if the slide layout is still
        // null then, both values are discarded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (verticalSlide == null) {
                    return;
                }
                verticalSlide.setOnShowPageListener(onShowPageListener);
                verticalSlide.setHeadHeight(headHeight);
            }
        }, 500);
    }
}
