/*
 * Does the same for the template fragment. It fetches the GoodsDetailsManager stored in
 * WeakDataHolder under the gid by the activity presenter and passes it to the view, and does
 * nothing when none is stored.
 */
package com.allavio.android.goods.mvp.presenter;

import com.allavio.android.goods.mvp.model.GoodsDetailsManager;
import com.allavio.android.goods.mvp.view.IGoodsDetailsTemplateFragmentView;
import com.allavio.android.goods.utils.WeakDataHolder;
import com.allavio.android.mvp.presenter.BaseMvpPresenter;

public class GoodsDetailsTemplateFragmentPresenter extends BaseMvpPresenter<IGoodsDetailsTemplateFragmentView>{

    public void initGoodsTemplateData(String gid) {
        GoodsDetailsManager detailsManager = (GoodsDetailsManager)WeakDataHolder.getInstance().getData(gid);
        if(null != detailsManager){
            getMvpView().resolverData(detailsManager);
        }
    }
}
