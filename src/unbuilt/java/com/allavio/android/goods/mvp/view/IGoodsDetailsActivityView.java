/*
 * Callbacks a presenter drives on the goods detail screen: handing over loaded data and the main
 * details fragment, refreshing the collect count, cart-add results, showing and updating the
 * specification popup, buy-now results, browsing history, page refresh, loading and default-page
 * states, and forwarded RecyclerView scroll events. Implementations are expected to update only
 * the UI in response.
 */
package com.allavio.android.goods.mvp.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.allavio.android.goods.entity.specification.SpecificationEntity;
import com.allavio.android.goods.fragment.GoodsDetailsMainDetailsFragment;
import com.allavio.android.goods.list.widget.GoodsLoadingView;
import com.allavio.android.goods.mvp.model.GoodsDetailsManager;
import com.allavio.android.mvp.view.IBaseMvpView;

import org.json.JSONObject;

public interface IGoodsDetailsActivityView extends IBaseMvpView{
      //初始化数据
      void resolverData(GoodsDetailsManager manager, GoodsDetailsMainDetailsFragment fragment, long withOut);

      //刷新收藏数量
      void updateCollectEvent(boolean success);

      void addCarSuccess(int count);

      void addCarMixSuperValueSuccess();

      //显示规格弹窗
      void showSpecification(SpecificationEntity mSpecificationManager);

      //弹窗选择规格之后刷新页面
      void updateSpecification(SpecificationEntity mSpecificationManager);

      void refreshBottomDialog();

      //恢复购买数
      void recoverBuyNum();

      //立即购买成功之后
      void AfterBuyNowSuccess();

      void getHistory();

      /**
       * Receives history data as a raw org.json object, to be read by the implementation.
       */
      void resolverHistoryData(JSONObject data);

      //刷新页面
      void pageRefresh();

      //显示页面，头部，底部
      void showLayout(boolean isShow);

      //显示默认页面
      void setDefaultPage(GoodsLoadingView.LoadingEnum loadingEnum);

      //显示加载页面
      void showLoading();

      //取消加载页面
      void cancelLoading();

      /**
       * Receives the horizontal and vertical scroll deltas, in the shape of
       * RecyclerView.OnScrollListener.onScrolled.
       */
      void onScrollDistance(@NonNull RecyclerView recyclerView, int dx, int dy);

      //滚动状态变化
      void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState);

}
