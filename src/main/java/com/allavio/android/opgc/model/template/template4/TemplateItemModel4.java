/*
 * Plain data holder for the single item of TemplateModel4: a cover image, a title, a jishu string,
 * an EntityAdvInfo target and a list of VideoListModel entries.
 */
package com.allavio.android.opgc.model.template.template4;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

import java.util.List;

public class TemplateItemModel4 extends BasicEntity {
    private ImagesEntity cover;
    private String jishu;
    private EntityAdvInfo target;
    private String title;
    /**
     * setVideoList keeps the caller's list rather than a copy, so later changes to it show through
     * getVideoList; the field stays null, not empty, until set.
     */
    private List<VideoListModel> videoList;

    public ImagesEntity getCover() {
        return cover;
    }

    public String getJishu() {
        return jishu;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public List<VideoListModel> getVideoList() {
        return videoList;
    }

    public void setCover(ImagesEntity cover) {
        this.cover = cover;
    }

    public void setJishu(String jishu) {
        this.jishu = jishu;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoList(List<VideoListModel> videoList) {
        this.videoList = videoList;
    }
}
