/*
 * Pairs a first image with an EntityVideoItem so a video entry can carry a separate picture
 * alongside its playback data.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;

public class EntityVidio extends BasicEntity {
    /**
     * Both fields are package-private, so classes in this package can read them without the
     * getters.
     */
    EntityImage first_img;
    EntityVideoItem video;

    public EntityImage getFirst_img() {
        return this.first_img;
    }

    public EntityVideoItem getVideo() {
        return this.video;
    }

    public void setFirst_img(EntityImage first_img) {
        this.first_img = first_img;
    }

    public void setVideo(EntityVideoItem video) {
        this.video = video;
    }
}
