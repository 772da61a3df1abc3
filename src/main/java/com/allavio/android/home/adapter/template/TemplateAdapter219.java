/*
 * Shows the template 219 entries in a vertically flipping ScalableViewFlipper, rebuilt on each
 * bind with one VerticalViewFlipperItemView per data item. The adapter registers on the Otto bus
 * when it creates its 219 holder and unregisters when detached from the RecyclerView. Between
 * those two calls, AdapterViewFlipperLifeCycle events switch the most recently bound flipper
 * between visible and invisible. Css then tints the flipper's GradientDrawable with padding_color
 * and sets the outer background color and a bottom padding of half the bottom margin.
 */
package com.allavio.android.home.adapter.template;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.home.R;
import com.allavio.android.home.adapter.vlayout.SubAdapter;
import com.allavio.android.home.entity.basic.CssEntity;
import com.allavio.android.home.entity.template.TemplateDataEntity219;
import com.allavio.android.home.entity.template.TemplateEntity219;
import com.allavio.android.home.otto.AdapterViewFlipperLifeCycle;
import com.allavio.android.home.utils.ViewUtils;
import com.allavio.android.home.widget.ScalableViewFlipper;
import com.allavio.android.home.widget.VerticalViewFlipperItemView;
import com.squareup.otto.Subscribe;

import java.util.List;

import com.allavio.android.app.base.utils.ColorUtils;
import app.util.StringUtils;

/**
 * 上下滚动布局样式
 */

public class TemplateAdapter219 extends SubAdapter {


    /**
     * Each constructor forwards to SubAdapter; any entity given must be a TemplateEntity219
     * because onBindViewHolder casts to it.
     */
    public TemplateAdapter219(Context context, LayoutHelper layoutHelper, int count, BasicEntity tmplateEntity, @NonNull VirtualLayoutManager.LayoutParams mLayoutParams) {
        super(context, layoutHelper, count, tmplateEntity, mLayoutParams);
    }

    public TemplateAdapter219(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams mLayoutParams) {
        super(context, layoutHelper, count, mLayoutParams);
    }

    public TemplateAdapter219(Context context, LayoutHelper layoutHelper, int count, BasicEntity tmplateEntity) {
        super(context, layoutHelper, count, tmplateEntity);
    }

    public TemplateAdapter219(Context context, LayoutHelper layoutHelper, int count) {
        super(context, layoutHelper, count);
    }


    @Override
    public int getItemCount() {
        int commonViews = super.getItemCount();
        return commonViews;
    }

    /**
     * Most recently bound flipper, shared between onBindViewHolder and onEvent; it stays null
     * until a bind with non-empty data.
     */
    private ScalableViewFlipper viewFlipper;

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        // Pairs with the register call in onCreateViewHolder so the bus stops delivering events to
        // this adapter once it leaves the list.
        BusProvider.getInstance().unregister(TemplateAdapter219.this);

    }

    @Subscribe
    public void onEvent(AdapterViewFlipperLifeCycle lifeCycle) {

        // Events that arrive before any flipper is bound are dropped; true from isStartViewFlipper
        // calls visibleView, false calls inVisibleView.
        if (viewFlipper != null) {
            if (lifeCycle.isStartViewFlipper()) {
                viewFlipper.visibleView();
            } else {
                viewFlipper.inVisibleView();
            }
        }

    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        TemplateEntity219 mTemplateEntity = (TemplateEntity219) this.mTemplateEntity;

        if (mTemplateEntity == null) {
            return;
        }
        List<TemplateDataEntity219> data = mTemplateEntity.getData();
        if (data == null || data.isEmpty()) {
            return;
        }

        // Clearing first keeps rebinds from stacking children; binding 3 items twice still leaves
        // 3 views, not 6.
        viewFlipper = holder.itemView.findViewById(R.id.viewflipper);
        viewFlipper.removeAllViews();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            TemplateDataEntity219 item = data.get(i);
            VerticalViewFlipperItemView viewFlipperItemView = new VerticalViewFlipperItemView(mContext);
            viewFlipperItemView.setInfo(item);
            viewFlipper.addView(viewFlipperItemView);
            // Empty data has already returned, so auto start is set at least once whenever items
            // are added.
            viewFlipper.setAutoStart(true);
        }
        CssEntity css = mTemplateEntity.getCss();

        if (css == null) {
            return;
        }

        // The flipper's background from the layout must be a GradientDrawable, or this cast throws
        // ClassCastException.
        GradientDrawable background = (GradientDrawable) viewFlipper.getBackground();

        // A malformed padding_color makes Color.parseColor throw IllegalArgumentException;
        // catching it only prints the trace, so the background color and padding below still
        // apply.
        try {
            String padding_color = css.getPadding_color();
            if (!TextUtils.isEmpty(padding_color)) {
                background.setColor(Color.parseColor(padding_color));
            }

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        FrameLayout mainLayout = holder.itemView.findViewById(R.id.ll_template219_main);

        String background_color = css.getBackground_color();
        if (!TextUtils.isEmpty(background_color)) {
            mainLayout.setBackgroundColor(ColorUtils.Companion.parseColor(background_color));
        }

        // Bottom padding is half the converted margin; if dpToPx turns margin_bottom into 40 px,
        // the padding is 20.
        ViewUtils.setViewPaddingBottom(mainLayout, StringUtils.dpToPx(mContext, css.getMargin_bottom()) / 2);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 219) {
            // Registration happens per created 219 holder and is undone in
            // onDetachedFromRecyclerView.
            BusProvider.getInstance().register(TemplateAdapter219.this);
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.template_main_index_219, parent, false));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }

    }

    @Override
    public int getItemViewType(int position) {
        return 219;
    }
}
