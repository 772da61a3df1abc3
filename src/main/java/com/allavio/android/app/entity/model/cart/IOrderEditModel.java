/*
 * Read-only view of a parsed order-editing response: checkout permission and its message, address
 * and identity data, totals with their message lines, payment choices, invoice data, the order
 * groups and a page tag.
 */
package com.allavio.android.app.entity.model.cart;

import androidx.annotation.NonNull;

import com.allavio.android.app.api.basic.mvp.BaseIModel;
import com.allavio.android.app.base.entity.EntityLabelKeyInfo;
import com.allavio.android.app.entity.cart.order.EntityCartOrderAddress;
import com.allavio.android.app.entity.cart.order.EntityCartOrderMsg;
import com.allavio.android.app.entity.cart.order.EntityCartOrderSum;
import com.allavio.android.app.entity.cart.order.EntityCartOrderView;
import com.allavio.android.app.entity.cart.order.auth.EntityCartOrderAuth;
import com.allavio.android.app.entity.cart.order.fapiao.EntityInvoiceInfo;
import com.allavio.android.app.entity.cart.order.payways.EntityCartOrderpayway;

import java.util.List;

import org.json.JSONObject;

public interface IOrderEditModel extends BaseIModel {
    @NonNull
    String getOrderRemark();

    @NonNull
    EntityCartOrderSum getOrderSum();

    @NonNull
    List<EntityCartOrderMsg> getMsgList();

    @NonNull
    boolean isCanCheckOut();

    @NonNull
    boolean isNeedsetaddress();

    @NonNull
    String notCheckOutMsg();

    @NonNull
    EntityCartOrderAddress getAddress();

    @NonNull
    EntityCartOrderAuth getCartOrderAuth();

    @NonNull
    EntityCartOrderpayway orderPay();

    @NonNull
    EntityInvoiceInfo getInvoiceInfo();

    @NonNull
    List<EntityLabelKeyInfo> getPayways();

    /**
     * OrderEditModelInfo returns the label of the first payment way marked checked, or an empty
     * string when none is.
     */
    @NonNull
    String getCurrentPay();

    @NonNull
    List<EntityCartOrderView> getOrders();

    /**
     * OrderEditModelInfo reports empty when no order groups were parsed.
     */
    boolean isEmpty();

    @NonNull
    JSONObject getEpetPageTag();
}
