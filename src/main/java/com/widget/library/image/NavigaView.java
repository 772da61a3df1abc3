/*
 * A horizontal, centred row of indicator dots, one ImageCheckView per item, where only the dot at
 * the current index shows the checked icon. setSize rebuilds the row: it sizes the itemViews
 * array, and createItems fills it with views that use the current icon pair and item layout
 * params, then updateSelection marks the current dot. Icons and item size therefore have to be set
 * before setSize to affect the dots it creates. setChecked later moves the highlight without
 * recreating any views.
 */
package com.widget.library.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.widget.library.R;
import com.widget.library.CommonUtils;

/**
 * 导航指示点
 */
public class NavigaView extends LinearLayout {

    private final int[] defaultIcons = new int[]{R.mipmap.widget_navigation_point_foucs, R.mipmap.widget_navigation_point_unfoucs};
    /**
     * This pair is copied into each dot: index 0 is shown for the current dot and index 1 for all
     * the others.
     */
    private final int[] icons = new int[2];
    /**
     * When this is false, a size of exactly one produces no dot at all.
     */
    protected boolean displayViewOnLessOne = false;
    protected ImageCheckView[] itemViews = null;

    private int currentIndex = 0;
    protected int itemWidth = 20;
    protected int count = 0;
    protected LayoutParams itemLayoutParams;

    public NavigaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NavigaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public NavigaView(Context context) {
        super(context);
        init(context);
    }


    /**
     * Expects itemViews to already hold at least imageCount slots. Each dot's view id is its
     * position in the row.
     */
    protected final void createItems(int imageCount) {
        removeAllViews();
        if (imageCount > 0) {
            for (int i = 0; i < imageCount; i++) {
                ImageCheckView v = new ImageCheckView(getContext());
                v.setDrawableResources(icons);
                v.setId(i);
                itemViews[i] = v;
                addView(v, itemLayoutParams);
            }
            updateSelection();
        }
    }

    public void init(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        setCheckIcos(defaultIcons);
        // The same 8dp value serves as both the square dot size and the vertical padding; for
        // example, it is 16px on a screen with a density factor of 2.
        int padding = CommonUtils.dpToPx(context, 8.0F);
        setItemWidth(padding);
        setPadding(0, padding, 0, padding);
    }


    public final void updateSelection() {
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                ImageCheckView v = itemViews[i];
                v.setChecked((currentIndex == i));
            }
        }
    }

    public final void setCheckIcos(int[] icos) {
        if (icos != null && icos.length >= 2) {
            icons[0] = icos[0];
            icons[1] = icos[1];
        }
    }


    /**
     * Refreshes only when the index actually changes, so repeated calls with the same index do
     * nothing.
     */
    public final void setChecked(int index) {
        if (currentIndex != index) {
            currentIndex = index;
            updateSelection();
        }
    }

    public final void setDisplayViewonLessone(boolean display) {
        this.displayViewOnLessOne = display;
    }

    public final void setItemLayoutParams(LayoutParams params) {
        this.itemLayoutParams = params;
    }

    public final void setItemWidth(int width) {
        this.itemWidth = width;
        setItemLayoutParams(new LayoutParams(width, width));
    }

    /**
     * Old dots are cleared first. A size of zero leaves the row empty, and a size of one also
     * leaves it empty unless displayViewOnLessOne is set.
     */
    public final void setSize(int size) {
        this.count = size;
        removeAllViews();
        if (this.count > 0) {
            if (this.count == 1 && !displayViewOnLessOne) return;
            itemViews = new ImageCheckView[this.count];
            createItems(count);
        }
    }
}
