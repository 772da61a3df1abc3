/*
 * Renders the type-14 public-welfare template. The template's brand list goes into a recycler
 * through a new BrandSection, four advertising images are bound through AdvImageBinder, and a
 * header layout is sized to a fixed design box scaled to the screen. It then builds one summary
 * sentence from five counts taken from the template, joined by fixed Chinese text, and styles each
 * count with a TextAppearanceSpan whose range is recorded while the sentence is appended.
 * onCreateViewHolder inflates the template layout only for view type 14, which getItemViewType
 * returns for every position.
 */
package com.allavio.android.app.adapter.index.newindex.vlayout;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.R;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.templeteindex.EntityTemplete14;
import com.widget.library.recyclerview.MyRecyclerView;

import app.config.AppConfig;

import app.analytics.AdvImageBinder;

import app.home.section.BrandSection;

public class Templete14TaPublicWelfareAdapter extends SubAdapter {


    public Templete14TaPublicWelfareAdapter(final Context context, LayoutHelper layoutHelper, int count) {
        super(context, layoutHelper, count);
    }

    public Templete14TaPublicWelfareAdapter(final Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, count, layoutParams);
    }

    public Templete14TaPublicWelfareAdapter(final Context context, LayoutHelper layoutHelper, int count, EntityBasicTemplete templete) {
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
        return 14;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MyRecyclerView recyclerView = holder.itemView.findViewById(R.id.BF01);
        final EntityTemplete14 mTempleteEntity = (EntityTemplete14) this.mTempleteEntity;
        // A new BrandSection is created on each bind and given the current brand list.
        new BrandSection(recyclerView, mContext).bindData(mTempleteEntity.getList());

        ImageView ivap01 = holder.itemView.findViewById(R.id.ivap01);
        ImageView ivap02 = holder.itemView.findViewById(R.id.ivap02);
        ImageView ivap03 = holder.itemView.findViewById(R.id.ivap03);
        ImageView ivap04 = holder.itemView.findViewById(R.id.iv04);


        AdvImageBinder.bindAdvImage(mContext, mTempleteEntity.getCenter_image(), ivap01);
        AdvImageBinder.bindAdvImage(mContext, mTempleteEntity.getRight_image(), ivap02);

        // The top-left tag image is bound to ivap03; headerImage resizes its container from the
        // screen width alone.
        final EntityImage topimage = mTempleteEntity.getTagy_left_image();
        RelativeLayout relHeader = holder.itemView.findViewById(R.id.rel_header);
        headerImage(relHeader, topimage);

        AdvImageBinder.bindAdvImage(mContext, topimage, ivap03);
        AdvImageBinder.bindAdvImage(mContext, mTempleteEntity.getTagy_bg_image(), ivap04);

        final String gy_brands_count_no_epet = mTempleteEntity.getGy_brands_count_no_epet();//品牌数量

        final String all_donate_money = mTempleteEntity.getAll_donate_money();   //累计捐赠数额

        final String gy_organization_num = mTempleteEntity.getGy_organization_num();   //组织

        final String gy_organization_activity_num = mTempleteEntity.getGy_organization_activity_num();   //开展活动(公益活动)
        final String adopt_user_num = mTempleteEntity.getAdopt_user_num();      //领养人数


        // These fixed phrases sit between the counts, and their lengths decide where each span
        // starts.
        String strContent1 = "截止今日,TA公益已联合Pawly和";
        String strContent2 = "家品牌\n累积捐赠";
        String strContent3 = "元,已合作";
        String strContent4 = "家公益组织\n举办参与";
        String strContent5 = "场公益活动,助养";
        String strContent6 = "位领养人";

        //TA公益已经联合
        StringBuffer sb = new StringBuffer();
        sb.append(strContent1);
        int startSpanTxt01 = sb.toString().length();
        sb.append(gy_brands_count_no_epet);
        int endSpanTxt01 = sb.toString().length();
        sb.append(strContent2);
        int startSpanTxt02 = sb.toString().length();
        sb.append(all_donate_money);
        int endSpanTxt02 = sb.toString().length();
        sb.append(strContent3);
        int startSpanTxt03 = sb.toString().length();
        sb.append(gy_organization_num);
        int endSpanTxt03 = sb.toString().length();
        sb.append(strContent4);
        int startSpanTxt04 = sb.toString().length();
        sb.append(gy_organization_activity_num);
        int endSpanTxt04 = sb.toString().length();
        sb.append(strContent5);
        int startSpanTxt05 = sb.toString().length();
        sb.append(adopt_user_num);
        int endSpanTxt05 = sb.toString().length();
        sb.append(strContent6);

        SpannableString span = new SpannableString(sb.toString());

        // The donation amount uses style basicone and the other four counts use basictwo;
        // SPAN_INCLUSIVE_EXCLUSIVE gives text inserted at a span's start its style but not text
        // inserted at its end.
        span.setSpan(new TextAppearanceSpan(mContext, R.style.basictwo), startSpanTxt01, endSpanTxt01,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new TextAppearanceSpan(mContext, R.style.basicone), startSpanTxt02, endSpanTxt02,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new TextAppearanceSpan(mContext, R.style.basictwo), startSpanTxt03, endSpanTxt03,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new TextAppearanceSpan(mContext, R.style.basictwo), startSpanTxt04, endSpanTxt04,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new TextAppearanceSpan(mContext, R.style.basictwo), startSpanTxt05, endSpanTxt05,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        TextView tvProduct = holder.itemView.findViewById(R.id.textone);
        // Clearing before appending drops the text a recycled view held from an earlier bind, so
        // the sentence is not doubled.
        tvProduct.setText("");
        tvProduct.append(span);


    }


    /**
     * Sizes the header to 210 by 180 units of a 750-wide design scaled to the screen; on a
     * 1080-pixel screen the ratio is 1.44, giving 302 by 259 after the int casts truncate 302.4
     * and 259.2.
     */
    private void headerImage(RelativeLayout relHeader, EntityImage topimage) {

        //按屏幕宽度与750的比例缩放
        int showwidth = AppConfig.getScreenWidth();
        float ratewidth = Float.valueOf(showwidth) / 750;
        int width, height;
        width = (int) (210 * ratewidth);
        height = (int) (180 * ratewidth);

        ViewGroup.LayoutParams tcpLp = relHeader
                .getLayoutParams();
        tcpLp.width = width;
        tcpLp.height = height;
        relHeader.setLayoutParams(tcpLp);

    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 14) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.new_templete_14_layout, parent, false));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }

    }

    @Override
    public void onViewRecycled(MainViewHolder holder) {
    }

}
