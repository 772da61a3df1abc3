/*
 * Holds one order's detail screen data, filled in one pass by setInfo from the detail response.
 * setInfo rebuilds each part in turn: address, order body, pay log string, delivery, fees, delay
 * rows, flags, header, drug and invoice blocks, and finally the goods list. It then passes the
 * whole response on to ServiceChatManager. The getters return the live objects and lists, not
 * copies, so each later setInfo call changes what callers already hold. Call setInfo before
 * reading any getter; before that, the header, drug and invoice getters return null.
 */
package com.allavio.android.app.manager.myepet.order;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.api.BaseApplication;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.entity.EntityGoodsInfo;
import com.allavio.android.app.entity.EntityPackage;
import com.allavio.android.app.entity.cart.order.EntityCartOrderAddress;
import com.allavio.android.app.entity.myepet.order.detail.EntityOrderDelayItem;
import com.allavio.android.app.entity.myepet.order.detail.EntityOrderDetial;
import com.allavio.android.app.entity.myepet.order.detail.EntityOrderDrug;
import com.allavio.android.app.entity.myepet.order.detail.EntityOrderHeaderItem;
import com.allavio.android.app.entity.myepet.order.detail.EntityOrderInvoiceInfo;
import com.allavio.android.app.entity.myepet.order.detail.EntityOrderMoneyItem;
import com.allavio.android.app.entity.myepet.order.detail.EntityOrderSendTime;
import com.allavio.android.app.entity.wareico.EntityWareIcoInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.ServiceChatManager;
import app.util.StringUtils;

public class ManagerOrderDetail extends BasicManager {
    /*
        订单的地址数据
     */
    private final EntityCartOrderAddress addressInfo = new EntityCartOrderAddress();
    /*
        订单的几个标签
     */
    private final EntityWareIcoInfo wareIcoInfo = new EntityWareIcoInfo();
    /*
        订单的头部数据
     */
    private EntityOrderHeaderItem orderHeaderItem = null;
    /*
        订单的商品数据
     */
    private final List<EntityGoodsInfo> goodsInfos = new ArrayList<>();
    /*
        订单的支付流水数据json字符串
     */
    public String json_paylogs = "";
    /*
        订单的配送方式数据
     */
    private final EntityOrderSendTime sendTime = new EntityOrderSendTime();
    /*
        订单的费用数据
     */
    private final List<EntityOrderMoneyItem> moneyItems = new ArrayList<>();
    /*
        订单的延时数据
     */
    private final List<EntityOrderDelayItem> delayItems = new ArrayList<>();
    /*
        详细的订单项目数据
     */
    private final EntityOrderDetial detailOrder = new EntityOrderDetial();
    /*
        订单发票信息
     */
    private EntityOrderInvoiceInfo invoiceInfo = null;
    /*
        订单里面的药方
     */
    private EntityOrderDrug drugBean = null;
    //右侧显示标记，"1"表示显示
    private String right_display = "";


    /**
     * Builds delay rows from the reserve_box array. A null or empty array returns early without
     * clearing, so setInfo clears the list itself beforehand.
     */
    private void formatDelayInfosByJsonArray(JSONArray jsonArray){
        if (!StringUtils.isEmptyArray(jsonArray)){
            delayItems.clear();
            for (int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                if (jsonObject ==null){
                    continue;
                }
                final int type = jsonObject.optInt("type");
                EntityOrderDelayItem item = new EntityOrderDelayItem(jsonArray.optJSONObject(i));
                item.setItemType(type);
                // Only types 201 to 204 become rows; any other type is dropped, so delayItems can
                // hold fewer entries than the array.
                switch(type){
                    case 201:
                    case 202:
                    case 203:
                        //相邻的203类型项目之间显示连接线
                        item.setTopLint(i > 0 && jsonArray.optJSONObject(i - 1).optInt("type")==203);
                        item.setBottomLint(i < jsonArray.length() - 1 && jsonArray.optJSONObject(i + 1).optInt("type")==203);
                        delayItems.add(item);
                        break;
                    case 204:
                        delayItems.add(item);
                        break;
                }
            }
        }
    }

    /**
     * Maps one goods JSON object to EntityGoodsInfo. Missing fields become empty strings or 0
     * through the opt getters.
     */
    private EntityGoodsInfo formatGoodsInfoByJson(JSONObject jsonObject){
        EntityGoodsInfo info = new EntityGoodsInfo();
        info.setGid(jsonObject.optString("gid"));
        info.setSubject(jsonObject.optString("subject"));
        info.setPrice(jsonObject.optString("price"));
        info.setPhoto(jsonObject.optString("photo"));
        info.setNum(jsonObject.optInt("buynum"));
        // The quantity label joins format and count with an "x", so formats "2kg" and buynum 3
        // give "2kgx3".
        info.setBuynum(jsonObject.optString("formats")+"x"+jsonObject.optString("buynum"));
        info.setFormat(jsonObject.optString("formats"));
        info.setTip(jsonObject.optString("tip"));
        info.formatTagJson(jsonObject.optJSONArray("goods_tag"));
        String send_package = jsonObject.optString("send_package");
        // Empty text, "{}" and "[]" all mean there is no combination package, so they skip the
        // fastjson parse.
        if(!TextUtils.isEmpty(send_package) && !"{}".equals(send_package) && !"[]".equals(send_package)){
            //说明订单中的商品是有组合属性
            try {
                EntityPackage entityPackage = JSON.parseObject(send_package, EntityPackage.class);
                info.setSend_package(entityPackage);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return info;
    }
    /*
        将数据源转换为对应的数据项目
     */
    private void formatGoodsInfosByJsonArray(JSONArray jsonArray){
        // Cleared before the emptiness check, so a missing or empty goods array leaves an empty
        // list rather than the previous order's goods.
        goodsInfos.clear();
        if (!StringUtils.isEmptyArray(jsonArray)){
            for (int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                EntityGoodsInfo info = formatGoodsInfoByJson(jsonObject);
                goodsInfos.add(info);
            }
        }
    }

    public EntityCartOrderAddress getAddressInfo() {
        return addressInfo;
    }

    public List<EntityOrderDelayItem> getDelayItems() {
        return delayItems;
    }

    public EntityOrderDrug getDrugBean() {
        return drugBean;
    }

    public EntityOrderDetial getInfo() {
        return detailOrder;
    }

    @Override
    public List<EntityGoodsInfo> getInfos() {
        return goodsInfos;
    }

    public EntityOrderInvoiceInfo getInvoiceInfo() {
        return invoiceInfo;
    }

    public List<EntityOrderMoneyItem> getMoneyItems() {
        return moneyItems;
    }

    public EntityOrderHeaderItem getOrderHeaderItem() {
        return orderHeaderItem;
    }

    public EntityOrderSendTime getSendTime() {
        return sendTime;
    }

    @Override
    public int getSize() {
        // Returns 0 when there are no goods, so adapters can use it directly as a count.
        return isHasInfos() ? goodsInfos.size():0;
    }

    public EntityWareIcoInfo getWareIcoInfo() {
        return wareIcoInfo;
    }

    public boolean isCanEditAddress(){
        // Reads the flag copied from can_edit_address in setInfo.
        return addressInfo != null && addressInfo.isCanEditAddress();
    }

    public boolean isEmpty(){
        return this.detailOrder.isEmpty();
    }

    @Override
    public boolean isHasInfos() {
        return goodsInfos != null && !goodsInfos.isEmpty();
    }

    public boolean isRightDisplay() {
        // Only the exact string "1" counts; a missing key gives "" and so false.
        return "1".equals(right_display);
    }

    public void setAddressInfo(JSONObject jsonObject) {
        // A null address object leaves the previous address values untouched.
        if(jsonObject==null){
            return;
        }
        this.addressInfo.setAddress(jsonObject.optString("addrstr"));
        this.addressInfo.setRealname(jsonObject.optString("realname"));
        this.addressInfo.setPhone(jsonObject.optString("phone"));
        // is_default equal to 1 marks the address as checked; any other value, or a missing key,
        // unchecks it.
        this.addressInfo.setCheck(jsonObject.optInt("is_default")==1);
    }

    @Override
    public void setInfo(JSONObject obj) {
        // The base class is called before the null check, so it also sees null input.
        super.setInfo(obj);
        if(obj==null){
            return;
        }
        setAddressInfo(obj.optJSONObject("addr_info"));
        // Set outside setAddressInfo, so it updates even when addr_info is missing.
        this.addressInfo.setCan_edit_address(obj.optString("can_edit_address"));
        this.detailOrder.FormatByJSON(obj);
        this.json_paylogs = obj.optString("pay_logs");
        this.sendTime.FormatByJSON(obj.optJSONObject("sendway"));
        this.moneyItems.clear();
        // Money items are bound by fastjson straight from the array text into EntityOrderMoneyItem
        // objects.
        this.moneyItems.addAll(JSON.parseArray(obj.optString("money_items"),EntityOrderMoneyItem.class));
        this.delayItems.clear();
        formatDelayInfosByJsonArray(obj.optJSONArray("reserve_box"));
        this.wareIcoInfo.FormatByJSON(obj.optJSONObject("ware_flag"));
        // The header is a new object on each call, and the tag and name are then copied from
        // top-level keys onto it.
        this.orderHeaderItem = new EntityOrderHeaderItem(obj.optJSONObject("order_header"));
        this.orderHeaderItem.setOrder_tag(obj.optString("order_tag"));
        this.orderHeaderItem.setOrder_name(obj.optString("order_name"));
        right_display = obj.optString("right_display");
        // A present, non-empty drug block creates the entity. Otherwise the field is reset to null
        // so that an earlier order's prescription does not remain.
        if (obj.has("drug_order_info")&&obj.optJSONObject("drug_order_info").length() > 0) {
            drugBean = new EntityOrderDrug(obj.optJSONObject("drug_order_info"));
        } else {
            drugBean = null;
        }
        // The invoice uses the same rule: a non-empty block is kept, anything else resets to null.
        if (obj.has("invoice_info")&&obj.optJSONObject("invoice_info").length() > 0) {
            invoiceInfo = new EntityOrderInvoiceInfo(obj.optJSONObject("invoice_info"));
        } else {
            invoiceInfo = null;
        }
        // Goods are parsed after the other parts, and the chat service is then given the whole
        // response object.
        formatGoodsInfosByJsonArray(obj.optJSONArray("goods"));
        //更新客服信息
        ServiceChatManager.getInstance(BaseApplication.getMyContext()).updateServiceInfo(obj);
    }

    public void setRight_display(String right_display) {
        this.right_display = right_display;
    }

    @Override
    public void onDestory() {
    }
}
