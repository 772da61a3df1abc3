/*
 * Builds the list rows for orders that still wait for a reply. Each row shows the order number,
 * the time, the total price with a ¥ prefix, a strip of goods images and a reply button. Clicks go
 * to BasicAdapter.OnAdapterClick with an action code. Code 0 is the reply button with the row
 * position, and code 1 is a goods image with the position and that goods entry. onDestory empties
 * the list and releases it.
 */
package com.allavio.android.app.adapter.myepet.reply;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.myepet.order.EntityOrderGoodsInfo;
import com.allavio.android.app.entity.myepet.reply.EntityMyWaitReply;
import com.allavio.android.app.view.activity.order.ImageViewOrderGoods;
import com.pay.library.R;

import java.util.List;

public class AdapterMyWaitReply extends BitmapAdapter {
    private List<EntityMyWaitReply> infos;

    private final int view = R.layout.item_myepet_un_reply;
    /**
     * getView reads these ids by index, so the order must match: order, time, goods strip, pay
     * number, reply button.
     */
    private final int[] viewId = new int[]{R.id.item_textview_order,R.id.item_textview_time
            ,R.id.item_linealayout_select,R.id.item_textview_paynumber,R.id.btn_reply};

    public AdapterMyWaitReply(LayoutInflater inflater,List<EntityMyWaitReply> list){
        super(inflater);
        infos = list;
    }


    public int getCount() {
        // A null list, as after onDestory, counts as zero rows.
        return infos == null?0:infos.size();
    }


    public Object getItem(int position) {
        return infos.get(position);
    }


    public long getItemId(int position) {
        return position;
    }


    public View getView(final int position, View convertView, ViewGroup parent) {
        View itemView = null;
        ViewHolder holder = null;
        if(convertView == null){
            holder = new ViewHolder();
            itemView = this.getInflater().inflate(view, null);
            holder.order = (TextView)itemView.findViewById(viewId[0]);
            holder.time = (TextView)itemView.findViewById(viewId[1]);
            holder.goodsLinear = (LinearLayout)itemView.findViewById(viewId[2]);
            holder.price = (TextView)itemView.findViewById(viewId[3]);
            holder.btnReply = (TextView)itemView.findViewById(viewId[4]);
            itemView.setTag(holder);
        }else{
            itemView = convertView;
            holder = (ViewHolder)convertView.getTag();
        }


        // The order id is prefixed with a fixed label and a full-width space.
        holder.order.setText("订单号　" + this.infos.get(position).getOid());
        holder.time.setText(this.infos.get(position).getGettime());
        holder.price.setText("¥" + this.infos.get(position).getSummoney());
        // The goods strip is rebuilt on every bind, so that a recycled row never shows the goods
        // of another order.
        if(this.infos.get(position).isHasInfos() ){
            holder.goodsLinear.setVisibility(View.VISIBLE);
            this.LoadImages(position,holder.goodsLinear, this.infos.get(position).getGoods());
        }else{
            holder.goodsLinear.setVisibility(View.GONE);
        }
        // A new listener is made on each bind so that it carries the current position; action code
        // 0 marks the reply button.
        holder.btnReply.setOnClickListener(new BasicAdapter.OnAdapterClick(0,position));
        return itemView;
    }
    private void LoadImages(int position,LinearLayout linear,List<EntityOrderGoodsInfo> list)
    {
        // Recycled rows keep the image views added earlier; without this call, images from earlier
        // orders would pile up in the strip.
        linear.removeAllViews();
        for(EntityOrderGoodsInfo info : list){
            ImageViewOrderGoods v = new ImageViewOrderGoods(getInflater().getContext());
            v.setInfo(info);
            // Action code 1, together with the goods entry, lets the click handler tell which
            // goods image was tapped in which row.
            v.setOnClickListener(new BasicAdapter.OnAdapterClick(1,position,info));
            linear.addView(v);
        }
    }
    /**
     * The parent cleanup runs first. Then the list is cleared; this is the same list object the
     * constructor received, so the caller's list is emptied as well.
     */
    public void onDestory(){
        super.onDestory();
        if (this.infos != null) {
            this.infos.clear();
            this.infos = null;
        }
    }
    /**
     * Caches the five child views of one order row, which are reused when the row is recycled.
     */
    class ViewHolder
    {
        public TextView order;
        public TextView time;
        public LinearLayout goodsLinear;
        public TextView price;
        public TextView btnReply;
    }

}
