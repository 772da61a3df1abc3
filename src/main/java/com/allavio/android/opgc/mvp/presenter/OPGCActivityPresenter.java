package com.allavio.android.opgc.mvp.presenter;

import com.allavio.android.mvp.presenter.BaseMvpPresenter;
import com.allavio.android.opgc.mvp.view.OPGCActivityView;

/**
 * 内容模块独立入口页的 Presenter：页面只承载 OPGCMainFragment，数据由该 Fragment 自己请求
 */
public class OPGCActivityPresenter extends BaseMvpPresenter<OPGCActivityView> {
}
