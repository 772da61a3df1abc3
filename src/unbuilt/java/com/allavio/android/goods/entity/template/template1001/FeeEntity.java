/*
 * Combines the tax and express parts of a fee section; each part is built from JSON only when its
 * key is present.
 */
package com.allavio.android.goods.entity.template.template1001;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class FeeEntity extends BasicEntity {
    private TaxEntity tax;
    private ExpressEntity express;

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if(json!=null){
            if(json.has("tax")){
                tax=new TaxEntity();
                tax.FormatByJSON(json.optJSONObject("tax"));
            }
            if(json.has("express")){
                express=new ExpressEntity();
                express.FormatByJSON(json.optJSONObject("express"));
            }
        }
    }

    public TaxEntity getTax() {
        return tax;
    }

    public void setTax(TaxEntity tax) {
        this.tax = tax;
    }

    public ExpressEntity getExpress() {
        return express;
    }

    public void setExpress(ExpressEntity express) {
        this.express = express;
    }

    @Override
    public boolean isEmpty() {
        return tax==null&&express==null;
    }
}
