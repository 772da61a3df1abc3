/*
 * Holds the pet score panel: a value with its title, a reward rate, and a rule block with a title,
 * description and a list of rule rows. parse reads the top level, then the nested rule object,
 * then turns each entry of its items array into a rule through rule.parse; isEmptyRules lets
 * callers skip the list when there is nothing to show.
 */
package com.allavio.android.user.entity.pet.main;

import androidx.annotation.Nullable;

import com.allavio.android.app.base.entity.ImageBean5;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PetMainScoreInfo{

    private String petValueTitle;
    private String petValue;
    private String desc;
    private String ruleTitle;
    private double rewardRate;
    private List<rule> ruleList;

    public String getDesc() {
        return desc;
    }

    public String getPetValue() {
        return petValue;
    }

    public String getPetValueTitle() {
        return petValueTitle;
    }

    public double getRewardRate() {
        return rewardRate;
    }

    public List<rule> getRuleList() {
        return ruleList;
    }

    public String getRuleTitle() {
        return ruleTitle;
    }

    public boolean isEmptyRules(){
        return ruleList==null||ruleList.isEmpty();
    }

    public void parse(@Nullable JSONObject data) {
        if(data==null){
            return;
        }

        // optDouble gives NaN, not 0, when reward_rate is missing or not a number.
        this.setRewardRate(data.optDouble("reward_rate"));
        // The title comes from the desc key and the value from value; the field named desc is
        // filled later from the rule object.
        this.setPetValueTitle(data.optString("desc"));
        this.setPetValue(data.optString("value"));

        // rule is dereferenced without a check, so the data must contain a rule object.
        JSONObject rule = data.optJSONObject("rule");
        this.setRuleTitle(rule.optString("title"));
        this.setDesc(rule.optString("desc"));

        JSONArray items = rule.optJSONArray("items");
        // The list is only replaced when items is non-empty; otherwise the previous list, or null,
        // is kept. When rebuilt, the same list object is cleared and refilled, so a reference
        // taken earlier from getRuleList sees the new rows.
        if(items!=null&&items.length()>0){
            if (ruleList == null) {
                ruleList = new ArrayList<>();
            } else {
                ruleList.clear();
            }
            int length = items.length();
            for(int i = 0; i < length; i++) {
                ruleList.add(new rule().parse(items.optJSONObject(i)));
            }
        }
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPetValue(String petValue) {
        this.petValue = petValue;
    }

    public void setPetValueTitle(String petValueTitle) {
        this.petValueTitle = petValueTitle;
    }

    public void setRewardRate(double rewardRate) {
        this.rewardRate = rewardRate;
    }

    public void setRuleList(List<rule> ruleList) {
        this.ruleList = ruleList;
    }

    public void setRuleTitle(String ruleTitle) {
        this.ruleTitle = ruleTitle;
    }

    public static class rule {
        private ImageBean5 image;
        private String str;
        private String value;
        private String valueColor;

        public ImageBean5 getImage() {
            return image;
        }

        public String getStr() {
            return str;
        }

        public String getValue() {
            return value;
        }

        public String getValueColor() {
            return valueColor;
        }

        /**
         * Returns itself so it can be added right after construction; a null array entry still
         * yields an empty rule in the list.
         */
        public rule parse(@Nullable JSONObject data) {
            if (data == null) {
                return this;
            }

            this.setStr(data.optString("str"));
            JSONObject rate = data.optJSONObject("rate");
            if (rate != null) {
                this.setValue(rate.optString("value"));
                this.setValueColor(rate.optString("color"));
            }
            this.setImage(new ImageBean5().parserJson(data.optJSONObject("light")));

            return this;
        }

        public void setImage(ImageBean5 image) {
            this.image = image;
        }

        public void setStr(String str) {
            this.str = str;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setValueColor(String valueColor) {
            this.valueColor = valueColor;
        }
    }
}
