/*
 * A RadioGroup subclass that watches its own children: whenever a RadioTwolinesCIconButton is
 * added, it gets an id if it lacks one and is wired to a shared checked-state tracker, and the
 * wiring is cleared when it is removed. Other listeners are passed along, so callers still see
 * hierarchy changes.
 */
package com.allavio.android.app.view.myradio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.pay.library.R;

/**
 * 类似RadioGroup的设计思路
 *
 */
public class MyRadioGroup2 extends  RadioGroup{

    private int mCheckedId = -1;

    /**
     * 标识 是否已经设置完成了
     */
    private boolean mProtectFromCheckedChange = false;

    private RadioTwolinesCIconButton.OnCheckedChangeListener mChildOnCheckedChangeListener;

    /**
     * 点击事件发生后触发的事件
     */
    private OnCheckedChangeListener mOnCheckedChangeListener;

    private PassThroughHierarchyChangeListener mPassThroughListener;

    public MyRadioGroup2(Context context) {
        super(context);
        init();
    }

    private void init()
    {
        // The tracker and pass-through listener are created before registration so that children
        // inflated afterwards are handled.
        mChildOnCheckedChangeListener = new  CheckedStateTracker();
        mPassThroughListener = new PassThroughHierarchyChangeListener();
        // Calling super bypasses RadioGroup's own override and installs this listener directly on
        // the ViewGroup, replacing the one RadioGroup set in its constructor.
        super.setOnHierarchyChangeListener(mPassThroughListener);
    }

    public MyRadioGroup2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private class CheckedStateTracker implements RadioTwolinesCIconButton.OnCheckedChangeListener
    {
        @Override
        public void onCheckedChanged(RadioTwolinesCIconButton radioView, boolean b) {
            // While the flag is true, state changes made by the group itself are ignored.
            if (mProtectFromCheckedChange)
            {//当前处于设置状态，不触发事件
                return;
            }
        }
    }

    private class PassThroughHierarchyChangeListener implements ViewGroup.OnHierarchyChangeListener{
        private OnHierarchyChangeListener mOnHierarchyChangeListener;
        @Override
        public void onChildViewAdded(View parent, View child) {
            // Only direct children of this group of the two-line button type are wired; other
            // views just reach the forwarded listener.
            if (parent == MyRadioGroup2.this && child instanceof RadioTwolinesCIconButton)
            {
                int id = child.getId();
                if (id == View.NO_ID)
                {
                    // Every button added without an id receives this same resource id.
                    child.setId(R.id.radioView);
                }
                ((RadioTwolinesCIconButton) child).setOnCheckedChangeWidgetListener(mChildOnCheckedChangeListener);
            }

            if (mOnHierarchyChangeListener != null)
            {
                mOnHierarchyChangeListener.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            // Detaching the tracker stops a removed button from reporting to this group.
            if (parent == MyRadioGroup2.this && child instanceof RadioTwolinesCIconButton)
            {
                ((RadioTwolinesCIconButton) child).setOnCheckedChangeWidgetListener(null);
            }

            if (mOnHierarchyChangeListener != null)
            {
                mOnHierarchyChangeListener.onChildViewRemoved(parent, child);
            }
        }
    }
}
