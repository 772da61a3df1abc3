/*
 * Shows an order's delay and refund information as a vertical list inside a white container.
 * setData hands the items to a fresh DelayAdapter, or hides the whole view when there are none.
 * The adapter chooses a row layout from each item's type code. It then fills that row from the
 * item's plain text, its left and right texts, or its compensation data.
 */
package com.allavio.android.app.view.cart.order;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.entity.myepet.order.detail.EntityOrderDelayItem;
import com.pay.library.R;
import com.widget.library.recyclerview.MyRecyclerView;

import java.util.List;

/**
 * 订单延期
 *
 */
public class DelayOrderView extends LinearLayout{

    MyRecyclerView recyclerView = null;
    public DelayOrderView(Context context) {
        super(context);
        init(context);
    }

    public DelayOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DelayOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(ContextCompat.getColor(context, R.color.widget_white));
        recyclerView= new MyRecyclerView(context);
        // Vertical, non-reversed list; it is added full width with wrap-content height, so it
        // takes the height of its rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(recyclerView);
    }

    public void setData(List<EntityOrderDelayItem> list) {
        // A new adapter is built on every call and replaces any earlier one; a null or empty list
        // hides the view with GONE so it takes no space.
        if (null != recyclerView && null != list && list.size() > 0) {
            setVisibility(VISIBLE);
            recyclerView.setAdapter(new DelayAdapter(list));
        } else {
            setVisibility(GONE);
        }
    }

    public class DelayAdapter extends BaseMultiItemQuickAdapter<EntityOrderDelayItem, BaseViewHolder> {

        public DelayAdapter(List<EntityOrderDelayItem> list) {
            super(list);
            // Type codes map to row layouts; 202 and 204 share tuikuan_pay_item and differ only in
            // how the right text is filled.
            addItemType(201, R.layout.order_delay_item);
            addItemType(202, R.layout.tuikuan_pay_item);
            addItemType(203, R.layout.tuikuan_expand_item);
            addItemType(204, R.layout.tuikuan_pay_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, EntityOrderDelayItem item) {
            // Null items or holders leave the row untouched.
            if (null == item || null == helper) {
                return;
            }
            switch (item.getItemType()) {
                case 201:
                    helper.setText(R.id.item_title, item.getText());
                    break;
                case 202:
                    helper.setText(R.id.item_title, item.getLeft());
                    helper.setText(com.allavio.android.user.R.id.rightText, item.getRight());
                    break;
                case 204:
                    helper.setText(R.id.item_title, item.getLeft());
                    helper.setText(com.allavio.android.user.R.id.rightText, item.getRight());
                    // The plain right text set just above is overwritten with HTML: for money
                    // colour "#ff0000", value "10" and notice "refund", the result is " 10 " in
                    // that colour followed by "refund".
                    String content = "<font color='" + item.getRight_compensate().getMoney().getColor() + "'> " +
                            item.getRight_compensate().getMoney().getValue() + " </font>"
                            + item.getRight_compensate().getNotice().getValue();
                    helper.setText(com.allavio.android.user.R.id.rightText, Html.fromHtml(content));
                    break;
                case 203:
                    // INVISIBLE rather than GONE keeps the connector lines' space, so timeline
                    // rows stay aligned whether or not their top or bottom line is drawn.
                    helper.getView(R.id.top_view).setVisibility(item.isTopLint() ? View.VISIBLE : View.INVISIBLE);
                    helper.getView(R.id.bottom_view).setVisibility(item.isBottomLint() ? View.VISIBLE : View.INVISIBLE);
                    helper.setText(R.id.item_state, item.getLeft());
                    helper.setText(R.id.item_time, item.getRight());
                    break;
                // Item types without a case leave the row as inflated.
                default:
            }
        }
    }
}
