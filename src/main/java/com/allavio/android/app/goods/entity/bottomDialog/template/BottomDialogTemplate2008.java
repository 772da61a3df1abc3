/*
 * Data for bottom dialog template 2008, the purchase kind named in its class comment. It holds a
 * buynum count, a list of cycle options, a price and a discount price, a qishu count and a
 * sub_stock count. Every field is a primitive or a list, so the numbers stay zero and the list
 * stays null until their setters run. There is no logic beyond paired getters and setters.
 */
package com.allavio.android.app.goods.entity.bottomDialog.template;

import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.entity.bottomDialog.template.template2008.CycleEntity;

import java.util.List;

/**
 * 定期购
 */
public class BottomDialogTemplate2008 extends BasicTemplateEntity {

    private int buynum;
    private List<CycleEntity> cycle;
    /**
     * Both prices are doubles and are stored exactly as set, with no rounding or formatting here.
     */
    private double discount_price;
    private double price;
    private int qishu;
    private int sub_stock;

    public int getBuynum() {
        return buynum;
    }

    public void setBuynum(int buynum) {
        this.buynum = buynum;
    }

    public List<CycleEntity> getCycle() {
        return cycle;
    }

    public void setCycle(List<CycleEntity> cycle) {
        this.cycle = cycle;
    }

    public double getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(double discount_price) {
        this.discount_price = discount_price;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getQishu() {
        return qishu;
    }

    public void setQishu(int qishu) {
        this.qishu = qishu;
    }

    public int getSub_stock() {
        return sub_stock;
    }

    public void setSub_stock(int sub_stock) {
        this.sub_stock = sub_stock;
    }
}
