/*
 * Binds home-page template 213: a row of top-level categories in a HorizontalMenuList and a grid
 * of second-level entries in an AutoHeightRecyclerView. Each bind builds a new
 * TemplateItemSubmenuAdapter213 over both views and this adapter, then gives it the template's
 * categories. The public isRefresh flag and map can be set from outside. A bind that sees
 * isRefresh clears the map and resets the menu position once. The CSS entity then sets the
 * background and a bottom padding.
 */
package com.allavio.android.home.adapter.template;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.home.R;
import com.allavio.android.home.adapter.vlayout.SubAdapter;
import com.allavio.android.home.entity.basic.CssEntity;
import com.allavio.android.home.entity.template.TemplateDataEntity213;
import com.allavio.android.home.entity.template.TemplateEntity213;
import com.allavio.android.home.utils.ViewUtils;
import com.allavio.android.home.widget.AutoHeightRecyclerView;
import com.allavio.android.home.widget.HorizontalMenuList;

import java.util.HashMap;
import java.util.Map;

import app.util.StringUtils;

/***
 * 主页 首页备案首页展示 213-头部二级目录1排
 */

public class TemplateAdapter213 extends SubAdapter {
    private RecyclerView mRecyclerView;

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Constant view type that onCreateViewHolder matches in order to inflate
        // template_main_index_213.
        return 213;
    }

    public TemplateAdapter213(Context mContext, LayoutHelper layoutHelper, int count) {
        super(mContext, layoutHelper, count);
    }

    public TemplateAdapter213(Context mContext, LayoutHelper layoutHelper, int count, BasicEntity templateEntity) {
        super(mContext, layoutHelper, count, templateEntity);
    }

    public TemplateAdapter213(Context mContext, LayoutHelper layoutHelper, int count, BasicEntity templateEntity, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(mContext, layoutHelper, count, templateEntity, layoutParams);
    }

    public TemplateAdapter213(Context mContext, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(mContext, layoutHelper, count, layoutParams);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return super.onCreateLayoutHelper();
    }

    @Override
    public SubAdapter.MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 213) {
            return new SubAdapter.MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.template_main_index_213, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    public boolean isRefresh =false;//是否要更新二级列表数据
    /**
     * Public and kept across binds; it is emptied only when a bind consumes isRefresh.
     */
    public Map<String,Integer> map=new HashMap<>();
    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TemplateEntity213 entity = (TemplateEntity213) mTemplateEntity;
        HorizontalMenuList menu_list= holder.itemView.findViewById(R.id.menu_list);
        AutoHeightRecyclerView grid_item= holder.itemView.findViewById(R.id.grid_item);
        //是否要更新二级列表数据
        if(isRefresh){
            // The flag is cleared before any null check, so a refresh request is used up even when
            // the entity or its data is null and nothing else is bound.
            isRefresh=false;
            map.clear();
            menu_list.currentPosition=-1;
        }
        // A new submenu adapter is created on every bind, before the null checks, and it receives
        // this adapter along with both list views.
        final TemplateItemSubmenuAdapter213 adapter=new TemplateItemSubmenuAdapter213(menu_list,grid_item,mContext,this);
        if(entity==null){
            return;
        }
        // Data and then CSS are required in turn. A null at either step stops the bind, so without
        // data neither the categories nor the styling are applied.
        TemplateDataEntity213 data=entity.getData();
        if(data==null){
            return;
        }
        //一级列表
        adapter.initDatas(data.getCategories());

        CssEntity cssEntity = entity.getCss();
        if (cssEntity == null) {
            return;
        }
        // Bottom padding, set further down, is half of margin_bottom after StringUtils.dpToPx; for
        // example, a value that converts to 60 px gives 30 px.
        LinearLayout ll_template_main = (LinearLayout) holder.itemView.findViewById(R.id.ll_template213_main);
        //设置模块的背景
        String background_color = cssEntity.getBackground_color();
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a
        // non-empty background_color must be a valid colour string such as #RRGGBB.
        if (!TextUtils.isEmpty(background_color)) {
            //如果说当前存在背景颜色的话那么设置，否则，就还是原来的颜色
            //设置主题模块的背景颜色
            ll_template_main.setBackgroundColor(Color.parseColor(background_color));

        }

        //底部内边距取 margin_bottom 的一半
        ViewUtils.setViewPaddingBottom(ll_template_main, StringUtils.dpToPx(mContext, cssEntity.getMargin_bottom())/2);
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    /**
     * Left empty, so recycling a holder releases or resets nothing in its views.
     */
    @Override
    public void onViewRecycled(MainViewHolder holder) {
    }
}
