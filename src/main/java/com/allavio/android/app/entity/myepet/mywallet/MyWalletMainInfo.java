/*
 * Holds the wallet summary parsed from one JSON object. It keeps balance strings, two
 * MyWalletEmoneyInfo blocks for "emoney" and "hongbao", and a list of per-shop balances. The raw
 * JSON text is kept and returned by toString.
 */
package com.allavio.android.app.entity.myepet.mywallet;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;

import org.json.JSONObject;

public class MyWalletMainInfo extends BasicEntity {


    private MyWalletEmoneyInfo emoney;
    private MyWalletEmoneyInfo hongbao;
    /**
     * Raw JSON text, which stays empty unless the constructor received a non-null object.
     */
    private String result = "";
    private String leftmoney = "";
    private String sysmoney = "";
    private String summoney = "";
    private String credits = "";

    /**
     * 商家账户红包
     */
    private ArrayList<MyWalletShopBean> store_money = new ArrayList<>();

    public String getCredits() {
        return credits;
    }

    public MyWalletEmoneyInfo getEmoney() {
        return emoney;
    }

    public MyWalletEmoneyInfo getHongbao() {
        return hongbao;
    }

    public String getLeftmoney() {
        return leftmoney;
    }

    public ArrayList<MyWalletShopBean> getStoreMoney() {
        return store_money;
    }

    public String getSummoney() {
        return summoney;
    }

    public String getSysmoney() {
        return sysmoney;
    }

    public MyWalletMainInfo(JSONObject jsonObject) {
        super();
        if (null != jsonObject) {
            // Captured before any field is read, so toString reproduces the whole payload,
            // including keys this class does not parse.
            result = jsonObject.toString();
            setLeftmoney(jsonObject.optString("leftmoney"));
            setSysmoney(jsonObject.optString("sysmoney"));
            setSummoney(jsonObject.optString("summoney"));
            setCredits(jsonObject.optString("credits"));
            // Both blocks are created even when their keys are missing, since MyWalletEmoneyInfo
            // accepts null. Only a null top-level JSON leaves them null.
            setEmoney(new MyWalletEmoneyInfo(jsonObject.optJSONObject("emoney")));
            setHongbao(new MyWalletEmoneyInfo(jsonObject.optJSONObject("hongbao")));

            // Entries are appended to the existing list. A non-object element reaches
            // MyWalletShopBean as null, which leaves its strings null.
            if (jsonObject.optJSONArray("store_money") != null) {
                for (int i = 0; i < jsonObject.optJSONArray("store_money").length(); i++) {
                    this.store_money.add(new MyWalletShopBean(jsonObject.optJSONArray("store_money").optJSONObject(i)));
                }

            }
        }
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public void setEmoney(MyWalletEmoneyInfo emoney) {
        this.emoney = emoney;
    }

    public void setHongbao(MyWalletEmoneyInfo hongbao) {
        this.hongbao = hongbao;
    }

    public void setLeftmoney(String leftmoney) {
        this.leftmoney = leftmoney;
    }

    /**
     * Replaces the list reference, so later getStoreMoney calls return the passed list itself.
     */
    public void setStoreMoney(ArrayList<MyWalletShopBean> store_money) {
        this.store_money = store_money;
    }

    public void setSummoney(String summoney) {
        this.summoney = summoney;
    }

    public void setSysmoney(String sysmoney) {
        this.sysmoney = sysmoney;
    }

    @Override
    public String toString() {
        return result;
    }
}
