/*
 * Manages a row of five menu images in the home screen and tracks which one is selected. init
 * inflates the layout and collects the five ImageViews in slot order, and initMenu then binds up
 * to five entities to those slots. A click on a slot is forwarded to the listener with that slot's
 * index. changeMenus swaps the chosen slot to its selected image and restores the previously
 * selected slot. changeMenus needs initMenu to have stored the menu list first.
 */
package com.allavio.android.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.allavio.android.home.R;
import com.allavio.android.home.entity.template.TemplateItemCategoriesEntity213;
import com.allavio.android.home.listener.HorizontalMenuItemOnItemClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import app.image.GlideImageLoader2;

import app.util.ViewUtils2;

/**
 * 首页五宫格，布局中固定实现5个menu图，该类负责管理这些menu
 */
public class HorizontalMenuList extends LinearLayout {


    /**
     * The five slot views, in layout order; index i here matches index i in menus.
     */
    private ArrayList<ImageView> menuItems = null;
    /**
     * Stays null until initMenu gets a non-empty list, so changeMenus cannot run before that.
     */
    private ArrayList<TemplateItemCategoriesEntity213> menus = null;
    private HorizontalMenuItemOnItemClickListener listener;
    /**
     * -1 means no slot has been selected yet, so changeMenus has nothing to restore on its first
     * call.
     */
    public int currentPosition = -1;//当前选中

    public HorizontalMenuList(Context context) {
        super(context);
        init(context);
    }

    public HorizontalMenuList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HorizontalMenuList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The layout is attached to this view, so the findViewById calls below search this view's
        // own children.
        LayoutInflater.from(context).inflate(R.layout.view_index_menu_horizontallist, this, true);
        menuItems = new ArrayList<>();
        final ImageView menu1 = (ImageView) findViewById(R.id.h_menu_1);
        final ImageView menu2 = (ImageView) findViewById(R.id.h_menu_2);
        final ImageView menu3 = (ImageView) findViewById(R.id.h_menu_3);
        final ImageView menu4 = (ImageView) findViewById(R.id.h_menu_4);
        final ImageView menu5 = (ImageView) findViewById(R.id.h_menu_5);
        menuItems.add(menu1);
        menuItems.add(menu2);
        menuItems.add(menu3);
        menuItems.add(menu4);
        menuItems.add(menu5);
    }

    /**
     * The position must be a valid index in both menuItems and menus. For example, with
     * currentPosition 1 and position 3, slot 3 gets image_choose, slot 1 goes back to image, and
     * currentPosition becomes 3. Calling it again with the current position only reloads that
     * slot's selected image.
     */
    public void changeMenus(final int position) {
        ImageView menuChanged = menuItems.get(position);
        TemplateItemCategoriesEntity213 data = menus.get(position);
        //切换新的图片
        GlideImageLoader2.getInstance().display(menuChanged, data.getImage_choose().getImg_url());
        ViewUtils2.setSizeByRatio(menuChanged, data.getImage_choose().getImg_size(), true);

        //中之前那个取消选中
        if (currentPosition != -1 && currentPosition != position) {
            // Restores the old slot to its normal image and size, so only one slot shows a
            // selected image at a time.
            data = menus.get(currentPosition);
            menuChanged = menuItems.get(currentPosition);
            GlideImageLoader2.getInstance().display(menuChanged, data.getImage().getImg_url());
            ViewUtils2.setSizeByRatio(menuChanged, data.getImage().getImg_size(), true);
        }
        currentPosition = position;
    }


    public View getMenuItemView(int position) {
        // Positions at or beyond the five slots, or a list not yet built, give null rather than an
        // exception.
        if (menuItems == null || position >= menuItems.size()) {
            return null;
        }
        return menuItems.get(position);
    }

    /**
     * A null or empty list returns early and keeps any earlier binding. Entries past the fifth are
     * ignored, and slots with no entry are not touched here.
     */
    public void initMenu(ArrayList<TemplateItemCategoriesEntity213> menus) {
        if (menus == null || menus.isEmpty()) {
            return;
        }
        this.menus = menus;
        int position = 0;
        for (TemplateItemCategoriesEntity213 data : menus) {
            if (position >= menuItems.size()) {
                break;
            }
            ImageView imageView = menuItems.get(position);
            // Each bound slot is made visible in case the layout starts it hidden.
            imageView.setVisibility(View.VISIBLE);
            //加载图片
            GlideImageLoader2.getInstance().display(imageView, data.getImage().getImg_url());
            //设置大小
            ViewUtils2.setSizeByRatio(imageView, data.getImage().getImg_size(), true);
            //添加点击事件
            imageView.setOnClickListener(new MenuOnItemOnClick(position));
            // Each listener holds its own slot index, so a click reports the position of the
            // entity bound to that slot.
            position++;
        }
    }

    //在设置监听器之后
    public void setCurrentPosition(int position) {
        // This fakes a click through the listener and does not set currentPosition itself. With no
        // listener set, nothing happens.
        if (listener != null) {
            listener.onItemClick(getMenuItemView(position), position, "");
        }

    }

    /**
     * Binds a fixed slot index to a click, so one listener class serves every slot.
     */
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
            // The analytics tracking runs on every click, whether or not a listener is set.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public void setListener(HorizontalMenuItemOnItemClickListener listener) {
        this.listener = listener;
    }

}
