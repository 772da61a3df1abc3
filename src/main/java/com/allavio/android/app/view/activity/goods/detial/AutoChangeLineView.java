/*
 * Lays out a list of text options as checkable tag views, wrapping them into horizontal rows that
 * are stacked vertically. Callers first set the drawable, text colour, padding, click listener and
 * row width, then call setInfoString or setInfos. FormatListToView builds one OTextView per option
 * and styles it through setAttribute. addViews then packs the views greedily into rows whose
 * widths fit within ParentWidth.
 */
package com.allavio.android.app.view.activity.goods.detial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.allavio.android.app.R;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.goods.detial.formats.EntityOption;
import com.allavio.android.app.view.mytextviews.OTextView;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class AutoChangeLineView extends BaseLinearLayout {
    /**
     * Width budget for one row, in the same units as OTextView.getViewWidth; it is changed only
     * through setPwidth.
     */
    private float ParentWidth = 480f;
    private int paddingLeft = 20;
    private int paddingTop = 8;
    private int backgroundDrawable = R.drawable.check_textview_border_style;
    private int textColor = R.color.txt_color_otextview;

    public AutoChangeLineView(Context context) {
        super(context);
        initViews(context);
    }

    public AutoChangeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AutoChangeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        setOrientation(VERTICAL);

        // Replaces the raw defaults above with pixel values for 20dp horizontal and 6dp vertical
        // item padding.
        this.paddingLeft = StringUtils.dpToPx(context, 20);
        this.paddingTop = StringUtils.dpToPx(context, 6);
    }

    /**
     * 按照顺序将文字描述添加到界面中
     *
     * @param infoStrings
     */
    public void setInfoString(List<String> infoStrings) {
        // Clears the old rows first because setInfos only appends. Each string becomes an option
        // with an empty first argument and checked set to true, so every item shows as selected.
        removeAllViews();
        List<EntityOption> options = new ArrayList<>();
        for (String str : infoStrings) {
            EntityOption option = new EntityOption("", str);
            option.setCheck(true);
            options.add(option);
        }
        setInfos(options);
    }

    public void setInfos(List<EntityOption> options) {
        // FormatListToView returns null for a null or empty list, and in that case nothing is
        // added.
        OTextView[] oTextViews = FormatListToView(options);
        if (oTextViews != null)
            addViews(oTextViews);
    }

    private OTextView[] FormatListToView(List<EntityOption> options) {
        if (options == null || options.isEmpty())
            return null;
        OTextView[] textViews = new OTextView[options.size()];
        for (int i = 0; i < options.size(); i++) {
            textViews[i] = new OTextView(context);
            setAttribute(textViews[i], options.get(i));
        }
        return textViews;
    }

    private void addViews(OTextView[] textViews) {
        if (textViews == null)
            return;
        // Greedy wrap: each view's width is subtracted from what remains, and the row is closed
        // when the remainder is not strictly greater than the next view's width. With ParentWidth
        // 480 and three views of 200, 80 remains after two views and 80 > 200 fails, so the rows
        // are [1,2] and [3]. A view wider than the whole budget ends up alone in its row.
        float allWidth = ParentWidth;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        for (int i = 0; i < textViews.length; i++) {
            layout.addView(textViews[i]);
            allWidth -= textViews[i].getViewWidth();
            if ((i + 1) != textViews.length) {
                // 剩余宽度放不下下一个时换行
                if (!(allWidth > textViews[i + 1].getViewWidth())) {
                    addView(layout);
                    layout = new LinearLayout(context);
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    layout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    allWidth = ParentWidth;
                }
            } else {
                // The last view closes the current row, so that row is added even when it is not
                // full.
                addView(layout);
                break;
            }
        }
    }

    /**
     * The fields are read here as each item is built, so the setters and setOnClickListener must
     * be called before setInfos or setInfoString to affect those items.
     */
    private void setAttribute(OTextView OTextView, EntityOption item) {
        OTextView.setBackgroundResource(backgroundDrawable);
        // textColor is a colour resource id resolved as a ColorStateList, so a selector resource
        // can be passed.
        OTextView.setTextColor(ContextCompat.getColorStateList(context,textColor));
        OTextView.setBorderPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
        OTextView.setChecked(item.isCheck());
        OTextView.setSingleLine(true);
        OTextView.setText(item.getName());
        OTextView.setObject(item);
        OTextView.setTextSize(12);
        OTextView.setOnClickListener(this.onClickListener);
    }

    public void setItemBackgroundDrawable(int backgroundDrawable) {
        this.backgroundDrawable = backgroundDrawable;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * Uses the same dp value for both horizontal and vertical padding.
     */
    public void setItemPadding(int padding) {
        this.paddingLeft = StringUtils.dpToPx(context, padding);
        this.paddingTop = StringUtils.dpToPx(context, padding);
    }

    /**
     * 设置ItemView的点击监听
     */
    private OnClickListener onClickListener;

    /**
     * Does not call super: the listener is only stored for item views created later and is not
     * registered on this layout itself.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Values of 1 or less are ignored, and the previous width is kept.
     */
    public void setPwidth(float pwidth) {
        if(pwidth>1){
            this.ParentWidth = pwidth;
        }

    }


}
