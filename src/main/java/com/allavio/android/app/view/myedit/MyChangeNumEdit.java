/*
 * A plus/minus number picker built from an inflated layout with two image buttons and a text view.
 * A click on minus or plus reads the shown number, steps it by one within minNum and maxNum, and
 * passes it to setNum. Depending on editMode, setNum updates the text, calls the listener, or does
 * both. Clicking the number opens a NumInputDialog bounded by the same limits and given a
 * NumInputListener for this view. num, set by setDefaultNum, is the fallback when the text can't
 * be read, and the old value passed to the listener.
 */
package com.allavio.android.app.view.myedit;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.util.AppLog;
import com.allavio.android.app.view.dialog.input.NumInputDialog;

public class MyChangeNumEdit extends LinearLayout implements
		View.OnClickListener
{
	private NumInputDialog numInputDialog;
	private Context context;
	/**
	 * 加号.
	 */
	private ImageView addButton;
	/**
	 * 减号.
	 */
	private ImageView lessButton;
	/**
	 * 数字.
	 */
	private TextView numEdit;
	/**
	 * 回调.
	 */
	private NumChangeListener changeListener;
	// 最小
	private int minNum = 0;
	// 最大
	private int maxNum = Integer.MAX_VALUE;
	// 当前数字
	private int currentNum = 0;
	// 初始数字
	private int num = 0;
	/**
	 * Decides in setNum whether a new value is shown, reported, or both.
	 */
	protected editMode mode = editMode.NORMAL;
	
	public MyChangeNumEdit(Context context)
	{
		super(context);
		init(context);
	}
	
	public MyChangeNumEdit(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}
	
	@TargetApi(11)
	public MyChangeNumEdit(Context context, AttributeSet attrs,
			int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void notifyChange(int newNum)
	{
		// The old value passed is always num, not the previously shown number. With default 3,
		// stepping to 5 and then 6 reports (3, 6).
		if (changeListener != null)
			changeListener.ChangeNum(num, newNum);
		else
			AppLog.log("MyChangeNumEdit.Changednum:请实现接口");
	}
	
	/**
	 * 初始化布局.
	 * 
	 * @param context
	 */
	private void init(Context context)
	{
		this.context = context;
		// Each construction resets the mode to NORMAL.
		setMode(editMode.NORMAL);
		// With attachToRoot true, the layout's children are added to this view, so the
		// findViewById calls below find them.
		LayoutInflater.from(context).inflate(
				R.layout.view_myedit_changenum_layout, this, true);
		lessButton = (ImageView) findViewById(R.id.edit_change_num_less);
		addButton = (ImageView) findViewById(R.id.edit_change_num_add);
		lessButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
		numEdit = (TextView) findViewById(R.id.txt_change_num_edit);
		numEdit.setOnClickListener(this);
	}
	
	/**
	 * 设置数字.
	 * 
	 * @param value
	 */
	final void setNum(int value)
	{
		// In ONLYBACK the text is not updated, so the next click reads the same shown value and
		// steps from it again.
		switch (mode)
		{
			case ONLYDIS:
				numEdit.setText(String.valueOf(value));
				break;
			case ONLYBACK:
				notifyChange(value);
				break;
			default:
				numEdit.setText(String.valueOf(value));
				notifyChange(value);
				break;
		}
	}
	
	/**
	 * 获取当前数字.
	 * 
	 * @return
	 */
	public int getCurrentNum()
	{
		// Falls back to num when the view is missing or its text is empty or not an integer. For
		// example, text abc with default 2 returns 2.
		if (numEdit != null)
		{
			String str = numEdit.getText().toString().trim();
			if (!TextUtils.isEmpty(str))
			{
				try
				{
					return Integer.parseInt(str);
				} catch (NumberFormatException e)
				{
					return num;
				}
			}
		}
		return num;
	}
	
	@Override
	public void onClick(View v)
	{
		// The shown text is read on every click, so text set elsewhere is used as the base.
		currentNum = getCurrentNum();
		switch (v.getId())
		{
			case R.id.edit_change_num_less:
			{
				// Bounds are checked before stepping. With minNum 0 and 0 shown, minus does
				// nothing.
				if (currentNum > minNum)
				{
					setNum(currentNum - 1);
				}
				break;
			}
			case R.id.txt_change_num_edit:
			{
				numInputDialog = new NumInputDialog(context, currentNum, new NumInputListener(this));
				numInputDialog.setMinNum(minNum);
				numInputDialog.setMaxNum(maxNum);
				numInputDialog.show();
				break;
			}
			case R.id.edit_change_num_add:
			{
				if (currentNum < maxNum)
				{
					setNum(currentNum + 1);
				}
				break;
			}
			default:
				break;
		}
	}
	
	/**
	 * 设置默认数字.
	 * 
	 * @param defaultNum
	 */
	public void setDefaultNum(int defaultNum)
	{
		setDefaultNum(String.valueOf(defaultNum));
	}
	
	/**
	 * 设置默认数字.
	 * 
	 * @param numText
	 */
	public void setDefaultNum(String numText)
	{
		if (TextUtils.isEmpty(numText))
			return;
		// Text that is not a number throws NumberFormatException here. The int overload always
		// passes a parsable string.
		num = Integer.parseInt(numText);
		if (numEdit != null)
		{
			numEdit.setText(numText);
		}
	}
	
	/**
	 * 设置+号是否可用.
	 * 
	 * @param boo
	 */
	public void setEnableAdd(boolean boo)
	{
		addButton.setEnabled(boo);
	}
	
	/**
	 * 设置-号是否可用.
	 * 
	 * @param boo
	 */
	public void setEnableLess(boolean boo)
	{
		lessButton.setEnabled(boo);
	}
	
	@Override
	public void setEnabled(boolean enabled)
	{
		// super is not called, so only the three child views change their enabled state.
		numEdit.setEnabled(enabled);
		setEnableLess(enabled);
		setEnableAdd(enabled);
	}
	
	/**
	 * 设置最大值.
	 * 
	 * @param max
	 */
	public void setMaxNum(int max)
	{
		maxNum = max;
	}
	
	/**
	 * 设置最小值.
	 * 
	 * @param min
	 */
	public void setMinNum(int min)
	{
		minNum = min;
	}
	
	// 设置模式
	public void setMode(editMode mode)
	{
		this.mode = mode;
		
	}
	
	/**
	 * 设置数字改变的回调接口.
	 * 
	 * @param numChangeListener
	 */
	public void setOnChangeListener(NumChangeListener numChangeListener)
	{
		changeListener = numChangeListener;
	}
	
	/**
	 * Modes read by setNum.
	 */
	public enum editMode
	{
		/**
		 * 显示并回调
		 */
		NORMAL,
		/**
		 * 只显示
		 */
		ONLYDIS,
		/**
		 * 只回调
		 */
		ONLYBACK;
	}
}
