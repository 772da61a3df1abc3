/*
 * A grid view that reports each item click along with a stored parent position, so one listener
 * can tell which of several grids was tapped.
 */
package com.widget.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

public class ChildGridView extends GridView {

    private OnParentItemClickListener parentListener;
    /**
     * Stays 0 until setParentPosition is called; rebind it whenever a grid is reused for another
     * row.
     */
    private int parentPosition = 0;
    public int getParentPosition(){
        return parentPosition;
    }

    public ChildGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        if(parentListener!=null) {
            // Runs before the standard click handling, so a listener set through
            // setOnParentListener hears onParentItemClick first and then onItemClick for the same
            // tap.
            parentListener.onParentItemClick(view,getParentPosition(), position, id);
        }
        return super.performItemClick(view, position, id);
    }

    /**
     *  实现监听 继承原生的点击事件
     */
    public interface OnParentItemClickListener extends AdapterView.OnItemClickListener {
        void onParentItemClick(View parentView ,int parentPosition, int childPosition, long id);
    }

    public void setParentPosition(int position){
        this.parentPosition = position;
    }
    public void setOnParentListener(OnParentItemClickListener listener) {//由外部调用
        setOnItemClickListener(listener);
        this.parentListener = listener;
    }
}
