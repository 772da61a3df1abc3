/*
 * Drives a settings list that mixes text rows and a photo row, and each entity in the list reports
 * its own view type. getView inflates the layout for that type only when no recycled view is
 * passed in. It caches the views it finds in a holder kept as the view's tag, then binds the
 * entity: type 1 rows take an EntityCommentInfo for content, remark, arrow and separator lines,
 * and type 2 rows take an EntitySettingPhoto for the image and divider. onDestory empties and
 * drops the list, after which getCount reports no rows.
 */
package com.allavio.android.app.adapter.myepet.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.EntityCommentInfo;
import com.allavio.android.app.entity.myepet.setting.EntitySettingPhoto;

import java.util.List;

/**
 * 更多设置的适配器
 */
public class AdapterMoresetting extends BitmapAdapter {
    /**
     * Stored by reference, not copied, so onDestory clears the caller's own list; an entry of type
     * 1 must be an EntityCommentInfo and one of type 2 an EntitySettingPhoto, because getView
     * casts by type.
     */
    private List<BasicEntity> infos;
    private int photoItemLayout=R.layout.item_comment_listview_layout_item_type1;
    private int textItemLayout=R.layout.item_comment_listview_layout_item_type2;
    /**
     * Read by index: 0 content, 1 tip, 2 right arrow, 3 single line, 4 divider; the photo row also
     * uses index 4 for its divider, so both layouts must carry that id.
     */
    private int[] viewid={R.id.view1,R.id.view2,R.id.view3,R.id.view4,R.id.view5};
    public AdapterMoresetting(LayoutInflater inflater, List<BasicEntity> infos) {
        super(inflater);
        this.infos = infos;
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
    public int getViewTypeCount() {
        // ListView keeps one recycle pool per type and needs every getItemViewType result to fall
        // in 0 to 14; only types 1 and 2 are handled below.
        return 15;
    }

    @Override
    public int getItemViewType(int position) {
        // The entity picks its own row type, so the data list alone decides which layout each
        // position gets.
        return infos.get(position).getItemViewType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ViewHolder holder = null;
        ViewHolderPhoto holderPhoto = null;
        if (null == convertView) {
            switch (type) {
                case 1:
                    //type1的图
                    convertView = getInflater().inflate(textItemLayout, null);
                    holder = new ViewHolder();
                    holder.content= (TextView) convertView.findViewById(viewid[0]);
                    holder.tip= (TextView) convertView.findViewById(viewid[1]);
                    holder.img_right=convertView.findViewById(viewid[2]);
                    holder.single=convertView.findViewById(viewid[3]);
                    holder.divider=convertView.findViewById(viewid[4]);
                    convertView.setTag(holder);
                    break;
                case 2:
                        /*
                            这里的头像样式
                            没有特殊要求
                         */
                    convertView = getInflater().inflate(this.photoItemLayout, null);
                    holderPhoto = new ViewHolderPhoto();
                    holderPhoto.photo=(ImageView) convertView.findViewById(R.id.user_face_img);
                    holderPhoto.divider=convertView.findViewById(viewid[4]);
                    convertView.setTag(holderPhoto);
                    break;
            }
        } else {
            // A recycled view comes from the pool of the same type, so its tag holds the holder
            // built for that type and the cast matches.
            switch (type) {
                case 1:
                    holder = (ViewHolder) convertView.getTag();
                    break;
                case 2:
                    holderPhoto= (ViewHolderPhoto) convertView.getTag();
                    break;
            }
        }

        switch (type) {
            case 1:
                EntityCommentInfo entityCommentInfo = (EntityCommentInfo) infos.get(position);
                //头部内容赋值
                holder.content.setText(entityCommentInfo.getContent());
                holder.tip.setText(entityCommentInfo.getRemark());
                // hasDivider swaps the two lines: the full divider shows and the single line
                // hides, or the reverse.
                if(entityCommentInfo.isHasDivider()){
                    holder.single.setVisibility(View.GONE);
                    holder.divider.setVisibility(View.VISIBLE);
                }else{
                    holder.single.setVisibility(View.VISIBLE);
                    holder.divider.setVisibility(View.GONE);
                }
                if(entityCommentInfo.isClickEnable()){
                    holder.img_right.setVisibility(View.VISIBLE);
                }else{
                    holder.img_right.setVisibility(View.GONE);
                }
                // Runs after the divider choice so the last row never shows the single line; e.g.
                // with 6 rows, position 5 without a divider ends with both lines hidden.
                if(position==this.infos.size()-1){
                    holder.single.setVisibility(View.GONE);
                }
                break;
            case 2:
                EntitySettingPhoto entitySettingPhoto = (EntitySettingPhoto) infos.get(position);
                // A local path goes through DisPlay and a remote photo through DisPlayPhotoSmall,
                // both inherited from BitmapAdapter.
                if (entitySettingPhoto.isLocal()) {
                    DisPlay(holderPhoto.photo, entitySettingPhoto.getLocalPath());
                } else {
                    DisPlayPhotoSmall(holderPhoto.photo, entitySettingPhoto.getPhoto());
                }
                if(entitySettingPhoto.isHasDivider()){
                    holderPhoto.divider.setVisibility(View.VISIBLE);
                }else{
                    holderPhoto.divider.setVisibility(View.GONE);
                }
                break;
        }
        return convertView;
    }

    class ViewHolder {
        public TextView content;
        public TextView tip;
        public View img_right;
        public View single;
        public View divider;
    }
    /*
        用户头像
     */
    class ViewHolderPhoto{
        public ImageView photo;
        public View divider;
    }

    @Override
    public void onDestory() {
        super.onDestory();
        if (infos != null) {
            infos.clear();
            infos = null;
        }
    }
}
