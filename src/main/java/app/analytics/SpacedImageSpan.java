/*
 * Draws an ImageSpan's drawable vertically centred on the text line. The constructors pass
 * straight to ImageSpan and only draw is overridden, so the span's measured size is unchanged.
 */
package app.analytics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 类描述： 图片在文字行内垂直居中显示
 */
public class SpacedImageSpan extends ImageSpan {

    /**
     * @param d         这里是需要在TextView行内显示的图片
     */
    public SpacedImageSpan(@NonNull Drawable d, int alignment) {
        super(d, alignment);
    }

    /**
     * @param d        这里是需要在TextView行内显示的图片
     */
    public SpacedImageSpan(@NonNull Drawable d, @NonNull String source) {
        super(d, source);
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The text centre is y + (ascent + descent) / 2, and half the drawable's bottom is
        // subtracted from it. Example: y 100, ascent -30, descent 8 gives (200 - 22) / 2 = 89;
        // with a drawable bottom of 40, transY is 69, so the drawable spans 69 to 109 around 89.
        int transY = (y + y + fm.descent + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        // Saving and restoring the canvas keeps the translation from shifting later drawing.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
