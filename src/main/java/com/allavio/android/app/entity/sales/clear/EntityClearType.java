/*
 * Holds one category read from a JSON object (photo, cateid, catename) together with a list of
 * label/key options that setTypes fills separately. It also tracks at most one chosen option by
 * index. setChecked moves that index and updates each option's check flag. getChecked,
 * getCheckedKey and getCheckedLabel read through the index and return null or "" while nothing is
 * chosen.
 */
package com.allavio.android.app.entity.sales.clear;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityLabelKeyInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

public class EntityClearType extends BasicEntity {
    private String photo="";
    private String cateid="";
    private String catename="";
    /**
     * -1 means no option is chosen; every checked-getter tests for >= 0 before indexing into
     * types.
     */
    private int CurrentPosition=-1;
    private final List<EntityLabelKeyInfo> types=new ArrayList<>();
    public EntityClearType(JSONObject object){
        super();
        // Each new object starts with no selection, whatever index an earlier parse might suggest.
        CurrentPosition=-1;
        FormatByJSON(object);
    }
    @Override
    public void FormatByJSON(JSONObject object) {
        super.FormatByJSON(object);
        if(object!=null){
            setPhoto(object.optString("photo"));
            setCateid(object.optString("cateid"));
            setCatename(object.optString("catename"));
        }
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCateid() {
        return cateid;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public String getCatename() {
        return catename;
    }

    public void setCatename(String catename) {
        this.catename = catename;
    }
    public String getCheckedLabel(){
        if(CurrentPosition>=0){
            return types.get(CurrentPosition).getLabel();
        }
        return "";
    }
    public String getCheckedKey(){
        if(CurrentPosition>=0){
            return types.get(CurrentPosition).getKey();
        }
        return "";
    }
    public EntityLabelKeyInfo getChecked(){
        if(CurrentPosition>=0){
            return types.get(CurrentPosition);
        }
        return null;
    }
    public boolean isChecked(){
        return CurrentPosition>=0;
    }
    public List<EntityLabelKeyInfo> getTypes() {
        return types;
    }
    @Override
    public int getSize(){
        // Returns 0 rather than calling size() when the list is empty.
        return isHasInfos()?types.size():0;
    }

    @Override
    public boolean isHasInfos() {
        return types!=null&&!types.isEmpty();
    }

    public void setTypes(JSONArray jsonArray) {
        // Clearing first means each call replaces the options instead of appending to them.
        types.clear();
        if(!StringUtils.isEmptyArray(jsonArray)){
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each option is built from the same array element, with "cateid" and "catename"
                // passed as the field names it reads.
                types.add(new EntityLabelKeyInfo(jsonArray.optJSONObject(i),"cateid","catename"));
            }
        }
    }
    public void setChecked(int position){
        // A negative position or an empty list is ignored and leaves the current selection as it
        // was.
        if(isHasInfos()&&position>=0){
            if(CurrentPosition!=position){
                CurrentPosition=position;
            }else{
                // Choosing the index that is already selected returns here, so the flags are not
                // rewritten.
                return;
            }
            // For example, with three options and position 1, option 1 is flagged checked and
            // options 0 and 2 are cleared.
            for(int i=0;i<getSize();i++){
                types.get(i).setCheck(position==i);
            }
        }
    }
}
