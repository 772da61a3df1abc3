/*
 * Sweeps a white highlight across the text by giving the text paint a gradient shader and shifting
 * it on every draw. onSizeChanged rebuilds the gradient for the new width. onDraw moves it and
 * schedules the next frame 50 ms later, so redrawing repeats once a gradient exists.
 */
package com.widget.library.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 一道亮光从左到右不断扫过文字的文本控件
 */
@SuppressLint("AppCompatCustomView")
public class FlashTextView extends TextView {

    private final Matrix matrix = new Matrix();
    private LinearGradient gradient;
    private float offset;

    public FlashTextView(Context context) {
        super(context);
    }

    public FlashTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlashTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0) {
            int color = getCurrentTextColor();
            // The band is one view width wide and starts just left of the view, fading from text
            // colour to white to text colour. CLAMP keeps text outside the band plain. The colour
            // is read here, so a later colour change shows only after a resize.
            gradient = new LinearGradient(-w, 0, 0, 0, new int[]{color, Color.WHITE, color},
                    new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
            getPaint().setShader(gradient);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (gradient != null) {
            // Moves a twentieth of the width per frame and restarts after passing twice the width,
            // so one sweep is about 40 frames, roughly two seconds.
            offset += getWidth() / 20f;
            if (offset > 2 * getWidth()) {
                offset = 0;
            }
            matrix.setTranslate(offset, 0);
            gradient.setLocalMatrix(matrix);
            postInvalidateDelayed(50);
        }
    }
}
