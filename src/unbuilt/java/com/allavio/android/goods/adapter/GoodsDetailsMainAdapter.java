/*
 * Binds a product-details page whose rows are template entities, each tagged with a numeric item
 * type from 1000 to 1090. The constructor registers one layout per type, and convert switches on
 * the type, casts the row to its entity class and hands it to a matching binding method. Most
 * binding methods end with initBottomMargin, which turns the entity's css margin_bottom from dp
 * into pixels and halves it. The binders share the adapter's fields (goods id, site, click
 * listener, subscription callback and the banner page count), and tap handlers read those fields
 * when the tap happens. Rows that can be hidden (1002, 1010, 1011, 1012) shrink their root to zero
 * size and set it back on a later bind, because a recycled view keeps the size it had when last
 * bound.
 */
package com.allavio.android.goods.adapter;

import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.a_2;
import com.chad.library.adapter.base.b;
import com.chad.library.adapter.base.c;
import com.donkingliang.labels.LabelsView;
import com.allavio.android.app.base.dialog.ZLDialogTool;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.base.utils.AppConfigManager;
import com.allavio.android.app.base.utils.DensityUtils;
import com.allavio.android.app.base.utils.TextViewUtils;
import com.allavio.android.app.base.utils.ImageSizeUtils;
import com.allavio.android.app.base.utils.ImageUtils;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.app.base.view.ZLVerticalListView;
import com.allavio.android.app.base.widget.GravitySnapRecyclerView;
import com.allavio.android.app.dialog.helper.CUDisplayHelper;
import com.allavio.android.goods.R;
import com.allavio.android.goods.adapter.template.ItemTemplate1000Adapter;
import com.allavio.android.goods.adapter.template.ItemTemplate1002Adapter;
import com.allavio.android.goods.adapter.template.ItemTemplate1003Adapter;
import com.allavio.android.goods.adapter.template.ItemTemplate1004Adapter;
import com.allavio.android.goods.adapter.template.ItemTemplate1005Adapter;
import com.allavio.android.goods.adapter.template.ItemTemplate1010Adapter;
import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.entity.basic.CssEntity;
import com.allavio.android.goods.entity.main.HeaderEntity;
import com.allavio.android.goods.entity.main.VideoEntity;
import com.allavio.android.goods.entity.target.ShowServiceInfoItemEntity;
import com.allavio.android.goods.entity.target.TextEntity;
import com.allavio.android.goods.entity.template.TemplateEntity1001;
import com.allavio.android.goods.entity.template.TemplateEntity1002;
import com.allavio.android.goods.entity.template.TemplateEntity1003;
import com.allavio.android.goods.entity.template.TemplateEntity1004;
import com.allavio.android.goods.entity.template.TemplateEntity1005;
import com.allavio.android.goods.entity.template.TemplateEntity1006;
import com.allavio.android.goods.entity.template.TemplateEntity1008;
import com.allavio.android.goods.entity.template.TemplateEntity1009;
import com.allavio.android.goods.entity.template.TemplateEntity1010;
import com.allavio.android.goods.entity.template.TemplateEntity1011;
import com.allavio.android.goods.entity.template.TemplateEntity1012;
import com.allavio.android.goods.entity.template.TemplateEntity1013;
import com.allavio.android.goods.entity.template.TemplateEntity1015;
import com.allavio.android.goods.entity.template.TemplateEntity1016;
import com.allavio.android.goods.entity.template.TemplateEntity1017;
import com.allavio.android.goods.entity.template.TemplateEntity1088;
import com.allavio.android.goods.entity.template.TemplateEntity1089;
import com.allavio.android.goods.entity.template.TemplateEntity1090;
import com.allavio.android.goods.entity.template.template1004.EvaluationUserInfoEntity;
import com.allavio.android.goods.entity.template.template1004.RemarkEntity;
import com.allavio.android.goods.entity.template.template1006.BrandEntity;
import com.allavio.android.goods.entity.template.template1010.DiscountBean;
import com.allavio.android.goods.entity.template.template1016.MatchGoodsDividerItemDecoration;
import com.allavio.android.goods.entity.template.template1016.MatchGoodsEntity;
import com.allavio.android.goods.entity.template.template1017.JoinGroupHeadEntity;
import com.allavio.android.goods.entity.template.template1088.TitleEntity;
import com.allavio.android.goods.listener.OnRecyclerViewItemChildClickListener;
import com.allavio.android.goods.utils.GoodsDetailsSuperBrandDayUtil;
import com.allavio.android.goods.utils.OnTapUtils;
import com.allavio.android.goods.widget.GoodsDetailsSubscriptionView;
import com.allavio.android.goods.widget.GoodsInformationView;
import com.allavio.android.goods.widget.Template1015GoodsView;
import com.allavio.android.goods.widget.Template1016GoodsView;
import com.allavio.android.goods.widget.Template1017ItemView;
import com.allavio.android.goods.widget.servicedialog1003view.ServiceDialog1003View;
import com.google.gson.Gson;
import com.widget.library.recyclerview.MyRecyclerView;
import com.widget.library.roundlayout.RoundImageView;
import com.widget.library.roundlayout.RoundLinearLayout;
import com.widget.library.widget.MyImageView;
import com.widget.library.widget.MyTextView;
import com.youth.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 商详适配器
 */
public class GoodsDetailsMainAdapter extends a_2<BasicTemplateEntity> {
    /**
     * Receives taps from several templates as (source view, position, payload string), where the
     * payload is either Gson JSON of a target or its Tocompare string. Click handlers read this
     * field when the tap happens, so a listener set after a row was bound still gets that row's
     * taps. Most handlers skip the call when it is null.
     */
    private OnRecyclerViewItemChildClickListener onRecyclerViewItemClickListener;
    /**
     * Passed to the 1001 goods view together with its entity, and told the layout position of the
     * 1011 subscription row each time that row is bound while shown.
     */
    private SubscriptionEvent subscriptionEvent;

    /**
     * Replaces the tap receiver for rows bound from now on, and also for existing rows whose
     * handlers read the field at tap time.
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemChildClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    /**
     * Later binds of 1001 and 1011 use the new callback; a 1001 view bound earlier keeps the one
     * it was given.
     */
    public void setSubscriptionEvent(SubscriptionEvent subscriptionEvent) {
        this.subscriptionEvent = subscriptionEvent;
    }

    /**
     * 商品id
     */
    private long goods_uuid;
    //站点
    private String epet_site;
    /**
     * Number of banner pages: the header image count, plus one when a playable video is present.
     * For example, 3 images and a video give 4, so the counter reads "1/4". The pager listener
     * reads this field when a page is selected, so it always uses the value from the most recent
     * 1000 bind.
     */
    private int bannerCount;
    /**
     * Rebuilt on each bind of template 1000 from that bind's HeaderEntity.
     */
    private ItemTemplate1000Adapter itemTemplate1000Adapter;

    /**
     * Stores the site, the goods id and the subscription callback, passes the row list to the
     * superclass, and then registers every template type with its layout.
     */
    public GoodsDetailsMainAdapter(List<BasicTemplateEntity> data, String epet_site, long goodsUuid, SubscriptionEvent subscriptionEvent) {
        super(data);
        this.epet_site = epet_site;
        this.goods_uuid = goodsUuid;
        this.subscriptionEvent = subscriptionEvent;
        // Each type handled in convert is registered here with its own layout. A new template
        // needs both a registration line and a case in convert.
        addItemType(1000, R.layout.template_commodity_details_1000);//顶部banner
        addItemType(1001, R.layout.template_goods_1001);//商品信息
        addItemType(1002, R.layout.template_goods_1002);//金刚区
        addItemType(1003, R.layout.template_goods_1003);//用户保障
        addItemType(1005, R.layout.template_goods_1005);//横向展览商品
        addItemType(1004, R.layout.template_commodity_details_1004);//商品详情-全部评价
        addItemType(1006, R.layout.template_commodity_details_1006);//品牌信息
        addItemType(1008, R.layout.template_commodity_details_1008);//超级品牌日
        addItemType(1009, R.layout.template_commodity_details_1009);//hadoop排行
        addItemType(1010, R.layout.template_commodity_details_1010);//折扣信息
        addItemType(1011, R.layout.template_commodity_details_1011);//商品详情-定期购功能点
        addItemType(1012, R.layout.template_commodity_details_1012);//单张图片
        addItemType(1088, R.layout.template_commodity_details_1088);//商品详情-标题
        addItemType(1089, R.layout.template_commodity_details_1089);//商品详情-商详底部标签
        addItemType(1090, R.layout.template_commodity_details_1090);//上拉加载更多
        addItemType(1013, R.layout.template_commodity_details_1013);//左右图片与标题展示
        addItemType(1015, R.layout.template_commodity_details_1015);//容器，承载1088标题和下方商品
        addItemType(1016, R.layout.template_commodity_details_1016);//商品详情页搭配商品展示
        addItemType(1017, R.layout.template_commodity_details_1017);//商品详情加团模版
    }

    @Override
    protected void convert(c holder, BasicTemplateEntity item) {
        switch (item.getItemType()) {
            case 1000:
                dealTemplateEvent1000(holder, (HeaderEntity) item);
                break;
            case 1001:
                // The 1001 template is bound inline. When the goods view is found, it gets the
                // current goods id, the entity with the subscription callback, and the tap
                // listener. The bottom margin is applied whether or not the view was found.
                GoodsInformationView goodview = holder.a(R.id.goodsview);
                if (goodview != null) {
                    goodview.setGoods_uuid(goods_uuid);
                    goodview.setInfo((TemplateEntity1001) item, subscriptionEvent);
                    goodview.setOnRecyclerViewItemClickListener(onRecyclerViewItemClickListener);
                }
                initBottomMargin((FrameLayout) holder.a(R.id.ll_1001_main), item);
                break;
            case 1002:
                dealTemplateEvent1002(holder, (TemplateEntity1002) item);
                break;
            case 1003:
                dealTemplateEvent1003(holder, (TemplateEntity1003) item);
                break;
            case 1005:
                //横向展览商品
                dealTemplateEvent1005(holder, (TemplateEntity1005) item);
                break;
            case 1004:
                //商品详情-全部评价
                dealTemplateEvent1004(holder, (TemplateEntity1004) item);
                break;
            case 1006:
                //品牌信息
                dealTemplateEvent1006(holder, (TemplateEntity1006) item);
                break;
            case 1008:
                //超级品牌日
                GoodsDetailsSuperBrandDayUtil.dealActivityTipsEvent(mContext, holder, (TemplateEntity1008) item);
                break;
            case 1009:
                //hadoop排行
                dealTemplateEvent1009(holder, (TemplateEntity1009) item);
                break;
            case 1010:
                //折扣信息
                dealTemplateEvent1010(holder, (TemplateEntity1010) item);
                break;
            case 1011:
                //商品详情-定期购功能点
                dealTemplateEvent1011(holder, (TemplateEntity1011) item);
                break;
            case 1012:
                //商品详情-单张图片
                dealTemplateEvent1012(holder, (TemplateEntity1012) item);
                break;
            case 1088:
                //商品详情-标题
                dealTemplateEvent1088(holder, (TemplateEntity1088) item);
                break;
            case 1089:
                //商品详情-商详底部标签
                dealTemplateEvent1089(holder, (TemplateEntity1089) item);
                break;
            case 1090:
                //商品详情-上拉会加载更多提示
                dealTemplateEvent1090(holder, (TemplateEntity1090) item);
                break;
            case 1013:
                //左右图片与标题展示
                dealTemplateEvent1013(holder, (TemplateEntity1013) item);
                break;
            case 1015:
                //容器，承载1088标题和下方商品
                dealTemplateEvent1015(holder, (TemplateEntity1015) item);
                break;
            case 1016:
                //搭配商品
                dealTemplateEvent1016(holder, (TemplateEntity1016) item);
                break;
            case 1017:
                //商品详情加团模版
                dealTemplateEvent1017(holder, (TemplateEntity1017) item);
                break;
            default:
                break;
        }
    }

    /**
     * 顶部banner
     */
    private void dealTemplateEvent1000(c holder, HeaderEntity item) {
        // Builds the top banner: a status-bar spacer, banner size taken from the first image, a
        // "current/total" page counter, a page listener that also stops video playback, a fresh
        // pager adapter, and an optional floating image.
        if (item == null) {
            return;
        }
        final View placeholderView = holder.a(R.id.view_goods_head_placeholder);
        final int statusBarHeight = CUDisplayHelper.getStatusBarHeight(mContext);
        // The spacer gets the status-bar height only on API 24 (N) and above, and only when that
        // height is positive. Otherwise it is made INVISIBLE rather than GONE, so it still keeps
        // whatever height its layout params hold.
        if (statusBarHeight > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            placeholderView.setVisibility(View.VISIBLE);
            /**
             * 设置高度
             */
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) placeholderView.getLayoutParams();
            layoutParams.height = statusBarHeight;
            placeholderView.setLayoutParams(layoutParams);
        } else {
            placeholderView.setVisibility(View.INVISIBLE);
        }
        final TextView tvSinglePictureIndex = holder.a(R.id.tv_commodity_details_1000_index);
        BannerViewPager mBannerViewPager = holder.itemView.findViewById(R.id.bvp_cd_template_1000);
        // The header must carry at least one image: its first entry sets the banner size, and
        // get(0) on an empty list throws.
        ImagesEntity hearderImagesEntity = item.getImages().get(0);
        //控制banner的高度
        ImageSizeUtils.resizeView(mBannerViewPager, hearderImagesEntity.getImg_size(), true);
        bannerCount = item.getImages().size();
        final VideoEntity videoEntity = item.getVideo();
        // When a video is present it takes page 0, so the counter starts hidden and the count
        // grows by one.
        if (videoEntity != null && !TextUtils.isEmpty(videoEntity.getVideo())) {
            bannerCount += 1;
            tvSinglePictureIndex.setVisibility(View.INVISIBLE);
        } else {
            tvSinglePictureIndex.setVisibility(View.VISIBLE);
        }
        if (bannerCount > 0) {
            tvSinglePictureIndex.setText(1 + "/" + bannerCount);
        }
        // The listener from an earlier bind is removed before a new one is added, so one pager
        // holds a single listener.
        ViewPager.OnPageChangeListener oldPageChangeListener = (ViewPager.OnPageChangeListener) mBannerViewPager.getTag(R.id.bvp_cd_template_1000);
        if (oldPageChangeListener != null) {
            mBannerViewPager.removeOnPageChangeListener(oldPageChangeListener);
        }
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tvSinglePictureIndex.setText((position + 1) + "/" + bannerCount);
                if (position == 0 && videoEntity != null && !TextUtils.isEmpty(videoEntity.getVideo())) {
                    tvSinglePictureIndex.setVisibility(View.INVISIBLE);
                } else {
                    tvSinglePictureIndex.setVisibility(View.VISIBLE);
                }
                if (position > 0 && Jzvd.CURRENT_JZVD != null &&
                        Jzvd.CURRENT_JZVD.screen != 1) {
                    Jzvd.releaseAllVideos();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        // The listener is stored in the pager's tag under the pager's own id, which is how the
        // next bind finds it and removes it.
        mBannerViewPager.setTag(R.id.bvp_cd_template_1000, pageChangeListener);
        mBannerViewPager.addOnPageChangeListener(pageChangeListener);
        // The pager adapter is built from this header on every bind, so the pager shows its
        // current images.
        itemTemplate1000Adapter = new ItemTemplate1000Adapter(mContext, item);
        mBannerViewPager.setAdapter(itemTemplate1000Adapter);
        // The floating image is loaded and sized from its own img_size. It gets a tap handler only
        // when it has a target. A tap sets the target's mode to "authentic" and sends the target
        // as Gson JSON with position 0.
        final ImagesEntity floatWindowEntity = item.getFuchuang();
        holder.a(R.id.floatWindowImage, floatWindowEntity != null);
        if (floatWindowEntity != null) {
            ImageView floatWindowImage = holder.a(R.id.floatWindowImage);
            ImageLoader.getInstance().display(floatWindowImage, floatWindowEntity.getImg_url());
            ImageSizeUtils.resizeView(floatWindowImage, floatWindowEntity.getImg_size(), true);
            if (floatWindowEntity.getTarget() != null) {
                holder.a(R.id.floatWindowImage, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EntityAdvInfo target = floatWindowEntity.getTarget();
                        target.setMode("authentic");
                        onRecyclerViewItemClickListener.onRecyclerItemClick(view, 0, new Gson().toJson(target));
                    }
                });
            }
        }
        initBottomMargin((LinearLayout) holder.a(R.id.ll_template1000_main), item);
    }

    /**
     * 金刚区
     */
    private void dealTemplateEvent1002(c holder, final TemplateEntity1002 item) {
        // A null entity leaves the view as it was.
        if (item == null) {
            return;
        }
        LinearLayout ll_1002_main = (LinearLayout) holder.a(R.id.ll_1002_main);
        String isShow = item.getIsShow();
        // An empty or "0" isShow hides the section and sets its height to 0. Any other value shows
        // it at WRAP_CONTENT height. The margin and the vertical list are bound only in the shown
        // branch.
        if (TextUtils.isEmpty(isShow) || "0".equals(isShow)) {
            ll_1002_main.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = ll_1002_main.getLayoutParams();
            layoutParams.height = 0;
            ll_1002_main.setLayoutParams(layoutParams);
        } else {
            ll_1002_main.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = ll_1002_main.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ll_1002_main.setLayoutParams(layoutParams);

            initBottomMargin(ll_1002_main, item);
            // A new vertical layout manager and a new item adapter are set on every bind, and the
            // tap listener is passed to that adapter.
            MyRecyclerView rv_template1002_list = holder.itemView.findViewById(R.id.recyclerview1002);
            rv_template1002_list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            ItemTemplate1002Adapter adapter = new ItemTemplate1002Adapter(mContext, item.getItems());
            adapter.setOnRecyclerViewItemClickListener(onRecyclerViewItemClickListener);
            rv_template1002_list.setAdapter(adapter);
        }
    }

    /**
     * 用户保障
     */
    private void dealTemplateEvent1003(c holder, final TemplateEntity1003 item) {
        // Fills a vertical list of guarantee items, building its adapter with the site and goods
        // id. The entity is not null-checked here, so it must not be null.
        MyRecyclerView rv_template1002_list = holder.itemView.findViewById(R.id.recyclerview1003);
        RoundImageView foot_pic = holder.itemView.findViewById(R.id.iv_bg_server);
        rv_template1002_list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rv_template1002_list.setAdapter(new ItemTemplate1003Adapter(mContext, item.getItems(), epet_site, goods_uuid));
        // The footer image is shown only when the entity has one. It gets 10dp rounded bottom
        // corners, and a tap runs the entity's onTap entry through OnTapUtils with the site and
        // goods id.
        if (item.getImg() != null) {
            foot_pic.setVisibility(View.VISIBLE);
            foot_pic.setBottomLeftRadius(ImageSizeUtils.dpToPx(mContext, 10.0F));
            foot_pic.setBottomRightRadius(ImageSizeUtils.dpToPx(mContext, 10.0F));
            foot_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnTapUtils.parseOnTap(mContext, item.getOnTapEntity(), epet_site, goods_uuid);
                }
            });
            ImageUtils.displayImage(foot_pic, item.getImg());
        } else {
            foot_pic.setVisibility(View.GONE);
        }

        // The root layout is found here by id and must be a LinearLayout for the cast to succeed.
        initBottomMargin((LinearLayout) holder.itemView.findViewById(R.id.ll_template1003_main), item);
    }

    /**
     * 商品评价
     */
    private void dealTemplateEvent1004(c holder, final TemplateEntity1004 item) {
        // Binds the reviews block: the 1088-style header, the review tags, and the first reply
        // with its author, star rating, images and text.
        if (item == null) {
            return;
        }
        deal1088HeadView(item.getHeader(), holder);
        List<String> tag_list = item.getLabels();
        final LabelsView templateLabel = holder.itemView.findViewById(R.id.goods_template_1089_item_description_group);
        // The labels list must not be null, since isEmpty is called on it directly. An empty list
        // hides the tag group.
        if (tag_list.isEmpty()) {
            templateLabel.setVisibility(View.GONE);
        } else {
            templateLabel.setVisibility(View.VISIBLE);
            templateLabel.setLabels(tag_list);
            templateLabel.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                public void onLabelClick(TextView label, Object data, int position) {
                    if (onRecyclerViewItemClickListener != null) {
                        // A tag tap sends Gson JSON of the target at the tapped position, looked
                        // up in the entity's tag_list.
                        onRecyclerViewItemClickListener.onRecyclerItemClick(templateLabel, position, new Gson().toJson(item.getTag_list().get(position).getTarget()));
                    }
                }
            });
        }
        // Without a reply the review body is switched off. With a reply, its author name,
        // subtitle, avatar, VIP badge, stars, images and text are filled in.
        if (item.getReply() == null) {
            holder.a(R.id.rl_template1004, false);
        } else {
            final EvaluationUserInfoEntity userInfoEntity = item.getReply().getUser_info();
            //内容部分
            holder.a(R.id.rl_template1004, true);
            holder.a(R.id.tv_commodity_details_evaluate_name, userInfoEntity.getName());

            // An empty subtitle switches off the time line instead of showing blank text.
            if (!TextUtils.isEmpty(userInfoEntity.getSub_title())) {
                holder.a(R.id.tv_commodity_details_evaluate_add_time, userInfoEntity.getSub_title());
            } else {
                holder.a(R.id.tv_commodity_details_evaluate_add_time, false);
            }

            ImageView iv_star = holder.itemView.findViewById(R.id.iv_commodity_details_star);
            RemarkEntity remarkEntity = item.getReply().getRemark();
            // The star icon is chosen only when the remark has a point. The point must be a
            // decimal integer string, because Integer.parseInt throws on anything else; 0 through
            // 5 map to the six star drawables.
            if (remarkEntity != null && !TextUtils.isEmpty(remarkEntity.getPoint())) {
                int starDrawableId = -1;
                switch (Integer.parseInt(item.getReply().getRemark().getPoint())) {
                    case 0:
                        starDrawableId = R.drawable.comment_star0;
                        break;
                    case 1:
                        starDrawableId = R.drawable.comment_star1;
                        break;
                    case 2:
                        starDrawableId = R.drawable.comment_star2;
                        break;
                    case 3:
                        starDrawableId = R.drawable.comment_star3;
                        break;
                    case 4:
                        starDrawableId = R.drawable.comment_star4;
                        break;
                    case 5:
                        starDrawableId = R.drawable.comment_star5;
                        break;
                }
                Glide.with(mContext).load(starDrawableId).into(iv_star);
            }
            // A missing remark counts as no images, so the image strip is hidden. A non-empty list
            // gets a horizontal strip with a new adapter, which is also given the reply's target.
            List<ImagesEntity> images = remarkEntity != null ? remarkEntity.getImages() : null;
            final RecyclerView commentImg = holder.itemView.findViewById(R.id.rv_commodity_details_image_list);
            if (images == null || images.isEmpty()) {
                commentImg.setVisibility(View.GONE);
            } else {
                commentImg.setVisibility(View.VISIBLE);
                commentImg.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                // Comment images are rebuilt on every bind whose remark has images.
                commentImg.setAdapter(new ItemTemplate1004Adapter(mContext, images, item.getReply().getTarget()));
            }
            //头像
            ImageView iv_head_img = holder.itemView.findViewById(R.id.iv_commodity_details_evaluate_head_portrait);
            ImageUtils.loadImage(mContext, iv_head_img, userInfoEntity.getAvatar());
            //vip
            ImageView iv_vip_icon = holder.itemView.findViewById(R.id.iv_commodity_details_vip);
            dealImageEvent(iv_vip_icon, item.getReply().getUser_info().getVip_level_img());
            //评价内容
            holder.a(R.id.iv_commodity_details_evaluate_comment, remarkEntity != null ? remarkEntity.getContent() : "");
        }

        final LinearLayout ll_template1004_main = holder.itemView.findViewById(R.id.ll_template1004_main);
        RelativeLayout rl_template1004 = holder.itemView.findViewById(R.id.rl_template1004);
        // A tap on the review body opens the reply's target.
        rl_template1004.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.getReply().getTarget().Go(mContext);
            }
        });

        initBottomMargin(ll_template1004_main, item);
    }

    /**
     * 横向展览商品
     */
    private void dealTemplateEvent1005(c holder, final TemplateEntity1005 item) {
        // Binds the 1088-style header, then fills the horizontal snapping product list with a new
        // adapter on every bind. The entity must not be null.
        deal1088HeadView(item.getHeader(), holder);
        /**
         * 展览商品
         */
        GravitySnapRecyclerView showGoodsList = holder.itemView.findViewById(R.id.goods_template_1005);
        ItemTemplate1005Adapter adapter = new ItemTemplate1005Adapter(mContext, item.getItems());
        showGoodsList.setAdapter(adapter);
        initBottomMargin((LinearLayout) holder.itemView.findViewById(R.id.goods_template1005_main), item);
    }

    /**
     * 品牌信息
     */
    private void dealTemplateEvent1006(c holder, final TemplateEntity1006 item) {
        // Binds the brand logo and title. The subtitle and on-sale count are each hidden when
        // empty. The brand and its logo must not be null, since both are read without a check.
        final ImageView ivBrandLogo = holder.itemView.findViewById(R.id.image_brand_logo);
        ImageLoader.getInstance().display(ivBrandLogo, item.getBrand().getBrand_logo().getImg_url());
        final BrandEntity brandEntity = item.getBrand();
        TextView textTitle = holder.itemView.findViewById(R.id.text_title);
        textTitle.setText(item.getBrand().getTitle());
        TextView textSubTitle = holder.itemView.findViewById(R.id.text_sub_title);
        textSubTitle.setText(brandEntity.getSub_title());
        textSubTitle.setVisibility(TextUtils.isEmpty(brandEntity.getSub_title()) ? View.GONE : View.VISIBLE);
        TextView rightText = holder.itemView.findViewById(R.id.right_text);
        rightText.setText(brandEntity.getGoods_on_sale());
        rightText.setVisibility(TextUtils.isEmpty(brandEntity.getGoods_on_sale()) ? View.GONE : View.VISIBLE);
        final LinearLayout ll_template1006_main = holder.itemView.findViewById(R.id.ll_template1006_main);//根布局
        // A tap anywhere on the root row reports the brand target as Gson JSON with position 0 and
        // the logo as the source view. Nothing happens when the listener or the target is null.
        ll_template1006_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EntityAdvInfo target = brandEntity.getTarget();
                if (onRecyclerViewItemClickListener != null && target != null) {
                    onRecyclerViewItemClickListener.onRecyclerItemClick(ivBrandLogo, 0, new Gson().toJson(target));
                }
            }
        });
        initBottomMargin(ll_template1006_main, item);
    }

    /**
     * hadoop排行
     */
    private void dealTemplateEvent1009(c holder, final TemplateEntity1009 item) {
        // Binds the ranking row: the left image, the center text and the right image. The arrow is
        // shown only when its show flag is exactly "1". The left, center, right and arrow parts
        // must all be non-null.
        if (item == null) {
            return;
        }
        ImageView iv_hadoop_icon = holder.itemView.findViewById(R.id.iv_hadoop_icon);
        ImageView iv_hadoop_top = holder.itemView.findViewById(R.id.iv_hadoop_top);
        ImageView iv_hadoop_arrow = holder.itemView.findViewById(R.id.iv_hadoop_arrow);
        dealImageEvent(iv_hadoop_icon, item.getLeft().getImg());
        holder.a(R.id.tv_hadoop_ranking, item.getCenter().getText());
        dealImageEvent(iv_hadoop_top, item.getRight().getImg());
        if ("1".equals(item.getArrow().getShow())) {
            iv_hadoop_arrow.setVisibility(View.VISIBLE);
        } else {
            iv_hadoop_arrow.setVisibility(View.GONE);
        }
        initBottomMargin((LinearLayout) holder.itemView.findViewById(R.id.ll_template1009_main), item);
    }

    /**
     * Binds the discount row: a tappable header with title and image, one inflated cell per
     * discount tier, and a horizontal list of subtitles.
     */
    private void dealTemplateEvent1010(c holder, final TemplateEntity1010 item) {
        final LinearLayout ll_template1010_main = holder.itemView.findViewById(R.id.ll_template1010_main);
        // When the entity is null, nothing is bound.
        if (item == null) {
            return;
        }
        // isShow "0" collapses the row to 0x0, but everything below is still bound. A row that is
        // not "0" gets its size restored, so a recycled collapsed view is shown again.
        if (!TextUtils.isEmpty(item.getIsShow()) && "0".equals(item.getIsShow())) {
            ViewGroup.LayoutParams layoutParams = ll_template1010_main.getLayoutParams();
            layoutParams.height = 0;
            layoutParams.width = 0;
            ll_template1010_main.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = ll_template1010_main.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            ll_template1010_main.setLayoutParams(layoutParams);
        }

        final ImageView iv_template_1010_head_img = holder.itemView.findViewById(R.id.iv_template_1010_head_img);
        TextView tv_template_1010_head_title = holder.itemView.findViewById(R.id.tv_template_1010_head_title);
        LinearLayout ll_template1010_sub_main = holder.itemView.findViewById(R.id.ll_template1010_sub_main);
        View ll_template_1010_head_main = holder.itemView.findViewById(R.id.ll_template_1010_head_main);
        // A tap on the header opens the entity's target if it has one.
        ll_template_1010_head_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getTarget() != null) {
                    EntityAdvInfo target = item.getTarget();
                    if (target != null) {
                        target.Go(mContext);
                    }
                }
            }
        });
        // Title and image are written only when present, so empty values leave whatever the
        // recycled view last showed.
        String title = item.getTitle();
        if (!TextUtils.isEmpty(title)) {
            tv_template_1010_head_title.setText(title);
        }
        ImagesEntity imagesEntity = item.getSub_img();
        if (imagesEntity != null) {
            ImageLoader.getInstance().displayWithScaleType(iv_template_1010_head_img, imagesEntity.getImg_url(), ImageView.ScaleType.CENTER_CROP);
        }
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // The tier cells are cleared first; without this, each rebind would append new cells after
        // the old ones.
        ll_template1010_sub_main.removeAllViews();
        List<DiscountBean> discountBeans = item.getDiscount();
        if (discountBeans != null && !discountBeans.isEmpty()) {
            final int size = discountBeans.size();
            for (int i = 0; i < size; i++) {
                DiscountBean discountBean = discountBeans.get(i);
                if (discountBean == null) {
                    return;
                }
                View view = layoutInflater.inflate(R.layout.item_template_goods_1010_sub, null);
                final LinearLayout ll_goods_sub_main = view.findViewById(R.id.ll_goods_sub_main);
                TextView ll_template1010_sub_title = view.findViewById(R.id.ll_template1010_sub_title);
                TextView ll_template1010_sub_price = view.findViewById(R.id.ll_template1010_sub_price);
                TextView ll_template1010_sub_price_symbol = view.findViewById(R.id.ll_template1010_sub_price_symbol);
                // Width 0 with weight 1 gives every tier an equal share of the row.
                LinearLayout.LayoutParams linearLayout_params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                // The first cell is start-aligned, the last end-aligned, and the middle cells
                // centered. Because i == 0 is tested first, a single tier is start-aligned. Two
                // tiers are START then END; three are START, CENTER, END.
                if (i == 0) {
                    ll_goods_sub_main.setGravity(Gravity.START);
                } else if (i == discountBeans.size() - 1) {
                    ll_goods_sub_main.setGravity(Gravity.END);
                } else {
                    ll_goods_sub_main.setGravity(Gravity.CENTER);//居中
                }

                view.setLayoutParams(linearLayout_params);
                String times = discountBean.getTimes_text();
                if (!TextUtils.isEmpty(times)) {
                    ll_template1010_sub_title.setText(times);
                }
                String priceStr = discountBean.getPrice();
                if (!TextUtils.isEmpty(priceStr)) {
                    // The currency symbol is set only together with a non-empty price.
                    ll_template1010_sub_price_symbol.setText(mContext.getString(R.string.default_price_ico));
                    ll_template1010_sub_price.setText(priceStr);
                }
                ll_template1010_sub_main.addView(view);
            }
        }

        RecyclerView recyclerView = holder.itemView.findViewById(R.id.rv_template_1010);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // A new horizontal adapter is built from the entity's sub_title data on every bind.
        ItemTemplate1010Adapter subAdapter = new ItemTemplate1010Adapter(mContext, item.getSub_title());
        recyclerView.setAdapter(subAdapter);
        initBottomMargin(ll_template1010_main, item);
    }

    /**
     * Shows the periodic-purchase row only when isShow is exactly "1". When shown, the
     * subscription view is filled, and the callback gets this row's current layout position.
     */
    private void dealTemplateEvent1011(c holder, TemplateEntity1011 item) {
        if (item == null) {
            return;
        }
        RoundLinearLayout ll_template1011_main = holder.a(R.id.ll_template1011_main);

        if (isShow(item)) {
            ViewGroup.LayoutParams shownLayoutParams = ll_template1011_main.getLayoutParams();
            shownLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            shownLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            ll_template1011_main.setLayoutParams(shownLayoutParams);
            GoodsDetailsSubscriptionView goodsDetailsSubscriptionView = holder.itemView.findViewById(R.id.goods_details_subscription_ll_view);
            goodsDetailsSubscriptionView.setGoodsListSubscriptionInfo(item);

            if (subscriptionEvent != null) {
                subscriptionEvent.callBackLocationPosition(holder.getLayoutPosition());
            }
            initBottomMargin(ll_template1011_main, item);
        } else {
            // A hidden row collapses to 0x0; the shown branch restores its size when it is shown
            // again after being recycled.
            ViewGroup.LayoutParams layoutParams = ll_template1011_main.getLayoutParams();
            layoutParams.height = 0;
            layoutParams.width = 0;
            ll_template1011_main.setLayoutParams(layoutParams);
        }
    }

    /**
     * Shows one image only when the entity has a subscription and isShow is exactly "1"; otherwise
     * the root shrinks to 0x0. The layout params are set back to MATCH_PARENT x WRAP_CONTENT in
     * the shown branch, so a recycled collapsed view appears again.
     */
    private void dealTemplateEvent1012(c holder, final TemplateEntity1012 item) {
        if (item == null) {
            return;
        }
        RoundLinearLayout ll_template1012_main = holder.a(R.id.ll_template1012_main);
        ImageView goods_details_iv_single_picture = holder.a(R.id.goods_details_iv_single_picture);
        if (item.getSubscription() != null && isShow(item)) {
            ViewGroup.LayoutParams shownLayoutParams = ll_template1012_main.getLayoutParams();
            shownLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            shownLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            ll_template1012_main.setLayoutParams(shownLayoutParams);
            ImageUtils.displayImage(goods_details_iv_single_picture, item.getSubscription().getImg());
            ll_template1012_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A target with mode "show_service_info" has its param parsed by fastjson into
                    // a list of service items, which is shown in a bottom dialog titled with the
                    // subscription name. Any other mode opens the target directly.
                    if ("show_service_info".equals(item.getSubscription().getImg().getTarget().getMode())) {
                        List<ShowServiceInfoItemEntity> showServiceInfoItemEntities = JSON.parseArray(item.getSubscription().getImg().getTarget().getParam(), ShowServiceInfoItemEntity.class);
                        ZLDialogTool.BottomDialog.customView(mContext, item.getSubscription().getName(), new ServiceDialog1003View(showServiceInfoItemEntities, mContext));
                    } else {
                        item.getSubscription().getImg().getTarget().Go(mContext);
                    }

                }
            });
            initBottomMargin(ll_template1012_main, item);
        } else {
            ViewGroup.LayoutParams layoutParams = ll_template1012_main.getLayoutParams();
            layoutParams.height = 0;
            layoutParams.width = 0;
            ll_template1012_main.setLayoutParams(layoutParams);
        }
    }

    /**
     * 标题模板
     */
    private void dealTemplateEvent1088(c holder, TemplateEntity1088 item) {
        // Binds a standalone title row. The left title and subtitle and the right title are each
        // bound only when their part exists.
        if (item == null) {
            return;
        }
        //左侧标题布局
        if (item.getLeft() != null) {
            TextView txt_left_title_value = holder.itemView.findViewById(R.id.txt_left_title_value);
            ImageView image_left_title = holder.itemView.findViewById(R.id.image_left_title);
            dealTitle1088(txt_left_title_value, image_left_title, item.getLeft().getTitle());
            TextView txt_left_sub_title_value = holder.itemView.findViewById(R.id.txt_left_sub_title_value);
            ImageView image_left_sub_title = holder.itemView.findViewById(R.id.image_left_sub_title);
            dealTitle1088(txt_left_sub_title_value, image_left_sub_title, item.getLeft().getSub_title());
        }
        //右侧标题
        TextView txt_right_value = holder.itemView.findViewById(R.id.txt_right_value);
        ImageView image_right = holder.itemView.findViewById(R.id.image_right);
        ImageView image_arrow = holder.itemView.findViewById(R.id.image_arrow);
        if (item.getRight() != null) {
            dealTitle1088(txt_right_value, image_right, item.getRight().getTitle());
            String show_arrow = item.getRight().getShow_arrow();
            // Only "0" and "1" change the arrow. Any other value leaves it as the recycled view
            // had it.
            if ("0".equals(show_arrow)) {
                image_arrow.setVisibility(View.GONE);
            } else if ("1".equals(show_arrow)) {
                image_arrow.setVisibility(View.VISIBLE);
            }
        } else {
            image_arrow.setVisibility(View.GONE);
        }

        ViewGroup ll_template1088_main = holder.itemView.findViewById(R.id.ll_template1088_main);
        CssEntity cssEntity = item.getCss();
        // Here the halved dp value becomes bottom padding, not margin. For example, margin_bottom
        // "20" on a density-2 screen gives 40px, so the padding is 20px. An empty value gives 0.
        if (cssEntity != null) {
            String margin_bottom = cssEntity.getMargin_bottom();
            int margin_bottom_int = DensityUtils.dip2px(mContext, Integer.parseInt(TextUtils.isEmpty(margin_bottom) ? "0" : margin_bottom));
            ll_template1088_main.setPadding(ll_template1088_main.getPaddingLeft(), ll_template1088_main.getPaddingTop(),
                    ll_template1088_main.getPaddingRight(), margin_bottom_int / 2);
        }
        // The white bordered background is applied only when IsSignal() is true.
        if (item.IsSignal()) {
            ll_template1088_main.setBackgroundResource(R.drawable.shape_rectangle_solid_white_border_no_corner_10);
        }
    }

    /**
     * 底部文字标签
     */
    private void dealTemplateEvent1089(c holder, final TemplateEntity1089 item) {
        // Sets the bottom text labels. A tap sends Gson JSON of the target at the tapped position
        // in the entity's items list, only when a listener is set. The entity must not be null.
        final LabelsView templateLabel = holder.itemView.findViewById(R.id.goods_template_1089_item_description_group);
        templateLabel.setLabels(item.getLabels());
        templateLabel.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(final TextView label, final Object data, final int position) {
                if (onRecyclerViewItemClickListener != null) {
                    onRecyclerViewItemClickListener.onRecyclerItemClick(templateLabel, position, new Gson().toJson(item.getItems().get(position).getTarget()));
                }
            }
        });
        initBottomMargin((LinearLayout) holder.itemView.findViewById(R.id.ll_template1089_main), item);
    }

    /**
     * 1088标题处理
     */
    private void dealTitle1088(TextView textView, ImageView imageView, final TitleEntity entity) {
        // A null entity changes nothing. Type "text" shows the text view and hides the image. Type
        // "image" does the opposite. Any other type leaves both views unchanged.
        if (entity != null) {
            String type = entity.getType();
            if ("text".equals(type)) {
                textView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                textView.setText(entity.getValue());
                // Color.parseColor throws IllegalArgumentException for an unparseable color
                // string. Font size is applied through setTextSize(float), which is in sp units.
                textView.setTextColor(Color.parseColor(entity.getColor()));
                if (!TextUtils.isEmpty(entity.getFont_size())) {
                    textView.setTextSize(Float.parseFloat(entity.getFont_size()));
                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final EntityAdvInfo target = entity.getTarget();
                        if (target != null) {
                            // The "show_with_buy" and "new_show_with_buy" modes go to the tap
                            // listener with the target's Tocompare string, but only when a
                            // listener is set. Every other mode, or a missing listener, opens the
                            // target with the view's own context.
                            if (("show_with_buy".equals(target.getMode()) || "new_show_with_buy".equals(target.getMode()))
                                    && onRecyclerViewItemClickListener != null) {
                                onRecyclerViewItemClickListener.onRecyclerItemClick(v, 0, target.Tocompare());
                            } else {
                                target.Go(v.getContext());
                            }

                        }
                    }
                });
            } else if ("image".equals(type)) {
                textView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                final ImagesEntity imagesEntity = entity.getImage();
                // The image is sized and loaded center-cropped here, and then loaded again through
                // dealImageEvent from the same entity.
                ImageSizeUtils.resizeView(imageView, imagesEntity.getImg_size(), true);
                ImageLoader.getInstance().displayWithScaleType(imageView, imagesEntity.getImg_url(), ImageView.ScaleType.CENTER_CROP);
                dealImageEvent(imageView, imagesEntity);
            }
        }
    }

    /**
     * 左右图片与标题展示
     */
    private void dealTemplateEvent1013(c holder, final TemplateEntity1013 item) {
        // Binds the left image, the title, an optional HTML subtitle and the right image. Each
        // image is resized and loaded only when present.
        MyImageView good_1013_left_image = holder.itemView.findViewById(R.id.good_1013_left_image);
        if (item.getLeft_img() != null) {
            ImageSizeUtils.resizeView(good_1013_left_image, item.getLeft_img().getImg_size(), true);
            ImageLoader.getInstance().displayWithScaleType(good_1013_left_image, item.getLeft_img().getImg_url(), ImageView.ScaleType.CENTER_CROP);
        }
        MyTextView good_1013_title = holder.itemView.findViewById(R.id.good_1013_title);
        TextViewUtils.setText(good_1013_title, item.getLeft_title());
        MyTextView good_1013_subtitle = holder.itemView.findViewById(R.id.good_1013_subtitle);
        // The subtitle is parsed with Html.fromHtml and hidden when custom_html is empty.
        if (!TextUtils.isEmpty(item.getCustom_html())) {
            good_1013_subtitle.setVisibility(View.VISIBLE);
            good_1013_subtitle.setText(Html.fromHtml(item.getCustom_html()));
        } else {
            good_1013_subtitle.setVisibility(View.GONE);

        }
        MyImageView good_1013_right_image = holder.itemView.findViewById(R.id.good_1013_right_image);
        if (item.getTarget_img() != null) {
            ImageSizeUtils.resizeView(good_1013_right_image, item.getTarget_img().getImg_size(), true);
            ImageLoader.getInstance().displayWithScaleType(good_1013_right_image, item.getTarget_img().getImg_url(), ImageView.ScaleType.CENTER_CROP);
        }
        final RelativeLayout ll_template1013_main = holder.itemView.findViewById(R.id.ll_template1013_main);
        initBottomMargin(ll_template1013_main, item);
        // A tap on the root opens the entity's target with the root view's context, only when a
        // target is set.
        ll_template1013_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getTarget() != null) {
                    item.getTarget().Go(ll_template1013_main.getContext());
                }
            }
        });

    }

    /**
     * 容器模板，承载1088标题和下方商品
     */
    private void dealTemplateEvent1015(c holder, TemplateEntity1015 item) {
        // Binds the 1088-style header, hands the item list to the goods view, and applies the
        // bottom margin.
        deal1088HeadView(item.getHeader(), holder);
        Template1015GoodsView template1015GoodsView = holder.a(R.id.template1015GoodsView);
        template1015GoodsView.setData(item.getItems());
        initBottomMargin((ViewGroup) holder.a(R.id.ll_template_main), item);
    }

    /**
     * 搭配商品
     */
    private void dealTemplateEvent1016(c holder, TemplateEntity1016 item) {
        // Configures the horizontal list with an item view, an item width index of 4.0 and a
        // divider, then sets the data. A tapped index i reports data.get(i)'s target as its
        // Tocompare string, with i as the position, only when both the listener and the target
        // exist.
        final ArrayList<MatchGoodsEntity> data = item.getItems();
        MainHorizontalListView listView = holder.a(R.id.listView);
        listView.setItemView(new Template1016GoodsView(0, R.layout.template_commodity_details_1016_goods));//设置条目布局
        listView.setmItemWidthIndex(4.0);
        listView.setDividerItemDecoration(new MatchGoodsDividerItemDecoration(mContext, LinearLayoutManager.HORIZONTAL));
        listView.setOnItemClickListener(new b.d() {
            @Override
            public void onItemClick(View view, int i) {
                final EntityAdvInfo target = data.get(i).getTarget();
                if (onRecyclerViewItemClickListener != null && target != null) {
                    onRecyclerViewItemClickListener.onRecyclerItemClick(view, i, target.Tocompare());
                }
            }
        });
        listView.setData(data);
        initBottomMargin((ViewGroup) holder.a(R.id.ll_template_main), item);
    }

    /**
     * 商详加团
     */
    private void dealTemplateEvent1017(c holder, TemplateEntity1017 item) {
        // Fills the vertical group list, then binds the header icon, title and tip only when a
        // header is present.
        ZLVerticalListView listView = holder.a(R.id.listView);
        listView.setItemView(new Template1017ItemView(0, R.layout.template_commodity_details_1017_item));
        listView.setData(item.getItems());
        JoinGroupHeadEntity header = item.getHeader();
        if (header != null) {
            ImagesEntity icon = header.getLeft_img();
            if (icon != null) {
                ImageLoader.getInstance().display(holder.a(R.id.icon), icon.getImg_url());
            }
            holder.a(R.id.title, header.getLeft_text());
            holder.a(R.id.tip, header.getRight_text());


            final EntityAdvInfo target = header.getTarget();
            if (target != null) {
                // Header taps open the target only for a logged-in user. Otherwise they route to
                // "login" with empty extra arguments.
                holder.a(R.id.headLayout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (AppConfigManager.getInstance().isLogin()) {
                            target.Go(mContext);
                        } else {
                            ManagerRoute.jump(mContext, "login", "", "");
                        }
                    }
                });
            }
        }
        initBottomMargin((ViewGroup) holder.a(R.id.ll_template_main), item);
    }

    /**
     * 上拉加载更多
     */
    private void dealTemplateEvent1090(c holder, TemplateEntity1090 item) {
        // Shows the pull-up hint text when the entity and its title text are both present.
        if (item == null) {
            return;
        }
        final TextEntity textEntity = item.getTitle();
        if (textEntity != null) {
            holder.a(R.id.tv_pull_up_text, textEntity.getText());
        }
    }

    /**
     * Sets the view's bottom margin to half the dp-to-pixel value of css margin_bottom. For
     * example, "16" on a density-3 screen gives 48px, so the margin is 24px, and an empty value
     * gives 0. A null css or view leaves the margin unchanged. The view's layout params must be
     * MarginLayoutParams, and a non-numeric value makes Integer.parseInt throw.
     */
    private void initBottomMargin(ViewGroup viewGroup, BasicTemplateEntity item) {
        CssEntity cssEntity = item.getCss();
        if (cssEntity == null || viewGroup == null) {
            return;
        }
        String margin_bottom = cssEntity.getMargin_bottom();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) viewGroup.getLayoutParams();
        marginLayoutParams.bottomMargin = DensityUtils.dip2px(mContext, Integer.parseInt(TextUtils.isEmpty(margin_bottom) ? "0" : margin_bottom)) / 2;
        viewGroup.setLayoutParams(marginLayoutParams);
    }

    /**
     * 1088样式的头布局
     */
    private void deal1088HeadView(TemplateEntity1088 item, c holder) {
        // Shared header binder for templates 1004, 1005 and 1015. A null header hides the header
        // frame. Unlike dealTemplateEvent1088, it applies no css padding and no background.
        FrameLayout ll_template1088_main = holder.itemView.findViewById(R.id.ll_template1088_main);
        if (item == null) {
            ll_template1088_main.setVisibility(View.GONE);
        } else {
            ll_template1088_main.setVisibility(View.VISIBLE);
            if (item.getLeft() != null) {
                TextView txt_left_title_value = holder.itemView.findViewById(R.id.txt_left_title_value);
                ImageView image_left_title = holder.itemView.findViewById(R.id.image_left_title);
                dealTitle1088(txt_left_title_value, image_left_title, item.getLeft().getTitle());
                TextView txt_left_sub_title_value = holder.itemView.findViewById(R.id.txt_left_sub_title_value);
                ImageView image_left_sub_title = holder.itemView.findViewById(R.id.image_left_sub_title);
                dealTitle1088(txt_left_sub_title_value, image_left_sub_title, item.getLeft().getSub_title());
            }
            //右侧标题
            TextView txt_right_value = holder.itemView.findViewById(R.id.txt_right_value);
            ImageView image_right = holder.itemView.findViewById(R.id.image_right);
            ImageView image_arrow = holder.itemView.findViewById(R.id.image_arrow);
            if (item.getRight() != null) {
                dealTitle1088(txt_right_value, image_right, item.getRight().getTitle());
                String show_arrow = item.getRight().getShow_arrow();
                if ("0".equals(show_arrow)) {
                    image_arrow.setVisibility(View.GONE);
                } else if ("1".equals(show_arrow)) {
                    image_arrow.setVisibility(View.VISIBLE);
                }
            } else {
                image_arrow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 加载图片
     */
    private void dealImageEvent(ImageView view, ImagesEntity imagesEntity) {
        // Every image here goes through ImageUtils.loadImageEntity with the context and the flag
        // true.
        ImageUtils.loadImageEntity(mContext, view, imagesEntity, true);
    }


    /**
     * The new id is used by later binds of 1001 and 1003, and by 1003 footer taps, which read the
     * field when the tap happens.
     */
    public void setGoods_uuid(long goods_uuid) {
        this.goods_uuid = goods_uuid;
    }

    /**
     * True only when the entity is non-null and isShow is exactly "1". So "0", "2", an empty
     * string and null all count as hidden.
     */
    private boolean isShow(BasicTemplateEntity templateEntity) {
        return templateEntity != null && !TextUtils.isEmpty(templateEntity.getIsShow()) && "1".equals(templateEntity.getIsShow());
    }

    /**
     * Callback from the host. This adapter calls callBackLocationPosition with the 1011 row's
     * layout position whenever that row is bound while shown.
     */
    public interface SubscriptionEvent {
        void callBackLocationPosition(int position);

        void moveLocation();
    }
}
