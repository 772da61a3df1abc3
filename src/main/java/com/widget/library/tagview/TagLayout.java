/*
 * Flow layout of tag chips. setTags builds one TextView per item. onMeasure wraps them into rows,
 * counts every row and sums the height only of rows within maxLines. onLayout wraps them again
 * with the same test and hides children on rows past the limit. The measure listener fires once
 * per setTags, and both listeners receive currentId as it stands when the event fires.
 */
package com.widget.library.tagview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.base.widget.tag.core.OnTagsMeasureEvent;

import java.util.ArrayList;
import java.util.List;

import app.selection.SelectableItem;
import dimen.DpUtils;
import tag.TagClickListener;

/**
 * 标签流式布局：每个标签一行排不下时换行；maxLines > 0 时只显示前几行（0 为全部）。
 * 每次 setTags 后第一次测量回调 {@link OnTagsMeasureEvent#onTagLayoutMeasured}(id, 标签数, 总行数)，
 * 点击标签回调 {@link TagClickListener#onTagClick}(id, 下标, 文字)。
 */
public class TagLayout extends ViewGroup {
    private static final int COLOR_TEXT = Color.parseColor("#666666");
    private static final int COLOR_BG = Color.parseColor("#F3F4F5");
    private static final int COLOR_SELECTED = Color.parseColor("#74BE5F");
    private static final int COLOR_SELECTED_BG = Color.parseColor("#F1F8EF");

    private final int horizontalSpacing;
    private final int verticalSpacing;
    /**
     * One row is shown by default; setMaxLines(0) shows all rows.
     */
    private int maxLines = 1;
    private int currentId;
    private int lineCount;
    /**
     * Reset by setTags so the next real measure reports again; setMaxLines leaves it alone.
     */
    private boolean measureNotified;
    private final List<SelectableItem> tags = new ArrayList<>();
    private TagClickListener clickListener;
    private OnTagsMeasureEvent measureListener;

    public TagLayout(Context context) {
        this(context, null);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        horizontalSpacing = DpUtils.dpToPx(context, 10);
        verticalSpacing = DpUtils.dpToPx(context, 8);
    }

    public void setTags(List<? extends SelectableItem> items) {
        // Items are copied into this list, so later changes to the caller's list don't touch the
        // shown tags; null clears them.
        tags.clear();
        if (items != null) tags.addAll(items);
        measureNotified = false;
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            addView(createTagView(i, tags.get(i)));
        }
        requestLayout();
    }

    private View createTagView(final int index, SelectableItem item) {
        Context context = getContext();
        final TextView view = new TextView(context);
        // A null text shows as empty, and the same empty string goes to the click callbacks.
        final String text = item.getText() == null ? "" : item.getText();
        view.setText(text);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int h = DpUtils.dpToPx(context, 12);
        int v = DpUtils.dpToPx(context, 5);
        view.setPadding(h, v, h, v);
        boolean selected = item.isSelected();
        view.setSelected(selected);
        view.setTextColor(selected ? COLOR_SELECTED : COLOR_TEXT);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(DpUtils.dpToPx(context, 15));
        bg.setColor(selected ? COLOR_SELECTED_BG : COLOR_BG);
        // The outline stays at least 1 px wide even if 0.5 dp converts to 0 px.
        if (selected) bg.setStroke(Math.max(1, DpUtils.dpToPx(context, 0.5)), COLOR_SELECTED);
        view.setBackground(bg);
        // index and text are fixed when the view is built, but currentId is read at click time, so
        // setCurrentId affects later clicks on existing tags.
        view.setOnClickListener(v1 -> {
            if (clickListener != null) clickListener.onTagClick(currentId, index, text);
        });
        view.setOnLongClickListener(v1 -> {
            // With no listener, the long click is reported as not handled.
            if (clickListener == null) return false;
            clickListener.onTagLongClick(currentId, index, text);
            return true;
        });
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width means no wrapping: every tag lands on row one.
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        // Children are capped at the row width, so an over-long tag ellipsizes instead of
        // overflowing; Math.max covers padding wider than the view.
        int childWidthSpec = widthMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(0, available), MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        int lines = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int shownHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, childHeightSpec);
            int w = child.getMeasuredWidth();
            // Example: row width 300, spacing 10, tags 120, 120 and 80. 120+10+120=250 fits, but
            // 250+10+80=340 does not, so the 80 starts row 2.
            if (lines == 0 || lineWidth + horizontalSpacing + w > available) {
                // A finished row adds its height only if it is within maxLines, with spacing
                // before every row after the first: three 30-px rows, spacing 8 and maxLines 2
                // give 30 + (30+8) = 68.
                if (lines > 0 && (maxLines <= 0 || lines <= maxLines)) {
                    shownHeight += lineHeight + (lines > 1 ? verticalSpacing : 0);
                }
                lines++;
                lineWidth = w;
                lineHeight = child.getMeasuredHeight();
            } else {
                lineWidth += horizontalSpacing + w;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            }
            widest = Math.max(widest, lineWidth);
        }
        // Closes the last row with the same rule as inside the loop.
        if (lines > 0 && (maxLines <= 0 || lines <= maxLines)) {
            shownHeight += lineHeight + (lines > 1 ? verticalSpacing : 0);
        }
        lineCount = lines;

        // AT_MOST shrinks to the widest row plus padding; no row is wider than widest, so every
        // row still fits in onLayout.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : widest + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) width = Math.min(width, widthSize);
        int height = resolveSize(shownHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);

        // UNSPECIFIED passes don't count, since every tag is on one row there. The total line
        // count is reported, so lineCount above maxLines shows that tags are hidden.
        if (measureListener != null && !measureNotified && widthMode != MeasureSpec.UNSPECIFIED) {
            measureNotified = true;
            measureListener.onTagLayoutMeasured(currentId, getChildCount(), lineCount);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int line = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // left minus the left padding is the row width so far plus one spacing, so this is the
            // same wrap test as onMeasure.
            if (line == 0 || left - getPaddingLeft() + w > available) {
                if (line > 0) {
                    top += lineHeight + verticalSpacing;
                    lineHeight = 0;
                }
                line++;
                left = getPaddingLeft();
            }
            // Children on rows past maxLines are still laid out, below the measured height, but
            // set INVISIBLE.
            boolean shown = maxLines <= 0 || line <= maxLines;
            child.setVisibility(shown ? VISIBLE : INVISIBLE);
            child.layout(left, top, left + w, top + h);
            left += w + horizontalSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    /** 总行数（不受 maxLines 限制），测量后有效 */
    public int getLineCount() {
        return lineCount;
    }

    public int getMaxLines() {
        return maxLines;
    }

    /** @param maxLines 最多显示的行数，0 为全部显示 */
    public void setMaxLines(int maxLines) {
        // Only asks for a new measure and layout; the measure listener is not called again until
        // the next setTags.
        this.maxLines = maxLines;
        requestLayout();
    }

    /**
     * Rebuilds and redraws nothing; the value is read when a callback fires.
     */
    public void setCurrentId(int currentId) {
        this.currentId = currentId;
    }

    public void setOnTagClickListener(TagClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnTagMeasureListener(OnTagsMeasureEvent listener) {
        this.measureListener = listener;
    }
}
