/*
 * Fills a vertical list with cards built from EntityTemplete16ListInfo: a main image, a lower-left
 * icon with a name, a lower-right image with a count, and a description of at most two lines that
 * can start with an inline tip icon. The constructor only stores the list view and the context,
 * and initDatas then attaches a vertical layout manager and the adapter. A tap opens the card's
 * target through EntityAdvInfo, and each image is sized from its own reported size before it is
 * loaded.
 */
package com.allavio.android.app.helper.indextemplete;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.allavio.android.app.base.utils.EpetLog;
import com.allavio.android.app.base.utils.StringUtil;
import app.util.ViewUtils2;
import com.allavio.android.app.entity.templeteindex.EntityLowerInfo;
import com.allavio.android.app.entity.templeteindex.EntityTemplete16ListInfo;
import com.allavio.android.app.widget.AutoHeightRecyerView;
import com.allavio.android.app.widget.imagegetter.URLImageGetter;

import java.util.ArrayList;
import java.util.List;

public class Templete16Helper {
    private Context context;
    AutoHeightRecyerView recyerView;
    Adapater adapater;

    public Templete16Helper(AutoHeightRecyerView recyerView, Context context) {
        this.recyerView = recyerView;
        this.context = context;
    }


    /**
     * 初始化数据
     */
    public void initDatas(final ArrayList<EntityTemplete16ListInfo> datas) {
        recyerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Each call to initDatas builds a new adapter and replaces the one held before.
        adapater = new Adapater(datas);
        recyerView.setAdapter(adapater);

        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click reads the same list that was given to the adapter, so position indexes
                // it directly.
                EntityTemplete16ListInfo info = datas.get(position);
                EntityAdvInfo entityAdvInfo = new EntityAdvInfo(info.getTarget());
                entityAdvInfo.Go(context);
            }
        });

    }


    class Adapater extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

        public Adapater(List data) {
            super(data);
            // All cards use item type 0, mapped to a single layout.
            addItemType(0, R.layout.cell_main_index_templete_16_1);
        }

        @Override
        protected void convert(final BaseViewHolder helper, BasicEntity item) {
            EntityTemplete16ListInfo infoBean = (EntityTemplete16ListInfo) item;


            ImageView img_web = helper.getView(R.id.img_web);

            // The main image is sized from its own size before loading, and each image below is
            // handled the same way.
            ViewUtils2.setSizeByRatio(img_web, infoBean.getImage().getImg_size(), true);
            EpetBitmap.getInstance().DisPlay(img_web, infoBean.getImage().getImage());


            ImageView img_lower_left = helper.getView(R.id.img_lower_left);
            // lower_left, lower_right and the images inside them are used without null checks, so
            // they must be present.
            EntityLowerInfo lower_left = infoBean.getLower_left();
            ViewUtils2.setSizeByRatio(img_lower_left, lower_left.getIcon_img().getImg_size(), true);
            EpetBitmap.getInstance().DisPlay(img_lower_left, lower_left.getIcon_img().getImage());
            helper.setText(R.id.name_lower_left, StringUtil.getValue(lower_left.getName()));

            ImageView img_lower_right = helper.getView(R.id.img_lower_right);
            TextView img_description = helper.getView(R.id.img_description);
            int height = img_description.getHeight();
            EntityLowerInfo lower_right = infoBean.getLower_right();
            ViewUtils2.setSizeByRatio(img_lower_right, lower_right.getImage().getImg_size(), true);
            EpetBitmap.getInstance().DisPlay(img_lower_right, lower_right.getImage().getImage());
            helper.setText(R.id.num_lower_right, lower_right.getNum());

            // A null or empty description becomes an empty string before any tip is added.
            String des = TextUtils.isEmpty(infoBean.getDescription())?"":infoBean.getDescription();

            EntityImage tip = infoBean.getTip();
            // Both values stay 0 when there is no tip image, so the image getter then receives
            // "0X0".
            float width=0;
            float height1=0;
            if (tip!=null&&!TextUtils.isEmpty(infoBean.getTip().getImage())) {
                int screenW = SystemConfig.getScreenW();
                 // The tip width is scaled from a 750-unit design width plus 20, and the height
                 // keeps the icon's ratio: on a 750 px screen with percent width 60 and percent
                 // height 30, width is 80 and height 40.
                 width = screenW * infoBean.getTip().getImagePercentWidth() / 750+20;
                 height1 = width * infoBean.getTip().getImagePercentHeight() / infoBean.getTip().getImagePercentWidth();
                EpetLog.w("计算后的图标 width = " + (int)width + "     ,   height = " + (int)height1);
                // The tip is placed in front of the description as a middle-aligned img tag
                // followed by two non-breaking spaces.
                des = "<img src='" + infoBean.getTip().getImage() + "' align='middle' ></img>" + "&nbsp;&nbsp;" + des;
            }

            // Here the size string is width, "X", height, for example "80X40", with each int cast
            // dropping the fraction.
            img_description.setText(Html.fromHtml(des, new URLImageGetter(context, img_description, (int) width + "X" + (int) height1), null));
            img_description.setMaxLines(2);// 最多显示两行

        }
    }

}
