/*
 * Binds the rows of a multi-type list: the constructor maps each numeric view type to a layout,
 * and convert picks the binding by the holder's view type. Type 10 hands the header entity and the
 * stored sign listener to the header view. Types 11, 12, 19 and 20 each build a helper on the
 * row's nested recycler view and pass it the entity's list. Type 13 shows a single banner entry
 * and type 15 is a coloured spacer. Every type except 10 casts the entity to
 * MyepetMainTypeListInfo, so the entity class must match the type number it reports.
 */
package com.allavio.android.app.adapter.myepet;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.adapter.myepet.myepetmain.MyepetMainFiveHorizontalHelper;
import com.allavio.android.app.adapter.myepet.myepetmain.MyepetMainHorizontalHelper;
import com.allavio.android.app.adapter.myepet.myepetmain.MyepetMainImageViewHelper;
import com.allavio.android.app.adapter.myepet.myepetmain.MyepetMainVerticalHelper;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.myepet.main.MyepetMainHeaderInfo;
import com.allavio.android.app.entity.myepet.main.MyepetMainTypeListInfo;
import com.allavio.android.app.listenner.OnMyepetDaySignListener;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.view.myepet.main.MyepetMainHeaderView;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.CommonUtils;
import com.widget.library.recyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.image.GlideImageLoader2;
import app.util.AppPrefs;
import app.util.ViewUtils2;

public class MyepetMainAdapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

    /**
     * Sign listener given at construction; it is not called here, only handed to the header view
     * each time a type-10 row is bound.
     */
    public OnMyepetDaySignListener mlistener;

    /**
     * Each type number registered here selects the layout inflated for rows whose entity reports
     * it; types 11, 12, 19 and 20 share one layout and differ only in the helper that convert
     * builds on it.
     */
    public MyepetMainAdapter(ArrayList<BasicEntity> data,OnMyepetDaySignListener listener) {
        super(data);
        addItemType(10, R.layout.layout_myepet_main_head);
        addItemType(11, R.layout.item_epet_main_layout);
        addItemType(12, R.layout.item_epet_main_layout);
        addItemType(13, R.layout.item_epet_main_head);
        addItemType(19, R.layout.item_epet_main_layout);
        addItemType(15, R.layout.layout_parent_divider);
        addItemType(20, R.layout.item_epet_main_layout);
        mlistener=listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, BasicEntity entity) {
        // The checks below are separate ifs, but a holder has exactly one view type, so at most
        // one branch runs per bind.
        if (holder.getItemViewType() == 10) {
            MyepetMainHeaderView view = holder.getView(R.id.mainheadview);
            view.setInfo((MyepetMainHeaderInfo) entity,mlistener);
        }
        if (holder.getItemViewType() == 11) {
            final MyepetMainTypeListInfo info = (MyepetMainTypeListInfo) entity;
            MyRecyclerView recyclerView = holder.getView(R.id.recyclerview);

            // A new helper is built on every bind, including when a recycled row is rebound, and
            // the list size goes both to the constructor and to initMenus.
            MyepetMainHorizontalHelper basenewhelper = new MyepetMainHorizontalHelper(recyclerView, getContext(), info.getList().size());
            basenewhelper.initMenus(info.getList().size(), (List) info.getList());
        }
        if (holder.getItemViewType() == 12) {

            final MyepetMainTypeListInfo info = (MyepetMainTypeListInfo) entity;
            MyRecyclerView recyclerView = holder.getView(R.id.recyclerview);
            MyepetMainVerticalHelper basenewhelper = new MyepetMainVerticalHelper(recyclerView, getContext(), info.getList().size());
            basenewhelper.initMenus(info.getList().size(), (List) info.getList());

        }

        if (holder.getItemViewType() == 19) {
            final MyepetMainTypeListInfo info = (MyepetMainTypeListInfo) entity;
            MyRecyclerView recyclerView = holder.getView(R.id.recyclerview);
            MyepetMainImageViewHelper basenewhelper = new MyepetMainImageViewHelper(recyclerView, getContext());
            // A null or empty list skips both the resize and initMenus, so the nested list is not
            // configured on this bind.
            if (info.getList() != null && !info.getList().isEmpty()) {
                // size the list from the first item's image size
                ViewUtils2.setSizeByRatio(recyclerView, info.getList().get(0).getImg_model().getImg_size(), false);
                basenewhelper.initMenus((List) info.getList());
            }

        }

        if (holder.getItemViewType() == 13) {

            final MyepetMainTypeListInfo info = (MyepetMainTypeListInfo) entity;

            ImageView iv = holder.getView(R.id.item_layout_myepet_main_iv);

            // Only the first list entry is shown; any further entries are ignored.
            GlideImageLoader2.getInstance().display(iv, info.getList().get(0).getFirst_img());

            TextView textView = holder.getView(R.id.item_laout_myepet_main_top);
            textView.setText(info.getList().get(0).getTop());

            holder.getView(R.id.item_layout_myepet_layout)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            // Login is checked at tap time, not bind time, so a user who logs in
                            // after the row was drawn goes straight to the entry's target on the
                            // next tap.
                            if (AppPrefs.getInstance().isLoggedIn()) {
                                info.getList().get(0).getTarget().Go(getContext());
                            } else {
                                GoActivity.GoLogin(getContext());
                            }
                            // The tracking call runs after either branch, so both the navigation
                            // and the login redirect are tracked.
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
        }
        if (holder.getItemViewType() == 15) {
            // spacer row: height (dp) and colour come from the first item
            int height = (int) ((MyepetMainTypeListInfo) entity).getList().get(0).getHeight();


            final View pileView = holder.getView(R.id.layout_devider_view);
            // The colour is stored without the leading hash, so a value of F5F5F5 becomes #F5F5F5;
            // Color.parseColor throws IllegalArgumentException for text it cannot parse.
            pileView.setBackgroundColor(Color.parseColor("#" + ((MyepetMainTypeListInfo) entity).getList().get(0).getColor()));
            // The cast requires the divider view's parent in layout_parent_divider to be a
            // LinearLayout; the height is rewritten and reapplied on every bind, so a recycled
            // spacer takes this row's height.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pileView.getLayoutParams();
            layoutParams.height = CommonUtils.dpToPx(getContext(), height);
            pileView.setLayoutParams(layoutParams);
        }

        if (holder.getItemViewType() == 20) {
            final MyepetMainTypeListInfo info = (MyepetMainTypeListInfo) entity;
            MyRecyclerView recyclerView = holder.getView(R.id.recyclerview);
            // Same pattern as types 11 and 12, but with MyepetMainFiveHorizontalHelper.
            MyepetMainFiveHorizontalHelper basenewhelper = new MyepetMainFiveHorizontalHelper(recyclerView, getContext(), info.getList().size());
            basenewhelper.initMenus(info.getList().size(), (List) info.getList());
        }
    }
}
