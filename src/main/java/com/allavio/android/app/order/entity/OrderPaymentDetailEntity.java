/*
 * Parses one payment option: name and price text, a checked flag, a plan title, a raw params
 * object, a nested five-field description, and an optional list of plan detail beans for a dialog.
 * The constructor calls FormatByJSON directly, so json must be non-null. hasPayPlanDetails reports
 * whether that list holds any entries.
 */
package com.allavio.android.app.order.entity;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.order.widget.DetailDalogView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.LogUtils2;

public class OrderPaymentDetailEntity extends BasicEntity {
   private String                       name;//name字段
    private String                       namePrice;//namePrice字段
    private String                       payplanTitle;//payplanTitle字段
    private DetailDescEntity             detailDescEntity;//详情描述的实体
    private JSONObject                   params;//参数

    /**
     * Null until a payload with "payplanDetails" is parsed.
     */
    private List<DetailDalogView.SubscribeDetailDialogBean> payPlanDetails;

    @Override
    public void FormatByJSON(JSONObject json) {
        setName(json.optString("name"));
        setNamePrice(json.optString("namePrice"));
        // Only an exact 1 counts as checked; a missing key defaults to 0, so {"ischecked":2} also
        // gives false.
        setCheck(1 == json.optInt("ischecked", 0));
        setPayplanTitle(json.optString("payplanTitle"));
        //附加属性
        setParams(json.optJSONObject("params"));
        //详细描述
        setDetailDescJson(json.optJSONObject("desc"));

        // When the key is present its value must be an array: both the log call and the loop use
        // optJSONArray's result without a null check.
        if (json.has("payplanDetails")) {
            // A new list replaces any earlier one on each parse that has the key.
            payPlanDetails = new ArrayList<>();
            LogUtils2.logJsonResponse("payplanDetails", json.optJSONArray("payplanDetails").toString());
            JSONArray list = json.optJSONArray("payplanDetails");
            for (int i = 0; i < list.length(); i++) {
                JSONObject data = list.optJSONObject(i);
                payPlanDetails.add(new DetailDalogView.SubscribeDetailDialogBean(data));
            }
        } else {
            // When a later parse lacks the key, the old list is emptied so hasPayPlanDetails turns
            // false; if it was never created it stays null.
            if (payPlanDetails != null) {
                payPlanDetails.clear();
            }
        }

    }

    public boolean hasPayPlanDetails() {
        return payPlanDetails != null && payPlanDetails.size() > 0;
    }

    public List<DetailDalogView.SubscribeDetailDialogBean> getPayPlanDetails() {
        return payPlanDetails;
    }

    /**
     * Unlike the inner class, there is no null guard before FormatByJSON.
     */
    public OrderPaymentDetailEntity(JSONObject json) {
        FormatByJSON(json);
    }

    public void setDetailDescEntity(DetailDescEntity detailDescEntity) {
        this.detailDescEntity = detailDescEntity;
    }

    /**
     * Always creates a description entity, even for a null "desc", so getDetailDescEntity is
     * non-null after parsing while its fields stay null.
     */
    public void setDetailDescJson(JSONObject json){
        setDetailDescEntity(new DetailDescEntity(json));
    }

    public DetailDescEntity getDetailDescEntity() {
        return detailDescEntity;
    }


    /**
     * An inner (non-static) class, so each instance holds a reference to its enclosing
     * OrderPaymentDetailEntity.
     */
    public class DetailDescEntity extends BasicEntity {
        private String firstStr;//第一个文本
        private String secondPrice; // 第二个价格
        private String thirdStr; // 第三个文本
        private String fourthLogo; // 第四个logo
        private String fifthStr; // 第五个文本

        public DetailDescEntity(JSONObject json) {
            // With null json the five fields stay null rather than "".
            if (json != null) {
                FormatByJSON(json);
            }
        }

        @Override
        public void FormatByJSON(JSONObject json) {
            // This parse calls super.FormatByJSON, whereas the outer class's FormatByJSON does
            // not.
            super.FormatByJSON(json);
            // optString turns each missing key into "", so once json is non-null every field is
            // non-null.
            setFirstStr(json.optString("firstStr"));
            setSecondPrice(json.optString("secondPrice"));
            setThirdStr(json.optString("thirdStr"));
            setFourthLogo(json.optString("fourthLogo"));
            setFifthStr(json.optString("fifthStr"));

        }


        public String getFifthStr() {
            return fifthStr;
        }

        public String getFirstStr() {
            return firstStr;
        }

        public String getFourthLogo() {
            return fourthLogo;
        }

        public String getSecondPrice() {
            return secondPrice;
        }

        public String getThirdStr() {
            return thirdStr;
        }

        public void setFifthStr(String fifthStr) {
            this.fifthStr = fifthStr;
        }

        public void setFirstStr(String firstStr) {
            this.firstStr = firstStr;
        }

        public void setFourthLogo(String fourthLogo) {
            this.fourthLogo = fourthLogo;
        }

        public void setSecondPrice(String secondPrice) {
            this.secondPrice = secondPrice;
        }

        public void setThirdStr(String thirdStr) {
            this.thirdStr = thirdStr;
        }
    }

    public JSONObject getParams() {
        return params;
    }

    public String getName() {
        return name;
    }

    public String getNamePrice() {
        return namePrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamePrice(String namePrice) {
        this.namePrice = namePrice;
    }

    public void setParams(JSONObject params) {
        this.params = params;
    }

    public void setPayplanTitle(String payplanTitle) {
        this.payplanTitle = payplanTitle;
    }

    public String getPayplanTitle() {
        return payplanTitle;
    }
}
