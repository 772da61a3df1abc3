/*
 * Callbacks that a cart list implementer handles for taps, long presses, quantity changes and
 * checkout actions; targets are identified by the order's position and, for goods, the position
 * inside that order.
 */
package com.allavio.android.app.manager.cart;

public interface OnCartListener {
    void AlertMessage(String msg);

    void AlertCessTip();

    void ClickCheckOrder(int oposition);

    void ClickCheckGoods(int oposition, int gposition);

    void ClickGoOrder();//结算

    void ClickChooseAll();//全选

    void ClickCollected();//加入收藏

    void ClickHg();

    void ClickOrderQuestion(int postion);

    void clickGoCouDan(int postion);//前往凑单去

    void clickGoodsDaPei(int postion, int goodsPostion);

    void ClickDeleteOrder(int oposition);

    void ClickDeleteChecked();

    /**
     * The new quantity arrives as a String, so the implementer must parse and check it.
     */
    void ClickChangenum(int oposition, int gposition, String value);

    void ClickCartDiscountDetail();//折扣详情

    void closeBottomTip();//关闭底部提示

    void onDeleteGoodsClick(int postion, int goodsPostion);//删除商品列表中的商品

    /**
     * 周期购商品点击事件
     */
    void onCycleDeliveryClick(int orderPostion, int goodsPostion);

    /**
     * 购物车长按商品
     *
     * @param orde         父订单坐标
     * @param goodPosition 商品坐标
     */
    void onLongGoodsClick(int orde, int goodPosition);

    /**
     * 购物车点击商品的可售属性
     *
     * @param orde         父订单坐标
     * @param goodPosition 商品坐标
     */
    void onGoodsOptionClick(int orde, int goodPosition);

}
