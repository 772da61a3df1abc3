/*
 * Wraps a single MyTextView in a centered BaseLinearLayout so a goods option label can be styled,
 * selected and measured as one unit. Each constructor builds the inner view through initViews, and
 * most setters then forward to that inner view, checking first that it exists. Two sets of spacing
 * are kept: the border padding goes on the inner text view, while the margin becomes this layout's
 * own padding. getViewWidth adds both to the measured text width.
 */
package com.allavio.android.goods.specification;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.goods.R;
import com.widget.library.widget.MyTextView;

/**
 * 为商品自定义的TextView
 *
 */
public class OTextViewForGoods extends BaseLinearLayout {
    /**
     * 单纯的MyTextView
     */
    protected MyTextView textView;

    /**
     * Holds the raw string passed to setText, before HTML parsing, so it still contains any tags
     * that the displayed text has turned into formatting.
     */
    public String contextText = "";

    /**
     * Copy of the id given to setId, which is also pushed onto the inner text view.
     */
    protected  int id = 0 ;

    private boolean isChecked = false ;

    /**
     * Default inner padding in pixels; getViewWidth adds these fields, so they must match what
     * setBorderPadding actually applied to the text view.
     */
    private int paddingLeft = 10 ;
    private int paddingTop = 10;
    private int paddingRight = 10;
    private int paddingBottom = 10;

    /**
     * Default outer spacing; it is applied as padding on this container in setMargin, not as
     * layout-params margins.
     */
    private int marginLeft = 10 ;
    private int marginTop = 5;
    private int marginRight = 10;
    private int marginBottom = 5;


    public OTextViewForGoods(Context context) {
        super(context);
        initViews(context);
    }

    public OTextViewForGoods(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public OTextViewForGoods(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs,defStyle);
        initViews(context);
    }

    /**
     * 调整标题
     * @param text 要显示的文本
     */
    public void setText(String text){
        contextText = text ;
        if(null!=textView){
            // The text is parsed as HTML, so markup such as font tags becomes styling.
            textView.setText(Html.fromHtml(text));
        }
    }
    public void setObject(Object object){
        if(null!=textView){
            // The payload is stored as the inner view's tag, so a click listener given the inner
            // view can read it back with getTag.
            textView.setTag(object);
        }
    }
    public Object getObject(){
        return textView.getTag();
    }
    @Override
    public void setId(int id){
        super.setId(id);
        this.id = id ;
        if(null!=textView){
            // The inner view gets the same id as the container, so a lookup by this id can match
            // either view.
            textView.setId(id);
        }
    }
    /**
     * 调整样式
     * @param size 要展示的字号
     */
    public void setTextSize(float size){
        if(null!=textView){
            // The size is read as scaled pixels, the same unit as the default 14 set in initViews.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,size) ;
        }
    }

    /**
     * 设置文本颜色
     * @param color
     */
    public void setTextColor(ColorStateList color){
        if(null!=textView){
            textView.setTextColor(color);
        }
    }

    /**
     * 设置背景图
     * @param drawable
     */
    @Override
    public void setBackgroundResource(int drawable){
        if(null!=textView){
            // Only the inner text view gets the background, so the margin area around it is left
            // uncovered.
            textView.setBackgroundResource(drawable);
        }
    }

    /**
     * 设置单行
     * @param singleLine
     */
    public void setSingleLine(boolean singleLine){
        if(null!=textView){
            textView.setSingleLine(singleLine);
        }
    }

    /**
     * 设置选中状态
     * @param checked
     */
    public void setChecked(boolean checked){
        this.isChecked = checked ;
        if(null!=textView){
            // Checked is expressed as the selected state, so selectors keyed on state_selected
            // show the choice.
            textView.setSelected(isChecked);
        }
    }
    @Override
    public void setEnabled(boolean enable) {
        super.setEnabled(enable);
        if(null!=textView){
            // A disabled option is shown by turning on the inner view's delete styling, and
            // enabling turns it off again.
            textView.setDelete(!enable);
        }
    }
    @Override
    public void setOnClickListener(OnClickListener l) {
        if(null!=textView){
            // The listener goes to the inner view, so the view it receives is the MyTextView, and
            // taps on the margin area do not reach it.
            textView.setOnClickListener(l);
        }
    }

    @Override
    public void initViews(Context _context) {
        super.initViews(_context);

        setGravity(Gravity.CENTER);


        //首先设置内容
        textView = new MyTextView(_context);
        textView.setTextSize(14);
        textView.setTextColor(getResources().getColor(R.color.black));
        textView.setGravity(Gravity.CENTER);
        addView(textView);

        // Runs after addView so the default spacing reaches both the container and the new inner
        // view.
        setMargin(marginLeft, marginTop, marginRight, marginBottom);
        setBorderPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);
    }

    /**
     * 计算长度
     * @return 控件所占宽度（文本宽度加内边距和外边距）
     */
    public int getViewWidth(){

        // Example with default spacing: text measuring 42.7 px gives 42 + 10 + 10 + 10 + 10 = 82,
        // and empty text gives 40. The cast drops the fraction. Before the inner view exists, the
        // result is 0.
        if(null!=textView){
            String txt = textView.getText().toString();
            if (TextUtils.isEmpty(txt))
                return paddingLeft+paddingRight+marginLeft+marginRight ;
            else
                return  (int)(textView.getPaint().measureText(txt)) +paddingLeft+paddingRight+marginLeft+marginRight;
        }else{
            return 0 ;
        }
    }

    public void setBorderPadding(int padding){
        this.setBorderPadding(padding,padding,padding,padding);
    }

    public void setBorderPadding(int paddingLeft ,int paddingTop ,int paddingRight,int paddingBottom){
        this.paddingLeft = paddingLeft ;
        this.paddingTop= paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        if(null!=textView){
            textView.setPadding(this.paddingLeft,this.paddingTop,this.paddingRight,this.paddingBottom);
        }
    }

    public void setMargin(int margin){
        this.setMargin(margin,margin,margin,margin);
    }

    public void setMargin(int marginLeft,int marginTop,int marginRight,int marginBottom){
        this.marginLeft =marginLeft ;
        this.marginTop = marginTop ;
        this.marginRight = marginRight ;
        this.marginBottom = marginBottom;
        // The container's own padding stands in for the margin, so it needs no layout params from
        // a parent.
        setPadding(this.marginLeft,this.marginTop,this.marginRight,this.marginBottom);
    }
}
