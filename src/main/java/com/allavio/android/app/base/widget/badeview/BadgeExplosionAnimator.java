/*
 * Animates a badge bursting into 225 coloured dots sampled from its bitmap. The constructor
 * samples a 15×15 grid of pixels and gives each dot a random size, rise, sideways travel, start
 * delay and early end. start() runs 300 ms of values from 0 to 1.4 and requests a redraw. The
 * badge view is expected to call drawParticles while drawing; each call moves every dot to the
 * current value, paints the visible ones and invalidates the area again, so frames keep coming
 * while the animator runs. The radius fields are static, so every new instance resets them for all
 * instances.
 */
package com.allavio.android.app.base.widget.badeview;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.Random;

public class BadgeExplosionAnimator extends ValueAnimator {
    private static final Interpolator interpolator = new AccelerateInterpolator(0.6f);
    // particle
    private static float bigRadius;
    private static float spread;
    private static float smallRadius;
    private static float tinyRadius;
    private Particle[] particles;
    private BGADragBadgeView badgeView;
    private Paint paint;
    private Rect badgeRect;
    private Rect explodeRect;

    /**
     * @param badgeView 拖动气泡
     * @param badgeRect 气泡爆炸范围
     * @param bitmap    气泡位图
     */
    public BadgeExplosionAnimator(BGADragBadgeView badgeView, Rect badgeRect, Bitmap bitmap) {
        setFloatValues(0, 1.4f);
        setDuration(300);
        setInterpolator(interpolator);
        bigRadius = DensityUtil.dpToPx(badgeView.getContext(), 5);
        spread = DensityUtil.dpToPx(badgeView.getContext(), 20);
        smallRadius = DensityUtil.dpToPx(badgeView.getContext(), 2);
        tinyRadius = DensityUtil.dpToPx(badgeView.getContext(), 1);
        paint = new Paint();

        this.badgeView = badgeView;
        this.badgeRect = badgeRect;
        // Grows the badge rect by three times its size on each side; a 20×20 badge gets a 140×140
        // redraw area.
        this.explodeRect = new Rect(badgeRect.left - (badgeRect.width() * 3), badgeRect.top - (badgeRect.height() * 3), badgeRect.right + (badgeRect.width() * 3), badgeRect.bottom + (badgeRect.height() * 3));
        this.particles = new Particle[225];
        Random random = new Random(System.currentTimeMillis());

        //从二维数组的中间抽取每一行的15个数据，break the image like this.
        // ----------------------
        // | xxx  xxx  xxx  xxx |
        // | xxx  xxx  xxx  xxx |
        // | xxx  xxx  xxx  xxx |
        // | xxx  xxx  xxx  xxx |
        // | xxx  xxx  xxx  xxx |
        // | xxx  xxx  xxx  xxx |
        // ----------------------
        int row = 15;
        int col = 15;
        // Dividing by 17 and sampling at (w + 1) × gap skips a margin on each edge. A 34 px wide
        // bitmap gives gap 2 and x samples 2, 4, … 30. Under 17 px the gap is 0 and every sample
        // reads pixel 0 of that axis.
        int xGapSize = bitmap.getWidth() / (col + 2);  // +2 为了让每行的中间15个
        int yGapSize = bitmap.getHeight() / (row + 2);
        for (int h = 0; h < row; h++) {
            for (int w = 0; w < col; w++) {
                int index = h * col + w;
                particles[index] = createParticle(bitmap.getPixel((w + 1) * xGapSize, (h + 1) * yGapSize), random);
            }
        }

    }

    //critical code: set the animation effect.
    private Particle createParticle(int color, Random random) {
        Particle particle = new Particle();
        particle.color = color;
        particle.radius = smallRadius;
        // One dot in five aims for a radius between small and big; the rest shrink toward between
        // tiny and small.
        if (random.nextFloat() < .2f) {
            particle.targetRadius = smallRadius + (bigRadius - smallRadius) * random.nextFloat();
        } else {
            particle.targetRadius = tinyRadius + (smallRadius - tinyRadius) * random.nextFloat();
        }
        float floatDistribute = random.nextFloat();
        particle.riseHeight = badgeRect.height() * (0.2f + random.nextFloat() * 0.18f);  //rise height of Y axis.
        if (floatDistribute >= 0.2f) {
            // 80% of particles rise up to 20% higher
            particle.riseHeight = particle.riseHeight + 0.2f * particle.riseHeight * random.nextFloat();
        }

        particle.horizontalSpeed = badgeRect.height() * (random.nextFloat() - 0.5f) * 1.8f; // sideways distance on X axis.
        if (floatDistribute < 0.2f) {
            // 20% of particles keep their full sideways distance
        } else if (floatDistribute < 0.8f) {
            // 60% of particles drift sideways less
            particle.horizontalSpeed = particle.horizontalSpeed * 0.6f;
        } else {
            // the remaining 20% drift sideways least
            particle.horizontalSpeed = particle.horizontalSpeed * 0.3f;
        }
        // With gravity = −arcFactor / horizontalSpeed, update gives y − originY = 4 × riseHeight ×
        // (v² − v). That is 0 at v = 0, the full riseHeight upward at v = 0.5, back to 0 at v = 1,
        // and 2.24 × riseHeight below the origin at v = 1.4.
        particle.arcFactor = (4 * particle.riseHeight) / particle.horizontalSpeed;
        particle.gravity = -(particle.arcFactor) / particle.horizontalSpeed;  // 默认是负数，因为是向上漂浮的
        particle.originX = badgeRect.centerX() + spread * (random.nextFloat() - 0.5f);
        particle.originY = badgeRect.centerY() + spread * (random.nextFloat() - 0.5f);
        particle.x = particle.originX;
        particle.y = particle.originY;
        // Each dot stays hidden for its first 0–14% and its last 0–40% of the timeline, so dots
        // appear and vanish at different moments.
        particle.delayFraction = random.nextFloat() * 0.14f;
        particle.tailFraction = random.nextFloat() * 0.4f;
        particle.alpha = 1;
        return particle;
    }

    private void invalidateArea() {
        badgeView.postInvalidate(explodeRect.left, explodeRect.top, explodeRect.right, explodeRect.bottom);
    }

    public void drawParticles(Canvas canvas) {
        // Before start, or after the animator ends, nothing is drawn, so a stale frame cannot
        // reuse old dot positions.
        if (!isStarted()) {
            return;
        }
        for (Particle particle : particles) {
            particle.update((float) getAnimatedValue());  // 传入0-1.4之间的值
            if (particle.alpha > 0) {
                paint.setColor(particle.color);
                paint.setAlpha((int) (Color.alpha(particle.color) * particle.alpha));
                // draw the particle circle. 小球的坐标，小球的半径
                canvas.drawCircle(particle.x, particle.y, particle.radius, paint);
            }
        }
        // Invalidating on every draw keeps the next frame coming only as long as the view keeps
        // calling this method.
        invalidateArea();
    }

    @Override
    public void start() {
        super.start();
        invalidateArea();
    }

    private class Particle {
        float x;  // x of center point of circle
        float y; // y of center point of circle
        float radius;
        float originX;
        float originY;
        int color;
        float alpha;
        float targetRadius;
        float riseHeight;
        float horizontalSpeed;
        float arcFactor;
        float gravity;
        float delayFraction;
        float tailFraction;

        public void update(float value) {
            float realValue = value / 1.4f;  // 换算到0-1
            if (realValue < delayFraction || realValue > 1 - tailFraction) {
                alpha = 0;
                return;
            }

            // Stretches the visible window back to 0–1. With delay 0.1 and tail 0.2, a raw 0.4
            // becomes 0.3 / 0.7 ≈ 0.43. Alpha then stays 1 until 0.7 and fades linearly, so 0.85
            // gives 0.5.
            realValue = (realValue - delayFraction) / (1 - delayFraction - tailFraction);
            value = realValue * 1.4f;
            alpha = 1 - (realValue < 0.7f ? 0 : (realValue - 0.7f) / 0.3f);
            float h = horizontalSpeed * value;
            x = originX + h;
            y = (float) (originY - gravity * Math.pow(h, 2)) - h * arcFactor;
            // Radius grows linearly with value and overshoots at 1.4, reaching small + 1.4 ×
            // (target − small).
            radius = smallRadius + (targetRadius - smallRadius) * value;   //diffusion radius
        }
    }
}
