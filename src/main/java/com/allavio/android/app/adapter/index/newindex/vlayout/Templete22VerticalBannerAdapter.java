/*
 * Binds one vertical banner entry per position. The top image comes from the entry's first banner:
 * it is loaded, sized by its ratio and opens that banner's target when tapped. The bottom spacer
 * takes its height from the second part of its size string, scaled from a 750-unit design width to
 * the screen width. The spacer's image string is loaded as a URL or parsed as a color. View type
 * 22 picks this template's layout in onCreateViewHolder, and other types go to the base class.
 */
package com.allavio.android.app.adapter.index.newindex.vlayout;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.R;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.entity.templeteindex.EntityBannerVertical;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.templeteindex.EntityTemplete22;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.AppConfig;

import app.image.GlideImageLoader2;

import app.util.ViewUtils2;

/**
 * 竖排大图
 */
public class Templete22VerticalBannerAdapter extends SubAdapter {
    public Templete22VerticalBannerAdapter(Context mContext, LayoutHelper mLayoutHelper, int mCount, EntityBasicTemplete mTempleteEntity) {
        super(mContext, mLayoutHelper, mCount, mTempleteEntity);
    }

    public Templete22VerticalBannerAdapter(Context mContext, LayoutHelper mLayoutHelper, int mCount) {
        super(mContext, mLayoutHelper, mCount);
    }

    public Templete22VerticalBannerAdapter(Context mContext, LayoutHelper mLayoutHelper, int mCount, @NonNull VirtualLayoutManager.LayoutParams mLayoutParams) {
        super(mContext, mLayoutHelper, mCount, mLayoutParams);
    }

    @Override
    public int getItemViewType(int position) {
        // The same type is returned for every position; onCreateViewHolder compares against it to
        // decide whether to inflate this template's layout.
        return 22;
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
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The template entity must be an EntityTemplete22 and its value list must hold an entry
        // for every position the count allows.
        final EntityBannerVertical bannerInfo = ((EntityTemplete22) mTempleteEntity).getValue().get(position);
        ImageView topImageView = holder.itemView.findViewById(R.id.img_item);
        ImageView buttomImageView = holder.itemView.findViewById(R.id.img_spacer);
        // Set on every bind, including when there are no banners, so the view always has this
        // drawable behind the image.
        topImageView.setBackgroundResource(com.pay.library.R.drawable.epet_photo_trans_bg);
        //对图片元素初始化
        if (bannerInfo.getBanners() != null && !bannerInfo.getBanners().isEmpty()) {
            // Only the first banner is shown; any further banners in the list are ignored.
            final EntityImage imgTop = bannerInfo.getBanners().get(0);
            GlideImageLoader2.getInstance().display(topImageView, imgTop.getImage());
            ViewUtils2.setSizeByRatio(topImageView, imgTop.getImg_size(),false);
            topImageView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    new EntityAdvInfo(imgTop.getTarget()).Go(mContext);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // Clears a listener a recycled holder may still carry from an earlier entry, so
            // tapping no longer opens that entry's target.
            topImageView.setOnClickListener(null);
        }
        // 750+0f forces float division. A 1080 px screen gives 1.44, where integer division would
        // give 1.
        float scale=AppConfig.getScreenWidth()/(750+0f);
        EntityImage spacer = bannerInfo.getApart();
        // Each entry must carry a spacer entity, since its size is read directly.
        String size = spacer.getImg_size();
        if (!TextUtils.isEmpty(size)){
            // A size of "750x40" (or "750X40", after lowercasing) splits into ["750","40"]. Index
            // 1 gives the height, so 40 * 1.44 = 57.6, truncated to 57 px. A part that is not a
            // plain integer makes parseInt throw NumberFormatException.
            String[] sizes = size.trim().toLowerCase().split("x");
            if(sizes.length>1){
                String sizeStr=sizes[1];
                if(!TextUtils.isEmpty(sizeStr)) {
                    int sizeInt = (int) (Integer.parseInt(sizeStr)*scale);
                    // The height changes only when a usable size is present; otherwise the view
                    // keeps its current height.
                    ViewGroup.LayoutParams lp = buttomImageView.getLayoutParams();
                    lp.height=sizeInt;
                    buttomImageView.setLayoutParams(lp);
                }
            }
        }
        String spacerImage = spacer.getImage();
        if (!TextUtils.isEmpty(spacerImage)){
            //当没有地址的时候才认为是颜色
            if(spacerImage.indexOf("http://")!=-1 || spacerImage.indexOf("https://")!=-1) {
                GlideImageLoader2.getInstance().display(buttomImageView,spacerImage);
            }else{
                buttomImageView.setBackgroundColor(Color.parseColor(spacerImage));
            }
        }

    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType(0) is always 22 here, so this checks for this template's own type.
        if(viewType==getItemViewType(0)){
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.lay_index_templete_22_vertical_banner,parent,false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * The empty body means the base class's recycle handling is not run for these holders.
     */
    @Override
    public void onViewRecycled(MainViewHolder holder) {
    }
}
