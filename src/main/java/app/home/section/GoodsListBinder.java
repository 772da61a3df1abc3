/*
 * Shows a horizontal strip of goods cards in a RecyclerView and opens each good's target when it
 * is tapped. The constructor fixes one card width from the screen width. convert applies that
 * width to the card and to both sides of the square product photo. bindGoods creates the adapter
 * with a sold flag that decides, for all rows alike, whether the sold text is shown.
 */
package app.home.section;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.widget.EpetMoneyView;
import com.allavio.android.home.entity.index.EntityGoodInfo;
import com.allavio.android.user.R;
import com.widget.library.recyclerview.MyRecyclerView;

import app.config.AppConfig;
import app.image.GlideImageLoader2;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.analytics.EntityRouter;
import app.util.StringUtils;
import app.util.ViewUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表绑定
 */
public class GoodsListBinder {
    private Context context;
    MyRecyclerView recyclerView;
    GoodsAdapter adapter;
    /**
     * Screen width divided by 3.2 and truncated: a 1080px screen gives 337px, so a little over
     * three cards are visible at once.
     */
    private int itemWidth;

    public GoodsListBinder(MyRecyclerView recyclerView, Context context) {
        this.recyclerView = recyclerView;
        this.context = context;
        itemWidth = (int) (AppConfig.getScreenWidth() / 3.2);
    }

    /**
     * sold must be non-null, because convert calls equals on it. "1" shows the sold text on every
     * card; any other value hides it.
     */
    public void bindGoods(final ArrayList<EntityGoodInfo> goods, String sold) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        recyclerView.setLayoutManager(layoutManager);
        adapter = new GoodsAdapter(goods, sold);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                EntityGoodInfo goodInfo = goods.get(position);
                // position indexes goods, the same list the adapter shows, and navigation is
                // handed to EntityRouter with that good's target.
                EntityRouter.go(context, goodInfo.getTarget());
            }
        });
    }

    class GoodsAdapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

        private String soldFlag;

        /**
         * data is a raw List, and convert casts each item to EntityGoodInfo, so the list must hold
         * only that type.
         */
        public GoodsAdapter(List data, String sold) {
            super(data);
            soldFlag = sold;
            addItemType(0, R.layout.item_home_goods);
        }

        @Override
        protected void convert(BaseViewHolder helper, BasicEntity item) {

            // The card root's width is set on every bind, so a reused card always gets itemWidth.
            View defaultView = helper.itemView;
            RecyclerView.LayoutParams temp = (RecyclerView.LayoutParams) defaultView.getLayoutParams();
            temp.width = itemWidth;
            defaultView.setLayoutParams(temp);

            EntityGoodInfo goodInfo = (EntityGoodInfo) item;

            ImageView photo = helper.getView(R.id.img_goods);
            // The cast assumes the photo's parent in item_home_goods is a RelativeLayout.
            RelativeLayout.LayoutParams photoPrams = (RelativeLayout.LayoutParams) photo.getLayoutParams();
            photoPrams.width = itemWidth;
            photoPrams.height = itemWidth;
            photo.setLayoutParams(photoPrams);

            ImageView flag = helper.getView(R.id.img_flag);
            EntityImage goodFlag = goodInfo.getFlag();

            //显示商品图
            GlideImageLoader2.getInstance().display(photo, StringUtils.nullToEmpty(goodInfo.getPhoto()));
            //商品的角标
            if (goodFlag != null) {
                ViewUtils2.setSizeByRatio(flag, goodFlag.getImg_size(), true);
                GlideImageLoader2.getInstance().display(flag, StringUtils.nullToEmpty(goodFlag.getImage()));
            } else {
                // Clearing the drawable stops a reused card from still showing the previous good's
                // corner badge.
                flag.setImageDrawable(null);
            }
            //显示商品名称
            helper.setText(R.id.txt_title, StringUtils.nullToEmpty(goodInfo.getSubject()));

            //加载销售价格
            EpetMoneyView epetMoneyView = helper.getView(R.id.view_sale_price);
            epetMoneyView.setMoneyText(goodInfo.getSale_price());
            //加载原始价格
            TextView markeprice = helper.getView(R.id.txt_marketprice);
            // setFlags replaces all existing paint flags with strike-through plus anti-aliasing.
            markeprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
            markeprice.getPaint().setAntiAlias(true);// 抗锯齿
            // A null market price gives empty text rather than a lone ¥.
            markeprice.setText(goodInfo.getMarket_price() == null ? "" : "¥" + goodInfo.getMarket_price());

            //显示售卖信息
            TextView sold = helper.getView(R.id.txt_sold);
            if (soldFlag.equals("1")) {
                sold.setVisibility(View.VISIBLE);
                sold.setText(goodInfo.getSold());
            } else {
                sold.setVisibility(View.GONE);
            }
        }
    }
}
