/*
 * Shows a vertical list of video entries. Each row has a cover, a time, an HTML-formatted title
 * and a visit count with an icon. Tapping a row opens that entry's target. `initDatas` sets the
 * layout manager and the adapter, and hooks the click handler to the same list it passed in.
 */
package com.allavio.android.app.helper.indextemplete;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.allavio.android.app.base.utils.StringUtil;
import app.util.ViewUtils2;
import com.allavio.android.app.entity.templeteindex.EntityWetGrade;
import com.allavio.android.app.util.TargetUtil;
import com.allavio.android.app.widget.AutoHeightRecyerView;

import java.util.ArrayList;
import java.util.List;

public class Templete104Helper {

    Adapater adapater;

    AutoHeightRecyerView  recyerView;

    private int padding;
    private Context context;

    public Templete104Helper(AutoHeightRecyerView recyerView, Context context) {
        this.recyerView = recyerView;
        this.context = context;
        this.padding = ViewUtils2.dp2px(context,20);
    }

    public void initDatas(final ArrayList<EntityWetGrade> datas){

        // Vertical, not reversed.
        this.recyerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));

        adapater = new Adapater(datas);

        this.recyerView.setAdapter(adapater);

        this.adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // `position` indexes `datas`, the same list the adapter was given.
                EntityWetGrade data =  datas.get(position);

                TargetUtil.targetGo(context,data.getTarget());

            }
        });
    }

    /**
     * A single view type (0); each item is cast to `EntityWetGrade`.
     */
    class Adapater extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

        public Adapater(List data) {
            super(data);
            addItemType(0, R.layout.cell_main_index_templete_104_1);
        }

        @Override
        protected void convert(BaseViewHolder helper, BasicEntity item) {
            final EntityWetGrade data = (EntityWetGrade) item;

            final ImageView img_cover = (ImageView)helper.getView(R.id.video_thum);

            ImageView browser_img = (ImageView)helper.getView(R.id.browser_img);

            helper.setText(R.id.video_time, StringUtil.getValue(data.getTime()));

            // The title may contain HTML markup, which `Html.fromHtml` turns into styled text.
            helper.setText(R.id.video_dec, Html.fromHtml(StringUtil.getValue(data.getTitle())));

            // Appending "" turns the visit value into text before it is set.
            helper.setText(R.id.browser,StringUtil.getValue(data.getVisit()+""));

            final EntityImage cover = data.getCover();

            // When there is no cover path, the drawable is cleared so a recycled row does not keep
            // the previous cover.
            if(!TextUtils.isEmpty(cover.getImage())){
                EpetBitmap.getInstance().DisPlay(img_cover,cover.getImage());
            }else{
                img_cover.setImageDrawable(null);
            }

            EpetBitmap.getInstance().DisPlay(browser_img,data.getVisit_img().getImage());

            // The cover view is sized from the cover's `img_size` ratio whether or not an image
            // was loaded.
            ViewUtils2.setSizeByRatio(img_cover,cover.getImg_size(),true);

        }
    }
}
