/*
 * Interpolator built on an exponential ease curve evaluated at eight times the input.
 */
package behavior;

import android.view.animation.Interpolator;

public class SpringInterpolator implements Interpolator {
    /**
     * 动画算法
     */
    private static float computeEase(float height)
    {
        height *= 8;
        if (height < 1)
            return height - (1 - ((float) Math.exp(-height)));
        return (1 - (float)Math.exp(1 - height)) * 0.63212055f + 0.36787945f;
    }

    /**
     * scale normalizes the curve so an input of 1 maps to 1, and offset absorbs the remaining
     * float rounding.
     */
    private static final float scale=1f/computeEase(1);

    private static final  float offset=1f-scale*computeEase(1);

    @Override
    public float getInterpolation(float input) {
        float output = scale * computeEase(input);
        return output > 0 ? output + offset : output;
    }
}
