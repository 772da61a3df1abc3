/*
 * Holds the cart footer totals parsed from JSON: tax amount and flags, item counts, final price,
 * savings and an optional discount block. FormatByJSON fills every field except isCheckAll and
 * isHasInfo, which callers set through their setters. getVisibleCess and getVisibleQuestion derive
 * display flags from the tax amount and the tax tip.
 */
package com.allavio.android.app.entity.cart;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 底部总计的汇总信息
 */
public class EntityCartSumInfo extends BasicEntity {

    /**
     * Stored as a float, parsed from a string by setCess(String).
     */
    private float cess = 0;

    private boolean isDeleteCess = false;

    /**
     * Defaults to "0", so getVisibleQuestion is true before any parse; after a parse with no
     * "cessTip", it becomes "" and the flag turns false.
     */
    private String cessTip = "0";

    private String totalnum = "0";

    private boolean isCheckAll = false;

    private boolean isHasInfo = false;

    private String priceFinal = "0";

    private int goodsNumTotal = 0;

    private String totalEconomize = "";
    private String cycleDeiveryDiscount = "";

    /**
     * Created up front and parsed in place, so getDiscount is never null.
     */
    private EntityCartEPlusDiscount discount = new EntityCartEPlusDiscount();



    @Override
    public void FormatByJSON(JSONObject data) {
        super.FormatByJSON(data);
        if (data != null) {
            setCess(data.optString("cess"));
            setIsDeleteCess(data.optInt("cessDelete") == 1);
            setCessTip(data.optString("cessTip"));
            // Missing totals fall back to "0" and a missing goods count falls back to 0.
            setTotalnum(data.optString("totalnum", "0"));
            setPriceFinal(data.optString("priceFinal", "0"));
            setGoodsNumTotal(data.optInt("goodsNumTotal", 0));
            setCycleDeiveryDiscount(data.optString("cycleDeiveryDiscount"));
            setTotalEconomize(data.optString("totalEconomize"));

            //如果存在折扣的话，就进行折扣初始化
            if(data.has("ePlusDiscount"))
                discount.FormatByJSON(data.optJSONObject("ePlusDiscount"));
        }
    }

    @Override
    public String toString() {
        return "EntityCartSumInfo{" +
                "cess=" + cess +
                ", isDeleteCess=" + isDeleteCess +
                ", cessTip='" + cessTip + '\'' +
                ", totalnum='" + totalnum + '\'' +
                ", isCheckAll=" + isCheckAll +
                ", priceFinal='" + priceFinal + '\'' +
                ", goodsNumTotal=" + goodsNumTotal +
                ", discount=" + discount +
                '}';
    }

    /**
     * True only for a positive tax amount; 0 is also what any empty or unparseable input becomes.
     */
    public boolean getVisibleCess() {
        return getCess()>0;
    }

    public boolean getVisibleQuestion() {
        return !TextUtils.isEmpty(cessTip);
    }

    public float getCess() {
        return cess;
    }

    public void setCess(float cess) {
        this.cess = cess;
    }

    /**
     * An empty string or an unparseable one such as "abc" gives 0, while "12.5" gives 12.5.
     */
    public void setCess(String cess) {
        if (!TextUtils.isEmpty(cess)) {
            try {
                this.cess = Float.parseFloat(cess);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                this.cess = 0;
            }
        } else {
            this.cess = 0;
        }
    }

    public boolean isDeleteCess() {
        return isDeleteCess;
    }

    public void setIsDeleteCess(boolean isDeleteCess) {
        this.isDeleteCess = isDeleteCess;
    }

    public String getCessTip() {
        return cessTip;
    }

    public void setCessTip(String cessTip) {
        this.cessTip = cessTip;
    }

    public String getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(String totalnum) {
        this.totalnum = totalnum;
    }

    /**
     * A zero goodsNumTotal overrides the stored flag and reports all selected.
     */
    public boolean isCheckAll() {
        if (goodsNumTotal == 0) {
            // 购物车商品为空时默认视为全选
            return true;
        }
        return isCheckAll;
    }

    public void setIsCheckAll(boolean checkAll) {
        this.isCheckAll = checkAll;
    }

    public boolean isHasInfo() {
        return isHasInfo;
    }

    public void setHasInfo(boolean hasInfo) {
        this.isHasInfo = hasInfo;
    }

    public String getPriceFinal() {
        return priceFinal;
    }

    public void setPriceFinal(String sum) {
        this.priceFinal = sum;
    }

    public int getGoodsNumTotal() {
        return goodsNumTotal;
    }

    public void setGoodsNumTotal(int goodsNumTotal) {
        this.goodsNumTotal = goodsNumTotal;
    }
    public String getCycleDeiveryDiscount() {
        return cycleDeiveryDiscount;
    }

    public void setCycleDeiveryDiscount(String cycleDeiveryDiscount) {
        this.cycleDeiveryDiscount = cycleDeiveryDiscount;
    }



    public EntityCartEPlusDiscount getDiscount() {
        return discount;
    }

    public String getTotalEconomize() {
        return totalEconomize;
    }

    public void setTotalEconomize(String totalEconomize) {
        this.totalEconomize = totalEconomize;
    }
}
