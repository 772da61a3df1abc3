/*
 * Lists the user's voucher codes and lets them type or pick one and submit it. getDJ fetches the
 * codes on create and again after each login callback. ResultSucceed with GET_DJ_CODE parses them
 * into daijinInfos, and LoadDJ binds them through a DaijinsAdapter. Tapping a row copies its code
 * into the text field, and the submit button in the list footer posts that code. On POST_DJ_CODE,
 * the activity sets result USE_DJ_CODE with IS_USE_DJ and the submitted code, then closes.
 */
package com.allavio.android.app.activity.buycar;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.BaseActivity;
import com.allavio.android.app.adapter.DaijinsAdapter;
import com.allavio.android.app.entity.DaijinInfo;
import com.allavio.android.app.util.AfinalHttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @TODO 功能描述：使用代金码实现
 */
public class DaijinPayActivity extends BaseActivity
{
	
	private final int GET_DJ_CODE = 0;
	
	private final int POST_DJ_CODE = 1;
	
	/**
	 * 使用代金券
	 */
	public static final int USE_DJ_CODE = 7;
	
	/**
	 * 是否使用代金券标识
	 */
	public static final String IS_USE_DJ = "isusedaijin";
	
	/**
	 * 代金券码
	 */
	public static final String DJ_CODE_NAME = "daijincode";
	private ListView di_list;
	private ImageButton back_btn;
	private Button post_btn;
	private EditText code_text;
	private List<DaijinInfo> daijinInfos;
	/**
	 * View ids passed to DaijinsAdapter for each row. onItemClick casts the tag on the view with
	 * viewid[0] to DaijinInfo, so that view must carry the row's DaijinInfo.
	 */
	public static final int[] viewid = { R.id.dj_code_text, R.id.dj_life_text,
		R.id.dj_tip_text, };
	private DaijinsAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_usedaijin_layout);
		initUI();
		getDJ();
	}
	
	private void initUI()
	{
		di_list = (ListView)findViewById(R.id.di_list);
		code_text = (EditText)findViewById(R.id.dj_code_text);
		findViewById(R.id.use_daijin_title).requestFocus();
		back_btn = (ImageButton)findViewById(R.id.daijin_back_btn);
		// The submit button comes from its own layout and is added as a list footer, so it sits
		// below the last voucher row.
		View v = inflater.inflate(R.layout.view_postbtn_layout, null);
		post_btn = (Button)v.findViewById(R.id.usedj_post_btn);
		di_list.setSelector(new ColorDrawable(Color.TRANSPARENT));
		di_list.setOnItemClickListener(this);
		back_btn.setOnClickListener(this);
		post_btn.setOnClickListener(this);
		// The footer is added here before LoadDJ ever calls setAdapter, which older Android
		// versions require for footer views.
		di_list.addFooterView(v);
	}

	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		switch (v.getId())
		{
			case R.id.daijin_back_btn:
				onBackPressed();
				break;
			case R.id.usedj_post_btn:
				PostDj();
				break;
		}
	}
	
	@Override
	public void ResultSucceed(JSONObject result,int opearnid,Object...obj)
	{
		super.ResultSucceed(result, opearnid,obj);
		switch (opearnid)
		{
			case GET_DJ_CODE:
				try
				{
					daijinInfos = getDJ(result.getJSONArray("codes"));
					LoadDJ(daijinInfos);
				} catch (JSONException e)
				{

					e.printStackTrace();
				}

				break;
			case POST_DJ_CODE:
				Intent data = new Intent();
				data.putExtra(IS_USE_DJ, true);
				// obj[0] is the code that PostDj passed as an extra argument to
				// CheckResultForView, so the result carries the code as it was at submit time.
				data.putExtra(DJ_CODE_NAME,obj[0].toString());
				setResult(USE_DJ_CODE,data);
				// setResult comes before onBackPressed so the result is in place when the activity
				// finishes.
				onBackPressed();
				break;

		}
			
	}
	@Override
	public void LoginSucceed(boolean isSucceed)
	{
		super.LoginSucceed(isSucceed);
		// Fetches the voucher list again after every login callback, whatever isSucceed is.
		getDJ();
	}
	
	/**
	 * 提交代金券
	 */
	private void PostDj()
	{
		// Declared final so the callback can forward this same code.
		final String code = code_text.getText().toString();
		// With empty input, only a prompt is shown and no request is sent.
		if(!code.equals(null) && !code.equals(""))
		{
			Alert(getRString(R.string.posting));
			AfinalHttpUtil httpUtil = new AfinalHttpUtil(this, true);
			httpUtil.setPostResult(new AfinalHttpUtil.onPostResult()
			{
				@Override
				public void dealResult(JSONObject result)
				{
					CheckResultForView(result, POST_DJ_CODE,false,code);
					Cancel();
				}
			});
			httpUtil.addPara("code", code);
			httpUtil.Excute("http://api.shop.example/appmall/account.html?do=useCodepayPost");
		}else
		{
			Toast(getRString(R.string.please_input_dj_num));
		}
	}
	
	/**
	 * 获取代金券数据
	 */
	private void getDJ()
	{
		Alert(getRString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(this, false);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult()
		{
			@Override
			public void dealResult(JSONObject result)
			{
				CheckResultForView(result, GET_DJ_CODE,true);
				Cancel();
			}
		});
		httpUtil.Excute("http://api.shop.example/appmall/account.html?do=useCodepay");
		
	}
	
	/**
	 * 获取代金券集合
	 * @param ja
	 * @return
	 */
	private List<DaijinInfo> getDJ(JSONArray ja)
	{
		// Returns null for a null or empty array. LoadDJ treats null and empty alike.
		List<DaijinInfo> daijinInfos = null;
		if(ja!=null && ja.length()>0)
		{
			daijinInfos = new ArrayList<DaijinInfo>();
			for(int i = 0; i < ja.length(); i++)
			{
				DaijinInfo daijinInfo = new DaijinInfo();
				// A row missing tip, life or code is skipped after its stack trace is printed.
				try
				{
					JSONObject jo = ja.getJSONObject(i);
					daijinInfo.setTip(jo.getString("tip"));
					daijinInfo.setLife(jo.getString("life"));
					daijinInfo.setCode(jo.getString("code"));
					daijinInfos.add(daijinInfo);
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
		}
		return daijinInfos;
	}
	
	/**
	 * 加载代金券
	 */
	private void LoadDJ(List<DaijinInfo> infos)
	{
		if(infos == null || infos.isEmpty())
		{
			Toast(getRString(R.string.can_input_dj_id));
			// Setting a null adapter clears earlier rows, and the toast tells the user they can
			// still type a code.
			di_list.setAdapter(null);
		}else
		{
			adapter = new DaijinsAdapter(inflater,
					R.layout.item_daijin_layout, viewid, infos);
			di_list.setAdapter(adapter);
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> ada, View v, int posi, long id)
	{
		super.onItemClick(ada, v, posi, id);
		// Takes the DaijinInfo from the tag of the row's code view and fills the input with its
		// code, ready for the submit button.
		DaijinInfo daijinInfo = (DaijinInfo)v.findViewById(viewid[0]).getTag();
		code_text.setText(daijinInfo.getCode());
	}
}
