/*
 * Renders an order's logistics list with three row kinds chosen by item type: 1 is a tracking step
 * with time and HTML message, 2 shows a fixed image, 3 is a package header with bag image, name
 * and waybill number. convert branches on the holder's view type and casts the entity to the
 * matching class, so each item's type and class must agree. Rows of types 1 and 2 can be hidden
 * per item, and the check flag highlights a tracking step or flips the package arrow.
 */
package com.allavio.android.app.adapter.myepet.order.orderdetial;

import android.graphics.Color;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.GlideImageLoader2;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.myepet.order.EntityOrderFollow;
import com.allavio.android.app.entity.myepet.order.EntityOrderFollowWeiChat;
import com.allavio.android.app.entity.myepet.order.EntityOrderwlInfo;
import com.pay.library.R;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 订单物流
 */

public class AdapterOrderwl extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {
  public AdapterOrderwl(List data) {
    super(data);
    addItemType(1, R.layout.item_logistics_info);
    addItemType(2, R.layout.item_logistics_wechat);
    addItemType(3, R.layout.item_logistics_follow);
  }

  /**
   * Hides a row by setting it GONE and also shrinking its layout params to 0x0, so it takes no
   * space. The visible branch restores WRAP_CONTENT height and MATCH_PARENT width. That matters
   * because a holder collapsed for one item may be recycled for a visible one.
   */
  public void setVisibility(BaseViewHolder baseViewHolder, boolean visibile) {
    RecyclerView.LayoutParams s = (RecyclerView.LayoutParams) baseViewHolder.itemView.getLayoutParams();
    if (visibile) {
      s.height = RecyclerView.LayoutParams.WRAP_CONTENT;
      s.width = RecyclerView.LayoutParams.MATCH_PARENT;
      baseViewHolder.itemView.setVisibility(View.VISIBLE);
    } else {
      baseViewHolder.itemView.setVisibility(View.GONE);
      s.height = 0;
      s.width = 0;
    }
    baseViewHolder.itemView.setLayoutParams(s);
  }

  @Override protected void convert(BaseViewHolder baseViewHolder, BasicEntity basicEntity) {
    if (baseViewHolder.getItemViewType() == 1) {
      EntityOrderwlInfo entityOrderwlInfo = (EntityOrderwlInfo) basicEntity;
      baseViewHolder.setText(R.id.txt_logistics_time, entityOrderwlInfo.getTime());
      baseViewHolder.setText(R.id.txt_logistics_info, Html.fromHtml(entityOrderwlInfo.getMsg()));
      TextView textView = baseViewHolder.getView(R.id.txt_logistics_info);
      // Matches an 11-digit run starting with 1 that is not part of a longer number. For example,
      // 13812345678 in a message matches, but no part of 138123456789 does.
      Pattern p = Pattern.compile("(?<!\\d)((1[0-9]))\\d{9}(?!\\d)"); //正则表达式
      //设置支持类型
      Linkify.addLinks(textView, p, "tel:");
      textView.setMovementMethod(LinkMovementMethod.getInstance());
      setVisibility(baseViewHolder, entityOrderwlInfo.isVisible());
      // Checked steps get the red node icon and a highlight colour on both texts, while others get
      // the gray icon and muted colours. Both branches set all three values, so a recycled row
      // never keeps the previous item's styling.
      if (entityOrderwlInfo.isCheck()) {
        baseViewHolder.setImageResource(R.id.ico_logistics_node, R.drawable.my_logistics_node_red);
        baseViewHolder.setTextColor(R.id.txt_logistics_info, Color.parseColor("#F03E3E"));
        baseViewHolder.setTextColor(R.id.txt_logistics_time, Color.parseColor("#F03E3E"));
      } else {
        baseViewHolder.setImageResource(R.id.ico_logistics_node, R.drawable.my_logistics_node_gray);
        baseViewHolder.setTextColor(R.id.txt_logistics_info, Color.parseColor("#AFAFAF"));
        baseViewHolder.setTextColor(R.id.txt_logistics_time, Color.parseColor("#999999"));
      }
    }

    if (baseViewHolder.getItemViewType() == 2) {
      EntityOrderFollowWeiChat entityOrderFollowWeiChat = (EntityOrderFollowWeiChat) basicEntity;
      ImageView imageView = baseViewHolder.getView(R.id.icoFollowWeChat);
      imageView.setImageResource(R.drawable.notice_follow_wechat);
      setVisibility(baseViewHolder, entityOrderFollowWeiChat.isVisible());
    }

    if (baseViewHolder.getItemViewType() == 3) {
      EntityOrderFollow ff = (EntityOrderFollow) basicEntity;
      GlideImageLoader2.getInstance().display(baseViewHolder.getView(R.id.ico_logistics_package), ff.getBagImg());
      baseViewHolder.setText(R.id.txt_logistics_package, ff.getBagname());
      baseViewHolder.setText(R.id.txt_logistics_waybill, ff.getMailno());
      // The arrow follows the check flag. Type 3 rows never pass through setVisibility, so they
      // are always shown.
      baseViewHolder.setImageResource(R.id.icoImageView, basicEntity.isCheck() ? R.drawable.ico_up : R.drawable.ico_down);
    }
  }

  @Override public long getItemId(int position) {
    return position;
  }

  class ViewHolder {
    public TextView time;
    public TextView content;
    public ImageView ico;
  }
}
