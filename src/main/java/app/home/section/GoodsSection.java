/*
 * Shows products in a two-column grid. bindData attaches a GridLayoutManager with two spans and a
 * GoodsAdapter, and a tap on an item navigates to that item's target through EntityAdvInfo. Each
 * cell shows the subject, the sale price and the image. A label is added only when the item has
 * text.
 */
package app.home.section;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.entity.templeteindex.EntityTemplete11Goods;
import com.allavio.android.app.widget.AutoHeightRecyerView;

import java.util.ArrayList;
import java.util.List;

import app.image.GlideImageLoader2;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class GoodsSection {

    AutoHeightRecyerView recyclerView;
    GoodsAdapter adapter;
    private Context context;

    public GoodsSection(AutoHeightRecyerView recyclerView, Context context){
        this.recyclerView = recyclerView;
        this.context = context;
    }

    public void bindData(final ArrayList<EntityTemplete11Goods> list){
        recyclerView.setLayoutManager(new GridLayoutManager(context,2));
        adapter = new GoodsAdapter(list);
        recyclerView.setAdapter(adapter);

        // The position indexes the same list the adapter was built over, so list.get(position) is
        // the tapped item.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                EntityTemplete11Goods goods = list.get(position);
                String target = goods.getTarget();
                new EntityAdvInfo(target).Go(context);
            }
        });
    }

    class GoodsAdapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder>{

        public GoodsAdapter(List data) {
            super(data);
            addItemType(0, R.layout.item_goods);
        }

        @Override
        protected void convert(BaseViewHolder helper, BasicEntity item) {
            EntityTemplete11Goods goods = (EntityTemplete11Goods) item;
            // The label is hidden first and shown again only for non-empty text, so a reused cell
            // does not keep another item's label.
            helper.setGone(R.id.tv_free,true);
            String text = goods.getText();
            if(!TextUtils.isEmpty(text)){
                helper.setGone(R.id.tv_free,false);
                helper.setText(R.id.tv_free,text);;
            }
            String subject = goods.getSubject();
            String salePrice = goods.getSale_price();
            // Null or empty subject and price are shown as empty strings.
            helper.setText(R.id.tv_name,TextUtils.isEmpty(subject)?"":subject);
            helper.setText(R.id.tv_price,TextUtils.isEmpty(salePrice)?"":salePrice);
            ImageView ivGoods = helper.getView(R.id.iv_goods);
            // The image entity is read without a null check, so each goods item must carry one. An
            // empty URL only skips the load.
            EntityImage entityImage = goods.getImage();
            String img = entityImage.getImage();
            if(!TextUtils.isEmpty(img)){
                GlideImageLoader2.getInstance().displayGoods(GoodsSection.this.context,ivGoods ,img);
            }
        }
    }
}
