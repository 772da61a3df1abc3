/*
 * Holds one search-history record; the constructors take content and time with an optional target,
 * and the three-argument constructor delegates to the two-argument one before it stores the
 * target.
 */
package com.allavio.android.app.goods.list.entity;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

/** 一条搜索历史：关键词、搜索时间（毫秒）和可选的跳转目标 */
public class EntityKeyWordInfo extends BasicEntity {
    /**
     * Starts as an empty string, so the no-argument constructor never yields null content, though
     * the other constructors and setContent can still store null.
     */
    private String content = "";
    private long time;
    private EntityAdvInfo target;

    public EntityKeyWordInfo() {
    }

    public EntityKeyWordInfo(String content, long time) {
        this.content = content;
        this.time = time;
    }

    public EntityKeyWordInfo(String content, long time, EntityAdvInfo target) {
        this(content, time);
        this.target = target;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
