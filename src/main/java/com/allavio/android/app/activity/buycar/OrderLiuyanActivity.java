/*
 * Edits the order remark for the checkout screen. onCreate reads the "ishaveliuyan" flag and, when
 * it is true, the "orderliuyantext" text, which initUI puts into the edit box. Saving rejects
 * empty text with a toast; otherwise it returns the text under "orderliuyantext" with result code
 * 6.
 */
package com.allavio.android.app.activity.buycar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.BaseActivity;

/**
 * 
 * 功能：添加留言
 */
public class OrderLiuyanActivity extends BaseActivity {
	
	private EditText editText;
	private Button button;
	private ImageButton back_btn;
	
	private boolean ishaveliuyan = false;
	private String Liuyan = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_liuyan_layout);
		Intent intent = getIntent();
		ishaveliuyan = intent.getBooleanExtra("ishaveliuyan", false);
		if (ishaveliuyan) {
			
			Liuyan = intent.getStringExtra("orderliuyantext");
			
		}
		initUI();
		
	}
	
	
	private void initUI() {
		editText = (EditText) findViewById(R.id.liuyan_text_edit);
		button = (Button) findViewById(R.id.save_liuyan_btn);
		back_btn = (ImageButton) findViewById(R.id.liuyan_back_btn);
		
		button.setOnClickListener(this);
		back_btn.setOnClickListener(this);
		
		if (ishaveliuyan) {
			
			editText.setText(Liuyan);
		}
	}


	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.liuyan_back_btn:
			this.onBackPressed();
			break;
			
		case R.id.save_liuyan_btn:
			PostLY();
			
			break;
		}
		
	}


	private void PostLY() {
		
		Liuyan = editText.getText().toString();
		
		if (Liuyan.equals(null)||"".equals(Liuyan)) {
			
			Toast("留言内容不能为空！");
		}else{
			
			Intent data = new Intent();
			data.putExtra("orderliuyantext", Liuyan);
			// The result is set before onBackPressed finishes the activity, so the caller receives
			// it. The value 6 matches ORDER_LIUYAN_CODE in GopayforOrderActivity, whose
			// onActivityResult switches on the result code.
			this.setResult(6, data);
			this.onBackPressed();
		}
		
	}
	
	

}
