/*
 * Manages up to ten home menu images laid out in two rows of five, and tracks a selected index.
 * Slot views are looked up from a fixed id table in row order. initMenu binds entities to slots,
 * registers click handlers and shows the second row only when the list holds at least ten entries.
 * Clicks and setCurrentPosition report an index to the listener. changeMenus reloads images for
 * the new and previous positions and updates currentPosition.
 */
package com.allavio.android.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.allavio.android.home.R;
import com.allavio.android.home.entity.template.TemplateItemMenusEntity201;
import com.allavio.android.home.listener.HorizontalMenuItemOnItemClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import app.image.GlideImageLoader2;

import app.util.ViewUtils2;
import app.util.ImageLoadUtils;

/**
 * 首页菜单，布局中固定实现两排共10个menu图，该类负责管理这些menu
 */
public class HorizontalMenuList201 extends LinearLayout {

    /**
     * The ids are in display order: the first five are row one and the next five are row two, so
     * list index 5 is the first image of the second row.
     */
    private static int[] menuItemId = {
            R.id.h_menu_1, R.id.h_menu_2, R.id.h_menu_3, R.id.h_menu_4, R.id.h_menu_5,
            R.id.h_menu_21, R.id.h_menu_22, R.id.h_menu_23, R.id.h_menu_24, R.id.h_menu_25
    };
    private ArrayList<ImageView> menuItems = null;
    /**
     * Stays null until initMenu receives a non-empty list, and changeMenus reads it without a
     * check.
     */
    private ArrayList<TemplateItemMenusEntity201> menus = null;
    private HorizontalMenuItemOnItemClickListener listener;
    /**
     * -1 means nothing is selected yet, so the first changeMenus call only reloads the new
     * position.
     */
    public int currentPosition = -1;//当前选中

    public HorizontalMenuList201(Context context) {
        super(context);
        init(context);
    }

    public HorizontalMenuList201(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HorizontalMenuList201(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_index_menu_horizontallist_201, this, true);
        initMenuItemsView();

    }

    /**
     * 初始化显示块图片视图
     */
    private void initMenuItemsView() {
        menuItems = new ArrayList<>();
        ImageView imageView = null;
        for (int item : menuItemId) {
            // Ids missing from the layout would add null here and keep the indexes aligned with
            // menuItemId.
            imageView = (ImageView) findViewById(item);
            menuItems.add(imageView);
        }
    }

    /**
     * The position must be valid for both lists. Both the new slot and the earlier one (when it
     * differs) are reloaded with their own entity's img_url and img_size.
     */
    public void changeMenus(final int position) {
        ImageView menuChanged = menuItems.get(position);
        TemplateItemMenusEntity201 data = menus.get(position);
        //切换新的图片
        GlideImageLoader2.getInstance().display(menuChanged, data.getImg_url());
        ViewUtils2.setSizeByRatio(menuChanged, data.getImg_size(), true);

        //中之前那个取消选中
        if (currentPosition != -1 && currentPosition != position) {
            data = menus.get(currentPosition);
            menuChanged = menuItems.get(currentPosition);
            GlideImageLoader2.getInstance().display(menuChanged, data.getImg_url());
            ViewUtils2.setSizeByRatio(menuChanged, data.getImg_size(), true);
        }
        currentPosition = position;
    }


    public View getMenuItemView(int position) {
        // Returns null for indexes at or past the ten slots, or before the views exist.
        if (menuItems == null || position >= menuItems.size()) {
            return null;
        }
        return menuItems.get(position);
    }

    /**
     * A null or empty list keeps the previous binding. The loop stops after ten entries, the
     * number of slots.
     */
    public void initMenu(ArrayList<TemplateItemMenusEntity201> menus) {
        if (menus == null || menus.isEmpty()) {
            return;
        }
        this.menus = menus;
        int position = 0;
        for (TemplateItemMenusEntity201 data : menus) {
            if (position >= 10 || position >= menus.size()) {
                break;
            }
            ImageView imageView = menuItems.get(position);
            imageView.setVisibility(View.VISIBLE);
            //设置大小
            ViewUtils2.setSizeByRatio(imageView, data.getImg_size(), false);
            //加载图片
            ImageLoadUtils.loadImageAutoGif(getContext(), imageView, data.getImg_url());
            //添加点击事件
            imageView.setOnClickListener(new MenuOnItemOnClick(position));
            position++;
        }
        //第二排是否显示
        findViewById(R.id.h_menu_layout_2).setVisibility(menus.size() < 10 ? GONE : VISIBLE);

    }

    //在设置监听器之后
    public void setCurrentPosition(int position) {
        // This forwards a simulated click to the listener and leaves currentPosition unchanged. It
        // does nothing until setListener has run.
        if (listener != null) {
            listener.onItemClick(getMenuItemView(position), position, "");
        }

    }

    private class MenuOnItemOnClick implements OnClickListener {
        private int itemPosition;

        private MenuOnItemOnClick(int itemPosition) {
            this.itemPosition = itemPosition;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, itemPosition, "");
            }
            // The tracking call runs after the listener on every click.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public void setListener(HorizontalMenuItemOnItemClickListener listener) {
        this.listener = listener;
    }

}
