/*
 * Binds products to rows showing a photo, title, sale price and a struck-through market price,
 * with no click handling of its own. getView inflates a row once, caches the four child views in a
 * ViewHolder stored as the row's tag, and rebinds all of them on every call. The caller passes in
 * the image loader, so several adapters can share one.
 */
package com.allavio.android.app.adapter;

import android.content.res.Resources;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.NewProductCInfo;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 功能: 新品推荐适配器
 */
public class AdapterNewProductC extends BasicAdapter {
    /**
     * The constructor replaces this list with the caller's; a null list gives a count of zero, so
     * getItem and getView are then not reached by the list.
     */
    private List<NewProductCInfo> infos = new ArrayList<NewProductCInfo>();
    private FinalBitmap bitmap;

    public AdapterNewProductC(FinalBitmap finalBitmap, LayoutInflater inflater,
                              int view, int[] viewId,
                              List<NewProductCInfo> infos, Resources resources) {
        super(inflater, view, viewId, resources);
        this.infos = infos;
        bitmap = finalBitmap;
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
        NewProductCInfo info = infos.get(position);
        ViewHolder viewHolder;
        // Only a fresh row runs findViewById; viewId[0..3] must be the photo, title, sale price
        // and market price ids in that order.
        if (convertView == null) {
            convertView = getInflater().inflate(getView(), null);
            int[] viewId = getViewId();
            viewHolder = new ViewHolder();
            viewHolder.photo = (ImageView) convertView.findViewById(viewId[0]);
            viewHolder.subject = (TextView) convertView.findViewById(viewId[1]);
            viewHolder.price = (TextView) convertView.findViewById(viewId[2]);
            viewHolder.price_g = (TextView) convertView.findViewById(viewId[3]);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //图片
        bitmap.display(viewHolder.photo, info.getPhoto() + "-100-100-c.png",
                getBitmap(R.drawable.epet_photo_small_bg),
                getBitmap(R.drawable.epet_photo_small_bg));

        // The photo above is requested from the item's photo path plus a fixed suffix, with one
        // placeholder for both loading and failure.
        viewHolder.subject.setText(info.getSubject());
        // The product is kept as the title's tag so a click handler holding only the view can get
        // the item back.
        viewHolder.subject.setTag(info);
        viewHolder.price.setText("￥" + info.getSale_price());
        // The market price is shown struck through next to the sale price; the other paint flags
        // are kept.
        viewHolder.price_g.setText("￥" + info.getMarket_price());
        // OR-ing the flag in has no further effect when it is already set, so a recycled row that
        // already has the strike-through stays unchanged.
        viewHolder.price_g.getPaint()
                .setFlags(viewHolder.price_g.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        return convertView;
    }

    /**
     * Caches the four child views of an inflated row.
     */
    class ViewHolder {
        private ImageView photo;
        public TextView subject;
        public TextView price;
        public TextView price_g;
    }
}
