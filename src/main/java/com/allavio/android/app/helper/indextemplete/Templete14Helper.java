/*
 * Shows brand businesses as a horizontal scrolling row, with each item sized against a 750-unit
 * design width. The constructor only stores the list view and the context, and initDatas must then
 * be called to attach a horizontal layout manager and the adapter. A tap builds an EntityAdvInfo
 * from the tapped brand's logo target and calls Go with the stored context.
 */
package com.allavio.android.app.helper.indextemplete;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.allavio.android.app.entity.templeteindex.EntityBrandBusiness;
import com.widget.library.recyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Templete14Helper {
    private Context context;
    MyRecyclerView recyerView;
    Adapater adapater;

    /**
     * This is the design width that all the item and logo sizes below are given in.
     */
    public static final float PARENT_SCREEN_WIDTH = 750; // 父容器布局中的屏幕宽高

    public Templete14Helper(MyRecyclerView recyerView, Context context) {
        this.recyerView = recyerView;
        this.context = context;
    }




    /**
     * 初始化数据
     */
    public void initDatas(final ArrayList<EntityBrandBusiness> datas) {
        // Each call to initDatas builds a new adapter and replaces the one held before.
        recyerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapater = new Adapater(datas);
        recyerView.setAdapter(adapater);

        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click reads the same list that was given to the adapter, so position indexes
                // it directly.
                EntityBrandBusiness info = datas.get(position);
                EntityAdvInfo entityAdvInfo = new EntityAdvInfo(info.getLogo().getTarget());
                entityAdvInfo.Go(context);
            }
        });

    }




    class Adapater extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

        public Adapater(List data) {
            super(data);
            // All items use item type 0, mapped to a single cell layout.
            addItemType(0, R.layout.cell_main_index_templete_14_1);
        }

        @Override
        protected void convert(BaseViewHolder helper, BasicEntity item) {
            EntityBrandBusiness entityBrandBusiness = (EntityBrandBusiness) item;
            helper.setText(R.id.des, entityBrandBusiness.getDonate_money_txt());
            ImageView img = helper.getView(R.id.img);
            // This is pixels per design unit: on a 1080 px wide screen it is 1.44, which makes the
            // item 302 by 259 and the logo 244 by 100, since each int cast drops the fraction.
            float ptOfScreen1px = SystemConfig.getScreenW() / PARENT_SCREEN_WIDTH;
            // The cell layout's root must be a LinearLayout, or this cast throws.
            LinearLayout itemView = (LinearLayout) helper.itemView;
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = (int) (210 * ptOfScreen1px);
            layoutParams.height = (int) (180 * ptOfScreen1px);

            ViewGroup.LayoutParams imgParams = img.getLayoutParams();
            imgParams.width = (int) (170 * ptOfScreen1px);
            imgParams.height = (int) (70 * ptOfScreen1px);


            // The changed params are set back on both views so the new sizes take effect.
            img.setLayoutParams(imgParams);
            itemView.setLayoutParams(layoutParams);


            EpetBitmap.getInstance().DisPlay(img, entityBrandBusiness.getLogo().getImage());
        }
    }

}
