/*
 * Builds one goods filter selector from JSON and tracks which entry is selected. When varname is
 * "brandid", brand entries go into infosBrandid, grouped by letter and sorted with
 * PinyinComparator, and hot rows go into infos; in every other case the plain rows go into infos.
 * selectposi and brandid record the selection: FormatByJSON seeds them from checked rows,
 * setCheckItem updates the check flags, and getValue and getDisname read the selection back,
 * falling back to "0" and "不限制" when nothing matches.
 */
package com.allavio.android.app.entity.goods;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityValuelabel;
import com.allavio.android.app.view.orderlist.OrderListManager;
import com.allavio.android.app.view.orderlist.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//商品使用的选择对象
@Deprecated
public class EntityGoodsSelector extends BasicEntity {
    //是否有快捷选择
    private int is_quick = 0;
    //当前选中的对象
    private int selectposi = 0;

    private OrderListManager orderListManager;

    /**
     * In brand mode the label whose value equals brandid wins. Otherwise the index selectposi is
     * tried in infosBrandid and then in infos. For example, with brandid "12" and a brand entry
     * valued "12" and labelled "A", the result is "A"; with no match and selectposi 1 over two
     * brand entries, the second entry's label is returned.
     */
    public String getDisname() {
        //只允许使用时候调用
        if (isHasInfos()) {
            if ("brandid".equals(this.varname)) {
                for (EntityValuelabel valuelabel : infosBrandid) {
                    if (brandid.equals(valuelabel.getValue())) {
                        return valuelabel.getLabel();
                    }
                }
            }
            // If selectposi is past the end of infosBrandid, the else-if still checks infos, so a
            // hot row at that index can supply the name.
            if ("brandid".equals(this.varname) && selectposi < infosBrandid.size()) {
                return infosBrandid.get(selectposi).getLabel();
            } else if (selectposi < infos.size()) {
                return infos.get(selectposi).getName();
            }
        }
        return "不限制";
    }

    //返回当前选中的值
    public String getValue() {
        if (isHasInfos()) {
            if ("brandid".equals(this.varname)) {
                return brandid;
            } else {
                // An out-of-range selectposi falls through to "0", the same result as having no
                // entries.
                if (selectposi < infos.size())
                    return String.valueOf(infos.get(selectposi).getId());
            }
        }
        return "0";
    }

    /**
     * 设置默认的选中
     */
    public void setDefault() {
        selectposi = 0;
    }

    /**
     * 接口：设置选中的项目
     *
     * @param checkPosition 要选中的项目编号
     * @param type          类型：0-BrandID 1普通模式
     */
    public void setCheckItem(int checkPosition, int type) {
        //类型
        if (infos != null) {
            // Both lists are reset so that only index checkPosition stays checked in each,
            // whatever the type. The type only decides which list supplies brandid: 1 reads the
            // infos row id and 0 reads the infosBrandid value. A position outside both lists
            // clears every flag and leaves brandid unchanged, and selectposi is never changed
            // here.
            EntitySelectorRow selectorRow;
            for (int i = 0; i < infos.size(); i++) {
                //循环设置
                selectorRow = infos.get(i);
                selectorRow.setCheck(i == checkPosition);
                if (type == 1 && i == checkPosition) {
                    brandid = selectorRow.getId() + "";
                }
            }
        }
        if (infosBrandid != null) {
            EntityValuelabel valuelabel;
            for (int i = 0; i < infosBrandid.size(); i++) {
                //循环设置
                valuelabel = infosBrandid.get(i);
                valuelabel.setCheck(i == checkPosition);
                if (type == 0 && i == checkPosition) {
                    brandid = valuelabel.getValue();
                }
            }
        }
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    /**
     * The list fields are initialised before this body runs, even though they are declared further
     * down, so FormatByJSON can append to them.
     */
    public EntityGoodsSelector(JSONObject jsonObject) {
        orderListManager = new OrderListManager();
        FormatByJSON(jsonObject);
    }

    public int getIs_quick() {
        return is_quick;
    }

    public String getName() {
        return name;
    }

    public List<EntitySelectorRow> getRows() {
        return infos;
    }

    public List<EntityValuelabel> getRowsBrandid() {
        return infosBrandid;
    }

    public int getSelectposi() {
        return selectposi;
    }

    public String getVarname() {
        return varname;
    }

    @Override
    public boolean isHasInfos() {
        if ("brandid".equals(this.varname)) {
            return !(this.infosBrandid == null || this.infosBrandid.isEmpty());
        } else {
            return !(infos == null || infos.isEmpty());
        }
    }

    public void setIs_quick(int is_quick) {
        this.is_quick = is_quick;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRows(List<EntitySelectorRow> rows) {
        this.infos = rows;
    }

    public void setSelectposi(int selectposi) {
        this.selectposi = selectposi;
    }

    public void setVarname(String varname) {
        this.varname = varname;
    }

    // 名称
    private String name = "";
    // 字段标识
    private String varname = "";
    //品牌的编号
    private String brandid = "";
    private List<EntitySelectorRow> infos = new ArrayList<>();
    //品牌的集合
    private List<EntityValuelabel> infosBrandid = new ArrayList<>();


    /**
     * Entries are appended and the lists are never cleared, so parsing a second object adds to the
     * entries from the first.
     */
    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if (jsonObject != null) {
            setName( jsonObject.optString("name"));
            setVarname( jsonObject.optString("varname"));
            setIs_quick( jsonObject.optInt("is_quick"));
            JSONArray rows = jsonObject.optJSONArray("rows");
            JSONArray hotRows = jsonObject.optJSONArray("hot_rows");
            // varname was set two lines above, so the branch follows the object being parsed.
            if ("brandid".equals(this.getVarname())) {
                JSONArray row_array;
                JSONObject object;
                // Each row is a letter group. Its items become value/label pairs keyed by id and
                // name, each is tagged with the group's letter, and the whole list is sorted after
                // all groups are read.
                if (rows != null && rows.length() > 0) {
                    for (int i = 0; i < rows.length(); i++) {
                        object = rows.optJSONObject(i);
                        row_array = object.optJSONArray("items");
                        for (int j = 0; j < row_array.length(); j++) {
                            EntityValuelabel valuelabel = new EntityValuelabel(row_array.optJSONObject(j), "id", "name");
                            valuelabel.setFirstNamereturn(object.optString("letter"));
                            infosBrandid.add(valuelabel);
                        }
                    }
                    Collections.sort(infosBrandid, new PinyinComparator());
                }
                if (hotRows != null && hotRows.length() > 0) {
                    EntitySelectorRow selectorRow;
                    for (int i = 0; i < hotRows.length(); i++) {
                        selectorRow = new EntitySelectorRow(hotRows.optJSONObject(i));
                        // A checked hot row sets both brandid and selectposi. With several checked
                        // rows the last one wins, and selectposi then indexes infos.
                        if (selectorRow.isCheck()) {
                            this.brandid = selectorRow.getId() + "";
                            this.selectposi = i;
                        }
                        infos.add(selectorRow);
                    }
                }
            } else {
                EntitySelectorRow selectorRow;
                if (rows != null && rows.length() > 0) {
                    for (int i = 0; i < rows.length(); i++) {
                        selectorRow = new EntitySelectorRow(rows.optJSONObject(i));
                        // As with hot rows, the last checked row decides selectposi; with none
                        // checked it stays 0.
                        if (selectorRow.isCheck())
                            selectposi = i;
                        this.infos.add(selectorRow);
                    }
                }
            }
        }
    }
}
