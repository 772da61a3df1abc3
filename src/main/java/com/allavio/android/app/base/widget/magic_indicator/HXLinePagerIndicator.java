/*
 * Draws the indicator line of LinePagerIndicatorEx as a rounded rectangle filled with a linear
 * gradient from the line's top-left to its bottom-right corner, using the colors array. The
 * gradient is rebuilt on every draw, so a setColors call shows on the next redraw.
 */
package com.allavio.android.app.base.widget.magic_indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;

public class HXLinePagerIndicator extends LinePagerIndicatorEx {

    int[] colors = new int[]{0xFF74BE5F, 0xFF74BE5F};

    public HXLinePagerIndicator(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        LinearGradient linearGradient = new LinearGradient(getLineRect().left, getLineRect().top, getLineRect().right,
                getLineRect().bottom, colors, null, Shader.TileMode.CLAMP);
        getPaint().setShader(linearGradient);
        canvas.drawRoundRect(getLineRect(), getRoundRadius(), getRoundRadius(), getPaint());
    }

    /**
     * The array must hold at least two colors, because a LinearGradient given a color array
     * rejects fewer.
     */
    public void setColors(int[] colors) {
        this.colors = colors;
    }
}
