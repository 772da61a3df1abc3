/*
 * Screen for reserving out-of-stock goods. It loads a reservation form for the goods id passed in
 * the intent, shows the goods photo, title, price, maximum quantity and tips, then posts the
 * chosen quantity and vip type back. The intent extra GOODS_RESOUCE picks between two server
 * endpoint pairs, one for loading and one for submitting. Both requests report to ResultSucceed,
 * which tells them apart by request code. The load response fills EntityDistineInfo and the views,
 * and a successful submit closes the screen.
 */
package com.allavio.android.app.goods.bottomBar.distine;

import com.allavio.android.app.entity.goods.detial.EntityDistineVip;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.specification.CNEditViewForGoods;
import com.allavio.android.app.goods.specification.widget.EpetCheckImage;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.AppConfig;

import app.image.GlideImageLoader2;

/**
 * 商品预定
 *
 */
public class ActivityGoodsDetialDistine extends BaseActivity implements CNEditViewForGoods.OnNumberChangedListener {

	/**
	 * Request codes passed to XHttpUtils and compared in ResultSucceed to tell the load response
	 * from the submit response.
	 */
	private final int INIT_DISTINE_CODE = 1;
	private final int POST_DISTINE_CODE = 2;
	/**
	 * Overwritten from the intent in initViews before any request is sent. A value of 2 selects
	 * the goods.html endpoints; any other value selects the vip outstock ones.
	 */
	private int goodsResouce = 2;
	/**
	 * 商品图片
	 */
	private ImageView img_popup_format_photo;
	/**
	 * 商品标题和价格
	 */
	private TextView txt_popup_format_subject, txt_popup_format_price;

	/**
	 * 预约最大件数
	 */
	private TextView maxNumText;

	private TextView tip_content;

	/**
	 * 提交按钮
	 */
	private Button btn_post;

	/**
	 * Vip type sent as the vip parameter; "0" also makes the submit send noticetype 1.
	 */
	private String current_type = "0";

	private CNEditViewForGoods changeNumEdit;

	private final EntityDistineInfo distineInfo = new EntityDistineInfo();

	private View tempVip = null;

	public void setCheck(int paramInt) {
	}

	@Override
	public void ResultSucceed(org.json.JSONObject result, int apiCode, Object... obj) {
		super.ResultSucceed(result, apiCode, obj);
		if (apiCode == INIT_DISTINE_CODE) {
			org.json.JSONObject data = result.optJSONObject("data");
			this.distineInfo.FormatByJSON(data);
			// The quantity editor runs from the minimum of 1 set in initViews up to the server's
			// max_num, and starts at 1.
			this.changeNumEdit.setMaxNum(this.distineInfo.getMax_num());
			this.changeNumEdit.setDefaultNum(1);
			this.txt_popup_format_subject.setText(this.distineInfo.getGoodsInfo().getSubject());
			this.txt_popup_format_price.setText("¥" + this.distineInfo.getGoodsInfo().getPrice());
			GlideImageLoader2.getInstance().displayGoods(this, this.img_popup_format_photo, this.distineInfo.getGoodsInfo().getPhoto());
			this.maxNumText.setText("最多预定 " + this.distineInfo.getMax_num() + " 件");
			this.tip_content.setText(Html.fromHtml(this.distineInfo.getTipString()));
			return;
		} else {
			if (apiCode == POST_DISTINE_CODE) {
				finish();
			}
		}
	}

	@Override
	public void RightListener(View v) {
		super.RightListener(v);
	}

	private void changeVip(View vipItem) {

		// Each vip item view carries its index in vipList as its tag. The submit button is enabled
		// only when that entry's btnstatus is "1", and the entry's value becomes the vip type to
		// submit.
		int mIndex = Integer.parseInt(vipItem.getTag().toString());

		EntityDistineVip mVip = this.distineInfo.getVipList().get(mIndex);

		((EpetCheckImage) this.tempVip.findViewById(R.id.radio_distine)).setChecked(false);

		this.tempVip = vipItem;
		((EpetCheckImage) this.tempVip.findViewById(R.id.radio_distine)).setChecked(true);

		this.tip_content.setText(Html.fromHtml(mVip.getTip()));
		this.btn_post.setEnabled("1".equals(mVip.getBtnstatus()));
		this.current_type = mVip.getValue();

	}

	@Override
	public void httpInitData() {
		setLoading("正在加载 ....");
		XHttpUtils httpUtils = new XHttpUtils(this.INIT_DISTINE_CODE, this, this);
		httpUtils.addPara("gid", getIntent().getStringExtra("gid"));
		httpUtils.addPara("wid", AppConfig.getWid());
		// goodsResouce must be read from the intent before this runs; onCreate ensures this by
		// calling initViews first.
		httpUtils.send(goodsResouce == 2 ? "/goods.html?do=stockbookform" : "/vip/outstock/Main.html?do=GetPurchase");
	}

	protected void httpPostDistine() {
		setLoading("正在提交 ....");
		XHttpUtils httpUtils = new XHttpUtils(this.POST_DISTINE_CODE, this, HttpRequest.HttpMethod.POST, this);
		httpUtils.addPara("gid", getIntent().getStringExtra("gid"));
		httpUtils.addPara("subject", this.distineInfo.getGoodsInfo().getSubject());
		httpUtils.addPara("wid", AppConfig.getWid());
		httpUtils.addPara("vip", this.current_type);
		httpUtils.addPara("num", this.changeNumEdit.getNumber() + "");
		// noticetype is "1" only for vip type "0" and is empty otherwise.
		httpUtils.addPara("noticetype", "0".equals(this.current_type) ? "1" : "");
		httpUtils.send(goodsResouce == 2 ? "/goods.html?do=stockbook" : "/vip/outstock/Main.html?do=Advance");
	}

	@Override
	public void initViews() {
		super.initViews();
		// A missing extra defaults to 6, which selects the vip outstock endpoints rather than the
		// field default of 2.
		goodsResouce = getIntent().getIntExtra("GOODS_RESOUCE", 6);
		// Top padding of a third of the screen height pushes the content down; for example, a 1920
		// px screen gets 640 px of padding.
		findViewById(R.id.scrollView_goods_detial_detine).setPadding(0, getScreenH() / 3, 0, 0);
		img_popup_format_photo = (ImageView) findViewById(R.id.img_popup_format_photo);
		txt_popup_format_subject = (TextView) findViewById(R.id.txt_popup_format_subject);
		txt_popup_format_price = (TextView) findViewById(R.id.txt_popup_format_price);
		maxNumText = (TextView) findViewById(R.id.maxNumText);
		tip_content = (TextView) findViewById(R.id.distine_tip_content);
		btn_post = (Button) findViewById(R.id.txt_detial_distine);
		btn_post.setOnClickListener(this);
		// 初始化
		setCheck(0);
		this.changeNumEdit = ((CNEditViewForGoods) findViewById(R.id.my_edit_moreyh));
		changeNumEdit.setMinNum(1);
		changeNumEdit.getTxt_num().setTextColor(ContextCompat.getColor(mContext, R.color.main_color_txt_warn));
		changeNumEdit.setOnChangeListener(this);
		changeNumEdit.setBgStyle(5);
	}

	@Override
	public void numberChanged(CNEditViewForGoods inputView, int oldNum, int newNum) {
		this.changeNumEdit.setDefaultNum(newNum);
	}

	@SensorsDataInstrumented
	@Override
	public void onClick(View v) {
		super.onClick(v);
		final int vid = v.getId();
		// Until isLoaded is true, any click reloads the form. After that, only the submit button
		// does anything, and it posts the reservation.
		if (isLoaded) {
			if (vid == R.id.txt_detial_distine) {
				if (this.isLoaded) {
					httpPostDistine();
				} else {
					httpInitData();
				}
			}
		} else {
			httpInitData();
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_detial_distine_layout);
		setTitle("商品预定");
		initViews();
		httpInitData();
	}
}
