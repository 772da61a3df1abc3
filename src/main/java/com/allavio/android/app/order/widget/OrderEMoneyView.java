/*
 * Panel where the user picks how many e-money units to spend on an order and sees the yuan amount
 * they offset. setData sets the number picker's step, maximum and start value from a cost-way
 * entity, then keeps the amount label in step with every number change. The shown amount is the
 * picked number divided by the entity's rate, using integer division.
 */
package com.allavio.android.app.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.base.view.EpetCNEditView;
import com.allavio.android.app.order.R;
import com.allavio.android.app.order.entity.OrederCostWayModuleEntity;

public class OrderEMoneyView extends BaseLinearLayout implements View.OnClickListener {

	private EpetCNEditView cnEditView;
	private TextView textView;
	private TextView jyTextView;
	public OrderEMoneyView(Context context) {
		super(context);
		this.initViews(context);
	}

	public int getNumber(){
		return cnEditView.getNumber();
	}
	
	public OrderEMoneyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initViews(context);
	}

	public OrderEMoneyView(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
		this.initViews(context);
	}
	
	@Override
	public void initViews(Context context) {
		super.initViews(context);
		this.setOrientation(VERTICAL);
		inflater.inflate(R.layout.order_e_money_dalog_layout, this, true);
		this.setBackgroundColor(ContextCompat.getColor(context, R.color.base_white));
		cnEditView = (EpetCNEditView)this.findViewById(R.id.cnEditView);
		// Removes the click listener from the number text, so tapping the number itself does
		// nothing here.
		cnEditView.getNumTextView().setOnClickListener(null);
	}

	public void setData(@NonNull final OrederCostWayModuleEntity orederCostWayModuleEntity){
		cnEditView.setMultiple(orederCostWayModuleEntity.geteMoneyPayInteger());
		cnEditView.setMaxNum(orederCostWayModuleEntity.geteMoneyPayMax());
		// The picker starts at one step, since its start value equals its multiple.
		cnEditView.setDefaultNum(orederCostWayModuleEntity.geteMoneyPayInteger());
		textView = (TextView)findViewById(R.id.textView);
		textView.setText(orederCostWayModuleEntity.getName());
		jyTextView = (TextView)findViewById(R.id.jyTextView);
		// For example, 250 units at a rate of 100 shows 2, because integer division drops the
		// remainder.
		jyTextView.setText(String.format("抵 ¥%d", cnEditView.getNumber() / orederCostWayModuleEntity.geteMoneyRate()));
		cnEditView.setOnChangeListener(new EpetCNEditView.NumberChangeListener() {
			@Override
			public void numberChanged(EpetCNEditView epetCNEditView, int oldNumber, int newnumber) {
				// Stores the new number as the picker's default as well.
				epetCNEditView.setDefaultNum(newnumber);
				jyTextView.setText(String.format("抵 ¥%d", newnumber / orederCostWayModuleEntity.geteMoneyRate()));
			}
		});
	}
}
