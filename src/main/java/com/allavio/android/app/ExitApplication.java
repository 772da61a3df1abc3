/*
 * Keeps one shared instance that tracks open activities by name and runs the app's shutdown,
 * including logging out on the server. getInstance creates the instance with a Context and swaps
 * in each later non-null context; the toasts, dialogs and network checks all use that stored
 * context. addActivity and FinishActivity share two parallel lists kept aligned by index.
 * ExitSystem uses saved preferences and connectivity to decide whether to exit at once or first
 * call ExitLogin, whose callback ends the process.
 */
package com.allavio.android.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.allavio.android.app.util.NetworkUtil;
import com.allavio.android.app.util.SavecookieData;
import com.allavio.android.app.util.ShareperferencesUitl;
import com.allavio.android.app.view.dialog.MsgSuredialog;
import com.allavio.android.app.view.dialog.ProgressDialog;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExitApplication extends Application{
	public Context context;
	private SavecookieData savecookieData;

	private static ExitApplication instance;
	public ProgressDialog progressDialog;

	/**
	 * The preferences helper is loaded here, so the instance built by getInstance has it ready for
	 * ExitSystem.
	 */
	public ExitApplication(Context context ){
		this.context=context;
		shareperferencesUitl=ShareperferencesUitl.getInstance(context);
	}


	// activity管理
	private List<Activity> activityList = new LinkedList<Activity>();;
	private List<String> Activityname=new LinkedList<String>();
	/**
	 * Lazy and unsynchronized; a null context leaves the stored one in place, so the last non-null
	 * caller's context is the one used.
	 */
	public static ExitApplication getInstance(Context context) {
		if (null == instance) {
			instance = new ExitApplication(context);
		} else if (context != null) {
			instance.context = context;
		}
		return instance;
	}

	// 添加activity
	public void addActivity(Activity activity,String activityname) {
		// Walks backward so removing index i never shifts an entry not yet checked, and removes
		// from both lists at the same index to keep names aligned with activities; finished
		// activities are dropped only here.
		for (int i = activityList.size() - 1; i >= 0; i--) {
			if (activityList.get(i).isFinishing()) {
				activityList.remove(i);
				Activityname.remove(i);
			}
		}
		activityList.add(activity);
		Activityname.add(activityname);
	}
	public void FinishActivity(String name){
		if(Activityname==null || Activityname.isEmpty()){
		}else{
			// Finishes every activity registered under this name, so duplicates all close, but
			// leaves them in the lists until the next addActivity prunes them.
			for(int i=0;i<Activityname.size();i++){
				if(Activityname.get(i).equals(name)){
					Activity mactivity=activityList.get(i);
					if(!mactivity.isFinishing()){
						mactivity.finish();
					}
				}
			}
		}

	}

	/**
	 *判断是否为WIFI
	 */
	public boolean isWIFI(Context context){
		return NetworkUtil.isWifi(context);
	}
	/**
	 * 退出应该程序
	 */
	private ShareperferencesUitl shareperferencesUitl;

	public void ExitSystem(){
		shareperferencesUitl.PutboolearnDate("ISCHANGE", true);
		boolean isauto=shareperferencesUitl.getboolearnDate("ISAUTOLOGIN");
		// Exits at once when auto-login is on or there is no network; otherwise the process ends
		// inside ExitLogin's callback.
		if(!isauto){//如果自动登陆没有选中，则在退出的时候退出网络登陆
			if(NetworkUtil.isConnet(context)){
				ExitLogin();
			}else{
				System.exit(0);
			}
		}else{
			System.exit(0);
		}
	}

	/**
	 * 如果连接网络的情况下，退出应用程序时需要注销网络登陆
	 */
	public void ExitLogin(){
		Toast("正在退出登录！");
		savecookieData=new SavecookieData(false, context);
		// The callback is registered before execute, so it is in place whenever the result
		// arrives.
		savecookieData.setPostRs(new SavecookieData.onPostRs() {

			@Override
			public void dealRs(JSONObject result) {

				if(result==null){//网络连接有错误
					Toast("网络连接有点问题，退出登录失败！");
					System.exit(0);
				}else{
					try {
						String code=result.getString("code");
						String msg=result.getString("msg");
						// When the server answers toast or alert, MsgType shows the message and
						// this branch is skipped, so the process does not exit; any other code,
						// succeed included, reaches System.exit.
						if(!MsgType(code, msg)){//消息无匹配到相应的处理，则按根据code逻辑处理
							if(code.equals("succeed")){
								Toast("退出成功！");//退出登陆成功
							}
							System.exit(0);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						System.exit(0);
					}
				}
			}
		});
		savecookieData.execute(Constant.EXIT_LOGIN_URL);
	}
	/**
	 * code 为alert toast时候的处理
	 * @param code
	 * @param msg
	 */
	public boolean MsgType(String code,String msg){
		// Returns true only for toast and alert, telling the caller the message was already shown;
		// for example, code alert with msg "x" opens a dialog titled with the fixed prompt and
		// returns true.
		if(code.equals("toast")){
			Toast(msg);
		}else if(code.equals("alert")){
			Alert("提示消息",msg);
		}else {
			return false;
		}
		return true;
	}
	/**
	 * 自定义显示的Toast类型
	 * @param title
	 */
	private void Toast(String title) {
		Toast.makeText(context, title, Toast.LENGTH_LONG).show();
	}


	private MsgSuredialog msgSuredialog;
	/**
	 * 警告框
	 * @param title 标题
	 * @param msg 消息内容
	 */
	public void Alert(String title,String msg){
		msgSuredialog=new MsgSuredialog(context,title,msg) ;
		msgSuredialog.show();
	}

}
