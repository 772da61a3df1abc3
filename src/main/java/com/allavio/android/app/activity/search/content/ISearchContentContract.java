/*
 * Defines the MVP view contract for search content: beyond IBaseMvpView, it adds callbacks for an
 * empty state, closing loading, delivering items with a has-more flag, a confirm click, and a
 * goods count.
 */
package com.allavio.android.app.activity.search.content;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.mvp.view.IBaseMvpView;

import java.util.ArrayList;

public interface ISearchContentContract  {
    interface View extends IBaseMvpView {
        public void showEmptyView();
        public void closeLoadView();
        public void loadSucceed(ArrayList<BasicEntity> items, boolean hasMore);
        public void clickSelectSure();
        public void handleGoodsNum(int goodsNum);
    }
}
