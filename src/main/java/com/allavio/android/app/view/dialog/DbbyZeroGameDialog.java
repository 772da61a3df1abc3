/*
 * Exchanges E-money for game coins. onCreate reads the info set through setInfo to show the
 * balance, the rate and any tips, and onClick passes a checked amount to the GamebiPostListener.
 * setInfo has to come before the dialog is first shown, because the title and the default value
 * are built once in onCreate. Without info, the balance and the rate both read as 0.
 */
package com.allavio.android.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.sales.db.EntityChangeGame;

/**
 * 零元夺宝 coins: asks how much E-money to change into game coins (at the info's rate) and hands a
 * positive amount no larger than the E-money held to the listener.
 */
public class DbbyZeroGameDialog extends Dialog implements View.OnClickListener {

	private EntityChangeGame info;

	private EditText inputNum;

	private GamebiPostListener postListener;

	public DbbyZeroGameDialog(Context context) {
		super(context);
	}

	public void setInfo(EntityChangeGame info) {
		this.info = info;
	}

	public void setPostListener(GamebiPostListener postListener) {
		this.postListener = postListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.view_changenum_dialog_layout);
		// The title only displays the rate; no coin result is computed in this class.
		String title = "您有" + getEmoney() + "E宠币，1E宠币可兑换" + (info == null ? 0 : info.getEmoney_to_game_cur()) + "夺宝币";
		if (info != null && !TextUtils.isEmpty(info.getTips()))
			title += "\n" + info.getTips();
		((TextView) findViewById(R.id.changenum_dialog_title)).setText(title);
		inputNum = (EditText) findViewById(R.id.changenum_edit);
		// With no E-money the box starts at "0", so confirming at once is rejected by the positive
		// check.
		inputNum.setText(getEmoney() > 0 ? "1" : "0");
		findViewById(R.id.sure_btn).setOnClickListener(this);
		findViewById(R.id.cancel_btn).setOnClickListener(this);
	}

	/**
	 * Reads the balance from info on every call, so a later setInfo changes the limit used in
	 * onClick even though the title stays as built.
	 */
	private int getEmoney() {
		return info == null ? 0 : info.getEmoney();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sure_btn:
			int num;
			try {
				num = Integer.parseInt(inputNum.getText().toString().trim());
			} catch (NumberFormatException e) {
				num = 0;
			}
			if (num <= 0) {
				Toast.makeText(getContext(), R.string.num_is_Integer, Toast.LENGTH_SHORT).show();
				return;
			}
			// For example, with a balance of 3, entering 5 shows the shortage toast and keeps the
			// dialog open, while entering 3 passes.
			if (num > getEmoney()) {
				Toast.makeText(getContext(), "E宠币不足", Toast.LENGTH_SHORT).show();
				return;
			}
			if (postListener != null)
				postListener.PostGamebi(num);
			dismiss();
			break;
		case R.id.cancel_btn:
			dismiss();
			break;
		}
	}
}
