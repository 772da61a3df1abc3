/*
 * Lists the goods of the newest promotions with photo, title, price, time text and an action
 * button. getView creates or reuses a row through a ViewHolder tag and binds the entry at that
 * position. It then sets a fresh click listener on the button that reports the row to the
 * inherited Click callback and records the click for Sensors analytics. onDestory clears the list
 * so the adapter shows nothing afterward.
 */
package com.allavio.android.app.adapter.sales.news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.entity.sales.news.EntityNewsGoods;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 最新活动的商品列表
 */

public class AdapterNewsGoods extends BitmapAdapter {
    private final int view = R.layout.item_sales_news_goods_layout;
    /**
     * Order used by getView: image, title, price, the text that receives getPuttime(), button.
     */
    private final int[] viewid = {R.id.item_imageview_id,R.id.item_textview_id,R.id.item_price_id,R.id.item_discount_id,R.id.item_btn_id};
    private List<EntityNewsGoods> infos = null;
    public AdapterNewsGoods(LayoutInflater inflater, List<EntityNewsGoods> infos) {
        super(inflater);
        this.infos =infos;
    }

    @Override
    public int getCount() {
        return infos ==null? 0:infos.size();
    }

    @Override
    public Object getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            convertView = getInflater().inflate(view,null);
            holder = new ViewHolder();
            holder.photo = (ImageView) convertView.findViewById(viewid[0]);
            holder.subject= (TextView) convertView.findViewById(viewid[1]);
            holder.price= (TextView) convertView.findViewById(viewid[2]);
            holder.tip= (TextView) convertView.findViewById(viewid[3]);
            holder.btn= (TextView) convertView.findViewById(viewid[4]);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        // Declared final so the anonymous click listener below can capture the entry of this exact
        // position.
        final EntityNewsGoods info=infos.get(position);
        DisPlayGoods(holder.photo,info.getPhoto());
        holder.subject.setText(info.getSubject());
        holder.price.setText(info.getSale_price());
        holder.tip.setText(info.getPuttime());
        holder.btn.setText(info.getBtnTitle());
        // A new listener is set on every bind, replacing the one from the row's previous use, so a
        // recycled button always reports its current position and goods.
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Passes 0 as the first argument, then the row position and the entry's getGid()
                // value, to the inherited Click callback.
                Click(0,position,info.getGid());
                // The analytics call runs after the adapter's own callback, recording the clicked
                // view.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }

    @Override
    public void onDestory() {
        super.onDestory();
        // Clears the shared list object itself, so the list passed in by the caller is emptied as
        // well.
        if(infos!=null){
            infos.clear();
            infos=null;
        }
    }


    class ViewHolder{
        public ImageView photo;
        public TextView subject;
        public TextView price;
        public TextView tip;
        public TextView btn;
    }
}
