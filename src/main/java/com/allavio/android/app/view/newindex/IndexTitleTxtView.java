/*
 * A title bar strip with an image on each side of a text label. Each constructor inflates the
 * layout and looks up the child views. Bound images are sized from their design width and height
 * relative to the screen width, loaded by URL, and made clickable. An image without a URL is
 * hidden instead. A click passes the image's target to EntityAdvInfo and reports the click to
 * SensorsData.
 */
package com.allavio.android.app.view.newindex;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.user.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.AppConfig;

import app.image.GlideImageLoader2;

public class IndexTitleTxtView extends RelativeLayout {

    private ImageView img_left;
    private TextView txt;
    private ImageView img_right;
    private View layout_parent;

    public IndexTitleTxtView(Context context) {
        super(context);
        initView();
    }

    public IndexTitleTxtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public IndexTitleTxtView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }
    private void initView(){
        // Inflates into this view itself, so the findViewById lookups below search this view's own
        // subtree; every constructor runs this before any data can be bound.
        LayoutInflater.from(getContext()).inflate(R.layout.index_new_top_titletxt_layout, this);
        img_left = (ImageView)findViewById(R.id.img_left);
        txt = (TextView)findViewById(R.id.txt);
        img_right = (ImageView)findViewById(R.id.img_right);
        layout_parent = findViewById(R.id.layout_parent);
    }

    /**
     * Binds both side images and the label independently, so one image can be hidden while the
     * other shows.
     */
    private void initByDatas(final EntityImage left,String text, final EntityImage right){
        initImgByEntity(left, img_left);
        initImgByEntity(right, img_right);
        txt.setText(text);

    }
    private void initImgByEntity(final EntityImage image,ImageView view){
        // A null entity or empty URL hides the view with GONE so it takes no layout space; no
        // listener or size is set in that case.
        if(image == null || TextUtils.isEmpty(image.getImage())){
            view.setVisibility(View.GONE);
        }else{
            view.setOnClickListener(new OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    new EntityAdvInfo(image.getTarget()).Go(getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            view.setVisibility(View.VISIBLE);
            // image sizes are given relative to a 750px wide design
            float scale = Float.valueOf(image.getImagePercentWidth() + "") / 750;
            // The cast requires each image to sit directly inside a RelativeLayout in the inflated
            // layout; any other parent type throws ClassCastException here.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            // Width becomes screenWidth × w / 750, and height becomes h × screenWidth / 750,
            // keeping the design aspect ratio: on a 1080 px screen, w 150 and h 60 give 216 by 86
            // (86.4 truncated). A design width of 0 makes scale_x 0/0, which is NaN, and that
            // casts to a height of 0.
            float width = AppConfig.getScreenWidth() * scale;
            float scale_x = width / Float.valueOf(image.getImagePercentWidth() + "");
            float height = image.getImagePercentHeight() * scale_x;
            params.width = (int)width;
            params.height =(int) height;
            view.setLayoutParams(params);
            GlideImageLoader2.getInstance().display(view, image.getImage());
            // Only the center image resizes this whole view, and only when its parent supplies
            // RelativeLayout or LinearLayout params; with other params or none, the view's height
            // is left alone.
            if(view.getId() == R.id.img_center){
                if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams relativeLayout = (RelativeLayout.LayoutParams) getLayoutParams();
                    relativeLayout.height = (int)height;
                    setLayoutParams(relativeLayout);
                }else if (getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams relativeLayout =(LinearLayout.LayoutParams) getLayoutParams();
                    relativeLayout.height = (int)height;
                    setLayoutParams(relativeLayout);

                }
            }
        }

    }

}
