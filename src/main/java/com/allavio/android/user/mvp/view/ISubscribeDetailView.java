/*
 * Callbacks for a subscription detail screen: loading state, list refresh, goods list, bottom
 * button content and clicks, confirmation and cycle dialogs, detail clicks and payment by URL.
 */
package com.allavio.android.user.mvp.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.mvp.view.IBaseMvpView;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailGoodsInfo;
import com.allavio.android.user.mvp.model.subscribe.address.SubscribeSenderCycle;
import com.allavio.android.user.mvp.model.subscribe.detail.SubscribeBottomBean;

import java.util.List;

public interface ISubscribeDetailView extends IBaseMvpView {

    /**
     * Dialog type codes passed as the type argument of showConfirmDialog; the three values are
     * distinct, so an implementation can switch on them.
     */
    int DIALOG_TYPE_ONCE_SEND = 2;
    int DIALOG_TYPE_UPDATE_CYCLE = 1;
    int DIALOG_TYPE_CLOSE_SUBSCRIBE = 3;

    /** 显示加载框*/
    void showLoading(String hintString);

    /** 隐藏加载框*/
    void dismissLoading();

    /**列表数据发生变化*/
    void notifyDataSetChanged();

    /** 关闭当前页面*/
    void finish();

    /** 刷新详情数据*/
    void httpRefreshData();

    /** 显示商品列表*/
    void showGoodsList(@Nullable List<SubscribeDetailGoodsInfo> data);

    /** 点击了底部的按钮*/
    void clickBottomButton(@Nullable EntityAdvInfo data);

    /** 更新底部按钮内容*/
    void notifyBottomByData(@NonNull SubscribeBottomBean data);

    /** 显示弹窗*/
    void showConfirmDialog(String message,int type,boolean isClick);

    /** 显示配送周期列表*/
    void showCycleListDialog(@Nullable List<SubscribeSenderCycle> data);

    /**点击了详情*/
    void clickDetailView();

    /** 支付*/
    void goPay(String url);

}
