/*
 * A text input made of an EditText, a hint TextView and a clear button, inflated in initViews.
 * This view is the EditText's text watcher and focus listener. On each text change it shows the
 * hint and hides the clear button when the text is empty, does the reverse otherwise, and forwards
 * the change to an optional listener. Losing focus hides the clear button. When built from XML,
 * mTextView attributes set the text, hint, colours, single-line mode and an input kind of phone,
 * password or numeric password.
 */
package com.allavio.android.app.view.myedit.editview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.basic.childui.BaseLinearLayout;

public class MyEditView extends BaseLinearLayout implements TextWatcher,
		View.OnFocusChangeListener
{
	/**
	 * 编辑框
	 */
	EditText editText;
	/**
	 * 清除按钮
	 */
	private ImageButton clearButton;
	/**
	 * 提示语View
	 */
	private TextView hintView;
	/**
	 * 内容改变回调
	 */
	private EditTextChangeListener textChangeListener;
	
	public MyEditView(Context context)
	{
		super(context);
		// This constructor skips initAttributes, so none of the styled defaults apply.
		initViews(context);
	}
	
	public MyEditView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews(context);
		initAttributes(context, attrs);
	}
	
	@TargetApi(11)
	public MyEditView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initViews(context);
		initAttributes(context, attrs);
	}
	
	private void initAttributes(Context context, AttributeSet attrs)
	{
		if (editText != null)
		{
			// Attributes are read by index: 0 hint, 1 hint colour, 2 text, 3 text colour, 5 single
			// line, 6 input kind. The defaults are #4F4F4F text, #D7D7D7 hint and single line on.
			TypedArray t = context.obtainStyledAttributes(attrs,
					R.styleable.mTextView);
			// Setting the text fires onTextChanged, which sets the hint and clear button
			// visibility for the starting content.
			setText(t.getString(2));
			setHint(t.getString(0));
			setTextColor(t.getColor(3,
					Color.parseColor("#4F4F4F")));
			hintView.setTextColor(t
					.getColor(1,
							Color.parseColor("#D7D7D7")));
			setSingleLine(t
					.getBoolean(5,
							true));
			// Any other value, including the default 0, keeps the input type from the layout.
			switch (t.getInt(6, 0))
			{
				case 1:
					setPhoneType();
					break;
				case 2:
					setPasswordType();
					break;
				case 3:
					setVisiblePasswordType();
					break;
			}
			// The TypedArray must be recycled once all values are read.
			t.recycle();
		}
	}
	
	public boolean isEmpty()
	{
		return TextUtils.isEmpty(getText());
	}
	
	@Override
	public void afterTextChanged(Editable s)
	{
		
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after)
	{
		
	}
	
	/**
	 * 电话号码
	 */
	public void setPhoneType()
	{
		setInputType(InputType.TYPE_CLASS_PHONE);
	}
	
	/**
	 * 密码型
	 */
	public void setPasswordType()
	{
		// The combined value, 0x81, matches no case in setInputType's switch, so that call sets
		// the plain transformation. This call must come after it to mask the text.
		setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		setIsDisContent(false);
	}
	
	/**
	 * 数字密码型
	 */
	public void setVisiblePasswordType()
	{
		// As above, 0x12 matches no case in setInputType, so masking is applied again here.
		setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
		setIsDisContent(false);
	}
	
	public String getText()
	{
		// Returns an empty string instead of null when there is no edit text, so isEmpty gets a
		// string from here.
		return editText != null ? editText.getText().toString() : "";
	}
	
	@Override
	public void initViews(Context context)
	{
		super.initViews(context);
		// inflater is inherited from BaseLinearLayout, and super.initViews is called before it is
		// used. With attachToRoot true, the lookups below find the children on this view.
		inflater.inflate(R.layout.view_myeditview_layout, this, true);
		hintView = (TextView) findViewById(R.id.text_myeditview_hint);
		editText = (EditText) findViewById(R.id.edit_myeditview);
		clearButton = (ImageButton) findViewById(R.id.btn_myeditview_clear);
		clearButton.setOnClickListener(new ClearClickListener(this));
		// Every text change, including those made by setText, goes through onTextChanged.
		editText.addTextChangedListener(this);
		editText.setOnFocusChangeListener(this);
		
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
		// Gaining focus does not show the button. It reappears only on the next change that leaves
		// text.
		if (!hasFocus)
		{
			clearButton.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// For example, deleting the last character gives an empty s, so the hint shows and the
		// clear button hides.
		if (TextUtils.isEmpty(s.toString()))
		{// 内容为空
			hintView.setVisibility(View.VISIBLE);
			clearButton.setVisibility(View.INVISIBLE);
		} else
		{
			hintView.setVisibility(View.GONE);
			clearButton.setVisibility(View.VISIBLE);
		}
		if (textChangeListener != null)
		{
			textChangeListener.TextChanged(this, s, start, before, count);
		}
	}
	
	@Override
	public void setEnabled(boolean enabled)
	{
		// super is not called, so only the edit text is disabled. The clear button is hidden and
		// stays hidden after re-enabling until the text changes.
		editText.setEnabled(enabled);
		if (!enabled)
		{
			clearButton.setVisibility(View.INVISIBLE);
		}
	}
	
	public void setHint(String hint)
	{
		if (hintView != null)
		{
			if (TextUtils.isEmpty(hint))
			{
				hintView.setText("");
			} else
			{
				hintView.setText(hint);
			}
		}
	}
	
	public void setInputType(int type)
	{
		if (editText != null)
		{
			editText.setInputType(type);
			// Only a bare variation value matches, e.g. 128. A value carrying a class flag, such
			// as 129, goes to default and shows the text.
			switch (type)
			{
				case InputType.TYPE_NUMBER_VARIATION_PASSWORD:
				
				case InputType.TYPE_TEXT_VARIATION_PASSWORD:
				
				case InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD:
				{
					setIsDisContent(false);
					break;
				}
				default:
				{
					setIsDisContent(true);
					break;
				}
			}
		}
	}
	
	/**
	 * 设置是否显示内容.
	 * 
	 * @param isDis
	 */
	public void setIsDisContent(boolean isDis)
	{
		if (editText != null)
		{
			if (isDis)
			{
				// Shows characters as typed, which replaces any password masking.
				editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			} else
			{
				editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}
		}
	}
	
	public void setOnTextChangeListener(EditTextChangeListener listener)
	{
		textChangeListener = listener;
	}
	
	public void setSingleLine(boolean singleline)
	{
		if (editText != null)
			editText.setSingleLine(singleline);
		if (hintView != null)
			hintView.setSingleLine(singleline);
	}
	
	public void setText(String stText)
	{
		if (editText != null)
		{
			if (TextUtils.isEmpty(stText))
			{
				editText.setText("");
			} else
			{
				editText.setText(stText);
			}
		}
	}
	
	public void setTextColor(int color)
	{
		if (editText != null)
		{
			editText.setTextColor(color);
		}
	}
	
	public void setTextSize(float size)
	{
		if (editText != null)
		{
			editText.setTextSize(size);
		}
	}
}
