/*
 * Holds one selectable filter row parsed from JSON: an id, a name, optional hot, delivery and
 * target objects, and two check states, the live one inherited from BasicEntity and the one the
 * server sent. Through SelectableItem it exposes name as its text and the live check as its
 * selection state, while setAutoSelect delegates to setAutoCheck.
 */
package com.allavio.android.goods.list.entity_old;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import app.selection.SelectableItem;

import org.json.JSONObject;

/**
 * 功能描述：商品筛选项目行数据 <br/>
 */
public class EntityGoodsListSelectorRowForGoods extends BasicEntity implements SelectableItem {
    /**
     * Kept as a string; optString yields an empty string when the id key is missing.
     */
    private String id = "";
    /**
     * 名称
     */
    private String name = "";
    /**
     * 拼音
     */
    private String letter = "";
    /**
     * 服务端返回的选中状态
     */
    private boolean isChoosedByService = false;

    private ImagesEntity hot;

    private ImagesEntity delivery;
    private EntityAdvInfo target = null;

    public EntityGoodsListSelectorRowForGoods(JSONObject jsonObject) {
        super();
        FormatByJSON(jsonObject);
    }

    @Override
    public String getText() {
        return name;
    }

    @Override
    public boolean isSelected() {
        return isCheck();
    }

    public void setAutoSelect() {
        setAutoCheck();
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if (jsonObject != null) {
            setId(jsonObject.optString("id"));
            setName(jsonObject.optString("name"));
            // The same checked == 1 test sets both flags, so the server's choice survives later
            // local changes and the owning selector can restore it.
            setCheck(1 == jsonObject.optInt("checked"));
            setChoosedByService(1 == jsonObject.optInt("checked"));
            // Nested objects are built only when their key is present and otherwise stay null, so
            // callers must null-check getHot, getDelivery and getTarget.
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * FormatByJSON does not fill letter; it stays empty unless setLetter is called.
     */
    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    /**
     * 获取数据项是否被服务端选中
     *
     * @return 返回数据项是否被服务端选中
     */
    public boolean isChoosedByService() {
        return isChoosedByService;
    }

    /**
     * 设置数据项是否被服务端选中
     *
     * @param choosedByService 数据项是否被服务端选中
     */
    public void setChoosedByService(boolean choosedByService) {
        this.isChoosedByService = choosedByService;
    }

    public ImagesEntity getHot() {
        return hot;
    }

    public void setHot(ImagesEntity hot) {
        this.hot = hot;
    }

    public ImagesEntity getDelivery() {
        return delivery;
    }

    public void setDelivery(ImagesEntity delivery) {
        this.delivery = delivery;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
