/*
 * Plain holder for one review's point, image list and text content, set and read through accessors
 * without any parsing.
 */
package com.allavio.android.app.goods.entity.template.template1004;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;
import java.util.List;

/** 评价内容 */
public class RemarkEntity extends BasicEntity {
    private String point;
    private List<ImagesEntity> images;
    private String content;

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    /**
     * Returns the stored list itself, so callers share it with this entity; it is null until
     * setImages runs.
     */
    public List<ImagesEntity> getImages() {
        return images;
    }

    public void setImages(List<ImagesEntity> images) {
        this.images = images;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
