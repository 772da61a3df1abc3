/*
 * One pricing rule: a quantity, price strings, a subject and a savings-text object. Prices stay
 * strings until getStr formats them for display or FormatPriceBynum parses one to multiply it by a
 * quantity.
 */
package com.allavio.android.app.goods.entity.specification;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.goods.widget.collocation.EntityMoreySave;

public class RulesEntity extends BasicEntity {
    private int num;

    private String price;

    private String zhekou;

    private String sale_price;

    private String subject;

    private EntityMoreySave save_txt;

    public int getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getSale_price() {
        return sale_price;
    }

    public EntityMoreySave getSave_txt() {
        return save_txt;
    }

    public String getSubject() {
        return subject;
    }

    public String getZhekou() {
        return zhekou;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public void setSave_txt(EntityMoreySave save_txt) {
        this.save_txt = save_txt;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setZhekou(String zhekou) {
        this.zhekou = zhekou;
    }

    public String getStr() {
        // Builds display HTML through BasicEntity's FormatToHtml: the subject in grey, a
        // full-width space, the unit-price label, then the yen-prefixed price in red; for example
        // price "12.5" shows as "¥12.5".
        return FormatToHtml(subject, "#999999") + "　单价：" + FormatToHtml("¥" + price, "#F03E3E");
    }

    public float FormatPriceBynum(int mnum) {
        // Float.parseFloat throws NumberFormatException for a non-numeric price and
        // NullPointerException for a null one; for example price "12.5" with mnum 3 gives 37.5.
        return Float.parseFloat(this.price) * mnum;
    }

}
