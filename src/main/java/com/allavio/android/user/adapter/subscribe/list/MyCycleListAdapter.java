/*
 * Builds a mixed list in which each BasicEntity's item type chooses both the layout and the
 * binder: a header with title and icon, a horizontal strip of goods, pet info, a single goods
 * detail, and layouts for types 1004 and 100200. convert sends each entity by its type to a
 * createTemplate method, which casts it to the entity class for that type. Taps on goods in the
 * horizontal strip go to the IMyCycleDeliveryListView set through setiMyCycleDeliveryListView.
 * Taps on goOrder and cycleDeliveryButton go through the base adapter's child click mechanism.
 */
package com.allavio.android.user.adapter.subscribe.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.user.R;
import com.allavio.android.user.entity.mycycle.MyCycleGoodsDataItemView;
import com.allavio.android.user.entity.mycycle.MyCycleGoodsDataListEntity;
import com.allavio.android.user.entity.mycycle.MyCycleGoodsHeadListEntity;
import com.allavio.android.user.entity.mycycle.MyCycleGoodsItemListEntity;
import com.allavio.android.user.entity.mycycle.MyCycleGoodsPetListEntity;
import com.allavio.android.user.mvp.view.IMyCycleDeliveryListView;
import com.widget.library.widget.EpetPriceView;

import java.util.List;

import app.image.GlideImageLoader2;
import listener.OnItemClickListener;

/**
 * 更新列表
 */
public class MyCycleListAdapter  extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {
    private Context context;
    private List<BasicEntity> data;
    /**
     * Null until setiMyCycleDeliveryListView is called; taps on strip goods are dropped while it
     * is null.
     */
    private IMyCycleDeliveryListView iMyCycleDeliveryListView = null;

    public MyCycleListAdapter(Context context, List<BasicEntity> data) {
        super(data);
        this.context = context;
        this.data = data;
        // Each type number maps to one layout, and an entity's getItemType must return one of
        // these numbers for its row to get a layout.
        addItemType(1001, R.layout.item_my_cycle_head_layout);
        addItemType(1002, R.layout.item_my_cycle_goods_layout_layout);
        addItemType(100200, R.layout.item_my_cycle_null_layout);
        addItemType(1003, R.layout.item_my_cycle_pet_layout);
        addItemType(1004, R.layout.item_my_cycle_line_layout);
        addItemType(1005, R.layout.item_my_cycle_goods_layout);
        // Registers these ids so the base adapter reports their taps to its child click listener
        // instead of this class handling them.
        addChildClickViewIds(R.id.goOrder, R.id.cycleDeliveryButton);
    }

    /**
     * 标题信息
     */
    private void createTemplate1001(BaseViewHolder helper, BasicEntity item) {
        // The cast assumes only MyCycleGoodsHeadListEntity reports type 1001; any other class here
        // throws ClassCastException.
        MyCycleGoodsHeadListEntity headListEntity = (MyCycleGoodsHeadListEntity) item;
        helper.setText(R.id.title, headListEntity.getTitle());
        ImagesEntity imagesEntity = headListEntity.getImg_url();
        // Without an image entity, the icon view is left as it is.
        if (imagesEntity != null) {
            GlideImageLoader2.getInstance().display(helper.getView(R.id.icon), imagesEntity.getImg_url());
        }

    }

    /**
     * 商品所属
     */
    private void createTemplate1002(BaseViewHolder helper, BasicEntity item) {
        MyCycleGoodsDataListEntity myCycleGoodsDataListEntity = (MyCycleGoodsDataListEntity) item;

        MainHorizontalListView listView = helper.getView(R.id.listView);
        listView.setItemWidth(0);
        listView.addItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (iMyCycleDeliveryListView != null) {
                    // The strip position indexes the same getData list passed to initDatas below,
                    // so the tapped goods entry is the one forwarded.
                    iMyCycleDeliveryListView.on1002ItemClick(myCycleGoodsDataListEntity.getData().get(position));
                }
            }
        });
        // Each goods entry in the strip is drawn with its own item layout, registered under binder
        // type 1002.
        listView.addItemBinder(new MyCycleGoodsDataItemView(1002, R.layout.item_my_cycle_goods_item_layout));
        listView.initDatas(myCycleGoodsDataListEntity.getData());

    }

    /**
     * 主宠信息
     */
    private void createTemplate1003(BaseViewHolder helper, BasicEntity item) {
        MyCycleGoodsPetListEntity petEntity = (MyCycleGoodsPetListEntity) item;
        //如果是有AGE，要显示；如果没有就不显示；
        if (!TextUtils.isEmpty(petEntity.getAge())) {
            // For example an age of "3" and a name of "Max" give "3 Max"; with no age only the
            // name is shown.
            helper.setText(R.id.petInfo, petEntity.getAge() + " " + petEntity.getName() );
        }else{
            helper.setText(R.id.petInfo,  petEntity.getName());
        }
        // The pet row's title view shows the entity's right-hand string.
        helper.setText(R.id.title, petEntity.getRight_str() );
    }

    /**
     * 金牌单商品信息
     */
    private void createTemplate1005(BaseViewHolder helper, BasicEntity item) {

        MyCycleGoodsItemListEntity goodsEntity = (MyCycleGoodsItemListEntity) item;
        helper.setText(R.id.tv_order_single_goods_name, goodsEntity.getSubject());

        helper.setText(R.id.tip, goodsEntity.getNotice_str());
        // The tip is hidden when the notice is empty, so no blank line is left.
        helper.setVisible(R.id.tip, !TextUtils.isEmpty(goodsEntity.getNotice_str()));
        if (!TextUtils.isEmpty(goodsEntity.getPre_subject())) {
            // Each space becomes a separator, e.g. "A B C" becomes "A | B | C".
            helper.setText(R.id.pre_subject, goodsEntity.getPre_subject().replaceAll(" ", " | "));
        }
        helper.setVisible(R.id.pre_subject, !TextUtils.isEmpty(goodsEntity.getPre_subject()));
        EpetPriceView epetPriceView = helper.getView(R.id.price_b);
        // Each price view gets its currency style before formatText; for example a sale price of
        // 39.9 is shown as "¥39.9".
        epetPriceView.addPriceStyle("¥", R.style.style_currency_symbol_default_12, 0);
        epetPriceView.formatText("¥" + goodsEntity.getDelivery_price());
        epetPriceView = helper.getView(R.id.goods_price);
        epetPriceView.addPriceStyle("¥", R.style.style_currency_symbol_default_red, 0);
        epetPriceView.formatText("¥" + goodsEntity.getSale_price());

        ImagesEntity photo = goodsEntity.getPhoto();
        if (photo != null) {
            GlideImageLoader2.getInstance().display(helper.getView(R.id.iv_order_single_goods_icon), photo.getImg_url());
        }

        photo = goodsEntity.getDelivery_photo();
        ImageView deliveryPhotoView = helper.getView(R.id.deliveryPhoto);
        // When there is no delivery photo, the view keeps whatever it held before.
        if (photo != null) {
            GlideImageLoader2.getInstance().display(deliveryPhotoView, photo.getImg_url());
        }

    }


    @Override
    protected void convert(BaseViewHolder helper, BasicEntity item) {
        // Types 1004 and 100200 have no case, so their layouts are shown as inflated with no data
        // bound.
        switch (item.getItemType()) {
            case 1001:
                //标题模板
                createTemplate1001(helper, item);
                break;
            case 1002:
                //商品所属
                createTemplate1002(helper, item);
                break;
            case 1003:
                //主宠信息
                createTemplate1003(helper, item);
                break;
            case 1005:
                //金牌单商品信息
                createTemplate1005(helper, item);
                break;
        }
    }

    /**
     * Set this before rows are bound, since strip click handlers only forward to it if it is
     * present at tap time.
     */
    public void setiMyCycleDeliveryListView(IMyCycleDeliveryListView iMyCycleDeliveryListView) {
        this.iMyCycleDeliveryListView = iMyCycleDeliveryListView;
    }


}
