/*
 * Shows a search hint that is either a fixed line of text or a rotating carousel of suggested
 * words. Before any data arrives, a default hint TextView is the only child. setData swaps the
 * children: one entry goes into that TextView, and two or more go into a TextSwitcher. In the
 * second case a self-reposting task on the shared Handler advances index every 3 seconds. The task
 * is removed whenever data changes or the view detaches, and it is posted again on attach, so it
 * runs only while the view is in a window and has several words.
 */
package com.allavio.android.home.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.allavio.android.home.R;
import com.allavio.android.home.entity.menu.SearchItemBean;

import java.util.ArrayList;

import app.util.StringUtils;

/**
 *  搜索文字轮播
 */
public class FlipperSearchView extends FrameLayout {
    private TextSwitcher textSwitcher;
    private TextView textView;
    /**
     * Position in textList of the word currently displayed by the switcher; setData resets it to
     * 0.
     */
    private int index = 0;
    private ArrayList<SearchItemBean> textList = new ArrayList<>();
    private Handler handler = new Handler();
    private Runnable task = new Runnable() {
        @Override
        public void run() {
            // Pre-increment then modulo wraps around: with 3 words, index 2 becomes 3 % 3 = 0. The
            // task is posted only when the list has more than one entry, so size is non-zero at
            // posting time.
            index = ++index % textList.size();
            textSwitcher.setText(textList.get(index).getWords());
            // Reposting itself keeps the rotation going until removeCallbacks(task) is called.
            handler.postDelayed(this, 3000);
        }
    };

    public FlipperSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The switcher is built here but only added as a child once setData receives two or more
        // words.
        textSwitcher = new TextSwitcher(getContext());
        // Fixed height of 30 dp, matching the TextViews the switcher factory creates in setData.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StringUtils.dpToPx(getContext(), 30));
        textView = new TextView(getContext());
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setLayoutParams(params);
        textView.setText("搜索品类、类目、关键字");
        addView(textView);

        // New words slide in from the bottom while the old word slides out to the top.
        textSwitcher.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_bottom));
        textSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_to_top));
    }

    /**
     * Returns "" for no data, entry 0 for a single word, otherwise the entry the carousel is
     * showing.
     */
    public String getText() {
        if (textList.isEmpty()) {
            return "";
        } else if (textList.size() == 1) {
            return textList.get(0).getWords();
        } else {
            return textList.get(index).getWords();
        }
    }

    /**
     * Keeps a reference to the given list rather than a copy. An empty list leaves the view with
     * no children, because removeAllViews runs first. A null list fails at size().
     */
    public void setData(final int textColor, ArrayList<SearchItemBean> textList) {
        this.index = 0;
        handler.removeCallbacks(task);
        // Removes whichever child (TextView or switcher) the previous call added.
        removeAllViews();
        this.textList = textList;
        textView.setTextColor(textColor);
        if (this.textList.size() > 1) {
            removeView(textView);
            addView(textSwitcher);
            // ViewSwitcher accepts only two children, and setFactory adds two new ones, so the old
            // pair must go first or a repeated setData would throw.
            textSwitcher.removeAllViews();
            // The factory captures textColor, so both rotating TextViews use the colour passed to
            // this call.
            textSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
                public View makeView() {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StringUtils.dpToPx(getContext(), 30));
                    TextView t = new TextView(getContext());
                    t.setTextSize(12);
                    t.setGravity(Gravity.CENTER_VERTICAL);
                    t.setLayoutParams(params);
                    t.setTextColor(textColor);
                    return t;
                }
            });
            // Shows word 0 without animation; the task posted below switches to word 1 after one
            // second.
            textSwitcher.setCurrentText(this.textList.get(0).getWords());
            //开启轮播
            handler.removeCallbacks(task);
            handler.postDelayed(task, 1000);
        } else if (this.textList.size() == 1) {
            handler.removeCallbacks(task);
            addView(textView);
            textView.setText(textList.get(0).getWords());
        }
    }

    /**
     * Affects only the single-word TextView; carousel views keep the colour given to setData.
     */
    public void setTextColor(int textColor) {
        textView.setTextColor(textColor);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before posting prevents two copies of the task from running, which would double
        // the rotation speed.
        if (textList.size() > 1) {
            handler.removeCallbacks(task);
            handler.postDelayed(task, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the rotation so the Handler does not keep running the task for a view that is off
        // screen.
        handler.removeCallbacks(task);
        super.onDetachedFromWindow();
    }
}
