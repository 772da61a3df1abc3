/*
 * Shows one line of text and animates each change: the old text leaves with the out animation, and
 * when that ends the new text is put in place and enters with the in animation. This view is the
 * out animation's listener, so a replacement out animation must go through setmOutAnimation; the
 * in animation gets no listener, so its end starts nothing. The constructors that take attributes
 * build defaults first, then apply text attributes, then replace the animations from the
 * styleable.
 */
package com.allavio.android.app.view.mytextviews.scrollchange;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.pay.library.R;

import app.util.StringUtils;

/**
 * 类功能描述：字符滚动效果类
 */
public class CharScrollView extends BaseLinearLayout implements Animation.AnimationListener {
    private String currentText = "";
    private Animation mInAnimation;
    private Animation mOutAnimation;
    private TextView txtContent;

    /**
     * Index 0 and 2 give the in and out animation resources, index 4 a shared duration, and 1 and
     * 3 separate in and out durations. The shared one is applied first so the specific ones
     * override it: 500 at index 4 and 200 at index 1 give in 200 ms and out 500 ms. Missing or
     * non-positive values are skipped, leaving the duration of the newly loaded animation rather
     * than the 300 set in initViews.
     */
    private void setAnim(Context context, AttributeSet attrs) {
        TypedArray anim = context.obtainStyledAttributes(attrs, com.allavio.android.app.R.styleable.mAnim);
        setmInAnimation(AnimationUtils.loadAnimation(context,
                anim.getResourceId(0, R.anim.slide_in_from_top)));
        setmOutAnimation(AnimationUtils.loadAnimation(context,
                anim.getResourceId(2, R.anim.slide_out_to_bottom)));
        int time = anim.getInteger(4, -1);
        if (time > 0) {
            setDuration(time);
        }
        time = anim.getInteger(1, -1);
        if (time > 0) {
            setInDuration(time);
        }
        time = anim.getInteger(3, -1);
        if (time > 0) {
            setOutDuration(time);
        }
        anim.recycle();
    }

    /**
     * Index 4 is the text, 0 the hint, 5 the color, 3 the single-line flag and 6 the size. The
     * size is a pixel dimension with a fallback of 13 px, replacing the 17 sp set in initViews. A
     * non-empty text attribute goes through setText, so it runs the out and in animation starting
     * from empty text.
     */
    private void setAttributes(Context context, AttributeSet attrs) {
        if (txtContent != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, com.allavio.android.app.R.styleable.mTextView);
            setText(typedArray.getString(4));
            setHint(typedArray.getString(0));
            setTextColor(typedArray.getColor(5, Color.parseColor("#4F4F4F")));
            setSingleLine(typedArray.getBoolean(3, true));
            float textSize = typedArray.getDimension(6, 13);
            if (txtContent != null) {
                txtContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            typedArray.recycle();
        }
    }

    public CharScrollView(Context context) {
        super(context);
        initViews(context);
    }

    public int FormatDipTopx(int dp) {
        return StringUtils.dpToPx(context, dp);
    }

    public String getText() {
        return currentText;
    }


    public TextView getTextView() {
        return txtContent;
    }

    @Override
    public void initViews(final Context mContext) {
        super.initViews(mContext);
        this.setOrientation(LinearLayout.HORIZONTAL);
        setmInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_in_from_top));
        setmOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_out_to_bottom));
        setDuration(300);
        setBackgroundColor(Color.BLACK);
        this.setGravity(Gravity.CENTER);
        int padding = FormatDipTopx(3);
        this.setPadding(padding, 0, padding, 0);
        txtContent = new TextView(mContext);
        // These helpers are null-checked, so they take effect only because txtContent was just
        // created.
        setTextColor(Color.WHITE);
        setTextsize(17);
        setTextBold(false);
        // Repeated now that txtContent exists, so the overridden setGravity also centers the text
        // inside it.
        this.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        this.addView(txtContent, layoutParams);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        txtContent.setText(currentText);
        txtContent.startAnimation(mInAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * 两个动画设置相同的执行时间
     */
    public void setDuration(int duration) {
        setInDuration(duration);
        setOutDuration(duration);
    }

    @Override
    public void setGravity(int gravity) {
        super.setGravity(gravity);
        if (txtContent != null) {
            txtContent.setGravity(gravity);
        }
    }

    /**
     * Null or empty hints are ignored, leaving any earlier hint in place.
     */
    public void setHint(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            txtContent.setHint(hint);
        }

    }

    /**
     * 设置进入动画时长
     */
    public void setInDuration(int duration) {
        if (mInAnimation != null) {
            mInAnimation.setDuration(duration);
        }
    }

    /**
     * 设置退出动画时长
     */
    public void setOutDuration(int duration) {
        if (mOutAnimation != null) {
            mOutAnimation.setDuration(duration);
        }
    }

    public void setSingleLine(boolean singleLine) {
        if (txtContent != null) {
            txtContent.setSingleLine(singleLine);
        }
    }

    /**
     * Example: with "A" shown, setText("B") keeps "A" on screen, stores "B" and starts the out
     * animation, and onAnimationEnd then shows "B". Repeating the current text does nothing, and
     * null or empty clears the text at once without animation.
     */
    public void setText(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (!currentText.equals(text)) {
                // Resets the view to the last accepted value first, so a call made while an
                // earlier change is still animating starts from that text.
                txtContent.setText(currentText);
                currentText = text;
                txtContent.startAnimation(mOutAnimation);
            }
        } else {
            currentText = "";
            txtContent.setText(currentText);
        }

    }

    public void setTextBold(boolean fakeboldText) {
        if (txtContent != null) {
            txtContent.getPaint().setFakeBoldText(fakeboldText);
        }
    }

    public void setTextColor(int textColor) {
        if (txtContent != null) {
            txtContent.setTextColor(textColor);
        }
    }

    /**
     * Uses the TextView default unit, scaled pixels.
     */
    public void setTextsize(float textSize) {
        if (txtContent != null) {
            txtContent.setTextSize(textSize);
        }
    }

    public void setmInAnimation(Animation mInAnimation) {
        this.mInAnimation = mInAnimation;
    }

    /**
     * Registers this view as the listener, so the text swap happens when this animation ends; a
     * null argument fails here.
     */
    public void setmOutAnimation(Animation mOutAnimation) {
        this.mOutAnimation = mOutAnimation;
        this.mOutAnimation.setAnimationListener(this);
    }

    public CharScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        setAttributes(context, attrs);
        setAnim(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CharScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
        setAttributes(context, attrs);
        setAnim(context, attrs);
    }
}
