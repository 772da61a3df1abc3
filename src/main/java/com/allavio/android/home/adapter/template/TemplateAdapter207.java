/*
 * Binds the home-page template section of type 207, which is a horizontally snapping list of
 * images with an optional background colour and bottom padding. For view type 207 it inflates
 * template_main_index_207. On bind it reads the template entity stored in SubAdapter and gives its
 * image list to a new ItemTemplateAdapter204 inside that layout. Binding stops at the first
 * missing piece: the entity, its data, its images or its css. A recycled view then keeps whatever
 * adapter, colour and padding it was last given for the skipped steps.
 */
package com.allavio.android.home.adapter.template;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.LayoutHelper;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.widget.GravitySnapRecyclerView;
import com.allavio.android.home.R;
import com.allavio.android.home.adapter.vlayout.SubAdapter;
import com.allavio.android.home.entity.basic.CssEntity;
import com.allavio.android.home.entity.basic.ImagesEntity;
import com.allavio.android.home.entity.template.TemplateDataImageEntity;
import com.allavio.android.home.entity.template.TemplateImageEntity;
import com.allavio.android.home.utils.ViewUtils;

import java.util.ArrayList;

import app.util.StringUtils;
import app.util.RandomColor;

public class TemplateAdapter207 extends SubAdapter {

    /**
     * Keeps the Context passed to the constructor. Only the inner image adapter uses it; inflation
     * and dp conversion use the superclass mContext.
     */
    private Context context;

    /**
     * Each of the four constructors passes its arguments unchanged to the matching SubAdapter
     * constructor and also stores the Context in the local field.
     */
    public TemplateAdapter207(Context context, LayoutHelper layoutHelper, int itemCount, BasicEntity entity) {
        super(context, layoutHelper, itemCount, entity);
        this.context = context;
    }

    public TemplateAdapter207(Context context, LayoutHelper layoutHelper, int itemCount) {
        super(context, layoutHelper, itemCount);
        this.context = context;
    }

    public TemplateAdapter207(Context context, LayoutHelper layoutHelper, int itemCount, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, itemCount, layoutParams);
        this.context = context;
    }

    public TemplateAdapter207(Context context, LayoutHelper layoutHelper, int itemCount, BasicEntity entity, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, itemCount, entity, layoutParams);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
    /**
     * Every position reports the fixed type 207, which is the value onCreateViewHolder checks to
     * choose this section's layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 207;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast requires the stored template entity to be a TemplateImageEntity; any other
        // subtype throws ClassCastException here.
        TemplateImageEntity entity = (TemplateImageEntity) this.mTemplateEntity;
        if (entity == null)
            return;
        TemplateDataImageEntity dataEntity = entity.getData();
        if (dataEntity == null)
            return;
        ArrayList<ImagesEntity> images = dataEntity.getImages();
        // An empty list is treated like a missing one, so the inner adapter is replaced only when
        // there is at least one image to show.
        if (images == null || images.isEmpty())
            return;
        GravitySnapRecyclerView gsrvTemplate207 = (GravitySnapRecyclerView) holder.itemView.findViewById(R.id.gsrv_template207);
        gsrvTemplate207.setAdapter(new ItemTemplateAdapter204(context, images));
        CssEntity cssEntity = entity.getCss();
        if (cssEntity == null)
            return;
        String background_color = cssEntity.getBackground_color();
        LinearLayout linearLayout = (LinearLayout) holder.itemView.findViewById(R.id.ll_template207_main);
        if (!TextUtils.isEmpty(background_color)) {
            linearLayout.setBackgroundColor(RandomColor.Companion.parseColor(background_color));
        }
        // Bottom padding is half of the css margin_bottom after dpToPx conversion; for example, a
        // converted value of 40 gives padding of 20.
        ViewUtils.setViewPaddingBottom(linearLayout, StringUtils.dpToPx(mContext, cssEntity.getMargin_bottom()) / 2);
    }
    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 207) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.template_main_index_207, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
