/*
 * Renders the rows of template 10's pre-stock list, with one layout for each item type from 201 to
 * 204. convert returns early when the item or holder is null, then reads the item's type and fills
 * text. Type 201 is a single title and 202 a left/right pair. Type 203 is a pair with optional top
 * and bottom lines. Type 204 is a left label with a money and notice pair on the right, falling
 * back to the plain right text when that pair is absent.
 */
package com.allavio.android.user.adapter.subscribe;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.user.R;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailTemplate10Item;

import java.util.List;

public class SubscribeDetailTemplate10Adapter extends BaseMultiItemQuickAdapter<SubscribeDetailTemplate10Item, BaseViewHolder> {
    public SubscribeDetailTemplate10Adapter(List<SubscribeDetailTemplate10Item> data) {
        super(data);
        addItemType(201, R.layout.user_subscribe_detail_template_10_201);
        addItemType(202, R.layout.user_subscribe_detail_template_10_202);
        addItemType(203, R.layout.user_subscribe_detail_template_10_203);
        addItemType(204, R.layout.user_subscribe_detail_template_10_204);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubscribeDetailTemplate10Item item) {
        if (item == null || helper == null) {
            return;
        }
        // getItemType is the same value the base adapter uses to choose the layout, so the branch
        // always matches the inflated layout.
        int viewType = item.getItemType();
        switch (viewType) {
            case 201:
                helper.setText(R.id.user_scribe_detail_template_10_201_title, item.getText());
                break;
            case 202:
                helper.setText(R.id.user_scribe_detail_template_10_202_left, item.getLeft());
                helper.setText(R.id.user_scribe_detail_template_10_202_right, item.getRight());
                break;
            case 203:
                helper.setText(R.id.user_scribe_detail_template_10_203_left, item.getLeft());
                helper.setText(R.id.user_scribe_detail_template_10_203_right, item.getRight());
                View topView = helper.getView(R.id.user_scribe_detail_template_10_203_line_top);
                View bottomView = helper.getView(R.id.user_scribe_detail_template_10_203_line_bottom);
                // Hidden lines are set INVISIBLE rather than GONE, so they still keep their space,
                // and both branches reset a reused row.
                if(item.isLineTop()){
                    topView.setVisibility(View.VISIBLE);
                }else{
                    topView.setVisibility(View.INVISIBLE);
                }
                if(item.isLineBottom()){
                    bottomView.setVisibility(View.VISIBLE);
                }else{
                    bottomView.setVisibility(View.INVISIBLE);
                }
                break;
            case 204:
                helper.setText(R.id.user_scribe_detail_template_10_204_left, item.getLeft());
                SubscribeDetailTemplate10Item.Entity204Right entity204Right=item.getEntity204Right();
                // Without an Entity204Right the money view is blanked and the plain right text
                // goes into the notice view, so the row still shows its right-hand text.
                if(entity204Right!=null){
                    helper.setText(R.id.user_scribe_detail_template_10_204_right_money,entity204Right.getMoney());
                    helper.setText(R.id.user_scribe_detail_template_10_204_right_notice,entity204Right.getNotice());
                }else{
                    helper.setText(R.id.user_scribe_detail_template_10_204_right_money,"");
                    helper.setText(R.id.user_scribe_detail_template_10_204_right_notice,item.getRight());
                }
                break;
        }
    }
}
