/*
 * Lays out expert profile cards in a two-column grid, each card with an avatar, title, honor,
 * company, a platform line, three counters with icons and up to two tags. initDatas sets up the
 * grid, the adapter and a card click that opens the expert's target through EntityAdvInfo. convert
 * reads four image-text groups from the entity (media, zan, hits, fav). Each group gives an icon
 * for an ImageView and a text for the matching label. Every text value passes through
 * StringUtil.getValue before it is shown.
 */
package com.allavio.android.app.helper.indextemplete;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.allavio.android.app.base.utils.StringUtil;
import app.util.ViewUtils2;
import com.allavio.android.app.entity.templeteindex.EntityExpert;
import com.allavio.android.app.entity.templeteindex.EntityImageText;
import com.allavio.android.app.widget.AutoHeightRecyerView;
import com.widget.library.image.circular.CirCularImage;

import java.util.ArrayList;
import java.util.List;

public class Templete24Helper {
    private Context context;
    AutoHeightRecyerView recyerView;
    Adapater adapater;

    public Templete24Helper(AutoHeightRecyerView gridView, Context context) {
        recyerView = gridView;
        this.context = context;
    }

    public void initDatas(final ArrayList<EntityExpert> datas) {
        recyerView.setLayoutManager(new GridLayoutManager(context, 2));
        adapater = new Adapater(datas);
        recyerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used directly as an index into datas, so datas must be the list the
                // adapter shows, in the same order.
                EntityExpert goods = datas.get(position);
                new EntityAdvInfo(goods.getTarget()).Go(context);
            }
        });
    }

    class Adapater extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {
        public Adapater(List data) {
            super(data);
            // With type 0 as the only registered layout, each expert entity must report type 0.
            addItemType(0, R.layout.cell_main_index_templete_24_1);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, BasicEntity basicEntity) {
            EntityExpert entity = (EntityExpert) basicEntity;

            CirCularImage img_icon = baseViewHolder.getView(R.id.header_img);
            ImageView img_platform = baseViewHolder.getView(R.id.platform_img);
            ImageView img_zan = baseViewHolder.getView(R.id.zan_img);
            ImageView img_looks = baseViewHolder.getView(R.id.look_img);
            ImageView img_sc = baseViewHolder.getView(R.id.sc_img);

            // The avatar and the media, zan, hits and fav groups are read without checks, so every
            // entity must carry all of them.
            EpetBitmap.getInstance().DisPlay(img_icon, entity.getAvatar().getImage());
            baseViewHolder.setText(R.id.title, StringUtil.getValue(entity.getTitle()));

            EntityImageText pt = entity.getMedia();
            EntityImageText zan = entity.getZan();
            EntityImageText looks = entity.getHits();
            EntityImageText sc = entity.getFav();

            // Each group supplies two parts: getIcon for the image beside the value and getContent
            // for the value's text.
            EntityImage img_pt = pt.getIcon();
            EntityImage icon_zan = zan.getIcon();
            EntityImage icon_looks = looks.getIcon();
            EntityImage icon_sc = sc.getIcon();

            baseViewHolder.setText(R.id.platform_nickname, StringUtil.getValue(pt.getContent()));
            baseViewHolder.setText(R.id.describe, StringUtil.getValue(entity.getHonor()));
            baseViewHolder.setText(R.id.job, StringUtil.getValue(entity.getCompany()));
            baseViewHolder.setText(R.id.zan_num, StringUtil.getValue(zan.getContent()));
            baseViewHolder.setText(R.id.look_num, StringUtil.getValue(looks.getContent()));
            baseViewHolder.setText(R.id.sc_num, StringUtil.getValue(sc.getContent()));
            EpetBitmap.getInstance().DisPlay(img_platform, img_pt.getImage());
            EpetBitmap.getInstance().DisPlay(img_zan, icon_zan.getImage());
            EpetBitmap.getInstance().DisPlay(img_looks, icon_looks.getImage());
            EpetBitmap.getInstance().DisPlay(img_sc, icon_sc.getImage());
            // Only the platform icon is resized from its declared size; the three counter icons
            // keep their layout size.
            ViewUtils2.setSizeByRatio(img_platform, img_pt.getImg_size(), true);

            LinearLayout lable = baseViewHolder.getView(R.id.lable_layout);
            TextView lable1 = baseViewHolder.getView(R.id.label1);
            TextView lable2 = baseViewHolder.getView(R.id.label2);

            // Tags pick one of three layouts: none hides the whole label row, one shows only the
            // first label, and two or more show the first two; for example ["a","b","c"] shows "a"
            // and "b" and drops "c".
            ArrayList<String> tags = entity.getTags();
            if (tags == null || tags.isEmpty()) {
                lable.setVisibility(View.GONE);
            } else {
                lable.setVisibility(View.VISIBLE);
                if (tags.size() == 1) {
                    // The second label is hidden explicitly because a recycled card may have shown
                    // two tags before.
                    lable2.setVisibility(View.GONE);
                    lable1.setText(StringUtil.getValue(tags.get(0)));
                } else {
                    lable2.setVisibility(View.VISIBLE);
                    lable1.setText(StringUtil.getValue(tags.get(0)));
                    lable2.setText(StringUtil.getValue(tags.get(1)));
                }
            }
        }
    }
}
