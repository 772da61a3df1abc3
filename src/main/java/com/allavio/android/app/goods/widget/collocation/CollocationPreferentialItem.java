/*
 * Renders one bundle menu as an item in a `ZLVerticalListView`. The item shows the title, up to
 * two tag labels, and colours chosen by whether the menu can be clicked and whether it is checked.
 * Taps are not handled here.
 */
package com.allavio.android.app.goods.widget.collocation;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.view.ZLVerticalListView;
import com.allavio.android.app.goods.R;

import java.util.List;

public class CollocationPreferentialItem extends ZLVerticalListView.ItemTypeRenderer<EntityDpMenu> {
    public CollocationPreferentialItem(int id, int sort) {
        super(id, sort);
    }

    @Override
    protected void initViews(BaseViewHolder holder, EntityDpMenu data) {
        holder.setText(R.id.contentText,data.getTitle());
        // Both tag labels are hidden first, so a reused holder never keeps labels from its
        // previous item. Each label is then revealed only if a matching tag exists. For tags
        // ["a"], only `tipText1` is shown, with text "a".
        holder.setGone(R.id.tipText1,true);
        holder.setGone(R.id.tipText2,true);
        if(data.getTags()!=null){
            if(data.getTags().size()>0){
                holder.setText(R.id.tipText1,data.getTags().get(0));
                holder.setGone(R.id.tipText1,false);
            }
            if(data.getTags().size()>1){
                holder.setText(R.id.tipText2,data.getTags().get(1));
                holder.setGone(R.id.tipText2,false);
            }
        }

        // A clickable menu uses the primary colour and the solid bordered background when checked,
        // and grey with the plain background when not. A non-clickable menu always gets the dotted
        // background and grey text, whatever `isCheck` is.
        if(data.isCanClick()){
            holder.setTextColor(R.id.contentText, ContextCompat.getColor(holder.itemView.getContext(),data.isCheck?R.color.baseColorPrimary:R.color.color_gray));
            holder.setBackgroundResource(R.id.contentText,data.isCheck?R.drawable.shape_rectangle_solid_ff74be5f_border_1_corner_20: R.drawable.shape_rectangle_solid_ffefefef_border_no_corner_20);
        }else{
            holder.setBackgroundResource(R.id.contentText,R.drawable.shape_dotted_solid_999999_13);
            holder.setTextColor(R.id.contentText,ContextCompat.getColor(holder.itemView.getContext(),R.color.color_gray));
        }
    }

    @Override
    protected void onItemClick(ZLVerticalListView.Adapater adapater, View view, EntityDpMenu data, int position, List<BasicEntity> list) {

    }
}
