/*
 * Reads two integer flags from JSON that tell whether a cart quantity may be raised or lowered,
 * and exposes them both raw and as booleans.
 */
package com.allavio.android.app.entity.cart;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class EntityCartChangeNumInfo extends BasicEntity {
    private int can_add = 0;
    private int can_sub = 0;

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if(json != null){
            setCan_add(json.optInt("can_add"));
            setCan_sub(json.optInt("can_sub"));
        }
    }

    /**
     * Any non-zero value counts as allowed, not just 1; a missing key parses to 0 and so gives
     * false.
     */
    public boolean canAdd(){
        return can_add==0?false:true;
    }
    public boolean canSub(){
        return can_sub==0?false:true;
    }
    public int getCan_add() {
        return can_add;
    }

    public int getCan_sub() {
        return can_sub;
    }

    public void setCan_add(int can_add) {
        this.can_add = can_add;
    }

    public void setCan_sub(int can_sub) {
        this.can_sub = can_sub;
    }
}
