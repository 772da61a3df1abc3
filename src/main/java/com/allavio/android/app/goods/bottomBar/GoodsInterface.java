/*
 * Callback contract through which the bottom bar views pass user actions to the host page:
 * customer service, cart navigation, favouriting, adding to cart, buying now, choosing a
 * specification, delivery and group buying. LinearGoodsDetailBottom stores one implementation and
 * forwards its customer, favourite and cart clicks to it, checking for null first. It also hands
 * the same implementation to its CarAddButton.
 */
package com.allavio.android.app.goods.bottomBar;

import android.view.View;
import android.widget.TextView;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.goods.entity.main.ButtonsEntity;
import com.allavio.android.app.goods.entity.specification.OptionEntity;

/**
 * 商品详情回调接口
 *
 */
public interface GoodsInterface {

    /**
     * 联系客服
     */
    public void hotLineCounseling(View v);

    /**
     * 跳转购物车
     */
    public void clickGoCart();
    /**
     * 收藏商品
     */
    public void httpCollect();

    /**
     * 加入购物车
     */
    public void clickAddCart(int status, EntityAdvInfo advInfo, View balckViews, TextView dialogWebPrice, ButtonsEntity extValue);
    /**
     * 弹出加入购物车弹窗
     */
    public void bottomDialogAddCart(String extValue);

    /**
     * 点击立即购买
     * */
    public void clickBuyNow(EntityAdvInfo advInfo, TextView dialogWebPrice, ButtonsEntity extValue);

    public void bottomDialogBuyNow(String extValue);

    /**
     * 点击单个底部栏按钮
     * @param advInfo
     * @param buttonsEntity
     */
    public void clickSingleBottomBar(EntityAdvInfo advInfo, ButtonsEntity buttonsEntity);

    /**
     * 选择规格
     * @param option
     */
    public void clickFormat(OptionEntity option);

    /**
     * 配送服务
     */
    public void clickLocalDelivery(EntityAdvInfo advInfo, ButtonsEntity buttonsEntity);

    /**
     * 拼单购买
     */
    public void clickGroupBuy(EntityAdvInfo advInfo, ButtonsEntity buttonsEntity);

    public void addSubscribeBuyNow(String extValue, ButtonsEntity buttonsEntity);
}
