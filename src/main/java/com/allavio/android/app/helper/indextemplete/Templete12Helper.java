/*
 * Binds one goods row of a list from a GoodsInfo: the photo, an HTML title that can carry tip text
 * and a type icon, prices, activity label icons, an origin badge, comment and sales counts, and
 * two click actions. Most views that can be hidden get their visibility set in both branches on
 * each call, so a recycled row does not keep the state of the goods it showed before. The list is
 * only used for its size, and an item of any other type leaves the row untouched.
 */
package com.allavio.android.app.helper.indextemplete;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.allavio.android.app.base.utils.EpetLog;
import app.util.ViewUtils2;
import com.allavio.android.app.entity.goods.GoodsInfo;
import com.allavio.android.app.imageloader.EpetImgUtils;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.util.good.GoodUtils;
import com.allavio.android.app.widget.imagegetter.URLImageGetter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.widget.library.WidgetUtils;
import com.widget.library.image.circular.CirCularImage;
import com.widget.library.widget.MyTextView;

import java.util.ArrayList;
import java.util.List;

public class Templete12Helper
{
    public static void load(final Context mContext, List datas, BaseViewHolder helper, BasicEntity item)
    {
        if (!(item instanceof GoodsInfo))
        {
            return;
        }

        // The divider under the row is hidden only for the last adapter position: with 5 items,
        // position 4 hides it and positions 0 to 3 show it.
        helper.setGone(R.id.bottom_dirver, helper.getAdapterPosition() == datas.size() - 1);
        helper.setGone(R.id.top_layuout, true);

        final GoodsInfo info = (GoodsInfo) item;

        EpetBitmap.getInstance().DisPlayGoods(mContext, helper.getView(R.id.item_imageview_id), info.getPhoto());

        // The sold-out overlay shows only while getVisiFinished() is 0; any other value hides it.
        helper.setGone(R.id.view_goods_que, info.getVisiFinished() == 0 ? false : true);//非0时隐藏

        // 设置商品标题信息
        String subject = info.getSubject();
        // The tip goes in front of the title in red through an HTML font tag, so the subject
        // string must be parsed by Html.fromHtml below.
        if (!TextUtils.isEmpty(info.getSubject_tip()))
        {
            subject = "<font color='#e9585b'>" + info.getSubject_tip() + "</font>" + subject;//顶部显示的标签
        }

        // These are the default icon box sizes in pixels; fixed_height keeps its 23dp value when
        // the goods has no type icon.
        int fixed_width = WidgetUtils.widgetTransFormaDiptoPx(mContext, 17.0F);
        int fixed_height = WidgetUtils.widgetTransFormaDiptoPx(mContext, 23.0F);
        //按图标宽高比例换算显示尺寸
        if (info.getGtype_icon() != null && !TextUtils.isEmpty(info.getGtype_icon().getImage()))
        {
            // Concatenating with an empty string and parsing with Float.valueOf turns both values
            // into floats, so the division keeps its fraction: with fixed_width 34,
            // getImagePercentHeight 40 and getImagePercentWidth 80, percent is 0.85 and
            // fixed_height becomes 68.
            float percent = Float.valueOf(fixed_width + "") / Float.valueOf(info.getGtype_icon().getImagePercentHeight() + "");
            fixed_height = (int) (percent * info.getGtype_icon().getImagePercentWidth());

            String url = info.getGtype_icon().getImage();
            // Icon URLs on this host have the https prefix swapped for http before going into the
            // img tag; all other URLs are used unchanged.
            if (url.indexOf("https://static.store.example/") != -1)
            {
                url = url.replace("https://static.store.example/", "http://static.store.example/");
                // Two non-breaking spaces keep a gap between the icon and the rest of the title.
                subject = "<img src='" + url + "'></img>&nbsp;&nbsp;" + subject;
            }
            else
            {
                subject = "<img src='" + info.getGtype_icon().getImage() + "'></img>&nbsp;&nbsp;" + subject;
            }
        }
        EpetLog.w("strSubject = " + subject);
        TextView titleTextView = (TextView) helper.getView(R.id.item_textview_id);
        // URLImageGetter gets the size as fixed_height, "X", fixed_width, for example "68X34", and
        // is used to fetch the img tags in the title.
        titleTextView.setText(Html.fromHtml(subject, new URLImageGetter(mContext, titleTextView, fixed_height + "X" + fixed_width), null));
        titleTextView.setMaxLines(2);
        // The bound GoodsInfo is kept as the title view's tag.
        helper.getView(R.id.item_textview_id).setTag(info);

        // 设置宠当家价格
        String price = info.getSale_price().toString();
        helper.setText(R.id.item_price_id, price);

        // The layout's tag holds getActivityIcons(), while its children below are filled from
        // getActivityLabels().
        LinearLayout txt_head_layout = helper.getView(R.id.txt_head_layout);
        txt_head_layout.setTag(info.getActivityIcons());

        /**
         * 判断是否显示顶部信息
         */
        if (TextUtils.isEmpty(info.getTip()))
        {
            helper.setGone(R.id.top_layuout, true);
        }
        else
        {
            helper.setGone(R.id.top_layuout, false);
            helper.setText(R.id.tipText, info.getTip());
        }

        /**
         * 显示送仓信息
         */
        String hkToWare = info.getSend_ware();
        // When there is no warehouse text the line is hidden and its text is cleared, so a reused
        // row shows nothing left over.
        helper.setGone(R.id.sendWareText, TextUtils.isEmpty(hkToWare));
        helper.setText(R.id.sendWareText, TextUtils.isEmpty(hkToWare) ? "" : hkToWare);


        ArrayList<EntityImage> iconList = info.getActivityLabels();
        LinearLayout director = (LinearLayout) helper.getView(R.id.txt_head_layout);
        if (iconList != null && !iconList.isEmpty())
        {
            try
            {
                director.setVisibility(View.VISIBLE);
                // The last child of the layout is left out of the loop and is never hidden or
                // changed here.
                int childCount = director.getChildCount() - 1;

                int size = iconList.size();
                // Child index and label index move together, so a child that is not an ImageView
                // is hidden and the label at its index is skipped. With 3 labels and 5 image
                // children, children 0 to 2 show images and children 3 and 4 stay hidden.
                for (int i = 0; i < childCount; i++)
                {
                    View child = director.getChildAt(i);
                    child.setVisibility(View.GONE);//先全隐藏
                    if (child instanceof ImageView && i < size)
                    {
                        EntityImage icon = iconList.get(i);
                        child.setVisibility(View.VISIBLE);
                        EpetBitmap.getInstance().DisPlay(((ImageView) child), icon.getImage());
                        ViewUtils2.setSizeByRatio(((ImageView) child), icon.getImg_size(), true);
                    }
                }
            }
            catch (Exception e)
            {
                // A failure while filling the icons is only printed, and the rest of the row is
                // still bound.
                e.printStackTrace();
            }
        }
        else
        {
            director.setVisibility(View.GONE);//无标签时隐藏
        }

        // 设置商店价格
        MyTextView LevelTextView = (MyTextView) helper.getView(R.id.item_discount_id);

        // The market price view appears only when a market price exists, and setDelete(true) is
        // called on it before the text is set.
        if(!TextUtils.isEmpty(info.getMarket_price())) {
            LevelTextView.setDelete(true);
            LevelTextView.setVisibility(View.VISIBLE);
            String market_price = info.getMarket_price();
            if (TextUtils.isEmpty(market_price)) {
                market_price = "";
            }

            LevelTextView.setText(market_price);
        }else {
            LevelTextView.setVisibility(View.GONE);
        }


        CirCularImage img_country_photo = (CirCularImage) helper.getView(R.id.img_country_photo);
        if (TextUtils.isEmpty(info.getCountry_photo()))
        {
            // 无数据
            img_country_photo.setVisibility(View.GONE);
        }
        else
        {
            img_country_photo.setVisibility(View.VISIBLE);
            // The country photo URL goes through getCutUrl with 100 before it is loaded.
            EpetBitmap.getInstance().DisPlay(img_country_photo, EpetImgUtils.getInstance().getCutUrl(info.getCountry_photo(), 100));
        }

        //评论数
        String comments = info.getComments();
        if (TextUtils.isEmpty(comments))
        {
            // A missing comment count, and below a missing sales count, become empty text so the
            // previous row's value is replaced.
            comments = "";
        }
        helper.setText(R.id.hudong_num_text, comments);


        //销量
        String sold = info.getSold();
        if (TextUtils.isEmpty(sold))
        {
            sold = "";
        }
        helper.setText(R.id.saleNum_textview, sold);

        // Listeners are set again on every bind, and setOnClickListener replaces the one a reused
        // view had, so a click always acts on the goods bound last.
        helper.getView(R.id.layout_parent).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opens the goods detail by gid with an empty second argument, then reports the
                // click to the Sensors Data tracker.
                GoActivity.goGoodsDetail(mContext, info.getGid(), "");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //添加到购物车
        helper.getView(R.id.add_car).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Passes the whole GoodsInfo and a null third argument to addCart, then reports
                // the click in the same way.
                GoodUtils.addCart(mContext,info,null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
