/*
 * Draws a vertical timeline beside the RecyclerView rows. Every row is shifted 125 px right and 50
 * px down. In that gutter it draws a small gray dot at x=100, line segments joining the dot to its
 * neighbours above and below, and the entry's date text at the left edge.
 */
package com.allavio.android.goods.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allavio.android.goods.entity.template.template1001.StockPreSaleItemEntity;

import java.util.List;

public class DeferredCompensationDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Bitmap mIcon;

    private Paint mDotPaint;
    private Paint mTextPaint;
    private int itemView_leftinterval;
    private  int itemView_topinterval;
    private int circle_radius;
    private List<StockPreSaleItemEntity> stockPreSaleItemEntityList;

    public DeferredCompensationDividerItemDecoration(Context context, List<StockPreSaleItemEntity> stockPreSaleItemEntityList) {
        //设置画笔
        this.stockPreSaleItemEntityList=stockPreSaleItemEntityList;
        mDotPaint=new Paint();
        mDotPaint.setColor(Color.parseColor("#E7E7E7"));
        mDotPaint.setTextSize(2);
        mTextPaint = new Paint();
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextSize(30);
        mTextPaint.setDither(true);
        mTextPaint.setAntiAlias(true);
        itemView_leftinterval=125;
        itemView_topinterval=50;

        circle_radius=5;


    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The left and top offsets reserve the gutter and the gap that onDraw paints into.
        // Changing them moves the rows but not the drawings, which stay at the fixed x=100.
        outRect.set(itemView_leftinterval,itemView_topinterval, 0, 0);

    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int count = parent.getChildCount();
        for(int i=0;i<count;i++){
            View view=parent.getChildAt(i);
            //画圆圈
            float childView_center =view.getTop()-itemView_topinterval+(itemView_topinterval+view.getHeight())/2+25;
            canvas.drawCircle(100,childView_center,circle_radius,mDotPaint);
          //画第几天线
            float top  = view.getTop()-itemView_topinterval;
            float bottom=childView_center-circle_radius;
            // The segment above the dot is skipped for the first child unless it is also the only
            // child. The segment below is skipped for the last child, so the line stops at the
            // final dot.
            if(i>0 || i==count-1){
                canvas.drawLine(100,top,100,bottom-5,mDotPaint);
            }
            float top_line=childView_center+circle_radius;
            float bottom_line=view.getBottom();
            if(i != count-1){
                canvas.drawLine(100,top_line+5,100,bottom_line,mDotPaint);
            }
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // Dates are looked up by adapter position, so each row shows the date of its own
            // entry; the list must have an entry for every adapter position.
            String first_text=stockPreSaleItemEntityList.get(position).getDate();
            // The text baseline sits 10 px below the dot's center, because bottom is center-5 and
            // 15 is added. The text starts at x=0.
            canvas.drawText(first_text, 0, bottom+15, mTextPaint);


            }

        }


}
