/*
 * Lists the photos of one local folder as rows with a check state, a thumbnail, a name and size
 * text, and a date. Everything shown comes from EntityPhotoInfo; the adapter keeps no selection,
 * so toggling a photo means changing its isCheck and re-binding. A tap on the thumbnail is
 * reported through the base class's Click with CLICK_PHOTO and the row position, and the host
 * decides what to open; other taps are not handled here. Thumbnails load only once setBitmapUtils
 * has been called.
 */
package com.allavio.android.app.adapter.localimg;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.basic.api.adapter.BasicAdapter;
import com.allavio.android.app.entity.localimg.EntityPhotoInfo;
import com.allavio.android.app.imageloader.xutils.BitmapUtils;
import com.allavio.android.app.view.image.check.EpetCheckImage;

import java.util.List;

/**
 * 一个本地文件夹中的图片列表：勾选状态、缩略图（点击大图浏览）、名称与大小、添加时间
 */
public class LocalPhotoAdapter extends BasicAdapter {
    /**
     * 点击缩略图时回调的类型（Click(CLICK_PHOTO, position)）
     */
    public static final int CLICK_PHOTO = 0;

    private final List<EntityPhotoInfo> infos;
    private BitmapUtils bitmapUtils;

    public LocalPhotoAdapter(LayoutInflater inflater, List<EntityPhotoInfo> infos) {
        super(inflater, R.layout.item_sales_send_goods,
                new int[]{R.id.item_check_id, R.id.item_imageview_id, R.id.item_textview_id, R.id.item_price_id});
        this.infos = infos;
    }

    public void setBitmapUtils(BitmapUtils bitmapUtils) {
        this.bitmapUtils = bitmapUtils;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getInflater().inflate(getView(), null);
            holder = new ViewHolder();
            holder.check = (EpetCheckImage) convertView.findViewById(getViewId()[0]);
            holder.photo = (ImageView) convertView.findViewById(getViewId()[1]);
            holder.name = (TextView) convertView.findViewById(getViewId()[2]);
            holder.date = (TextView) convertView.findViewById(getViewId()[3]);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EntityPhotoInfo info = infos.get(position);
        // Set on every bind so a recycled row does not keep the previous photo's check state.
        holder.check.setChecked(info.isCheck());
        if (bitmapUtils != null) {
            bitmapUtils.display(holder.photo, info.getThumb());
        }
        // A new listener is attached on each bind to capture this row's position; it replaces the
        // one from the row's previous use, so a recycled view never reports its old index.
        holder.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Click(CLICK_PHOTO, position);
            }
        });
        // Name and display size are joined with <br/> and parsed as HTML, giving two lines, e.g.
        // name a.jpg and size 1.2MB show as a.jpg above 1.2MB.
        holder.name.setText(Html.fromHtml(info.getName() + "<br/>" + info.getDisSize()));
        holder.date.setText(info.getDateStr());
        return convertView;
    }

    class ViewHolder {
        EpetCheckImage check;
        ImageView photo;
        TextView name;
        TextView date;
    }
}
