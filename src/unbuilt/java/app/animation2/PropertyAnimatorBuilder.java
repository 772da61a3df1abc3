/*
 * Collects keyframe tracks for an AnimatorTarget and turns them into one ObjectAnimator. Each add
 * call checks that fractions and values pair up and wraps each pair in a Keyframe. It then builds
 * a PropertyValuesHolder for the given Property and appends it to the shared holders list. build()
 * passes every collected holder to ObjectAnimator.ofPropertyValuesHolder together with the stored
 * duration, repeat count and interpolator. Setters return this for chaining, and holders is never
 * cleared, so a second build() reuses all tracks added so far.
 */
package app.animation2;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import interpolator.InterpolatorFactory;

import animation.AnimatorTarget;

public class PropertyAnimatorBuilder {

    private AnimatorTarget target;

    private List<PropertyValuesHolder> holders = new ArrayList<>();

    private Interpolator interpolator;

    /**
     * No method changes this, so every built animator repeats until it is cancelled or ended.
     */
    private int repeatCount = ValueAnimator.INFINITE;

    /**
     * In milliseconds; with fractions {0, 0.5, 1} the keyframes land at 0, 1000 and 2000 ms unless
     * setDuration changes it.
     */
    private long duration = 2000;

    public PropertyAnimatorBuilder(AnimatorTarget target) {
        this.target = target;
    }

    /**
     * check param
     *
     * @param a fractions.length
     * @param b values.length
     */
    private void checkLengths(int a, int b) {
        // Throws before any Keyframe is created, so a mismatched call adds nothing to holders;
        // three fractions with two values fails with "fraction.length[3], values.length[2]".
        if (a != b) {
            throw new IllegalStateException(String.format(
                    Locale.getDefault(),
                    "The fractions.length must equal values.length, fraction.length[%d], values.length[%d]",
                    a,
                    b));
        }
    }

    public PropertyAnimatorBuilder addScaleKeyframes(float[] fraction, float... value) {
        addFloatKeyframes(fraction, AnimatorTarget.SCALE, value);
        return this;
    }

    public PropertyAnimatorBuilder addScaleXKeyframes(float[] fraction, float... value) {
        addFloatKeyframes(fraction, AnimatorTarget.SCALE_X, value);
        return this;
    }

    public PropertyAnimatorBuilder addScaleYKeyframes(float[] fraction, float... value) {
        addFloatKeyframes(fraction, AnimatorTarget.SCALE_Y, value);
        return this;
    }

    public PropertyAnimatorBuilder addIntKeyframes(float[] fraction, int... value) {
        // These int keyframes always animate AnimatorTarget.ALPHA, whatever the method name
        // suggests.
        addIntKeyframesByProperty(fraction, AnimatorTarget.ALPHA, value);
        return this;
    }

    public PropertyAnimatorBuilder addRotateKeyframes(float[] fraction, int... value) {
        addIntKeyframesByProperty(fraction, AnimatorTarget.ROTATE, value);
        return this;
    }

    public PropertyAnimatorBuilder addRotateXKeyframes(float[] fraction, int... value) {
        addIntKeyframesByProperty(fraction, AnimatorTarget.ROTATE_X, value);
        return this;
    }

    public PropertyAnimatorBuilder addRotateYKeyframes(float[] fraction, int... value) {
        addIntKeyframesByProperty(fraction, AnimatorTarget.ROTATE_Y, value);
        return this;
    }

    /**
     * get float keyframes
     *
     * @param fraction fractions
     * @param property Property
     * @param value    values
     * @return PropertyValuesHolder
     */
    public PropertyValuesHolder addFloatKeyframes(float[] fraction,
                                                  Property property,
                                                  float[] value) {
        checkLengths(fraction.length, value.length);
        Keyframe[] keyframes = new Keyframe[fraction.length];
        // Indexing fraction by value.length works because checkLengths has already made both
        // arrays the same length.
        for (int i = 0; i < value.length; i++) {
            keyframes[i] = Keyframe.ofFloat(fraction[i], value[i]);
        }
        // The holder is both stored for build() and returned, so a caller can still adjust it
        // before building.
        PropertyValuesHolder valuesHolder = PropertyValuesHolder.ofKeyframe(property, keyframes);
        holders.add(valuesHolder);
        return valuesHolder;
    }

    public PropertyValuesHolder addIntKeyframesByProperty(float[] fraction,
                                                          Property property,
                                                          int[] value) {
        checkLengths(fraction.length, value.length);
        Keyframe[] keyframes = new Keyframe[fraction.length];
        for (int i = 0; i < value.length; i++) {
            keyframes[i] = Keyframe.ofInt(fraction[i], value[i]);
        }
        PropertyValuesHolder valuesHolder = PropertyValuesHolder.ofKeyframe(property, keyframes);
        holders.add(valuesHolder);
        return valuesHolder;
    }

    /**
     * set interpolator
     *
     * @param value interpolator values
     */
    public PropertyAnimatorBuilder setInterpolatorValues(float... value) {
        // InterpolatorFactory.create builds the Interpolator from the raw values, and the result
        // replaces any interpolator set earlier.
        setInterpolator(InterpolatorFactory.create(value));
        return this;
    }

    public PropertyAnimatorBuilder setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public PropertyAnimatorBuilder setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ObjectAnimator build() {
        PropertyValuesHolder[] valuesHolders = new PropertyValuesHolder[holders.size()];
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(target, holders.toArray(valuesHolders));
        objectAnimator.setDuration(duration);
        objectAnimator.setRepeatCount(repeatCount);
        // If no interpolator was set this passes null, which ValueAnimator treats as linear
        // timing.
        objectAnimator.setInterpolator(interpolator);
        return objectAnimator;
    }
}
