/*
 * Represents one store group in the cart and flattens its JSON into a single ordered row list,
 * infos, for a grouped RecyclerView. The constructors store orderType, and optionally isHK, before
 * parsing, because FormatByJSON passes both into every goods row it builds; cartIcoInfo is
 * attached after parsing. Each FormatByJSON call rebuilds infos in this order: each goods row,
 * then an optional title row and that row's child rows, then order gift rows, then the gongyi tip
 * row. The selection helpers and the like-goods add methods all work on this same list.
 */
package com.allavio.android.app.entity.cart;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import cn.seldato.skin.manager.util.ListUtils;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.view.grouped.GroupedRecyclerViewAdapter;
import com.allavio.android.app.entity.cart.icon.EntityCartIcoInfo;
import com.allavio.android.app.goods.entity.bottomDialog.template.template2007.SuffixEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

/**
 * 购物车店铺信息
 * 有多个商品对象
 */
public class EntityCartOrderInfo extends BasicEntity {

    /**
     * orderType must be set before FormatByJSON, since every EntityCartGoodsInfo built during
     * parsing receives it; isHK stays false with this constructor.
     */
    public EntityCartOrderInfo(JSONObject info, EntityCartIcoInfo cartIcoInfo, String store_ZYH) {
        orderType = store_ZYH;
        FormatByJSON(info);
        this.cartIcoInfo = cartIcoInfo;
    }

    /**
     * Same as the three-argument constructor, but sets isHK first so the goods rows are built with
     * that flag.
     */
    public EntityCartOrderInfo(JSONObject info, EntityCartIcoInfo cartIcoInfo, String store_ZYH, boolean asdf) {
        isHK = asdf;
        orderType = store_ZYH;
        FormatByJSON(info);
        this.cartIcoInfo = cartIcoInfo;
    }


    /**
     * Creates an empty group with no parse; infos starts empty and orderType is "".
     */
    public EntityCartOrderInfo() {
    }

    private String header;

    private String footer;

    private String wid = "";

    private String display_name = "";

    private String display_tip = "";

    private String csscode = "";

    /**
     * The tax-related strings default to "0.00", but parsing replaces them with "" when the key is
     * missing, because optString returns an empty string.
     */
    private String cessTotal = "0.00";

    private String cellReal = "0.00";

    private boolean cessdel = false;

    private String tariffStart = "0.00";

    private String cart_tip = "";
    /**
     * Filled from the JSON "top_replace" value.
     */
    private int weight = 0;
    private boolean isHK = false;
    /**
     * Final and created here, so it is never null; FormatByJSON clears and refills it in place.
     */
    private final List<EntityCartGoodsInfo> infos = new ArrayList<EntityCartGoodsInfo>();
    /**
     * Stays null until a parse finds a non-empty "order_present_goods" array.
     */
    private List<EntityCartGiftInfo> infosOrderGift = null;
    /**
     * Set only through its setter and never merged into infos by this class.
     */
    private List<EntityCartLikeGoodsInfo> likeGoodsInfos = null;
    private EntityCartGongYiTipInfo gongyiTip = null;
    private SuffixEntity displaySuffix;

    private EntityCartIcoInfo cartIcoInfo;
    private boolean isCoudanEnable = false;

    private String free = "";
    private String baoyou_tips = "";
    private String baoyou_title = "";
    private String headImg = "";
    private String orderType = "";

    public String getBaoyou_tips() {
        return baoyou_tips;
    }

    public void setBaoyou_tips(String baoyou_tips) {
        this.baoyou_tips = baoyou_tips;
    }

    public String getFree() {
        return free;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public String getBaoyou_title() {
        return baoyou_title;
    }

    public void setBaoyou_title(String baoyou_title) {
        this.baoyou_title = baoyou_title;
    }

    @Override
    public void FormatByJSON(JSONObject data) {
        super.FormatByJSON(data);
        if (data != null) {
            // The group is checked only when "is_selected" is exactly 1.
            setCheck(data.optInt("is_selected") == 1);
            setWid(data.optString("wid"));
            setDisplay_name(data.optString("display_name"));
            setDisplay_tip(data.optString("display_tip"));
            setCsscode(data.optString("csscode"));
            setCessTotal(data.optString("cessTotal"));
            setCellReal(data.optString("cellReal"));
            setCessdel(data.optInt("cessdel") == 1);
            setTariffStart(data.optString("tariffStart"));
            setCart_tip(data.optString("cart_tip"));
            setWeight(data.optInt("top_replace"));
            setHeadImg(data.optString("headImg"));
            // Only updated when the key exists: a status of 1 disables it and any other value
            // enables it, for example 0 gives true. A missing key keeps the previous value.
            if (data.has("baoyou_status"))
                setIsCoudanEnable(data.optInt("baoyou_status") != 1);
            setFree(data.optString("free"));
            setBaoyou_tips(data.optString("baoyou_tips"));
            setBaoyou_title(data.optString("baoyou_title"));
            JSONArray data_order_gift = data.optJSONArray("order_present_goods");
            // A missing or empty gift array leaves infosOrderGift as it was, which is null on a
            // new object.
            if (data_order_gift != null && data_order_gift.length() > 0) {
                infosOrderGift = new ArrayList<EntityCartGiftInfo>();
                for (int jj = 0; jj < data_order_gift.length(); jj++) {
                    EntityCartGoodsInfo info = new EntityCartGiftInfo(
                            data_order_gift.optJSONObject(jj));
                    // For three gifts, the first gets lin true and the third gets cessShow true.
                    info.setLin(jj == 0);
                    info.setCessShow(jj == data_order_gift.length() - 1);
                    infosOrderGift.add((EntityCartGiftInfo) info);
                }
            }
            // A missing key clears any previous tip, so a reparse never keeps a stale one.
            if (data.has("gongyi_tip")) {
                gongyiTip = new EntityCartGongYiTipInfo(data.optJSONObject("gongyi_tip"));
            } else {
                gongyiTip = null;
            }
            // Like the tip, the suffix is replaced when the key exists and cleared to null when it
            // does not.
            if (data.has("display_suffix")) {
                JSONObject displaySuffixObj = data.optJSONObject("display_suffix");
                displaySuffix = new SuffixEntity();
                displaySuffix.setLabel(displaySuffixObj.optString("label"));
                displaySuffix.setColor(displaySuffixObj.optString("color"));
            } else {
                displaySuffix = null;
            }
            // Cleared before rebuilding, so repeated parses do not duplicate rows.
            infos.clear();
            final JSONArray data_list = data.optJSONArray("list");
            if (!StringUtils.isEmptyArray(data_list)) {
                for (int i = 0; i < data_list.length(); i++) {
                    // Each goods row gets this group's orderType and isHK, so both must be set
                    // before parsing.
                    EntityCartGoodsInfo info = new EntityCartGoodsInfo(
                            data_list.optJSONObject(i), orderType, isHK);
                    info.setItemType(GroupedRecyclerViewAdapter.TYPE_CHILD);
                    // Every goods row but the last gets lin true; for three entries that is true,
                    // true, false.
                    info.setLin(i != data_list.length() - 1);
                    infos.add(info);
                    // A title row of type 20 is added only when the goods has child rows and its
                    // "list_title" is non-empty; the goods then loses its lin so the title
                    // directly follows it.
                    if (!ListUtils.isEmpty(info.getChildDatas())) {
                        EntityCartGoodsInfo tipTitle = new EntityCartGoodsInfo(null);
                        final String listTitle = data_list.optJSONObject(i).optString("list_title");
                        tipTitle.setTip(listTitle);
                        tipTitle.setItemType(20);
                        if (!TextUtils.isEmpty(tipTitle.getTip())) {
                            info.setLin(false);
                            infos.add(tipTitle);
                        }
                    }
                    // Child rows go right after their parent goods, or after its title row when
                    // there is one.
                    infos.addAll(info.getChildDatas());
                }
            }
            // Gifts and then the gongyi tip go after all goods rows, so they always end the list.
            if (infosOrderGift != null) {
                infos.addAll(infosOrderGift);
            }
            if (gongyiTip != null) {
                infos.add(gongyiTip);
            }
        }
    }


    @Override
    public String toString() {
        return "EntityCartOrderInfo{" +
                "header='" + header + '\'' +
                ", footer='" + footer + '\'' +
                ", wid='" + wid + '\'' +
                ", display_name='" + display_name + '\'' +
                ", display_tip='" + display_tip + '\'' +
                ", csscode='" + csscode + '\'' +
                ", cessTotal='" + cessTotal + '\'' +
                ", cellReal='" + cellReal + '\'' +
                ", cessdel=" + cessdel +
                ", tariffStart='" + tariffStart + '\'' +
                ", cart_tip='" + cart_tip + '\'' +
                ", weight=" + weight +
                ", isHK=" + isHK +
                ", infos=" + infos +
                ", cartIcoInfo=" + cartIcoInfo +
                ", isCoudanEnable=" + isCoudanEnable +
                ", free='" + free + '\'' +
                ", baoyou_tips='" + baoyou_tips + '\'' +
                ", baoyou_title='" + baoyou_title + '\'' +
                ", orderType='" + orderType + '\'' +
                '}';
    }


    @Override
    public boolean isHasInfos() {
        return infos != null && !infos.isEmpty();
    }

    public void setAutoCheckAll() {
        // Flips based on the group's own check state and applies the result to every row, without
        // changing the group's own flag. For example, a checked group unchecks all its rows.
        boolean tIsAll = !isCheck();
        setCheckAll(tIsAll);
    }

    public boolean isDisCess(){
        // True only when cessTotal parses to a positive number; "0.00" gives false and "1.50"
        // gives true.
        return !TextUtils.isEmpty(cessTotal) &&Float.parseFloat(cessTotal) > 0;
    }

    public void setCheckAll(boolean checkAll) {
        if (isHasInfos()) {
            for (EntityCartGoodsInfo info : infos) {
                info.setCheck(checkAll);
            }
        }
    }

    /**
     * Appends to the caller's list rather than returning a new one, and includes every checked row
     * in infos, gift and tip rows among them.
     */
    public void getCheckedGids(List<String> list) {
        if (isHasInfos()) {
            for (EntityCartGoodsInfo info : infos) {
                if (info.isCheck()) {
                    list.add(info.getGid());
                }
            }
        }
    }

    @Override
    public int getSize() {
        if (isHasInfos()) {
            return infos.size();
        }
        return 0;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getWid() {
        return wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public SuffixEntity getDisplaySuffix() {
        return displaySuffix;
    }


    public void setDisplaySuffix(SuffixEntity displaySuffix) {
        this.displaySuffix = displaySuffix;
    }

    /**
     * Adds the suffix label as an HTML font tag in the suffix colour only when the label is
     * non-empty; otherwise display_name alone is parsed as HTML.
     */
    public Spanned getDisplayName() {
        if (displaySuffix != null && !TextUtils.isEmpty(displaySuffix.getLabel())) {
            return Html.fromHtml(display_name + "<font color='" + displaySuffix.getColor() + "'>" + displaySuffix.getLabel() + "</font>");
        } else {
            return Html.fromHtml(display_name);
        }
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getDisplay_tip() {
        return display_tip;
    }

    public void setDisplay_tip(String display_tip) {
        this.display_tip = display_tip;
    }

    public String getCsscode() {
        return csscode;
    }

    public void setCsscode(String csscode) {
        this.csscode = csscode;
    }

    public String getCessTotal() {
        return cessTotal;
    }

    public void setCessTotal(String cessTotal) {
        this.cessTotal = cessTotal;
    }

    public String getCellReal() {
        return cellReal;
    }

    public void setCellReal(String cellReal) {
        this.cellReal = cellReal;
    }

    public boolean isCessdel() {
        return cessdel;
    }

    public void setCessdel(boolean cessdel) {
        this.cessdel = cessdel;
    }

    public String getTariffStart() {
        return tariffStart;
    }

    public void setTariffStart(String tariffStart) {
        this.tariffStart = tariffStart;
    }

    public String getCart_tip() {
        return cart_tip;
    }

    public void setCart_tip(String cart_tip) {
        this.cart_tip = cart_tip;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public boolean isHK() {
        return isHK;
    }

    public void setHK(boolean HK) {
        isHK = HK;
    }

    public List<EntityCartGoodsInfo> getInfos() {
        return infos;
    }

    /**
     * Inserts at the given index and shifts later rows down; ArrayList throws
     * IndexOutOfBoundsException when the index is outside 0..size.
     */
    public void addLikeGoods(int num, EntityCartLikeGoodsInfo info) {
        infos.add(num, info);
    }

    public void addLikeGoods(EntityCartLikeGoodsInfo info) {
        infos.add(info);
    }

    /**
     * Appends into the row list infos, not into likeGoodsInfos.
     */
    public void addLikeGoodsInfos(List<EntityCartLikeGoodsInfo> infos) {
        if (this.infos != null) {
            this.infos.addAll(infos);
        }
    }

    public List<EntityCartLikeGoodsInfo> getLikeGoodsInfos() {
        return likeGoodsInfos;
    }

    public void setLikeGoodsInfos(List<EntityCartLikeGoodsInfo> likeGoodsInfos) {
        this.likeGoodsInfos = likeGoodsInfos;
    }

    public EntityCartIcoInfo getCartIcoInfo() {
        return cartIcoInfo;
    }

    public boolean isCoudanEnable() {
        return isCoudanEnable;
    }

    public void setIsCoudanEnable(boolean isCoudanEnable){
        this.isCoudanEnable = isCoudanEnable;
    }

    /**
     * Empties only the row list; the header fields and the gift list are kept.
     */
    public void clear() {
        infos.clear();
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

}
