/*
 * Shows the goods in a buy-and-get or spend-and-save promotion, one row per entry, with photo,
 * title, sale price, original price and rule text. Each row is inflated once and its views are
 * cached in a ViewHolder tag. Every bind rewrites all five views from the entry at that position.
 * Images load through the inherited DisPlayGoods helper.
 */
package com.allavio.android.app.adapter.sales.more;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.entity.sales.more.EntityMoreyhGoods;
import com.widget.library.widget.MyTextView;

import java.util.List;

/**
 * 买赠满立减活动商品信息
 */

public class AdapterSaleMoreGoods extends BitmapAdapter {

    public int view = R.layout.item_sale_more_goods;
    /**
     * getView reads these ids by index: photo, title, sale price, original price, rules.
     */
    public int[] viewId={R.id.img_more_goods,R.id.txt_more_subject,R.id.txt_more_sale,R.id.txt_more_old,R.id.txt_more_rules
    };
    private List<EntityMoreyhGoods> infos;

    public AdapterSaleMoreGoods(LayoutInflater inflater, List<EntityMoreyhGoods> infos) {
        super(inflater);
        this.infos = infos;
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
        if (convertView == null) {
            convertView = getInflater().inflate(view,null);
            holder = new ViewHolder();
            holder.photo = (ImageView) convertView.findViewById(viewId[0]);
            holder.subject = (TextView) convertView.findViewById(viewId[1]);
            holder.price = (TextView) convertView.findViewById(viewId[2]);
            holder.old = (MyTextView) convertView.findViewById(viewId[3]);
            // setDelete(true) runs only when the row is created; recycled rows keep the setting,
            // so binding never needs to apply it again.
            holder.old.setDelete(true);
            holder.rules = (TextView) convertView.findViewById(viewId[4]);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The entry is fetched once and reused for every field below.
        EntityMoreyhGoods info=infos.get(position);
        DisPlayGoods(holder.photo,info.getPhoto());
        holder.subject.setText(info.getSubject());
        holder.price.setText(info.getSale_price());
        // The original price gets a ¥ prefix here, while the sale price is shown exactly as the
        // entity gives it.
        holder.old.setText("¥"+info.getMarket_price());
        // The rules string is parsed as HTML, so markup in it is rendered rather than shown as raw
        // text.
        holder.rules.setText(Html.fromHtml(info.getRules()));

        return convertView;
    }

    class ViewHolder {
        public ImageView photo;
        public TextView subject;
        public TextView price;
        public MyTextView old;
        public TextView rules;
    }
}
