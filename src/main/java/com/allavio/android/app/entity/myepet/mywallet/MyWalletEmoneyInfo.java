/*
 * Pairs a text with an EntityAdvInfo target read from the "target" object. A null JSON leaves both
 * fields null, and so does the no-argument constructor.
 */
package com.allavio.android.app.entity.myepet.mywallet;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

import org.json.JSONObject;

public class MyWalletEmoneyInfo extends BasicEntity{
    
    private EntityAdvInfo target;
    private String text;
    
    public EntityAdvInfo getTarget() {
        return target;
    }

    public String getText() {
        return text;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public void setText(String text) {
        this.text = text;
    }

    public MyWalletEmoneyInfo(JSONObject jsonObject) {
        if(null==jsonObject){
            return;
        }
        // A missing "target" key hands null to EntityAdvInfo, but the target object is still
        // created rather than left null.
        setTarget(new EntityAdvInfo(jsonObject.optJSONObject("target")));
        setText(jsonObject.optString("text"));
    }

    public MyWalletEmoneyInfo() {
    }

}
