/*
 * Subscription purchase screen state built from one JSON response. FormatByJSON walks the data
 * array and dispatches each object on its integer type: 2001 builds the goods header, 2007 the
 * list of delivery-count options, and 2008 the price, count and stock numbers plus the list of
 * cycle options; a separate top-level button array becomes the button list. After parsing,
 * chooseCycleSubtimes moves the selection among the delivery-count options, while getCycleItems
 * and getCycleInedex expose the cycle texts and the selected cycle's index.
 */
package com.allavio.android.user.entity.mycycle;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//订阅信息
public class EnitiyMyCartCycleInfo  extends BasicEntity {
    /**
     * The lists and the goods header stay null until a matching block arrives, so each of their
     * getters can return null.
     */
    private EnitiyMyCartCycleGoodsInfo goodsInfo = null;
    private List<EnitiyMyCycleSubtimesInfo> subtimesInfos = null;
    private List<EnitiyMyCycleItemInfo> cycleInfos = null;
    private List<EnitiyMyCycleButtonInfo> buttonInfos = null;
    /**
     * The numbers default to 0 and are replaced only when a 2008 block is parsed.
     */
    private double price = 0.0;
    private double discount_price = 0.0;
    private int qishu = 0;
    private int buynum = 0;
    private int sub_stock= 0 ;

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if(jsonObject != null){
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if(jsonArray != null && jsonArray.length() > 0){
                // Blocks are handled in array order, so when two blocks share a type the later one
                // replaces what the earlier one set.
                for(int i = 0; i < jsonArray.length(); i++){
                    JSONObject jsonItem = jsonArray.optJSONObject(i);
                    // The type picks the block: for {"type":2008,"price":30,"qishu":6} price
                    // becomes 30.0 and qishu 6, with discount_price, buynum and sub_stock falling
                    // back to 0; an unlisted type is skipped.
                    int type = jsonItem.optInt("type");
                    switch (type){
                        case 2001:
                        {
                            goodsInfo = new EnitiyMyCartCycleGoodsInfo();
                            goodsInfo.FormatByJSON(jsonItem);
                        }
                            break;
                        case 2007:
                        {
                            JSONArray subtimes = jsonItem.optJSONArray("subtimes");//获取配送次数
                            if(subtimes != null && subtimes.length() > 0){
                                // A fresh list replaces any earlier one, but only when subtimes is
                                // non-empty; an empty or missing array keeps the previous list.
                                subtimesInfos = new ArrayList<>();
                                for(int j = 0; j < subtimes.length(); j++){
                                    JSONObject jsonItem1 = subtimes.optJSONObject(j);
                                    EnitiyMyCycleSubtimesInfo enitiyMyCycleSubtimesInfo = new EnitiyMyCycleSubtimesInfo();
                                    enitiyMyCycleSubtimesInfo.FormatByJSON(jsonItem1);
                                    subtimesInfos.add(
                                            enitiyMyCycleSubtimesInfo
                                    );
                                }
                            }
                        }
                            break;
                        case 2008:
                        {
                            // optDouble and optInt fall back to 0 when a key is missing or not
                            // numeric.
                            price = jsonItem.optDouble("price", 0.0);
                            discount_price = jsonItem.optDouble("discount_price", 0.0);
                            qishu = jsonItem.optInt("qishu", 0);
                            buynum = jsonItem.optInt("buynum", 0);
                            sub_stock = jsonItem.optInt("sub_stock", 0);
                            JSONArray cycle = jsonItem.optJSONArray("cycle");
                            if(cycle != null && cycle.length() > 0){
                                cycleInfos = new ArrayList<>();
                                for(int j = 0; j < cycle.length(); j++){
                                    JSONObject jsonItem1 = cycle.optJSONObject(j);
                                    EnitiyMyCycleItemInfo enitiyMyCycleItemInfo = new EnitiyMyCycleItemInfo();
                                    enitiyMyCycleItemInfo.FormatByJSON(jsonItem1);
                                    cycleInfos.add(
                                            enitiyMyCycleItemInfo
                                    );
                                }
                            }
                        }
                            break;
                        default:
                            break;
                    }
                }
            }

            // button is read from the top level, not from inside data, and the list is replaced
            // only when the array is non-empty.
            JSONArray button = jsonObject.optJSONArray("button");
            if(button != null && button.length() > 0){
                buttonInfos = new ArrayList<>();
                for(int i = 0; i < button.length(); i++){
                    JSONObject jsonItem = button.optJSONObject(i);
                    EnitiyMyCycleButtonInfo enitiyMyCycleButtonInfo = new EnitiyMyCycleButtonInfo();
                    enitiyMyCycleButtonInfo.FormatByJSON(jsonItem);
                    buttonInfos.add(
                            enitiyMyCycleButtonInfo
                    );
                }
            }
        }
    }

    //选中哪条周期数据
    public void chooseCycleSubtimes(int index){
        // Sets the check flag on every delivery-count entry, true only at index: with three
        // entries and index 1 the flags become false, true, false. An index outside the list
        // clears them all, and a null or empty list leaves nothing to change.
        for(int i = 0; getSubtimesInfos() != null && getSubtimesInfos().size() > 0 && i < subtimesInfos.size(); i++){
            subtimesInfos.get(i).setCheck(index == i);
        }
    }
    public List<EnitiyMyCycleButtonInfo> getButtonInfos() {
        return buttonInfos;
    }

    public int getBuynum() {
        return buynum;
    }

    /**
     * Returns the position of the first checked cycle, as set from is_selected at parse time; with
     * none checked, or no list, it returns 0, the same as when the first entry is selected.
     */
    public int getCycleInedex(){
        for(int i = 0; cycleInfos != null && i < cycleInfos.size(); i++){
            if(cycleInfos.get(i).isCheck())
                return i;
        }
        return 0;
    }

    public List<EnitiyMyCycleItemInfo> getCycleInfos() {
        return cycleInfos;
    }

    /**
     * Builds a new list of each cycle's display text in list order, so its positions match the
     * indices used by getCycleInedex; with no cycles it returns an empty list, never null.
     */
    public List<String> getCycleItems(){
        List<String> cycles = new ArrayList<>();
        if(cycleInfos != null) {
            for(EnitiyMyCycleItemInfo enitiyMyCycleItemInfo: getCycleInfos()){
                cycles.add(enitiyMyCycleItemInfo.getSubcycle_text());
            }
        }
        return cycles;
    }

    public double getDiscount_price() {
        return discount_price;
    }

    public EnitiyMyCartCycleGoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    public double getPrice() {
        return price;
    }

    public int getQishu() {
        return qishu;
    }

    public int getSub_stock() {
        return sub_stock;
    }

    public List<EnitiyMyCycleSubtimesInfo> getSubtimesInfos() {
        return subtimesInfos;
    }

    public void setButtonInfos(List<EnitiyMyCycleButtonInfo> buttonInfos) {
        this.buttonInfos = buttonInfos;
    }

    public void setBuynum(int buynum) {
        this.buynum = buynum;
    }

    public void setCycleInfos(List<EnitiyMyCycleItemInfo> cycleInfos) {
        this.cycleInfos = cycleInfos;
    }

    public void setDiscount_price(double discount_price) {
        this.discount_price = discount_price;
    }

    public void setGoodsInfo(EnitiyMyCartCycleGoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setQishu(int qishu) {
        this.qishu = qishu;
    }

    public void setSub_stock(int sub_stock) {
        this.sub_stock = sub_stock;
    }

    public void setSubtimesInfos(List<EnitiyMyCycleSubtimesInfo> subtimesInfos) {
        this.subtimesInfos = subtimesInfos;
    }
}
