/*
 * Share picker with a grid of six targets built from two parallel resource-id arrays. A tap at
 * position 2, 3 or 4 hands ShareContent to ShareUtil for WeChat, email or SMS. Every tap then
 * closes the picker. Tapping the background or the cancel button also closes it.
 */
package com.allavio.android.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.notlist.ShareGridAdapter;
import com.allavio.android.app.util.share.ShareUtil;

import java.util.ArrayList;
import java.util.List;

/*
 * 分享
 */
public class ShareDialogActivity extends BaseActivity {
	/**
	 * Image and name views for each grid cell, passed to ShareGridAdapter.
	 */
	public static final int[] viewId = {R.id.grid_image,R.id.grid_name_text};
	public static final String WEIXINKEY = "YOUR_WEIXIN_APP_ID";
	private String ShareContent = null;
	private GridView gridView;
	private Context context;
	private ShareGridAdapter gridAdapter;
	private RelativeLayout all_relative;
	private Button cancle_btn;
	public ShareUtil shareUtil;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shareto_dialog_layout);
		// null if the caller sets no "ShareContent" extra.
		ShareContent = getIntent().getStringExtra("ShareContent");	//要分享的内容
		context = this;
		shareUtil = ShareUtil.getInstance();
		
		InitUI();
	}
	
	
	
	
	private void InitUI(){
		gridView = (GridView) findViewById(R.id.share_to_gridview);
		gridAdapter = new ShareGridAdapter(LayoutInflater.from(context), R.layout.item_share_griview_layout, viewId, getData());
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(this);
		all_relative = (RelativeLayout) findViewById(R.id.all_relative);
		cancle_btn = (Button) findViewById(R.id.share_cancle_btn);
		
		all_relative.setOnClickListener(this);
		cancle_btn.setOnClickListener(this);
	}
	
	
	
	
	private List<ShareInfo> getData(){
		List<ShareInfo> shareInfos = new ArrayList<ShareDialogActivity.ShareInfo>();
		// Both arrays must stay in the same order, and that order fixes the positions onItemClick
		// switches on.
		int[] nameid = {R.string.share_sina,R.string.share_tencent,R.string.share_weixin,R.string.share_email,R.string.share_msg,R.string.share_qzone};
		int[] imageid = {R.drawable.share_sina,R.drawable.share_tencent,R.drawable.share_weixin,R.drawable.share_email,R.drawable.share_msg,R.drawable.share_qzone};
		for(int j=0;j<nameid.length;j++){
			ShareInfo info = new ShareInfo();
			info.setImageidl(imageid[j]);
			info.setTextid(nameid[j]);
			shareInfos.add(info);
		}
		return shareInfos;
	}




	@Override
	public void onClick(View v) {
		// The background layout and the cancel button both just close the picker.
		switch (v.getId()) {
		case R.id.all_relative:
			onBackPressed();
			break;
			
		case R.id.share_cancle_btn:
			onBackPressed();
			break;

		default:
			break;
		}
	}






	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions follow getData: 2 is WeChat, 3 email, 4 SMS. Positions 0, 1 and 5 have no case
		// and only close the picker.
		switch (position) {
		case 2:
			//微信
			shareUtil.sendWEIXIN(ShareContent, "http://www.shopmall.example", WEIXINKEY,0,this);
			break;
		case 3:
			//email	
			shareUtil.sendToEmail(context, "来自示例应用的分享", ShareContent, null);
			break;
		case 4:
			shareUtil.sentToMsg(context, ShareContent);
			break;

		default:
			break;
		}
		// Runs after every tap, so the picker closes whether or not a share was sent.
		onBackPressed();
	}
	
	
	/**
	 * Holds the drawable and string resource ids for one grid cell.
	 */
	public class ShareInfo{
		public int imageid;
		public int textid;
		public int getImageidl() {
			return imageid;
		}
		public void setImageidl(int imageid) {
			this.imageid = imageid;
		}
		public int getTextid() {
			return textid;
		}
		public void setTextid(int textid) {
			this.textid = textid;
		}

		
		
	}
	
}
