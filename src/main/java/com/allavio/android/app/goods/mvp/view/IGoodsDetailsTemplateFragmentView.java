/*
 * MVP view contract for a goods details template fragment: it accepts a loaded GoodsDetailsManager
 * and can cancel its loading state.
 */
package com.allavio.android.app.goods.mvp.view;

import com.allavio.android.app.goods.mvp.model.GoodsDetailsManager;
import com.allavio.android.mvp.view.IBaseMvpView;

/**
 * @Description: 商城商品详情碎片
 */
public interface IGoodsDetailsTemplateFragmentView extends IBaseMvpView {
    void resolverData(GoodsDetailsManager manager);

    void cancelLoading();
}
