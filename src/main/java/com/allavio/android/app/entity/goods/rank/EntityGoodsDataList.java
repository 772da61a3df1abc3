/*
 * Describes one section of a ranking group: two category ids, a bottom image, title texts, a jump
 * target and the goods shown in it. The class only stores values set from outside and has no JSON
 * parsing of its own. Every field starts null until its setter runs, and the sample in the field
 * comment shows the expected key shapes.
 */
package com.allavio.android.app.entity.goods.rank;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

import java.util.List;

public class EntityGoodsDataList extends BasicEntity {

    /**
     * first_cate : 1559
     * second_cate : 1562
     * buttom_img : {"img":"","width":"","height":""}
     * subtitle :
     * title :
     * target : {"params":{...},"target":"","type":""}
     * goodlist : []
     */

    private String first_cate;
    private String second_cate;
    private ImagesEntity buttom_img;
    private String subtitle;
    private String title;
    /**
     * Reuses EntityAdvInfo for the target object, whose sample holds params, target and type.
     */
    private EntityAdvInfo target;
    /**
     * Holds EntityGoodsDataListGoodList items. It is null, not an empty list, until setGoodlist is
     * called.
     */
    private List<EntityGoodsDataListGoodList> goodlist;

    public String getFirst_cate() {
        return first_cate;
    }

    public void setFirst_cate(String first_cate) {
        this.first_cate = first_cate;
    }

    public String getSecond_cate() {
        return second_cate;
    }

    public void setSecond_cate(String second_cate) {
        this.second_cate = second_cate;
    }

    public ImagesEntity getButtom_img() {
        return buttom_img;
    }

    public void setButtom_img(ImagesEntity buttom_img) {
        this.buttom_img = buttom_img;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public List<EntityGoodsDataListGoodList> getGoodlist() {
        return goodlist;
    }

    public void setGoodlist(List<EntityGoodsDataListGoodList> goodlist) {
        this.goodlist = goodlist;
    }

}
