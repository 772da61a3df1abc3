/*
 * Lets a user sign in with a username and password, optionally picking a saved username from a
 * popup list filled from the local user database. The login button checks both fields and posts
 * them over HTTP, and the response comes back through ResultSucceed under the LOGIN_CODE operation
 * id. On success it stores the credentials and login flags in the shared-preferences helper, adds
 * a user row only the first time a username is seen, optionally sets a result for the caller, and
 * closes the screen. The register button opens phone registration, and a username that screen
 * returns is pre-filled here.
 */
package com.allavio.android.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.UserInfo;
import com.allavio.android.app.util.AfinalHttpUtil;
import com.allavio.android.app.util.ShareperferencesUitl;
import com.allavio.android.app.util.SqlManagers;
import com.allavio.android.app.view.PopupMenuOpearn;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

	/**
	 * Intent extra key: when the starting intent sets it true, a successful login returns
	 * RESULT_CODE to the caller with the login state and credentials.
	 */
	public static final String IS_NEED_RESULT="ISNEEDRESULT";
	public static final String LOGIN_USERNAME="LOGINUSERNAME";
	public static final String LOGIN_USERPWD="LOGINUSERPWD";
	public static final int RESULT_CODE=6;
	public static final String LOGIN_STATE="LOGINSTATE";
	private ImageButton back_btn;
    /**
     * Operation id passed to CheckResultForView so that ResultSucceed can tell the login response
     * apart.
     */
    private  final int LOGIN_CODE=0;
     private EditText login_username_edit;
     private EditText login_userpwd_edit;
     private CheckBox isAutoLogin;
     private TextView forgetPwd;
     private Button Login_btn;
     private Button register_btn;
     private RelativeLayout login_relative;
     private ImageButton select_num_image;
     private PopupMenuOpearn menuOpearn;
     /**
      * Set when the account popup is shown; the item listener acts only while it is true and then
      * clears it, so one popup handles one selection.
      */
     private boolean isSpinnerOpen = false;
     private SqlManagers sqlManagers;
     private ShareperferencesUitl shareperferencesUitl;
     public boolean isNeedResult=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_login_layout);
		// Registered under this name so RegisterActivity can finish this screen by the same key
		// after a successful registration; both names must stay in step.
		AddActivity(this, "LoginActivity");
		sqlManagers=SqlManagers.getInstance(this);
		shareperferencesUitl=ShareperferencesUitl.getInstance(this);
		isNeedResult=getIntent().getBooleanExtra(IS_NEED_RESULT,false);
		initUIunLogin();
	}
		//初始化为登录之前的UI
	private void initUIunLogin() {
		back_btn=(ImageButton) findViewById(R.id.login_back_btn);
		login_relative=(RelativeLayout) findViewById(R.id.login_relative);
		login_username_edit=(EditText) findViewById(R.id.login_username_edit);
		login_userpwd_edit=(EditText) findViewById(R.id.login_userpwd_edit);
		isAutoLogin=(CheckBox) findViewById(R.id.isAutologin_checkbox);
         forgetPwd=(TextView) findViewById(R.id.forgetPwd);
         Login_btn=(Button) findViewById(R.id.login_btn);
         register_btn=(Button) findViewById(R.id.register_btn);
         select_num_image=(ImageButton) findViewById(R.id.select_num_image);
		back_btn.setOnClickListener(this);
		 forgetPwd.setOnClickListener(this);
         Login_btn.setOnClickListener(this);
         register_btn.setOnClickListener(this);
         select_num_image.setOnClickListener(this);
	}
	private void CheckLogin(){
	
		String username= login_username_edit.getText().toString();
				String userpwd=login_userpwd_edit.getText().toString();
			// Only the first empty field is reported, and both must be non-empty before a request
			// is made.
			if (username==null||"".equals(username)) {
				
				Toast("请输入您的用户名！");
				
			}else if (userpwd==null||"".equals(userpwd)) {
				Toast("密码不能为空！");
			}else{
			
				Login(username, userpwd);
			}
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);	
		// Switches on the result code, not the request code: result 9 with a non-empty loginname
		// extra fills the username field and moves focus to the password, and other codes are
		// ignored.
		switch(resultCode){
			case 9:
				String name = data.getStringExtra("loginname");
				if(name != null && !"".equals(name)){ //如果传回的参数含有值，则自动加载上呢么名字
					login_username_edit.setText(name);
					login_userpwd_edit.requestFocus();
				}
				break;
		}
	}
	private void Login(final String username,final String userpwd){
		
	      // Shows a progress dialog that the callback dismisses with Cancel once the response has
	      // been handled.
	      Alert(getRString(R.string.logining));
	      AfinalHttpUtil httpUtil=new AfinalHttpUtil(this,true);
	      httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {
				
				@Override
				public void dealResult(JSONObject result) {
					// username and userpwd are passed as extra arguments, in that order, so
					// ResultSucceed can read them as obj[0] and obj[1].
					CheckResultForView(result, LOGIN_CODE, false, username,userpwd);
					Cancel();
				}
			});
	      
	       httpUtil.addPara("username", username);
	       httpUtil.addPara("password",userpwd );
	       httpUtil.Excute("http://api.shop.example/appmall/login.html?do=postSubmit");	
		
	}
	
	@Override
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
		super.ResultSucceed(result, opearnid,obj);
		
		switch (opearnid) {
		case LOGIN_CODE:
			// Depends on Login having passed the username and password, in that order, as the
			// extra arguments.
			inertUserInfo(obj[0].toString(),obj[1].toString());
			break;

		default:
			break;
		}
	}
	private void inertUserInfo(String username,String userpwd){
		Toast("登录成功！");
		// The credentials and the auto-login choice are written before the database step, so these
		// preferences are updated on every successful login, even for a username already stored.
		shareperferencesUitl.setCurrentUser(username, userpwd);
		shareperferencesUitl.PutboolearnDate("islogined", true);
		shareperferencesUitl.PutboolearnDate("ISAUTOLOGIN", isAutoLogin.isChecked());
		//检测是否可以存入数据库
		if (!sqlManagers.isExit(username)) {
			// Only a username not yet in the database gets a row, so a repeat login neither
			// duplicates the row nor updates its stored password or auto-login flag; new rows are
			// always marked as remembered.
			UserInfo userInfo=new UserInfo();
			userInfo.setUsername(username);
			userInfo.setUserpwd(userpwd);
			userInfo.setIsAutoLogin(isAutoLogin.isChecked()?1:0);
			userInfo.setRemenber(1);
			sqlManagers.insertUser(userInfo);
		}
		// The result is set before onBackPressed so it is delivered when the activity finishes.
		if (isNeedResult) {
			Intent intent=new Intent();
			intent.putExtra(LOGIN_STATE, true);
	    	intent.putExtra(LOGIN_USERNAME, username);
	    	intent.putExtra(LOGIN_USERPWD, userpwd);
	    	setResult(RESULT_CODE, intent);
		}		
		onBackPressed();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.select_num_image://弹出用户名列表
			// Reads all saved users each time the arrow is tapped, so the list includes any row
			// added since the last tap.
			SelectAccouns(sqlManagers.getUsers());			
			break;
		case R.id.login_btn://登录
			CheckLogin();
			break;
		case R.id.register_btn://注册
			Intent registerIntent= new Intent(this, RegisterPhoneActivity.class);
			// Request code 9; onActivityResult looks for result code 9 to pre-fill the username.
			startActivityForResult(registerIntent,9);
			overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
		    break;
		case R.id.login_back_btn:
			onBackPressed();
			break;
		}
	}
	
	private void SelectAccouns(List<UserInfo> list) {
		if (menuOpearn!=null) {
			menuOpearn=null;
		}
		// A popup is built only when at least one saved user exists; it is sized to the width of
		// login_relative and anchored to it.
		if (list!=null&&list.size()>0) {
			menuOpearn=new PopupMenuOpearn(this, getUsernames(list),login_relative.getWidth());
			menuOpearn.setOnItemClickListener(popumenuItemclick);
			menuOpearn.show(login_relative);
			isSpinnerOpen=true;
		}
	}
	public List<String> getUsernames(List<UserInfo> infos){
		List<String> usernames=null;
		// Returns null, not an empty list, for a null or empty input; otherwise it returns the
		// usernames in the same order as the users.
		if (infos==null||infos.isEmpty()) {
		}else{
			usernames=new ArrayList<String>();
			for (int i = 0; i < infos.size(); i++) {
				usernames.add(infos.get(i).getUsername());
			}
		}
		return usernames;
	}
	
	  private AdapterView.OnItemClickListener popumenuItemclick = new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View convertView,
					int position, long id) {
				if (isSpinnerOpen) {
					isSpinnerOpen=false;
					if (menuOpearn!=null) {
						TextView num_name_text;
						// The username is read from the clicked row's num_name_text view, not
						// looked up in the list by position.
						num_name_text=(TextView) convertView.findViewById(R.id.num_name_text);
						String num = num_name_text.getText().toString();
						login_username_edit.setText(num);
					}
					menuOpearn.dismiss();
					menuOpearn=null;
				}
			}
		};
}
