/*
 * Callbacks for the payment screen: one reports a tap on a pay method together with its order, the
 * other a tap on an installment option under the selected pay method.
 */
package com.allavio.android.app.library.pay.utils;

import com.allavio.android.app.library.pay.entity.EntityPayOrderInfo;
import com.allavio.android.app.library.pay.entity.EntityPayforTypeInfo;

public interface OnPaywayClickLintener {
    /**
     * 点击了支付方式
     * @param checked 需要选中的
     */
    void clickPayWay(EntityPayOrderInfo data, EntityPayforTypeInfo checked);

    /**
     * 分期信息的点击
     */
    void clickStaging(EntityPayOrderInfo payOrderInfo, EntityPayforTypeInfo selectedPayType, EntityPayforTypeInfo subPayTypeInfo);
}
