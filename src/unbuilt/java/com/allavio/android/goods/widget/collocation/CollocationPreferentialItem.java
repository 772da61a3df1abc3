/*
 * Binds one EntityDpMenu bundle as a row in a vertical list. The title goes into the content text
 * and the first two tags go into two tip views. The content's text color and background follow
 * whether the entry can be clicked and whether it is checked.
 */
package com.allavio.android.goods.widget.collocation;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.view.ZLVerticalListView;
import com.allavio.android.goods.R;

import java.util.List;

/**
 * description:搭配优惠 子item
 */
public class CollocationPreferentialItem extends ZLVerticalListView.VerticalItem<EntityDpMenu> {
    public CollocationPreferentialItem(int leftSize, int itemSize) {
        super(leftSize, itemSize);
    }

    @Override
    protected void initViews(BaseViewHolder holder, EntityDpMenu data) {
        holder.setText(R.id.contentText, data.getTitle());
        // Both tip views are first reset with false and set back with true only for a tag that
        // exists, so a recycled row does not keep an earlier entry's tags; any third or later tag
        // is ignored.
        holder.a(R.id.tipText1,false);
        holder.a(R.id.tipText2,false);
        if(data.getTags()!=null){
            if(data.getTags().size()>0){
                holder.setText(R.id.tipText1,data.getTags().get(0));
                holder.a(R.id.tipText1,true);
            }
            if(data.getTags().size()>1){
                holder.setText(R.id.tipText2,data.getTags().get(1));
                holder.a(R.id.tipText2,true);
            }
        }
        // A clickable entry gets the primary color and green stroke when checked and gray with the
        // gray frame otherwise; an entry that cannot be clicked gets the dotted background and
        // gray text whatever isCheck holds.
        if(data.isCanClick()){
            //可点击则设置文字颜色 和 文字背景
            holder.c(R.id.contentText, ContextCompat.getColor(holder.itemView.getContext(), data.isCheck ? R.color.baseColorPrimary : R.color.color_gray));
            holder.b(R.id.contentText,data.isCheck? R.drawable.shape_rectangle_solid_green_corner_13_stroke_green:R.drawable.shape_btn_frame_gray_r12_style);
        }else {
            //背景
            holder.b(R.id.contentText,R.drawable.shape_dotted_solid_999999_13);
            //文字颜色
            holder.c(R.id.contentText, ContextCompat.getColor(holder.itemView.getContext(), R.color.color_gray));
        }
    }

    @Override
    protected void onItemClick(ZLVerticalListView.ItemHolder parent, View view, EntityDpMenu entity, int position, List<BasicEntity> datas) {

    }
}
