/*
 * Row holder for the text-and-icon dialog layout. It extends TextViewHolder with a value TextView
 * and an ImageView, and all three views are found when BaseAdapter calls onInFlater.
 */
package com.allavio.android.app.base.basic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.base.R;

// 对话框单行列表布局，带图标
public final class TextIconViewHolder extends TextViewHolder {
	private ImageView iconView;
	private TextView textValue;

	public final void setTextValue(TextView textView) {
		this.textValue = textView;
	}

	public final void setIconView(ImageView iconView) {
		this.iconView = iconView;
	}

	public final ImageView getIconView() {
		return iconView;
	}

	public final TextView getTextValue() {
		return textValue;
	}

	@Override
	public void onInFlater(View flaterView) {
		// 此布局的标题文本使用 txt_single_content2，不走父类的绑定
		setTextView(flaterView == null ? null : (TextView) flaterView.findViewById(R.id.txt_single_content2));
		// A null view leaves all three fields null, and TextIconAdapter's null checks then skip
		// them.
		iconView = flaterView == null ? null : (ImageView) flaterView.findViewById(R.id.txt_single_icon2);
		textValue = flaterView == null ? null : (TextView) flaterView.findViewById(R.id.txt_single_value2);

	}

}
