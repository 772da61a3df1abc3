package com.widget.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.widget.library.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class EpetPriceView extends AppCompatTextView {

    private Map<String,PriceStyle> priceStyles =new HashMap<String,PriceStyle>();
    private Context context;
    public EpetPriceView(Context context ) {
        this(context,null);
        this.context = context;
    }

    public EpetPriceView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
        this.context = context;
    }

    public EpetPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        priceStyles = new HashMap<String,PriceStyle>();
        this.context = context;
        TypedArray ta = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.EpetPriceView, defStyleAttr, 0);
        int count = ta.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = ta.getIndex(i);
            if (attr == R.styleable.EpetPriceView_priceStyleFontSize) {
                float textSize = ta.getDimension(attr, 12.0f);
            } else if (attr == R.styleable.EpetPriceView_priceStyleFontColor) {
                int textColor = ta.getColor(attr, Color.WHITE);
            } else if (attr == R.styleable.EpetPriceView_priceStyleFontType) {
                int DEFAULT_TYPEFACE = 0;
                int fontType = ta.getInt(attr, DEFAULT_TYPEFACE);
            }

        }
        ta.recycle();
    }

    public EpetPriceView addPriceStyle(String priceDigit ,int textAppearance,int endOffset){
        priceStyles.put(priceDigit,new PriceStyle(priceDigit,textAppearance,endOffset));
        if(getText()!=null&&getText().length()>0){
            formatText(getText());
        }
        return this;
    }

    public SpannableString applyStyleSpan(Context c ,int textAppearance,CharSequence text ,String priceDigit, int endOffset){
        SpannableString sp = SpannableString.valueOf(text);
        int endIndex = 0;
        if(!TextUtils.isEmpty(text)&& text.toString().contains(priceDigit)) {
            if(!TextUtils.isEmpty(priceDigit)) {
                if (text != null && text.length() > 1) {
                    endIndex = text.toString().indexOf(priceDigit) + priceDigit.length() + endOffset;
                    if (endIndex > text.length() || endIndex <= 0) {
                        endIndex = text.toString().indexOf(priceDigit);
                    }
                    sp.setSpan(new TextAppearanceSpan(c, textAppearance), text.toString().indexOf(priceDigit), endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }

        return sp;
    }

    public EpetPriceView formatText(CharSequence charsequence ){

        if(priceStyles==null||priceStyles.size()<=0){
            setText(charsequence);
            return this;
        }

        if(charsequence==null||charsequence.length()<=0){
            setText(charsequence);
            return this;
        }

        SpannableString span = SpannableString.valueOf(charsequence);
        // 依次应用各价格样式
        Iterator<Map.Entry<String,PriceStyle>> iterator = priceStyles.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<String,PriceStyle> entry = iterator.next();
            if(entry.getValue()!=null) {
                span = applyStyleSpan(context,entry.getValue().textAppearance,span, entry.getKey(),entry.getValue().endOffset);
            }
        }
        setText(span);

        return this;
    }

    class PriceStyle{
        protected int textAppearance = 0;
        protected int endOffset = 0;
        public PriceStyle(String priceDigit ,int textAppearance,int endOffset){
            this.textAppearance = textAppearance;
            this.endOffset = endOffset;
        }
    }

}
