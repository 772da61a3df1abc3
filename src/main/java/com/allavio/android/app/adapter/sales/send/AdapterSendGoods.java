/*
 * Binds a list of EntitySendGoodsInfo items to list rows. Each row shows a check image, a goods
 * photo, a subject and a sale price. getView inflates a row once, caches its views in a ViewHolder
 * stored as the row's tag, and refills the row from the entity at that position on every call.
 * Tapping the photo opens goods detail for the gid kept in the photo's tag. onDestory empties and
 * drops the list, after which getCount reports zero.
 */
package com.allavio.android.app.adapter.sales.send;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.goods.detial.EntitySendGoodsInfo;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.view.image.check.EpetCheckImage;
import com.pay.library.R;

import java.util.List;

import app.image.GlideImageLoader2;

/**
 * <p>
 * 文件名称:AdapterSendGoods
 * 功能描述: 待发货商品Adapter
 */
public class AdapterSendGoods extends BasicAdapter{
    class ViewHolder {
        public EpetCheckImage checkbox;
        public ImageView icon;
        public TextView textView;
        public TextView price;
    }

    private List<EntitySendGoodsInfo> infos;

    public final int view = R.layout.item_sales_send_goods;

    /**
     * IDs are listed in the order getView casts them: check image, photo, subject text, price
     * text.
     */
    public final int[] viewId = {R.id.item_check_id, R.id.item_imageview_id, R.id.item_textview_id, R.id.item_price_id};

    public AdapterSendGoods(LayoutInflater layoutInflater, List<EntitySendGoodsInfo> infos) {
        super(layoutInflater);
        this.infos = infos;
        // Kept so the image loader and the photo's click handler have a context to use.
        context = layoutInflater.getContext();
    }

    @Override
    public int getCount() {
        // A null list, including after onDestory, gives zero rows, so the list never asks getView
        // for a row.
        return this.infos == null ? 0 : this.infos.size();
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
        ViewHolder viewHolder = null;

        // Only a fresh row looks up its views. A recycled row reuses the holder saved in its tag,
        // so the tag must be set before the row is returned.
        if (convertView == null) {
            convertView = getInflater().inflate(view, null);
            viewHolder = new ViewHolder();
            viewHolder.checkbox = (EpetCheckImage) convertView.findViewById(viewId[0]);
            viewHolder.icon = (ImageView) convertView.findViewById(viewId[1]);
            viewHolder.textView = (TextView) convertView.findViewById(viewId[2]);
            viewHolder.price = (TextView) convertView.findViewById(viewId[3]);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The gid is stored on the photo itself, so the click handler reads the gid of whatever
        // entity the recycled row shows at click time.
        viewHolder.icon.setTag(infos.get(position).getGid());
        GlideImageLoader2.getInstance().displayGoods(context,viewHolder.icon, infos.get(position).getPhoto());
        viewHolder.checkbox.setChecked(infos.get(position).isCheck());
        viewHolder.textView.setText(infos.get(position).getSubject());
        viewHolder.price.setText(infos.get(position).getSale_price());
        viewHolder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("-0--0-0-0-0-0-0");
                System.out.println("-0--0-0-0-0-0-0" + (context == null));

                System.out.println("-0--0-0-0-0-0-0 " + v.getTag().toString());
                // Opens goods detail with the gid read back from the tag; the last two arguments
                // are fixed at 0 and "".
                GoActivity.GoGoodsDetail(context, v.getTag().toString(), 0, "");
            }
        });

        return convertView;
    }

    @Override
    public void onDestory() {
        super.onDestory();
        // Clearing also empties the caller's list, because the adapter holds that same list
        // object.
        if (infos!=null){
            infos.clear();
            infos = null;
        }
    }
}
