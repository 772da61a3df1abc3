/*
 * Renders one cell per subscription period: the period title, a price whose decimal part gets a
 * smaller red text style, and a discount text. Each part is hidden when its string is empty. Slash
 * images between cells depend on the layout position compared with the last index of the list
 * passed to the constructor. Position 1 is always drawn without any slash. The view fields are
 * reassigned on every bind and refer only to the holder bound most recently.
 */
package com.allavio.android.app.goods.adapter.template;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.entity.template.template1011.DiscountEntity;

import java.util.List;

public class GoodsDetailsPeriodsAdapter extends BaseMultiItemQuickAdapter<DiscountEntity, BaseViewHolder> {

    /**
     * Kept only to find the last index when choosing which slash image a cell shows.
     */
    private List<DiscountEntity> data;

    public GoodsDetailsPeriodsAdapter(List<DiscountEntity> data) {
        super(data);
        addItemType(0, R.layout.item_goods_details_subscription_periods);
        this.data=data;
    }
    //商品详情中 订阅的右侧数据
    @Override
    protected void convert(BaseViewHolder baseViewHolder, DiscountEntity discountEntity) {
        goodsDetailsTvSubscriptionPeriodsTitle = baseViewHolder.getView(R.id.goods_details_tv_subscription_periods_title);
        goodsDetailsLlSubscriptionPeriodsDetails = baseViewHolder.getView(R.id.goods_details_ll_subscription_periods_details);
        goodsDetailsTvSubscriptionPeriodsDetailsPriceSymbol = baseViewHolder.getView(R.id.goods_details_tv_subscription_periods_details_price_symbol);
        goodsDetailsTvSubscriptionPeriodsDetailsPrice = baseViewHolder.getView(R.id.goods_details_tv_subscription_periods_details_price);
        goodsDetailsTvSubscriptionPeriodsDetailsPriceContent = baseViewHolder.getView(R.id.goods_details_tv_subscription_periods_details_price_content);
        goodsDetailsTvSubscriptionPeriodsDiscount = baseViewHolder.getView(R.id.goods_details_tv_subscription_periods_discount);
        goodsDetailsTvSubscriptionPeriodsSlash = baseViewHolder.getView(R.id.goods_details_tv_subscription_periods_slash);
        goodsDetailsTvSubscriptionPeriodsSlash_1 = baseViewHolder.getView(R.id.goods_details_tv_subscription_periods_slash_1);

        // With three items, positions 0 and 1 show the first slash and position 2 shows slash_1;
        // the check below then overrides position 1. A null list puts every cell on slash_1.
        if (data != null && baseViewHolder.getLayoutPosition() != data.size()-1){
            goodsDetailsTvSubscriptionPeriodsSlash.setVisibility(View.VISIBLE);
            goodsDetailsTvSubscriptionPeriodsSlash_1.setVisibility(View.GONE);
        }else{
            goodsDetailsTvSubscriptionPeriodsSlash.setVisibility(View.GONE);
            goodsDetailsTvSubscriptionPeriodsSlash_1.setVisibility(View.VISIBLE);
        }
        // Runs after the general rule, so position 1 ends up with both slashes hidden whatever the
        // list size. With three items the result is: position 0 shows the slash, position 1 shows
        // none, position 2 shows slash_1.
        if(baseViewHolder.getLayoutPosition()==1){
            goodsDetailsTvSubscriptionPeriodsSlash.setVisibility(View.GONE);
            goodsDetailsTvSubscriptionPeriodsSlash_1.setVisibility(View.GONE);
        }

        String times_text = discountEntity.getTimes_text();//当期的标题
        if(!TextUtils.isEmpty(times_text)){
            goodsDetailsTvSubscriptionPeriodsTitle.setVisibility(View.VISIBLE);
            goodsDetailsTvSubscriptionPeriodsTitle.setText(times_text);
        }else{
            goodsDetailsTvSubscriptionPeriodsTitle.setVisibility(View.GONE);
        }

        String price = discountEntity.getPrice();//当期的价格
        // Only the price number is set here; the symbol and content views of the details block
        // keep their layout values and share its visibility.
        if(!TextUtils.isEmpty(price)){
            goodsDetailsLlSubscriptionPeriodsDetails.setVisibility(View.VISIBLE);
            // The price reaches changTVsize only after the emptiness check, so changTVsize never
            // gets a null here.
            goodsDetailsTvSubscriptionPeriodsDetailsPrice.setText(changTVsize( goodsDetailsTvSubscriptionPeriodsDetailsPrice,price));
        }else{
            goodsDetailsLlSubscriptionPeriodsDetails.setVisibility(View.GONE);
        }

        String persent_text = discountEntity.getPersent_text();
        if(!TextUtils.isEmpty(persent_text)){
            goodsDetailsTvSubscriptionPeriodsDiscount.setVisibility(View.VISIBLE);
            goodsDetailsTvSubscriptionPeriodsDiscount.setText(persent_text);
        }else{
            goodsDetailsTvSubscriptionPeriodsDiscount.setVisibility(View.GONE);
        }



    }

    private TextView goodsDetailsTvSubscriptionPeriodsTitle;
    private LinearLayout goodsDetailsLlSubscriptionPeriodsDetails;
    private TextView goodsDetailsTvSubscriptionPeriodsDetailsPriceSymbol;
    private TextView goodsDetailsTvSubscriptionPeriodsDetailsPrice;
    private TextView goodsDetailsTvSubscriptionPeriodsDetailsPriceContent;
    private TextView goodsDetailsTvSubscriptionPeriodsDiscount;
    private ImageView goodsDetailsTvSubscriptionPeriodsSlash;
    private ImageView goodsDetailsTvSubscriptionPeriodsSlash_1;


    /**
     * Styles everything from the first '.' to the end with style_price_goods_red_size_10sp. For
     * example, "29.90" styles ".90", while "30" has no dot and is returned unstyled. A null
     * sumPrice throws NullPointerException.
     */
    public SpannableString changTVsize(View v, String sumPrice) {

        SpannableString sp = new SpannableString(sumPrice);
        if(sumPrice.contains(".")){
            sp.setSpan(new TextAppearanceSpan(v.getContext(), R.style.style_price_goods_red_size_10sp), sumPrice.indexOf("."), sumPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }
}
