/*
 * Lays out goods in a horizontal scrolling list. Each card shows an image, an original and a
 * current price, an optional presubject line and an optional VIP badge. setData installs a
 * horizontal LinearLayoutManager and a fresh adapter over the list, and a tap on a card opens the
 * item's target through EntityAdvInfo.Go. The adapter's convert binds one EntityTemplete8Goods per
 * card and shows or hides the optional views on each bind, because cards are recycled.
 */
package app.home.section;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.entity.templeteindex.EntityTemplete8Goods;
import com.allavio.android.user.R;
import com.widget.library.widget.MyTextView;

import java.util.ArrayList;
import java.util.List;

import app.image.GlideImageLoader2;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.util.ViewUtils2;

public class GoodsSection2 {
    GoodsAdapter adapter;
    /**
     * Typed as a plain RecyclerView, so any RecyclerView can host this section.
     */
    RecyclerView recyclerView;

    private Context context;

    public GoodsSection2(RecyclerView recyclerView, Context context) {
        this.recyclerView = recyclerView;
        this.context = context;
    }

    public void setData(final ArrayList<EntityTemplete8Goods> list) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new GoodsAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the card up by adapter position in the list given to setData.
                EntityTemplete8Goods entityTemplete8Goods = list.get(position);
                new EntityAdvInfo(entityTemplete8Goods.getTarget()).Go(context);
            }
        });
    }

    class GoodsAdapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

        public GoodsAdapter(List data) {
            super(data);
            // Only view type 0 is registered, so every card uses this layout and convert casts
            // each entity to EntityTemplete8Goods.
            addItemType(0, R.layout.template9_list_item);

        }

        @Override
        protected void convert(BaseViewHolder helper, BasicEntity item) {
            final EntityTemplete8Goods data = (EntityTemplete8Goods) item;
            String orgPrice = data.getLittle_price();
            String price = data.getSale_price();
            String presubject = data.getPresubject();
            // little_price goes to price_tv and sale_price to current_price_tv; null or empty
            // values show as empty text.
            helper.setText(R.id.price_tv, TextUtils.isEmpty(orgPrice) ? "" : orgPrice);
            helper.setText(R.id.current_price_tv, TextUtils.isEmpty(price) ? "" : price);
            MyTextView originPrice = helper.getView(R.id.price_tv);
            // price_tv must be a MyTextView in this layout or the assignment fails with a cast
            // error; setDelete(true) is applied on every bind.
            originPrice.setDelete(true);
            TextView gudong_text = helper.getView(R.id.gudong_text);
            // A null or empty presubject hides the line instead of leaving a blank gap.
            if (presubject == null || presubject.equals("")) {
                gudong_text.setVisibility(View.GONE);
            } else {
                gudong_text.setVisibility(View.VISIBLE);
                gudong_text.setText(presubject);
            }

            ImageView iv = helper.getView(R.id.goods_image);
            ImageView ivVip = helper.getView(R.id.vip);

            // getImage() must be non-null here; an empty url skips the load call.
            String url = data.getImage().getImage();
            if (!TextUtils.isEmpty(url)) {
                GlideImageLoader2.getInstance().displayGoods(context, iv, url);
            }

            // The badge is visible only when the VIP entity exists and has a non-empty url. It is
            // sized from img_size before the image load starts.
            EntityImage vipImg = data.getVip();
            if (vipImg == null) {
                ivVip.setVisibility(View.GONE);
            } else {
                ivVip.setVisibility(View.VISIBLE);
                url = vipImg.getImage();
                if (!TextUtils.isEmpty(url)) {
                    ViewUtils2.setSizeByRatio(ivVip, vipImg.getImg_size(), true);
                    GlideImageLoader2.getInstance().display(ivVip, url);
                } else {
                    ivVip.setVisibility(View.GONE);
                }
            }
        }
    }
}
