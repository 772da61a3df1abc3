/*
 * Binds one trial-report card per position. The EntityTemplete20 held by SubAdapter carries a list
 * of EntityTrialReport, and the bind takes the report at the adapter position. It fills avatar,
 * name, time, an optional title picture, HTML-rendered title and content, pet and view images
 * sized by ratio, pet attributes, view count and a choice badge. Every position shares view type
 * 20, which inflates the card layout. Text fields go through StringUtils.nullToEmpty, so a null
 * string shows as empty text.
 */
package com.allavio.android.app.adapter.index.newindex.vlayout;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.R;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.templeteindex.EntityTemplete20;
import com.allavio.android.app.entity.templeteindex.EntityTrialReport;
import com.widget.library.image.circular.CirCularImage;

import app.image.GlideImageLoader2;

import app.util.StringUtils;
import app.util.ViewUtils2;

public class Templete20BrandTrialAdapter extends SubAdapter {

    public Templete20BrandTrialAdapter(Context context, LayoutHelper layoutHelper, int count, EntityBasicTemplete templeteEntity) {
        super(context, layoutHelper, count, templeteEntity);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return super.onCreateLayoutHelper();
    }

    public Templete20BrandTrialAdapter(Context context, LayoutHelper layoutHelper, int count) {
        super(context, layoutHelper, count);
    }

    /**
     * Every view is looked up by id on each bind, and every field except the title picture is set
     * on every bind, so a recycled card is overwritten.
     */
    @Override
    public void onBindViewHolder(SubAdapter.MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Unlike the single-row templates, position indexes the report list here. The item count
        // from SubAdapter must not exceed the list size, or get() throws; with three reports,
        // positions 0 to 2 are valid.
        EntityTrialReport entityTrialReport = ((EntityTemplete20) mTempleteEntity).getValue().get(position);
        CirCularImage appraisal_dis_img_user_img = (CirCularImage) holder.itemView.findViewById(R.id.appraisal_dis_img_user_img);
        ImageView appraisal_dis_img_file_name = (ImageView) holder.itemView.findViewById(R.id.appraisal_dis_img_file_name);
        ImageView appraisal_dis_img_pet_img = (ImageView) holder.itemView.findViewById(R.id.appraisal_dis_img_pet_img);
        ImageView appraisal_dis_img_vidio = (ImageView) holder.itemView.findViewById(R.id.appraisal_dis_img_vidio);
        TextView appraisal_dis_img_title = (TextView) holder.itemView.findViewById(R.id.appraisal_dis_img_title);
        TextView appraisal_dis_img_user_name = (TextView) holder.itemView.findViewById(R.id.appraisal_dis_img_user_name);
        TextView appraisal_dis_img_update_time = (TextView) holder.itemView.findViewById(R.id.appraisal_dis_img_update_time);
        TextView appraisal_dis_img_content = (TextView) holder.itemView.findViewById(R.id.appraisal_dis_img_content);
        TextView appraisal_dis_img_content2 = (TextView) holder.itemView.findViewById(R.id.appraisal_dis_img_content2);
        TextView appraisal_dis_img_charachter = (TextView) holder.itemView.findViewById(R.id.appraisal_dis_img_charachter);
        TextView appraisal_dis_img_pv = (TextView) holder.itemView.findViewById(R.id.appraisal_dis_img_pv);

        //加载用户头像
        GlideImageLoader2.getInstance().display(appraisal_dis_img_user_img, entityTrialReport.getAvatar());
        //加载用户用户名
        appraisal_dis_img_user_name.setText(StringUtils.nullToEmpty(entityTrialReport.getUsername()));
        //加载用户发布时间
        appraisal_dis_img_update_time.setText(StringUtils.nullToEmpty(entityTrialReport.getPubtime()));
        //加载标题图片
        if(null != (entityTrialReport.getTitle_pic())) {
            // Runs only when the title picture is non-null; otherwise this bind leaves that image
            // view untouched.
            GlideImageLoader2.getInstance().display(appraisal_dis_img_file_name, entityTrialReport.getTitle_pic().getImage());
        }
        //加载标题
        appraisal_dis_img_content.setText(Html.fromHtml(StringUtils.nullToEmpty(entityTrialReport.getTitle())));
        //加载试用内容
        appraisal_dis_img_content2.setText(Html.fromHtml(StringUtils.nullToEmpty(entityTrialReport.getContent())));
        //加载宠物图片
        EntityImage petImgEntity = entityTrialReport.getPetimg();
        // Pet image and view image are dereferenced without null checks, so both must be present
        // on every report.
        GlideImageLoader2.getInstance().display(appraisal_dis_img_pet_img, petImgEntity.getImage());
        // Resizes the pet image view from the image's size value through ViewUtils2, passing the
        // same true flag used for the video player in template 17.
        ViewUtils2.setSizeByRatio(appraisal_dis_img_pet_img, petImgEntity.getImg_size(), true);
        EntityImage imgEntity = entityTrialReport.getView_img();
        GlideImageLoader2.getInstance().display(appraisal_dis_img_vidio, imgEntity.getImage());
        ViewUtils2.setSizeByRatio(appraisal_dis_img_vidio, imgEntity.getImg_size(), true);
        //加载宠物属性
        appraisal_dis_img_charachter.setText(StringUtils.nullToEmpty(entityTrialReport.getPetattr()));
        //加载浏览量
        appraisal_dis_img_pv.setText(StringUtils.nullToEmpty(entityTrialReport.getView()));

        // The badge shows only for the exact string "1"; null, "0" or any other value hides it
        // with GONE. Calling equals on the literal keeps a null flag from throwing.
        if("1".equals(entityTrialReport.getIschoice())) {
            appraisal_dis_img_title.setVisibility(View.VISIBLE);
        } else {
            appraisal_dis_img_title.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onBindViewHolderWithOffset(SubAdapter.MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    /**
     * Fixed type 20 for every position, matched in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return 20;
    }

    @Override
    public SubAdapter.MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 20) {
            // Inflates the card layout from the app's own R, where all the ids used in
            // onBindViewHolder are looked up.
            return  new SubAdapter.MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.appraisal_img_vidio_item_layout, parent, false));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Empty override: images loaded into the card are not cleared here on recycle.
     */
    @Override
    public void onViewRecycled(SubAdapter.MainViewHolder holder) {

    }


    public Templete20BrandTrialAdapter(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, count, layoutParams);
    }
}
