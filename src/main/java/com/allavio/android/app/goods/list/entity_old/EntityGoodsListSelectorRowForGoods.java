/*
 * Represents one option row of a goods list filter, parsed from JSON, and exposes it as a
 * SelectableItem through its name and check state. FormatByJSON reads the id, name and checked
 * flag, plus the optional hot, delivery and target objects. The checked flag is stored twice: once
 * as the current check and once as the server's choice, so callers can later restore it.
 */
package com.allavio.android.app.goods.list.entity_old;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONObject;

import app.selection.SelectableItem;

/**
 * <Pre>
 * 该类主要用于商品列表的，筛选条形的筛选项目的行内表单元素
 * </Pre>
 */

public class EntityGoodsListSelectorRowForGoods extends BasicEntity implements SelectableItem {
    /**
     * 主键ID
     */
    private String id = "";
    /**
     * 名称
     */
    private String name = "";
    /**
     * 品牌首次出现的字母<br>
     */
    private String letter = "";
    /**
     * 热卖标签
     */
    private ImagesEntity hot;
    /**
     * 即时送标签
     */
    private ImagesEntity delivery;
    /**
     * 跳转<br>
     * 如果存在跳转该tar值有效<br>
     */
    private EntityAdvInfo target = null;
    /**
     * 当前选项是否是通过筛选数据返回选中项<br>
     * 注意该参数的使用主要是用于在点击筛选项目的时候使用，表单当前项表示为true<br>
     * 使用isCheck单独控制不足以满足所有条件<br>
     */
    private boolean isChoosedByService = false;

    /**
     * A null JSON object leaves id and name empty and every optional object null.
     */
    public EntityGoodsListSelectorRowForGoods(JSONObject jsonObject) {
        super();
        FormatByJSON(jsonObject);
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if (null != jsonObject) {
            setId(jsonObject.optString("id"));
            setName(jsonObject.optString("name"));
            // 从接口获取的字段checked
            setCheck(1 == jsonObject.optInt("checked"));
            // Both flags start equal; the current check can later change while the server flag
            // keeps the parsed value.
            setChoosedByService(1 == jsonObject.optInt("checked"));
            // Each optional object is created only when its key is present, so getHot, getDelivery
            // and getTarget return null for rows without them.
            if (jsonObject.has("hot")) {
                hot = new ImagesEntity();
                hot.FormatByJSON(jsonObject.optJSONObject("hot"));
            }
            if (jsonObject.has("delivery")) {
                delivery = new ImagesEntity();
                delivery.FormatByJSON(jsonObject.optJSONObject("delivery"));
            }
            if (jsonObject.has("target")) {
                target = new EntityAdvInfo(jsonObject.optJSONObject("target"));
            }
        }
    }

    public ImagesEntity getHot() {
        return hot;
    }

    public ImagesEntity getDelivery() {
        return delivery;
    }

    /**
     * letter is never read from JSON here; it stays empty unless setLetter is called.
     */
    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public boolean isChoosedByService() {
        return isChoosedByService;
    }

    public void setChoosedByService(boolean choosedByService) {
        isChoosedByService = choosedByService;
    }

    public void setHot(ImagesEntity hot) {
        this.hot = hot;
    }

    public void setDelivery(ImagesEntity delivery) {
        this.delivery = delivery;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    /**
     * SelectableItem uses the row's name as its text and the current check state as its selection.
     */
    @Override
    public String getText() {
        return name;
    }

    @Override
    public boolean isSelected() {
        return isCheck();
    }

    /**
     * Selection changes go through setAutoCheck, so this method and the filter's auto-check paths
     * behave the same way.
     */
    public void setAutoSelect() {
        setAutoCheck();
    }
}
