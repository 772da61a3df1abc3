/*
 * Holds one already-reviewed entry. It carries the reviewed good and two EntityMyEvaluate bodies,
 * the first review and a follow-up review, plus reward text, like count, a state icon and a list
 * of action buttons. The constructor passes 1 to the inherited setItemType. getItemType is
 * overridden to read the inherited itemType field directly.
 */
package com.allavio.android.app.entity.myepet.myevaluate;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

import java.util.List;

/**
 * 我的评价：已评价
 */
public class EntityMyAlreadyEvaluate extends BasicEntity {
    //多评标识
    private ImagesEntity state_icon;
    //奖励信息
    private String coin;
    //点赞人数信息
    private String praise_num;
    //评价内容
    private EntityMyEvaluate comment;
    /**
     * Good shown with this review; like every reference field here it starts null until the setter
     * runs.
     */
    private EntityMyAlreadyEvaluateGoods good;
    //追评内容
    private EntityMyEvaluate additional;
    /**
     * Action buttons for this entry, each with a label and a jump target. The getter can return
     * null when no list was set, so callers must check before iterating.
     */
    private List<EntityMyWaitEvaluateButton> button;

    public EntityMyAlreadyEvaluate() {
        setItemType(1);
    }

    public EntityMyEvaluate getAdditional() {
        return additional;
    }

    public List<EntityMyWaitEvaluateButton> getButton() {
        return button;
    }

    public String getCoin() {
        return coin;
    }

    public EntityMyEvaluate getComment() {
        return comment;
    }

    public EntityMyAlreadyEvaluateGoods getGood() {
        return good;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public ImagesEntity getState_icon() {
        return state_icon;
    }

    public void setAdditional(EntityMyEvaluate additional) {
        this.additional = additional;
    }

    public void setButton(List<EntityMyWaitEvaluateButton> button) {
        this.button = button;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setComment(EntityMyEvaluate comment) {
        this.comment = comment;
    }

    public void setGood(EntityMyAlreadyEvaluateGoods good) {
        this.good = good;
    }

    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }

    public void setState_icon(ImagesEntity state_icon) {
        this.state_icon = state_icon;
    }
}
