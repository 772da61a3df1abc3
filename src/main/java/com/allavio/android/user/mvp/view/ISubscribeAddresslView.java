/*
 * Callbacks for a subscription address screen: loading dialogs, closing, showing one delivery
 * method or a list of them to choose from, and showing address details. The combined method also
 * carries the matching sender and its id. Nearly all payloads are nullable, so implementations
 * must cope with missing data.
 */
package com.allavio.android.user.mvp.view;

import androidx.annotation.Nullable;

import com.allavio.android.mvp.view.IBaseMvpView;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailAddress;
import com.allavio.android.user.mvp.model.subscribe.address.SubscribeAddressSender;

import java.util.List;

public interface ISubscribeAddresslView extends IBaseMvpView {

    /**
     * 显示加载框
     * @param title
     */
    void showLoading(String title);

    /**
     * 隐藏加载框
     */
    void dismissLoading();

    /**
     * 关闭当前页面
     */
    void finish();

    /**
     * 处理配送方式
     * @param info
     */
    void handleSendWay(@Nullable SubscribeAddressSender info);

    /**
     * 处理配送方式集合
     * @param data
     */
    void showSenderListDialog(@Nullable List<SubscribeAddressSender> data);

    /**
     * 处理地址信息
     * @param data
     */
    void handleAddressMessage(@Nullable SubscribeDetailAddress data,@Nullable SubscribeAddressSender sendData,String sendId);

    /**
     * 处理单个地址信息
     * @param data
     */
    void handleAddressMessageSingle(@Nullable SubscribeDetailAddress data);

}
