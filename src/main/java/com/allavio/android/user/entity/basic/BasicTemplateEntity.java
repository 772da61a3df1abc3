/*
 * Parses the shared part of a user center template from one JSON object: margins, the header
 * images, an optional notice and an optional jump target. Each template's own payload is typed by
 * T. FormatByJSON never fills that payload, so the caller must parse it and pass it in through
 * setData.
 */
package com.allavio.android.user.entity.basic;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.json.JSONObject;

/**
 * 用户中心模板：公共部分（边距、顶部左右图片、公告、跳转）及各模板自己的数据 data
 */
public class BasicTemplateEntity<T> extends BasicEntity implements MultiItemEntity {
    private CssEntity css;
    private HeaderEntity header;
    private NoticeEntity notice;
    private EntityAdvInfo target;
    /**
     * Never set by FormatByJSON; it stays null until setData is called.
     */
    private T data;

    @Override
    public void FormatByJSON(JSONObject obj) {
        // The base fields are parsed first, and then the template's own keys.
        super.FormatByJSON(obj);
        if (obj != null) {
            // Css and header objects are always created, even when their key is missing; they then
            // get the null that optJSONObject returns.
            css = new CssEntity(obj.optJSONObject("css"));
            header = new HeaderEntity(obj.optJSONObject("header"));
            JSONObject noticeJson = obj.optJSONObject("notice");
            // Notice and target are built only when present; otherwise they keep their previous
            // value, which is null on a fresh instance.
            if (noticeJson != null) {
                notice = new NoticeEntity();
                notice.FormatByJSON(noticeJson);
            }
            JSONObject targetJson = obj.optJSONObject("target");
            if (targetJson != null) {
                target = new EntityAdvInfo(targetJson);
            }
        }
    }

    public CssEntity getCss() {
        return css;
    }

    public HeaderEntity getHeader() {
        return header;
    }

    public NoticeEntity getNotice() {
        return notice;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
