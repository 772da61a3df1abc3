/*
 * Parses overseas shipping details for a goods item: flag image, warehouse name, status, a numeric
 * time value, country names and five explanation articles. The five article objects are final and
 * created once in the constructor, then refilled in place by each FormatByJSON call, so getters
 * return the same instances across parses. Parsing stops early when the JSON is null, or after the
 * plain fields when there is no "explain_article" object; the articles then keep what they held
 * before.
 */
package com.allavio.android.app.entity.goods.detial;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class EntityGoodsWorldWide extends BasicEntity {

    private String country_img;
    private String ware_name;
    private String status;
    private long distance_time;
    private String country_cn;
    private String from_country;
    /**
     * These article fields are never replaced, so references that callers already hold stay
     * current after a re-parse.
     */
    private final EntityGoodsWWExplainArticle problems;
    private final EntityGoodsWWExplainArticle returns;
    private final EntityGoodsWWExplainArticle zhengpin;
    private final EntityGoodsWWExplainArticle fahuo;
    private final EntityGoodsWWExplainArticle haiwai;

    public EntityGoodsWorldWide() {
        country_img = "";
        ware_name = "";
        status = "";
        distance_time = 0;
        country_cn = "";
        from_country = "";
        problems = new EntityGoodsWWExplainArticle();
        returns = new EntityGoodsWWExplainArticle();
        zhengpin = new EntityGoodsWWExplainArticle();
        fahuo = new EntityGoodsWWExplainArticle();
        haiwai = new EntityGoodsWWExplainArticle();
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if (json == null) {
            return;
        }
        //国旗图标
        setCountry_img(json.optString("country_img"));
        setWare_name(json.optString("ware_name"));
        setStatus(json.optString("status"));
        // Passed as a string and converted in the setter, which ignores empty values.
        setDistance_time(json.optString("distance_time"));

        // The Chinese country name is read from the "cn" key of the nested "country" object.
        setCountry_cn(json.optJSONObject("country").optString("cn"));
        setFrom_country(json.optString("from_country"));

        // Articles come from a nested object; when it is missing, the fields above are still set
        // and only the articles are left untouched.
        JSONObject temp = json.optJSONObject("explain_article");

        if(temp == null){
            return;
        }

        // When a child key is absent, optJSONObject returns null and that null is passed to the
        // article's FormatByJSON.
        problems.FormatByJSON(temp.optJSONObject("problems"));
        returns.FormatByJSON(temp.optJSONObject("returns"));
        zhengpin.FormatByJSON(temp.optJSONObject("zhengpin"));
        fahuo.FormatByJSON(temp.optJSONObject("fahuo"));
        haiwai.FormatByJSON(temp.optJSONObject("haiwai"));
    }

    public String getCountry_img() {
        return country_img;
    }

    public void setCountry_img(String country_img) {
        this.country_img = country_img;
    }

    public String getWare_name() {
        return ware_name;
    }

    public void setWare_name(String ware_name) {
        this.ware_name = ware_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getDistance_time() {
        return distance_time;
    }

    /**
     * An empty or null input keeps the current value, which is 0 after construction; for example
     * "3600" sets 3600L.
     */
    public void setDistance_time(String distance_time) {
        if (!TextUtils.isEmpty(distance_time)) {
            this.distance_time = Long.parseLong(distance_time);
        }
    }

    public String getCountry_cn() {
        return country_cn;
    }

    public void setCountry_cn(String country_cn) {
        this.country_cn = country_cn;
    }

    public String getFrom_country() {
        return from_country;
    }

    public void setFrom_country(String from_country) {
        this.from_country = from_country;
    }

    public EntityGoodsWWExplainArticle getProblems() {
        return problems;
    }

    public EntityGoodsWWExplainArticle getReturns() {
        return returns;
    }

    public EntityGoodsWWExplainArticle getZhengpin() {
        return zhengpin;
    }

    public EntityGoodsWWExplainArticle getFahuo() {
        return fahuo;
    }

    public EntityGoodsWWExplainArticle getHaiwai() {
        return haiwai;
    }

    @Override
    public String toString() {
        // distance_time and from_country are left out of this text.
        return "EntityGoodsWorldWide{" +
                "country_img='" + country_img + '\'' +
                ", ware_name='" + ware_name + '\'' +
                ", status='" + status + '\'' +
                ", country_cn='" + country_cn + '\'' +
                ", problems=" + problems +
                ", returns=" + returns +
                ", zhengpin=" + zhengpin +
                ", fahuo=" + fahuo +
                ", haiwai=" + haiwai +
                '}';
    }
}
