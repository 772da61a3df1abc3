/*
 * Callbacks a presenter uses to hand loaded goods details to a fragment and end its loading state.
 */
package com.allavio.android.goods.mvp.view;

import com.allavio.android.goods.mvp.model.GoodsDetailsManager;
import com.allavio.android.mvp.view.IBaseMvpView;

public interface IGoodsDetailsFragmentView extends IBaseMvpView{
    void resolverData(GoodsDetailsManager mGoodsDetailsManager);
    void cancelLoading();
}
