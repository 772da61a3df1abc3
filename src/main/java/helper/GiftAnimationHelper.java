/*
 * Singleton that forwards a clicked view to the bounceScale animator. The private constructor
 * leaves INSTANCE as the only instance.
 */
package helper;

import android.view.View;

/**
 * 底部导航点击：被点的页签做一次缩放回弹（动画见 app.animation.GiftAnimationHelper）
 */
public final class GiftAnimationHelper {

    public static final GiftAnimationHelper INSTANCE = new GiftAnimationHelper();

    private GiftAnimationHelper() {
    }

    public void handleClick(View view) {
        // A null view is ignored.
        if (view != null) {
            app.animation.GiftAnimationHelper.GiftAnimator.bounceScale(view);
        }
    }
}
