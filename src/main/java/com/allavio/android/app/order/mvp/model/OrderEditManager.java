/*
 * Turns the order-page response into a flat, ordered list of typed BasicEntity rows and keeps the
 * page-level values that come with it. setInfo clears earlier rows, copies totals, tips, checkout
 * flags, payment details and subscription details from the data object, and hands its list array
 * to setInfos. setInfos maps each item's type to an entity and unfolds composite items
 * recursively. The getters then scan that list by entity class and item type to read back choices
 * such as codes, address id, remark and plan parameters. Call setOrderTipsCheck before setInfo for
 * the tip radio state to apply.
 */
package com.allavio.android.app.order.mvp.model;

import android.text.TextUtils;
import android.util.ArrayMap;

import cn.seldato.skin.manager.util.ListUtils;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.order.entity.OrderCycledeGoodsEntity;
import com.allavio.android.app.order.entity.OrderCycledeHeaderEntity;
import com.allavio.android.app.order.entity.OrderGiftEntity;
import com.allavio.android.app.order.entity.OrderGoodsItemsEntity;
import com.allavio.android.app.order.entity.OrderIllustrationEntity;
import com.allavio.android.app.order.entity.OrderPaymentDetailEntity;
import com.allavio.android.app.order.entity.OrderRedeemEntity;
import com.allavio.android.app.order.entity.OrderShopCostPayBean;
import com.allavio.android.app.order.entity.OrderTipEntity;
import com.allavio.android.app.order.entity.OrderTipRadioEntity;
import com.allavio.android.app.order.entity.OrederAddressEntity;
import com.allavio.android.app.order.entity.OrederCostWayModuleEntity;
import com.allavio.android.app.order.entity.OrederCycledePayWayEntity;
import com.allavio.android.app.order.entity.OrederDividerEntity;
import com.allavio.android.app.order.entity.OrederGoodsHeaderEntity;
import com.allavio.android.app.order.entity.OrederMessgeEntity;
import com.allavio.android.app.order.entity.OrederOperateEntity;
import com.allavio.android.app.order.entity.OrederPayWayEntity;
import com.allavio.android.app.order.entity.OrederReceiptEntity;
import com.allavio.android.app.order.entity.OrederRegularPlanEntity;
import com.allavio.android.app.order.entity.OrederRemarksEntity;
import com.allavio.android.app.order.entity.OrederSendEntity;
import com.allavio.android.app.order.entity.OrederVerifyNameEntity;
import com.allavio.android.app.order.widget.DetailDalogView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtils2;

/**
 * Holds the state of one response at a time; each setInfo call with a non-null object rebuilds the
 * row list and the tip-radio index map from scratch.
 */
public class OrderEditManager extends BasicManager {
    /**
     * Set only through setPass and returned by both getPass and getLeftPayPass; setInfo never
     * touches it.
     */
    private  String pass = "";
    private  String title = "";
    private  String subscriptionSavePrice;  //节省金额
    private  String subscriptionSaveTip;
    private  String totalPrice;
    private  String totalTip;
    private  OrderPaymentDetailEntity totalPayment;
    private  OrderPaymentDetailEntity downPayment;

    private List<DetailDalogView.SubscribeDetailDialogBean> detailDialogBeans;

    private  String buttonName;

    /**
     * Rows in display order, appended to by setInfos. Positions in this list are the keys of
     * localSubmitExaminationManager, so removing or inserting rows elsewhere shifts what those
     * keys point at.
     */
    private List<BasicEntity> orderDataList = new ArrayList<>();

    /**
     * Starts true, and setInfo keeps true when the data object has no isCanCheckOut value, because
     * its optInt default is 1.
     */
    private boolean isCanCheckOut = true;
    private int alertModuleType = 0;
    private String notCheckOutMsg="";
    /**
     * Null when the data object has no notCheckOutTarget object.
     */
    private JSONObject notCheckOutTarget;
    /**
     * Raw extends_param string. setInfo overwrites it only with a non-empty value, so a response
     * without one keeps the string from the previous response.
     */
    private String extendData = "";
    /**
     * Maps a tip radio row's index in orderDataList to that row. Filled by case 1201 of setInfos,
     * cleared by setInfo, and read by examinationLocalSubmitIndex.
     */
    private Map<Integer, OrederMessgeEntity> localSubmitExaminationManager=new ArrayMap<>();
    private String  importWidTip = "";
    /**
     * Copied into each tip radio row at the moment setInfos builds it; changing it later does not
     * update rows already built.
     */
    private boolean orderTipsCheck=false;



    /**
     * Returns the list index of a registered tip radio row that reports it cannot be submitted, or
     * -1 when every registered row can be submitted or none is registered.
     */
    public int  examinationLocalSubmitIndex (){
         if(localSubmitExaminationManager.size()<1)return -1;
         // ArrayMap keeps keys ordered by hash, and an Integer's hash is its own value. Entries
         // therefore come in ascending list index, so the first blocking row by position wins. For
         // example, with rows at 4 and 9 both blocking, the result is 4.
         for (Map.Entry<Integer, OrederMessgeEntity> entry :
                localSubmitExaminationManager.entrySet()){
             OrederMessgeEntity temp=entry.getValue();
             System.out.println("key = " + entry.getKey() + ", value = " + entry.getValue());
             if(!temp.isCanSubmit()) {
                 return entry.getKey();
             }
        }
        return -1;
    }

    /**
     * Reads renewsubscription from the extendData JSON string. optString gives "" when the key is
     * missing, and a parse failure is printed and also ends in "".
     */
    public String getRenewsubscription(){
        if(!TextUtils.isEmpty(getExtendData())){
            try {
                return new JSONObject(getExtendData()).optString("renewsubscription");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }
    /**
     * Appends one gift row (type 305) per element of order_present_goods, then a divider of type
     * 0. For three gifts, k=0 is marked first and k=2 is marked last, so the view can tell where
     * the group starts and ends.
     */
    private void analysisGift(JSONObject jsonObject){
        // optString turns an array into its text, so an empty array still passes this check; the
        // length test below is what skips an empty array.
        if(jsonObject == null || TextUtils.isEmpty(jsonObject.optString("order_present_goods"))){
            return;
        }
        JSONArray jsonArray = jsonObject.optJSONArray("order_present_goods");
        if(null != jsonArray && jsonArray.length() > 0){
            for(int k=0; k<jsonArray.length(); k++){
                JSONObject itemJsonObject = jsonArray.optJSONObject(k);
                OrderGiftEntity giftEntity = new OrderGiftEntity(305, itemJsonObject);
                giftEntity.FormatByJSON(itemJsonObject);
                giftEntity.setFirst(k == 0);
                giftEntity.setLast(k == jsonArray.length()-1);
                orderDataList.add(giftEntity);
            }
            orderDataList.add(new OrederDividerEntity(0, jsonObject));
        }
    }

    @Override
    public void setInfo(JSONObject jsonObject) {
        // The base class gets the object before the null check, so it sees even a null response.
        super.setInfo(jsonObject);
        if(null == jsonObject){
            return;
        }

        LogUtils2.logInfo(jsonObject.toString());

        // Both collections are reset before parsing. Otherwise rows and tip-radio indexes from the
        // previous response would be mixed with the new ones.
        orderDataList.clear();
        localSubmitExaminationManager.clear();
        // The root is kept because jsonObject is rebound to the data object. The sensor value
        // below is read from the root even when data is missing.
        JSONObject rootObject = jsonObject;
        jsonObject=jsonObject.optJSONObject("data");
        if(jsonObject != null){
            setTotalPrice(jsonObject.optString("totalPrice"));
            setButtonName(jsonObject.optString("buttonName"));
            setTotalTip(jsonObject.optString("installmentTip"));   //实付金额及分期提示
            setSubscriptionSaveTip(jsonObject.optString("subscriptionSaveTip"));  //显示节省
            setSubscriptionSavePrice(jsonObject.optString("subscriptionSavePrice")); //立省金额
            setTitle(jsonObject.optString("title"));
            setImportWidTip(jsonObject.optString("importWidsTip"));
            JSONArray jsonArray = jsonObject.optJSONArray("list");
            if(null != jsonArray && jsonArray.length() > 0){
                // setInfos appends to orderDataList starting at parent_id 0; an absent or empty
                // list leaves the list empty.
                setInfos(jsonArray, 0);
            }
            alertModuleType = jsonObject.optInt("alertModuleType", 0);
            // Only the value 1 allows checkout; 0 or any other number blocks it.
            isCanCheckOut = jsonObject.optInt("isCanCheckOut", 1) == 1;
            notCheckOutMsg = jsonObject.optString("notCheckOutMsg");
            notCheckOutTarget = jsonObject.optJSONObject("notCheckOutTarget");

            // Each payment detail is rebuilt or set to null on every call, so a value from an
            // earlier response never lingers.
            if(jsonObject.optJSONObject("totalpayment") != null){
                LogUtils2.logJsonResponse("totalpayment", jsonObject.optJSONObject("totalpayment").toString());
                totalPayment = new OrderPaymentDetailEntity(jsonObject.optJSONObject("totalpayment"));
            }else{
                totalPayment = null;
            }

            if(jsonObject.optJSONObject("downpayment") != null){
                LogUtils2.logJsonResponse("downpayment", jsonObject.optJSONObject("downpayment").toString());
                downPayment = new OrderPaymentDetailEntity(jsonObject.optJSONObject("downpayment"));
            }else{
                downPayment = null;
            }

            // A fresh list on every call means hasSubscribeDetail and getDetailDialogBeans reflect
            // only the latest response. Each array element becomes one dialog bean, in order.
            detailDialogBeans = new ArrayList<>();
            if(jsonObject.has("subscriptionDetails")){
                LogUtils2.logJsonResponse("subscriptionDetails", jsonObject.optJSONArray("subscriptionDetails").toString());
                JSONArray array =  jsonObject.optJSONArray("subscriptionDetails");
                for (int i = 0; i <array.length() ; i++) {
                    JSONObject temp=array.optJSONObject(i);
                    detailDialogBeans.add(new DetailDalogView.SubscribeDetailDialogBean(temp));
                }
            }else{
                if(detailDialogBeans != null){
                    detailDialogBeans.clear();
                }
            }
            String extends_param=jsonObject.optString("extends_param");
            // Guarded so that an empty or missing extends_param leaves extendData unchanged rather
            // than blanking it.
            if(!TextUtils.isEmpty(extends_param)){
                setExtendData(extends_param);
            }
        }
        // Stored in the inherited epetPageTag from the root object, not from data.
        epetPageTag = rootObject.optJSONObject("sensor");
    }

    public void setOrderTipsCheck(boolean orderTipsCheck ){
        this.orderTipsCheck=orderTipsCheck;
    }
    /**
     * True only when the last setInfo produced at least one subscription detail bean.
     */
    public boolean hasSubscribeDetail(){
        return detailDialogBeans!=null&&detailDialogBeans.size()>0;
    }

    @Override
    public void setInfos(JSONArray jsonArray, int parent_id) {
        OrederPayWayEntity payWayEntity;
        OrederCostWayModuleEntity moduleEntity;
        OrederAddressEntity addressEntity;
        OrederVerifyNameEntity verifyNameEntity;
        for(int i=0; i<jsonArray.length(); i++){
            JSONObject itemJsonObject = jsonArray.optJSONObject(i);
            LogUtils2.logJsonResponse("", itemJsonObject.toString());

            // A missing type reads as 0, which matches no case and falls to default, so the item
            // is dropped.
            switch (itemJsonObject.optInt("type")){
                case 201:
                    payWayEntity = new OrederPayWayEntity(201, itemJsonObject);
                    orderDataList.add(payWayEntity);
                    break;
                case 310:
                case 401:
                case 402:
                case 403:
                case 404:
                case 405:
                case 406:
                case 804:
                case 805:
                case 1103:
                    // These types share one entity class but keep their own item type. That is how
                    // lookups such as getItemEntity(OrederCostWayModuleEntity.class, 402) can tell
                    // them apart.
                    moduleEntity = new OrederCostWayModuleEntity(itemJsonObject.optInt("type"), itemJsonObject);
                    orderDataList.add(moduleEntity);
                    break;
                case 407:
                    orderDataList.add(new OrderShopCostPayBean(itemJsonObject.optInt("type"), itemJsonObject));
                    break;
                case 101:
                case 102:
                    addressEntity = new OrederAddressEntity(itemJsonObject.optInt("type"), itemJsonObject);
                    orderDataList.add(addressEntity);
                    break;
                case 103:
                    verifyNameEntity = new OrederVerifyNameEntity(103, itemJsonObject);
                    orderDataList.add(verifyNameEntity);
                    break;
                case 301:
                    orderDataList.add(new OrederGoodsHeaderEntity(itemJsonObject.optInt("type"), itemJsonObject));
                    break;
                case 302:
                case 802:
                {
                    OrderGoodsItemsEntity giftEntity = new OrderGoodsItemsEntity(itemJsonObject.optInt("type"), itemJsonObject);
                    // A goods row takes its order title from the row just before it, but only if
                    // that row is a goods header (301 or 801). A header followed by a gift or
                    // divider first gives the goods row no title.
                    if(orderDataList.size() > 0 && orderDataList.get(orderDataList.size() -1 ) instanceof OrederGoodsHeaderEntity){
                        giftEntity.setOrderTitle(((OrederGoodsHeaderEntity)orderDataList.get(orderDataList.size() - 1)).getTitle());
                    }
                    orderDataList.add(giftEntity);
                }
                break;
                case 304:
                {
                    OrderGoodsItemsEntity entity = new OrderGoodsItemsEntity(itemJsonObject.optInt("type"), itemJsonObject);
                    if(orderDataList.size() > 0 && orderDataList.get(orderDataList.size() -1 ) instanceof OrederGoodsHeaderEntity){
                        entity.setOrderTitle(((OrederGoodsHeaderEntity)orderDataList.get(orderDataList.size() - 1)).getTitle());
                    }
                    orderDataList.add(entity);
                }
                break;
                case 303:
                case 806:
                    // Both 303 and 806 are stored with item type 303, so a lookup for 303 finds
                    // either kind and a lookup for 806 finds neither.
                    orderDataList.add(new OrederSendEntity(303, itemJsonObject));
                    break;
                case 801:
                    orderDataList.add(new OrederGoodsHeaderEntity(itemJsonObject.optInt("type"), itemJsonObject));
                    break;
                case 305:  //礼品模块
                {
                    OrderGiftEntity giftEntity = new OrderGiftEntity(305, itemJsonObject);
                    giftEntity.FormatByJSON(itemJsonObject);
                    // A gift is marked first when it opens the array or follows a non-gift item.
                    // For types 301, 305, 305 at 0 to 2, the gift at 1 is first and the one at 2
                    // is not. No last flag is set here.
                    giftEntity.setFirst(i == 0 || 305 != jsonArray.optJSONObject(i-1).optInt("type"));
                    orderDataList.add(giftEntity);
                }
                break;
                case 501: //买家留言
                    OrederRemarksEntity buyBuyRemarksEntity = new OrederRemarksEntity(501, itemJsonObject);
                    orderDataList.add(buyBuyRemarksEntity);
                    break;
                case 1001:
                    OrederReceiptEntity receiptEntity = new OrederReceiptEntity(itemJsonObject.optInt("type"), itemJsonObject);
                    receiptEntity.FormatByJSON(itemJsonObject);
                    orderDataList.add(receiptEntity);
                    break;
                case 803:
                case 807:
                    OrederRegularPlanEntity regularPlanEntity = new OrederRegularPlanEntity(itemJsonObject.optInt("type"), itemJsonObject);
                    orderDataList.add(regularPlanEntity);
                    break;

                case 601: // 分隔线模块
                    // A 601 row gets a type 99 divider before it when it is the array's first item
                    // and after it when it is the last. A single-item array gets both.
                    if(i == 0){
                        orderDataList.add(new OrederDividerEntity(99, itemJsonObject));
                    }
                    OrederMessgeEntity item = new OrederMessgeEntity(  601, itemJsonObject);
                    orderDataList.add(item);
                    if(i == jsonArray.length() - 1){
                        orderDataList.add(new OrederDividerEntity(99, itemJsonObject));
                    }
                    break;
                case 701:
                    OrderIllustrationEntity iOrderDetailNotesEntity = new OrderIllustrationEntity(  701, itemJsonObject);
                    orderDataList.add(iOrderDetailNotesEntity);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 14:{
                    //组合模块：展开 data 中的子模块
                    JSONArray dataArray=itemJsonObject.optJSONArray("data");
                    if(dataArray != null){
                        // Children are parsed with the same parent_id and appended in place. The
                        // hasLine rule inside the recursive call therefore counts against the
                        // child array's length, not this one.
                        setInfos(dataArray, parent_id);
                    }
                    // The divider is skipped only when doNotShowLine is exactly the string "1".
                    if(!"1".equals(itemJsonObject.optString("doNotShowLine"))) {
                        orderDataList.add(new OrederDividerEntity(0, itemJsonObject));
                    }
                }
                break;
                case 901:
                    OrederMessgeEntity entity = new OrederMessgeEntity(  901, itemJsonObject);
                    // The 901 header row carries ico_img in des and money in details; its
                    // extension rows follow it directly.
                    entity.setOperateEntity(new OrederOperateEntity(false, false, false));
                    entity.setDes(itemJsonObject.optString("ico_img"));
                    entity.setDetails(itemJsonObject.optString("money"));
                    orderDataList.add(entity);
                    JSONArray jsonp = itemJsonObject.optJSONArray("extend_param");
                    // Each extend_param entry that is an object becomes a 902 row; other entries
                    // are skipped. A missing or empty array adds only the header row.
                    for (int j = 0; jsonp != null && jsonp.length() > 0 && j < jsonp.length(); j++) {
                        JSONObject object =jsonp.optJSONObject(j);
                        if(null != object) {
                            LogUtils2.logJsonResponse("", object.toString());
                            OrederMessgeEntity emp = new OrederMessgeEntity( 902, object);
                            emp.setTitle(object.optString("name"));

                            emp.setSubtitle(object.optString("description"));

                            // The row starts checked only when ischecked is 1; a missing value
                            // counts as 0.
                            emp.setOperateEntity(new OrederOperateEntity(true, false, false, 1 == object.optInt("ischecked",0)));

                            // The tid of the option is kept in des.
                            emp.setDes(object.optString("tid"));
                            orderDataList.add(emp);
                        }
                    }
                    break;
                case 808:{
                    OrederMessgeEntity itemEntity = new OrederMessgeEntity( itemJsonObject.optInt("type"), itemJsonObject);
                    orderDataList.add(itemEntity);
                }
                break;
                case 1101: {
                    OrderCycledeHeaderEntity headerEntity=new OrderCycledeHeaderEntity(itemJsonObject.optInt("type"),itemJsonObject);
                    orderDataList.add(headerEntity);
                }
                    break;
                case 1102: {
                    OrderCycledeGoodsEntity cycledeGoodsEntity = new OrderCycledeGoodsEntity(itemJsonObject.optInt("type"), itemJsonObject);
                    orderDataList.add(cycledeGoodsEntity);
                }
                break;
                case 1104: {
                    orderDataList.add(new OrederSendEntity(itemJsonObject.optInt("type"), itemJsonObject));
                }
                    break;
                case 1105:{
                    OrederCycledePayWayEntity payWayEntity1 = new OrederCycledePayWayEntity(itemJsonObject.optInt("type"), itemJsonObject);
                    orderDataList.add(payWayEntity1);
                }
                    break;
                case 13:{
                    OrderTipEntity tipEntity=new OrderTipEntity(itemJsonObject.optInt("type"),itemJsonObject);
                    orderDataList.add(tipEntity);
                }
                break;
                case 1201:{
                    OrderTipRadioEntity tipRadioEntity=new OrderTipRadioEntity(itemJsonObject.optInt("type"),itemJsonObject);
                    tipRadioEntity.setCheck(orderTipsCheck);
                    // The key is the list size before the add, which is exactly the index this row
                    // is about to take.
                    localSubmitExaminationManager.put(orderDataList.size(),tipRadioEntity);
                    orderDataList.add(tipRadioEntity);
                }
                    break;
                case 1401:{
                    OrderRedeemEntity redeemEntity=new OrderRedeemEntity(itemJsonObject.optInt("type"),itemJsonObject);
                    orderDataList.add(redeemEntity);
                }
                    break;

                default:
                    // continue skips the hasLine step below, so an unknown item never changes the
                    // line flag of the row added before it.
                    continue;
            }
            // Sets the flag on the last row appended, which for 901 is its last extension row and
            // for composites is the divider or last child. For a three-item array, items 0 and 1
            // get a line and item 2 does not.
            orderDataList.get(orderDataList.size() -1).setHasLine(i != jsonArray.length() - 1);

        }
    }


    public  int getAlertModuleType(){
        return alertModuleType;
    }

    public void setAlertModuleType(int alertModuleType) {
        this.alertModuleType = alertModuleType;
    }

    public boolean isCanCheckOut(){
        return isCanCheckOut;
    }

    public void setCanCheckOut(boolean isCanCheckOut) {
        this.isCanCheckOut = isCanCheckOut;
    }

    public String getNotCheckOutMsg() {
        return notCheckOutMsg;
    }

    public JSONObject getNotCheckOutTarget() {
        return notCheckOutTarget;
    }

    @Override
    public boolean isHasInfos() {
        // True when the parsed row list has at least one entry.
        return !ListUtils.isEmpty(orderDataList);
    }

    @Override
    public List<? extends BasicEntity> getInfos() {
        // Hands out the live list itself, so changes made by a caller show up here and can shift
        // the indexes used by examinationLocalSubmitIndex.
        return orderDataList;
    }

    @Override
    public int getSize() {
       return 0;
    }

    /**
     * True only when a 402 cost module row exists and is in use; no such row means false.
     */
    public boolean isUseRedpack(){
        OrederCostWayModuleEntity costWayModuleEntity = getItemEntity(OrederCostWayModuleEntity.class, 402);
        return (costWayModuleEntity != null && costWayModuleEntity.isUse());
    }

    public boolean leftPayIsUse(){
        OrederCostWayModuleEntity costWayModuleEntity = getItemEntity(OrederCostWayModuleEntity.class, 405);
        return (costWayModuleEntity != null && costWayModuleEntity.isUse());
    }

    /**
     * Encodes the use state of the 406 cost module row as "1" or "0" rather than a boolean; a
     * missing row gives "0".
     */
    public String isSecret(){
        OrederCostWayModuleEntity costWayModuleEntity = getItemEntity(OrederCostWayModuleEntity.class, 406);
        return  (costWayModuleEntity != null && costWayModuleEntity.isUse()) ? "1" : "0";
    }


    /**
     * Chooses the cost module type by typeid: "1" reads 804, "1203" reads 1103, and anything else,
     * including null, reads 401. It returns "" when that row is absent.
     */
    public String getCodes(String typeid){
        OrederCostWayModuleEntity entity;
        if("1".equals(typeid))entity=getItemEntity(OrederCostWayModuleEntity.class,804);
        else if("1203".equals(typeid)) entity=getItemEntity(OrederCostWayModuleEntity.class,1103);
        else entity=getItemEntity(OrederCostWayModuleEntity.class,401);
        return (entity != null ) ? entity.getCodes() : "";
    }

    /**
     * Only the 101 address row is searched; a 102 row is never returned here, and its absence
     * gives "".
     */
    public String getAid(){
        OrederAddressEntity itemEntity = getItemEntity(OrederAddressEntity.class, 101);
        return (itemEntity != null ) ? itemEntity.getAdid() : "";
    }

    /**
     * 合并所选周期与订阅次数的参数
     */
    public JSONObject getRegularPlan(int code){
        // Stays empty when no plan row of the given type exists.
        JSONObject object =  new JSONObject();
        OrederRegularPlanEntity regularPlanEntity = getItemEntity(OrederRegularPlanEntity.class, code);
        if(regularPlanEntity != null){
            JSONObject object1 = regularPlanEntity.getCycleSelected().getParamsObject();
            JSONObject object2 = regularPlanEntity.getSubscribeTimesSelected().getParamsObject();
            try{
                if(object1 != null){
                    Iterator<String> stringIterator = object1.keys();
                    while (stringIterator.hasNext()){
                        String key = stringIterator.next();
                        object.put(key, object1.optString(key));
                    }
                }

                // Subscribe-times keys are written after cycle keys, so on a shared key the
                // subscribe-times value wins. All values are copied as strings through optString.
                if(object2 != null){
                    Iterator<String> stringIterator = object2.keys();
                    while (stringIterator.hasNext()){
                        String key = stringIterator.next();
                        object.put(key, object2.optString(key));
                    }
                }
            }catch (JSONException e){
                e.printStackTrace();
            }

        }

        return object;
    }
    /**
     * Returns the same field as getPass.
     */
    public String getLeftPayPass(){
        return pass;
    }

    public String getRemark(){
        OrederRemarksEntity itemEntity = getItemEntity(OrederRemarksEntity.class, 501);
        return itemEntity != null ? itemEntity.getContent() : "";
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }


    public void setTotalTip(String totalTip) {
        this.totalTip = totalTip;
    }

    /**
     * Built from the subscription-save fields, not from the totalTip field. The price is wrapped
     * in a red font tag for HTML display: tip "Save " and price "5" give "Save <font
     * color='#F03E3E'>5</font>". Before any setInfo both fields are null and read as "null".
     */
    public String getTotalTip() {
        return subscriptionSaveTip + "<font color='#F03E3E'>" + subscriptionSavePrice + "</font>";
    }

    /**
     * Same text as getTotalTip without the font tag.
     */
    public String getTotalTipOnly() {
        return subscriptionSaveTip  +  subscriptionSavePrice;
    }
    public void setSubscriptionSaveTip(String subscriptionSaveTip) {
        this.subscriptionSaveTip = subscriptionSaveTip;
    }
    public String getSubscriptionSaveTip() {
        return subscriptionSaveTip;
    }
    public void setSubscriptionSavePrice(String subscriptionSavePrice) {
        this.subscriptionSavePrice = subscriptionSavePrice;
    }
    public String getSubscriptionSavePrice() {
        return subscriptionSavePrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public OrderPaymentDetailEntity getTotalPayment() {
        return totalPayment;
    }

    public OrderPaymentDetailEntity getDownPayment() {
        return downPayment;
    }

    public List<DetailDalogView.SubscribeDetailDialogBean> getDetailDialogBeans() {
        return detailDialogBeans;
    }


    public void setExtendData(String extendData) {
        this.extendData = extendData;
    }
    public String getExtendData() {
        return extendData;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getPass() {
        return pass;
    }

    /**
     * Returns the first row, in list order, whose class name equals that of clazz exactly and
     * whose item type is one of itemTypes, or null. Subclasses do not match, and an empty
     * itemTypes never matches.
     */
    @SuppressWarnings("unchecked")
    public <T extends BasicEntity> T getItemEntity(Class<?> clazz, int... itemTypes){
        for(int i=0; null != orderDataList && i<orderDataList.size(); i++){
            BasicEntity basicEntity = orderDataList.get(i);
            // Comparing names rather than using isInstance is what limits the match to the exact
            // class.
            if(basicEntity.getClass().getName().equals(clazz.getName())) {
                for (int itemType : itemTypes) {
                    if (basicEntity.getItemType() == itemType) {
                        return (T) basicEntity;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the first row of this item type whatever its class. The unchecked cast means a wrong
     * T fails with ClassCastException at the caller, not here.
     */
    @SuppressWarnings("unchecked")
    public <T extends BasicEntity> T getItemEntity(int itemType){
        for(int i=0; null != orderDataList && i<orderDataList.size(); i++){
            BasicEntity basicEntity = orderDataList.get(i);
            if(basicEntity.getItemType() == itemType){
                return (T)basicEntity;
            }
        }
        return null;
    }

    public void setImportWidTip(String importWidTip) {
        this.importWidTip = importWidTip;
    }

    public String getImportWidTip() {
        return importWidTip;
    }

    @Override
    public void onDestory() {
    }
}
