/*
 * Binds template section 211, which is a horizontally snapping list of videos with an optional
 * background colour and bottom padding. For view type 211 it inflates template_main_index_211. On
 * bind it reads the video list from the stored TemplateEntity211 and gives it to a new
 * ItemTemplateAdapter211 inside that layout. Binding ends at the first null entity, null data,
 * empty video list or null css, and nothing after that point is applied.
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
import com.allavio.android.home.entity.template.TemplateEntity211;
import com.allavio.android.home.entity.template.TemplateItemVideoInfoEntity211;
import com.allavio.android.home.utils.ViewUtils;

import java.util.ArrayList;

import app.util.StringUtils;
import app.util.RandomColor;

public class TemplateAdapter211 extends SubAdapter {


    public TemplateAdapter211(Context context, LayoutHelper layoutHelper, int itemCount, BasicEntity entity) {
        super(context, layoutHelper, itemCount, entity);
    }

    public TemplateAdapter211(Context context, LayoutHelper layoutHelper, int itemCount) {
        super(context, layoutHelper, itemCount);
    }

    public TemplateAdapter211(Context context, LayoutHelper layoutHelper, int itemCount, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, itemCount, layoutParams);
    }

    public TemplateAdapter211(Context context, LayoutHelper layoutHelper, int itemCount, BasicEntity entity, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, itemCount, entity, layoutParams);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
    /**
     * Every position reports the fixed type 211; onCreateViewHolder inflates this layout only for
     * that value and passes any other type to SubAdapter.
     */
    @Override
    public int getItemViewType(int position) {
        return 211;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast requires the stored template entity to be a TemplateEntity211; any other
        // subtype throws ClassCastException.
        TemplateEntity211 entity = (TemplateEntity211) this.mTemplateEntity;
        if (entity == null)
            return;
        // getData() is called again on the next line instead of being kept in a variable; this
        // null check covers both calls.
        if (entity.getData() == null)
            return;
        ArrayList<TemplateItemVideoInfoEntity211> videos = entity.getData().getVideos();
        // A null or empty video list returns here, so the recycler keeps whatever adapter it
        // already had.
        if (videos == null || videos.isEmpty())
            return;
        GravitySnapRecyclerView gsrvTemplate211 = (GravitySnapRecyclerView) holder.itemView.findViewById(R.id.gsrv_template211);
        // The inner adapter is rebuilt on each bind with mContext and the current video list.
        gsrvTemplate211.setAdapter(new ItemTemplateAdapter211(mContext, videos));
        CssEntity cssEntity = entity.getCss();
        if (cssEntity == null)
            return;
        LinearLayout linearLayout = (LinearLayout) holder.itemView.findViewById(R.id.ll_template211_main);
        String background_color = cssEntity.getBackground_color();
        if (!TextUtils.isEmpty(background_color)) {
            linearLayout.setBackgroundColor(RandomColor.Companion.parseColor(background_color));
        }
        // Bottom padding is half of the dpToPx-converted margin_bottom; for example, a converted
        // 32 becomes 16.
        ViewUtils.setViewPaddingBottom(linearLayout, StringUtils.dpToPx(mContext, cssEntity.getMargin_bottom()) / 2);
    }
    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 211) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.template_main_index_211, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
