/*
 * Collects how many trial chances to exchange. onCreate builds the titled input with a default of
 * 1. onClick then checks the text and passes a positive count to the TiyanCountListener before
 * closing. The per-chance cost is set at construction and only shown in the title; no total is
 * computed here.
 */
package com.allavio.android.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.allavio.android.app.R;

/**
 * 兑换体验次数: asks how many trial chances to buy with experience (each costs the given experience)
 * and hands a positive whole number to the listener.
 */
public class CountDialog extends Dialog implements View.OnClickListener {

	/** Experience one chance costs. */
	private final int needScore;

	private EditText inputNum;

	/**
	 * Optional; when it is null, confirming a valid count just closes the dialog.
	 */
	private TiyanCountListener countListener;

	public CountDialog(Context context, int needScore) {
		super(context);
		this.needScore = needScore;
	}

	public void setCountListener(TiyanCountListener countListener) {
		this.countListener = countListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.view_changenum_dialog_layout);
		((TextView) findViewById(R.id.changenum_dialog_title)).setText("兑换体验次数（每次需要" + needScore + "经验）");
		inputNum = (EditText) findViewById(R.id.changenum_edit);
		inputNum.setText("1");
		findViewById(R.id.sure_btn).setOnClickListener(this);
		findViewById(R.id.cancel_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sure_btn:
			int count;
			try {
				// Empty text, letters or a value beyond int range throw here and become 0, so they
				// meet the same rejection as "0" or "-2".
				count = Integer.parseInt(inputNum.getText().toString().trim());
			} catch (NumberFormatException e) {
				count = 0;
			}
			if (count <= 0) {
				Toast.makeText(getContext(), R.string.num_is_Integer, Toast.LENGTH_SHORT).show();
				// Returning here keeps the dialog open so the user can correct the number.
				return;
			}
			if (countListener != null)
				countListener.httpGetTiyanCount(count);
			dismiss();
			break;
		case R.id.cancel_btn:
			dismiss();
			break;
		}
	}
}
