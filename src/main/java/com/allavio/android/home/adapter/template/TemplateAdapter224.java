/*
 * Binds a block with a background image, a top image and a paged goods carousel with a page
 * indicator. On the first bind with a non-empty list, each list entry's goodsList JSON string is
 * parsed into one page of goods, and the pages go to ItemTemplateAdapter224. Later binds reuse
 * that adapter and do not read the list again. The ViewPager and indicator fields point at the
 * most recently bound holder's views.
 */
package com.allavio.android.home.adapter.template;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.home.R;
import com.allavio.android.home.adapter.vlayout.SubAdapter;
import com.allavio.android.home.entity.basic.CssEntity;
import com.allavio.android.home.entity.basic.ImagesEntity;
import com.allavio.android.home.entity.template.Template224ItemEntity;
import com.allavio.android.home.entity.template.TemplateEntity224;
import com.allavio.android.home.entity.template.TemplateItemGoodsInfoEntity224;
import com.allavio.android.home.utils.ViewUtils;
import com.allavio.android.home.widget.BannerIndicator;
import com.widget.library.widget.AdaptiveImageView;

import java.util.ArrayList;

import app.image.GlideImageLoader2;

import app.util.RandomColor;
import app.util.StringUtils;
import app.util.ViewUtils2;

public class TemplateAdapter224 extends SubAdapter {
    public TemplateAdapter224(Context context, LayoutHelper layoutHelper, int viewType, BasicEntity entity) {
        super(context, layoutHelper, viewType, entity);
    }

    private ViewPager mViewPager;
    private BannerIndicator bannerIndicator;
    private ItemTemplateAdapter224 adapter;
    /**
     * One page of goods per list entry whose goodsList is non-empty; filled only when the adapter
     * is first created.
     */
    private ArrayList<ArrayList<TemplateItemGoodsInfoEntity224>> allList = new ArrayList<>();

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final TemplateEntity224 mTemplateEntity = (TemplateEntity224) this.mTemplateEntity;
        if (mTemplateEntity == null) {
            return;
        }
        //模板数据
        Template224ItemEntity itemEntity = mTemplateEntity.getData();
        if (itemEntity == null) {
            return;
        }
        //背景图展示
        AdaptiveImageView mIvBag = (AdaptiveImageView) holder.itemView.findViewById(R.id.template_224_bg);
        //上面图展示
        ImageView mIvTopImg = (ImageView) holder.itemView.findViewById(R.id.template_224_sub_icon);

        ViewGroup mainLayout = (ConstraintLayout) holder.itemView.findViewById(R.id.ll_template224main);
        //商品列表
        mViewPager = (ViewPager) holder.itemView.findViewById(R.id.template_224_goods);

        //指示器
        bannerIndicator = holder.itemView.findViewById(R.id.indicator);

        //背景图设置
        ImagesEntity back_img = itemEntity.getBack_img();
        // back_img and sub_img are used without a null check, so the data must carry both.
        ViewUtils2.setSizeByRatio(mainLayout, back_img.getImg_size(), false);
        GlideImageLoader2.getInstance().displayWithScaleType(mIvBag, back_img.getImg_url(), ImageView.ScaleType.CENTER_CROP);


        //上面的图展示
        ImagesEntity sub_icon = itemEntity.getSub_img();
        ViewUtils2.setSizeByRatio(mIvTopImg, sub_icon.getImg_size(), true);
        GlideImageLoader2.getInstance().displayWithFlag(mIvTopImg, sub_icon.getImg_url(), true);

        JSONArray list = itemEntity.getList();
        // Built once: because of the adapter == null check, a later bind with a different list
        // still shows the first pages. Entries with an empty goodsList are skipped, so three
        // entries with one empty give two pages.
        if (adapter == null && list != null && !list.isEmpty()) {
            int size = list.size();
            JSONObject object;
            String goodsValue;
            ArrayList<TemplateItemGoodsInfoEntity224> goodsList;
            for (int i = 0; i < size; i++) {
                object = list.getJSONObject(i);
                goodsValue = object.getString("goodsList");
                if (!TextUtils.isEmpty(goodsValue)) {
                    goodsList = (ArrayList<TemplateItemGoodsInfoEntity224>) JSON.parseArray(goodsValue, TemplateItemGoodsInfoEntity224.class);
                    allList.add(goodsList);
                }
            }
            adapter = new ItemTemplateAdapter224(mContext, allList);
        }
        // The adapter is set only when the pager does not already hold it, so rebinding the same
        // view does not attach it again.
        if (adapter != null && mViewPager.getAdapter() != adapter) {
            mViewPager.setAdapter(adapter);
        }
        // Visibility is decided from the raw list size, not from the number of parsed pages.
        if (list != null && list.size() > 1) {
            bannerIndicator.setVisibility(View.VISIBLE);
            bannerIndicator.setUpWidthViewPager(mViewPager);
        } else {
            bannerIndicator.setVisibility(View.GONE);
        }

        CssEntity css = mTemplateEntity.getCss();
        if (css == null) {
            return;
        }
        String bgColor = css.getBackground_color();
        if (!TextUtils.isEmpty(bgColor)) {
            mainLayout.setBackgroundColor(RandomColor.Companion.parseColor(bgColor));
        }
        // Half the margin in pixels, e.g. margin_bottom 16 at 2x density gives 32 px and 16 px
        // padding. The same amount is added to the layout height, so for a fixed height the
        // padding adds space below the content instead of taking it away.
        int marginBottom = StringUtils.dpToPx(mContext, css.getMargin_bottom()) / 2;
        ViewUtils.setViewPaddingBottom(mainLayout, marginBottom);
        mainLayout.getLayoutParams().height += marginBottom;
    }

    @Override
    public int getItemViewType(int position) {
        // Constant type 224, which onCreateViewHolder maps to template_main_index_224; any other
        // type is passed to SubAdapter.
        return 224;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 224) {
            return new MainViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.template_main_index_224, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    public TemplateAdapter224(Context context, LayoutHelper layoutHelper, int viewType) {
        super(context, layoutHelper, viewType);
    }

    public TemplateAdapter224(Context context, LayoutHelper layoutHelper, int viewType, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, viewType, layoutParams);
    }

    public TemplateAdapter224(Context context, LayoutHelper layoutHelper, int viewType, BasicEntity entity, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, viewType, entity, layoutParams);
    }
}
