/*
 * Callbacks for the user center main screen: network retry, loading, data binding with a fragment
 * transaction, toolbar and scroll-driven animation, colour and text alpha, message count and
 * layout visibility.
 */
package com.allavio.android.user.mvp.view;

import androidx.fragment.app.FragmentTransaction;

import com.allavio.android.mvp.view.IBaseMvpView;

import org.json.JSONObject;

public interface IUserCenterMainView extends IBaseMvpView {
    void loadDadaAfterHaveNet();

    void cancelLoading();

    void resolverData(JSONObject json, FragmentTransaction manager);

    void changeToolBar(boolean isScroll);

    void rotateAnimation(int positionY);

    /**
     * The same alpha arrives both as an int and as a float.
     */
    void layoutColorChange(int alphaInt,float alphaFloat);

    void changeTextAlpha(float alpha);

    void isStopAnimation(boolean isTop);

    void setMessageInfo(String messageNumber);

    void showLayout(boolean isShow);
}
