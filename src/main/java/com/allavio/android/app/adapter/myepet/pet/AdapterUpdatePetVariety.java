/*
 * Lists pet varieties as rows with an image and a label. Each bind first sizes the image view from
 * the entry's stored image size, then loads the picture through the shared EpetBitmap instance.
 * Rows are recycled through a ViewHolder kept in the tag. onDestory empties and drops the list.
 */
package com.allavio.android.app.adapter.myepet.pet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import app.util.ViewUtils2;
import com.allavio.android.app.entity.myepet.pet.EntityPetVarietyInfo;

import java.util.List;

/**
 * 宠物品种的列表展示
 */
public class AdapterUpdatePetVariety extends BitmapAdapter {

    /**
     * Holds the caller's list, not a copy; getCount treats null as empty.
     */
    private List<EntityPetVarietyInfo> infos; // 数据信息
    public final int view = R.layout.item_epet_update_pet_variety_layout;
    /**
     * Index 0 is the variety image, index 1 its label.
     */
    public final int[] viewid = new int[]{R.id.image_variety, R.id.txt_variety}; //视图控件ID

    class ViewHolder {
        public ImageView photo; // 图片信息
        public TextView title; // 标题信息
    }

    /**
     * 初始化构造函数
     *
     * @param inflater
     * @param infos
     */
    public AdapterUpdatePetVariety(LayoutInflater inflater, List<EntityPetVarietyInfo> infos) {
        super(inflater);
        this.infos = infos;
    }

    @Override
    public void onDestory() {
        super.onDestory();
        if (null != infos) {
            infos.clear();
            // Dropping the reference after clearing makes getCount return zero for any later
            // refresh.
            infos = null;
        }
    }

    @Override
    public int getCount() {
        return null == infos ? 0 : infos.size();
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
    public View getView(int posi, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            // Inflation and lookups happen only for a new row; recycled rows take their holder
            // from the tag.
            convertView = getInflater().inflate(R.layout.item_epet_update_pet_variety_layout, null);
            viewHolder = new ViewHolder();
            //视图绑定
            viewHolder.photo = (ImageView) convertView.findViewById(viewid[0]);
            viewHolder.title = (TextView) convertView.findViewById(viewid[1]);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // 绑定数据信息
        ViewUtils2.setSizeByRatio(viewHolder.photo, infos.get(posi).getImage().getImg_size(), true); // 设置控件大小
        EpetBitmap.getInstance().DisPlay(viewHolder.photo, infos.get(posi).getImage().getImage()); // 加载图片
        // 文字信息
        viewHolder.title.setText(infos.get(posi).getLabel());
        return convertView;
    }


}
