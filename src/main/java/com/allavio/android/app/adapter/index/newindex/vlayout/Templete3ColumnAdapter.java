/*
 * Lays out the template-3 menu images as equal-width cells, one cell per position in rows of type
 * 3, and each cell opens its own target. The cell width is the screen width divided by the
 * template's column count. The cell height is the tallest menu height after scaling, worked out
 * once and kept in maxHeight so that every cell shares it. Each image is loaded center-cropped
 * into that box. A tap opens the entry's target and then reports the tap to the Sensors Data
 * tracker.
 */
package com.allavio.android.app.adapter.index.newindex.vlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.R;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.templeteindex.EntityTemplete3;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.AppConfig;

import java.util.ArrayList;

import app.image.GlideImageLoader2;

public class Templete3ColumnAdapter extends SubAdapter {
    private RecyclerView.RecycledViewPool mViewPool;

    public Templete3ColumnAdapter(Context mContext, LayoutHelper layoutHelper, int viewType, EntityBasicTemplete mTempleteEntity) {
        super(mContext, layoutHelper, viewType, mTempleteEntity);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return super.onCreateLayoutHelper();
    }

    public Templete3ColumnAdapter(Context mContext, LayoutHelper layoutHelper, int viewType) {
        super(mContext, layoutHelper, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Must match the 3 tested in onCreateViewHolder.
        return 3;
    }

    @Override
    public void onViewRecycled(MainViewHolder holder) {
    }

    /**
     * Zero means the shared height has not been computed yet; once it is set it is not computed
     * again for the life of this adapter, even if the menu list changes.
     */
    private int maxHeight = 0;

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        EntityTemplete3 templete3 = (EntityTemplete3) mTempleteEntity;
        ArrayList<EntityImage> datas = templete3.getMenus();
        // Position indexes the menus list directly, so it must be within that list's range.
        EntityImage entityMenu = datas.get(position);
        ImageView imageView_tab_buy = holder.itemView.findViewById(R.id.imageView_tab_buy);
        int imagw_width = entityMenu.getImagePercentWidth();
        int screenWidth = AppConfig.getScreenWidth();
        // Integer division gives the cell width, for example 1080 / 4 = 270; a column count of 0
        // throws ArithmeticException.
        screenWidth = screenWidth / templete3.getMenu_column();
        // Scale factor from this entry's design width to the cell width, for example 270 / 180 =
        // 1.5.
        float ratio = Float.valueOf(screenWidth + "") / Float.valueOf(imagw_width + "");
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView_tab_buy.getLayoutParams();
        //如果图片高度不一样，进行处理
        if (maxHeight == 0) {
            // Every entry's height is scaled by the ratio of the entry being bound; with heights
            // 100 and 120 and a ratio of 1.5, this gives 150 and 180, so maxHeight becomes 180.
            for (EntityImage menuData : datas) {
                //缩放后的图片高度
                int currentHight = (int) (menuData.getImagePercentHeight() * ratio);
                if (maxHeight < currentHight) {
                    maxHeight = currentHight;
                }
            }
        }
        // Every cell then gets the same box, for example 270 × 180, so images of different heights
        // still line up.
        layoutParams.width = screenWidth;
        layoutParams.height = maxHeight;
        imageView_tab_buy.setLayoutParams(layoutParams);
        // CENTER_CROP fills the fixed box and trims whatever overflows instead of stretching the
        // image.
        GlideImageLoader2.getInstance().displayWithScaleType(imageView_tab_buy, entityMenu.getImage(), ImageView.ScaleType.CENTER_CROP);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The listener captures this position's entry, so a tap opens the target of the
                // image currently shown.
                EntityAdvInfo advInfo = new EntityAdvInfo(entityMenu.getTarget());
                advInfo.Go(mContext);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 3) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.column_3_index_menu_layout, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    public Templete3ColumnAdapter(Context mContext, LayoutHelper layoutHelper, int viewType, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(mContext, layoutHelper, viewType, layoutParams);
    }
}
