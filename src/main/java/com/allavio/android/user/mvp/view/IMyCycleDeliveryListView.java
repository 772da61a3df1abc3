/*
 * Callbacks for a delivery list screen: loading and refresh state, category tabs, the delivery
 * summary, list rows, load-more control and item clicks.
 */
package com.allavio.android.user.mvp.view;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.mvp.view.IBaseMvpView;
import com.allavio.android.user.entity.mycycle.MyCycleGoodsCateListEntity;
import com.allavio.android.user.entity.mycycle.MyCycleGoodsDataListEntity;
import com.allavio.android.user.entity.mycycle.MyCycleGoodsItemListEntity;

import java.util.List;

public interface IMyCycleDeliveryListView extends IBaseMvpView {

    void cancelLoading();

    void notifyDataTabChanged(List<MyCycleGoodsCateListEntity> cateList);

    void onRefreshComplete();

    void showLoading();

    void notifyDataMyDeliveryChanged(MyCycleGoodsDataListEntity entityList);

    void notifyDataSetChanged(List<BasicEntity> resultList);

    /**
     * The boolean tells the view whether the finished load was a refresh; the spelling refersh is
     * part of the signature.
     */
    void dealLoadMoreControl(boolean refersh);

    void on1002ItemClick(MyCycleGoodsItemListEntity entity);

    /**
     * 处理弹窗
     */
    void resolveDialog();
}
