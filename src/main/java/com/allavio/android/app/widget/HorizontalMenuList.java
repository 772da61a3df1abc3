/*
 * Shows up to five image views filled from a list of category entries and reports taps by position
 * to one listener. bindItems stores the entries and gives each view its normal image, size ratio
 * and a position-bound click handler. highlightItem later swaps a position to its chosen image and
 * restores the previously highlighted one, tracking this in currentPosition. It reads the stored
 * entries, so bindItems must have run first. A tap and setCurrentPosition only forward the
 * position to the listener; they do not change any images.
 */
package com.allavio.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.templeteindex.EntityTemplete102categorys;
import com.allavio.android.app.listenner.HorizontalMenuItemOnItemClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import app.image.GlideImageLoader2;

import app.util.ViewUtils2;

public class HorizontalMenuList extends LinearLayout {
    public HorizontalMenuList(Context context) {
        super(context);
        initViews(context);
    }

    public HorizontalMenuList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public HorizontalMenuList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * The five image views are stored in position order, so entry i of the bound data always goes
     * to itemViews.get(i).
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.epet_fbb_tab_menu_view2, this, true);
        ImageView img1 = findViewById(R.id.header_menu_item_1);
        ImageView img2 = findViewById(R.id.header_menu_item_2);

        ImageView img3 = findViewById(R.id.header_menu_item_3);
        ImageView img4 = findViewById(R.id.header_menu_item_4);
        ImageView img5 = findViewById(R.id.header_menu_item_5);

        itemViews = new ArrayList<>();
        itemViews.add(img1);
        itemViews.add(img2);

        itemViews.add(img3);
        itemViews.add(img4);
        itemViews.add(img5);
    }

    private ArrayList<ImageView> itemViews = null;
    private ArrayList<EntityTemplete102categorys> menuItems = null;

    /**
     * -1 means nothing has been highlighted yet, so the first highlightItem has no earlier item to
     * restore.
     */
    public int currentPosition = -1;

    /**
     * Each image view gets its own handler, which keeps the index it was bound with. A tap reports
     * that index with an empty string and leaves highlighting to the listener.
     */
    private class ItemClickHandler implements View.OnClickListener {
        private int position;

        private ItemClickHandler(int position) {
            this.position = position;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            if (null != itemClickListener) {
                itemClickListener.onItemClick(position, "");
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    private HorizontalMenuItemOnItemClickListener itemClickListener;

    /**
     * Shows the chosen image and its size ratio at position, then puts the normal image and size
     * back on the earlier highlight. Example: with currentPosition 1, highlightItem(3) shows entry
     * 3's chosen image, restores entry 1 and sets currentPosition to 3. Repeating highlightItem(3)
     * only reloads the chosen image. The position must be below the number of bound entries.
     */
    public void highlightItem(int position) {
        EntityTemplete102categorys item = menuItems.get(position);
        ImageView target = itemViews.get(position);
        GlideImageLoader2.getInstance().display(target, item.getImage_choose());
        ViewUtils2.setSizeByRatio(target, item.getImage_choose_size(), true);

        if (currentPosition != -1 && currentPosition != position) {
            item = menuItems.get(currentPosition);
            target = itemViews.get(currentPosition);
            GlideImageLoader2.getInstance().display(target, item.getImage());
            ViewUtils2.setSizeByRatio(target, item.getImg_size(), true);
        }

        currentPosition = position;
    }

    public void bindItems(ArrayList<EntityTemplete102categorys> datas) {
        // Null or empty input leaves the earlier entries and views as they were.
        if (null == datas || datas.isEmpty()) {
            return;
        }

        menuItems = datas;
        int index = 0;
        // datas must hold at most five entries, one per image view. Views beyond the entry count
        // keep whatever visibility the layout gave them.
        for (EntityTemplete102categorys item : datas) {
            ImageView target = itemViews.get(index);
            target.setVisibility(VISIBLE);

            GlideImageLoader2.getInstance().display(target, item.getImage());
            ViewUtils2.setSizeByRatio(target, item.getImg_size(), true);

            // index++ hands the current value to the handler and then advances, so handlers get 0,
            // 1, 2 and so on, matching itemViews.
            target.setOnClickListener(new ItemClickHandler(index++));
        }
    }

    /**
     * Reports position to the listener as if it were tapped. It changes neither currentPosition
     * nor any image; the listener decides whether to call highlightItem.
     */
    public void setCurrentPosition(int position) {
        if (null != itemClickListener) {
            itemClickListener.onItemClick(position, "");
        }
    }

    public void setListener(HorizontalMenuItemOnItemClickListener listener) {
        itemClickListener = listener;
    }
}
