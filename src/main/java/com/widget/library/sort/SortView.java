/*
 * Pairs a ListView with a SlideBar letter strip and a pop-up TextView, all inflated from one
 * layout. Touching a letter calls onTouchingLetterChanged, which asks the adapter for the first
 * row of that letter and scrolls the list there. Item clicks pass through this view to the outside
 * listener. After that, the adapter is refreshed and the click is reported to the Sensors Data
 * auto-track helper.
 */
package com.widget.library.sort;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.R;


import letter.LetterItem;

public class SortView<T extends LetterItem, A extends BaseSortAdapter<T>> extends FrameLayout implements SlideBar.OnTouchingLetterChangedListener, AdapterView.OnItemClickListener {
    private ListView listView;
    private A adapter;
    private AdapterView.OnItemClickListener onItemClickListener;

    public SortView(Context context) {
        super(context);
        this.initView(context);
    }

    public SortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public SortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs in every constructor, so the children, the letter listener and the pop-up link exist
     * before any adapter is set.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_sort_view_layout, this, true);
        listView = this.findViewById(R.id.widget_sort_view_list_view);
        listView.setOnItemClickListener(this);

        TextView dialogText = this.findViewById(R.id.widget_sort_view_dialog_text);
        // slideBar 字母条.
        SlideBar slideBar = this.findViewById(R.id.widget_sort_view_slide_bar);
        // 设置触屏显示字母的关联.
        slideBar.setOnTouchingLetterChangedListener(this);
        slideBar.setTextView(dialogText);
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.onItemClickListener != null) {
            this.onItemClickListener.onItemClick(parent, view, position, id);
        }
        if (this.adapter != null) {
            // Runs after the outside listener, so any data changes it made are shown by this
            // refresh.
            this.adapter.notifyDataSetChanged();
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public void onTouchingLetterChanged(String name) {
        // 触屏滑动时，执行的操作.
        if (this.adapter != null && listView != null) {
            // Only the first character of the letter is passed as the section key. A result of -1
            // means no row starts with it, and the list stays where it is.
            int position = this.adapter.getPositionForSection(name.charAt(0));
            if (position != -1) {
                // listview选中position的item.
                listView.setSelection(position);
            }
        }
    }

    /**
     * Keeps the adapter for letter lookups and click refreshes. Passing null detaches it from the
     * list, after which letter touches do nothing.
     */
    public void setAdapter(@Nullable A adapter) {
        this.adapter = adapter;
        if (adapter == null) {
            listView.setAdapter(null);
        } else {
            listView.setAdapter(adapter);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
