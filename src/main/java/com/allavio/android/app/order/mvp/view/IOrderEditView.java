/*
 * Callback contract an order-editing screen implements so its presenter can hand back loaded order
 * data and server responses, and can drive the screen's dialogs, loading state, title and scroll
 * position. Every method pushes from presenter to view and none returns a value.
 */
package com.allavio.android.app.order.mvp.view;

import com.allavio.android.app.order.mvp.model.OrderEditManager;
import com.allavio.android.app.order.widget.DetailDalogView;
import com.allavio.android.mvp.view.IBaseMvpView;

import java.util.List;

import org.json.JSONObject;

public interface IOrderEditView extends IBaseMvpView{

    void ResultSucceed(OrderEditManager orderEditManager);

    void onGetInventorySucceed(JSONObject result);

    void postOrderSucceed(JSONObject result, String str);

    void chooseCodePost(String data, String itemType);

    void jumpCode(String subContent, String title, String url, String params);

    void cancel();
    /**
     * 页面滑动到某一个区域
     */
    void smoothScrollByIndex(int sectionIndex);

    void onPayPlan(List<DetailDalogView.SubscribeDetailDialogBean> planList);

    void showAlertModuleTypeDialog(int type);

    void loading(String message);

    void showCostPayDialog();

    void upDataTitle(String title);

    void showMessageDialog(String title, String content);
}
