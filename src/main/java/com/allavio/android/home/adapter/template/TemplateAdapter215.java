/*
 * Binds home-page template 215, a horizontal list of images. onBindViewHolder casts the SubAdapter
 * entity to TemplateEntity215 and passes its images to a MainHorizontalListView with the
 * template_main_index_215_1 item layout. It then styles the block from the CSS entity. A null
 * entity or null data ends the bind before any list or styling work.
 */
package com.allavio.android.home.adapter.template;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.home.R;
import com.allavio.android.home.adapter.vlayout.SubAdapter;
import com.allavio.android.home.entity.basic.CssEntity;
import com.allavio.android.home.entity.index.TemplatItemDataView215;
import com.allavio.android.home.entity.template.TemplateEntity215;
import com.allavio.android.home.utils.ViewUtils;
import com.allavio.android.home.widget.MainHorizontalListView;

import app.util.StringUtils;
import app.util.RandomColor;

/***
 * 主页 首页备案首页展示 215-横向图片列表
 */

public class TemplateAdapter215 extends SubAdapter {
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Constant view type; onCreateViewHolder inflates template_main_index_215 only when it
        // sees this value.
        return 215;
    }


    public TemplateAdapter215(Context mContext, LayoutHelper layoutHelper, int count) {
        super(mContext, layoutHelper, count);
    }

    public TemplateAdapter215(Context mContext, LayoutHelper layoutHelper, int count, BasicEntity templateEntity) {
        super(mContext, layoutHelper, count, templateEntity);
    }


    public TemplateAdapter215(Context mContext, LayoutHelper layoutHelper, int count, BasicEntity templateEntity, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(mContext, layoutHelper, count, templateEntity, layoutParams);
    }

    public TemplateAdapter215(Context mContext, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(mContext, layoutHelper, count, layoutParams);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 215) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.template_main_index_215, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TemplateEntity215 entity = (TemplateEntity215) mTemplateEntity;
        if (entity == null) {
            return;
        }
        // Without data the CSS below is not applied either, since the method returns before
        // reaching it.
        if (entity.getData() == null) {
            return;
        }
        MainHorizontalListView listView = holder.itemView.findViewById(R.id.listview);
        listView.setHasFixedSize(true);
        listView.initDatas(entity.getData().getImages(), new TemplatItemDataView215(R.layout.template_main_index_215_1));
        // The item width index of 4.0 is set after initDatas, and it is set again on every bind.
        listView.setmItemWidthIndex(4.0);
        //每一个模块的css样式
        CssEntity cssEntity = entity.getCss();
        // Styling is optional: a null CSS entity leaves the list bound, with the layout's own
        // background and padding.
        if (cssEntity == null) {
            return;
        } else {

            LinearLayout ll_template215_main = holder.itemView.findViewById(R.id.ll_template215_main);
            //设置模块的背景
            String background_color = cssEntity.getBackground_color();
            // An empty or null colour keeps the layout's background, so
            // RandomColor.Companion.parseColor only receives non-empty strings.
            if (!TextUtils.isEmpty(background_color)) {
                //如果说当前存在背景颜色的话那么设置，否则，就还是原来的颜色
                ll_template215_main.setBackgroundColor(RandomColor.Companion.parseColor(background_color));

            }
            // Whenever CSS exists, the bottom padding is half the pixel value from
            // StringUtils.dpToPx; for example, 40 px becomes 20 px.
            ViewUtils.setViewPaddingBottom(ll_template215_main, StringUtils.dpToPx(mContext, cssEntity.getMargin_bottom()) / 2);
        }

    }

}
