/*
 * Callback contract for the view side of the main home screen in an MVP pairing. Through it the
 * caller toggles layout, menu, pager, default icon and back-to-top visibility. It also styles the
 * toolbar and search text, builds tab menus and pages from fragment lists, and shows a badge
 * count.
 */
package com.allavio.android.home.mvp.view;

import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.home.entity.index.DatasEntity;
import com.allavio.android.home.entity.menu.MenuDataEntity;
import com.allavio.android.home.entity.menu.NavsEntity;
import com.allavio.android.home.entity.menu.SearchItemBean;
import com.allavio.android.home.listener.RecyclerViewOnScollerListener;
import com.allavio.android.home.mvp.model.MainIndexDataManager;
import com.allavio.android.mvp.view.IBaseMvpView;

import java.util.ArrayList;

import model.TabData;

public interface IMainIndexView extends IBaseMvpView {
    void showLayout(boolean isVisible);

    void toolbarStyles(DatasEntity datasEntity);

    void isShowDefaultIcon(boolean isShow);

    void showSearchText(int status, ArrayList<SearchItemBean> searchList);

    /**
     * Unlike showSearchText, this variant takes one ready string rather than a status and a list.
     */
    void showSarchText(String text);

    void layoutColorChange(int position, float positionOffset, int status);

    void dealTop(String str);

    void dealMenuView(ArrayList<TabData> tabDatas, NavsEntity navs, ArrayList<BaseFragment> lots);

    void dealViewPagerView(ArrayList<BaseFragment> lots);

    void isShowViewpager(boolean isShow);

    void cancelLoading();

    void dealEmptyData();

    void createWebPage(ArrayList<BaseFragment> lots, MenuDataEntity navs, RecyclerViewOnScollerListener listener);

    /**
     * Hands over the whole data manager rather than extracted fields, so the implementer reads
     * what it needs from it.
     */
    void ResultSucceed(MainIndexDataManager dataManager);

    void isShowToTop(boolean isShow);

    void showBGABadge(String unreceivedCount);

    void isShowMenu(boolean isShow);
}
