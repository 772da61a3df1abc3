/*
 * Holds a paged list of selectable items, a snapshot of server and device time, and builds a price
 * summary from the checked totals. setInfo reads "sys_time", stamps the local time in seconds, and
 * passes "list" with the same page number to setInfos. setInfos turns each JSON object into an
 * item of type 1. getPriceTip formats the checked price fields as HTML.
 */
package com.allavio.android.app.manager.index.surprise;

import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.entity.index.surprise.EntitySurpriseMainItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ManagerSurpriseMain extends BasicManager {
    private float checkedNewPrice = 0.0f;
    private float checkedPrices = 0.0f;
    private String checkedGids = "";
    /**
     * Always two decimals with at least one integer digit: 3.5 gives "3.50" and 0.456 gives
     * "0.46".
     */
    private DecimalFormat format = new DecimalFormat("##0.00");
    private long sys_time;
    private long time;
    private List<EntitySurpriseMainItem> infos = new ArrayList<>();

    public String getGids() {
        return this.checkedGids;
    }

    @Override
    public List<EntitySurpriseMainItem> getInfos() {
        return this.infos;
    }

    /**
     * Returns three HTML lines joined by br tags: original price, savings (original minus new
     * price) and total. Each number is wrapped in a font tag using the inherited yellow colour.
     * For example, original 100 and new price 80 give 100.00, 20.00 and 80.00.
     */
    public String getPriceTip() {
        String fontStart = "<font color='" + this.yellow + "'>";
        String fontEnd = "</font>";
        return "原价：" + fontStart + this.format.format(this.checkedPrices) + fontEnd + "元<br/>节省：" + fontStart + this.format.format(this.checkedPrices - this.checkedNewPrice) + fontEnd + "元<br/>合计：" + fontStart + this.format.format(this.checkedNewPrice) + fontEnd + "元";
    }

    @Override
    public int getSize() {
        return isHasInfos() ? this.infos.size() : 0;
    }

    public Long getSys_time() {
        return this.sys_time;
    }

    public long getTime() {
        return this.time;
    }

    @Override
    public boolean isHasInfos() {
        return (this.infos == null || this.infos.isEmpty()) ? false : true;
    }

    @Override
    public void onDestory() {
        this.format = null;
        if (this.infos != null) {
            this.infos.clear();
            this.infos = null;
        }
    }

    @Override
    public void setInfo(JSONObject object, int i) {
        super.setInfo(object, i);
        // optLong yields 0 when the server omits the field.
        setSys_time(object.optLong("sys_time"));
        // local time in seconds
        setTime(new Date().getTime() / 1000);
        setInfos(object.optJSONArray("list"), i);
    }

    @Override
    public void setInfos(JSONArray array, int i) {
        super.setInfos(array, i);
        // Page 1 or lower clears earlier items before anything else, so a null array on page 1
        // leaves the list empty.
        if (i <= 1) {
            this.infos.clear();
        }
        // A missing array returns quietly, while an empty array falls through to the toast below.
        if (array == null) {
            return;
        }
        if (array.length() > 0) {
            for (int j = 0; j < array.length(); j++) {
                JSONObject object = array.optJSONObject(j);
                EntitySurpriseMainItem item = new EntitySurpriseMainItem();
                // Every item from this list is tagged type 1 before its fields are filled from
                // JSON.
                item.setItemType(1);
                item.FormatByJSON(object);
                this.infos.add(item);
            }
            return;
        }
        Toast("没有可选商品", i);
    }

    public void setSys_time(Long sysTime) {
        this.sys_time = sysTime;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
