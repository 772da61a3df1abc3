/*
 * Binds EntityChooseImage items to rows with a photo, a state text and a delete icon, reusing rows
 * through a ViewHolder in the view tag. Clicks on the delete icon and text go through
 * BasicAdapter.OnAdapterClick with codes 1 and 2; the photo gets no listener here. The drawable
 * resource is shown only for a local entity in state -1; every other entity loads its thumb URL
 * unless the photo already shows it. The state then sets the delete icon's and text's visibility.
 * setImageWidth gives the square photo size used when rows are first inflated.
 */
package com.allavio.android.app.adapter.upload;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.upload.EntityChooseImage;
import com.pay.library.R;

import java.util.ArrayList;
import java.util.List;

import app.image.GlideImageLoader2;

import app.util.LogUtils2;

/**
 * <p>
 * 文件名称:AdapterChooseImageOrder
 * 功能描述: 评论订单
 */
public class AdapterChooseImageOrder extends BitmapAdapter {
    class ViewHolder {
        private ImageView photo;
        public TextView content;
        public ImageView delete;
    }

    /**
     * The constructor replaces this initial empty list, so getCount's null check covers a null
     * argument.
     */
    private List<EntityChooseImage> infos = new ArrayList<EntityChooseImage>();

    private final int view = R.layout.item_upload_choose_image;
    /**
     * 图片宽度
     */
    private int mWidth;
    /**
     * Index order is photo, state text, delete icon.
     */
    private final int[] viewId = {R.id.item_imageview_id, R.id.item_textview_id, R.id.item_delete_id};

    public AdapterChooseImageOrder(LayoutInflater layoutInflater, List<EntityChooseImage> infos) {
        super(layoutInflater);
        this.infos.clear();
        // The adapter keeps the caller's list object, so items the caller adds or removes appear
        // once the list is told its data changed.
        this.infos = infos;
    }

    @Override
    public int getCount() {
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

        if (convertView == null) {
            convertView = getInflater().inflate(view, null);
            viewHolder = new ViewHolder();
            viewHolder.photo = (ImageView) convertView.findViewById(viewId[0]);
            // The width is read only when a row is first inflated, so it must be set before rows
            // are drawn.
            setLayout(viewHolder.photo,mWidth,mWidth);
            viewHolder.content = (TextView) convertView.findViewById(viewId[1]);
            viewHolder.delete = (ImageView) convertView.findViewById(viewId[2]);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        EntityChooseImage entity = infos.get(position);
        viewHolder.content.setText(entity.getStateStr());
        // Only the delete icon (code 1) and the text (code 2) report clicks; the photo has no
        // listener in this adapter.
        viewHolder.delete.setOnClickListener(new BasicAdapter.OnAdapterClick(1, position));
        viewHolder.content.setOnClickListener(new BasicAdapter.OnAdapterClick(2, position));
        // 如果存在本地图片
        if (entity.isLocalResource()&&entity.getState() == -1) {
            viewHolder.photo.setScaleType(ImageView.ScaleType.FIT_XY);
            viewHolder.photo.setImageResource(entity.getDrawableResource());
            // Clearing the tag forces the next thumb shown in this recycled view to load.
            viewHolder.photo.setTag(null);
        } else {
            viewHolder.photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // For example, a row already tagged with thumb "a.jpg" and rebound to an entity whose
            // thumb is "a.jpg" skips the load and only logs.
            if (viewHolder.photo.getTag() != null&&viewHolder.photo.getTag().toString().equals(entity.getThumb())){
                LogUtils2.logInfo("无需重复显示图片,否则会造成图片闪烁!");
            }else{
                viewHolder.photo.setTag(entity.getThumb());
                GlideImageLoader2.getInstance().display(viewHolder.photo,entity.getThumb());
                // State 0 has no case in the switch below, so this is the only place its text is
                // hidden, and only when a new image load starts.
                if (entity.getState() == 0) {
                    viewHolder.content.setVisibility(View.GONE);
                }
            }
        }

        // 按状态显示删除按钮和状态文字
        switch(entity.getState()){
            case 5:
                viewHolder.delete.setVisibility(View.GONE);
                viewHolder.content.setVisibility(View.VISIBLE);
                break;
            case -1:
                viewHolder.delete.setVisibility(View.GONE);
                viewHolder.content.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.delete.setVisibility(View.VISIBLE);
                viewHolder.content.setVisibility(View.VISIBLE);
                break;
            case 1:
                viewHolder.delete.setVisibility(View.VISIBLE);
                viewHolder.content.setVisibility(View.GONE);
                break;
            case 3:
                viewHolder.delete.setVisibility(View.VISIBLE);
                viewHolder.content.setVisibility(View.VISIBLE);
                break;
        }


        return convertView;
    }

    /**
     * 设置图片宽度
     * @param mWidth
     */
    public void setImageWidth(int mWidth) {
        // Read only when new rows are inflated, so call it before the list first draws.
        this.mWidth = mWidth;
    }
}
