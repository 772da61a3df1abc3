/*
 * A thumbnail cell: it inflates view_thumb into itself, binds one EntityPhotoInfo and its
 * position, and reports a tap on the photo or on the check mark to an OnPickerViewClickListener.
 * Taps do nothing until setOnViewClickListener and setPhotoInfo have supplied both a listener and
 * a photo.
 */
package com.allavio.android.app.library.pic_library;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.library.pic_library.entity.EntityPhotoInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.CheckImageView;

import app.image.GlideImageLoader2;

public class PickerView extends LinearLayout implements View.OnClickListener{
    private EntityPhotoInfo entityPhotoInfo;
    private int current_position = 0;//当前的位置
    private OnPickerViewClickListener viewClickListener;
    private ImageView imgPhoto;
    private TextView txtSize;
    private TextView txtDate;
    private CheckImageView checkImageView;
    /**
     * Index order is relied on: 0 is the photo and 3 the check mark, and onClick compares against
     * index 0.
     */
    private int[] viewid = new int[]{R.id.img_photo,R.id.txt_size,R.id.txt_date,R.id.checkimage};
    public PickerView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * 初始化View
     */
    public void initViews(Context context){
        LayoutInflater inflater=LayoutInflater.from(context);
        // attachToRoot true adds the inflated layout as children of this LinearLayout, so the
        // findViewById calls below find them.
        inflater.inflate(R.layout.view_thumb, this, true);
        imgPhoto=(ImageView) findViewById(viewid[0]);
        imgPhoto.setOnClickListener(this);
        txtSize=(TextView) findViewById(viewid[1]);
        txtDate=(TextView) findViewById(viewid[2]);
        checkImageView=(CheckImageView) findViewById(viewid[3]);
        checkImageView.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if(viewClickListener!=null&&entityPhotoInfo!=null){
            // Only the photo and the check mark get this listener, so any id other than the
            // photo's means the check mark.
            if(view.getId() == viewid[0]){
                viewClickListener.ClickPickerViewPhoto(entityPhotoInfo, current_position);
            }else {
                viewClickListener.ClickPickerViewCheck(entityPhotoInfo, current_position);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 设置view的点击监听
     */
    public void setOnViewClickListener(OnPickerViewClickListener viewClickListener){
        this.viewClickListener=viewClickListener;
    }

    /**
     * 设置图片信息
     */
    public void setPhotoInfo(EntityPhotoInfo entityPhotoInfo, int position){
        this.entityPhotoInfo=entityPhotoInfo;
        this.current_position = position;
        // The photo and position are stored even when null or empty, but the views then keep
        // whatever they showed before.
        if(entityPhotoInfo!=null&&!entityPhotoInfo.isEmpty()){
            txtSize.setText(Html.fromHtml(entityPhotoInfo.getDisSize()));
            txtDate.setText(entityPhotoInfo.getDateStr());
            checkImageView.setChecked(entityPhotoInfo.isCheck());
            // The tag remembers the thumbnail last loaded. Rebinding the same photo, for example
            // at a new position or after a check toggle, skips another image load.
            if(imgPhoto.getTag()==null||!imgPhoto.getTag().toString().equals(entityPhotoInfo.getThumb())){
                imgPhoto.setTag(entityPhotoInfo.getThumb());
                GlideImageLoader2.getInstance().display(imgPhoto, entityPhotoInfo.getThumb());
            }
        }
    }

    /**
     * 设置高度
     */
    public void setViewHeight(int height){

        if(imgPhoto!=null){
            // Only the photo's height changes. Its layout params exist because inflation placed it
            // in a parent.
            imgPhoto.getLayoutParams().height=height;
        }
    }


    /**图片点击**/
    public interface OnPickerViewClickListener{
        /**点击图片*/
        public void ClickPickerViewPhoto(EntityPhotoInfo entityPhotoInfo, int position);
        /**点击选择**/
        public void ClickPickerViewCheck(EntityPhotoInfo entityPhotoInfo, int position);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public PickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
}
