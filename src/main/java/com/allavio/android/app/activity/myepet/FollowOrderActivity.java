/*
 * Shows the delivery tracking steps for one order, whose id arrives as an intent extra under
 * OID_NAME. getOrderMSG posts that id to the server, and the reply reaches ResultSucceed, where
 * JXfollows turns the "delist" array into time and message pairs. The result is stored in
 * followInfos, which OrderFollowAdapter reads directly for each row. If nothing usable comes back,
 * LoadFL shows a toast and leaves the screen.
 */
package com.allavio.android.app.activity.myepet;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.BaseActivity;
import com.allavio.android.app.util.AfinalHttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快递信息Activiyt
 * 
 * 
 */
public class FollowOrderActivity extends BaseActivity {
	private final int GET_ORDER_FOLLOW = 1;
	private ImageButton back_btn;
	private ListView follow_list;

	private String OID = "";
	/**
	 * Intent extra key that callers must fill with the order id; without it OID is null and that
	 * value is what gets posted as "oid".
	 */
	public static final String OID_NAME = "OIDNAME";
	/**
	 * Shared between ResultSucceed and the adapter; the adapter has no list of its own and always
	 * reads this field.
	 */
	private List<OrderFollowInfo> followInfos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_follow_order_layout);
		OID = getIntent().getStringExtra(OID_NAME);
		initUI();
		getOrderMSG(OID);
	}

	private void initUI() {
		back_btn = (ImageButton) findViewById(R.id.follow_back_btn);
		follow_list = (ListView) findViewById(R.id.follow_list);
		// ColorDrawable(0) is a fully transparent color, so tapped rows show no selection
		// highlight.
		follow_list.setSelector(new ColorDrawable(0));
		follow_list.setOnItemClickListener(this);

		back_btn.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.follow_back_btn:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	@Override
	public void LoginSucceed(boolean isSucceed) {
		super.LoginSucceed(isSucceed);
		// Refetches the tracking data after the base activity reports a login.
		getOrderMSG(OID);
	}

	@Override
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
		super.ResultSucceed(result, opearnid, obj);
		switch (opearnid) {
		case GET_ORDER_FOLLOW:
			try {
				// If "delist" is absent, the exception is only logged and LoadFL is not called, so
				// the list stays empty and the screen stays open.
				followInfos = JXfollows(result.getJSONArray("delist"));
				LoadFL(followInfos);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			break;
		default:
			break;
		}
	}

	private void getOrderMSG(String oid) {
		Alert(getString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(FollowOrderActivity.this, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {
			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, GET_ORDER_FOLLOW, true);
				Cancel();
			}
		});
		httpUtil.addPara("oid", oid);
		httpUtil.Excute("http://api.mall.example/appmall/user/orders.html?do=delivery");
	}

	/**
	 * Returns null rather than an empty list when the array is null or has no entries. An entry
	 * missing "time" or "info" is logged and skipped, so the result can hold fewer items than the
	 * array, or none at all.
	 */
	private List<OrderFollowInfo> JXfollows(JSONArray ja) {
		List<OrderFollowInfo> list = null;
		int i;
		if (ja != null && ja.length() > 0) {
			list = new ArrayList<OrderFollowInfo>();
			for (i = 0; i < ja.length(); i++) {
				OrderFollowInfo info = new OrderFollowInfo();
				try {
					JSONObject jo = ja.getJSONObject(i);
					info.setTime(jo.getString("time"));
					info.setMsg(jo.getString("info"));
					list.add(info);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}
		return list;
	}

	private void LoadFL(List<OrderFollowInfo> infos) {
		// Covers both the null and the empty result of JXfollows, for example when every entry
		// failed to parse, and closes the screen.
		if (infos == null || infos.isEmpty()) {
			Toast(getRString(R.string.order_is_no_kdmsg));
			onBackPressed();
			return;
		}
		OrderFollowAdapter followAdapter = new OrderFollowAdapter();
		follow_list.setAdapter(followAdapter);
	}

	public class OrderFollowInfo {
		public String time;
		public String msg;

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public String getMsg() {
			return msg;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}
	}

	/**
	 * 快递信息adapter
	 * 
	 * 
	 */
	public class OrderFollowAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// Reports 0 while followInfos is still null, so the list draws nothing before data
			// arrives.
			return followInfos == null ? 0 : followInfos.size();
		}

		@Override
		public Object getItem(int position) {
			return followInfos.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			OrderFollowInfo Info = followInfos.get(position);
			ViewHolder viewHolder;
			// Rows are recycled: a new view is inflated only when convertView is null, and the
			// ViewHolder kept in its tag avoids repeated findViewById calls.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_kuaidi_layout, null);
				viewHolder = new ViewHolder();
				viewHolder.time = (TextView) convertView.findViewById(R.id.kuaidi_time);
				viewHolder.content = (TextView) convertView.findViewById(R.id.kuaidi_info);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.time.setText(Info.getTime());
			viewHolder.content.setText(Info.getMsg());
			return convertView;
		}

		class ViewHolder {
			public TextView time;
			public TextView content;
		}

	}
}
