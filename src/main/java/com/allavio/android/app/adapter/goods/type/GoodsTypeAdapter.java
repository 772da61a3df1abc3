/*
 * Holds a list of BasicEntity items for an adapter-backed view, reporting count, items and
 * position-based ids, and keeps a tile width, a list flag and a click listener that callers set
 * through the constructor and setters.
 */
package com.allavio.android.app.adapter.goods.type;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.base.basic.BasicEntity;

import java.util.List;

/**
 * 商品类目Adapter
 *
 */
public class GoodsTypeAdapter extends BitmapAdapter {
    private List<BasicEntity> infos;
    private int width = 130;
    private int list_flag;
    private View.OnClickListener onClickListener = null;
    public GoodsTypeAdapter(LayoutInflater inflater, List<BasicEntity> infos, int mywidth) {
        super(inflater);
        this.infos = infos;
        // The caller-supplied width replaces the default of 130.
        this.width=mywidth;
        // The context comes from the inflater given to the constructor.
        this.context = inflater.getContext();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows; getItem and getView still index it without a check.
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
        // The entity at this position is read but not bound, and the view passed in is returned
        // unchanged.
        final BasicEntity entityGoodsInfo = infos.get(position);
        return convertView;
    }

    public void setList_flag(int list_flag) {
        this.list_flag = list_flag;
    }

    public void setOnClickListener(View.OnClickListener mouseoverLisenter) {
        this.onClickListener = mouseoverLisenter;
    }


    class ViewHolder {

        View v;
    }

}
