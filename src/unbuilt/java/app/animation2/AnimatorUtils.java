/*
 * Null-tolerant helpers for one framework Animator, plus checks over AnimatorTarget varargs.
 * isAnyRunning stops at the first running target, while startAll and stopAll call every target in
 * argument order.
 */
package app.animation2;

import android.animation.Animator;
import android.animation.ValueAnimator;

import animation.AnimatorTarget;

public class AnimatorUtils {


    public static boolean isAnimatorRunning(ValueAnimator animator) {
        return animator != null && animator.isRunning();
    }

    public static void startAnimator(Animator animator) {
        // A null animator is ignored, and one that is already started is left alone instead of
        // having start() called on it again.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }


    public static boolean isAnyRunning(AnimatorTarget... targets) {
        for (AnimatorTarget target : targets) {
            if (target.isRunning()) {
                return true;
            }
        }
        return false;
    }

    public static void startAll(AnimatorTarget... targets) {
        for (AnimatorTarget target : targets) {
            target.start();
        }
    }

    public static void stopAll(AnimatorTarget... targets) {
        for (AnimatorTarget target : targets) {
            target.stop();
        }
    }
}
