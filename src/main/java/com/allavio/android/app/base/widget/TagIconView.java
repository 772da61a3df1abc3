/*
 * Shows a row of either images or text tags inside a horizontal scroll view with its scrollbar
 * hidden. initViews builds the scroll view and its horizontal container. setInfos and setTags each
 * empty the container and refill it, so the last call decides whether images or tags are shown.
 * Every item is 15dp tall with a 5dp right margin.
 */
package com.allavio.android.app.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allavio.android.app.base.R;
import com.allavio.android.app.base.ui.BaseLinearLayout;

import app.image.GlideImageLoader2;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向滚动展示图片或文字标签
 */
public class TagIconView extends BaseLinearLayout{

    private HorizontalScrollView scrollView;
    private LinearLayout container;//内部容器
    private List<String> mImgUrls = new ArrayList<String>();
    /**
     * One LayoutParams instance is shared by every item, so changing it changes all items at once.
     */
    private LinearLayout.LayoutParams itemLayoutParams;

    public TagIconView(Context context) {
        super(context);
        initViews(context);
    }

    public TagIconView(Context context,  AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TagIconView(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Gives the view its list index as id, stretches the image with FIT_XY into the item box, and
     * hands the URL to GlideImageLoader2.
     */
    protected ImageView CreatedImg(ImageView imageView, int id, String url) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setId(id);
        imageView.setLayoutParams(itemLayoutParams);
        GlideImageLoader2.getInstance().display(imageView, url);
        return imageView;
    }

    @Override
    public void initViews(Context context){
        super.initViews(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        // The scroll view fills the width and wraps its height; the container inside can be wider,
        // which is what lets the row scroll.
        addView(scrollView,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
        scrollView.addView(container);
        itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,StringUtils.dpToPx(context,15f));
        itemLayoutParams.setMargins(0,0,StringUtils.dpToPx(context,5f),0);
    }

    public void setInfos(List<String> infos){
        // Clearing happens before the null check, so passing null or an empty list empties the
        // row.
        container.removeAllViews();
        if(infos == null || infos.isEmpty()){
            return;
        }
        for (int i = 0; i < infos.size(); i++) {
            // A fresh ImageView per URL, built from the context field this class inherits.
            ImageView rowImg = new ImageView(context);
            container.addView(CreatedImg(rowImg, i, infos.get(i)));
        }
    }

    public void setTags(List<String> infos){
        container.removeAllViews();
        if(infos == null || infos.isEmpty()){
            return;
        }
        for (int i = 0; i < infos.size(); i++) {
            // Each tag gets 10sp centred text, 7dp side padding, the shape_btn_frame_green_style
            // background and the baseColorPrimary text colour.
            TextView iconItem = new TextView(context);
            iconItem.setText(infos.get(i));
            iconItem.setGravity(Gravity.CENTER);
            iconItem.setLayoutParams(itemLayoutParams);
            iconItem.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            iconItem.setPadding(StringUtils.dpToPx(context,7f),0,StringUtils.dpToPx(context,7f),0);
            iconItem.setBackgroundResource(R.drawable.shape_btn_frame_green_style);
            iconItem.setTextColor(ContextCompat.getColor(context,R.color.baseColorPrimary));
            container.addView(iconItem);
        }
    }

}
