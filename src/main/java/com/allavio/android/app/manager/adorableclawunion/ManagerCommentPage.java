/*
 * Keeps a paged list of comments, each built field by field from a JSON object by jxJson, and lets
 * a newly posted reply be inserted at the top. setInfos clears the list on page 1 or lower whether
 * or not the new page has rows, then appends the parsed rows. addReply prepends without any regard
 * to paging. Availability and size come straight from the list.
 */
package com.allavio.android.app.manager.adorableclawunion;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.entity.adorableclawunion.EntityCommentPageList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;
import app.util.ToastUtils;

public class ManagerCommentPage extends BasicManager {

    private List<EntityCommentPageList> infos = new ArrayList<>();

    @Override
    public void setInfos(JSONArray list, int page) {
        super.setInfos(list);
        if (StringUtils.isEmptyArray(list)) {
            // An empty first page still clears the list, so stale comments are not kept.
            if (page <= 1) {
                infos.clear();
            }
            // The toast appears for any positive page, so an empty page 0 stays silent while an
            // empty page 1 still shows it.
            if (page>0) {
                ToastUtils.showShort("没有更多了");
            }
        } else {
            if (page <= 1) {
                infos.clear();
            }
            if (list.length() > 0) {
                for (int i = 0; i < list.length(); i++) {
                    JSONObject jo  = list.optJSONObject(i);
                    // Every element must be a JSON object, because optJSONObject returns null for
                    // anything else and jxJson reads fields from it directly.
                    infos.add(jxJson(jo));
                }
            }
        }
    }

    public void addReply(JSONObject info){
        EntityCommentPageList item = jxJson(info);
        // Index 0 places the reply ahead of every loaded comment.
        infos.add(0,item);
    }

    private EntityCommentPageList jxJson(JSONObject jo){
        EntityCommentPageList item = new EntityCommentPageList();
        item.setComment_id(jo.optString("comment_id"));
        item.setUsername(jo.optString("username"));
        item.setAvatar(JSON.parseObject(jo.optString("avatar"),EntityImage.class));
        item.setTimes(jo.optString("times"));
        item.setContent(jo.optString("content"));
        // The reply is stored as a raw JSON object and is not mapped to fields.
        item.setReply(jo.optJSONObject("reply"));
        return item;
    }

    /**
     * 获取评论集合
     */
    @Override
    public List<EntityCommentPageList> getInfos() {
        return infos;
    }

    /**
     * 是否包含有信息
     */
    @Override
    public boolean isHasInfos() {
        return infos != null && (!infos.isEmpty());
    }

    /**
     * 获取评论条数
     */
    @Override
    public int getSize() {
        return isHasInfos() ? infos.size() : 0;
    }

    @Override
    public void onDestory() {

    }
}
