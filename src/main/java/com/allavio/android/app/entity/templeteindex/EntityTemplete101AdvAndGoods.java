/*
 * Groups one big image, a goods list and an optional "more" image, and flattens the goods and the
 * more image into one mixed list tagged by item type. setGoodAndMoreData must run after setGoods,
 * and after setMore if a more image is used. Until it runs, getGoodsAndMore returns null, and
 * afterwards that list reflects only the state at the time of the call.
 */
package com.allavio.android.app.entity.templeteindex;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;

import java.util.ArrayList;

/**
 *         文件描述：101的单个元素 既有广告 又有商品
 */

public class EntityTemplete101AdvAndGoods extends EntityBasicTemplete {

    private String atid;

    private EntityTemplete102menus big_image;

    private ArrayList<EntityTemplete101Goods> goods;

    private ArrayList<BasicEntity> goodsAndMore;

    private EntityImage more;

    public String getAtid() {
        return atid;
    }

    public EntityTemplete102menus getBig_image() {
        return big_image;
    }

    public ArrayList<EntityTemplete101Goods> getGoods() {
        return goods;
    }

    public ArrayList<BasicEntity> getGoodsAndMore() {
        return goodsAndMore;
    }

    public EntityImage getMore() {
        return more;
    }

    public void setAtid(String atid) {
        this.atid = atid;
    }

    public void setBig_image(EntityTemplete102menus big_image) {
        this.big_image = big_image;
    }

    /**
     * Rebuilds goodsAndMore from scratch. Each goods entry gets item type 0, then more is appended
     * with type 1 only if it exists and has a non-empty image. For example, 3 goods plus a more
     * image give 4 entries, and a null goods list makes the loop throw NullPointerException.
     */
    public void setGoodAndMoreData() {
        this.goodsAndMore = new ArrayList<>();
        for (EntityTemplete101Goods goods : this.goods) {
            // This changes the goods objects themselves, so the new item type also shows through
            // the goods list.
            goods.setItemType(0);
            goodsAndMore.add(goods);
        }
        if (this.more != null && !TextUtils.isEmpty(more.getImage())) {
            this.more.setItemType(1);
            goodsAndMore.add(this.more);
        }
    }

    public void setGoods(ArrayList<EntityTemplete101Goods> goods) {
        this.goods = goods;
    }

    public void setMore(EntityImage more) {
        this.more = more;
    }
}
