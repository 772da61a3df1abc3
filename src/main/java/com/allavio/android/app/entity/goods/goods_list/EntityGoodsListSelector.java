/*
 * Models one goods-list filter, such as age or price, parsed from a server JSON object, together
 * with its selectable options and their check state. The constructor creates the option lists and
 * then calls FormatByJSON. When varname is "brandid", FormatByJSON fills two brand lists: a flat
 * hot list, and a list tagged by letter and sorted with PinyinComparator. Otherwise it fills the
 * plain rows list. setCheckBrandHot and setCheckBrandLetter keep the two brand lists in step by
 * matching id. setReset clears check state, setCheckByService restores it from server flags, and
 * getDisplayName reads it back as tab text.
 */
package com.allavio.android.app.entity.goods.goods_list;

import androidx.annotation.NonNull;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityValuelabel;
import com.allavio.android.app.view.orderlist.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品列表的选择条目,年龄,价格等
 */
public class EntityGoodsListSelector extends BasicEntity {
    private int is_quick=0;//是否快捷点开,true快捷点开,false弹出层
    private String name ="";//过滤器名称
    private String varname ="";//请求参数
    private int show_price_range = 0; //是否是价格类型的过滤器,0不是,1是
    /**
     * Options of a non-brand filter; for brand filters it stays empty, because the "rows" array is
     * then parsed into the brand lists instead.
     */
    private List<EntityGoodsListSelectorRow> rows;
    /**
     * Popular brands from "hot_rows"; when either brand list is toggled, entries are matched to
     * rows_brand_letter by id.
     */
    private List<EntityGoodsListSelectorRow> rows_brand_hot;
    /**
     * Every brand from the grouped "rows" array, each tagged with its group letter and sorted
     * after parsing.
     */
    private List<EntityValuelabel> rows_brand_letter;
    /**
     * Stored only for callers; the constructor sets it to false and nothing in this class reads
     * it.
     */
    private boolean isMeasured=false;
    private boolean isMoreLines = false;
    private boolean isOpened = false;//该过滤器是否展开

    public EntityGoodsListSelector(JSONObject jsonObject){
        super();
        setItemType(101);
        setMeasured(false);
        // The lists must exist before FormatByJSON runs, since parsing appends to them rather than
        // creating them.
        rows = new ArrayList<>();
        rows_brand_hot = new ArrayList<>();
        rows_brand_letter = new ArrayList<>();
        FormatByJSON(jsonObject);
    }


    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if(jsonObject!=null){
            setIs_quick(jsonObject.optInt("is_quick"));
            setName(jsonObject.optString("name"));
            setVarname(jsonObject.optString("varname"));
            // Only overwritten when the key is present, so a filter without it keeps the default 0
            // and isPrice returns false.
            if(jsonObject.has("show_price_range")){
                setShow_price_range(jsonObject.optInt("show_price_range"));
            }
            // Brand filters use a different shape: "rows" holds letter groups and "hot_rows" holds
            // popular brands, so they go to parseBrands instead of the flat loop below.
            if("brandid".equals(getVarname())){
                //进行品牌的的解析
                parseBrands(jsonObject);
            }else {
                JSONArray items = jsonObject.optJSONArray("rows");
                if (items.length() > 0) {
                    for (int i = 0; i < items.length(); i++) {
                        EntityGoodsListSelectorRow row = new EntityGoodsListSelectorRow(items.optJSONObject(i));
                        rows.add(row);
                    }
                }
            }
        }
    }

    @Override
    public boolean isHasInfos() {
        // A brand filter counts as having content only by its letter list; hot brands alone are
        // not enough.
        if("brandid".equals(varname)){
            return rows_brand_letter!=null && !rows_brand_letter.isEmpty();
        }
        return rows!=null && !rows.isEmpty();
    }
    /**
     * 解析品牌
     * */
    private void parseBrands(@NonNull JSONObject jsonObject) {
        if(jsonObject.has("rows")){
            parserBrandRows(jsonObject.optJSONArray("rows"));
        }
        if(jsonObject.has("hot_rows")){
            JSONArray hot_rows = jsonObject.optJSONArray("hot_rows");
            if(hot_rows.length()>0){
                for(int i=0;i<hot_rows.length();i++){
                    rows_brand_hot.add(new EntityGoodsListSelectorRow(hot_rows.optJSONObject(i)));
                }
            }
        }
    }

    /**
     * Flattens letter groups of the form {letter, items:[...]} into rows_brand_letter, one
     * EntityValuelabel per item built from its "id" and "name" keys and tagged with the group's
     * letter.
     */
    private void parserBrandRows(@NonNull JSONArray array) {
        if(array.length()>0){
            for(int i=0;i<array.length();i++){
                JSONObject json= array.optJSONObject(i);
                String letter = json.optString("letter");//该品牌的字母
                JSONArray itemsJson = json.optJSONArray("items");
                for(int j=0;j<itemsJson.length();j++){
                    JSONObject jsonObject = itemsJson.optJSONObject(j);
                    final EntityValuelabel entityValuelabel = new EntityValuelabel(jsonObject, "id", "name")
                            .setFirstNamereturn(letter);
                    // A "checked" of 1 sets both the live check and the server copy, so
                    // setCheckByService can later restore this state.
                    entityValuelabel.setCheck(jsonObject.optInt("checked") == 1);
                    entityValuelabel.setCheckByService(jsonObject.optInt("checked")==1);
                    rows_brand_letter.add(entityValuelabel);
                }
            }
            // Sorting runs once after all groups are added, so the final order comes from
            // PinyinComparator rather than the server's group order; an empty array skips it.
            Collections.sort(rows_brand_letter,new PinyinComparator());
        }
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

    /**
     * Gives the text shown on the filter tab: the name of the first checked option, or the filter
     * name when nothing is checked. For example, rows [A unchecked, B checked, C checked] give
     * "B".
     */
    public String getDisplayName() {
        if("brandid".equals(varname)){
            return getDisplayNameofBrand();
        }
        return getDisplayNameofRow();
    }

    /***
     * 获取普通状态下的文本显示
     */
    private String getDisplayNameofRow()
    {
        if(rows!=null&&!rows.isEmpty()){
            for(EntityGoodsListSelectorRow row:rows){
                if(row.isCheck()){
                    return row.getName();
                }
            }
        }
        return name;
    }
    /***
     * 品牌状态下的显示文本
     */
    private String getDisplayNameofBrand()
    {
        // Only hot brands are checked here; a brand checked only in the letter list leaves the tab
        // showing the filter name.
        if(rows_brand_hot!=null&&!rows_brand_hot.isEmpty()){
            for(EntityGoodsListSelectorRow row:rows_brand_hot){
                if(row.isCheck()){
                    return row.getName();
                }
            }
        }
        return name;
    }
    public String getVarname() {
        return varname;
    }

    public void setVarname(String varname) {
        this.varname = varname;
    }

    public int getShow_price_range() {
        return show_price_range;
    }

    public void setShow_price_range(int show_price_range) {
        this.show_price_range = show_price_range;
    }

    public boolean isPrice(){
        return this.show_price_range==1;
    }

    public List<EntityGoodsListSelectorRow> getRows() {
        return rows;
    }

    public List<EntityGoodsListSelectorRow> getRows_brand_hot() {
        return rows_brand_hot;
    }

    public List<EntityValuelabel> getRows_brand_letter() {
        return rows_brand_letter;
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

    /**
     * 设置当前滤镜为重置状态
     */
    public void setReset(){
        // Clears the brand lists as well as rows whatever the filter kind; the lists of the other
        // kind are empty after parsing, so those loops do nothing.
        setBrandReset();
        if(!rows.isEmpty()){
            for(EntityGoodsListSelectorRow row:rows){
                row.setCheck(false);
            }
        }
    }
    /**
     * 品牌滤镜为重置状态
     */
    public void setBrandReset(){
        if(!rows_brand_hot.isEmpty()){
            for(EntityGoodsListSelectorRow row:rows_brand_hot){
                row.setCheck(false);
            }
        }
        if(!rows_brand_letter.isEmpty()){
            for(EntityValuelabel row:rows_brand_letter){
                row.setCheck(false);
            }
        }
    }
    /**
     * 根据下标切换为手动选项状态
     * */
    private void setCheckAutoRows(int index){
        // A negative or out-of-range index is ignored instead of throwing.
        if(!rows.isEmpty()&&index>=0&&index<rows.size()){
            rows.get(index).setAutoCheck();
        }
    }
    /**
     * 根据下标对品牌热门选项切换为手动选项状态
     * */
    public void setCheckBrandHot(int index){
        // Defaults used when the index is out of range; the hot list is then left unchanged.
        String id = "";
        boolean isCheck = false;
        if(!rows_brand_hot.isEmpty()&&index>=0&&index<rows_brand_hot.size()){
            id = rows_brand_hot.get(index).getId();
            // setAutoCheck changes the row's state, and the new value is read back afterwards so
            // the letter list gets the same state.
            rows_brand_hot.get(index).setAutoCheck();
            isCheck = rows_brand_hot.get(index).isCheck();
        }
        if(!rows_brand_letter.isEmpty()){
            for(EntityValuelabel row:rows_brand_letter){
                // The hot row's id is compared with each letter entry's value, and every letter
                // entry that matches takes the same check state.
                if(id.equals(row.getValue())){
                    row.setCheck(isCheck);
                }
            }
        }
    }

    /**
     * 根据下标对品牌字母列表选项切换为手动选项状态
     * */
    public void setCheckBrandLetter(int index){
        String id = "";
        boolean isCheck = false;
        // Works like setCheckBrandHot in the other direction: it changes the letter entry, then
        // copies its new state to the hot row with the same id.
        if(!rows_brand_letter.isEmpty()&&index>=0&&index<rows_brand_letter.size()){
            id = rows_brand_letter.get(index).getValue();
            rows_brand_letter.get(index).setAutoCheck();
            isCheck = rows_brand_letter.get(index).isCheck();
        }
        if(!rows_brand_hot.isEmpty()){
            for(EntityGoodsListSelectorRow row:rows_brand_hot){
                if(id.equals(String.valueOf(row.getId()))){
                    row.setCheck(isCheck);
                }
            }
        }
    }

    public boolean isBrand(){
        return "brandid".equals(this.varname);
    }

    /**
     * 根据滤镜类型进行滤镜选中项目的数据选中修改
     */
    public void setCheckAutoByQuick(int index) {
        // Quick taps on a brand filter act on the hot list, which is also the list getDisplayName
        // reads for brands.
        if(isBrand()){
            setCheckBrandHot(index);
        }else{
            setCheckAutoRows(index);
        }
    }
    /**
     * 进行由服务端传入数据的选中项目的数据选中修改
     */
    public void setCheckByService() {
        // Each entry's live check is replaced by the flag captured at parse time, which discards
        // any local toggles.
        if (rows!=null){
            if (!rows.isEmpty()){
                for (EntityGoodsListSelectorRow item:rows){
                    item.setCheck(item.isChoosedByService());
                }
            }
        }
        if (rows_brand_hot!=null){
            if(!rows_brand_hot.isEmpty()){
                for(EntityGoodsListSelectorRow row:rows_brand_hot){
                    row.setCheck(row.isChoosedByService());
                }
            }
        }
        if(rows_brand_letter !=null){
            if (!rows_brand_letter.isEmpty()){
                for(EntityValuelabel row:rows_brand_letter){
                    row.setCheck(row.isCheckByService());
                }
            }
        }
    }

    public boolean isOpened() {
        return isOpened;
    }

    public void setOpened(boolean opened) {
        // Brand filters never stay open: every call stores false for them.
        if(!isBrand()){
            isOpened = opened;
        }else {
            isOpened = false;
        }
    }
}
