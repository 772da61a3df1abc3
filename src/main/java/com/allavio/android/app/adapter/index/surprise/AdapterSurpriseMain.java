/*
 * Shows offer cards in a RecyclerView with a single item type, 1, drawn from one layout. convert
 * casts each item to EntitySurpriseMainItem and fills the card in a fixed order. It sets the
 * badge, photo and subject, then the price and struck-through sale price, the stock count and the
 * discount label or image. Next it styles the action button by the item's state, then shows or
 * hides the buyer-log strip. The adapter-wide state passed to the constructor only chooses which
 * tip icon states 0 and 6 show. Taps on the action button and the buyer strip reach the library's
 * child-click listener.
 */
package com.allavio.android.app.adapter.index.surprise;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.index.surprise.EntitySurpriseMainItem;
import com.allavio.android.app.view.activity.goods.detial.AutoChangeLineView;
import com.pay.library.R;
import com.widget.library.StyleTextView;
import com.widget.library.widget.MyTextView;
import app.image.GlideImageLoader2;
import app.util.StringUtils;
import app.util.ViewUtils2;

import java.util.List;

public class AdapterSurpriseMain extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {
    /**
     * convert only compares this with 1: 1 picks icon_ylq for the tip icon and any other value
     * picks icon_subscribe.
     */
    private int state = 0;

    private List<EntitySurpriseMainItem> infos = null;
    private final int view = R.layout.item_user_attention_article;
    private final int[] viewid = new int[]{R.id.item_imageview_id,
            R.id.item_textview_id, R.id.item_price_id, R.id.item_discount_id, R.id.discountTitle};

    /**
     * The same list reference goes to the library and to infos, so getItem and the bound rows read
     * one list. Every item in it must be an EntitySurpriseMainItem whose item type is 1.
     */
    public AdapterSurpriseMain(LayoutInflater inflater,List infos,int state) {
        super(infos);
        this.infos = infos;
        this.state=state;
        addItemType(1, view);
        addChildClickViewIds(R.id.function_button,R.id.layout_buyer);
    }


    @Override
    protected void convert(BaseViewHolder helper, BasicEntity item) {
        EntitySurpriseMainItem mainItem = (EntitySurpriseMainItem) item;

        // An item whose out count equals its total count is marked state 1 before the switch
        // below, so it draws the red button. For example, "50" out of "50" becomes state 1. The
        // entity itself changes, so every later bind sees state 1 too.
        if (mainItem.getOutnum().equals(mainItem.getSumnum())) {
            mainItem.setState(1);
        }
        ImageView vipDesView = helper.getView(R.id.vipIcon);
        // The badge appears only when vip data exists and has a non-empty image.
        if (mainItem.getVip() != null && !TextUtils.isEmpty(mainItem.getVip().getImage())) {
            vipDesView.setVisibility(View.VISIBLE);
            GlideImageLoader2.getInstance().display(vipDesView, mainItem.getVip().getImage());
        } else vipDesView.setVisibility(View.GONE);

        ImageView imageView = helper.getView(R.id.item_imageview_id);
        imageView.setVisibility(View.VISIBLE);

        GlideImageLoader2.getInstance().displayGoods(getContext(), imageView, mainItem.getPhoto());
        ((TextView) helper.getView(R.id.item_textview_id)).setText(StringUtils.nullToEmpty(mainItem.getSubject()));

        mainItem.getPrice().split("\\.");
        StyleTextView priceText = helper.getView(R.id.item_price_id);
        priceText.withText(mainItem.getPrice()).addText("￥", 12).apply();

        MyTextView oldPriceText = helper.getView(R.id.item_discount_id);
        oldPriceText.setDelete(true);//删除线
        oldPriceText.setText(String.valueOf(mainItem.getSale_price()));

        TextView productNumber = helper.getView(R.id.product_number);
        productNumber.setText(mainItem.getSumnum());
        // Shown on every bind so reused rows start visible; state 0 below switches it to
        // INVISIBLE, which keeps its space in the layout.
        productNumber.setVisibility(View.VISIBLE);

        TextView discountTitleTextView = helper.getView(R.id.discountTitle);
        ImageView discountImage = helper.getView(R.id.discountImage);
        if (mainItem.getIsdiscount() != null) {
            // With discount data, an empty title shows the discount image instead; otherwise the
            // title text shows and the image hides.
            if (TextUtils.isEmpty(mainItem.getIsdiscount().getTitle())) {
                discountTitleTextView.setVisibility(View.GONE);
                discountImage.setVisibility(View.VISIBLE);
                GlideImageLoader2.getInstance().display(discountImage, mainItem.getIsdiscount().getImage());
            } else {
                discountTitleTextView.setVisibility(View.VISIBLE);
                discountImage.setVisibility(View.GONE);
                discountTitleTextView.setText(mainItem.getIsdiscount().getTitle());
            }
        }

        TextView subscribe = helper.getView(R.id.function_button);
        subscribe.setText(mainItem.getSelloutLabel());

        ImageView buyBtnDesView = helper.getView(R.id.icon_tip);
        View buyloglayout = helper.getView(R.id.layout_buyer);
        // Defaults for states that don't set these, such as 1, 2 and 4: the tip icon is hidden and
        // the button text is white.
        buyBtnDesView.setVisibility(View.GONE);
        subscribe.setTextColor(ContextCompat.getColor(getContext(), R.color.widget_white));

        // 0 gives a yellow button with no right icon and a visible tip icon; 1 is red; 2 and 4 are
        // gray; 6 is white with a remind icon, red text and the tip icon. Any other value leaves
        // the background as it was.
        switch (mainItem.getState()) {
            case 0:
                productNumber.setVisibility(View.INVISIBLE);
                ViewUtils2.setRightIcon(subscribe,0);
                subscribe.setBackgroundResource(R.drawable.bg_yellow_subscribe);
                subscribe.setTextColor(ContextCompat.getColor(getContext(), R.color.widget_white));
                buyBtnDesView.setImageResource(this.state == 1 ? R.drawable.icon_ylq : R.drawable.icon_subscribe);
                buyBtnDesView.setVisibility(View.VISIBLE);
                break;
            case 1:
                subscribe.setBackgroundResource(R.drawable.round_btn_red);
                break;
            case 2:
                subscribe.setBackgroundResource(R.drawable.round_btn_gray);
                break;
            case 4:
                subscribe.setBackgroundResource(R.drawable.round_btn_gray);
                break;
            case 6:
                ViewUtils2.setRightIcon(subscribe,R.drawable.icon_remind);
                subscribe.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color_red_price_button));
                subscribe.setBackgroundResource(R.drawable.round_btn_white);
                buyBtnDesView.setImageResource(this.state == 1 ? R.drawable.icon_ylq : R.drawable.icon_subscribe);
                buyBtnDesView.setVisibility(View.VISIBLE);
                break;
        }

        ImageView user_icon = helper.getView(R.id.user_icon);
        user_icon.setVisibility(View.VISIBLE);
        TextView tipsText = helper.getView(R.id.layout_buyer_tip);
        TextView time = helper.getView(androidx.media.R.id.time);
        // The strip shows only when the item has a buyer log, filled from its avatar, tips and add
        // time; otherwise it is removed from the layout.
        if (mainItem.isHasBuylog()) {
            buyloglayout.setVisibility(View.VISIBLE);
            GlideImageLoader2.getInstance().display(user_icon, mainItem.getBuyLog().getAvatar());
            tipsText.setText(mainItem.getBuyLog().getTips());
            time.setText(mainItem.getBuyLog().getAddtime());
        } else buyloglayout.setVisibility(View.GONE);
    }

    class ViewHolder {
        public ImageView photo, user_icon,vip_icon;
        public TextView subject, presubject, price, item_price_yh,jindu_textview;
        public MyTextView oldPrice;
        public TextView time;
        public TextView tipsText;
        public ProgressBar progressBar;
        public AutoChangeLineView linear_highlights;
        public ImageView icon_tip;
        public Button function_button;
        public View buylog;

    }

    /**
     * Reads from infos, the same list the library holds, so positions match the bound rows.
     */
    public EntitySurpriseMainItem getItem(int position) {
        return this.infos.get(position);
    }

    public long getItemId(int position) {
        return position;
    }
}
