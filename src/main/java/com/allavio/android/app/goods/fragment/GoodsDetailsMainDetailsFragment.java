/*
 * Hosts a two-page vertical slide: the first page holds the template list fragment and the second
 * a web page whose URL comes from the loaded config. Each resume asks the presenter for goods
 * data. resolverData then creates the list fragment once, passes it the gid and uuid, sets the web
 * URL and swaps both fragments into their containers. The public scroll methods coordinate the
 * slide with the child list, for example returning to the first page before moving to a list
 * position.
 */
package com.allavio.android.app.goods.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.allavio.android.app.base.basic.BaseMvpFragment;
import com.allavio.android.app.base.view.verticalslideview.VerticalSlide;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.entity.main.ConfigEntity;
import com.allavio.android.app.goods.entity.main.GoodsDetailsHeaderEntity;
import com.allavio.android.app.goods.listener.OnRecyclerViewScrollListener;
import com.allavio.android.app.goods.mvp.model.GoodsDetailsManager;
import com.allavio.android.app.goods.mvp.presenter.GoodsDetailsFragmentPresenter;
import com.allavio.android.app.goods.mvp.view.IGoodsDetailsFragmentView;
import com.allavio.android.mvp.presenter.Presenter;
import com.allavio.devin.router.annotation.Route;

@Presenter(GoodsDetailsFragmentPresenter.class)
@Route(path = "commodity_details_main")
public class GoodsDetailsMainDetailsFragment extends BaseMvpFragment<IGoodsDetailsFragmentView, GoodsDetailsFragmentPresenter> implements IGoodsDetailsFragmentView {

    private VerticalSlide verticalSlide;
    private GoodsDetailsDetailsTemplateFragment goodsDetailsTemplateFragment;
    private VerticalSlideWebView webCommentFragment;
    private String gid = "";
    private long goods_uuid;
    private OnRecyclerViewScrollListener mScrollListener;

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("主页");
        setAcTitle("主页");
        verticalSlide = contentView.findViewById(R.id.dragLayout);
        // The web page fragment is created once here and reused on every bind.
        webCommentFragment = new VerticalSlideWebView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_commodity_details_main, container, false);
            initViews();
        }
        // The cached view is detached from its previous parent before being returned, since a view
        // can have only one parent.
        ViewGroup vp = (ViewGroup) contentView.getParent();
        if (vp != null) {
            vp.removeView(contentView);
        }
        return contentView;
    }


    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setGoods_uuid(long goods_uuid) {
        this.goods_uuid = goods_uuid;
    }

    @Override
    public void resolverData(GoodsDetailsManager goodsDetailsManager) {
        bindTemplateFragment(goodsDetailsManager);
    }

    @Override
    public void cancelLoading() {
        Cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // gid must be set before the fragment resumes. It is also copied into the list fragment on
        // each bind.
        getMvpPresenter().initGoodsData(gid);
    }


    /**
     * Runs on every data load. The list fragment is built only once, and the scroll listener is
     * handed over only at that moment, so setScrollListener must be called before the first load
     * to reach the list. Null data still rebinds both fragments, just without a new URL.
     */
    private void bindTemplateFragment(GoodsDetailsManager goodsDetailsManager) {
        if (goodsDetailsTemplateFragment == null) {
            goodsDetailsTemplateFragment = GoodsDetailsDetailsTemplateFragment.newInstance();
            goodsDetailsTemplateFragment.setScrollListener(mScrollListener);
        }
        goodsDetailsTemplateFragment.setGid(gid);
        goodsDetailsTemplateFragment.setGoods_uuid(goods_uuid);
        if (goodsDetailsManager != null) {
            ConfigEntity configEntity = goodsDetailsManager.getConfigEntity();
            if (configEntity != null) {
                GoodsDetailsHeaderEntity detail = configEntity.getDetail();
                if (detail != null) {
                    webCommentFragment.setUrl(detail.getParam());
                }
            }
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.fl_commodity_details_main_fragment, goodsDetailsTemplateFragment);
        ft.replace(R.id.fl_commodity_details_comment, webCommentFragment);
        // Allowing state loss lets a load that finishes after the state was saved still commit
        // instead of throwing.
        ft.commitAllowingStateLoss();
    }


    public static GoodsDetailsMainDetailsFragment newInstance() {
        return new GoodsDetailsMainDetailsFragment();
    }


    /**
     * Scrolls the web page to its top, then slides back to the first page. Once that finishes, it
     * scrolls the list to its start. Any exception is logged, not thrown.
     */
    public void goTop() {
        try {
            if (webCommentFragment != null) {
                webCommentFragment.goTop();
            }

            if (verticalSlide != null) {
                verticalSlide.goTop(() -> {
                    if (goodsDetailsTemplateFragment == null) return;
                    goodsDetailsTemplateFragment.goTop();
                });
            }
        } catch (Exception e) {
            Log.e(GoodsDetailsMainDetailsFragment.class.getSimpleName(), "goTop error", e);
        }
    }

    public void goPageLocation(int position) {
        // From the second page, it first slides back to the first page and then moves the list in
        // the completion callback.
        if (verticalSlide != null && !verticalSlide.isFirstPageShowing()) {
            verticalSlide.goTop(() -> { //先回到第一页再定位
                moveLocation(position);
            });
        } else {
            moveLocation(position);
        }
    }

    public void moveLocation(int position) {
        if (goodsDetailsTemplateFragment != null) {
            goodsDetailsTemplateFragment.moveLocation(position);
        }
    }

    /**
     * Scrolls the list to its last item and then slides to the second page. Nothing happens before
     * the list fragment exists.
     */
    public void goDown() {
        try {
            if (goodsDetailsTemplateFragment == null) return;
            goodsDetailsTemplateFragment.goDown();
            if (verticalSlide != null) {
                verticalSlide.goDown();
            }
        } catch (Exception e) {
            Log.e(GoodsDetailsMainDetailsFragment.class.getSimpleName(), "goDown error", e);
        }

    }

    public void setScrollListener(OnRecyclerViewScrollListener mScrollListener) {
        this.mScrollListener = mScrollListener;
    }

    /**
     * Applies the listener and head height after a 500 ms delay on the calling thread's looper,
     * and only if the slide view exists by then.
     */
    public void setOnShowPageListener(VerticalSlide.PageShowListener listener, int headHeight) {
        new Handler().postDelayed(() -> {
            if (verticalSlide != null) {
                verticalSlide.setOnShowPageListener(listener);
                verticalSlide.setHeadHeight(headHeight);
            }
        }, 500);
    }

    public String getGid() {
        return gid;
    }

    public long getGoods_uuid() {
        return goods_uuid;
    }
}
