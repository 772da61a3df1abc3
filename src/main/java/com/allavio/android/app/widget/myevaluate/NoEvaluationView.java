/*
 * Renders one order row that has not been evaluated yet. setInfo fills in the order number and
 * time, then shows either a single-goods block (image, title, price, quantity) or a horizontal
 * strip of goods, followed by the coin text, up to three action buttons and an optional tag image.
 * The constructors call initView first, so every view field is bound before setInfo. The buttons
 * come from the order's button list: mode "buy_again" goes to the OnMyOrderListListener given
 * through setListener, and other modes go to ManagerRoute.jump. On each call setInfo sets the
 * visibility of the goods views, the buttons and the tag image again, so a reused row does not
 * keep the previous order's layout.
 */
package com.allavio.android.app.widget.myevaluate;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.adapter.myepet.myevaluate.AdapaterMyWaitEvaluateGoods;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.entity.myepet.myevaluate.EntityMyWaitEvaluate;
import com.allavio.android.app.listenner.orderlist.OnMyOrderListListener;
import com.allavio.android.app.manager.jump.GoActivity;
import com.widget.library.recyclerview.MyRecyclerView;
import com.widget.library.widget.EpetPriceView;
import com.widget.library.widget.MyImageView;
import com.widget.library.widget.MyTextView;

import app.image.GlideImageLoader2;

import app.util.TextViewUtils;

import listener.OnItemClickListener;

/**
 * 我的评价页面-未评价页面
 */
public class NoEvaluationView extends ConstraintLayout {

    //订单编号
    private MyTextView orderNoText;
    //下单时间
    private MyTextView createTimeText;
    //商品图片
    private MyImageView goodsImage;
    //商品标题
    private MyTextView goodsTitleText;
    //商品价格
    private EpetPriceView priceView;
    //商品数量
    private MyTextView goodsNumText;
    //商品列表
    private MyRecyclerView goodsList;
    //宠币
    private MyTextView coinText;
    //第一个按钮
    private MyTextView firstButton;
    //第二个按钮
    private MyTextView secondButton;
    //第三个按钮
    private MyTextView thirdButton;

    /**
     * The listener is read when a buy_again button is tapped, not when the row is bound, so
     * setListener may be called before or after setInfo; while it is null, buy_again taps do
     * nothing.
     */
    private OnMyOrderListListener listener;

    public NoEvaluationView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Each call captures its own mode, param and site in the click handler. A mode of "buy_again"
     * calls httpBuyOnce with an empty first argument and param as the second. Any other mode, null
     * included, is passed with param and site to ManagerRoute.jump.
     */
    private void bindButton(MyTextView textView, String text, String mode, String param, String site) {
        textView.setVisibility(VISIBLE);
        textView.setText(text);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if("buy_again".equals(mode)) {
                    if(listener != null)
                        listener.httpBuyOnce("", param);
                } else {
                    ManagerRoute.jump(view.getContext(), mode, param, site);
                }
            }
        });
    }

    /**
     * attachToRoot is true here so that findViewById on this view can reach the inflated children.
     */
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_my_evaluate_no_layout, this, true);
        orderNoText = findViewById(R.id.tv_order_no_text);
        createTimeText = findViewById(R.id.tv_order_time_text);
        goodsImage = findViewById(R.id.iv_goods_img);
        goodsTitleText = findViewById(R.id.tv_goods_title_text);
        priceView = findViewById(R.id.epv_price_view);
        goodsNumText = findViewById(R.id.tv_goods_number_text);
        goodsList = findViewById(R.id.rcv_goods_list);
        coinText = findViewById(R.id.tv_coin_text);
        firstButton = findViewById(R.id.btn_order_list_1_text);
        secondButton = findViewById(R.id.btn_order_list_2_text);
        thirdButton = findViewById(R.id.btn_order_list_3_text);
    }

    /**
     * holder is used only to forward touches from the horizontal goods strip to the row's
     * itemView.
     */
    public void setInfo(final EntityMyWaitEvaluate evaluate, final BaseViewHolder holder) {
        TextViewUtils.setText(orderNoText, "订单号 " + evaluate.getOid());
        TextViewUtils.setText(createTimeText, evaluate.getCreate_time());
        //如果订单商品为空时，隐藏
        if(evaluate.getGood() != null && evaluate.getGood().size() > 0) {
            // An is_multiple of "0" selects the single-goods block, which is filled from the first
            // goods item; any other value, null included, selects the horizontal strip.
            if("0".equals(evaluate.getIs_multiple())) {
                goodsImage.setVisibility(VISIBLE);
                goodsTitleText.setVisibility(VISIBLE);
                priceView.setVisibility(VISIBLE);
                goodsNumText.setVisibility(VISIBLE);
                goodsList.setVisibility(GONE);
                GlideImageLoader2.getInstance().displayWithScaleType(goodsImage,
                        evaluate.getGood().get(0).getPhoto().getImg_url(), ImageView.ScaleType.CENTER_CROP);
                TextViewUtils.setText(goodsTitleText, evaluate.getGood().get(0).getSubject());
                // Two symbol styles are registered, then formatText gets the price with "¥" in
                // front, so a price of 12.50 is formatted as "¥12.50".
                priceView.addPriceStyle("¥", R.style.style_evaluate_price_symbol, 0)
                        .addPriceStyle(".", R.style.style_evaluate_price_symbol, 2)
                        .formatText("¥" + evaluate.getGood().get(0).getPrice());
                // The price text and the quantity text are each set only when the source string is
                // not empty; a buy_num of 2, for example, shows as "x2".
                if(!TextUtils.isEmpty(evaluate.getGood().get(0).getPrice()))
                    priceView.setText("¥" + evaluate.getGood().get(0).getPrice());
                //商品数量
                if(!TextUtils.isEmpty(evaluate.getGood().get(0).getBuy_num()))
                    goodsNumText.setText("x" + evaluate.getGood().get(0).getBuy_num());
            } else {
                goodsImage.setVisibility(GONE);
                goodsTitleText.setVisibility(GONE);
                priceView.setVisibility(GONE);
                goodsNumText.setVisibility(GONE);
                goodsList.setVisibility(VISIBLE);
                // Several goods are laid out horizontally, and the adapter is built with true as
                // its first argument.
                goodsList.setLayoutManager(new LinearLayoutManager(goodsList.getContext(), RecyclerView.HORIZONTAL, false));
                BaseQuickAdapter<BasicEntity, BaseViewHolder> adapter = new AdapaterMyWaitEvaluateGoods(true,evaluate.getGood());
                goodsList.setAdapter(adapter);
                // Each touch on the strip is passed to the row's itemView, and itemView's result
                // is returned. By the View touch-listener contract, whenever that result is true,
                // the strip's own onTouchEvent is skipped for that event.
                goodsList.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return holder.itemView.onTouchEvent(motionEvent);
                    }
                });
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter baseAdapter, @NonNull View view, int i) {
                        // Tapping any goods in the strip opens the order detail for the whole
                        // order; the position i is not used.
                        GoActivity.GoEpetOrderDetial(goodsList.getContext(), evaluate.getOid());
                    }
                });
            }
        } else {
            goodsImage.setVisibility(GONE);
            goodsTitleText.setVisibility(GONE);
            priceView.setVisibility(GONE);
            goodsNumText.setVisibility(GONE);
            goodsList.setVisibility(GONE);
        }
        //适配宠币
        TextViewUtils.setHtmlText(coinText, evaluate.getCoin());
        // All three buttons are hidden first, and bindButton then shows one button per entry. With
        // two entries, the first two buttons show and the third stays hidden; entries past index 2
        // are read but bound to no button.
        firstButton.setVisibility(GONE);
        secondButton.setVisibility(GONE);
        thirdButton.setVisibility(GONE);
        if(evaluate.getButton() != null) {
            int size = evaluate.getButton().size();
            if(size > 0) {
                for(int i = 0; i < size; i++) {
                    String text = evaluate.getButton().get(i).getContent();
                    // getTarget() is dereferenced for every entry, so each button entry must have
                    // a target.
                    String mode = evaluate.getButton().get(i).getTarget().getMode();
                    String param = evaluate.getButton().get(i).getTarget().getParam();
                    String epet_site = evaluate.getButton().get(i).getTarget().getEpet_site();
                    if(i == 0)
                        bindButton(firstButton, text, mode, param, epet_site);
                    if(i == 1)
                        bindButton(secondButton, text, mode, param, epet_site);
                    if(i == 2)
                        bindButton(thirdButton, text, mode, param, epet_site);
                }
            }
        }

        // This is the same tag image rule as in MyEvaluationView: the image is shown only when
        // share_img is not empty and is hidden otherwise.
        ImageView tagImg = findViewById(R.id.get_tag_img);
        if(!TextUtils.isEmpty(evaluate.getShare_img())){
            GlideImageLoader2.getInstance().display(tagImg,evaluate.getShare_img());
            tagImg.setVisibility(VISIBLE);
        }else{
            tagImg.setVisibility(GONE);
        }
    }

    public void setListener(OnMyOrderListListener listener) {
        this.listener = listener;
    }

    /**
     * This is the XML inflation constructor; like the others, it inflates the layout at once.
     */
    public NoEvaluationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NoEvaluationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
