/*
 * An ImageSpan that draws its drawable centred vertically on the text's ascent–descent box instead
 * of resting it on the baseline.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(@NonNull Drawable drawable, @NonNull String url) {
        super(drawable, url);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Ascent is negative, so this is the midpoint between y+ascent and y+descent, less half
        // the drawable's height. For example, y=100, ascent=-40, descent=10 and a bottom of 30
        // give 85-15=70, so the image spans 70–100.
        int transY = (fm.descent + y + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        // The save/restore pair undoes the translate so that later spans draw at the canvas's
        // original origin.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
