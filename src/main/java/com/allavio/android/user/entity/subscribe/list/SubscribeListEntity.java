/*
 * Holds one page of a subscription list: a next-page flag, the purchase entries and a list of
 * status entries. Each is stored and returned through a getter and setter pair, with no other
 * logic.
 */
package com.allavio.android.user.entity.subscribe.list;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.user.entity.subscribe.list.v485.SubscribePurchaseEntityV485;

import java.util.List;

public class SubscribeListEntity extends BasicEntity {
    private int is_next_page;
    /**
     * The element type is SubscribePurchaseEntityV485, not the SubscribePurchaseEntity in this
     * package.
     */
    private List<SubscribePurchaseEntityV485> purchase_list;
    /**
     * Both lists stay null until their setters run, and the getters return the stored reference as
     * it is.
     */
    private List<SubscribeStatusEntity> stats_list;

    public int getIs_next_page() {
        return this.is_next_page;
    }

    public List<SubscribePurchaseEntityV485> getPurchase_list() {
        return this.purchase_list;
    }

    public List<SubscribeStatusEntity> getStats_list() {
        return this.stats_list;
    }

    public void setIs_next_page(int is_next_page) {
        this.is_next_page = is_next_page;
    }

    public void setPurchase_list(List<SubscribePurchaseEntityV485> list) {
        this.purchase_list = list;
    }

    public void setStats_list(List<SubscribeStatusEntity> list) {
        this.stats_list = list;
    }
}
