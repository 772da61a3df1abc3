/*
 * Shows a horizontal, centered row of small two-state dots, one per item, with at most one marked
 * as current. setInfos stores the count, sizes the view array and builds the dots.
 * nitifyDataChanged then checks only the dot whose index equals CurrentPosition, and setChecked
 * moves that mark. Each dot is built with this view's checkIcos pair, so setCheckIcos belongs
 * before setInfos.
 */
package com.allavio.android.app.view.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.allavio.android.app.R;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.widget.library.widget.CheckImageView;

import app.util.StringUtils;

public class PointView extends BaseLinearLayout {
	private final int[] checkIcos = new int[2];
	private int widthItem=20;
	private int itemSize=0;
	/**
	 * 当前选中项
	 */
	private int CurrentPosition=0;
	private CheckImageView[] ItemViews=null;
	private int[] default_icos = { R.drawable.point_normal_normal,
			R.drawable.point_normal_checked };

	/**
	 * Removes the old dots first, so repeated calls replace the row instead of appending to it.
	 * ItemViews must already hold at least size slots, which setInfos ensures. Each dot's id is
	 * its index.
	 */
	protected final void addPointViews(final int size) {
		removeAllViews();
		if (size > 0) {
			final LinearLayout.LayoutParams params = new LayoutParams(widthItem, widthItem);
			CheckImageView item;
			for (int i = 0; i < size; i++) {
				item = new CheckImageView(this.context, checkIcos);
				item.setId(i);
				ItemViews[i]=item;
				addView(item, params);
			}
			nitifyDataChanged();
		}
	}

	public PointView(Context context) {
		super(context);
		initViews(context);
	}

	public PointView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public PointView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}


	@Override
	public void initViews(Context context) {
		super.initViews(context);
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER);
		widthItem=StringUtils.dpToPx(context, 8.0F);
		setCheckIcos( default_icos);
	}

	/**
	 * For example, itemSize 3 and CurrentPosition 1 check only dot 1; a position outside
	 * 0..itemSize-1 leaves every dot unchecked.
	 */
	public void nitifyDataChanged() {
		if(itemSize>0){
			for(int i=0;i<itemSize;i++){
				ItemViews[i].setChecked(CurrentPosition==i);
			}
		}
	}


	public void setCheckIcos(int[] checkIcos) {
		if(null!=checkIcos&&checkIcos.length>=2){
			this.checkIcos[0]=checkIcos[0];
			this.checkIcos[1]=checkIcos[1];
		}
	}


	public void setChecked(int position){
		if(CurrentPosition!=position){
			CurrentPosition=position;
			nitifyDataChanged();
		}
	}

	public void setInfos(int count){
		itemSize=count;
		ItemViews=new CheckImageView[count];
		addPointViews(count);
	}



}
