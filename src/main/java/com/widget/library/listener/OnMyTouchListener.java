/*
 * Gives a view a press effect: it shrinks to 70% scale over 150 ms on touch down and returns to
 * full size on release or cancel. While the finger moves, the pressed state follows whether it is
 * still inside the view. A release while still pressed calls performClick, then the given click
 * listener, or onClick for analytics when no listener was given.
 */
package com.widget.library.listener;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class OnMyTouchListener implements View.OnTouchListener {
    private static final DecelerateInterpolator DECCELERATE_INTERPOLATOR = new DecelerateInterpolator();

    View aView;
    View.OnClickListener onClickListener;
    public OnMyTouchListener(View aView,View.OnClickListener onClickListener) {
        this.aView = aView;
        this.onClickListener=onClickListener;
    }
    public OnMyTouchListener(View.OnClickListener onClickListener){
        this.onClickListener=onClickListener;
    }
    public OnMyTouchListener(){

    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        /*
         * 这是一种按钮点击时的缩放动画
         * */
        if( aView==null) {
            // With no view passed in, the first touched view becomes the target and stays the
            // target for later touches.
            aView = v;
        }

        final int action = event.getAction();
        switch (action) {

            case MotionEvent.ACTION_DOWN://按下
                aView.animate().scaleX(0.7F).scaleY(0.7F).setDuration(150).setInterpolator(DECCELERATE_INTERPOLATOR);
                aView.setPressed(true);
                break;

            case MotionEvent.ACTION_UP://抬起
                aView.animate().scaleX(1.0F).scaleY(1.0F).setInterpolator(DECCELERATE_INTERPOLATOR);
                if (aView.isPressed()) {
                    aView.performClick();
                    aView.setPressed(false);
                    up(v);
                }
                break;

            case MotionEvent.ACTION_CANCEL://取消
                aView.animate().scaleX(1.0F).scaleY(1.0F).setInterpolator(DECCELERATE_INTERPOLATOR);
                aView.setPressed(false);
                break;

            case MotionEvent.ACTION_MOVE://移动
                float x = event.getX();
                float y = event.getY();

                // Bounds are strict: for a view 100 pixels wide, x of 0 or 120 counts as outside
                // and clears the pressed state, so a later ACTION_UP triggers no click.
                boolean isInside = (x > 0 && x < aView.getWidth() && y > 0 && y < aView.getHeight());
                if (aView.isPressed() != isInside) {
                    aView.setPressed(isInside);
                }
                break;
        }
        // Consuming every event stops the view's own touch handling from running.
        return true;
    }

    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void up(View v) {
        if(onClickListener!=null)
            onClickListener.onClick(v);
        else
            onClick(v);
    }

}
