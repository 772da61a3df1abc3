/*
 * Shows the home-screen gift-pack banner. It sends taps on the banner background to an
 * IndexListener, and shows or hides itself according to a head count. Every constructor calls
 * initViews, so the count text view exists before setPeopleNum or setPerson run. Until
 * setIndexListener is called, taps are only logged.
 */
package com.allavio.android.app.view.activity.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.basic.childui.BaseLinearLayout;
import com.allavio.android.app.manager.interfaces.index.IndexListener;
import com.allavio.android.app.util.AppLog;

/**
 * 描述：首页领取礼包界面
 */
public class IndexLibaoView extends BaseLinearLayout implements
		View.OnClickListener {

	public IndexLibaoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public IndexLibaoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public IndexLibaoView(Context context) {
		super(context);
		initViews(context);
	}
	//界面控件
	private TextView personView;
	@Override
	public void initViews(Context context) {
		super.initViews(context);

		inflater.inflate(R.layout.linear_index_libao_layout, this, true);
		
		findViewById(R.id.linarBgLibao).setOnClickListener(this);
		
		this.personView = (TextView) findViewById(R.id.txtPackPerson);

	}
	
	/**
	 *首页接口
	 */
	private IndexListener indexListener;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linarBgLibao:
			// A tap is forwarded only when a listener is set; otherwise it is logged and nothing
			// else happens.
			if(indexListener != null)
				indexListener.goGetFreePack();
			else //若为空，则输出提示信息
				AppLog.print("IndexLibaoView.goGetFreePack();傻X");
				break;
		}
	}
	
	public void setIndexListener(IndexListener indexListener) {
		this.indexListener = indexListener;
	}


	/**
	 * A negative count hides the whole banner. Zero or more makes the banner visible and shows the
	 * number: 12 becomes "12" and 0 becomes "0".
	 */
	public void setPeopleNum(int num) {
		if(num < 0){
			setVisibility(View.GONE);
		} else {
			setVisibility(View.VISIBLE);
			this.personView.setText(String.valueOf(num));
		}
		
	}
	
	public void setPerson(String person) {
		// Guards against the count view not having been found in the inflated layout.
		if(personView != null)
			this.personView.setText(person);
	}
	
	
}
