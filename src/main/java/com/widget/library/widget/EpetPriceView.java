/*
 * A text view for price strings that gives chosen substrings their own text appearance. One path
 * keeps a map from substring to style: addPriceStyle stores an entry and restyles the current
 * text, and formatText lays each entry's span over the text in turn. setPriceText instead takes
 * its styles per call and also gives every remaining stretch a default appearance and an optional
 * size scale.
 */
package com.widget.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.widget.library.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class EpetPriceView extends AppCompatTextView {

    /**
     * Keyed by the substring to style; as a HashMap its iteration order, and so the order in which
     * formatText applies spans, is undefined.
     */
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

    /**
     * Adding a key already present replaces its style; text already shown is restyled at once, and
     * the view is returned for chaining.
     */
    public EpetPriceView addPriceStyle(String priceDigit ,int textAppearance,int endOffset){
        priceStyles.put(priceDigit,new PriceStyle(priceDigit,textAppearance,endOffset));
        if(getText()!=null&&getText().length()>0){
            formatText(getText());
        }
        return this;
    }

    public SpannableString applyStyleSpan(Context c ,int textAppearance,CharSequence text ,String priceDigit, int endOffset){
        // valueOf hands back the same object when text is already a SpannableString, so spans set
        // here build up across formatText's loop.
        SpannableString sp = SpannableString.valueOf(text);
        int endIndex = 0;
        if(!TextUtils.isEmpty(text)&& text.toString().contains(priceDigit)) {
            if(!TextUtils.isEmpty(priceDigit)) {
                if (text != null && text.length() > 1) {
                    // Styles from the first match through endOffset more characters: in "$12.50"
                    // with priceDigit "$" and endOffset 2, start 0 and end 0 + 1 + 2 = 3 cover
                    // "$12".
                    endIndex = text.toString().indexOf(priceDigit) + priceDigit.length() + endOffset;
                    // An end past the text, or not above 0, falls back to the match start, leaving
                    // a zero-length span.
                    if (endIndex > text.length() || endIndex <= 0) {
                        endIndex = text.toString().indexOf(priceDigit);
                    }
                    sp.setSpan(new TextAppearanceSpan(c, textAppearance), text.toString().indexOf(priceDigit), endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }

        return sp;
    }

    /**
     * Shows text with a text appearance per piece: each key of styles found in the text (first
     * occurrence) gets its own appearance, the rest gets defaultAppearance and, when scale is
     * above 0, that relative size. styles may be null.
     */
    public EpetPriceView setPriceText(Context c, String text, int defaultAppearance, Map<String, Integer> styles, float scale) {
        if (TextUtils.isEmpty(text)) {
            setText(text);
            return this;
        }
        SpannableString span = new SpannableString(text);
        boolean[] styled = new boolean[text.length()];
        if (styles != null) {
            for (Map.Entry<String, Integer> entry : styles.entrySet()) {
                // Entries with an empty key or a null appearance, or whose key is absent from the
                // text, are skipped; only the first match of each key is styled.
                int start = TextUtils.isEmpty(entry.getKey()) || entry.getValue() == null ? -1 : text.indexOf(entry.getKey());
                if (start < 0) {
                    continue;
                }
                int end = start + entry.getKey().length();
                span.setSpan(new TextAppearanceSpan(c, entry.getValue()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Marks the covered characters so the default pass below leaves them alone;
                // overlapping keys both mark.
                for (int i = start; i < end; i++) {
                    styled[i] = true;
                }
            }
        }
        // Walks maximal runs of unmarked characters and gives each run one span: with "$12.50" and
        // only "$" styled, "12.50" becomes a single run from 1 to 6.
        for (int i = 0; i < text.length(); ) {
            if (styled[i]) {
                i++;
                continue;
            }
            int end = i;
            while (end < text.length() && !styled[end]) {
                end++;
            }
            span.setSpan(new TextAppearanceSpan(c, defaultAppearance), i, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A scale of 0 or below adds no relative size change.
            if (scale > 0) {
                span.setSpan(new RelativeSizeSpan(scale), i, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i = end;
        }
        setText(span);
        return this;
    }

    public EpetPriceView formatText(CharSequence charsequence ){

        // With no stored styles or no text, the text is shown unchanged.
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

    /**
     * Holds one style's appearance and offset; the substring itself lives in the map key.
     */
    class PriceStyle{
        protected int textAppearance = 0;
        protected int endOffset = 0;
        public PriceStyle(String priceDigit ,int textAppearance,int endOffset){
            this.textAppearance = textAppearance;
            this.endOffset = endOffset;
        }
    }

}
