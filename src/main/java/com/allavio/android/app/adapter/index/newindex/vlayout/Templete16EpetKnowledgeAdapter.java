/*
 * Binds one knowledge card per position, taking the card's data from the template's list at that
 * position; 16003 is the only view type for which this adapter inflates its card layout. The
 * card's main image, the author icon and the like icon are each sized from their image size
 * through ViewUtils2.setSizeByRatio and loaded with Glide, and the author name and like count are
 * set as text. The description is rendered as HTML, with an optional tip icon placed before it as
 * an inline img tag whose pixel size is computed from the screen width and passed to
 * HtmlImageGetter. Clicking the card opens the entry's target.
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
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.templeteindex.EntityLowerInfo;
import com.allavio.android.app.entity.templeteindex.EntityTemplete16;
import com.allavio.android.app.entity.templeteindex.EntityTemplete16ListInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.AppConfig;

import app.image.GlideImageLoader2;

import app.util.StringUtils;
import app.util.ViewUtils2;
import app.util.LogUtils2;

import html.image.HtmlImageGetter;

public class Templete16EpetKnowledgeAdapter extends SubAdapter {


    public Templete16EpetKnowledgeAdapter(final Context context, LayoutHelper layoutHelper, int count) {
        super(context, layoutHelper, count);
    }

    public Templete16EpetKnowledgeAdapter(final Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, count, layoutParams);
    }

    public Templete16EpetKnowledgeAdapter(final Context context, LayoutHelper layoutHelper, int count, EntityBasicTemplete templete) {
        super(context, layoutHelper, count, templete);
    }

    public Templete16EpetKnowledgeAdapter(final Context context, LayoutHelper layoutHelper, int count, EntityBasicTemplete templete, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, count, templete, layoutParams);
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
        return 16003;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        //获得模板数据
        final EntityTemplete16ListInfo model = ((EntityTemplete16) mTempleteEntity).getList().get(position);
        ImageView entityBasicImage = holder.itemView.findViewById(R.id.entity_basic_image);
        //模板图片
        ViewUtils2.setSizeByRatio(entityBasicImage, model.getImage().getImg_size(), true);
        GlideImageLoader2.getInstance().display(entityBasicImage, model.getImage().getImage());
        ImageView headericon = holder.itemView.findViewById(R.id.img_lower_left);
        EntityLowerInfo lowerleftmodel = model.getLower_left();
        ViewUtils2.setSizeByRatio(headericon, lowerleftmodel.getIcon_img().getImg_size(), true);
        GlideImageLoader2.getInstance().display(headericon, lowerleftmodel.getIcon_img().getImage());
        //博主名称
        TextView name = holder.itemView.findViewById(R.id.txt_lower_left_name);
        name.setText(StringUtils.nullToEmpty(lowerleftmodel.getName()));

        //点赞icon
        ImageView dzicon = holder.itemView.findViewById(R.id.iv_lower_right_dz_icon);
        TextView content=holder.itemView.findViewById(R.id.txt_name);
        content.getHeight();
        //获得点赞数信息
        EntityLowerInfo lower_right = model.getLower_right();
        ViewUtils2.setSizeByRatio(dzicon, lower_right.getImage().getImg_size(), true);
        GlideImageLoader2.getInstance().display(dzicon, lower_right.getImage().getImage());
        //点赞数
        TextView dznum = holder.itemView.findViewById(R.id.txt_dznum);
        dznum.setText(lower_right.getNum());
        //知识 处理标签
        String txt = "";
        // A null or empty description becomes an empty string, so fromHtml always gets a non-null
        // source.
        if(TextUtils.isEmpty(model.getDescription())) {
            txt="";
        }else{
            txt = model.getDescription();
        }

        String ImageUrl="";
        // width and height1 stay 0 when there is no tip image, and the getter then receives "0X0".
        float width = 0;
        float  height1 = 0;
       //标签 图片
        if(model.getTip().getImage() != null && !TextUtils.isEmpty(model.getTip().getImage())) {
            int screen = AppConfig.getScreenWidth();
            width = ( screen*model.getTip().getImagePercentWidth()/750  ) + 20;
            height1 = (width *model.getTip().getImagePercentHeight() / model.getTip().getImagePercentWidth());
            LogUtils2.logInfo("计算后的图标 width = "+(int)width  + "     ,   height = "+(int)height1);
            ImageUrl = model.getTip().getImage();


            // The icon tag and two non-breaking spaces go before the description, so the icon
            // leads the first line.
            String sublStr ="<img src='" + ImageUrl + "' align='middle' ></img>&nbsp;&nbsp;" + txt;
            txt = sublStr;
        }
        //htmlspan转换成 图片标签+文字
        content.setText(Html.fromHtml(txt,  new HtmlImageGetter(mContext, content,((int) width)+"X"+(int)height1), null));
        content.setMaxLines(2);
        // The listener is set on the whole card, captures this position's entry and replaces the
        // one from any earlier bind; each click is also reported to SensorsData tracking.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EntityAdvInfo basicinfo = new EntityAdvInfo(model.getTarget());
                basicinfo.Go(mContext);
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
        if (viewType == 16003) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.new_templete_16_epet_knowledge_child, parent, false));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }

    }

    @Override
    public void onViewRecycled(MainViewHolder holder) {
    }

}
