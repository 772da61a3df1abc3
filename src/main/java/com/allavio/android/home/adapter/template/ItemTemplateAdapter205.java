/*
 * Binds product cards into RecyclerView rows, one per TemplateItemGoodEntity, from the
 * item_template_205_scroll layout. Each bind sets a fixed design width, sizes and loads the main
 * image and an optional corner badge, fills the name, subject, normal price, sale price and
 * labels, and attaches a click that opens the product's target. The adapter holds the caller's
 * list by reference, and both binding and clicking read items from it by position.
 */
package com.allavio.android.home.adapter.template;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.labels.LabelsView;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.home.R;
import com.allavio.android.home.entity.basic.ImagesEntity;
import com.allavio.android.home.entity.template.TemplateItemGoodEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.EpetPriceView;

import java.util.List;

import app.image.GlideImageLoader2;

import app.util.StringUtils;
import app.util.ViewUtils2;

public class ItemTemplateAdapter205 extends RecyclerView.Adapter<ItemTemplateAdapter205.ViewHolder> {

    private Context context;
    /**
     * Shared with the caller, so its contents and size are read live.
     */
    private List<TemplateItemGoodEntity> datas;

    public ItemTemplateAdapter205(Context context, List<TemplateItemGoodEntity> templateGoodsListEntity205List) {
        //设置所有的数据
        this.datas = templateGoodsListEntity205List;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only one view type is used, the default one from RecyclerView.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //加载每一项的数据
        TemplateItemGoodEntity templateGoodsListEntity205 = datas.get(position);
        //图片数据
        ImagesEntity image205 = templateGoodsListEntity205.getImage();
        //设置定宽
        ViewUtils2.setWidthByDesign(holder.itemView, 680);
        //设置宽高
        ViewUtils2.setSizeByRatioOffset(holder.template205Icon, image205.getImg_size(), true, 0);
        //设置加载图片
        GlideImageLoader2.getInstance().displayWithTransform(holder.template205Icon, image205.getImg_url(), ImageView.ScaleType.CENTER_CROP, ViewUtils2.dp2px(context, 8.0f));
        //标题
        holder.template205TvName.setText(StringUtils.nullToEmpty(templateGoodsListEntity205.getName()));
        //上角标
        ImagesEntity superscript205 = templateGoodsListEntity205.getSuperscript();
        // The badge is GONE when absent, so it takes up no space. It is made VISIBLE again for a
        // recycled row whose item has one.
        if (superscript205 != null) {
            holder.template205Superscript.setVisibility(View.VISIBLE);
            //设置角标尺寸
            ViewUtils2.setSizeByRatioOffset(holder.template205Superscript, superscript205.getImg_size(), true, 0);
            //加载图片
            GlideImageLoader2.getInstance().displayWithScaleType(holder.template205Superscript, superscript205.getImg_url(), ImageView.ScaleType.CENTER_CROP);
        } else {
            //处理数据为不可见
            holder.template205Superscript.setVisibility(View.GONE);
        }
        //普通价格
        String text = StringUtils.nullToEmpty(templateGoodsListEntity205.getNormal_price());
        if (text != null && !"".equals(text)) {
            holder.template205TvNormalPrice.setText(text);
        } else {
            // Both branches call setText, so a recycled row never keeps an old price.
            holder.template205TvNormalPrice.setText("");
        }
        String subject = templateGoodsListEntity205.getSubject();
        if (TextUtils.isEmpty(subject)) {
            // INVISIBLE is used here instead of GONE, so the subject line keeps its space and
            // cards with and without a subject line up.
            holder.template205TvSubject.setVisibility(View.INVISIBLE);
        } else {
            holder.template205TvSubject.setVisibility(View.VISIBLE);
            holder.template205TvSubject.setText(subject);
        }
        //￥9999.19
        String salePrice = "¥" + templateGoodsListEntity205.getSale_price();
        holder.template205TvSalePrice.setText(salePrice);
        // The text is set first, then addPriceStyle styles the yen sign with the red sign style
        // and formatText applies that style to the same string.
        holder.template205TvSalePrice.addPriceStyle("¥", R.style.style_home_template205_price_sign_red, 0).formatText(salePrice);
        //售价描述文本
        holder.template205TvSalePriceDescription.setText(StringUtils.nullToEmpty(templateGoodsListEntity205.getSale_price_description()));
        //标签
        List<String> labels = templateGoodsListEntity205.getLabels();
        // The labels list is passed as is, and LabelsView rebuilds the label group from it on
        // every bind.
        holder.template205Label.setLabels(labels);

        holder.flTemplate205Main.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                //通过position获取数据
                TemplateItemGoodEntity templateItemGoodEntity = datas.get(position);
                //跳转路由,完成点击事件.
                EntityAdvInfo entityAdvInfo = new EntityAdvInfo(templateItemGoodEntity.getTarget());
                // The target is handed straight to EntityAdvInfo with no null check, unlike the
                // other adapters, and navigation uses the tapped view's context.
                entityAdvInfo.Go(view.getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_205_scroll, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * The holder finds each widget once by id so binding does not repeat the lookups. Its own
     * onClick only reports to the Sensors tracker.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * 控件的定义
         */
        ImageView template205Icon;
        TextView template205TvName;
        TextView template205TvSubject;
        EpetPriceView template205TvSalePrice;
        TextView template205TvSalePriceDescription;
        TextView template205TvNormalPrice;

        LabelsView template205Label;
        ImageView template205Superscript;
        FrameLayout flTemplate205Main;

        public ViewHolder(View itemView) {
            super(itemView);
            //控件的初始化
            template205Icon = itemView.findViewById(R.id.image_template_205_item);
            template205TvName = itemView.findViewById(R.id.tv_template_205_item_name);
            template205TvSubject = itemView.findViewById(R.id.tv_template_205_item_subject);
            template205TvSalePrice = itemView.findViewById(R.id.tv_template_205_item_sale_price);
            template205TvSalePriceDescription = itemView.findViewById(R.id.tv_template_205_item_sale_price_description);
            template205TvNormalPrice = itemView.findViewById(R.id.tv_template_205_item_normal_price);
            template205Label = itemView.findViewById(R.id.lv_template_205_item_description_group);
            template205Superscript = itemView.findViewById(R.id.image_template_205_superscript);
            flTemplate205Main = itemView.findViewById(R.id.fl_template_205_main);
        }


        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
