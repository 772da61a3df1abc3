/*
 * Lists prop entries as grid cells, each showing an image and the entry's count. The constructor
 * derives one cell width from the available content width. getView inflates a cell only when no
 * recycled view is given, sizes its background to that width and caches its child views in a
 * ViewHolder tag, then binds the image and number for the position. onDestory empties and drops
 * the list, after which getCount reports 0.
 */
package com.allavio.android.app.adapter.myepet.mypackage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.entity.myepet.mypackage.EntityMyPropInfo;
import com.pay.library.R;

import java.util.List;

import app.util.StringUtils;

public class AdapterMyProp extends BitmapAdapter {


    public final int view = R.layout.item_epet_prop;// 适配器单元布局索引
    public final int viewid[] = {
            R.id.item_right_back,// 背景布局
            R.id.item_imageview_id,// 图片布局索引
            R.id.item_textview_id,// 标题栏
    };
    protected int image_width = 160;// 图片宽度
    private List<EntityMyPropInfo> infos;


    public AdapterMyProp(LayoutInflater inflater, List<EntityMyPropInfo> infos, int appContentWidth) {
        super(inflater);
        // Splits the content width, less 48 dp, into three equal columns. For example, 1080 px
        // wide with 48 dp coming out as 144 px gives (1080 - 144) / 3 = 312 px, and integer
        // division drops any remainder.
        image_width = (appContentWidth - StringUtils.dpToPx(inflater.getContext(), 48.0F)) / 3;
        this.infos = infos;
    }

    @Override
    public int getCount() {
        return (null == infos) ? 0 : infos.size();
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
        View view = null;
        ViewHolder holder = null;
        if (null == convertView) {
            view = getInflater().inflate(this.view, null);
            holder = new ViewHolder();
            holder.back = view.findViewById(viewid[0]);
            holder.photo = view.findViewById(viewid[1]);
            holder.title = view.findViewById(viewid[2]);
            // The background is sized only at inflation, since the width is fixed for the
            // adapter's life and recycled cells keep it.
            setLayout(holder.back, image_width);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        DisPlay(holder.photo, infos.get(position).getImg());
        // The text view shows the entry's count, turned into a string so setText does not treat
        // the int as a resource id.
        holder.title.setText(String.valueOf(infos.get(position).getNum())) ;
        return view;
    }

    class ViewHolder {
        public View back;
        public ImageView photo;
        public TextView title;
    }

    @Override
    public void onDestory() {
        super.onDestory();
        if (null != infos) {
            // The list is the same object the caller passed in, so clearing it also empties the
            // caller's list.
            infos.clear();
            infos = null;
        }
    }
}
