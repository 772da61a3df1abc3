/*
 * Image view that loads pictures in two ways: by asset name, through a skin path lookup and a
 * Glide-based loader, or by picking one of two resources from the stored dog-or-cat preference.
 * Construction sets fit-to-bounds scaling, loads fade-in and fade-out animations at 500 ms and
 * enables them. setVisibility plays the matching fade whenever the visibility actually changes.
 * Constructors given an AttributeSet also load an initial image named in the skin_image attribute.
 */
package com.allavio.android.app.view.image.skin;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.pay.library.R;
import com.widget.library.widget.MyImageView;

import app.image.GlideImageLoader2;
import com.allavio.android.app.base.utils.skin.MyAssetManager;
import app.util.AppPrefs;

public class EpetImageView extends MyImageView {

	private boolean isAnimation = false;

	private Animation mInAnimation;

	private Animation mOutAnimation;

	public EpetImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initEpetImageVioew(context);
		setCustomAttributes(context, attrs);
	}

	public EpetImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initEpetImageVioew(context);
		setCustomAttributes(context, attrs);
	}

	public EpetImageView(Context context) {
		super(context);
		// No AttributeSet here, so no initial skin image is read.
		initEpetImageVioew(context);
	}

	private void initEpetImageVioew(Context context) {
		setAdjustViewBounds(true);
		setScaleType(ImageView.ScaleType.FIT_XY);
		setmInAnimation(AnimationUtils.loadAnimation(context,
				R.anim.alpha_to_untransparent));// 设置显示效果
		setmOutAnimation(AnimationUtils.loadAnimation(context,
				R.anim.alpha_to_transparent));// 设置隐藏效果
		setAnimDuration(500);
		setAnimation(true);
	}

	/**
	 * Reads the first attribute of the skin_image styleable as an asset image name; an empty value
	 * loads nothing. The TypedArray is recycled once the null check has passed.
	 */
	private void setCustomAttributes(Context context, AttributeSet attrs) {
		if (context == null || null == attrs) {
			return;
		}
		TypedArray array = context.obtainStyledAttributes(attrs,
				com.allavio.android.app.R.styleable.skin_image);
		if (array.hasValue(0)) {
			String str = array.getString(0);
			if (!TextUtils.isEmpty(str)) {
				setImageResource(str);
			}
		}
		array.recycle();
	}

	/**
	 * 描述：设置动画的改变时间
	 */
	public void setAnimDuration(int duration) {
		if (null != mInAnimation) {
			mInAnimation.setDuration(duration);
		}
		if (null != mOutAnimation) {
			mOutAnimation.setDuration(duration);
		}
	}

	/**
	 * 描述：是否开启切换动画
	 */
	public void setAnimation(boolean isAnimation) {
		this.isAnimation = isAnimation;
	}

	/**
	 * 描述：重新给控件设置背景图片，狗狗和猫咪分别设置两个图片
	 */
	public void setBackgroundResource(int dogResId, int catResId) {
		if (AppPrefs.getInstance().isDogKind()) {
			setBackgroundResource(dogResId);
		} else {
			setBackgroundResource(catResId);
		}
	}

	/**
	 * 描述：按模板的图片名称重新给控件设置图片.
	 * @param  eName：模板的图片名称
	 */
	public void setImageResource(String eName){
		// The name is mapped to a file path by the skin asset manager, then shown in this view by
		// the Glide-based loader.
		GlideImageLoader2.getInstance().display(this,MyAssetManager.getInstance().getBitmapPath(eName));
	}

	/**
	 * 描述：重新给控件设置图片，狗狗和猫咪分别设置两个图片
	 */
	public void setImageResources(int dogResId, int catResId) {
		if(AppPrefs.getInstance().isDogKind()) {
			setImageResource(dogResId);
		} else {
			setImageResource(catResId);
		}
	}

	  @Override
	    public void setVisibility(int visibility) {
	        // Compares against the current visibility before calling super, so repeating the same
	        // value doesn't restart a fade. VISIBLE fades in, while INVISIBLE and GONE both fade
	        // out.
	        if (isAnimation && getVisibility() != visibility) {
	            if (visibility == View.VISIBLE) {
	                startAnimation(mInAnimation);
	            } else {
	                startAnimation(mOutAnimation);
	            }
	        }
	        super.setVisibility(visibility);
	    }

	    public void setmInAnimation(Animation mInAnimation) {
	        this.mInAnimation = mInAnimation;
	    }

	    public void setmOutAnimation(Animation mOutAnimation) {
	        this.mOutAnimation = mOutAnimation;
	    }
}
