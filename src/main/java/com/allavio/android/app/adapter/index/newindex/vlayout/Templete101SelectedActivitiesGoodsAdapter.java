/*
 * Binds a template-101 cell that holds a horizontal strip of goods entries and image entries.
 * onCreateViewHolder inflates the list layout for one fixed view type. onBindViewHolder casts the
 * shared mTempleteEntity from SubAdapter to EntityTemplete101AdvAndGoods and gives the inner list
 * a horizontal LinearLayoutManager. It then fills the list with a nested AdapaterGoods built over
 * getGoodsAndMore(). Each entry's item type chooses both its layout inside AdapaterGoods and how a
 * tap is routed: type 0 entries are EntityTemplete101Goods, type 1 entries are EntityImage, and
 * both open their target through EntityRouter.
 */
package com.allavio.android.app.adapter.index.newindex.vlayout;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.home.entity.index.EntityIndexLable;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.templeteindex.EntityTemplete101AdvAndGoods;
import com.allavio.android.app.entity.templeteindex.EntityTemplete101Goods;
import com.allavio.android.app.widget.AutoHeightRecyerView;
import com.pay.library.R;

import java.util.List;

import app.image.GlideImageLoader2;

import app.analytics.EntityRouter;

import app.util.StringUtils;
import app.util.ViewUtils2;
import app.util.ShapeUtils;

import listener.OnItemClickListener;

public class Templete101SelectedActivitiesGoodsAdapter extends SubAdapter {
    public Templete101SelectedActivitiesGoodsAdapter(Context context, LayoutHelper layoutHelper, int count, EntityBasicTemplete entityBasicTemplete){
        super(context, layoutHelper, count, entityBasicTemplete);
    }
    public Templete101SelectedActivitiesGoodsAdapter(Context context, LayoutHelper layoutHelper, int count){
        super(context, layoutHelper, count);
    }
    public Templete101SelectedActivitiesGoodsAdapter(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, count, layoutParams);
    }

    public Templete101SelectedActivitiesGoodsAdapter(Context context, LayoutHelper layoutHelper, int count, EntityBasicTemplete entityBasicTemplete, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, count, entityBasicTemplete, layoutParams);
    }

    /**
     * Every position reports the same fixed view type. onCreateViewHolder checks for this value to
     * pick this cell's layout, so the two numbers must stay equal.
     */
    @Override
    public int getItemViewType(int position) {
        return 101002;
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
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 101002) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.cell_main_index_templete_101_list, parent, false);
            return new MainViewHolder(v);
        }
        // Any other view type falls back to SubAdapter's own holder creation.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final EntityTemplete101AdvAndGoods info = (EntityTemplete101AdvAndGoods) mTempleteEntity;
        RecyclerView list = (AutoHeightRecyerView) holder.itemView.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        AdapaterGoods adapaterGoods = new AdapaterGoods(info.getGoodsAndMore());
        list.setAdapter(adapaterGoods);
        adapaterGoods.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int type=info.getGoodsAndMore().get(position).getItemType();

                if (type==0){
                    EntityTemplete101Goods goodsEntity = (EntityTemplete101Goods) info.getGoodsAndMore().get(position);
                    EntityRouter.go(mContext,goodsEntity.getSmall_image().getTarget());
                }
                if (type==1){
                     EntityImage imageEntity = (EntityImage) info.getGoodsAndMore().get(position);
                    EntityRouter.go(mContext,imageEntity.getTarget());
                }

            }
        });

    }

    /**
     * Nothing is released on recycle. The next bind replaces the inner adapter and its click
     * listener.
     */
    @Override
    public void onViewRecycled(MainViewHolder holder) {

    }

    /**
     * Multi-type adapter for the inner strip. The constructor maps item type 0 to the goods cell
     * and type 1 to the image cell. BaseMultiItemQuickAdapter then picks each row's layout from
     * that item's getItemType(), so an entry's type must match its class for the casts in convert
     * to hold.
     */
    class AdapaterGoods extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {
        public AdapaterGoods(List datas) {
            super(datas);
            addItemType(0, R.layout.cell_main_index_templete_101_goods);
            addItemType(1, R.layout.cell_main_index_templete_101_goods_more);
        }

        @Override
        protected void convert(BaseViewHolder helper, BasicEntity item) {
            // Goods cell: the image and its frame are both sized from the small image's img_size
            // ratio. The subject's width is set from the same img_size, so the text spans the
            // image's width.
            if (helper.getItemViewType()==0){
                EntityTemplete101Goods carouselData = (EntityTemplete101Goods) item;
                ImageView imageView = helper.getView(R.id.good_img);
                TextView lable = helper.getView(R.id.lable);
                FrameLayout good_image_layout = helper.getView(R.id.good_image_layout);
                GlideImageLoader2.getInstance().display(imageView, carouselData.getSmall_image().getImage());
                ViewUtils2.setSizeByRatio(imageView, carouselData.getSmall_image().getImg_size(), true);
                ViewUtils2.setSizeByRatio(good_image_layout, carouselData.getSmall_image().getImg_size(), true);
                EntityIndexLable label = carouselData.getLable();
                // A missing label, or a label with an empty name, is made INVISIBLE rather than
                // GONE, so the label view still takes its space in the layout.
                if (label==null){
                    lable.setVisibility(View.INVISIBLE);
                }else{
                    String name = label.getName();
                    if (TextUtils.isEmpty(name)) {
                        lable.setVisibility(View.INVISIBLE);
                    } else {
                        lable.setVisibility(View.VISIBLE);
                        lable.setText(name);
                        String bgcolor = label.getBg_color();
                        int r_l = ViewUtils2.dp2px(mContext, 12);
                        // Eight radius values given as x/y pairs, one pair per corner. The first
                        // three pairs are 12dp and the last pair is 0, so one corner stays square.
                        float[] radiusArr = new float[]{r_l, r_l, r_l, r_l, r_l, r_l, 0, 0};
                        lable.setBackgroundDrawable(ShapeUtils.createShapeDrawable(bgcolor, bgcolor, 1, r_l, radiusArr));
                    }
                }
                TextView goods_subject = helper.getView(R.id.subject);
                goods_subject.setWidth(ViewUtils2.parseWidth(carouselData.getSmall_image().getImg_size()));
                // nullToEmpty keeps a null subject or price from reaching setText.
                goods_subject.setText(StringUtils.nullToEmpty(carouselData.getSubject()));
                TextView goods_price = helper.getView(R.id.good_price);
                goods_price.setText(StringUtils.nullToEmpty(carouselData.getPrice()));
            }
            // Image cell: only the image is shown, sized from its own img_size ratio.
            if (helper.getItemViewType()==1){
                EntityImage carouselData = (EntityImage) item;
                ImageView imageView = helper.getView(R.id.image);
                GlideImageLoader2.getInstance().display(imageView, carouselData.getImage());
                ViewUtils2.setSizeByRatio(imageView, carouselData.getImg_size(), true);
            }
        }
    }
}
