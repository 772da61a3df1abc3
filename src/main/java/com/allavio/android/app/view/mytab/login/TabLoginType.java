/*
 * Shows a two-option login-type switcher: one text view picks normal login, the other picks
 * phone-and-password login, and an indicator view slides toward the chosen side. Each click goes
 * through setMode, which returns true only when the mode really changes. A repeated click on the
 * current option therefore neither replays an animation nor calls setResult again. NORMAL reports
 * 0 and PHONE reports 1. onResume replays a starting animation that matches the stored mode, so
 * the indicator sits on the right side when the view is shown again.
 */
package com.allavio.android.app.view.mytab.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.allavio.android.app.R;
import com.allavio.android.app.base.ui.BaseTabView;

/**
 * 登录类型
 *
 */
public class TabLoginType extends BaseTabView implements View.OnClickListener{
	public TabLoginType(Context context) {
		super(context);
		initViews(context);
	}

	public TabLoginType(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public TabLoginType(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context);
	}

	@Override
	public void initViews(Context context) {
		super.initViews(context);
		inflater.inflate(R.layout.tab_login_type_layout, this,true);
		findViewById(R.id.txt_normal_login).setOnClickListener(this);
		findViewById(R.id.txt_phonepwd_login).setOnClickListener(this);
		// Clicks and onResume both start animations on this view, so it and the four animations
		// must be loaded here first.
		loginToward = findViewById(R.id.image_login_toward);

		AInit = AnimationUtils.loadAnimation(context, R.anim.fang_anim_slide_login_type_toward_init);
		AInit1 = AnimationUtils.loadAnimation(context, R.anim.fang_anim_slide_login_type_toward_init1);
		ARight = AnimationUtils.loadAnimation(context, R.anim.fang_anim_slide_login_type_toward_right);
		ALeft = AnimationUtils.loadAnimation(context, R.anim.fang_anim_slide_login_type_toward_left);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.txt_normal_login:
				if(this.setMode(ModeLogin.NORMAL)){
					// Moving to normal login slides the indicator with ALeft; moving to phone
					// login uses ARight.
					loginToward.startAnimation(ALeft);
					this.setResult(0);
				}
				break;
			case R.id.txt_phonepwd_login:
				if(this.setMode(ModeLogin.PHONE)){
					loginToward.startAnimation(ARight);
					this.setResult(1);
				}
				break;
		}
	}
	@Override
	public void onResume(){
		super.onResume();
		if (this.getMode() == ModeLogin.NORMAL) {
			loginToward.startAnimation(AInit);
		}else{
			loginToward.startAnimation(AInit1);
		}
	}

	public static enum ModeLogin {
		NORMAL(1),PHONE(2);
		/**
		 * state holds 1 for NORMAL and 2 for PHONE; onClick does not read it and reports 0 or 1
		 * instead.
		 */
		protected int state = 1;
		ModeLogin(int s) {
			this.state = s;
		}
	}

	/**
	 * Starts as NORMAL, so a first click on the normal option makes setMode return false and does
	 * nothing.
	 */
	protected  ModeLogin current_mode = ModeLogin.NORMAL;
	/**
	 * 设置登录方式
	 */
	public boolean setMode(ModeLogin modeLogin){
		if(current_mode != modeLogin){
			current_mode = modeLogin;
			return true;
		}
		return false;
	}

	/**
	 * 获得登录的模式
	 */
	public ModeLogin getMode(){
		return current_mode;
	}

	protected View loginToward;
	protected Animation AInit, AInit1,ARight,ALeft;
}
