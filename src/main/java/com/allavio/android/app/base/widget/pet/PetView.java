/*
 * Draws pet images at points given as fractions of the view's width and height, joins consecutive
 * points with colored lines, and reports a tap on a point to a listener. setMustConfig stores the
 * ratios, decodes the images and sets configured; onSizeChanged sets sizeChanged. layoutPoints
 * turns the ratios into pixel centres and hit squares only once both flags are set, so those two
 * calls may come in either order. onMeasure picks a size mode from the parent's specs and may
 * resize one side to keep the width-to-height ratio. onDraw and the touch handling both read the
 * positions that layoutPoints produced.
 */
package com.allavio.android.app.base.widget.pet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.allavio.android.app.base.R;

import java.math.BigDecimal;

/**
 * 宠物实景的展示View
 */
public class PetView extends View {
    // 默认尺寸设定模式
    private int measureMode = 4;
    // 默认设置测量后wh比值为0
    private float widthHeightProportion = 0;
    /**
     * 宠物点位的横坐标相对比例值（范围为0-1，即当前元素的最左侧和最右侧分别为0和1）
     */
    private float[] xRatios;
    /**
     * 宠物点位的纵坐标相对比例值（范围为0-1，即当前元素的最上侧和最下侧分别为0和1）
     */
    private float[] yRatios;
    // 宠物点点位半径
    private int pointRadius;
    // 已配置好的点位宠物图片
    private Bitmap[] bitmaps;
    /**
     * 设定好的连接线颜色
     */
    private int[] lineColors;
    // 宠物点数量
    private int pointCount;
    // 画笔
    private Paint paint;
    // 横坐标映射具体坐标的值
    private float[] xPositions;
    // 纵坐标映射的具体坐标
    private float[] yPositions;
    // 已确定好的点位所在上下文中rect
    private RectF[] pointRects;
    // 默认连接线粗细
    private int lineWidth;
    // 尺寸变化监听标识
    private boolean sizeChanged = false;
    // 是否完成配置
    private boolean configured = false;
    // 测量后的宽和高
    private int measuredWidth, measuredHeight;
    // 宠物点位点击事件监听
    private OnPointClickListener clickPointListener;


    /**
     * This constructor leaves widthHeightProportion at 0, so adjustSize keeps the layout size; the
     * XML constructors default the ratio to 1.0 instead.
     */
    public PetView(Context context) {
        super(context);
        initView(context);
    }

    public PetView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PetView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PetView, defStyleAttr, 0);
        // 获取视图设定宽高比，为0时使用布局设定的尺寸，否则按宽高比调整尺寸
        widthHeightProportion = ta.getFloat(R.styleable.PetView_width_height_percent, 1.0f);
        ta.recycle();
        initView(context);
    }

    /**
     * Radius and line width are stored in pixels; at a density of 2.0, the 10dp radius becomes
     * 20px.
     */
    private void initView(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 设定默认半径为10dp
        pointRadius = dpToPx(10);
        lineWidth = dpToPx(1);
        // 初始化标识量
        configured = false;
        sizeChanged = false;
    }

    private void layoutPoints() {
        // 尺寸未发生变化或者未完成配置时返回
        if (!sizeChanged || !configured || pointCount <= 0)
            return;
        // 数据异常时返回
        if (xRatios == null || xRatios.length != pointCount)
            return;
        // The arrays are rebuilt on every pass, so their length always follows the current
        // pointCount; yRatios is not re-checked here and relies on the length check in
        // setMustConfig.
        xPositions = new float[pointCount];
        yPositions = new float[pointCount];
        pointRects = new RectF[pointCount];
        for (int i = 0; i < pointCount; i++) {
            // For example, a width of 400 and a ratio of 0.25 give x = 100; with a 20px radius,
            // the image square spans 80 to 120.
            xPositions[i] = measuredWidth * xRatios[i];
            yPositions[i] = measuredHeight * yRatios[i];
            pointRects[i] = new RectF(xPositions[i] - pointRadius, yPositions[i] - pointRadius,
                    xPositions[i] + pointRadius, yPositions[i] + pointRadius);
        }
    }

    /**
     * 根据x/y坐标判断点击了那一个点，当前所有点都同时设定好了配置才会执行判定
     */
    private int findPointIndex(float x, float y) {
        // The result is -1 when the points have not been laid out yet, or when no square contains
        // the touch.
        int index = -1;
        if (pointCount <= 0 || xPositions == null || yPositions == null)
            return index;
        // The bounds are strict, so a touch exactly on a square's edge misses it; where squares
        // overlap, the lowest index wins.
        for (int i = 0; i < pointCount; i++) {
            if (x > xPositions[i] - pointRadius && x < xPositions[i] + pointRadius
                    && y > yPositions[i] - pointRadius && y < yPositions[i] + pointRadius)
                return i;
        }
        return index;
    }

    /**
     * dp转px
     */
    public int dpToPx(float dp) {
        // 获得设备的像素密索
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds half up. For example, 10dp at a density of 2.75 gives 27.5 + 0.5 =
        // 28px.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 保留相应小数位数除法
     */
    public double divideToDouble(float num1, float num2, @Size(max = 5, min = 0) int scale) {
        // Each float is built from its decimal string, so 1.5f divides as exactly 1.5 rather than
        // as its binary expansion. A zero divisor throws ArithmeticException.
        BigDecimal bigDecimal1 = new BigDecimal(Float.toString(num1));
        BigDecimal bigDecimal2 = new BigDecimal(Float.toString(num2));
        return bigDecimal1.divide(bigDecimal2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 测量完毕后调整当前视图尺寸
     */
    protected void adjustSize() {
        // A ratio of 0 turns the adjustment off, and the spec sizes read in onMeasure stand.
        if (widthHeightProportion == 0)
            return;
        switch (measureMode) {
            // Mode 1 means an exact width and a non-exact height, so the height follows the width:
            // 300 / 1.5 = 200.00, which rounds to 200.
            case 1:
                measuredHeight = (int) Math.round(divideToDouble(measuredWidth, widthHeightProportion, 2));
                super.setMeasuredDimension(measuredWidth, measuredHeight);
                break;
            // Mode 3 means an at-most width and an exact height, so the width follows the height:
            // 200 * 1.5 = 300.
            case 3:
                measuredWidth = (int) Math.round((double) (measuredHeight * widthHeightProportion));
                setMeasuredDimension(measuredWidth, measuredHeight);
                break;
            // Modes 2 (both sides exact) and 4 keep the sizes taken from the specs.
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 按下位置在宠物点位上时接收后续事件
                if (clickPointListener != null && findPointIndex(event.getX(), event.getY()) >= 0) {
                    super.dispatchTouchEvent(event);
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                //获取触摸坐标
                Log.d("common", "x=" + event.getX() + ",y=" + event.getY());
                break;
            // The index is taken where the finger lifts, not where it went down. The listener's
            // boolean result is not used.
            case MotionEvent.ACTION_UP:
                //获取点击索引
                int index = findPointIndex(event.getX(), event.getY());
                if (index >= 0 && clickPointListener != null)
                    clickPointListener.onPointClick(this, index);
                break;
            default:
                break;
        }
        // All events other than the consumed down are also passed on to the normal View handling.
        return super.dispatchTouchEvent(event);
    }

    /**
     * 绘制视图内容
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 数据为完成设置前不绘制内容
        if (!configured || pointCount <= 0)
            return;
        // 绘制点位之间的连接线
        for (int i = 0; i < pointCount - 1; i++) {
            // 绘制当前宠物点位线(有多个点时才绘制
            paint.setColor(lineColors[i]);
            paint.setStrokeWidth(lineWidth);
            canvas.drawLine(xPositions[i], yPositions[i], xPositions[i + 1], yPositions[i + 1], paint);
        }
        // The images are drawn after the lines so they cover the line ends. A null source rect
        // scales the whole bitmap into the point's square.
        if (bitmaps != null && bitmaps.length == pointCount) {
            for (int i = 0; i < pointCount; i++) {
                canvas.drawBitmap(bitmaps[i], null, pointRects[i], null);
            }
        }
    }

    /**
     * 测量视图
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获取测量框的宽和高
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        // 根据上一层传来的尺寸测量方式，改变自己的尺寸
        measureMode = computeMeasureMode(MeasureSpec.getMode(widthMeasureSpec), MeasureSpec.getMode(heightMeasureSpec));
        // 执行尺寸调整
        adjustSize();
    }

    /**
     * 更新尺寸变化相关内容
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 标识发生尺寸变化
        sizeChanged = true;
        // 重新布局
        layoutPoints();
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setLineWidth(float width) {
        this.lineWidth = dpToPx(width);
    }

    /**
     * 设置必选参数：
     *
     * @param bitmaps     宠物点位对应图片集
     * @param xRatios     宠物点位对应的x坐标点相对比率
     * @param yRatios     宠物点位对应y坐标点相对比率
     * @param lineColors  点之间连线颜色数组
     */
    public void setMustConfig(@NonNull int[] bitmaps, @NonNull float[] xRatios, @NonNull float[] yRatios, @NonNull int[] lineColors) {
        // lineColors must have exactly one entry fewer than the images. For example, 3 images need
        // 3 x ratios, 3 y ratios and 2 colors.
        pointCount = bitmaps.length;
        if (xRatios.length != pointCount || yRatios.length != pointCount || lineColors.length != pointCount - 1)
            throw new IndexOutOfBoundsException("属性数量设置有误！");
        this.xRatios = xRatios;
        this.yRatios = yRatios;
        this.lineColors = lineColors;
        this.bitmaps = new Bitmap[pointCount];
        // 加载资源图
        for (int i = 0; i < pointCount; i++) {
            // Each resource id is decoded on the calling thread, once per call.
            this.bitmaps[i] = BitmapFactory.decodeResource(getResources(), bitmaps[i]);
        }
        configured = true;
        // 执行布局更新
        layoutPoints();
        super.requestLayout();
    }

    /**
     * 设置宠物点位点击事件监听
     */
    public void setOnClickPointListener(OnPointClickListener pointListener) {
        this.clickPointListener = pointListener;
    }

    /**
     * 设置当前宠物点位半径
     *
     * @param radius 半径 DP尺寸
     */
    public void setPointRadius(int radius) {
        // A new radius reaches the hit squares and image rects only on the next layoutPoints, that
        // is, after a size change or a new setMustConfig.
        this.pointRadius = dpToPx(radius);
    }

    /**
     * 设置宽高比
     * @param widthHeightProportion 宽高比
     */
    public void setWidthHeightProportion(float widthHeightProportion) {
        // The new ratio is used at the next measure pass; this setter does not request one.
        this.widthHeightProportion = widthHeightProportion;
    }

    /**
     * 根据宽高测量模式计算尺寸设定模式
     */
    private int computeMeasureMode(int widthMode, int heightMode) {
        // At-most width with exact height gives 3; exact width with exact height gives 2; exact
        // width with any other height gives 1; everything else, including an unspecified width,
        // gives 4.
        if (widthMode == MeasureSpec.AT_MOST) {
            return heightMode == MeasureSpec.EXACTLY ? 3 : 4;
        }
        if (widthMode == MeasureSpec.EXACTLY) {
            return heightMode == MeasureSpec.EXACTLY ? 2 : 1;
        }
        return 4;
    }


    /**
     * 宠物视图对应事件点击监听
     */
    public interface OnPointClickListener {
        /**
         * 宠物视图对应点发生点击事件时触发的回调
         *
         * @param view  触发点击事件的View对象
         * @param index 被点击的点索引
         */
        boolean onPointClick(View view, int index);
    }
}
