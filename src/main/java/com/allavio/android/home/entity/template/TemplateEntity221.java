/*
 * Turns a fastjson payload into a header object plus one flat list of typed items for this
 * template. FormatByFastJson reads css, the header and the item array from the nested data object,
 * while FormatByFastJsonByMyEvaluate takes the item array straight from the top-level data key and
 * sets neither css nor header. Both hand the array to parseRelatedList, which picks an entity
 * class from each element's type string, stamps it with an item type code from 0 to 4 and appends
 * it to the shared data list.
 */
package com.allavio.android.home.entity.template;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.home.entity.basic.BasicTemplateEntity;
import com.allavio.android.home.entity.basic.CssEntity;

import java.util.ArrayList;
import java.util.List;

public class TemplateEntity221 extends BasicTemplateEntity {
    /**
     * 头部数据
     */
    private TemplateHeadDataEntity221 templateHeadDataEntity221;

    /**
     * Mixed list in source order; parseRelatedList only appends to it and never clears it, so
     * parsing twice into one instance keeps the earlier items.
     */
    private List<BasicEntity> data = new ArrayList<>();

    /** Key**/
    private final static String CONSTANT_GOODS = "goods";//商品
    private final static String CONSTANT_ARTICLE = "content_article";//文章
    private final static String CONSTANT_TOOLS= "content_tools";//工具
    private final static String CONSTANT_VIDEO= "video";//视频
    private final static String ACTIVITY_COMMON= "activity_common";//活动


    public TemplateEntity221 FormatByFastJson(JSONObject json) {
        JSONObject jsonData = json.getJSONObject("data");
        // A missing data object returns null before css or header are set, so the instance keeps
        // whatever state it had.
        if (null == jsonData) {
            return null;
        }
        this.setCss(JSON.parseObject(json.getString("css"), CssEntity.class));
        // A missing list key gives null, which parseRelatedList ignores, so the header and css are
        // still returned with no new items.
        JSONArray jsonArray = jsonData.getJSONArray("list");
        templateHeadDataEntity221 = JSON.parseObject(jsonData.getString("header"), TemplateHeadDataEntity221.class);
        parseRelatedList(jsonArray);
        return this;
    }

    public TemplateEntity221 FormatByFastJsonByMyEvaluate(JSONObject json) {

        if (null == json) {
            return null;
        }
        // A missing data key gives null and the method still returns this with the list unchanged;
        // only a null argument returns null.
        JSONArray jsonArray = json.getJSONArray("data");
        // 不会用到header数据
        parseRelatedList(jsonArray);
        return this;
    }

    public List<BasicEntity> getData() {
        return data;
    }

    public TemplateHeadDataEntity221 getTemplateHeadDataEntity221() {
        return templateHeadDataEntity221;
    }

    public void parseRelatedList(JSONArray jsonArray) {
        if (null == jsonArray || jsonArray.isEmpty()) {
            return;
        }
        for (Object object : jsonArray) {
            // Each element must be a JSON object, since any other kind makes this cast throw.
            JSONObject jsonObject = (JSONObject) object;
            // The null check on type comes first because a switch on a null String throws
            // NullPointerException; types that match no case are skipped without error.
            if (null == jsonObject || null == jsonObject.getString("type")) continue;
            // Each branch reserializes the element, binds it to its class, sets a fixed code and
            // appends it; for example a video element then a goods element yield codes 4 then 0,
            // in that order.
            switch (jsonObject.getString("type")) {
                case CONSTANT_GOODS://商品
                    TemplateGoodsDataEntity221 goodsDataEntity221 = JSON.parseObject(((JSONObject) object).toJSONString(), TemplateGoodsDataEntity221.class);
                    if (null != goodsDataEntity221) {
                        goodsDataEntity221.setItemType(0);
                        data.add(goodsDataEntity221);
                    }
                    break;
                case CONSTANT_ARTICLE://文章
                    TemplateDataArticleEntity221 articleEntity = JSON.parseObject(((JSONObject) object).toJSONString(), TemplateDataArticleEntity221.class);
                    if (null != articleEntity) {
                        articleEntity.setItemType(1);
                        data.add(articleEntity);
                    }
                    break;
                case CONSTANT_TOOLS://工具
                    TemplateDataToolsEntity221 templateDataToolsEntity = JSON.parseObject(((JSONObject) object).toJSONString(), TemplateDataToolsEntity221.class);
                    if (null != templateDataToolsEntity) {
                        templateDataToolsEntity.setItemType(2);
                        data.add(templateDataToolsEntity);
                    }
                    break;
                case ACTIVITY_COMMON://活动
                    TemplateDataCommonEntity221 templateDataCommonEntity = JSON.parseObject(((JSONObject)object).toJSONString(), TemplateDataCommonEntity221.class);
                    if (null != templateDataCommonEntity) {
                        templateDataCommonEntity.setItemType(3);
                        data.add(templateDataCommonEntity);
                    }
                    break;
                case CONSTANT_VIDEO://视频
                    TemplateDataVideoEntity221 templateDataEntity221 = JSON.parseObject(((JSONObject) object).toJSONString(), TemplateDataVideoEntity221.class);
                    if (null != templateDataEntity221) {
                        templateDataEntity221.setItemType(4);
                        data.add(templateDataEntity221);
                    }
                    break;
            }
        }
    }

    /**
     * Replaces the list that later parseRelatedList calls append to, so a list passed in here is
     * modified by them.
     */
    public void setData(List<BasicEntity> data) {
        this.data = data;
    }

    public void setTemplateHeadDataEntity221(TemplateHeadDataEntity221 templateHeadDataEntity221) {
        this.templateHeadDataEntity221 = templateHeadDataEntity221;
    }


}
