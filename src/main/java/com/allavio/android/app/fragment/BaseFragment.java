/*
 * Base class for the app's fragments. On creation it captures the hosting activity as context,
 * along with an inflater, the window size and the resources, and it offers helpers for toasts,
 * progress, message and choice dialogs, network checks, the login screen and opening URLs. Server
 * replies enter through CheckResult or CheckResultForView. A null reply goes to the failure hook,
 * and the view variant also goes to a no-data or no-internet page. A non-null reply goes through
 * DealJson to the ResultSucceed, ResultConfirm or ResultFailed hooks that subclasses override. The
 * page-switching helpers use managers, so setManagers must be called before them, and many helpers
 * swallow exceptions silently.
 */
package com.allavio.android.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.allavio.android.app.FragmentManagers;
import com.allavio.android.app.R;
import com.allavio.android.app.activity.LoginActivity;
import com.allavio.android.app.activity.WebDetialActivity;
import com.allavio.android.app.util.NetworkUtil;
import com.allavio.android.app.util.SystemUtil;
import com.allavio.android.app.view.dialog.MsgSuredialog;
import com.allavio.android.app.view.dialog.OptionDialog;
import com.allavio.android.app.view.dialog.ProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseFragment extends Fragment implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	/**
	 * Failure id 3 means a reply arrived but was unusable or carried a message code handled here;
	 * id 6 is used for a null reply.
	 */
	public static final int FAIL_ID_DATA_ERROR = 3;
	public static final int FAIL_ID_INTERNET_ERROR = 6;
	/**
	 * The screen size is filled in by initAll and stays 0 if that lookup throws.
	 */
	public int screenWidth = 0;
	public int screenHeight = 0;

	/**
	 * Holds the hosting activity from onCreate onward and is null before that; PleaseLogin and
	 * IntentUrl cast it to Activity.
	 */
	public Context context;
	private OptionDialog optionDialog;
	private MsgSuredialog msgSuredialog;
	public ProgressDialog progressDialog;
	public View view;
	public LayoutInflater inflater;
	public FragmentManagers managers;
	public Resources resources;

	public void setManagers(FragmentManagers managers) {
		this.managers = managers;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initAll();
	}

	/**
	 * The fields are set in order inside one try, so an exception stops the remaining ones. For
	 * example, if the width lookup throws, resources stays null and toString then returns its
	 * fallback text.
	 */
	private void initAll() {
		try {
			context = getActivity();
			inflater = LayoutInflater.from(context);
			screenWidth = SystemUtil.getWindowWidth(context);
			screenHeight = SystemUtil.getWindowHeight(context);
			resources = getResources();
		} catch (Exception e) {

		}
	}

	/**
	 * 简化Toast调用
	 * 
	 * @param msg
	 */
	public void Toast(String msg) {
		try {
			Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
		} catch (Exception e) {

		}
	}

	/**
	 * 简化等待框
	 * 
	 * @param msg
	 */
	public void Alert(String msg) {
		// The earlier progress dialog is cancelled before the field is replaced, because once the
		// field is overwritten, Cancel could no longer reach the old dialog.
		try {
			if (progressDialog != null) {
				progressDialog.cancel();
			}
			progressDialog = new ProgressDialog(context, msg);
			progressDialog.show();
		} catch (Exception e) {

		}
	}

	/**
	 * 取消等待
	 */
	public void Cancel() {
		try {
			if (progressDialog != null) {
				progressDialog.cancel();
			}
		} catch (Exception e) {

		}
	}

	/**
	 * 显示简单提示框
	 * 
	 * @param title
	 * @param msg
	 */
	public void Alert(String title, String msg) {
		try {
			// Each call creates a new dialog, and earlier ones are not closed from here.
			msgSuredialog = new MsgSuredialog(context, title, msg);
			msgSuredialog.show();
		} catch (Exception e) {
		}
	}

	/**
	 * 获得图片
	 * 
	 * @param imagesouceid
	 * @return
	 */
	public Bitmap getBitmap(int imagesouceid) {
		// Returns null if decoding throws, or if BitmapFactory cannot decode the resource.
		Bitmap bitmap = null;
		try {
			bitmap = BitmapFactory.decodeResource(resources, imagesouceid);
		} catch (Exception e) {
		}
		return bitmap;
	}

	/**
	 * 显示选择框对话框
	 * 
	 * @param title
	 * @param msg
	 * @param surebtn
	 * @param can_btn
	 * @param onsure
	 * @param oncancel
	 */
	public void AlertSelect(String title, String msg, String surebtn,
			String can_btn, DialogInterface.OnClickListener onsure,
			DialogInterface.OnClickListener oncancel) {
		try {
			optionDialog = new OptionDialog(context, title, msg, surebtn,
					can_btn);
			optionDialog.setOnSureListener(onsure);
			optionDialog.setOnCancelListener(oncancel);
			optionDialog.show();
		} catch (Exception e) {
		}
	}

	/**
	 * Returns a fixed fallback text when the lookup fails, for example for an unknown id or when
	 * resources was never set.
	 */
	public String toString(int resid) {

		String return_string = "资源出错！";
		try {
			return_string = resources.getString(resid);
		} catch (Exception e) {

		}
		return return_string;
	}

	public boolean CheckInterNet() {
		return NetworkUtil.isConnet(context);
	}

	/**
	 * Shows one of the two messages depending on connectivity and returns whether the device is
	 * connected.
	 */
	public boolean CheckNet(String isInter, String noInter) {
		boolean issuccess = false;
		if (NetworkUtil.isConnet(context)) {
			Toast(isInter);
			issuccess = true;
		} else {
			Toast(noInter);
			issuccess = false;
		}
		return issuccess;
	}

	public boolean isWIFI() {
		return NetworkUtil.isWifi(context);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {

	}

	/**
	 * Opens the login screen with request code 6 and the ISNEEDRESULT flag; the outcome comes back
	 * through onActivityResult.
	 */
	public void PleaseLogin() {
		try {
			Toast("请先登录！");
			Intent mainIntent = new Intent(context, LoginActivity.class);
			mainIntent.putExtra("ISNEEDRESULT", true);
			startActivityForResult(mainIntent, 6);
			((Activity) context).overridePendingTransition(
					R.anim.slide_in_from_right, R.anim.slide_out_to_left);
		} catch (Exception e) {

		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Matches on the result code, not the request code, and expects data to be non-null when
		// that code is 6.
		if (resultCode == 6) {
			boolean isSucceed = data.getBooleanExtra("LOGINSTATE", false);
			if (isSucceed) {
				// Only a successful login reaches the hook; a failed login gets no callback.
				LoginSucceed(isSucceed);
			}
		}
	}

	public void LoginSucceed(boolean isSucceed) {

	}

	/**
	 * Returns true only for the three codes handled here: a toast, a titled alert, or the login
	 * screen. Any other code, and a null code (whose exception is caught), yields false.
	 */
	public boolean MsgType(String code, String msg) {
		boolean issuccess = false;
		try {
			if (code.equals("toast")) {
				issuccess = true;
				Toast(msg);
			} else if (code.equals("alert")) {
				issuccess = true;
				Alert("提示消息", msg);
			} else if (code.equals("not_login")) {
				issuccess = true;
				PleaseLogin();
			}
		} catch (Exception e) {

		}
		return issuccess;
	}

	/**
	 * A reply without "code" or "msg" and a handled message code count as a data error for the
	 * caller; "succeed" and "confirm" go to their hooks, and any other code gets no callback at all.
	 */
	private void DealJson(JSONObject result, int opearnid, Object... obj) {
		try {
			String code = result.getString("code");
			String msg = result.getString("msg");
			if (MsgType(code, msg)) {
				ResultFailed(opearnid, FAIL_ID_DATA_ERROR, obj);
				// The failure hook runs before the progress dialog closes. The success and confirm
				// paths leave the dialog open, so those hooks must call Cancel themselves.
				Cancel();
			} else {
				if (code.equals("succeed")) {
					ResultSucceed(result, opearnid, obj);
				} else if (code.equals("confirm")) {
					ResultConfirm(result, opearnid, obj);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ResultFailed(opearnid, FAIL_ID_DATA_ERROR, obj);
			Cancel();
		}
	}

	/**
	 * 验证数据完整性
	 * 
	 * @param result
	 * @param opearnid
	 */
	public void CheckResult(JSONObject result, int opearnid) {
		try {
			if (result == null) {
				// A null reply always reports the internet-error id here, whatever the
				// connectivity; the toast then depends on the actual network state. No extra
				// arguments reach the hook.
				ResultFailed(opearnid, FAIL_ID_INTERNET_ERROR);
				CheckNet("暂无数据,请稍后尝试!", "请检查网络连接！");
				Cancel();
			} else {
				DealJson(result, opearnid);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 用于转场显示数据
	 * 
	 * @param result
	 * @param opearnid
	 * @param isNeedCloseCurrent
	 *            是否需要关闭当前的视图
	 */
	public void CheckResultForView(JSONObject result, int opearnid,
			boolean isNeedCloseCurrent, Object... obj) {
		try {
			if (result == null) {
				Cancel();
				// With a connection, a null reply is treated as missing data; without one, it is
				// treated as a network failure, and the matching error page is pushed.
				if (CheckInterNet()) {
					ResultFailed(opearnid, FAIL_ID_DATA_ERROR, obj);
					IntentNoData(isNeedCloseCurrent);
				} else {
					ResultFailed(opearnid, FAIL_ID_INTERNET_ERROR, obj);
					IntentNoInternet(isNeedCloseCurrent);
				}
			} else {
				DealJson(result, opearnid, obj);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Pushes the error page under the tag "nodate"; if iscloseCurrent is set, this fragment is
	 * also removed through BackPress_noanima.
	 */
	public void IntentNoData(boolean iscloseCurrent) {
		InternetOrNodateFragment nodatefragment = new InternetOrNodateFragment();
		nodatefragment.setCurrentState(InternetOrNodateFragment.STATE_NO_DATE);
		managers.IntentFragment(nodatefragment, "nodate");
		if (iscloseCurrent) {
			managers.BackPress_noanima(this);
		}
	}

	public void IntentNoInternet(boolean iscloseCurrent) {
		InternetOrNodateFragment nounetfragment = new InternetOrNodateFragment();
		nounetfragment
				.setCurrentState(InternetOrNodateFragment.STATE_NO_INTERNET);
		managers.IntentFragment(nounetfragment, "nointernet");
		if (iscloseCurrent) {
			managers.BackPress_noanima(this);
		}
	}

	/**
	 * 结果成功返回
	 * 
	 * @param result
	 */
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {

	}

	/**
	 * 需要用户确认的结果返回
	 * 
	 * @param result
	 */
	public void ResultConfirm(JSONObject result, int opearnid, Object... obj) {

	}

	/**
	 * 数据获取失败
	 * 
	 * @param failedid
	 */
	public void ResultFailed(int opearnid, int failedid, Object... obj) {

	}

	/**
	 * A null or empty url only shows a toast; otherwise a VIEW intent is handed to whichever app
	 * handles the parsed URI.
	 */
	public void IntentUrl(String url) {
		if ((url == null) || ("".equals(url))) {
			Toast("地址无效！");
		} else {
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setData(Uri.parse(url));
			startActivity(intent);
			((Activity) context).overridePendingTransition(
					R.anim.slide_in_from_right, R.anim.remain_in_place);
		}
	}
	/**
	 * Opens the in-app web screen, passing the url under the key URL_NAME.
	 */
	public void IntentUrl_bymyself(String url) {
		if ((url == null) || ("".equals(url))) {
			Toast("地址无效！");
		} else {
			Intent intent = new Intent(context,WebDetialActivity.class);
			intent.putExtra("URL_NAME", url);
			startActivity(intent);
			((Activity) context).overridePendingTransition(
					R.anim.slide_in_from_right, R.anim.remain_in_place);
		}
	}

}
