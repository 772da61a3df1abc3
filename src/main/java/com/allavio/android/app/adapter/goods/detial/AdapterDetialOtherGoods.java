/*
 * Binds a list of similar-goods entries into rows that each show a photo, a title and a
 * yen-prefixed price. A row's views are looked up once, kept in a ViewHolder stored as the row's
 * tag, and reused when the list recycles the row. The constructor fixes one photo size for every
 * row. After onDestory the list is gone and getCount reports zero rows.
 */
package com.allavio.android.app.adapter.goods.detial;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.entity.goods.detial.EntityGoodsDetialSame;

import java.util.List;

public class AdapterDetialOtherGoods extends BitmapAdapter {
    class ViewHolder {
        public ImageView photo;
        public TextView subject, price;
    }

    public final int view = R.layout.item_detial_goods_other_layout;
    public final int[] viewid = {R.id.item_imageview_id, R.id.item_textview_id, R.id.item_price_id};
    /**
     * The 160 default is always replaced in the constructor.
     */
    private int width = 160;

    private List<EntityGoodsDetialSame> infos;

    public AdapterDetialOtherGoods(LayoutInflater inflater, List<EntityGoodsDetialSame> infos, int width) {
        super(inflater);
        // Each photo gets a third of the passed width minus 10, using integer division: 480 gives
        // 160 - 10 = 150, and 100 gives 33 - 10 = 23.
        this.width = width / 3 - 10;
        this.infos = infos;
    }

    @Override
    public void onDestory() {
        super.onDestory();
        if (this.infos != null) {
            // The list held here is the object the caller passed in, so clearing it also empties
            // it for any other holder of that list.
            this.infos.clear();
            this.infos = null;
        }
    }

    @Override
    public int getCount() {
        // A null list, as after onDestory, reports zero rows.
        return infos == null ? 0 : infos.size();
    }

    @Override
    public Object getItem(int position) {
        return this.infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EntityGoodsDetialSame entity = this.infos.get(position);
        ViewHolder holder;
        // Views are inflated and looked up only for a new row; a recycled row gets its holder back
        // from the tag.
        if (null == convertView) {
            convertView = getInflater().inflate(view, null);
            holder = new ViewHolder();
            holder.photo = (ImageView) convertView.findViewById(viewid[0]);
            holder.subject = (TextView) convertView.findViewById(viewid[1]);
            holder.price = (TextView) convertView.findViewById(viewid[2]);
            // Sizing runs once per inflated row; recycled rows keep it because width does not
            // change after construction.
            setLayout(holder.photo, ViewGroup.LayoutParams.WRAP_CONTENT, width);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Image and texts are set on every bind, so a recycled row never shows the previous
        // entity's data.
        DisPlayGoods(holder.photo, entity.getPhoto());
        holder.price.setText("¥" + entity.getSale_price());
        holder.subject.setText(entity.getSubject());
        return convertView;
    }
}
