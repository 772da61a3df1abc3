package com.allavio.android.app.goods.listener.bottomDialog;

public interface ObtainBuyNumListener {
    /**
     * 获取购买数量
     * @param buyNum
     * @param isZeroNum 是否大于等于0
     */
    void obtainBuyNum(int buyNum, boolean isZeroNum);

    /**
     * 获取当前选择期数的信息
     * @param periods 当前期数
     * @param borrowType 当前使用的借款方式 0养宠优选 1花呗 2跨境支付
     * @param allowBorrowType 总共允许使用的借款方式 0养宠优选 1花呗 2跨境支付
     */
    void obtainPeriodsInfo(int periods, int borrowType, int allowBorrowType);

    /**
     * 领取优惠券
     * @param couponTid
     */
    void receiveCoupon(String couponTid);
}
