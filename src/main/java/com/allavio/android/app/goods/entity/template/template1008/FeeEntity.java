/*
 * Holds two optional fee entries, tax and express, parsed from nested JSON objects.
 * getFeeInfoEntity then picks one of them to show.
 */
package com.allavio.android.app.goods.entity.template.template1008;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public final class FeeEntity extends BasicEntity {
    //关税得费用
    private FeeInfoEntity tax;
    //保价费用
    private FeeInfoEntity express;

    public final FeeInfoEntity getTax() {
        return tax;
    }

    public final void setTax(FeeInfoEntity tax) {
        this.tax = tax;
    }

    public final FeeInfoEntity getExpress() {
        return express;
    }

    public final void setExpress(FeeInfoEntity express) {
        this.express = express;
    }

    /**
     * Tax takes precedence. If both entries are present, tax is returned; express is returned only
     * when tax is null; and null is returned when neither was parsed.
     */
    public final FeeInfoEntity getFeeInfoEntity(){
        if(tax != null){
            return  tax;
        }else if(express != null){
            return express;
        }
        return  null;
    }
    public FeeEntity() {
    }

    public FeeEntity(JSONObject data) {
        // The no-argument constructor does nothing, so every field starts null before parsing.
        this();
        FormatByJSON(data);
    }

    @Override
    public void FormatByJSON(JSONObject data) {
        super.FormatByJSON(data);
        if (data != null) {
            // optJSONObject returns null both for a missing key and for a non-object value. In
            // either case the field is left as it was, rather than being built from null.
            JSONObject temp = data.optJSONObject("tax");
            if (temp != null) {
                setTax(new FeeInfoEntity(temp));
            }
        }
        if (data != null) {
            JSONObject temp = data.optJSONObject("express");
            if (temp != null) {
                setExpress(new FeeInfoEntity(temp));
            }
        }
    }
}
