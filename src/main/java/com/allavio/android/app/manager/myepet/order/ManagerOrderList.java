/*
 * Holds the paged order list for one filter mode, plus the ad strip, the regular purchase block
 * and the icon lookup. setType chooses the mode string. setInfo records that mode as the mode of
 * the loaded data, parses the icons, and on the first page adds an ad header row ahead of the
 * orders. Each order row takes its icon from iconsInfo by its csscode, so the icons must be parsed
 * before the orders. The ad list and the regular purchase block are refreshed from each response,
 * not only the first page.
 */
package com.allavio.android.app.manager.myepet.order;

import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.entity.cart.icon.EntityIconsInfo;
import com.allavio.android.app.entity.myepet.myevaluate.EntityMyWaitEvaluate;
import com.allavio.android.app.entity.myepet.order.orderlist.EntityMyOrderAlwaysBuy;
import com.allavio.android.app.entity.myepet.order.orderlist.EntityMyOrderImages;
import com.allavio.android.app.entity.myepet.order.orderlist.EntityMyOrderInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

public class ManagerOrderList extends BasicManager {
    /*
        显示的全部数据源
     */
    private final List<EntityMyOrderInfo> infos = new ArrayList<>();
    /*
    等待评价的数据源
     */
    private List<EntityMyWaitEvaluate> waitInfos = new ArrayList<>();
    /*
        定义了广告位的数据源
     */
    private final List<EntityMyOrderImages> advInfos = new ArrayList<>();
    /*
        定义了常购商品的内容
     */
    private EntityMyOrderAlwaysBuy alwaysBuy = null;
    /*
        用于保存订单使用的图标数据
     */
    private final EntityIconsInfo iconsInfo = new EntityIconsInfo();
    /*
        当前所使用的模式,all-全部，wait_pay待付款，wait_receive待收货，wait_reply待参与
     */
    private String currentType = "all";
    /*
        用于保存当前所用的模式，方便数据判断使用
     */
    private String currentTypeForData = "all";

    public  ManagerOrderList(){
        this.currentType = "all";
    }

    public void clear(){
        if(isHasInfos()){
            this.infos.clear();
        }
    }

    public List<EntityMyOrderImages> getAdvInfos() {
        return advInfos;
    }

    /**
     * Returns 0 when there are no ads.
     */
    public int getAdvSize(){
        return hasAdv() ? this.advInfos.size():0;
    }

    public EntityMyOrderAlwaysBuy getAlwaysBuy() {
        return alwaysBuy;
    }

    public String getCurrentTypeForData() {
        return currentTypeForData;
    }

    @Override
    public List<EntityMyOrderInfo> getInfos() {
        return infos;
    }

    public String getMode(){
        return this.currentType;
    }

    @Override
    public int getSize() {
        return isHasInfos()? infos.size():0;
    }

    public boolean hasAdv(){
        return this.advInfos != null && this.advInfos.size() > 0;
    }

    @Override
    public boolean isHasInfos() {
        return this.infos != null && (!this.infos.isEmpty());
    }

    @Override
    public void onDestory() {
        // Only the order and ad lists are emptied; alwaysBuy, iconsInfo and the mode strings keep
        // their values.
        if(this.infos !=null ){
            this.infos.clear();
        }
        if(this.advInfos != null){
            this.advInfos.clear();
        }
    }

    public void setAdvInfos(JSONArray jsonArray) {
        this.advInfos.clear();
        if(!StringUtils.isEmptyArray(jsonArray)){
            for (int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                final EntityMyOrderImages aImages = new EntityMyOrderImages(jsonObject);
                this.advInfos.add(aImages);
            }
        }
    }

    public void setCurrentTypeForData(String currentTypeForData) {
        this.currentTypeForData = currentTypeForData;
    }

    public void setGoodsInfo(JSONObject jsonObject){
        // The regular purchase block is replaced only when the key holds a non-empty object.
        // Otherwise the previous alwaysBuy stays.
        if(jsonObject.has("regular_purchase")){
            JSONObject regularBuy = jsonObject.optJSONObject("regular_purchase");
            if(regularBuy.length() > 0){
                alwaysBuy = new EntityMyOrderAlwaysBuy();
                alwaysBuy.FormatByJSON(regularBuy);
            }
        }
    }

    @Override
    public void setInfo(JSONObject info, int page) {
        super.setInfo(info);
        // The mode is recorded before the null check, so it follows each call even when no data
        // comes back. It can then be told apart from a mode chosen later through setType.
        setCurrentTypeForData(getMode());
        if(info ==null){
            return;
        }
        // Parsed from the whole response before the orders, because setInfos looks up each order's
        // icon in iconsInfo.
        this.iconsInfo.FormatByJSON(info);
        if(page <= 1){
            this.infos.clear();
        }
        // The ad header is a list row of item type 1, built from the same adv array as advInfos.
        // It is added only on the first page and only when it has ads, so it always stays at the
        // top.
        final EntityMyOrderInfo myOrderInfo = new EntityMyOrderInfo();
        myOrderInfo.setAdvInfos(info.optJSONArray("adv"));
        myOrderInfo.setItemType(1);
        if(page <= 1 && myOrderInfo.hasAdv()){
            this.infos.add(myOrderInfo);
        }
        setInfos(info.optJSONArray("orders"),page);
        // advInfos is rebuilt from each page's adv array, so a later page with no adv key empties
        // it.
        setAdvInfos(info.optJSONArray("adv"));
        setGoodsInfo(info);
    }

    @Override
    public void setInfos(JSONArray jsonArray, int page) {
        super.setInfos(jsonArray, page);
        if(!StringUtils.isEmptyArray(jsonArray)){
            for (int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                // An order whose csscode has no match gets whatever getIconInfo returns for an
                // unknown code.
                this.infos.add(new EntityMyOrderInfo(jsonObject,iconsInfo.getIconInfo(jsonObject.optString("csscode"))));
            }
        }
    }
    /*
        用于设置显示的数据源
        @PARAM type 1-全部，2-待付款，3-待收货，4-待参与
     */
    public void setType(int type){
        // Values outside 1 to 4 leave currentType unchanged.
        switch(type){
            case 1:
                this.currentType = "all";
                break;
            case 2:
                this.currentType = "wait_pay";
                break;
            case 3:
                this.currentType = "wait_receive";
                break;
            case 4:
                this.currentType = "wait_reply";
                break;
        }
    }
}
