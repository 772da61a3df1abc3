/*
 * Shows one goods section: a left label, a right label, a summed price with a smaller currency
 * sign, and a horizontal strip of goods. setData fills the labels and price and then hands the
 * goods list to setGoodsList. setGoodsList either binds a new adapter with click handling or hides
 * the strip. Either method can be called again on the same view to rebind it.
 */
package com.allavio.android.user.widget.subscribe;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.user.R;
import com.allavio.android.user.adapter.subscribe.SubscribeDetailGoodsListAdapter;
import com.allavio.android.user.listener.OnGoodsClickEvent;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailGoodsInfo;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailGoodsList;
import com.widget.library.AssStyleTextView;

import java.util.List;

public class SubscribeDetailGoodsListView extends LinearLayout {

    private TextView leftLabel;
    private AssStyleTextView priceView;
    private TextView rightLabel;
    private RecyclerView goodsListView;

    /**
     * Holds the activity id from the latest setData call.
     */
    private long mCurrentActivityId;

    public SubscribeDetailGoodsListView(Context context) {
        super(context);
        initViews(context);
    }

    public SubscribeDetailGoodsListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SubscribeDetailGoodsListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.user_subscribe_detail_goods_list_view, this, true);

        leftLabel = findViewById(R.id.user_subscribe_detail_goods_list_left_title);
        priceView = findViewById(R.id.user_subscribe_detail_goods_list_price);
        rightLabel = findViewById(R.id.user_subscribe_detail_goods_list_right_title);
        goodsListView = findViewById(R.id.user_subscribe_detail_goods_list);

        // The goods strip scrolls sideways and is not reversed, so the first goods item sits at
        // the left edge.
        goodsListView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
    }

    public void setData(@NonNull SubscribeDetailGoodsList goodsList, long activityId) {
        mCurrentActivityId=activityId;
        leftLabel.setText(goodsList.getLeft_label());
        rightLabel.setText(goodsList.getRight_label());
        //求和
        if (TextUtils.isEmpty(goodsList.getSum_money())) {
            priceView.setText("");
        } else {
            // The currency sign is put in front of the sum, so "12.5" becomes "¥12.5". The ¥ is
            // then drawn at size 12 by the custom text view.
            String tempPrice=String.format("¥%s",goodsList.getSum_money());
            priceView.setTextAssSize(tempPrice,"¥",12);
        }
        setGoodsList(goodsList.getGoods_list());
    }

    public void setGoodsList(@Nullable List<SubscribeDetailGoodsInfo> goodsList) {
        // A null list and an empty list are treated the same way. Both hide the strip rather than
        // showing an empty scroller.
        if (null != goodsList && !goodsList.isEmpty()) {
            //默认可见
            goodsListView.setVisibility(VISIBLE);
            //创建adapter
            SubscribeDetailGoodsListAdapter adapter = new SubscribeDetailGoodsListAdapter(getContext(), goodsList);
            //设置点击事件监听
            adapter.setOnClickListener(new OnGoodsClickEvent(goodsList));
            //设置adapter
            goodsListView.setAdapter(adapter);
        } else {
            // Only the strip is hidden here; the labels and price keep whatever setData last
            // wrote.
            goodsListView.setVisibility(GONE);
        }
    }
}
