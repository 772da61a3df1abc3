/*
 * Pays from the account balance. It shows the balance passed in by the caller, loads a tip text
 * from the server, and then posts the entered payment password. The password is passed to
 * CheckResultForView as an extra argument, so the success branch can return it to the caller under
 * PAYFOR_PWD_NAME, along with IS_USE_YUE, as result code UODATE_YUE_CODE.
 */
package com.allavio.android.app.activity.buycar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.BaseActivity;
import com.allavio.android.app.util.AfinalHttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 动作：使用余额支付功能
 * */
public class YuePayActivity extends BaseActivity {
	/**
	 * Operation codes attached to each request's reply; the cases in ResultSucceed match on them.
	 */
	private final int INIT_PAY_CODE=0, POST_PAY_CODE=1;
	
	
	/**
	 * The result code and extra keys that the caller reads back when this screen finishes after a
	 * successful payment.
	 */
	public static final int UODATE_YUE_CODE = 28;
	public static final String IS_USE_YUE = "isuseyue";
	public static final String PAYFOR_PWD_NAME = "payforname";

	public static final String MY_BALANCE = "mybalance";
	
	private EditText payfor_pwd_edit;
	private Button POst_btn;
	
	private TextView Msg_text;
	
	private ImageButton back_btn;
	
	
	private TextView balance_num_text;//余额能量
	private String mybalance = "";
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yu_e_layout);
		// Read before initUI, which shows it in balance_num_text.
		mybalance = getIntent().getStringExtra(MY_BALANCE);
		initUI();
		getOrderMsg();
	}

	private void initUI() {
		back_btn = (ImageButton)findViewById(R.id.yue_pay_back_btn);
		POst_btn = (Button)findViewById(R.id.yue_post_btn);
		balance_num_text = (TextView)findViewById(R.id.my_balance_num_text);
		Msg_text = (TextView)findViewById(R.id.yue_msg_text);
		payfor_pwd_edit = (EditText)findViewById(R.id.yue_input_pwd_edit);
		back_btn.setOnClickListener(this);
		POst_btn.setOnClickListener(this);
		balance_num_text.setText(mybalance);
	}



	@Override
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
		super.ResultSucceed(result, opearnid, obj);
		switch (opearnid) {
		case INIT_PAY_CODE:
			try {
				// A reply without tip is only logged, and the message text stays unchanged.
				String tip = result.getString("tip");
				Msg_text.setText(tip);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			
			break;
		case POST_PAY_CODE:
			try {
				// A missing msg skips only the toast; the result is still returned to the caller.
				Toast(result.getString("msg"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			Intent data = new Intent();
			// obj[0] is the password passed on by UseYueResult. Only the post request supplies it,
			// so only this branch reads it.
			data.putExtra(PAYFOR_PWD_NAME, obj[0].toString());
			data.putExtra(IS_USE_YUE, true);
			setResult(UODATE_YUE_CODE, data);
			onBackPressed();
			break;
		default:
			break;
		}
	}


	/**获取基本信息*/
	private void getOrderMsg() {
		Alert(getRString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(this, false);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {
			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, INIT_PAY_CODE,false);
				Cancel();
			}
		});
		httpUtil.Excute("http://api.shopapp.example/appmall/account.html?do=useLeftpay");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.yue_pay_back_btn:
			onBackPressed();
			break;
		case R.id.yue_post_btn:
			UseYueResult();
			break;

		default:
			break;
		}
	}

	/**使用余额支付思想*/
	private void UseYueResult() {
		final String pwd = payfor_pwd_edit.getText().toString();
		// An empty password is rejected on the device, and nothing is sent.
		if(!pwd.equals(null)&&!pwd.equals("")){
			Alert(getRString(R.string.posting));
			AfinalHttpUtil httpUtil = new AfinalHttpUtil(this,true);
			httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {
				
				@Override
				public void dealResult(JSONObject result) {
					CheckResultForView(result, POST_PAY_CODE,false,pwd);
					Cancel();
				}
			});
			
			httpUtil.addPara("pass", pwd);
			httpUtil.Excute("https://api.shopapp.example/appmall/account.html?do=useLeftpayPost");
		}else{
			Toast(getRString(R.string.please_input_payfor_pwd));
		}
		
	}

}
