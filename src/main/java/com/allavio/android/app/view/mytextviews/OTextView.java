/*
 * Wraps one MyTextView inside a centered layout and forwards text, color, size, tag, click,
 * selection and id calls to it. Two spacing pairs are tracked: the "margin" values become this
 * layout's own padding, and the "border padding" values become the inner view's padding.
 * getViewWidth adds both pairs to the measured text width, so the stored fields must stay in step
 * with what setMargin and setBorderPadding applied.
 */
package com.allavio.android.app.view.mytextviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.pay.library.R;
import com.widget.library.widget.MyTextView;

/**
 * 类功能描述：多功能CHECKBOX
 */
public class OTextView extends BaseLinearLayout {
    /**
     * Inner view that receives every forwarded call; the null checks cover calls made before
     * initViews creates it.
     */
    protected MyTextView textView;
    public String contextText = "";
    protected int id = 0;
    private boolean isChecked = false;
    private int paddingLeft = 10;
    private int paddingTop = 10;
    private int paddingRight = 10;
    private int paddingBottom = 10;
    private int marginLeft = 10;
    private int marginTop = 5;
    private int marginRight = 10;
    private int marginBottom = 5;

    public OTextView(Context context) {
        super(context);
        initViews(context);
    }

    public Object getObject() {
        return textView.getTag();
    }

    /**
     * Estimates the width from the text's paint measurement plus both left and right spacing
     * pairs. With the defaults and empty text it returns 10+10+10+10 = 40, and text measuring 56
     * px gives 96. It returns 0 while the inner view does not exist.
     */
    public int getViewWidth() {
        if (textView != null) {
            String tmpStr = textView.getText().toString();
            if (TextUtils.isEmpty(tmpStr)) {
                return paddingLeft + paddingRight + marginLeft
                        + marginRight;
            } else {
                // Measures the displayed text after HTML parsing, so markup passed to setText adds
                // no width; the float result is truncated to int.
                return (int) textView.getPaint().measureText(tmpStr)
                        + paddingLeft
                        + paddingRight + marginLeft + marginRight;
            }

        }
        return 0;
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        this.setGravity(Gravity.CENTER);
        textView = new MyTextView(context);
        textView.setTextSize(14);
        textView.setTextColor(getResources().getColor(R.color.black));
        textView.setGravity(Gravity.CENTER);
        addView(textView);
        // Must come after textView is created, or setBorderPadding would only record the values
        // without padding the inner view; both calls also store the values that getViewWidth
        // reads.
        setMargin(marginLeft, marginTop, marginRight, marginBottom);
        setBorderPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    @Override
    public void setBackgroundResource(int resid) {
        if (textView != null) {
            textView.setBackgroundResource(resid);
        }
    }

    public void setBorderPadding(int border) {
        setBorderPadding(border, border, border, border);
    }

    /**
     * Checked maps to the inner view's selected state, so selector drawables or color lists keyed
     * on state_selected follow it.
     */
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
        if (textView != null) {
            textView.setSelected(isChecked);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (textView != null) {
            textView.setDelete(!enabled);
        }
    }

    @Override
    public void setId(int id) {
        super.setId(id);
        this.id = id;
        if (textView != null) {
            textView.setId(id);
        }
    }

    public void setMargin(int margin) {
        setMargin(margin, margin, margin, margin);
    }

    public void setObject(Object object) {
        if (textView != null) {
            textView.setTag(object);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        if (textView != null) {
            textView.setOnClickListener(onClickListener);
        }
    }

    public void setSingleLine(boolean single) {
        if (textView != null) {
            textView.setSingleLine(single);
        }
    }

    /**
     * The raw string is kept in contextText while the view shows it parsed as HTML.
     */
    public void setText(String text) {
        contextText = text;
        if (textView != null) {
            textView.setText(Html.fromHtml(contextText));
        }
    }

    public void setTextColor(ColorStateList color) {
        if (textView != null) {
            textView.setTextColor(color);
        }
    }

    /**
     * Size is in scaled pixels, the same unit as the 14 set in initViews.
     */
    public void setTextSize(float size) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    /**
     * Values are stored even when the inner view is absent, so getViewWidth still reflects them.
     */
    public void setBorderPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        if (textView != null) {
            textView.setPadding(left, top, right, bottom);
        }
    }

    /**
     * These "margins" are applied as this layout's padding, not as layout parameters, so they
     * count inside this view's measured size.
     */
    public void setMargin(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        setPadding(left, top, right, bottom);
    }

    public OTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public OTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }


}
