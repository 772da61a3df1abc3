/*
 * Holds the subscribe price for the spec dialog: the minimum price as text plus three images for
 * the logo, the safe-price badge and the instalments badge. All of them stay null until set.
 */
package com.allavio.android.app.goods.entity.bottomDialog.template.template2001;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

/** 订阅价 */
public class SubscribePriceEntity extends BasicEntity {
    /**
     * min is a string, so it is shown as given and never compared as a number here.
     */
    private String min;
    private ImagesEntity logo;
    private ImagesEntity safe_price;
    private ImagesEntity instalments;

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public ImagesEntity getLogo() {
        return logo;
    }

    public void setLogo(ImagesEntity logo) {
        this.logo = logo;
    }

    public ImagesEntity getSafe_price() {
        return safe_price;
    }

    public void setSafe_price(ImagesEntity safe_price) {
        this.safe_price = safe_price;
    }

    public ImagesEntity getInstalments() {
        return instalments;
    }

    public void setInstalments(ImagesEntity instalments) {
        this.instalments = instalments;
    }
}
