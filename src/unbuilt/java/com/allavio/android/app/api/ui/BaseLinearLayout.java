/*
 * Base LinearLayout for custom views. Every constructor runs initBase, which stores the context,
 * creates a LayoutInflater and sets screenWidth from b_2.c(). Subclasses override the empty hooks
 * for data, sizes, clicks and lifecycle. Clicks go through one OnItemClickTypeListener:
 * OnAdapterClick captures a type, a position and extra objects, and forwards them through Click.
 * The class also manages one lazily created progress dialog and the slide-in and slide-out
 * animations from the bottom edge.
 */
package com.allavio.android.app.api.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.b.b_2;
import com.allavio.android.app.g.f_2;
import com.allavio.android.app.base.listener.OnItemClickTypeListener;
import com.widget.library.b.e;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述：LinearLayout相关的抽象类
 */
public abstract class BaseLinearLayout extends LinearLayout {
    protected Context context;
    protected LayoutInflater inflater=null;
    /**
     * 描述：黄色
     */
    public String yellow = "#FF5B00";
    /**
     * 描述：灰色
     */
    public String gray = "#ADADAD";

    /**
     * 描述：黑色
     */
    public String black = "#333333";
    /**
     * Starts at 750, but every constructor overwrites it through initBase. setScreenWidth can
     * replace it after construction.
     */
    protected int screenWidth = 750;
    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }
    protected OnItemClickTypeListener typeListener;
    /**
     * Created on the first setLoading call and reused by later calls.
     */
    public e progressDialog;
    public BaseLinearLayout(Context context) {
        super(context);
        initBase(context);
    }
    public void initViews(Context context){}
    public BaseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBase(context);
    }
    @TargetApi(11)
    public BaseLinearLayout(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs,defStyle);
        initBase(context);
    }
    private void initBase(Context context){
        this.context=context;
        inflater=LayoutInflater.from(context);
        screenWidth=b_2.c();
    }
    public void onClick(View v){

    }
    /**
     * 描述：判断是否存在信息
     */
    public boolean isHasInfos(){
        return false;
    }

    /**
     * 描述：获取子集的长度
     */
    public int getSize(){
        return 0;
    }
    /**
     * 描述：设置数据
     */
    public void setInfos(JSONArray ja){

    }
    /**
     * 描述：设计单条数据
     */
    public void setInfo(JSONObject json) {

    }
    /**
     * Parses the TextView's text as an int. It returns default_ when the view is null, the text is
     * empty or parsing fails. For example, "12" gives 12, while "1.5" or "abc" gives default_.
     */
    protected final int getInt(TextView textView,int default_) {
        if (textView != null) {
            String temp = textView.getText().toString();
            if (!TextUtils.isEmpty(temp)) {
                try {
                    default_ = Integer.parseInt(temp);
                } catch (Exception e) {
                }
            }
        }
        return default_;
    }
    /**
     * 描述：消毁所有的数据
     */
    public void onDestroy() {
        removeAllViews();
    }
    public void setLoading(String hint) {
        f_2.a("当前进度框："+ hint);
        // Dismisses the dialog if it is showing, then shows it again. Repeated calls therefore
        // reuse one dialog instead of stacking new ones.
        Cancel();
        if (progressDialog == null) {
            progressDialog = new e(context);
        }
        if (!progressDialog.isShowing())
            progressDialog.show();
    }
    /**
     * 描述：关闭进度框
     */
    public void Cancel() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }
    /**
     * 描述：点击按钮监听
     */
    public void setClickListener(OnItemClickTypeListener typeListener) {
        this.typeListener = typeListener;
    }
    /**
     * 描述：执行点击操作
     */
    public void Click(int type, int posi, Object... objs) {
        // Without a listener the click is only logged and is not delivered anywhere.
        if (typeListener != null)
            typeListener.Click(type, posi, objs);
        else
            f_2
                    .a("BasicAdapter.Click：傻X,请先调用setClickListener(OnItemClickTypeListener)");
    }
    /**
     * 描述：向下滑出动画效果
     */
    public void animationOut() {
        Animation animation_out = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_to_bottom);
        animation_out.setDuration(500);
        // Without this listener the view would not become GONE when the slide-out ends. The
        // animation does not set fillAfter, so the view would otherwise be drawn in place again.
        animation_out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(View.GONE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(animation_out);
    }
    /**
     * 描述：弹出动画效果
     */
    public void animationIn(){
        // The view is made visible before animating so the slide-in can be drawn. fillAfter keeps
        // the final frame in place.
        setVisibility(View.VISIBLE);
        Animation animation_in = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_bottom);
        animation_in.setInterpolator(new DecelerateInterpolator());
        animation_in.setDuration(500);
        animation_in.setFillAfter(true);
        startAnimation(animation_in);
    }

    public void onResume() {
    }
    public void onPause() {
    }

    /**
     * 描述：通用点击事件
     */
    public class OnAdapterClick implements View.OnClickListener {
        protected int type, posi;
        protected Object[] objs;
        /**
         * The values are captured once at construction, so every click on this listener forwards
         * the same type, position and objects.
         */
        public OnAdapterClick(int type, int posi, Object... objs) {
            this.type = type;
            this.posi = posi;
            this.objs = objs;
        }
        @Override
        public void onClick(View v) {
            // Calls the outer layout's Click, so the listener set through setClickListener
            // receives the event.
            Click(type, posi, objs);
        }
    }
}
