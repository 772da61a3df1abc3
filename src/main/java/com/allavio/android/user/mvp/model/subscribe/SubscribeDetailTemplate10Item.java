/*
 * One progress row, filled from JSON by FormatByJSON, which the constructor calls. The type
 * decides what is read. Type 204 reads a "right_compensate" object into the nested Entity204Right,
 * which holds money and notice text with their colors. Other types read plain "right" and
 * "right_color" instead. The line flags are not taken from JSON; they start as true and are
 * adjusted by the owning template.
 */
package com.allavio.android.user.mvp.model.subscribe;

import androidx.annotation.Nullable;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class SubscribeDetailTemplate10Item extends BasicEntity {
    private int type;
    /**
     * Strings default to empty, so a null JSON object leaves empty strings rather than nulls; for
     * type 204 right and right_color stay empty.
     */
    private String text = "";
    private String left = "";
    private String left_color = "";
    private String right = "";
    private String right_color = "";
    private String bg_color = "";
    /**
     * Both lines are shown unless the owning template turns them off.
     */
    private boolean lineTop = true;
    private boolean lineBottom = true;
    private Entity204Right entity204Right;

    @Override
    public void FormatByJSON(JSONObject text) {
        if(text!=null){
            setType(text.optInt("type"));
            // The same type value is also stored through BasicEntity's setItemType.
            setItemType(text.optInt("type"));
            setText(text.optString("text"));
            setLeft(text.optString("left"));
            setLeft_color(text.optString("left_color"));
            setBg_color(text.optString("bg_color"));
            if(type==204){
                // A new Entity204Right is built on every call, replacing any earlier one.
                entity204Right = new Entity204Right();
                JSONObject right_compensate = text.optJSONObject("right_compensate");
                if(right_compensate.has("money")){
                    JSONObject money = right_compensate.optJSONObject("money");
                    entity204Right.setMoney(money.optString("str"));
                    entity204Right.setMoneyColor(money.optString("color"));
                }
                if(right_compensate.has("notice")){
                    JSONObject notice = right_compensate.optJSONObject("notice");
                    entity204Right.setNotice(notice.optString("str"));
                    entity204Right.setNoticeColor(notice.optString("color"));
                }
            }else{
                setRight(text.optString("right"));
                setRight_color(text.optString("right_color"));
                // Cleared for non-204 rows, so getEntity204Right returns null for them.
                entity204Right = null;
            }

        }

    }

    /**
     * Field initializers run before this body, so the defaults are set first and then overwritten
     * by the JSON values.
     */
    public SubscribeDetailTemplate10Item(JSONObject json) {
        FormatByJSON(json);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public String getLeft_color() {
        return left_color;
    }

    public void setLeft_color(String left_color) {
        this.left_color = left_color;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public String getRight_color() {
        return right_color;
    }

    public void setRight_color(String right_color) {
        this.right_color = right_color;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public boolean isLineTop() {
        return lineTop;
    }

    public void setLineTop(boolean lineTop) {
        this.lineTop = lineTop;
    }

    public boolean isLineBottom() {
        return lineBottom;
    }

    public void setLineBottom(boolean lineBottom) {
        this.lineBottom = lineBottom;
    }

    /**
     * Sets top and bottom to the same value in one call.
     */
    public void setLineBoth(boolean lineBoth) {
        this.lineBottom = lineBoth;
        this.lineTop = lineBoth;
    }

    @Nullable
    public Entity204Right getEntity204Right() {
        return entity204Right;
    }

    public void setEntity204Right(Entity204Right entity204Right) {
        this.entity204Right = entity204Right;
    }

    /**
     * Plain holder for the compensation text of a type 204 row; each field stays null unless its
     * sub-object is present.
     */
    public static class Entity204Right{
        private String money;
        private String moneyColor;
        private String notice;
        private String noticeColor;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMoneyColor() {
            return moneyColor;
        }

        public void setMoneyColor(String moneyColor) {
            this.moneyColor = moneyColor;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getNoticeColor() {
            return noticeColor;
        }

        public void setNoticeColor(String noticeColor) {
            this.noticeColor = noticeColor;
        }
    }
}
