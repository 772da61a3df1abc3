/*
 * Supplies rows for a ListView-style dialog from a list of ShowServiceInfoItemEntity entries. Each
 * row has an icon sized by ratio and loaded with CENTER_CROP, a title and a subtitle. getView
 * reuses convertView when one is passed, but looks up the child views again on every call.
 */
package com.allavio.android.app.goods.adapter.template;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.entity.target.ShowServiceInfoItemEntity;

import java.util.List;

import app.image.GlideImageLoader2;

import app.util.ViewUtils2;

/**
 * 服务信息ITEM（弹窗）.
 */
public class ItemTemplateServiceDialog1003Adapter extends BaseAdapter {

    private List<ShowServiceInfoItemEntity> listInfos;

    /**
     * Leaves both the list and the inflater null, so getCount returns 0 and no row is requested.
     */
    public ItemTemplateServiceDialog1003Adapter() {}

    public ItemTemplateServiceDialog1003Adapter(List<ShowServiceInfoItemEntity> listInfos , Context context)
    {
        this.listInfos = listInfos;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return listInfos == null ? 0 : listInfos.size();
    }

    @Override
    public ShowServiceInfoItemEntity getItem(int position) {
        // No bounds or null check; the position must be below getCount.
        return listInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    private LayoutInflater inflater;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null)
        {
            // Inflating with a null root means the XML root's layout_ attributes are not applied
            // from a parent.
            convertView = inflater.inflate(R.layout.item_service_dialog_1003_layout,null);
        }

        ImageView imageView = (ImageView)convertView.findViewById(R.id.image_icon);
        TextView txt_title = (TextView) convertView.findViewById(R.id.txt_title);
        TextView txt_sub_title = (TextView)convertView.findViewById(R.id.txt_sub_title);

        //对图片进行宽高比例设置
        ViewUtils2.setSizeByRatio(imageView,listInfos.get(position).getIcon().getImg_size(),true);
        GlideImageLoader2.getInstance().displayWithScaleType(imageView,listInfos.get(position).getIcon().getImg_url(), ImageView.ScaleType.CENTER_CROP);
        txt_title.setText(listInfos.get(position).getTitle());
        txt_sub_title.setText(listInfos.get(position).getSub_title());
        return convertView;
    }


}
