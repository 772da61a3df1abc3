/*
 * Shows the id of a just-submitted order, with buttons to pay it or view its details. The caller
 * must call setOrderid before the view is created, because initUI writes orderid into the text
 * view only once; otherwise "0" is shown. Paying starts ActivityOrderPay, and viewing details
 * hands an OrderDetialFragment to managers and then calls BackPress on this fragment.
 */
package com.allavio.android.app.activity.buycar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.myepet.OrderDetialFragment;
import com.allavio.android.app.library.pay.ActivityOrderPay;
import com.allavio.android.app.fragment.BaseFragment;

public class OrderSucceedFragment extends BaseFragment {
	
	private TextView order_code_text;
	private Button go_payfor_btn,check_orde_btn;
	private ImageButton order_succeed_back_btn;
	
	/**
	 * Default that is shown and passed on when setOrderid is never called.
	 */
	private String orderid = "0";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_order_succeed_layout, null);
		initUI();
		return view;
	}
	
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}


	private void initUI() {
		
		order_succeed_back_btn = (ImageButton) view.findViewById(R.id.order_succeed_back_btn);
		order_code_text = (TextView) view.findViewById(R.id.order_code_text);
		
		go_payfor_btn = (Button) view.findViewById(R.id.go_payfor_btn);
		check_orde_btn = (Button) view.findViewById(R.id.check_order_btn);
		
		order_succeed_back_btn.setOnClickListener(this);
		go_payfor_btn.setOnClickListener(this);
		check_orde_btn.setOnClickListener(this);
		order_code_text.setText(orderid);
		
	}


	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.order_succeed_back_btn:
			managers.BackPress(this);
			break;
			
		case R.id.go_payfor_btn:
			
			// This opens payment as a separate activity keyed by "oids"; the fragment stays on
			// the stack.
			Intent intent = new Intent(context,ActivityOrderPay.class);
			intent.putExtra("oids", orderid);
			startActivity(intent);
			((Activity) context).overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
			break;
			
		case R.id.check_order_btn:
			
			// The detail fragment gets the same orderid and is opened under the "myorders" tag;
			// BackPress on this fragment follows, as with the back button.
			OrderDetialFragment orderDetialFragment = new OrderDetialFragment();
			orderDetialFragment.setOrderid(orderid);
			managers.IntentFragment(orderDetialFragment, "myorders");
			managers.BackPress(this);
			break;

		}
	}
	
	

}
