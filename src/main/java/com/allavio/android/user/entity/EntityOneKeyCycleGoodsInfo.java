/*
 * Holds the display data for one goods item in a cycle purchase: base price, stock, tax,
 * subscription pricing and delivery-tip fields. Every constructor fills it from an org.json object
 * by calling FormatByJSON. FormatByJSON copies the flat fields through the setters, then builds
 * the nested delivery tip, the corner image, the newIcons list and the tag list, using the two
 * inner entity classes. Most getters return the stored value, but a few substitute a default or
 * decorate the value, as getSubject does with phead. Fields never read from JSON, such as
 * showDeleteIng, tip and isLin, change only through their setters.
 */
package com.allavio.android.user.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.entity.ImagesEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

/**
 * 一键加入周期购，商品信息
 * @see BasicEntity
 */
public class EntityOneKeyCycleGoodsInfo extends BasicEntity {

    //商品的gid
    private String gid="";
    //商品名称
    private String subject="";
    //商品缩略图
    private String photo="";
    //商品原价（售价）
    private String price="0.00";
    //商品原价（售价）*购买数量
    private String sumprice="";
    //商品数量
    private int buynum =1;
    //购物车商品标签
    private String phead="";
    //购买类型
    private String buytype="";
    //图标
    private List<String> icons;
    //是否显示加载动画
    private boolean showDeleteIng=false;
    //是否允许修改数量
    private boolean disable_num=true;
    //现货标记
    private String stock_now = "";
    //现货背景色
    private String stock_color = "";
    /**
     * Like the cesspoint and cessTip defaults below, this text is replaced whenever FormatByJSON
     * runs on a non-null object, because optString yields an empty string for a missing key.
     */
    private String stock_tip = "\u6709\u8d27";
    //商品的标签
    private List<OrderGoodsTagsEntity> goodsTag;
    //关税动态显示
    private boolean cessShow = false;
    //关税
    private String cesspoint = "\u7a0e\u8d39\uff1a\u00a50.00";
    private String cessTotal = "";
    private String cessTip = "\u901a\u7528\u7a0e\u7387\uff1a10%\uff1a\u7a0e\u8d39=\u4e0d\u542b\u7a0e\u4ef7\u683c*\u4ef6\u6570*\u5546\u54c1\u7a0e\u7387";
    //角标
    private ImagesEntity left_img;
    //新版图标
    private List<EntityImage> newIcons = null;
    /**
     * Set only by the three-argument constructor or setHK; FormatByJSON never reads or changes it.
     */
    private boolean isHK = false;

    private String orderType = "";

    private String tip = "";

    //周期购最低价、最高价
    private String subscribeMinPrice="";
    private String subscribeMaxPrice="";
    private String subscribeLog="";
    //周期购提示文案
    private String subscribeTip="";
    //周期购价格
    private String subscribePrice="";
    //优惠提示
    private String subscribeDiscountTip="";
    //大促标志
    private String subscribeDacuLogo="";

    //周期购提示
    private EntityCartCycleTipInfo cycleDeliveryTip;
    //周期购发货次数
    private String cycleDeliveryNum="";

    /**
     * Field initializers, including isLin's further down, run before this body, so the parsed
     * values are not reset to defaults afterwards.
     */
    public EntityOneKeyCycleGoodsInfo(JSONObject jsonObject) {
        FormatByJSON(jsonObject);
    }

    public EntityOneKeyCycleGoodsInfo(JSONObject jsonObject, String orderType) {
        this.orderType = orderType;
        FormatByJSON(jsonObject);
    }

    /**
     * FormatByJSON neither reads nor writes orderType or isHK, so assigning them before the parse
     * has no effect on the parsed values.
     */
    public EntityOneKeyCycleGoodsInfo(JSONObject jsonObject, String orderType, boolean isHK) {
        this.orderType = orderType;
        this.isHK = isHK;
        FormatByJSON(jsonObject);
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        // The base class parses first; with a null object this class then leaves every field at
        // its current value.
        super.FormatByJSON(jsonObject);
        if (jsonObject != null) {
            // Only is_selected equal to 1 marks the item checked; any other value or a missing key
            // gives unchecked.
            setCheck(jsonObject.optInt("is_selected") == 1);

            setGid(jsonObject.optString("gid"));
            setSubject(jsonObject.optString("subject"));
            setPhoto(jsonObject.optString("photo"));
            // optString and optInt return an empty string and 0 for missing keys, so the "0.00"
            // and 1 defaults do not survive: an object without buynum leaves buynum at 0.
            setPrice(jsonObject.optString("price"));
            setSumprice(jsonObject.optString("sumprice"));
            setBuynum(jsonObject.optInt("buynum"));
            setPhead(jsonObject.optString("phead"));
            setBuytype(jsonObject.optString("buytype"));

            // Stored as true when disable_num is 0 or absent and false for any non-zero value,
            // e.g. disable_num 1 makes isDisable_num() return false.
            setDisable_num(jsonObject.optInt("disable_num") == 0);
            setStock_now(jsonObject.optString("stock_now"));
            setStock_color(jsonObject.optString("stock_color"));
            setStock_tip(jsonObject.optString("stock_tip"));
            // An empty or missing icons array leaves icons untouched, so on a first parse it stays
            // null.
            setIcons(jsonObject.optJSONArray("icons"));

            setCesspoint(jsonObject.optString("cesspoint"));
            setCessTotal(jsonObject.optString("cessTotal"));
            setCessTip(jsonObject.optString("cessTip"));
            // Only the value 1 shows the tax line.
            setCessShow(jsonObject.optInt("cessShow") == 1);


            setSubscribeLog(jsonObject.optString("subscribeLog"));
            setSubscribeMaxPrice(jsonObject.optString("subscribeMaxPrice"));
            setSubscribeMinPrice(jsonObject.optString("subscribeMinPrice"));
            setSubscribeTip(jsonObject.optString("subscribeTip"));
            setSubscribePrice(jsonObject.optString("subscribePrice"));
            setSubscribeDiscountTip(jsonObject.optString("subscribeDiscountTip"));
            setSubscribeDacuLogo(jsonObject.optString("subscribeDacuLogo"));

            //周期购发货次数
            setCycleDeliveryNum(jsonObject.optString("cycleDeliveryNum"));


            // Without this key cycleDeliveryTip stays null. If the key holds a non-object,
            // optJSONObject gives null, the inner tip stays empty, and hasCycleDeliveryTip returns
            // false.
            if(jsonObject.has("cycleDeliveryTip")){
                EntityCartCycleTipInfo obj = new EntityCartCycleTipInfo();
                obj.FormatByJSON(jsonObject.optJSONObject("cycleDeliveryTip"));
                setCycleDeliveryTip(obj);
            }


            // Created even when left_top_img is absent, so after a parse of a non-null object
            // getLeft_img never returns null.
            ImagesEntity imagesEntity = new ImagesEntity();
            imagesEntity.FormatByJSON(jsonObject.optJSONObject("left_top_img"));
            setLeft_img(imagesEntity);

            // newIcons stays null when the key is absent, and becomes an empty list when the key
            // holds no array.
            if (jsonObject.has("newIcons")) {
                newIcons = new ArrayList<>();
                JSONArray array = jsonObject.optJSONArray("newIcons");
                for (int i = 0; array != null && i < array.length(); i++) {
                    JSONObject iconObject = array.optJSONObject(i);
                    if (iconObject == null) {
                        continue;
                    }
                    // Each icon object is round-tripped through its string form into fastjson, and
                    // entries with an empty image are dropped.
                    EntityImage dataBean = JSON.parseObject(iconObject.toString(), EntityImage.class);
                    if(!TextUtils.isEmpty(dataBean.getImage())){
                        newIcons.add(dataBean);
                    }
                }
            }

            // Runs on every parse, so goodsTag is rebuilt from stockPreSaleTip each time.
            formatTagJson(jsonObject.optJSONArray("stockPreSaleTip"));
        }
    }

    @Override
    public String Tocompare() {
        // Adds nothing to the base comparison string.
        return super.Tocompare();
    }

    public void formatTagJson(JSONArray tagsNewParam) {
        // A fresh list replaces any list given to setGoodsTag, and a missing array yields an empty
        // list rather than null.
        goodsTag = new ArrayList<>();
        if (tagsNewParam != null) {
            for (int i = 0; i < tagsNewParam.length(); i++) {
                JSONObject tempObject = tagsNewParam.optJSONObject(i);
                // A non-object element still adds a tag, whose text stays empty.
                OrderGoodsTagsEntity orderGoodsTags = new OrderGoodsTagsEntity(tempObject);
                goodsTag.add(orderGoodsTags);
            }
        }
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getSubject() {
        // When phead holds something other than empty or "[]", it passes through the inherited
        // FormatToHtml with the green color, and the result is prefixed to subject.
        if(!TextUtils.isEmpty(phead) && !"[]".equals(phead)){
            return FormatToHtml(phead, "#74BE5F")+subject;
        }
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Returns subject without the phead prefix that getSubject may add.
     */
    public String getOldSubject(){
        return subject;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSumprice() {
        return sumprice;
    }

    public void setSumprice(String sumprice) {
        this.sumprice = sumprice;
    }

    public int getBuynum() {
        return buynum;
    }

    public void setBuynum(int buynum) {
        this.buynum = buynum;
    }

    public String getPhead() {
        return phead;
    }

    public void setPhead(String phead) {
        this.phead = phead;
    }

    public String getBuytype() {
        return buytype;
    }

    public void setBuytype(String buytype) {
        this.buytype = buytype;
    }

    public List<String> getIcons() {
        return icons;
    }

    public void setIcons(JSONArray iconsArray) {
        // A null or empty array keeps the previous icons; otherwise the list is cleared and
        // refilled with each element's src value.
        if (!StringUtils.isEmptyArray(iconsArray)) {
            if(icons==null){
                icons = new ArrayList<>();
            }else{
                icons.clear();
            }
            for (int i = 0; i < iconsArray.length(); i++) {
                icons.add(iconsArray.optJSONObject(i).optString("src"));
            }
        }
    }

    @Override
    public int getSize() {
        // Checking isHasInfos first avoids calling size on a null list, so an item with no icons
        // reports 0.
        return isHasInfos() ? icons.size() : 0;
    }

    @Override
    public boolean isHasInfos() {
        return icons != null && !icons.isEmpty();
    }

    public boolean isShowDeleteIng() {
        return showDeleteIng;
    }

    public void setShowDeleteIng(boolean showDeleteIng) {
        this.showDeleteIng = showDeleteIng;
    }

    public boolean isDisable_num() {
        return disable_num;
    }

    public void setDisable_num(boolean disable_num) {
        this.disable_num = disable_num;
    }

    public String getStock_now() {
        return stock_now;
    }

    public void setStock_now(String stock_now) {
        this.stock_now = stock_now;
    }

    public List<OrderGoodsTagsEntity> getGoodsTag() {
        return goodsTag;
    }

    public void setGoodsTag(List<OrderGoodsTagsEntity> goodsTag) {
        this.goodsTag = goodsTag;
    }

    public boolean hasTag(){
        return goodsTag != null && goodsTag.size() > 0;
    }

    public List<String> getGoodsTagForString(){
        // A new list each call, empty when there are no tags; it holds one text per tag in tag
        // order.
        List<String> tag = new ArrayList<>();
        if(hasTag()){
            for (OrderGoodsTagsEntity tags: getGoodsTag()) {
                tag.add(tags.getText());
            }
        }

        return tag;
    }



    public String getStock_color() {
        // An empty stock color falls back to white.
        if (TextUtils.isEmpty(stock_color)) {
            return "#ffffff";
        }
        return stock_color;
    }

    public void setStock_color(String stock_color) {
        this.stock_color = stock_color;
    }

    public String getStock_tip() {
        return stock_tip;
    }

    public void setStock_tip(String stock_tip) {
        this.stock_tip = stock_tip;
    }

    public String getCesspoint() {
        return cesspoint;
    }

    public void setCesspoint(String cesspoint) {
        this.cesspoint = cesspoint;
    }

    public boolean isCessShow() {
        return cessShow;
    }

    public void setCessShow(boolean cessShow) {
        this.cessShow = cessShow;
    }

    public ImagesEntity getLeft_img() {
        return left_img;
    }

    public void setLeft_img(ImagesEntity left_img) {
        this.left_img = left_img;
    }

    public void setNewIcons(List<EntityImage> newIcons) {
        this.newIcons = newIcons;
    }

    public List<EntityImage> getNewIcons() {
        return newIcons;
    }

    public boolean isHK() {
        return isHK;
    }

    public void setHK(boolean HK) {
        isHK = HK;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getCessTip() {
        return cessTip;
    }

    public void setCessTip(String cessTip) {
        this.cessTip = cessTip;
    }

    public String getCessTotal() {
        return cessTotal;
    }

    public void setCessTotal(String cessTotal) {
        this.cessTotal = cessTotal;
    }

    public boolean isLin() {
        return isLin;
    }

    public void setLin(boolean lin) {
        isLin = lin;
    }

    /**
     * Defaults to true and is not touched by parsing.
     */
    private boolean isLin = true;


    public String getSubscribeMinPrice() {
        return subscribeMinPrice;
    }
    public void setSubscribeMinPrice(String subscribeMinPrice) {
        this.subscribeMinPrice = subscribeMinPrice;
    }

    public String getSubscribeMaxPrice() {
        return subscribeMaxPrice;
    }
    public void setSubscribeMaxPrice(String subscribeMaxPrice) {
        this.subscribeMaxPrice = subscribeMaxPrice;
    }

    public String getSubscribeLog() {
        return subscribeLog;
    }
    public void setSubscribeLog(String subscribeLog) {
        this.subscribeLog = subscribeLog;
    }

    public String getSubscribeTip() {
        return subscribeTip;
    }
    public void setSubscribeTip(String subscribeTip) {
        this.subscribeTip = subscribeTip;
    }

    public String getSubscribePrice() {
        return subscribePrice;
    }
    public void setSubscribePrice(String subscribePrice) {
        this.subscribePrice = subscribePrice;
    }

    public String getSubscribeDiscountTip() {
        return subscribeDiscountTip;
    }
    public void setSubscribeDiscountTip(String subscribeDiscountTip) {
        this.subscribeDiscountTip = subscribeDiscountTip;
    }

    public String getSubscribeDacuLogo() {
        return subscribeDacuLogo;
    }

    public void setSubscribeDacuLogo(String subscribeDacuLogo) {
        this.subscribeDacuLogo = subscribeDacuLogo;
    }


    /**
     * 是否显示周期购提示信息
     */
    public boolean hasCycleDeliveryTip(){
        // The tip shows only when the delivery-tip object exists and its tip text is non-empty.
        return (getCycleDeliveryTip() != null && !TextUtils.isEmpty(getCycleDeliveryTip().getTip()));
    }

    public EntityCartCycleTipInfo getCycleDeliveryTip() {
        return cycleDeliveryTip;
    }
    public void setCycleDeliveryTip(EntityCartCycleTipInfo cycleDeliveryTip) {
        this.cycleDeliveryTip = cycleDeliveryTip;
    }

    public String getCycleDeliveryNum() {
        return cycleDeliveryNum;
    }
    public void setCycleDeliveryNum(String cycleDeliveryNum) {
        this.cycleDeliveryNum = cycleDeliveryNum;
    }

    /**
     * Being a non-static inner class, it can only be created through an outer instance, as
     * FormatByJSON does.
     */
    public class EntityCartCycleTipInfo extends BasicEntity{
        private String logo="";
        private String tip="";
        private String tip_button_name="";
        private String tip_button_stats="";


        /**
         * Emptiness depends on tip alone, so a tip holding only a logo or button counts as empty.
         */
        @Override
        public boolean isEmpty() {
            return TextUtils.isEmpty(tip);
        }

        @Override
        public void FormatByJSON(JSONObject jsonObject) {
            super.FormatByJSON(jsonObject);

            if(jsonObject != null){
                setLogo(jsonObject.optString("logo"));
                setTip(jsonObject.optString("tip"));

                // When tip_button is missing, the button name and stats keep their empty defaults.
                JSONObject buttonObj = jsonObject.optJSONObject("tip_button");
                if(buttonObj != null){
                    setTip_button_name(buttonObj.optString("name"));
                    setTip_button_stats(buttonObj.optString("stats"));
                }
            }
        }

        public String getLogo() {
            return logo;
        }
        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getTip() {
            return tip;
        }
        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getTip_button_name() {
            return tip_button_name;
        }
        public void setTip_button_name(String tip_button_name) {
            this.tip_button_name = tip_button_name;
        }

        public String getTip_button_stats() {
            return tip_button_stats;
        }
        public void setTip_button_stats(String tip_button_stats) {
            this.tip_button_stats = tip_button_stats;
        }
    }





    /**
     * 购物车商品标签
     */
    public class OrderGoodsTagsEntity extends BasicEntity {
        private String text = "";
        private String font_color = "";
        private String bg_color = "";
        private String border_color = "";

        /**
         * Field initializers run before this call, so a null object leaves all four strings empty.
         */
        public OrderGoodsTagsEntity(JSONObject stockPreTagJsonObject) {
            FormatByJSON(stockPreTagJsonObject);
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getFont_color() {
            // An empty font color falls back to green, while bg_color and border_color have no
            // fallback.
            return TextUtils.isEmpty(font_color) ? "#74be5f" : font_color;
        }

        public void setFont_color(String font_color) {
            this.font_color = font_color;
        }

        public String getBg_color() {
            return bg_color;
        }

        public void setBg_color(String bg_color) {
            this.bg_color = bg_color;
        }

        public String getBorder_color() {
            return border_color;
        }

        public void setBorder_color(String border_color) {
            this.border_color = border_color;
        }

        @Override
        public void FormatByJSON(JSONObject jsonObject) {
            super.FormatByJSON(jsonObject);
            if (jsonObject != null) {
                setText(jsonObject.optString("text"));
                setFont_color(jsonObject.optString("font_color"));
                setBg_color(jsonObject.optString("bg_color"));
                setBorder_color(jsonObject.optString("border_color"));
            }
        }
    }
}
