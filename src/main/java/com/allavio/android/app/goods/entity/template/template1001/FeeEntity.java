/*
 * Bundles an optional tax line and an optional express line, each parsed by its own entity.
 * isEmpty reports when neither was present in the JSON.
 */
package com.allavio.android.app.goods.entity.template.template1001;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class FeeEntity extends BasicEntity {
    private TaxEntity tax;
    private ExpressEntity express;

    public ExpressEntity getExpress() {
        return express;
    }

    public TaxEntity getTax() {
        return tax;
    }

    public void setExpress(ExpressEntity express) {
        this.express = express;
    }

    public void setTax(TaxEntity tax) {
        this.tax = tax;
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);

        if(null != json){
            // Each line is created only when its key exists, so a missing key leaves that field
            // null on a new object.
            if(json.has("tax")){
                this.tax = new TaxEntity();
                this.tax.FormatByJSON(json.optJSONObject("tax"));
            }
            if(json.has("express")){
                this.express = new ExpressEntity();
                this.express.FormatByJSON(json.optJSONObject("express"));
            }
        }
    }

	/**
	 * True only when both parts are null. JSON holding just "tax" makes this false, because
	 * express alone being null is not enough.
	 */
	@Override
	public boolean isEmpty() {
		return tax == null && express == null;
	}
}
