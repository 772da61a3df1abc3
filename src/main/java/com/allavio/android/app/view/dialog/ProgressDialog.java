/*
 * Shows a progress dialog with an optional caption on a square panel two thirds of the screen
 * width, over a transparent window background. A touch outside the dialog does not dismiss it. The
 * views are created in onCreate, which then applies the stored caption and the sizing.
 */
package com.allavio.android.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.util.SystemUtil;

public class ProgressDialog extends Dialog {
	/*
	 * 窗口的标题
	 */
	private TextView title_text;
	/*
	 * 标题txt
	 */
	private String Title = null;
	/*
	 * 窗口布局
	 */
	private RelativeLayout progress_relative;
	/*
	 * 上下文
	 */
	private Context context;

	/**
	 * This constructor keeps the context, which setLayout needs for the width.
	 */
	public ProgressDialog(Context context) {
		super(context);
		this.context = context;
	}

	public ProgressDialog(Context context, String title) {
		super(context);
		this.Title = title;
		this.context = context;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.view_progress_layout);
		title_text = (TextView) findViewById(R.id.progress_title_text);
		progress_relative = (RelativeLayout) findViewById(R.id.progress_back_relative);
		// This resolves to the String overload below, which sets the caption only when it is
		// non-empty.
		setTitle(Title);
		setting();
		setLayout();
		setCanceledOnTouchOutside(false);
	}

	/**
	 * 修改标题
	 * 
	 * @param Title
	 */
	public void setTitle(String Title) {
		// Uses title_text, which is bound in onCreate, so call this only after the dialog has been
		// created.
		if (Title != null && !Title.equals("")) {
			title_text.setText(Title);
		}
	}

	/**
	 * 设置窗口属性
	 */
	private void setting() {
		// A ColorDrawable of 0 is fully transparent.
		getWindow().setBackgroundDrawable(new ColorDrawable(0)); // 去除最外层阴影
	}

	/**
	 * 设置样式
	 */
	private void setLayout() {
		// Divides before multiplying, so 1080 gives 720 and 1000 gives 333 * 2 = 666; the height
		// reuses this value to keep the panel square.
		int width = SystemUtil.getWindowWidth(context) / 3 * 2;
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progress_relative
				.getLayoutParams();
		params.width = width;
		params.height = width;
		progress_relative.setLayoutParams(params);
	}
}
