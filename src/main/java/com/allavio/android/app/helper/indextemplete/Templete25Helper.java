/*
 * Renders an article list vertically. Each row shows an author icon and note, a main image sized
 * by its declared ratio, a description of at most two lines, and counters for views, likes and
 * favorites. initDatas installs the layout manager and the adapter and sends a row click to the
 * article's target through TargetUtil. convert builds the description as HTML: when the entity has
 * a tip image, an img tag goes in front of the text, and URLImageGetter loads it at a size
 * computed from the screen width.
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
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.allavio.android.app.base.utils.StringUtil;
import app.util.ViewUtils2;
import com.allavio.android.app.entity.templeteindex.EntityExpertArticl;
import com.allavio.android.app.entity.templeteindex.EntityImageText;
import com.allavio.android.app.util.TargetUtil;
import com.allavio.android.app.widget.AutoHeightRecyerView;
import com.allavio.android.app.widget.imagegetter.URLImageGetter;
import com.widget.library.image.circular.CirCularImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章列表
 */
public class Templete25Helper {
    private int padding;
    private Context context;
    AutoHeightRecyerView recyerView;
    Adapater adapater;

    public Templete25Helper(AutoHeightRecyerView gridView, Context context) {
        recyerView = gridView;
        this.context = context;
        padding = ViewUtils2.dp2px(context, 20);
    }

    public void initDatas(final ArrayList<EntityExpertArticl> datas) {
        recyerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapater = new Adapater(datas);

        recyerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used as an index into datas, the same list handed to the
                // adapter.
                EntityExpertArticl art = datas.get(position);
                TargetUtil.targetGo(context, art.getTarget());
            }
        });
    }

    class Adapater extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {
        public Adapater(List data) {
            super(data);
            // Only item type 0 has a layout, so each article entity must report type 0.
            addItemType(0, R.layout.cell_main_index_templete_25_1);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, BasicEntity basicEntity) {
            EntityExpertArticl entity = (EntityExpertArticl) basicEntity;

            CirCularImage iconImg = baseViewHolder.getView(R.id.header_img);
            ImageView img = baseViewHolder.getView(R.id.img);
            ImageView img_look = baseViewHolder.getView(R.id.browse_img);
            ImageView img_zan = baseViewHolder.getView(R.id.zan_img);
            ImageView img_sc = baseViewHolder.getView(R.id.sc_img);

            TextView descTxt = baseViewHolder.getView(R.id.des);

            // The title field is an image-text pair: its icon fills the round header image and its
            // content fills the note text.
            EntityImageText imgTxt = entity.getTitle();
            EntityImage iconImage = imgTxt.getIcon();
            EpetBitmap.getInstance().DisPlay(iconImg, iconImage.getImage());
            baseViewHolder.setText(R.id.note, StringUtil.getValue(imgTxt.getContent()));

            EntityImage textImage = entity.getImage();
            EpetBitmap.getInstance().DisPlay(img, textImage.getImage());
            // The main image takes its proportions from its declared size string.
            ViewUtils2.setSizeByRatio(img, textImage.getImg_size(), true);
            //描述
            String strDes = "";
            // A null or empty description becomes an empty string, so only the tip icon, if there
            // is one, is rendered.
            if (TextUtils.isEmpty(entity.getDescription())) {
                strDes = "";
            } else {
                strDes = entity.getDescription();
            }
            //描述中间的图标
            float width = 0, height = 0;
            EntityImage tipImage = entity.getTip();
            if (tipImage.getImage() != null && !TextUtils.isEmpty(tipImage.getImage())) {
                //图标存在,计算图标所占控件的大小
                int screenWidth = SystemConfig.getScreenW();
                // Worked example: a percent width of 60 on a 1080-pixel screen gives 60 * 1080 /
                // 750 + 20, about 106, so the slot is 20 wider than the scaled icon.
                width = tipImage.getImagePercentWidth() * screenWidth / 750 + 20;
                // A zero percent width gives a height of 0 here.
                height = tipImage.getImagePercentWidth() == 0 ? 0 : tipImage.getImagePercentHeight() * width / tipImage.getImagePercentWidth();
                // The height keeps the icon's aspect ratio at the new width: with a percent height
                // of 30 and a width of 60, it is 30 * 106 / 60, about 53. Two non-breaking spaces
                // then separate the icon from the text.
                strDes = "<img src='" + tipImage.getImage() + "' align='middle' ></img>&nbsp;&nbsp;" + strDes;
            }

            // The size reaches the image getter as a string such as "106X53", or "0X0" when there
            // is no tip. The description itself is also parsed as HTML, so any markup in it takes
            // effect.
            descTxt.setText(Html.fromHtml(strDes, new URLImageGetter(context, descTxt, (int) width + "X" + (int) height), null));

            // The two-line cap is set again on every bind.
            descTxt.setMaxLines(2);

            // Each counter group gives an icon and a text; here they fill the browse, like and
            // favorite counters.
            EntityImageText view = entity.getHits();
            EntityImageText zan = entity.getZan();
            EntityImageText sc = entity.getFav();

            EntityImage img_view = view.getIcon();
            EntityImage icon_zan = zan.getIcon();
            EntityImage icon_sc = sc.getIcon();

            baseViewHolder.setText(R.id.browse_num, StringUtil.getValue(view.getContent()));
            baseViewHolder.setText(R.id.zan_num, StringUtil.getValue(zan.getContent()));
            baseViewHolder.setText(R.id.sc_num, StringUtil.getValue(sc.getContent()));

            EpetBitmap.getInstance().DisPlay(img_look, img_view.getImage());
            EpetBitmap.getInstance().DisPlay(img_zan, icon_zan.getImage());
            EpetBitmap.getInstance().DisPlay(img_sc, icon_sc.getImage());

        }
    }
}
