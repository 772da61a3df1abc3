/*
 * Pairs a left-side and a right-side data object. It extends nothing, and both parts stay null
 * until their setters run.
 */
package com.allavio.android.app.entity.templeteindex;

/**
 * function:代接你请求返回的实体
 */

public class EntityLottery{
    private EntityLotteryLeftData left_data;
    private EntityLotteryRightData right_data;

    public EntityLotteryLeftData getLeft_data() {
        return left_data;
    }

    public EntityLotteryRightData getRight_data() {
        return right_data;
    }

    public void setLeft_data(EntityLotteryLeftData left_data) {
        this.left_data = left_data;
    }

    public void setRight_data(EntityLotteryRightData right_data) {
        this.right_data = right_data;
    }
}
