/*
 * Parses a parent category and builds its child list. A synthetic "all" entry always comes first,
 * then one entry per element of the "childs" array.
 */
package com.allavio.android.app.entity.sales.more;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

public class EntityMoreyhTypeP extends BasicEntity{
    private String pcateid="";
    private String name="";
    /**
     * After a parse of a non-null object, the list always has at least the synthetic first entry.
     */
    private List<EntityMoreyhTypeC> infos=new ArrayList<>();

    public EntityMoreyhTypeP(JSONObject object){
        super();
        FormatByJSON(object);
    }
    @Override
    public void FormatByJSON(JSONObject object) {
        super.FormatByJSON(object);
        if(object!=null){
            setPcateid(object.optString("pcateid"));
            setName(object.optString("name"));
            //添加第一个全部
            infos.clear();
            // Name and pcateid are set above, so for a name "Shoes" this entry reads "Shoes全部" and
            // carries the parent's pcateid.
            infos.add(new EntityMoreyhTypeC(getName()+"全部",getPcateid()));
            JSONArray jsonArray=object.optJSONArray("childs");
            // A missing or empty childs array leaves only the synthetic entry.
            if(!StringUtils.isEmptyArray(jsonArray)){
                for(int i=0;i<jsonArray.length();i++){
                    infos.add(new EntityMoreyhTypeC(jsonArray.optJSONObject(i)));
                }
            }
        }
    }

    public List<EntityMoreyhTypeC> getInfos() {
        return infos;
    }

    public String getPcateid() {
        return pcateid;
    }

    public void setPcateid(String pcateid) {
        this.pcateid = pcateid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
