/*
 * Draws the view's drawable clipped to an oval, with an optional circular border stroked on top.
 * Each onDraw renders the drawable into an offscreen layer, draws a cached oval mask over it with
 * DST_IN so only pixels inside the oval survive, restores the layer, and then strokes the border.
 * Border width, color and alpha come from the rounded_imageview styled attributes, and the mask
 * bitmap is reused until the view size changes.
 */
package com.allavio.android.app.view.image.circular;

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

import com.allavio.android.app.R;
import com.widget.library.widget.MyImageView;

public class CirCularImage extends MyImageView {

	private Bitmap mBitmap;
	/**
	 * Stroke alpha; clamped to the range 10..255 when read from attributes.
	 */
	private int mBorderAlpha=80;
	private int mBorderWidth=1;
	private int mBorderColor=Color.parseColor("#ADADAD");


	
	
	/**
	 * Size used for the layer, mask and border; onDraw overwrites it from getWidth and getHeight,
	 * so 70 is only the starting value.
	 */
	private int mWidth=70,mHeight=70;

	public CirCularImage(Context context) {
		super(context);
		initAll();
	}

	public CirCularImage(Context context, AttributeSet attr) {
		super(context, attr);
		initAll();
		setCustomAttributes(context, attr);
	}

	public CirCularImage(Context context, AttributeSet attr, int defStyle) {
		super(context, attr, defStyle);
		initAll();
		setCustomAttributes(context, attr);
	}

	/**
	 * The attribute constructors call this before setCustomAttributes, so the zero border width
	 * set here is only the fallback; with the one-argument constructor no border is drawn.
	 */
	private void initAll() {
		mBorderColor = Color.parseColor("#ADADAD");

		if (mBorderWidth > 0) {
			mBorderWidth = 0;
		}
		getBorderPaint();
		paint_border.setDither(true);
		paint_border.setAntiAlias(true);


		paint_image=new Paint();
		paint_image.setFilterBitmap(false);
		paint_image.setAntiAlias(true);
		// DST_IN keeps the already drawn image only where the mask is opaque, so drawing the oval
		// with this paint cuts the image to the oval.
		paint_image.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));


		setAdjustViewBounds(true);

	}
	private Paint paint_image;
	private Paint paint_border;
	private Paint getBorderPaint() {
		if(paint_border == null) {
			paint_border = new Paint();
			paint_border.setStyle(Paint.Style.STROKE);
			paint_border.setAntiAlias(true);
		}
		return paint_border;
	}

	private void setCustomAttributes(Context context, AttributeSet attr) {
		TypedArray typedArray = context.obtainStyledAttributes(attr,
				R.styleable.rounded_imageview);
		// attribute indices: 0 border width, 1 border color, 2 border alpha
		mBorderWidth = typedArray.getDimensionPixelOffset(0, mBorderWidth);
		mBorderColor = typedArray.getColor(1, mBorderColor);
		mBorderAlpha = typedArray.getInteger(2, mBorderAlpha);
		// Clamp alpha, e.g. 5 becomes 10 and 300 becomes 255.
		mBorderAlpha = mBorderAlpha < 10 ? 10 : mBorderAlpha;
		mBorderAlpha = mBorderAlpha > 255 ? 255 : mBorderAlpha;

		typedArray.recycle();
	}


	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable=getDrawable();
		if(drawable==null){
			return ;
		}
		if (drawable instanceof NinePatchDrawable) {
			return ;
		}
		int w=getWidth();
		int h=getHeight();
		if(w<=0 || h<=0){
			return ;
		}


		measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);




		mWidth=getWidth();
		mHeight=getHeight();
		// Offscreen layer, so the DST_IN mask affects only this image and not what is already on
		// the canvas behind the view.
		int sc= canvas.saveLayer(0, 0, mWidth, mHeight, null, 1);

		drawable.setBounds(0, 0, mWidth, mHeight);

		drawable.draw(canvas);



		// The mask is cached and rebuilt whenever the view size changes.
		if (mBitmap == null || mBitmap.isRecycled() || mBitmap.getWidth() != mWidth || mBitmap.getHeight() != mHeight) {
			mBitmap = createOvalBitmap(mWidth, mHeight);
		}





		// The mask is applied before restoreToCount, so only the oval part of the layer is
		// composited back onto the canvas.
		canvas.drawBitmap(mBitmap, 0, 0, paint_image);
		canvas.restoreToCount(sc);
		// The border is drawn after the layer is restored, so the mask does not clip it.
		drawBorder(canvas);
	}

	private void drawBorder(Canvas canvas) {

		if (canvas == null || mBorderWidth <= 0) {
			return;
		}
		paint_border=getBorderPaint();
		paint_border.setColor(mBorderColor);
		paint_border.setStrokeWidth(mBorderWidth);
		paint_border.setAlpha(mBorderAlpha);



		// A stroke is centered on its radius, so subtracting half the width keeps it inside the
		// view: width 70 and border 4 give center 35, radius 33, and a stroke from 31 to 35. The
		// radius is taken from the width only.
		canvas.drawCircle(mWidth>>1 , mHeight>>1 , mWidth / 2 - mBorderWidth / 2, paint_border);
	}

	public Bitmap createOvalBitmap(int width, final int height) {
		Bitmap outputBitmap;

		outputBitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(outputBitmap);

		final Paint paint = new Paint();
		paint.setAntiAlias(true);


		// The oval is inset by the border width on each side, e.g. 70 wide with border 4 spans 4
		// to 66; the paint's default opaque fill is what lets the inside survive DST_IN.
		final RectF rectF = new RectF(mBorderWidth, mBorderWidth,
				width-mBorderWidth, height-mBorderWidth);
		canvas.drawOval(rectF, paint);


		return outputBitmap;
	}

	@Override
	public void invalidate() {

		super.invalidate();
	}
}
