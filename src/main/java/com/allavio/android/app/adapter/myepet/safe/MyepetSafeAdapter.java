/*
 * Drives the account security screen as a multi-type RecyclerView. Types 0, 2 and 3 inflate the
 * same section layout, which holds a nested MyRecyclerView. Type 1 is a 15dp grey divider. Types 0
 * and 3 fill their nested list with MyepetSafePasswordHelper, whose rows open a target. Type 2
 * uses MyepetSafeBindingHelper, with the listener passed in to bind and unbind. Each bind builds a
 * new helper, and that helper replaces the nested adapter.
 */
package com.allavio.android.app.adapter.myepet.safe;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.myepet.safe.EntityMyepetSafe;
import com.allavio.android.app.listenner.OnMyepetSafeBindingListener;
import com.pay.library.R;
import com.widget.library.CommonUtils;
import com.widget.library.recyclerview.MyRecyclerView;

import java.util.ArrayList;

public class MyepetSafeAdapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {
    OnMyepetSafeBindingListener listener;
    public MyepetSafeAdapter(ArrayList<BasicEntity> list, OnMyepetSafeBindingListener listener) {
        super(list);
        // Each item's view type picks one of these layouts, so every BasicEntity in the list must
        // report one of the types 0 to 3.
        addItemType(0, R.layout.item_myepet_safe_5);
        addItemType(1, R.layout.epet_line_15dp);
        addItemType(2, R.layout.item_myepet_safe_5);
        addItemType(3, R.layout.item_myepet_safe_5);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BasicEntity item) {
        if (helper.getItemViewType() == 0) {
            EntityMyepetSafe safe = (EntityMyepetSafe) item;
            MyRecyclerView recyclerView = (MyRecyclerView) helper.getView(R.id.myepetsafe_recyleview);
            // The list size is passed as the column count. The helper returns early when it is
            // zero, which leaves the nested list with the adapter it had before.
            new MyepetSafePasswordHelper(recyclerView, getContext()).initMenus(safe.getList().size(), safe.getList());
        }

        if (helper.getItemViewType() == 1){
            View view=helper.getView(R.id.epet_divider);
            view.setBackgroundColor(Color.parseColor("#f3f4f5"));
            // The cast assumes the divider's parent is a LinearLayout. The height is set in code
            // as 15dp turned into pixels for the current density.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)view.getLayoutParams();
            layoutParams.height = CommonUtils.dpToPx(getContext(),15f);
            view.setLayoutParams(layoutParams);
        }

        if (helper.getItemViewType() == 2) {
            EntityMyepetSafe safe = (EntityMyepetSafe) item;
            MyRecyclerView recyclerView = (MyRecyclerView) helper.getView(R.id.myepetsafe_recyleview);
            // Only this section gets the listener, because only binding rows call back to the
            // screen.
            new MyepetSafeBindingHelper(recyclerView, getContext(),listener).initMenus(safe.getList().size(), safe.getList());
        }

        if (helper.getItemViewType() == 3){
            EntityMyepetSafe safe = (EntityMyepetSafe) item;
            MyRecyclerView recyclerView = (MyRecyclerView) helper.getView(R.id.myepetsafe_recyleview);
            new MyepetSafePasswordHelper(recyclerView, getContext()).initMenus(safe.getList().size(), safe.getList());
        }
    }
}
