/*
 * Binds the goods of an order that still await review, in one of two forms chosen by the
 * constructor flag. When the flag is set, each row is only a product thumbnail. Otherwise each row
 * shows photo, subject, price, quantity, coin text and a strip of action buttons; a button click
 * opens that button's target and is also reported to Sensors analytics. The flag picks both the
 * layout registered for type 1 and the branch taken in convert, so the two must stay paired.
 */
package com.allavio.android.app.adapter.myepet.myevaluate;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.widget.EpetMoneyView;
import com.allavio.android.app.entity.myepet.myevaluate.BaseEntityMyWaitEvaluateGoods;
import com.allavio.android.app.entity.myepet.myevaluate.EntityMyWaitEvaluateButton;
import com.allavio.android.app.entity.myepet.myevaluate.EntityMyWaitEvaluateGoods;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.MyImageView;
import com.widget.library.widget.MyTextView;

import java.util.List;

import app.image.GlideImageLoader2;
import app.util.ViewUtils2;

public class AdapaterMyWaitEvaluateGoods extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

    //定义是否在订单中直接点击弹出评价列表，还是在商品按钮中点击后进入评价列表
    private boolean isFromOrder = true;

    public AdapaterMyWaitEvaluateGoods(boolean isFromOrder, List data) {
        super(data);
        this.isFromOrder = isFromOrder;
        // The flag decides the only layout for item type 1, so every row in one adapter uses the
        // same form.
        if (isFromOrder) {
            addItemType(1, R.layout.layout_my_wait_evaluate_item_goods_item);
        } else {
            addItemType(1, R.layout.layout_my_wait_evaluate_goods_item);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, BasicEntity item) {
        if (isFromOrder) {
            BaseEntityMyWaitEvaluateGoods goods = (EntityMyWaitEvaluateGoods) item;
            MyImageView photo = helper.getView(R.id.photo);
            //加载商品
            GlideImageLoader2.getInstance().displayWithScaleType(photo, goods.getPhoto().getImg_url(), ImageView.ScaleType.CENTER_CROP);
        } else {
            EntityMyWaitEvaluateGoods goods = (EntityMyWaitEvaluateGoods) item;
            MyImageView photo = helper.getView(R.id.photo);
            MyTextView subject = helper.getView(R.id.subject);
            EpetMoneyView price = helper.getView(R.id.price);
            MyTextView buy_num = helper.getView(R.id.buy_num);
            MyTextView coin = helper.getView(R.id.coin);
            LinearLayout layout = helper.getView(R.id.button_layout);
            // Rows are recycled, so buttons left over from the previous item are removed first;
            // without this, a reused row would show both sets of buttons.
            layout.removeAllViews();
            for (int i = 0; i < goods.getButton().size(); i++) {
                // A copy of i is captured because the listener needs an effectively final index,
                // and a click looks the button up again in goods at that index.
                int finalI = i;
                //设置选项
                TextView textView = new TextView(getContext());
                // Each button is 25dp high and as wide as its text, with a 10dp left gap and 16dp
                // of side padding.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewUtils2.dp2px(getContext(), 25));
                params.leftMargin = ViewUtils2.dp2px(getContext(), 10);
                textView.setLayoutParams(params);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(getContext().getResources().getColor(R.color.baseColorPrimary));
                textView.setTextSize(12);
                textView.setBackgroundResource(R.drawable.shape_btn_frame_green_style_1px_r13);
                textView.setPadding(ViewUtils2.dp2px(getContext(), 16), 0, ViewUtils2.dp2px(getContext(), 16), 0);
                textView.setText(goods.getButton().get(i).getContent());
                //设置点击事件
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        goods.getButton().get(finalI).getTarget().Go(getContext());
                        // After the target runs, the click is also recorded through
                        // SensorsDataAutoTrackHelper.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                layout.addView(textView);
            }
            View line = helper.getView(R.id.line);
            //加载商品
            GlideImageLoader2.getInstance().displayWithScaleType(photo, goods.getPhoto().getImg_url(), ImageView.ScaleType.CENTER_CROP);
            subject.setText(goods.getSubject());
            price.setMoneyText(goods.getPrice());
            // The quantity gets an x prefix, so a buy_num of 2 shows "x2".
            buy_num.setText("x" + goods.getBuy_num());
            coin.setTextHtml(goods.getCoin());
            //分割线
            if (helper.getLayoutPosition() == getData().size() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
        }
    }
}
