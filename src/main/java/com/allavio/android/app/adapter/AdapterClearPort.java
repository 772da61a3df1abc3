/*
 * Binds a list of sale items to reusable rows, each with a photo, title, sale price,
 * struck-through old price and a button. getView inflates a row only when none is offered for
 * reuse and caches its child views in a ViewHolder kept as the row's tag. It then rebinds every
 * field on each call, so a recycled row shows the current item. The button hands the item's gid,
 * as a string, to the OnAddCarClear listener, which must be set through setOnAddCarClear before
 * any row is clicked.
 */
package com.allavio.android.app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.EntityClearportInfo;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 功能:特价清仓列表适配器
 *
 */
public class AdapterClearPort extends BasicAdapter {
    /**
     * The constructor replaces this list with the caller's list, so the adapter reads that list
     * directly; a null list gives a count of zero.
     */
    private List<EntityClearportInfo> infos = new ArrayList<EntityClearportInfo>();
    private FinalBitmap bitmap;
    private OnAddCarClear onAddCarClear;
    public AdapterClearPort(Context context, LayoutInflater inflater,
                            int view, int[] viewId,
                            List<EntityClearportInfo> infos, Resources resources) {
        super(inflater, view, viewId, resources);
        this.infos = infos;
        // The image loader is obtained from the given context and is used for every row's photo.
        bitmap = FinalBitmap.create(context);
    }

    //设置加入购物车点击监听
    public void setOnAddCarClear(OnAddCarClear onAddCarClear) {
        this.onAddCarClear = onAddCarClear;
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
        final EntityClearportInfo info = infos.get(position);
        ViewHolder viewHolder;
        // Inflate only when no row is offered for reuse; viewId[0..4] must hold the photo, title,
        // price, old price and button ids in that order, as the casts below depend on it.
        if (convertView == null) {
            convertView = getInflater().inflate(getView(), null);
            int[] viewId = getViewId();
            viewHolder = new ViewHolder();
            viewHolder.photo = (ImageView) convertView.findViewById(viewId[0]);
            viewHolder.subject = (TextView) convertView.findViewById(viewId[1]);
            viewHolder.price = (TextView) convertView.findViewById(viewId[2]);
            viewHolder.price_g = (TextView) convertView.findViewById(viewId[3]);
            viewHolder.buy_btn = (Button) convertView.findViewById(viewId[4]);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //图片
        bitmap.display(viewHolder.photo, info.getPhoto() + "-100-100-c.png",
                getBitmap(R.drawable.epet_photo_small_bg),
                getBitmap(R.drawable.epet_photo_small_bg));

        // The photo above is requested from the item's photo path plus a fixed suffix, with the
        // same placeholder for loading and failure.
        viewHolder.subject.setText(info.getSubject());
        // The item is kept as the title's tag so code holding only the view can get the item back.
        viewHolder.subject.setTag(info);
        viewHolder.price.setText("￥" + info.getSale_price());
        viewHolder.price_g.setText("￥" + info.getDelprice());
        // Strike-through is added to the paint's other flags.
        viewHolder.price_g.getPaint()
                .setFlags(viewHolder.price_g.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // A new listener is set on every bind, so a recycled button acts on the item now shown
        // rather than the one the row first held.
        viewHolder.buy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddCarClear.addCared(info.getGid().toString());
            }
        });

        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row instead of on every
     * bind.
     */
    class ViewHolder {
        private ImageView photo;
        public TextView subject;
        public TextView price;
        public TextView price_g;
        private Button buy_btn;

    }

    /**
     * Receives the gid of the item whose button was clicked.
     */
    public interface OnAddCarClear {
        void addCared(String id);
    }
}
