/*
 * Holds one multi-buy discount tier: the quantity num as an int, title and subject text, the price
 * as text and a param string. All are filled through setters only.
 */
package com.allavio.android.app.goods.entity.bottomDialog.template.template2006;

import com.allavio.android.app.base.basic.BasicEntity;

/** 多买优惠的一档：买满 num 件的价格 */
public class TemplateItemsEntity2006 extends BasicEntity {
    /**
     * num is the only numeric field and defaults to 0. price stays a string, so comparing tiers by
     * price needs parsing elsewhere.
     */
    private int num;
    private String title;
    private String subject;
    private String price;
    private String param;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
