/*
 * Shows either overseas purchase details or worldwide purchase details for a product, using one
 * inflated layout with two sections. setInfo reads goods_sign from the product JSON: 1 switches to
 * the overseas section, parses overSeas into goodsOutseaInfo and fills the views through
 * notifyDataChanged, and any other value hides the whole view. setWorldWideData shows the
 * worldwide section instead and fills it from an EntityGoodsWorldWide. Both paths write the flag
 * image, txtCompany and the problem and returns URLs, so whichever runs last decides them.
 */
package com.allavio.android.app.view.activity.goods.detial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.goods.detial.EntityGoodsOutseaInfo;
import com.allavio.android.app.entity.goods.detial.EntityGoodsWorldWide;
import com.allavio.android.app.manager.goods.detial.GoodsDetialInterface;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONObject;

/**
 * 商品详情页-海外购/全球购信息
 */
public class LinearGoodsDetailOutsea extends BaseLinearLayout implements View.OnClickListener {

	private View	outsea_layout;
	private View	world_wide_layout;
	/**
	 * Created once in initViews and refilled by each setInfo call whose goods_sign is 1.
	 */
	private EntityGoodsOutseaInfo goodsOutseaInfo;
	private TextView txtCompany;
	private TextView txtGoodsplace;
	private TextView txtSendplace;
	private TextView txtTariff;
	private ImageView imgFlag;
	/**
	 * Receives every URL that a tap produces; while it is unset, onClick returns before doing
	 * anything.
	 */
	private GoodsDetialInterface detialInterface;

	private TextView txtTypeChild1;
	private TextView txtTypeChild2;
	private TextView txtTypeChild3;

	private String problem = "";//全球购 常见问题url
	private String returns = "";//全球购 退换货政策url

	private TextView txtDetialquestion;
	private TextView fraDetialzhengce;

	public void setOnGoodsListener(GoodsDetialInterface detialInterface) {
		this.detialInterface = detialInterface;
	}

	public LinearGoodsDetailOutsea(Context context) {
		super(context);
		initViews(context);
	}

	public LinearGoodsDetailOutsea(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public LinearGoodsDetailOutsea(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	@Override
	public void initViews(Context context) {
		super.initViews(context);
		inflater.inflate(R.layout.linear_goods_detail_outsea, this, true);
		outsea_layout =findViewById(R.id.outsea_layout);
		world_wide_layout = findViewById(R.id.world_wide_layout);;
		// Hidden from the start; only setInfo with goods_sign 1 or setWorldWideData makes it
		// visible.
		setVisibility(View.GONE);
		goodsOutseaInfo = new EntityGoodsOutseaInfo();

		imgFlag = (ImageView) findViewById(R.id.imgOutseaFlag);
		txtCompany = (TextView) findViewById(R.id.txtOutseaCountry);
		txtGoodsplace = (TextView) findViewById(R.id.txtOutseaGoodsplace);
		txtSendplace = (TextView) findViewById(R.id.txtOutseaSendplace);
		txtTariff = (TextView) findViewById(R.id.txtOutseaTariff);

		txtTypeChild1 = (TextView)findViewById(R.id.txtTypeChild1);
		txtTypeChild2 = (TextView)findViewById(R.id.txtTypeChild2);
		txtTypeChild3 = (TextView)findViewById(R.id.txtTypeChild3);

		txtDetialquestion = (TextView)findViewById(R.id.txtDetialquestion);
		fraDetialzhengce = (TextView)findViewById(R.id.txtDetialzhengce);

		findViewById(R.id.fraDetialquestion).setOnClickListener(this);
		findViewById(R.id.fraDetialzhengce).setOnClickListener(this);

		txtTypeChild1.setOnClickListener(this);
		txtTypeChild2.setOnClickListener(this);
		txtTypeChild3.setOnClickListener(this);
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
		if (null == detialInterface) {
			return;
		}

		int id = v.getId();

		switch (id){
			case R.id.fraDetialquestion:// 常见问题
				detialInterface.ClickGoWeb(problem);
				break;

			case R.id.fraDetialzhengce:// 退换货政策
				detialInterface.ClickGoWeb(returns);
				break;

			// These three read entityGoodsWorldWide, which only setWorldWideData assigns, so they
			// belong to the worldwide section.
			case R.id.txtTypeChild1:// 正品保证
				detialInterface.ClickGoWeb(entityGoodsWorldWide.getZhengpin().getUrl());
				break;

			case R.id.txtTypeChild2:// 海外直邮
				detialInterface.ClickGoWeb(entityGoodsWorldWide.getHaiwai().getUrl());
				break;

			case R.id.txtTypeChild3:// 快速发货
				detialInterface.ClickGoWeb(entityGoodsWorldWide.getFahuo().getUrl());
				break;
		}
	}

	@Override
	public void setInfo(JSONObject jsonObject) {
		super.setInfo(jsonObject);
		// A null object leaves visibility and data as they were.
		if(null!=jsonObject){
		// optInt gives 0 when goods_sign is missing or not a number, so only a value of 1 counts
		// as overseas.
		goodsOutseaInfo.setOutsea(jsonObject.optInt("goods_sign") == 1);
		if (goodsOutseaInfo.isOutsea()) {
			findViewById(R.id.outsea_wide_layout).setVisibility(View.VISIBLE);
			setVisibility(View.VISIBLE);
			// Shows the overseas section and hides the worldwide one, the reverse of
			// setWorldWideData.
			world_wide_layout.setVisibility(View.GONE);
			goodsOutseaInfo.FormatByJSON(jsonObject.optJSONObject("overSeas"));
			notifyDataChanged();
		} else {
			// Hides the entire view, including a worldwide section shown earlier, so
			// setWorldWideData must come after setInfo for that section to stay visible.
			setVisibility(View.GONE);
		}
		}
	}

	EntityGoodsWorldWide entityGoodsWorldWide;

	/**
	 * 设置全球购信息
	 */
	public void setWorldWideData(EntityGoodsWorldWide entityGoodsWorldWide) {
		// Makes the view visible without any check; the argument and its zhengpin, haiwai, fahuo,
		// problems and returns parts must all be non-null.
		setVisibility(View.VISIBLE);
		world_wide_layout.setVisibility(View.VISIBLE);;
		findViewById(R.id.outsea_wide_layout).setVisibility(View.GONE);
		this.entityGoodsWorldWide = entityGoodsWorldWide;
		txtTypeChild1.setText(entityGoodsWorldWide.getZhengpin().getName());
		txtTypeChild2.setText(entityGoodsWorldWide.getHaiwai().getName());
		txtTypeChild3.setText(entityGoodsWorldWide.getFahuo().getName());

		com.allavio.android.app.base.imageloader.ImageLoader.getInstance().display(imgFlag, entityGoodsWorldWide.getCountry_img());
		// Joins the country name and the warehouse name with a dot; for example, "A" and "B" show
		// as "A.B".
		txtCompany.setText(entityGoodsWorldWide.getCountry_cn()+"."+entityGoodsWorldWide.getWare_name());

		txtDetialquestion.setText(entityGoodsWorldWide.getProblems().getName());
		fraDetialzhengce.setText(entityGoodsWorldWide.getReturns().getName());

		// These replace any URLs set by notifyDataChanged, so the question and policy taps follow
		// whichever call came last.
		problem = entityGoodsWorldWide.getProblems().getUrl();
		returns = entityGoodsWorldWide.getReturns().getUrl();
	}


	/**
	 * 更新数据显示
	 */
	public void notifyDataChanged() {
		// Returns at once unless goodsOutseaInfo is marked overseas, which setInfo sets from
		// goods_sign.
		if(null==goodsOutseaInfo||!goodsOutseaInfo.isOutsea()){
			return;
		}
		txtCompany.setText(goodsOutseaInfo.getCompany());
		txtGoodsplace.setText(goodsOutseaInfo.getGoods_place());
		txtSendplace.setText(goodsOutseaInfo.getSend_place());
		txtTariff.setText(goodsOutseaInfo.getTariff());

		com.allavio.android.app.base.imageloader.ImageLoader.getInstance().display(imgFlag, goodsOutseaInfo.getIcon());
		problem = goodsOutseaInfo.getProblem();
		returns = goodsOutseaInfo.getReturns();
	}
}
