/*
 * Holds the pet tip block: a rule title and explanation, plus a styled description built by
 * joining a list of text pieces into one SpannableStringBuilder. parse reads the rule object and
 * decodes the desc string as a JSON array with fastjson into DescBean pieces, each carrying text,
 * color, size and a bold flag, then applies a color-and-size span and an optional bold span to
 * each piece's range.
 */
package com.allavio.android.user.entity.pet.main;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicApplication;
import com.widget.library.ColorSizeSpan;
import com.widget.library.CommonUtils;

import java.util.List;

import org.json.JSONObject;

public class PetMainTipInfo {

    private String ruleTitle;
    private String ruleContent;
    private SpannableStringBuilder descBuilder;

    public SpannableStringBuilder getDescBuilder() {
        return descBuilder;
    }

    public String getRuleContent(){
        return ruleContent;
    }
    public String getRuleTitle(){
        return ruleTitle;
    }

    /**
     * isEmpty checks only the rule explanation, while isEmptyTip checks only the styled
     * description; the two are independent.
     */
    public boolean isEmpty(){
        return TextUtils.isEmpty(ruleContent);
    }
    public boolean isEmptyTip(){
        return descBuilder==null ||TextUtils.isEmpty(descBuilder);
    }

    public void parse(@Nullable JSONObject data) {
        if(data==null){
            return;
        }

        // Nothing is read unless a rule key exists, so the description is skipped as well when
        // rule is absent.
        if(data.has("rule")){
            JSONObject rule = data.optJSONObject("rule");
            setRuleTitle(rule.optString("title"));
            setRuleContent(rule.optString("explain"));

            // desc holds a JSON array encoded as a string; a missing or empty list leaves
            // descBuilder unchanged.
            List<PetMainTipInfo.DescBean> descList = JSON.parseArray(data.optString("desc"), DescBean.class);
            if(descList!=null && !descList.isEmpty()){
                int size = descList.size();
                SpannableStringBuilder builder = new SpannableStringBuilder();
                int start = 0;
                for(int index=0;index<size;index++){
                    DescBean descBean = descList.get(index);
                    builder.append(descBean.getName());

                    // The trailing space goes after the last piece only and lies outside every
                    // span, because end is computed from the name length alone. For pieces "Save"
                    // and "5x", spans cover 0-4 and 4-6 and the text becomes "Save5x ".
                    if(index==size-1){
                        builder.append(" ");
                    }

                    //设置文本的样式
                    int end = start+descBean.getNameLength();
                    builder.setSpan(new ColorSizeSpan(descBean.getSize(), descBean.getColor()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if("1".equals(descBean.getBold())){
                        builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    start = end;
                }
                setDescBuilder(builder);
            }
        }
    }

    public void setDescBuilder(SpannableStringBuilder descBuilder) {
        SpannableStringBuilder builder = new SpannableStringBuilder("首次周期配送，额外赠送5倍优惠券");
        builder.setSpan(new ColorSizeSpan(16, "#FF0000"), 11, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 11, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.descBuilder = descBuilder;
    }

    public void setRuleContent(String ruleContent) {
        this.ruleContent = ruleContent;
    }

    public void setRuleTitle(String ruleTitle) {
        this.ruleTitle = ruleTitle;
    }

    static class DescBean{
        private String color;
        private String name;
        private String bold;
        private int size;

        public String getBold() {
            return bold;
        }

        public String getColor() {
            return color;
        }

        public String getName() {
            return name;
        }

        /**
         * Throws if name is null, so each piece in desc needs a name.
         */
        public int getNameLength(){
            return name.length();
        }

        public int getSize() {
            return size;
        }

        public AbsoluteSizeSpan getSizeSpan(){
            return new AbsoluteSizeSpan(size,false);
        }

        public void setBold(String bold) {
            this.bold = bold;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Converts the given sp size to pixels when an application context is available and
         * otherwise keeps the raw number, so getSize may return either unit.
         */
        public void setSize(int size) {
            if(BasicApplication.getMyContext()!=null){
                this.size = CommonUtils.spToPx(BasicApplication.getMyContext(), size);
            }else{
                this.size = size;
            }

        }
    }
}
