/*
 * Groups the payment options of an order into a fixed seven-slot array of
 * EntityCartOrderAccountPay indexed by the position_ constants. All slots are created in the
 * constructor, so none is null. FormatByJSON fills six slots from their JSON keys and sets each
 * slot's disEnable to whether its key was present; the brand slot is only ever the constructor's
 * empty instance. The getters return the live slot objects, so changes made through them persist
 * in this container.
 */
package com.allavio.android.app.entity.cart.order.payways;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class EntityCartOrderpayway extends BasicEntity {
    public final int position_read_pack = 0;
    public final int position_balance = 1;
    public final int position_emoney = 2;
    public final int position_normal = 3;
    public final int position_brand = 4;
    public final int position_baomi = 5;
    public final int position_616 = 6;
    /**
     * The size 7 matches positions 0 through 6, so adding a position needs a larger array and a
     * new constructor entry.
     */
    private final EntityCartOrderAccountPay[] pays = new EntityCartOrderAccountPay[7];

    /**
     * A null object leaves every slot unchanged, including its disEnable flag. Slots are reused
     * rather than replaced, so values parsed in an earlier call remain in a slot whose key later
     * disappears; only disEnable flips to false.
     */
    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if (jsonObject != null) {
            if (jsonObject.has("redRainPay")) {
                pays[position_read_pack].FormatByJSON(jsonObject.optJSONObject("redRainPay"));
                pays[position_read_pack].setDisEnable(true);
            } else {
                pays[position_read_pack].setDisEnable(false);
            }
            if (jsonObject.has("leftPay")) {
                pays[position_balance].FormatByJSON(jsonObject.optJSONObject("leftPay"));
                pays[position_balance].setDisEnable(true);
            } else {
                pays[position_balance].setDisEnable(false);
            }
            if (jsonObject.has("eMoney")) {
                pays[position_emoney].FormatByJSON(jsonObject.optJSONObject("eMoney"));
                pays[position_emoney].setDisEnable(true);
            } else {
                pays[position_emoney].setDisEnable(false);
            }
            if (jsonObject.has("CodePay")) {
                pays[position_normal].FormatByJSON(jsonObject.optJSONObject("CodePay"));
                pays[position_normal].setDisEnable(true);
            } else {
                pays[position_normal].setDisEnable(false);
            }
            if (jsonObject.has("secret")) {
                pays[position_baomi].FormatByJSON(jsonObject.optJSONObject("secret"));
                pays[position_baomi].setDisEnable(true);
            } else {
                pays[position_baomi].setDisEnable(false);
            }
            if (jsonObject.has("CodePay616")) {
                pays[position_616].FormatByJSON(jsonObject.optJSONObject("CodePay616"));
                pays[position_616].setDisEnable(true);
            } else {
                pays[position_616].setDisEnable(false);
            }
        }

    }

    public EntityCartOrderAccountPay get616() {
        return pays[position_616];
    }

    public EntityCartOrderAccountPay getBaomi() {
        return pays[position_baomi];
    }

    public EntityCartOrderAccountPay getBrandCode() {
        return pays[position_brand];
    }

    public EntityCartOrderAccountPay getEmoney() {
        return pays[position_emoney];
    }

    public EntityCartOrderAccountPay getLeftPay() {
        return pays[position_balance];
    }

    public EntityCartOrderAccountPay getNormalCode() {
        return pays[position_normal];
    }

    public EntityCartOrderAccountPay getReadPack() {
        return pays[position_read_pack];
    }

    /**
     * The balance slot and the 616 slot are created with isLeftPay true; the other five get false.
     */
    public EntityCartOrderpayway() {
        pays[position_read_pack] = new EntityCartOrderAccountPay();
        pays[position_balance] = new EntityCartOrderAccountPay(true);
        pays[position_emoney] = new EntityCartOrderAccountPay();
        pays[position_normal] = new EntityCartOrderAccountPay();
        pays[position_brand] = new EntityCartOrderAccountPay();
        pays[position_baomi] = new EntityCartOrderAccountPay();
        pays[position_616] = new EntityCartOrderAccountPay(true);

    }

    /**
     * Index 1 is position_balance, so the password reaches the same object that getLeftPay
     * returns, and a non-empty password also marks it checked.
     */
    public void setUseBalance(String pwd) {
        this.pays[1].setPwd(pwd);
    }
}
