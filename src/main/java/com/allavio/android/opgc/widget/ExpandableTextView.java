/*
 * Text view that folds long text to maxLines lines ending in an ellipsis and a clickable expand
 * suffix, and when opened shows the full text followed by a clickable collapse suffix. Line counts
 * come from StaticLayouts built with the view's paint, spacing and padded width, so a width must
 * be known, given through initWidth if the view is not yet measured. setOriginalText sets the
 * starting state. Tapping either suffix calls toggle, which swaps the text at once or animates the
 * height over 200 ms.
 */
package com.allavio.android.opgc.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可展开的文字：超过 maxLines 行时收起并在末尾显示“全文”，展开后显示“收起”；点击后缀切换
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final String ELLIPSIS = "...";
    private static final String OPEN_SUFFIX = "全文";
    private static final String CLOSE_SUFFIX = "收起";

    private CharSequence originalText = "";
    /**
     * Used for line breaking when positive; otherwise the measured width is used, which is 0
     * before layout.
     */
    private int initWidth;
    /**
     * Fold limit kept here instead of in the superclass; 0 or less becomes 3 in setOriginalText.
     */
    private int maxLines;
    private boolean hasAnimation;
    private boolean closeInNewLine;
    private int openSuffixColor = Color.parseColor("#F8F8F8");
    private int closeSuffixColor = Color.parseColor("#F8F8F8");
    private boolean opened;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 计算折行所用的宽度（控件尚未测量时由调用方给出）
     */
    public void initWidth(int width) {
        initWidth = width;
    }

    @Override
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        // The superclass limit is lifted so opened text and its suffix are not cut; folding is
        // done by building shorter text instead.
        super.setMaxLines(Integer.MAX_VALUE);
    }

    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    public void setCloseInNewLine(boolean closeInNewLine) {
        this.closeInNewLine = closeInNewLine;
    }

    public void setOpenSuffixColor(int openSuffixColor) {
        this.openSuffixColor = openSuffixColor;
    }

    public void setCloseSuffixColor(int closeSuffixColor) {
        this.closeSuffixColor = closeSuffixColor;
    }

    public CharSequence getOriginalText() {
        return originalText;
    }

    public void setOriginalText(CharSequence text) {
        originalText = text == null ? "" : text;
        // Applied here, so a setMaxLines call after setOriginalText takes effect only at the next
        // setOriginalText or toggle.
        if (maxLines <= 0) {
            maxLines = 3;
        }
        opened = false;
        // Needed for the ClickableSpan suffixes to receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        // Text that fits within maxLines is shown as it is, with no suffix.
        setText(lineCount(originalText) > maxLines ? closedText() : originalText);
    }

    private int contentWidth() {
        int width = initWidth > 0 ? initWidth : getWidth();
        // Clamped so padding wider than the view never gives StaticLayout a width below 1.
        return Math.max(1, width - getPaddingLeft() - getPaddingRight());
    }

    private StaticLayout layout(CharSequence text) {
        return new StaticLayout(text, getPaint(), contentWidth(), Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    private int lineCount(CharSequence text) {
        return layout(text).getLineCount();
    }

    /**
     * 收起状态：前 maxLines 行，末行留出“...全文”的位置
     */
    private CharSequence closedText() {
        StaticLayout layout = layout(originalText);
        // Reached only when the text has more than maxLines lines, so line maxLines - 1 exists;
        // e.g. maxLines 3 takes the end of line index 2.
        int end = layout.getLineEnd(maxLines - 1);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        CharSequence shown = originalText.subSequence(0, end);
        // Drops one character at a time until the kept text plus "..." and the expand suffix fit
        // in maxLines lines. Each step lays out the whole candidate again, so cost grows with the
        // characters removed.
        while (shown.length() > 0 && lineCount(new SpannableStringBuilder(shown).append(ELLIPSIS).append(OPEN_SUFFIX)) > maxLines) {
            shown = shown.subSequence(0, shown.length() - 1);
        }
        // If even the ellipsis and suffix alone overflow, shown ends empty and only they appear.
        builder.append(shown).append(ELLIPSIS);
        appendSuffix(builder, OPEN_SUFFIX, openSuffixColor);
        return builder;
    }

    private CharSequence openedText() {
        SpannableStringBuilder builder = new SpannableStringBuilder(originalText);
        if (closeInNewLine) {
            // With closeInNewLine the collapse suffix starts on its own line instead of after the
            // last word.
            builder.append("\n");
        }
        appendSuffix(builder, CLOSE_SUFFIX, closeSuffixColor);
        return builder;
    }

    private void appendSuffix(SpannableStringBuilder builder, String suffix, final int color) {
        int start = builder.length();
        builder.append(suffix);
        // The span covers only the suffix characters, so taps elsewhere in the text do not toggle.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                toggle();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                // The color is the value captured when this suffix was built, so a new color shows
                // only after the text is rebuilt.
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void toggle() {
        opened = !opened;
        // The text is rebuilt on every toggle, so the current maxLines, width and colors are used.
        final CharSequence target = opened ? openedText() : closedText();
        // Without animation, or before the view has a height to start from, the text is swapped at
        // once.
        if (!hasAnimation || getHeight() == 0) {
            setText(target);
            return;
        }
        final int startHeight = getHeight();
        // Measured on the text that will be shown, plus vertical padding.
        final int endHeight = layout(target).getHeight() + getPaddingTop() + getPaddingBottom();
        // Opening sets the full text first so it is revealed as the height grows; closing keeps
        // the long text until the end so it is clipped while shrinking.
        if (opened) {
            setText(target);
        }
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                ViewGroup.LayoutParams params = getLayoutParams();
                // A fixed height is set on each frame while the text stays unchanged.
                params.height = (int) animation.getAnimatedValue();
                setLayoutParams(params);
                // On the last frame the target text is set (again, when opening) and the height
                // returns to wrap content so later text changes resize the view.
                if (animation.getAnimatedFraction() >= 1f) {
                    setText(target);
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    setLayoutParams(params);
                }
            }
        });
        animator.setDuration(200).start();
    }
}
