/*
 * Builds the model behind a cart subscription-cycle picker from one JSON response. FormatByJSON
 * walks the "data" array and routes each entry by its numeric type: 2001 fills the goods block,
 * 2007 the list of delivery-count options and its title, and 2008 the prices, counts and list of
 * cycle options. Top-level "button" entries become button models. After parsing,
 * chooseCycleSubtimes selects an option, getCycleInedex finds the selected cycle, getCycleItems
 * gives the cycle labels and getSubTimeTitle gives a styled title. Lists stay null until their
 * JSON arrays are present and non-empty.
 */
package com.allavio.android.app.entity.cart;

import android.text.Html;
import android.text.Spanned;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.goods.entity.bottomDialog.template.template2007.SuffixEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EnitiyCartCycleInfo extends BasicEntity {
    /**
     * Null until a type 2001 entry is parsed.
     */
    private EnitiyCartCycleGoodsInfo goodsInfo = null;
    private List<EnitiyCartCycleSubtimesInfo> subtimesInfos = null;
    private List<EnitiyCartCycleItemInfo> cycleInfos = null;
    private List<EnitiyCartCycleButtonInfo> buttonInfos = null;
    /**
     * Set together from one type 2008 entry; each falls back to 0 when its key is missing.
     */
    private double price = 0, discount_price = 0;
    private int qishu = 0, buynum = 0, sub_stock = 0;
    /**
     * Plain title of the type 2007 entry; getSubTimeTitle appends the coloured suffix to it.
     */
    private String subTimeTitle ;
    private SuffixEntity title_suffix;

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if (json != null) {
            JSONArray dataArray = json.optJSONArray("data");
            // Entries are handled in array order, so when two entries share a type the later one
            // replaces what the earlier one built.
            if (dataArray != null && dataArray.length() > 0) {
                for (int j = 0; j < dataArray.length(); j++) {
                    JSONObject dataObject = dataArray.optJSONObject(j);
                    // Types other than the three handled below are skipped without error.
                    switch (dataObject.optInt("type")) {
                        case 2001:
                            goodsInfo = new EnitiyCartCycleGoodsInfo();
                            goodsInfo.FormatByJSON(dataObject);
                            break;
                        case 2007:
                            //数据
                            JSONArray subtimesArray = dataObject.optJSONArray("subtimes");
                            if (subtimesArray != null && subtimesArray.length() > 0) {
                                // A fresh list replaces any earlier one, so options never pile up
                                // across entries or repeated parses.
                                subtimesInfos = new ArrayList<>();
                                //遍历数据
                                for (int i = 0; i < subtimesArray.length(); i++) {
                                    JSONObject subtimesObject = subtimesArray.optJSONObject(i);
                                    EnitiyCartCycleSubtimesInfo itemInfo = new EnitiyCartCycleSubtimesInfo();
                                    itemInfo.FormatByJSON(subtimesObject);
                                    subtimesInfos.add(itemInfo);
                                }
                            }
                            // The title is read even when no subtimes array came with it;
                            // optString gives "" for a missing key.
                            subTimeTitle = dataObject.optString("title");
                            // The suffix is kept only as label and colour text, which
                            // getSubTimeTitle later splices into an HTML font tag.
                            if(dataObject.has("title_suffix")){
                                JSONObject obj = dataObject.optJSONObject("title_suffix");
                                title_suffix = new SuffixEntity();
                                title_suffix.setLabel(obj.optString("label"));
                                title_suffix.setColor(obj.optString("color"));
                            }
                            break;
                        case 2008:
                            // optDouble and optInt with an explicit 0 default make missing or
                            // non-numeric values read as 0 instead of failing.
                            price = dataObject.optDouble("price", 0);
                            discount_price = dataObject.optDouble("discount_price", 0);
                            qishu = dataObject.optInt("qishu", 0);
                            buynum = dataObject.optInt("buynum", 0);
                            sub_stock = dataObject.optInt("sub_stock", 0);
                            //订购周期
                            JSONArray cycleArray = dataObject.optJSONArray("cycle");
                            // An absent or empty cycle array leaves cycleInfos as it was, which is
                            // null on a new instance.
                            if (cycleArray != null && cycleArray.length() > 0) {
                                cycleInfos = new ArrayList<>();
                                //遍历
                                for (int i = 0; i < cycleArray.length(); i++) {
                                    JSONObject cyclbObject = cycleArray.optJSONObject(i);
                                    EnitiyCartCycleItemInfo itemInfo = new EnitiyCartCycleItemInfo();
                                    itemInfo.FormatByJSON(cyclbObject);
                                    cycleInfos.add(itemInfo);
                                }

                            }
                            break;
                    }
                }
            }
            // Buttons come from the top-level object, not from the data entries, so they are
            // parsed even when data is empty.
            JSONArray buttonArrray = json.optJSONArray("button");
            if (buttonArrray != null && buttonArrray.length() > 0) {
                buttonInfos = new ArrayList<>();
                for (int i = 0; i < buttonArrray.length(); i++) {
                    JSONObject buttonObject = buttonArrray.optJSONObject(i);
                    EnitiyCartCycleButtonInfo buttonInfo = new EnitiyCartCycleButtonInfo();
                    buttonInfo.FormatByJSON(buttonObject);
                    buttonInfos.add(buttonInfo);
                }
            }
        }
    }

    /**
     * Marks exactly the option at index as checked and clears every other one; with three options
     * and index 1 the flags become false, true, false. An index outside the list clears them all,
     * and a null or empty list makes this a no-op.
     */
    public void chooseCycleSubtimes(int index) {
        for (int i = 0; getSubtimesInfos() != null && getSubtimesInfos().size() > 0 && i < subtimesInfos.size(); i++) {
            subtimesInfos.get(i).setCheck(i == index ? true : false);
        }
    }

    public List<EnitiyCartCycleButtonInfo> getButtonInfos() {
        return buttonInfos;
    }

    public int getBuynum() {
        return buynum;
    }

    /**
     * Returns the position of the first cycle option flagged as checked, e.g. 2 when only the
     * third is checked. It returns 0 both when nothing is checked and when there are no options,
     * so 0 does not prove that the first option is selected.
     */
    public int getCycleInedex() {
        for (int i = 0; cycleInfos != null && i < cycleInfos.size(); i++) {
            if (cycleInfos.get(i).isCheck) {
                return i;
            }
        }
        return 0;
    }

    public List<EnitiyCartCycleItemInfo> getCycleInfos() {
        return cycleInfos;
    }

    /**
     * Returns the display texts of the cycle options in list order, one per option. With no
     * options it returns a new empty list rather than null, so callers can bind it directly.
     */
    public List<String> getCycleItems(){
        List<String> list = new ArrayList<>();
        if(cycleInfos != null){
            for(EnitiyCartCycleItemInfo itemInfo : getCycleInfos()){
                list.add(itemInfo.getSubcycle_text());
            }
        }
        return list;
    }

    public double getDiscount_price() {
        return discount_price;
    }

    public EnitiyCartCycleGoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    public double getPrice() {
        return price;
    }

    public int getQishu() {
        return qishu;
    }

    /**
     * 获取标题
     */
    public Spanned getSubTimeTitle() {
        // With a suffix the result is the title followed by the label wrapped in a font tag of the
        // suffix colour; title "Deliveries" with label "x3" and colour "#ff0000" renders
        // Deliveries followed by x3 in red.
        if(title_suffix != null){
            return Html.fromHtml(this.subTimeTitle+"<font color='"+title_suffix.getColor()+"'>"+title_suffix.getLabel()+"</font>");
        }else{
            return Html.fromHtml(this.subTimeTitle);
        }
    }

    public int getSub_stock() {
        return sub_stock;
    }

    public List<EnitiyCartCycleSubtimesInfo> getSubtimesInfos() {
        return subtimesInfos;
    }

    public void setButtonInfos(List<EnitiyCartCycleButtonInfo> buttonInfos) {
        this.buttonInfos = buttonInfos;
    }

    public void setBuynum(int buynum) {
        this.buynum = buynum;
    }

    public void setCycleInfos(List<EnitiyCartCycleItemInfo> cycleInfos) {
        this.cycleInfos = cycleInfos;
    }

    public void setDiscount_price(double discount_price) {
        this.discount_price = discount_price;
    }

    public void setGoodsInfo(EnitiyCartCycleGoodsInfo goodsInfo) {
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

    public void setSubtimesInfos(List<EnitiyCartCycleSubtimesInfo> subtimesInfos) {
        this.subtimesInfos = subtimesInfos;
    }
}
