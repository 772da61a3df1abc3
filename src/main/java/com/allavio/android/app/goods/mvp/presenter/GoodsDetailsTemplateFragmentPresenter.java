/*
 * Does the same lookup for the template fragment: the GoodsDetailsManager stored under gid in
 * WeakDataHolder is passed to the view, and nothing happens when the holder returns null.
 */
package com.allavio.android.app.goods.mvp.presenter;

import com.allavio.android.app.goods.mvp.model.GoodsDetailsManager;
import com.allavio.android.app.goods.mvp.view.IGoodsDetailsTemplateFragmentView;
import com.allavio.android.app.goods.utils.WeakDataHolder;
import com.allavio.android.mvp.presenter.BaseMvpPresenter;

public class GoodsDetailsTemplateFragmentPresenter extends BaseMvpPresenter<IGoodsDetailsTemplateFragmentView> {

    public void initGoodsTemplateData(String gid) {
        GoodsDetailsManager manager = (GoodsDetailsManager) WeakDataHolder.getInstance().getData(gid);
        if (null != manager) {
            getMvpView().resolverData(manager);
        }
    }
}
