/*
 * Shows a horizontal strip of images in a RecyclerView, one cell per EntityImage. Tapping an image
 * opens its target and reports the click to Sensors Analytics. The constructor sets a horizontal
 * LinearLayoutManager and an adapter whose single item type uses one cell layout. The adapter is
 * built over the caller's datas list itself.
 */
package com.allavio.android.app.helper.indextemplete;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.widget.library.recyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板9数据管理类
 */
public class Templete9Helper2 {
    private MyRecyclerView recyerView;
    private final ArrayList<EntityImage> entityImages=new ArrayList<EntityImage>();

    public Templete9Helper2(MyRecyclerView recyclerView, Context context, ArrayList<EntityImage> datas){

        this.recyerView=recyclerView;
        // A null datas leaves the kept list empty instead of failing here.
        if(null!=datas){
            this.entityImages.clear();
            this.entityImages.addAll(datas);
        }
        // Horizontal, not reversed, so cells run left to right in list order.
        this.recyerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapater=new Adapater(datas);
        recyclerView.setAdapter(adapater);
    }

    private Adapater adapater;
    class Adapater extends BaseMultiItemQuickAdapter<EntityImage,BaseViewHolder> {
        /**
         * 初始化
         */
        public Adapater(List<EntityImage> data) {
            super(data);
            // Item type 0 is the only type registered, so each item must report that type to be
            // given this layout.
            addItemType(0, R.layout.cell_main_index_templete_9_2);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final EntityImage item) {
            ImageView goodsImageView=helper.getView(R.id.img_goods);
            String imgstr=item.getImage();
            // A null or empty image string skips loading, since TextUtils.isEmpty covers both.
            if (!TextUtils.isEmpty(imgstr)){
                EpetBitmap.getInstance().DisPlay(goodsImageView,imgstr);
            }
            // setGone hides the divider on every row but the last: with four items, rows 0 to 2
            // hide it and row 3 shows it.
            helper.setGone(R.id.divider_view,helper.getAdapterPosition()!=getData().size()-1);
            // The listener is set again on each bind so it refers to the item now bound to this
            // recycled holder.
            goodsImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    (new EntityAdvInfo(item.getTarget())).Go(getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }

    }
}
