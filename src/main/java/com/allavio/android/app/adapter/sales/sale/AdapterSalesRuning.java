/*
 * Shows running promotions with the same row layout, banner sizing and image-loading choice as the
 * finished-promotions adapter. The difference is that the completion marker is hidden and the time
 * text gets a label. The banner height is fixed at 260/666 of the parent width when the adapter is
 * built. Each bind takes the entry at that position and fills a row reused through its ViewHolder
 * tag.
 */
package com.allavio.android.app.adapter.sales.sale;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.imageloader.xutils.BitmapUtils;
import com.allavio.android.app.entity.sales.EntityActiveInfos;
import com.pay.library.R;

import java.util.List;

/**
 * 正在进行的活动信息的填充方式
 */

public class AdapterSalesRuning extends BitmapAdapter {
    private int view = R.layout.item_sales_layout;
    /**
     * Ids read by index in getView: banner image, title, time text, completion marker.
     */
    public int[] viewId = {R.id.item_imageview_id,R.id.item_textview_id,R.id.item_price_id,R.id.item_btn_id};
    private List<EntityActiveInfos> infos;
    private int heigt;
    /**
     * Loader chosen by the screen; while it is null, images go through the inherited DisPlay.
     */
    private BitmapUtils bitmapUtils;

    /**
     * 界面传入的图片加载器；未设置时用默认的加载方式
     */
    public void setBitmapUtils(BitmapUtils bitmapUtils) {
        this.bitmapUtils = bitmapUtils;
    }

    public AdapterSalesRuning(LayoutInflater inflater, List<EntityActiveInfos> infos,int parentWidth) {
        super(inflater);
        this.infos =infos;
        // Integer scaling with multiplication first; for example, a width of 720 gives 187200 /
        // 666 = 281.
        heigt=parentWidth*260/666;
    }

    @Override
    public int getCount() {
        return infos ==null?0:infos.size();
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
        final EntityActiveInfos info=infos.get(position);
        if(convertView==null){
            convertView = getInflater().inflate(view,null);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(viewId[0]);
            holder.name = (TextView) convertView.findViewById(viewId[1]);
            holder.time = (TextView) convertView.findViewById(viewId[2]);
            holder.complete = (ImageView) convertView.findViewById(viewId[3]);
            // The marker is hidden once at creation, because no running promotion shows it.
            holder.complete.setVisibility(View.GONE);
            // Width -1 is the MATCH_PARENT value; the height is the precomputed banner height.
            setLayout(holder.image,-1,heigt);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        if (bitmapUtils != null) {
            bitmapUtils.display(holder.image, info.getSrc());
        } else {
            DisPlay(holder.image,info.getSrc());
        }
        holder.name.setText(info.getTitle());
        // The time is prefixed with the label 活动时间： on every bind.
        holder.time.setText("活动时间："+info.getTime());
        return convertView;
    }

    @Override
    public void onDestory() {
        super.onDestory();
        if(infos !=null){
            // Clears the list object shared with the caller, so getCount returns zero afterward.
            infos.clear();
            infos=null;
        }
    }

    class ViewHolder {
        public TextView time;
        public TextView name;
        private ImageView image;
        private ImageView complete;
    }

}
