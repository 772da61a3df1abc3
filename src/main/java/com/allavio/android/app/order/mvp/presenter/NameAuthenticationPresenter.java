/*
 * Presenter for a real-name verification screen. It sends an init request and a submit request
 * through NameAuthenticationApi, passing itself as the result listener. The shared ResultSucceed
 * callback tells the two responses apart by mode code. The init response goes to the view whole.
 * The submit response shows either the server "msg" text or a dialog built from the "alert" object
 * inside "data". The success, final and other-mode callbacks each dismiss the view's progress
 * dialog.
 */
package com.allavio.android.app.order.mvp.presenter;

import android.text.TextUtils;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.dialog.CUDialog;
import com.allavio.android.app.order.mvp.model.api.NameAuthenticationApi;
import com.allavio.android.app.order.mvp.view.INameAuthenticationView;
import com.allavio.android.mvp.presenter.BaseMvpPresenter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.LogUtils2;

public class NameAuthenticationPresenter extends BaseMvpPresenter<INameAuthenticationView> implements OnPostResultListener {

    /**
     * Mode codes tag each request so one callback can route its response: 1 is submit and 2 is
     * init. They must match the values the two request methods below pass to the API.
     */
    private final int HTTP_UBMIT_CODE = 1;
    private final int HTTP_INIT_CODE = 2;

    private NameAuthenticationApi mApi = null;

    public NameAuthenticationPresenter() {

        mApi = new NameAuthenticationApi();

    }

    @Override
    public void resultFirst(int mode, Object... objects) {

    }

    @Override
    public void ResultFinal(int mode, Object... objects) {
        // Runs when a request ends, so the progress dialog is dismissed even when no success
        // callback follows.
        getMvpView().cancelProgressDialog();
    }

    @Override
    @Deprecated
    public void ResultSucceed(JSONObject jsonObject, int mode, Object... objects) {
        LogUtils2.logJsonResponse("", jsonObject.toString());
        getMvpView().cancelProgressDialog();
        // A response without a "msg" key is ignored in both modes, and the view gets nothing.
        if (jsonObject.has("msg")) {
            switch (mode) {
                case HTTP_INIT_CODE: //请求初始化页面
                    getMvpView().ResultSucceed(jsonObject);
                    break;
                case HTTP_UBMIT_CODE://提交实名认证信息
                    JSONObject data = jsonObject.optJSONObject("data");
                    String alert = data.optString("alert");
                    // An empty alert, or the literal text "{}", means no dialog is needed, so the
                    // message is shown instead. For example, {"alert":{}} gives optString the
                    // string "{}", so this branch is taken.
                    if ("{}".equals(alert) || TextUtils.isEmpty(alert)) {
                        getMvpView().ResultSucceed(jsonObject.optString("msg"));
                    } else {
                        final ArrayList<CUDialog.CUMessageDialogBuilder.MessageItemData> linData = new ArrayList<>();
                        String title = "";
                        String btnTitle = "";
                        String btnLink = "";
                        try {

                            // The alert text is parsed again as an object. If it is malformed, the
                            // exception is caught below and neither a dialog nor a message is
                            // shown.
                            JSONObject alertJSON = new JSONObject(alert);
                            title = alertJSON.optString("title");
                            JSONArray contents = alertJSON.optJSONArray("contents");
                            if (contents != null && contents.length() > 0) {
                                for (int i = 0; i < contents.length(); i++) {
                                    String text = contents.optJSONObject(i).optString("text");
                                    CUDialog.CUMessageDialogBuilder.MessageItemData item = new CUDialog.CUMessageDialogBuilder.MessageItemData(text);
                                    // The first item loses its bottom padding and the last item
                                    // loses its top padding. With three contents, item 0 gets
                                    // paddingBottom 0, item 2 gets paddingTop 0, and item 1 is
                                    // unchanged. With a single item, both paddings are cleared on
                                    // that one item.
                                    if (i == 0) {
                                        item.setPaddingBottom(0);
                                    }
                                    if (i == (contents.length() - 1)) {
                                        item.setPaddingTop(0);
                                    }
                                    linData.add(item);
                                }
                            }
                            // The "buttons" object supplies the button label and its target. Both
                            // are passed to the view together with the title and the message
                            // items.
                            btnTitle = alertJSON.optJSONObject("buttons").optString("title");
                            btnLink = alertJSON.optJSONObject("buttons").optString("target");

                            getMvpView().showDialog(title, btnTitle, btnLink, linData);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
            }
        }
    }

    @Override
    public void ResultFailed(int mode, String code, Object... objects) {

    }

    @Override
    public void resultOtherMode(JSONObject jsonObject, int mode, Object... objects) {
        getMvpView().cancelProgressDialog();
    }

    @Override
    public void onHttpLoading(int mode, long current, long count, boolean isUp, Object... objects) {

    }


    /**
     * Starts the init request, passing allId and aid through unchanged. The response comes back in
     * ResultSucceed under HTTP_INIT_CODE.
     */
    public void httpInitData(String allId, String aid) {

        mApi.httpInitData(HTTP_INIT_CODE, this, allId, aid);
    }

    /**
     * Sends the name and card number along with both ids. The response comes back in ResultSucceed
     * under HTTP_UBMIT_CODE.
     */
    public void httpSubmitData(String allId, String name, String cardNumber, String aid) {

        mApi.httpSubmitData(HTTP_UBMIT_CODE, this, allId, name, cardNumber, aid);

    }

}
