/*
 * Holds one cart line item parsed from a server JSON object: price, stock, tax, subscription,
 * activity and icon fields, plus nested child items. Each constructor first records any orderType
 * and isHK value and then runs FormatByJSON. FormatByJSON copies each key through a setter, fills
 * the target, tip, change-number and pairing objects, and builds a child entity for each element
 * of "list", passing orderType and isHK down. Most getters return the stored value, but a few
 * derive display values, such as a fallback stock color or a subject prefixed with phead. The icon
 * list also backs the overridden size and has-infos checks.
 */
package com.allavio.android.app.entity.cart;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.order.entity.OrderGoodsTagsEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

public class EntityCartGoodsInfo extends BasicEntity {

    /**
     * Parses with orderType left at "" and isHK false, so any child items built from "list"
     * inherit those values.
     */
    public EntityCartGoodsInfo(JSONObject jsData) {
        FormatByJSON(jsData);
    }

    /**
     * orderType is assigned before parsing so that child items built from "list" receive it.
     */
    public EntityCartGoodsInfo(JSONObject jsData, String orderType){
        this.orderType = orderType;
        FormatByJSON(jsData);
    }

    /**
     * @param isHK 是否是海购商品
     */
    public EntityCartGoodsInfo(JSONObject jsData, String orderType, boolean isHK){
        // Both values must be set before FormatByJSON, because each child entity under "list" is
        // constructed with this instance's orderType and isHK.
        this.orderType = orderType;
        this.isHK = isHK;

        FormatByJSON(jsData);
    }

    private String gid = "";
    private String subject = "";
    private EntityAdvInfo target;
    private String photo = "";
    /**
     * These defaults hold only until FormatByJSON runs with non-null data. optString yields "" and
     * optInt yields 0 for a missing key, so in that case price becomes "" and buynum becomes 0.
     */
    private String price = "0.00";
    private String sumprice = "";
    private int buynum = 1;

    public String getActivity_flag() {
        return activity_flag;
    }

    public void setActivity_flag(String activity_flag) {
        this.activity_flag = activity_flag;
    }

    private String phead ="";
    private String buytype = "";
    private List<String> icons;
    private boolean showDeleteIng = false;
    /**
     * Holds the inverse of the JSON value: FormatByJSON sets it true when "disable_num" is 0 or
     * absent, and false for any other number.
     */
    private boolean disable_num = true;
    private String stock_now = "";
    private String stock_tip = "有货";
    private boolean cessShow = false;
    private String cesspoint = "税费：¥0.00";
    private String cessTotal = "";
    private String cessTip = "通用税率：10%：税费=不含税价格*件数*商品税率";
    private String activity_name="";
    private String buy_type_name="";
    private String right_button="";
    /**
     * Stays null unless the parsed JSON carries a "newIcons" key, so callers must handle null as
     * well as an empty list.
     */
    private List<EntityImage> newIcons = null;

    public EntityAdvInfo getRight_button_target() {
        return right_button_target;
    }

    public void setRight_button_target(EntityAdvInfo right_button_target) {
        this.right_button_target = right_button_target;
    }

    private EntityAdvInfo right_button_target;
    /**
     * Created once per entity and filled in place by FormatByJSON; setChangeNum replaces the
     * instance.
     */
    private EntityCartChangeNumInfo changeNum = new EntityCartChangeNumInfo();
    private boolean isHK = false;//是否是海购商品


    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public List<EntityCartGoodsInfo> getChildDatas() {
        return childDatas;
    }

    public String getMore_activity() {
        return more_activity;
    }

    public void setMore_activity(String more_activity) {
        this.more_activity = more_activity;
    }

    private String more_activity = "";

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public String getStock_color() {

        // Falls back to white when no color was sent: "" gives "#ffffff".
        return TextUtils.isEmpty(stock_color)?"#ffffff":stock_color;
    }

    public void setStock_color(String stock_color) {
        this.stock_color = stock_color;
    }

    private String stock_color = "";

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

    private String subscribeTip="";
    private String subscribePrice="";
    private String subscribeDiscountTip="";
    private String subscribeDacuLogo="";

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

    private String subscribeMinPrice="";
    private String subscribeMaxPrice="";

    public String getSubscribeLog() {
        return subscribeLog;
    }

    public void setSubscribeLog(String subscribeLog) {
        this.subscribeLog = subscribeLog;
    }

    private String subscribeLog="";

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

    public String getStock_tip() {
        return stock_tip;
    }

    public void setStock_tip(String stock_tip) {
        this.stock_tip = stock_tip;
    }

    public boolean isCessShow() {
        return cessShow;
    }

    public void setCessShow(boolean cessShow) {
        this.cessShow = cessShow;
    }

    public String getCesspoint() {
        return cesspoint;
    }

    public void setCesspoint(String cesspoint) {
        this.cesspoint = cesspoint;
    }

    public String getCessTotal() {
        return cessTotal;
    }

    public void setCessTotal(String cessTotal) {
        this.cessTotal = cessTotal;
    }

    public String getCessTip() {
        return cessTip;
    }

    public void setCessTip(String cessTip) {
        this.cessTip = cessTip;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getBuy_type_name() {
        return buy_type_name;
    }

    public void setBuy_type_name(String buy_type_name) {
        this.buy_type_name = buy_type_name;
    }

    public String getRight_button() {
        return right_button;
    }

    public void setRight_button(String right_button) {
        this.right_button = right_button;
    }

    //加入购物车目标
    private EntityAdvInfo add_cart_target;

    public EntityAdvInfo getAdd_cart_target() {
        return add_cart_target;
    }

    public void setAdd_cart_target(EntityAdvInfo add_cart_target) {
        this.add_cart_target = add_cart_target;
    }

    //活动标识
    private String activity_flag = "";

    /**
     * 活动子商品
     */
    private List<EntityCartGoodsInfo> childDatas = new ArrayList<>();


    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    /**
     * Starts as null rather than "", unlike most string fields; it becomes "" only after a
     * non-null parse that lacks the key.
     */
    private String sale_price;

    @Override
    public void FormatByJSON(JSONObject jsData) {
        // Base-class parsing runs first, then the cart-specific keys are applied on top. With a
        // null object only the base call runs, and this class's fields keep their current values.
        super.FormatByJSON(jsData);
        if (jsData != null) {
            // The item is selected only for the exact value 1; a missing key or any other number
            // unselects it.
            setCheck(jsData.optInt("is_selected") == 1);
            setGid(jsData.optString("gid"));
            setSubject(jsData.optString("subject"));
            setPhoto(jsData.optString("photo"));
            setPrice(jsData.optString("price"));
            setSale_price(jsData.optString("sale_price"));
            setSumprice(jsData.optString("sumprice"));
            // A missing "buynum" yields 0, replacing the default of 1.
            setBuynum(jsData.optInt("buynum"));
            setPhead(jsData.optString("phead"));
            setBuytype(jsData.optString("buytype"));
            setDisable_num(jsData.optInt("disable_num") == 0);
            setStock_now(jsData.optString("stock_now"));
            setStock_color(jsData.optString("stock_color"));
            setStock_tip(jsData.optString("stock_tip"));
            // Icons are replaced only when the array is non-empty; see setIcons.
            setIcons(jsData.optJSONArray("icons"));
            setCesspoint(jsData.optString("cesspoint"));
            setCessTotal(jsData.optString("cessTotal"));
            setCessTip(jsData.optString("cessTip"));
            setCessShow(jsData.optInt("cessShow") == 1);
            setSubscribeLog(jsData.optString("subscribeLog"));
            setSubscribeMaxPrice(jsData.optString("subscribeMaxPrice"));
            setSubscribeMinPrice(jsData.optString("subscribeMinPrice"));
            setSubscribeTip(jsData.optString("subscribeTip"));
            setSubscribePrice(jsData.optString("subscribePrice"));
            setSubscribeDiscountTip(jsData.optString("subscribeDiscountTip"));
            setSubscribeDacuLogo(jsData.optString("subscribeDacuLogo"));
            setCycleDeliveryNum(jsData.optString("cycleDeliveryNum"));

            setActivity_flag(jsData.optString("activity_flag"));
            // Both targets always receive a new EntityAdvInfo, even when the key is absent and
            // optJSONObject returns null. After a non-null parse, getTarget and getAdd_cart_target
            // are therefore non-null.
            setAdd_cart_target(new EntityAdvInfo(jsData.optJSONObject("add_cart_target")));

            setTarget(new EntityAdvInfo(jsData.optJSONObject("target")));

            //更多活动
            if (jsData.has("more_activity")) {
                // Only the "title" of the more-activity object is kept.
                JSONObject more_activityObj = jsData.optJSONObject("more_activity");
                setMore_activity(more_activityObj.optString("title"));
            }

            // cycleDeliveryTip is replaced only when the key exists. Otherwise the previous value
            // (initially null) remains, and hasCycleDeliveryTip treats null as no tip.
            if(jsData.has("cycleDeliveryTip")){
                EntityCartCycleTipInfo cycleDeliveryTip = new EntityCartCycleTipInfo();
                cycleDeliveryTip.FormatByJSON(jsData.optJSONObject("cycleDeliveryTip"));
                setCycleDeliveryTip(cycleDeliveryTip);
            }
            //活动信息
            JSONObject objActivity = jsData.optJSONObject("activity_info");
            // Activity name and buy-type name are updated only when "activity_info" is an object.
            // The button text and its target also need a nested "right_button" object.
            if (objActivity != null) {
                setActivity_name(objActivity.optString("activity_name"));
                setBuy_type_name(objActivity.optString("buy_type_name"));
                JSONObject btnJson = objActivity.optJSONObject("right_button");
                if (btnJson != null) {
                    setRight_button(btnJson.optString("text"));
                    setRight_button_target(new EntityAdvInfo(btnJson.optJSONObject("target")));

                }
            }

            // These three objects are filled in place rather than replaced. The pairing info reads
            // the whole item object, while the other two read their own sub-objects, which may be
            // null.
            changeNum.FormatByJSON(jsData.optJSONObject("changeNum"));
            dapeiInfo.FormatByJSON(jsData);
            setTip(jsData.optString("tip"));
            cartTipInfo.FormatByJSON(jsData.optJSONObject("tip_button"));

            // The key's presence alone resets newIcons to a fresh list, even when its value is not
            // an array; entries that are not objects are skipped.
            if(jsData.has("newIcons")) {
                newIcons = new ArrayList<>();
                JSONArray iconArray = jsData.optJSONArray("newIcons");
                for(int icon = 0;iconArray != null && icon < iconArray.length();icon++) {
                    JSONObject iconObject = iconArray.optJSONObject(icon);
                    if(iconObject == null) {
                        continue;
                    }
                    // Each icon is converted to JSON text and parsed into an EntityImage with
                    // fastjson. It is kept only if its image field is non-empty.
                    EntityImage entityImage = JSON.parseObject(iconObject.toString(), EntityImage.class);
                    if(!TextUtils.isEmpty(entityImage.getImage())) {
                        newIcons.add(entityImage);
                    }
                }
            }

            if (jsData.has("list")) {
                JSONArray array = jsData.optJSONArray("list");
                if (array != null && array.length() > 0) {

                    for (int i = 0; i < array.length(); i++) {
                        // Children are parsed recursively with this entity's orderType and isHK,
                        // so a child with its own "list" gets grandchildren.
                        EntityCartGoodsInfo item = new EntityCartGoodsInfo(array.optJSONObject(i), orderType, isHK);
                        // Each child is tagged item type 21. The next step gives a line only to
                        // the last child: with three children, i = 0 and 1 set false, and i = 2
                        // sets true because 2 + 1 equals the length.
                        item.setItemType(21);

                        //线的展示：只有最后一个子商品显示
                        item.setLin(i + 1 == array.length() ? true : false);
                        // childDatas is appended to and never cleared here, so each call adds its
                        // children after any already present.
                        childDatas.add(item);
                    }
                }
            }

            // goodsTag is rebuilt on every parse. A missing "stockPreSaleTip" leaves it empty, so
            // hasTag returns false.
            formatTagJson(jsData.optJSONArray("stockPreSaleTip"));
            // optBoolean yields false for a missing key.
            setSubsidy(jsData.optBoolean("is_subsidy"));
        }
    }

    /**
     * Final and filled in place by FormatByJSON, so getDapeiInfo returns the same instance for the
     * entity's whole life.
     */
    private final EntityCartDaPeiInfo dapeiInfo = new EntityCartDaPeiInfo();

    public boolean isHK() {
        return isHK;
    }

    public void setHK(boolean HK) {
        isHK = HK;
    }

    public int getBuynum() {
        return buynum;
    }

    public void setBuynum(int buynum) {
        this.buynum = buynum;
    }

    /**
     * Returns the raw subject, without the phead prefix that getSubject may add.
     */
    public String getOldSubject() {
        return subject;
    }

    public String getSumprice() {
        return sumprice;
    }

    public void setSumprice(String sumprice) {
        this.sumprice = sumprice;
    }

    public EntityCartChangeNumInfo getChangeNum() {
        return changeNum;
    }

    public void setChangeNum(EntityCartChangeNumInfo changeNum) {
        this.changeNum = changeNum;
    }

    public List<String> getIcons() {
        return this.icons;
    }

    @Override
    public int getSize() {
        // Counts the icon URLs, returning 0 when the list is null or empty.
        return isHasInfos() ? icons.size() : 0;
    }

    @Override
    public boolean isHasInfos() {
        return icons != null && !icons.isEmpty();
    }

    public void setIcons(JSONArray icons) {
        // An empty array returns early and keeps the previous icons, so a later parse without
        // icons does not clear them.
        if (StringUtils.isEmptyArray(icons)) {
            return;
        }
        // The list is created on first use, and later cleared and reused, so any held reference
        // sees the new contents.
        if (this.icons == null) {
            this.icons = new ArrayList<>();
        } else {
            this.icons.clear();
        }
        for (int i = 0; i < icons.length(); i++) {
            // Only each element's "src" string is kept; a missing src adds "".
            this.icons.add(icons.optJSONObject(i).optString("src"));
        }
    }

    public boolean isShowDeleteIng() {
        return showDeleteIng;
    }

    public void setShowDeleteIng(boolean showDeleteIng) {
        this.showDeleteIng = showDeleteIng;
    }

    public void setPhead(String phead) {
        this.phead = phead;
    }

    public String getPhead() {
        return phead;
    }

    public String getSubject() {
        // The prefix applies only when phead is non-empty and not the literal "[]". For example,
        // phead "" returns the subject unchanged, while any other phead goes through FormatToHtml
        // with color #74BE5F and is placed before the subject.
        if (!TextUtils.isEmpty(phead) && !"[]".equals(phead)) {
            return FormatToHtml(phead, "#74BE5F") + subject;
        }
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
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

    public String getBuytype() {
        return buytype;
    }

    public void setBuytype(String buytype) {
        this.buytype = buytype;
    }

    public List<OrderGoodsTagsEntity> getGoodsTag() {
        return goodsTag;
    }

    public void setGoodsTag(List<OrderGoodsTagsEntity> goodsTag) {
        this.goodsTag = goodsTag;
    }

    private List<OrderGoodsTagsEntity> goodsTag;

    @Override
    public String Tocompare() {
        // Delegates unchanged to the base comparison key.
        return super.Tocompare();
    }

    public void formatTagJson(JSONArray array) {
        // goodsTag is replaced with a new list before the null check, so a null array clears any
        // existing tags.
        goodsTag = new ArrayList<>();
        if (array == null) return;
        for (int index = 0; index < array.length(); index++) {
            JSONObject itemsObj = array.optJSONObject(index);
            goodsTag.add(new OrderGoodsTagsEntity(itemsObj));
        }

    }

    public boolean hasTag() {
        return goodsTag != null && goodsTag.size() > 0;
    }


    public EntityCartTipInfo getCartTipInfo() {
        return cartTipInfo;
    }

    private final EntityCartTipInfo cartTipInfo = new EntityCartTipInfo();

    public EntityCartDaPeiInfo getDapeiInfo() {
        return dapeiInfo;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    private String orderType = "";
    private String tip = "";

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    //循环送商品个数
    public String getCycleDeliveryNum() {
        return cycleDeliveryNum;
    }

    public void setCycleDeliveryNum(String cycleDeliveryNum) {
        this.cycleDeliveryNum = cycleDeliveryNum;
    }

    private String cycleDeliveryNum = "";

    public boolean isSubsidy() {
        return subsidy;
    }

    public void setSubsidy(boolean subsidy) {
        this.subsidy = subsidy;
    }

    //是否是补贴商品
    private boolean subsidy = false;

    //循环送提示
    private EntityCartCycleTipInfo cycleDeliveryTip;

    public EntityCartCycleTipInfo getCycleDeliveryTip() {
        return cycleDeliveryTip;
    }

    public void setCycleDeliveryTip(EntityCartCycleTipInfo cycleDeliveryTip) {
        this.cycleDeliveryTip = cycleDeliveryTip;
    }

    //是否有循环送提示信息
    public boolean hasCycleDeliveryTip(){
        // True only when a tip object exists and its tip text is non-empty.
        if(getCycleDeliveryTip()!=null && !TextUtils.isEmpty(getCycleDeliveryTip().getTip())){
            return true;
        }else{
            return false;
        }
    }

    //线的展示
    private boolean isLin = true;

    /**
     * Defaults to true. A parent's FormatByJSON sets it false for every child except the last.
     */
    public boolean isLin() {
        return isLin;
    }

    public void setLin(boolean lin) {
        isLin = lin;
    }

    /**获取新标签*/
    public List<EntityImage> getNewIcons() {
        // May be null when the parsed JSON had no "newIcons" key.
        return newIcons;
    }

    /**设置新标签*/
    public void setNewIcons(List<EntityImage> newIcons) {
        this.newIcons = newIcons;
    }
}
