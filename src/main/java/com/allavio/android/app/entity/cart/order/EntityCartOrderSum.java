/*
 * Holds the order total and its label parsed from JSON. The card flag is set only through its
 * setter, since parsing never touches it.
 */
package com.allavio.android.app.entity.cart.order;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 订单合计实体
 **/
public class EntityCartOrderSum extends BasicEntity {
    private String finalToal="0";
    private String name="合计(含运费):¥0.00";
    //是否需要添加身份证
    private boolean isNeedCard=false;

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if (null != jsonObject) {
            setFinalToal(jsonObject.optString("finalTotal"));
            setName(jsonObject.optString("name"));
        }
    }

    public String getFinalToal() {
        // Prefixes the yuan sign to the raw text: "12.50" becomes "¥12.50". A missing finalTotal,
        // parsed as empty, yields just "¥".
        return "¥" + finalToal;
    }

    public void setFinalToal(String finalToal) {
        this.finalToal = finalToal;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isNeedCard() {
        return isNeedCard;
    }

    public void setIsNeedCard(boolean isNeedCard) {
        this.isNeedCard = isNeedCard;
    }
}
