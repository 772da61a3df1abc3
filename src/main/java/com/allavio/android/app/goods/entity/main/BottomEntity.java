/*
 * Plain holder for bottom-bar data: a customer-service label, a favored value and a list of
 * buttons. Values are set and read only through accessors, and the class does no parsing of its
 * own.
 */
package com.allavio.android.app.goods.entity.main;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.List;

public class BottomEntity extends BasicEntity {
    /* 客服按钮 */
    private String customer_text;
    private String favored;
    /**
     * Stays null until setButtons is called, because nothing in this class creates the list.
     */
    private List<ButtonsEntity> buttons;

    public List<ButtonsEntity> getButtons() {
        return buttons;
    }

    public String getCustomer_text() {
        return customer_text;
    }

    public String getFavored() {
        return favored;
    }

    public void setButtons(List<ButtonsEntity> buttons) {
        this.buttons = buttons;
    }

    public void setCustomer_text(String customer_text) {
        this.customer_text = customer_text;
    }

    public void setFavored(String favored) {
        this.favored = favored;
    }


}
