/*
 * Holds one shop account's balances and its EntityAdvInfo target, read from a JSON object. Unlike
 * the other wallet entities, it does not extend BasicEntity.
 */
package com.allavio.android.app.entity.myepet.mywallet;

import com.allavio.android.app.base.entity.EntityAdvInfo;

import org.json.JSONObject;

public final class MyWalletShopBean {

    private String smid;
    private String shop_name;
    private String balance;
    private String available_balance;
    private EntityAdvInfo target;

    public MyWalletShopBean(final JSONObject object) {
        // A null object leaves all four strings null. A present object gives an empty string for
        // any missing key, because optString falls back to one.
        smid = object == null ? null : object.optString("smid");
        shop_name = object == null ? null : object.optString("shop_name");
        balance = object == null ? null : object.optString("balance");
        available_balance = object == null ? null : object.optString("available_balance");

    // The target is built even from a null object, so getTarget returns a non-null EntityAdvInfo
    // after construction.
    target = new EntityAdvInfo(object != null ? object.optJSONObject("target") : null);
    }

    public final String getAvailable_balance() {
        return available_balance;
    }

    public final String getBalance() {
        return balance;
    }

    public final String getShop_name() {
        return shop_name;
    }

    public final String getSmid() {
        return smid;
    }

    public final EntityAdvInfo getTarget() {
        return target;
    }

    public final void setAvailable_balance(final String available_balance) {
        this.available_balance = available_balance;
    }

    public final void setBalance(final String balance) {
        this.balance = balance;
    }

    public final void setShop_name(final String shop_name) {
        this.shop_name = shop_name;
    }

    public final void setSmid(final String smid) {
        this.smid = smid;
    }

    public final void setTarget(final EntityAdvInfo target) {
        this.target = target;
    }

}
