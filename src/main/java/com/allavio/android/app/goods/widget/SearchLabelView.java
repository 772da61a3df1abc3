/*
 * Shows a row of removable search labels inside a search bar, with a hint text that appears
 * whenever no labels remain. Each constructor reads the styling attributes first in initStyle,
 * which also loads the close icon and paddings through initData. Only then does init inflate the
 * layout, so a hint set in XML is shown when the view is built. Labels are added, replaced or
 * reset through the public methods, and createLabelView builds each one as a FrameLayout wrapping
 * a single TextView; the text getters depend on that two-level structure. Changes and clicks go to
 * one registered SearchLabelEvent, and removing the only label by a click saves its text in
 * lastLabelTemp.
 */
package com.allavio.android.app.goods.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.goods.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @描述：一款轻量级搜索标签View
 * 使用方式：<br>
 * 1. addLabelItem()动态增加一个标签<br>
 * 2. 提供点击标签的回调方法 setSearchLabelOnClick()<br>
 * <p>
 * 3. attrs中设置相关属性<br>
 * <declare-styleable name="SearchLabel">
 * <attr name="scl_TextSize" format="dimension" />
 * <attr name="scl_TextColor" format="color" />
 * <attr name="scl_BgColor" format="color" />
 * <attr name="scl_HintText" format="string" />
 * </declare-styleable>
 */
public class SearchLabelView extends LinearLayout {
    /**
     * Context kept from construction; createLabelView uses it to convert the label height to
     * pixels.
     */
    private Context mContext;
    /**
     * Holds the label wrappers in display order; its child indices are the indices used by
     * repleaseLableItem and returned by getSearchBarArrayText.
     */
    private LinearLayout labelLayout;
    /**
     * Given empty text while at least one label exists, and set back to hintText when the last one
     * goes.
     */
    private TextView searchlabelHint;
    private FrameLayout searchBarLayout;

    /**
     * Close icon drawn at the right end of every label; it is loaded once in initData and passed
     * to each new label.
     */
    private Drawable rightDrawable;
    private int drawablePadding;

    /**
     * Right margin after each label, in pixels.
     */
    private int itemPadding;
    /**
     * Left and right inner padding of each label's text, in pixels.
     */
    private int textPadding;

    /**
     * 标签字体、背景色
     */
    private int mCldTextSize = 0;
    /**
     * Label text color from scl_TextColor; a value of 0 is replaced by white in initStyle.
     */
    private int mCldTextColor;
    /**
     * Label background and stroke color; 0 keeps the drawable resource's own color.
     */
    private int labelBackgroundColor;

    /**
     * Single listener for bar clicks, label removals and label changes; while it is null these
     * events are dropped.
     */
    private SearchLabelEvent searchLabelEvent;

    /**
     * Joined text saved when a click removes the only remaining label; reset through
     * clearLabelTemp or setLastLabelTemp.
     */
    private String lastLabelTemp = "";
    /**
     * Shown when no labels exist; scl_HintText or setSearchLabelHint can replace it.
     */
    private String hintText = "搜索品牌、类目、关键字";

    public SearchLabelView(Context context) {
        super(context);
        this.mContext = context;
        // Attributes must be read before init inflates the layout, because init shows the hint
        // from hintText.
        initStyle(context, null, 0, 0);
        init(context);
    }

    public SearchLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initStyle(context, attrs, 0, 0);
        init(context);
    }

    public SearchLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initStyle(context, attrs, defStyleAttr, 0);
        init(context);
    }

    /**
     * 数据处理
     */
    public void initData() {
        // Called from initStyle, so these values exist before any label is built; for example, 9
        // dip at density 2.0 gives 18 px.
        rightDrawable = getResources().getDrawable(R.drawable.cloud_close_btn);
        drawablePadding = dip2px(mContext, 9);
        itemPadding = dip2px(mContext, 5);
        textPadding = dip2px(mContext, 11);
    }

    private void init(Context context) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_search_lable, this, true);
        labelLayout = (LinearLayout) findViewById(R.id.searchlabel_layout);
        searchlabelHint = (TextView) findViewById(R.id.searchlabel_hint);
        searchBarLayout = (FrameLayout) findViewById(R.id.search_bar_layout);
        // A click on the bar area only notifies the listener and leaves the labels unchanged.
        searchBarLayout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (searchLabelEvent != null) {
                    searchLabelEvent.onSearchBarOnclick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        searchlabelHint.setText(hintText);
    }

    /**
     * 初始化自定义属性
     */
    protected void initStyle(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        // getIndex visits only attributes actually present, so the getColor defaults never apply
        // to absent ones; unset fields stay 0 and reach the checks below.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchLabel, defStyle, defStyleRes);
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.SearchLabel_scl_TextSize) {
                mCldTextSize = typedArray.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.SearchLabel_scl_TextColor) {
                mCldTextColor = typedArray.getColor(attr, Color.parseColor("#ffffff"));
            } else if (attr == R.styleable.SearchLabel_scl_BgColor) {
                labelBackgroundColor = typedArray.getColor(attr, Color.parseColor("#999999"));
            } else if (attr == R.styleable.SearchLabel_scl_HintText) {
                hintText = typedArray.getString(attr);
            }
        }
        if (mCldTextColor == 0) {
            mCldTextColor = Color.WHITE;
        }
        // A size of 0, whether unset or given as 0, becomes 12 sp; at scaledDensity 2.0 that is 24
        // px.
        if (mCldTextSize == 0) {
            mCldTextSize = sp2px(context, 12);
        }
        initData();
    }

    /**
     * 查询条件加入一个条目
     *
     * @param newText 新文字内容
     */
    public void addLabelItem(String newText) {

        // Null or empty text adds nothing and fires no callback; it only restores the hint when
        // the bar is empty.
        if (TextUtils.isEmpty(newText)) {
            if (labelLayout.getChildCount() == 0) {
                searchlabelHint.setText(hintText);
            }
            return;
        }

        // An exact, case-sensitive duplicate is ignored without a callback.
        if (containsLabelText(newText)) {
            return;
        }

        // The label is appended at the end, and then the listener receives every current text,
        // e.g. ["shoes", "red"].
        labelLayout.addView(createLabelView(mContext, newText));
        searchlabelHint.setText("");

        if (searchLabelEvent != null) {
            searchLabelEvent.onLabelItemChangeCallBack(getSearchBarArrayText());
        }
    }

    /**
     * 清空重新添加标签
     *
     * @param addText 新标签的文字内容
     */
    public void clearAddLabelItem(String addText) {
        // Every label is removed first, so the bar ends with at most one label and needs no
        // duplicate check; an empty argument leaves it empty with the hint and fires no callback.
        labelLayout.removeAllViews();
        if (TextUtils.isEmpty(addText)) {
            if (labelLayout.getChildCount() == 0) {
                searchlabelHint.setText(hintText);
            }
            return;
        }
        labelLayout.addView(createLabelView(mContext, addText));
        searchlabelHint.setText("");
        if (searchLabelEvent != null) {
            searchLabelEvent.onLabelItemChangeCallBack(getSearchBarArrayText());
        }
    }

    public void clearLabelTemp() {
        lastLabelTemp = "";
    }

    /**
     * 替换标签条目
     *
     * @param replaceText 新文字内容
     * @param index       要替换的位置
     */
    public void repleaseLableItem(String replaceText, int index) {

        // Empty text returns before any change or callback.
        if (TextUtils.isEmpty(replaceText)) return;

        // An index at or beyond the child count changes nothing, yet the listener is still
        // notified with the unchanged labels.
        if (index < labelLayout.getChildCount()) {
            labelLayout.removeViewAt(index);
            labelLayout.addView(createLabelView(mContext, replaceText), index);
            searchlabelHint.setText("");
        }

        if (searchLabelEvent != null) {
            searchLabelEvent.onLabelItemChangeCallBack(getSearchBarArrayText());
        }
    }

    /**
     * 获取所有标签的文字内容
     */
    public String[] getSearchBarArrayText() {
        // Reads child 0 of each wrapper; with no labels the result is an empty array, not null.
        int childCount = labelLayout.getChildCount();
        String[] texts = new String[childCount];

        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                FrameLayout childAt = (FrameLayout) labelLayout.getChildAt(i);
                TextView child = (TextView) childAt.getChildAt(0);
                texts[i] = child.getText().toString();
            }
        }
        return texts;
    }

    /**
     * 获取整个查询条件的文字内容，用逗号拼装起来
     */
    public String getSearchBarText() {
        // Joins the texts with commas and no spaces, e.g. "shoes" and "red" give "shoes,red"; with
        // no labels the result is an empty string.
        int childCount = labelLayout.getChildCount();
        StringBuilder labelText = new StringBuilder();

        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                FrameLayout childAt = (FrameLayout) labelLayout.getChildAt(i);
                TextView child = (TextView) childAt.getChildAt(0);

                labelText.append(child.getText().toString());
                if (i != childCount - 1) {
                    labelText.append(",");
                }
            }
        }

        return labelText.toString();
    }

    /**
     * 创建标签控件
     */
    public View createLabelView(final Context ctx, final String item) {
        // Text size is applied in raw pixels because mCldTextSize already holds a pixel value; the
        // label is single-line and 20 dip tall.
        final TextView label = new TextView(ctx);
        label.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        label.setCompoundDrawablePadding(drawablePadding);
        label.setText(item);
        label.setSingleLine(true);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, mCldTextSize);
        label.setPadding(textPadding, 0, textPadding, 0);
        FrameLayout.LayoutParams cp2 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dip2px(mContext, 20));
        label.setLayoutParams(cp2);
        label.setGravity(Gravity.CENTER_VERTICAL);
        label.setTextColor(mCldTextColor);

        final FrameLayout cp = new FrameLayout(ctx);
        //得到label的宽度
        int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        label.measure(w, w);
        int width = label.getMeasuredWidth();

        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT);
        lParams.setMargins(0, 0, itemPadding, 0);

        // The cast requires the resource to be a shape drawable; it is recolored only when a
        // non-zero background color was configured.
        GradientDrawable drawable = (GradientDrawable) getResources().getDrawable(R.drawable.searchlable_item_bg);
        if (labelBackgroundColor != 0) {
            drawable.setColor(labelBackgroundColor);
            drawable.setStroke(1, labelBackgroundColor);
        }
        // setBackground exists from API 16 on; older versions use the older setter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            cp.setBackground(drawable);
        } else {
            cp.setBackgroundDrawable(drawable);
        }
        label.setBackgroundDrawable(drawable);
        cp.setLayoutParams(lParams);
        cp.addView(label);

        // 清除某个元素的点击事件
        cp.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // A click anywhere on a label removes it; when it is the only label, its text is
                // saved first, because the bar is empty afterwards.
                if (labelLayout != null) {
                    if (labelLayout.getChildCount() == 1) {
                        setLastLabelTemp(getSearchBarText());
                    }
                }

                labelLayout.removeView(cp);
                if (labelLayout.getChildCount() == 0) {
                    searchlabelHint.setText(hintText);
                }

                // Removal reports the remaining joined text through onItemOnclick, not
                // onLabelItemChangeCallBack; after the last label goes, this text is empty.
                if (searchLabelEvent != null) {
                    searchLabelEvent.onItemOnclick(getSearchBarText());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return cp;
    }

    /**
     * 判断是否已经包含了这个文本
     */
    public boolean containsLabelText(String labelText) {
        // Null or empty text never counts as contained.
        if (TextUtils.isEmpty(labelText)) {
            return false;
        }
        if (getSearchBarArrayText().length == 0) {
            return false;
        }

        String[] currentLabels = getSearchBarArrayText();
        for (String s : currentLabels) {
            if (labelText.equals(s)) {
                return true;
            }
        }
        return false;
    }

    // 搜索框未输入内容时候的显示文字
    public void setSearchLabelHint(String hint) {
        // A null hint is ignored; any other value is kept for later empty states and shown at
        // once.
        if (hint != null) {
            hintText = hint;
            searchlabelHint.setText(hint);
        }
    }

    /**
     * 设置标签的回调接口
     */
    public void setSearchLabelOnClick(SearchLabelEvent _searchLabelEvent) {
        // Replaces any earlier listener; null stops all callbacks.
        this.searchLabelEvent = _searchLabelEvent;
    }

    public String getLastLabelTemp() {
        return lastLabelTemp;
    }

    public void setLastLabelTemp(String lastLabelTemp) {
        this.lastLabelTemp = lastLabelTemp;
    }

    /**
     * 标签的回调接口
     */
    public interface SearchLabelEvent {

        /**
         * 标签被点击的时候回调
         */
        void onItemOnclick(String itemText);

        /**
         * 标签条目发生变化
         */
        void onLabelItemChangeCallBack(String[] itemTexts);

        /**
         * searchbar被点击的时候回调
         */
        void onSearchBarOnclick();

    }

    // dip 转 px
    public static int dip2px(Context context, int data) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel, e.g. 5 dip at density 1.5
        // gives 7.5 + 0.5, so 8 px.
        return (int) (data * scale + 0.5f);
    }

    // sp 转 px
    public static int sp2px(Context context, float spValue) {
        // scaledDensity makes the result follow the user's font-size setting; the rounding is the
        // same as in dip2px.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
