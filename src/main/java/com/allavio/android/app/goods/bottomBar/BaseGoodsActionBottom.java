/*
 * Base bottom bar for the goods detail page. It is a white, slightly translucent LinearLayout that
 * acts as its own click listener and holds the GoodsInterface callback. Each constructor runs
 * initViews, which resets the favourite flag and the cart count through overridable hooks. Those
 * hooks are empty here, so subclasses decide what the bar shows.
 */
package com.allavio.android.app.goods.bottomBar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.goods.entity.main.ButtonsEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 商品详情底部功能按钮的基类
 *
 */
public class BaseGoodsActionBottom extends BaseLinearLayout implements View.OnClickListener {
	/**
	 * 事件回调接口
	 */
	protected GoodsInterface goodsInterface;

	public BaseGoodsActionBottom(Context context) {
		super(context);
		// initViews is virtual, so a subclass override runs here, before that subclass's own
		// constructor body or field assignments.
		initViews(context);
	}

	@Override
	public void initViews(Context context) {
		super.initViews(context);
		// setReset calls the overridable setCollected and setCartnum, so subclass versions must
		// cope with views that have not been looked up yet.
		setReset();
		setBackgroundColor(Color.WHITE);
		// Alpha 240 of 255 keeps the white background about 94% opaque.
		getBackground().setAlpha(240);
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	public void setCartnum(String numstr) {

	}

	/**
	 * 设置购物车的数量
	 */
	public void setCartnum() {
		setCartnum(MainManager.getInstance().getDisCarnum());
	}

	public void setCollected(boolean mCollected) {

	}

	public void setCustomer(){

	}

	public void setCustomerNum(){

	}
	/**
	 * 设置底部栏的显示状态
	 * @param type
	 */
	public void setResource(int type) {

	}

	/**
	 * 设置事件回调接口
	 * @param goodsInterface
	 */
	public void setGoodsInterface(GoodsInterface goodsInterface) {
		this.goodsInterface = goodsInterface;
	}

	/**
	 * 重置当前的状态
	 */
	public void setReset(){
		setCollected(false);
		setCartnum("0");
	}



	public void setCartBar(List<ButtonsEntity> cartJsonArray) {

	}

	public BaseGoodsActionBottom(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public BaseGoodsActionBottom(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context);
	}
}
