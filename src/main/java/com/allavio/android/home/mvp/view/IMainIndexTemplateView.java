/*
 * Callback contract for the view side of an MVP pairing on a home template screen. Through it the
 * caller shows search hints, page data and a floating image, ends the loading, refresh and
 * load-more states, and fires filter requests built from an API path and a parameter map.
 */
package com.allavio.android.home.mvp.view;

import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.home.entity.menu.SearchItemBean;
import com.allavio.android.mvp.view.IBaseMvpView;

import java.util.ArrayList;
import java.util.Map;

public interface IMainIndexTemplateView extends IBaseMvpView {

    void httpInitStatic(int type);

    void showSearchText(int status, ArrayList<SearchItemBean> searchList);

    void resolverData(String top_name, String page);

    void showCouponRemind();

    void cancelLoading();

    void showFloatingWindow(ImagesEntity imagesEntity);

    void finishRefresh();

    void finishLoadMore();

    void isUseLoadMore(boolean isUseLoadMore);

    void httpFilterRelated(String apiUri, Map<String, Object> params);

    void setTransfer_params(String transfer_params);

}
