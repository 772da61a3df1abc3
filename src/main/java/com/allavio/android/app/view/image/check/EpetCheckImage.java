/*
 * Image that switches between two asset image names according to a checked flag. setChecked,
 * setAutoCheck and setImageid each store their state and then redraw through notifyDataChanged,
 * which loads the chosen name through the skin image loader.
 */
package com.allavio.android.app.view.image.check;

import android.content.Context;
import android.util.AttributeSet;

import com.allavio.android.app.view.image.skin.EpetImageView;

public class EpetCheckImage extends EpetImageView{

	protected boolean isCheck = false;
	protected String defaultChecked="check_normal_checked.png";
	protected String defaultUnCheck="check_normal_uncheck.png";
	
	public EpetCheckImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews( context);
	}

	public EpetCheckImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews( context);
	}

	public EpetCheckImage(Context context) {
		super(context);
		initViews( context);
	}

	/**
	 * Runs after the superclass constructor, so the unchecked image replaces any image a layout
	 * attribute loaded there.
	 */
	protected void initViews(Context context) {
		notifyDataChanged();
	}

	public boolean isChecked() {
		return isCheck;
	}

	public void notifyDataChanged() {
		if (isCheck) {
			setImageResource(defaultChecked);
		} else {
			setImageResource(defaultUnCheck);
		}
	}

	public void setAutoCheck() {
		setChecked(!isCheck);
	}

	public void setChecked(boolean isCheck) {
		this.isCheck=isCheck;
		notifyDataChanged();
	}


	/**
	 * Expects exactly [checked, unchecked]; any other array is ignored.
	 */
	public void setImageid(String[] images){
		if (images!=null&&images.length==2){
			defaultChecked=images[0];
			defaultUnCheck=images[1];
			notifyDataChanged();
		}
	}


	
}
