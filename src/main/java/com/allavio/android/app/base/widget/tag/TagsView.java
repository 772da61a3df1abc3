/*
 * Lays out one TagItemView per Bean in wrapping rows, aligned to start, end or centre by gravity,
 * and lets the user drag a tag onto another slot to reorder it. setTags rebuilds the children
 * through reloadTags and addTag, which need a TagStyle that is either shared (set before setTags
 * while unifiedTheme is true) or carried by each item. onMeasure measures the children, counts
 * rows with getRealLine and, unless the height is exact, sizes the height to those rows. onLayout
 * records each child's top-left corner in positions; when a dragged tag is released, the drag
 * callback reads positions to snap it to the nearest slot and to reorder both tagViews and the
 * children. Each child's view tag holds its index, kept in step with tagViews.
 */
package com.allavio.android.app.base.widget.tag;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import com.allavio.android.app.base.widget.tag.core.OnTagItemClickListener;
import com.allavio.android.app.base.widget.tag.core.OnTagItemLongClickListener;
import com.allavio.android.app.base.widget.tag.core.OnTagsMeasureEvent;
import tag.TagItem;
import tag.TagStyle;
import dimen.DpUtils;

import com.allavio.android.app.base.R;
import com.allavio.android.app.base.widget.tag.core.TagItemView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TagsView<Bean extends TagItem> extends ViewGroup {

    private int verticalPadding, horizontalPadding;
    /**
     * This is the smallest measured child height, set in getRealLine; every row advances by it,
     * and each child is laid out this tall.
     */
    private int lineHeight;
    /**
     * The number of rows needed for all children, as counted by getRealLine during the last
     * measure.
     */
    private int lineCount;
    // 每个标签的左上角坐标，依次为 x、y
    private int[] positions;
    private int gravity;
    private int measuredWidth, measuredHeight;
    private int heightMode;
    private int childCount;
    /**
     * A value of 0 or less means that a non-exact height fits every row; a positive value sizes
     * the height for exactly that many rows.
     */
    private int maxLines;

    private Paint paint;
    private RectF rect;


    private boolean enableDrag;
    private List<Bean> tags;
    private boolean unifiedTheme = true;
    /**
     * This id is handed to each new tag view and reported to the measure listener.
     */
    private int parentId = 0;
    private List<View> tagViews;
    private TagStyle styleBuilder;
    private ViewDragHelper dragHelper;
    private OnTagItemClickListener clickListener;
    private OnTagItemLongClickListener longClickListener;

    private OnTagsMeasureEvent measureListener;
    private float dragSensitivity = 1.0f;
    /**
     * This flag makes the measure listener fire once per setTags, not on every measure pass.
     */
    private boolean measureNotified = false;
    private int dragState = ViewDragHelper.STATE_IDLE;

    public TagsView(Context context) {
        this(context, null);
    }

    public TagsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These defaults are in dp; initAttributes converts them to pixels when the attributes
        // leave them unset.
        verticalPadding = 5;
        horizontalPadding = 5;
        maxLines = 0;
        gravity = Gravity.START;
        initAttributes(context, attrs, defStyleAttr);
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // The parent is stopped from intercepting as soon as a child is touched, even when
            // dragging is disabled and the capture is refused.
            requestDisallowInterceptTouchEvent(true);
            return enableDrag;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // The child's left edge is kept between the left padding and the point where its right
            // edge meets the right padding.
            final int leftBound = getPaddingLeft();
            final int rightBound = getWidth() - child.getWidth() - getPaddingRight();
            return Math.min(Math.max(left, leftBound), rightBound);
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            final int topBound = getPaddingTop();
            final int bottomBound = getHeight() - child.getHeight() - getPaddingBottom();
            return Math.min(Math.max(top, topBound), bottomBound);
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A positive range lets ViewDragHelper treat the child as draggable on this axis when
            // it checks touch slop.
            return getMeasuredWidth() - child.getMeasuredWidth();
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return getMeasuredHeight() - child.getMeasuredHeight();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            super.onViewDragStateChanged(state);
            dragState = state;
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            requestDisallowInterceptTouchEvent(false);
            // The tag snaps to the nearest slot, findTagIndex turns that slot into an index, and
            // moveTag reorders the lists. The helper then animates the view there, and
            // computeScroll keeps that animation running.
            int[] toXY = computeTagPosition(releasedChild);
            int toIndex = findTagIndex(toXY[0], toXY[1]);
            // The view tag holds the index that addTag or moveTag last assigned.
            int fromIndex = (int) releasedChild.getTag();
            moveTag(releasedChild, toIndex, fromIndex);
            dragHelper.settleCapturedViewAt(toXY[0], toXY[1]);
            invalidate();
        }
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagsView, defStyleAttr, 0);
        verticalPadding = (int) ta.getDimension(R.styleable.TagsView_group_vertical_padding, DpUtils.dpToPx(context, verticalPadding));
        horizontalPadding = (int) ta.getDimension(R.styleable.TagsView_group_horizontal_padding, DpUtils.dpToPx(context, horizontalPadding));
        enableDrag = ta.getBoolean(R.styleable.TagsView_group_enable_drag, false);
        dragSensitivity = ta.getFloat(R.styleable.TagsView_group_drag_sensitivity, dragSensitivity);
        gravity = ta.getInt(R.styleable.TagsView_group_gravity, gravity);
        maxLines = ta.getInt(R.styleable.TagsView_group_max_lines, maxLines);
        ta.recycle();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rect = new RectF();
        tagViews = new ArrayList<>();
        // Larger sensitivity values make the helper start a drag after less movement; 1.0 is the
        // normal setting.
        dragHelper = ViewDragHelper.create(this, dragSensitivity, new DragCallback());
        // A ViewGroup skips onDraw unless this is cleared.
        setWillNotDraw(false);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // For each settling step, another layout pass is requested.
        if (dragHelper.continueSettling(true)) {
            requestLayout();
        }
    }

    private void addTag(@NonNull Bean item, int index) {
        // An index equal to the current size appends the tag at the end.
        if (index < 0 || index > tagViews.size()) {
            throw new RuntimeException("当前需要绘制的标签位置不正确！");
        }

        TagItemView tagView = new TagItemView(getContext());
        tagView.setText(item.getText());

        // With unifiedTheme true (the default), setStyleBuilder must be called first; otherwise
        // every item must carry its own style. A missing style throws NullPointerException.
        if (unifiedTheme) {
            Objects.requireNonNull(styleBuilder, "还未设置统一的标签样式对象！");
            tagView.setStyleBuilder(styleBuilder);
        } else {
            Objects.requireNonNull(item.getStyleBuilder(), "每一个标签都必须设定一个样式对象！");
            tagView.setStyleBuilder(item.getStyleBuilder());
        }

        tagView.setCurrentParentId(parentId);
        tagView.setOnTagItemClickListener(clickListener);
        tagView.setOnTagItemLongClickListener(longClickListener);
        tagViews.add(index, tagView);
        // After the insert, every view from index to the end is renumbered. For example, inserting
        // at 1 into 3 tags sets the tags at positions 1 to 3 to 1, 2 and 3.
        if (index < tagViews.size()) {
            for (int i = index; i < tagViews.size(); i++) {
                tagViews.get(i).setTag(i);
            }
        } else {
            tagView.setTag(index);
        }
        // The child order mirrors tagViews, so getChildAt(i) is the view whose tag is i.
        addView(tagView, index);
    }

    /**
     * The position parameter is the dragged view itself. For example, with tags a, b, c, d, moving
     * index 0 to 2 gives b, c, a, d, and every tag is then renumbered 0 to 3.
     */
    private void moveTag(View position, int toIndex, int fromIndex) {
        tagViews.remove(fromIndex);
        tagViews.add(toIndex, position);
        for (View child : tagViews) {
            child.setTag(tagViews.indexOf(child));
        }
        // The same move is applied to the children, so the layout order follows the new list.
        removeViewAt(fromIndex);
        addView(position, toIndex);
    }

    /**
     * Only exact coordinate matches count; the last match wins, and 0 is returned when nothing
     * matches.
     */
    private int findTagIndex(int x, int y) {
        int index = 0;
        for (int i = 0; i < positions.length / 2; i++) {
            if (x == positions[i * 2] && y == positions[i * 2 + 1]) {
                index = i;
            }
        }
        return index;
    }

    // 找出距离拖拽释放位置最近的标签坐标：先取最近的行，再取该行中最近的位置
    private int[] computeTagPosition(View child) {
        int currentX = child.getLeft();
        int currentY = child.getTop();
        int toX = positions[(int) child.getTag() * 2];
        int toY = positions[(int) child.getTag() * 2 + 1];
        // The starting distance is to the dragged tag's own slot, and the comparison is strict, so
        // on a tie the earlier slot wins. For example, with rows at y = 0 and y = 40 and a
        // released top of 30, the row at 40 is chosen (distance 10 against 30).
        int tmp = Math.abs(currentY - toY);
        for (int i = 0; i < positions.length / 2; i++) {
            if (Math.abs(currentY - positions[i * 2 + 1]) < tmp) {
                toY = positions[i * 2 + 1];
                tmp = Math.abs(currentY - positions[i * 2 + 1]);
            }
        }
        tmp = 0;
        int count = 0;
        // The first slot in the chosen row seeds the search; after that, a slot replaces it only
        // if it lies strictly closer to the released left edge.
        for (int i = 0; i < positions.length / 2; i++) {
            if (positions[i * 2 + 1] == toY) {
                if (count == 0) {
                    toX = positions[i * 2];
                    tmp = Math.abs(currentX - toX);
                } else {
                    if (Math.abs(currentX - positions[i * 2]) < tmp) {
                        toX = positions[i * 2];
                        tmp = Math.abs(currentX - toX);
                    }
                }
                count++;
            }
        }
        return new int[]{toX, toY};
    }

    /**
     * Rows are counted with the same greedy wrap as start alignment. Each child adds its width
     * plus the gap, and a new row starts when the total minus the trailing gap exceeds the content
     * width. For example, with a width of 200, a gap of 10 and three children 90 wide, the totals
     * are 100 and 200 (190 fits), then 300 (290 does not), so the result is 2.
     */
    private int getRealLine() {
        int currentLine = 1;
        int lineWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int tempWidth = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth() + horizontalPadding;
            int height = child.getMeasuredHeight();
            lineHeight = i == 0 ? height : Math.min(lineHeight, height);
            tempWidth += width;
            if (tempWidth - horizontalPadding > lineWidth) {
                currentLine++;
                tempWidth = width;
            }
        }
        return currentLine;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ViewDragHelper decides when a gesture that began on a tag view is taken over as a drag.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    private void measureSelf() {
        if (childCount == 0) {
            setMeasuredDimension(0, 0);
        } else if (heightMode != MeasureSpec.AT_MOST && heightMode != MeasureSpec.UNSPECIFIED) {
            setMeasuredDimension(measuredWidth, measuredHeight);
        } else {
            int lineNum = maxLines <= 0 ? lineCount : maxLines;
            int mh = lineHeight * lineNum + verticalPadding * (lineNum - 1) + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(measuredWidth, mh);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int lineWidth;
        int currentTop;
        int currentLeft;
        int currentLine;
        // This local count shadows the field set in onMeasure.
        int childCount = getChildCount();
        if (childCount <= 0) return;
        lineWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // For end gravity, this cursor is the right edge of the next slot and moves left.
        int currentLineWidth = getMeasuredWidth() - getPaddingRight();
        currentTop = getPaddingTop();
        currentLeft = getPaddingLeft();
        currentLine = 0;
        // Two ints per child, x then y. A GONE child keeps 0, 0.
        positions = new int[childCount * 2];
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int width = child.getMeasuredWidth();
            switch (gravity) {
                // Children are placed from the right edge leftward, so within a row they run right
                // to left. For example, with a width of 300, no padding, a gap of 10 and widths of
                // 100, the lefts are 200, then 90, and the third child wraps to 200 on the next
                // row.
                case Gravity.RIGHT:
                case Gravity.END:
                    if (currentLineWidth - width < getPaddingLeft()) {
                        currentLineWidth = getMeasuredWidth() - getPaddingRight();
                        currentTop += lineHeight + verticalPadding;
                    }
                    positions[i * 2] = currentLineWidth - width;
                    positions[i * 2 + 1] = currentTop;
                    currentLineWidth -= width + horizontalPadding;
                    break;
                case Gravity.CENTER:
                    // A row is laid out as for start alignment; when it closes, it is shifted
                    // right by half the space left after its last child. For example, with a width
                    // of 300 and a last child at 150 that is 80 wide, the row moves by 35.
                    if (currentLeft > getPaddingLeft() && currentLeft + width - getPaddingLeft() > lineWidth) {
                        int add = (getMeasuredWidth() - positions[(i - 1) * 2] - getChildAt(i - 1).getMeasuredWidth() - getPaddingRight()) / 2;
                        for (int j = currentLine; j < i; j++) {
                            positions[j * 2] += add;
                        }
                        currentLine = i;
                        currentLeft = getPaddingLeft();
                        currentTop += lineHeight + verticalPadding;
                    }
                    positions[i * 2] = currentLeft;
                    positions[i * 2 + 1] = currentTop;
                    currentLeft += width + horizontalPadding;
                    // The last row is centred here, because no following child triggers the shift
                    // above.
                    if (i == childCount - 1) {
                        int add = (getMeasuredWidth() - positions[i * 2] - child.getMeasuredWidth() - getPaddingRight()) / 2;
                        for (int j = currentLine; j < childCount; j++) {
                            positions[j * 2] += add;
                        }
                    }
                    break;
                default:
                    // Start gravity, and any value not handled above, places children left to
                    // right, wrapping when the next child would pass the content width.
                    if (currentLeft + width - getPaddingLeft() > lineWidth) {
                        currentLeft = getPaddingLeft();
                        currentTop += lineHeight + verticalPadding;
                    }
                    positions[i * 2] = currentLeft;
                    positions[i * 2 + 1] = currentTop;
                    currentLeft += width + horizontalPadding;
                    break;
            }
        }
        // Every child is given bounds lineHeight tall, whatever its own measured height.
        for (int i = 0; i < positions.length / 2; i++) {
            View child = getChildAt(i);
            child.layout(positions[i * 2], positions[i * 2 + 1],
                    positions[i * 2] + child.getMeasuredWidth(), positions[i * 2 + 1] + lineHeight);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are measured against this group's own specs, less its padding, before rows are
        // counted.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        childCount = getChildCount();
        lineCount = getRealLine();
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // The listener receives the row count that getRealLine computed just before.
        if (measureListener != null && !measureNotified) {
            measureNotified = true;
            measureListener.onTagLayoutMeasured(parentId, childCount, lineCount);
        }
        measureSelf();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rect.set(0, 0, w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, so the drag helper sees every
        // move.
        return true;
    }

    public void clearTags() {
        if (tagViews != null) {
            tagViews.clear();
        }
        removeAllViews();
        postInvalidate();
    }

    /**
     * The children are rebuilt from the stored list, each appended in list order.
     */
    private void reloadTags() {
        clearTags();
        if (tags == null || tags.isEmpty()) {
            return;
        }
        final int size = tags.size();
        for (int i = 0; i < size; i++) {
            addTag(tags.get(i), tagViews.size());
        }
        postInvalidate();
    }

    public int getTagViewState() {
        return dragState;
    }

    /**
     * Reloading the tags recreates the children, which triggers a new measure with the new limit.
     */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        reloadTags();
    }

    /**
     * Only tag views created after this call receive the listener, for example by the next
     * setTags; the same holds for the other setters below that feed addTag.
     */
    public void setOnTagItemClickListener(OnTagItemClickListener onTagItemClickListener) {
        this.clickListener = onTagItemClickListener;
    }

    public void setOnTagLongClickListener(OnTagItemLongClickListener onTagLongClickListener) {
        this.longClickListener = onTagLongClickListener;
    }

    public void setOnTagMeasureListener(OnTagsMeasureEvent onTagMeasureListener) {
        this.measureListener = onTagMeasureListener;
    }

    public void setPosition(int pos) {
        this.parentId = pos;
    }

    public void setStyleBuilder(TagStyle styleBuilder) {
        this.styleBuilder = styleBuilder;
    }

    public void setTags(List<Bean> tags) {
        // Clearing the flag lets the measure listener fire again for the new list.
        measureNotified = false;
        this.tags = tags;
        reloadTags();
    }

    public void setUnifiedTheme(boolean unifiedTheme) {
        this.unifiedTheme = unifiedTheme;
    }

}
