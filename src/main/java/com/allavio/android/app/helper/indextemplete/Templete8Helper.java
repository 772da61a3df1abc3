/*
 * Fills a horizontally scrolling RecyclerView with goods cards. Each card shows a product image, a
 * sale price, a second price shown in a MyTextView, an optional presubject line and an optional
 * VIP badge. initDatas sets a horizontal LinearLayoutManager, the adapter and a card click that
 * opens the goods target through EntityAdvInfo. convert binds each card and decides whether each
 * optional part is visible from whether its data is present.
 */
package com.allavio.android.app.helper.indextemplete;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import app.util.ViewUtils2;
import com.allavio.android.app.entity.templeteindex.EntityTemplete8Goods;
import com.widget.library.widget.MyTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向滑动的商品列表
 */
public class Templete8Helper {
    private Context context;
    RecyclerView recyerView;
    Adapater adapater;

    public Templete8Helper(RecyclerView gridView, Context context) {
        recyerView = gridView;
        this.context = context;
    }

    public void initDatas(final ArrayList<EntityTemplete8Goods> datas) {
        recyerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapater = new Adapater(datas);
        recyerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The position is used as an index into datas, the same list handed to the
                // adapter.
                EntityTemplete8Goods goods = datas.get(i);
                new EntityAdvInfo(goods.getTarget()).Go(context);
            }
        });
    }

    class Adapater extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {
        public Adapater(List data) {
            super(data);
            // Type 0 is the only registered layout, so every goods entity must report type 0.
            addItemType(0, R.layout.cell_main_index_templete_8_1);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, BasicEntity basicEntity) {
            EntityTemplete8Goods goods = (EntityTemplete8Goods) basicEntity;
            String little_price = goods.getLittle_price();
            String sale_price;
            sale_price = goods.getSale_price();
            String presubject = goods.getPresubject();
            //划线价格
            baseViewHolder.setText(R.id.txt_little_price, TextUtils.isEmpty(little_price) ? "" : little_price);
            //售价
            baseViewHolder.setText(R.id.txt_sale_price, TextUtils.isEmpty(sale_price) ? "" : sale_price);
            // Null or empty prices are shown as empty text; setDelete(true) is then applied to the
            // first price view on every bind.
            MyTextView myTextView = baseViewHolder.getView(R.id.txt_little_price);
            myTextView.setDelete(true);

            TextView txt_presubject = baseViewHolder.getView(R.id.txt_presubject);
            // The presubject line is hidden when its value is null or empty and shown with the
            // text otherwise, so a recycled card never keeps an old line.
            if (presubject != null && !presubject.equals("")) {
                txt_presubject.setVisibility(View.VISIBLE);
                txt_presubject.setText(presubject);
            } else {
                txt_presubject.setVisibility(View.GONE);
            }

            ImageView imageView = baseViewHolder.getView(R.id.img_goods);
            ImageView img_vip = baseViewHolder.getView(R.id.vip_img);

            // 加载商品图
            String url = goods.getImage().getImage();
            // An empty product image URL skips loading; DisPlayGoods takes the context as well as
            // the view.
            if (!TextUtils.isEmpty(url)) {
                EpetBitmap.getInstance().DisPlayGoods(context, imageView, url);
            }

            //处理VIP图标
            EntityImage vip = goods.getVip();
            // The VIP badge has three outcomes: no vip entity hides it, a vip entity with an empty
            // image hides it, and one with an image is sized from its declared size before the
            // image loads.
            if (vip != null) {
                img_vip.setVisibility(View.VISIBLE);
                url = vip.getImage();
                if (!TextUtils.isEmpty(url)) {
                    ViewUtils2.setSizeByRatio(img_vip, vip.getImg_size(), true);
                    EpetBitmap.getInstance().DisPlay(img_vip, url);
                } else {
                    img_vip.setVisibility(View.GONE);
                }
            } else {
                img_vip.setVisibility(View.GONE);
            }
        }
    }
}
