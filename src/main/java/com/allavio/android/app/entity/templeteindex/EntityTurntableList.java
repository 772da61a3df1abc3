/*
 * Groups a background image, a list of banner images and an EntityLottery into one holder. Unlike
 * the neighbouring entities it does not extend BasicEntity.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.entity.EntityImage;

import java.util.List;

public class EntityTurntableList {
    private EntityImage background_image;
    private List<EntityImage> banners;
    private EntityLottery lottery;

    public EntityImage getBackground_image() {
        return this.background_image;
    }

    public List<EntityImage> getBanners() {
        return this.banners;
    }

    public EntityLottery getLottery() {
        return this.lottery;
    }

    public void setBackground_image(EntityImage background_image) {
        this.background_image = background_image;
    }

    public void setBanners(List<EntityImage> banners) {
        // The list reference is stored as passed, so later changes the caller makes to that list
        // show through getBanners.
        this.banners = banners;
    }

    public void setLottery(EntityLottery lottery) {
        this.lottery = lottery;
    }
}
