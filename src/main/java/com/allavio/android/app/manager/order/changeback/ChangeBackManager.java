/*
 * Holds a change/return application for one goods item: which element of the returned list it is,
 * the service types and reasons offered, and which of each is picked, with photo handling from
 * BasicUploadManager. setInfo parses the reply and then selects position 0 of both lists, so each
 * parse starts on the first service type and first reason. Picks are stored as indexes that every
 * getter re-checks against its list, falling back to "" or 0 when the index is out of range or the
 * list is empty or dropped by onDestory.
 */
package com.allavio.android.app.manager.order.changeback;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.basic.util.BasicUploadManager;
import com.allavio.android.app.entity.myepet.order.cborder.EntityCBGoodsInfo;
import com.allavio.android.app.entity.myepet.order.cborder.EntityCBResonInfo;
import com.allavio.android.app.entity.system.EntityLabelKeyInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 退换货申请的管理类：申请的商品、服务类型、退换原因，图片部分沿用 BasicUploadManager
 */
public class ChangeBackManager extends BasicUploadManager {
    /**
     * 申请的商品在商品列表（"list"）中的下标
     */
    private final int index;
    /**
     * Starts as an empty entity, so getGoodsInfo is not null before setInfo.
     */
    private EntityCBGoodsInfo goodsInfo = new EntityCBGoodsInfo();
    private List<EntityLabelKeyInfo> serviceTypes = new ArrayList<>();
    private List<EntityCBResonInfo> reasons = new ArrayList<>();
    /**
     * Position in serviceTypes; it may point past the list, and the getters then treat it as no
     * choice.
     */
    private int serviceTypeIndex = 0;
    private int reasonIndex = 0;

    public ChangeBackManager(Context context, int index) {
        super();
        this.index = index;
    }

    /**
     * 从退换货商品列表的返回数据解析：商品（"list"）、服务类型（"type"：tid/tname）、原因（"r_reason"：rid/rname/mustimg）
     */
    public void setInfo(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        JSONArray list = jsonObject.optJSONArray("list");
        // The goods item is replaced only when index falls inside "list"; otherwise the previous
        // entity stays.
        if (list != null && index >= 0 && index < list.length()) {
            goodsInfo = JSON.parseObject(list.optJSONObject(index).toString(), EntityCBGoodsInfo.class);
        }
        // Both lists are rebuilt on each parse, so a reply without "type" or "r_reason" leaves
        // them empty.
        serviceTypes.clear();
        JSONArray types = jsonObject.optJSONArray("type");
        if (types != null) {
            for (int i = 0; i < types.length(); i++) {
                // Service types take "tid" as key and "tname" as label.
                serviceTypes.add(new EntityLabelKeyInfo(types.optJSONObject(i), "tid", "tname"));
            }
        }
        reasons.clear();
        JSONArray rReasons = jsonObject.optJSONArray("r_reason");
        if (rReasons != null) {
            for (int i = 0; i < rReasons.length(); i++) {
                JSONObject item = rReasons.optJSONObject(i);
                EntityCBResonInfo reason = new EntityCBResonInfo();
                // The reason id is read as an int, which is why getReasonId returns an int.
                reason.setKey(item.optInt("rid"));
                reason.setLabel(item.optString("rname"));
                reason.setMustimg(item.optInt("mustimg"));
                reasons.add(reason);
            }
        }
        // Picks the first of each; with empty lists the indexes are 0 but the getters yield "" and
        // 0.
        selectServiceType(0);
        selectReason(0);
    }

    public EntityCBGoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    public boolean hasServiceTypes() {
        return serviceTypes != null && !serviceTypes.isEmpty();
    }

    public List<EntityLabelKeyInfo> getServiceTypes() {
        return serviceTypes;
    }

    public boolean hasReasons() {
        return reasons != null && !reasons.isEmpty();
    }

    public List<EntityCBResonInfo> getReasons() {
        return reasons;
    }

    /**
     * 选中服务类型
     */
    public void selectServiceType(int position) {
        // Stored before the list check, so the index is kept even when no types are loaded.
        serviceTypeIndex = position;
        // Only the item at position is checked and the rest unchecked; with 3 types, position 3
        // leaves all unchecked and getRetType returns "".
        if (hasServiceTypes()) {
            for (int i = 0; i < serviceTypes.size(); i++) {
                serviceTypes.get(i).setCheck(i == position);
            }
        }
    }

    /**
     * 选中退换原因
     */
    public void selectReason(int position) {
        // Reasons carry no check mark; only the index is kept.
        reasonIndex = position;
    }

    private EntityLabelKeyInfo getServiceType() {
        // Negative or too large indexes yield null instead of throwing.
        return hasServiceTypes() && serviceTypeIndex >= 0 && serviceTypeIndex < serviceTypes.size()
                ? serviceTypes.get(serviceTypeIndex) : null;
    }

    private EntityCBResonInfo getReason() {
        return hasReasons() && reasonIndex >= 0 && reasonIndex < reasons.size() ? reasons.get(reasonIndex) : null;
    }

    public String getServiceTypeName() {
        return getServiceType() == null ? "" : getServiceType().getLabel();
    }

    /**
     * 选中的服务类型编号
     */
    public String getRetType() {
        return getServiceType() == null ? "" : getServiceType().getKey();
    }

    public String getServiceReasonName() {
        return getReason() == null ? "" : getReason().getLabel();
    }

    /**
     * 选中的原因编号
     */
    public int getReasonId() {
        // 0 when no reason is selected.
        return getReason() == null ? 0 : getReason().getKey();
    }

    /**
     * 选中的原因是否必须上传照片
     */
    public boolean isReasonNeedPhoto() {
        // False when no reason is selected, so no photo is demanded then.
        return getReason() != null && getReason().isMustImg();
    }

    @Override
    public void onDestory() {
        // BasicUploadManager's cleanup runs first, then both lists are dropped, after which
        // hasServiceTypes and hasReasons are false.
        super.onDestory();
        if (serviceTypes != null) {
            serviceTypes.clear();
            serviceTypes = null;
        }
        if (reasons != null) {
            reasons.clear();
            reasons = null;
        }
    }
}
