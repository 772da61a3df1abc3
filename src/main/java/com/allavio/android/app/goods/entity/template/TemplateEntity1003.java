/*
 * Model for a list template that also lifts out an image and a tap action while parsing items.
 * FormatByJSON hands the items array to FormatListByJson, which builds an ItemsEntity for every
 * entry without filtering. Whenever an entry's detail carries an image, that image and the entry's
 * arrow tap become the template-level img and onTapEntity.
 */
package com.allavio.android.app.goods.entity.template;

import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.entity.basic.OnTapEntity;
import com.allavio.android.app.goods.entity.template.template1002.ItemsEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * describe:列表信息模板
 */

public class TemplateEntity1003 extends BasicTemplateEntity {

    private List<ItemsEntity> items;

    //图片
    private ImagesEntity img;

    //点击
    private OnTapEntity onTapEntity;

    @Override
    public void FormatByJSON(JSONObject base) {
        // The parent parse runs first, even for a null base.
        super.FormatByJSON(base);
        if (null != base) {
            FormatListByJson(base.optJSONArray("items"));
        }
    }

    /**
     * 处理模板中的entity对象切数组
     *
     * @param array items
     */
    @Override
    public void FormatListByJson(JSONArray array) {
        super.FormatListByJson(array);
        // A null or empty array changes nothing, leaving items, img and onTapEntity as they were.
        if (null != array && array.length() > 0) {
            // A fresh list replaces the earlier one, but img and onTapEntity are not reset.
            // Re-parsing with no image-bearing entries therefore keeps the old values.
            items = new ArrayList<>();
            JSONObject entity;
            for (int i = 0; i < array.length(); i++) {
                entity = array.optJSONObject(i);
                ItemsEntity itemsEntity = new ItemsEntity();
                itemsEntity.FormatByJSON(entity);
                // Later matches overwrite earlier ones. With images in entries 0 and 2, the fields
                // end up holding entry 2's image and tap. The arrow is dereferenced without a
                // check, so an entry with a detail image must also carry an arrow.
                if (itemsEntity.getDetail() != null && itemsEntity.getDetail().getImg() != null) {
                    img = itemsEntity.getDetail().getImg();
                    onTapEntity = itemsEntity.getArrow().getOn_tap();
                }
                // Every entry is added, whether or not it supplied the image.
                items.add(itemsEntity);
            }
        }
    }

    public List<ItemsEntity> getItems() {
        return items;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public ImagesEntity getImg() {
        return img;
    }

    public void setImg(ImagesEntity img) {
        this.img = img;
    }

    public OnTapEntity getOnTapEntity() {
        return onTapEntity;
    }

    public void setOnTapEntity(OnTapEntity onTapEntity) {
        this.onTapEntity = onTapEntity;
    }
}
