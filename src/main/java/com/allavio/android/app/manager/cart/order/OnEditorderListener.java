/*
 * Callbacks an order editing screen implements. ReceverEditOrder calls six of them based on the
 * broadcast id; createSecret, createOreder, code616 and ChoosedCancelLeftPay are not reached
 * through that receiver.
 */
package com.allavio.android.app.manager.cart.order;

public interface OnEditorderListener {
    void createSecret(String buildKey);

    void createOreder(String buildKey);

    void code616(String code);

    /**
     * 选择可用优惠券
     */
    void ChoosedCode(boolean check, boolean isGet);

    void ChoosedCodePost(boolean check, String invoice);

    /**
     * 选择宠物币
     */
    void ChoosedEmoney(boolean check);

    /**
     * 选择余额支付
     */
    void ChoosedBalancepay(String num);

    /**
     * 取消尾款支付
     */
    void ChoosedCancelLeftPay(String leftid, boolean canUserBalance);

    /**
     * 选中物流
     *
     * @param wid  物流仓库
     * @param swid 物流类型
     */
    void ChoosedSendWay(String wid, String swid, String time);

    /**
     * 返回后刷新
     */
    void setNeedRefresh(boolean needRefresh);
}
