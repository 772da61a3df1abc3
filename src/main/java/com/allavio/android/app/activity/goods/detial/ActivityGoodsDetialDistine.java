/*
 * Shows a goods reservation screen. onCreate runs initViews, which reads the source flag and binds
 * the product summary and the quantity editor, then httpInitData asks for the reservation form.
 * Its JSON fills the shared distineInfo and the views. Once the data has loaded, the post button
 * sends the chosen vip type and quantity, and a successful post closes the screen. Until then, any
 * click asks for the form again.
 */
package com.allavio.android.app.activity.goods.detial;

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
import com.allavio.android.app.entity.goods.detial.EntityDistineInfo;
import com.allavio.android.app.entity.goods.detial.EntityDistineVip;
import com.allavio.android.app.view.image.check.EpetCheckImage;
import com.allavio.android.app.view.myedit.CNEditView;
import com.allavio.android.user.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.AppConfig;

import app.image.GlideImageLoader2;

import org.json.JSONObject;

public class ActivityGoodsDetialDistine extends BaseActivity implements CNEditView.OnNumberChangedListener{

	private ImageView img_popup_format_photo=null;
	private TextView	txt_popup_format_subject=null;
	private TextView	txt_popup_format_price=null;
	private Button btn_post=null;
	private TextView maxNumText = null;
	private TextView tip_content = null;
	/**
	 * Task ids that ResultSucceed switches on to tell the form response from the post response.
	 */
	private   final int INIT_DISTINE_CODE=1;//初始化页面
	private   final int POST_DISTINE_CODE=2;//提交预定
	private CNEditView changeNumEdit=null;
	/**
	 * Sent as the vip parameter; the value "0" also makes the post send noticetype "1".
	 */
	private   String current_type="0";
	/**
	 * The value 2 selects the goods.html endpoints, and any other value selects the vip outstock
	 * ones; initViews replaces this with the intent extra.
	 */
	private   int goodsResouce=2;
	/**
	 * Filled in place by FormatByJSON, then read by changeVip and httpPostDistine.
	 */
	private final EntityDistineInfo  distineInfo=new EntityDistineInfo();

	public void setCheck(int i){

	}
	
	private View tempVip=null;
	/**
	 * The view's tag must hold an integer index into the vip list; the old check mark is cleared
	 * before tempVip moves, then the tip, the button state ("1" enables it) and current_type all
	 * follow the chosen entry.
	 */
	private void changeVip(View newvip){
		int index=Integer.parseInt(newvip.getTag().toString());
		EntityDistineVip obj=distineInfo.getVipList().get(index);
		((EpetCheckImage)tempVip.findViewById(R.id.radio_distine)).setChecked(false);
		tempVip=newvip;
		((EpetCheckImage)tempVip.findViewById(R.id.radio_distine)).setChecked(true);
		tip_content.setText(Html.fromHtml(obj.getTip()));
		btn_post.setEnabled("1".equals(obj.getBtnstatus()));
		this.current_type=obj.getValue();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_goods_detial_distine);
		setTitle("商品预定");
		initViews();
		httpInitData();
	}
	
	@Override
	public void RightListener(View v) {
		super.RightListener(v);
	}
	
	@Override
	public void httpInitData() {
		// 初始化页面信息
		setLoading( "正在加载 ....");

		XHttpUtils objxhttputils = new XHttpUtils(INIT_DISTINE_CODE,
				this, this);
		objxhttputils.addPara("gid", getIntent().getStringExtra("gid"));
		objxhttputils.addPara("wid", AppConfig.getWid());
		// With goodsResouce 2 this sends to "/goods.html?do=stockbookform"; with the default 6 it
		// sends to "/vip/outstock/Main.html?do=GetPurchase".
		objxhttputils.send((goodsResouce==2?"/goods.html?do=stockbookform":"/vip/outstock/Main.html?do=GetPurchase"));

	}
	
	@Override
	public void ResultSucceed(JSONObject jsonobject, int taskid,
			Object... objects) {
		super.ResultSucceed(jsonobject, taskid, objects);
		switch (taskid) {
		case INIT_DISTINE_CODE:
			// The maximum is set before the default of 1, so the editor's bound is in place when
			// the default is applied.
			distineInfo.FormatByJSON(jsonobject.optJSONObject("data"));
			this.changeNumEdit.setMaxNum(distineInfo.getMax_num());
			changeNumEdit.setDefaultNum(1);
			txt_popup_format_subject.setText(distineInfo.getGoodsInfo().getSubject());
			txt_popup_format_price.setText("¥"+distineInfo.getGoodsInfo().getPrice());
			GlideImageLoader2.getInstance().displayGoods(this, this.img_popup_format_photo, distineInfo.getGoodsInfo().getPhoto());
			this.maxNumText.setText("最多预定 " + distineInfo.getMax_num() + " 件");
			this.tip_content.setText(Html.fromHtml(distineInfo.getTipString()));
			break;
		case POST_DISTINE_CODE:
				// A successful post has nothing more to show, so the screen closes.
				finish();// 提交成功，页面关闭
				break;
		default:
			break;
		}
	}
	
	/**
	 * 提交预定 
	 */
	protected void httpPostDistine() {
		setLoading("正在提交 ....");
		// Uses the POST form of the constructor, unlike the GET-style call in httpInitData.
		XHttpUtils objxhttputils = new XHttpUtils(POST_DISTINE_CODE,this,HttpRequest.HttpMethod.POST, this);
		objxhttputils.addPara("gid", getIntent().getStringExtra("gid"));
		objxhttputils.addPara("subject", distineInfo.getGoodsInfo().getSubject());
		objxhttputils.addPara("wid", AppConfig.getWid());
		objxhttputils.addPara("vip", current_type);
		objxhttputils.addPara("num", changeNumEdit.getNumber()+"");
		// noticetype is "1" only for vip type "0"; otherwise it is an empty string.
		objxhttputils.addPara("noticetype",current_type.equals("0")?"1":"");
		objxhttputils.send((goodsResouce==2?"/goods.html?do=stockbook":"/vip/outstock/Main.html?do=Advance"));

	}		
	
	@Override
	public void initViews() {
		super.initViews();
		// This must run before httpInitData, which picks its endpoint from goodsResouce; a missing
		// extra gives 6 and so the vip paths.
		this.goodsResouce=getIntent().getIntExtra("GOODS_RESOUCE", 6);
		// The top padding is a third of the screen height, for example 640 px on a 1920 px screen.
		this.findViewById(R.id.scrollView_goods_detial_detine).setPadding(0, getScreenH()/3, 0, 0);
		this.img_popup_format_photo=	(ImageView)findViewById(R.id.img_popup_format_photo);
		txt_popup_format_subject=(TextView)findViewById(R.id.txt_popup_format_subject);
		txt_popup_format_price=(TextView)findViewById(R.id.txt_popup_format_price);
		this.maxNumText = (TextView)this.findViewById(R.id.maxNumText);
		tip_content = (TextView)this.findViewById(R.id.distine_tip_content);
		this.btn_post = (Button)this.findViewById(R.id.txt_detial_distine);
		this.btn_post.setOnClickListener(this);
		this.setCheck(0);
		this.changeNumEdit = (CNEditView)this.findViewById(R.id.my_edit_moreyh);
		this.changeNumEdit.setMinNum(1);
		changeNumEdit.getTxt_num().setTextColor(ContextCompat.getColor(mContext, com.pay.library.R.color.main_color_txt_warn));
		this.changeNumEdit.setOnChangeListener(ActivityGoodsDetialDistine.this);
		this.changeNumEdit.setBgStyle(2);
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		super.onClick(v);
		// Once loaded, only the post button acts, and it submits; before loading, any click
		// reloads the form.
		if(isLoaded){
			if(v.getId()==R.id.txt_detial_distine)
				if(isLoaded)
					httpPostDistine();
				else
					httpInitData();
		}else
			httpInitData();
		// Click tracking runs after the click has been handled, whichever branch was taken.
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/**
	 * Writes the new count back as the editor's default number.
	 */
	@Override
	public void numberChanged(CNEditView q, int oldNum, int newNum) {
		// 数量改变
		changeNumEdit.setDefaultNum(newNum);
	}
}
