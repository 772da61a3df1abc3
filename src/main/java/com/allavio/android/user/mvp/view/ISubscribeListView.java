/*
 * Callbacks for a subscription list screen: loading and refresh state, list rows, load-more
 * control, the tip view and tab titles.
 */
package com.allavio.android.user.mvp.view;

import com.allavio.android.mvp.view.IBaseMvpView;
import com.allavio.android.user.entity.subscribe.list.SubscribeListTipEntity;
import com.allavio.android.user.entity.subscribe.list.v485.SubscribePurchaseEntityV485;

import java.util.List;

public interface ISubscribeListView extends IBaseMvpView {

    void cancelLoading();

    void onRefreshComplete();

    void showLoading();

    void notifyDataSetChanged(List<SubscribePurchaseEntityV485> resultList);

    /**
     * The flag reports whether the finished load was a refresh.
     */
    void dealLoadMoreControl(boolean refersh);

    void handledTipView(SubscribeListTipEntity data);

    void notifyTabTitle(List<String> data);

}
