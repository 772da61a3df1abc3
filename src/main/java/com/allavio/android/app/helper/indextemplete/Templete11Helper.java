/*
 * Shows goods in a fixed two-column grid. Each cell has an optional label, a subject, a sale price
 * and an image; tapping a cell opens that item's target through `EntityAdvInfo.Go`. `initDatas`
 * sets the grid, adapter and click handler, and the handler reads the same list the adapter shows.
 */
package com.allavio.android.app.helper.indextemplete;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.allavio.android.app.entity.templeteindex.EntityTemplete11Goods;
import com.allavio.android.app.widget.AutoHeightRecyerView;

import java.util.ArrayList;
import java.util.List;

public class Templete11Helper {

    AutoHeightRecyerView recyerView;

    Adapater adapater;

    private Context context;

    public Templete11Helper(AutoHeightRecyerView recyerView, Context context) {
        this.recyerView = recyerView;
        this.context = context;
    }

    public void initDatas(final ArrayList<EntityTemplete11Goods> datas){

        // Always two columns, whatever the data.
        this.recyerView.setLayoutManager(new GridLayoutManager(context,2));

        adapater = new Adapater(datas);


        this.recyerView.setAdapter(adapater);

        this.adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // `position` indexes `datas`, the list handed to the adapter.
                EntityTemplete11Goods goods = datas.get(position);

                new EntityAdvInfo(goods.getTarget()).Go(context);
            }
        });
    }

    //商品的列表
    class Adapater extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

        /**
         * A single view type (0); each item is cast to `EntityTemplete11Goods`.
         */
        public Adapater(List data) {
            super(data);
            addItemType(0, R.layout.cell_main_index_templete_11_1);
        }

        @Override
        protected void convert(BaseViewHolder helper, BasicEntity item) {
            EntityTemplete11Goods data = (EntityTemplete11Goods) item;

            // The label is hidden first and shown only when text exists, so a recycled cell never
            // keeps a previous item's label.
            helper.setGone(R.id.txt_text,true);

            String text = data.getText();
            if(!TextUtils.isEmpty(text)){
                helper.setGone(R.id.txt_text,false);

                helper.setText(R.id.txt_text,text);
            }

            String goodsDes = data.getSubject();
            String goodsPrice =data.getSale_price();

            // Null or empty subject and price are shown as empty text.
            helper.setText(R.id.txt_des, TextUtils.isEmpty(goodsDes) ? "" : goodsDes);
            helper.setText(R.id.txt_sale_price,TextUtils.isEmpty(goodsPrice) ? "" : goodsPrice);

            ImageView img_goods = (ImageView)helper.getView(R.id.img_goods);

            // The image is only loaded when a path exists; otherwise a recycled cell has its
            // previous picture cleared.
            String logStr = data.getImage().getImage();
            if(!TextUtils.isEmpty(logStr)){
                EpetBitmap.getInstance().DisPlayGoods(context,img_goods,logStr);
            }else{
                img_goods.setImageDrawable(null);
            }
        }
    }
}
