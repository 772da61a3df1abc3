/*
 * LinearLayout that keeps at most one RadioTwolinesCIconButton child checked. addView gives each
 * such child an id if it has none, plus a click listener that calls check with that id. check sets
 * every such child's checked state by comparing ids, stores the id and notifies the listener.
 * onViewRemoved clears the stored id when the checked child leaves.
 */
package com.allavio.android.app.view.myradio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 类似 RadioGroup: 子项为 RadioTwolinesCIconButton, 同时只有一个选中, 点击子项即选中它
 */
public class MyRadioGroup extends LinearLayout {
    /**
     * View.NO_ID means nothing is checked: the starting state, and the state after the checked
     * child is removed.
     */
    private int mCheckedId = View.NO_ID;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof RadioTwolinesCIconButton) {
            // check tells children apart only by id, so every radio child needs its own id before
            // its click is wired.
            if (child.getId() == View.NO_ID) {
                child.setId(View.generateViewId());
            }
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    check(v.getId());
                }
            });
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child.getId() == mCheckedId) {
            mCheckedId = View.NO_ID;
        }
    }

    /**
     * 选中 id 对应的子项, 其余子项取消选中; 选中项有变化时回调
     */
    public void check(int id) {
        // Checking the id that is already checked does nothing and fires no callback.
        if (id == mCheckedId) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RadioTwolinesCIconButton) {
                ((RadioTwolinesCIconButton) child).setChecked(child.getId() == id);
            }
        }
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    public int getCheckedRadioButtonId() {
        return mCheckedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }
}
