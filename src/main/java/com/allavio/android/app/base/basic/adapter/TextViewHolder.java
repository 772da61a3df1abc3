/*
 * Row holder for the single-text dialog layout, keeping the TextView with id txt_single_content
 * found when BaseAdapter calls onInFlater. A null view leaves it null.
 */
package com.allavio.android.app.base.basic.adapter;

import android.view.View;
import android.widget.TextView;

import com.allavio.android.app.base.R;

// 对话框单行列表布局
public class TextViewHolder implements BaseAdapter.BaseViewHolder {
	private TextView textView;

	public final void setTextView(TextView textView) {
		this.textView = textView;
	}

	public final TextView getTextView() {
		return textView;
	}

	@Override
	public void onInFlater(View flaterView) {
		this.textView = flaterView == null ? null : (TextView) flaterView.findViewById(R.id.txt_single_content);
	}

}
