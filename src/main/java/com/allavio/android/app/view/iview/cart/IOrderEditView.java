package com.allavio.android.app.view.iview.cart;

import com.allavio.android.app.api.basic.mvp.BaseIView;
import com.allavio.android.app.entity.cart.order.payways.EntityCartOrderpayway;
import com.allavio.android.app.entity.model.cart.IOrderEditModel;

/**
 * 旧版订单编辑界面
 */
public interface IOrderEditView extends BaseIView {
    /** 订单数据加载完毕 */
    void loadOrderDataSucceed(IOrderEditModel model);

    /** 更换支付方式 */
    void httpUpdatePayway(String payway);

    /** 使用E宠币支付的数额, "0" 为不使用 */
    void httpUseEmoneyPay(String isUse);

    /** 填好了订单备注 */
    void setOrderRemark(String remark);

    /** 提交订单 */
    void postOrderMessage(EntityCartOrderpayway orderpayway);

    /** 订单提交完成 */
    void postOrderSucceed();
}
