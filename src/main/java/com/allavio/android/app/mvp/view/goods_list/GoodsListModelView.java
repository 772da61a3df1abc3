/*
 * Callbacks a goods list model uses to report finished parsing of dynamic data, the list, filters
 * and item counts, and to request search tracking.
 */
package com.allavio.android.app.mvp.view.goods_list;

import com.allavio.android.app.base.basic.BasicModel;

public interface GoodsListModelView extends BasicModel.onDataChangedListener {
    void analysisGoodsDyComplete();
    void analysisGoodsListComplete(int mode);
    void analysisFilterComplete();
    void analysisGoodsCountComplete(int mode);
    void sensorsSearchRequest();
}
