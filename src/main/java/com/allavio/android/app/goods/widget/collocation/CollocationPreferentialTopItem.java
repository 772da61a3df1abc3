/*
 * Binds a goods item as a tile in a `MainHorizontalListView`, showing its photo, a quantity label
 * and an add icon. The three-argument `initViews`, which also receives the total item count, does
 * all the binding. The two-argument overload and the click handler are empty.
 */
package com.allavio.android.app.goods.widget.collocation;

import com.allavio.android.app.entity.goods.detial.EntityDpMenuGoods;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.app.goods.R;

import java.util.List;

import app.image.GlideImageLoader2;

public class CollocationPreferentialTopItem  extends MainHorizontalListView.ItemBinder<EntityDpMenuGoods> {
    public CollocationPreferentialTopItem(int id, int sort) {
        super(id, sort);
    }

    @Override
    protected void initViews(BaseViewHolder holder, EntityDpMenuGoods data) {

    }

    @Override
    protected void onItemClick(MainHorizontalListView.Adapater adapater, View view, EntityDpMenuGoods data, int position, List<BasicEntity> list) {

    }

    @Override
    protected void initViews(BaseViewHolder holder, EntityDpMenuGoods data, int totalcount) {
       GlideImageLoader2.getInstance().displayGoods(holder.itemView.getContext(),holder.getView(R.id.imageView),data.getPhoto());
       // The add icon is hidden only on the last tile. With `totalcount` 3, the tile at position 2
       // hides it while positions 0 and 1 show it, so the icon appears between tiles.
       holder.setGone(R.id.addIcon,holder.getLayoutPosition()==(totalcount-1));
       // A num of "2" displays "x2". A null or empty num clears the label, so a recycled tile
       // never shows an old count.
       if(!TextUtils.isEmpty(data.getNum())){
           holder.setText(R.id.textNumber,"x"+data.getNum());
       }else{
           holder.setText(R.id.textNumber,"");
       }
    }
}
