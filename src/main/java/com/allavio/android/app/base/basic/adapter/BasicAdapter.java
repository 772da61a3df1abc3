/*
 * Base for list adapters that holds a LayoutInflater, a Context and an optional row layout with
 * child view ids, and routes row clicks to one OnClickCallback. Rows attach OnAdapterClick
 * instances, each capturing a click type, a position and extra objects. On click, Click forwards
 * these to the listener given to setClickListener, or only logs when none is set. The setLayout
 * helpers resize a view through its existing layout params.
 */
package com.allavio.android.app.base.basic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.web.OnClickCallback;

import app.util.LogUtils2;

/**
 *        描述： 适配器基类<br/>
 */
public abstract class BasicAdapter extends android.widget.BaseAdapter{
    protected LayoutInflater mInflater;
    protected Context context;
    protected int mView;
    protected int[] mViewId;
    protected OnClickCallback typeListener;

    public BasicAdapter(LayoutInflater inflater) {
        super();
        mInflater = inflater;
        // The context comes from the inflater here, while the two-argument form takes it
        // separately. mView and mViewId stay 0 and null unless the three- or four-argument forms
        // are used.
        context = inflater.getContext();
    }

    public BasicAdapter(LayoutInflater inflater, Context context) {
        mInflater = inflater;
        this.context = context;
    }

    public BasicAdapter(LayoutInflater inflater, Context context, int view, int[] viewId) {
        this(inflater, context);
        mView = view;
        mViewId = viewId;
    }

    public BasicAdapter(LayoutInflater inflater, int view, int[] viewId) {
        this(inflater);
        mView = view;
        mViewId = viewId;
    }

    public void onDestory(){
        // After this, getViewId returns null.
        mViewId = null;
    }

    //重写实现方法，传递方法类型和数据
    public void Click(int type, int position,Object... objs){
        if(null==typeListener){
            LogUtils2.logInfo("BasicAdapter.Click：大傻X,请先调用setClickListener(OnItemClickTypeListener)");
            return;
        }
        typeListener.Click(type, position, objs);
    }

    public void setClickListener(OnClickCallback listener){
        typeListener = listener;
    }

    //给布局设置长度宽度
    protected void setLayout(View view, int width, int height) {
        // getLayoutParams returns null for a view that has no params yet, so these helpers need a
        // view already inflated into a parent or given params.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }
    //点击监听实现类
    public class OnAdapterClick implements View.OnClickListener{
        protected int type;
        protected int posi;
        protected Object[] objs;


        /**
         * Arguments are fixed when the listener is created, so a recycled row needs a new instance
         * for its new position.
         */
        public OnAdapterClick(int type, int posi, Object... objs) {
            super();
            this.type = type;
            this.posi = posi;
            this.objs = objs;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            Click(type, posi, objs);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

    }

    //给布局设置高度
    public void setLayout(View view, int height){
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    protected LayoutInflater getInflater(){
        return mInflater;
    }

    protected int[] getViewId(){
        return mViewId;
    }

    protected int getView(){
        return mView;
    }

}
