/*
 * Holds one order waiting for review: order number, creation time, buy count, coin text, its list
 * of goods, order-level buttons, a multiple flag kept as text, an advert image list and a share
 * image. The constructor passes 1 to the inherited setItemType. hasAdv lets callers test the
 * advert list before reading getAdv, which can return null.
 */
package com.allavio.android.app.entity.myepet.myevaluate;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.myepet.order.orderlist.EntityMyOrderImages;

import java.util.List;

public class EntityMyWaitEvaluate extends BasicEntity {
    private List<EntityMyOrderImages> adv;
    private List<EntityMyWaitEvaluateButton> button;
    private String buy_num;
    private String coin;
    private String create_time;
    private List<EntityMyWaitEvaluateGoods> good;
    private String is_multiple;
    //订单编号
    private String oid;
    /**
     * Starts as an empty string, so getShare_img gives "" instead of null until the setter runs.
     */
    private   String share_img="";

    public EntityMyWaitEvaluate() {
        setItemType(1);
    }

    /**
     * True only when adv is non-null and holds at least one element: null gives false, an empty
     * list gives false, a one-item list gives true.
     */
    public boolean hasAdv(){
        return adv != null && adv.size()>0;
    }

    public List<EntityMyOrderImages> getAdv() {
        return adv;
    }

    public List<EntityMyWaitEvaluateButton> getButton() {
        return button;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public String getCoin() {
        return coin;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<EntityMyWaitEvaluateGoods> getGood() {
        return good;
    }

    public String getIs_multiple() {
        return is_multiple;
    }

    public String getOid() {
        return oid;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setAdv(List<EntityMyOrderImages> adv) {
        this.adv = adv;
    }

    public void setButton(List<EntityMyWaitEvaluateButton> button) {
        this.button = button;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setGood(List<EntityMyWaitEvaluateGoods> good) {
        this.good = good;
    }

    public void setIs_multiple(String is_multiple) {
        this.is_multiple = is_multiple;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }
}
