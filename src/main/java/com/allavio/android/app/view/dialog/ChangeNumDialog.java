/*
 * Shows a dialog where the user edits a positive whole number, seeded with a default, and passes a
 * changed value to a callback together with the extra objects given at construction. The
 * constructor stores the title and default, and onCreate later binds the views and fills them from
 * these fields. The confirm button validates the input and closes the dialog only after the
 * callback has run. The cancel button closes the dialog without calling back.
 */
package com.allavio.android.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.allavio.android.app.R;

public class ChangeNumDialog extends Dialog implements
		android.view.View.OnClickListener {
	/*
	 * 提示标题
	 */
	private TextView title_text;
	/*
	 * 标题文字
	 */
	private String title = null;

	/*
	 * 需要修改的数量
	 */
	private int defaultNum = 1;
	/*
	 * 输入数量的输入框
	 */
	private EditText inputNum;
	/*
	 * 确定按钮
	 */
	private Button sure_btn;
	/*
	 * 取消按钮
	 */
	private Button cancle_btn;
	private onChangeNumClick changeNumClick;
	private Context context;
	private Resources resources;
	/**
	 * Extra values handed back untouched to ChangeNum; they stay null when the constructor got no
	 * varargs or the one-argument constructor was used.
	 */
	private Object[] objs;

	public ChangeNumDialog(Context context) {
		super(context);
		this.context = context;
		resources = context.getResources();
	}

	public ChangeNumDialog(Context context, String Title, int DefaultNum,
			Object... objects) {
		super(context);
		this.context = context;
		resources = context.getResources();
		if (objects.length > 0) {
			objs = new Object[objects.length];
			objs = objects;
		}
		// Falls back to the changeNum string resource whenever Title is null or empty.
		title = resources.getString(R.string.changeNum);
		if (Title != null && !Title.equals("")) {
			title = Title;
		}
		defaultNum = DefaultNum;
	}

	public void setChangeNumClick(onChangeNumClick changeNumClick) {
		this.changeNumClick = changeNumClick;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.view_changenum_dialog_layout);
		title_text = (TextView) findViewById(R.id.changenum_dialog_title);
		inputNum = (EditText) findViewById(R.id.changenum_edit);
		sure_btn = (Button) findViewById(R.id.sure_btn);
		cancle_btn = (Button) findViewById(R.id.cancel_btn);
		inputNum.setText(defaultNum + "");
		cancle_btn.setOnClickListener(this);
		sure_btn.setOnClickListener(this);
		title_text.setText(title);
		inputNum.requestFocus();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sure_btn:
			OnsureClick();
			break;
		case R.id.cancel_btn:
			cancel();
			break;
		}
	}

	/**
	 * 确定按钮
	 */
	private void OnsureClick() {
		int num;
		try {
			// Empty text, non-digits or a value beyond int range throw here, so the dialog shows
			// the integer hint and stays open.
			num = Integer.parseInt(inputNum.getText().toString());
		} catch (NumberFormatException e) {
			Toast.makeText(context,
					resources.getString(R.string.num_is_Integer),
					Toast.LENGTH_SHORT).show();
			return;
		}
		// Equality is checked before sign, so with a default of 3, input 3 gives the no-change
		// hint, 0 or -2 gives the integer hint, and 5 calls ChangeNum(5, objs) and then closes the
		// dialog.
		if (defaultNum == num) {
			Toast.makeText(context,
					resources.getString(R.string.num_is_nochange),
					Toast.LENGTH_SHORT).show();
		} else if (num <= 0) {
			Toast.makeText(context,
					resources.getString(R.string.num_is_Integer),
					Toast.LENGTH_SHORT).show();
		} else {
			changeNumClick.ChangeNum(num, objs);
			cancel();

		}

	}

	public interface onChangeNumClick {
		public void ChangeNum(int Changednum, Object... Objects);

	}
}
