/*
 * Renders a vertical list of blocks, each a large image above a horizontal strip of small goods
 * cards that may end with a "more" image. initDatas sets a vertical layout and installs
 * AdapaterAdvAndGoods. For each row, that adapter shows the big image and builds a fresh
 * AdapaterGoods for the row's goods-and-more list. Both adapters map item types 0 and 1 to
 * layouts. Taps go through TargetUtil to the target of the tapped big image, goods card or more
 * image.
 */
package com.allavio.android.app.helper.indextemplete;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.allavio.android.app.base.utils.DrawbleUtils;
import com.allavio.android.app.base.utils.StringUtil;
import app.util.ViewUtils2;
import com.allavio.android.home.entity.index.EntityIndexLable;
import com.allavio.android.app.entity.templeteindex.EntityTemplete101AdvAndGoods;
import com.allavio.android.app.entity.templeteindex.EntityTemplete101Goods;
import com.allavio.android.app.util.TargetUtil;
import com.allavio.android.app.widget.AutoHeightRecyerView;
import com.widget.library.recyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Templete101Helper {
    MyRecyclerView recyerView;
    private Context context;

    public Templete101Helper(MyRecyclerView recyerView, Context context) {
        this.recyerView = recyerView;
        this.context = context;
    }

    public void initDatas(final ArrayList<EntityTemplete101AdvAndGoods> datas) {
        // Null or empty data returns before any layout manager or adapter is set, so the list
        // keeps whatever it showed before.
        if (datas == null || datas.isEmpty()) {
            return;
        }

        recyerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter field is replaced on each call, and the click listener below captures this
        // call's datas.
        adapater_1 = new AdapaterAdvAndGoods(datas);
        recyerView.setAdapter(adapater_1);

        adapater_1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A tap on the row itself opens the big image's target; taps on the goods strip
                // are handled by the inner adapter.
                EntityTemplete101AdvAndGoods templete101AdvAndGoods = datas.get(position);
                TargetUtil.targetGo(context, templete101AdvAndGoods.getBig_image().getTarget());
            }
        });
    }

    AdapaterAdvAndGoods adapater_1;

    class AdapaterAdvAndGoods extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

        public AdapaterAdvAndGoods(List data) {
            super(data);
            addItemType(0, R.layout.cell_main_index_templete_101_1);
            addItemType(1, R.layout.cell_main_index_templete_101_1_2);
        }

        @Override
        protected void convert(final BaseViewHolder helper, BasicEntity item) {
            final EntityTemplete101AdvAndGoods entityTemplete101AdvAndGoods = (EntityTemplete101AdvAndGoods) item;
            // Every row shows its big image, sized from that image's ratio string.
            ImageView img = (ImageView) helper.getView(R.id.img);
            EpetBitmap.getInstance().DisPlay(img, entityTemplete101AdvAndGoods.getBig_image().getImage());
            ViewUtils2.setSizeByRatio(img, entityTemplete101AdvAndGoods.getBig_image().getImg_size(), true);

            AutoHeightRecyerView goods_list = (AutoHeightRecyerView) helper.getView(R.id.list);
            // A new horizontal manager and adapter are created each time a row is bound, so a
            // recycled row never keeps the previous row's goods.
            goods_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

            // The inner list is the row's getGoodsAndMore result, and the click handler below
            // reads that same list by position.
            AdapaterGoods adapater_goods = new AdapaterGoods(entityTemplete101AdvAndGoods.getGoodsAndMore());
            goods_list.setAdapter(adapater_goods);

            adapater_goods.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    BasicEntity basicEntity = entityTemplete101AdvAndGoods.getGoodsAndMore().get(position);
                    int itemType = basicEntity.getItemType();

                    // Type 0 items are goods cards that open their small image's target; type 1
                    // items are the trailing more image, which opens its own target.
                    if (itemType == 0) {
                        //商品
                        EntityTemplete101Goods entityTemplete101Goods = (EntityTemplete101Goods) entityTemplete101AdvAndGoods.getGoodsAndMore().get(position);
                        TargetUtil.targetGo(context, entityTemplete101Goods.getSmall_image().getTarget());
                    }


                    if (itemType == 1) {
                        //更多
                        EntityImage entityImage = (EntityImage) entityTemplete101AdvAndGoods.getGoodsAndMore().get(position);
                        TargetUtil.targetGo(context, entityImage.getTarget());
                    }
                }
            });
        }
    }


    class AdapaterGoods extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

        public AdapaterGoods(List data) {
            super(data);
            addItemType(0, R.layout.cell_main_index_templete_101_1_1);
            addItemType(1, R.layout.cell_main_index_templete_101_1_2);
        }


        @Override
        protected void convert(final BaseViewHolder helper, BasicEntity item) {
            // The view type decides which class the item is cast to, so each item's type must
            // match its class: 0 for goods, 1 for the more image.
            if (helper.getItemViewType() == 0) {
                EntityTemplete101Goods entityTemplete101Goods = (EntityTemplete101Goods) item;

                ImageView good_img = (ImageView) helper.getView(R.id.good_img);
                TextView tag = (TextView) helper.getView(R.id.tag);

                FrameLayout img_layout = (FrameLayout) helper.getView(R.id.img_layout);


                EpetBitmap.getInstance().DisPlay(good_img, entityTemplete101Goods.getSmall_image().getImage());
                ViewUtils2.setSizeByRatio(good_img, entityTemplete101Goods.getSmall_image().getImg_size(), true);
                // The frame holding the picture is sized from the same ratio string, so the frame
                // and the picture have matching dimensions.
                ViewUtils2.setSizeByRatio(img_layout, entityTemplete101Goods.getSmall_image().getImg_size(), true);

                EntityIndexLable entityIndexLable = entityTemplete101Goods.getLable();
                // A missing label or an empty name makes the tag INVISIBLE rather than GONE, so it
                // still reserves its space in the card layout.
                if (entityIndexLable == null) {
                    tag.setVisibility(View.INVISIBLE);
                } else {
                    String tag_name = entityIndexLable.getName();
                    if (TextUtils.isEmpty(tag_name)) {
                        tag.setVisibility(View.INVISIBLE);
                    } else {
                        tag.setVisibility(View.VISIBLE);

                        tag.setText(tag_name);

                        String tagColor = entityIndexLable.getBg_color();

                        int r = ViewUtils2.dp2px(getContext(), 12.0F);

                        tag.setBackgroundDrawable(DrawbleUtils.getRoundDrawble(tagColor, tagColor, 1, r,
                                new float[]{r, r, r, r, r, r, 0, 0}));
                    }
                }

                TextView good_title = (TextView) helper.getView(R.id.good_title);

                // The title is fixed to the width parsed from the image size string, so it is as
                // wide as the picture above it rather than as wide as its text.
                int good_width = ViewUtils2.parseWidth(entityTemplete101Goods.getSmall_image().getImg_size());
                good_title.setWidth(good_width);

                good_title.setText(StringUtil.getValue(entityTemplete101Goods.getSubject()));

                TextView good_price = (TextView) helper.getView(R.id.good_price);
                good_price.setText(StringUtil.getValue(entityTemplete101Goods.getPrice()));
            }


            // For type 1, the more image, only the picture is shown and sized from its ratio.
            if (helper.getItemViewType() == 1) {
                EntityImage entityImage = (EntityImage) item;
                ImageView img = (ImageView) helper.getView(R.id.img);
                EpetBitmap.getInstance().DisPlay(img, entityImage.getImage());
                ViewUtils2.setSizeByRatio(img, entityImage.getImg_size(), true);
            }
        }
    }
}
