/*
 * Animates a view flying from one on-screen view toward another, inside an overlay attached to the
 * activity window. The constructor already adds a transparent full-screen LinearLayout holding
 * flyView to the decor view, so the context must be an Activity and flyView must not yet have a
 * parent. startFly then places flyView at startView's window position, builds keyframes for each
 * axis from the curve function and the two views' positions, and runs one animator. When the
 * animator ends, flyView and the overlay are removed and the listener is called.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;

import app.web.OnAddSuccessListener;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Keyframe;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;

/**
 * 飞入购物车动画实现类
 * <p>
 * 在Activity的DecorView上添加一个透明容器，flyView从startView的位置出发，
 * X轴按startView与endView的水平距离匀速移动，Y轴按抛物线移动，同时缩小到一半。
 * 动画结束后移除flyView并通知监听器。
 * </p>
 * <p>
 * 动画时长为800ms，X轴与Y轴各使用300个关键帧。
 * </p>
 */
public class FlyToCartAnimator {

    /**
     * 执行动画的View
     */
    private View flyView;

    /**
     * 动画开始的起点位置-View
     */
    private View startView;

    /**
     * 动画结束的位置-View
     */
    private View endView;

    /**
     * View的父容器
     */
    private LinearLayout container;

    /**
     * 抛物线函数的二次项系数
     */
    float curveFactor = -0.013333334F;

    /**
     * The animator is built on the first startFly call and reused afterwards, so it keeps the
     * listener passed on that first call.
     */
    private ObjectAnimator flyAnimator;

    /**
     * 上下文对象
     */
    private Context context;

    /**
     * 构造函数，接受一个Context、三个View
     * flyView为执行动画的View，startView为起点的位置视图，endView为终点的位置视图
     */
    public FlyToCartAnimator(Context context, View startView, View endView, View flyView) {
        this.context = context;
        this.startView = startView;
        this.endView = endView;
        this.flyView = flyView;
        setupOverlay();
    }

    /**
     * 按起点坐标设置View的左边距和上边距
     */
    private View placeView(ViewGroup vg, View view, int[] startLocation) {
        int x = startLocation[0];
        int y = startLocation[1];
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lParams.leftMargin = x;
        lParams.topMargin = y;
        view.setLayoutParams(lParams);
        return view;
    }

    /**
     * 抛物线函数，返回x处Y轴方向的位移
     */
    private float curve(float x) {
        // With a factor of -1/75 the curve rises from 0 to a peak of 300 at x=150 (600-300) and
        // falls back to 0 at x=300 (1200-1200).
        float y = 4 * x + curveFactor * x * x;
        return y;
    }

    /**
     * 将flyView添加到Activity中，初始化
     */
    private void setupOverlay() {
        // A context that is not an Activity fails this cast with a ClassCastException.
        Activity activity = (Activity) context;
        ViewGroup vg = (ViewGroup) activity.getWindow().getDecorView();
        LinearLayout root = new LinearLayout(context);
        LinearLayout.LayoutParams rootLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        container = root;
        container.setLayoutParams(rootLp);
        container.setId(Integer.MAX_VALUE);
        container.setBackgroundResource(android.R.color.transparent);
        vg.addView(container);
        container.addView(flyView);
    }
    /**
     * 开始执行动画
     */
    public void startFly(OnAddSuccessListener listener) {
        //start View的坐标值
        int[] startLoc = new int[2];
        startView.getLocationInWindow(startLoc);
        // Window coordinates become margins inside the overlay, which fills the decor view.
        placeView(container, flyView, startLoc);
        //endView的坐标值
        int[] endLoc = new int[2];
        endView.getLocationInWindow(endLoc);
        Keyframe[] keyframesX = new Keyframe[300];
        // This is the horizontal step per frame, and keyframe i sits at -i times it. For example,
        // start x 500 and end x 200 give a step of 1 and a last value of -299, just short of the
        // 300-pixel gap.
        float incrementX = (startLoc[0] - endLoc[0]) / 300.0F;
        // The step is one three-hundredth, so the 300 keyframe fractions run from 1/300 up to 1.
        float fraction = 0.0033333334F;
        float stepFraction = fraction;
        
        /**
         * 使用关键帧对X轴的值进行赋值，每一帧X轴匀速移动
         */
        for (int i = 0; i < keyframesX.length; i++) {
            keyframesX[i] = Keyframe.ofFloat(stepFraction, -i * incrementX);
            stepFraction += fraction;
        }
        PropertyValuesHolder holderX = PropertyValuesHolder.ofKeyframe("translationX", keyframesX);

        Keyframe[] keyframesY = new Keyframe[300];
        stepFraction = fraction;
        for (int i = 0; i < keyframesY.length; i++) {
            //为Y轴赋值
            keyframesY[i] = Keyframe.ofFloat(stepFraction, -curve(i + 1));
            stepFraction += fraction;
        }
        //Y轴按抛物线函数计算位移
        PropertyValuesHolder holderY = PropertyValuesHolder.ofKeyframe("translationY", keyframesY);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.5f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.5f);

        if (flyAnimator == null) {
            flyAnimator = ObjectAnimator.ofPropertyValuesHolder(flyView, holderX, holderY, scaleX, scaleY).setDuration(800L);
            // The accelerating interpolator remaps time, so the evenly spaced keyframes are passed
            // slowly at first and faster near the end.
            flyAnimator.setInterpolator(new AccelerateInterpolator());
            flyAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    flyView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The overlay is detached from its parent after flyView is removed, so the
                    // extra layer is gone before the listener runs.
                    flyView.setVisibility(View.GONE);
                    container.removeView(flyView);
                    ViewGroup parent = (ViewGroup) container.getParent();
                    if (parent != null) {
                        parent.removeView(container);
                    }
                    listener.addSucess();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }
            });
        }

        // Calling startFly again while the animation is running does not restart it.
        if (!flyAnimator.isStarted()) {
            flyAnimator.start();
        }
    }
}
