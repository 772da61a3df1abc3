/*
 * An abstract tab-bar base that works with 1-based positions: checked_posi starts at the first
 * item, and current_size holds the item count that subclasses fill in. setResult passes a selected
 * position to the OnTabSelectedListener, or only logs it when none is set. startAnimal turns the
 * old and new positions into fractions of the bar width and slides an indicator view between them
 * by animating translationX.
 */
package com.allavio.android.app.base.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.allavio.android.app.base.R;

import app.util.LogUtils2;
import app.util.StringUtils;
import com.allavio.android.app.base.utils.skin.MyAssetManager;

/**
 * 自定义TabBar基类
 */
public abstract class BaseTabView extends BaseLinearLayout {
	protected OnTabSelectedListener selectedListener =null;
	protected int current_size=0;//多少个Item
	/**
	 * A 1-based position, so the initial 1 means the first item.
	 */
	protected int checked_posi=1;//目前选中
	/**
	 * Each startAnimal call replaces this reference with a new animator.
	 */
	ObjectAnimator objectAnimator =null;
	
	public BaseTabView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public BaseTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseTabView(Context context) {
		super(context);
	}
	
	public void setOnTabCheckedListener(OnTabSelectedListener listener){
		selectedListener = listener;
	}
	
	public ColorStateList getCheckColor() {
		return ContextCompat.getColorStateList(context, R.color.main_color_check_style);
	}
	public int getCurrentPosition(){
		return checked_posi;
	}
	public int getMainThemeColor(){
		MyAssetManager themeManager=MyAssetManager.getInstance();
		return  themeManager.getMainThemeColor_int();
	}
	/**
	 * The measured width is the distance base for indicator translations, and subclasses may
	 * override it.
	 */
	protected float getTheWidth(){
		return getMeasuredWidth();
	}
	/*
	 * 将选中的位置回调给监听器
	 * 参数为点击的第几项
	 */
	public void setResult(int where){
		if(selectedListener !=null){
			selectedListener.MyTabSelected(where);
		}else{
			LogUtils2.logInfo("BaseTabView.setResult(int);傻X,请设置监听");
		}
	}

	/**
	 * 开始Tabbar的动画
	 * @param posiY 做动画的View
	 * @param checked_position 当前选中的第几项
	 * @param posi 新选中的第几项
	 * @param total Item总数
	 */
	protected final void startAnimal(View posiY,int checked_position,int posi,int total) {
		// Choosing the position that is already current does nothing.
		if(checked_position!=posi){
			// share is one item's fraction of the bar. For example, with total 4, share is 0.25,
			// and a move from position 1 to 3 goes from 0 to 0.5.
			float share=StringUtils.divide2(1.0f,total,10);
			startAnimal(posiY, (checked_position-1)*share, share*(posi-1));
		}
	}

	/**
	 * 开始TabBar的动画
	 * @param posiY 做动画的View
	 * @param from  浮点数，0.3f表示移位总宽的0.3份
	 * @param to
	 */
	protected void startAnimal(View posiY, float from, float to) {
		LogUtils2.logInfo("0000000----- " +
				""+from+" "+ to);
		// Measures with unspecified constraints, so getTheWidth returns a value even before the
		// first layout pass.
		measure(0, 0);
		float width=getTheWidth();
		// The fractions are scaled to pixels. For example, with width 400, from 0 and to 0.5, the
		// view moves from 0 to 200.
		objectAnimator = ObjectAnimator.ofFloat(posiY, "translationX",
                new float[] { from*width,width*to});
        objectAnimator.setDuration(300);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.start();  
	}
}
