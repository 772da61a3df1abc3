/*
 * Backs the subscription list screen. Requests are delegated to SubscribeListModel, which reports
 * back through resolveTip and resolveData. The presenter tags each purchase with an item type,
 * builds the tab titles from the status list and passes both to the view together with the
 * load-more flag. After each request reported by the model, afterRequestFinished stops both the
 * loading indicator and the pull-to-refresh indicator.
 */
package com.allavio.android.user.mvp.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.allavio.android.mvp.presenter.BaseMvpPresenter;
import com.allavio.android.user.entity.subscribe.list.SubscribeListEntity;
import com.allavio.android.user.entity.subscribe.list.SubscribeListTipEntity;
import com.allavio.android.user.entity.subscribe.list.SubscribeStatusEntity;
import com.allavio.android.user.entity.subscribe.list.v485.SubscribePurchaseEntityV485;
import com.allavio.android.user.mvp.model.SubscribeListModel;
import com.allavio.android.user.mvp.model.subscribe.BaseSubscribeEntity;
import com.allavio.android.user.mvp.view.ISubscribeListModel;
import com.allavio.android.user.mvp.view.ISubscribeListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅列表页面的Presenter
 */
public class SubscribeListPresenter extends BaseMvpPresenter<ISubscribeListView> implements ISubscribeListModel {

    /**
     * 数据模型
     */
    private SubscribeListModel mModel;

    /**
     * 所有数据项的集合
     */
    private List<BaseSubscribeEntity> baseEntityList;

    /**
     * 提示信息实体对象
     */
    private SubscribeListTipEntity tipEntity;

    /**
     * Nothing happens when a request starts; only the end of a request is handled.
     */
    @Override
    public void beforeRequestStart(int requestCode, String url) {}

    @Override
    public void afterRequestFinished(int requestCode) {
        // Both indicators are stopped together, so a refresh and a first load end the same way.
        if (getMvpView() != null) {
            getMvpView().cancelLoading();
            getMvpView().onRefreshComplete();
        }
    }

    /**
     * 构造方法
     */
    public SubscribeListPresenter() {
        // The model is given this presenter as its callback. getModel rebuilds it the same way
        // only if the field is null.
        mModel = new SubscribeListModel(this);
    }

    /**
     * 获取当前页面的数据模型对象
     * @return  页面数据模型
     */
    @NonNull
    public SubscribeListModel getModel() {
        if (mModel == null) {
            mModel = new SubscribeListModel(this);
        }
        return mModel;
    }

    /**
     * 初始化或者刷新订阅列表布局
     * @param context   上下文
     * @param moduleId  模块id
     * @param selectTabIndex   选中tab的位置
     */
    public void httpRefreshListData(@NonNull Context context, int moduleId, int selectTabIndex){
        // Calls mModel directly; the moduleId and the tab index are passed through unchanged.
        mModel.httpInitSubscribeList(context,moduleId,selectTabIndex);
    }

    /**
     * 获取所有数据集合
     * @return  所有数据对象的集合
     */
    public List<BaseSubscribeEntity> getBaseEntitys() {
        return baseEntityList;
    }

    @Override
    public void resolveTip(SubscribeListTipEntity tipEntity) {
        // Keeps the latest tip before passing it to the view.
        this.tipEntity = tipEntity;
        if (getMvpView() != null) {
            getMvpView().handledTipView(this.tipEntity);
        }
    }

    /**
     * 处理列表数据
     * @param result    处理对象
     */
    @Override
    public void resolveData(SubscribeListEntity result) {
        // Nothing is computed while no view is attached.
        if (getMvpView() != null){
            List<SubscribePurchaseEntityV485> subscribePurchaseEntityV485List = result.getPurchase_list();
            List<SubscribeStatusEntity> subscribeStatusEntityList = result.getStats_list();
            if (subscribePurchaseEntityV485List != null && !subscribePurchaseEntityV485List.isEmpty()){
                for (SubscribePurchaseEntityV485 subscribePurchaseEntity:subscribePurchaseEntityV485List){
                    // Every purchase is tagged with item type 1 before it reaches the adapter. A
                    // null or empty list is passed on unchanged.
                    subscribePurchaseEntity.setItemType(1);
                }
            }
            List<String> tabList = new ArrayList<>();
            if (subscribeStatusEntityList != null && !subscribeStatusEntityList.isEmpty()){
                for (SubscribeStatusEntity subscribeStatusEntity:subscribeStatusEntityList){
                    // Builds one tab title per status entry, in list order, by converting
                    // stats_desc to a string.
                    tabList.add(String.valueOf(subscribeStatusEntity.getStats_desc()));
                }
            }
            if (getMvpView() != null) {
                // Items go first, then the tabs, and finally the load-more control, which is
                // enabled only when is_next_page equals 1.
                getMvpView().notifyDataSetChanged(subscribePurchaseEntityV485List);
                getMvpView().notifyTabTitle(tabList);
                //最后需要去处理下“下一页”对象
                getMvpView().dealLoadMoreControl(result.getIs_next_page() == 1);
            }
        }
    }
}
