/*
 * Binds one goods card per item of an EntityTempleteNew12 list into a vlayout section, using the
 * shared GoodsListItemViewV4 layout. Each bind attaches a listener: an icon tap adds that goods to
 * the cart, and a card tap opens the goods page through RouteNavigator. The card is then filled
 * with the item's data.
 */
package com.allavio.android.app.adapter.index.newindex.vlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.R;
import com.allavio.android.app.entity.goods.list.GoodsListTemplateItemEntityV4;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.templeteindex.EntityTempleteNew12;
import com.allavio.android.app.goods.list.utils.GoodUtilsForGoods;
import com.allavio.android.app.widget.goodsList.GoodsListItemViewV4;

import app.router.RouteNavigator;
import app.router.UrlParams;

/**
 *
 * @decrite 数据渲染模板
 */
public class Template12GoodsAdapter extends SubAdapter {
    public Template12GoodsAdapter(Context context, LayoutHelper layoutHelper, int viewTypeItem) {
        super(context, layoutHelper, viewTypeItem);
    }

    public Template12GoodsAdapter(Context context, LayoutHelper layoutHelper, int viewTypeItem,
                                  @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, viewTypeItem, layoutParams);
    }

    public Template12GoodsAdapter(Context context, LayoutHelper layoutHelper, int viewTypeItem,
                                  EntityBasicTemplete entityBasicTemplete) {
        super(context, layoutHelper, viewTypeItem, entityBasicTemplete);
    }

    /**
     * All positions report 12002, the type onCreateViewHolder checks before inflating the common
     * goods layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 12002;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return super.onCreateLayoutHelper();
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Reads the inherited mTempleteEntity, so the template must be an EntityTempleteNew12
        // whose list has an entry at this position.
        EntityTempleteNew12 entityTempleteGoods = (EntityTempleteNew12) mTempleteEntity;
        final GoodsListItemViewV4 goodsListItemView = holder.itemView.findViewById(R.id.item_view);
        final GoodsListTemplateItemEntityV4 entity = entityTempleteGoods.getList().get(position);
        // The listener is replaced on every bind, so a recycled card acts on the entity it now
        // shows rather than the one it showed before.
        goodsListItemView.setOnListItemListener(new GoodsListItemViewV4.OnListItemListener() {
            @Override
            public void clickIconListener() {
                // Passes the goods id and extend_pam, with an empty string between them.
                GoodUtilsForGoods.addCart(mContext, entity.getGid(), "",entity.getExtend_pam());
            }

            @Override
            public void clickItemListener() {
                // Routes to the goods page with params built from the id, two zero values and
                // extend_pam.
                RouteNavigator.open(mContext, "goods",
                        UrlParams.buildGoodsParams(entity.getGid(), 0, 0, entity.getExtend_pam()));
            }
        });
        // The holder's layout position is passed as the index, while the list entry was read with
        // the position argument.
        goodsListItemView.setGoodsInfo(holder.getLayoutPosition(), entity, true, false);
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }


    /**
     * Does nothing on recycle; the next bind resets the listener and the card data.
     */
    @Override
    public void onViewRecycled(@NonNull MainViewHolder holder) {

    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        if (type == getItemViewType(0)) {
            return new MainViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.vlayout_template_common_goods, parent, false));
        } else
            return super.onCreateViewHolder(parent, type);
    }
}
