/*
 * Carries out a JSON instruction of the form {mode, param} on a Context by finishing an Activity,
 * showing a toast or alert, sharing, starting an Intent, or passing the mode on to
 * MyIntent.intentO. start(Context, String) only parses the text and forwards it to start(Context,
 * JSONObject), which switches on mode. The share paths build explicit Intents with share_to_*
 * extras, or fall back to the system chooser.
 */
package com.allavio.android.app.base.target;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.allavio.android.app.base.activity.ActivityShareForEnvelope;
import com.allavio.android.app.base.activity.ActivityShareToRoutine;
import com.allavio.android.app.base.utils.EpetLog;
import app.util.StringUtils;
import com.allavio.android.app.base.utils.ToastUtil;
import com.widget.library.dialog.AlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class Target {
    /**
     * Assigned only by getInstance; the class has no other fields, so every instance behaves the
     * same.
     */
    public static Target instance;

    /**
     * Synchronized so that two threads calling at the same moment still share one instance.
     */
    public static synchronized  Target getInstance(){
        if(null == instance){
            instance = new Target();
        }
        return instance;
    }

    public void start(Context context, String target) {
        try {
            if (!TextUtils.isEmpty(target)) {
                this.start(context, new JSONObject(target));
            }
        } catch (JSONException e) {
            // A target that is not valid JSON is only logged, and nothing happens.
            EpetLog.w("Target.start(" + target + "):跳转失败");
        }
    }

    public void start(Context context, JSONObject object){
        // Nothing happens unless both arguments exist and the object has a mode key.
        if(null == context || null == object || !object.has("mode")){
            return;
        }
        String mode=object.optString("mode");
		// back finishes the context only when it is an Activity; for any other context the mode is
		// ignored.
		if("back".equals(mode)){
			if(context instanceof Activity){
				((Activity)context).finish();
			}
		}else if("toast".equals(mode)){
			ToastUtil.Toast(object.optString("param"));
		}else if("alert".equals(mode)){
			//这是要弹窗
			AlertDialog alertDialog=new AlertDialog(context, object.optString("param"));
			alertDialog.show();
		}else if("shareto".equals(mode)){
			final JSONObject param_object=object.optJSONObject("param");
			final String types=param_object.optString("types");
			final String title=param_object.optString("title");
			final String content=param_object.optString("content");
			final String target=param_object.optString("url");
			final String imageUrl=param_object.optString("image");
			final String params=param_object.optString("params");
			// A non-empty title selects the in-app share screen; without a title, only the url
			// goes to the system chooser, which is headed 分享到.
			if(!TextUtils.isEmpty(title)){
				goShareWebTo(context,types, title, content, target, imageUrl,params);
			}else{
				shareTextToSystem(context, "分享到", target);
			}
		} else if ("sharetoenvelope".equals(mode)) {
			// The envelope share reads every field from the nested param object, including
			// shareInfo, tip and remark.
			Intent intent = parseShareParams(context, object);
			goShareWebForEnvelope(context, intent);
		} else if ("intent".equals(mode)) {
			// Here param holds an action and an id, so {"action":"x","id":"7"} starts action x
			// with id 7.
			intentByTarget(context,object.optJSONObject("param"));
		} else {
			// Any other mode, including web, is handed to MyIntent.intentO with param as a string.
			MyIntent.intentO(context, mode, object.optString("param"));
		}
    }
	public void intentByTarget(Context context,JSONObject object){
		//object中是跳转的参数
		String id=object.optString("id");
		String action=object.optString("action");
		// MyIntent.intent ignores an empty action, so a param that has no action starts nothing.
		MyIntent.intent(context, action,id);
	}

	/**
	 * 解析分享红包参数
	 * @param context
	 * @param object
	 * @return
	 */
	public static Intent parseShareParams(Context context, JSONObject object) {
		final JSONObject param_object = object.optJSONObject("param");
		final String types = param_object.optString("types");
		final String title = param_object.optString("title");
		final String content = param_object.optString("content");
		final String target = param_object.optString("url");
		final String imageUrl = param_object.optString("image");
		final String params = param_object.optString("param");
		final String shareInfo = param_object.optString("shareInfo");
		final String tip = param_object.optString("tip");
		final String remark = param_object.optString("remark");
		EpetLog.w("即将调用分享：分享平台=" + types + ",title=" + title + ",content=" + content + ",targetUrl=" + target + ",imageUrl=" + imageUrl);
		// The Intent is built but not started; callers choose between startActivity and
		// startActivityForResult.
		Intent intent = new Intent(context, ActivityShareForEnvelope.class);
		intent.putExtra("share_to_types", types);
		intent.putExtra("share_to_title", title);
		intent.putExtra("share_to_content", content);
		intent.putExtra("share_to_target_url", target);
		intent.putExtra("share_to_imageview_url", imageUrl);
		intent.putExtra("share_to_params", params);
		intent.putExtra("share_to_shareInfo", shareInfo);
		intent.putExtra("tip", tip);
		intent.putExtra("remark", remark);
		return intent;
	}

	/**
	 * 打开红包分享界面
	 * @param context
	 * @param intent
	 */
	public void goShareWebForEnvelope(Context context, Intent intent){
		context.startActivity(intent);
	}

	/**
	 * 带回调分享
	 * @param context
	 * @param object
	 */
	public void goShareWebForEnvelopeForCallback(int REQUEST_SHARE, Context context, JSONObject object) {
		// context must be an Activity for the cast below, and the share screen's result returns to
		// it under REQUEST_SHARE.
		Intent intent = parseShareParams(context, object);
		((Activity) context).startActivityForResult(intent, REQUEST_SHARE);
	}

	/**
	 * 分享方法调用
	 * @param context
	 * @param types
	 * @param title
	 * @param content
	 * @param targetUrl
	 * @param imageUrl
	 */
	public static void goShareWebTo(Context context,String types,
									 String title,String content,String targetUrl,String imageUrl,String para){
		EpetLog.w("即将调用分享：分享平台="+types+",title="+title+",content="+content+",targetUrl="+targetUrl+",imageUrl="+imageUrl);
		// Carries the same share_to_* extras as parseShareParams, but without shareInfo, tip and
		// remark.
		Intent intent = new Intent(context, ActivityShareToRoutine.class);
		intent.putExtra("share_to_types", types);
		intent.putExtra("share_to_title", title);
		intent.putExtra("share_to_content", content);
		intent.putExtra("share_to_target_url", targetUrl);
		intent.putExtra("share_to_imageview_url", imageUrl);
		intent.putExtra("share_to_params", para);
		context.startActivity(intent);
	}
	/**
	 * 调用系统分享
	 * @param context
	 * @param title
	 * @param content
	 */
	public static void shareTextToSystem(Context context,String title,String content){
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// The subject is fixed; content, after StringUtils.stripVersionParam, is the only text
		// sent, and title becomes the chooser's heading.
		intent.putExtra(Intent.EXTRA_SUBJECT, "E宠商城");
		intent.putExtra(Intent.EXTRA_TEXT, StringUtils.stripVersionParam(content));
		intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(Intent.createChooser(intent, title));
	}
}
