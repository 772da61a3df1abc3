/*
 * Drives template 213, a horizontal row of categories above an image grid of the selected
 * category's sub-menus. initDatas must run first: it stores the categories, makes menu_list call
 * back onItemClick, and builds a grid whose adapter reads the shared menus list. A category click
 * either opens that category's own target, or, when it has none, refills menus in place, resets
 * the column count and records the index in the outer adapter's map, which getCurrentPosition
 * reads back on the next initDatas.
 */
package com.allavio.android.home.adapter.template;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.home.R;
import com.allavio.android.home.entity.template.TemplateItemCategoriesEntity213;
import com.allavio.android.home.entity.template.TemplateItemMenusInfoEntity213;
import com.allavio.android.home.listener.HorizontalMenuItemOnItemClickListener;
import com.allavio.android.home.widget.AutoHeightRecyclerView;
import com.allavio.android.home.widget.HorizontalMenuList;

import java.util.ArrayList;
import java.util.List;

import app.image.GlideImageLoader2;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.util.ViewUtils2;

/**
 * 模板213：横向分类菜单加子菜单图片网格
 */
public class TemplateItemSubmenuAdapter213 implements HorizontalMenuItemOnItemClickListener {
    HorizontalMenuList menu_list;
    AutoHeightRecyclerView recyerView;
    private Context context;
    /**
     * Handed to the grid adapter by reference, so onItemClick changes the grid's rows by mutating
     * this list rather than creating a new adapter.
     */
    ArrayList<TemplateItemMenusInfoEntity213> menus = new ArrayList<>();
    /**
     * Null until initDatas receives a non-empty list; onItemClick indexes into it directly, so it
     * relies on initDatas having run.
     */
    ArrayList<TemplateItemCategoriesEntity213> categorys = null;
    private TemplateAdapter213 mAdapter = null;
    Adapater adapater;

    public TemplateItemSubmenuAdapter213(HorizontalMenuList menu_list, AutoHeightRecyclerView recyerView, Context context, TemplateAdapter213 mAdapter) {
        this.menu_list = menu_list;
        this.recyerView = recyerView;
        this.context = context;
        this.mAdapter = mAdapter;
    }

    /**
     * Reads the selected category index kept under "position" in the outer adapter's map; an empty
     * map or a stored -1 both give 0, the first category.
     */
    private int getCurrentPosition() {
        if (mAdapter.map.isEmpty()) return 0;
        int position = mAdapter.map.get("position");
        return position == -1 ? 0 : position;
    }

    public void initDatas(ArrayList<TemplateItemCategoriesEntity213> categorys) {
        if (categorys == null || categorys.size() == 0) {
            return;
        }
        this.categorys = categorys;
        menu_list.initMenu(categorys);
        menu_list.setListener(this);
        recyerView.setHasFixedSize(true);
        // menu_column must be a decimal string, because Integer.parseInt throws
        // NumberFormatException otherwise; for example "4" gives a four-column grid.
        recyerView.setLayoutManager(new GridLayoutManager(context, Integer.parseInt(categorys.get(getCurrentPosition()).getSmall_cate().getMenu_column())));
        // initDatas adds nothing to menus, so the grid shows whatever onItemClick last put there.
        adapater = new Adapater(menus);
        recyerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                TemplateItemMenusInfoEntity213 itemInfo = menus.get(position);
                new EntityAdvInfo(itemInfo.getTarget()).Go(context);
            }
        });
        // Restores the stored selection in the menu row once the grid, its layout manager and its
        // adapter all exist.
        menu_list.setCurrentPosition(getCurrentPosition());
    }

    @Override
    public void onItemClick(View view, int position, String keyword) {
        String target = categorys.get(position).getTarget();
        // A blank target, or a literal [] or {}, means the category links nowhere, so its
        // sub-menus are shown instead; for example target "[]" with menu_column "3" swaps in that
        // category's menus on a three-column grid.
        if (TextUtils.isEmpty(target) || "[]".equals(target) || "{}".equals(target)) {
            menus.clear();
            menus.addAll(categorys.get(position).getSmall_cate().getMenus());
            ((GridLayoutManager) recyerView.getLayoutManager()).setSpanCount(Integer.parseInt(categorys.get(position).getSmall_cate().getMenu_column()));
            adapater.notifyDataSetChanged();
            // Only this branch stores the index; opening a target leaves the recorded selection
            // unchanged.
            mAdapter.map.put("position", position);
            menu_list.changeMenus(position);
            return;
        }
        new EntityAdvInfo(target).Go(context);
    }


    class Adapater extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

        public Adapater(List data) {
            super(data);
            addItemType(0, R.layout.template_main_index_213_1);
        }

        @Override
        protected void convert(BaseViewHolder helper, BasicEntity item) {
            // The adapter's data is the menus list and its only item type is 0, so every item
            // bound here is a TemplateItemMenusInfoEntity213.
            TemplateItemMenusInfoEntity213 info = (TemplateItemMenusInfoEntity213) item;
            ImageView imageView = helper.getView(R.id.iv_template_213_1);
            GlideImageLoader2.getInstance().displayWithFlag(imageView, info.getImg_url(), true);
            ViewUtils2.setSizeByRatio(imageView, info.getImg_size(), true);
        }
    }
}
