/*
 * Shows previously viewed goods, with a photo, a title and a sale price per row. Photos load
 * through the inherited DisPlayGoods helper, and rows reuse a holder kept in the view tag.
 * onDestory clears and releases the list, so the count drops to zero.
 */
package com.allavio.android.app.adapter.goods;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.entity.goods.EntityGoodsRecordInfo;
import com.pay.library.R;

import java.util.List;

public class AdapterHistoryRecord extends BitmapAdapter {

    private List<EntityGoodsRecordInfo> infos;
    private final int view = R.layout.item_detial_goods_history_record;
    /**
     * The order is photo, title, price, matching the indices that getView reads.
     */
    private final int[] viewid = {R.id.item_imageview_id, R.id.item_textview_id, R.id.item_price_id};

    public AdapterHistoryRecord(LayoutInflater inflater, List<EntityGoodsRecordInfo> infos) {
        super(inflater);
        this.infos = infos;
    }

    @Override
    public int getCount() {
        return infos == null ? 0 : infos.size();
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

        holder photoholder;
        if (convertView == null) {
            convertView = getInflater().inflate(view,
                    null);
            photoholder = new holder();
            photoholder.photo = (ImageView) convertView
                    .findViewById(viewid[0]);
            photoholder.subject = (TextView) convertView
                    .findViewById(viewid[1]);
            photoholder.Gprice = (TextView) convertView
                    .findViewById(viewid[2]);
            convertView.setTag(photoholder);
        } else {
            photoholder = (holder) convertView.getTag();
        }

        // DisPlayGoods is called on every bind, so a recycled row gets its own photo rather than
        // the previous one.
        DisPlayGoods(photoholder.photo, infos.get(position).getPhoto());
        photoholder.subject.setText(infos.get(position).getSubject());
        // The yuan sign is prefixed to the price's string form, e.g. a value that prints as 12.5
        // shows as ¥12.5.
        photoholder.Gprice.setText("¥" + infos.get(position).getSale_price());
        return convertView;
    }

    @Override
    public void onDestory() {
        super.onDestory();
        if (infos != null) {
            // Clearing also empties the caller's list, because it is the same object.
            infos.clear();
            infos = null;
        }
    }

    class holder {
        public ImageView photo;
        public TextView subject;
        public TextView Gprice;
    }
}
