/*
 * Vertical two-line layout that stacks two text views created in code. Each constructor calls
 * initViews after the superclass constructor.
 */
package com.allavio.android.app.view.mytab.toptab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.index.surpriseeveryday.EntityTabSelected;
import com.widget.library.widget.MyTextView;

public class MySlideRadioButton extends BaseLinearLayout {
    private MyTextView txt1;
    private MyTextView txt2;
    private String photo_url="";
    public MySlideRadioButton(Context context) {
        super(context);
        initViews(context);
    }

    public MySlideRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MySlideRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * The base setup runs before children are added. txt1 is added before txt2, so txt1 is the top
     * line.
     */
    @Override
    public void initViews(Context context) {
        super.initViews(context);
        txt1=new MyTextView(context);
        txt2=new MyTextView(context);
        this.setOrientation(LinearLayout.VERTICAL);
        this.addView(txt1);
        this.addView(txt2);
    }



    public void setSelectedInfo(EntityTabSelected info){
    }


}
