/*
 * Connects the cycle-delivery list screen to MyCycleDeliveryListModel. The public http methods
 * forward to the model, which reports back through the IMyCycleDeliveryListModel callbacks this
 * presenter implements. Those callbacks push results to the view only while one is attached, so a
 * result that arrives after the view detaches is dropped.
 */
package com.allavio.android.user.mvp.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.allavio.android.mvp.presenter.BaseMvpPresenter;
import com.allavio.android.user.entity.mycycle.MyCycleListEntity;
import com.allavio.android.user.mvp.model.mycycle.MyCycleDeliveryListModel;
import com.allavio.android.user.mvp.model.subscribe.BaseSubscribeEntity;
import com.allavio.android.user.mvp.view.IMyCycleDeliveryListModel;
import com.allavio.android.user.mvp.view.IMyCycleDeliveryListView;

import java.util.List;
import java.util.Map;

/**
 *   我的周期配送的Presenter
 */
public class MyCycleDeliveryListPresenter extends BaseMvpPresenter<IMyCycleDeliveryListView> implements IMyCycleDeliveryListModel {
    /**
     * The model is given this presenter as its callback target, so its replies land in
     * resolveData, resolveDialog and the request hooks below.
     */
    private MyCycleDeliveryListModel mModel = new MyCycleDeliveryListModel(this);

    @Override
    public void beforeRequestStart(int requestId, String url) {

    }

    @Override
    public void afterRequestFinished(int requestId) {
        // When a request finishes, both the loading indicator and the pull-to-refresh state are
        // ended together.
        if(null!=getMvpView()){
            getMvpView().cancelLoading();
            getMvpView().onRefreshComplete();
        }
    }

    private List<BaseSubscribeEntity> baseEntityList;
    public List<BaseSubscribeEntity> getBaseEntitys() {
        return baseEntityList;
    }


    @NonNull
    public MyCycleDeliveryListModel getModel() {
        // Recreates the model if the field is ever null, so callers get the non-null value the
        // annotation promises.
        if(null==mModel){
            mModel = new MyCycleDeliveryListModel(this);
        }
        return mModel;
    }

    /**
     * 订阅商品加入购物车
     */
    public void httpAddCar(Context context,String carUrl,Map<String,String> params) {
        mModel.httpAddCarRequest(context,carUrl,params);
    }


    /**
     * 获取周期配送列表数据
     */
    public void httpRefreshListData(@NonNull Context mContext, String cycle_id, String goods_ids, String cate_id,int filter) {
        mModel.httpInitSubscribeList(mContext, cycle_id, goods_ids,cate_id,filter);
    }

    @Override
    public void resolveData(MyCycleListEntity entity) {
        if (null != getMvpView()) {
            // One model result fans out into three view updates: the list items, the category
            // tabs, and the user's own delivery goods.
            getMvpView().notifyDataSetChanged(entity.getDataList());
            getMvpView().notifyDataTabChanged(entity.getCateList());
            getMvpView().notifyDataMyDeliveryChanged(entity.getMyCycleGoodsDataListEntity());
        }
    }

    @Override
    public void resolveDialog() {
        if(null!=getMvpView()){
            getMvpView().resolveDialog();
        }
    }

    /**
     * 跳转到订单队列
     */
    public void httpOrderQueueTarget(Context mContext) {
        mModel.httpOrderQueueTarget(mContext);
    }

    /**
     * 取消配送
     */
    public void httpdeliveryCancelData(@NonNull Context mContext, String cycleId, String period, String goodsIds, String act) {
        mModel.httpDeliveryCancelData(mContext, cycleId, period, goodsIds,act);
    }

}
