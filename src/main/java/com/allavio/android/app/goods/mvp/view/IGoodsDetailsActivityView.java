/*
 * Declares the view side of an MVP contract for the goods details screen. Callers use it to show
 * or cancel loading and to switch between the normal layout and a default page. They also hand
 * over loaded data through a GoodsDetailsManager and report history, collect, add-to-cart and
 * buy-now outcomes. Other methods show or update a SpecificationEntity and forward RecyclerView
 * scroll events. Implementations decide every behaviour, and the interface imposes no order of
 * calls.
 */
package com.allavio.android.app.goods.mvp.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.goods.entity.specification.SpecificationEntity;
import com.allavio.android.app.goods.fragment.GoodsDetailsMainDetailsFragment;
import com.allavio.android.app.goods.list.widget.GoodsLoadingView;
import com.allavio.android.app.goods.mvp.model.GoodsDetailsManager;
import com.allavio.android.mvp.view.IBaseMvpView;

import org.json.JSONObject;

/**
 * @Description: 商城商品详情主页面View接口
 */
public interface IGoodsDetailsActivityView extends IBaseMvpView {

    void cancelLoading();

    void resolverData(GoodsDetailsManager mGoodsDetailsManager, GoodsDetailsMainDetailsFragment goodsDetailsMainDetailsFragment, long goodsUuid);

    void showLayout(boolean isNormal);

    void getHistory();

    void resolverHistoryData(JSONObject joHistory);

    void updateCollectEvent(boolean isCollect);

    void setDefaultPage(GoodsLoadingView.LoadingEnum loading);

    void showLoading();

    void AfterBuyNowSuccess();

    void addCarSuccess(int buyNum);

    void pageRefresh();

    void recoverBuyNum();

    void showSpecification(SpecificationEntity specification);

    void addCarMixSuperValueSuccess();

    void updateSpecification(SpecificationEntity specification);

    void refreshBottomDialog();

    /**
     * Takes the same arguments as RecyclerView's own scroll-state callback, so scroll events can
     * be relayed unchanged.
     */
    void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState);

    void onScrollDistance(@NonNull RecyclerView recyclerView, int top, int dy);
}
