/*
 * Shows a horizontal category bar above a grid of menu images and keeps the chosen category across
 * rebinding through the host adapter's map, under the key "position". initDatas binds the
 * categories to the bar and registers this object as the bar's listener. It then sizes the grid
 * with the current category's column count and installs Adapater on the shared menus list.
 * onItemClick either opens the category's own target or swaps the grid to that category's menus
 * and column count and stores the position.
 */
package com.allavio.android.app.helper.indextemplete;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.adapter.index.newindex.MainIndexTempleteAdapter;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import app.util.ViewUtils2;
import com.allavio.android.app.entity.templeteindex.EntityTemplete102categorys;
import com.allavio.android.app.entity.templeteindex.EntityTemplete102menus;
import com.allavio.android.app.listenner.HorizontalMenuItemOnItemClickListener;
import com.allavio.android.app.util.TargetUtil;
import com.allavio.android.app.widget.AutoHeightRecyerView;
import com.allavio.android.app.widget.HorizontalMenuList;

import java.util.ArrayList;
import java.util.List;

public class Templete102Helper implements HorizontalMenuItemOnItemClickListener {
    HorizontalMenuList menu_list;
    AutoHeightRecyerView recyerView;
    private Context context;

    /**
     * This single list is shared with the adapter; onItemClick refills it in place so
     * notifyDataSetChanged sees the new menus.
     */
    ArrayList<EntityTemplete102menus> menus = new ArrayList<>();
    ArrayList<EntityTemplete102categorys> categorys = null;

    private MainIndexTempleteAdapter mAdapter = null;

    public Templete102Helper(HorizontalMenuList menu_list, AutoHeightRecyerView recyerView, Context context, MainIndexTempleteAdapter mAdapter) {
        this.menu_list = menu_list;
        this.recyerView = recyerView;
        this.context = context;
        this.mAdapter = mAdapter;
    }

    public void initDatas(final ArrayList<EntityTemplete102categorys> categorys) {
        this.categorys = categorys;

        /**
         * 初始化顶部分类
         */
        menu_list.bindItems(categorys);
        menu_list.setListener(this);

        // The column count arrives as a string and is parsed, so the category at the current
        // position must exist and hold a numeric value.
        recyerView.setLayoutManager(new GridLayoutManager(context, Integer.parseInt(categorys
                .get(getCurrentPosition())
                .getSmall_cate()
                .getMenu_column())));
        adapater = new Adapater(menus);
        recyerView.setAdapter(adapater);

        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EntityTemplete102menus entityTemplete102menus = menus.get(position);
                TargetUtil.targetGo(context, entityTemplete102menus.getTarget());
            }
        });

        /**
         * 初始化选中位置
         */
        menu_list.setCurrentPosition(getCurrentPosition());
    }

    @Override
    public void onItemClick(int position, String target) {
        String itarget = categorys.get(position).getTarget();
        // A target that is empty, "[]" or "{}" counts as absent. For example, "{}" switches the
        // grid to this category, while any other non-empty target navigates away and leaves the
        // selection as it was.
        if (TextUtils.isEmpty(itarget) || "[]".equals(itarget) || "{}".equals(itarget)) {
            menus.clear();
            menus.addAll(categorys.get(position).getSmall_cate().getMenus());
            ((GridLayoutManager) recyerView.getLayoutManager()).setSpanCount(Integer.parseInt(categorys.get(position).getSmall_cate().getMenu_column()));
            adapater.notifyDataSetChanged();

            /**
             * 改变选中位置
             */
            mAdapter.map.put("position", position);
            menu_list.highlightItem(position);

        } else {
            TargetUtil.targetGo(context, itarget);
        }


    }

    Adapater adapater;

    private int getCurrentPosition() {
        if (mAdapter.map.isEmpty()) {
            return 0;
        } else {
            int position = mAdapter.map.get("position");
            // A stored -1 falls back to the first category, the same as an empty map does.
            return position == -1 ? 0 : position;
        }
    }

    class Adapater extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

        public Adapater(List data) {
            super(data);
            addItemType(0, R.layout.cell_main_index_templete_102_1);
        }

        @Override
        protected void convert(final BaseViewHolder helper, BasicEntity item) {
            EntityTemplete102menus entityTemplete102menus = (EntityTemplete102menus) item;

            ImageView image_102 = (ImageView) helper.getView(R.id.image_102);

            EpetBitmap.getInstance().DisPlay(image_102, entityTemplete102menus.getImage());

            ViewUtils2.setSizeByRatio(image_102, entityTemplete102menus.getImg_size(), true);
        }
    }
}
