/*
 * Adds tab selection to BaseLinearLayout. setResult forwards a chosen position to the registered
 * OnMyTabSelectedListener, and startAnimal slides an indicator view between tab slots. Positions
 * are 1-based: checked_posi starts at 1, and startAnimal subtracts one from each position before
 * scaling it by the per-item offset.
 */
package com.allavio.android.app.api.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import com.allavio.android.app.R;
import com.allavio.android.app.g.d.d;
import com.allavio.android.app.g.f_2;
import com.allavio.android.app.g.g.a;
import com.allavio.android.app.view.mytab.OnMyTabSelectedListener;

/**
 * 描述：切换控件或者LinearLayout的基础抽象类
 */
public abstract class BaseTabView  extends BaseLinearLayout{
    protected OnMyTabSelectedListener selectedListener;
    /**
     * 描述：记录子集的长度
     */
    protected int current_size=0;
    /**
     * 1-based index of the selected tab. It starts on the first tab.
     */
    protected int checked_posi = 1;
    protected Animation animation=null;
    public void setOnTabCheckedListener(OnMyTabSelectedListener listener){
        selectedListener=listener;
    }
   public void setResult(int position){
       if(selectedListener!=null){
           selectedListener.MyTabSelected(position);
       }else {
           f_2.a("BaseTabView.setResult(int);傻X,请设置监听");
       }
   }
    public BaseTabView(Context context) {
        super(context);
    }
    public BaseTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public BaseTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    /**
     * 描述：获取当前的选中标签
     */
    public int getCurrentPosition() {
        return checked_posi;
    }
    /**
     * 描述：获取当前的主题颜色
     */
    public int getMainThemeColor(){
        return a.b().d();
    }

    /**
     * 描述：标签的颜色切换样式
     */
    public ColorStateList getCheckColor(){
        return ContextCompat.getColorStateList(context, R.color.main_color_check_style);
    }
    /**
     * 描述：开始移动动态条的处理
     */
    protected final void startAnimal(View img_tab,int oldPosition,int newPosition,int item_count){
        // When the old and new positions are equal, no animation runs.
        if(oldPosition!=newPosition){
            float per_w=d.a(1.0F,item_count,10);
            // Subtracting one makes tab 1 sit at offset 0. Example: moving from tab 1 to tab 3
            // translates from 0 to 2 * per_w.
            int formXDelta = oldPosition-1;
            int toXDelta = newPosition-1;
            startAnimal(img_tab, per_w*formXDelta, per_w*toXDelta);
        }
    }
    protected void startAnimal(View v,float from_x,float to_x){
        f_2.a("0000000----- "+from_x+" "+to_x);
        // RELATIVE_TO_PARENT makes from_x and to_x fractions of the parent's width. The Y offsets
        // stay at 0, so the movement is horizontal only.
        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, from_x, Animation.RELATIVE_TO_PARENT,
                to_x, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f);
        // These fill settings keep the indicator drawn at its end position after the animation.
        // The view's layout position itself does not change.
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        animation.setFillBefore(true);
        // The overshoot interpolator carries the indicator slightly past the target before it
        // settles.
        animation.setInterpolator(new OvershootInterpolator());
        // 动画时间
        animation.setDuration(400);
        v.startAnimation(animation);
    }

}
