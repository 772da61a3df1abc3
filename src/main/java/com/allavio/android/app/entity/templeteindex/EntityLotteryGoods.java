/*
 * Holds one goods entry: subject, sale price and button text as strings, an image, and an
 * EntityLotteryTarget. It only stores setter values, and all of them start null.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.entity.EntityImage;

public class EntityLotteryGoods {
    private String subject;
    /**
     * The price is kept as text, so no number formatting or arithmetic happens here.
     */
    private String sale_price;
    private EntityImage image;
    private EntityLotteryTarget target;
    /**
     * Stored as plain text; nothing here derives it from the other fields.
     */
    private String button;

    public String getButton() {
        return button;
    }

    public EntityImage getImage() {
        return image;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getSubject() {
        return subject;
    }

    public EntityLotteryTarget getTarget() {
        return target;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setImage(EntityImage image) {
        this.image = image;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTarget(EntityLotteryTarget target) {
        this.target = target;
    }
}
