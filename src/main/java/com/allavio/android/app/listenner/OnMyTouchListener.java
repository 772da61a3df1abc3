/*
 * Abstract touch listener that shrinks a view to 70% while pressed and restores it on release or
 * cancel. It keeps the pressed state in step with the finger during moves, clicks on release only
 * if the view is still pressed, and calls up() on every release.
 */
package com.allavio.android.app.listenner;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public abstract class OnMyTouchListener implements View.OnTouchListener {
    private static final DecelerateInterpolator DECCELERATE_INTERPOLATOR = new DecelerateInterpolator();

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.animate().scaleX(0.7f).scaleY(0.7f).setDuration(150).setInterpolator(DECCELERATE_INTERPOLATOR);
                view.setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
                view.animate().scaleX(1f).scaleY(1f).setInterpolator(DECCELERATE_INTERPOLATOR);
                if (view.isPressed()) {
                    view.performClick();
                    view.setPressed(false);
                }
                up();
                break;
            case MotionEvent.ACTION_CANCEL:
                view.animate().scaleX(1f).scaleY(1f).setInterpolator(DECCELERATE_INTERPOLATOR);
                view.setPressed(false);
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // Coordinates are view-local, so inside means strictly between 0 and the width or
                // height; x = -3 on a 100px view unpresses it, and the release then skips the
                // click.
                boolean isInside = (x > 0 && x < view.getWidth() && y > 0 && y < view.getHeight());
                if (view.isPressed() != isInside) {
                    view.setPressed(isInside);
                }
                break;
        }
        // Returning true keeps this gesture's move and up events coming here.
        return true;
    }

    public abstract void up();
}
