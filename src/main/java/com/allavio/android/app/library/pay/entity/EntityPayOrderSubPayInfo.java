/*
 * Parses one installment option of a pay order from a JSON object into display strings, a header
 * image, a totals row and a list of per-installment dialog rows. The constructor runs FormatByJSON
 * at once. Calling FormatByJSON again re-reads every string field, and it rebuilds or empties the
 * row list; isHasInfos then reports whether that list holds any rows. The inner
 * EntityPayOrderSubPayDetailInfo models one styled title/text row, parses itself the same way, and
 * is used here for the totals row.
 */
package com.allavio.android.app.library.pay.entity;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.order.widget.DetailDalogView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.LogUtils2;

public class EntityPayOrderSubPayInfo extends BasicEntity {
    /**
     * 分期详情列表
     */
    private List<EntityPayOrderSubPayDetailInfo> detail = null;
    /**
     * 分期合计
     */
    private EntityPayOrderSubPayDetailInfo detailTotal = null;
    /**
     * 分期-弹框标题
     */
    private String title = "";
    /**
     * Raw string from the "ico_img" key, or "" when the key is absent; nothing here interprets it
     * further.
     */
    private String ico_img = "";
    /**
     * Stays null unless the JSON has a "top_img" key; see the parse step below.
     */
    private ImagesEntity top_img = null;
    //优惠金额
    private String discount_money = "";
    //分期次数
    private String sub_times = "";
    //预计需要支付的金额
    private String need_pay_money = "";
    //预计消费总金额
    private String purchase_money = "";
    //实际需要支付的金额
    private String coupon_after_money = "";
    //是否推荐
    private String is_recommend = "";
    //优惠金额描述
    private String discount_tip = "";
    //分期详情
    private List<DetailDalogView.SubscribeDetailDialogBean> detailDialogBeans;

    /**
     * Field initializers run before this body, so the values FormatByJSON sets are not reset
     * afterwards. With a null object only the superclass parse and the item type are applied.
     * Every field then keeps its default: the strings stay "", and detailTotal and both lists stay
     * null.
     */
    public EntityPayOrderSubPayInfo(JSONObject object) {
        super();
        this.FormatByJSON(object);
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        setItemType(0);
        // optString returns "" for a missing key, so absent values become empty strings rather
        // than null.
        if (jsonObject!=null){
            setTitle(jsonObject.optString("title"));
            setIco_img(jsonObject.optString("ico_img"));
            setDiscount_money(jsonObject.optString("discount_money"));
            setSub_times(jsonObject.optString("sub_times"));
            setNeed_pay_money(jsonObject.optString("need_pay_money"));
            setPurchase_money(jsonObject.optString("purchase_money"));
            setCoupon_after_money(jsonObject.optString("coupon_after_money"));
            setIs_recommend(jsonObject.optString("is_recommend"));
            setDiscount_tip(jsonObject.optString("discount_tip"));
            // A totals row is created on every non-null parse. When "detail_total" is missing,
            // optJSONObject gives null and the row keeps its empty-string defaults.
            setDetailTotal(new EntityPayOrderSubPayDetailInfo(jsonObject.optJSONObject("detail_total")));
            // Presence is tested with has(), so a key that holds a non-object value still creates
            // an ImagesEntity and hands it a null object.
            if(jsonObject.has("top_img")){
                top_img=new ImagesEntity();
                top_img.FormatByJSON(jsonObject.optJSONObject("top_img"));
            }

            // The "detail" array fills detailDialogBeans, not the detail field; only setDetail
            // changes that field. A present array, even an empty one, replaces the earlier list
            // with a new one. For an array of three objects, the list holds three beans in array
            // order.
            if(jsonObject.optJSONArray("detail")!=null){// 分期详情
                detailDialogBeans=new ArrayList<>();
                LogUtils2.logJsonResponse("detail",jsonObject.optJSONArray("detail").toString());
                JSONArray jsonArray=jsonObject.optJSONArray("detail");
                for (int i=0;i<jsonArray.length();i++) {
                    JSONObject jsonObject1=jsonArray.optJSONObject(i);
                    DetailDalogView.SubscribeDetailDialogBean bean=new DetailDalogView.SubscribeDetailDialogBean(jsonObject1);
                    detailDialogBeans.add(bean);
                }
            }else {
                // Without the array, an earlier list is emptied in place rather than dropped.
                // isHasInfos then turns false, and anyone holding the list sees it empty.
                if(detailDialogBeans!=null){
                    detailDialogBeans.clear();
                }
            }

        }
    }

    @Override
    public boolean isHasInfos() {
        // True only when parsing or setDetailDialogBeans left at least one dialog row; a null list
        // and an empty list both give false.
        return detailDialogBeans!=null&&!detailDialogBeans.isEmpty();
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIco_img() {
        return ico_img;
    }

    public void setIco_img(String ico_img) {
        this.ico_img = ico_img;
    }

    public List<EntityPayOrderSubPayDetailInfo> getDetail() {
        return detail;
    }
    public void setDetail(List<EntityPayOrderSubPayDetailInfo> detail) {
        this.detail = detail;
    }
    public EntityPayOrderSubPayDetailInfo getDetailTotal() {
        return detailTotal;
    }

    public void setDetailTotal(EntityPayOrderSubPayDetailInfo detailTotal) {
        this.detailTotal = detailTotal;
    }

    public String getNeed_pay_money() {
        return need_pay_money;
    }

    public void setNeed_pay_money(String need_pay_money) {
        this.need_pay_money = need_pay_money;
    }

    public String getDiscount_money() {
        return discount_money;
    }

    public void setDiscount_money(String discount_money) {
        this.discount_money = discount_money;
    }

    public String getSub_times() {
        return sub_times;
    }

    public void setSub_times(String sub_times) {
        this.sub_times = sub_times;
    }

    public String getPurchase_money() {
        return purchase_money;
    }

    public void setPurchase_money(String purchase_money) {
        this.purchase_money = purchase_money;
    }

    public String getCoupon_after_money() {
        return coupon_after_money;
    }

    public void setCoupon_after_money(String coupon_after_money) {
        this.coupon_after_money = coupon_after_money;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getDiscount_tip() {
        return discount_tip;
    }

    public void setDiscount_tip(String discount_tip) {
        this.discount_tip = discount_tip;
    }

    public boolean isRecommend(){
        // Only the exact string "1" counts; "0", "", "true" or a null value all give false.
        return "1".equals(getIs_recommend());
    }

    public ImagesEntity getTop_img() {
        return top_img;
    }

    public void setTop_img(ImagesEntity top_img) {
        this.top_img = top_img;
    }

    public List<DetailDalogView.SubscribeDetailDialogBean> getDetailDialogBeans() {
        return detailDialogBeans;
    }

    public void setDetailDialogBeans(List<DetailDalogView.SubscribeDetailDialogBean> detailDialogBeans) {
        this.detailDialogBeans = detailDialogBeans;
    }

    /**
     * A non-static inner class, so each instance holds its enclosing EntityPayOrderSubPayInfo;
     * code outside can create one only through an outer instance.
     */
    public class EntityPayOrderSubPayDetailInfo extends BasicEntity{
        //分期期数
        private String title = "";
        //分期期数字体颜色
        private String title_color = "";
        //分期金额
        private String text = "";
        //分期金额字体颜色
        private String text_color = "";
        //列表类型
        private String type = "";
        /**
         * Parses immediately; a null object leaves all five strings as "".
         */
        public EntityPayOrderSubPayDetailInfo(JSONObject jsonObject){
            this.FormatByJSON(jsonObject);
        }

        @Override
        public void FormatByJSON(JSONObject jsonObject) {
            super.FormatByJSON(jsonObject);
            setItemType(0);
            // Missing keys come back from optString as "", so the color fields may be empty
            // strings.
            if (jsonObject != null){
                setType(jsonObject.optString("type"));
                setTitle(jsonObject.optString("title"));
                setTitle_color(jsonObject.optString("title_color"));
                setText(jsonObject.optString("text"));
                setText_color(jsonObject.optString("text_color"));
            }
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle_color() {
            return title_color;
        }

        public void setTitle_color(String title_color) {
            this.title_color = title_color;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText_color() {
            return text_color;
        }

        public void setText_color(String text_color) {
            this.text_color = text_color;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
