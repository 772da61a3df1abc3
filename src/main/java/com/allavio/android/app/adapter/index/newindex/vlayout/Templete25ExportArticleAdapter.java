/*
 * Binds one expert-article card for each entry in the template-25 entity's value list, as a row in
 * a vlayout sub-list. Each bind looks up the card's views and fills them in order: the author's
 * avatar and name, a cover sized from its own ratio data, and a title rendered as HTML with an
 * optional leading icon. It then fills three count rows (views, likes, favourites), and each row
 * is hidden when its data object is null. Tapping the card opens the article's target and then
 * reports the tap to the Sensors Data tracker. Every position reports view type 25002, which
 * onCreateViewHolder matches to inflate the article card layout.
 */
package com.allavio.android.app.adapter.index.newindex.vlayout;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.R;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.templeteindex.EntityExpertArticl;
import com.allavio.android.app.entity.templeteindex.EntityImageText;
import com.allavio.android.app.entity.templeteindex.EntityTemplete25;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.image.circular.CirCularImage;

import app.config.AppConfig;

import app.image.GlideImageLoader2;

import app.util.StringUtils;
import app.util.ViewUtils2;

import html.image.HtmlImageGetter;

/**
 * Sub-adapter for the article list of template 25; mTempleteEntity must be an EntityTemplete25, or
 * the cast in onBindViewHolder throws ClassCastException.
 */
public class Templete25ExportArticleAdapter extends SubAdapter {
    public Templete25ExportArticleAdapter(Context mContext, LayoutHelper layoutHelper, int viewType, EntityBasicTemplete mTempleteEntity) {
        super(mContext, layoutHelper, viewType, mTempleteEntity);
    }

    @Override
    public int getItemCount() {
        // The count comes from SubAdapter, but onBindViewHolder uses position as an index into
        // templete25.getValue(), so the count must never exceed that list's size.
        return super.getItemCount();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return super.onCreateLayoutHelper();
    }

    public Templete25ExportArticleAdapter(Context mContext, LayoutHelper layoutHelper, int viewType) {
        super(mContext, layoutHelper, viewType);
    }


    @Override
    public int getItemViewType(int position) {
        // Every row shares this type, and onCreateViewHolder tests for the same 25002, so the two
        // values must change together.
        return 25002;
    }

    /**
     * Nothing is released here; text, images, visibility and the click listener are all set again
     * on the next bind.
     */
    @Override
    public void onViewRecycled(MainViewHolder holder) {
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        EntityTemplete25 templete25 = (EntityTemplete25) mTempleteEntity;
        //头像
        CirCularImage imageView_avatar = holder.itemView.findViewById(R.id.imageView_avatar);
        //文章封面
        ImageView imageView_cover = holder.itemView.findViewById(R.id.imageView_cover);
        //浏览数icon
        ImageView img_hot = holder.itemView.findViewById(R.id.img_hot);
        //点赞icon
        ImageView img_dianzan = holder.itemView.findViewById(R.id.img_dianzan);
        //收藏icon
        ImageView img_fav = holder.itemView.findViewById(R.id.img_fav);

        //标题
        TextView textview_title = holder.itemView.findViewById(R.id.textview_title);
        //专家名称
        TextView textview_expantname = holder.itemView.findViewById(R.id.textview_expantname);
        //浏览数
        TextView txt_hot = holder.itemView.findViewById(R.id.txt_hot);
        //点赞数
        TextView txt_dianzan = holder.itemView.findViewById(R.id.txt_dianzan);
        //收藏数
        TextView txt_fav = holder.itemView.findViewById(R.id.txt_fav);

        // Position maps straight onto the value list, so any position outside its range throws
        // IndexOutOfBoundsException.
        EntityExpertArticl entityExpertArticl = templete25.getValue().get(position);
        //作者
        EntityImageText entityImageText_author = entityExpertArticl.getTitle();
        // A null author hides only the name text; the avatar view's visibility is not changed in
        // either branch.
        if (entityImageText_author != null) {
            textview_expantname.setVisibility(View.VISIBLE);
            EntityImage entityImageAvatar = entityImageText_author.getIcon();
            GlideImageLoader2.getInstance().display(imageView_avatar, entityImageAvatar.getImage());
            textview_expantname.setText(StringUtils.nullToEmpty(entityImageText_author.getContent()));
        } else {
            textview_expantname.setVisibility(View.GONE);
        }
        EntityImage entityImage = entityExpertArticl.getImage();
        //封面
        GlideImageLoader2.getInstance().display(imageView_cover, entityImage.getImage());
        // The cover's on-screen size follows the image's own img_size value via ViewUtils2 rather
        // than a fixed size in the layout.
        ViewUtils2.setSizeByRatio(imageView_cover, entityImage.getImg_size(), true);
        //标题
        String text = "";
        // A null or empty description leaves the text as "", so the title then shows only the tip
        // icon, if there is one.
        if (!TextUtils.isEmpty(entityExpertArticl.getDescription())) {
            text = entityExpertArticl.getDescription();
        }
        //标题又自己的icon,如果有的话，调整显示
        EntityImage entityImageTitleIcon = entityExpertArticl.getTip();
        float width = 0;
        float height = 0;
        // The icon width is scaled from a 750-wide design to the screen, plus 20, and the height
        // keeps the icon's aspect. For example, screen 1080, percent width 60, percent height 30
        // gives 1080*60/750 = 86 in int arithmetic, then 106 after adding 20, and a height of
        // 106*30/60 = 53.
        if (entityImageTitleIcon.getImage() != null && !TextUtils.isEmpty(entityImageTitleIcon.getImage())) {
            int screenWidth = AppConfig.getScreenWidth();
            width = screenWidth * entityImageTitleIcon.getImagePercentWidth() / 750 + 20;
            height = width * entityImageTitleIcon.getImagePercentHeight() / entityImageTitleIcon.getImagePercentWidth();
            // The icon is put in front as an inline img tag followed by two non-breaking spaces,
            // so the image getter draws it at the start of the title line.
            text = "<img src='" + entityImageTitleIcon.getImage() + "' align='middle' ></img>&nbsp;&nbsp;" + text;
        }
        // HtmlImageGetter receives the size as a "WxH" string, such as "106X53"; with no icon it
        // receives "0X0".
        textview_title.setText(Html.fromHtml(text, new HtmlImageGetter(mContext, textview_title, (int)width + "X" + (int)height), null));
        textview_title.setMaxLines(2);
        //浏览数
        EntityImageText entityTextHot = entityExpertArticl.getHits();
        // The text and the icon of each count row are shown or hidden together, so a row never
        // shows a number without its icon.
        if (entityTextHot != null) {
            EntityImage entityImageHot = entityTextHot.getIcon();
            txt_hot.setText(StringUtils.nullToEmpty(entityTextHot.getContent()));
            GlideImageLoader2.getInstance().display(img_hot, entityImageHot.getImage());
            txt_hot.setVisibility(View.VISIBLE);
            img_hot.setVisibility(View.VISIBLE);
        } else {
            txt_hot.setVisibility(View.GONE);
            img_hot.setVisibility(View.GONE);
        }
        //点赞数
        EntityImageText entityTextFav = entityExpertArticl.getZan();
        // Despite the local variable's name, this block reads getZan() and fills the txt_dianzan
        // and img_dianzan pair.
        if (entityTextFav != null) {
            EntityImage entityImageFav = entityTextFav.getIcon();
            txt_dianzan.setText(StringUtils.nullToEmpty(entityTextFav.getContent()));
            GlideImageLoader2.getInstance().display(img_dianzan, entityImageFav.getImage());
            txt_dianzan.setVisibility(View.VISIBLE);
            img_dianzan.setVisibility(View.VISIBLE);
        } else {
            txt_dianzan.setVisibility(View.GONE);
            img_dianzan.setVisibility(View.GONE);
        }
        //收藏数
        EntityImageText entityTextDianzan = entityExpertArticl.getFav();
        // This block reads getFav() and fills the txt_fav and img_fav pair, although the local
        // variable is named entityTextDianzan.
        if (entityTextDianzan != null) {
            EntityImage entityImageDianzan = entityTextDianzan.getIcon();
            txt_fav.setText(StringUtils.nullToEmpty(entityTextDianzan.getContent()));
            GlideImageLoader2.getInstance().display(img_fav, entityImageDianzan.getImage());
            txt_fav.setVisibility(View.VISIBLE);
            img_fav.setVisibility(View.VISIBLE);
        } else {
            txt_fav.setVisibility(View.GONE);
            img_fav.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind and captures the article for this position, so a
        // recycled view opens the article it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EntityAdvInfo entityAdvInfo = new EntityAdvInfo(entityExpertArticl.getTarget());
                // Navigation runs first, and the tracking call only runs after Go returns.
                entityAdvInfo.Go(mContext);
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
        // Only type 25002 inflates the article card; any other type falls back to SubAdapter's
        // default holder.
        if (viewType == 25002) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.column_25_index_explant_office_article, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * The two constructors that take explicit layout params pass them unchanged to SubAdapter.
     */
    public Templete25ExportArticleAdapter(Context mContext, LayoutHelper layoutHelper, int viewType, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(mContext, layoutHelper, viewType, layoutParams);
    }

    public Templete25ExportArticleAdapter(Context mContext, LayoutHelper layoutHelper, int viewType, EntityBasicTemplete mTempleteEntity, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(mContext, layoutHelper, viewType, mTempleteEntity, layoutParams);
    }
}
