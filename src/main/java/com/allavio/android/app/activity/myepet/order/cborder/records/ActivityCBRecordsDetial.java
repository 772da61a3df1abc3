/*
 * Shows the details of one return or exchange record, identified by the "pam1" intent extra.
 * onCreate calls initViews, which creates the CbOrderDetialManager and looks up the views, then
 * httpInitData posts the id. ResultSucceed hands the "info" object to the manager, and LoadUI runs
 * only when the manager reports the data valid. LoadUI fills the header and text fields, and shows
 * the photo grid and follow-up message list only when the manager has entries for them. The
 * manager is the state shared by the response handler, the back-button handler and the photo
 * preview.
 */
package com.allavio.android.app.activity.myepet.order.cborder.records;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.myepet.cborder.DetailImageAdapter;
import com.allavio.android.app.basic.api.ui.BaseActivity;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.entity.myepet.order.cborder.records.EntityCbRecordDetial;
import com.allavio.android.app.entity.myepet.order.cborder.records.EntityCbRecorddetialMsg;
import com.allavio.android.app.manager.image.ImagePreviewManager;
import com.allavio.android.app.manager.myepet.cborder.CbOrderDetialManager;

import java.util.List;

import org.json.JSONObject;

/**
 * 退换记录详情
 */
public class ActivityCBRecordsDetial extends BaseActivity {
	/**
	 * Created anew on each LoadUI call that finds photos.
	 */
	private DetailImageAdapter recordDetialImg;
	private final int GET_RECORD_CDE = 1;
	private GridView gridView;
	private LinearLayout follow_msg_lin;
	private CbOrderDetialManager managerCbOrderDetial;

	/**
	 * 加载数据
	 * 
	 * @param detial
	 */
	private void LoadUI(EntityCbRecordDetial detial) {
		// The detail, user and message fields are passed through Html.fromHtml, so markup sent by
		// the server is rendered rather than shown as raw text.
		DisPlayImgGoods(findViewById(R.id.head_photo), detial.getPhoto());
		((TextView) findViewById(R.id.head_subject)).setText(detial.getSubject());
		((TextView) findViewById(R.id.head_price)).setText(detial.getSale_price());
		((TextView) findViewById(R.id.cb_detial_orderid)).setText(Html.fromHtml(detial.getDetial()));
		((TextView) findViewById(R.id.cb_detial_time)).setText(detial.getAddtime());
		((TextView) findViewById(R.id.cb_detial_question)).setText(detial.getContents());
		((TextView) findViewById(R.id.person_msg_txt)).setText(Html.fromHtml(detial.getUser()));

		// When there are no photos the whole section is hidden, not just left empty.
		if (getManager().hasPhotos()) {
			findViewById(R.id.view_photo).setVisibility(View.VISIBLE);
			recordDetialImg = new DetailImageAdapter(getLayoutInflater(), getManager().getPhotos(), getScreenW());
			recordDetialImg.setBitmap(getBitmap());
			gridView.setAdapter(recordDetialImg);
		} else {
			findViewById(R.id.view_photo).setVisibility(View.GONE);
		}
		if (getManager().isHasInfos()) {
			findViewById(R.id.view_msg).setVisibility(View.VISIBLE);
			List<EntityCbRecorddetialMsg> infos = getManager().getInfos();
			// Old rows are removed first, so a second load with 3 messages shows 3 rows, not 6.
			follow_msg_lin.removeAllViews();
			for (int i = 0; i < infos.size(); i++) {
				EntityCbRecorddetialMsg eRecorddetialMsg=infos.get(i);
				TextView textView=new TextView(this);
				// Each message is displayed from its toString output, rendered as HTML.
				textView.setText(Html.fromHtml(eRecorddetialMsg.toString()));
				follow_msg_lin.addView(textView);
			}
		} else {
			findViewById(R.id.view_msg).setVisibility(View.GONE);
		}
	}

	private CbOrderDetialManager getManager() {
		return managerCbOrderDetial;
	}

	@Override
	protected void LoginResult(String url, String result) {
		super.LoginResult(url, result);
		httpInitData();
	}

	@Override
	public void ResultSucceed(JSONObject json, int flag, Object... object) {
		switch (flag) {
		case GET_RECORD_CDE:
			// The info object is passed even if it is absent; the manager decides validity, and
			// when it reports invalid the views keep their layout defaults.
			getManager().setInfo(json.optJSONObject("info"));
			if (getManager().isDataValid()) {
				LoadUI(getManager().getDetial());
			}
			break;
		}
	}

	@Override
	public void httpInitData() {
		setLoading("正在加载 ....");
		AfinalHttpUtil post = new AfinalHttpUtil(this, true);
		post.setPostResult(new onPostResult() {

			@Override
			public void dealResult(ModeResult result, String url, JSONObject json) {
				CheckResult(result, GET_RECORD_CDE, url, json);
			}
		});
		// The record id comes from the "pam1" extra set by the list screen.
		post.addPara("id", getIntent().getStringExtra("pam1"));
		post.Post("appmall/user/rgood.html?do=getgoodInfo");
	}

	@Override
	public void initViews() {
		super.initViews();
		managerCbOrderDetial=new CbOrderDetialManager();
		findViewById(R.id.head_back).setOnClickListener(this);
		gridView = (GridView) findViewById(R.id.cb_detial_imgs_gridview);
		gridView.setOnItemClickListener(this);
		follow_msg_lin=(LinearLayout) findViewById(R.id.follow_msg_lin);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.head_back:
			// Once loaded, the goods page is opened with the id, subject and price of the detail
			// the manager holds; before that, a tap retries the load.
			if(isLoaded){
				GoGoodsDetial(getManager().getDetial().getGid(), 0, getManager().getDetial().getSubject(), getManager().getDetial().getSale_price());
			}else{
				httpInitData();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViews(R.layout.activity_cbrecord_detial_layout);
		setTitle("退换货详情");
		initViews();
		httpInitData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
		// The grid position indexes the same photo list the grid adapter was built from.
		ImagePreviewManager.preview(this, position , getManager().getPhotos());
	}
}
