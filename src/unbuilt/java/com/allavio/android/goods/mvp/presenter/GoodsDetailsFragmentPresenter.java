/*
 * Loads the goods-detail fragment's data. It looks up the GoodsDetailsManager that the activity
 * presenter's analyze stored in WeakDataHolder under the gid and hands it to the view. If nothing
 * is stored yet, the view receives nothing.
 */
package com.allavio.android.goods.mvp.presenter;

import com.allavio.android.goods.mvp.model.GoodsDetailsManager;
import com.allavio.android.goods.mvp.view.IGoodsDetailsFragmentView;
import com.allavio.android.goods.utils.WeakDataHolder;
import com.allavio.android.mvp.presenter.BaseMvpPresenter;

public class GoodsDetailsFragmentPresenter extends BaseMvpPresenter<IGoodsDetailsFragmentView>{


    public void initGoodsData(String gid) {
        GoodsDetailsManager detailsManager = (GoodsDetailsManager)WeakDataHolder.getInstance().getData(gid);
        if(null != detailsManager){
            getMvpView().resolverData(detailsManager);
        }
    }
}
