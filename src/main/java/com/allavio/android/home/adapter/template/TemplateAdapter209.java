/*
 * Binds template section 209, which shows two groups, each with a header image, a title and up to
 * two goods cards, plus an optional background colour and bottom padding. The berserk group fills
 * the left image, left title, state text, goods1 and goods2. The egroup group fills the right
 * image, right title, goods3 and goods4. On every bind the four goods cards are first set GONE and
 * then shown one by one as the lists allow. For view type 209 it inflates template_main_index_209,
 * and binding stops when the entity or its data is null.
 */
package com.allavio.android.home.adapter.template;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.LayoutHelper;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.home.R;
import com.allavio.android.home.adapter.vlayout.SubAdapter;
import com.allavio.android.home.entity.basic.CssEntity;
import com.allavio.android.home.entity.basic.ImagesEntity;
import com.allavio.android.home.entity.index.EntityGoodInfo209;
import com.allavio.android.home.entity.template.TemplateDataEntity209;
import com.allavio.android.home.entity.template.TemplateDataItemEntity209;
import com.allavio.android.home.entity.template.TemplateEntity209;
import com.allavio.android.home.utils.ViewUtils;
import com.allavio.android.home.widget.ItemMainGoods;

import java.util.List;

import app.image.GlideImageLoader2;

import app.util.StringUtils;
import app.util.RandomColor;
import app.util.ViewUtils2;

public class TemplateAdapter209 extends SubAdapter {


    public TemplateAdapter209(Context context, LayoutHelper layoutHelper, int itemCount, BasicEntity entity) {
        super(context, layoutHelper, itemCount, entity);
    }

    public TemplateAdapter209(Context context, LayoutHelper layoutHelper, int itemCount) {
        super(context, layoutHelper, itemCount);
    }

    public TemplateAdapter209(Context context, LayoutHelper layoutHelper, int itemCount, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, itemCount, layoutParams);
    }

    public TemplateAdapter209(Context context, LayoutHelper layoutHelper, int itemCount, BasicEntity entity, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, itemCount, entity, layoutParams);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
    /**
     * Every position reports type 209, the value onCreateViewHolder checks before inflating this
     * layout; any other type goes to SubAdapter.
     */
    @Override
    public int getItemViewType(int position) {
        return 209;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast requires the stored template entity to be a TemplateEntity209; any other
        // subtype throws ClassCastException.
        TemplateEntity209 entity = (TemplateEntity209) this.mTemplateEntity;
        if (entity == null)
            return;
        TemplateDataEntity209 dataEntity209 = entity.getData();
        if (dataEntity209 == null)
            return;

        ImageView leftImageView = (ImageView) holder.itemView.findViewById(R.id.leftImage);
        TemplateDataItemEntity209 berserk = dataEntity209.getBerserk();
        ImagesEntity itemLeft = berserk.getLeft();
        // A null URL is turned into an empty string before loading. The width is then set from
        // img_size, with 16 dp converted to pixels passed as the last argument.
        GlideImageLoader2.getInstance().display(leftImageView, StringUtils.nullToEmpty(itemLeft.getImg_url()));
        ViewUtils2.setWidthByRatio(leftImageView, itemLeft.getImg_size(), true, ViewUtils2.dp2px(mContext, 16.0F));

        TextView leftBottomTextView = (TextView) holder.itemView.findViewById(R.id.leftTextView);
        leftBottomTextView.setText(berserk.getTitle());


        TextView stateTextView = (TextView) holder.itemView.findViewById(R.id.stateTextView);
        // The state text comes from the berserk group, just like the left image and title above
        // it.
        stateTextView.setText(berserk.getStateTitle());
        ImageView rightImageView = (ImageView) holder.itemView.findViewById(R.id.rightImage);
        TemplateDataItemEntity209 egroup = dataEntity209.getEgroup();
        // The right-hand image is fed by egroup's getLeft() entry.
        ImagesEntity imagesEntityRight = egroup.getLeft();
        GlideImageLoader2.getInstance().display(rightImageView, StringUtils.nullToEmpty(imagesEntityRight.getImg_url()));
        ViewUtils2.setWidthByRatio(rightImageView, imagesEntityRight.getImg_size(), true, ViewUtils2.dp2px(mContext, 16.0F));

        TextView rightBottomTextView = (TextView) holder.itemView.findViewById(R.id.rightTextView);
        String rightTitle = egroup.getTitle();
        rightBottomTextView.setText(StringUtils.nullToEmpty(rightTitle));
        // The right title is hidden when it is null or empty, while the left title above is set as
        // given with no visibility change.
        rightBottomTextView.setVisibility(TextUtils.isEmpty(rightTitle) ? View.GONE : View.VISIBLE);
        ItemMainGoods go1Item = (ItemMainGoods) holder.itemView.findViewById(R.id.goods1);
        ItemMainGoods go2Item = (ItemMainGoods) holder.itemView.findViewById(R.id.goods2);
        ItemMainGoods go3Item = (ItemMainGoods) holder.itemView.findViewById(R.id.goods3);
        ItemMainGoods go4Item = (ItemMainGoods) holder.itemView.findViewById(R.id.goods4);
        // All four cards are hidden first, so a recycled view does not show goods left over from
        // an earlier binding.
        go1Item.setVisibility(View.GONE);
        go2Item.setVisibility(View.GONE);
        go3Item.setVisibility(View.GONE);
        go4Item.setVisibility(View.GONE);
        // Berserk goods fill cards 1 and 2, and egroup goods fill cards 3 and 4, at most two each.
        // For example, 1 berserk good and 3 egroup goods show goods1, goods3 and goods4, leave
        // goods2 hidden and ignore the third egroup good.
        List<EntityGoodInfo209> berserkGoods = berserk.getGoods();
        if(berserkGoods!=null){
            int count = berserkGoods.size();
            if(count>0){
                go1Item.setData(berserkGoods.get(0));
                go1Item.setVisibility(View.VISIBLE);
            }
            if(count>1){
                go2Item.setData(berserkGoods.get(1));
                go2Item.setVisibility(View.VISIBLE);
            }
        }
        List<EntityGoodInfo209> goods = egroup.getGoods();
        if(goods!=null){
            int count = goods.size();
            if(count>0){
                go3Item.setData(goods.get(0));
                go3Item.setVisibility(View.VISIBLE);
            }
            if(count>1){
                go4Item.setData(goods.get(1));
                go4Item.setVisibility(View.VISIBLE);
            }
        }

        CssEntity cssEntity = entity.getCss();
        // Everything above is already bound at this point; without css the section only keeps its
        // current background and padding.
        if (cssEntity == null)
            return;
        String background_color = cssEntity.getBackground_color();
        LinearLayout linearLayout = (LinearLayout) holder.itemView.findViewById(R.id.ll_template209_main);
        if (!TextUtils.isEmpty(background_color)) {
            linearLayout.setBackgroundColor(RandomColor.Companion.parseColor(background_color));
        }
        // Bottom padding is half of the dpToPx result for margin_bottom; for example, a converted
        // 24 becomes 12.
        ViewUtils.setViewPaddingBottom(linearLayout, StringUtils.dpToPx(mContext, cssEntity.getMargin_bottom()) / 2);
    }
    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 209) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.template_main_index_209, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
