/*
 * Builds the checkout screen. On create it fetches settlement data from the account endpoint, and
 * the response is handled under GETMSG_CODE in ResultSucceed, where EditOrderManager turns it into
 * orderMsgInfo and LoadOrder fills the address, payment, balance and amount rows. Tapping a row
 * starts a child activity for the address, payment type, balance, voucher or remark.
 * onActivityResult then either reloads the settlement data or stores the returned choice in
 * isuseyue, payfor_pwd, isusedj, djcode and order_liuyan_text. The submit button checks that
 * orderMsgInfo is loaded and that both address and payment are set before PostOrder sends those
 * fields, and a successful reply saves the order id and closes the screen.
 */
package com.allavio.android.app.activity.buycar;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.BaseActivity;
import com.allavio.android.app.entity.OrderMsgInfo;
import com.allavio.android.app.fragment.manager.EditOrderManager;
import com.allavio.android.app.util.AfinalHttpUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 功能：去结算页面
 */
public class GopayforOrderActivity extends BaseActivity {

	/**
	 * Shared order helper obtained in onCreate; it parses the settlement response and stores the
	 * order id after submission.
	 */
	private EditOrderManager orderManager;
	private ImageButton back_btn;
	private View view_address, view_payfof, view_mymoney, use_yue_rela,
			use_daijin_rela;
	private TextView address_text, payfor_text, mymoney_text,
			ordermsg_liuyan_text;
	private Button post_order_btn;
	private ImageView use_yue_worn_image;

	private LinearLayout Amonunt_linear;

	private CheckBox is_use_yue_check, is_use_daijin_check;

	/**
	 * Operation ids passed to CheckResultForView and matched in ResultSucceed, so the load
	 * response and the submit response take separate branches.
	 */
	private final int GETMSG_CODE = 1;
	private final int POST_ORDER_CODE = 2;
	/**
	 * Request code for the remark screen; OrderLiuyanActivity also returns 6 as its result code,
	 * and that result code is the value onActivityResult switches on.
	 */
	public final static int ORDER_LIUYAN_CODE = 6;
	/**
	 * Request code for the payment type screen, and also the result code that onActivityResult
	 * handles by reloading when IS_SHOULD_REFHS is true.
	 */
	public final static int UPDATA_RESULT_CODE = 9;

	/**
	 * Extra keys; OrderLiuyanActivity reads and writes the same literal strings, so a change here
	 * must be made there too.
	 */
	public final static String IS_HAVE_LIUYAN = "ishaveliuyan";
	public final static String ORDER_LIUYAN_TEXT = "orderliuyantext";
	public final static String IS_SHOULD_REFHS = "is_should_refhs";

	/**
	 * Order choices kept between child screens and sent by PostOrder; the two int flags are 0 or
	 * 1, and the strings start empty so PostOrder leaves out their parameters until a screen fills
	 * them.
	 */
	private int isuseyue = 0;// 是否使用余额支付
	private String payfor_pwd = "";// 支付密码
	private int isusedj = 0;// 是否使用代金券支付
	private String djcode = "";// 代金券编号
	private String order_liuyan_text = "";// 留言备注

	/**
	 * Null until the first settlement response is parsed; the row handlers and CheckPostOrder show
	 * a load-failed toast and stop while it is null.
	 */
	private OrderMsgInfo orderMsgInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payorder_layout);
		orderManager = EditOrderManager.getInstance(this);
		// initUI must run before getOrderMsg, because the response handling writes into the views
		// it looks up.
		initUI();
		getOrderMsg();
	}

	private void initUI() {
		back_btn = (ImageButton) findViewById(R.id.order_back_btn);
		view_address = findViewById(R.id.order_rela_address);
		view_payfof = findViewById(R.id.order_rela_payfor);
		view_mymoney = findViewById(R.id.order_rela_mymoney);
		use_yue_rela = findViewById(R.id.use_yue_rela);
		use_daijin_rela = findViewById(R.id.use_daijin_rela);

		address_text = (TextView) findViewById(R.id.ordermsg_get_goods_ddress);
		payfor_text = (TextView) findViewById(R.id.ordermsg_payfor_style);
		Amonunt_linear = (LinearLayout) findViewById(R.id.amount_linear);
		mymoney_text = (TextView) findViewById(R.id.ordermsg_mymoney_num);
		is_use_yue_check = (CheckBox) findViewById(R.id.is_use_yue_check);
		is_use_daijin_check = (CheckBox) findViewById(R.id.is_use_daijin_check);
		ordermsg_liuyan_text = (TextView) findViewById(R.id.ordermsg_liuyan_text);

		use_yue_worn_image = (ImageView) findViewById(R.id.use_yue_worn_image);

		post_order_btn = (Button) findViewById(R.id.post_order_btn);

		view_address.setOnClickListener(this);
		view_payfof.setOnClickListener(this);
		view_mymoney.setOnClickListener(this);
		use_yue_rela.setOnClickListener(this);
		use_daijin_rela.setOnClickListener(this);
		post_order_btn.setOnClickListener(this);
		back_btn.setOnClickListener(this);
		ordermsg_liuyan_text.setOnClickListener(this);

		// The check boxes get their own listeners instead of the activity's onClick, so tapping a
		// box and tapping its row take different paths.
		is_use_yue_check.setOnClickListener(yue_onclick);
		is_use_daijin_check.setOnClickListener(dj_onclick);
	}

	@Override
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
		super.ResultSucceed(result, opearnid, obj);

		switch (opearnid) {
		case GETMSG_CODE:
			//1--得到结算信息
			orderMsgInfo = orderManager.getOrderInfo(result);
			LoadOrder(orderMsgInfo);
			break;

		case POST_ORDER_CODE:
			try {
				// A reply lacking either key throws JSONException, which is only printed, so
				// nothing is saved and the screen stays open.
				String succeedMsg = result.getString("succeed_msg");
				String oid = result.getString("oid");
				orderManager.SaveMsg(succeedMsg, oid);// 保存当前订单号
				finish();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}
	}
	
	/**
	 * 1--得到结算信息
	 */
	private void getOrderMsg() {
		Alert(getRString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(this, false); 
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, GETMSG_CODE, true);
				Cancel();
			}
		});
		httpUtil.Excute("https://api.shop.example/appmall/account.html");
	}


	private void LoadOrder(OrderMsgInfo msgInfo) {
		// A null info means the settlement response could not be parsed; only a toast is shown and
		// the views keep their previous content.
		if (msgInfo == null) {

			Toast(getRString(R.string.data_load_failed));

		} else {

			// 地址
			if (Integer.parseInt(msgInfo.getAddress_lock()) == 0) {
				// A lock value of 0 means no address is set, so the row turns red with a
				// placeholder; IntentAddressSet and CheckPostOrder use the same test.
				address_text.setTextColor(Color.RED);
				address_text.setText("<未设置>");
			} else {
				address_text.setTextColor(resources.getColor(R.color.black));
				address_text.setText(msgInfo.getAddress());
			}

			// 支付
			if (Integer.parseInt(msgInfo.getPaysend_lock()) == 0) {
				payfor_text.setTextColor(Color.RED);
				payfor_text.setText("<未设置>");
			} else {
				payfor_text.setTextColor(resources.getColor(R.color.black));
				payfor_text.setText(msgInfo.getPaysend());
			}

			// 余额
			mymoney_text.setText("￥" + msgInfo.getLeftmoney());

			// 可用余额是否充足
			if (Float.parseFloat(msgInfo.getLeft_pay_amount()) <= 0) {
				// A payable balance of zero or less shows the warning icon; UseyuePay uses the
				// same test to refuse balance payment.
				use_yue_worn_image.setVisibility(View.VISIBLE);
			} else {
				use_yue_worn_image.setVisibility(View.GONE);
			}
			// Reapplies the balance choice, so after a reload the box still matches isuseyue.
			is_use_yue_check.setChecked(isuseyue == 1);

			// 订单金额
			List<OrderMsgInfo.AmountsInfo> amountsInfos = msgInfo.getAmountsInfos();

			if (amountsInfos != null) {

				// Rows are cleared first because each load rebuilds the whole amount list.
				Amonunt_linear.removeAllViews();
				for (int i = 0; i < amountsInfos.size(); i++) {
					OrderMsgInfo.AmountsInfo amountsInfo = amountsInfos.get(i);
					View v = inflater.inflate(R.layout.item_order_amount_layout,
							null);
					TextView name_text = (TextView) v
							.findViewById(R.id.item_order_name);
					TextView value_text = (TextView) v
							.findViewById(R.id.item_order_value);
					TextView unit_text = (TextView) v
							.findViewById(R.id.item_order_unit);

					name_text.setText(amountsInfo.getName() + ":");
					value_text.setText(amountsInfo.getValue());
					unit_text.setText(amountsInfo.getUnit());
					
					
					// A hand_fee row with a value of 0 or less is skipped, so "0.00" is hidden
					// while "3.5" is added. Any exception here, such as a non-numeric fee value or
					// a null col, drops that row without notice.
					try {
						// 手续费不大于0时不显示
						if (amountsInfo.getCol().equals("hand_fee")
								&& Float.parseFloat(amountsInfo.getValue())<=0) {
							System.out.println("手续费  < = 0 不显示");
						} else {
							Amonunt_linear.addView(v);
						}
					} catch (Exception e) {
					}
					
				}
			}
		}
	}
	
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// view_mymoney is registered in initUI but has no case in this switch.
		switch (v.getId()) {
		case R.id.order_back_btn:
			this.onBackPressed();
			break;

		case R.id.order_rela_address:
			IntentAddressSet();
			break;

		case R.id.order_rela_payfor:
			IntentPayType();
			break;

		case R.id.use_yue_rela:
			UseyuePay();
			break;

		case R.id.use_daijin_rela:
			UseDJ();
			break;

		case R.id.ordermsg_liuyan_text:
			IntentOrderLiuyan();
			break;

		// 提交订单
		case R.id.post_order_btn:
			CheckPostOrder();
			break;
		}
	}

	
	/**
	 * 设置收货地址
	 */
	private void IntentAddressSet() {
		if (orderMsgInfo == null) {
			Toast(getRString(R.string.data_load_failed));
			return;
		}
		Intent intent;
		// Without an address, the add form opens with request code 36; otherwise the address list
		// opens with 4 and issavepage set to false.
		if (Integer.parseInt(orderMsgInfo.getAddress_lock()) == 0) {
			intent = new Intent(this, AddOrUpdataAddressActivity.class);
			intent.putExtra("add_or_update", "add_new_address");
			startActivityForResult(intent, 36);
		} else {
			intent = new Intent(this, AdressSettigActivity.class);
			intent.putExtra("issavepage", false);
			startActivityForResult(intent, 4);
		}
		overridePendingTransition(R.anim.slide_in_from_right,
				R.anim.slide_out_to_left);
	}

	
	/**
	 * 设置支付方式
	 */
	private void IntentPayType() {
		if (orderMsgInfo == null) {
			Toast(getRString(R.string.data_load_failed));
			return;
		}
		Intent intent;
		// Both lock states open PayTypeSettingActivity; the request code UPDATA_RESULT_CODE is
		// what ties the reply to a reload.
		if (Integer.parseInt(orderMsgInfo.getPaysend_lock()) == 0) {
			intent = new Intent(this, PayTypeSettingActivity.class);
		} else {
			intent = new Intent(this, PayTypeSettingActivity.class);
		}
		startActivityForResult(intent, UPDATA_RESULT_CODE);
		overridePendingTransition(R.anim.slide_in_from_right,
				R.anim.slide_out_to_left);
	}

	
	/**
	 * 余额支付
	 */
	private void UseyuePay() {
		if (orderMsgInfo == null) {
			Toast(getRString(R.string.data_load_failed));
			return;
		}
		// With no payable balance the choice is cleared instead of opening the balance screen.
		// That screen receives the payable amount as "mybalance" and reports back under code 28.
		if (Float.parseFloat(orderMsgInfo.getLeft_pay_amount()) <= 0) {
			Toast(getRString(R.string.yue_notenough_pay));
			isuseyue = 0;
			is_use_yue_check.setChecked(false);

		} else {

			Intent intent_yue = new Intent(this, YuePayActivity.class);
			intent_yue.putExtra("mybalance",
					orderMsgInfo.getLeft_pay_amount());
			startActivityForResult(intent_yue, 28);
			overridePendingTransition(R.anim.slide_in_from_right,
					R.anim.slide_out_to_left);
		}
	}


	/**
	 * 代金券使用
	 */
	private void UseDJ() {

		// The voucher screen reports back under 7 with the use flag and the voucher code; it opens
		// even before the settlement data has loaded.
		Intent intent_liuyan = new Intent(this, DaijinPayActivity.class);
		startActivityForResult(intent_liuyan, 7);
		overridePendingTransition(R.anim.slide_in_from_right,
				R.anim.slide_out_to_left);
	}


	/**
	 * 备注
	 */
	private void IntentOrderLiuyan() {

		Intent intent_liuyan = new Intent(this, OrderLiuyanActivity.class);
		// An empty or null remark sends only the false flag; otherwise the current text is passed
		// so the remark screen can prefill it.
		if (order_liuyan_text == null || order_liuyan_text.equals("")) {
			intent_liuyan.putExtra(IS_HAVE_LIUYAN, false);
		} else {
			intent_liuyan.putExtra(IS_HAVE_LIUYAN, true);
			intent_liuyan.putExtra(ORDER_LIUYAN_TEXT, order_liuyan_text);
		}
		startActivityForResult(intent_liuyan, ORDER_LIUYAN_CODE);
		overridePendingTransition(R.anim.slide_in_from_right,
				R.anim.slide_out_to_left);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The switch is on resultCode, so each branch runs when the child screen sets that number
		// as its result; for example, OrderLiuyanActivity sets 6, which matches ORDER_LIUYAN_CODE.
		// The reload branches default to true, so a missing extra still reloads.
		switch (resultCode) {
		case 36:// 添加收货地址
			if (data.getBooleanExtra("isrefresh", true)) {
				getOrderMsg();
			}
			break;

		case 4:// 地址修改进入
			if (data.getBooleanExtra("isfresh", true)) {
				getOrderMsg();
			}
			break;

		case UPDATA_RESULT_CODE:// 支付修改进入
			if (data.getBooleanExtra(IS_SHOULD_REFHS, true)) {
				getOrderMsg();
			}
			break;

		case 28:// 余额支付页面
			// Stores the password and flag that PostOrder sends, and sets the check box to match
			// the flag the balance screen returned.
			payfor_pwd = data.getStringExtra("payforname");
			isuseyue = data.getBooleanExtra("isuseyue", false) ? 1 : 0;
			is_use_yue_check.setChecked(isuseyue == 1 ? true : false);
			System.out.println(isuseyue + "支付密码：******");
			break;

		case 7:// 代金券使用
			isusedj = data.getBooleanExtra("isusedaijin", false) ? 1 : 0;
			is_use_daijin_check.setChecked(isusedj == 1 ? true : false);
			djcode = data.getStringExtra("daijincode");
			System.out.println(isusedj + "代金券编号：" + djcode);

			break;

		case ORDER_LIUYAN_CODE:// 留言
			order_liuyan_text = data.getStringExtra(ORDER_LIUYAN_TEXT);
			ordermsg_liuyan_text.setText(order_liuyan_text);
			break;
		}

	}

	
	/**
	 * 
	 * @功能描述 登录成功
	 * @param isSucceed
	 */
	@Override
	public void LoginSucceed(boolean isSucceed) {
		super.LoginSucceed(isSucceed);
		// Reloads whether isSucceed is true or false.
		getOrderMsg();
	}


	/**
	 * 设置按钮，检查订单
	 */
	private void CheckPostOrder() {
		if (orderMsgInfo == null) {
			Toast(getRString(R.string.data_load_failed));
			return;
		}

		// Integer.parseInt throws NumberFormatException for a non-numeric lock value. The address
		// is checked before the payment type, so only the first missing setting is reported.
		int address = Integer.parseInt(orderMsgInfo.getAddress_lock());
		int paytype = Integer.parseInt(orderMsgInfo.getPaysend_lock());

		if (address == 0) {
			Toast(getRString(R.string.setting_address_getgoods));

		} else if (paytype == 0) {
			Toast(getRString(R.string.setting_paysong_getgoods));

		} else {
			PostOrder(isuseyue, payfor_pwd, isusedj, djcode, order_liuyan_text);
		}
	}
	
	
	/**
	 * 提交订单
	 * @param isuseyue
	 * @param paypwd
	 * @param isusedj
	 * @param sjcode
	 * @param liuyan
	 */
	private void PostOrder(int isuseyue, String paypwd, int isusedj,
						   String sjcode, String liuyan) {
		
		Alert(getRString(R.string.post_order_ing));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(this,true); 
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				// POST_ORDER_CODE sends the reply to the ResultSucceed branch that saves the order
				// id and finishes.
				CheckResultForView(result, POST_ORDER_CODE, false);
				Cancel();

			}

			
		});
		
		
		// 使用余额
		if (isuseyue == 1 && !paypwd.equals(null) && !paypwd.equals("")) {

			// Balance parameters are sent only when the flag is 1 and a password is present. For
			// example, flag 1 with password "abc" sends useleft_pay=1 and pass=abc, while flag 0
			// sends neither.
			httpUtil.addPara("useleft_pay", isuseyue + "");
			httpUtil.addPara("pass", paypwd);
			
		}

		// 使用代金券
		if (isusedj == 1 && !sjcode.equals(null) && !sjcode.equals("")) {

			// Voucher parameters follow the same rule, using usecode_pay and code.
			httpUtil.addPara("usecode_pay", isusedj + "");
			httpUtil.addPara("code", sjcode);
		}

		// 留言
		if (!liuyan.equals("") && !liuyan.equals(null)) {

			// An empty remark adds no remark parameter.
			httpUtil.addPara("remark", liuyan);
		}

		httpUtil.Excute("https://api.shop.example/appmall/account.html?do=postSubmit");
	}

	/**
	 * 使用余额
	 */
	private View.OnClickListener yue_onclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// A CheckBox toggles before its click listener runs, so isChecked true means the user
			// just ticked it. The box is unticked again, and only the balance screen's result
			// under 28 ticks it.
			if (is_use_yue_check.isChecked()) {

				is_use_yue_check.setChecked(false);
				UseyuePay();
			} else {

				Toast(getRString(R.string.cancel_use_yue_pay));

				isuseyue = 0;
				payfor_pwd = "";
				is_use_yue_check.setChecked(false);
			}
		}
	};

	/**
	 * 使用代金券
	 */
	private View.OnClickListener dj_onclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// As with the balance box, ticking opens the voucher screen and resets the flag until
			// its result under 7 sets it again; unticking also clears the voucher code.
			if (is_use_daijin_check.isChecked()) {

				UseDJ();
				isusedj = 0;
				is_use_daijin_check.setChecked(false);
			} else {

				Toast(getRString(R.string.cancel_use_dj_pay));
				isusedj = 0;
				djcode = "";
				is_use_daijin_check.setChecked(false);
			}
		}
	};

}
