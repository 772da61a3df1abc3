/*
 * Inflates a single delivery row holding a title, a content text and an optional tip, and offers
 * setters that fill them.
 */
package com.allavio.android.app.view.activity.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.basic.childui.BaseLinearLayout;

public class LinearPeisendItem extends BaseLinearLayout {

	/**
	 * 配送方式
	 */
	private TextView title;
	/**
	 * 配送内容
	 */
	private TextView content;
	/**
	 * 预配送tip
	 */
	private TextView tip;

	public LinearPeisendItem(Context context) {
		super(context);
		this.initViews(context);
	}

	public LinearPeisendItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initViews(context);
	}

	public LinearPeisendItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initViews(context);
	}
	
	public void setContentAndTip(String content,String tip){
		//装填内容
		this.content.setText(content);
		//装填tip
		if(TextUtils.isEmpty(tip)){
			// A null or empty tip collapses the tip view so it takes no space; a later non-empty
			// tip makes it visible again.
			this.tip.setVisibility(View.GONE);
		}else{
			this.tip.setVisibility(View.VISIBLE);
			this.tip.setText(tip);
		}	
	}

	@Override
	public void initViews(Context context) {
		super.initViews(context);
		//加载配送布局
		this.inflater.inflate(R.layout.linear_order_peisend_item, this,true);
		this.title=(TextView)this.findViewById(R.id.txtOrderItemTitle);
		this.content=(TextView)this.findViewById(R.id.txtOrderItemContent);
		this.tip=(TextView)this.findViewById(R.id.txtOrderItemtip);
	}

	/**
	 * 装填配送方式
	 * @param title
	 */
	public void setTitle(String title){
		this.title.setText(title);
	}
	
	
	
}
