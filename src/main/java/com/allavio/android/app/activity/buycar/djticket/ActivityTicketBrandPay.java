/*
 * Lets the user pick brand vouchers for a payment: it loads their voucher list, looks up a typed
 * code and adds it, toggles selections and submits the chosen codes. All three requests send their
 * reply through CheckResult with their own request code, and ResultSucceed updates
 * ManagerTicketBrand and the adapter for that code. A successful submit sends result 4 with the
 * submitted codes to CarPayNavigator and closes the screen. A completed login loads the list
 * again.
 */
package com.allavio.android.app.activity.buycar.djticket;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.buycar.ticket.AdapterTicketBrand;
import com.allavio.android.app.basic.api.ui.BaseActivity;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.manager.ticket.ManagerTicketBrand;
import com.allavio.android.app.manager.car.pay.CarPayNavigator;

import org.json.JSONObject;

public class ActivityTicketBrandPay extends BaseActivity {
	/**
	 * 列表
	 */
	private ListView list_ticket_brand;
	/**
	 * 适配器
	 */
	private AdapterTicketBrand ticketBrand;
	/**
	 * 优惠券业务层
	 */
	private ManagerTicketBrand ticketUtil;
	/**
	 * 获取所有优惠券的code
	 */
	private final int GET_TICKET_CODE=1;
	/**
	 * 获取单张优惠券的code 
	 */
	private final int	GET_TICKET_SINGLE_CODE	=	GET_TICKET_CODE	+	1;
	
	/**
	 * Request code for submitting the chosen codes; the submitted string comes back as the first
	 * extra argument.
	 */
	private final int POST_TICKET_CODE = GET_TICKET_SINGLE_CODE+1;

	/**
	 * 抓取优惠券列表
	 */
	private	void	httpGetTickets(){
		setLoading("正在加载  ....");
		final AfinalHttpUtil	afinalHttpUtil	=	new	AfinalHttpUtil(this,true);
		afinalHttpUtil.setPostResult(new onPostResult() {
			@Override
			public void dealResult(ModeResult result,String msg,JSONObject object) {
				CheckResult(result, GET_TICKET_CODE, msg, object);
			}
		});
		// The reply's brandcode array becomes the list in ResultSucceed.
		afinalHttpUtil.Post("appmall/account.html?do=useBrandcode");
	}
	
	private void PostPinpaiTicket(final String ticCode){
		setLoading("正在提交  ....");
		final AfinalHttpUtil	afinalHttpUtil	=	new	AfinalHttpUtil(this,true);
		afinalHttpUtil.setPostResult(new onPostResult() {
			@Override
			public void dealResult(ModeResult result,String msg,JSONObject object) {
				// ticCode is passed to CheckResult so that on success ResultSucceed can forward
				// exactly what was submitted.
				CheckResult(result, POST_TICKET_CODE, msg, object,ticCode);
			}
		});
		afinalHttpUtil.addPara("code", ticCode);
		afinalHttpUtil.Post("appmall/account.html?do=BrandcodePost");
	}
	
	
	/**
	 * 抓取优惠券
	 * @param code
	 */
	private void getPinpaiTicket(final String code){
		setLoading("正在查找  ....");
		final AfinalHttpUtil	afinalHttpUtil	=	new	AfinalHttpUtil(this,true);
		afinalHttpUtil.setPostResult(new onPostResult() {
			@Override
			public void dealResult(ModeResult result,String msg,JSONObject object) {
				CheckResult(result, GET_TICKET_SINGLE_CODE, msg, object);
			}
		});
		afinalHttpUtil.addPara("code",code);
		// On success the single brandcode object in the reply is added to the held list.
		afinalHttpUtil.Post("appmall/account.html?do=addBrandcode");
	}
	
	@Override
	protected	void	LoginResult(String name,String password){
		super.LoginResult(name, password);
		//执行抓取优惠券
		httpGetTickets();
	}
	@Override
	protected void ResultSucceed(JSONObject object, int code,
			Object... agrs) {
		switch	(code){
			case GET_TICKET_CODE://获取所有的优惠券code
				getManager().setInfos(object.optJSONArray("brandcode"));
				// Each full load builds a new adapter and replaces the one already on the list.
				ticketBrand = new AdapterTicketBrand(getLayoutInflater(),
						getManager().getInfos());
				list_ticket_brand.setAdapter(ticketBrand);
				break;
			case GET_TICKET_SINGLE_CODE://获取单张优惠券code
				 // addTicket returns false when the voucher is already listed; the list is redrawn
				 // in both cases.
				 boolean isSuccess = getManager().addTicket(object.optJSONObject("brandcode"));
				 notifyDataSetChanged();
				 if(!isSuccess){
					 Toast("已经存在列表中");
				 }
				break;
			case POST_TICKET_CODE:
				String taicketcode = agrs[0].toString();
				// An empty code shows a toast and keeps the screen open instead of sending a
				// result.
				if(TextUtils.isEmpty(taicketcode)){
					Toast("代金卷编码没有获取到，请联系客服");
				}else{
					Toast("已启用代金券支付");
					// Result 4 carries the codes to CarPayNavigator, and then the screen closes.
					CarPayNavigator.sendResult(this, 4, taicketcode);
					finish();
				}
				break;
		}
	}
	/**
	 * 更新整个列表
	 */
	public void notifyDataSetChanged() {
		// The adapter is null until the first list load, so earlier calls do nothing.
		if (ticketBrand != null) {
			ticketBrand.notifyDataSetChanged();
		}
	}
	private void initUI() {
		ticketUtil = new ManagerTicketBrand();
		// The search button is handled in onClick through this activity.
		findViewById(R.id.search_tickete).setOnClickListener(this);
		list_ticket_brand = (ListView) findViewById(R.id.activity_listview_id);
		list_ticket_brand.setOnItemClickListener(this);
	}
	
	private ManagerTicketBrand	getManager(){
		return ticketUtil;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		super.onItemClick(parent, view, position, id);
		// Flips the selection of the tapped voucher and redraws it.
		getManager().toggleCheck(position);
		notifyDataSetChanged();
	}
	
	@Override
	public void RightListener(View view) {
		// An empty string means nothing is checked, so a hint is shown instead of a request.
		String ticId = getManager().getCheckedCodes();
		if(TextUtils.isEmpty(ticId)){
			Alert("温馨提醒", "请点击列表选择想要使用的现金券,<br/>或者在文本框输入代金券代码,点击查找按钮搜索现金券."	+	"<br/>单次订单可以使用多张现金券哦！");
		}else{
			PostPinpaiTicket(ticId);
		}
	}
	

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.search_tickete://查找现金券
			// The code is read from the field at click time, and an empty entry is rejected before
			// any request.
			EditText editText = (EditText) findViewById(R.id.edit_search_ticket_code);
			String code = editText.getText().toString();
			if(TextUtils.isEmpty(code)){
				Toast("请输入代金券编号");
			}else{
				getPinpaiTicket(code);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_use_pinpaidj_layout);
		setActivityTitle("品牌代金券");
		setRightText("提交");
		initUI();
		//抓取数据
		httpGetTickets();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the manager once and clears the field.
		if (ticketUtil != null) {
			ticketUtil.onDestory();
			ticketUtil = null;
		}
	}
}
