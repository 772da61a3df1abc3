/*
 * Holds one sort selector: the chosen value and label, plus its choices read from "rows". The
 * defaults "replys_desc" and "默认" survive only the no-argument constructor or a null JSON object,
 * since optString gives "" for a missing key.
 */
package com.allavio.android.app.entity.goods.list;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能描述：排序用的 <br/>
 */
@Deprecated
public class EntitySelectInfo  extends BasicEntity{
    private String value = "replys_desc";
    private String tip = "默认";
    private List<EntitySelectItemInfo> entitySelectInfos  ;

    public EntitySelectInfo(){
        super();
        entitySelectInfos = new ArrayList<>();
    }
    /**
     * The list is created inside FormatByJSON, so it is non-null after either constructor.
     */
    public EntitySelectInfo(JSONObject obj){
        super();
        FormatByJSON(obj);
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if(jsonObject != null){
            setValue(jsonObject.optString("varname"));
            setTip(jsonObject.optString("name"));
        }
        // Each parse rebuilds the list, dropping earlier choices; null JSON gives an empty list.
        entitySelectInfos = new ArrayList<>();
        //获取到rows相关的信息
        final JSONArray rowsArray = jsonObject != null ? jsonObject.optJSONArray("rows") : null;
        if(rowsArray != null && rowsArray.length() > 0){
            for(int i = 0 ; i < rowsArray.length() ;i++){
                entitySelectInfos.add(new EntitySelectItemInfo(rowsArray.optJSONObject(i)));
            }
        }
    }

    /**
     * With poi 1 of three rows, row 0 is unchecked and row 1 is checked, its value and tip copied
     * up. Row 2 then keeps them. An out-of-range poi unchecks every row and changes nothing else.
     */
    public void setItemCheck(int poi){
        for(int i = 0 ; i < entitySelectInfos.size();i++){
            final EntitySelectItemInfo info = entitySelectInfos.get(i);
            info.setCheck(poi == i);
            setValue(info.isCheck()?info.getValue():getValue());
            setTip(info.isCheck()?info.getTip():getTip());
        }
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public List<EntitySelectItemInfo> getEntitySelectInfos() {
        return entitySelectInfos;
    }

    public void setEntitySelectInfos(List<EntitySelectItemInfo> entitySelectInfos) {
        this.entitySelectInfos = entitySelectInfos;
    }

    /**
     * 增加数据项
     * */
    public void addEntitySelectInfos(EntitySelectItemInfo entitySelectInfo) {
        // A null list set through setEntitySelectInfos makes this ignore the item.
        if(entitySelectInfo != null && this.entitySelectInfos != null){
            this.entitySelectInfos.add(entitySelectInfo);
        }
    }
}
