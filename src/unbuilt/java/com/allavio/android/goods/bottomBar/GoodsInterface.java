/*
 * Callbacks through which the bottom bar hands user actions back to its owner.
 * LinearGoodsDetailBottom calls hotLineCounseling, httpCollect and clickGoCart from its onClick,
 * each only when an implementation has been set, and passes the same implementation on to its
 * add-to-cart button.
 */
package com.allavio.android.goods.bottomBar;

import android.view.View;
import android.widget.TextView;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.goods.entity.main.ButtonsEntity;
import com.allavio.android.goods.entity.specification.OptionEntity;

public interface GoodsInterface {

    //点击购物车
    void clickGoCart();


    //点击行家客服
    void hotLineCounseling(View v);


    void clickBuyNow(EntityAdvInfo advInfo, TextView textView, ButtonsEntity buttonsEntity);


    void clickAddCart(int type, EntityAdvInfo advInfo, View view, TextView textView, ButtonsEntity buttonsEntity);


    void clickSingleBottomBar(EntityAdvInfo advInfo, ButtonsEntity buttonsEntity);

    void clickGroupBuy(EntityAdvInfo advInfo, ButtonsEntity buttonsEntity);


    void addSubscribeBuyNow(String gids, ButtonsEntity buttonsEntity);


    void bottomDialogBuyNow(String gid);

    void bottomDialogAddCart(String gid);

    void clickFormat(OptionEntity optionEntity);

    /*收藏*/
    void httpCollect();


}
