/*
 * Draws a compact badge: a light rounded pill, a gradient ring filled clockwise from the top by a
 * percentage, the percentage centred in the ring, and a one-line description to its right. setData
 * must run before the first draw, because onDraw reads the description and name it stores. setData
 * also sets the text width, which onMeasure and onDraw use, and the truncation marker lastChar,
 * which tells onDraw where to cut the text and add an ellipsis. The single text paint is shared by
 * measuring and drawing, so onDraw restores its size after the smaller "%".
 */
package com.allavio.android.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.allavio.android.home.R;

import dimen.DimenUtils;

import app.util.StringUtils;

/**
 * 自定义一个带进度的圆
 */
public class CircleProgressView extends View {


    /**
     * 半径
     */
    private float mRadius = 15;
    /**
     * 宽度
     */
    private float mBorder = 3;
    /**
     * 画笔
     */
    private Paint mCirclePaint;
    private Paint mRecPaint;
    /**
     * 进度
     */
    private int mRate;
    /**
     * Full description text, or its truncated form with "..." when it is too wide.
     */
    private String mDesc;
    private Paint mTextPaint;
    private RectF rectF;
    private float mTextSize = 11;
    private String mPet;
    /**
     * Pixel width of the description as drawn, capped at maxTextLength.
     */
    private float mTextLength;
    private int maxLength;
    private float maxTextLength;
    /**
     * Character at the position where the description overflowed. It stays empty when the text
     * fits, and onDraw cuts the name or suffix before it.
     */
    private String lastChar = "";

    public CircleProgressView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
//用户未设置时使用默认的大小
        mRadius = ta.getDimension(R.styleable.CircleProgressView_radius, StringUtils.dpToPx(context, mRadius));
        mBorder = ta.getDimension(R.styleable.CircleProgressView_border, StringUtils.dpToPx(context, mBorder));
        mTextSize = ta.getDimension(R.styleable.CircleProgressView_text_size, StringUtils.dpToPx(context, mTextSize));
        ta.recycle();
        mRecPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRecPaint.setColor(Color.parseColor("#FAF9F4"));
        mRecPaint.setStyle(Paint.Style.FILL);//设置实心
        mRecPaint.setStrokeWidth(1);
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);//ANTI_ALIAS_FLAG抗锯齿标志
        int[] colors = new int[]{Color.parseColor("#E7BE87"), Color.parseColor("#D4A778")};
        // The gradient is centred at (mBorder + mRadius, mBorder + mRadius), the same centre as
        // the arc drawn in onDraw.
        SweepGradient sweepGradient = new SweepGradient(mBorder + mRadius, mBorder + mRadius, colors, null);//扫描渐变
        Matrix matrix = new Matrix();
        // Rotating by -90 about that centre lines the gradient's start up with the arc's start
        // angle of -90.
        matrix.setRotate(-90, mBorder + mRadius, mBorder + mRadius);
        sweepGradient.setLocalMatrix(matrix);//不加此句代码起始点在三点
        mCirclePaint.setShader(sweepGradient);
        mCirclePaint.setStyle(Paint.Style.STROKE);//设置空心
        mCirclePaint.setStrokeWidth(mBorder);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(Color.parseColor("#666666"));

        mTextPaint.setStrokeWidth(1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        RectF r = new RectF();
        // The pill spans the ring's diameter, plus half a radius more, a 5dp gap, the text width
        // and one border. This matches the width that onMeasure reports.
        r.left = mBorder;
        if (maxTextLength < mTextLength) {
            mTextLength = maxTextLength;
        }
        r.right = mRadius * 3 + DimenUtils.dp(getContext(), 5) + mTextLength + mBorder;
        r.top = mBorder;
        r.bottom = mRadius * 2 + mBorder;

        // Using mRadius as the corner radius gives the pill rounded ends.
        canvas.drawRoundRect(r, mRadius, mRadius, mRecPaint);

        if (rectF == null) {
            // The arc bounds are inset by half the stroke width so that the stroke stays inside
            // the (mRadius + mBorder) * 2 box. The bounds are built once and reused.
            rectF = new RectF(mBorder / 2, mBorder / 2, (mBorder + mRadius) * 2 - mBorder / 2, (mRadius + mBorder) * 2 - mBorder / 2);
        }
        // A percentage maps to degrees by times 3.6. For example, a rate of 50 sweeps 180 degrees
        // from the top.
        canvas.drawArc(rectF, -90, mRate * 3.6f, false, mCirclePaint);
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float top = fontMetrics.top;//为基线到字体上边框的距离
        float bottom = fontMetrics.bottom;//为基线到字体下边框的距离
        // Half the text height minus the descent gives the offset from the vertical centre to the
        // baseline. Adding the ring's centre y centres the text on the ring.
        float baseLineY = (bottom - top) / 2 - bottom;
        baseLineY = baseLineY + mRadius + mBorder;
        mTextPaint.setColor(Color.parseColor("#666666"));
        // Only the first character of the description is drawn here. It starts 5dp past the ring's
        // right edge.
        canvas.drawText(String.valueOf(mDesc.charAt(0)), (mBorder + mRadius) * 2 + DimenUtils.dp(getContext(), 5), baseLineY, mTextPaint);
        //宠物名被截断时不再绘制后面的文字
        boolean needPre = true;
        String pet = mPet;
        // If the overflow character occurs in the name, the name is cut before its first
        // occurrence and ends in "...". The fixed suffix is then skipped.
        if (!TextUtils.isEmpty(lastChar) && mPet.contains(lastChar)) {
            pet = mPet.substring(0, mPet.indexOf(lastChar)) + "...";
        } else {
            needPre = false;
        }
        mTextPaint.setColor(Color.parseColor("#D4A778"));
        canvas.drawText(pet, (mBorder + mRadius) * 2 + DimenUtils.dp(getContext(), 5) + mTextPaint.measureText(String.valueOf(mDesc.charAt(0))), baseLineY, mTextPaint);
        if (!needPre) {
            // When the name is shown whole, the fixed suffix follows it. The suffix is cut at the
            // overflow character if that character occurs in it.
            String s = "用户购买过";
            if (!TextUtils.isEmpty(lastChar) && s.contains(lastChar)) {
                s = s.substring(0, s.indexOf(lastChar)) + "...";
            }
            mTextPaint.setColor(Color.parseColor("#666666"));
            canvas.drawText(s, (mBorder + mRadius) * 2 + DimenUtils.dp(getContext(), 5) + mTextPaint.measureText(mDesc.charAt(0) + mPet), baseLineY, mTextPaint);

        }
        mTextPaint.setColor(Color.parseColor("#C89055"));
        // The number and "%" are centred as one unit on the ring. Their width is measured at full
        // text size.
        canvas.drawText(String.valueOf(mRate), mBorder + mRadius - mTextPaint.measureText(mRate + "%") / 2, baseLineY, mTextPaint);
        mTextPaint.setTextSize(mTextSize * 0.75f);
        // The "%" is drawn at three quarters of the text size, 5 pixels after the number.
        canvas.drawText("%", mBorder + mRadius - mTextPaint.measureText(mRate + "%") / 2 + mTextPaint.measureText(String.valueOf(mRate)) + 5, baseLineY, mTextPaint);

        mTextPaint.setTextSize(mTextSize);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width follows the same formula as the pill's right edge. Height is the ring's outer
        // diameter.
        setMeasuredDimension((int) (mRadius * 3 + DimenUtils.dp(getContext(), 5) + mTextLength + mBorder), (int) (mRadius + mBorder) * 2);
    }

    public void setData(String rate, String mPetResult) {
        // A fraction string becomes a whole percentage. For example, "0.5" gives 50.
        mRate = (int) (Double.valueOf(rate) * 100);
        mDesc = "养" + mPetResult + "用户购买过";
        mPet = mPetResult;
        // The description may use the screen width less 200dp, minus the ring, gap and border.
        maxLength = DimenUtils.screenWidth(getContext()) - DimenUtils.dp(getContext(), 200);
        maxTextLength = maxLength - mRadius * 3 - DimenUtils.dp(getContext(), 5) - mBorder;
        mTextLength = mTextPaint.measureText(mDesc);
        if (maxTextLength < mTextLength) {
            mTextLength = maxTextLength;
            // breakText counts the characters that fit. The character at that index becomes
            // lastChar, and the text keeps three fewer characters plus "...". For example, a count
            // of 8 keeps 5 characters.
            int breakIndex = mTextPaint.breakText(mDesc, 0, mDesc.length(), true, maxTextLength, null);
            lastChar = String.valueOf(mDesc.charAt(breakIndex));
            mDesc = mDesc.substring(0, breakIndex - 3) + "...";
        }


    }
}
