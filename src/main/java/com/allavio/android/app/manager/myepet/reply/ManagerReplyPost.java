/*
 * Prepares the post-review page: it holds the review data for one goods id and the extra-points
 * tip, and on setInfo resets the inherited image selection and limits uploads to the count the
 * server returns.
 */
package com.allavio.android.app.manager.myepet.reply;

import android.text.TextUtils;

import com.allavio.android.app.api.util.BasicUploadManager;
import com.allavio.android.app.entity.myepet.reply.EntityReplyInit;

import org.json.JSONObject;

/**
 * Describe:发表评价页面管理类
 **/
public class ManagerReplyPost extends BasicUploadManager {
    private EntityReplyInit entityReplyInit;
    private String ServiceTip = "";

    public ManagerReplyPost(String gid){
        entityReplyInit = new EntityReplyInit(gid);
    }

    public EntityReplyInit getInfo() {
        return entityReplyInit;
    }

    public String getServiceTip() {
        // Always prefixed, so before setInfo, or when the response has no "tip", only the prefix
        // is shown.
        return "加分提示："+ServiceTip;
    }

    public boolean isEmptyGid(){
        return TextUtils.isEmpty(entityReplyInit.getGid());
    }

    @Override
    public void onDestory() {
        super.onDestory();
        // After this, getInfo returns null.
        entityReplyInit = null;
    }

    @Override
    public void setInfo(JSONObject info) {
        super.setInfo(info);
        entityReplyInit.FormatByJSON(info.optJSONObject("info"));
        //清除之前的已选图片列表数据
        clear();
        //设置图片最大上传数量
        setImgSize(getInfo().getImg_num());

        // optString gives an empty string when "tip" is absent.
        ServiceTip = info.optString("tip");
    }
}
