/*
 * Lays out adapter-supplied tag views left to right, starting a new row when the next view plus
 * its margins would pass the width, and tracks taps in none, single or multi check mode.
 * setAdapter registers an observer, and each change the adapter reports runs reloadData, which
 * rebuilds every tag view, clears selections and appends moreView. onMeasure sums row heights for
 * wrap_content sizes, and onLayout places the children row by row in the same order. In collapsed
 * mode the height is cut to the first two rows, and moreView appears at the right once a
 * second-row tag leaves no room for it; tapping moreView expands and rebuilds.
 */
package com.allavio.android.app.view.flowtag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.allavio.android.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dimen.DimenUtils;

/**
 * 标签的集合组
 */
public class FlowTagLayout extends ViewGroup {
    /**
     * Rows kept in collapsed mode: onMeasure cuts the height to these rows, and onLayout checks
     * this row for moreView space.
     */
    private static final int MAX_LINE = 2;
    /*标签的点击模式*/
    private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;
    /*默认标签的点击模式为无点击*/
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    /*标签的点击模式为单选*/
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    /*标签的点击模式为多选*/
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    /**
     * Read by reloadData, onMeasure and onLayout; setCloseMode only stores it, so a change shows
     * on the next rebuild or layout pass.
     */
    private boolean isCloseMode = false;//是否为收起模式
    /**
     * Set in onLayout once a second-row tag cannot fit beside moreView; reloadData uses it for
     * moreView's visibility, and onLayout uses it to pin the button.
     */
    private boolean shouldShow = false;//是否显示展开按钮
    private ImageView moreView = new ImageView(getContext());//充当展开收起组件
    /**
     * Height of the first two rows, written by onMeasure and used as the collapsed height once two
     * or more rows exist.
     */
    private int line2Height = 0;//第一、二行的高度
    /**
     * Child index of the first second-row tag that would overlap moreView.
     */
    private int shopIndex = 0;//第一个放不下的item下标

    //tag的适配器
    ListAdapter mAdapter;
    //选中的集合
    private SparseBooleanArray mCheckedTagArray = new SparseBooleanArray();
    //数据发生改变时的监听
    AdapterDataSetObserver mDataSetObserver;

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 重载数据
     */
    private void reloadData() {
        removeAllViews();
        if (isCloseMode)
            Log.e("FlowTag", "适配器有" + mAdapter.getCount() + "个元素");
        for (int i = 0; i < mAdapter.getCount(); i++) {
            //存入选中的状态
            final int tagIndex = i;
            // Selections do not survive a reload: each index is reset to unchecked, and views are
            // created fresh with a null convert view.
            mCheckedTagArray.put(tagIndex, false);
            //往视图树中添加一个个的标签
            final View childView = mAdapter.getView(tagIndex, null, this);
            // Explicit MarginLayoutParams keep the casts in onMeasure and onLayout valid;
            // generateLayoutParams does the same for children declared in XML.
            addView(childView, new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            //设置点击监听
            childView.setOnClickListener(new OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // With no check mode the tap is only forwarded with the tag view and its
                    // adapter index, and selection state stays untouched.
                    if (mTagCheckMode == FLOW_TAG_CHECKED_NONE) {
                        if (mOnTagClickListener != null) {
                            mOnTagClickListener.onItemClick(FlowTagLayout.this, childView, tagIndex);
                        }
                    } else if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
                        // Tapping the selected tag in single mode clears it and reports an empty
                        // list; because of the early return, tracking runs here instead of at the
                        // end.
                        if (mCheckedTagArray.get(tagIndex)) {
                            //如果点击的是已点击的item，取消点击并调用回调
                            mCheckedTagArray.put(tagIndex, false);
                            childView.setSelected(false);
                            if (mOnTagSelectListener != null) {
                                mOnTagSelectListener.onItemSelect(FlowTagLayout.this, new ArrayList<Integer>());
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        //遍历并取消点击其他item
                        for (int i = 0; i < mAdapter.getCount(); i++) {
                            // Children 0 to count-1 are the tags in adapter order, since
                            // reloadData adds them before moreView, so getChildAt(i) matches index
                            // i.
                            mCheckedTagArray.put(i, false);
                            getChildAt(i).setSelected(false);
                        }
                        //点击指定item并调用回调
                        mCheckedTagArray.put(tagIndex, true);
                        childView.setSelected(true);
                        if (mOnTagSelectListener != null) {
                            mOnTagSelectListener.onItemSelect(FlowTagLayout.this, Arrays.asList(tagIndex));
                        }
                    } else if (mTagCheckMode == FLOW_TAG_CHECKED_MULTI) {
                        // Multi mode toggles only the tapped tag; the listener gets every checked
                        // index in ascending order, so tapping 2 after 0 reports [0, 2].
                        if (mCheckedTagArray.get(tagIndex)) {
                            mCheckedTagArray.put(tagIndex, false);
                            childView.setSelected(false);
                        } else {
                            mCheckedTagArray.put(tagIndex, true);
                            childView.setSelected(true);
                        }
                        if (mOnTagSelectListener != null) {
                            List<Integer> selectList = new ArrayList<>();
                            for (int i = 0; i < mAdapter.getCount(); i++) {
                                if (mCheckedTagArray.get(i)) {
                                    selectList.add(i);
                                }
                            }
                            mOnTagSelectListener.onItemSelect(FlowTagLayout.this, selectList);
                        }
                    }
                    // Reached on every path except the single-mode deselect; an unknown check mode
                    // does nothing beyond this tracking call.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        //后面添上更多更少的按钮
        addView(moreView, new MarginLayoutParams(DimenUtils.dip2px(getContext(), 22), DimenUtils.dip2px(getContext(), 22)));
        moreView.setVisibility(shouldShow ? VISIBLE : GONE);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //流式布局
        //当前视图的宽
        int width = getWidth();
        if (isCloseMode)
            Log.e("FlowTag", "控件宽" + width + "， 按钮" + DimenUtils.dip2px(getContext(), 22));
        //childCount：获取所有子控件的数量
        int count = getChildCount();
        //行数，初始值为1
        int line = 1;

        // left and top are where the current row slot starts; on a wrap, top advances by the full
        // height of the child that starts the new row.
        int left = 0;//子控件的左边距
        int top = 0;//子控件的上边距

        for (int i = 0; i < count; i++) {
            //获取子控件，依次setLayout排版
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                if (isCloseMode) {
                    // Checked only while the current row is the second; ImageView children,
                    // moreView among them, are skipped.
                    if (line == MAX_LINE && !(child instanceof ImageView)) {//见第二行最后一个了，就要判断加上moreView否需要换行
                        // Example with width 300px and 22dp as 44px: at left 200 an 80px tag
                        // without margins needs 200+80+44=324>300, so its index becomes shopIndex.
                        if (lp.leftMargin + left + childWidth + lp.rightMargin + DimenUtils.dip2px(getContext(), 22) > width) {//当前这个放,加上moreView会超出
                            shopIndex = i;
                            Log.e("FlowTag", "第" + (i + 1) + "个控件不能放下");
                            shouldShow = true;
                            if (isCloseMode) {

                                moreView.setImageResource(R.mipmap.icon_tag_up);
                                // Tapping the button expands: collapsed mode and the button flag
                                // are turned off, and reloadData rebuilds every tag, which also
                                // clears selections.
                                moreView.setOnClickListener(new OnClickListener() {
                                    @SensorsDataInstrumented
                                    @Override
                                    public void onClick(View v) {
                                        isCloseMode = false;
                                        shouldShow = false;
                                        reloadData();
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    }
                                });
                                moreView.setVisibility(VISIBLE);
                            }
                        }
                    }
                }

                // In collapsed mode every row keeps 22dp free at its right end, so tags wrap
                // earlier than in expanded mode.
                int eSpace = isCloseMode ? DimenUtils.dip2px(getContext(), 22) : 0;
                if (left + lp.leftMargin + childWidth + lp.rightMargin + eSpace > width) {
                    //换行
                    line++;
                    top += (lp.topMargin + childHeight + lp.bottomMargin);
                    left = 0;
                }
                // Any visible ImageView child takes this branch once shouldShow is set; it is
                // pinned to the right edge and does not advance left.
                if (shouldShow && child instanceof ImageView) {
                    int left2 = width - DimenUtils.dip2px(getContext(), 22);
                    // The vertical position comes from the child's own measured height plus 21dp,
                    // not from the row positions computed above.
                    int top2 = childHeight + DimenUtils.dip2px(getContext(), 21);
                    int right2 = width;
                    int bottom2 = childHeight + DimenUtils.dip2px(getContext(), 21) + DimenUtils.dip2px(getContext(), 22);
                    moreView.layout(left2, top2, right2, bottom2);
                    // While still within the first two rows, the child just before shopIndex is
                    // set GONE; if shopIndex is 0, getChildAt(-1) returns null and nothing is
                    // hidden.
                    if (line < 3) {
                        if (getChildAt(shopIndex - 1) != null) {
                            getChildAt(shopIndex - 1).setVisibility(GONE);//隐藏
                        }
                    }
                } else {
                    if (isCloseMode) {
                        Log.e("FlowTag", "当前第" + (i + 1) + "个控件在" + line + "排， 起" + (left) + ", 止" + (left + childWidth));
                    }
                    // Rows beyond the second are still laid out here but lie outside the height
                    // onMeasure sets in collapsed mode.
                    child.layout(left + lp.leftMargin, top + lp.topMargin, left + lp.leftMargin + childWidth,
                            top + lp.topMargin + childHeight);
                    left += (lp.leftMargin + childWidth + lp.rightMargin);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set here stays when there are no children, because the loop below then never
        // calls setMeasuredDimension.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //当前视图的宽
        int width = MeasureSpec.getSize(widthMeasureSpec);
        //当前视图的高
        int height = MeasureSpec.getSize(heightMeasureSpec);
        //宽测量的模式
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        //高测量的模式
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        //设置wrap_content的时候需要获取子控件在某个适合下的宽高
        //这里先定义最终需要的截距宽高
        /*左1，当前行的宽高*/
        int lineWidth = 0;
        int lineHeight = 0;
        /*左2，最终需要的宽*/
        int layoutWidth = 0;
        /*左3，累计的总高度*/
        int height1 = 0;
        /*收起模式下最近一个标签的高度*/
        int tagHeight = 0;
        //获取所有子控件的数量
        int count = getChildCount();
        //初始行数
        int line = 1;
        //依次遍历子控件
        for (int i = 0; i < count; i++) {
            //拿到当前视图控件
            View child = getChildAt(i);
            //测量这一个子控件
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            //当前视图控件的宽高
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            //获取当前控件的margin
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            //一行展示不下，就折行
            int childWidthMagin = childWidth + lp.leftMargin + lp.rightMargin;
            int childHeightMagin = childHeight + lp.topMargin + lp.bottomMargin;
            // In collapsed mode each child counts with the height of the latest tag, so moreView
            // takes the preceding tag's height rather than its own 22dp.
            if (isCloseMode) {
                //展开按钮沿用前一个标签的高度
                if (!(child instanceof ImageView)) {
                    tagHeight = childHeightMagin;
                }
                Log.e("FlowTag外", line + ", " + height1 + ", " + tagHeight);
                childHeightMagin = tagHeight;
            }

            // With lineWidth 0, a first child wider than the width still wraps, so it leaves an
            // empty first row of height 0.
            if (lineWidth + childWidthMagin > width) {//大于最大宽度就换行
                /*保存最大宽度，也就是中挑最大的宽*/
                layoutWidth = Math.max(layoutWidth, Math.max(lineWidth, childWidthMagin));

                height1 += lineHeight;
                //新行的高度
                lineHeight = childHeightMagin;
                //行数+1
                line++;
                if (isCloseMode)
                    Log.e("FlowTag内", line + ", " + height1 + ", " + (childHeightMagin));
                // When the third row starts, height1 holds exactly the first two rows: rows of
                // 40px and 50px give line2Height 90.
                if (isCloseMode)
                    if (line == MAX_LINE + 1) {
                        line2Height = height1;
                        Log.e("FlowTag", "此时" + line + "， 高" + height1);
                    }
                //第一个宽度赋值
                lineWidth = childWidthMagin;
            } else {
                //将每一行的宽度进行叠加
                lineWidth += childWidthMagin;
                //获取当前行的高度，类似与撑住父布局的作用
                lineHeight = Math.max(lineHeight, childHeightMagin);
            }

            // The last child closes the final row; when that row is the second, line2Height
            // becomes the full height.
            if (i == count - 1) {//最后一行
                //此时lineWidth表示最后一行的宽度
                layoutWidth = Math.max(lineWidth, layoutWidth);
                //获取当前行的高
                height1 += lineHeight;
                if (isCloseMode)
                    if (line == MAX_LINE) {
                        line2Height = height1;
                        Log.e("FlowTag", "此时" + line + "， 高" + height1);
                    }
            }

            //测量设置当前视图的宽高，下面2个三元运算和判断，是为了设置wrap_content的值
            /*宽注意事项：宽度传入有注意，childWidthMagin是取过折行宽度的大的，需要把最后一行单独录入*/
            setMeasuredDimension((widthModel == MeasureSpec.EXACTLY) ? width : layoutWidth,
                    ((heightModel == MeasureSpec.EXACTLY) ? height : height1));
            // The measured size is set on every iteration, so the last child's pass decides it; in
            // collapsed mode with two or more rows the height becomes line2Height unless the spec
            // is EXACTLY.
            if (isCloseMode) {
                if (line >= MAX_LINE)
                    setMeasuredDimension((widthModel == MeasureSpec.EXACTLY) ? width : layoutWidth,
                            ((heightModel == MeasureSpec.EXACTLY) ? height : line2Height));
            }
        }
    }


    /**
     * Children are cleared, but none are added until the adapter reports a change, which runs
     * reloadData.
     */
    public void setAdapter(ListAdapter adapter) {
        //先注销之前的数据监听
        if (mAdapter != null && mDataSetObserver != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        //清空视图
        removeAllViews();
        mAdapter = adapter;
        //注册数据监听
        if (mAdapter != null) {
            mDataSetObserver = new AdapterDataSetObserver();
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    class AdapterDataSetObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            reloadData();
        }

        @Override
        public void onInvalidated() {
            // Invalidation does nothing beyond the superclass call, so the existing children stay.
            super.onInvalidated();
        }
    }

    public int getmTagCheckMode() {
        return mTagCheckMode;
    }

    /**
     * Expects one of the FLOW_TAG_CHECKED_* values; it affects taps at once because the click
     * listeners read the field when tapped.
     */
    public void setTagCheckedMode(int tagCheckMode) {
        mTagCheckMode = tagCheckMode;
    }

    public void setCloseMode(boolean closeMode) {
        isCloseMode = closeMode;
    }

    /**
     * Used only in FLOW_TAG_CHECKED_NONE mode; mOnTagSelectListener receives index lists in single
     * and multi mode.
     */
    OnTagClickListener mOnTagClickListener;
    OnTagSelectListener mOnTagSelectListener;

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        mOnTagSelectListener = listener;
    }

}
