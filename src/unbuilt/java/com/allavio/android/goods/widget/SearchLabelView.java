/*
 * Displays a search bar whose current query is a row of removable label chips inside layout_2,
 * with a hint text shown while no chips exist. Each constructor runs initStyle first to read
 * attributes and compute sizes and the close icon. It then calls init to inflate the layout, find
 * the views and show the hint, because createLabelView and init depend on those values. Every chip
 * is a FrameLayout whose first child is the TextView holding the label. getSearchBarText and
 * getSearchBarArrayText rely on that structure to read the query back. Changes and clicks are
 * reported through the optional SearchLabelEvent callback.
 */
package com.allavio.android.goods.widget;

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

import com.allavio.android.goods.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 搜索列表的封闭控件
 * <p/>
 */
public class SearchLabelView extends LinearLayout {
    private Context mContext;
    private Drawable rightDrawable;

    private int drawablePadding;
    private int itemPadding;
    private int textPadding;
    /**
     * Stays 0 when the attribute is absent; createLabelView then keeps the background drawable's
     * own color.
     */
    private int labelBackgroundColor;

    private int mCldTextColor;
    /**
     * Chip text size in pixels; 0 means "not set" and is replaced in initStyle.
     */
    private int mCldTextSize = 0;

    /**
     * Container for the chips. Every child must be a FrameLayout wrapping a TextView, as
     * createLabelView builds them.
     */
    private LinearLayout layout_2;
    private TextView searchlabelHint;
    private FrameLayout searchBarLayout;

    /**
     * Text of the last chip the user removed by clicking. Holds "" until then, and again after
     * clearLabelTemp.
     */
    private String lastLabelTemp = "";

    private String hintText = "搜索品牌、类目、关键字";
    private SearchLabelEvent searchLabelEvent;

    /**
     * This constructor calls initStyle without attributes, so the defaults for text size, color,
     * the close icon and paddings apply.
     */
    public SearchLabelView(Context context) {
        super(context);
        mContext = context;
        initStyle(context, null, 0, 0);
        init(mContext);
    }

    public SearchLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initStyle(context, attrs, 0, 0);
        init(mContext);
    }

    public SearchLabelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initStyle(context, attrs, defStyle, 0);
        init(mContext);
    }

    protected void initStyle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The loop visits only attributes actually present. Missing ones keep the field
        // initializers, including the default hint text.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SearchLabel, defStyleAttr, defStyleRes);
        int indexCount = a.getIndexCount();
        for (int i = 0; i < indexCount; i++) {//构造方法中属性的解析
            int attr = a.getIndex(i);
            if (attr == R.styleable.SearchLabel_scl_TextSize) {
                mCldTextSize = a.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.SearchLabel_scl_TextColor) {
                mCldTextColor = a.getColor(attr, Color.parseColor("#ffffff"));
            } else if (attr == R.styleable.SearchLabel_scl_BgColor) {
                labelBackgroundColor = a.getColor(attr, Color.parseColor("#999999"));
            } else if (attr == R.styleable.SearchLabel_scl_HintText) {
                hintText = a.getString(attr);
            }
        }

        // An explicit fully transparent color (value 0) is indistinguishable from "unset" and also
        // becomes white.
        if (mCldTextColor == 0) {
            mCldTextColor = 0xffffffff;
        }
        if (mCldTextSize == 0) {
            // Default 12sp in pixels; for example, a scaledDensity of 3 gives 12 × 3 + 0.5 = 36.5,
            // truncated to 36px.
            mCldTextSize = (int) sp2px(context, 12);
        }
        initData();
    }

    /**
     * All three paddings go through dip2px. For example, at density 2, 9dp becomes 18px and 5dp
     * becomes 10px.
     */
    public void initData() {
        rightDrawable = getResources().getDrawable(R.drawable.cloud_close_btn);
        drawablePadding = dip2px(mContext, 9);
        itemPadding = dip2px(mContext, 5);
        textPadding = dip2px(mContext, 11);
    }

    private void init(Context context) {
        this.mContext = context;
        // Attaching the inflated layout to this view is what makes the following findViewById
        // calls succeed.
        LayoutInflater.from(context).inflate(R.layout.view_search_lable, this, true);
        layout_2 = (LinearLayout) findViewById(R.id.searchlabel_layout);
        searchlabelHint = (TextView) findViewById(R.id.searchlabel_hint);
        searchBarLayout = (FrameLayout) findViewById(R.id.search_bar_layout);
        searchBarLayout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (searchLabelEvent != null) {
                    searchLabelEvent.onSearchBarOnclick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        searchlabelHint.setText(hintText);
    }

    /**
     * 在搜索框中添加一个单元
     *
     * @param labelText
     */
    public void addLabelItem(String labelText) {
        // Appends a chip unless the text is empty or already present; the callback fires only when
        // a chip is really added. Empty text only restores the hint if no chips exist.
        if (TextUtils.isEmpty(labelText)) {
            // 处理空文本输入框有提示语，不为空去掉提示语
            if (layout_2.getChildCount() == 0) {
                searchlabelHint.setText(hintText);
            }
            return;
        }


        // The duplicate check is exact and case-sensitive, so "Shoe" and "shoe" both become chips.
        if (!containsLabelText(labelText)) {
            layout_2.addView(createLabelView(mContext, labelText));
            searchlabelHint.setText("");
            if (searchLabelEvent != null) {
                searchLabelEvent.onLabelItemChangeCallBack(getSearchBarArrayText());
            }
        }
    }

    /**
     * 替换标签文字
     *
     * @param labelText
     * @param index     替换index数值
     */
    public void repleaseLableItem(String labelText, int index) {
        if (TextUtils.isEmpty(labelText))
            return;

        // An index past the last chip leaves the chips untouched, yet the change callback below
        // still fires with the unchanged labels.
        if (index < layout_2.getChildCount()) {
            layout_2.removeViewAt(index);
            // The new label is inserted at index, so the replaced entry keeps its position.
            layout_2.addView(createLabelView(mContext, labelText), index);
            searchlabelHint.setText("");
        }
        if (searchLabelEvent != null) {
            searchLabelEvent.onLabelItemChangeCallBack(getSearchBarArrayText());
        }
    }

    /**
     * Replaces all chips with a single one. Empty text leaves the bar cleared with the hint
     * showing and sends no change callback.
     */
    public void clearAddLabelItem(String labelText) {
        layout_2.removeAllViews();
        if (TextUtils.isEmpty(labelText)) {
            // 处理空文本输入框有提示语，不为空去掉提示语
            if (layout_2.getChildCount() == 0) {
                searchlabelHint.setText(hintText);
            }
            return;
        }
        layout_2.addView(createLabelView(mContext, labelText));
        searchlabelHint.setText("");
        if (searchLabelEvent != null) {
            searchLabelEvent.onLabelItemChangeCallBack(getSearchBarArrayText());
        }
    }

    /**
     * Compares against the label of each chip. With no chips, or empty input, the result is false.
     */
    public boolean containsLabelText(String labelText) {
        if (TextUtils.isEmpty(labelText)) {
            return false;
        }

        if (getSearchBarArrayText().length == 0) {
            return false;
        }
        String[] split = getSearchBarArrayText();
        for (String s : split) {
            if (labelText.equals(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds one chip: a single-line, 20dp-high TextView with the close icon on its right, wrapped
     * in a FrameLayout that carries the click handling.
     */
    public View createLabelView(Context context, String text) {
        TextView childTextView = new TextView(context);
        childTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        childTextView.setCompoundDrawablePadding(drawablePadding);
        childTextView.setText(text);
        childTextView.setSingleLine(true);
        childTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mCldTextSize);
        childTextView.setPadding(textPadding, 0, textPadding, 0);
        childTextView.setLayoutParams(new FrameLayout.LayoutParams(-2, dip2px(mContext, 20)));
        childTextView.setGravity(Gravity.CENTER_VERTICAL);
        childTextView.setTextColor(mCldTextColor);
        final FrameLayout frameLayout = new FrameLayout(context);
        // Measuring with an UNSPECIFIED spec gives the text's natural width. The frame is then
        // fixed to exactly that width, for example 80px, plus a 5dp gap on its right.
        int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        childTextView.measure(w, w);
        int textWidth = childTextView.getMeasuredWidth();
        LinearLayout.LayoutParams textlpft = new LinearLayout.LayoutParams(textWidth, LayoutParams.WRAP_CONTENT);
        textlpft.setMargins(0, 0, itemPadding, 0);
        // mutate() gives this chip its own drawable state, so recoloring it does not change other
        // chips built from the same resource.
        GradientDrawable gradienDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.searchlable_item_bg).mutate();
        if (labelBackgroundColor != 0) {
            gradienDrawable.setColor(labelBackgroundColor);
            gradienDrawable.setStroke(1, labelBackgroundColor);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            frameLayout.setBackground(gradienDrawable);
        } else {
            frameLayout.setBackgroundDrawable(gradienDrawable);
        }
        // The TextView gets a separate copy built from the same constant state rather than sharing
        // the frame's drawable instance.
        childTextView.setBackgroundDrawable(gradienDrawable.getConstantState().newDrawable());
        frameLayout.setLayoutParams(textlpft);
        frameLayout.addView(childTextView);
        frameLayout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (layout_2 != null) {
                    // When the clicked chip is the only one, getSearchBarText returns exactly its
                    // label, and that label is saved before removal.
                    if (layout_2.getChildCount() == 1) {
                        setLastLabelTemp(getSearchBarText());
                    }
                }
                layout_2.removeView(frameLayout);
                if (layout_2.getChildCount() == 0) {
                    searchlabelHint.setText(hintText);
                }
                if (searchLabelEvent != null) {
                    // Receives the comma-joined text of the chips that remain after removal, which
                    // is "" once the last chip is gone.
                    searchLabelEvent.onItemOnclick(getSearchBarText());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return frameLayout;
    }

    /**
     * A null value is ignored. This text is overwritten whenever chips are added, or when the hint
     * is restored after the last chip goes.
     */
    public void setSearchLabelHint(String searchLabelHintText) {
        if (searchLabelHintText != null) {
            searchlabelHint.setText(searchLabelHintText);
        }
    }

    /**
     * Joins the labels in display order with commas and no spaces. For example, chips "a" and "b"
     * give "a,b", and no chips give "".
     */
    public String getSearchBarText() {
        int size = layout_2.getChildCount();
        StringBuilder builder = new StringBuilder();
        if (size > 0)
            for (int i = 0; i < size; i++) {
                TextView child = (TextView) ((FrameLayout) layout_2.getChildAt(i)).getChildAt(0);
                builder.append(child.getText().toString());
                if (i != size - 1) {
                    builder.append(",");
                }
            }

        return builder.toString();
    }

    /**
     * Returns a new array with one label per chip, in display order. It has length 0 when there
     * are no chips.
     */
    public String[] getSearchBarArrayText() {
        int size = layout_2.getChildCount();
        String[] str = new String[size];
        if (size > 0)
            for (int i = 0; i < size; i++) {
                TextView child = (TextView) ((FrameLayout) layout_2.getChildAt(i)).getChildAt(0);
                str[i] = child.getText().toString();
            }

        return str;
    }


    public void setSearchLabelOnClick(SearchLabelEvent searchLabelEvent) {
        this.searchLabelEvent = searchLabelEvent;
    }

    /**
     * onItemOnclick fires after a chip is removed by a click. onSearchBarOnclick fires on taps on
     * the bar area. onLabelItemChangeCallBack receives the labels after a programmatic add or
     * replace.
     */
    public interface SearchLabelEvent {
        public void onItemOnclick(String text);

        public void onSearchBarOnclick();

        public void onLabelItemChangeCallBack(String[] strs);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 12sp at
     * scaledDensity 2.75 gives 33.5, which becomes 33.
     */
    public static int sp2px(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue * fontScale + 0.5f);
    }

    /**
     * Rounds the same way. For example, 9dp at density 1.5 gives 13.5 + 0.5 = 14.
     */
    public static int dip2px(Context context, int dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public String getLastLabelTemp() {
        return lastLabelTemp;
    }

    public void setLastLabelTemp(String lastLabelTemp) {
        this.lastLabelTemp = lastLabelTemp;
    }

    public void clearLabelTemp() {
        lastLabelTemp = "";
    }
}
