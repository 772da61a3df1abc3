/*
 * Renders subscription period options as cells, each with an optional title, a price whose decimal
 * part is drawn smaller, and an optional discount text. The separator images between cells depend
 * on the row position compared with the size of the list kept from the constructor. That list must
 * therefore be the one the adapter displays. Each empty field hides its own view instead of
 * leaving it blank.
 */
package com.allavio.android.goods.adapter.template;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allavio.android.goods.R;
import com.allavio.android.goods.entity.template.template1011.DiscountEntity;

import java.util.List;

public class GoodsDetailsPeriodsAdapter extends BaseMultiItemQuickAdapter<DiscountEntity> {

    private TextView goodsDetailsTvSubscriptionPeriodsTitle;
    private LinearLayout goodsDetailsLlSubscriptionPeriodsDetails;
    private TextView goodsDetailsTvSubscriptionPeriodsDetailsPriceSymbol;
    private TextView goodsDetailsTvSubscriptionPeriodsDetailsPrice;
    private TextView goodsDetailsTvSubscriptionPeriodsDetailsPriceContent;
    private TextView goodsDetailsTvSubscriptionPeriodsDiscount;
    private RelativeLayout goodsDetailsSubscriptionPeriodsRlMain;
    private ImageView goodsDetailsTvSubscriptionPeriodsSlash;
    private ImageView goodsDetailsTvSubscriptionPeriodsSlash_1;
    /**
     * Same list reference passed to the base adapter. Only its size is read, to find the last row.
     */
    private List<DiscountEntity> data;


    public GoodsDetailsPeriodsAdapter(List<DiscountEntity> data) {
        super(data);
        addItemType(0, com.allavio.android.goods.R.layout.item_goods_details_subscription_periods);
        this.data=data;


    }


    @Override
    protected void convert(BaseViewHolder helper, DiscountEntity entity) {

        goodsDetailsTvSubscriptionPeriodsTitle = helper.getView(com.allavio.android.goods.R.id.goods_details_tv_subscription_periods_title);
        goodsDetailsLlSubscriptionPeriodsDetails = helper.getView(R.id.goods_details_ll_subscription_periods_details);
        goodsDetailsTvSubscriptionPeriodsDetailsPriceSymbol = helper.getView(R.id.goods_details_tv_subscription_periods_details_price_symbol);
        goodsDetailsTvSubscriptionPeriodsDetailsPrice = helper.getView(R.id.goods_details_tv_subscription_periods_details_price);
        goodsDetailsTvSubscriptionPeriodsDetailsPriceContent = helper.getView(R.id.goods_details_tv_subscription_periods_details_price_content);
        goodsDetailsTvSubscriptionPeriodsDiscount = helper.getView(R.id.goods_details_tv_subscription_periods_discount);
        goodsDetailsTvSubscriptionPeriodsSlash=helper.getView(R.id.goods_details_tv_subscription_periods_slash);
        goodsDetailsTvSubscriptionPeriodsSlash_1=helper.getView(R.id.goods_details_tv_subscription_periods_slash_1);
        // Rows before the last show the first slash image, and the last row shows the second one.
        // A null list sends every row to the else branch.
        if (data!=null && helper.getLayoutPosition()!=(data.size()-1)){
            goodsDetailsTvSubscriptionPeriodsSlash.setVisibility(View.VISIBLE);
            goodsDetailsTvSubscriptionPeriodsSlash_1.setVisibility(View.GONE);
        }
        else{
            goodsDetailsTvSubscriptionPeriodsSlash.setVisibility(View.GONE);
            goodsDetailsTvSubscriptionPeriodsSlash_1.setVisibility(View.VISIBLE);
        }
        // Position 1 overrides the choice above and shows neither slash. For example, with three
        // rows, position 0 shows slash, position 1 shows none and position 2 shows slash_1.
        if (helper.getLayoutPosition()==1){
            goodsDetailsTvSubscriptionPeriodsSlash.setVisibility(View.GONE);
            goodsDetailsTvSubscriptionPeriodsSlash_1.setVisibility(View.GONE);
        }
        String times_text = entity.getTimes_text();
        if (!TextUtils.isEmpty(times_text)){
            goodsDetailsTvSubscriptionPeriodsTitle.setVisibility(View.VISIBLE);
            goodsDetailsTvSubscriptionPeriodsTitle.setText(times_text);
        }else {
            goodsDetailsTvSubscriptionPeriodsTitle.setVisibility(View.GONE);
        }
        String price = entity.getPrice();
        // An empty price hides the whole details group, including the symbol and content views
        // inside it.
        if (!TextUtils.isEmpty(price)){
            goodsDetailsLlSubscriptionPeriodsDetails.setVisibility(View.VISIBLE);
            // The price text gets its smaller decimal part through changTVsize.
            goodsDetailsTvSubscriptionPeriodsDetailsPrice.setText(changTVsize(goodsDetailsTvSubscriptionPeriodsDetailsPrice,price));
        }else {
            goodsDetailsLlSubscriptionPeriodsDetails.setVisibility(View.GONE);
        }
        String persent_text = entity.getPersent_text();
        // Visibility of the discount text follows persent_text, so an empty percent hides the view.
        if (!TextUtils.isEmpty(persent_text)){
            goodsDetailsTvSubscriptionPeriodsDiscount.setVisibility(View.VISIBLE);
            goodsDetailsTvSubscriptionPeriodsDiscount.setText(persent_text);
        }else {
            goodsDetailsTvSubscriptionPeriodsDiscount.setVisibility(View.GONE);
        }


    }

    /**
     * Styles everything from the first "." to the end of str with the small red price appearance,
     * resolved through the view's context. For "99.90", start is 2, so ".90" is drawn smaller
     * while "99" keeps the view's own size. A string without a dot comes back with no spans. str
     * must be non-null because contains is called on it. SPAN_EXCLUSIVE_INCLUSIVE makes text
     * appended at the end take the same style.
     */
    public SpannableString changTVsize(View view,String str) {
        SpannableString spannableString = new SpannableString(str);
        if (str.contains(".")) {
            int start = str.indexOf(".");
            spannableString.setSpan(new TextAppearanceSpan(view.getContext(), R.style.style_price_goods_red_size_10sp), start, str.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }

}
