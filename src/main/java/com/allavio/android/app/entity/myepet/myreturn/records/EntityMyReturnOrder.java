/*
 * Models one return record: the constructor parses its header fields and a nested "goods" array.
 * Each entry of that array becomes an EntityMyReturnGoods built with the record-format type 2. The
 * state_name, time and type_name getters and getNoStr return display text: a grey HTML label from
 * the inherited FormatToHtml, a full-width space, then the value. getNo, getState and the setters
 * deal in raw values.
 */
package com.allavio.android.app.entity.myepet.myreturn.records;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.myepet.myreturn.EntityMyReturnGoods;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

public class EntityMyReturnOrder extends BasicEntity {

    private String ssid = "";
    private String no = "";

    private String state = "";
    private String state_name = "";
    private String type_name = "";
    /**
     * Item count from "num". Although it starts at 1, parsing a non-null JSON object without the
     * key sets it to 0.
     */
    private int num = 1;

    /**
     * 是否可以编辑当前的单据
     */
    private boolean canEdit = false;
    private String time = "";
    private String url = "";
    private String onephoto = "";

    //单据下的商品列表
    private List<EntityMyReturnGoods> goods = new ArrayList<>();

    public EntityMyReturnOrder(JSONObject jsonObject) {
        super();
        FormatByJSON(jsonObject);
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if (null != jsonObject) {
            setSsid(jsonObject.optString("ssid"));
            setNo(jsonObject.optString("no"));
            setState(jsonObject.optString("state"));
            setState_name(jsonObject.optString("state_name"));
            setType_name(jsonObject.optString("type_name"));
            setNum(jsonObject.optInt("num"));
            // Edit permission comes only from "setwl" being exactly 1; a missing key or any other
            // number leaves canEdit false.
            setCanEdit(jsonObject.optInt("setwl") == 1);
            setTime(jsonObject.optString("time"));
            setUrl(jsonObject.optString("url"));
            setOnephoto(jsonObject.optString("onephoto"));

            // The list is cleared and rebuilt only when the "goods" key is present. If it is
            // absent, goods parsed by an earlier call stay in place.
            if (jsonObject.has("goods")) {
                if (null != goods) {
                    //1-先移除原来的列表
                    goods.clear();
                    //2-然后获取新的数据
                    JSONArray jsonArray = jsonObject.optJSONArray("goods");
                    if (!StringUtils.isEmptyArray(jsonArray)) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Type 2 selects the return-record parser, which reads ssid, gid,
                            // rnum, photo and subject for each entry.
                            goods.add(new EntityMyReturnGoods(2, jsonArray.optJSONObject(i)));
                        }
                    }
                }
            }
        }
    }

    public List<EntityMyReturnGoods> getGoods() {
        return goods;
    }

    public String getNo() {
        return no;
    }

    public String getNoStr() {
        // For no "A100" this returns the grey-labelled "订单", a full-width space, then "A100", so
        // the result is formatted text; getNo returns the bare value.
        return FormatToHtml("订单", "#999999") + "　" + no;
    }

    public int getNum() {
        return num;
    }

    public String getOnephoto() {
        return onephoto;
    }

    public String getSsid() {
        return ssid;
    }

    public String getState() {
        return state;
    }

    public String getState_name() {
        // Unlike getState, which returns the raw code, this returns labelled display text, as
        // getTime and getType_name do.
        return FormatToHtml("状态", "#999999") + "　" + state_name;
    }

    public String getTime() {
        return FormatToHtml("时间", "#999999") + "　" + time;
    }

    public String getType_name() {
        return FormatToHtml("类型", "#999999") + "　" + type_name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOnephoto(String onephoto) {
        this.onephoto = onephoto;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
