/*
 * Binds a favourites list of goods rows, right-aligned line rows and spacer rows, routing each
 * goods row's delete and open actions to the collect presenter and to the goods route.
 */
package com.allavio.android.app.adapter.myepet.collect;

import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.api.basic.mvp.BasePresneter;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.goods.list.GoodsListTemplateItemEntityV4;
import com.allavio.android.app.entity.myepet.MyepetLineInfo;
import com.allavio.android.app.manager.presenter.myepet.MyCollectPresenter;
import com.allavio.android.app.widget.goodsList.GoodsListItemViewV4;

import java.util.List;

import app.router.RouteNavigator;
import app.router.UrlParams;

public class AdapterMyCollect extends BaseMultiItemQuickAdapter<BasicEntity,BaseViewHolder> {
    @NonNull
    private MyCollectPresenter collectPresenter;

    /**
     * The presenter is cast to MyCollectPresenter here, so passing any other BasePresneter subtype
     * fails with ClassCastException at construction.
     */
    public AdapterMyCollect(@NonNull BasePresneter presneter,@NonNull List<BasicEntity> data) {
        super(data);
        collectPresenter = (MyCollectPresenter) presneter;

        addItemType(16, R.layout.layout_myepet_collect_goods);
        addItemType(14, R.layout.layout_parent_empty);
        addItemType(15, R.layout.layout_parent_divider);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasicEntity item) {
        //这里主要用到的是：商品列表
        if(helper.getItemViewType()==16){

            final GoodsListItemViewV4 view = (GoodsListItemViewV4) helper.getView(R.id.view_colect);
            final GoodsListTemplateItemEntityV4 goodsListTemplateItemEntityV4 = ((GoodsListTemplateItemEntityV4) item);
            // A fresh listener is set on every bind, so a recycled view's callbacks act on this
            // row's entity rather than a previous one.
            view.setOnListItemListener(new GoodsListItemViewV4.OnListItemListener() {
                @Override
                public void clickIconListener() {
                    // The position is read when the icon is tapped, not when the row was bound, so
                    // it stays current after earlier rows were removed or inserted.
                    collectPresenter.deleteGoods(goodsListTemplateItemEntityV4.getFid(), goodsListTemplateItemEntityV4.getGid(),helper.getLayoutPosition());
                }

                @Override
                public void clickItemListener() {
                    // Opens the goods route with the application context rather than the
                    // adapter's, passing the goods id, two zero values and the entity's extend
                    // parameters.
                    RouteNavigator.open(BasicApplication.getMyContext(), "goods",
                            UrlParams.buildGoodsParams(goodsListTemplateItemEntityV4.getGid(),0,0,goodsListTemplateItemEntityV4.getExtend_pam()));

                }
            });
            view.setGoodsInfo(helper.getLayoutPosition(),goodsListTemplateItemEntityV4,true,true);
        }
        if (helper.getItemViewType() == 14) {
            final MyepetLineInfo info = (MyepetLineInfo) item;
            LinearLayout parentLayout = (LinearLayout) helper.getView(R.id.layout_myepet_layout);
            // The line is pushed to the right and centred vertically, with only horizontal padding
            // taken from the entity's margins; top and bottom padding are always zero.
            parentLayout.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            parentLayout.setPadding(info.getMarginLeft(), 0, info.getMarginRight(), 0);
        }

        if (helper.getItemViewType() == 15) {
            // spacer rows need no binding
        }
    }
}
