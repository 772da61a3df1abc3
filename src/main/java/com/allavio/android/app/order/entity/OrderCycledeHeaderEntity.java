/*
 * Reads the optional "cycledeliveryLogo" object of a cycle-delivery order header into an
 * ImagesEntity. The constructor runs FormatByJSON right after the superclass constructor.
 */
package com.allavio.android.app.order.entity;

import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONObject;

/**
 * "cycledeliveryLogo": {
 *
 * }
 */
public class OrderCycledeHeaderEntity extends OrederMessgeEntity{

    private ImagesEntity cycledeliveryLogo;

    public OrderCycledeHeaderEntity(int type, JSONObject json) {
        super(type,json);
        FormatByJSON(json);
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        // json must not be null here, since has is called on it directly; when the key is absent
        // the logo stays null.
        if(json.has("cycledeliveryLogo")) {
            cycledeliveryLogo = new ImagesEntity();
            // optJSONObject returns null if the value is not an object, and that null is what
            // ImagesEntity receives.
            cycledeliveryLogo.FormatByJSON(json.optJSONObject("cycledeliveryLogo"));
        }
    }

    public ImagesEntity getCycledeliveryLogo() {
        return cycledeliveryLogo;
    }

    public void setCycledeliveryLogo(ImagesEntity cycledeliveryLogo) {
        this.cycledeliveryLogo = cycledeliveryLogo;
    }
}
