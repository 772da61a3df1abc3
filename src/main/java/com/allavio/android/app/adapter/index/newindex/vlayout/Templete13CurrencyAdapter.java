/*
 * Renders a type-13 image grid. After the base bind it hides four row layouts, fills the header
 * title view from the template's left, center and right images, then walks the template's list of
 * image lists, one list per row. Each row view is found by tag "p<n>" and made visible, and up to
 * five cells tagged "p<n>_<i>" are shown, sized, loaded with center crop and wired to open the
 * image's target on click. A cell's width is the image's width on a 750-wide design scaled to the
 * screen, and its height keeps the image's aspect ratio. onCreateViewHolder inflates the template
 * layout only for view type 13, the value getItemViewType returns for every position.
 */
package com.allavio.android.app.adapter.index.newindex.vlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.R;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.templeteindex.EntityTemplete13;
import com.allavio.android.app.view.newindex.IndexTitleView;
import com.allavio.android.app.widget.new_index.ImageViewSubClass;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.AppConfig;

import java.util.ArrayList;

import app.image.GlideImageLoader2;

public class Templete13CurrencyAdapter extends SubAdapter {


    public Templete13CurrencyAdapter(final Context context, LayoutHelper layoutHelper, int count) {
        super(context, layoutHelper, count);
    }

    public Templete13CurrencyAdapter(final Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, count, layoutParams);
    }

    public Templete13CurrencyAdapter(final Context context, LayoutHelper layoutHelper, int count, EntityBasicTemplete templete) {
        super(context, layoutHelper, count, templete);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return super.onCreateLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return 13;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        //先隐藏全部行
        LinearLayout row1 = (LinearLayout) holder.itemView.findViewById(R.id.line_row1);
        LinearLayout row2 = (LinearLayout) holder.itemView.findViewById(R.id.line_row2);
        LinearLayout row3 = (LinearLayout) holder.itemView.findViewById(R.id.line_row3);
        LinearLayout row4 = (LinearLayout) holder.itemView.findViewById(R.id.line_row4);
         row1.setVisibility(View.GONE);
         row2.setVisibility(View.GONE);
         row3.setVisibility(View.GONE);
         row4.setVisibility(View.GONE);
        final EntityTemplete13 mTempleteEntity=(EntityTemplete13) this.mTempleteEntity;
        //模版头部
        IndexTitleView titleView =holder.itemView.findViewById(R.id.title_view);
        titleView.initByDatas(mTempleteEntity.getLeft_image(),mTempleteEntity.getCenter_image(),mTempleteEntity.getRight_image());
        //展示图片
       ArrayList<ArrayList<EntityImage>> content_images= mTempleteEntity.getContent_images();
        // With no rows the method stops once the header is set, leaving all four row layouts
        // hidden.
        if (content_images == null || content_images.isEmpty()) return;
        // countX sums the width of each non-last row's first cell; the last row's cells take what
        // remains of the screen width.
        int countX=0;
        int pageIndex=1;
        for (ArrayList<EntityImage> it:content_images){
            final View view=holder.itemView.findViewWithTag("p"+pageIndex);
            view.setVisibility(View.VISIBLE);
            for (int index=1;index<=5;index++){
                //查找界面上这个图片
                ImageViewSubClass ivsc=view.findViewWithTag("p"+pageIndex+"_"+index);
                // Each slot is hidden first, so a recycled holder bound to a row with fewer images
                // does not keep extra slots visible from an earlier bind; images past the fifth in
                // a row are not shown.
                ivsc.setVisibility(View.GONE);

                if(index<=it.size()){
                    ivsc.setVisibility(View.VISIBLE);

                    //计算最佳尺寸
                    final EntityImage entityImage=it.get(index-1);
                    // The design width goes through its string form to a float and is divided by
                    // 750; a design width of 375 on a 1080-pixel screen gives percent 0.5 and
                    // width 540, and a design height of 300 then gives height 540 / 375 * 300 =
                    // 432.
                    float percent =Float.valueOf(entityImage.getImagePercentWidth()+"")/750;
                    LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)ivsc.getLayoutParams();
                    double width= (double) AppConfig.getScreenWidth()*percent;
                    double height=width/Float.valueOf(entityImage.getImagePercentWidth()+"")*entityImage.getImagePercentHeight();
                    layoutParams.width= (int)Math.floor(width);
                    // On the last row each cell's width becomes the screen width minus countX, so
                    // after a first row led by a 540-pixel cell on a 1080-pixel screen, the
                    // last-row cells get 540.
                    if(pageIndex==content_images.size()){//最后一行的单元格处理为剩余的空间


                        layoutParams.width= AppConfig.getScreenWidth()-countX;
                    }else{
                        if(index==1)
                            countX+=(int)Math.floor(width);

                    }
                    layoutParams.height= (int) Math.floor(height);
                    ivsc.setLayoutParams(layoutParams);

                    ivsc.updateByShowLine(mTempleteEntity.isShow_line());
                    GlideImageLoader2.getInstance().displayWithScaleType(ivsc, entityImage.getImage(), ImageView.ScaleType.CENTER_CROP);
                    // The listener captures this cell's image and replaces any listener left from
                    // an earlier bind; a click opens the image's target with the adapter context
                    // and reports the click to SensorsData tracking.
                    ivsc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            EntityAdvInfo advInfo = new EntityAdvInfo(entityImage.getTarget());
                            advInfo.Go(mContext);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });

                }
            }
            pageIndex++;
        }

    }



    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 13) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.new_templete_13_layout, parent,false));
        }else{
            return super.onCreateViewHolder(parent, viewType);
        }

    }

    @Override
    public void onViewRecycled(MainViewHolder holder) {
    }
}
