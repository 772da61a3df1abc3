/*
 * Models a gift line in the cart by extending the goods entry with a goods name and count, a tag
 * text and colour, and a jump target. These come from the nested detail and tag objects and from
 * target. The constructor marks the entry as item type 22 and parses the same JSON again through
 * this class's own FormatByJSON, which reads only those three nested objects.
 */
package com.allavio.android.app.entity.cart;

import com.allavio.android.app.base.entity.EntityAdvInfo;

import java.util.regex.Pattern;

import org.json.JSONObject;

public class EntityCartGiftInfo extends EntityCartGoodsInfo {
    private String content = "", color = "";
    private String goodsName = "", goodsNumber = "";
    private EntityAdvInfo target;

    /**
     * The explicit FormatByJSON call runs after this class's field initializers, so the parsed
     * values are the ones that stay.
     */
    public EntityCartGiftInfo(JSONObject json) {
        super(json);
        setItemType(22);
        FormatByJSON(json);
    }

    /**
     * 格式化商品详细信息
     *
     * @param json
     */
    private void formatDetail(JSONObject json) {
        if (json != null) {
            setGoodsName(json.optString("goods_name"));
            setGoodsNumber(json.optString("goods_number"));
        }
    }

    private void formatTag(JSONObject json) {
        if (json != null) {
            setContent(json.optString("content"));
            setColor(json.optString("color"));
        }
    }

    /**
     * Does not call the superclass parse. When json is non-null, target is always replaced by a
     * new EntityAdvInfo, even if there is no target key.
     */
    @Override
    public void FormatByJSON(JSONObject json) {
        if (json != null) {
            formatDetail(json.optJSONObject("detail"));
            formatTag(json.optJSONObject("tag"));
            target = new EntityAdvInfo();
            target.FormatByJSON(json.optJSONObject("target"));
        }
    }

    /**
     * Returns the tag colour only if it is #RGB or #RRGGBB hex, e.g. "#F60" or "#ff6600". Anything
     * else, such as "ff6600" without the hash or the default "", gives the fallback "#ffa300".
     */
    public String getColor() {
        Pattern p = Pattern.compile("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{3})$");
        return p.matcher(color).matches()?color:"#ffa300";
    }

    public String getContent() {
        return content;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    @Override
    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    @Override
    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
