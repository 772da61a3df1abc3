/*
 * Binds each discount entry of an order's money breakdown into a row that shows its name followed
 * by a colon, then its value.
 */
package com.allavio.android.app.adapter.myepet.order.orderdetial;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.myepet.order.detail.EntityDiscountArr;

import java.util.List;

public class AdapterOrderDetailMoney extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

  public AdapterOrderDetailMoney(List data) {
    super(data);
    addItemType(0, R.layout.cell_order_detail_money);
  }

  @Override protected void convert(BaseViewHolder helper, BasicEntity item) {
   // Only view type 0 is registered in the constructor, so every item must report type 0 and be an
   // EntityDiscountArr, or this cast fails.
   EntityDiscountArr entityDiscountArr =(EntityDiscountArr) item;
   helper.setText(R.id.lable,entityDiscountArr.getName()+":");
   helper.setText(R.id.value,entityDiscountArr.getValue());
  }

  @Override public long getItemId(int position) {
    return position;
  }
}
