/*
 * Holds one returnable goods line on top of the shared goods fields. The constructor's type code
 * picks which JSON shape fills it: 1 for an item being applied for return, 2 for an item in a
 * return record. The apply shape also tracks how many units may be returned and how many the user
 * has selected. toJsonObject and toString write those values back out, and getGidsAndNumber packs
 * the id with the selected count.
 */
package com.allavio.android.app.entity.myepet.myreturn;

import com.allavio.android.app.entity.EntityGoodsInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：针对退货的商品进行的单独的实体
 */

public class EntityMyReturnGoods extends EntityGoodsInfo {

    /**
     * 申请退货时候的实体
     */
    public final int type_1 = 1;
    /**
     * 退货历史记录的实体
     */
    public final int type_2 = 2;

    private String oid = "";

    /**
     * Units the user has chosen to return. The apply parser always overwrites this, and when the
     * JSON has no "checked" key it defaults to the returnable count.
     */
    private int checkedNumber = 1;

    private String ssid = "";

    /**
     * Returnable quantity read from "rnum"; it is zero when the key is missing because optInt
     * falls back to 0.
     */
    private int rnum = 0;


    /**
     * Any type other than 1 or 2 matches no case, so no JSON is read and every field keeps its
     * default.
     */
    public EntityMyReturnGoods(int type, JSONObject jsonObject) {
        super();
        switch (type) {
            case type_1:
                formatEntityReturnApplyGoods(jsonObject);
                break;
            case type_2:
                formatEntityReturnRecordGoods(jsonObject);
                break;
        }
    }


    /**
     * 针对申请退货的格式化
     */
    public void formatEntityReturnApplyGoods(JSONObject jsonObject) {
        if (null != jsonObject) {
            setOid(jsonObject.optString("oid"));
            setGid(jsonObject.optString("gid"));
            setNum(jsonObject.optInt("buynum"));
            setSubject(jsonObject.optString("subject"));
            setFormat(jsonObject.optString("formats"));
            setPhoto(jsonObject.optString("photo"));
            setPrice(jsonObject.optString("price"));
            //此处获取的是可退货的数量
            setRnum(jsonObject.optInt("rnum"));
            setTip(jsonObject.optString("tips"));
            // has() is checked instead of relying on optInt because optInt would turn a missing
            // key into 0. With the fallback, an item with rnum 3 and no "checked" starts with all
            // 3 units selected.
            if (jsonObject.has("checked")) {
                setCheckedNumber(jsonObject.optInt("checked"));
            } else {
                //没有选中数量时默认使用可退货数量
                setCheckedNumber(getRnum());
            }
        }
    }

    /**
     * 针对退货记录的格式化
     */
    public void formatEntityReturnRecordGoods(JSONObject jsonObject) {
        // The base parser runs first, so the gid, photo and subject set below overwrite whatever
        // it read for those keys.
        super.FormatByJSON(jsonObject);
        if (null != jsonObject) {
            setSsid(jsonObject.optString("ssid"));
            setGid(jsonObject.optString("gid"));
            setRnum(jsonObject.optInt("rnum"));
            setPhoto(jsonObject.optString("photo"));
            setSubject(jsonObject.optString("subject"));
        }
    }

    public int getCheckedNumber() {
        return checkedNumber;
    }

    /**
     * 获取
     *
     * @return 商品id和选中数量，以逗号分隔
     */
    public String getGidsAndNumber() {
        // For gid "123" with 2 units selected this yields "123,2".
        return getGid() + "," + getCheckedNumber();
    }

    public String getOid() {
        return oid;
    }

    public int getRnum() {
        return rnum;
    }

    public String getSsid() {
        return ssid;
    }

    public void setCheckedNumber(int checkedNumber) {
        this.checkedNumber = checkedNumber;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setRnum(int rnum) {
        this.rnum = rnum;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    /**
     * 类描述：将商品属性转换成为json对象
     */
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gid", getGid());
            jsonObject.put("photo", getPhoto());
            jsonObject.put("subject", getSubject());
            jsonObject.put("price", getPrice());
            jsonObject.put("rnum", getRnum());
            // Because "checked" is written, feeding this JSON back into
            // formatEntityReturnApplyGoods keeps the user's selection instead of falling back to
            // rnum.
            jsonObject.put("checked", getCheckedNumber());
            jsonObject.put("formats", getFormat());
            jsonObject.put("tip", getTip());
        } catch (JSONException e) {
            // A failed put is only logged, and the method still returns the object with the keys
            // added before the failure.
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        return toJsonObject().toString();
    }
}
