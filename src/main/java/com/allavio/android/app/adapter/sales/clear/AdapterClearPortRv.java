/*
 * RecyclerView version of the clearance goods row, built on the BaseQuickAdapter multi-item
 * adapter. The constructor maps item type 1 to the row layout. It also registers the photo and the
 * add-to-cart icon as child click views, so their taps reach the owner through the library's child
 * click listener rather than through listeners set here. convert binds each item after casting it
 * to EntntyClearInfo, filling the same fields as the ListView version.
 */
package com.allavio.android.app.adapter.sales.clear;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.sales.clear.EntntyClearInfo;
import com.pay.library.R;
import com.widget.library.widget.MyTextView;

import java.util.List;

import app.image.GlideImageLoader2;

/**
 * 清仓活动产品列表
 *
 */
public class AdapterClearPortRv extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {
    private int view = R.layout.layout_clear_goods_row_item;
    public int[] viewId = {R.id.item_existnumber_id,// 已抢数量
            R.id.item_surnumber_id,// 剩余数量
            R.id.item_discount_id, R.id.item_imageview_id,// 图标
            R.id.item_textview_id,// 主标题
            R.id.item_price_id,// 现价
            R.id.item_price_old_id,// 原价
            R.id.item_less_price,// 立减
            R.id.item_btn_id// 加入购物车
    };

    public AdapterClearPortRv(List data,final RecyclerView rv) {
        super(data);
        // Only type 1 is mapped, so every entry in the data must report item type 1 to get this
        // layout.
        addItemType(1, view);
        // Registers viewId[8] (add to cart) and viewId[3] (photo). Handling their clicks is left
        // to whoever sets the child click listener.
        addChildClickViewIds(viewId[8],viewId[3]);
    }

    @Override
    protected void convert(BaseViewHolder holder, BasicEntity item) {
        TextView Tip1 = holder.getView(viewId[0]);
        TextView Tip2 =holder.getView(viewId[1]);
        TextView discount =holder.getView(viewId[2]);
        ImageView photo = holder.getView(viewId[3]);
        TextView subject =  holder.getView(viewId[4]);
        TextView price =holder.getView(viewId[5]);
        MyTextView oldPrice = holder.getView(viewId[6]);
        // Set on every bind because convert gets no signal that a view holder is new.
        oldPrice.setDelete(true);
        TextView lessPrice = holder.getView(viewId[7]);
        ImageView addCart = holder.getView(viewId[8]);
        TextView item_imageview_size= holder.getView(R.id.item_imageview_size);
        // The cast assumes every item is an EntntyClearInfo; any other BasicEntity subtype throws
        // ClassCastException.
        EntntyClearInfo info = (EntntyClearInfo) item;
        Tip1.setText(info.getTypename());
        Tip2.setText(info.getClear_caption());
        discount.setText(info.getDiscount());
        GlideImageLoader2.getInstance().displayGoods(getContext(),photo,info.getPhoto());
        subject.setText(info.getSubject());
        price.setText(info.getZprice());
        oldPrice.setText("¥" + info.getSale_price());
        lessPrice.setText("¥"+info.getLess());

        // Same badge rule as the ListView adapter: one photo or none hides it, and two or more
        // show, for example, "2张".
        if (info.getPhotos()==null||info.getPhotos().length()<=1){
            item_imageview_size.setVisibility(View.GONE);
        }else {
            item_imageview_size.setVisibility(View.VISIBLE);
            item_imageview_size.setText(info.getPhotos().length()+"张");
        }

    }
}
