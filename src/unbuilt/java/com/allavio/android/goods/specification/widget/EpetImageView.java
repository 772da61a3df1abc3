/*
 * Image view that loads images by name through the shared ImageLoader. It picks between two
 * resource ids depending on whether skinning is enabled, and fades itself in or out when its
 * visibility changes. Every constructor runs the same setup: it scales the image to fill the
 * bounds and prepares alpha animations of 500 ms. The constructors that take attributes also load
 * a skin_src image declared in XML.
 */
package com.allavio.android.goods.specification.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.base.utils.AppConfigManager;
import com.allavio.android.app.base.utils.image.ImageUrlHelper;
import com.widget.library.widget.MyImageView;

public class EpetImageView extends MyImageView {

    public EpetImageView(Context context) {
        super(context);
        initEpetImageVioew(context);
    }

    public EpetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEpetImageVioew(context);
        setCustomAttributes(context, attrs);
    }

    public EpetImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initEpetImageVioew(context);
        setCustomAttributes(context, attrs);
    }
    /**
     * The animations must be set before setAnimDuration, because it only changes animations that
     * are already non-null. The isAnimation field initializer has already run at this point, so
     * the true set here stays in effect.
     */
    private void initEpetImageVioew(Context context){
        setAdjustViewBounds(true);
        setScaleType(ImageView.ScaleType.FIT_XY);
        // 不透明动画
        setmInAnimation(AnimationUtils.loadAnimation(context, com.allavio.android.goods.R.anim.alpha_to_untransparent));
        // 透明动画
        setmOutAnimation(AnimationUtils.loadAnimation(context, com.allavio.android.goods.R.anim.alpha_to_transparent));
        setAnimDuration(500);
        setAnimation(true);
    }
    /**
     * ImageUrlHelper first turns the name into a full URL, and the loader then displays that URL
     * in this view.
     */
    public void setImageResource(String imgUrl){
        ImageLoader.getInstance().display(this, ImageUrlHelper.getInstance().buildUrl(imgUrl));
    }
    /**
     * Uses the first id when skinning is on and the second when it is off; setBackgroundResource
     * below follows the same rule for the background.
     */
    public void setImageResources(int imgIdWhenShow, int imgIdWhenClose){
        if(AppConfigManager.getInstance().isSkinEnabled()){
            setImageResource(imgIdWhenShow);
        }else{
            setImageResource(imgIdWhenClose);
        }
    }
    public void setBackgroundResource(int imgIdWhenShow, int imgIdWhenClose){
        if(AppConfigManager.getInstance().isSkinEnabled()){
            setBackgroundResource(imgIdWhenShow);
        }else{
            setBackgroundResource(imgIdWhenClose);
        }
    }
    private void setCustomAttributes(Context context, AttributeSet attrs){
        if(context!=null && attrs!=null){
            // Only a non-empty skin_src value starts a load. Whenever attrs is present, the
            // TypedArray is recycled whether or not a value was found.
            TypedArray a = context.obtainStyledAttributes(attrs, com.allavio.android.goods.R.styleable.skin_image);
            if (a.hasValue(com.allavio.android.goods.R.styleable.skin_image_skin_src)) {
                String sDrawableUrl = a.getString(com.allavio.android.goods.R.styleable.skin_image_skin_src);
                if(!TextUtils.isEmpty(sDrawableUrl)){
                    setImageResource(sDrawableUrl);
                }
            }
            a.recycle();
        }
    }


    private boolean isAnimation = false;
    /**
     * 不透明动画
     */
    private Animation mInAnimation;
    /**
     * 透明动画
     */
    private Animation mOutAnimation;
    public void setAnimation(boolean bool){
        isAnimation = bool;
    }
    public void setmInAnimation(Animation in){
        mInAnimation = in;
    }
    public void setmOutAnimation(Animation out){
        mOutAnimation = out;
    }

    public void setAnimDuration(int duration){
        if(mInAnimation !=null ){
            mInAnimation.setDuration(duration);
        }
        if(mOutAnimation !=null ){
            mOutAnimation.setDuration(duration);
        }
    }

    @Override
    public void setVisibility(int v){
        // The view animates only when animation is enabled and the visibility actually changes, so
        // repeated calls with the same value do not replay the fade. VISIBLE plays the fade-in;
        // INVISIBLE or GONE plays the fade-out. The new visibility is applied right after the
        // animation starts.
        if(isAnimation && getVisibility()!=v){
            if(v==View.VISIBLE){
                startAnimation(mInAnimation);
            }else{
                startAnimation(mOutAnimation);
            }
        }
        super.setVisibility(v);
    }

}
