/*
 * Supplies rows for the goods in a cart order. getView inflates the goods row layout, or reuses a
 * recycled one, and returns it. It looks up the photo, subject, format, price and quantity views
 * once per new row and keeps them in a holder stored as the view tag.
 */
package com.allavio.android.app.adapter.cart.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.entity.cart.order.EntityCartOrderGoodsInfo;
import com.pay.library.R;

import java.util.List;

public class AdapterCartOrderGoods extends BitmapAdapter {
    private List<EntityCartOrderGoodsInfo> infos;
    private final int view = R.layout.adapter_cartorder_goods;
    /**
     * Indices 0 to 4 map to photo, subject, format, price and quantity in getView, so the array
     * order must match those assignments.
     */
    private final int[] viewId = {
            R.id.item_imageview_id, R.id.item_textview_id,
            R.id.item_format_id, R.id.item_price_id,
            R.id.item_num_id
    };

    class ViewHolder {
        public ImageView photo;// 照片
        public TextView subject;// 主题
        public TextView format;// 规格
        public TextView price;// 价格
        public TextView num;// 数量
    }

    public AdapterCartOrderGoods(LayoutInflater inflater,List<EntityCartOrderGoodsInfo> infos) {
        super(inflater);
        this.infos = infos;
    }

    public int getCount() {
        // A null list counts as no rows, so the adapter can be created before any data arrives.
        return infos == null ? 0 : infos.size();
    }

    public Object getItem(int position) {
        return infos.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = null;
        // Views are looked up only for newly inflated rows; recycled rows recover them from the
        // tag, which must be this adapter's ViewHolder.
        if (convertView == null) {
            view = getInflater().inflate(this.view, null);
            holder = new ViewHolder();
            holder.photo = (ImageView) view.findViewById(viewId[0]);
            holder.subject = (TextView) view.findViewById(viewId[1]);
            holder.format = (TextView) view.findViewById(viewId[2]);
            holder.price = (TextView) view.findViewById(viewId[3]);
            holder.num = (TextView) view.findViewById(viewId[4]);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        return view;
    }

}
