/*
 * Keeps the state of a clear-out goods screen: a paged goods list, category types with nested
 * child choices, and reasons, each list using single-choice check flags. setInfo loads types and
 * reasons from one JSON object, and setTypeChild later fills in one type's children. The
 * getChecked helpers turn the current flags into an index, key or label. Indexes refer to the
 * lists as last loaded.
 */
package com.allavio.android.app.manager.sale.clear;

import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.base.entity.EntityLabelKeyInfo;
import com.allavio.android.app.entity.sales.clear.EntityClearType;
import com.allavio.android.app.entity.sales.clear.EntntyClearInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

/**
 *  尾货管理者
 */
public class ManagerClearGoods extends BasicManager {
    private final List<EntntyClearInfo> infos=new ArrayList<>();
    private List<EntityLabelKeyInfo> clearResons=new ArrayList<>();

    private List<EntityClearType> clearTypes=new ArrayList<>();

    public String getCheckedKey(){
        int type=getCheckedType();
        // The key comes from the checked type's own child selection; "" is returned when no type
        // is checked.
        return (type>=0? clearTypes.get(type).getCheckedKey() :"");
    }

    public String getCheckedReasonKey(){
        int reson=getCheckedReson();
        return (reson>=0? clearResons.get(reson).getKey() : "");
    }

    public String getCheckedReasonLabel(){
        int reson=getCheckedReson();
        // The placeholder "请选择" is shown when no reason is checked.
        return (reson>=0? clearResons.get(reson).getLabel() : "请选择");
    }

    /**
     * A linear scan returns the first checked index, or -1 when the list is empty, null after
     * onDestory, or nothing is checked.
     */
    public int getCheckedReson(){
        if (isHasResons()){
            for (int i = 0; i < clearResons.size(); i++) {
                if (clearResons.get(i).isCheck()){
                    return i;
                }
            }
        }
        return -1;
    }

    public int getCheckedType(){
        if (isHasTypes()){
            for (int i = 0; i < clearTypes.size(); i++) {
                if (clearTypes.get(i).isCheck()){
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public List<EntntyClearInfo> getInfos() {
        return infos;
    }

    public List<EntityLabelKeyInfo> getResons(){
        return clearResons;
    }

    @Override
    public int getSize() {
        return (isHasInfos()? infos.size() : 0);
    }

    public List<EntityClearType> getTypes(){
        return clearTypes;
    }

    @Override
    public boolean isHasInfos() {
        return infos!=null && !infos.isEmpty();
    }

    public boolean isHasResons(){
        return clearResons!=null && !clearResons.isEmpty();
    }

    public boolean isHasTypes(){
        return clearTypes!=null && !clearTypes.isEmpty();
    }

    @Override
    public void onDestory() {
        // infos is final and is only cleared, while reasons and types are nulled, after which
        // their isHas checks return false.
        if (infos!=null){
            infos.clear();
        }

        if (clearResons!=null){
            clearResons.clear();
            clearResons=null;
        }

        if (clearTypes!=null){
            clearTypes.clear();
            clearTypes=null;
        }
    }

    /**
     * Checks only the given index and clears every other flag; an index outside the list leaves
     * all unchecked.
     */
    public void setCheckedReson(int index){
        if (isHasResons()){
            for (int i = 0; i < clearResons.size(); i++) {
                clearResons.get(i).setCheck(index==i);
            }
        }
    }

    /**
     * 设置选中分类标签
     */
    public void setCheckedType(int index){
        if (isHasTypes()){
            for (int i = 0; i < clearTypes.size(); i++) {
                clearTypes.get(i).setCheck(i==index);
            }
        }
    }

    /**
     * 设置选中子类别
     */
    public void setCheckedTypeChild(int pindex,int cindex){
        // Negative indexes are ignored; the parent becomes the only checked type before its child
        // at cindex is checked.
        if (pindex>=0 && cindex>=0){
            setCheckedType(pindex);
            clearTypes.get(pindex).setChecked(cindex);
        }
    }

    @Override
    public void setInfo(JSONObject jsonObject) {
        super.setInfo(jsonObject);
        if (jsonObject!=null){
            // Types are replaced whenever an object arrives, even if "list" is missing or empty.
            clearTypes.clear();
            JSONArray jsonArray=jsonObject.optJSONArray("list");
            if (!StringUtils.isEmptyArray(jsonArray)){
                for (int i = 0; i < jsonArray.length(); i++) {
                    clearTypes.add(new EntityClearType(jsonArray.optJSONObject(i)));
                }
            }

            JSONArray resons=jsonObject.optJSONArray("type");
            if (!StringUtils.isEmptyArray(resons)){
                // Reasons are replaced only when the new "type" array has entries, so a missing
                // array keeps the previous reasons and selection.
                clearResons.clear();
                for (int i = 0; i < resons.length(); i++) {
                    clearResons.add(new EntityLabelKeyInfo(resons.optJSONObject(i),"types","name","tip"));
                }
                // The first reason becomes the default selection.
                setCheckedReson(0);
            }

        }
    }

    @Override
    public void setInfos(JSONArray array, int page) {
        super.setInfos(array, page);
        // Page 1 or below replaces the goods; later pages append.
        if (page<=1){
            infos.clear();
        }
        if (!StringUtils.isEmptyArray(array)){
            for (int i = 0; i < array.length(); i++) {
                EntntyClearInfo entntyClearInfo=new EntntyClearInfo(array.optJSONObject(i));
                entntyClearInfo.setItemType(1);
                infos.add(entntyClearInfo);
            }
        }
    }

    /**
     * 设置子分类
     */
    public void setTypeChild(int index,JSONArray jsonArray){
        // A negative index, as getCheckedType returns when nothing is checked, is skipped.
        if (index>=0){
            clearTypes.get(index).setTypes(jsonArray);
        }
    }
}
