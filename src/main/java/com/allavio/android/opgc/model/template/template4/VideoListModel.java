/*
 * Carries one video list entry: a cover ImagesEntity, an int id, an EntityAdvInfo target and the
 * strings times and title. Setters store values as given with no validation, and getters return
 * them unchanged.
 */
package com.allavio.android.opgc.model.template.template4;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

public class VideoListModel extends BasicEntity {

    private ImagesEntity cover;

    /**
     * Defaults to 0 until setId is called, so a 0 cannot be told apart from an unset id.
     */
    private int id;

    private EntityAdvInfo target;

    private String times;

    private String title;

    public ImagesEntity getCover() {
        return cover;
    }

    public int getId() {
        return id;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public String getTimes() {
        return times;
    }

    public String getTitle() {
        return title;
    }

    public void setCover(ImagesEntity cover) {
        this.cover = cover;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
