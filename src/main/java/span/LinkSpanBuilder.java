/*
 * Builder that stores one link color, one link text and a click listener. build() wraps the first
 * occurrence of that text in a ClickableSpan painted in that color without an underline. The
 * setters return this so calls can be chained before build.
 */
package span;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 在一段文字中把指定的链接文字（如《用户协议》）标色并设为可点击
 */
public class LinkSpanBuilder {

    private String linkColor;
    private String linkText;
    private View.OnClickListener onClickListener;

    public LinkSpanBuilder setLink(String color, String text) {
        this.linkColor = color;
        this.linkText = text;
        return this;
    }

    public LinkSpanBuilder setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
        return this;
    }

    /**
     * @param source 整段文字；链接文字第一次出现的位置被标色、可点击，找不到时原样返回
     */
    public SpannableString build(String source) {
        // A null source becomes an empty spannable, so the method never returns null.
        SpannableString spannable = new SpannableString(source == null ? "" : source);
        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(linkText)) {
            return spannable;
        }
        int start = source.indexOf(linkText);
        if (start < 0) {
            return spannable;
        }
        // A blank color falls back to blue; a string that Color.parseColor cannot read throws
        // IllegalArgumentException out of build.
        final int color = TextUtils.isEmpty(linkColor) ? Color.BLUE : Color.parseColor(linkColor);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The listener field is read at click time, so a later setOnClickListener on this
                // builder also changes spans that were already built.
                if (onClickListener != null) {
                    onClickListener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                // Removes the underline that ClickableSpan draws by default.
                ds.setUnderlineText(false);
            }
        }, start, start + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
