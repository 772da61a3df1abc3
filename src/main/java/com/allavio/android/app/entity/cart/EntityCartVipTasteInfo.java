/*
 * Parses a cart VIP trial block of tip texts, a count, a sign and a jump target, and exposes the
 * raw flag both as an int and as a boolean.
 */
package com.allavio.android.app.entity.cart;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

import org.json.JSONObject;

public class EntityCartVipTasteInfo extends BasicEntity {

    private String sign;
    private String tip_left;
    private String tip_right;
    private String num;
    private int isCanVipTaste = 0;
    /**
     * Created up front and parsed in place; after setTarget, later parses write into the new
     * instance.
     */
    private EntityAdvInfo target = new EntityAdvInfo();

    @Override
    public void FormatByJSON(JSONObject data) {
        super.FormatByJSON(data);
        if (data != null) {
            // The sign is read from the JSON key "sing".
            setSign(data.optString("sing"));
            setIsCanVipTaste(data.optInt("isCanVipTaste"));
            setTip_left(data.optString("tip_left"));
            setTip_right(data.optString("tip_right"));
            setNum(data.optString("num"));
            target.FormatByJSON(data.optJSONObject("target"));
        }
    }

    public int getIsCanVipTaste() {
        return isCanVipTaste;
    }

    public void setIsCanVipTaste(int isCanVipTaste) {
        this.isCanVipTaste = isCanVipTaste;
    }

    /**
     * Any non-zero value counts as true, for example 2 gives true.
     */
    public boolean isCanVipTaste() {
        return isCanVipTaste!=0;
    }

    public String getTip_left() {
        return tip_left;
    }

    public void setTip_left(String tip_left) {
        this.tip_left = tip_left;
    }

    public String getTip_right() {
        return tip_right;
    }

    public void setTip_right(String tip_right) {
        this.tip_right = tip_right;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
