/*
 * Binds previously viewed goods to rows with a photo, title, sale price and buy button. A row is
 * inflated once, with its views cached in a ViewHolder tag, then rebound on every call. The button
 * passes the item's gid to the AtOnceNBuy listener, which must be set through setOnceBuy before a
 * button is tapped.
 */
package com.allavio.android.app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.goods.EntityGoodsRecordInfo;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 功能:浏览记录适配器
 */
public class AdapterRecordGoods extends BasicAdapter {
    /**
     * The constructor replaces this list with the caller's; a null list gives a count of zero.
     */
    private List<EntityGoodsRecordInfo> List = new ArrayList<EntityGoodsRecordInfo>();
    private AtOnceNBuy onceBuy;
    private FinalBitmap bitmap;
    public AdapterRecordGoods(Context context, LayoutInflater inflater,
                              int view, int[] viewId,
                              List<EntityGoodsRecordInfo> list, Resources resources) {
        super(inflater, view, viewId,resources);
        this.List = list;
        // The image loader is obtained from the given context and is used for every row's photo.
        this.bitmap=FinalBitmap.create(context);
    }
    //设置购买事件监听
    public void setOnceBuy(AtOnceNBuy onceBuy) {
        this.onceBuy = onceBuy;
    }
    @Override
    public int getCount() {
        return List==null?0:List.size();
    }

    @Override
    public Object getItem(int position) {
        return List.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
          final  EntityGoodsRecordInfo info=List.get(position);
        ViewHolder viewHolder;
        // Inflate only for a fresh row; viewId[0..3] must be the photo, title, price and button
        // ids in that order.
        if (convertView == null) {
            convertView = getInflater().inflate(getView(), null);
            int[] viewId = getViewId();
            viewHolder = new ViewHolder();
            viewHolder.photo = (ImageView) convertView.findViewById(viewId[0]);
            viewHolder.subject = (TextView) convertView.findViewById(viewId[1]);
            viewHolder.Gprice=(TextView)convertView.findViewById(viewId[2]);
            viewHolder.buy_btn = (Button) convertView.findViewById(viewId[3]);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //图片
        bitmap.display(viewHolder.photo,info.getPhoto() + "-100-100-c.png",
                getBitmap(R.drawable.epet_photo_small_bg),
                getBitmap(R.drawable.epet_photo_small_bg));

        // The item is kept as the title's tag so code holding only the view can get it back.
        viewHolder.subject.setTag(info);
        viewHolder.subject.setText(info.getSubject());
        // The price gets a "￥:" prefix; a sale price of 12.5 shows as "￥:12.5".
        viewHolder.Gprice.setText("￥:"+info.getSale_price());
        // A new listener on every bind makes a recycled button buy the item now shown in its row.
        viewHolder.buy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gid goes to the listener exactly as the item returns it.
                onceBuy.Buy(info.getGid());
            }
        });
        return convertView;
    }
    class ViewHolder{
        public ImageView photo;
        public TextView subject;
        public TextView Gprice;
        public Button buy_btn;
    }
    /**
     * Receives the gid of the item whose buy button was tapped.
     */
    public interface AtOnceNBuy{
       void Buy(String id);
    }
}
