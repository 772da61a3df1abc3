/*
 * Turns a JSON object into a background image, a jump target and a list of goods, each good
 * carrying a photo and a tag. The outer FormatByJSON runs the base parsing, wraps bg_img and
 * target, then creates one Goods per element of the goods array and fills it through that
 * element's own FormatByJSON. Callers read the results through getters, and the goods list stays
 * the same final instance for the object's whole lifetime.
 */
package com.allavio.android.app.entity.myepet.order.orderlist;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

public final class EntityMyOrderAlwaysBuy extends BasicEntity {

    public static final class Goods extends BasicEntity {
        private ImagesEntity photo;
        private String tag;

        @Override
        public void FormatByJSON( final JSONObject jsonObject ){
            super.FormatByJSON(jsonObject);
            // A null input still yields an ImagesEntity built from null and a null tag; for an
            // existing object, optString gives an empty tag when the key is missing.
            this.photo = new ImagesEntity(jsonObject == null ? null : jsonObject.optJSONObject("photo"));
            this.tag   = jsonObject == null ? null : jsonObject.optString("tag");
        }

        public final ImagesEntity getPhoto() {
            return photo;
        }

        public final String getTag() {
            return tag;
        }

        public final void setPhoto(final ImagesEntity photo) {
            this.photo = photo;
        }

        public final void setTag(final String tag) {
            this.tag = tag;
        }
    }

    private ImagesEntity bg_img;
    private EntityAdvInfo target;
    private final List<Goods> goods = new ArrayList<>();

    @Override
    public void FormatByJSON( final JSONObject jsonObject ){
        super.FormatByJSON(jsonObject);

        // Both wrappers are rebuilt on every call, even from a null object, so any earlier values
        // are replaced.
        this.bg_img = new ImagesEntity(jsonObject == null ? null : jsonObject.optJSONObject("bg_img"));
        this.target = new EntityAdvInfo(jsonObject == null ? null : jsonObject.optJSONObject("target"));

        final JSONArray goodsArray = jsonObject == null ? null : jsonObject.optJSONArray("goods");
        if (!StringUtils.isEmptyArray(goodsArray) && null != goodsArray){
            // Entries are appended without clearing, so a second call adds its goods after the
            // first call's; an element that is not an object reaches Goods as null.
            for( int index = 0, length = goodsArray.length(); index < length; ++index ){
                final Goods goods = new Goods();
                goods.FormatByJSON(goodsArray.optJSONObject(index));
                this.getGoods().add(goods);
            }
        }
    }

    public final ImagesEntity getBg_img() {
        return bg_img;
    }

    public final List<Goods> getGoods() {
        return goods;
    }

    public final EntityAdvInfo getTarget() {
        return target;
    }

    public final void setBg_img(final ImagesEntity bg_img) {
        this.bg_img = bg_img;
    }

    public final void setTarget(final EntityAdvInfo target) {
        this.target = target;
    }
}
