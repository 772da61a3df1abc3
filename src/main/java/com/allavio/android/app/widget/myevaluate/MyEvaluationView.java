/*
 * Renders one order row on the evaluation list. initView inflates a fixed layout, and setInfo
 * fills in the order number, order time, a vertical goods list and an optional tag image from an
 * EntityMyWaitEvaluate. Every constructor calls initView, so the view fields are bound before
 * setInfo runs. setInfo may be called again on a reused row, because it replaces the layout
 * manager, the adapter and the tag image visibility each time. Tapping a goods item opens that
 * item's goods detail page.
 */
package com.allavio.android.app.widget.myevaluate;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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
import com.allavio.android.app.entity.myepet.myevaluate.EntityMyWaitEvaluate;
import com.allavio.android.app.listenner.orderlist.OnMyOrderListListener;
import com.allavio.android.app.manager.jump.GoActivity;
import com.widget.library.recyclerview.MyRecyclerView;
import com.widget.library.widget.MyTextView;

import app.image.GlideImageLoader2;

import app.util.TextViewUtils;

import listener.OnItemClickListener;

/**
 * 我的评价页面-评论页面
 */
public class MyEvaluationView extends ConstraintLayout {

    //订单编号
    private MyTextView orderNoText;
    //下单时间
    private MyTextView createTimeText;
    //商品列表
    private MyRecyclerView goodsList;

    private OnMyOrderListListener listener;

    public MyEvaluationView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this ConstraintLayout,
     * which lets findViewById on this view find them; the three fields stay null until this runs.
     */
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_my_evaluation_item_layout, this, true);

        orderNoText = findViewById(R.id.tv_order_no_text);
        createTimeText = findViewById(R.id.tv_order_time_text);
        goodsList = findViewById(R.id.my_order_goods_list);
    }

    /**
     * The order number gets the label 订单号 and a space in front of it, so an oid of 123 shows as
     * "订单号 123"; the goods adapter gets false as its first argument, while NoEvaluationView passes
     * true for its horizontal strip.
     */
    public void setInfo(final EntityMyWaitEvaluate evaluate, BaseViewHolder holder) {
        TextViewUtils.setText(orderNoText, "订单号 " + evaluate.getOid());
        TextViewUtils.setText(createTimeText, evaluate.getCreate_time());
        goodsList.setVisibility(VISIBLE);
        // A new vertical layout manager and a new adapter are set on each call, so a reused row
        // shows only the goods of the order bound last.
        goodsList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        BaseQuickAdapter<BasicEntity, BaseViewHolder> adapter = new AdapaterMyWaitEvaluateGoods(false,evaluate.getGood());
        goodsList.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter baseAdapter, @NonNull View view, int i) {
                // Position i indexes evaluate.getGood() directly, so this relies on the adapter
                // listing that same list in the same order; evaluate is the one captured by this
                // setInfo call.
                GoActivity.goGoodsDetail(goodsList.getContext(), evaluate.getGood().get(i).getGid(), "");
            }
        });

        // The tag image is looked up on each call instead of being kept in a field; it is hidden
        // when share_img is null or empty, so a reused row never keeps an earlier order's image.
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
     * This is the constructor used when the view is inflated from XML; like the others, it
     * inflates its content at once.
     */
    public MyEvaluationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyEvaluationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
