/*
 * Holds the data for the bottom payment area and fills it from a JSON object in parse: two title
 * and price pairs, a tip, two visibility flags, and a left and right button, each parsed by the
 * nested ButtonBean. Each key is read with the opt methods, so a missing string key gives an empty
 * string and a missing flag gives false rather than an exception. A null object leaves every field
 * as it was.
 */
package com.allavio.android.user.mvp.model.subscribe.detail;

import com.allavio.android.app.base.entity.EntityAdvInfo;

import org.json.JSONObject;

/**
 * 底部支付区域相关数据
 */
public class SubscribeBottomBean {
    private boolean isShow;
    private String title1;
    private String title2;
    private String price1;
    private String price2;
    private String tip;
    private boolean isShowDetail;
    private ButtonBean leftButton;
    private ButtonBean rightButton;

    public ButtonBean getLeftButton() {
        return leftButton;
    }

    public String getPrice1() {
        return price1;
    }

    public String getPrice2() {
        return price2;
    }

    public ButtonBean getRightButton() {
        return rightButton;
    }

    public String getTip() {
        return tip;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }

    public boolean isShow() {
        return isShow;
    }

    public boolean isShowDetail() {
        return isShowDetail;
    }

    public void parse(JSONObject jsonObject){
        if(null==jsonObject){
            return;
        }
        // A flag is true only when the number is exactly 1; 0, a missing key or any other number
        // all give false.
        setShow(1 == jsonObject.optInt("is_show"));
        setTitle1(jsonObject.optString("top_title"));
        setTitle2(jsonObject.optString("down_title"));
        setPrice1(jsonObject.optString("top_price"));
        setPrice2(jsonObject.optString("down_price"));
        setTip(jsonObject.optString("tip"));
        setShowDetail(1 == jsonObject.optInt("is_show_detail"));
        // Both buttons are replaced with new instances even when their key is absent. In that case
        // ButtonBean.parse returns a bean with null title and target and isShow false, so after a
        // non-null parse the getters return a bean, never null.
        setLeftButton(new ButtonBean().parse(jsonObject.optJSONObject("left_button")));
        setRightButton(new ButtonBean().parse(jsonObject.optJSONObject("right_button")));
    }

    public void setLeftButton(ButtonBean leftButton) {
        this.leftButton = leftButton;
    }

    public void setPrice1(String price1) {
        this.price1 = price1;
    }

    public void setPrice2(String price2) {
        this.price2 = price2;
    }

    public void setRightButton(ButtonBean rightButton) {
        this.rightButton = rightButton;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setShowDetail(boolean showDetail) {
        isShowDetail = showDetail;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }



    /**
     * One bottom-area button, holding its title, its visibility and a jump target wrapped in
     * EntityAdvInfo.
     */
    public static class ButtonBean{
        private String title;
        private boolean isShow;
        private EntityAdvInfo target;

        public EntityAdvInfo getTarget() {
            return target;
        }

        public String getTitle() {
            return title;
        }

        public boolean isShow() {
            return isShow;
        }

        /**
         * Returns itself so it can be chained right after construction. With null input it returns
         * early and keeps its default values.
         */
        public ButtonBean parse(JSONObject jsonObject){
            if(null==jsonObject){
                return this;
            }
            setTitle(jsonObject.optString("title"));
            setShow(1 == jsonObject.optInt("is_show"));
            setTarget(new EntityAdvInfo(jsonObject.optJSONObject("target")));
            return this;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public void setTarget(EntityAdvInfo target) {
            this.target = target;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
