/*
 * Lets the user pick a payment way, then a delivery way and an optional delivery time, and saves
 * all three to the server. onCreate fetches the payment ways. Choosing one records its pwid and
 * fetches the delivery ways for that pwid, and that reply resets any earlier delivery choice.
 * Choosing a delivery way records its swid and rebuilds the time radio buttons, which keep Timeid
 * in step. Each request hands its reply to CheckResultForView with an operation code, and
 * ResultSucceed branches on that code; saving needs both pwid and swid to be set.
 */
package com.allavio.android.app.activity.buycar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.BaseActivity;
import com.allavio.android.app.adapter.PayforAdapter;
import com.allavio.android.app.adapter.PaysongTypeAdapter;
import com.allavio.android.app.entity.PaySongTypeInfo;
import com.allavio.android.app.entity.PayforTypeInfo;
import com.allavio.android.app.util.AfinalHttpUtil;
import com.allavio.android.app.view.dialog.CustomSingleDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 动作：设置和选择支付方式与配送方式时使用
 *
 */
public class PayTypeSettingActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
	
	private RadioGroup radioGroup;
	
	private Button save_payfor_btn,select_pay_btn,paysong_btn;
	
	private PayforAdapter payfor_adapter;
	
	private PaysongTypeAdapter paysong_adapter;
	
	private TextView paysong_tip,select_time_tip;
	private LinearLayout time_linear;
	
	private ImageButton back_btn;
	
	
	private List<PaySongTypeInfo> songTypeInfos;
	private List<PayforTypeInfo> typeInfos;
	
	private CustomSingleDialog singleDialog;

	/**
	 * Operation codes passed along with each request's reply; the cases in ResultSucceed select
	 * the handling by these same values.
	 */
	private final int GETPAYFOR_WAY_CODE = 1, GETPS_WAY_CODE = 2, SAVE_WAY_CODE = 3;

	/**
	 * Empty pwid and swid mean nothing has been chosen yet; the save button will not post until
	 * both are non-empty, and a new payment choice clears swid through LoadPaysongDefault.
	 */
	private String peyfor_pwid = "", swid = "", peyfor_name;

	/**
	 * Chosen delivery time value, sent as the sendtime parameter; it is 0 when the chosen delivery
	 * way has no send times.
	 */
	private int Timeid = 0;




	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paytype_layout);
		initUI();
		getpayfor();
	}



	private void initUI() {
		save_payfor_btn = (Button)findViewById(R.id.save_payfor_btn);
		select_pay_btn = (Button)findViewById(R.id.select_payfor_type_btn);
		paysong_btn = (Button)findViewById(R.id.select_paysong_type_btn);
		
		paysong_tip = (TextView)findViewById(R.id.paysong_tip_text);
		select_time_tip = (TextView)findViewById(R.id.time_tip_text);
		time_linear = (LinearLayout)findViewById(R.id.select_time_linear);
		
		radioGroup = (RadioGroup)findViewById(R.id.time_radio_group);
		
		back_btn = (ImageButton)findViewById(R.id.set_payfor_back_btn);
	
		save_payfor_btn.setOnClickListener(this);
		select_pay_btn.setOnClickListener(this);
		paysong_btn.setOnClickListener(this);
		radioGroup.setOnCheckedChangeListener(this);
		back_btn.setOnClickListener(this);
	}



	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.set_payfor_back_btn:
			onBackPressed();
			break;
		case R.id.select_payfor_type_btn:
			CheckPayfor();
			break;
		case R.id.select_paysong_type_btn:
			CheckPaysong();
			break;
		case R.id.save_payfor_btn:
			// Payment is checked first, so when neither is chosen only the payment prompt appears.
			if(!peyfor_pwid.equals(null)&&!peyfor_pwid.equals("")){
				if(!swid.equals(null)&&!swid.equals("")){
					SavePayfor(peyfor_pwid,swid,Timeid+"");
				}else{
					Toast(getString(R.string.please_select_paysong_way));
				}
			}else{
				Toast(getString(R.string.please_select_payway));
			}
			break;
		default:
			break;
		}
	}

	
	
	@Override
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
		super.ResultSucceed(result, opearnid, obj);
		switch (opearnid) {
		case GETPAYFOR_WAY_CODE://获取支付方式
			try {
				// If payways is missing, the exception leaves typeInfos as it was, so on first
				// load the picker keeps reporting a load failure.
				typeInfos = getPayfor(result.getJSONArray("payways"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
			
		case GETPS_WAY_CODE://获取配送方式
			try {
				// If sendways is missing, the exception skips LoadPaysongDefault, so the earlier
				// delivery choice and swid stay. An empty array yields a null list, which
				// CheckPaysong treats as no payment way chosen.
				songTypeInfos = getPaySong(result.getJSONArray("sendways"));
				LoadPaysongDefault();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
			
		case SAVE_WAY_CODE://保存支付与配送方式
			Toast("保存成功！");
			
			Intent intent = new Intent();
			intent.putExtra("is_should_refhs", true);
			// Result code 9 with is_should_refhs set is handed back to the caller; it is set
			// before leaving so the caller receives it.
			setResult(9, intent);
			onBackPressed();
			break;
			
		default:
			break;
		}
	}
	
	/**检查支付方式*/
	private void CheckPayfor() {
		// getPayfor returns null for an empty array, so both null and empty mean there is nothing
		// to show.
		if(typeInfos==null||typeInfos.isEmpty()){
			Toast(getRString(R.string.data_load_failed));
		}else{
			if(payfor_adapter!=null){
				payfor_adapter = null;
			}
			// A fresh adapter and dialog are built on every tap from the current list.
			// singleDialog holds whichever dialog was opened last, and its item handler cancels
			// that one.
			payfor_adapter = new PayforAdapter(this, typeInfos);
			singleDialog = new CustomSingleDialog(this, "选择支付方式", payfor_adapter, new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> ada, View v, int posi, long id) {
					PayforTypeInfo typeInfo = typeInfos.get(posi);
					peyfor_pwid = typeInfo.getPwid();
					peyfor_name = typeInfo.getName();
					select_pay_btn.setText(peyfor_name);
					// Delivery ways are fetched for the chosen pwid, so picking a payment way
					// fetches them again and the reply resets the delivery choice.
					getPaysong(peyfor_pwid);
					singleDialog.cancel();
				}
			});
			singleDialog.show();
		}	
	}
	
	/**检查配送方式*/
	private void CheckPaysong(){
		if(songTypeInfos==null){
			Toast(getRString(R.string.please_select_payway));
		}else{
			if(paysong_adapter!=null){
				paysong_adapter = null;
			}
			paysong_adapter = new PaysongTypeAdapter(this, songTypeInfos);
			singleDialog = new CustomSingleDialog(this, "选择配送方式", paysong_adapter, new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> ada, View v, int posi, long id) {
					PaySongTypeInfo songTypeInfo = songTypeInfos.get(posi);
					swid = songTypeInfo.getSwid();
					LoadPaysong(songTypeInfo);
					singleDialog.cancel();
				}
			});
			singleDialog.show();
		}
		
	}


	/**加载配送方式*/
	private void LoadPaysong(PaySongTypeInfo songTypeInfo) {
		String peisong_tip = songTypeInfo.getTip();
		paysong_btn.setText(songTypeInfo.getName());
		if(peisong_tip!=null){
			paysong_tip.setVisibility(View.VISIBLE);
			paysong_tip.setText(peisong_tip);
		}else{
			paysong_tip.setVisibility(View.GONE);
		}
		
		PaySongTypeInfo.SendTime sendTime = songTypeInfo.getSendTime();
		// Clearing first stops the options of an earlier delivery way from piling up in the group.
		radioGroup.removeAllViews();
		if(sendTime!=null){
			time_linear.setVisibility(View.VISIBLE);
			String time_tip = sendTime.getTip();
			if(time_tip!=null){
				select_time_tip.setText(time_tip);
			}
			Timeid = sendTime.getDefault_value();
			
			List<PaySongTypeInfo.PaySongTime>paySongTimes = sendTime.getPaySongTimes();
			if(paySongTimes!=null){
				for(int i = 0; i < paySongTimes.size(); i++){
					PaySongTypeInfo.PaySongTime paySongTime = paySongTimes.get(i);
					RadioButton btn = new RadioButton(this);
					btn.setText(paySongTime.getLable());
					// A button starts checked when its value equals Timeid or when it is the only
					// option, and Timeid then takes its value. With default 2 and values 1, 2, 3,
					// the second button is checked and Timeid stays 2. With default 5 and the
					// single value 1, that button is checked and Timeid becomes 1. With default 5
					// and values 1 and 2, none is checked and Timeid stays 5.
					if(Timeid==paySongTime.getValue()||paySongTimes.size()==1){
						btn.setChecked(true);
						Timeid = paySongTime.getValue();
					}
					// The tag carries the time entry that onCheckedChanged reads back to get the
					// value.
					btn.setTag(paySongTime);
					radioGroup.addView(btn);
				}
			}
		}else{
			time_linear.setVisibility(View.GONE);
			Timeid = 0;
		}
	}
	
	/**获取支付方式*/
	private void getpayfor() {
		Alert(getRString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(this, false);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, GETPAYFOR_WAY_CODE, true);
				Cancel();
			}
		});
		httpUtil.Excute("http://api.shopapp.example/appmall/paysend.html?do=getPayway");
	}
	/**解析支付方式*/
	private List<PayforTypeInfo> getPayfor(JSONArray ja) {
		// Stays null for a null or empty array. An entry missing pwid, mark or name is logged and
		// skipped, so the list can be shorter than the array.
		List<PayforTypeInfo> list = null;
		if(ja!=null&&ja.length()>0){
			list = new ArrayList<PayforTypeInfo>();
			for (int i = 0; i < ja.length(); i++) {
				PayforTypeInfo info = new PayforTypeInfo();
				
				try {
					JSONObject jo = ja.getJSONObject(i);
					info.setPwid(jo.getString("pwid"));
					info.setMark(jo.getString("mark"));
					info.setName(jo.getString("name"));
					list.add(info);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
		}
		return list;
	}

	/**
	 * 
	 * 取得配送方式信息
	 * */
	private void getPaysong(String pwid) {
		Alert(getRString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(this,true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, GETPS_WAY_CODE,false);
				Cancel();
			}
		});
		httpUtil.addPara("pwid", pwid);
		httpUtil.Excute("http://api.shopapp.example/appmall/paysend.html?do=getSendway");
	}
	
	
	private List<PaySongTypeInfo> getPaySong(JSONArray ja) {
		List<PaySongTypeInfo> list = null;
		if(ja!=null&&ja.length()>0){
			list = new ArrayList<PaySongTypeInfo>();
			for (int i = 0; i < ja.length(); i++) {
				PaySongTypeInfo songTypeInfo = new PaySongTypeInfo();
				try {
					JSONObject jo = ja.getJSONObject(i);
					songTypeInfo.setName(jo.getString("name"));
					songTypeInfo.setSwid(jo.getString("swid"));
					songTypeInfo.setTip(jo.getString("tip"));
					
					// Any failure reading sendtimes, including its absence, keeps the delivery way
					// in the list with no send time, and LoadPaysong then hides the time section.
					try{
						PaySongTypeInfo.SendTime sendTime = getSendTime(jo.getJSONObject("sendtimes"));
						songTypeInfo.setSendTime(sendTime);
					}catch(Exception ee){
						songTypeInfo.setSendTime(null);
					}
					list.add(songTypeInfo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return list;
	}

	private PaySongTypeInfo.SendTime getSendTime(JSONObject jo){
		PaySongTypeInfo.SendTime sendTime = null;
		if(jo==null){
			sendTime = null;
		}else{
			sendTime = new PaySongTypeInfo().new SendTime();
			// A failure partway through is logged and the partly filled object is still returned.
			// Fields read before the failing key keep their values: with list missing, the default
			// and tip are set and the times stay unset.
			try {
				sendTime.setDefault_value(jo.getInt("def_value"));
				sendTime.setTip(jo.getString("tip"));
				
				sendTime.setPaySongTimes(getTimes(jo.getJSONArray("list")));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return sendTime;
	}
	
	private List<PaySongTypeInfo.PaySongTime> getTimes(JSONArray ja){
		// Null for a null or empty array, in which case LoadPaysong shows the time section with no
		// buttons; entries lacking label or value are skipped.
		List<PaySongTypeInfo.PaySongTime> list = null;
		if(ja!=null&&ja.length()>0){
			list = new ArrayList<PaySongTypeInfo.PaySongTime>();
			for (int i = 0; i < ja.length(); i++) {
				PaySongTypeInfo.PaySongTime paySongTime = new PaySongTypeInfo().new PaySongTime();
				try {
					JSONObject jo = ja.getJSONObject(i);
					paySongTime.setLable(jo.getString("label"));
					paySongTime.setValue(jo.getInt("value"));
					list.add(paySongTime);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return list;
	}

	
	/**配送方式显示默认值*/
	private void LoadPaysongDefault(){
		// Runs after every delivery-way reload and clears swid, so a save cannot post a delivery
		// way fetched for a different payment way.
		paysong_btn.setText("未设置");
		swid = "";
		paysong_tip.setVisibility(View.GONE);
		time_linear.setVisibility(View.GONE);
	}


	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// checkedId is -1 when the group is cleared; that finds no button, hence the null check.
		RadioButton button = (RadioButton)group.findViewById(checkedId);
		if(button!=null){
			PaySongTypeInfo.PaySongTime paySongTime = (PaySongTypeInfo.PaySongTime) button.getTag();
			int currentvalue = paySongTime.getValue();
			// Reselecting the button whose value already equals Timeid flips its checked state.
			// Any other button is checked, and its value becomes Timeid.
			if(Timeid==currentvalue){
				if(button.isChecked()){
					button.setChecked(false);
				}else{
					button.setChecked(true);
				}
			}else{
				button.setChecked(true);
				Timeid = paySongTime.getValue();
			}
		}
	}
	
	
	
	/**保存支付与配送方式*/
	private void SavePayfor(String pwid,String swid,String timeid) {
		Alert(getRString(R.string.posting));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(this,true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, SAVE_WAY_CODE,false);
				Cancel();
			}
		});
		
		// timeid is Timeid as text, for example "0" when the delivery way has no send times.
		httpUtil.addPara("pwid", pwid);
		httpUtil.addPara("swid", swid);
		httpUtil.addPara("sendtime", timeid);
		
		httpUtil.Excute("http://api.shopapp.example/appmall/paysend.html?do=postSubmit");
	}
	

}
