/*
 * Concrete goods detail bottom bar that inflates a layout with customer service, favourite, cart
 * and an add-to-cart button group, and routes their clicks to a GoodsInterface. Button data from a
 * BottomEntity goes through setResource into the CarAddButton, which also receives the same
 * GoodsInterface. The cart badge is filled from MainManager, and setCollected switches the
 * favourite icon and its label together. The base constructor runs initViews before this class's
 * constructor body, so the constructor re-applies the entity and the callback once the views
 * exist.
 */
package com.allavio.android.app.goods.bottomBar;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.base.manager.ManagerMessage;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.bottomBar.widget.CarAddButton;
import com.allavio.android.app.goods.entity.main.BottomEntity;
import com.allavio.android.app.goods.entity.main.ButtonsEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.CheckImageView;

import java.util.List;

import com.widget.library.listener.OnMyTouchListener;

import app.util.LogUtils2;

/**
 * 商品详情底部按钮
 *
 */
public class LinearGoodsDetailBottom extends BaseGoodsActionBottom {

	/**
	 * 收藏按钮
	 */
	private CheckImageView btnCollect;
	/**
	 * Label under the favourite icon; setCollected changes its text and colour together with the
	 * icon.
	 */
	private TextView tvCollect;
	/**
	 * 加入购物车
	 */
	private CarAddButton carAddButton;
	/**
	 * 收藏
	 */
	private LinearLayout linearCollect;
	/**
	 * 购物车图标
	 */
	private ImageView mTxtDetailFCart;
	/**
	 * 客服
	 */
	private View LinearDetailCustomer;
	/**
	 * Shown or hidden by setCustomer, depending on whether ManagerMessage reports a customer.
	 */
	private View customerCartnum;
	/**
	 * 底部栏数据源
	 */
	private BottomEntity bottomEntity;

	/**
	 * 当前购物车的数量
	 */
	private TextView txtCartnum;

	public LinearGoodsDetailBottom(Context context, BottomEntity entity, GoodsInterface goodsInterface) {
		super(context);
		this.bottomEntity = entity;
		// initViews has already run with bottomEntity still null, so the buttons and favourite
		// state are applied here. Only a favored value of exactly "1" marks the goods as
		// favourited.
		if (null != bottomEntity) {
			setResource(bottomEntity.getButtons());
			if(null != bottomEntity.getFavored() && ("1").equals(bottomEntity.getFavored())){
				setCollected(true);
			}
		}
		this.goodsInterface = goodsInterface;
		// initViews passed a null callback to carAddButton, so the callback is passed again now
		// that it is assigned.
		if (null != carAddButton) {
			carAddButton.setGoodsInterface(goodsInterface);
		}
	}

	public View getAddCardRightButtonLayout() {
		return carAddButton.getFlBottomBarRightViewGroup();
	}

	public BottomEntity getBottomEntity() {
		return bottomEntity;
	}

	public TextView getButton1() {
		return button1;
	}

	public CarAddButton getCarAddButton() {
		return carAddButton;
	}

	public ImageView getShopCarImage() {
		return mTxtDetailFCart;
	}

	public TextView getSingleTextView() {
		return carAddButton.getSingleTextView();
	}

	public View getSingleViewGroupView() {
		return carAddButton.getSingleViewGroupView();
	}

	public TextView getTxtCartnum() {
		return txtCartnum;
	}

	private TextView button1;

	@Override
	public void initViews(Context context) {
		super.initViews(context);
		// attachToRoot true adds the inflated layout as children of this bar, so the findViewById
		// lookups below can find its views.
		inflater.inflate(R.layout.linear_goods_detial_layout, this, true);
		LinearDetailCustomer = findViewById(R.id.LinearDetailXiaoneng);
		LinearDetailCustomer.setOnTouchListener(new OnMyTouchListener(this));
		button1=(TextView)findViewById(R.id.button1);
		customerCartnum=findViewById(R.id.customerNum);
		btnCollect = (CheckImageView) findViewById(R.id.RadioDetailFCollect);
		tvCollect = (TextView) findViewById(R.id.tv_collect);
		btnCollect.setResources(R.drawable.icon_commodity_details_star, R.drawable.icon_commodity_details_collect);
		btnCollect.setOnTouchListener(new OnMyTouchListener(this));
		linearCollect = (LinearLayout) findViewById(R.id.LinearDetailFCollect);
		linearCollect.setOnTouchListener(new OnMyTouchListener(this));
		txtCartnum = (TextView) findViewById(R.id.txtDetailFCartnum);
		// Must follow the txtCartnum lookup, since notifyMainCartnumber writes to that view.
		notifyMainCartnumber();
		mTxtDetailFCart = (ImageView) findViewById(R.id.txtDetailFCart);
		mTxtDetailFCart.setOnClickListener(this);
		findViewById(R.id.ViewDetailFCart).setOnClickListener(this);
		carAddButton = (CarAddButton) findViewById(R.id.btnDetailFaddCart);
		carAddButton.setGoodsInterface(goodsInterface);
		// bottomEntity is null during construction, so this block only takes effect if initViews
		// runs after the entity has been set.
		if (null != bottomEntity) {
			setResource(bottomEntity.getButtons());
			if(null != bottomEntity.getFavored() && ("1").equals(bottomEntity.getFavored())){
				setCollected(true);
			}
		}
		carAddButton.setOnClickListener(this);
		setBackgroundColor(Color.WHITE);
		getBackground().setAlpha(240);
	}

	/**
	 * 通知主数量的变化
	 */
	public final void notifyMainCartnumber() {
		final int carNum = MainManager.getInstance().getCarNum();
		// Caps the badge text: a count of 150 shows "99+" and 42 shows "42". A zero or negative
		// count hides the badge and stores "0".
		if (carNum > 0) {
			txtCartnum.setVisibility(VISIBLE);
			String cartNumStr = "";
			if (carNum > 99) {
				cartNumStr = "99+";
			} else {
				cartNumStr = carNum + "";
			}
			txtCartnum.setText(cartNumStr);
		} else {
			txtCartnum.setVisibility(GONE);
			txtCartnum.setText("" + 0);
		}
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@SensorsDataInstrumented
	@Override
	public void onClick(View v) {
		// A click that matches none of the three groups only reaches the analytics call.
		final int vId = v.getId();
		// 客服
		if (vId == R.id.LinearDetailXiaoneng) {
			if (null != goodsInterface) {
				goodsInterface.hotLineCounseling(v);
			}
		}
		// 收藏
		else if (vId == R.id.RadioDetailFCollect || vId == R.id.LinearDetailFCollect) {
			if (null != goodsInterface) {
				goodsInterface.httpCollect();
			}
		}
		// 购物车
		else if (vId == R.id.ViewDetailFCart || vId == R.id.txtDetailFCart) {
			if (null != goodsInterface) {
				goodsInterface.clickGoCart();
			}

		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/**
	 * @param bottomEntity the bottomEntity to set
	 */
	public void setBottomEntity(BottomEntity bottomEntity) {
		this.bottomEntity = bottomEntity;
	}

	@Override
	public void setCartBar(List<ButtonsEntity> cartJsonArray) {
		super.setCartBar(cartJsonArray);
		// A null or empty list leaves the current buttons unchanged.
		if (null == cartJsonArray || cartJsonArray.size() <= 0) {
			return;
		}
		// 添加购物车
		setResource(cartJsonArray);
	}

	@Override
	public void setCartnum() {
		setCartnum(MainManager.getInstance().getDisCarnum());
	}

	@Override
	public void setCollected(boolean mCollected) {
		// btnCollect is still null when the base initViews runs setReset, so that early reset does
		// nothing.
		if (null != btnCollect) {
			btnCollect.setChecked(mCollected);
			if (mCollected) {
				tvCollect.setTextColor(getResources().getColor(R.color.color_red_556));
				tvCollect.setText("已收藏");
			}else{
				tvCollect.setTextColor(getResources().getColor(R.color.main_color_txt_gray9));
				tvCollect.setText("收藏");
			}
			btnCollect.notifyDataChanged();
		}
	}

	@Override
	public void setCustomer() {
		LogUtils2.logInfo("--epet---->"+ManagerMessage.getInstance().isHasCustomer());
		// INVISIBLE rather than GONE keeps the view's space in the layout when no customer is
		// present.
		customerCartnum .setVisibility(ManagerMessage.getInstance().isHasCustomer()?View.VISIBLE:View.INVISIBLE);
	}

	/**
	 * 显示底部栏
	 *
	 * @param cartJsonArray
	 *            底部栏的按钮数据
	 */
	public void setResource(List<ButtonsEntity> cartJsonArray) {
		// carAddButton is null until initViews has found it. The list is forwarded without
		// checking whether it is empty.
		if (null != carAddButton) {
			carAddButton.setResource(cartJsonArray);
		}
	}

	/**
	 * 设置购物车的数量
	 */
	@Override
	public void setCartnum(String value) {
		if (null != txtCartnum) {
			// A null or empty value falls back to the display count from MainManager instead of
			// clearing the badge.
			if (!TextUtils.isEmpty(value)) {
				txtCartnum.setText(value);
			} else {
				final String disCarnum = MainManager.getInstance().getDisCarnum();
				txtCartnum.setText(disCarnum);
			}
		}
	}

	public LinearGoodsDetailBottom(Context context, AttributeSet attrs) {
		// initViews still runs from the base constructor, but these constructors apply no entity
		// and no callback.
		super(context, attrs);
	}

	public LinearGoodsDetailBottom(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
