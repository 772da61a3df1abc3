/*
 * Draws a vertical timeline in a RecyclerView's left gutter, with a dot beside each visible row,
 * line segments joining the dots, and each item's date drawn at the left edge. getItemOffsets
 * reserves a 125 px left and 50 px top gutter for each item, and onDraw places the dot, lines and
 * date inside that space. All sizes are raw pixels set in the constructor.
 */
package com.allavio.android.app.goods.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.goods.entity.template.template1001.StockPreSaleItemEntity;

import java.util.List;

public class DeferredCompensationDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Bitmap mIcon;
    private int itemView_topinterval ;
    private int itemView_leftinterval;
    private int circle_radius;//小圆点的半径
    /**
     * Indexed by adapter position in onDraw, so it must stay in step with the adapter's data.
     */
    private List<StockPreSaleItemEntity> stockPreSaleItemEntityList;
    private Paint mDotPaint;
    private Paint mTextPaint;
    public DeferredCompensationDividerItemDecoration(Context context, List<StockPreSaleItemEntity> stockPreSaleItemEntityList2) {
        this.stockPreSaleItemEntityList = stockPreSaleItemEntityList2;
        mDotPaint = new Paint();
        mDotPaint.setColor(Color.parseColor("#E7E7E7"));
        mDotPaint.setTextSize(2);

        mTextPaint = new Paint();
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextSize(30);

        mTextPaint.setDither(true);
        mTextPaint.setAntiAlias(true);

        itemView_leftinterval = 125;
        itemView_topinterval = 50;
        circle_radius = 5;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item is shifted right by 125 px and down by 50 px, with no right or bottom inset.
        outRect.set(itemView_leftinterval, itemView_topinterval, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            // x = 100 places the line and dots inside the 125 px left gutter.
            float center_x = 100;
            // Example: top 200 and height 100 give 200 - 50 + 150 / 2 + 25 = 250; (50 + height) /
            // 2 uses integer division, so height 101 also adds 75.
            float center_y = view.getTop() - itemView_topinterval + (itemView_topinterval + view.getHeight()) / 2+25;//计算中心点
            c.drawCircle(center_x, center_y, circle_radius, mDotPaint);
            float lineTop = view.getTop() - itemView_topinterval;//线的起点
            float dotTop = center_y - circle_radius;
            // i counts visible children, not data positions; the upper segment is skipped only for
            // the first visible child, unless it is also the only child, and it stops 5 px above
            // the dot.
            if (i > 0 || i==childCount-1) {//若要屏蔽第一个点之前的线条，则只画i>0的内容
                c.drawLine(center_x, lineTop, center_x, dotTop - 5, mDotPaint);
            }

            float dotBottom = center_y + circle_radius;
            float lineBottom = view.getBottom();//线的终点
            // The lower segment runs to this view's bottom, and the next child's upper segment
            // starts 50 px above its top, at the top of its inset, so the two segments meet.
            if (i != childCount-1) {//最后一个点之后的线不画
                c.drawLine(center_x, dotBottom + 5, center_x, lineBottom, mDotPaint);
            }
            int position = parent.getChildAdapterPosition(view);
            // Views with no adapter position still get a dot and lines but no date, and they are
            // never used as a list index.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            String text_up = stockPreSaleItemEntityList.get(position).getDate();
            float text_x = 0;
            // The date is drawn from x = 0 with its baseline 15 px below the dot's top edge.
            float text_y = dotTop+15;
            c.drawText(text_up, text_x, text_y, mTextPaint);
        }
    }
}
