/*
 * Binds the sections of a goods detail page into a multi-type RecyclerView list. Each
 * BasicEntity's item type picks a layout registered in the constructor and, in convert, a setData
 * method that casts the item to its entity class and fills that layout. Some binders keep the
 * bound views and entities in fields: the subject view, the VIP layout, the address views and the
 * place entity. setDetailSubjectData and setAddress use those fields to refresh the rows later
 * without a rebind. Clicks go through EntityAdvInfo targets, GoActivity, or the interface and
 * manager given by the setters, so those setters should run before the rows bind. A shared
 * isSuperBrandDay flag, set while binding type 1001, decides whether the type 1002 price row
 * collapses, so the tips row has to bind first.
 */
package com.allavio.android.app.adapter.goods.detial;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import androidx.viewpager.widget.PagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.adapter.goods.ExperienceDivisionAdapter;
import com.allavio.android.app.adapter.goods.ExperienceDivisionInfiniteSlidingAdapter;
import com.allavio.android.app.adapter.goods.GoodSuperValueAdapter;
import com.allavio.android.app.adapter.goods.GoodsSuperBrandDayUtil;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.utils.EpetLog;
import com.allavio.android.app.base.utils.system.SystemUtil;
import app.util.StringUtils;
import app.util.ViewUtils2;
import com.allavio.android.app.base.manager.ManagerImageViewer;
import com.allavio.android.app.dialog.goods.DialogCollocationPreferential;
import com.allavio.android.app.entity.TitleInfo;
import com.allavio.android.app.entity.goods.detial.EntityActivityTips;
import com.allavio.android.app.entity.goods.detial.EntityGoodsDetailInfo;
import com.allavio.android.app.entity.goods.detial.EntityGoodsDetialSame;
import com.allavio.android.app.entity.goods.detial.reply.EntityGoodsDetialReply;
import com.allavio.android.app.entity.goods.detial.supervalue.EntityGoodsDetailSVListInfo;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailAppraisal;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailBrand;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailButtoms;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailCxmsg;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailExperience;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailExperienceDivision;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailFormats;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailIndemnity;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailIndemnityItem;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailInfos;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailInternationalBrand;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailMessage;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailOG;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailPhotos;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailPlace;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailPriceInfos;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailSend;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailSuperValue;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailWtids;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailfree;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailfreeItem;
import com.allavio.android.app.manager.goods.detial.GoodsDetialInterface;
import com.allavio.android.app.manager.goods.detial.GoodsDetialManager;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.view.activity.goods.detial.LinearGoodsDetailInternationalBrand;
import com.allavio.android.app.view.activity.goods.detial.LinearGoodsDetailPrice;
import com.allavio.android.app.view.activity.goods.detial.LinearGoodsDetailSubject;
import com.allavio.android.app.view.index.ItemIndexReplys;
import com.allavio.android.app.view.viewpager.OnPageItemClickListener;
import com.allavio.android.app.view.viewpager.goodspoint.MyViewPagerGoods;
import com.allavio.android.app.widget.EpetHintView;
import com.jude.rollviewpager.RollPagerView;
import com.nineoldandroids.animation.ObjectAnimator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.recyclerview.MyRecyclerView;
import com.widget.library.widget.MyTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情主页adapter
 */
public class GoodsDetailAdapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {
    /**
     * VIP row inside the type 21 layout, captured by setDataInfos together with detailSubject;
     * setDetailSubjectData uses it without its own null check because both fields are assigned in
     * the same bind.
     */
    View vipLayout = null;
    /**
     * Address text of the most recently bound type 6 row; setAddress writes to it directly.
     */
    TextView textGoodsAddress = null;
    /**
     * Warehouse text of the most recently bound type 6 row, updated by setAddress alongside
     * textGoodsAddress.
     */
    TextView sendWareText = null;
    /**
     * Whole item view of the latest type 6 row, public so code holding the adapter can reach the
     * address row; null until such a row binds.
     */
    public View addressView = null;
    /**
     * Handed to the photo pager, the subject view and the price view at bind time, so rows bound
     * before it is set keep the earlier value.
     */
    private GoodsDetialInterface goodsDetialInterface;
    /**
     * Read only by the super-value item click handler, which does nothing while this is null.
     */
    private GoodsDetialManager goodsDetialManager;
    /**
     * Subject view from the latest type 21 bind; while it is null, setDetailSubjectData returns
     * without doing anything.
     */
    LinearGoodsDetailSubject detailSubject;
    /**
     * Entity of the latest type 6 bind; setAddress changes it in place so a later rebind of the
     * row shows the new address too.
     */
    EntityGoodsDetailPlace place = null;
    private OnPageItemClickListener itemClickListener;
    /**
     * Written while a type 1001 row binds and read while a type 1002 row binds; it keeps its last
     * value between binds.
     */
    private boolean isSuperBrandDay;

    /**
     * Stores the interface only; views already bound are not updated until their rows bind again.
     */
    public void setGoodsDetailListener(GoodsDetialInterface detialInterface) {
        this.goodsDetialInterface = detialInterface;
    }

    /**
     * Needed before any super-value entry is tapped for the collocation dialog to open.
     */
    public void setGoodsDetialManager(GoodsDetialManager goodsDetialManager) {
        this.goodsDetialManager = goodsDetialManager;
    }

    /**
     * Passed to the photo pager each time a type 20 row binds.
     */
    public void setOnPageItemClickListener(OnPageItemClickListener listener) {
        this.itemClickListener = listener;
    }
    /**
     * Every type registered here has a case in convert; several types share one layout: 3 and 18,
     * then 4, 9, 10 and 24, then 13, 14 and 15.
     */
    public GoodsDetailAdapter(List<BasicEntity> data) {
        super(data);
        addItemType(21, R.layout.goods_detiel_info_layout);//基本信息
        addItemType(2, R.layout.goods_detiel_free_layout);
        addItemType(3, R.layout.item_detial_sales_layout);
        addItemType(4, R.layout.goods_detiel_wtid_layout);
        addItemType(5, R.layout.goods_detiel_format_layout);//规格选项
        addItemType(6, R.layout.item_detial_address_layout);//配送信息
        addItemType(7, R.layout.goods_detiel_message_layout);//消息推荐
        addItemType(8, R.layout.goods_detial_replys_layout);//评论
        addItemType(10, R.layout.goods_detiel_wtid_layout);
        addItemType(9, R.layout.goods_detiel_wtid_layout);
        addItemType(12, R.layout.goods_detail_indemnity_layout);//无忧宠爱

        addItemType(13, R.layout.goods_detail_og_layout);//看了还看
        addItemType(14, R.layout.goods_detail_og_layout);//相同产品
        addItemType(15, R.layout.goods_detail_og_layout);//搭配购买

        addItemType(16, R.layout.item_goods_detial_send_layout);//送货商品
        addItemType(17, R.layout.goods_detiel_brand_info_layout);//品牌信息
        addItemType(18, R.layout.item_detial_sales_layout);

        addItemType(19, R.layout.item_goods_experience_layout);//体验官 19

        addItemType(20, R.layout.goods_detiel_photos_layout);
        addItemType(22, R.layout.goods_detiel_buttoms_layout);
        addItemType(23, R.layout.goods_detiel_international_brand_item_layout);
        addItemType(24, R.layout.goods_detiel_wtid_layout); // 送积分

        addItemType(101, R.layout.goods_details_experiential_division_main);//体验官

        addItemType(102, R.layout.goods_detail_super_value);
        addItemType(1001, R.layout.goods_super_brand_day_layout);
        addItemType(1002, R.layout.goods_detiel_price_layout);

    }

    @Override
    protected void convert(BaseViewHolder holder, BasicEntity item) {
        // Logs the item type of every bind at warning level.
        EpetLog.w("-----------convert----" + item.getItemType());
        // Each case casts the item to the class its type implies, so an entity whose getItemType
        // does not match its class throws ClassCastException here.
        switch (item.getItemType()) {
            case 21:
                setDataInfos(holder, (EntityGoodsDetailInfos) item);
                break;
            case 2:
                setDataFree(holder, (EntityGoodsDetailfree) item);
                break;
            case 3:
                setDataCxmsg(holder, (EntityGoodsDetailCxmsg) item);
                break;
            // Types 4, 9, 10 and 24 all reach setDataWtids, which branches again on type 4 and
            // type 24.
            case 4:
                setDataWtids(holder, (EntityGoodsDetailWtids) item);
                break;
            case 5:
                setDataFormats(holder, (EntityGoodsDetailFormats) item);
                break;
            case 6:
                setDataPlace(holder, (EntityGoodsDetailPlace) item);
                break;
            case 7:
                setDataMessage(holder, (EntityGoodsDetailMessage) item);
                break;
            case 8:
                setDataAppraisal(holder, (EntityGoodsDetailAppraisal) item);
                break;
            case 10:
                setDataWtids(holder, (EntityGoodsDetailWtids) item);
                break;
            case 9:
                setDataWtids(holder, (EntityGoodsDetailWtids) item);
                break;
            case 12:
                setDataIndemnity(holder, (EntityGoodsDetailIndemnity) item);
                break;
            // The three product strips share one binder because they share one layout and entity
            // class.
            case 13:
            case 14:
            case 15:
                setDataOG(holder, (EntityGoodsDetailOG) item);
                break;
            case 16:
                setDataSendGoods(holder, (EntityGoodsDetailSend) item);
                break;
            case 17:
                setDataBrand(holder, (EntityGoodsDetailBrand) item);
                break;
            // Type 18 reuses the type 3 binder and layout.
            case 18:
                setDataCxmsg(holder, (EntityGoodsDetailCxmsg) item);
                break;
            case 19:
                setDataExperience(holder, (EntityGoodsDetailExperience) item);
                break;
            case 20:
                setDataPhotos(holder, (EntityGoodsDetailPhotos) item);
                break;
            case 22:
                setDataButtoms(holder, (EntityGoodsDetailButtoms) item);
                break;
            case 23:
                setDataInternationalBrand(holder, (EntityGoodsDetailInternationalBrand) item);
                break;
            case 24:
                setDataWtids(holder, (EntityGoodsDetailWtids) item);
                break;
            case 101:
                setDataExperienceDivision(holder, (EntityGoodsDetailExperienceDivision) item);
                break;
            case 102:
                setDataSuperValue(holder, (EntityGoodsDetailSuperValue) item);
                break;
            // setDataActivityTips overwrites the flag with the utility's return value, so that
            // result is what a later type 1002 bind sees.
            case 1001:
                isSuperBrandDay = true;
                setDataActivityTips(holder, (EntityActivityTips) item);
                break;
            case 1002:
                setDataPriceInfos(holder, (EntityGoodsDetailPriceInfos) item);
                break;
        }

    }

    /**
     * Configures the image pager for the product photos and makes it as tall as the window is
     * wide.
     */
    private void setDataPhotos(BaseViewHolder holder, final EntityGoodsDetailPhotos item) {
        MyViewPagerGoods viewPager = (MyViewPagerGoods) holder.getView(R.id.goods_image_viewpager);
        viewPager.setLookMore(false);
        viewPager.setGoodsDetialInterface(goodsDetialInterface);
        viewPager.setOnPageItemClickListener(itemClickListener);
        viewPager.setInfos(item.getPhotosesSring());
        // Height equals the window width, so the pager is square; the cast needs the adapter's
        // context to be an Activity.
        viewPager.getLayoutParams().height = SystemUtil.getWindowWidth((Activity) getContext());
    }

    /**
     * 设置主体部分
     *
     * @param holder
     * @param item
     */
    private void setDataInfos(BaseViewHolder holder, final EntityGoodsDetailInfos item) {
        // The country row is hidden unless a country exists with both a non-empty icon and a
        // non-empty title; either one empty hides the whole row.
        View countryLayout = holder.getView(R.id.countryLayout);
        if (item.getCountry() == null || TextUtils.isEmpty(item.getCountry().getIcon()) || TextUtils.isEmpty(item.getCountry().getTitle()))
            countryLayout.setVisibility(View.GONE);
        else {
            countryLayout.setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.countryTitle)).setText(item.getCountry().getTitle());
            ImageView imageView = (ImageView) holder.getView(R.id.img_country_photo);
            com.allavio.android.app.base.imageloader.ImageLoader.getInstance().display(imageView, item.getCountry().getIcon());
        }
        final ImageView signView = (ImageView) holder.getView(R.id.signImage);
        EntityImage mySign = item.getSign();
        // When a sign exists, its image is shown and the view is resized from the image size by
        // ViewUtils2.setSizeByRatio; otherwise the view is removed from layout.
        if (mySign != null) {
            signView.setVisibility(View.VISIBLE);
            com.allavio.android.app.base.imageloader.ImageLoader.getInstance().display(signView, mySign.getImage());
            ViewUtils2.setSizeByRatio(signView, mySign.getImg_size(), true);
        } else {
            signView.setVisibility(View.GONE);
        }
        // Both views are kept in fields so setDetailSubjectData can refresh the subject and VIP
        // row later from outside the bind.
        vipLayout = holder.getView(R.id.vipLayout);
        detailSubject = (LinearGoodsDetailSubject) holder.getView(R.id.viewGoodsDetial);
        // The subject view gets the whole entity here, then the inner info again through
        // setDetailSubjectData below, which also fills the VIP row.
        detailSubject.setInfo(item);
        detailSubject.setGoodsDetailListener(goodsDetialInterface);
        setDetailSubjectData(item.getInfo());

    }

    /**
     * 刷新商品信息
     */
    public void setDetailSubjectData(EntityGoodsDetailInfo info) {
        // Returns early before the first type 21 bind or on null info. Once detailSubject is set,
        // vipLayout was set in the same call and is non-null.
        if (detailSubject == null || info == null) {
            return;
        }
        detailSubject.setInfo(info);
        // The VIP row shows whenever vip info and its text are non-null; an empty text still shows
        // the row.
        if (info.getVipInfo() != null && info.getVipInfo().getText() != null) {
            vipLayout.setVisibility(View.VISIBLE);
            ImageView vipImageView = (ImageView) vipLayout.findViewById(R.id.vip_icon);
            ImageView gradeImageView = (ImageView) vipLayout.findViewById(R.id.grade_icon);
            MyTextView textView = (MyTextView) vipLayout.findViewById(R.id.text);
            com.allavio.android.app.base.imageloader.ImageLoader.getInstance().display(vipImageView, info.getVipInfo().getVip_icon());
            // The grade icon is hidden when its URL is empty, while the display call below still
            // runs with that value.
            gradeImageView.setVisibility(TextUtils.isEmpty(info.getVipInfo().getGrade_icon()) ? View.GONE : View.VISIBLE);
            com.allavio.android.app.base.imageloader.ImageLoader.getInstance().display(gradeImageView, info.getVipInfo().getGrade_icon());
            textView.setText(info.getVipInfo().getText());
        } else {
            vipLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 设置五官保障部分
     *
     * @param holder
     * @param item
     */
    private void setDataFree(BaseViewHolder holder, EntityGoodsDetailfree item) {
        // Three fixed slots; entry i of the item list fills the name, value, icon and layout at
        // index i of these arrays.
        int[] nameIds = {R.id.text11, R.id.text21, R.id.text31};
        int[] valueIds = {R.id.text12, R.id.text22, R.id.text32};
        int[] iconIds = {R.id.image1, R.id.image2, R.id.image3};
        int[] layoutIds = {R.id.layout1, R.id.layout2, R.id.layout3};
        MyTextView textView1, textView2;
        ImageView imageView;
        View layout;
        // Always walks all three slots; slots past the list size become INVISIBLE, keeping their
        // space. For example, two entries fill slots one and two and blank slot three.
        for (int i = 0; i < 3; i++) {
            textView1 = (MyTextView) holder.getView(nameIds[i]);
            textView2 = (MyTextView) holder.getView(valueIds[i]);
            imageView = (ImageView) holder.getView(iconIds[i]);
            layout = holder.getView(layoutIds[i]);
            // Requires getItemList to be non-null; an empty list blanks all three slots.
            if (i < item.getItemList().size()) {
                layout.setVisibility(View.VISIBLE);
                final EntityGoodsDetailfreeItem dataItem = item.getItemList().get(i);
                // setDelete gets true only when is_delete equals 1.
                textView2.setDelete(dataItem.getIs_delete() == 1);
                textView1.setText(dataItem.getName());
                textView2.setText(dataItem.getValue());
                com.allavio.android.app.base.imageloader.ImageLoader.getInstance().display(imageView, dataItem.getIcon());
                //设置点击事件
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        // Tapping a slot wraps that entry's target in EntityAdvInfo and calls Go
                        // with the adapter's context.
                        new EntityAdvInfo(dataItem.getTarget()).Go(getContext());
                    }
                });
            } else {
                layout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 设置数据部分
     *
     * @param holder
     * @param item
     */
    private void setDataCxmsg(BaseViewHolder holder, EntityGoodsDetailCxmsg item) {
        // Logs a fixed marker string on each bind.
        EpetLog.w("------setDataCxmsg-----?ssss");
        TextView textView1, textView2, textView3;
        textView1 = (TextView) holder.getView(R.id.item_texttype);
        textView2 = (TextView) holder.getView(R.id.item_textview_id);
        textView3 = (TextView) holder.getView(R.id.leftText);
        textView3.setText(item.getLeft_text());
        // Three-way visibility: empty text is GONE; the literal 空格 is INVISIBLE, so the space
        // stays but nothing shows; any other text is VISIBLE.
        int visibility = TextUtils.isEmpty(item.getLeft_text()) ? View.GONE : (!"空格".equals(item.getLeft_text()) ? View.VISIBLE : View.INVISIBLE);
        textView3.setVisibility(visibility);
        textView2.setText(item.getTitle());
        textView1.setText(item.getIcon_char());
        // The text colour is applied only when the icon colour passes the same "#" check the
        // stroke below uses.
        if (!TextUtils.isEmpty(item.getIcon_color()) && item.getIcon_color().startsWith("#")) {
            textView1.setTextColor(Color.parseColor(item.getIcon_color()));
        }
        // The background resource is set on every bind, so the stroke below starts from the
        // layout's drawable rather than one changed by an earlier item.
        textView1.setBackgroundResource(R.drawable.bg_fang_btn_preferential_border);
        if (!TextUtils.isEmpty(item.getIcon_color()) && item.getIcon_color().startsWith("#")) {
            // mutate keeps the stroke change on this view's drawable instead of the state it
            // shares with other views; the cast requires that background to be a GradientDrawable.
            GradientDrawable drawable = (GradientDrawable) textView1.getBackground().mutate();
            // Stroke width is 2 pixels, coloured with the same icon colour as the text.
            drawable.setStroke(2, Color.parseColor(item.getIcon_color()));
        }
        // Separator shows only when is_show_line is 1; any other value keeps its space but hides
        // it.
        holder.getView(R.id.line).setVisibility(item.getIs_show_line() == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 设置数据部分
     *
     * @param holder
     * @param item
     */
    private void setDataWtids(BaseViewHolder holder, EntityGoodsDetailWtids item) {
        TextView textView1 = (TextView) holder.getView(R.id.tipText);
        TextView textView2 = (TextView) holder.getView(R.id.fullnamesText);
        TextView textView3 = (TextView) holder.getView(R.id.tipsText);
        textView1.setText(item.getTip_text());
        textView2.setText(item.getLeft_text());
        // right_text is parsed as HTML, so markup in it styles the text.
        textView3.setText(Html.fromHtml(item.getRight_text()));
        TextView cxmTextView = (TextView) holder.getView(R.id.valueText);
        cxmTextView.setText(item.getValue());
        // Type 4 hides the value text but keeps its space.
        if (item.getItemType() == 4) {
            cxmTextView.setVisibility(View.INVISIBLE);
        }
        ImageView imageView = (ImageView) holder.getView(R.id.image);
        // The compound drawables, including the arrow, are cleared unless right_arrow is exactly
        // "1"; "1" restores the ones the view was inflated with.
        if (textView3.getTag(R.id.tipsText) == null) {
            // The drawables are snapshotted into a tag the first time this view binds, before
            // anything clears them, so the else branch can restore them on a recycled view.
            textView3.setTag(R.id.tipsText, textView3.getCompoundDrawables());
        }
        if (TextUtils.isEmpty(item.getRight_arrow()) || !item.getRight_arrow().equals("1")) {
            textView3.setCompoundDrawables(null, null, null, null);
        } else {
            // The stored array comes from getCompoundDrawables, which holds four entries in left,
            // top, right, bottom order.
            Drawable[] arrows = (Drawable[]) textView3.getTag(R.id.tipsText);
            textView3.setCompoundDrawables(arrows[0], arrows[1], arrows[2], arrows[3]);
        }
        if (!TextUtils.isEmpty(item.getIcon())) {
            imageView.setVisibility(View.VISIBLE);
            // For type 24, icon holds JSON text parsed into EntityImage, giving both the URL and
            // the size used to scale the view; the other types treat icon as a plain URL.
            if (item.getItemType() == 24) {
                EntityImage entityImage = JSON.parseObject(item.getIcon(), EntityImage.class);
                ViewUtils2.setSizeByRatio(imageView, entityImage.getImg_size(), true);
                com.allavio.android.app.base.imageloader.ImageLoader.getInstance().display(imageView, entityImage.getImage());
            } else {
                com.allavio.android.app.base.imageloader.ImageLoader.getInstance().display(imageView, item.getIcon());
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
        holder.getView(R.id.line).setVisibility(item.getIs_show_line() == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 设置数据部分
     *
     * @param holder
     * @param item
     */
    private void setDataFormats(BaseViewHolder holder, EntityGoodsDetailFormats item) {
        TextView textView1, textView2;
        textView1 = (TextView) holder.getView(R.id.txtFormatContent);
        textView2 = (TextView) holder.getView(R.id.txtFormatContentMore);
        textView1.setText(item.getLeft_text() + item.getDef_format());
        textView2.setText(item.getRight_text());
        // The default format is wrapped by StringUtils.colorHtml in colour #FB6E52 and parsed with
        // Html.fromHtml, so it shows coloured after the plain left text.
        textView1.setText(Html.fromHtml(item.getLeft_text() + StringUtils.colorHtml(item.getDef_format(), "#FB6E52")));
        holder.getView(R.id.line).setVisibility(item.getIs_show_line() == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 设置数据部分
     *
     * @param holder
     * @param item
     */
    private void setDataPlace(BaseViewHolder holder, EntityGoodsDetailPlace item) {
        // These fields always refer to the latest bound address row; setAddress writes through
        // them.
        addressView = holder.itemView;
        place = item;
        textGoodsAddress = (TextView) holder.getView(R.id.textGoodsAddress);
        sendWareText = (TextView) holder.getView(R.id.sendWareText);
        textGoodsAddress.setText(item.getPlace_name());
        sendWareText.setText(item.getSend_ware());


        holder.getView(R.id.line).setVisibility(item.getIs_show_line() == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Does nothing until a type 6 row has bound. It updates the entity first, so a rebind keeps
     * the new values, then writes the same values to the kept views.
     */
    public void setAddress(String address, String send_ware) {
        if (place != null) {
            place.setPlace_name(address);

            place.setSend_ware(send_ware);
            textGoodsAddress.setText(place.getPlace_name());
            sendWareText.setText(place.getSend_ware());
        }
    }

    /**
     * 设置数据部分
     *
     * @param holder
     * @param item
     */
    private void setDataMessage(BaseViewHolder holder, EntityGoodsDetailMessage item) {
        TextView textView1;
        textView1 = (TextView) holder.getView(R.id.messageText);
        // Message text is parsed as HTML.
        textView1.setText(Html.fromHtml(item.getText()));
        holder.getView(R.id.line).setVisibility(item.getIs_show_line() == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 设置数据部分
     *
     * @param holder
     * @param item
     */
    private void setDataAppraisal(BaseViewHolder holder, final EntityGoodsDetailAppraisal item) {
        ImageView imageView;
        TextView textView1, textView2;
        LinearLayout linearLayout;
        imageView = (ImageView) holder.getView(R.id.icon);
        // When the icon is empty the display call is skipped, so the image view is not written.
        if (!TextUtils.isEmpty(item.getIcon()))
            com.allavio.android.app.base.imageloader.ImageLoader.getInstance().display(imageView, item.getIcon());
        textView1 = (TextView) holder.getView(R.id.left_text);
        textView1.setText(item.getLeft_text());
        // The same local is reused for the reply-count view; value goes there.
        textView1 = (TextView) holder.getView(R.id.txtGoodsDetailReplynums);
        textView1.setText(item.getValue());
        textView2 = (TextView) holder.getView(R.id.right_text);
        textView2.setText(item.getRight_text());
        linearLayout = (LinearLayout) holder.getView(R.id.linearReplys);
        // Reply rows are cleared on each bind; without this, a recycled view would keep appending
        // rows.
        linearLayout.removeAllViews();
        ItemIndexReplys itemIndexReplys;
        // A null reply list gives zero iterations, leaving the container empty.
        for (int i = 0; i < (item.getInfos() == null ? 0 : item.getInfos().size()); i++) {
            itemIndexReplys = new ItemIndexReplys(getContext());
            final EntityGoodsDetialReply reply = item.getInfos().get(i);
            itemIndexReplys.setIndexReplyInfo(reply);
            itemIndexReplys.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    // reply_detial holds JSON text; a tap opens the web detail page with its param
                    // field, and does nothing when that field is empty or missing.
                    JSONObject jo = JSON.parseObject(reply.getReply_detial());
                    String target = jo.getString("param");
                    if (!TextUtils.isEmpty(target)) {
                        GoActivity.GoDetialWeb(getContext(), target);
                    }
                }
            });
            linearLayout.addView(itemIndexReplys);
        }

        // The header area leading to all replies follows the appraisal's own target.
        holder.getView(R.id.linearGoReply).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                new EntityAdvInfo(item.getTarget()).Go(getContext());
            }
        });
    }

    /**
     * 设置数据部分
     *
     * @param holder
     * @param item
     */
    private void setDataIndemnity(BaseViewHolder holder, EntityGoodsDetailIndemnity item) {
        // Three fixed slots: text, icon and clickable container at the same index in each array.
        int[] id1 = {R.id.text1, R.id.text2, R.id.text3};
        int[] id2 = {R.id.image1, R.id.image2, R.id.image3};
        int[] id3 = {R.id.indemnity1, R.id.indemnity2, R.id.indemnity3};
        TextView textView;
        ImageView imageView;
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.layout);
        ArrayList<EntityGoodsDetailIndemnityItem> data = item.getItemList();
        // A null or empty list returns before any view is touched, leaving the row as it was last
        // bound.
        if (data == null || data.isEmpty()) {
            return;
        }
        // The background colour comes from the first entry only. Color.parseColor throws
        // IllegalArgumentException on text it cannot parse.
        String bgColor = data.get(0).getBg_color();
        if (!TextUtils.isEmpty(bgColor)) {
            linearLayout.setBackgroundColor(Color.parseColor(bgColor));
        }

        // At most three entries are bound, one per slot; slots without an entry are not changed
        // here.
        for (int i = 0; i < 3 && i < data.size(); i++) {
            final EntityGoodsDetailIndemnityItem finalItemModel = data.get(i);
            textView = (TextView) holder.getView(id1[i]);
            textView.setText(data.get(i).getText());
            imageView = (ImageView) holder.getView(id2[i]);
            com.allavio.android.app.base.imageloader.ImageLoader.getInstance().display(imageView, finalItemModel.getIcon());

            View view = holder.getView(id3[i]);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    new EntityAdvInfo(finalItemModel.getTarget()).Go(getContext());
                }
            });
        }
    }

    /**
     * 设置数据部分
     *
     * @param holder
     * @param item
     */
    private void setDataOG(final BaseViewHolder holder, final EntityGoodsDetailOG item) {
        TextView textView1 = (TextView) holder.getView(R.id.title);
        textView1.setText(item.getTitle());
        TextView textView2 = (TextView) holder.getView(R.id.tipsText);
        // The more hint shows only when have_more is exactly "1"; otherwise it keeps its space but
        // is hidden.
        if ("1".equals(item.getHave_more()))
            textView2.setVisibility(View.VISIBLE);
        else
            textView2.setVisibility(View.INVISIBLE);
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.itemLayout);
        // Old item views are cleared on every bind and rebuilt from the current list, so a list
        // of the same length does not keep the old children or their click targets.
        linearLayout.removeAllViews();
        // Right after the clear the child count is zero, so this test differs from the list size
        // only for an empty list, where the loop would add nothing anyway.
        if (linearLayout.getChildCount() != item.getItemList().size()) {
            for (int i = 0; i < item.getItemList().size(); i++) {
                final EntityGoodsDetialSame data = item.getItemList().get(i);
                // Inflated without a parent, which is why layout params are set explicitly on the
                // next line.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.goods_detail_og_item_layout, null);
                // Each product card is one third of the window width; for example, a 1080 pixel
                // window gives 360 pixel cards.
                view.setLayoutParams(new android.view.ViewGroup.LayoutParams(SystemUtil.getWindowWidth((Activity) getContext()) / 3, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageView imageView = (ImageView) view.findViewById(R.id.item_imageview_id);
                TextView priceTextView = (TextView) view.findViewById(R.id.item_price_id);
                TextView subjectTextView = (TextView) view.findViewById(R.id.item_textview_id);
                com.allavio.android.app.base.imageloader.ImageLoader.getInstance().display(imageView, data.getPhoto());
                priceTextView.setText(data.getSale_price());
                subjectTextView.setText(data.getSubject());
                // Only the product image opens the goods page; the price and subject texts are not
                // clickable.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        // The goods page is opened with the holder's own context rather than
                        // getContext().
                        GoActivity.GoGoodsDetail(holder.itemView.getContext(), data.getGid(), 0, "");
                    }
                });
                linearLayout.addView(view);
            }
        }
        // The header is clickable on every bind, but it follows the target only when have_more is
        // "1".
        holder.getView(R.id.top_layuout).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if ("1".equals(item.getHave_more()))
                    new EntityAdvInfo(item.getTarget()).Go(getContext());
            }
        });
    }

    /**
     * 设置数据部分
     *
     * @param holder
     * @param item
     */
    private void setDataSendGoods(BaseViewHolder holder, EntityGoodsDetailSend item) {
        // The right text goes to the main text view and the left text to the goods name view.
        TextView textView1 = (TextView) holder.getView(R.id.item_textview_id);
        textView1.setText(item.getRight_text());
        TextView textView2 = (TextView) holder.getView(R.id.textSendGoodsName);
        textView2.setText(item.getLeft_text());

        TextView levelTextView = (TextView) holder.getView(R.id.title);
        // Same colour rule as in setDataCxmsg: the text colour is applied only when the icon
        // colour passes the "#" check.
        if (!TextUtils.isEmpty(item.getIcon_color()) && item.getIcon_color().startsWith("#")) {
            levelTextView.setTextColor(Color.parseColor(item.getIcon_color()));
        }
        levelTextView.setText(item.getIcon_char());
        if (!TextUtils.isEmpty(item.getIcon_color()) && item.getIcon_color().startsWith("#")) {
            // Unlike setDataCxmsg, the background is not reset first, so the cast relies on the
            // layout's own background being a GradientDrawable.
            GradientDrawable drawable = (GradientDrawable) levelTextView.getBackground().mutate();
            drawable.setStroke(2, Color.parseColor(item.getIcon_color()));
        }
    }

    private void setDataBrand(BaseViewHolder holder, final EntityGoodsDetailBrand item) {
        ImageView logoImageView = (ImageView) holder.getView(R.id.brandLogoImageView);
        TextView recommendImageView = (TextView) holder.getView(R.id.textRecommend);
        MyTextView brandNameTextView = (MyTextView) holder.getView(R.id.brandNameTextView);
        MyTextView bpnameTextView = (MyTextView) holder.getView(R.id.bpnameTextView);
        final View moreImageView = holder.getView(R.id.moreImageView);
        final MyTextView descriptionTextView = (MyTextView) holder.getView(R.id.descriptionTextView);
        MyTextView sellingNumTextView = (MyTextView) holder.getView(R.id.sellingNumTextView);

        // Concatenating with the empty string gives Html.fromHtml a String even when right_text is
        // null.
        sellingNumTextView.setText(Html.fromHtml("" + item.getRight_text()));


        com.allavio.android.app.base.imageloader.ImageLoader.getInstance().display(logoImageView, item.getLogo());
        brandNameTextView.setText(item.getTitle());
        // Origin place and production place share one line with fixed labels, separated by three
        // spaces.
        bpnameTextView.setText("起源地：" + item.getOrigin_place()
                + "   产地：" + item.getProduct_place());
        descriptionTextView.setText(item.getDesc());
        // The expand arrow and the tap-to-toggle listener are set up only when the description has
        // text; otherwise the arrow is removed from layout.
        if (!TextUtils.isEmpty(item.getDesc())) {
            moreImageView.setVisibility(View.VISIBLE);
            descriptionTextView.setOnClickListener(new View.OnClickListener() {
                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    // The current line limit tells the state: exactly 2 means collapsed, so the
                    // text expands to unlimited lines; any other value collapses it to 2.
                    // getMaxLines needs API 16, hence the TargetApi annotation.
                    if (descriptionTextView.getMaxLines() == 2) {
                        descriptionTextView.setMaxLines(Integer.MAX_VALUE);
                        // The arrow turns 0 to 180 degrees on expand and 180 to 360 on collapse,
                        // each over 300 ms, ending at the same visual angle it started from.
                        ObjectAnimator
                                .ofFloat(moreImageView, "rotation", 0F, 180F)
                                .setDuration(300).start();
                    } else {
                        descriptionTextView.setMaxLines(2);
                        ObjectAnimator
                                .ofFloat(moreImageView, "rotation", 180F, 360F)
                                .setDuration(300).start();
                    }
                }
            });
        } else {
            moreImageView.setVisibility(View.GONE);
        }
    }


    private void setDataExperience(BaseViewHolder holder, EntityGoodsDetailExperience item) {
        TextView textView1 = (TextView) holder.getView(R.id.item_textview_id);
        textView1.setText(item.getDesc());
        textView1 = (TextView) holder.getView(R.id.petInfo);
        textView1.setText(item.getPet_info());
        textView1 = (TextView) holder.getView(R.id.experiencer);
        textView1.setText(item.getExperiencer());
        ImageView imageView = (ImageView) holder.getView(R.id.logo);
        com.allavio.android.app.base.imageloader.ImageLoader.getInstance().display(imageView, item.getPet_logo());
        LinearLayout layout = (LinearLayout) holder.getView(R.id.photos_layout);
        // With no photos, the whole photo strip is removed from layout.
        final List<String> photos = item.getPhotos();
        if (photos == null || photos.isEmpty()) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            int childCount = layout.getChildCount();
            // The strip holds fixed child views; ImageView child i shows photo i, and any other
            // child is GONE. For example, five children and three photos show the first three and
            // hide the last two.
            for (int i = 0; i < childCount; i++) {
                View img = layout.getChildAt(i);
                final int finalN = i;
                if (img instanceof ImageView && i < photos.size()) {
                    img.setVisibility(View.VISIBLE);
                    com.allavio.android.app.base.imageloader.ImageLoader.getInstance().displayPhoto(img, photos.get(i));
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            // Opens the image viewer over the full photo list, starting at the
                            // tapped index.
                            ManagerImageViewer.GoImages(getContext(), finalN, photos);
                        }
                    });
                } else {
                    img.setVisibility(View.GONE);
                }
            }
        }
    }

    private void setDataInternationalBrand(BaseViewHolder holder, EntityGoodsDetailInternationalBrand item) {
        LinearGoodsDetailInternationalBrand brand = (LinearGoodsDetailInternationalBrand) holder.getView(R.id.brand);
        // All binding of the international brand row is done by the custom view.
        brand.setInfo(item);
    }

    private void setDataButtoms(BaseViewHolder holder, EntityGoodsDetailButtoms item) {
        TextView x1 = (TextView) holder.getView(R.id.button1);
        TextView x2 = (TextView) holder.getView(R.id.button2);
        TextView x3 = (TextView) holder.getView(R.id.button3);
        // All three buttons are hidden first, so any count outside the cases below leaves them all
        // hidden.
        x1.setVisibility(View.GONE);
        x2.setVisibility(View.GONE);
        x3.setVisibility(View.GONE);
        switch (item.getList().size()) {
            // The cases fall through: a size of 3 fills button3, then button2, then button1. For
            // example, size 2 shows button2 and button1 and keeps button3 hidden.
            case 3:
                setButtomData(x3, item.getList().get(2));
            case 2:
                setButtomData(x2, item.getList().get(1));
            case 1:
                setButtomData(x1, item.getList().get(0));
                break;
        }
    }

    /**
     * Shows the button, sets its title, and routes taps to the TitleInfo's target.
     */
    private void setButtomData(TextView textView, final TitleInfo titleInfo) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(titleInfo.getTitle());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // getTarget must be non-null when tapped, as Go is called on it directly.
                titleInfo.getTarget().Go(getContext());
            }
        });
    }

    /**
     * 体验官
     *
     * @param helper
     * @param item
     */
    private void setDataExperienceDivision(BaseViewHolder helper, EntityGoodsDetailExperienceDivision item) {
        LinearLayout mLlExperientialDivisionBanner = (LinearLayout) helper.getView(R.id.ll_experiential_division_banner);
        PagerAdapter adapter;
        RollPagerView mCommonIndexBanner = (RollPagerView) helper.getView(R.id.index_experiential_division_banner);
        // A single entry gets no hint view, a plain adapter and a paused banner, so nothing
        // auto-scrolls.
        if (item.getList() != null && item.getList().size() == 1) {
            mCommonIndexBanner.setHintView(null);
            adapter = new ExperienceDivisionAdapter(item, getContext());
            mCommonIndexBanner.pause();
        } else {
            // With zero or several entries, the banner gets a hint view sized from 30 dp and an 8
            // dp padding on each side.
            EpetHintView hintView = new EpetHintView(getContext(), R.drawable.banner_strip_poiot, R.drawable.banner_square_point, com.jude.rollviewpager.Util.dip2px(getContext(), 30.0f));
            mCommonIndexBanner.setHintView(hintView);
            int hintPadding = com.jude.rollviewpager.Util.dip2px(getContext(), 8.0f);
            mCommonIndexBanner.setHintPadding(hintPadding, hintPadding, hintPadding, hintPadding);
            // Play delay is 1000 × 60 × 60 = 3,600,000 ms, one hour between automatic page turns.
            mCommonIndexBanner.setPlayDelay(1000 * 60 * 60);
            adapter = new ExperienceDivisionInfiniteSlidingAdapter(mCommonIndexBanner, item, getContext());
        }
        // The banner shows with a fixed 335 dp height and its adapter only when the list is
        // non-empty; a null or empty list hides it and leaves its adapter unset.
        if (item.getList() != null && !item.getList().isEmpty()) {
            mCommonIndexBanner.setVisibility(View.VISIBLE);
            mCommonIndexBanner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, com.allavio.android.app.base.widget.badeview.DensityUtil.dpToPx(getContext(), 335.0f)));
            mCommonIndexBanner.setAdapter(adapter);
        } else {
            mCommonIndexBanner.setVisibility(View.GONE);
        }
        // The banner is detached by clearing every child of its current parent, then appended to
        // the division container.
        ViewGroup mCommonIndexBannerParentView = (ViewGroup) mCommonIndexBanner.getParent();
        if (mCommonIndexBannerParentView != null) {
            mCommonIndexBannerParentView.removeAllViews();
        }
        mLlExperientialDivisionBanner.addView(mCommonIndexBanner);
    }

    /**
     * 超值搭配
     *
     * @param helper
     * @param item
     */
    private void setDataSuperValue(BaseViewHolder helper, EntityGoodsDetailSuperValue item) {
        MyRecyclerView mrv_super_value = (MyRecyclerView) helper.getView(R.id.mrv_super_value);
        // A new layout manager and adapter are built on every bind, so the horizontal list always
        // reflects the current item's list.
        mrv_super_value.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        final List<EntityGoodsDetailSVListInfo> superValueData = item.getList();
        GoodSuperValueAdapter mAdapter = new GoodSuperValueAdapter(getContext(), superValueData);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Taps are ignored until setGoodsDetialManager has been called.
                if (null == goodsDetialManager) {
                    return;
                }
                // The dialog object is created for every tap, but its data loads only when the
                // tapped entry has a non-empty wtids.
                String wtids = superValueData.get(position).getWtids();
                DialogCollocationPreferential dialog_preferential = new DialogCollocationPreferential(getContext(), 0);
                if (!TextUtils.isEmpty(wtids)) {
                    // The arguments mix the main product's market price, photo, subject and sale
                    // price from the manager with the tapped entry's gid, wtids and value; getInfo
                    // must be non-null here.
                    dialog_preferential.httpInitData(goodsDetialManager.getInfo()
                            .getMarket_price()
                            , superValueData.get(position)
                                    .getGid(), wtids, goodsDetialManager.getPhoto(), goodsDetialManager.getInfo()
                            .getSubject(), goodsDetialManager.getInfo()
                            .getSale_price(), superValueData.get(position)
                            .getValue());

                }
            }
        });
        mrv_super_value.setAdapter(mAdapter);
    }

    /**
     * 超级品牌日
     *
     * @param helper
     * @param item
     */
    private void setDataActivityTips(BaseViewHolder helper, EntityActivityTips item) {
        // The flag takes the utility's return value, which then decides whether the price row
        // collapses.
        isSuperBrandDay = GoodsSuperBrandDayUtil.dealActivityTipsEvent(getContext(), helper, item);
    }

    private void setDataPriceInfos(BaseViewHolder helper, EntityGoodsDetailPriceInfos item) {
        LinearLayout viewGoodsDetailPriceMain = (LinearLayout) helper.getView(R.id.viewGoodsDetailPrice_main);
        // When the flag is true, the price row is hidden and its params are set to zero width and
        // height so it takes no space in the list. The cast requires this view to be the item's
        // root, whose params come from the RecyclerView.
        if (isSuperBrandDay) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewGoodsDetailPriceMain.getLayoutParams();
            viewGoodsDetailPriceMain.setVisibility(View.GONE);
            layoutParams.height = 0;
            layoutParams.width = 0;
            viewGoodsDetailPriceMain.setLayoutParams(layoutParams);
        } else {
            // Otherwise the custom price view is filled with the item and given the current
            // interface.
            LinearGoodsDetailPrice priceInfo = (LinearGoodsDetailPrice) helper.getView(R.id.viewGoodsDetailPrice);
            priceInfo.setInfo(item);
            priceInfo.setGoodsDetailListener(goodsDetialInterface);
        }
    }
}
