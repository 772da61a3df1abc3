/*
 * Binds a two-level category block: a horizontal menu of categories above a grid of the selected
 * category's menu images. `initDatas` must run first. It stores the categories and registers this
 * object as the menu listener. It sets up a grid whose column count comes from the remembered
 * category, and attaches an adapter to the shared `menus` list. A menu click either navigates to
 * the category's target, or refills `menus` in place, changes the column count and highlights the
 * item. The chosen index is kept in `mAdapter.map` under "position" and read back by
 * `getCurrentPosition`.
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
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete102ListMenuAdapter;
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

/**
 * 首页模板处理集合
 * Templete102 分文模板
 */
public class Templete102HelperNew implements HorizontalMenuItemOnItemClickListener {

    HorizontalMenuList menu_list;

    AutoHeightRecyerView  recyerView;

    /**
     * Backing list of the grid adapter; it is only ever cleared and refilled, never replaced, so
     * the adapter keeps seeing the current contents.
     */
    ArrayList<EntityTemplete102menus> menus = new ArrayList<>();

    Adapater adapater;

    private Context context;

    /**
     * Null until `initDatas` is called; `onItemClick` indexes into it.
     */
    ArrayList<EntityTemplete102categorys> categorys = null;

    /**
     * Outer adapter whose `map` holds the selected category index under the key "position".
     */
    private Templete102ListMenuAdapter mAdapter = null;

    public Templete102HelperNew(HorizontalMenuList menu_list, AutoHeightRecyerView recyerView, Context context, Templete102ListMenuAdapter mAdapter) {
        this.menu_list = menu_list;

        this.recyerView = recyerView;

        this.context = context;
        this.mAdapter = mAdapter;
    }

    /**
     * 初始化数据
     * @param categorys
     */
    public void initDatas(final ArrayList<EntityTemplete102categorys>  categorys){

        this.categorys = categorys;

        this.menu_list.bindItems(categorys);

        this.menu_list.setListener(this);

        // The column count is parsed from the remembered category's `menu_column` text, e.g. "4"
        // gives four columns; non-numeric text throws NumberFormatException.
        this.recyerView.setLayoutManager(new GridLayoutManager(
                context,
            Integer.parseInt(categorys.get(getCurrentPosition()).getSmall_cate().getMenu_column())
        ));

        // The adapter wraps the same `menus` instance that `onItemClick` later refills.
        adapater = new Adapater(menus);

        this.recyerView.setAdapter(adapater);

        this.adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // `position` indexes `menus`, which is the list the grid displays.
                EntityTemplete102menus data =  menus.get(position);

                TargetUtil.targetGo(context,data.getTarget());
            }
        });

        this.menu_list.setCurrentPosition(this.getCurrentPosition());
    }

    //当前的点击
    @Override
    public void onItemClick(int position, String menuKey) {

        EntityTemplete102categorys data = this.categorys.get(position);

        String target = data.getTarget();

        // A target counts as absent when it is empty or is the literal "[]" or "{}"; for example
        // "{}" falls through to swapping the grid contents.
        if(!TextUtils.isEmpty(target)&&!"[]".equals(target)&&!"{}".equals(target)){
            TargetUtil.targetGo(context,target);
        }else{
            this.menus.clear();

            this.menus.addAll(data.getSmall_cate().getMenus());

            ((GridLayoutManager) this.recyerView.getLayoutManager()).setSpanCount(Integer.parseInt(data.getSmall_cate().getMenu_column()));

            // The list contents and span count have both just changed, so the whole grid is
            // redrawn.
            this.adapater.notifyDataSetChanged();

            // Stored so that a later `initDatas` restores this category through
            // `getCurrentPosition`.
            mAdapter.map.put("position",position);

            menu_list.highlightItem(position);
        }

    }

    /**
     * 获取当前位置
     * @return
     */
    private int getCurrentPosition() {

        // With nothing recorded, the first category is used.
        if(mAdapter.map.isEmpty())
            return 0;

        //当前获取的数据position是没有的数据
        int positon = mAdapter.map.get("position");

        // A stored -1 is mapped to the first category, so -1 never reaches `categorys.get`.
        if(positon==-1){
            positon = 0;
        }

        return positon;
    }

    /**
     * A single view type (0) is used; every item is cast to `EntityTemplete102menus`.
     */
    class Adapater extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

        public Adapater(List data) {
            super(data);
            addItemType(0, R.layout.cell_main_index_templete_102_1);
        }

        @Override
        protected void convert(BaseViewHolder helper, BasicEntity item) {
            final EntityTemplete102menus data = (EntityTemplete102menus) item;

            final ImageView img_goods = (ImageView)helper.getView(R.id.image_102);

            EpetBitmap.getInstance().DisPlay(img_goods,data.getImage());

            // Sizes the image view from the menu's `img_size` ratio.
            ViewUtils2.setSizeByRatio(img_goods,data.getImg_size(),true);
        }
    }
}
