/*
 * Turns JSON jump instructions into screen actions. handleTargetJson parses a string and passes
 * the result to handleTarget, which branches on the "mode" field. The branches close the current
 * activity, show a toast or alert, share, open an action intent, or, for any other mode, hand mode
 * and param to ActivityRouter.jumpRoute as a route. Sharing starts ActivityShareToRoutine with
 * share_to_* extras, falls back to the system text chooser, or builds an intent for
 * ActivityShareForEnvelope. The class also keeps a lazily created shared instance.
 */
package app.jump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.allavio.android.app.base.activity.ActivityShareForEnvelope;
import com.allavio.android.app.base.activity.ActivityShareToRoutine;
import com.widget.library.dialog.AlertDialog2;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtils2;
import app.util.StringUtils;
import app.util.ToastUtils;

/**
 * @description 页面跳转控制，通过此类打开需要跳转的页面。
 */

public class TargetNavigator {

    public static void shareToRoutine(Context context, String types, String title, String content, String targetUrl, String imageUrl, String params) {
        LogUtils2.logInfo("即将调用分享：分享平台=" + types + ",title=" + title + ","
                + "content=" + content + ",targetUrl=" + targetUrl + ",imageUrl=" + imageUrl);
        Intent intent = new Intent(context, ActivityShareToRoutine.class);
        intent.putExtra("share_to_types", types);
        intent.putExtra("share_to_title", title);
        intent.putExtra("share_to_content", content);
        intent.putExtra("share_to_target_url", targetUrl);
        intent.putExtra("share_to_imageview_url", imageUrl);
        intent.putExtra("share_to_params", params);
        context.startActivity(intent);
    }

    public static Intent buildShareEnvelopeIntent(Context context, JSONObject data) {
        // Expects data to hold a "param" object. Its fields are read with optString, so missing
        // ones become empty strings. This reads the nested key "param", while the shareto branch
        // of handleTarget reads "params".
        JSONObject paramObject = data.optJSONObject("param");
        String types = paramObject.optString("types");
        String title = paramObject.optString("title");
        String content = paramObject.optString("content");
        String url = paramObject.optString("url");
        String image = paramObject.optString("image");
        String param = paramObject.optString("param");
        String shareInfo = paramObject.optString("shareInfo");
        String tip = paramObject.optString("tip");
        String remark = paramObject.optString("remark");
        LogUtils2.logInfo("即将调用分享：分享平台=" + types + ",title=" + title + ","
                + "content=" + content + ",targetUrl=" + url + ",imageUrl=" + image);
        Intent intent = new Intent(context, ActivityShareForEnvelope.class);
        intent.putExtra("share_to_types", types);
        intent.putExtra("share_to_title", title);
        intent.putExtra("share_to_content", content);
        intent.putExtra("share_to_target_url", url);
        intent.putExtra("share_to_imageview_url", image);
        intent.putExtra("share_to_params", param);
        intent.putExtra("share_to_shareInfo", shareInfo);
        intent.putExtra("tip", tip);
        intent.putExtra("remark", remark);
        return intent;
    }

    public static void shareText(Context context, String chooserTitle, String text) {
        Intent textIntent = new Intent(Intent.ACTION_SEND);
        textIntent.setType("text/plain");
        textIntent.putExtra(Intent.EXTRA_SUBJECT, "E宠");
        textIntent.putExtra(Intent.EXTRA_TEXT, StringUtils.stripVersionParam(text));
        // The new-task flag lets the chooser start from a context that is not an activity, such as
        // the application context.
        textIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(textIntent, chooserTitle));
    }

    public static TargetNavigator instance;

    /**
     * Synchronized on the class, so concurrent first calls create only one instance; the public
     * field and constructor still allow other instances.
     */
    public static synchronized TargetNavigator getInstance() {
        if (null == instance) {
            instance = new TargetNavigator();
        }
        return instance;
    }

    public TargetNavigator() {
    }

    public void startIntent(Context from, Intent intent) {
        from.startActivity(intent);
    }

    public void startEnvelopeForResult(int requestCode, Context from, JSONObject data) {
        // from must be an Activity, because the result comes back through its
        // startActivityForResult.
        Intent intent = buildShareEnvelopeIntent(from, data);
        ((Activity) from).startActivityForResult(intent, requestCode);
    }

    public void startIntentAction(Context from, JSONObject data) {
        String action = data.optString("action");
        // Missing fields become empty strings. openActionWithId then does nothing for an empty
        // action and leaves out the id extra for an empty id.
        String id = data.optString("id");
        ActivityRouter.openActionWithId(from, action, id);
    }

    public void handleTargetJson(Context from, String jsonData) {
        try {
            if (!TextUtils.isEmpty(jsonData)) {
                JSONObject tempObj = new JSONObject(jsonData);
                handleTarget(from, tempObj);
            }
        } catch (JSONException e) {
            LogUtils2.logInfo("Target.start(" + jsonData + "):跳转失败");
        }
    }

    public void handleTarget(Context from, JSONObject data) {
        // A null context, null data or missing mode ends the call with no action.
        if (from == null || data == null || !data.has("mode"))
            return;
        String mode = data.optString("mode");//跳转模式
        if ("back".equals(mode)) {//返回键
            // Only an Activity can be finished; with any other kind of context, the back mode does
            // nothing.
            if (from instanceof Activity) {
                ((Activity) from).finish();
            }
        } else if ("toast".equals(mode)) {//消息提示
            ToastUtils.showShort(data.optString("param"));
        } else if ("alert".equals(mode)) {//弹窗提示
            new AlertDialog2(from, data.optString("param")).show();
        } else if ("shareto".equals(mode)) {//分享
            JSONObject paramObject = data.optJSONObject("param");
            String types = paramObject.optString("types");
            String title = paramObject.optString("title");
            String content = paramObject.optString("content");
            String url = paramObject.optString("url");
            String image = paramObject.optString("image");
            String params = paramObject.optString("params");
            // A non-empty title selects the rich share screen; otherwise only the url is shared as
            // plain text through the system chooser.
            if (!TextUtils.isEmpty(title)) {
                shareToRoutine(from, types, title, content, url, image, params);
            } else {
                shareText(from, "分享到", url);
            }
        } else if ("sharetoenvelope".equals(mode)) {//分享
            // Unlike the other branches, this one passes the whole data object, and
            // buildShareEnvelopeIntent reads its nested param object.
            startIntent(from, buildShareEnvelopeIntent(from, data));
        } else if ("intent".equals(mode)){//打开自定义界面
            startIntentAction(from,data.optJSONObject("param"));
        } else {//页面跳转
            // Every unrecognised mode is treated as a route name; for example, mode "web" opens
            // the param as a web page.
            ActivityRouter.jumpRoute(from, mode, data.optString("param"));
        }
    }
}
