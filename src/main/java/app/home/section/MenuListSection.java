/*
 * Drives a horizontal category bar and the grid of menu images beneath it. bindCategories fills
 * the bar, registers this class as its click listener and attaches a MenuListAdapter over the
 * shared menus list, which bindCategories itself does not fill. onItemClick either swaps that
 * list's contents for the chosen category's menus and refreshes the grid, or, when the category
 * has its own target, opens it through EntityRouter. The chosen index is kept under the "position"
 * key of templeteAdapter.map, and getCurrentPosition reads it back on a later bind.
 */
package app.home.section;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete102ListMenuAdapter;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.templeteindex.EntityTemplete102categorys;
import com.allavio.android.app.entity.templeteindex.EntityTemplete102menus;
import com.allavio.android.app.listenner.HorizontalMenuItemOnItemClickListener;
import com.allavio.android.app.widget.AutoHeightRecyerView;
import com.allavio.android.app.widget.HorizontalMenuList;

import app.analytics.EntityRouter;
import app.image.GlideImageLoader2;
import app.util.ViewUtils2;

import java.util.ArrayList;
import java.util.List;

public class MenuListSection implements HorizontalMenuItemOnItemClickListener {
    MenuListAdapter adapter;
    HorizontalMenuList menuList;
    AutoHeightRecyerView recyclerView;
    private Context context;

    private Templete102ListMenuAdapter templeteAdapter = null;
    /**
     * Backs the grid adapter directly; it is cleared and refilled in place, so the adapter picks
     * up the change after notifyDataSetChanged.
     */
    ArrayList<EntityTemplete102menus> menus = new ArrayList<>();
    ArrayList<EntityTemplete102categorys> categories = null;

    public MenuListSection(HorizontalMenuList menuList,
                           AutoHeightRecyerView recyclerView,
                           Context context,
                           Templete102ListMenuAdapter templeteAdapter) {
        this.menuList = menuList;
        this.recyclerView = recyclerView;
        this.context = context;
        this.templeteAdapter = templeteAdapter;
    }

    /**
     * An empty map means nothing has been chosen yet, and a stored -1 is treated the same, both
     * giving 0; a non-empty map is expected to hold a "position" entry, as a missing one would
     * fail when unboxed to int.
     */
    private int getCurrentPosition() {
        if (templeteAdapter.map.isEmpty()) {
            return 0;
        }
        int position = templeteAdapter.map.get("position");
        if (position == -1) {
            position = 0;
        }
        return position;
    }

    public void bindCategories(ArrayList<EntityTemplete102categorys> categories) {
        this.categories = categories;

        menuList.bindItems(categories);
        menuList.setListener(this);

        // The first column count parses the current category's menu_column string, so categories
        // must be non-empty and that value numeric, or get or parseInt throws.
        recyclerView.setLayoutManager(new GridLayoutManager(context, Integer.parseInt(categories.get(getCurrentPosition()).getSmall_cate().getMenu_column())));
        adapter = new MenuListAdapter(menus);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                EntityTemplete102menus item = menus.get(position);
                EntityRouter.open(context, item.getTarget());
            }
        });

        // The adapter, click handler and listener are already in place here, so if the bar reports
        // the selection back through onItemClick, the grid can be refilled at once.
        menuList.setCurrentPosition(getCurrentPosition());
    }

    @Override
    public void onItemClick(int position, String exp) {
        String target = categories.get(position).getTarget();
        // An empty target, or an empty JSON array or object, marks a category that only switches
        // the grid; e.g. with A (empty target) and B (a link), tapping A shows A's menus and
        // stores 0, while tapping B opens the link and leaves grid and stored position unchanged.
        if (TextUtils.isEmpty(target) || "[]".equals(target) || "{}".equals(target)) {
            menus.clear();
            menus.addAll(categories.get(position).getSmall_cate().getMenus());
            ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(Integer.parseInt(categories.get(position).getSmall_cate().getMenu_column()));
            adapter.notifyDataSetChanged();

            templeteAdapter.map.put("position", position);
            menuList.highlightItem(position);
        } else {
            EntityRouter.open(context, target);
        }
    }

    class MenuListAdapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {
        public MenuListAdapter(List list) {
            super(list);
            this.addItemType(0, R.layout.cell_main_index_templete_102_menu);
        }

        @Override
        protected void convert(BaseViewHolder helper, BasicEntity tag) {
            EntityTemplete102menus item = (EntityTemplete102menus) tag;
            ImageView image = (ImageView) helper.getView(R.id.image_102);
            GlideImageLoader2.getInstance().display(image, item.getImage());
            ViewUtils2.setSizeByRatio(image, item.getImg_size(), true);
        }
    }
}
