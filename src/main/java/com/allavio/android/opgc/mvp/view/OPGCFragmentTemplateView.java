/*
 * Callbacks through which a presenter delivers manager data, updates favourite state from string
 * arguments, and signals a page change or the end of loading or refreshing.
 */
package com.allavio.android.opgc.mvp.view;

import com.allavio.android.mvp.view.IBaseMvpView;
import com.allavio.android.opgc.mvp.model.OpgcManager;

public interface OPGCFragmentTemplateView extends IBaseMvpView {

    void resolverData(OpgcManager manager);

    void refreshFav(String tempUidStr, String isOPGC, String favState);

    void pageNumChange();

    void cancelLoading();

    void cancelRefresh();
}
