/*
 * Pager indicator whose line is painted as a rounded rectangle filled with a two-colour linear
 * gradient. onDraw replaces the base drawing without calling super. It rebuilds the gradient from
 * the current line rectangle on every draw, so the colours follow the line as it moves.
 */
package com.allavio.android.app.order.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import com.allavio.android.app.base.widget.magic_indicator.LinePagerIndicatorEx;

public class OrderHXLinePagerIndicator extends LinePagerIndicatorEx {
    public OrderHXLinePagerIndicator(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        LinearGradient linearGradient = new LinearGradient(getLineRect().left,getLineRect().top,getLineRect().right,
                getLineRect().bottom,new int[]{0xff98ECA5,0xff74CDAD},null,
                Shader.TileMode.CLAMP);
        getPaint().setShader(linearGradient);
        canvas.drawRoundRect(getLineRect(), getRoundRadius(), getRoundRadius(), getPaint());
    }

}
