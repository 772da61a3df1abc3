/*
 * Holds one dialog button's title, role (positive or negative), click listener and an optional
 * color entity, and builds the real Button on demand. buildActionView creates the button through
 * generateActionButton, which first applies the themed style attributes and then the role-specific
 * text color and background. Those come either from the color entity, via createDynamicDrawable
 * and shape, or from the theme. The built button is kept in mButton so setEnabled can still reach
 * it, while mIsEnabled holds a state set before the button exists.
 */
package com.allavio.android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import com.allavio.android.app.dialog.entity.ButtonDrawableEntity;
import com.allavio.android.app.dialog.helper.CUDisplayHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CUDialogAction {

    /**
     * Receives the dialog and the index that were passed to buildActionView, so one listener can
     * serve several actions.
     */
    public interface ActionListener {
        void onClick(Dialog dlg, int index);
    }

    private Context mContext;
    private CharSequence mStr;
    private int mActionProp;
    private ActionListener mOnClickListener;
    private Button mButton;

    @Prop
    public static final int ACTION_PROP_POSITIVE = 0;
    @Prop
    public static final int ACTION_PROP_NEGATIVE = 1;

    /**
     * When null, text color and background come from the theme style; when set, its color strings
     * replace them. Only the five-argument constructor sets it.
     */
    private ButtonDrawableEntity mDynamicDrawable;

    public CUDialogAction(Context context, CharSequence title, int prop, ActionListener listener) {
        this.mContext = context;
        this.mStr = title;
        this.mActionProp = prop;
        this.mOnClickListener = listener;
    }

    /**
     * Defaults the role to positive.
     */
    public CUDialogAction(Context context, String title, ActionListener listener) {
        this(context, title, ACTION_PROP_POSITIVE, listener);
    }

    /**
     * The string is resolved at construction, so resId must name an existing string resource, or
     * getString throws Resources.NotFoundException.
     */
    public CUDialogAction(Context context, int resId, int prop, ActionListener listener) {
        this.mContext = context;
        this.mStr = context.getResources().getString(resId);
        this.mActionProp = prop;
        this.mOnClickListener = listener;
    }

    /**
     * Resolves the string now and defaults to the positive role.
     */
    public CUDialogAction(Context context, int resId, ActionListener listener) {
        this(context, context.getResources().getString(resId), ACTION_PROP_POSITIVE, listener);
    }

    /**
     * 创建按钮背景drawable
     */
    private GradientDrawable createDynamicDrawable() {

        // Called only from generateActionButton after it checks that mDynamicDrawable is non-null,
        // which the two getter calls below depend on.
        String defaultPositiveColor = "#11C258";
        String defaultNegativeColor = "#ffffff";

        //动态数据返回的背景颜色
        String dynamicBgColor = mDynamicDrawable.getBackgroundColor();
        //动态数据返回的边框颜色
        String dynamicBorderColor = mDynamicDrawable.getBoderColor();

        // Example: a negative action with background "#000000" and an empty border keeps "#000000"
        // for both, so the stroke matches the fill. If both are empty, both become
        // defaultNegativeColor.
        if (mActionProp == ACTION_PROP_NEGATIVE) {
            if (TextUtils.isEmpty(dynamicBgColor)) {
                //如果背景颜色为空，则给默认颜色
                dynamicBgColor = defaultNegativeColor;
            }

            if (TextUtils.isEmpty(dynamicBorderColor)) {
                //如果边框颜色为空，那边框颜色给跟背景一致的颜色
                dynamicBorderColor = dynamicBgColor;
            }
        } else if (mActionProp == ACTION_PROP_POSITIVE) {
            if (TextUtils.isEmpty(dynamicBgColor)) {
                //如果背景颜色为空，则给默认颜色
                dynamicBgColor = defaultPositiveColor;
            }

            if (TextUtils.isEmpty(dynamicBorderColor)) {
                //如果边框颜色为空，那边框颜色给跟背景一致的颜色
                dynamicBorderColor = dynamicBgColor;
            }
        }


        // Both strings must be in a format Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        return shape(dynamicBgColor, dynamicBorderColor);
    }

    /**
     * 生成默认的actionButton
     */
    private Button generateActionButton(Context context, CharSequence title) {
        // Called only from buildActionView, with the dialog's context, not mContext.
        Button bt = new Button(context);
        // setBackground exists from API 16; older versions use setBackgroundDrawable. Passing null
        // removes the platform button background before the style is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            bt.setBackground(null);
        } else {
            bt.setBackgroundDrawable(null);
        }

        // Both are needed: setMinHeight sets TextView's own minimum, and setMinimumHeight sets
        // View's, which would otherwise still force a height.
        bt.setMinHeight(0);
        bt.setMinimumHeight(0);

        // The defaults come from whatever style the theme assigns to cu_dialog_action_style.
        TypedArray ta = context.obtainStyledAttributes(null, R.styleable.CUDialogActionStyleDef, R.attr.cu_dialog_action_style, 0);
        // getIndexCount counts only attributes that actually have values, so the loop sees only
        // those and the fallback arguments to the getters rarely matter.
        int n = ta.getIndexCount();

        int horizontalPadding = 0;
        ColorStateList positiveTextColor = null;
        ColorStateList negativeTextColor = null;
        Drawable positiveBackground = null;
        Drawable negativeBackground = null;

        for (int i = 0; i < n; i++) {
            int attr = ta.getIndex(i);

            if (attr == R.styleable.CUDialogActionStyleDef_android_gravity) {
                bt.setGravity(ta.getInt(attr, -1));
            } else if (attr == R.styleable.CUDialogActionStyleDef_android_textColor) {
                bt.setTextColor(ta.getColorStateList(attr));
            } else if (attr == R.styleable.CUDialogActionStyleDef_android_textSize) {
                bt.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(attr, 0));
            } else if (attr == R.styleable.CUDialogActionStyleDef_android_background) {
                setButtonDrawable(bt, ta.getDrawable(attr));
            } else if (attr == R.styleable.CUDialogActionStyleDef_cu_dialog_action_positive_txt_color) {
                positiveTextColor = ta.getColorStateList(attr);
            } else if (attr == R.styleable.CUDialogActionStyleDef_cu_dialog_action_negative_txt_color) {
                negativeTextColor = ta.getColorStateList(attr);
            } else if (attr == R.styleable.CUDialogActionStyleDef_cu_dialog_action_positive_bg) {
                positiveBackground = ta.getDrawable(attr);
            } else if (attr == R.styleable.CUDialogActionStyleDef_cu_dialog_action_negative_bg) {
                negativeBackground = ta.getDrawable(attr);
            } else if (attr == R.styleable.CUDialogActionStyleDef_cu_dialog_action_button_padding_horizontal) {
                horizontalPadding = ta.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.CUDialogActionStyleDef_android_minWidth) {
                int minWidth = ta.getDimensionPixelSize(attr, 0);
                bt.setMinWidth(minWidth);
                bt.setMinimumWidth(minWidth);
            } else if (attr == R.styleable.CUDialogActionStyleDef_android_textStyle) {
                bt.setTypeface(null, ta.getInt(attr, -1));
            }
        }
        // Must run after the last read; the TypedArray may not be used afterwards.
        ta.recycle();

        // The vertical padding is forced to zero whatever the style's padding is.
        bt.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        bt.setText(title);
        bt.setClickable(true);
        // Carries over a setEnabled call made before the button was built.
        bt.setEnabled(mIsEnabled);

        // These role-specific values are applied after the loop, so they replace any textColor or
        // background set from the generic attributes. A role that matches neither constant keeps
        // the generic styling.
        if (mActionProp == ACTION_PROP_NEGATIVE) {
            if (mDynamicDrawable != null) {

                // Example: a negative action whose entity has an empty text color gets "#11C258"
                // text over a background from createDynamicDrawable.
                String defaultTextColor = "#11C258";
                //动态数据返回的文字颜色
                String dynamicTextColor = mDynamicDrawable.getTextColor();


                if (TextUtils.isEmpty(dynamicTextColor)) {
                    //如果文字颜色为空，则给默认颜色
                    dynamicTextColor = defaultTextColor;
                }
                setButtonDrawable(bt, createDynamicDrawable());
                bt.setTextColor(Color.parseColor(dynamicTextColor));
            } else {
                setButtonDrawable(bt, negativeBackground);
                bt.setTextColor(negativeTextColor);
            }
        } else if (mActionProp == ACTION_PROP_POSITIVE) {
            if (mDynamicDrawable != null) {
                String defaultTextColor = "#ffffff";

                //动态数据返回的文字颜色
                String dynamicTextColor = mDynamicDrawable.getTextColor();


                if (TextUtils.isEmpty(dynamicTextColor)) {
                    //如果文字颜色为空，则给默认颜色
                    dynamicTextColor = defaultTextColor;
                }
                setButtonDrawable(bt, createDynamicDrawable());
                bt.setTextColor(Color.parseColor(dynamicTextColor));
            } else {

                bt.setTextColor(positiveTextColor);
                setButtonDrawable(bt, positiveBackground);
            }
        }


        return bt;
    }

    /**
     * Applies the same version switch as at the start of generateActionButton.
     */
    private void setButtonDrawable(Button button, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            button.setBackground(drawable);
        } else {
            button.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Defaults to true, so an action is enabled unless setEnabled(false) is called.
     */
    private boolean mIsEnabled = true;

    /**
     * 使能
     */
    public void setEnabled(boolean enabled) {
        // Stored even when a button exists, so a later rebuild keeps the state.
        this.mIsEnabled = enabled;
        if (mButton != null) {
            mButton.setEnabled(enabled);
        }
    }

    /**
     * 设置Action的点击事件
     */
    public void setOnClickListener(ActionListener listener) {
        this.mOnClickListener = listener;
    }

    /**
     * 构建实际展示的ActionView
     */
    public Button buildActionView(final Dialog dlg, final int index) {
        // Each call creates a new Button and replaces mButton. A later setEnabled affects only the
        // most recent one, and the click check below reads mButton, not v.
        mButton = generateActionButton(dlg.getContext(), mStr);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A null listener or a disabled button skips the callback, but the analytics
                // tracking call below still runs on every click.
                if (mOnClickListener != null) {
                    if (mButton.isEnabled()) {
                        mOnClickListener.onClick(dlg, index);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return mButton;
    }

    /**
     * Retention SOURCE means the annotation is dropped after compilation. It only marks the two
     * int role constants for compile-time tools.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Prop {

    }

    public int getActionProp() {
        return mActionProp;
    }

    /**
     * Builds a filled, rounded rectangle with a border. The corner radius is whatever
     * CUDisplayHelper.dp2px returns for 39 with mContext, and the stroke width is 1, which
     * setStroke takes as pixels.
     */
    private GradientDrawable shape(String bgColor, String borderColor) {
        //圆角半径
        int cornerRadius = CUDisplayHelper.dp2px(mContext, 39);
        //边框颜色
        int borderColorInt = Color.parseColor(borderColor);
        //背景颜色
        int bgColorInt = Color.parseColor(bgColor);

        GradientDrawable normal = new GradientDrawable();

        //给背景设置颜色
        normal.setColor(bgColorInt);

        //给背景设置圆角
        normal.setCornerRadius(cornerRadius);
        //给背景设置边框颜色
        normal.setStroke(1, borderColorInt);
        // A new drawable is built on each call, so buttons built for separate dialogs do not share
        // one instance.
        return normal;
    }


    /**
     * The only constructor that sets mDynamicDrawable. A null entity here behaves like the
     * theme-styled constructors.
     */
    public CUDialogAction(Context context, CharSequence title, ButtonDrawableEntity dynamicDrawable, int prop, ActionListener listener) {
        this.mContext = context;
        this.mStr = title;
        this.mDynamicDrawable = dynamicDrawable;
        this.mOnClickListener = listener;
        this.mActionProp = prop;
    }

}
