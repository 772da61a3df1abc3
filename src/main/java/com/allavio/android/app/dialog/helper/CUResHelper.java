/*
 * Reads values from the current theme or a style resource and applies style resources to image,
 * edit and text views. The getAttr methods each resolve one theme attribute, either through
 * Theme.resolveAttribute or through a one-entry TypedArray. The assign*WithAttr methods load a
 * style resource against a fixed styleable, visit only the attributes that style actually sets,
 * and apply each one to the view. Padding is gathered from the view's current values plus any
 * padding the style sets, then written once after the loop, so sides the style leaves out keep
 * their existing padding.
 */
package com.allavio.android.app.dialog.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.allavio.android.app.dialog.R;

/**
 * 资源相关的处理
 */
public class CUResHelper {

    /**
     * 获取样式属性对应的颜色
     */
    public static int getAttrColor(Context context, int attrRes) {
        // resolveAttribute with resolveRefs true follows references to the final value, and data
        // is then the packed ARGB color when the attribute resolves to a color; the boolean result
        // is ignored, so an unknown attribute returns the TypedValue default of 0.
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attrRes, typedValue, true);
        return typedValue.data;
    }

    /**
     * 获取样式属性对应的颜色选择器
     */
    public static ColorStateList getAttrColorStateList(Context context, int attrRes) {
        // Uses resourceId rather than data, so the attribute has to point at a color resource such
        // as a selector file; a literal color value carries no resource id to load from.
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attrRes, typedValue, true);
        return ContextCompat.getColorStateList(context, typedValue.resourceId);
    }

    /**
     * 获取样式属性对应的尺寸(像素)
     */
    public static int getAttrDimen(Context context, int attrRes) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attrRes, typedValue, true);
        // complexToDimensionPixelSize unpacks the unit from data and scales it by the display
        // metrics, e.g. 16dp at density 2.0 gives 32 px; the attribute is assumed to hold a
        // dimension.
        return TypedValue.complexToDimensionPixelSize(typedValue.data, CUDisplayHelper.getDisplayMetrics(context));
    }

    /**
     * 获取样式属性对应的Drawable
     */
    public static Drawable getAttrDrawable(Context context, int attrRes) {
        // The array holds just attrRes, so index 0 below refers to it; the array is recycled once
        // the drawable is read because TypedArrays are pooled.
        TypedArray a = context.obtainStyledAttributes(new int[]{attrRes});
        Drawable drawable = getAttrDrawable(context, a, 0);
        a.recycle();
        return drawable;
    }

    /**
     * 返回样式属性中的float值
     */
    public static float getAttrFloatValue(Context context, int attrRes) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attrRes, typedValue, true);
        // getFloat reinterprets data as float bits, so the result means something only when the
        // attribute resolves to a float value.
        return typedValue.getFloat();
    }

    /**
     * 通过样式获取对应的Drawable
     */
    public static Drawable getAttrDrawable(Context context, TypedArray array, int index) {
        // peekValue gives null when the attribute is absent; a TYPE_ATTRIBUTE value is an
        // unresolved theme reference and a resourceId of 0 is a literal value such as a plain
        // color, and both cases return null instead of a drawable.
        TypedValue value = array.peekValue(index);
        Drawable drawable = null;
        if (value != null && value.type != TypedValue.TYPE_ATTRIBUTE) {
            if (value.resourceId != 0) {
                drawable = AppCompatResources.getDrawable(context, value.resourceId);
            }
        }
        return drawable;
    }

    /**
     * 通过attr指定属性
     * @param imgView
     * @param styleDef 样式文件中的属性
     */
    public static void assignImageWithAttr(ImageView imgView, int styleDef) {
        Context context = imgView.getContext();
        // With a null AttributeSet and styleDef as the default style resource, values come only
        // from that style; getIndexCount counts only attributes the style defines, so unset ones
        // are never visited.
        TypedArray typedArray = context.obtainStyledAttributes(null, R.styleable.CUImageStyleDef, styleDef, 0);
        int attrsCount = typedArray.getIndexCount();
        // Starts from the view's current padding so a style that sets, say, only paddingLeft keeps
        // the other three sides.
        int paddingLeft = imgView.getPaddingLeft();
        int paddingRight = imgView.getPaddingRight();
        int paddingTop = imgView.getPaddingTop();
        int paddingBottom = imgView.getPaddingBottom();
        for (int i = 0; i < attrsCount; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.CUImageStyleDef_android_paddingLeft) {
                paddingLeft = typedArray.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.CUImageStyleDef_android_paddingRight) {
                paddingRight = typedArray.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.CUImageStyleDef_android_paddingTop) {
                paddingTop = typedArray.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.CUImageStyleDef_android_paddingBottom) {
                paddingBottom = typedArray.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.CUImageStyleDef_android_background) {
                // Background is applied inside the loop while padding is only collected, so the
                // final setPadding below decides the padding no matter what the background change
                // did.
                CUViewHelper.setBackgroundKeepingPadding(imgView, typedArray.getDrawable(attr));
            } else if (attr == R.styleable.CUImageStyleDef_android_src) {
                imgView.setImageDrawable(typedArray.getDrawable(attr));
            }
        }
        // Padding is applied in one call after all attributes are read, taking the style's values
        // where present and the original ones otherwise.
        imgView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        typedArray.recycle();
    }

    /**
     * 通用相关的Edit通用属性
     * @param editView
     * @param styleDef
     */
    public static void assignEditViewWithAttr(EditText editView, int styleDef) {
        Context context = editView.getContext();
        // Same pattern as assignImageWithAttr, over the edit-text styleable: values come only from
        // styleDef and only attributes it sets are applied.
        TypedArray typedArray = context.obtainStyledAttributes(null, R.styleable.CUEditStyleDef, styleDef, 0);
        int count = typedArray.getIndexCount();
        int paddingLeft = editView.getPaddingLeft();
        int paddingRight = editView.getPaddingRight();
        int paddingTop = editView.getPaddingTop();
        int paddingBottom = editView.getPaddingBottom();
        for (int index = 0; index < count; index++) {
            int id = typedArray.getIndex(index);
            if (id == R.styleable.CUEditStyleDef_android_gravity) {
                // Gravity is stored as an int of combined gravity flags and passed through
                // unchanged.
                editView.setGravity(typedArray.getInt(id, -1));
            } else if (id == R.styleable.CUEditStyleDef_android_textColor) {
                editView.setTextColor(typedArray.getColorStateList(id));
            } else if (id == R.styleable.CUEditStyleDef_android_textSize) {
                // The size is already converted to pixels, so it is set with COMPLEX_UNIT_PX to
                // avoid scaling it twice; e.g. 14sp at a scaled density of 3 arrives as 42 px.
                editView.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(id, 0));
            } else if (id == R.styleable.CUEditStyleDef_android_paddingLeft) {
                paddingLeft = typedArray.getDimensionPixelSize(id, 0);
            } else if (id == R.styleable.CUEditStyleDef_android_paddingRight) {
                paddingRight = typedArray.getDimensionPixelSize(id, 0);
            } else if (id == R.styleable.CUEditStyleDef_android_paddingTop) {
                paddingTop = typedArray.getDimensionPixelSize(id, 0);
            } else if (id == R.styleable.CUEditStyleDef_android_paddingBottom) {
                paddingBottom = typedArray.getDimensionPixelSize(id, 0);
            } else if (id == R.styleable.CUEditStyleDef_android_singleLine) {
                editView.setSingleLine(typedArray.getBoolean(id, false));
            } else if (id == R.styleable.CUEditStyleDef_android_maxLines) {
                editView.setMaxLines(typedArray.getInt(id, -1));
            } else if (id == R.styleable.CUEditStyleDef_android_minLines) {
                editView.setMinLines(typedArray.getInt(id, -1));
            } else if (id == R.styleable.CUEditStyleDef_android_background) {
                CUViewHelper.setBackgroundKeepingPadding(editView, typedArray.getDrawable(id));
            } else if (id == R.styleable.CUEditStyleDef_android_textColorHint) {
                // getColor takes a single color, so a hint color given as a selector is reduced to
                // its default color.
                editView.setHintTextColor(typedArray.getColor(id, Color.TRANSPARENT));
            }
        }
        // Written after the loop so padding values set by the style win over anything changed
        // while applying other attributes.
        editView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        typedArray.recycle();
    }

    /**
     * 通用相关的TextView通用属性
     * @param textView
     * @param styleDef
     */
    public static void assignTextViewWithAttr(TextView textView, int styleDef) {
        Context context = textView.getContext();
        // Same pattern over the text styleable, which adds ellipsize, line spacing, drawable
        // padding and text style to the edit-text set.
        TypedArray typedArray = context.obtainStyledAttributes(null, R.styleable.CUTextCommonStyleDef, styleDef, 0);
        int count = typedArray.getIndexCount();
        int paddingLeft = textView.getPaddingLeft();
        int paddingRight = textView.getPaddingRight();
        int paddingTop = textView.getPaddingTop();
        int paddingBottom = textView.getPaddingBottom();
        for (int index = 0; index < count; index++) {
            int id = typedArray.getIndex(index);
            if (id == R.styleable.CUTextCommonStyleDef_android_gravity) {
                textView.setGravity(typedArray.getInt(id, -1));
            } else if (id == R.styleable.CUTextCommonStyleDef_android_textColor) {
                textView.setTextColor(typedArray.getColorStateList(id));
            } else if (id == R.styleable.CUTextCommonStyleDef_android_textSize) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(id, 0));
            } else if (id == R.styleable.CUTextCommonStyleDef_android_paddingLeft) {
                paddingLeft = typedArray.getDimensionPixelSize(id, 0);
            } else if (id == R.styleable.CUTextCommonStyleDef_android_paddingRight) {
                paddingRight = typedArray.getDimensionPixelSize(id, 0);
            } else if (id == R.styleable.CUTextCommonStyleDef_android_paddingTop) {
                paddingTop = typedArray.getDimensionPixelSize(id, 0);
            } else if (id == R.styleable.CUTextCommonStyleDef_android_paddingBottom) {
                paddingBottom = typedArray.getDimensionPixelSize(id, 0);
            } else if (id == R.styleable.CUTextCommonStyleDef_android_singleLine) {
                textView.setSingleLine(typedArray.getBoolean(id, false));
            } else if (id == R.styleable.CUTextCommonStyleDef_android_ellipsize) {
                // The android:ellipsize enum is mapped by value: 1 start, 2 middle, 3 end, 4
                // marquee; 0 or any other value matches no case and leaves the current ellipsize
                // unchanged, and the default 3 only applies if the entry yields no int.
                int ellipsize = typedArray.getInt(id, 3);
                switch (ellipsize) {
                    case 1:
                        textView.setEllipsize(TextUtils.TruncateAt.START);
                        break;
                    case 2:
                        textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                        break;
                    case 3:
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        break;
                    case 4:
                        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        break;
                }
            } else if (id == R.styleable.CUTextCommonStyleDef_android_maxLines) {
                textView.setMaxLines(typedArray.getInt(id, -1));
            } else if (id == R.styleable.CUTextCommonStyleDef_android_background) {
                CUViewHelper.setBackgroundKeepingPadding(textView, typedArray.getDrawable(id));
            } else if (id == R.styleable.CUTextCommonStyleDef_android_lineSpacingExtra) {
                // Adds the extra spacing in pixels while keeping the line-height multiplier at 1,
                // so only the gap between lines grows.
                textView.setLineSpacing(typedArray.getDimensionPixelSize(id, 0), 1);
            } else if (id == R.styleable.CUTextCommonStyleDef_android_drawablePadding) {
                textView.setCompoundDrawablePadding(typedArray.getDimensionPixelSize(id, 0));
            } else if (id == R.styleable.CUTextCommonStyleDef_android_textColorHint) {
                textView.setHintTextColor(typedArray.getColor(id, Color.TRANSPARENT));
            } else if (id == R.styleable.CUTextCommonStyleDef_android_textStyle) {
                // textStyle is a flag value (normal, bold, italic or both); a null typeface makes
                // setTypeface derive a default typeface with that style.
                textView.setTypeface(null, typedArray.getInt(id, -1));
            }
        }
        // Padding goes on last, after background and every other attribute has been applied.
        textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        typedArray.recycle();
    }

}
