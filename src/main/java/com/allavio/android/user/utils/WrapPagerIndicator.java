/*
 * Draws a filled pill behind the selected tab title and slides it between titles as the pager
 * scrolls. The navigator first hands over the content bounds of each title through
 * onPositionDataProvide. After that, each scroll event places the rect, and onDraw paints it.
 * Until position data arrives, the rect stays empty and nothing shows.
 */
package com.allavio.android.user.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * 包裹选中标题文字的圆角色块，随页面滑动在相邻标题间过渡
 */
public class WrapPagerIndicator extends View implements IPagerIndicator {
    /**
     * Its color comes only from setFillColor; before that call, the Paint default is used.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Extra space around the title text, set from 6dp vertically and 10dp horizontally, converted
     * to pixels once.
     */
    private final int verticalPadding;
    private final int horizontalPadding;
    private List<PositionData> positionDataList;

    public WrapPagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        verticalPadding = UIUtil.dip2px(context, 6);
        horizontalPadding = UIUtil.dip2px(context, 10);
    }

    public void setFillColor(int fillColor) {
        paint.setColor(fillColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height gives fully round ends.
        float radius = rect.height() / 2;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scroll events before onPositionDataProvide, or with no titles, are ignored, and the last
        // rect is kept.
        if (positionDataList == null || positionDataList.isEmpty()) {
            return;
        }
        int last = positionDataList.size() - 1;
        // Both indexes are clamped to the list. On the last page, next equals current, so the pill
        // stays put.
        PositionData current = positionDataList.get(Math.max(0, Math.min(position, last)));
        PositionData next = positionDataList.get(Math.max(0, Math.min(position + 1, last)));
        // Linear blend between titles. With current left 100, next left 300, offset 0.5 and a
        // padding of 20px, left = 100 - 20 + 200*0.5 = 180.
        rect.left = current.mContentLeft - horizontalPadding + (next.mContentLeft - current.mContentLeft) * positionOffset;
        rect.right = current.mContentRight + horizontalPadding + (next.mContentRight - current.mContentRight) * positionOffset;
        // Top and bottom follow the current title only, with no blend.
        rect.top = current.mContentTop - verticalPadding;
        rect.bottom = current.mContentBottom + verticalPadding;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // The list is stored as given and read on every scroll.
        positionDataList = dataList;
    }
}
