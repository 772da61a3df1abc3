package com.allavio.android.goods.listener.bottomDialog;

/**
 * 基础信息弹窗，购买数、期数、参团数等联动，介绍、折前、折后联动，优惠券领取后推送新优惠券
 */
public interface ObtainBuyNumListener {
    //把当前购买的个数和是否换货回传
    void obtainBuyNum(int buyNum,boolean isChangeOld);
    //得到当前的期数信息
    void obtainPeriodsInfo(int selectCount, int selectPosition, int periods);
    //领取优惠券
    void receiveCoupon(String time);
}
