/*
 * Parses an order-editing JSON response into holder objects and lists that are created once and
 * refilled by each analysisData call, then exposes them through the IOrderEditModel getters.
 * analysisData first reads the flags present in every response, then, unless noAddress is 1, fills
 * the address, identity card, payment ways, order groups, totals, message lines, pay-way entity,
 * remark tip and invoice. Because the holders are reused, data from an earlier call stays visible
 * when a later response sets noAddress. Getters return the live objects, so callers see later
 * parses.
 */
package com.allavio.android.app.entity.model.cart;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allavio.android.app.base.entity.EntityLabelKeyInfo;
import com.allavio.android.app.entity.cart.icon.EntityIconsInfo;
import com.allavio.android.app.entity.cart.order.EntityCartOrderAddress;
import com.allavio.android.app.entity.cart.order.EntityCartOrderMsg;
import com.allavio.android.app.entity.cart.order.EntityCartOrderSum;
import com.allavio.android.app.entity.cart.order.EntityCartOrderView;
import com.allavio.android.app.entity.cart.order.auth.EntityCartOrderAuth;
import com.allavio.android.app.entity.cart.order.fapiao.EntityInvoiceInfo;
import com.allavio.android.app.entity.cart.order.payways.EntityCartOrderpayway;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

public class OrderEditModelInfo implements IOrderEditModel {

    @NonNull
    private boolean isNeedsetaddress = false;
    /**
     * Shown default until a response with an address is parsed; after that it holds the JSON
     * remarkTip, which is empty when the key is absent.
     */
    public String remarkTip = "订单备注(外包快递的一切配送服务要求，因各地差异可能无法满足，请您谅解)";

    @NonNull
    private boolean isCanCheckOut = true;

    @Override
    @NonNull
    public boolean isCanCheckOut() {
        return isCanCheckOut;
    }

    @Override
    @NonNull
    public String notCheckOutMsg() {
        return notCheckOutMsg;
    }

    @NonNull
    private String notCheckOutMsg = "";
    @NonNull
    private final EntityCartOrderSum orderSum = new EntityCartOrderSum();
    private final List<EntityCartOrderMsg> msgList = new ArrayList<>();
    @NonNull
    private final EntityCartOrderAddress address = new EntityCartOrderAddress();
    @NonNull
    private final EntityCartOrderAuth cartOrderAuth = new EntityCartOrderAuth();
    private final EntityCartOrderpayway orderpayway = new EntityCartOrderpayway();
    private final EntityInvoiceInfo invoiceInfo = new EntityInvoiceInfo();
    private final EntityIconsInfo iconsInfo = new EntityIconsInfo();


    @NonNull
    private final List<EntityLabelKeyInfo> payways = new ArrayList<>();

    /**
     * Rebuilds payways from scratch, so a null or empty array leaves the list empty; an element
     * whose isChecked equals 1 is selected, and any other value or a missing key leaves it
     * unselected.
     */
    private void analysisPayways(@Nullable JSONArray jsonArray) {
        payways.clear();
        if (StringUtils.isEmptyArray(jsonArray)) return;
        for (int i = 0; i < jsonArray.length(); i++) {
            final EntityLabelKeyInfo entityLabelKeyInfo = new EntityLabelKeyInfo(jsonArray.optJSONObject(i),"value","name");
            entityLabelKeyInfo.setCheck(jsonArray.optJSONObject(i).optInt("isChecked")==1);
            payways.add(entityLabelKeyInfo);
        }
    }

    private final List<EntityCartOrderView> orderDetial = new ArrayList<>();
    /**
     * Set by analysisData before analysisOrders runs, because each EntityCartOrderView is built
     * with its current value.
     */
    boolean ishk = false;

    private void analysisOrders(@Nullable JSONArray jsonArray) {
        orderDetial.clear();
        if (StringUtils.isEmptyArray(jsonArray)) return;
        for (int i = 0; i < jsonArray.length(); i++) {
            final JSONObject jsonObject = jsonArray.optJSONObject(i);
            // iconsInfo is filled from the same response before this loop, so the icon looked up
            // by each order's csscode comes from the current data.
            orderDetial.add(new EntityCartOrderView(jsonObject,iconsInfo.getIconInfo(jsonObject.optString("csscode")),ishk));
        }
    }
    @Override
    @NonNull
    public List<EntityLabelKeyInfo> getPayways() {
        return payways;
    }

    @Override
    @NonNull
    public String getCurrentPay() {
        // Returns on the first checked entry; for payways A unchecked, B checked, C checked, the
        // result is B's label.
        if (payways.isEmpty()) return "";
        for (EntityLabelKeyInfo entityLabelKeyInfo : payways) {
            if (entityLabelKeyInfo.isCheck())
                return entityLabelKeyInfo.getLabel();
        }
        return "";
    }

    @Nullable
    @Override
    public Object analysisData(@NonNull JSONObject jsonObject) {
        ishk = "hk".equals(jsonObject.optString("epet_site"));
        // Defaults to 1, so a response without isCanCheckOut allows checkout; any other value
        // blocks it.
        isCanCheckOut = jsonObject.optInt("isCanCheckOut",1)==1;
        notCheckOutMsg = jsonObject.optString("notCheckOutMsg");

        isNeedsetaddress = jsonObject.optInt("noAddress") == 1;
        // Any noAddress value other than 1, including a missing key, counts as having an address
        // and runs this block.
        if (!isNeedsetaddress) {
            iconsInfo.FormatByJSON(jsonObject);
            address.FormatByJSON(jsonObject.optJSONObject("address"));
            // Without an idcard key the identity entity is not reformatted and keeps its previous
            // contents.
            if (jsonObject.has("idcard"))
                cartOrderAuth.FormatByJSON(jsonObject.optJSONObject("idcard"));

            analysisPayways(jsonObject.optJSONArray("payWays"));
            analysisOrders(jsonObject.optJSONArray("orders"));

            final JSONObject sumJsonObject = jsonObject.optJSONObject("sum");
            orderSum.FormatByJSON(sumJsonObject);
            // isNeedCard is read from the top level of the response, not from the sum object.
            orderSum.setIsNeedCard(jsonObject.optInt("isNeedCard")==1);

            // Cleared even when sum is missing, so such a response leaves no stale message lines.
            msgList.clear();
            if (sumJsonObject != null) {
                final JSONArray jsonArray = sumJsonObject.optJSONArray("items");
                if (!StringUtils.isEmptyArray(jsonArray)) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        msgList.add(new EntityCartOrderMsg(jsonArray.optJSONObject(i)));
                    }
                }
            }

            orderpayway.FormatByJSON(jsonObject);
            remarkTip = jsonObject.optString("remarkTip");

            invoiceInfo.FormatByJSON(jsonObject.optJSONObject("printInvoice"));

        }
        // Updated on every call, including the noAddress case, and becomes null when the key is
        // absent.
        epetPageTag = jsonObject.optJSONObject("epetPageTag");
        return this;
    }

    @Override
    @NonNull
    public String getOrderRemark() {
        return remarkTip;
    }

    @Override
    @NonNull
    public EntityCartOrderSum getOrderSum() {
        return orderSum;
    }

    @Override
    @NonNull
    public List<EntityCartOrderMsg> getMsgList() {
        return msgList;
    }


    @Override
    @NonNull
    public boolean isNeedsetaddress() {
        return isNeedsetaddress;
    }

    @NonNull
    @Override
    public EntityCartOrderAddress getAddress() {
        return address;
    }

    @Override
    @NonNull
    public EntityCartOrderAuth getCartOrderAuth() {
        return cartOrderAuth;
    }

    @Override
    @NonNull
    public EntityCartOrderpayway orderPay() {
        return orderpayway;
    }

    @Override
    @NonNull
    public EntityInvoiceInfo getInvoiceInfo() {
        return invoiceInfo;
    }


    @Override
    @NonNull
    public List<EntityCartOrderView> getOrders() {
        return orderDetial;
    }

    @Override
    public boolean isEmpty() {
        // orderDetial is final and never null, so this is true exactly when the last parse with an
        // address yielded no order groups, or none has run yet.
        return orderDetial == null || orderDetial.size() < 1;
    }

    protected JSONObject epetPageTag;

    @Override
    public JSONObject getEpetPageTag() {
        return epetPageTag;
    }
}
