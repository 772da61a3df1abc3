/*
 * Parses one product and its list of price rules from JSON. FormatByJSON rebuilds the rule list
 * from the "rules" array, copying only each element's price and subject. getRules joins each
 * rule's getStr output with HTML line breaks into one display string. It returns "" when there are
 * no rules.
 */
package com.allavio.android.app.entity.sales.more;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

public class EntityMoreyhGoods extends BasicEntity {
    private String gid="";
    private String sale_price="";
    private String market_price="";
    private String subject="";
    private String photo="";

    private List<EntityMoreyhRule> infos=new ArrayList<>();

    public EntityMoreyhGoods(JSONObject object){
        super();
        FormatByJSON(object);
    }

    @Override
    public void FormatByJSON(JSONObject object) {
        super.FormatByJSON(object);
        if(object!=null){
            setGid(object.optString("gid"));
            setPhoto(object.optString("photo"));
            setSubject(object.optString("subject"));
            setSale_price(object.optString("sale_price"));
            setMarket_price(object.optString("market_price"));
            // Clearing first means a second parse replaces the rules instead of adding to them.
            infos.clear();
            JSONArray jsonArray=object.optJSONArray("rules");
            if(!StringUtils.isEmptyArray(jsonArray)){
                for (int i=0;i<jsonArray.length();i++){
                    EntityMoreyhRule rule=new EntityMoreyhRule();
                    // Only price and subject are copied; the other rule fields keep their
                    // defaults, such as savePrice "0" and a null save_txt.
                    rule.setPrice(jsonArray.optJSONObject(i).optString("price"));
                    rule.setSubject(jsonArray.optJSONObject(i).optString("subject"));
                    infos.add(rule);
                }
            }
        }
    }

    public List<EntityMoreyhRule> getMoreyhRules() {
        return infos;
    }
    @Override
    public boolean isHasInfos(){
        return infos!=null&&!infos.isEmpty();
    }
    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
    public String getRules(){
        if(isHasInfos()){
            StringBuilder rule=new StringBuilder();
            for(int i=0;i<infos.size();i++){
                EntityMoreyhRule info=infos.get(i);
                // A break goes before every rule except the first, so two rules give "A<br>B" with
                // no trailing break.
                rule.append(i!=0?"<br>":"");
                rule.append(info.getStr());
            }
            return rule.toString();
        }
        return "";
    }
}
