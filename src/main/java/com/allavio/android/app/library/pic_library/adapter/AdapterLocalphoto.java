/*
 * Binds photo entries to grid cells, each a PickerView sized to half the screen width in both
 * directions. The click listener and the size are applied only when a cell is first inflated.
 * Every bind, including a recycled one, passes the entry and its position to setPhotoInfo, so
 * PickerView callbacks report the grid index that ActivityImagePickerPhotos uses with its manager.
 */
package com.allavio.android.app.library.pic_library.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.library.pic_library.PickerView;
import com.allavio.android.app.library.pic_library.entity.EntityPhotoInfo;
import com.pay.library.R;

import java.util.List;

/**
 * 用于显示图片库图片的列表适配器
 */
public class AdapterLocalphoto extends BitmapAdapter {

    /**
     * 包含有的图片数据信息对象
     */
    private List<EntityPhotoInfo> infos;

    /**
     * 显示图片的控件布局界面
     */
    private final int view = R.layout.item_local_photos;


    private int[] viewid=new int[]{R.id.pickview};

    /**
     * This listener is copied into each PickerView when its cell is created.
     * setOnViewClickListener must therefore be called before the grid builds cells, because
     * existing cells keep the old value.
     */
    private PickerView.OnPickerViewClickListener viewClickListener;

    /**
     * 单个条目的显示宽度
     */
    private int screenWidth=500;

    public AdapterLocalphoto(LayoutInflater inflater, List<EntityPhotoInfo> infos,int screenWidth) {
        super(inflater);
        // Cells are half the screen width. For example, 1080 px gives 540 px, and integer division
        // makes 1081 px also give 540 px.
        this.screenWidth=screenWidth/2;
        this.infos = infos;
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
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        final ViewHolder holder;
        if (null == convertView) {
            convertView = getInflater().inflate(view, null);
            holder = new ViewHolder();
            holder.pickerView = (PickerView) convertView.findViewById(viewid[0]);
            // This runs only for newly inflated cells; recycled ones already carry the listener
            // and size.
            holder.pickerView.setOnViewClickListener(viewClickListener);
            //进行高度赋值
            setLayout(holder.pickerView, screenWidth);
            // setLayout and setViewHeight get the same value, so each cell is square.
            holder.pickerView.setViewHeight(screenWidth);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled cell may have shown another photo, so the entry and position are bound again
        // on every call.
        holder.pickerView.setPhotoInfo(infos.get(position), position);
        return convertView;
    }

    /**
     * 设置监听器
     *
     * @param viewClickListener
     */
    public void setOnViewClickListener(PickerView.OnPickerViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    /**
     * 定义图片显示的大容器框
     */
    class ViewHolder {
        public PickerView pickerView;
    }

}
