/*
 * Draws its drawable clipped to an oval, which is a circle on a square view, with an optional ring
 * border. onDraw stretches the drawable over the whole view inside an offscreen layer, then draws
 * a cached oval mask bitmap over it with DST_IN so that only pixels under the mask survive.
 * Restoring the layer merges the result, and drawBorder strokes a circle on top. Border width,
 * colour and alpha are read from XML attributes after initPaints runs, so XML values override the
 * defaults that initPaints resets.
 */
package com.widget.library.image.circular;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;

import com.widget.library.R;
import com.widget.library.widget.MyImageView;

/**
 * 圆形Imagview
 */
public class CirCularImage extends MyImageView {

    /**
     * Border opacity; when read from XML it is clamped to the range 10..255.
     */
    private int borderAlpha = 80;
    /**
     * 圆形边线宽度
     */
    private int borderWidth = 1;
    /**
     * 圆形边线颜色
     */
    private int borderColor = Color.parseColor("#ADADAD");
    /**
     * 边线画笔对象
     */
    private Paint borderPaint;
    private Paint imagePaint;
    private Bitmap maskBitmap;
    /**
     * 控件显示高度
     */
    private int viewHeight = 70;
    /**
     * 控件显示宽度
     */
    private int viewWidth = 70;

    public CirCularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
        setCustomAttributes(context, attrs);
    }

    public CirCularImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
        setCustomAttributes(context, attrs);
    }

    public CirCularImage(Context context) {
        super(context);
        initPaints();
    }


    /**
     * The radius is half the width minus half the stroke, because the stroke is centred on the
     * path. With width 70 and border 4, the centre is (35,35) and the radius is 33, so the ring
     * covers 31 to 35 and stays inside the view. Only the width is used, so on a tall view the
     * ring is sized by the width.
     */
    private void drawBorder(Canvas canvas) {
        if (canvas != null && borderWidth > 0) {
            borderPaint = getBorderPaint();
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setAlpha(borderAlpha);
            int cirX = viewWidth >> 1;
            int cirY = viewHeight >> 1;
            int radius = (viewWidth / 2) - (borderWidth / 2);
            canvas.drawCircle(cirX, cirY, radius, borderPaint);
        }

    }

    private void initPaints() {
        //初始化边框画笔
        borderColor = Color.parseColor("#ADADAD");
        // Border width starts at zero, so no ring is drawn unless the XML attribute sets one. The
        // context-only constructor never reads attributes, so it never draws a border.
        borderWidth = 0;
        borderPaint = getBorderPaint();//初始化边框画笔
        borderPaint.setDither(true);//获取更清晰的图像采样
        borderPaint.setAntiAlias(true);//设置抗锯齿

        //初始化图片画笔
        imagePaint = new Paint();
        imagePaint.setFilterBitmap(false);
        imagePaint.setAntiAlias(true);
        // DST_IN keeps the destination, which is the drawable, only where the mask is opaque; this
        // is what clips the image to the oval.
        imagePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        setAdjustViewBounds(true);
    }


    private Paint getBorderPaint() {
        if (borderPaint == null) {
            borderPaint = new Paint();
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setAntiAlias(true);
        }
        return borderPaint;
    }

    private void setCustomAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.rounded_imageview);
        //获取在xml布局文件配置的值
        borderWidth = array.getDimensionPixelOffset(R.styleable.rounded_imageview_round_image_border_width, borderWidth);
        borderColor = array.getColor(R.styleable.rounded_imageview_round_image_border_color, borderColor);
        borderAlpha = array.getInteger(R.styleable.rounded_imageview_round_image_border_alpha, borderAlpha);
        // Clamps alpha into 10..255; for example, 5 becomes 10 and 300 becomes 255.
        borderAlpha = borderAlpha < 10 ? 10 : borderAlpha;
        borderAlpha = borderAlpha > 255 ? 255 : borderAlpha;
        array.recycle();
    }

    /**
     * 创建mask图层；
     */
    public Bitmap createMask(int width, int height) {
        Bitmap mask = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        //边框以内的区域
        RectF rectF = new RectF(borderWidth, borderWidth, width - borderWidth, height - borderWidth);
        //绘制椭圆
        canvas.drawOval(rectF, paint);
        return mask;
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) return;
        // Nine-patch drawables and zero-sized views are skipped entirely, and nothing is drawn for
        // them because super.onDraw is never called.
        if (drawable instanceof NinePatchDrawable) return;
        //防止空对象
        if (getWidth() <= 0 || getHeight() <= 0) return;
        measure(0, 0);
        //获取控件的宽度
        viewWidth = getWidth();
        //获取控件的高度
        viewHeight = getHeight();
        //图层绘制，离屏缓存
        int saveCount = canvas.saveLayer(0, 0, viewWidth, viewHeight, null, Canvas.ALL_SAVE_FLAG);

        drawable.setBounds(0, 0, viewWidth, viewHeight);
        drawable.draw(canvas);

        // The mask is rebuilt only when it is missing, recycled, or no longer matches the view
        // size, so steady redraws reuse one bitmap.
        if (maskBitmap == null || maskBitmap.isRecycled() || maskBitmap.getWidth() != viewWidth || maskBitmap.getHeight() != viewHeight) {
            maskBitmap = createMask(viewWidth, viewHeight);
        }

        //设置两幅图片相交形式
        canvas.drawBitmap(maskBitmap, 0, 0, imagePaint);
        canvas.restoreToCount(saveCount);//合并图片图层
        // The border is drawn after the layer is restored, so the mask does not clip it.
        drawBorder(canvas); //绘制边线

    }

}
