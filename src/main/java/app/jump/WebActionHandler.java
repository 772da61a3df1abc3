/*
 * Dispatches actions sent from a web page. Each action is a JSON object with a "mode", an optional
 * "param" and an optional JS "callback" name. Some modes run locally: toasts, dialogs, the image
 * viewer, sharing, and main-tab events posted on the bus. Others are delegated to the
 * WebViewCallback (closing the page, login, adding to cart, payment choice) and do nothing when
 * that callback is null. Any other mode goes to ManagerRoute as a route, together with the
 * epet_site field. The confirm dialog reports the user's choice back into the page by calling the
 * named JS function with "yes" or "no".
 */
package app.jump;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.allavio.android.app.base.activity.ActivityShareToRoutine;
import com.allavio.android.app.base.broadcast.ManagerBroadcast;
import com.allavio.android.app.base.entity.EntityPayByWeb;
import com.allavio.android.app.base.manager.ManagerImageViewer;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.MainChanedListener;
import com.allavio.android.app.base.view.webview.EpetWebView;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.AlertDialog2;
import com.widget.library.dialog.ConfirmDialog;
import com.widget.library.dialog.OnDialogButtonListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.LogUtils2;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.web.WebViewCallback;

public class WebActionHandler {
    private static void showConfirmDialog(Context context, final EpetWebView webView, final String callback, JSONObject data) {
        if (context == null || data == null)
            return;
        // The dialog text and button labels come from the param object; absent keys become empty
        // strings.
        ConfirmDialog dalog = new ConfirmDialog(context, data.optString("content"));
        dalog.setRightButtonName(data.optString("yes"));
        dalog.setLeftButtonName(data.optString("no"));
        // Listeners are attached only when both a web view and a callback name exist; otherwise
        // the dialog still shows but reports nothing to the page.
        if ((webView != null) && !TextUtils.isEmpty(callback)) {
            dalog.setRightClickListener(new OnDialogButtonListener() {

                @Override
                public void clickDialogButton(BaseDialog dialog, View view) {
                    webView.callJsFunction(callback, "yes");

                }
            });
            dalog.setLeftClickListener(new OnDialogButtonListener() {

                @Override
                public void clickDialogButton(BaseDialog dialog, View view) {
                    webView.callJsFunction(callback, "no");

                }
            });
        }
        dalog.show();
    }

    public static void handleWebAction(Context context, EpetWebView mWebView, JSONObject data, WebViewCallback mWebCallback) {//处理webview交互
        // data must not be null, since it is read here without a check. The callback is used only
        // by alert_callback; an absent one becomes an empty string, which leaves the dialog
        // without listeners.
        String callback = data.optString("callback");//js的回调方法名称
        if (data.has("mode")) {//进行存在mode参数的判断
            String mode = data.optString("mode");
            if (mode.equals("image")) {//图片查看器
                showImages(context, data.optJSONArray("param"));
            } else if (mode.equals("back")) {//返回键
                if (mWebCallback != null) {
                    mWebCallback.finish();
                }
            } else if (mode.equals("close_activity_alert")) {//不做处理
            } else if (mode.equals("backtohome")) {//返回首页
                // Posts a MainChanedListener built with (1, 0) on the bus, then closes every
                // activity except the main page.
                BusProvider.getInstance().post(new MainChanedListener(1, 0));
                MyActivityManager.getInstance().closeAllExcludeMainPage();
            } else if (mode.equals("category")) {//切换分类
                JSONObject paramData = data.optJSONObject("param");
                MainChanedListener evevt = new MainChanedListener(1, 1);
                if (paramData != null) {
                    // Without a param object, the event keeps the tab and index set by its
                    // constructor; if the param object lacks a key, that field gets 0.
                    evevt.tab = paramData.optInt("tab", 0);
                    evevt.index = paramData.optInt("index", 0);
                }
                BusProvider.getInstance().post(evevt);
                MyActivityManager.getInstance().closeAllExcludeMainPage();
            } else if (mode.equals("addcart")) {//加购物车
                if (mWebCallback != null) {
                    mWebCallback.addGoodsToCartByWebParam(data.optJSONObject("param"));
                }
            } else if (mode.equals("toast")) {//消息提示
                ToastUtils.showShort(data.optString("param"));
            } else if (mode.equals("alert")) {//弹窗提示
                new AlertDialog2(context, data.optString("param")).show();
            } else if (mode.equals("alert_callback")) {//弹窗提示加回调
                showConfirmDialog(context, mWebView, callback, data.optJSONObject("param"));
            } else if (mode.equals("synlogin")) {
                // Only logs; no login state is synchronised.
                LogUtils2.logInfo("此处应该是网页同步本地的登录状态：现实是我已经注释了这段代码");
            } else if (mode.equals("login")) {//去登陆
                if (mWebCallback != null) {
                    mWebCallback.PleaseLogin();
                }
            } else if (mode.equals("shareto")) {//分享
                shareFromJson(context, data.optJSONObject("param"));
            } else if (mode.equals("paychoose")) {//打开付款方式选择
                if (mWebCallback != null) {
                    mWebCallback.payChoose(mWebView, new EntityPayByWeb(data.optJSONObject("param")));
                }
            } else if (mode.equals("new_paychoose")) {//打开付款方式选择
                startNewPayChoose(context, mWebView, data, mWebCallback);
            } else if (mode.equals("payresult")) {//付款结果回调
                showPayResult(context, data, mWebCallback);
            } else {//其他页面跳转
                // Any other mode string is forwarded as a route name, together with param and
                // epet_site, each of which is empty when absent.
                ManagerRoute.jump(context, mode, data.optString("param"), data.optString("epet_site"));
            }
        }
    }

    private static void shareToRoutine(Context context, String types, String title, String content, String targetUrl, String imageUrl) {
        LogUtils2.logInfo("即将调用分享：分享平台=" + types + ",title=" + title + ","
                + "content=" + content + ",targetUrl=" + targetUrl + ",imageUrl=" + imageUrl);
        // Builds the same share-screen intent as TargetNavigator, but without a share_to_params
        // extra.
        Intent intent = new Intent(context, ActivityShareToRoutine.class);
        intent.putExtra("share_to_types", types);
        intent.putExtra("share_to_title", title);
        intent.putExtra("share_to_content", content);
        intent.putExtra("share_to_target_url", targetUrl);
        intent.putExtra("share_to_imageview_url", imageUrl);
        context.startActivity(intent);
    }

    /**
     * 网页交互，支付结果回调
     */
    private static void showPayResult(Context context, JSONObject data, final WebViewCallback mWebCallback) {
        JSONObject paramData = data.optJSONObject("param");
        // The param object is read without a null check, so payresult requires it.
        final String tip = paramData.optString("tip");//支付结果正文
        final String oids = paramData.optString("oids");//订单号
        String paystate = paramData.optString("state");//是否支付成功 1-成功 非1为失败
        // Only the exact string "1" counts as success; a missing state becomes "", so both "0" and
        // "" broadcast false.
        if (paystate.equals("1")) {//支付标志
            ManagerBroadcast.sendPayforResult(context, true, tip, "web");
        } else {
            ManagerBroadcast.sendPayforResult(context, false, tip, "web");
        }
        // The broadcast is sent first, so listeners learn the result even if the user never taps
        // the dialog button, which closes the page through the callback.
        new AlertDialog2(context, tip, "知道了", new OnDialogButtonListener() {
            @Override
            public void clickDialogButton(BaseDialog dialog, View view) {
                if (mWebCallback != null) {
                    mWebCallback.finish();
                }
            }
        }).show();
    }

    private static void shareText(Context context, String chooserTitle, String text) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "E宠");
        shareIntent.putExtra(Intent.EXTRA_TEXT, StringUtils.stripVersionParam(text));
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The new-task flag allows the chooser to start from a context that is not an activity.
        context.startActivity(Intent.createChooser(shareIntent, chooserTitle));
    }

    private static void shareFromJson(Context context, JSONObject data) {
        if (context == null || data == null)
            return;
        String types = data.optString("types");
        String title = data.optString("title");
        String content = data.optString("content");
        String url = data.optString("url");
        String image = data.optString("image");
        // With no title, the rich share screen is skipped and only the url is shared as plain
        // text.
        if (!TextUtils.isEmpty(title)) {
            shareToRoutine(context, types, title, content, url, image);
        } else {
            shareText(context, "分享到", url);
        }
    }

    //图片查看器
    private static void showImages(Context from, JSONArray images) {
        // A null or empty array opens nothing; otherwise each element is read with optString, and
        // the viewer starts at index 0.
        if (!StringUtils.isEmptyArray(images)) {
            ArrayList<String> imageList = new ArrayList<String>();
            for (int i = 0; i < images.length(); i++) {
                imageList.add(images.optString(i));
            }
            ManagerImageViewer.GoImages(from, 0, imageList);
        }
    }

    private static void startNewPayChoose(Context context, EpetWebView mWebView, JSONObject data, WebViewCallback mWebCallback) {
        if (mWebCallback != null) {
            EntityPayByWeb mEntity = new EntityPayByWeb(data.optJSONObject("param"));
            // Marks the entity as new_paychoose and copies epet_site, which the plain paychoose
            // branch never sets; without a callback, nothing happens.
            mEntity.setMode("new_paychoose");
            mEntity.setEpet_site(data.optString("epet_site"));
            mWebCallback.payChoose(mWebView, mEntity);
        }
    }
}
