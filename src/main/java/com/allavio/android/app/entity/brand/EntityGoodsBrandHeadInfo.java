/*
 * Parses the header data for a brand page from an org.json object into string fields, a follow
 * count, a list of tip entries and a list of icon tips. Scalar fields are filled through the
 * setters. The head tips are rebuilt element by element with
 * EntityGoodsBrandHeadTipInfo.FormatByJSON, and the icon tips are parsed from the raw text with
 * fastjson. Both lists are cleared first, so calling FormatByJSON again replaces them instead of
 * appending.
 */
package com.allavio.android.app.entity.brand;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 品牌-头部广告及属性
 */
public class EntityGoodsBrandHeadInfo extends BasicEntity {

    @Override
    public void FormatByJSON(JSONObject json) {
        // json must not be null, because the calls after the super call use it without a check.
        super.FormatByJSON(json);

        // optString returns an empty string for a missing key, so an absent field resets the value
        // to "".
        setBanner(json.optString("banner"));
        setShareUrl(json.optString("shareUrl"));
        setIsCommoned(json.optString("isCommoned"));
        setBrandlogo(json.optString("brandlogo"));
        setBrandname(json.optString("brandname"));
        setBaname(json.optString("baname"));
        setBpname(json.optString("bpname"));
        setSellingnum(json.optString("sellingnum"));
        setIsfollow(json.optString("isfollow"));
        // optInt gives 0 when follownum is missing or is not numeric.
        setFollownum(json.optInt("follownum"));
        setDescription(json.optString("description"));
        setIsTa(json.optString("isTa"));
        // 头部提示
        JSONArray array = json.optJSONArray("headtips");
        // Clearing first means an absent or empty headtips array leaves the list empty rather than
        // holding stale tips.
        headtips.clear();
        if (null != array && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                // A non-object element yields null here, and the tip keeps its default empty
                // fields but is still added. For example [{"center_text":"x"}, 5] gives two tips,
                // the second one blank.
                JSONObject jsonObject = array.optJSONObject(i);
                EntityGoodsBrandHeadTipInfo tip = new EntityGoodsBrandHeadTipInfo();
                tip.FormatByJSON(jsonObject);
                headtips.add(tip);
            }
        }

        //获取icontips字段
        String tips = json.optString("icontips");
        icontips.clear();
        // Empty text, "[]" and "{}" are skipped, which leaves icontips empty. Anything else is
        // handed to fastjson as an array of EntityGoodsBrandsIconTips.
        if (!TextUtils.isEmpty(tips) && !"[]".equals(tips) && !"{}".equals(tips)) {
            ArrayList<EntityGoodsBrandsIconTips> entityIconTips = (ArrayList<EntityGoodsBrandsIconTips>) JSON.parseArray(tips, EntityGoodsBrandsIconTips.class);
            icontips.addAll(entityIconTips);
        }

    }
    /**
     * isTa标记
     */
    private String isTa = "";
    /**
     * 广告
     */
    private String banner = "";
    /**
     * 分享地址
     */
    private String shareUrl = "";
    /**
     * isCommoned标记
     */
    private String isCommoned = "";
    /**
     * 品牌logo
     */
    private String brandlogo = "";
    /**
     * 品牌名称
     */
    private String brandname = "";
    /**
     * ba名称
     */
    private String baname = "";
    /**
     * bp名称
     */
    private String bpname = "";
    /**
     * 品牌 销量
     */
    private String sellingnum = "";
    /**
     * 是否已经关注
     */
    private String isfollow = "";
    /**
     * 关注的数量
     */
    private int follownum = 0;
    /**
     * 头部提示列表
     */
    private List<EntityGoodsBrandHeadTipInfo> headtips = new ArrayList<>();
    /**
     * 说明
     */
    private String description = "";
    /**
     * 品牌icon
     */
    private ArrayList<EntityGoodsBrandsIconTips> icontips = new ArrayList<>();

    public String getBaname() {
        return baname;
    }

    public void setBaname(String baname) {
        this.baname = baname;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getBpname() {
        return bpname;
    }

    public void setBpname(String bpname) {
        this.bpname = bpname;
    }

    public String getBrandlogo() {
        return brandlogo;
    }

    public void setBrandlogo(String brandlogo) {
        this.brandlogo = brandlogo;
    }

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getFollownum() {
        return follownum;
    }

    public void setFollownum(int follownum) {
        this.follownum = follownum;
    }

    public List<EntityGoodsBrandHeadTipInfo> getHeadtips() {
        return headtips;
    }

    /**
     * Replaces the list by reference, and the next FormatByJSON clears and refills that same list
     * object.
     */
    public void setHeadtips(List<EntityGoodsBrandHeadTipInfo> headtips) {
        this.headtips = headtips;
    }

    public String getIsCommoned() {
        return isCommoned;
    }

    public void setIsCommoned(String isCommoned) {
        this.isCommoned = isCommoned;
    }

    public String getIsTa() {
        return isTa;
    }

    public void setIsTa(String isTa) {
        this.isTa = isTa;
    }

    public String getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(String isfollow) {
        this.isfollow = isfollow;
    }

    public String getSellingnum() {
        return sellingnum;
    }

    public void setSellingnum(String sellingnum) {
        this.sellingnum = sellingnum;
    }

    /**
     * There is no setter, and this returns the live list that FormatByJSON clears and refills.
     */
    public ArrayList<EntityGoodsBrandsIconTips> getIcontips() {
        return icontips;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
