/*
 * Binds home-page template 212, a block that shows up to two goods cards. getItemViewType and
 * onCreateViewHolder share the constant 212 so the template layout gets inflated. onBindViewHolder
 * then takes the template entity from SubAdapter, gives the first two goods to the two
 * ItemMainGoods212 widgets and applies the CSS background colour. A null entity, data, goods list
 * or CSS entity skips the steps that depend on it, so partial data still binds what it can.
 */
package com.allavio.android.home.adapter.template;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.home.R;
import com.allavio.android.home.adapter.vlayout.SubAdapter;
import com.allavio.android.home.entity.basic.CssEntity;
import com.allavio.android.home.entity.index.EntityGoodInfo212;
import com.allavio.android.home.entity.template.TemplateDataEntity212;
import com.allavio.android.home.entity.template.TemplateEntity212;
import com.allavio.android.home.widget.ItemMainGoods212;

import java.util.ArrayList;

import app.util.RandomColor;

/**
 * 主页 首页模板 212，展示两个商品
 */

public class TemplateAdapter212 extends SubAdapter {
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports 212, and onCreateViewHolder compares against the same constant;
        // if the two values drift apart, the superclass holder is created instead.
        return 212;
    }

    /**
     * All four constructors only forward their arguments to SubAdapter and set no state of their
     * own.
     */
    public TemplateAdapter212(Context mContext, LayoutHelper layoutHelper, int count) {
        super(mContext, layoutHelper, count);
    }

    public TemplateAdapter212(Context mContext, LayoutHelper layoutHelper, int count, BasicEntity templateEntity) {
        super(mContext, layoutHelper, count, templateEntity);
    }

    public TemplateAdapter212(Context mContext, LayoutHelper layoutHelper, int count, BasicEntity templateEntity, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(mContext, layoutHelper, count, templateEntity, layoutParams);
    }

    public TemplateAdapter212(Context mContext, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(mContext, layoutHelper, count, layoutParams);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 212) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.template_main_index_212, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast expects a TemplateEntity212; any other BasicEntity subtype throws
        // ClassCastException here, while null passes the cast and is handled below.
        TemplateEntity212 entity=(TemplateEntity212)mTemplateEntity;
        if(entity==null){
            return;
        }
        //二级商品列表区域
        ItemMainGoods212 goods1 = holder.itemView.findViewById(R.id.goods1);
        ItemMainGoods212 goods2 = holder.itemView.findViewById(R.id.goods2);
        TemplateDataEntity212 dataEntity=entity.getData();
        if(null != dataEntity){
            ArrayList<EntityGoodInfo212> list = dataEntity.getGoods();
            if(null != list){
                int len = list.size();
                // Visibility is only ever raised to VISIBLE. With one good (len 1), goods1 is
                // filled and shown, and goods2 keeps the visibility it got from the layout or an
                // earlier bind.
                if(len > 0){
                    goods1.setData(list.get(0));
                    goods1.setVisibility(View.VISIBLE);
                }
                if(len > 1){
                    goods2.setData(list.get(1));
                    goods2.setVisibility(View.VISIBLE);
                }
            }
        }
        // Only the background colour is styled; a null CSS entity ends the bind after the goods
        // are already set.
        CssEntity cssEntity=entity.getCss();
        if(cssEntity==null){
            return ;
        }else{
            LinearLayout ll_template_main=holder.itemView.findViewById(R.id.ll_template212_main);
            //设置模块的背景
            String background_color=cssEntity.getBackground_color();
            // An empty or null colour string leaves the layout's own background in place.
            if(!TextUtils.isEmpty(background_color)){
                ll_template_main.setBackgroundColor(RandomColor.Companion.parseColor(background_color));
            }
        }
    }
}
