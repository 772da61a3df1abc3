/*
 * Shows search hint words in a 30dp-high strip. With two or more words it rotates them through a
 * TextSwitcher, sliding one word up and out every three seconds. With one word, or none, it shows
 * a plain TextView that does not change. setData chooses the mode and resets the rotation, and
 * attach and detach restart or stop the timed task on the shared Handler; getText reports the word
 * on screen.
 */
package com.allavio.android.app.view.index;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.allavio.android.home.entity.menu.SearchItemBean;
import com.jzxiang.pickerview.R;

import dimen.DimenUtils;

import java.util.ArrayList;

public class FlipperSearchView extends FrameLayout{
    private TextSwitcher textSwitcher;
    private TextView textView;
    /**
     * Position in textList of the word on screen; setData resets it to 0.
     */
    private int index=0;
    private ArrayList<SearchItemBean> textList = new ArrayList<>();
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, so the
     * rotation task runs there.
     */
    private Handler handler = new Handler();
    public FlipperSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSwitcher= new TextSwitcher(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DimenUtils.dip2px(getContext(), 30));
        textView = new TextView(getContext());
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setLayoutParams(params);
        Animation in = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom);
        Animation out = AnimationUtils.loadAnimation(getContext(), com.pay.library.R.anim.slide_out_to_top);
        textSwitcher.setInAnimation(in);
        textSwitcher.setOutAnimation(out);

    }
    private Runnable task = new Runnable() {
        @Override
        public void run() {
            // Wraps around the list: with three words, index 2 moves to 0.
            index=(index+1)%textList.size();
            textSwitcher.setText(textList.get(index).getWords());
            // The task reposts itself, so it keeps running until removeCallbacks is called.
            handler.postDelayed(task,3000);
        }
    };
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rotation restarts on attach only when there is more than one word, and pending posts are
        // removed first so two loops never run at once.
        if (textList.size()>1){
            handler.removeCallbacks(task);
            handler.postDelayed(task,3000);
        }
    }
    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting task so it does not keep running after the view leaves the
        // window.
        handler.removeCallbacks(task);
        super.onDetachedFromWindow();
    }
   public String getText(){
        if (textList.isEmpty()){
            return "";
        }
        if (textList.size()==1){
            return textList.get(0).getWords();
        }
        return textList.get(index).getWords();
   }
   public void setData(final int textColor, ArrayList<SearchItemBean> textList){
        this.index=0;
        // Clears whichever child the previous data added, so only the new mode's view is shown.
        this.removeAllViews();
        this.textList=textList;
        textView.setTextColor(textColor);
        if (this.textList.size()>1){
            addView(textSwitcher);
            // A ViewSwitcher holds at most two children and setFactory adds two more, so the old
            // ones must go before the factory is set again.
            textSwitcher.removeAllViews();
            // The factory builds its own views for the switcher, so textView stays the
            // fallback view.
            textSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
                @Override
                public View makeView() {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DimenUtils.dip2px(getContext(), 30));
                    TextView textView = new TextView(getContext());
                    textView.setTextSize(12);
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    textView.setLayoutParams(params);
                    textView.setTextColor(textColor);
                    return textView;
                }
            });
            // Sets the first word without animation; index 0 matches it.
            textSwitcher.setCurrentText(this.textList.get(0).getWords());
            handler.removeCallbacks(task);
            // The first flip comes after one second, and later ones every three seconds.
            handler.postDelayed(task,1000);
        }else{
            // Cancels any rotation left from earlier data. With an empty list, textView keeps
            // whatever text it already had.
            handler.removeCallbacks(task);
            addView(textView);
            if (!this.textList.isEmpty()) {
                textView.setText(textList.get(0).getWords());
            }
        }
   }
}
