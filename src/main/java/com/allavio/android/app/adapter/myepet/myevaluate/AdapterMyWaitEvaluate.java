/*
 * Feeds the awaiting-review list, which mixes goods rows (type 1) with an ad banner row (type 2).
 * Goods rows pass all binding to a custom view, which receives the shared OnMyOrderListListener
 * and the view holder. The isFromOrder flag, set at construction, chooses which view and layout
 * are used. The banner row autoplays the item's ads and opens an ad's target when tapped.
 */
package com.allavio.android.app.adapter.myepet.myevaluate;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.adapter.util.OrderImageLoader;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.entity.myepet.myevaluate.EntityMyWaitEvaluate;
import com.allavio.android.app.entity.myepet.order.orderlist.EntityMyOrderImages;
import com.allavio.android.app.listenner.orderlist.OnMyOrderListListener;
import com.allavio.android.app.widget.myevaluate.MyEvaluationView;
import com.allavio.android.app.widget.myevaluate.NoEvaluationView;
import com.pay.library.R;
import com.youth.banner.Banner;

import java.util.List;

import app.util.ViewUtils2;

public class AdapterMyWaitEvaluate extends BaseMultiItemQuickAdapter<EntityMyWaitEvaluate, BaseViewHolder> {

    //定义是否在订单中直接点击弹出评价列表，还是在商品按钮中点击后进入评价列表
    private boolean isFromOrder = true;
    private OnMyOrderListListener listener;

    public AdapterMyWaitEvaluate(boolean isFromOrder, @NonNull List<EntityMyWaitEvaluate> data, OnMyOrderListListener listener) {
        super(data);
        this.isFromOrder = isFromOrder;
        this.listener = listener;
        // The flag picks the type 1 layout here, and convert must pick the matching view id:
        // NoEvaluationView in the order layout, MyEvaluationView in the other.
        if (isFromOrder) {
            addItemType(1, R.layout.layout_my_wait_evaluate_items);
        } else {
            addItemType(1, R.layout.layout_my_wait_evaluate_items_not_from_order);
        }
        addItemType(2, R.layout.layout_my_order_evaluate_goods_banner);
        // Registers the close-tip view so its taps reach the adapter's child-click listener.
        addChildClickViewIds(R.id.tv_close_evaluate_tip);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntityMyWaitEvaluate item) {
        if (item.getItemType() == 1) {
            if (isFromOrder) {
                NoEvaluationView layout_myevaluation_goods_view = helper.getView(R.id.layout_myevaluation_goods_view);
                layout_myevaluation_goods_view.setListener(listener);
                layout_myevaluation_goods_view.setInfo(item, helper);
            } else {
                MyEvaluationView layout_myevaluation_goods_view = helper.getView(R.id.layout_myevaluation_goods_view_2);
                layout_myevaluation_goods_view.setListener(listener);
                layout_myevaluation_goods_view.setInfo(item, helper);
            }
        } else if (item.getItemType() == 2) {
            Banner banner = helper.getView(R.id.banner);
            // The banner uses style 1 and autoplays, switching every 3000 ms.
            banner.setBannerStyle(1);
            banner.isAutoPlay(true);
            banner.setDelayTime(3000);
            // The banner is sized with ViewUtils2.setSizeByRatio from the first ad's image size,
            // and only when ads exist.
            if (item.hasAdv()) {
                ViewUtils2.setSizeByRatio(banner, item.getAdv().get(0).getImg_size(), false);
            }
            banner.setImageLoader(new OrderImageLoader());
            banner.setImages(item.getAdv());
            banner.start();
            // The position indexes the same getAdv list that was given to setImages, and the ad's
            // target is wrapped in EntityAdvInfo to navigate.
            banner.setOnBannerListener(position -> {
                EntityMyOrderImages entityMyOrderImages = item.getAdv().get(position);
                EntityAdvInfo target = new EntityAdvInfo(entityMyOrderImages.getTarget());
                target.Go(getContext());
            });
        }


    }


}
