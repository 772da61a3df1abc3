/*
 * Renders the template 222 menus as a single-row grid in a nested RecyclerView, with one column
 * per menu so every entry shares the row. Each bind builds a new GridLayoutManager and
 * ItemTemplateItemAdapter222 from the current menus list, so changes to the menus show up on the
 * next bind. Css then sets the outer background color and a bottom padding of half the bottom
 * margin.
 */
package com.allavio.android.home.adapter.template;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.home.R;
import com.allavio.android.home.adapter.vlayout.SubAdapter;
import com.allavio.android.home.entity.basic.CssEntity;
import com.allavio.android.home.entity.template.TemplateEntity222;
import com.allavio.android.home.entity.template.TemplateMenuDataEntity222;
import com.allavio.android.home.utils.ViewUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import com.allavio.android.app.base.utils.ColorUtils;
import app.util.StringUtils;

/**
 * 单行导航菜单
 */
public class TemplateAdapter222 extends SubAdapter {

    /**
     * Each constructor forwards to SubAdapter; any entity given must be a TemplateEntity222
     * because onBindViewHolder casts to it.
     */
    public TemplateAdapter222(Context context, LayoutHelper layoutHelper, int count, BasicEntity tmplateEntity, @NonNull VirtualLayoutManager.LayoutParams mLayoutParams) {
        super(context, layoutHelper, count, tmplateEntity, mLayoutParams);
    }

    public TemplateAdapter222(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams mLayoutParams) {
        super(context, layoutHelper, count, mLayoutParams);
    }

    public TemplateAdapter222(Context context, LayoutHelper layoutHelper, int count, BasicEntity tmplateEntity) {
        super(context, layoutHelper, count, tmplateEntity);
    }

    public TemplateAdapter222(Context context, LayoutHelper layoutHelper, int count) {
        super(context, layoutHelper, count);
    }


    @Override
    public int getItemCount() {
        int commonViews = super.getItemCount();
        return commonViews;
    }

    @Override
    public int getItemViewType(int position) {
        return 222;
    }

    private MagicIndicator magicIndicator;

    /**
     * Most recently bound menu row, looked up again on every bind.
     */
    private RecyclerView indexRvRelatedNavigationBar;

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        TemplateEntity222 mTemplateEntity = (TemplateEntity222) this.mTemplateEntity;

        // Returns before any view work when the entity, its data or its menus are null or the
        // menus are empty, so a null or empty list leaves the row untouched.
        if (mTemplateEntity == null || mTemplateEntity.getData() == null || mTemplateEntity.getData().getMenus() == null || mTemplateEntity.getData().getMenus().isEmpty()) {
            return;
        }

        indexRvRelatedNavigationBar = holder.itemView.findViewById(R.id.index_rv_related_navigation_bar);
        List<TemplateMenuDataEntity222> data = mTemplateEntity.getData().getMenus();

        if(data == null || data.isEmpty()){
            return;
        }

        // The span count equals the number of menus, so all of them fit in one row; 5 menus give 5
        // equal columns. The guard above ensures the count is at least 1, which GridLayoutManager
        // requires.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, data.size());
        indexRvRelatedNavigationBar.setLayoutManager(layoutManager);
        // The row's size does not depend on its contents, and with nested scrolling off, the outer
        // list handles all scrolling.
        indexRvRelatedNavigationBar.setHasFixedSize(true);
        indexRvRelatedNavigationBar.setNestedScrollingEnabled(false);
        // A fresh adapter per bind means the row always reflects the menus list read on that bind.
        ItemTemplateItemAdapter222 adapter = new ItemTemplateItemAdapter222(mContext, data);
        indexRvRelatedNavigationBar.setAdapter(adapter);

        CssEntity css = mTemplateEntity.getCss();

        if (css == null) {
            return;
        }

        FrameLayout mainLayout = holder.itemView.findViewById(R.id.fl_template222main);

        String background_color = css.getBackground_color();
        if (!TextUtils.isEmpty(background_color)) {
            mainLayout.setBackgroundColor(ColorUtils.Companion.parseColor(background_color));
        }

        // Bottom padding is half the converted margin; a converted value of 40 px gives 20.
        ViewUtils.setViewPaddingBottom(mainLayout, StringUtils.dpToPx(mContext, css.getMargin_bottom()) / 2);

    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only view type 222 gets this layout; any other type falls back to SubAdapter.
        if (viewType == 222) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.template_main_index_222, parent, false));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }

    }

}
