/*
 * Wraps a single MyTextView in a centred BaseLinearLayout so it can act as one selectable
 * specification option. initViews runs from every constructor: it creates the child and copies the
 * default padding and margin fields into the views. Most setters then forward to the child, so
 * clicks, tags, ids, selection and text all live on the inner text view. The outer layout's own
 * padding serves as the margin, and getViewWidth adds both spacings to the measured text to
 * estimate the width on screen.
 */
package com.allavio.android.app.goods.specification;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.goods.R;
import com.widget.library.widget.MyTextView;

/**
 * 自定义规格属性的TextView
 */
public class OTextViewForGoods extends BaseLinearLayout {

	/**
	 * The only child view. Every forwarding setter null-checks it, so a call made before initViews
	 * creates it is skipped instead of failing.
	 */
	protected MyTextView textView;
	/**
	 * 显示的文本
	 */
	public String contextText = "";

	/**
	 * 文本对应的ID
	 */
	protected int id = 0;

	/**
	 * 是否为被选中
	 */
	private boolean isChecked = false;

	/**
	 * Inner spacing, applied to textView by setBorderPadding as setPadding values, which are
	 * pixels.
	 */
	private int paddingLeft = 10;
	private int paddingTop = 10;
	private int paddingRight = 10;
	private int paddingBottom = 10;

	/**
	 * Outer spacing. setMargin applies it as this layout's padding rather than as layout params,
	 * so it lies outside the child and its background.
	 */
	private int marginLeft = 10;
	private int marginTop = 5;
	private int marginRight = 10;
	private int marginBottom = 5;

	/**
	 * 获取某个TextView上所存放的Tag值
	 */
	public Object getObject() {
		return textView.getTag();
	}

	public OTextViewForGoods(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initViews(context);
	}

	public OTextViewForGoods(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initViews(context);
	}

	public OTextViewForGoods(Context context) {
		super(context);
		this.initViews(context);
	}

	/**
	 * 获取OTextViewForGoods的宽度
	 */
	public int getViewWidth() {
		// Returns 0 until textView exists. Otherwise it adds the horizontal padding and margin to
		// the measured text width. With the defaults and text measuring 40px, that is 40 + 10 + 10
		// + 10 + 10 = 80. The child's displayed text is measured, so HTML tags passed to setText
		// add nothing, and vertical values play no part.
		int viewWidth = 0;
		if (textView != null) {
			String strText = textView.getText().toString();
			if (TextUtils.isEmpty(strText)) {
				viewWidth = paddingLeft + paddingRight + marginLeft + marginRight;
			} else {
				viewWidth = (int) (textView.getPaint().measureText(strText)) + paddingLeft + paddingRight + marginLeft + marginRight;
			}
		}
		return viewWidth;
	}

	/**
	 * 初始化OTextView的显示
	 */
	@Override
	public void initViews(Context context) {
		super.initViews(context);
		this.setGravity(Gravity.CENTER);
		textView = new MyTextView(context);
		textView.setTextSize(14);
		textView.setTextColor(getResources().getColor(R.color.black));
		textView.setGravity(Gravity.CENTER);
		// The child must be added before the two calls below, because setBorderPadding only
		// reaches it through the null check.
		this.addView(textView);
		// 初始化margin值
		this.setMargin(marginLeft, marginTop, marginRight, marginBottom);
		// 初始化padding值
		this.setBorderPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
	}

	/**
	 * Puts the background on the child rather than on this layout, so it covers the text and
	 * border padding but not the margin.
	 */
	@Override
	public void setBackgroundResource(int resid) {
		if (textView != null) {
			textView.setBackgroundResource(resid);
		}
	}

	public void setBorderPadding(int border) {
		this.setBorderPadding(border, border, border, border);
	}

	/**
	 * Mirrors the flag to the child's selected state, so selected-state drawables and
	 * ColorStateLists on the child can react to it.
	 */
	public void setChecked(boolean checked) {
		isChecked = checked;
		if (textView != null) {
			textView.setSelected(isChecked);
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if (textView != null) {
			// The child receives the inverse flag: disabling this layout calls setDelete(true) on
			// it.
			textView.setDelete(!enabled);
		}
	}

	@Override
	public void setId(int id) {
		// The id is stored in the field and set on both this layout and the child, so either view
		// matches it.
		super.setId(id);
		this.id = id;
		if (textView != null) {
			textView.setId(this.id);
		}
	}

	public void setMargin(int margin) {
		this.setMargin(margin, margin, margin, margin);
	}

	public void setObject(Object object) {
		if (textView != null) {
			textView.setTag(object);
		}
	}

	@Override
	public void setOnClickListener(OnClickListener listener) {
		// The listener is registered on the child only, so taps on this layout's padding (the
		// margin area) do not reach it.
		if (textView != null) {
			textView.setOnClickListener(listener);
		}
	}

	public void setSingleLine(boolean flag) {
		if (textView != null) {
			textView.setSingleLine(flag);
		}
	}

	public void setText(String text) {
		contextText = text;
		if (textView != null) {
			// The text is parsed as HTML, so markup such as font colour tags is rendered rather
			// than shown.
			textView.setText(Html.fromHtml(contextText));
		}
	}

	public void setTextColor(ColorStateList colors) {
		if (textView != null) {
			textView.setTextColor(colors);
		}
	}

	public void setTextSize(float size) {
		if (textView != null) {
			// Size is in sp, the same unit as the 14 set in initViews.
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
		}
	}

	public void setBorderPadding(int left, int top, int right, int bottom) {
		paddingLeft = left;
		paddingTop = top;
		paddingRight = right;
		paddingBottom = bottom;
		if (textView != null) {
			textView.setPadding(paddingLeft, paddingTop, paddingRight,
					paddingBottom);
		}
	}

	public void setMargin(int left, int top, int right, int bottom) {
		marginLeft = left;
		marginTop = top;
		marginRight = right;
		marginBottom = bottom;
		this.setPadding(marginLeft, marginTop, marginRight, marginBottom);
	}

}
