/*
 * Empty view contract adding nothing to what IBaseMvpView declares.
 */
package com.allavio.android.opgc.mvp.view;

import com.allavio.android.mvp.view.IBaseMvpView;

public interface OPGCActivityView  extends IBaseMvpView {
}
