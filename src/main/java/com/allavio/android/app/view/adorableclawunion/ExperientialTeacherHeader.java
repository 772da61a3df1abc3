/*
 * Header for the experiential teacher page: a background image, left and right image-with-text
 * blocks, and a horizontal ranking list. The constructors inflate the layout into this view and
 * cache its children. setData then fills them all from one entity, loading each image and resizing
 * its view from the image's size data, and binds a new ranking adapter.
 */
package com.allavio.android.app.view.adorableclawunion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.adorableclawunion.AdapterRanker;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.entity.adorableclawunion.EntityExperientialTeacher;
import com.allavio.android.app.entity.adorableclawunion.EntityExperientialTeacherTop;

import app.image.GlideImageLoader2;

import app.util.ViewUtils2;

public class ExperientialTeacherHeader extends RelativeLayout {

    private ImageView         mExperientialteacherBg;
    private ImageView         mLeftImage;
    private TextView          mLeftText;
    private ImageView         mRightImage;
    private TextView          mRightText;
    private RecyclerView mTopList;

    public ExperientialTeacherHeader(Context context) {
        super(context);
        init(context);
    }

    public ExperientialTeacherHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExperientialTeacherHeader(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this
     * RelativeLayout and findViewById can reach them at once.
     */
    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_experientialteacher_header, this, true);
        mExperientialteacherBg = findViewById(R.id.image_myepet_experientialteacher_bg);
        mLeftImage = findViewById(R.id.image_left);
        mLeftText = findViewById(R.id.text_left);
        mRightImage = findViewById(R.id.image_right);
        mRightText = findViewById(R.id.text_right);
        mTopList = findViewById(R.id.recycler_view);
    }

    /**
     * The entity, its top part and the background, left and right images must all be non-null,
     * since each is dereferenced without a check.
     */
    public void setData(EntityExperientialTeacher entity){

        EntityExperientialTeacherTop top = entity.getTop();
        top.getBgcolor();

        EntityImage bg_image = top.getBg();
        EntityImage left_image = top.getLeft();
        EntityImage right_image = top.getRight();

        GlideImageLoader2.getInstance().displayWithScaleType(mExperientialteacherBg,bg_image.getImage(), ImageView.ScaleType.CENTER_CROP);
        GlideImageLoader2.getInstance().display(mLeftImage,left_image.getImage());
        GlideImageLoader2.getInstance().display(mRightImage,right_image.getImage());

        // Each view is resized from the size value carried in the entity, after its image load has
        // been started.
        ViewUtils2.setSizeByRatio(mExperientialteacherBg,bg_image.getImg_size(),true);
        ViewUtils2.setSizeByRatio(mLeftImage,left_image.getImg_size(),true);
        ViewUtils2.setSizeByRatio(mRightImage,right_image.getImg_size(),true);

        // Reads left and right again through top, which gives the same objects as left_image and
        // right_image.
        mLeftText.setText(top.getLeft().getContent());
        mRightText.setText(top.getRight().getContent());

        // Each call creates a new horizontal layout manager and adapter, replacing any earlier
        // ranking list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        mTopList.setLayoutManager(layoutManager);
        mTopList.setAdapter(new AdapterRanker(entity.getRank()));
    }
}
