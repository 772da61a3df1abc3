/*
 * Fills a vertical RecyclerView with promotion rows, each a large image plus a horizontal strip of
 * goods cards and image entries. setItems builds the outer AdvGoodsAdapter over the given list,
 * and binding each outer row builds a fresh GoodsRowAdapter over that row's getGoodsAndMore()
 * list, where item type 0 is a goods card and type 1 an image. Clicks on either level look up the
 * entity at the clicked position in the same list that adapter was given and pass its target to
 * EntityRouter.open.
 */
package app.home.section;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.home.entity.index.EntityIndexLable;
import com.allavio.android.app.entity.templeteindex.EntityTemplete101AdvAndGoods;
import com.allavio.android.app.entity.templeteindex.EntityTemplete101Goods;
import com.allavio.android.app.widget.AutoHeightRecyerView;
import com.pay.library.R;
import com.widget.library.recyclerview.MyRecyclerView;

import app.analytics.EntityRouter;
import app.image.GlideImageLoader2;
import app.util.ShapeUtils;
import app.util.StringUtils;
import app.util.ViewUtils2;

import java.util.ArrayList;
import java.util.List;

public class AdvGoodsSection {
    AdvGoodsAdapter adapter;
    MyRecyclerView recyclerView;
    private Context context;

    public AdvGoodsSection(MyRecyclerView recyclerView, Context context) {
        this.recyclerView = recyclerView;
        this.context = context;
    }

    /**
     * Binds one horizontal strip: the view type of each entity picks the goods-card layout (0) or
     * the image layout (1), and convert casts to the matching entity class.
     */
    class GoodsRowAdapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {
        public GoodsRowAdapter(List list) {
            super(list);
            this.addItemType(0, R.layout.cell_main_index_templete_101_goods);
            this.addItemType(1, R.layout.cell_main_index_templete_101_goods_more);
        }

        @Override
        protected void convert(BaseViewHolder helper, BasicEntity item) {
            // Goods card: the image and its wrapping frame are both sized from the same img_size
            // ratio, and the title width is then set from ViewUtils2.parseWidth of that value, so
            // all three follow one size string.
            if (helper.getItemViewType() == 0) {
                EntityTemplete101Goods goodsItem = (EntityTemplete101Goods) item;
                ImageView goods_img = (ImageView) helper.getView(R.id.good_img);
                TextView lable_name = (TextView) helper.getView(R.id.tag);
                FrameLayout smallLayout = (FrameLayout) helper.getView(R.id.img_goods_small_layout);
                GlideImageLoader2.getInstance().display(goods_img, goodsItem.getSmall_image().getImage());
                ViewUtils2.setSizeByRatio(goods_img, goodsItem.getSmall_image().getImg_size(), true);
                ViewUtils2.setSizeByRatio(smallLayout, goodsItem.getSmall_image().getImg_size(), true);

                EntityIndexLable entiLable = goodsItem.getLable();
                // With no label, or a label whose name is empty, the tag is made INVISIBLE rather
                // than GONE, so it still takes its space in the card.
                if (entiLable == null) {
                    lable_name.setVisibility(View.INVISIBLE);
                } else {
                    String name = entiLable.getName();
                    if (TextUtils.isEmpty(name)) {
                        lable_name.setVisibility(View.INVISIBLE);
                    } else {
                        lable_name.setVisibility(View.VISIBLE);
                        lable_name.setText(name);

                        String color = entiLable.getBg_color();
                        // The 12dp radius is converted to pixels for the current screen density
                        // before it fills the corner array.
                        int radius = ViewUtils2.dp2px(getContext(), 12.0F);
                        // 左上、右上、右下为圆角，左下为直角
                        float[] levels = new float[]{radius, radius, radius, radius, radius, radius, 0, 0};
                        Drawable shapeDrawable = ShapeUtils.createShapeDrawable(color, color, 1, radius, levels);
                        lable_name.setBackgroundDrawable(shapeDrawable);
                    }
                }

                TextView nameView = (TextView) helper.getView(R.id.good_title);
                nameView.setWidth(ViewUtils2.parseWidth(goodsItem.getSmall_image().getImg_size()));
                nameView.setText(StringUtils.nullToEmpty(goodsItem.getSubject()));

                TextView priceView = (TextView) helper.getView(R.id.good_price);
                priceView.setText(StringUtils.nullToEmpty(goodsItem.getPrice()));
            }

            // Image entry: only the picture and its ratio-based size are bound; it has no title,
            // label or price.
            if (helper.getItemViewType() == 1) {
                EntityImage other_img = (EntityImage) item;
                ImageView moreImage = (ImageView) helper.getView(R.id.imageview_upload);
                GlideImageLoader2.getInstance().display(moreImage, other_img.getImage());
                ViewUtils2.setSizeByRatio(moreImage, other_img.getImg_size(), true);
            }
        }
    }

    /**
     * Binds one outer row: the big image, then the nested goods strip.
     */
    class AdvGoodsAdapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

        public AdvGoodsAdapter(List list) {
            super(list);
            this.addItemType(0, R.layout.cell_main_index_templete_101_adv);
            this.addItemType(1, R.layout.cell_main_index_templete_101_goods_more);
        }

        @Override
        protected void convert(BaseViewHolder helper, BasicEntity tag) {
            EntityTemplete101AdvAndGoods item = (EntityTemplete101AdvAndGoods) tag;
            ImageView adv_img = (ImageView) helper.getView(R.id.imageview_upload);
            GlideImageLoader2.getInstance().display(adv_img, item.getBig_image().getImage());
            ViewUtils2.setSizeByRatio(adv_img, item.getBig_image().getImg_size(), true);

            // The nested list gets a new horizontal LinearLayoutManager and a new GoodsRowAdapter
            // on every bind, so a recycled row view never keeps the previous row's goods or click
            // handler.
            AutoHeightRecyerView recyclerView = (AutoHeightRecyerView) helper.getView(R.id.list);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            GoodsRowAdapter adapter = new GoodsRowAdapter(item.getGoodsAndMore());
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The position indexes item.getGoodsAndMore(), the same list the row adapter
                    // was built on; the item type then decides whether the target comes from the
                    // goods card's small image or from the image entity itself.
                    BasicEntity rowItem = item.getGoodsAndMore().get(position);
                    int type = rowItem.getItemType();
                    if (type == 0) {
                        EntityTemplete101Goods targetItem = (EntityTemplete101Goods) item.getGoodsAndMore().get(position);
                        EntityRouter.open(context, targetItem.getSmall_image().getTarget());
                    }
                    if (type == 1) {
                        EntityImage targetItem = (EntityImage) item.getGoodsAndMore().get(position);
                        EntityRouter.open(context, targetItem.getTarget());
                    }
                }
            });
        }
    }

    /**
     * Null or empty input returns at once, leaving the RecyclerView's current layout manager and
     * adapter untouched.
     */
    public void setItems(ArrayList<EntityTemplete101AdvAndGoods> items) {
        if (items == null || items.isEmpty()) {
            return;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        // The caller's list is handed to the adapter and the click handler indexes that same list,
        // so positions line up; a tap opens the row's big-image target.
        adapter = new AdvGoodsAdapter(items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                EntityTemplete101AdvAndGoods item = items.get(position);
                EntityRouter.open(context,item.getBig_image().getTarget());
            }
        });
    }
}
