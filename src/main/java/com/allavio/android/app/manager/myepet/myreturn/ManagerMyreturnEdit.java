/*
 * Manages a single-choice list of label/key entries parsed from a JSON array. setInfos rebuilds
 * the list and checks the first entry, setChecked moves the selection, and the getters return the
 * index, key or label of the first checked entry, or -1 or "" when nothing is checked.
 */
package com.allavio.android.app.manager.myepet.myreturn;

import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.base.entity.EntityLabelKeyInfo;
import com.allavio.android.app.manager.PublicJxtor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 单选列表的管理类
 */
public class ManagerMyreturnEdit extends BasicManager {
    /**
     * The list is final, so onDestory empties it rather than dropping it, and the manager can be
     * filled again.
     */
    private  final List<EntityLabelKeyInfo> infos=new ArrayList<>();

    public int getChecked() {
        if(isHasInfos()){
            int  size=getSize();
            for(int  i=0;i<size;i++){
                if(infos.get(i).isCheck()){
                    return i;
                }
            }
        }
        return  -1;
    }

    public String getCheckedKey() {
        int index=getChecked();
        if(index>=0){
            return  infos.get(index).getKey();
        }
        return "";
    }

    public String getCheckedLabel() {
        int index=getChecked();
        if(index>=0){
            return  infos.get(index).getLabel();
        }
        return "";
    }

    @Override
    public List<EntityLabelKeyInfo> getInfos() {
        return infos;
    }

    @Override
    public int getSize() {
        return isHasInfos()?infos.size():0;
    }

    @Override
    public boolean isHasInfos() {
        return !infos.isEmpty();
    }

    @Override
    public void onDestory() {
       infos.clear();
    }

    /**
     * Checks only the given index. An index out of range unchecks every entry.
     */
    public void setChecked(int index) {
        if(isHasInfos()){
            for(int  i=0;i<getSize();i++){
                infos.get(i).setCheck((index==i));
            }
        }
    }

    @Override
    public void setInfos(JSONArray jsonArray) {
        infos.clear();
        // The entries are parsed with the field names "name" and "swid". A null result leaves the
        // list empty, and nothing is checked.
        List<EntityLabelKeyInfo>  infoList= PublicJxtor.JxLabelKeys(jsonArray, "name","swid");
        if(infoList!=null){
            infos.addAll(infoList);
        }
        if(isHasInfos()){
            setChecked(0);
        }
    }
}
