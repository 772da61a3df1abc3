/*
 * Binds the rows of a goods-detail list, where each BasicEntity reports an integer item type. The
 * constructor maps each type code to a layout, and convert casts the item to the matching entity
 * class and hands it to one setData method, which fills that row's views and attaches click
 * handlers. Most handlers wrap the item's target in an EntityAdvInfo and call Go with the
 * adapter's context. The info row and the place row keep their views and entity in fields, so
 * setDetailSubjectData and setAddress only take effect after those rows have bound. Several
 * binders cast getContext() to Activity to read the window width, so the adapter must be created
 * with an Activity context.
 */
package com.allavio.android.app.adapter.goods.detial;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import androidx.viewpager.widget.PagerAdapter;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.adapter.goods.ExperienceDivisionAdapter;
import com.allavio.android.app.adapter.goods.ExperienceDivisionInfiniteSlidingAdapter;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.TitleInfo;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.entity.goods.detial.EntityGoodsDetailInfo;
import com.allavio.android.app.entity.goods.detial.EntityGoodsDetialSame;
import com.allavio.android.app.entity.goods.detial.reply.EntityGoodsDetialReply;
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
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailSend;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailWtids;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailfree;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailfreeItem;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.allavio.android.app.base.manager.ManagerImageViewer;
import com.allavio.android.app.base.utils.system.SystemUtil;
import com.allavio.android.app.manager.goods.detial.GoodsDetialInterface;
import app.util.LogUtils2;
import app.util.StringUtils;
import app.util.ViewUtils2;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.view.activity.goods.detial.LinearGoodsDetailInternationalBrand;
import com.allavio.android.app.view.activity.goods.detial.LinearGoodsDetailSubject;
import com.allavio.android.app.view.index.ItemIndexReplys;
import com.allavio.android.app.view.viewpager.goodspoint.MyViewPagerGoods;
import com.allavio.android.app.widget.EpetHintView;
import com.jude.rollviewpager.RollPagerView;
import com.nineoldandroids.animation.ObjectAnimator;
import com.widget.library.widget.MyTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：商品信息适配器
 */

public class GoosDetialAdapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {
    /**
     * Subject view of the most recently bound info row (type 21). It stays null until setDataInfos
     * runs, and setDetailSubjectData does nothing while it is null.
     */
    LinearGoodsDetailSubject detailSubject;
    //VIP显示的布局，包括标题跟图片
    View vipLayout = null;

    /**
     * Passed to the photo pager and the subject view at bind time. It is null until
     * setGoodsDetailListener is called, and rows bound earlier keep whatever value they received
     * then.
     */
    private GoodsDetialInterface goodsDetialInterface;

    /**
     * 设置商品详情的监听
     *
     * @param goodsDetialOnclickListener
     */
    public void setGoodsDetailListener(GoodsDetialInterface goodsDetialOnclickListener) {
        this.goodsDetialInterface = goodsDetialOnclickListener;
    }

    /**
     * Registers one layout per type code, and several codes share a layout. The reminder layout
     * backs 4, 9, 10 and 24, the related-goods layout backs 13, 14 and 15, and the sales layout
     * backs 3 and 18. Type 99 has a divider layout but no case in convert, so its row shows the
     * inflated layout unchanged.
     */
    public GoosDetialAdapter(List<BasicEntity> infos) {
        super(infos);
        //详情信息的布局
        addItemType(21, R.layout.goods_detiel_info_layout);
        //商品免费模块 3个
        addItemType(2, R.layout.goods_detiel_free_layout);
        //销量
        addItemType(3, R.layout.item_detial_sales_layout);
        //温提醒
        addItemType(4, R.layout.goods_detiel_wtid_layout);
        //规格选择
        addItemType(5, R.layout.goods_detiel_format_layout);
        //位置
        addItemType(6, R.layout.item_detial_address_layout);
        //用户留言
        addItemType(7, R.layout.goods_detiel_message_layout);
        //商品评论
        addItemType(8, R.layout.goods_detial_replys_layout);
        //咨询客服
        addItemType(9, R.layout.goods_detiel_wtid_layout);
        //适用宠物
        addItemType(10, R.layout.goods_detiel_wtid_layout);
        //协议呈现
        addItemType(12, R.layout.goods_detail_indemnity_layout);
        //同类商品
        addItemType(13, R.layout.goods_detail_og_layout);
        //流行搭配
        addItemType(14, R.layout.goods_detail_og_layout);
        //看了又看
        addItemType(15, R.layout.goods_detail_og_layout);

        //配送区域
        addItemType(16, R.layout.item_goods_detial_send_layout);
        //品牌标题行
        addItemType(17, R.layout.goods_detiel_brand_info_layout);
        //月销量
        addItemType(18, R.layout.item_detial_sales_layout);
        //试用体验
        addItemType(19, R.layout.item_goods_experience_layout);
        //图片宝贝
        addItemType(20, R.layout.goods_detiel_photos_layout);
        //合并购买按钮组
        addItemType(22, R.layout.goods_detiel_buttoms_layout);
        //国际品牌介绍
        addItemType(23, R.layout.goods_detiel_international_brand_item_layout);
        //商品尺码
        addItemType(24, R.layout.goods_detiel_wtid_layout);
        //对应的是分隔线的布局
        addItemType(99, R.layout.view_line_crude_layout);
        //体验+分期
        addItemType(101,R.layout.goods_details_experiential_division_main);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasicEntity item) {
        LogUtils2.logInfo("-----------convert----" + item.getItemType());
        // Each case casts to the entity class paired with its code, so an item whose type and
        // class disagree throws ClassCastException here. Any code without a case, 99 included,
        // reaches default and binds nothing.
        switch (item.getItemType()) {
            case 21:
                //详情信息
                EntityGoodsDetailInfos info = (EntityGoodsDetailInfos) item;
                setDataInfos(helper, info);
                break;
            case 2:
                //包邮等自营项目
                EntityGoodsDetailfree detailfree = (EntityGoodsDetailfree) item;
                setDataFree(helper, detailfree);
                break;
            // Sales (3) and monthly sales (18) share both the layout and the binder.
            case 3:
            case 18:
                //销量等
                EntityGoodsDetailCxmsg detailCxmsg = (EntityGoodsDetailCxmsg) item;
                setDataCxmsg(helper, detailCxmsg);
                break;
            case 5:
                //规格
                EntityGoodsDetailFormats formatsInfo = (EntityGoodsDetailFormats) item;
                setDataFormats(helper, formatsInfo);
                break;
            case 4:
                //温馨提示
                EntityGoodsDetailWtids detailWtids = (EntityGoodsDetailWtids) item;
                setDataWtids(helper, detailWtids);
                break;
            case 6:
                //位置
                EntityGoodsDetailPlace detailPlace = (EntityGoodsDetailPlace) item;
                setDataPlace(helper, detailPlace);
                break;
            case 7:
                //留言
                EntityGoodsDetailMessage detailMessage = (EntityGoodsDetailMessage) item;
                setDataMessage(helper, detailMessage);
                break;
            case 8:
                //评论
                EntityGoodsDetailAppraisal detailAppraisal = (EntityGoodsDetailAppraisal) item;
                setDataAppraisal(helper, detailAppraisal);
                break;
            // Consultation rows reuse the reminder binder. That binder hides the value text only
            // for type 4, so here it stays as previously bound.
            case 9:
                //咨询
                EntityGoodsDetailWtids detailZixun = (EntityGoodsDetailWtids) item;
                setDataWtids(helper, detailZixun);
                break;
            // Case 10 falls through into 24. setDataWtids then checks the item type again and
            // parses the icon as JSON only for 24.
            case 10:
                //适用宠物
            case 24:
                //商品尺码
                EntityGoodsDetailWtids detailShiYong = (EntityGoodsDetailWtids) item;
                setDataWtids(helper, detailShiYong);
                break;
            case 12:
                //协议呈现
                EntityGoodsDetailIndemnity detailIndemnity = (EntityGoodsDetailIndemnity) item;
                setDataIndemnity(helper, detailIndemnity);
                break;
            // Codes 13, 14 and 15 share one entity class and one binder; only the data differs.
            case 13:
                //同类商品
            case 14:
                //流行搭配
            case 15:
                //看了又看
                EntityGoodsDetailOG detailOG = (EntityGoodsDetailOG) item;
                setDataOG(helper, detailOG);
                break;
            case 16:
                //配送区域
                EntityGoodsDetailSend detailSend = (EntityGoodsDetailSend) item;
                setDataSendGoods(helper, detailSend);
                break;
            case 17:
                //品牌标题行
                EntityGoodsDetailBrand detailBrand = (EntityGoodsDetailBrand) item;
                setDataBrand(helper, detailBrand);
                break;
            case 19:
                //试用体验
                EntityGoodsDetailExperience detailExperience = (EntityGoodsDetailExperience) item;
                setDataExperience(helper, detailExperience);
                break;
            case 20:
                //图片宝贝
                EntityGoodsDetailPhotos entityGoodsDetailPhotos = (EntityGoodsDetailPhotos) item;
                setDataPhotos(helper, entityGoodsDetailPhotos);
                break;
            case 22:
                //合并购买的按钮组
                EntityGoodsDetailButtoms goodsDetailButtoms = (EntityGoodsDetailButtoms) item;
                setDataButtoms(helper, goodsDetailButtoms);
                break;
            case 23:
                //国际品牌介绍
                EntityGoodsDetailInternationalBrand internationalBrand = (EntityGoodsDetailInternationalBrand) item;
                setDataInternationalBrand(helper, internationalBrand);
                break;
            case 101:
                //体验+分期
                EntityGoodsDetailExperienceDivision detailEd = (EntityGoodsDetailExperienceDivision) item;
                // Overwrites the item's type with the value from getType() before binding, so
                // later getItemType calls on this entity return that value instead of 101.
                detailEd.setItemType(detailEd.getType());
                setDataExperienceDivision(helper, detailEd);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the image pager; its height is replaced with the value computed from the activity, so
     * getContext() must be an Activity.
     */
    private void setDataPhotos(BaseViewHolder helper, EntityGoodsDetailPhotos item) {
        MyViewPagerGoods viewPagerGoods = (MyViewPagerGoods) helper.getView(R.id.goods_image_viewpager);
        // Look-more is turned off and the listener handed over before the photo list is set.
        viewPagerGoods.setLookMore(false);
        viewPagerGoods.setGoodsDetialInterface(goodsDetialInterface);
        viewPagerGoods.setInfos(item.getPhotosesSring());
        android.view.ViewGroup.LayoutParams lp = viewPagerGoods.getLayoutParams();
        // The pager is made as tall as the window is wide, so a window 1080 pixels wide gives a
        // height of 1080.
        lp.height = SystemUtil.getWindowWidth((Activity) getContext());
    }

    private void setDataInfos(BaseViewHolder helper, EntityGoodsDetailInfos item) {
        //获取产地信息
        View countryLayout = helper.getView(R.id.countryLayout);
        // The origin row appears only when the country exists and both its icon and its title are
        // non-empty. Missing either one hides the whole row.
        if (item.getCountry() == null || TextUtils.isEmpty(item.getCountry().getIcon()) || TextUtils.isEmpty(item.getCountry().getTitle())) {
            countryLayout.setVisibility(View.GONE);
        } else {
            countryLayout.setVisibility(View.VISIBLE);

            TextView countryTitle = (TextView) helper.getView(R.id.countryTitle);
            countryTitle.setText(item.getCountry().getTitle());
            ImageView img_country_photo = (ImageView) helper.getView(R.id.img_country_photo);
            EpetBitmap.getInstance().DisPlay(img_country_photo, item.getCountry().getIcon());
        }

        //获取标记内容
        ImageView signImage = (ImageView) helper.getView(R.id.signImage);
        EntityImage sign = item.getSign();
        if (sign != null) {
            signImage.setVisibility(View.VISIBLE);
            EpetBitmap.getInstance().DisPlay(signImage, sign.getImage());
            // Resizes the badge from its img_size ratio after the image load has been started.
            ViewUtils2.setSizeByRatio(signImage, sign.getImg_size(), true);
        } else {
            signImage.setVisibility(View.GONE);
        }

        // Both views are kept in fields so setDetailSubjectData can refresh the subject and VIP
        // data later without rebinding. vipLayout is assigned first, so it is already set whenever
        // detailSubject is non-null.
        vipLayout = helper.getView(R.id.vipLayout);
        detailSubject = (LinearGoodsDetailSubject) helper.getView(R.id.viewGoodsDetial);
        detailSubject.setInfo(item);
        detailSubject.setGoodsDetailListener(goodsDetialInterface);
        // setInfo runs twice: first with the whole row entity, then, through setDetailSubjectData,
        // with its nested info object.
        setDetailSubjectData(item.getInfo());
    }

    /**
     * 填充详情数据等
     *
     * @param mGoodsInfo
     */
    public void setDetailSubjectData(EntityGoodsDetailInfo mGoodsInfo) {
        // Public entry for refreshing the subject when new goods info arrives. It does nothing
        // before the info row has bound or when given null.
        if (detailSubject != null && mGoodsInfo != null) {
            detailSubject.setInfo(mGoodsInfo);

            if (mGoodsInfo.getVipInfo() != null) {
                vipLayout.setVisibility(View.VISIBLE);
                ImageView vip_icon = (ImageView) vipLayout.findViewById(R.id.vip_icon);
                ImageView grade_icon = (ImageView) vipLayout.findViewById(R.id.grade_icon);
                MyTextView text = (MyTextView) vipLayout.findViewById(R.id.text);
                EpetBitmap.getInstance().DisPlay(vip_icon, mGoodsInfo.getVipInfo().getVip_icon());
                // The grade icon is hidden when its URL is empty; the load call on the next line
                // runs either way.
                grade_icon.setVisibility(TextUtils.isEmpty(mGoodsInfo.getVipInfo().getGrade_icon()) ? View.GONE : View.VISIBLE);
                EpetBitmap.getInstance().DisPlay(grade_icon, mGoodsInfo.getVipInfo().getGrade_icon());
                text.setText(mGoodsInfo.getVipInfo().getText());
            } else {
                vipLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 设置免费服务模块
     *
     * @param helper
     * @param item
     */
    private void setDataFree(BaseViewHolder helper, EntityGoodsDetailfree item) {
        // The four arrays are parallel: index i selects the name text, value text, icon and
        // container for slot i.
        int[] ids1 = {
                R.id.text11,
                R.id.text21,
                R.id.text31
        };
        int[] ids2 = {
                R.id.text12,
                R.id.text22,
                R.id.text32
        };
        int[] ids3 = {
                R.id.image1,
                R.id.image2,
                R.id.image3
        };
        int[] ids4 = {
                R.id.layout1,
                R.id.layout2,
                R.id.layout3
        };

        // Exactly three slots are processed, and list entries past the third are ignored. With two
        // entries, slots 0 and 1 show data and slot 2 becomes INVISIBLE, so it still takes up its
        // space in the layout.
        for (int i = 0; i < 3; i++) {
            MyTextView text1 = (MyTextView) helper.getView(ids1[i]);
            MyTextView text2 = (MyTextView) helper.getView(ids2[i]);
            ImageView image = (ImageView) helper.getView(ids3[i]);
            View layoutItem = helper.getView(ids4[i]);
            //如果有这条数据
            if (i < item.getItemList().size()) {
                layoutItem.setVisibility(View.VISIBLE);
                EntityGoodsDetailfreeItem detailfreeItem = item.getItemList().get(i);
                // An is_delete of 1 turns on the delete styling of the value text, and any other
                // value turns it off. This matters when a recycled view still carries the previous
                // item's styling.
                text2.setDelete(detailfreeItem.getIs_delete() == 1);
                text1.setText(detailfreeItem.getName());
                text2.setText(detailfreeItem.getValue());
                EpetBitmap.getInstance().DisPlay(image, detailfreeItem.getIcon());
                layoutItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // detailfreeItem is a fresh local in each pass of the loop, so each slot
                        // opens its own target.
                        new EntityAdvInfo(detailfreeItem.getTarget())
                                .Go(getContext());
                    }
                });
            } else {
                layoutItem.setVisibility(View.INVISIBLE);
            }
        }
    }

    /***
     * 设置销量数值
     *
     * @param item
     */
    private void setDataCxmsg(BaseViewHolder helper, EntityGoodsDetailCxmsg item) {
        LogUtils2.logInfo("------setDataCxmsg-----?ssss");
        TextView txtSales = (TextView) helper.getView(R.id.item_texttype);
        TextView txtTitle = (TextView) helper.getView(R.id.item_textview_id);
        TextView leftText = (TextView) helper.getView(R.id.leftText);
        leftText.setText(item.getLeft_text());
        // Empty left text removes the view (GONE). The literal "空格" hides it but keeps its space
        // (INVISIBLE). Any other text shows it. Because the text is set first, an INVISIBLE view
        // still holds that literal.
        leftText.setVisibility(TextUtils.isEmpty(item.getLeft_text()) ? View.GONE : "空格".equals(item.getLeft_text()) ? View.INVISIBLE : View.VISIBLE);
        txtTitle.setText(item.getTitle());
        txtSales.setText(item.getIcon_char());
        // Color.parseColor throws on a string it cannot parse, so a non-empty icon_color must be a
        // valid colour string.
        if (!TextUtils.isEmpty(item.getIcon_color())) {
            txtSales.setTextColor(Color.parseColor(item.getIcon_color()));
        }
        // The border resource is set again on every bind, so a recycled view starts from the
        // layout's drawable before the stroke is recoloured.
        txtSales.setBackgroundResource(R.drawable.bg_fang_btn_preferential_border);
        if (!TextUtils.isEmpty(item.getIcon_color()) && item.getIcon_color().startsWith("#")) {
            // mutate gives this view its own drawable state, so recolouring the 2-pixel stroke
            // does not change other views that use the same resource.
            GradientDrawable myGrad = (GradientDrawable) txtSales.getBackground().mutate();
            myGrad.setStroke(2, Color.parseColor(item.getIcon_color()));
        }
        //不显示分隔线时隐藏
        View line = helper.getView(R.id.line);
        // An is_show_line of 1 shows the divider; any other value hides it but keeps its height.
        line.setVisibility(item.getIs_show_line() == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /***
     * 设置温馨提示
     *
     * @param item
     */
    private void setDataWtids(BaseViewHolder helper, EntityGoodsDetailWtids item) {

        TextView tipText = (TextView) helper.getView(R.id.tipText);
        TextView fullnamesText = (TextView) helper.getView(R.id.fullnamesText);
        TextView tipsText = (TextView) helper.getView(R.id.tipsText);

        // Tip, left and right texts map directly onto the three text views, and null values simply
        // show as empty.
        tipText.setText(item.getTip_text());
        fullnamesText.setText(item.getLeft_text());
        tipsText.setText(item.getRight_text());

        TextView valueText = (TextView) helper.getView(R.id.valueText);
        valueText.setText(item.getValue());
        // Only the warm-reminder type (4) hides the value. Types 9, 10 and 24 do not touch its
        // visibility.
        if (item.getItemType() == 4) {
            valueText.setVisibility(View.INVISIBLE);
        }
        ImageView image = (ImageView) helper.getView(R.id.image);

        // Any right_arrow other than the exact string "1" drops the compound drawables from the
        // tips text; "1" restores the ones the view was inflated with.
        if (tipsText.getTag(R.id.tipsText) == null) {
            tipsText.setTag(R.id.tipsText, tipsText.getCompoundDrawables());
        }
        if (TextUtils.isEmpty(item.getRight_arrow()) || !item.getRight_arrow().equals("1")) {
            tipsText.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable[] arrows = (Drawable[]) tipsText.getTag(R.id.tipsText);
            tipsText.setCompoundDrawables(arrows[0], arrows[1], arrows[2], arrows[3]);
        }

        // An empty icon hides the image entirely (GONE).
        if (!TextUtils.isEmpty(item.getIcon())) {
            image.setVisibility(View.VISIBLE);
            if (item.getItemType() == 24) {
                // For size rows (24), the icon field holds JSON that fastjson parses into an
                // EntityImage. Its img_size sets the view's ratio and its image supplies the URL
                // to load.
                EntityImage entityImage = JSON.parseObject(item.getIcon(), EntityImage.class);
                ViewUtils2.setSizeByRatio(image, entityImage.getImg_size(), true);
                EpetBitmap.getInstance().DisPlay(image, entityImage.getImage());
            } else {
                EpetBitmap.getInstance().DisPlay(image, item.getIcon());
            }

        } else {
            image.setVisibility(View.GONE);
        }

        //如果没有则隐藏
        View line = helper.getView(R.id.line);
        line.setVisibility(item.getIs_show_line() == 1 ? View.VISIBLE : View.INVISIBLE);
    }


    /***
     * 设置规格模块
     *
     * @param item
     */
    private void setDataFormats(BaseViewHolder helper, EntityGoodsDetailFormats item) {
        TextView txtFormatContent = (TextView) helper.getView(R.id.txtFormatContent);
        TextView txtFormatContentMore = (TextView) helper.getView(R.id.txtFormatContentMore);
        // The left text and the default format are joined in that order.
        txtFormatContent.setText(item.getLeft_text() + item.getDef_format());
        txtFormatContentMore.setText(item.getRight_text());
        // This second setText replaces the plain one above. The default format is wrapped by
        // StringUtils.colorHtml in #FB6E52, appended to the left text and rendered through
        // Html.fromHtml.
        txtFormatContent.setText(Html.fromHtml(item.getLeft_text() + StringUtils.colorHtml(item.getDef_format(), "#FB6E52")));

        View line = helper.getView(R.id.line);
        line.setVisibility(item.getIs_show_line() == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * These fields are set by setDataPlace and read by setAddress. addressView holds the whole row
     * view and is public, so outside code can reach the row.
     */
    public View addressView = null;
    TextView textGoodsAddress = null, sendWareText = null;//配送地址
    EntityGoodsDetailPlace place = null;//商品地址

    /**
     * 设置地址模块
     *
     * @param item
     */
    private void setDataPlace(BaseViewHolder helper, EntityGoodsDetailPlace item) {
        // Keeping the entity and its two text views lets setAddress update the displayed addresses
        // in place.
        addressView = helper.itemView;
        this.place = item;
        textGoodsAddress = (TextView) helper.getView(R.id.textGoodsAddress);
        sendWareText = (TextView) helper.getView(R.id.sendWareText);
        textGoodsAddress.setText(item.getPlace_name());//设置发货地址
        sendWareText.setText(item.getSend_ware());//设置送达地址

        View line = helper.getView(R.id.line);
        line.setVisibility(item.getIs_show_line() == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Updates both the stored entity and the visible texts, so a later rebind of the row shows the
     * new values too. Before the place row has bound, place is null and the call does nothing.
     */
    public void setAddress(String place_name, String send_ware) {
        if (place != null) {
            place.setPlace_name(place_name);
            place.setSend_ware(send_ware);
            textGoodsAddress.setText(place.getPlace_name());//设置发货地址
            sendWareText.setText(place.getSend_ware());//设置送达地址
        }
    }

    /***
     * 设置留言模块
     *
     * @param item
     */
    private void setDataMessage(BaseViewHolder helper, EntityGoodsDetailMessage item) {
        TextView messageText = (TextView) helper.getView(R.id.messageText);
        // The message is HTML and is rendered through Html.fromHtml.
        messageText.setText(Html.fromHtml(item.getText()));
        View line = helper.getView(R.id.line);
        line.setVisibility(item.getIs_show_line() == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /***
     * 设置评论模块
     *
     * @param item
     */
    private void setDataAppraisal(BaseViewHolder helper, EntityGoodsDetailAppraisal item) {
        ImageView icon = (ImageView) helper.getView(R.id.icon);
        // An empty icon skips the load, leaving whatever image the view already shows.
        if (!TextUtils.isEmpty(item.getIcon())) {
            EpetBitmap.getInstance().DisPlay(icon, item.getIcon());
        }

        TextView left_text = (TextView) helper.getView(R.id.left_text);
        left_text.setText(item.getLeft_text());
        TextView txtGoodsDetailReplynums = (TextView) helper.getView(R.id.txtGoodsDetailReplynums);
        txtGoodsDetailReplynums.setText(item.getValue());
        TextView right_text = (TextView) helper.getView(R.id.right_text);
        right_text.setText(item.getRight_text());
        //在模块中添加评论
        LinearLayout linearReplys = (LinearLayout) helper.getView(R.id.linearReplys);
        // Replies from an earlier bind are cleared before one ItemIndexReplys is added per entry.
        // A null or empty list leaves the container empty.
        linearReplys.removeAllViews();
        for (int i = 0; item.getInfos() != null && i < item.getInfos().size(); i++) {
            ItemIndexReplys v = new ItemIndexReplys(getContext());
            // Each reply is captured by its own click handler.
            final EntityGoodsDetialReply reply = item.getInfos().get(i);
            v.setIndexReplyInfo(reply);
            //添加点击事件到评论内容中
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A reply without a detail link ignores taps.
                    if (!TextUtils.isEmpty(reply.getReply_detial())) {
                        //跳转到WEB中
                        GoActivity.GoDetialWeb(getContext(), reply.getReply_detial());
                    }
                }
            });
            linearReplys.addView(v);
        }
        //事件添加到查看更多上面
        View linearGoReply = helper.getView(R.id.linearGoReply);
        // The see-more row opens the module's own target.
        linearGoReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new EntityAdvInfo(item.getTarget())
                        .Go(getContext());
            }
        });
    }

    /***
     * 设置协议呈现模块
     *
     * @param item
     */
    private void setDataIndemnity(BaseViewHolder helper, EntityGoodsDetailIndemnity item) {

        // Parallel id arrays for the text, icon and tap area of up to three entries.
        int[] items1 = {R.id.text1, R.id.text2, R.id.text3};
        int[] items2 = {R.id.image1, R.id.image2, R.id.image3};
        int[] items3 = {R.id.indemnity1, R.id.indemnity2, R.id.indemnity3};
        LinearLayout layout = (LinearLayout) helper.getView(R.id.layout);
        ArrayList<EntityGoodsDetailIndemnityItem> items = item.getItemList();
        if (items == null || items.isEmpty()) {
            return;
        }
        // The first entry's bg_color tints the whole strip. An empty value leaves the current
        // background as it is.
        String bgColor = items.get(0).getBg_color();
        if (!TextUtils.isEmpty(bgColor)) {
            layout.setBackgroundColor(Color.parseColor(bgColor));
        }
        // Reads up to three entries by index; an empty or null list returns early above without
        // touching the views.
        for (int i = 0; i < 3 && i < items.size(); i++) {
            // Only slots below items.size() are written, and the views of any higher slot are left
            // unchanged.
            final EntityGoodsDetailIndemnityItem indemnityItem = items.get(i);
            TextView view1 = (TextView) helper.getView(items1[i]);
            view1.setText(items.get(i).getText());
            ImageView icon = (ImageView) helper.getView(items2[i]);
            EpetBitmap.getInstance().DisPlay(icon, indemnityItem.getIcon());
            helper.getView(items3[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new EntityAdvInfo(indemnityItem.getTarget())
                            .Go(getContext());
                }
            });
        }
    }

    /***
     * 设置同类试用模块
     *
     * @param item
     */
    private void setDataOG(BaseViewHolder helper, EntityGoodsDetailOG item) {
        TextView title = (TextView) helper.getView(R.id.title);
        title.setText(item.getTitle());
        TextView tipsText = (TextView) helper.getView(R.id.tipsText);

        // A have_more of exactly "1" shows the more hint and enables the header tap below. Any
        // other value hides the hint but keeps its space.
        if ("1".equals(item.getHave_more())) {
            tipsText.setVisibility(View.VISIBLE);
        } else {
            tipsText.setVisibility(View.INVISIBLE);
        }

        LinearLayout itemLayout = (LinearLayout) helper.getView(R.id.itemLayout);
        // Child views are only rebuilt when their number differs from the item count or the row
        // was last bound to another item; otherwise the existing children are kept as they are.
        int count = itemLayout.getChildCount();
        //如果尺寸不一样的话，那么就需要重新创建了
        if (count != item.getItemList().size() || itemLayout.getTag(R.id.itemLayout) != item) {
            // The tag holds the bound entity itself, and the check above compares it by reference.
            itemLayout.setTag(R.id.itemLayout, item);
            itemLayout.removeAllViews();
            for (int i = 0; i < item.getItemList().size(); i++) {
                final EntityGoodsDetialSame entity = item.getItemList().get(i);
                // Each card is inflated without a parent, which is why its layout params are set
                // explicitly on the next lines.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.goods_detail_og_item_layout, null);
                //设置宽度
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(SystemUtil.getWindowWidth((Activity) getContext()) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each card is a third of the window width, so 1080 / 3 gives 360 pixels. Integer
                // division drops any remainder, so a width of 1081 also gives 360.
                view.setLayoutParams(lp);
                ImageView image = (ImageView) view.findViewById(R.id.item_imageview_id);
                TextView price = (TextView) view.findViewById(R.id.item_price_id);
                TextView text = (TextView) view.findViewById(R.id.item_textview_id);
                EpetBitmap.getInstance().DisPlay(image, entity.getPhoto());
                price.setText(entity.getSale_price());
                text.setText(entity.getSubject());
                image.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // A tap opens that goods item's detail page with the row view's context,
                        // passing 0 and an empty string as the last two arguments.
                        GoActivity.GoGoodsDetail(helper.itemView.getContext(), entity.getGid(), 0, "");
                    }
                });
                itemLayout.addView(view);
            }
        }
        // The header handler is set again on every bind and reads have_more from the captured item
        // at the moment of the tap.
        helper.getView(R.id.top_layuout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(item.getHave_more())) {
                    //如果有更多的话，那么就跳转到更多的地方
                    new EntityAdvInfo(item.getTarget()).Go(getContext());
                }
            }
        });
    }

    /***
     * 设置配送区域模块
     *
     * @param item
     */
    private void setDataSendGoods(BaseViewHolder helper, EntityGoodsDetailSend item) {
        // Right text goes to the item text view and left text to the name view.
        TextView textView = (TextView) helper.getView(R.id.item_textview_id);
        textView.setText(item.getRight_text());
        TextView textSendGoodsName = (TextView) helper.getView(R.id.textSendGoodsName);
        textSendGoodsName.setText(item.getLeft_text());
        TextView title = (TextView) helper.getView(R.id.title);
        // The title colour is parsed from the item when present; the stroke below only changes when
        // the colour starts with "#".
        if (!TextUtils.isEmpty(item.getIcon_color())) {
            title.setTextColor(Color.parseColor(item.getIcon_color()));
        }
        title.setText(item.getIcon_char());

        if (!TextUtils.isEmpty(item.getIcon_color()) && item.getIcon_color().startsWith("#")) {
            GradientDrawable myGrad = (GradientDrawable) title.getBackground().mutate();
            myGrad.setStroke(2, Color.parseColor(item.getIcon_color()));
        }
    }

    /**
     * 设置品牌的相关内容，包括图片、简介跟描述
     *
     * @param helper
     * @param item
     */
    private void setDataBrand(BaseViewHolder helper, EntityGoodsDetailBrand item) {
        ImageView logoImageView = (ImageView) helper.getView(R.id.brandLogoImageView);
        TextView textRecommend = (TextView) helper.getView(R.id.textRecommend);

        MyTextView brandNameTextView = (MyTextView) helper.getView(R.id.brandNameTextView);

        MyTextView bpnameTextView = (MyTextView) helper.getView(R.id.bpnameTextView);
        View moreImageview = helper.getView(R.id.moreImageView);

        MyTextView descriptionTextView = (MyTextView) helper.getView(R.id.descriptionTextView);
        MyTextView sellingNumTextView = (MyTextView) helper.getView(R.id.sellingNumTextView);
        // Prefixing "" turns a null right_text into the string "null" instead of passing null to
        // fromHtml.
        sellingNumTextView.setText(Html.fromHtml("" + item.getRight_text()));
        EpetBitmap.getInstance().DisPlay(logoImageView, item.getLogo());
        brandNameTextView.setText(item.getTitle());
        // The origin place and the production place are joined into one line with fixed Chinese
        // labels.
        bpnameTextView.setText("起源地：" + item.getOrigin_place() + "   产地：" + item.getProduct_place());
        descriptionTextView.setText(item.getDesc());
        // Only a non-empty description gets the arrow and the expand toggle; an empty one hides
        // the arrow.
        if (!TextUtils.isEmpty(item.getDesc())) {
            moreImageview.setVisibility(View.VISIBLE);
            descriptionTextView.setOnClickListener(new View.OnClickListener() {
                @TargetApi(16)
                @Override
                public void onClick(View v) {
                    // A max-lines value of 2 counts as collapsed, and any other value counts as
                    // expanded, so a tap collapses it to two lines. Expanding rotates the arrow
                    // from 0 to 180 degrees over 300 ms, and collapsing goes from 180 to 360,
                    // ending at the starting angle.
                    if (descriptionTextView.getMaxLines() == 2) {
                        descriptionTextView.setMaxLines(Integer.MAX_VALUE);
                        ObjectAnimator.ofFloat(moreImageview, "rotation", 0, 180).setDuration(300).start();
                    } else {
                        descriptionTextView.setMaxLines(2);
                        ObjectAnimator.ofFloat(moreImageview, "rotation", 180, 360).setDuration(300).start();
                    }
                }
            });
        } else {
            moreImageview.setVisibility(View.GONE);
        }
    }

    /**
     * 设置体验的内容，包括标题文字，描述文字等内容
     *
     * @param helper
     * @param item
     */
    private void setDataExperience(BaseViewHolder helper, EntityGoodsDetailExperience item) {

        TextView text = (TextView) helper.getView(R.id.item_textview_id);
        text.setText(item.getDesc());
        TextView petInfo = (TextView) helper.getView(R.id.petInfo);
        petInfo.setText(item.getPet_info());
        TextView experiencer = (TextView) helper.getView(R.id.experiencer);
        experiencer.setText(item.getExperiencer());
        ImageView logo = (ImageView) helper.getView(R.id.logo);
        EpetBitmap.getInstance().DisPlay(logo, item.getPet_logo());
        LinearLayout photos_layout = (LinearLayout) helper.getView(R.id.photos_layout);
        List<String> photos2 = item.getPhotos();
        // A null or empty photo list hides the whole photo strip.
        if (photos2 == null || photos2.isEmpty()) {
            photos_layout.setVisibility(View.GONE);
        } else {
            photos_layout.setVisibility(View.VISIBLE);
            View view;
            // Photos fill the layout's existing children in order, so the child count caps how
            // many photos show. Children that are not ImageView, or have no matching photo, are
            // hidden. For example, with three ImageView children and two photos, the third child
            // becomes GONE.
            int count = photos_layout.getChildCount();
            for (int i = 0; i < count; i++) {
                view = photos_layout.getChildAt(i);
                final List<String> pictures = photos2;
                final int finalI = i;
                if (view instanceof ImageView && i < photos2.size()) {
                    view.setVisibility(View.VISIBLE);
                    EpetBitmap.getInstance().DisPlayPhoto(view, photos2.get(i));
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the viewer at the tapped index, over the full photo list.
                            ManagerImageViewer.GoImages(getContext(), finalI, pictures);
                        }
                    });
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 设置国际品牌的头部内容
     *
     * @param helper
     * @param item
     */
    private void setDataInternationalBrand(BaseViewHolder helper, EntityGoodsDetailInternationalBrand item) {

        LinearGoodsDetailInternationalBrand brand = (LinearGoodsDetailInternationalBrand) helper.getView(R.id.brand);
        // All binding for this row is delegated to the brand view.
        brand.setInfo(item);
    }

    private void setDataButtoms(BaseViewHolder helper, EntityGoodsDetailButtoms item) {
        TextView button1 = (TextView) helper.getView(R.id.button1);
        TextView button2 = (TextView) helper.getView(R.id.button2);
        TextView button3 = (TextView) helper.getView(R.id.button3);
        // All three buttons start hidden, so a recycled row shows only the buttons this item
        // needs.
        button1.setVisibility(View.GONE);
        button2.setVisibility(View.GONE);
        button3.setVisibility(View.GONE);
        //按数量依次显示按钮
        switch (item.getList().size()) {
            // The cases fall through on purpose: a list of 3 fills buttons 3, 2 and 1, and a list
            // of 2 fills buttons 2 and 1. A size of 0, or more than 3, reaches default and leaves
            // every button hidden.
            case 3:
                setButtomData(button3, item.getList().get(2));
            case 2:
                setButtomData(button2, item.getList().get(1));
            case 1:
                setButtomData(button1, item.getList().get(0));
            default:
                break;
        }
    }

    private void setButtomData(TextView button, final TitleInfo titleInfo) {
        // Shows the button with its title; a tap calls Go on the TitleInfo's target.
        button.setVisibility(View.VISIBLE);
        button.setText(titleInfo.getTitle());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleInfo.getTarget().Go(getContext());
            }
        });
    }

    /**
     * 设置 【体验分期】板块
     *
     */
    private void setDataExperienceDivision(BaseViewHolder helper, EntityGoodsDetailExperienceDivision item) {
        LinearLayout ll = (LinearLayout) helper.getView(R.id.ll_experiential_division_banner);
        RollPagerView rollPagerView = (RollPagerView) helper.getView(R.id.index_experiential_division_banner);
        PagerAdapter mLoopAdapter;
        // A single entry gets no indicator, the plain adapter and paused autoplay. Any other
        // count, including zero or a null list, takes the else branch.
        if((item.getList()!=null)&&(item.getList().size()==1)){
            rollPagerView.setHintView(null);
            mLoopAdapter = new ExperienceDivisionAdapter(item,getContext());
            rollPagerView.pause();
        }else {
            // The indicator uses two drawables, and its size argument is 30 dp converted to
            // pixels.
            rollPagerView.setHintView(new EpetHintView(getContext(), R.drawable.banner_strip_poiot, R.drawable.banner_square_point, com.jude.rollviewpager.Util.dip2px(getContext(), 30f)));
            int offset = com.jude.rollviewpager.Util.dip2px(getContext(), 8f);
            rollPagerView.setHintPadding(offset, offset, offset, offset);
            // 3600 * 1000 ms is one hour between automatic page changes.
            rollPagerView.setPlayDelay(3600 * 1000);
            //实例化适配器
            mLoopAdapter = new ExperienceDivisionInfiniteSlidingAdapter(rollPagerView,item,getContext());
        }
        //对列表进行判空并且设置
        if (item.getList() == null || item.getList().isEmpty()) {
            // An empty or null list hides the pager, and the adapter created above is never
            // assigned.
            rollPagerView.setVisibility(View.GONE);
        } else {
            rollPagerView.setVisibility(View.VISIBLE);
            // The height is fixed at 335 dp converted to pixels, and the width matches the parent.
            rollPagerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, com.allavio.android.app.base.widget.badeview.DensityUtil.dpToPx(getContext(), 335f)));
            rollPagerView.setAdapter(mLoopAdapter);
        }
        //从原父布局中移除后再添加
        ViewGroup vg = (ViewGroup) rollPagerView.getParent();
        // removeAllViews empties the pager's current parent, not just the pager itself, before the
        // pager is added to ll. When that parent is ll, ll ends up holding only the pager. A view
        // must have no parent before addView, or addView throws IllegalStateException.
        if (vg != null) {
            vg.removeAllViews();
        }
        ll.addView(rollPagerView);
    }


}
