/*
 * Binds template section 210, which is a large clickable image above a horizontal list of goods,
 * plus an optional background colour and bottom padding. For view type 210 it inflates
 * template_main_index_210. On bind it sizes and loads the big image, then builds one list from the
 * goods and an optional more entity and passes it to a MainHorizontalListView. Two item layouts
 * are registered on that view, paired with item types 0 and 1. Binding stops when the entity or
 * its data is null, and only the colour and padding are skipped when css is null.
 */
package com.allavio.android.home.adapter.template;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.LayoutHelper;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.home.R;
import com.allavio.android.home.adapter.vlayout.SubAdapter;
import com.allavio.android.home.entity.basic.CssEntity;
import com.allavio.android.home.entity.basic.ImagesEntity;
import com.allavio.android.home.entity.index.TemplatItemDataView210;
import com.allavio.android.home.entity.template.TemplateDataEntity210;
import com.allavio.android.home.entity.template.TemplateEntity210;
import com.allavio.android.home.utils.ViewUtils;
import com.allavio.android.home.widget.MainHorizontalListView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import app.image.GlideImageLoader2;

import app.util.StringUtils;
import app.util.RandomColor;
import app.util.ViewUtils2;

public class TemplateAdapter210 extends SubAdapter {


    public TemplateAdapter210(Context context, LayoutHelper layoutHelper, int itemCount, BasicEntity entity) {
        super(context, layoutHelper, itemCount, entity);
    }

    public TemplateAdapter210(Context context, LayoutHelper layoutHelper, int itemCount) {
        super(context, layoutHelper, itemCount);
    }

    public TemplateAdapter210(Context context, LayoutHelper layoutHelper, int itemCount, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, itemCount, layoutParams);
    }

    public TemplateAdapter210(Context context, LayoutHelper layoutHelper, int itemCount, BasicEntity entity, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, itemCount, entity, layoutParams);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
    /**
     * Every position reports the fixed type 210, which onCreateViewHolder matches to inflate this
     * section's layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 210;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast requires the stored template entity to be a TemplateEntity210; any other
        // subtype throws ClassCastException.
        TemplateEntity210 entity = (TemplateEntity210) this.mTemplateEntity;
        if (entity == null)
            return;
        TemplateDataEntity210 dataEntity210 = entity.getData();
        if (dataEntity210 == null)
            return;
        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.image);
        // Declared final because the click listener below captures it.
        final ImagesEntity bigImage = dataEntity210.getBig_image();
        // The image is sized from img_size with false as the flag, where section 208 passes true.
        // It is then loaded with CENTER_CROP, so the picture fills the sized view and any overflow
        // is cropped.
        ViewUtils2.setSizeByRatio(imageView, bigImage.getImg_size(), false);
        GlideImageLoader2.getInstance().displayWithScaleType(imageView, bigImage.getImg_url(), ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A tap opens the big image's target through EntityAdvInfo, then reports the click
                // to Sensors Data.
                new EntityAdvInfo(bigImage.getTarget()).Go(mContext);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        MainHorizontalListView listView = (MainHorizontalListView) holder.itemView.findViewById(R.id.listview);
        listView.setHasFixedSize(true);
        // A raw list is used because it holds both the goods entries and a BasicEntity. The goods
        // are copied in first, so the more entity is always last when present.
        ArrayList datas = new ArrayList<>();
        datas.addAll(dataEntity210.getGoods());
        BasicEntity more = dataEntity210.getMore();
        if(more!=null){
            // the trailing "more" entry uses the second item layout
            more.setItemType(1);
            datas.add(more);
        }

        // Both item types are registered before initDatas receives the list; each number is paired
        // with one of the two goods item layouts.
        listView.addItemType(new TemplatItemDataView210(0, R.layout.item_main_goods_210_0));
        listView.addItemType(new TemplatItemDataView210(1, R.layout.item_main_goods_210_1));
        listView.initDatas(datas);
        listView.setmItemWidthIndex(3.7);

        CssEntity cssEntity = entity.getCss();
        if (cssEntity == null)
            return;
        String background_color = cssEntity.getBackground_color();
        LinearLayout linearLayout = (LinearLayout) holder.itemView.findViewById(R.id.ll_template210_main);
        if (!TextUtils.isEmpty(background_color)) {
            linearLayout.setBackgroundColor(RandomColor.Companion.parseColor(background_color));
        }
        // Bottom padding is half of the converted margin_bottom; for example, 20 becomes 10.
        ViewUtils.setViewPaddingBottom(linearLayout, StringUtils.dpToPx(mContext, cssEntity.getMargin_bottom()) / 2);
    }
    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 210) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.template_main_index_210, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
