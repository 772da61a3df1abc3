/*
 * Models one filter of the goods list filter bar, parsed from a JSON object, and tracks which of
 * its options are checked. The constructor creates the three option lists and then FormatByJSON
 * fills them. A filter whose varname is "brandid" keeps its options in a hot list and in a
 * letter-grouped, sorted list; any other filter uses the plain rows list. The checking methods
 * keep the hot and letter lists in step for the same brand id, the reset methods clear only the
 * current checks, and setCheckByService restores the checks the server sent.
 */
package com.allavio.android.app.goods.list.entity_old;

import androidx.annotation.NonNull;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityValuelabel;
import com.allavio.android.app.goods.list.utils.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <Pre>
 * 该类主要用户商品列表的筛选条项的实体展示
 * </Pre>
 */

public class EntityGoodsListSelectorForGoods extends BasicEntity{
    /**
     * 是否为快速筛选标识<br>
     */
    private int is_quick = 0;
    /**
     * 筛选名称
     */
    private String name = "";
    /**
     * 筛选项目代码
     */
    private String varname = "";
    /**
     * 是否展示
     */
    private int show_price_range = 0;
    /**
     * 筛选项选择的行列表<br>
     */
    private List<EntityGoodsListSelectorRowForGoods> rows;
    /**
     * 在判断品牌的时候，如果rows没有数据则提供另外的列表<br>
     * 品牌的热卖项目列表主要用于呈现高频内容并且无字母标记元素<br>
     */
    private List<EntityGoodsListSelectorRowForGoods> rows_brand_hot;
    /**
     * 品牌的列表中排除热卖项的其他项<br>
     * 该元素主要用户分部显示数据并且包含字母显示项<br>
     */
    private List<EntityValuelabel> rows_brand_letter;
    /**
     * 是否已经计算完长宽<br>
     */
    private boolean isMeasured = false;
    /**
     * 是否多行显示<br>
     * 默认为false,单行显示<br>
     */
    private boolean isMoreLines = false;
    /**
     * 是否已打开多重筛选<br>
     */
    private boolean isOpened = false;

    public EntityGoodsListSelectorForGoods(JSONObject jsonObject) {
        super();
        // The lists must exist before FormatByJSON runs, because parsing appends to them instead
        // of creating them.
        setItemType(101);
        setMeasured(false);
        rows = new ArrayList<>();
        rows_brand_hot = new ArrayList<>();
        rows_brand_letter = new ArrayList<>();
        FormatByJSON(jsonObject);
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        // Base fields are parsed first; a null json leaves every field here at its default.
        super.FormatByJSON(json);
        if (null != json) {
            setIs_quick(json.optInt("is_quick"));
            setName(json.optString("name"));
            setVarname(json.optString("varname"));
            // When the key is absent the current value is kept, which is 0 for a newly built
            // object.
            if (json.has("show_price_range")) {
                setShow_price_range(json.optInt("show_price_range"));
            }
            // Brand filters never fill rows, so for them rows stays empty and only the two brand
            // lists carry options.
            if ("brandid".equals(getVarname())) {
                parseBrands(json);
            } else {
                JSONArray rows = json.optJSONArray("rows");
                // Entries are appended, so calling FormatByJSON again on the same object adds a
                // second copy of every option.
                if (null != rows && rows.length() > 0) {
                    for (int i = 0; i < rows.length(); i++) {
                        this.rows.add(new EntityGoodsListSelectorRowForGoods(rows.optJSONObject(i)));
                    }
                }
            }
        }
    }

    private void parseBrands(@NonNull JSONObject jsonObject) {
        // "rows" holds the letter groups and fills rows_brand_letter, while "hot_rows" fills
        // rows_brand_hot; either key may be missing, which leaves that list empty.
        if (jsonObject.has("rows")) {
            parserBrandRows(jsonObject.optJSONArray("rows"));
        }
        if (jsonObject.has("hot_rows")) {
            JSONArray hotRows = jsonObject.optJSONArray("hot_rows");
            // Hot rows keep the server's order and are not sorted, so a position passed to
            // setCheckBrandHot matches the JSON order.
            if (hotRows.length() > 0) {
                for (int i = 0; i < hotRows.length(); i++) {
                    this.rows_brand_hot.add(new EntityGoodsListSelectorRowForGoods(hotRows.optJSONObject(i)));
                }
            }
        }
    }

    /**
     * Flattens every letter group into one list of value/label entries built from each item's "id"
     * and "name" keys. Each entry is tagged with its group's letter.
     */
    private void parserBrandRows(@NonNull JSONArray rows) {
        if (rows.length() > 0) {
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row_obj = rows.optJSONObject(i);
                String letter = row_obj.optString("letter");
                JSONArray items = row_obj.optJSONArray("items");
                if (null != items) {
                    for (int j = 0; j < items.length(); j++) {
                        JSONObject item_obj = items.optJSONObject(j);
                        // A group without an "items" array is skipped, but its letter still counts
                        // for nothing since no entry carries it.
                        EntityValuelabel entityValuelabel = new EntityValuelabel(item_obj, "id", "name").setFirstNamereturn(letter);
                        // checked == 1 sets both the current check and the server check, so a
                        // later setCheckByService can restore this state after a reset.
                        entityValuelabel.setCheck(item_obj.optInt("checked") == 1);
                        entityValuelabel.setCheckByService(item_obj.optInt("checked") == 1);
                        this.rows_brand_letter.add(entityValuelabel);
                    }
                }
            }
            // Sorting happens once after all groups are added, so a position given to
            // setCheckBrandLetter indexes the sorted list, not the JSON order.
            Collections.sort(rows_brand_letter, new PinyinComparator());
        }
    }

    public int getIs_quick() {
        return is_quick;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the name of the first checked option, or the filter's own name when nothing is
     * checked. For example, rows [A unchecked, B checked, C checked] give "B". For a brand filter
     * only the hot list is searched, so a brand checked only in the letter list still shows the
     * filter name.
     */
    public String getDisplayName() {
        if ("brandid".equals(varname)) {
            return getDisplayNameofBrand();
        } else {
            return getDisplayNameofRow();
        }
    }

    /**
     * 用于获取品牌的名字
     *
     * @return
     */
    private String getDisplayNameofBrand() {
        if (null != rows_brand_hot && !rows_brand_hot.isEmpty()) {
            for (EntityGoodsListSelectorRowForGoods row : rows_brand_hot) {
                if (row.isCheck()) {
                    return row.getName();
                }
            }
        }
        return name;
    }

    /**
     * 获取名字
     *
     * @return
     */
    private String getDisplayNameofRow() {
        if (null != rows && !rows.isEmpty()) {
            for (EntityGoodsListSelectorRowForGoods row : rows) {
                if (row.isCheck()) {
                    return row.getName();
                }
            }
        }
        return name;
    }

    public String getVarname() {
        return varname;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setIs_quick(int is_quick) {
        this.is_quick = is_quick;
    }

    public void setVarname(String varname) {
        this.varname = varname;
    }

    @Override
    public boolean isHasInfos() {
        // A brand filter counts as having options only when its letter list is non-empty; hot rows
        // alone do not count.
        if ("brandid".equals(varname)) {
            return (null != rows_brand_letter && !rows_brand_letter.isEmpty());
        } else {
            return (null != rows && !rows.isEmpty());
        }
    }

    public boolean isMeasured() {
        return isMeasured;
    }

    public boolean isMoreLines() {
        return isMoreLines;
    }

    public void setMeasured(boolean measured) {
        isMeasured = measured;
    }

    public void setMoreLines(boolean moreLines) {
        isMoreLines = moreLines;
    }

    public boolean isOpened() {
        return isOpened;
    }

    public void setOpened(boolean opened) {
        // A brand filter can never be marked opened; any request is stored as false.
        if (!isBrand()) {
            this.isOpened = opened;
        } else {
            this.isOpened = false;
        }
    }

    public int getShow_price_range() {
        return show_price_range;
    }

    public void setShow_price_range(int show_price_range) {
        this.show_price_range = show_price_range;
    }

    /**
     * 根据位置获取对应的对象
     *
     * @param position
     * @return
     */
    public EntityGoodsListSelectorRowForGoods getSelectorRows(int position) {
        // Reads only the plain rows list, so for a brand filter this always returns null; an
        // out-of-range position also gives null.
        if (!rows.isEmpty() && position >= 0 && position < rows.size()) {
            return rows.get(position);
        }
        return null;
    }

    /**
     * 确认是否为品牌<br>
     *
     * @return
     */
    public boolean isBrand() {
        return "brandid".equals(varname);
    }

    public boolean isPrice() {
        // Only the value 1 counts as a price filter; 0 and any other number do not.
        return show_price_range == 1;
    }

    /**
     * 重置品牌
     */
    public void setBrandReset() {
        // Only the current check is cleared; the server check flags stay, so setCheckByService can
        // undo the reset.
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
     * 重置
     */
    public void setReset() {
        // Clears both brand lists and the plain rows, whatever the filter type.
        setBrandReset();
        if (!rows.isEmpty()) {
            for (EntityGoodsListSelectorRowForGoods row : rows) {
                row.setCheck(false);
            }
        }
    }

    /**
     * 设置指定项为选中状态(使用自动选择)
     *
     * @param position
     */
    private void setCheckAutoRows(int position) {
        if (!rows.isEmpty() && position >= 0 && position < rows.size()) {
            // The new state comes from the row's own setAutoCheck; nothing else in the filter is
            // updated.
            rows.get(position).setAutoCheck();
        }
    }

    /**
     * 判断当前筛选条项是否为品牌热销筛选内容并进行下一步动作<br>
     * 主要是快速筛选
     *
     * @param position
     */
    public void setCheckAutoByQuick(int position) {
        // Brand filters route the position into the hot list, others into the plain rows.
        if (isBrand()) {
            setCheckBrandHot(position);
        } else {
            setCheckAutoRows(position);
        }
    }

    /**
     * 根据高频区的焦点重置
     *
     * @param position
     */
    public void setCheckBrandHot(int position) {
        // Applies setAutoCheck to the hot row at position, then copies that row's resulting check
        // state to every letter entry whose value equals the hot row's id, so the same brand shows
        // the same state in both lists.
        boolean checked = false;
        String id = "";
        if (!rows_brand_hot.isEmpty() && position >= 0 && position < rows_brand_hot.size()) {
            id = rows_brand_hot.get(position).getId();
            rows_brand_hot.get(position).setAutoCheck();
            checked = rows_brand_hot.get(position).isCheck();
        }
        // With an out-of-range position, id stays empty and checked stays false, so only letter
        // entries with an empty value are touched.
        if (!rows_brand_letter.isEmpty()) {
            for (EntityValuelabel row : rows_brand_letter) {
                if (id.equals(row.getValue())) {
                    row.setCheck(checked);
                }
            }
        }
    }

    /**
     * 根据低频率区域的焦点重置
     *
     * @param position
     */
    public void setCheckBrandLetter(int position) {
        // Mirror of setCheckBrandHot: the letter entry at position is auto-checked, and its state
        // is copied to each hot row whose id, as a string, equals the entry's value.
        boolean checked = false;
        String value = "";
        if (!rows_brand_letter.isEmpty() && position >= 0 && position < rows_brand_letter.size()) {
            value = rows_brand_letter.get(position).getValue();
            rows_brand_letter.get(position).setAutoCheck();
            checked = rows_brand_letter.get(position).isCheck();
        }
        if (!rows_brand_hot.isEmpty()) {
            for (EntityGoodsListSelectorRowForGoods row : rows_brand_hot) {
                if (value.equals(String.valueOf(row.getId()))) {
                    row.setCheck(checked);
                }
            }
        }
    }

    /**
     * Replaces every current check in all three lists with the state the server sent at parse
     * time, discarding local changes.
     */
    public void setCheckByService() {
        if (null != rows && !rows.isEmpty()) {
            for (EntityGoodsListSelectorRowForGoods row : rows) {
                row.setCheck(row.isChoosedByService());
            }
        }
        if (null != rows_brand_hot && !rows_brand_hot.isEmpty()) {
            for (EntityGoodsListSelectorRowForGoods row : rows_brand_hot) {
                row.setCheck(row.isChoosedByService());
            }
        }
        if (null != rows_brand_letter && !rows_brand_letter.isEmpty()) {
            for (EntityValuelabel row : rows_brand_letter) {
                row.setCheck(row.isCheckByService());
            }
        }
    }
}
