/*
 * Image view that switches between two image names, one for the checked state and one for the
 * unchecked state. On every state change it loads the matching image through the inherited
 * string-based setImageResource.
 */
package com.allavio.android.goods.specification.widget;

import android.content.Context;
import android.util.AttributeSet;

public class EpetCheckImage extends EpetImageView {
    protected boolean isCheck = false;
    protected String defaultChecked = "check_normal_checked_dp_for_goods.png";
    protected String defaultUnCheck = "check_normal_uncheck_for_goods.png";
    public EpetCheckImage(Context context) {
        super(context);
        initViews(context);
    }

    public EpetCheckImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public EpetCheckImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }
    /**
     * Accepts only a two-element array ordered checked first, then unchecked. A null array or any
     * other length leaves both names unchanged.
     */
    public void setImageid(String[] str){
        if(str !=null && str.length==2){
            defaultChecked =str[0];
            defaultUnCheck =str[1];
            notifyDataChanged();
        }
    }
    /**
     * This runs after the parent constructor, so the unchecked image loaded here replaces any
     * skin_src image the parent set from XML attributes.
     */
    protected void initViews(Context context) {
       notifyDataChanged();
    }
    public void setChecked(boolean isCheck){
        this.isCheck = isCheck;
        notifyDataChanged();
    }
    public void setAutoCheck(){
        setChecked(!isCheck);
    }
    public boolean isChecked(){
        return isCheck;
    }
    public void notifyDataChanged(){
        if(isCheck){
            setImageResource(defaultChecked);
        }else {
            setImageResource(defaultUnCheck);
        }

    }
}
