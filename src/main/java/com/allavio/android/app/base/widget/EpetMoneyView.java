/*
 * Draws a money amount as four pieces on one baseline: a prefix (the yuan sign when none is
 * given), the integer part, a dot and the fractional part. The prefix, integer and fraction each
 * have their own text size and bold flag, and the prefix has its own colour. onMeasure normalises
 * the text, splits it at the dot, and measures each piece's bounds with the shared Paint. It
 * stores the total width, height and font descent in fields that onDraw depends on, so drawing
 * must follow a measure pass. setMoneyText requests both layout and redraw so the split is
 * recomputed before drawing.
 */
package com.allavio.android.app.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.allavio.android.app.base.R;

import java.text.NumberFormat;

public class EpetMoneyView extends View {

    /**
     * applyAttributes overwrites this with the money_text attribute, so it may be null until
     * onMeasure substitutes 0.00.
     */
    private String moneyText = "0.00";//金额文本
    /**
     * Both parts are derived in onMeasure and must exist before onDraw runs.
     */
    private String integerText;//金额的整数部分
    private String centText;//金额的角分部分
    private String prefixText;//金额前的字符串，默认为人民币符号
    /**
     * Total content width and height from the last measure, used by onDraw to centre the text.
     */
    private int textWidth;
    private int textHeight;
    private int moneyColor = Color.parseColor("#FF5757");//金额主题部分的颜色
    private int prefixColor=Color.parseColor("#FF5757");//金额前缀个的颜色

    /**
     * Read from resources during field initialisation and used as defaults for the matching
     * attributes.
     */
    private int yuanSize = (int) getResources().getDimension(R.dimen.sp16);//元的大小
    /**
     * Descent of the largest font size, subtracted when placing the baseline.
     */
    float fontDescent;

    private int centSize = (int) getResources().getDimension(R.dimen.sp12);//角分的大小

    private int prefixSize = (int) getResources().getDimension(R.dimen.sp10);//前缀的尺寸
    private int prefixPadding = (int) getResources().getDimension(R.dimen.dp2);//前缀的缩进

    private boolean grouping;//是否具备分组显示

    private boolean prefixBold;//是否将前缀进行加粗

    private boolean yuanBold;//是否将元进行加粗

    private boolean centBold;//是否将角分进行加粗

    private int pointPaddingLeft = (int) getResources().getDimension(R.dimen.dp2);//小数点与元之间的间距
    private int pointPaddingRight = (int) getResources().getDimension(R.dimen.dp5);//小数点与角分之间的间距

    /**
     * Filled by getTextBounds in onMeasure; onDraw advances x by their widths.
     */
    private Rect integerBounds; //整数的边界矩形
    private Rect prefixBounds;//前缀的边界矩形
    private Rect centBounds; //角分的边界矩形
    private Rect dotBounds; //点的边界矩形


    /**
     * One Paint serves every piece, so its size and bold state are reset before each measure or
     * draw of a piece.
     */
    private Paint textPaint; //画笔

    public EpetMoneyView(Context context) {
        this(context, null);
    }

    public EpetMoneyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EpetMoneyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs, defStyleAttr);
    }

    private void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MoneyView, defStyleAttr, 0);
        // getString returns null when the attribute is absent, which onMeasure treats as empty.
        moneyText = a.getString(R.styleable.MoneyView_money_text);
        moneyColor = a.getColor(R.styleable.MoneyView_money_color, moneyColor);
        yuanSize = a.getDimensionPixelSize(R.styleable.MoneyView_yuan_size, yuanSize);
        centSize = a.getDimensionPixelSize(R.styleable.MoneyView_cent_size, centSize);
        prefixText = a.getString(R.styleable.MoneyView_prefix_text);
        prefixSize = a.getDimensionPixelSize(R.styleable.MoneyView_prefix_size, prefixSize);
        prefixColor = a.getColor(R.styleable.MoneyView_prefix_color, prefixColor);
        prefixPadding = a.getDimensionPixelSize(R.styleable.MoneyView_prefix_padding, prefixPadding);
        pointPaddingLeft = a.getDimensionPixelSize(R.styleable.MoneyView_point_padding_left, pointPaddingLeft);
        pointPaddingRight = a.getDimensionPixelSize(R.styleable.MoneyView_point_padding_right, pointPaddingRight);
        // Grouping defaults to off and all three bold flags default to on.
        grouping = a.getBoolean(R.styleable.MoneyView_grouping, false);
        prefixBold = a.getBoolean(R.styleable.MoneyView_prefix_bold, true);
        yuanBold=a.getBoolean(R.styleable.MoneyView_yuan_bold, true);
        centBold=a.getBoolean(R.styleable.MoneyView_cent_bold, true);

        a.recycle();

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        //初始化矩形们
        integerBounds = new Rect();
        centBounds = new Rect();
        dotBounds = new Rect();
        prefixBounds=new Rect();
        // An empty or missing prefix falls back to the yuan sign.
        if(TextUtils.isEmpty(prefixText)){
            prefixText="¥";
        }
    }

    public String getMoneyText() {
        return moneyText;
    }

    public Paint getPaint() {
        return textPaint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres the content horizontally: view width 200 and content width 120 start drawing at
        // x = 40; padding is not added here.
        int textX = (getMeasuredWidth() - textWidth) / 2;// 水平居中

        // 文字居中
        float textY=(getMeasuredHeight() + textHeight) / 2-fontDescent;
        //绘制前缀
        textPaint.setColor(prefixColor);
        textPaint.setTextSize(prefixSize);
        textPaint.setFakeBoldText(prefixBold);
        canvas.drawText(prefixText, textX, textY, textPaint);
        //绘制整数
        textX +=prefixBounds.width()+prefixPadding;
        textPaint.setColor(moneyColor);
        textPaint.setTextSize(yuanSize);
        textPaint.setFakeBoldText(yuanBold);
        canvas.drawText(integerText, textX, textY, textPaint);
        //绘制小数点
        textX += integerBounds.width()+pointPaddingLeft;
        // The dot uses the integer part's size, colour and bold state, the same size used to
        // measure dotBounds.
        canvas.drawText(".", textX, textY, textPaint);
        //绘制角分
        textX += dotBounds.width()+pointPaddingRight;
        textPaint.setTextSize(centSize);
        textPaint.setFakeBoldText(centBold);
        canvas.drawText(centText, textX, textY, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Null or empty text becomes 0.00, and text without a dot gains .00, so the split below
        // always finds a dot.
        if(TextUtils.isEmpty(moneyText)){
            moneyText="0.00";
        }
        if(!moneyText.contains(".")){
            moneyText+=".00";
        }
        // Splits at the first dot: 1234.5 gives integer 1234 and fraction 5; the fraction is not
        // padded to two digits.
        int pointIndex=moneyText.indexOf(".");
        //检查下，是否包含有点，如果没有
        if(!moneyText.contains(".")){
            pointIndex=moneyText.length();
        }
        //获取整数部分
        integerText=moneyText.substring(0, pointIndex);
        //是否分割显示
        if(grouping){
            // The integer part is parsed as a long and formatted with the default locale's
            // grouping, so 1234567 becomes 1,234,567 in an English locale. A part that is not a
            // valid long throws NumberFormatException.
            integerText= NumberFormat.getInstance().format(Long.valueOf(integerText));
        }
        //获取角分的部分
        centText=moneyText.substring(pointIndex+1,moneyText.length());
        // Integer and dot are measured at the yuan size, the fraction at the cent size and the
        // prefix at the prefix size, matching the size onDraw sets before each piece.
        textPaint.setTextSize(yuanSize);
        textPaint.getTextBounds(integerText, 0, integerText.length(), integerBounds);
        textPaint.getTextBounds(".", 0, 1, dotBounds);
        textPaint.setTextSize(centSize);
        textPaint.getTextBounds(centText, 0, centText.length(), centBounds);
        textPaint.setTextSize(prefixSize);
        textPaint.getTextBounds(prefixText,0,prefixText.length(),prefixBounds);
        //进行宽高的设置
        textWidth=integerBounds.width()+centBounds.width()+prefixBounds.width()+dotBounds.width()+pointPaddingLeft+pointPaddingRight+prefixPadding;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        //设置宽度
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : textWidth + getPaddingLeft() + getPaddingRight();

        // Metrics come from the largest of the three sizes so the descent covers the biggest
        // piece.
        int maxSize = Math.max(Math.max(yuanSize, centSize),prefixSize);
        textPaint.setTextSize(maxSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        fontDescent = fm.descent;
        // Twice the descent, rounded: a descent of 8.3 adds 17 pixels to the tallest bounds
        // height.
        int maxHeight = (int) (fm.descent * 2 + 0.5f);
        textHeight = Math.max(Math.max(integerBounds.height(), centBounds.height()),prefixBounds.height()) + maxHeight;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        //设置高度
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize : textHeight;

        setMeasuredDimension(width, height);
    }

    /**
     * 设置使用是否支持分组显示
     */
    public void setGroupingUsed(boolean userUsed){
        // Takes effect at the next measure; no layout is requested here.
        this.grouping=userUsed;
    }

    /**
     * 重新更新数据
     */
    public void setMoneyText(String text) {
        // A null text is stored as empty, which onMeasure turns into 0.00.
        if(text==null){
            text="";
        }
        this.moneyText=text;
        // requestLayout re-runs onMeasure to recompute the split and bounds before
        // postInvalidate's redraw.
        requestLayout();
        postInvalidate();
    }
}
