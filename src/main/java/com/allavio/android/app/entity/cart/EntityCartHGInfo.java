/*
 * Extends the cart item with a redemption flag, a tip, a sign text, a weight and its own list of
 * goods. FormatByJSON runs the parent parsing first, then reads these extra keys and rebuilds
 * goods_list with one plain EntityCartGoodsInfo per array element. The tip and target accessors
 * are overridden onto this class's own fields, so the parent's calls to setTip and setTarget store
 * their values here.
 */
package com.allavio.android.app.entity.cart;

import com.allavio.android.app.base.entity.EntityAdvInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EntityCartHGInfo extends EntityCartGoodsInfo {
    public EntityCartHGInfo(JSONObject jsData) {
        super(jsData);
        // Item type 33 is set once the parent constructor has returned.
        setItemType(33);
    }


    private int isCanRedemption = 0;

    public String getBtnTip() {
        // The button tip text is stored in and read from the sign field.
        return sign;
    }

    public void setBtnTip(String btnTip) {
        this.sign = btnTip;
    }

    private String tip = "购物车已满0.00元";

    @Override
    public String getTip() {
        return tip;
    }


    @Override
    public void setTip(String tip) {
        this.tip = tip;
    }

    private String sign = "";

    public boolean isCanRedemp() {
        // Redemption is possible only for the exact value 1.
        return isCanRedemption == 1;
    }

    private int weight = 0;

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public EntityAdvInfo getTarget() {
        return target;
    }

    @Override
    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    private EntityAdvInfo target = null;
    private List<EntityCartGoodsInfo> goods_list = new ArrayList<>();

    public List<EntityCartGoodsInfo> getGoodsList() {
        return this.goods_list;
    }

    public void setIsCanRedemption(int isCanRedemption) {
        this.isCanRedemption = isCanRedemption;
    }

    public int getIsCanRedemption() {
        return isCanRedemption;
    }


    @Override
    public void FormatByJSON(JSONObject jsData) {
        super.FormatByJSON(jsData);
        if (jsData != null) {
            setIsCanRedemption(jsData.optInt("isCanRedemption"));
            setTip(jsData.optString("tip"));
            setBtnTip(jsData.optString("sign"));
            setWeight(jsData.optInt("top_replace"));

            // Unlike the parent, this builds the target from the string value of "target", using
            // EntityAdvInfo's String constructor.
            setTarget(new EntityAdvInfo(jsData.optString("target")));
            goods_list.clear();
            JSONArray array = jsData.optJSONArray("goods_list");
            for (int i = 0; i < array.length(); i++) {
                EntityCartGoodsInfo entityCartGoodsInfo = new EntityCartGoodsInfo(array.optJSONObject(i));
                goods_list.add(entityCartGoodsInfo);
            }
        } else {
            // A null object only resets the redemption flag to 0.
            setIsCanRedemption(0);
        }
    }
}
