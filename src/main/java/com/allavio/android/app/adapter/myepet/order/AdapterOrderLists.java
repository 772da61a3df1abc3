/*
 * Builds the order list as a multi-type RecyclerView adapter on the BaseMultiItemQuickAdapter
 * library, where each item's type picks both its row layout and the method that binds it. Type 0
 * rows are filled by initOrderView with the order card: time text, price summary, shop name and
 * status, goods strip, share image, tag and up to three action buttons. Type 1 rows are filled by
 * initAdvView with an auto-playing image banner whose taps open the tapped image's target. Both
 * binders act only when the item is an EntityMyOrderInfo. Taps on the buttons, the share image,
 * the delete view and the whole card come back to the list's owner as child clicks.
 */
package com.allavio.android.app.adapter.myepet.order;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.adapter.util.OrderImageLoader;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.entity.myepet.order.orderlist.EntityMyOrderButtom;
import com.allavio.android.app.entity.myepet.order.orderlist.EntityMyOrderImages;
import com.allavio.android.app.entity.myepet.order.orderlist.EntityMyOrderInfo;
import com.allavio.android.app.view.cart.OrderWareIco;
import com.allavio.android.app.view.goods.GoodsGroup.GoodsScrollView;
import com.pay.library.R;
import com.widget.library.StyleTextView;
import com.youth.banner.Banner;

import java.util.List;

import app.image.GlideImageLoader2;
import app.util.ViewUtils2;

public class AdapterOrderLists extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

    public AdapterOrderLists(List data) {
        super(data);
        // Layouts are registered per type value. An item whose getItemType returns any other value
        // has no layout here, and convert binds nothing for it.
        addItemType(0, R.layout.item_order_list_header);
        addItemType(1, R.layout.item_order_list_goods);
        // Child-click ids are registered once here. The library then routes taps on those views in
        // any row to the adapter's child click listener, so no listener is set per bind.
        addChildClickViewIds(R.id.order_share_view, R.id.order_handler_btn_view, R.id.order_handler_btn1_view, R.id.order_handler_btn2_view, R.id.order_delete_btn_view,R.id.ItemOrderView);
    }

    private void initAdvView(BaseViewHolder helper, BasicEntity item) {
        if (item instanceof EntityMyOrderInfo) {//广告布局
            EntityMyOrderInfo entityInfo = (EntityMyOrderInfo) item;
            Banner mBanner = (Banner) helper.getView(R.id.banner);
            //设置banner样式
            mBanner.setBannerStyle(1);
            //设置自动轮播
            mBanner.isAutoPlay(true);
            //设置轮播时间
            mBanner.setDelayTime(3000);
            if (entityInfo.hasAdv()) {
                EntityMyOrderImages advEntity = entityInfo.getAdvInfos().get(0);
                // The banner's height follows the size ratio of the first image only, so all pages
                // share that shape; without ads the banner keeps its layout size.
                ViewUtils2.setSizeByRatio(mBanner, advEntity.getImg_size(), false);
            }
            //设置图片加载器
            mBanner.setImageLoader(new OrderImageLoader());
            //设置图片集合
            mBanner.setImages(entityInfo.getAdvInfos());
            //start
            mBanner.start();
            // The callback position indexes the same list passed to setImages, so each tap opens
            // the target of the image on screen.
            mBanner.setOnBannerListener(position -> {
                EntityMyOrderImages advEntityInfo = entityInfo.getAdvInfos().get(position);
                EntityAdvInfo entity = new EntityAdvInfo(advEntityInfo.getTarget());
                entity.Go(getContext());
            });
        }
    }


    private void initOrderView(BaseViewHolder helper, BasicEntity item) {
        if (item instanceof EntityMyOrderInfo) {
            EntityMyOrderInfo entityInfo = (EntityMyOrderInfo) item;
            TextView goodsCondition =helper. getView(R.id.item_order_goods_condition_text);
            StyleTextView goodsPrice = (StyleTextView) helper.getView(R.id.item_order_goods_price_title);//价格信息
            OrderWareIco wareIco = helper.getView(R.id.ware_ico_rl);//主店信息
            TextView wareStatus = helper.getView(R.id.ware_status_tv);//店铺状态
            GoodsScrollView mGoodsScrollView = helper.getView(R.id.order_goods_scroll_view);//商品列表
            TextView btn1 = helper.getView(R.id.order_handler_btn_view);
            TextView btn2 = helper.getView( R.id.order_handler_btn1_view);
            TextView btn3 = helper.getView( R.id.order_handler_btn2_view);
            TextView mOrderTagView =helper.getView( R.id.order_tag_view);

            goodsCondition.setText(entityInfo.getGettime());
            // One color is used for both the ¥ sign and the paid amount. For example, a count of
            // 3, a total of "99.00" and a paid amount of "89.00" render as 共3件 99.00¥89.00, with ¥
            // at size 12 and 89.00 at size 16 in that color.
            int percent12Color = ContextCompat.getColor(getContext(), R.color.color_goods_price);
            goodsPrice.startText("共" + entityInfo.getTotal_goods_count() + "件 " + entityInfo.getSummoney())
                    .appendStyled("¥", 12, percent12Color, false,true)
                    .appendStyled(entityInfo.getPaymoney(), 16, percent12Color, false,true)
                    .apply();
            wareIco.setWareName(entityInfo.getDisplay_name());
            // The status string is parsed as HTML, so markup in it styles the text.
            wareStatus.setText(Html.fromHtml(entityInfo.getStats()));
            mGoodsScrollView.setGoodsInfos(entityInfo.getGoodsInfos());

            // All three buttons are hidden first because rows are recycled; only the buttons the
            // loop below reaches become visible again.
            btn1.setVisibility(View.GONE);
            btn2.setVisibility(View.GONE);
            btn3.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(entityInfo.getShare_img())) {
                GlideImageLoader2.getInstance().display( helper.getView(R.id.order_share_view),entityInfo.getShare_img());
            }
            // The share view is hidden whenever there is no share image, so a recycled row does
            // not show the previous order's picture.
            helper.setVisible(R.id.order_share_view, !TextUtils.isEmpty(entityInfo.getShare_img()));
            String order_tag = entityInfo.getOrder_tag();
            if (!TextUtils.isEmpty(order_tag)) {
                mOrderTagView.setVisibility(View.VISIBLE);
                mOrderTagView.setText(order_tag);
            } else {
                mOrderTagView.setVisibility(View.GONE);
            }

            // Walks the buttons from last to first. Only indices 0 to 2 map to views, and the last
            // button present gets the red style. With three buttons btn3 is red while btn1 and
            // btn2 are gray; with two, btn2 is red and btn1 gray; with one, btn1 is red. An empty
            // list leaves all three hidden, and buttons past the third are not shown.
            for (int i = entityInfo.getButton().size() - 1; i > -1; i--) {
                EntityMyOrderButtom myOrderButtom = entityInfo.getButton().get(i);
                if (0 == i) {
                    updataBtn(btn1, myOrderButtom, 0, entityInfo.getButton().size() == 1);
                }
                if (1 == i) {
                    updataBtn(btn2, myOrderButtom, 0, entityInfo.getButton().size() == 2);
                }
                if (2 == i) {
                    updataBtn(btn3, myOrderButtom, 0, true);
                }
            }
        }
    }


    /**
     * isType1 selects a red background with subject text color, otherwise a gray background with
     * gray text. A null view or button leaves the view untouched, so it stays hidden if
     * initOrderView has just hidden it.
     */
    private void updataBtn(TextView mbtnView, EntityMyOrderButtom btn, int index, boolean isType1) {
        if (null == mbtnView || null == btn)
            return;

        mbtnView.setVisibility(View.VISIBLE);
        mbtnView.setText(btn.getContent());
        mbtnView.setBackgroundResource(isType1 ? R.drawable.bg_type_btn_red : R.drawable.bg_type_btn_gray);
        mbtnView.setTextColor(ContextCompat.getColor(mbtnView.getContext(),isType1 ? R.color.color_subject_text : R.color.main_color_txt_gray9));
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BasicEntity basicEntity) {
        // Dispatches on the item's type; any type other than 0 or 1 is left unbound.
        switch (basicEntity.getItemType()) {
            case 0:
                initOrderView(baseViewHolder, basicEntity);
                break;
            case 1:
                initAdvView(baseViewHolder, basicEntity);
                break;
        }
    }

}
