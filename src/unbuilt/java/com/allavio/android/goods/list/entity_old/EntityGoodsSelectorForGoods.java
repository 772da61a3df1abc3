/*
 * Older filter-group model that tracks its choice by a position, selectposi, plus a brand id
 * string, not by check flags alone. FormatByJSON picks brand or plain mode from varname and
 * records the checked row's position and id; getValue and getDisname then derive the request value
 * and the display label from that position and id. setCheckItem changes check flags and brandid
 * but leaves selectposi as is, while setSelectposi and setBrandid set those values directly.
 */
package com.allavio.android.goods.list.entity_old;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityValuelabel;
import com.allavio.android.goods.list.utils.OrderListManager;
import com.allavio.android.goods.list.utils.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能描述：商品选型信息 <br/>
 */
@Deprecated
public class EntityGoodsSelectorForGoods extends BasicEntity {
    /**是否是快捷选择*/
    private int is_quick = 0;
    /**选择的内容*/
    private String varname = "";
    /**选择名称*/
    private String name = "";
    /**品牌的行数据*/
    private List<EntitySelectorRowForGoods> infos = new ArrayList<>() ;
    /**select选择的数据*/
    private int selectposi = 0 ;
    /**品牌的再选定的ID*/
    private String brandid = "";

    /**品牌，分行显示的数据行*/
    private List<EntityValuelabel> infosBrandid = new ArrayList<>();
    /**排序相关的类*/
    private OrderListManager orderListManager = new OrderListManager();
    public EntityGoodsSelectorForGoods(JSONObject jsonObject){
        super();
        FormatByJSON(jsonObject);
    }

    /**
     * 将当前对象设置为初始化
     * */
    public void setDefault() {
        // Only the index is reset; row check flags and brandid keep their current values.
        selectposi = 0 ;
    }

    /**
     * 将当前对象设置为被选中状态
     * @param poi 当前被选中的序列,设置该数据的选中状态
     * @param type 0,就是普通类型，1：品牌类型
     * */
    public void setCheckItem(int poi, int type) {
        // Checks the entry at poi and unchecks the rest in both lists, using the same index for
        // each. With type 1 brandid comes from the infos row at poi, with type 0 from the letter
        // entry at poi; other types change only flags. Example: poi 1 with type 0 checks
        // infosBrandid[1] and sets brandid to its value. selectposi is not touched.
        if(infos != null){
            for(int i = 0 ; i < infos.size() ;i ++){
                final EntitySelectorRowForGoods selectorRowForGoods = infos.get(i);
                selectorRowForGoods.setCheck(poi == i);
                if(type == 1 && poi == i){
                    this.brandid = ""+selectorRowForGoods.getId() ;
                }
            }
        }
        if(infosBrandid != null){
            for(int i = 0 ; i < infosBrandid.size() ;i ++){
                final EntityValuelabel entityValuelabel = infosBrandid.get(i);
                entityValuelabel.setCheck(poi == i);
                if(type == 0 && poi == i){
                    this.brandid = entityValuelabel.getValue() ;
                }
            }
        }
    }

    @Override
    public boolean isHasInfos() {
        // A brand group is judged by its letter list alone.
        if("brandid".equals(varname)){
            return infosBrandid != null && !infosBrandid.isEmpty();
        }
        return infos != null && !infos.isEmpty();
    }

    /**
     * 解析JSON格式的数据
     * @param jsonObject JSON格式的数据
     * */
    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if(jsonObject != null){
            setName(jsonObject.optString("name"));
            setVarname(jsonObject.optString("varname"));
            setIs_quick(jsonObject.optInt("is_quick"));
            // Both arrays are read up front; which one gets used depends on the varname parsed
            // just above.
            final JSONArray rowsArray = jsonObject.optJSONArray("rows");
            final JSONArray hotRowArray = jsonObject.optJSONArray("hot_rows");
            if(("brandid").equals(getVarname())){
                if(rowsArray != null && rowsArray.length() > 0){
                    JSONArray itemsArray;
                    // Letter groups are flattened into infosBrandid, which is sorted once after
                    // all groups are added.
                    for(int i = 0 ;i < rowsArray.length();i++){
                        final JSONObject formatobj = rowsArray.optJSONObject(i);
                        itemsArray = formatobj.optJSONArray("items");
                        for(int j = 0;j < itemsArray.length();j++){
                            EntityValuelabel  entityValuelabel = new EntityValuelabel(itemsArray.optJSONObject(j),"id","name")
                                    .setFirstNamereturn(formatobj.optString("letter"));
                            infosBrandid.add(entityValuelabel);
                        }
                    }
                    final PinyinComparator importmentsort = new PinyinComparator();
                    Collections.sort(infosBrandid,importmentsort);
                }
                if(hotRowArray != null && hotRowArray.length() > 0){
                    for(int i = 0 ; i < hotRowArray.length();i++){
                        final EntitySelectorRowForGoods selectorRowForGoods = new EntitySelectorRowForGoods(hotRowArray.optJSONObject(i));
                        // When several hot rows arrive checked the loop keeps going, so the last
                        // checked one sets brandid and selectposi.
                        if(selectorRowForGoods.isCheck()){
                            this.brandid = "" + selectorRowForGoods.getId();
                            this.selectposi = i;
                        }
                        infos.add(selectorRowForGoods);
                    }
                }
            }else {
                if (rowsArray != null && rowsArray.length() > 0) {
                    for (int i = 0; i < rowsArray.length(); i++) {
                        final EntitySelectorRowForGoods selectorRowForGoods = new EntitySelectorRowForGoods(rowsArray.optJSONObject(i));
                        // The last checked row wins; with none checked, selectposi keeps its
                        // initial 0 and getValue reports the first row's id.
                        if (selectorRowForGoods.isCheck()) {
                            this.selectposi = i;
                        }
                        infos.add(selectorRowForGoods);
                    }
                }

            }
        }

    }

    /**
     * 获取当前要传递的value
     * */
    public String getValue() {
        // Brand mode returns brandid as stored; other modes return the id of the row at
        // selectposi, and "0" comes back when there is no data or selectposi is past the end.
        // Example: three rows with the second checked give selectposi 1, so that row's id is
        // returned.
        if(isHasInfos()){
            if("brandid".equals(varname)){
                return brandid ;
            }else if(selectposi < infos.size()){
                return "" + infos.get(selectposi).getId();
            }
        }
        return "0";
    }

    /**
     * 显示选择的值
     * */
    public String getDisname(){
        // The fixed label "不限制" is used both when there is no data and when selectposi falls
        // outside the list.
        if(!isHasInfos()){
            return "不限制";
        }
        if("brandid".equals(varname)){
            // The label is looked up by brandid in the letter list first; selectposi is only the
            // fallback.
            for(EntityValuelabel entityValuelabel : infosBrandid){
                if(brandid.equals(entityValuelabel.getValue())){
                    return entityValuelabel.getLabel() ;
                }
            }
            // When no letter entry matches and selectposi is also out of range, control falls
            // through to the infos lookup below.
            if(selectposi < infosBrandid.size()){
                return infosBrandid.get(selectposi).getLabel() ;
            }
        }
        if(selectposi < infos.size()){
            return  infos.get(selectposi).getName();
        }
        return "不限制";
    }

    public void setBrandid(String id) {
        this.brandid = id ;
    }

    public int getIs_quick() {
        return is_quick;
    }

    public void setIs_quick(int is_quick) {
        this.is_quick = is_quick;
    }

    public String getVarname() {
        return varname;
    }

    public void setVarname(String varname) {
        this.varname = varname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSelectposi() {
        return selectposi;
    }

    public void setSelectposi(int selectposi) {
        this.selectposi = selectposi;
    }

    public List<EntitySelectorRowForGoods> getRows() {
        return infos;
    }

    public void setRows(List<EntitySelectorRowForGoods> infos) {
        this.infos = infos;
    }

    public List<EntityValuelabel> getRowsBrandid() {
        return infosBrandid;
    }
}
