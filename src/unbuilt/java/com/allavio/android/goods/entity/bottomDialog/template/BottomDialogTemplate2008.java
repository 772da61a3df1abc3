/*
 * Holds the data for the cycle purchase template: price, discount price, a list of CycleEntity
 * options, qishu, buynum and a subscription stock count. It extends BasicTemplateEntity and only
 * stores these values; no price is computed here.
 */
package com.allavio.android.goods.entity.bottomDialog.template;

import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.entity.bottomDialog.template.template2008.CycleEntity;

import java.util.List;

// 周期购买
public class BottomDialogTemplate2008 extends BasicTemplateEntity{

    /**
     * Both prices are doubles, so decimal amounts can carry binary rounding when used in
     * arithmetic.
     */
    private double price;
    private double discount_price;
    private List<CycleEntity> cycle;
    private int qishu;
    private int buynum;
    /**
     * Is 0 when never set, since it is a primitive int.
     */
    private int sub_stock;//订阅库存

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(double discount_price) {
        this.discount_price = discount_price;
    }

    public List<CycleEntity> getCycle() {
        return cycle;
    }

    public void setCycle(List<CycleEntity> cycle) {
        this.cycle = cycle;
    }

    public int getQishu() {
        return qishu;
    }

    public void setQishu(int qishu) {
        this.qishu = qishu;
    }

    public int getBuynum() {
        return buynum;
    }

    public void setBuynum(int buynum) {
        this.buynum = buynum;
    }

    public int getSub_stock() {
        return sub_stock;
    }

    public void setSub_stock(int sub_stock) {
        this.sub_stock = sub_stock;
    }
}
