/*
 * Holds the data for an activity tip block: a type code, an activity price, two background
 * strings, two background photo strings and four describe entries. FormatByJSON fills every field
 * from one JSON object and builds each describe entry as its own EntityDescribeBean from a nested
 * object. Callers must parse before reading the getters.
 */
package com.allavio.android.app.entity.goods.detial;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class EntityActivityTips extends BasicEntity {
    /**
     * Numeric code read with optInt, so a missing or non-numeric value parses as 0.
     */
    private int type;
    private String activutyPrice;
    private String firstBackground;
    private String secendBackground;
    private EntityDescribeBean firstDescribe;
    private EntityDescribeBean secendDescribe;
    private EntityDescribeBean thirdDescribe;
    private EntityDescribeBean fourthDescribe;
    private String firstbackgroudPhoto;
    private String secendbackgroudPhoto;





    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getActivutyPrice() {
        return activutyPrice;
    }

    public void setActivutyPrice(String activutyPrice) {
        this.activutyPrice = activutyPrice;
    }

    public EntityDescribeBean getFirstDescribe() {
        return firstDescribe;
    }

    public void setFirstDescribe(EntityDescribeBean firstDescribe) {
        this.firstDescribe = firstDescribe;
    }

    public EntityDescribeBean getSecendDescribe() {
        return secendDescribe;
    }

    public void setSecendDescribe(EntityDescribeBean secendDescribe) {
        this.secendDescribe = secendDescribe;
    }

    public EntityDescribeBean getThirdDescribe() {
        return thirdDescribe;
    }

    public void setThirdDescribe(EntityDescribeBean thirdDescribe) {
        this.thirdDescribe = thirdDescribe;
    }

    public EntityDescribeBean getFourthDescribe() {
        return fourthDescribe;
    }

    public void setFourthDescribe(EntityDescribeBean fourthDescribe) {
        this.fourthDescribe = fourthDescribe;
    }

    public String getFirstbackgroudPhoto() {
        return firstbackgroudPhoto;
    }

    public void setFirstbackgroudPhoto(String firstbackgroudPhoto) {
        this.firstbackgroudPhoto = firstbackgroudPhoto;
    }

    public String getSecendbackgroudPhoto() {
        return secendbackgroudPhoto;
    }

    public void setSecendbackgroudPhoto(String secendbackgroudPhoto) {
        this.secendbackgroudPhoto = secendbackgroudPhoto;
    }

    public String getFirstBackground() {
        return firstBackground;
    }

    public void setFirstBackground(String firstBackground) {
        this.firstBackground = firstBackground;
    }

    public String getSecendBackground() {
        return secendBackground;
    }

    public void setSecendBackground(String secendBackground) {
        this.secendBackground = secendBackground;
    }

    /**
     * JSON keys of the four describe entries. Index i here matches case i in the switch of
     * FormatByJSON, so the order must stay first, second, third, fourth.
     */
    public static final String []describeSrc = {"firstDescribe","secendDescribe","thirdDescribe","fourthDescribe"};


    /**
     * Calls the base parser first, then stops on null input, leaving every field at its earlier
     * value. String fields use optString, so a missing key stores an empty string rather than
     * null.
     */
    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if(json == null)
            return;
        setType(json.optInt("type"));
        setActivutyPrice(json.optString("activutyPrice"));
        setFirstbackgroudPhoto(json.optString("firstbackgroudPhoto"));
        setSecendbackgroudPhoto(json.optString("secendbackgroudPhoto"));
        setFirstBackground(json.optString("firstBackground"));
        setSecendBackground(json.optString("secendBackground"));
        EntityDescribeBean entityDescribeBean;
        // The bound 4 matches the length of describeSrc, so adding a key means changing the array,
        // this bound and the switch together.
        for (int i = 0; i < 4; i++) {
            // A fresh bean is made on each pass even when the nested object is absent.
            // optJSONObject then returns null, the bean's own null check skips its field reads,
            // and the getter still returns a non-null bean.
            entityDescribeBean = new EntityDescribeBean();
            entityDescribeBean.FormatByJSON(json.optJSONObject(describeSrc[i]));
            switch (i) {
                case 0: setFirstDescribe(entityDescribeBean);break;
                case 1: setSecendDescribe(entityDescribeBean);break;
                case 2: setThirdDescribe(entityDescribeBean);break;
                case 3: setFourthDescribe(entityDescribeBean);break;
                default:break;
            }
        }
    }
}
