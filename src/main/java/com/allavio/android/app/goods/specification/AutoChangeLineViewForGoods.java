/*
 * Lays out OptionEntity items as clickable, checkable text tags that wrap into horizontal rows
 * stacked in a vertical container. setInfos turns each entity into an OTextViewForGoods styled
 * from the current background, text colour, padding and click listener. addViews then packs those
 * tags greedily into rows bounded by ParentWidth. Styling reads these fields only while tags are
 * built, so setItemBackgroundDrawable, setTextColor, setItemPadding, setPwidth and
 * setOnClickListener must run before setInfos to affect its tags.
 */
package com.allavio.android.app.goods.specification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.entity.specification.OptionEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

/**
 * @Description: 自动换行的自定义View
 */
public class AutoChangeLineViewForGoods extends BaseLinearLayout {
    // 最大限宽
    private float ParentWidth = 480;
    // 设置zitem的边框宽度
    private int paddingLeft = 20;
    /**
     * Both paddings start as raw pixel counts, but initViews replaces them with dp-converted
     * values of 20 and 3, and setItemPadding converts again.
     */
    private int paddingTop = 3;
    // 设置item背景
    private int backgroundDrawable = R.drawable.check_textview_border_style_for_goods;
    // 方法监听
    private View.OnClickListener onClickListener;
    // 设置字体颜色
    private int textColor = R.color.txt_color_otextview_for_goods;

    public AutoChangeLineViewForGoods(Context context) {
        super(context);
        initViews(context);
    }

    public AutoChangeLineViewForGoods(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public AutoChangeLineViewForGoods(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * 设置边框属性
     */
    private void setAttribute(OTextViewForGoods textView, OptionEntity info) {
        textView.setBackgroundResource(backgroundDrawable);
        // The colour is loaded as a ColorStateList, so it can vary with view states such as
        // checked.
        textView.setTextColor(ContextCompat.getColorStateList(context, textColor));
        textView.setBorderPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
        // Only an integer flag of exactly 1 starts the tag checked.
        textView.setChecked(1 == info.getChecked());
        textView.setSingleLine(true);
        textView.setText(info.getName());
        textView.setObject(info);
        textView.setTextSize(12);
        // Every tag shares the same listener, so the clicked view itself is what tells tags apart.
        textView.setOnClickListener(onClickListener);
    }

    /**
     * 将集合转换
     */
    private OTextViewForGoods[] FormatListToView(List<OptionEntity> infos) {
        OTextViewForGoods[] tvs;
        // Null or empty input yields null, which addViews treats as nothing to add.
        if (null != infos && !infos.isEmpty()) {
            tvs = new OTextViewForGoods[infos.size()];
            for (int i = 0; i < infos.size(); i++) {
                tvs[i] = new OTextViewForGoods(context);
                setAttribute(tvs[i], infos.get(i));
            }
            return tvs;
        }
        return null;
    }

    /**
     * 为布局添加TextView
     */
    private void addViews(OTextViewForGoods[] tvs) {
        if (null == tvs) {
            return;
        }
        int i = 0;
        // Each pass of the outer loop starts a fresh row with the full width budget. The inner
        // loop always adds at least one tag, so a tag wider than ParentWidth still gets a row of
        // its own instead of looping forever.
        while (true) {
            float tempW = ParentWidth;
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(LinearLayout.HORIZONTAL);
            line.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            while (true) {
                line.addView(tvs[i]);
                // Example: with a width of 480 and tags of 200, 200 and 150, two tags leave 80.
                // Since 80 is not greater than 150, the third tag starts a new row.
                tempW -= tvs[i].getViewWidth();
                i++;
                if (i == tvs.length) {
                    addView(line);
                    return;
                } else if (!(tempW > tvs[i].getViewWidth())) {
                    addView(line);
                    break;
                }
            }
        }

    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        setOrientation(LinearLayout.VERTICAL);
        // 格式化边框长度
        paddingLeft = StringUtils.dpToPx(context, 20.0F);
        paddingTop = StringUtils.dpToPx(context, 3.0F);
    }

    /**
     * 设置字符
     */
    public void setInfoString(List<String> minfo) {
        // Earlier rows are cleared first. Each string becomes an entity with an empty first
        // argument and is marked through setCheck(true).
        removeAllViews();
        List<OptionEntity> instanceinfos = new ArrayList<>();
        for (String str : minfo) {
            OptionEntity instanceinfo = new OptionEntity("", str);
            instanceinfo.setCheck(true);
            instanceinfos.add(instanceinfo);
        }
        setInfos(instanceinfos);
    }

    /**
     * 设置数据
     */
    public void setInfos(List<OptionEntity> minfos) {
        // Unlike setInfoString, this does not remove existing rows, so a second call adds its rows
        // below the first set.
        addViews(FormatListToView(minfos));
    }

    /**
     * 设置背景
     *
     * @param backgroundDrawable : 资源Id
     */
    public void setItemBackgroundDrawable(int backgroundDrawable) {
        this.backgroundDrawable = backgroundDrawable;
    }

    /**
     * 设置内边框
     */
    public void setItemPadding(int padding) {
        // The same dp value is used for horizontal and vertical padding before conversion to
        // pixels.
        paddingLeft = StringUtils.dpToPx(context, padding);
        paddingTop = StringUtils.dpToPx(context, padding);
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // This overrides View's listener setter: the container itself gets no click listener, and
        // the listener only reaches tags built afterwards.
        this.onClickListener = onClickListener;
    }

    /**
     * 设置宽度
     */
    public void setPwidth(float width) {
        // Widths of 1 or less are ignored, which keeps the previous limit (480 by default).
        if (width > 1) {
            this.ParentWidth = width;
        }
    }

    /**
     * 设置字体颜色
     *
     * @param textColor : 资源Id
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

}
