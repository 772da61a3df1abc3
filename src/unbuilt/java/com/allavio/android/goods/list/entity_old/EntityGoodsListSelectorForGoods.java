/*
 * Models one goods-list filter group parsed from server JSON and keeps its selection state for the
 * filter UI. When varname is "brandid" the group is a brand filter: FormatByJSON fills a
 * pinyin-sorted letter list and a hot list, and the brand check helpers keep both lists in step by
 * brand id; otherwise it fills the plain rows list. Callers then change selection through
 * setCheckAutoByQuick or the brand helpers, restore it with setCheckByService or clear it with
 * setReset, and read the label through getDisplayName. The measured, more-lines and opened flags
 * are view state that parsing does not touch.
 */
package com.allavio.android.goods.list.entity_old;

import android.support.annotation.NonNull;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityValuelabel;
import com.allavio.android.goods.list.utils.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能描述：商品筛选项目 <br/>
 */
public class EntityGoodsListSelectorForGoods extends BasicEntity {
    /**
     * 是否为快捷选择
     */
    private int is_quick = 0;
    /**
     * 筛选项目的名称
     */
    private String name = "";
    /**
     * select变量
     */
    private String varname = "";

    /**
     * 筛选的行数据
     */
    private List<EntityGoodsListSelectorRowForGoods> rows;
    /**
     * These two lists fill only in brand mode; entries are matched across them by a hot row's id
     * equal to a letter entry's value.
     */
    private List<EntityGoodsListSelectorRowForGoods> rows_brand_hot;
    private List<EntityValuelabel> rows_brand_letter;

    /**
     * 是否是价格
     */
    private int show_price_range = 0;
    /**
     * 控制情况专用
     */
    private boolean isMeasured = false;
    private boolean isMoreLines = false;
    private boolean isOpened = false;

    /**
     * All three lists are created before FormatByJSON because parsing appends to them and would
     * otherwise hit null; no code here replaces them afterwards, which is why the reset helpers
     * check only isEmpty.
     */
    public EntityGoodsListSelectorForGoods(JSONObject jsonObject) {
        super();
        setItemType(101);
        setMeasured(false);
        rows = new ArrayList<>();
        rows_brand_hot = new ArrayList<>();
        rows_brand_letter = new ArrayList<>();
        FormatByJSON(jsonObject);
    }

    /**
     * 判断是否是品牌信息
     *
     * @return 返回是否是品牌的对象.
     */
    public boolean isBrand() {
        // Brand mode is keyed only on varname being exactly "brandid"; getDisplayName, isHasInfos
        // and FormatByJSON repeat the same test.
        return "brandid".equals(varname);
    }

    /**
     * 判断当前对象是否是价格的对象
     *
     * @return 返回是否是价格的对象
     */
    public boolean isPrice() {
        return show_price_range == 1;
    }

    /**
     * 设置一个当前要设置进来的
     *
     * @param index 被选中的item的项目
     */
    public void setCheckAutoByQuick(int index) {
        // Brand groups route to the hot list, not the letter list, so index must be a position in
        // rows_brand_hot; other groups index into rows.
        if (isBrand()) {
            setCheckBrandHot(index);
        } else {
            setCheckAutoRows(index);
        }
    }

    /**
     * 显示当前正在使用的筛选数据
     *
     * @return 返回该筛选栏当前的显示数据
     */
    public String getDisplayName() {
        // Returns the name of the first checked row, falling back to the group name when nothing
        // is checked; in brand mode only hot rows are consulted.
        if ("brandid".equals(varname)) {
            return getDisplayNameofBrand();
        } else {
            return getDisplayNameofRow();
        }
    }

    /**
     * 判断当前的信息是否是有效的数据
     *
     * @return 返回判断后的结果
     */
    @Override
    public boolean isHasInfos() {
        if ("brandid".equals(varname)) {
            // A brand group counts as having data only when its letter list is non-empty, even if
            // hot rows exist.
            return rows_brand_letter != null && !rows_brand_letter.isEmpty();
        } else {
            return rows != null && !rows.isEmpty();
        }
    }

    /**
     * 设置为初始化的状态
     */
    public void setReset() {
        // Clears every check in the brand lists and rows; it does not bring back the server's
        // choice, which is what setCheckByService does.
        setBrandReset();
        if (!rows.isEmpty()) {
            for (EntityGoodsListSelectorRowForGoods row : rows) {
                row.setCheck(false);
            }
        }
    }

    /**
     * Restores each row's check flag from the checked value recorded at parse time, undoing local
     * selections across all three lists.
     */
    public void setCheckByService() {
        if (!(rows == null || rows.isEmpty())) {
            for (EntityGoodsListSelectorRowForGoods row : rows) {
                row.setCheck(row.isChoosedByService());
            }
        }
        if (!(rows_brand_hot == null || rows_brand_hot.isEmpty())) {
            for (EntityGoodsListSelectorRowForGoods row : rows_brand_hot) {
                row.setCheck(row.isChoosedByService());
            }
        }
        if (!(rows_brand_letter == null || rows_brand_letter.isEmpty())) {
            for (EntityValuelabel row : rows_brand_letter) {
                row.setCheck(row.isCheckByService());
            }
        }
    }

    /**
     * 设置当前指定的brand快捷选择的行
     *
     * @param index 索引位置
     */
    public void setCheckBrandHot(int index) {
        // After setAutoCheck updates the hot row at index, that row's resulting check state is
        // copied onto each letter entry whose value equals the row's id, so both views agree.
        // Example: hot row 2 with id "17" ends up checked, so the letter entry valued "17" is
        // checked too. An index outside the hot list updates no hot row.
        String brandid = "";
        boolean isCheck = false;
        if (!rows_brand_hot.isEmpty() && (index >= 0 && index < rows_brand_hot.size())) {
            brandid = rows_brand_hot.get(index).getId();
            rows_brand_hot.get(index).setAutoCheck();
            isCheck = rows_brand_hot.get(index).isCheck();
        }
        if (!rows_brand_letter.isEmpty()) {
            for (EntityValuelabel value : rows_brand_letter) {
                if (brandid.equals(value.getValue())) {
                    value.setCheck(isCheck);
                }
            }
        }
    }

    /**
     * 设置当前指定的brand字母列表中的行
     *
     * @param index 索引位置
     */
    public void setCheckBrandLetter(int index) {
        // Mirror of setCheckBrandHot: the letter entry at index is updated by setAutoCheck and its
        // state copied to the hot rows whose id equals the entry's value.
        String brandid = "";
        boolean isCheck = false;
        if (!rows_brand_letter.isEmpty() && (index >= 0 && index < rows_brand_letter.size())) {
            brandid = rows_brand_letter.get(index).getValue();
            rows_brand_letter.get(index).setAutoCheck();
            isCheck = rows_brand_letter.get(index).isCheck();
        }
        if (!rows_brand_hot.isEmpty()) {
            for (EntityGoodsListSelectorRowForGoods value : rows_brand_hot) {
                if (brandid.equals(value.getId() + "")) {
                    value.setCheck(isCheck);
                }
            }
        }
    }

    /**
     * 品牌信息为重置的状态
     */
    public void setBrandReset() {
        if (!rows_brand_hot.isEmpty()) {
            for (EntityGoodsListSelectorRowForGoods row : rows_brand_hot) {
                row.setCheck(false);
            }
        }
        if (!rows_brand_letter.isEmpty()) {
            for (EntityValuelabel row : rows_brand_letter) {
                row.setCheck(false);
            }
        }
    }

    /**
     * 解析JSON格式的数据
     *
     * @param jsonObject JSON格式的数据
     */
    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        // The superclass parse runs first; a null object leaves every field at its default and all
        // lists empty.
        super.FormatByJSON(jsonObject);
        if (jsonObject != null) {
            setIs_quick(jsonObject.optInt("is_quick"));
            setName(jsonObject.optString("name"));
            setVarname(jsonObject.optString("varname"));
            if (jsonObject.has("show_price_range")) {
                setShow_price_range(jsonObject.optInt("show_price_range"));
            }
            // Branching on the varname just parsed decides which lists get filled: a brand group
            // does not fill rows, and other groups do not fill the brand lists.
            if (("brandid").equals(getVarname())) {
                parseBrands(jsonObject);
            } else {
                final JSONArray rowsArray = jsonObject.optJSONArray("rows");
                // Rows keep server order, so an index coming from the UI maps directly to a
                // position in rows.
                if (rowsArray != null && rowsArray.length() > 0) {
                    for (int i = 0; i < rowsArray.length(); i++) {
                        rows.add(new EntityGoodsListSelectorRowForGoods(rowsArray.optJSONObject(i)));
                    }
                }
            }
        }
    }

    /**
     * 解析品牌参数
     *
     * @param jsonObject 品牌筛选项的JSON数据
     */
    private void parseBrands(@NonNull final JSONObject jsonObject) {
        // In a brand group the "rows" key holds letter groups, not plain rows, and feeds the
        // letter list; "hot_rows" becomes the hot list in server order.
        if (jsonObject.has("rows")) {
            parserBrandRows(jsonObject.optJSONArray("rows"));
        }
        if (jsonObject.has("hot_rows")) {
            JSONArray hotRowsArray = jsonObject.optJSONArray("hot_rows");
            if (hotRowsArray.length() > 0) {
                for (int i = 0; i < hotRowsArray.length(); i++) {
                    rows_brand_hot.add(new EntityGoodsListSelectorRowForGoods(hotRowsArray.optJSONObject(i)));
                }
            }
        }
    }

    /**
     * 解析品牌的矩阵信息
     *
     * @param itemsArray 按字母分组的品牌数据
     */
    private void parserBrandRows(@NonNull final JSONArray itemsArray) {
        // Flattens the letter groups into rows_brand_letter, tagging each entry with its group's
        // letter through setFirstNamereturn, then sorts the whole list once with PinyinComparator
        // after all groups are added. Example: group B with two items and group A with one give
        // three entries, whose final order comes from the comparator rather than from the server.
        JSONArray itemsArray_row;
        if (itemsArray.length() > 0) {
            for (int i = 0; i < itemsArray.length(); i++) {
                JSONObject formatobj = itemsArray.optJSONObject(i);
                final String letter = formatobj.optString("letter");
                itemsArray_row = formatobj.optJSONArray("items");
                if (itemsArray_row != null) {
                    for (int j = 0; j < itemsArray_row.length(); j++) {
                        final JSONObject formatobj_row = itemsArray_row.optJSONObject(j);
                        EntityValuelabel entityValuelabel = new EntityValuelabel(formatobj_row, "id", "name")
                                .setFirstNamereturn(letter);
                        // checked == 1 sets both the live flag and the server flag so
                        // setCheckByService can restore it later; any other value or a missing key
                        // means unchecked.
                        entityValuelabel.setCheck(formatobj_row.optInt("checked") == 1);
                        entityValuelabel.setCheckByService(formatobj_row.optInt("checked") == 1);
                        rows_brand_letter.add(entityValuelabel);
                    }
                }
            }
            Collections.sort(rows_brand_letter, new PinyinComparator());
        }
    }

    /**
     * 获取当前显示的名称
     *
     * @return 返回品牌类型显示的名称
     */
    private String getDisplayNameofBrand() {
        // Selections made only in the letter list do not show here; the label comes from the first
        // checked hot row, or else the group name.
        if (rows_brand_hot != null && !rows_brand_hot.isEmpty()) {
            for (EntityGoodsListSelectorRowForGoods row : rows_brand_hot) {
                if (row.isCheck()) {
                    return row.getName();
                }
            }
        }
        return name;
    }

    /**
     * 获取当前显示的名称
     *
     * @return 返回普通筛选行显示的名称
     */
    private String getDisplayNameofRow() {
        if (rows != null && !rows.isEmpty()) {
            for (EntityGoodsListSelectorRowForGoods row : rows) {
                if (row.isCheck()) {
                    return row.getName();
                }
            }
        }
        return name;
    }

    /**
     * 设置一个当前要设置进来的
     *
     * @param index 索引位置
     */
    private void setCheckAutoRows(int index) {
        if (!rows.isEmpty() && (index >= 0 && index < rows.size())) {
            rows.get(index).setAutoCheck();
        }
    }

    /**
     * 根据索引位置获取信息元
     *
     * @param index 索引位置
     * @return 返回指定索引位置的数据; 如果获取失败, 将返回null
     */
    public EntityGoodsListSelectorRowForGoods getSelectorRows(int index) {
        // Reads only rows, so after construction from a brand group, which leaves rows empty, it
        // returns null for every index.
        if (!rows.isEmpty() && (index >= 0 && index < rows.size())) {
            return rows.get(index);
        }
        return null;
    }

    public int getIs_quick() {
        return is_quick;
    }

    public void setIs_quick(int is_quick) {
        this.is_quick = is_quick;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVarname() {
        return varname;
    }

    public void setVarname(String varname) {
        this.varname = varname;
    }

    public List<EntityGoodsListSelectorRowForGoods> getRows() {
        return rows;
    }

    public List<EntityGoodsListSelectorRowForGoods> getRows_brand_hot() {
        return rows_brand_hot;
    }

    public List<EntityValuelabel> getRows_brand_letter() {
        return rows_brand_letter;
    }

    public int getShow_price_range() {
        return show_price_range;
    }

    public void setShow_price_range(int show_price_range) {
        this.show_price_range = show_price_range;
    }

    public boolean isMeasured() {
        return isMeasured;
    }

    public void setMeasured(boolean measured) {
        isMeasured = measured;
    }

    public boolean isMoreLines() {
        return isMoreLines;
    }

    public void setMoreLines(boolean moreLines) {
        isMoreLines = moreLines;
    }

    public boolean isOpened() {
        return isOpened;
    }

    public void setOpened(boolean opened) {
        // A brand group cannot be marked opened; any request stores false.
        if (!isBrand()) {
            isOpened = opened;
        } else {
            isOpened = false;
        }

    }
}
