/*
 * Text view that puts rounded, outlined tag labels before its content. setContentAndTag builds a
 * SpannableStringBuilder where each tag's characters are covered by a TagSpan and followed by a
 * plain space, and the content comes last. The span replaces the tag's normal rendering: it
 * measures and draws the tag at 80% of the text size inside a stroked rounded rectangle.
 */
package com.allavio.android.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * 标题前带圆角标签的文本(如"猜你喜欢"商品标题前的活动标签)
 */
public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContentAndTag(String content, List<String> tags) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null tag list or null content is skipped; if both are null, the text is set to empty.
        if (tags != null) {
            float density = getResources().getDisplayMetrics().density;
            for (String tag : tags) {
                int start = builder.length();
                builder.append(tag);
                // EXCLUSIVE_EXCLUSIVE keeps the space appended next from joining the span.
                builder.setSpan(new TagSpan(density), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The space separates tags from each other and from the content, and it is drawn
                // as ordinary text.
                builder.append(" ");
            }
        }
        if (content != null) {
            builder.append(content);
        }
        setText(builder);
    }

    /**
     * 红框红字的圆角小标签
     */
    private static class TagSpan extends ReplacementSpan {
        private final float density;

        TagSpan(float density) {
            this.density = density;
        }

        private float textSize(Paint paint) {
            return paint.getTextSize() * 0.8f;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            // A copy is used so the smaller size does not leak into the paint the TextView uses
            // for the rest of the line.
            Paint p = new Paint(paint);
            p.setTextSize(textSize(paint));
            // Width is the scaled text width plus 8 dp, 4 dp on each side; for example, 40 px of
            // text at density 2 gives 56. fm is left untouched, so the tag does not change the
            // line height.
            return Math.round(p.measureText(text, start, end) + 8 * density);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            // A fresh copy on each draw keeps the colour, style and size changes local to this
            // span.
            Paint p = new Paint(paint);
            p.setTextSize(textSize(paint));
            p.setColor(Color.parseColor("#FF4F5B"));
            float width = p.measureText(text, start, end) + 8 * density;
            Paint.FontMetrics metrics = p.getFontMetrics();
            float textHeight = metrics.descent - metrics.ascent;
            // Vertical centre of the surrounding full-size text: the baseline y plus half of
            // ascent plus descent, where ascent is negative.
            float centerY = y + (paint.getFontMetrics().ascent + paint.getFontMetrics().descent) / 2;
            // Inset by 1 dp on the left and right so the 1 dp stroke stays inside the width
            // reported by getSize.
            RectF rect = new RectF(x + density, centerY - textHeight / 2, x + width - density, centerY + textHeight / 2);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(density);
            canvas.drawRoundRect(rect, 2 * density, 2 * density, p);
            p.setStyle(Paint.Style.FILL);
            // The 4 dp offset matches the left padding counted in getSize, and the baseline shift
            // centres the smaller text on centerY.
            canvas.drawText(text, start, end, x + 4 * density, centerY - (metrics.ascent + metrics.descent) / 2, p);
        }
    }
}
