/*
 * Holds one good on the order review page. To the inherited goods fields it adds a flow record, a
 * list of score entries, a single action button and the coin count already earned for this good.
 */
package com.allavio.android.app.entity.myepet.myevaluate;

import java.util.List;

/**
 * 评论订单所含商品的数据
 */
public class EntityMyOrderEvaluateGoods extends BaseEntityMyWaitEvaluateGoods {
    private FlowRecord flow_record;
    private List<EntityMyAlreadyEvaluateGoodsScore> score;
    private EntityMyWaitEvaluateButton button;
    /**
     * Starts as an empty string, so getCoin_num returns "" rather than null until the setter is
     * called. It returns null only if null is passed in.
     */
    private String coin_num = "";//评论此商品已获的E宠币数

    public String getCoin_num() {
        return coin_num;
    }

    public void setCoin_num(String coin_num) {
        this.coin_num = coin_num;
    }

    public EntityMyWaitEvaluateButton getButton() {
        return button;
    }

    public FlowRecord getFlow_record() {
        return flow_record;
    }

    public List<EntityMyAlreadyEvaluateGoodsScore> getScore() {
        return score;
    }

    public void setButton(EntityMyWaitEvaluateButton button) {
        this.button = button;
    }

    public void setFlow_record(FlowRecord flow_record) {
        this.flow_record = flow_record;
    }

    public void setScore(List<EntityMyAlreadyEvaluateGoodsScore> score) {
        this.score = score;
    }
}
