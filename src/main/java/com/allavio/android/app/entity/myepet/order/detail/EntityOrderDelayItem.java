/*
 * Parses one row of an order's delay information: an item type from "type", a text, left and right
 * strings with their colours, a background colour and a nested compensation block of money and
 * notice texts. Each parse replaces right_compensate with a fresh RightCompensate, which is filled
 * only when the answer has "right_compensate". The top and bottom line flags are not read from
 * JSON; callers set them after construction.
 */
package com.allavio.android.app.entity.myepet.order.detail;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.goods.entity.basic.TextEntity;

import org.json.JSONObject;

public class EntityOrderDelayItem extends BasicEntity {

    private String text = "";
    private String left = "";
    private String left_color = "";
    private String right = "";
    private String right_color = "";
    private String bg_color = "";
    /**
     * Stays null if the row was built from a null object, because it is only created inside the
     * non-null branch.
     */
    private RightCompensate right_compensate;

    /**
     * Both flags start false, and FormatByJSON leaves them as they are.
     */
    private boolean topLint = false;
    private boolean bottomLint = false;

    public EntityOrderDelayItem(JSONObject jsonObject) {
        FormatByJSON(jsonObject);
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if (jsonObject != null) {
            // optInt gives 0 when "type" is missing or not a number, so such a row gets item type
            // 0.
            setItemType(jsonObject.optInt("type"));
            setText(jsonObject.optString("text"));
            setLeft(jsonObject.optString("left"));
            setLeft_color(jsonObject.optString("left_color"));
            setRight(jsonObject.optString("right"));
            setRight_color(jsonObject.optString("right_color"));
            setBg_color(jsonObject.optString("bg_color"));
            // Created before the has() check, so a parsed row always has a compensation object.
            // When the key is absent, its money and notice are empty TextEntity instances.
            right_compensate = new RightCompensate();
            if (jsonObject.has("right_compensate")) {
                right_compensate.FormatByJSON(jsonObject.optJSONObject("right_compensate"));
            }


        }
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

    public RightCompensate getRight_compensate() {
        return right_compensate;
    }

    public void setRight_compensate(RightCompensate right_compensate) {
        this.right_compensate = right_compensate;
    }

    public boolean isTopLint() {
        return topLint;
    }

    public void setTopLint(boolean topLint) {
        this.topLint = topLint;
    }

    public boolean isBottomLint() {
        return bottomLint;
    }

    public void setBottomLint(boolean bottomLint) {
        this.bottomLint = bottomLint;
    }

    /**
     * An inner, non-static class, so each instance belongs to an enclosing EntityOrderDelayItem.
     */
    public class RightCompensate {

        private TextEntity money = new TextEntity();
        private TextEntity notice = new TextEntity();

        /**
         * Resets money and notice first, so a reparse never keeps values from an earlier call.
         * Each part reads "color" as its colour and "str" as its value, and a missing part stays
         * an empty TextEntity.
         */
        public void FormatByJSON(JSONObject jsonObject) {
            money = new TextEntity();
            notice = new TextEntity();
            if (jsonObject != null) {

                if (jsonObject.has("money")) {
                    JSONObject moneyObj = jsonObject.optJSONObject("money");
                    money.setColor(moneyObj.optString("color"));
                    money.setValue(moneyObj.optString("str"));
                }
                if (jsonObject.has("notice")) {
                    JSONObject moneyObj = jsonObject.optJSONObject("notice");
                    notice.setColor(moneyObj.optString("color"));
                    notice.setValue(moneyObj.optString("str"));
                }
            }
        }

        public TextEntity getMoney() {
            return money;
        }

        public void setMoney(TextEntity money) {
            this.money = money;
        }

        public TextEntity getNotice() {
            return notice;
        }

        public void setNotice(TextEntity notice) {
            this.notice = notice;
        }
    }

}
