/*
 * Turns a goods-detail JSON response into an ordered list of template entities for a detail
 * screen, and keeps the fields pulled out along the way: price, title, share target, thumbnail,
 * header, bottom bar, config and a spec parameter. setGoodsData is the entry point. It reads the
 * top-level site flag, then the "data" object, then its scalar fields, and appends the header as
 * the first list entry. It then walks "modules", dispatching on each module's numeric type to one
 * of four handler styles that fill an entity and append it. A tracking EntityGoodsDetailInfo is
 * filled in parallel; the list is only ever appended to, so a second setGoodsData call on one
 * instance adds a second set of entries.
 */
package com.allavio.android.app.goods.mvp.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.goods.entity.EntityGoodsDetailInfo;
import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.entity.basic.OnTapEntity;
import com.allavio.android.app.goods.entity.main.BottomEntity;
import com.allavio.android.app.goods.entity.main.ConfigEntity;
import com.allavio.android.app.goods.entity.main.HeaderEntity;
import com.allavio.android.app.goods.entity.template.TemplateEntity1001;
import com.allavio.android.app.goods.entity.template.TemplateEntity1002;
import com.allavio.android.app.goods.entity.template.TemplateEntity1003;
import com.allavio.android.app.goods.entity.template.TemplateEntity1004;
import com.allavio.android.app.goods.entity.template.TemplateEntity1005;
import com.allavio.android.app.goods.entity.template.TemplateEntity1006;
import com.allavio.android.app.goods.entity.template.TemplateEntity1008;
import com.allavio.android.app.goods.entity.template.TemplateEntity1009;
import com.allavio.android.app.goods.entity.template.TemplateEntity1010;
import com.allavio.android.app.goods.entity.template.TemplateEntity1011;
import com.allavio.android.app.goods.entity.template.TemplateEntity1012;
import com.allavio.android.app.goods.entity.template.TemplateEntity1013;
import com.allavio.android.app.goods.entity.template.TemplateEntity1015;
import com.allavio.android.app.goods.entity.template.TemplateEntity1016;
import com.allavio.android.app.goods.entity.template.TemplateEntity1017;
import com.allavio.android.app.goods.entity.template.TemplateEntity1023;
import com.allavio.android.app.goods.entity.template.TemplateEntity1088;
import com.allavio.android.app.goods.entity.template.TemplateEntity1089;
import com.allavio.android.app.goods.entity.template.TemplateEntity1090;
import com.allavio.android.app.goods.entity.template.template1001.PriceEntity;
import com.allavio.android.app.goods.entity.template.template1002.ItemsEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtils2;
import app.util.ToastUtils;

/**
 * 商品详情数据管理类
 */
@SuppressWarnings("all")
public class GoodsDetailsManager extends BasicManager {
    /**
     * Defaults to empty; setGoodsData never sets it, so setGid must run before parsing for type
     * 1001 entities to receive a real id.
     */
    private String gid = "";
    private String goodsThumb;//详情图
    private String extend = "";
    private PriceEntity price;//售价
    private String subject = "";
    /**
     * Index 0 holds the header entity, which is appended even when null; module entities follow in
     * response order, minus skipped or rejected modules.
     */
    private ArrayList<BasicTemplateEntity> templateModuleEntity = new ArrayList<>();
    private OnTapEntity showInitFormatDialog;//进入商品详情页是否自动弹出初始规格弹窗
    private JSONObject epetPageTag;
    private boolean isHkKey = false;
    private EntityAdvInfo shareEntity;
    private HeaderEntity bannerEntity;
    private BottomEntity bottomEntity;
    private ConfigEntity configEntity;
    private String specificationParam;
    /**
     * Stays -1 until a type 1004 module is seen. It is taken as list size minus two before that
     * entity is appended. Example: header, 1001 and 1002 already in the list gives size 3, so the
     * value is 1, while the 1004 entry lands at index 3. A later 1004 overwrites it.
     */
    private int indexTemplate1004 = -1;
    //神策数据--商品详情页使用（1001）
    private EntityGoodsDetailInfo entityGoodsDetailInfo = new EntityGoodsDetailInfo();
    /**
     * Top-level "epet_site" from the response, read by isHkKey.
     */
    private String epet_site;

    public GoodsDetailsManager() {
    }

    public GoodsDetailsManager(String json) {
        setGoodsData(json);
    }

    public ArrayList<BasicTemplateEntity> getTemplateData() {
        return templateModuleEntity;
    }

    public BottomEntity getBottomEntity() {
        return bottomEntity;
    }

    /**
     * Raw string from the response; only "1" counts as true in the getter.
     */
    private String coupon_dialog_show;

    public boolean getCoupon_dialog_show() {
        return !TextUtils.isEmpty(coupon_dialog_show) && "1".equals(coupon_dialog_show);
    }

    @Override
    public void onDestory() {

    }

    /**
     * These overrides return fixed values regardless of parsed data; the parsed content is reached
     * through getTemplateData instead.
     */
    @Override
    public boolean isHasInfos() {
        return false;
    }

    @Override
    public List<? extends BasicEntity> getInfos() {
        return null;
    }

    @Override
    public int getSize() {
        return 0;
    }

    public String getGid() {
        return gid;
    }

    /**
     * Also mirrors the id into the tracking entity.
     */
    public void setGid(String gid) {
        this.gid = gid;
        entityGoodsDetailInfo.setGid(gid);
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    /**
     * Mirrored into the tracking entity; parsing a 1001 module writes the field directly and
     * updates the tracking entity separately, so both paths keep them equal.
     */
    public void setSubject(String subject) {
        this.subject = subject;
        entityGoodsDetailInfo.setSubject(subject);
    }

    public String getSubject() {
        return subject;
    }

    public PriceEntity getPrice() {
        return price;
    }

    public void setPrice(PriceEntity price) {
        this.price = price;
    }

    public String getGoodsThumb() {
        return goodsThumb;
    }

    public void setGoodsThumb(String goodsThumb) {
        this.goodsThumb = goodsThumb;
    }

    @Override
    public JSONObject getEpetPageTag() {
        return epetPageTag;
    }

    public void setEpetPageTag(JSONObject epetPageTag) {
        this.epetPageTag = epetPageTag;
    }

    /**
     * True if the flag was set, or if the parsed site value is exactly "hk", so parsing can turn
     * this on even after setHkKey(false).
     */
    public boolean isHkKey() {
        return isHkKey || (!TextUtils.isEmpty(epet_site) && "hk".equals(epet_site));
    }

    public void setHkKey(boolean hkKey) {
        isHkKey = hkKey;
    }

    /**
     * Parses the share entity's param as a JSON object on every call and returns its "url"; gives
     * "" when no share entity exists.
     */
    public String getShareUrl() {
        if (shareEntity != null) {
            com.alibaba.fastjson.JSONObject jsonObjectTarget = JSON.parseObject(shareEntity.getParam());
            return jsonObjectTarget.getString("url");
        }
        return "";
    }


    public HeaderEntity getBannerEntity() {
        return bannerEntity;
    }

    public ConfigEntity getConfigEntity() {
        return configEntity;
    }

    public void setConfigEntity(ConfigEntity configEntity) {
        this.configEntity = configEntity;
    }

    public void setBannerEntity(HeaderEntity bannerEntity) {
        this.bannerEntity = bannerEntity;
    }

    public void setBottomEntity(BottomEntity bottomEntity) {
        this.bottomEntity = bottomEntity;
    }


    public String getSpecificationParam() {
        return specificationParam;
    }

    public void setSpecificationParam(String specificationParam) {
        this.specificationParam = specificationParam;
    }


    public EntityGoodsDetailInfo getEntityGoodsDetailInfo() {
        return entityGoodsDetailInfo;
    }

    public String getEpet_site() {
        return epet_site;
    }

    public void setEpet_site(String epet_site) {
        this.epet_site = epet_site;
    }

    public OnTapEntity getShowInitFormatDialog() {
        return showInitFormatDialog;
    }

    public void setShowInitFormatDialog(OnTapEntity showInitFormatDialog) {
        this.showInitFormatDialog = showInitFormatDialog;
    }

    public void setCoupon_dialog_show(String coupon_dialog_show) {
        this.coupon_dialog_show = coupon_dialog_show;
    }

    public void setShareEntity(EntityAdvInfo shareEntity) {
        this.shareEntity = shareEntity;
    }

    public EntityAdvInfo getShareEntity() {
        return shareEntity;
    }

    /**
     * 数据格式化
     */
    public synchronized void setGoodsData(String json) {
        com.alibaba.fastjson.JSONObject jsonObject = null;
        // One Gson instance is reused by every Gson-based handler in the module loop.
        Gson gson = new Gson();
        // Read before the "data" check, so the site flag is kept even for a response without data.
        epet_site = JSON.parseObject(json).getString("epet_site");
        jsonObject = JSON.parseObject(json).getJSONObject("data");
        if (jsonObject == null) {
            return;
        }

        // Any failure stops parsing at that point; entries already appended stay in the list.
        // JSONException (only from the sensor block's org.json parsing) is logged, and any other
        // exception shows a toast with its message.
        try {
            JSONArray jsonArrayModules = jsonObject.getJSONArray("modules");
            configEntity = jsonObject.getObject("config", ConfigEntity.class);
            bannerEntity = jsonObject.getObject("header", HeaderEntity.class);
            setExtend(jsonObject.getString("extend_pam"));
            // Always replaced with a fresh entity, even when the key is absent.
            showInitFormatDialog = new OnTapEntity();
            showInitFormatDialog.FormatByJSON(jsonObject.getString("show_init_format_dialog"));
            coupon_dialog_show = jsonObject.getString("coupon_dialog_show");
            // The share target feeds the share entity, while its param's "url" and "image" go to
            // tracking, and "image" also becomes the thumbnail.
            if(jsonObject.getString("share")!=null){
                shareEntity = new EntityAdvInfo(jsonObject.getJSONObject("share").getString("target"));
                com.alibaba.fastjson.JSONObject share = jsonObject.getJSONObject("share");
                if(share!=null){
                    com.alibaba.fastjson.JSONObject share_target = share.getJSONObject("target");
                    if(share_target!=null){
                        com.alibaba.fastjson.JSONObject share_param = share_target.getJSONObject("param");
                        if(share_param!=null){
                            entityGoodsDetailInfo.setPc_url(share_param.getString("url"));
                            goodsThumb = share_param.getString("image");
                            entityGoodsDetailInfo.setGoods_icon(share_param.getString("image"));//用于数据埋点, 商品图片
                        }
                    }
                }

            }



            // Runs after the share block on purpose: a header video cover image overrides the
            // thumbnail and tracking icon taken from the share image.
            bottomEntity = jsonObject.getObject("bottom", BottomEntity.class);
            if (null != bannerEntity) {
                // Item type 1000 marks the header row, distinct from any module type.
                bannerEntity.setItemType(1000);
                if (bannerEntity != null && bannerEntity.getVideo() != null && bannerEntity.getVideo().getCoverImage() != null) {
                    goodsThumb = bannerEntity.getVideo().getCoverImage().getImg_url();
                    entityGoodsDetailInfo.setGoods_icon(bannerEntity.getVideo().getCoverImage().getImg_url());
                }
            }
            templateModuleEntity.add(bannerEntity);
            // Returning here also skips the sensor block below, so page tag stays unset when there
            // are no modules.
            if (jsonArrayModules == null || jsonArrayModules.size() == 0) {
                return;
            }
            for (int i = 0; i < jsonArrayModules.size(); i++) {
                com.alibaba.fastjson.JSONObject jsonObjectItem = jsonArrayModules.getJSONObject(i);
                // Empty module objects are skipped without adding a list entry.
                if (jsonObjectItem.size() == 0) {
                    continue;
                }
                // A module without "type" fails on unboxing; the outer catch shows the toast and
                // the remaining modules are not parsed.
                int type = jsonObjectItem.getInteger("type");
                LogUtils2.logJsonResponse(type + "", jsonObjectItem.toJSONString());
                // Unlisted types are dropped silently. The handler chosen decides how the entity
                // is filled: FormatByJSON on a pre-built instance, Gson binding, org.json via
                // FormatByJSON, or fastjson bean binding plus FormatByJSON.
                switch (type) {
                    case 1001:
                        // Only this type is constructed with the current gid.
                        templateDataHandler(templateModuleEntity, new TemplateEntity1001(getGid()), jsonObjectItem);
                        break;
                    case 1002:
                        templateDataHandler(templateModuleEntity, new TemplateEntity1002(), jsonObjectItem);
                        break;
                    case 1003://规格模板
                        templateDataHandler(templateModuleEntity, new TemplateEntity1003(), jsonObjectItem);
                        break;
                    case 1004:
                        indexTemplate1004 = templateModuleEntity.size() - 2;
                        templateDataHandler(gson, templateModuleEntity, new TemplateEntity1004(), jsonObjectItem);
                        break;
                    case 1005:
                        templateDataHandler(gson, templateModuleEntity, new TemplateEntity1005(), jsonObjectItem);
                        break;
                    case 1006:
                        templateDataHandler(gson, templateModuleEntity, new TemplateEntity1006(), jsonObjectItem);
                        break;
                    case 1008:
                        templateDataHandlerJson(templateModuleEntity, new TemplateEntity1008(), jsonObjectItem);
                        break;
                    case 1009:
                        templateDataHandler(gson, templateModuleEntity, new TemplateEntity1009(), jsonObjectItem);
                        break;
                    case 1010:
                        templateDataHandler(gson, templateModuleEntity, new TemplateEntity1010(), jsonObjectItem);
                        break;
                    case 1011:
                        templateDataHandler(templateModuleEntity, new TemplateEntity1011(), jsonObjectItem);
                        break;
                    case 1012:
                        templateDataHandlerJson(templateModuleEntity, new TemplateEntity1012(), jsonObjectItem);
                        break;
                    case 1013:
                        templateDataHandler(gson, templateModuleEntity, new TemplateEntity1013(), jsonObjectItem);
                        break;
                    case 1015:
                        templateDataHandlerJson(templateModuleEntity, new TemplateEntity1015(), jsonObjectItem);
                        break;
                    case 1016:
                        templateDataHandlerJson(templateModuleEntity, new TemplateEntity1016(), jsonObjectItem);
                        break;
                    case 1017:
                        templateDataHandlerJson(templateModuleEntity, new TemplateEntity1017(), jsonObjectItem);
                        break;
                    case 1023:
                        templateDataHandlerJson(templateModuleEntity, new TemplateEntity1023(), jsonObjectItem);
                        break;
                    case 1088:
                        templateDataHandlerFastJson(templateModuleEntity, new TemplateEntity1088(), jsonObjectItem);
                        break;
                    case 1089:
                        templateDataHandler(gson, templateModuleEntity, new TemplateEntity1089(), jsonObjectItem);
                        break;
                    case 1090:
                        templateDataHandler(gson, templateModuleEntity, new TemplateEntity1090(), jsonObjectItem);
                        break;
                }
            }
            // The "sensor" string is parsed into an org.json object for the page tag; malformed
            // text raises JSONException, which is only logged.
            String sensor = jsonObject.getString("sensor");
            if (!TextUtils.isEmpty(sensor)) {
                setEpetPageTag(new JSONObject(sensor));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils2.logError("商品详情页解析神策数据失败");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLong("json解析报错" + e.toString());
        }

    }

    /**
     * Fills the given instance through FormatByJSON using an org.json copy built from the fastjson
     * map, sets its item type from the module's "type", and always appends it. For 1001 it copies
     * price and title into this manager and the tracking entity and reapplies gid. For 1003 it
     * scans item arrows whose tap target mode is "show_format" and keeps that target's param; with
     * several matches the last one wins.
     */
    private ArrayList<BasicTemplateEntity> templateDataHandler(ArrayList<BasicTemplateEntity> list, BasicTemplateEntity templateEntity1001, com.alibaba.fastjson.JSONObject jsonObject1001) {
        int type = Integer.parseInt(jsonObject1001.getString("type"));
        templateEntity1001.FormatByJSON(new JSONObject(jsonObject1001));
        templateEntity1001.setItemType(type);
        switch (type) {
            case 1001:
                TemplateEntity1001 templateEntity = (TemplateEntity1001) templateEntity1001;
                price = templateEntity.getPrice();
                subject = templateEntity.getTitle();
                entityGoodsDetailInfo.setSale_price(price.getPrice_now());//用于数据埋点, 商品价格
                entityGoodsDetailInfo.setSubject(subject);//用于数据埋点, 商品标题
                templateEntity.setGid(getGid());
                break;
            case 1003:
                TemplateEntity1003 templateEntity1003 = (TemplateEntity1003) templateEntity1001;
                if (templateEntity1003.getItems() != null) {
                    for (ItemsEntity itemsEntity : templateEntity1003.getItems()) {
                        if (itemsEntity.getArrow() != null) {
                            if (itemsEntity.getArrow().getOn_tap() != null) {
                                if (itemsEntity.getArrow().getOn_tap().getTarget() != null) {
                                    String valueType = itemsEntity.getArrow().getOn_tap().getTarget().getMode();
                                    if (!TextUtils.isEmpty(valueType) && "show_format".equals(valueType)) {
                                        specificationParam = itemsEntity.getArrow().getOn_tap().getTarget().getParam();
                                    }

                                }
                            }
                        }
                    }
                }
                break;

        }
        list.add(templateEntity1001);
        return list;
    }

    /**
     * Builds a new 1015 entity from the serialized module and appends it; on JSONException nothing
     * is appended.
     */
    private ArrayList<BasicTemplateEntity> templateDataHandler1015(ArrayList<BasicTemplateEntity> list, com.alibaba.fastjson.JSONObject object) {
        try {
            JSONObject jsonObject = new JSONObject(object.toJSONString());
            TemplateEntity1015 templateEntity = new TemplateEntity1015();
            templateEntity.FormatByJSON(jsonObject);
            list.add(templateEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * The passed instance only supplies a class: fastjson binds the module into a new bean of that
     * runtime class, then FormatByJSON also runs on an org.json copy, so fields can come from
     * either path. Item type is not set here. If the org.json copy throws, nothing is appended.
     */
    private void templateDataHandlerFastJson(ArrayList<BasicTemplateEntity> list, BasicTemplateEntity templateEntity1001, com.alibaba.fastjson.JSONObject jsonObject1001) {
        try {
            JSONObject json = new JSONObject(jsonObject1001.toJSONString());
            BasicTemplateEntity add = JSON.parseObject(jsonObject1001.toJSONString(), templateEntity1001.getClass());
            add.FormatByJSON(json);
            list.add(add);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Round-trips the module through a JSON string into org.json and formats the given instance; a
     * JSONException before the add leaves it out of the list. Item type is not set here.
     */
    private void templateDataHandlerJson(ArrayList<BasicTemplateEntity> list, BasicTemplateEntity templateEntity, com.alibaba.fastjson.JSONObject object) {
        try {
            JSONObject jsonObject = new JSONObject(object.toJSONString());
            templateEntity.FormatByJSON(jsonObject);
            list.add(templateEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gson binds a new object of the passed instance's runtime class, and the instance itself is
     * discarded. The result is appended only if it is non-null with a non-empty type; a
     * non-numeric type throws NumberFormatException up to setGoodsData's catch.
     */
    private ArrayList<BasicTemplateEntity> templateDataHandler(Gson gson, ArrayList<BasicTemplateEntity> list, BasicTemplateEntity templateEntity, com.alibaba.fastjson.JSONObject object) {
        BasicTemplateEntity add = (BasicTemplateEntity) gson.fromJson(object.toJSONString(), templateEntity.getClass());
        if (add != null && !TextUtils.isEmpty(add.getType())) {
            add.setItemType(Integer.parseInt(add.getType()));
            list.add(add);
            return list;
        }
        return list;
    }

    /**
     * -1 means no type 1004 module was parsed.
     */
    public int getIndexTemplate1004() {
        return indexTemplate1004;
    }

}
