/*
 * Renders a list of order entities as a vertical stack of CartOrderItemView rows, one per entity,
 * rebuilt from scratch on each setInfos call.
 */
package com.allavio.android.app.view.cart.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.cart.order.EntityCartOrderView;

import java.util.List;

public class CartOrdersView extends BaseLinearLayout{

    private LinearLayout.LayoutParams params;

    public CartOrdersView(Context context) {
        super(context);
        initViews(context);
    }

    public CartOrdersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CartOrdersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
        // One LayoutParams instance, full width and wrap-content height, is reused for every row
        // added in setInfos.
        params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
    }

    public void setInfos(List<EntityCartOrderView> orderViews){
        // Old rows are removed first, so a null or empty list leaves the view empty; three
        // entities, for example, yield three rows in list order.
        removeAllViews();
        if(null==orderViews||orderViews.isEmpty()){
            return;
        }
        for(int i=0;i<orderViews.size();i++){
            CartOrderItemView itemView=new CartOrderItemView(context);
            itemView.setOrderInfo(orderViews.get(i));
            addView(itemView,params);
        }
    }
}
