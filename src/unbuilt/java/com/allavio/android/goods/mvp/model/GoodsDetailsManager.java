/*
 * Turns a product-detail JSON response into an ordered list of display modules plus header,
 * bottom, config, share and summary data. setGoodsData reads the top-level "epet_site", then the
 * "data" object, and adds the header as the first list entry. It then walks "modules" and
 * dispatches each one by its numeric "type" to one of four parsers: FormatByJSON on org.json,
 * Gson, org.json text round-trip, or fastjson binding followed by FormatByJSON. Parsing 1001 and
 * 1003 modules also fills price, subject and specificationParam, and entityGoodsDetailInfo
 * collects summary fields along the way. setGoodsData never clears the list, so a second call
 * appends to the first result; gid should be set before parsing because 1001 entities receive
 * getGid().
 */
package com.allavio.android.goods.mvp.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.utils.ToastUtils;
import com.allavio.android.app.base.utils.LogUtils;
import com.allavio.android.goods.entity.EntityGoodsDetailInfo;
import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.entity.main.BottomEntity;
import com.allavio.android.goods.entity.main.ConfigEntity;
import com.allavio.android.goods.entity.main.HeaderEntity;
import com.allavio.android.goods.entity.template.TemplateEntity1001;
import com.allavio.android.goods.entity.template.TemplateEntity1002;
import com.allavio.android.goods.entity.template.TemplateEntity1003;
import com.allavio.android.goods.entity.template.TemplateEntity1004;
import com.allavio.android.goods.entity.template.TemplateEntity1005;
import com.allavio.android.goods.entity.template.TemplateEntity1006;
import com.allavio.android.goods.entity.template.TemplateEntity1008;
import com.allavio.android.goods.entity.template.TemplateEntity1009;
import com.allavio.android.goods.entity.template.TemplateEntity1010;
import com.allavio.android.goods.entity.template.TemplateEntity1011;
import com.allavio.android.goods.entity.template.TemplateEntity1012;
import com.allavio.android.goods.entity.template.TemplateEntity1013;
import com.allavio.android.goods.entity.template.TemplateEntity1015;
import com.allavio.android.goods.entity.template.TemplateEntity1016;
import com.allavio.android.goods.entity.template.TemplateEntity1017;
import com.allavio.android.goods.entity.template.TemplateEntity1088;
import com.allavio.android.goods.entity.template.TemplateEntity1089;
import com.allavio.android.goods.entity.template.TemplateEntity1090;
import com.allavio.android.goods.entity.template.template1001.PriceEntity;
import com.allavio.android.goods.entity.template.template1002.ItemsEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @des 商详管理类
 */
public class GoodsDetailsManager extends BasicManager {

    //商品详情头部信息（含视频）
    private HeaderEntity bannerEntity;
    //商品的价格信息
    private PriceEntity price;
    //商品模块列表
    private ArrayList<BasicTemplateEntity> templateModuleEntity;
    //页底的按钮信息
    private BottomEntity bottomEntity;
    //配置信息
    private ConfigEntity configEntity;

    /**
     * Built from the share target's string form; getShareUrl later reparses its param to read
     * "url".
     */
    private EntityAdvInfo shareEntity;

    /**
     * Read from the response's top level, outside "data", so it is set even when parsing stops
     * early because "data" is missing.
     */
    private String epet_site;//站点标识，"hk" 为香港
    /**
     * isHkKey() does not read this field; it derives its answer from epet_site each time.
     */
    private boolean isHkKey;

    /**
     * 商品id
     */
    private String gid = "";
    /**
     * 扩展参数
     */
    private String extend = "";

    /**
     * Kept as the raw server string; getCoupon_dialog_show turns it into a boolean.
     */
    private String coupon_dialog_show;

    /**
     * 商品主题
     */
    private String subject = "";

    /**
     * 商品主图
     */
    private String goodsThumb;
    /**
     * Filled piece by piece: pc_url and icon from the share param, icon replaced by a video cover,
     * price and subject from module 1001, and gid from setGid.
     */
    private EntityGoodsDetailInfo entityGoodsDetailInfo;
    /**
     * 商品规格参数
     */
    private String specificationParam;

    /**
     * 1004 模块的位置，没有的话为 -1
     */
    private int indexTemplate1004 = -1;

    /**
     * Epet页面标签数据
     */
    private JSONObject epetPageTag;


    /**
     * Parses immediately, before any setGid call can run, so module 1001 is built with the default
     * empty gid.
     */
    public GoodsDetailsManager(String data) {
        super();
        entityGoodsDetailInfo = new EntityGoodsDetailInfo();
        templateModuleEntity = new ArrayList<>();
        setGoodsData(data);
    }

    /**
     * Leaves parsing to a later setGoodsData call, which lets the caller set gid first.
     */
    public GoodsDetailsManager() {
        super();
        entityGoodsDetailInfo = new EntityGoodsDetailInfo();
        templateModuleEntity = new ArrayList<>();
    }

    /**
     * 解析服务端返回的商详json，得到各个模块的数据
     *
     * @param data
     */
    public synchronized void setGoodsData(String data) {
        // One Gson instance is shared by every Gson-parsed module in this pass.
        Gson gson = new Gson();
        // This parse runs outside the try block, so a failure here reaches the caller instead of
        // the catches below.
        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(data);
        epet_site = jsonObject.getString("epet_site");
        com.alibaba.fastjson.JSONObject object = jsonObject.getJSONObject("data");
        // Without "data", only epet_site has been updated and the module list is left as it was.
        if (object == null) {
            return;
        }

        try {
            JSONArray modules = object.getJSONArray("modules");
            //配置信息
            configEntity = object.getObject("config", ConfigEntity.class);
            //头部模块
            bannerEntity = object.getObject("header", HeaderEntity.class);

            // Both values are stored raw; coupon_dialog_show is interpreted only when read through
            // its getter.
            setExtend(object.getString("extend_pam"));
            setCoupon_dialog_show(object.getString("coupon_dialog_show"));
            //商品分享
            if (object.getString("share") != null) {
                shareEntity = new EntityAdvInfo(object.getJSONObject("share").getString("target"));
                com.alibaba.fastjson.JSONObject share = object.getJSONObject("share");
                if (share != null) {
                    com.alibaba.fastjson.JSONObject target = share.getJSONObject("target");
                    if (target != null) {
                        com.alibaba.fastjson.JSONObject param = target.getJSONObject("param");
                        if (param != null) {
                            entityGoodsDetailInfo.setPc_url(param.getString("url"));
                            goodsThumb = param.getString("image");
                            entityGoodsDetailInfo.setGoods_icon(goodsThumb);
                        }
                    }
                }
            }
            //底部按钮信息
            bottomEntity = object.getObject("bottom", BottomEntity.class);

            // Item type 1000 marks the header for the list, since the header carries no module
            // type of its own.
            if (bannerEntity != null) {
                //设置头部默认模块类型
                bannerEntity.setItemType(1000);
                //商品主图  如果模块顶部是视频
                if (bannerEntity != null && bannerEntity.getVideo() != null && bannerEntity.getVideo().getCoverImage() != null) {
                    // A video cover image takes priority over the share image as the goods
                    // thumbnail, because this runs after the share block.
                    goodsThumb = bannerEntity.getVideo().getCoverImage().getImg_url();
                    entityGoodsDetailInfo.setGoods_icon(goodsThumb);
                }
            }

            // The header is added even when it is null, so on a fresh list index 0 always belongs
            // to the header.
            templateModuleEntity.add(bannerEntity);

            // Returning here also skips reading "sensor", so a response without modules leaves
            // epetPageTag unset.
            if (modules == null || modules.size() == 0) {
                return;
            }
            //商品模块列表
            int count = modules.size();
            for (int i = 0; i < count; i++) {
                com.alibaba.fastjson.JSONObject moduleObject = modules.getJSONObject(i);

                // Empty objects are skipped; a non-empty module without "type" fails the int
                // unboxing, lands in the generic catch and stops the remaining modules.
                if (moduleObject.size() == 0) {
                    continue;
                }
                int moudleType = moduleObject.getInteger("type");
                LogUtils.log(moudleType + "", moduleObject.toJSONString());
                // Each case picks its parser: the three-argument templateDataHandler uses
                // FormatByJSON directly, the Gson overload binds by class, templateDataHandlerJson
                // goes through JSON text, and templateDataHandlerFastJson binds with fastjson
                // first.
                switch (moudleType) {
                    case 1001:
                        templateDataHandler(templateModuleEntity, new TemplateEntity1001(getGid()), moduleObject);
                        break;
                    case 1002:
                        templateDataHandler(templateModuleEntity, new TemplateEntity1002(), moduleObject);
                        break;

                    case 1003:
                        templateDataHandler(templateModuleEntity, new TemplateEntity1003(), moduleObject);
                        break;

                    case 1004:
                        // Recorded before the entity is added, as the list size minus two; with
                        // header, 1001 and 1002 already present the size is 3, so this stores 1
                        // while the 1004 entity lands at list index 3. It is set even if the Gson
                        // parser then skips the module.
                        indexTemplate1004 = templateModuleEntity.size() - 2;
                        templateDataHandler(gson, templateModuleEntity, new TemplateEntity1004(), moduleObject);
                        break;
                    case 1005:
                        templateDataHandler(gson, templateModuleEntity, new TemplateEntity1005(), moduleObject);
                        break;
                    case 1006:
                        templateDataHandler(gson, templateModuleEntity, new TemplateEntity1006(), moduleObject);
                        break;

                    case 1008:
                        templateDataHandlerJson(templateModuleEntity, new TemplateEntity1008(), moduleObject);
                        break;
                    case 1009:
                        templateDataHandler(gson, templateModuleEntity, new TemplateEntity1009(), moduleObject);
                        break;
                    case 1010:
                        templateDataHandler(gson, templateModuleEntity, new TemplateEntity1010(), moduleObject);
                        break;
                    case 1011:
                        templateDataHandler(templateModuleEntity, new TemplateEntity1011(), moduleObject);
                        break;
                    case 1012:
                        templateDataHandlerJson(templateModuleEntity, new TemplateEntity1012(), moduleObject);
                        break;
                    case 1013:
                        templateDataHandler(gson, templateModuleEntity, new TemplateEntity1013(), moduleObject);
                        break;
                    case 1015:
                        templateDataHandlerJson(templateModuleEntity, new TemplateEntity1015(), moduleObject);
                        break;
                    case 1016:
                        templateDataHandlerJson(templateModuleEntity, new TemplateEntity1016(), moduleObject);
                        break;
                    case 1017:
                        templateDataHandlerJson(templateModuleEntity, new TemplateEntity1017(), moduleObject);
                        break;

                    case 1088:
                        templateDataHandlerFastJson(templateModuleEntity, new TemplateEntity1088(), moduleObject);
                        break;
                    case 1089:
                        templateDataHandler(gson, templateModuleEntity, new TemplateEntity1089(), moduleObject);
                        break;
                    case 1090:
                        templateDataHandler(gson, templateModuleEntity, new TemplateEntity1090(), moduleObject);
                        break;
                    // Unknown module types are dropped silently.
                    default:
                        break;
                }

            }

            // The "sensor" text is reparsed into an org.json object; malformed text raises
            // JSONException and is handled by the first catch.
            String sensor = object.getString("sensor");
            if (!TextUtils.isEmpty(sensor)) {
                setEpetPageTag(new JSONObject(sensor));
            }



        } catch (JSONException e) {
            // Covers org.json failures not already caught inside the helpers, such as the "sensor"
            // parse; entries added before the failure stay in the list.
            e.printStackTrace();
            LogUtils.e("\u5546\u54c1\u8be6\u60c5\u9875\u89e3\u6790\u795e\u7b56\u6570\u636e\u5931\u8d25");
        } catch (Exception e1) {
            // Any other runtime failure, such as a missing field or a bad number, shows a toast
            // with the exception text; the partial result is kept.
            e1.printStackTrace();
            ToastUtils.show("json\u89e3\u6790\u62a5\u9519" + e1.toString());
        }

    }

    /**
     * Returns the live list, so callers share it with any later setGoodsData call.
     */
    public ArrayList<BasicTemplateEntity> getTemplateData() {
        return templateModuleEntity;
    }

    public ConfigEntity getConfigEntity() {
        return configEntity;
    }

    public void setConfigEntity(ConfigEntity configEntity) {
        this.configEntity = configEntity;
    }

    public HeaderEntity getBannerEntity() {
        return bannerEntity;
    }

    public void setBannerEntity(HeaderEntity bannerEntity) {
        this.bannerEntity = bannerEntity;
    }

    public BottomEntity getBottomEntity() {
        return bottomEntity;
    }

    public void setBottomEntity(BottomEntity bottomEntity) {
        this.bottomEntity = bottomEntity;
    }

    public EntityAdvInfo getShareEntity() {
        return shareEntity;
    }

    /**
     * Reparses the share param string on every call; with no share entity the result is an empty
     * string, not null.
     */
    public String getShareUrl() {
        if (null != shareEntity) {
            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(shareEntity.getParam());
            return jsonObject.getString("url");
        } else {
            return "";
        }
    }

    public void setShareEntity(EntityAdvInfo shareEntity) {
        this.shareEntity = shareEntity;
    }

    /**
     * Reads the type as a string and parses it, so a missing or non-numeric type throws
     * NumberFormatException up to setGoodsData's generic catch. org.json wraps the fastjson object
     * directly because fastjson's JSONObject is a Map.
     */
    private ArrayList<BasicTemplateEntity> templateDataHandler(ArrayList<BasicTemplateEntity> modules, BasicTemplateEntity entity, com.alibaba.fastjson.JSONObject moduleObject) {
        int type = Integer.parseInt(moduleObject.getString("type"));

        entity.FormatByJSON(new JSONObject(moduleObject));
        entity.setItemType(type);
        switch (type) {
            // Copies price and title into the manager and the summary; the gid is applied again
            // after FormatByJSON has run.
            case 1001:
                TemplateEntity1001 goodModuleEntity1001 = (TemplateEntity1001) entity;
                price = goodModuleEntity1001.getPrice();
                subject = goodModuleEntity1001.getTitle();
                entityGoodsDetailInfo.setSale_price(price.getPrice_now());
                entityGoodsDetailInfo.setSubject(subject);
                goodModuleEntity1001.setGid(getGid());
                break;
            // Scans every item, so when several arrows target the "show_format" mode, the last
            // one's param becomes specificationParam.
            case 1003:
                TemplateEntity1003 entity1003 = (TemplateEntity1003) entity;
                List<ItemsEntity> items = entity1003.getItems();
                if (items != null) {
                    //循环遍历1003集合，取出规格参数
                    for (ItemsEntity e : items) {
                        if (e.getArrow() != null) {
                            if (e.getArrow().getOn_tap() != null) {
                                if (e.getArrow().getOn_tap().getTarget() != null) {
                                    String mode = e.getArrow().getOn_tap().getTarget().getMode();
                                    if (!TextUtils.isEmpty(mode) && "show_format".equals(mode)) {
                                        specificationParam = e.getArrow().getOn_tap().getTarget().getParam();
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Added only after the type-specific side effects have run; callers ignore the returned
        // list, which is the same object passed in.
        modules.add(entity);
        return modules;
    }


    /**
     * 用 Gson 解析模块
     */
    private ArrayList<BasicTemplateEntity> templateDataHandler(Gson gson, ArrayList<BasicTemplateEntity> modules, BasicTemplateEntity entity, com.alibaba.fastjson.JSONObject moduleObject) {
        BasicTemplateEntity templateEntity = gson.fromJson(moduleObject.toJSONString(), entity.getClass());
        if (templateEntity == null || TextUtils.isEmpty(templateEntity.getType())) {
            return modules;
        } else {
            templateEntity.setItemType(Integer.parseInt(templateEntity.getType()));
        }
        modules.add(templateEntity);
        return modules;
    }

    /**
     * Builds its own TemplateEntity1015 from the module's JSON text; a JSONException leaves the
     * list unchanged.
     */
    private ArrayList<BasicTemplateEntity> templateDataHandler1015(ArrayList<BasicTemplateEntity> modules, com.alibaba.fastjson.JSONObject moduleObject) {
        try {
            org.json.JSONObject json = new org.json.JSONObject(moduleObject.toJSONString());
            TemplateEntity1015 entity1015 = new TemplateEntity1015();
            entity1015.FormatByJSON(json);
            modules.add(entity1015);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modules;
    }

    /**
     * 转成 org.json 后解析模块
     */
    private void templateDataHandlerJson(ArrayList<BasicTemplateEntity> modules, BasicTemplateEntity entity, com.alibaba.fastjson.JSONObject moduleObject) {
        try {
            org.json.JSONObject json = new org.json.JSONObject(moduleObject.toJSONString());
            entity.FormatByJSON(json);
            modules.add(entity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * fastjson bean binding replaces the passed instance, and FormatByJSON then runs on the same
     * data over the bound fields.
     */
    private void templateDataHandlerFastJson(ArrayList<BasicTemplateEntity> modules, BasicTemplateEntity entity, com.alibaba.fastjson.JSONObject moduleObject) {
        try {
            org.json.JSONObject json = new org.json.JSONObject(moduleObject.toJSONString());
            entity = JSON.parseObject(moduleObject.toJSONString(), entity.getClass());
            entity.FormatByJSON(json);
            modules.add(entity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public EntityGoodsDetailInfo getEntityGoodsDetailInfo() {
        return entityGoodsDetailInfo;
    }

    public String getGid() {
        return gid;
    }

    /**
     * Mirrors the id into the summary so both stay in step.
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

    public String getSubject() {
        return subject;
    }

    /**
     * Mirrors the subject into the summary, as module 1001 parsing does.
     */
    public void setSubject(String subject) {
        this.subject = subject;
        entityGoodsDetailInfo.setSubject(subject);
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

    public String getSpecificationParam() {
        return specificationParam;
    }

    public void setSpecificationParam(String specificationParam) {
        this.specificationParam = specificationParam;
    }

    /**
     * Holds -1 until a 1004 module is seen; see the assignment in setGoodsData for how the offset
     * is counted.
     */
    public int getIndexTemplate1004() {
        return indexTemplate1004;
    }

    public String getEpet_site() {
        return epet_site;
    }

    public void setEpet_site(String epet_site) {
        this.epet_site = epet_site;
    }

    /**
     * True only when epet_site is exactly "hk"; the stored isHkKey flag plays no part.
     */
    public boolean isHkKey() {
        return !TextUtils.isEmpty(epet_site) && "hk".equals(epet_site);
    }

    public void setHkKey(boolean hkKey) {
        isHkKey = hkKey;
    }

    @Override
    public JSONObject getEpetPageTag() {
        return epetPageTag;
    }

    public void setEpetPageTag(JSONObject epetPageTag) {
        this.epetPageTag = epetPageTag;
    }

    /**
     * True only when the server sent exactly "1".
     */
    public boolean getCoupon_dialog_show() {
        return !TextUtils.isEmpty(coupon_dialog_show) && "1".equals(coupon_dialog_show);
    }

    public void setCoupon_dialog_show(String coupon_dialog_show) {
        this.coupon_dialog_show = coupon_dialog_show;
    }

    /**
     * The list-style accessors required by the base class return null, 0 and false; the parsed
     * modules are exposed through getTemplateData instead.
     */
    @Override
    public List<? extends BasicEntity> getInfos() {
        return null;
    }

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public boolean isHasInfos() {
        return false;
    }

    /**
     * Releases nothing; the parsed state stays referenced until the manager itself is dropped.
     */
    @Override
    public void onDestory() {

    }
}
