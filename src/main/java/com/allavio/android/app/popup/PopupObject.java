/*
 * Wraps any RecyclerView adapter in a focusable popup that has a given width and a height that
 * follows its content, and shows it centered beneath an anchor. The constructor builds the list
 * and the window once through inflate; show and dismiss then act on that single window.
 */
package com.allavio.android.app.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.widget.library.recyclerview.MyRecyclerView;

/**
 * 根据View对象的通用对象
 *
 */
public class PopupObject {
    private MyRecyclerView mListView;
    private PopupWindow mPopupWindow;

    public PopupObject(Context context, int width, int viewtype,
                       RecyclerView.Adapter<RecyclerView.ViewHolder> items) {
        inflate(context,width,viewtype,items);
    }

    /**
     * 创建对象
     * @param context
     * @param width
     * @param viewtype 显示类型
     * @param adapter 适配器
     */
    private void inflate(Context context, int width, int viewtype,RecyclerView.Adapter<RecyclerView.ViewHolder> adapter){

        mListView = new MyRecyclerView(context);

        mListView.setBackgroundColor(Color.WHITE);
        mListView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // viewtype is passed as the layout manager's orientation, so it must be
        // LinearLayoutManager.HORIZONTAL or VERTICAL. Items are never laid out in reverse.
        mListView.setLayoutManager(new LinearLayoutManager(context,viewtype,false));
        mListView.setAdapter(adapter);
        mPopupWindow = new PopupWindow(mListView,
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        // An empty PictureDrawable gives the window a non-null background that draws nothing.
        mPopupWindow.setBackgroundDrawable(new PictureDrawable(null));
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
    }

    /**
     * 显示PopupWindow
     *
     * @param anchor
     */
    public void show(View anchor) {
        // Centers the popup on the anchor by shifting it left by half the width difference. For
        // example, a 200 px popup under a 100 px anchor moves 50 px left.
        int x = mPopupWindow.getWidth() / 2 - anchor.getWidth() / 2;
        mPopupWindow.update();
        mPopupWindow.showAsDropDown(anchor, -x, 0);
    }

    /**
     * 关闭PopupWindow
     */
    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }
}
