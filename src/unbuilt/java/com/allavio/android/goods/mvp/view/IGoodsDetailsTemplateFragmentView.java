/*
 * Callbacks a presenter uses to hand loaded goods details to a template fragment and end loading.
 */
package com.allavio.android.goods.mvp.view;

import com.allavio.android.goods.mvp.model.GoodsDetailsManager;
import com.allavio.android.mvp.view.IBaseMvpView;

public interface IGoodsDetailsTemplateFragmentView extends IBaseMvpView{
    void resolverData(GoodsDetailsManager manager);

    void cancelLoading();
}
