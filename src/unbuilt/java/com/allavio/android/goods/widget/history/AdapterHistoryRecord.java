/*
 * A ListView adapter for goods the user has viewed, showing an image, a subject and a
 * yuan-prefixed price in each row. Rows are inflated once, and their views are cached in a holder
 * stored as the view tag. The list is kept by reference, not copied, so the owner's edits show up
 * after notifyDataSetChanged. onDestory empties that same shared list and drops the reference.
 */
package com.allavio.android.goods.widget.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.goods.R;

import java.util.List;

/**
 * 历史商品记录
 */
public class AdapterHistoryRecord extends BasicAdapter {
    private final int view = R.layout.item_history_goods_layout;
    /**
     * The order matters: index 0 is the image, 1 the subject and 2 the price, matching the lookups
     * in getView.
     */
    private final int viewid[] = {R.id.item_imageview_id,
            R.id.item_textview_id, R.id.item_price_id};
    private List<EntityGoodsRecordInfo> infos;
    public AdapterHistoryRecord(LayoutInflater inflater, List<EntityGoodsRecordInfo> infos) {
        super(inflater);
        this.infos = infos;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, which is the case after onDestory has run.
        return infos == null ? 0 : infos.size();
    }

    @Override
    public Object getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable when the list changes.
        return position;
    }

    class holder {
        public ImageView photo;
        public TextView subject;
        public TextView Gprice;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        holder holder = null;
        if (convertView == null) {
            // Inflated without a parent, so the row's root layout params from the XML are not
            // applied.
            convertView = getInflater().inflate(view, null);
            holder = new holder();
            holder.photo = (ImageView) convertView
                    .findViewById(viewid[0]);
            holder.subject = (TextView) convertView
                    .findViewById(viewid[1]);
            holder.Gprice = (TextView) convertView
                    .findViewById(viewid[2]);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder, so no findViewById lookups are repeated.
            holder = (holder) convertView.getTag();
        }
        ImageLoader.getInstance().display(context, holder.photo,
                infos.get(position).getPhoto());
        holder.subject.setText(infos.get(position).getSubject());
        // For example, a sale_price of "19.90" is shown as "¥19.90".
        holder.Gprice.setText("¥" + infos.get(position).getSale_price());

        return convertView;
    }

    @Override
    public void onDestory() {
        super.onDestory();
        // This clears the caller's list too, since the object is shared.
        if (infos != null) {
            infos.clear();
            infos = null;
        }
    }
}
