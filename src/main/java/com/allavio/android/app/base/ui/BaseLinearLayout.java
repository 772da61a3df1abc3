/*
 * A LinearLayout base class whose constructors all route through initBase, which stores the
 * context, a LayoutInflater and the screen width from AppConfig for subclasses to build and size
 * their children. The data setters, lifecycle hooks and the getSize and isHasInfos defaults do
 * nothing or return empty values until a subclass overrides them, and onDestroy clears the child
 * views. Clicks go to a single OnClickCallback registered with setClickListener, either directly
 * through Click or through ItemClickForwarder listeners that carry a position, a type and extra
 * arguments. It also offers bottom slide-in and slide-out animations, a progress dialog that is
 * created lazily and reused, and a helper that parses integers from a TextView.
 */
package com.allavio.android.app.base.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.base.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.dialog.ProgressDialog;

import app.config.AppConfig;
import app.util.LogUtils2;
import app.web.OnClickCallback;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseLinearLayout extends LinearLayout {
    protected Context context=null;
    protected LayoutInflater inflater=null;
    public String yellow="#FF5B00";
    public String gray="#ADADAD";
    public String black="#333333";
    /**
     * Stays null until setClickListener is called, and Click checks for null before every use.
     */
    protected OnClickCallback typeListener=null;
    /**
     * Created on the first setLoading call and reused after that, so Cancel does nothing until
     * setLoading has run once.
     */
    public ProgressDialog progressDialog;

    /**
     * The 750 default is overwritten by initBase in every constructor, and subclasses may reassign
     * it through setScreenWidth or directly.
     */
    protected int screenWidth=750;
    public BaseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBase(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public BaseLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBase(context);
    }

    public BaseLinearLayout(Context context) {
        super(context);
        initBase(context);
    }

    /**
     * Because every constructor calls this, inflater and screenWidth are ready before any subclass
     * constructor body runs.
     */
    private void initBase(Context context){
        this.context=context;
        this.inflater = LayoutInflater.from(context);
        this.screenWidth = AppConfig.getScreenWidth();
    }
    public void initViews(Context context){

    }

    /*
     * data Setter
     * <br/>
     */
    public void setInfo(JSONObject info){

    }
    public void setInfos(JSONArray infos_jarr){

    }

    /*
     * other
     * <br/>
     */
    public void onResume(){

    }
    public void onPause(){

    }

    public void onDestroy(){
        removeAllViews();
    }


    /*
     * click
     * <br/>
     */

    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }
    /**
     * An inner class, so it can call the enclosing Click. Each instance fixes its position, type
     * and args when it is built, so each item needs its own forwarder.
     */
    public class ItemClickForwarder implements View.OnClickListener {
        protected int position;
        protected int type;
        protected Object[] args;
        public ItemClickForwarder(int position, int type, Object... args) {
            this.position=position;
            this.type=type;
            this.args=args;
        }
        @SensorsDataInstrumented
        @Override
        public void onClick(View view) {
            // The click is forwarded before the analytics tracking call runs.
            Click(position, type, args);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        }
    }

    /**
     * 将点击事件转发给通过setClickListener注册的监听器，未设置监听器时输出日志
     * @param where 哪个事件
     * @param how 事件的类型
     * @param more 事件的参数
     */
    public void Click(int where,int how,Object...more){
        // With no listener, the click is only logged and then dropped, and no exception is thrown.
        if(typeListener!=null){
            typeListener.Click(where, how, more);
        }else{
            LogUtils2.logInfo("BasicAdapter.Click：大傻X,请先调用setClickListener(OnItemClickTypeListener)");
        }
    }
    /*
     * 创建View 集合大小
     */
    public int getSize(){
        return 0;
    }

    /**
     * 是否有数据，默认返回false
     */
    public boolean isHasInfos() {
        return false;
    }

    /**
     * 注册监听的方法
     * @param typeListener @see OnClickCallback
     */
    public void setClickListener(OnClickCallback typeListener){
        this.typeListener=typeListener;
    }


    /**
     * 从底部滑入显示
     */
    public void animationIn(){
        // The view is made visible first, otherwise the slide-in would run on a hidden or gone
        // view.
        setVisibility(VISIBLE);
        Animation anim= AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_bottom);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(500);
        // Keeps the view at the animation's end position once it finishes.
        anim.setFillAfter(true);
        startAnimation(anim);
    }

    /**
     * 滑出到底部后隐藏
     */
    public void animationOut() {
        Animation anim= AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_to_bottom);
        anim.setDuration(500);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationRepeat(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                // The view is hidden only after the slide-out ends, so the animation stays visible
                // for its full 500 ms.
                setVisibility(GONE);
            }
        });
        startAnimation(anim);
    }


    /**
     * 获取TextView的int值，无法解析时返回默认值
     */
    protected final int getInt(TextView target, int defaultValue){
        // For example, text "12" gives 12, while a null target, empty text, "1.5" or "abc" all
        // give defaultValue, because the parse exception is caught and ignored.
        int result=defaultValue;
        if(target!=null){
            String strValue=target.getText().toString();
            if(!TextUtils.isEmpty(strValue)){
                try{
                    result= Integer.parseInt(strValue);
                }catch(Exception e){
                }
            }
        }
        return result;
    }

    /**
     * 显示加载进度框
     * @param title 加载的提示语，仅输出到日志
     */
    public void setLoading(String title) {
        LogUtils2.logInfo("当前进度框："+title);
        // Dismisses any dialog that is already showing, then shows the same instance again instead
        // of stacking a second dialog.
        Cancel();
        if(progressDialog==null){
            progressDialog=new ProgressDialog(context);
        }
        if(!progressDialog.isShowing()){
            progressDialog.show();
        }
    }

    public void Cancel() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Overrides the AppConfig value that subclasses use when they compute item widths.
     */
    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }
}
