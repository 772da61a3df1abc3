/*
 * Base screen that caches the ExitApplication instance, an inflater, the screen size and resources
 * in onCreate. It offers toast and dialog helpers that silently swallow their exceptions, plus
 * network checks. Server replies go through CheckResultForView and DealJson, which lead to the
 * ResultSucceed, ResultConfirm or ResultFailed hooks; subclasses override these, and they are
 * empty here. The "not_login" code opens LoginActivity for a result, and a successful login comes
 * back through onActivityResult to the LoginSucceed hook.
 */
package com.allavio.android.app.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Toast;

import com.allavio.android.app.ExitApplication;
import com.allavio.android.app.R;
import com.allavio.android.app.util.NetworkUtil;
import com.allavio.android.app.util.SystemUtil;
import com.allavio.android.app.view.dialog.MsgSuredialog;
import com.allavio.android.app.view.dialog.OptionDialog;
import com.allavio.android.app.view.dialog.ProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The listener methods are empty here, so a subclass can register this as a click or item listener
 * and override only what it needs.
 */
public class BaseActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	// 退出关闭程序
	public ExitApplication Exitaction;
	// 自己用的组建创建器
	public LayoutInflater inflater;
	// 资源文件
	public Resources resources;

	/**
	 * These stay 0 until initAll runs inside onCreate, so a subclass reads them only after calling
	 * super.onCreate.
	 */
	public int screenWidth = 0;
	public int screenHeight = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Subclasses call super.onCreate before setContentView, so the window feature is requested
		// before any content exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		initAll();
	}

	/**
	 * 获取字符串资源
	 * 
	 * @param resid
	 * @return
	 */
	public String getRString(int resid) {
		// resources is set in initAll, so this depends on onCreate having run.
		return resources.getString(resid);
	}

	/**
	 * 初始化
	 */
	private void initAll() {
		Exitaction = ExitApplication.getInstance(this);
		inflater = LayoutInflater.from(this);
		screenWidth = SystemUtil.getWindowWidth(this);
		screenHeight = SystemUtil.getWindowHeight(this);
		resources = getResources();
	}

	/**
	 * 添加Activity指定name
	 * 
	 * @param name
	 * @param activityname
	 */
	public void AddActivity(Activity name, String activityname) {
		Exitaction.addActivity(name, activityname);
	}

	/**
	 * 弹出Toast
	 * 
	 * @param msg
	 */
	public void Toast(String msg) {
		// Any failure while showing the toast is ignored.
		try {
			Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
		}
	}

	/**
	 * 显示等待对话框
	 */
	private ProgressDialog progressDialog;

	/**
	 * 弹出显示对话框
	 * 
	 * @param msg
	 */
	public void Alert(String msg) {
		try {
			// The previous progress dialog is cancelled first, so only the latest one stays
			// referenced and can be closed by Cancel.
			if (progressDialog != null) {
				progressDialog.cancel();
			}
			progressDialog = new ProgressDialog(this, msg);
			progressDialog.show();
		} catch (Exception e) {
		}
	}

	/**
	 * 关闭显示对话框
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
	 * 显示消息框
	 */
	private MsgSuredialog msgSuredialog;

	/**
	 * 显示警告框
	 * 
	 * @param title
	 * @param msg
	 */
	public void Alert(String title, String msg) {
		try {
			// Each call creates a new dialog; a dialog shown earlier is not closed here.
			msgSuredialog = new MsgSuredialog(this, title, msg);
			msgSuredialog.show();
		} catch (Exception e) {
		}
	}

	/**
	 * 显示选择的对话框
	 */
	private OptionDialog optionDialog;

	/**
	 * 弹出选择的 对话框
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
			optionDialog = new OptionDialog(this, title, msg, surebtn, can_btn);
			optionDialog.setOnSureListener(onsure);
			optionDialog.setOnCancelListener(oncancel);
			optionDialog.show();
		} catch (Exception e) {

		}
	}

	/**
	 * 返回是否联网
	 * 
	 * @return
	 */
	public boolean CheckInterNet() {
		return NetworkUtil.isConnet(this);
	}

	/**
	 * 判断是否有网络
	 * 
	 * @param isInter
	 * @param noInter
	 * @return
	 */
	public boolean CheckNet(String isInter, String noInter) {
		// A toast is shown in both cases, with whichever text matches the connection state.
		if (NetworkUtil.isConnet(this)) {
			Toast(isInter);
			return true;
		} else {
			Toast(noInter);
			return false;
		}
	}

	/**
	 * 返回是否是wifi 链接
	 * 
	 * @return
	 */
	public boolean isWifi() {
		return NetworkUtil.isWifi(this);
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {

	}

	/**
	 * 列表项点击
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	/**
	 * 请先登录
	 */
	private void PleaseLogin() {
		try {
			Toast("请先登录！");
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra("ISNEEDRESULT", true);
			// The login screen is told through ISNEEDRESULT that a result is expected; request
			// code 6 is used.
			startActivityForResult(intent, 6);
			overridePendingTransition(R.anim.slide_in_from_right,
					R.anim.slide_out_to_left);
		} catch (Exception e) {
		}
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The login reply is matched by result code 6, not by the request code. LoginSucceed runs
		// only when the LOGINSTATE extra is true.
		if(resultCode == 6 ){
			//登录返回的
			boolean isSucceed = data.getBooleanExtra("LOGINSTATE",false);
			if(isSucceed){
				LoginSucceed(isSucceed);
			}
		}
	}
	
	/**
	 * 登录成功处理事件
	 * @param isSucceed
	 */
	public void LoginSucceed(boolean isSucceed){
		
	}

	/**
	 * 如果类型是指定，运行
	 * 
	 * @param code
	 * @param msg
	 */
	public boolean MsgType(String code, String msg) {
		try {
			// A null code throws inside the try and yields false. Codes other than the three
			// handled here also return false.
			if (code.equals("toast")) {
				// 弹出消息
				Toast(msg);
				return true;
			} else if (code.equals("alert")) {
				// 警告信息
				Alert("提示消息", msg);
				return true;
			} else if (code.equals("not_login")) {
				// 没有登录
				PleaseLogin();
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}

	// 数据错误
	public static final int FAIL_ID_DATA_ERROR = 3;
	// 这个是网络错误
	public static final int FAIL_ID_INTERNET_ERROR = 6;

	/**
	 * 解析JSon对象
	 * 
	 * @param result
	 * @param opearnid
	 * @param obj
	 */
	public void DealJson(JSONObject result, int opearnid, Object... obj) {
		try {
			String code;
			// A reply missing "code" or "msg" is logged and reported to ResultFailed as a data
			// error, and any progress dialog is closed.
			code = result.getString("code");
			String msg = result.getString("msg");
			// A reply whose code is "toast", "alert" or "not_login" shows its message or opens
			// login. It is then reported to ResultFailed as a data error, and the progress dialog
			// is closed.
			if (MsgType(code, msg)) {
				ResultFailed(opearnid, FAIL_ID_DATA_ERROR, obj);
				Cancel();
				return;
			}
			// Any other code falls through without calling a hook or closing the progress dialog.
			if (code.equals("succeed")) {
				ResultSucceed(result, opearnid, obj);
			} else if (code.equals("confirm")) {
				ResultConfirm(result, opearnid, obj);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ResultFailed(opearnid, FAIL_ID_DATA_ERROR, obj);
			Cancel();
		}
	}

	/**
	 * 获取到返回值并且赋值给视图 obj用来传一些可变的对象
	 * 
	 * @param result
	 * @param opearnid
	 * @param isNeedCloseCurrent
	 */
	public void CheckResultForView(JSONObject result, int opearnid,
			boolean isNeedCloseCurrent, Object... obj) {
		try {
			// A null reply is classed by the current connection: with a network it is a data error
			// and opens the no-data page; without one it is an internet error and opens the
			// no-network page.
			if (result == null) {
				Cancel();
				if (CheckInterNet()) {
					ResultFailed(opearnid, FAIL_ID_DATA_ERROR, obj);
					IntentNoDate(isNeedCloseCurrent);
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
	 * 发送进入无数据页面
	 * 
	 * @param isCloseCurrent
	 */
	public void IntentNoDate(boolean isCloseCurrent) {
		// The error page reads this extra to choose the no-data layout; passing true also finishes
		// the current screen.
		Intent intent = new Intent(this, InternetOrNodateActivity.class);
		intent.putExtra(InternetOrNodateActivity.ERROR_STATE_NAME,
				InternetOrNodateActivity.STATE_NO_DATE);
		startActivity(intent);
		if (isCloseCurrent) {
			finish();
		}
	}

	/**
	 * 发送进入无网络
	 * 
	 * @param isCloseCurrent
	 */
	public void IntentNoInternet(boolean isCloseCurrent) {
		Intent intent = new Intent(this, InternetOrNodateActivity.class);
		intent.putExtra(InternetOrNodateActivity.ERROR_STATE_NAME,
				InternetOrNodateActivity.STATE_NO_INTERNET);
		startActivity(intent);
		if (isCloseCurrent) {
			finish();
		}
	}

	/**
	 * 返回成功
	 * 
	 * @param result
	 * @param opearnid
	 */
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
	}

	/**
	 * 返回确认
	 * 
	 * @param result
	 * @param opearnid
	 */
	public void ResultConfirm(JSONObject result, int opearnid, Object... obj) {
	}

	/**
	 * 返回错误
	 * 
	 * @param opearnid
	 * @param failedid
	 */
	public void ResultFailed(int opearnid, int failedid, Object... obj) {
	}

	/**
	 * 后退监听
	 */
	@Override
	public void onBackPressed() {
		// Finishes with a slide-right transition. MainActivity is separate and keeps its own
		// double-press exit.
		this.finish();
		overridePendingTransition(R.anim.slide_in_from_left,
				R.anim.slide_out_to_right);
	}

}
