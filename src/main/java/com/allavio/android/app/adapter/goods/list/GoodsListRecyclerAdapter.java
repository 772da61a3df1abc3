/*
 * RecyclerView adapter that mixes goods rows and search-tip rows, choosing each item's layout from
 * the type the item reports. Goods rows are bound through a GoodsListItemView that calls back into
 * this adapter. This adapter passes cart clicks on to the presenter only when that presenter is a
 * GoodsListPresenter.
 */
package com.allavio.android.app.adapter.goods.list;

import android.text.Html;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.goods.GoodsInfo;
import com.allavio.android.app.entity.goods.goods_list.EntityGoodsListSearchTip;
import com.allavio.android.app.view.activity.goods.list.GoodsListItemView;
import com.allavio.android.mvp.presenter.BaseMvpPresenter;
import com.allavio.android.user.R;
import com.allavio.android.app.mvp.presenter.goods_list.GoodsListPresenter;

import java.util.List;

/**
 * <h2>商品列表的适配器</h2>
 *
 */
public class GoodsListRecyclerAdapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> implements GoodsListItemView.OnGoodsListItemListener {

    /**
     * 商品的模板
     */
    public final static int GOODS_LIST_TEMPLATE_GOODS = 824;

    /**
     * <h3>内容搜索提示视图</h3>
     */
    public final static int GOODS_LIST_TEMPLATE_SEARCH_TIP = 825;

    private BaseMvpPresenter baseMvpPresenter;

    /**
     * The presenter may be null or of another type, in which case cart clicks are ignored.
     */
    public GoodsListRecyclerAdapter(List<BasicEntity> data, BaseMvpPresenter baseMvpPresenter) {
        super(data);
        this.baseMvpPresenter = baseMvpPresenter;
        addItemType(GOODS_LIST_TEMPLATE_GOODS, R.layout.item_goods_list_goods);
        addItemType(GOODS_LIST_TEMPLATE_SEARCH_TIP, R.layout.item_goods_list_search_tip);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasicEntity item) {
        // Each case checks the item's concrete class before casting, so an item whose type and
        // class do not match is left unbound.
        int itemType = item.getItemType();
        switch (itemType) {
            case GOODS_LIST_TEMPLATE_SEARCH_TIP:
                if (item instanceof EntityGoodsListSearchTip) {
                    //如果存在搜索的提示信息，则显示提示信息
                    final AppCompatTextView goodsListSearchTip = (AppCompatTextView) helper.getView(R.id.goodsListSearchTip);
                    EntityGoodsListSearchTip searchTip = (EntityGoodsListSearchTip) item;
                    // Non-empty content is treated as HTML markup; the early return skips the
                    // fixed fallback text below.
                    if (!TextUtils.isEmpty(searchTip.getContent())) {
                        goodsListSearchTip.setText(Html.fromHtml(searchTip.getContent()));
                        return;
                    }
                    // Empty or null content shows a fixed prompt inviting the user to tap the
                    // message to refresh.
                    goodsListSearchTip.setText("很高兴您能看到此消息，请点击此消息刷新！");
                }
                break;
            case GOODS_LIST_TEMPLATE_GOODS:
                if (item instanceof GoodsInfo) {
                    GoodsListItemView goodsListItemView = helper.getView(R.id.glivGoodsListItemView);
                    // The row view reports cart clicks back to this adapter.
                    goodsListItemView.setOnListItemListener(this);
                    // The layout position is passed in with the goods, and a cart click later
                    // carries a position back to clickGoodsItemCart.
                    goodsListItemView.setGoodsInfo(helper.getLayoutPosition(), (GoodsInfo) item);
                }
                break;
        }
    }

    @Override
    public void clickGoodsItemCart(int position, BasicEntity item) {
        // Only a GoodsListPresenter receives the cart addition, along with the clicked position
        // and item.
        if (null != baseMvpPresenter && baseMvpPresenter instanceof GoodsListPresenter) {
            ((GoodsListPresenter) baseMvpPresenter).addCartListener(position, item);
        }
    }
}
