/*
 * Renders a goods detail page as one RecyclerView list of template sections, where each
 * BasicTemplateEntity's numeric item type picks both a layout (registered in the constructor) and
 * a binder method (chosen in convert). Each binder casts the entity to its template class, fills
 * the views and wires taps. Taps either open an EntityAdvInfo target directly or are forwarded,
 * often as a Gson JSON string, to the host's OnRecyclerViewItemChildClickListener. Most binders
 * end with initBottomMargin, which turns the template's css margin_bottom (dp) into half that many
 * pixels of bottom margin. The goods_uuid, site string, SubscriptionEvent and the header banner
 * count are adapter fields shared across binds.
 */
package com.allavio.android.app.goods.adapter;

import android.graphics.Color;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.allavio.android.app.base.dialog.ZLDialogTool;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.app.base.view.ZLVerticalListView;
import com.allavio.android.app.base.widget.GravitySnapRecyclerView;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.adapter.template.ItemTemplate1000Adapter;
import com.allavio.android.app.goods.adapter.template.ItemTemplate1002Adapter;
import com.allavio.android.app.goods.adapter.template.ItemTemplate1003Adapter;
import com.allavio.android.app.goods.adapter.template.ItemTemplate1004Adapter;
import com.allavio.android.app.goods.adapter.template.ItemTemplate1005Adapter;
import com.allavio.android.app.goods.adapter.template.ItemTemplate1010Adapter;
import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.entity.basic.CssEntity;
import com.allavio.android.app.goods.entity.main.HeaderEntity;
import com.allavio.android.app.goods.entity.main.VideoEntity;
import com.allavio.android.app.goods.entity.target.ShowServiceInfoItemEntity;
import com.allavio.android.app.goods.entity.target.TextEntity;
import com.allavio.android.app.goods.entity.template.TemplateEntity1001;
import com.allavio.android.app.goods.entity.template.TemplateEntity1002;
import com.allavio.android.app.goods.entity.template.TemplateEntity1003;
import com.allavio.android.app.goods.entity.template.TemplateEntity1004;
import com.allavio.android.app.goods.entity.template.TemplateEntity1005;
import com.allavio.android.app.goods.entity.template.TemplateEntity1006;
import com.allavio.android.app.goods.entity.template.TemplateEntity1008;
import com.allavio.android.app.goods.entity.template.TemplateEntity1009;
import com.allavio.android.app.goods.entity.template.TemplateEntity1010;
import com.allavio.android.app.goods.entity.template.TemplateEntity1011;
import com.allavio.android.app.goods.entity.template.TemplateEntity1012;
import com.allavio.android.app.goods.entity.template.TemplateEntity1013;
import com.allavio.android.app.goods.entity.template.TemplateEntity1015;
import com.allavio.android.app.goods.entity.template.TemplateEntity1016;
import com.allavio.android.app.goods.entity.template.TemplateEntity1017;
import com.allavio.android.app.goods.entity.template.TemplateEntity1023;
import com.allavio.android.app.goods.entity.template.TemplateEntity1088;
import com.allavio.android.app.goods.entity.template.TemplateEntity1089;
import com.allavio.android.app.goods.entity.template.TemplateEntity1090;
import com.allavio.android.app.goods.entity.template.template1004.EvaluationUserInfoEntity;
import com.allavio.android.app.goods.entity.template.template1004.RemarkEntity;
import com.allavio.android.app.goods.entity.template.template1006.BrandEntity;
import com.allavio.android.app.goods.entity.template.template1010.DiscountBean;
import com.allavio.android.app.goods.entity.template.template1016.MatchGoodsDividerItemDecoration;
import com.allavio.android.app.goods.entity.template.template1016.MatchGoodsEntity;
import com.allavio.android.app.goods.entity.template.template1017.JoinGroupHeadEntity;
import com.allavio.android.app.goods.entity.template.template1088.TitleEntity;
import com.allavio.android.app.goods.listener.OnRecyclerViewItemChildClickListener;
import com.allavio.android.app.goods.utils.GoodsDetailsSuperBrandDayUtil;
import com.allavio.android.app.goods.utils.OnTapUtils;
import com.allavio.android.app.goods.widget.GoodsDetailsSubscriptionView;
import com.allavio.android.app.goods.widget.GoodsInformationView;
import com.allavio.android.app.goods.widget.Template1015GoodsView;
import com.allavio.android.app.goods.widget.Template1016GoodsView;
import com.allavio.android.app.goods.widget.Template1017ItemView;
import com.allavio.android.app.goods.widget.Template1023EfficacyItemView;
import com.allavio.android.app.goods.widget.Template1023ItemLineView;
import com.allavio.android.app.goods.widget.Template1023ItemTagView;
import com.allavio.android.app.goods.widget.Template1023ItemView;
import com.allavio.android.app.goods.widget.servicedialog1003view.ServiceDialog1003View;
import com.google.gson.Gson;
import com.widget.library.roundlayout.RoundImageView;
import com.widget.library.roundlayout.RoundLinearLayout;
import com.widget.library.widget.MyImageView;
import com.widget.library.widget.MyTextView;

import java.util.ArrayList;
import java.util.List;

import app.image.GlideImageLoader2;
import app.util.AppPrefs;
import app.util.ImageLoadUtils;
import app.util.StringUtils;
import app.util.TextViewUtils;
import app.util.ViewUtils2;

import listener.OnItemClickListener;

/**
 * 商品详情页面适配器
 */
public class GoodsDetailsMainAdapter extends BaseMultiItemQuickAdapter<BasicTemplateEntity, BaseViewHolder> {

    /**
     * Site string passed to the 1003 package adapter and to OnTapUtils when the 1003 background
     * image is tapped.
     */
    private String ePet_site;
    /**
     * 轮播图数量
     */
    private int bannerCount;

    /**
     * Replaced with a new ItemTemplate1000Adapter on every bind of a 1000 row, so it only ever
     * holds the adapter of the most recent header bind.
     */
    private ItemTemplate1000Adapter itemTemplate1000Adapter;

    /**
     * Host callback for forwarded taps; may be null, and most inner click listeners read it at
     * click time and check it first, while the 1001 and 1002 binders hand its current value to
     * child views at bind time.
     */
    private OnRecyclerViewItemChildClickListener onRecyclerViewItemClickListener;
    /**
     * Handed to GoodsInformationView and the 1003 adapter during binding; changing it through
     * setGoods_uuid only affects rows bound afterwards.
     */
    private long goods_uuid;
    /**
     * Given to GoodsInformationView for 1001 rows and told the adapter position of a visible 1011
     * row each time that row binds.
     */
    private SubscriptionEvent subscriptionEvent;


    /**
     * Every type code handled in convert is registered here with its layout, twenty in all; a new
     * template needs both an addItemType call and a matching case in convert.
     */
    public GoodsDetailsMainAdapter(List<BasicTemplateEntity> data, String ePet_site, long goods_uuid, SubscriptionEvent subscriptionEvent) {
        super(data);
        this.ePet_site = ePet_site;
        this.goods_uuid = goods_uuid;
        this.subscriptionEvent = subscriptionEvent;
        addItemType(1000, R.layout.template_commodity_details_1000);
        addItemType(1001, R.layout.template_goods_1001);
        addItemType(1002, R.layout.template_goods_1002);
        addItemType(1003, R.layout.template_goods_1003);
        addItemType(1005, R.layout.template_goods_1005);
        addItemType(1004, R.layout.template_commodity_details_1004);
        addItemType(1006, R.layout.template_commodity_details_1006);
        addItemType(1008, R.layout.template_commodity_details_1008);
        addItemType(1009, R.layout.template_commodity_details_1009);
        addItemType(1010, R.layout.template_commodity_details_1010);
        addItemType(1011, R.layout.template_commodity_details_1011);
        addItemType(1012, R.layout.template_commodity_details_1012);
        addItemType(1088, R.layout.template_commodity_details_1088);
        addItemType(1089, R.layout.template_commodity_details_1089);
        addItemType(1090, R.layout.template_commodity_details_1090);
        addItemType(1013, R.layout.template_commodity_details_1013);
        addItemType(1015, R.layout.template_commodity_details_1015);
        addItemType(1016, R.layout.template_commodity_details_1016);
        addItemType(1017, R.layout.template_commodity_details_1017);
        addItemType(1023, R.layout.template_commodity_details_1023);
    }

    /**
     * Binds one row by its type code; each case casts the entity to the template class for that
     * code, so an entity whose class does not match its code throws ClassCastException here.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, BasicTemplateEntity item) {
        switch (item.getItemType()) {
            //头图轮播
            case 1000:
                dealTemplateEvent1000(helper, (HeaderEntity) item);
                break;
            case 1001:
                //商品标题模板
                GoodsInformationView goodsView = helper.getView(R.id.goodsview);
                // goods_uuid, the subscription callback and the click listener are pushed into the
                // view on every bind, so it always gets the adapter's current field values.
                goodsView.setGoods_uuid(goods_uuid);
                goodsView.setInfo((TemplateEntity1001) item, subscriptionEvent);
                goodsView.setOnRecyclerViewItemClickListener(onRecyclerViewItemClickListener);
                // The 1001 row's own bottom margin comes from the item's css like the other
                // templates.
                initBottomMargin(helper.getView(R.id.ll_1001_main), item);
                break;

            case 1002:

                //活动角标模板
                dealTemplateEvent1002(helper, (TemplateEntity1002) item);
                break;
            case 1003:

                //超值套餐模板
                dealTemplateEvent1003(helper, (TemplateEntity1003) item);
                break;
            case 1005:

                //搭配购商品列表
                dealTemplateEvent1005(helper, (TemplateEntity1005) item);
                break;
            case 1004:
                //用户评论
                dealTemplateEvent1004(helper, (TemplateEntity1004) item);
                break;
            case 1006:
                //品牌名模板
                dealTemplateEvent1006(helper, (TemplateEntity1006) item);
                break;

            case 1088:
                //搭配购
                dealTemplateEvent1088(helper, (TemplateEntity1088) item);
                break;
            case 1089:
                //标签
                dealTemplateEvent1089(helper, (TemplateEntity1089) item);
                break;
            case 1090:
                //上拉查看更多
                dealTemplateEvent1090(helper, (TemplateEntity1090) item);
                break;
            case 1008:
                //超级品牌日
                GoodsDetailsSuperBrandDayUtil.dealActivityTipsEvent(getContext(), helper, (TemplateEntity1008) item);
                break;
            case 1009:
                //热销排名
                dealTemplateEvent1009(helper, (TemplateEntity1009) item);
                break;
            case 1010:
                //限时秒杀
                dealTemplateEvent1010(helper, (TemplateEntity1010) item);
                break;
            case 1011://订阅
                dealTemplateEvent1011(helper, (TemplateEntity1011) item);
                break;
            case 1012://续订
                dealTemplateEvent1012(helper, (TemplateEntity1012) item);
                break;
            case 1013://猜你喜欢
                dealTemplateEvent1013(helper, (TemplateEntity1013) item);
                break;
            case 1015://兜底螺旋
                dealTemplateEvent1015(helper, (TemplateEntity1015) item);
                break;
            case 1016://关联商品
                dealTemplateEvent1016(helper, (TemplateEntity1016) item);
                break;
            case 1017://拼团dialog
                dealTemplateEvent1017(helper, (TemplateEntity1017) item);
                break;
            case 1023://成分与功效
                dealTemplateEvent1023(helper, (TemplateEntity1023) item);
                break;
            // A type code without a case gets no binding at all.
            default:
                break;
        }
    }

    /**
     * 处理关联商品
     */
    private void dealTemplateEvent1016(BaseViewHolder helper, TemplateEntity1016 item) {
        // The same list is captured by the click listener and passed to initDatas, so a tapped
        // position indexes straight into it.
        ArrayList<MatchGoodsEntity> data = item.getItems();
        MainHorizontalListView listView = helper.getView(R.id.listView);
        // Every entry is drawn with the 1016 goods layout under binder type 0.
        listView.addItemBinder(new Template1016GoodsView(0, R.layout.template_commodity_details_1016_goods));
        listView.setItemWidthIndex(4.0);
        // 设置分割线
        listView.setDividerItemDecoration(new MatchGoodsDividerItemDecoration(getContext(), 0));
        listView.addItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MatchGoodsEntity entity = data.get(position);
                EntityAdvInfo info = entity.getTarget();
                // A tap is forwarded only when both the host listener and the entry's target
                // exist; otherwise it does nothing.
                if (onRecyclerViewItemClickListener != null && info != null) {
                    // The payload is whatever Tocompare returns for the entry's target, together
                    // with the tapped view and position.
                    onRecyclerViewItemClickListener.onRecyclerItemClick(view,position,info.Tocompare());
                }
            }
        });

        // Data is loaded last, after binder, decoration and click listener are in place.
        listView.initDatas(data);
        // The list and header share the ll_template_main container, which receives the css bottom
        // margin.
        initBottomMargin(helper.getView(R.id.ll_template_main), (BasicTemplateEntity) item);
    }

    /**
     * 处理拼团dialog
     */
    private void dealTemplateEvent1017(BaseViewHolder helper, TemplateEntity1017 item) {
        // The item renderer is registered before setData so the rows can be drawn with the 1017
        // item layout.
        ZLVerticalListView listView = helper.getView(R.id.listView);
        listView.registerItemTypeRenderer(new Template1017ItemView(0, R.layout.template_commodity_details_1017_item));
        listView.setData(item.getItems());

        JoinGroupHeadEntity header = item.getHeader();
        // With no header, the icon, texts and tap handling are skipped, but the item list above is
        // still filled.
        if (header != null) {
            ImagesEntity img = header.getLeft_img();
            if (img != null) {
                GlideImageLoader2.getInstance().display(helper.getView(R.id.icon), img.getImg_url());
            }
            helper.setText(R.id.title, header.getLeft_text());
            helper.setText(R.id.tip, header.getRight_text());

            // The head area becomes tappable only when the header carries a target.
            EntityAdvInfo target = header.getTarget();
            if (target != null) {
                helper.getView(R.id.headLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logged-in users go to the header target; anyone else is routed to
                        // "login" with empty extra arguments instead.
                        if (AppPrefs.getInstance().isLoggedIn()) {
                            target.Go(getContext());
                        } else {
                            ManagerRoute.jump(getContext(), "login", "", "");
                        }
                    }
                });
            }
        }
        initBottomMargin(helper.getView(R.id.ll_template_main), (BasicTemplateEntity) item);
    }

    /**
     * 兜底螺旋
     */
    private void dealTemplateEvent1015(@NonNull BaseViewHolder helper, TemplateEntity1015 item) {
        // The shared header helper hides the header frame when the template has no header entity.
        deal1088HeadView(item.getHeader(), helper);
        Template1015GoodsView mainGoodsView = helper.getView(R.id.template1015GoodsView);
        // The goods rows are handed to the custom Template1015GoodsView as one list.
        mainGoodsView.setData(item.getItems());
        initBottomMargin(helper.getView(R.id.ll_template_main), item);
    }

    /**
     * 猜你喜欢
     */
    private void dealTemplateEvent1013(BaseViewHolder helper, TemplateEntity1013 item) {
        // Each side image is sized from its own img_size ratio before loading, so the layout
        // height follows the picture's proportions.
        MyImageView imageLeft = (MyImageView) helper.itemView.findViewById(R.id.good_1013_left_image);
        if (item.getLeft_img() != null) {
            ViewUtils2.setSizeByRatio(imageLeft, item.getLeft_img().getImg_size(), true);
            GlideImageLoader2.getInstance().displayWithScaleType(imageLeft, item.getLeft_img().getImg_url(), ImageView.ScaleType.CENTER_CROP);
        }
        MyTextView title = helper.itemView.findViewById(R.id.good_1013_title);
        TextViewUtils.setText(title, item.getLeft_title());
        MyTextView subTitle = helper.itemView.findViewById(R.id.good_1013_subtitle);
        // The subtitle is shown only when custom_html is non-empty, and is rendered as HTML markup
        // rather than plain text.
        if (!TextUtils.isEmpty(item.getCustom_html())) {
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText(Html.fromHtml(item.getCustom_html()));
        } else {
            subTitle.setVisibility(View.GONE);
        }
        MyImageView imageRight = (MyImageView) helper.itemView.findViewById(R.id.good_1013_right_image);
        if (item.getTarget_img() != null) {
            ViewUtils2.setSizeByRatio(imageRight, item.getTarget_img().getImg_size(), true);
            GlideImageLoader2.getInstance().displayWithScaleType(imageRight, item.getTarget_img().getImg_url(), ImageView.ScaleType.CENTER_CROP);
        }
        final RelativeLayout view = helper.itemView.findViewById(R.id.ll_template1013_main);
        // The bottom margin is applied to the RelativeLayout root, which is also the tap target.
        initBottomMargin(view, item);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole row opens the item's target; with no target the tap is ignored.
                if (item.getTarget() != null) {
                    item.getTarget().Go(view.getContext());
                }
            }
        });
    }

    /**
     * 续订
     */
    private void dealTemplateEvent1012(BaseViewHolder helper, final TemplateEntity1012 item) {
        // A null entity returns before any view is touched, so the row keeps whatever a previous
        // bind left in it.
        if (item == null) {
            return;
        }
        // Cast to RoundLinearLayout but held as LinearLayout, since only layout params and the
        // click listener are used here.
        final LinearLayout mainLayout = (RoundLinearLayout) helper.getView(R.id.ll_template1012_main);
        ImageView imageView = helper.getView(R.id.goods_details_iv_single_picture);
        // The row shows only when a subscription exists and isShow is exactly "1"; otherwise it is
        // collapsed to 0×0 instead of being made GONE, so it stays in the list but takes no space.
        if (item.getSubscription() != null && isShow(item)) {
            // Width and height are restored on every shown bind because a recycled row may have
            // been collapsed to 0×0 by an earlier hidden bind.
            ViewGroup.LayoutParams shownParams = mainLayout.getLayoutParams();
            shownParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            shownParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mainLayout.setLayoutParams(shownParams);
            ImageLoadUtils.loadCroppedImageWithSize(imageView, item.getSubscription().getImg());
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mode "show_service_info" treats the target param as a JSON array of
                    // ShowServiceInfoItemEntity and shows it in a bottom dialog titled with the
                    // subscription name; any other mode goes to the target itself.
                    if ("show_service_info".equals(item.getSubscription().getImg().getTarget().getMode())) {
                        List<ShowServiceInfoItemEntity> list = JSON.parseArray(item.getSubscription().getImg().getTarget().getParam(), ShowServiceInfoItemEntity.class);
                        ZLDialogTool.BottomDialog.customView(getContext(), item.getSubscription().getName(), new ServiceDialog1003View(list, getContext()));
                    } else {
                        item.getSubscription().getImg().getTarget().Go(getContext());
                    }
                }
            });
            // The css margin is only applied while the row is shown; a collapsed row keeps
            // whatever margin it had.
            initBottomMargin(mainLayout, item);
        } else { //隐藏该模块
            ViewGroup.LayoutParams params = mainLayout.getLayoutParams();
            params.height = 0;
            params.width = 0;
            mainLayout.setLayoutParams(params);

        }
    }

    /**
     * 订阅
     */
    private void dealTemplateEvent1011(BaseViewHolder helper, TemplateEntity1011 item) {
        if (item == null) {
            return;
        }
        LinearLayout mainLayout = (RoundLinearLayout) helper.getView(R.id.ll_template1011_main);
        // Same show rule as 1012: only isShow "1" expands the row, anything else collapses it to
        // 0×0.
        if (isShow(item)) {
            ViewGroup.LayoutParams shownParams = mainLayout.getLayoutParams();
            shownParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            shownParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mainLayout.setLayoutParams(shownParams);
            // The subscription widget receives the whole 1011 entity and does its own binding.
            GoodsDetailsSubscriptionView view = helper.itemView.findViewById(R.id.goods_details_subscription_ll_view);
            view.setGoodsListSubscriptionInfo(item);
            if (subscriptionEvent != null) {
                // The row's layout position is reported on every visible bind, so the host learns
                // where the subscription block sits, e.g. position 5 when it is the sixth row.
                subscriptionEvent.callBackLocationPosition(helper.getLayoutPosition());
            }
            initBottomMargin(mainLayout, item);
        } else { //隐藏该模块
            ViewGroup.LayoutParams params = mainLayout.getLayoutParams();
            params.height = 0;
            params.width = 0;
            mainLayout.setLayoutParams(params);
        }
    }

    /**
     * 限时秒杀
     */
    private void dealTemplateEvent1010(@NonNull BaseViewHolder helper, TemplateEntity1010 item) {
        // The root is looked up before the null check; a null entity then returns with the row
        // untouched.
        LinearLayout mainLayout = helper.itemView.findViewById(R.id.ll_template1010_main);
        if (item == null) {
            return;
        }
        // Only an isShow of exactly "0" collapses this row; empty, missing or any other value
        // shows it, unlike isShow(), which requires "1".
        if (!TextUtils.isEmpty(item.getIsShow()) && "0".equals(item.getIsShow())) {
            ViewGroup.LayoutParams params = mainLayout.getLayoutParams();
            params.height = 0;
            params.width = 0;
            mainLayout.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = mainLayout.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mainLayout.setLayoutParams(params);
        }
        ImageView ivHeadImage = helper.itemView.findViewById(R.id.iv_template_1010_head_img);
        TextView tvHeadText = helper.itemView.findViewById(R.id.tv_template_1010_head_title);
        LinearLayout llSubMain = helper.itemView.findViewById(R.id.ll_template1010_sub_main);
        // The head bar opens the template's target; with no target the tap does nothing.
        helper.itemView.findViewById(R.id.ll_template_1010_head_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getTarget() != null) {
                    //点击跳转
                    EntityAdvInfo info = item.getTarget();
                    if (info != null) {
                        info.Go(getContext());
                    }
                }
            }
        });
        String title = item.getTitle();
        // An empty title leaves the text view with whatever it already showed.
        if (!TextUtils.isEmpty(title)) {
            tvHeadText.setText(title);
        }
        ImagesEntity img = item.getSub_img();
        if (img != null) {
            GlideImageLoader2.getInstance().displayWithScaleType(ivHeadImage, img.getImg_url(), ImageView.ScaleType.CENTER_CROP);
        }
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        // Previous discount cells are removed first, so rebinding a recycled row does not stack
        // old cells under new ones.
        llSubMain.removeAllViews();
        List<DiscountBean> subItems = item.getDiscount();
        if (subItems != null && !subItems.isEmpty()) {
            int size = subItems.size();
            // Each non-null DiscountBean inflates one cell; null entries are skipped but still
            // count toward size, which decides which index is last.
            for (int i = 0; i < size; i++) {
                DiscountBean bean = subItems.get(i);
                if (bean == null) {
                    continue;
                }
                // Inflated without a parent, so the cell's layout params come only from
                // llChildParams set below, not from the XML root.
                View rootView = mInflater.inflate(R.layout.item_template_goods_1010_sub, null);
                LinearLayout childLl = (LinearLayout) rootView.findViewById(R.id.ll_goods_sub_main);
                TextView tvTitle = rootView.findViewById(R.id.ll_template1010_sub_title);
                TextView priceText = rootView.findViewById(R.id.ll_template1010_sub_price);
                TextView priceIcoText = rootView.findViewById(R.id.ll_template1010_sub_price_symbol);
                // Width 0 with weight 1 splits the row equally among the cells, e.g. three cells
                // each take a third.
                LinearLayout.LayoutParams llChildParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                // Alignment follows index: with three entries they align START, CENTER, END; with
                // two, START and END; a single entry at index 0 aligns START.
                if (i == 0) {
                    childLl.setGravity(Gravity.START);
                } else if (i == subItems.size() - 1) {
                    childLl.setGravity(Gravity.END);
                } else {
                    childLl.setGravity(Gravity.CENTER);
                }
                rootView.setLayoutParams(llChildParams);
                String times_text = bean.getTimes_text();
                if (!TextUtils.isEmpty(times_text)) {
                    tvTitle.setText(times_text);
                }
                String price = bean.getPrice();
                if (!TextUtils.isEmpty(price)) {
                    // The currency symbol is set only alongside a non-empty price, so a cell
                    // without a price keeps the layout's default texts.
                    priceIcoText.setText(getContext().getString(R.string.default_price_ico));
                    priceText.setText(price);
                }
                llSubMain.addView(rootView);
            }
        }
        RecyclerView rvBottomList = helper.itemView.findViewById(R.id.rv_template_1010);
        // A fresh horizontal layout manager and ItemTemplate1010Adapter built from sub_title are
        // attached on every bind.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvBottomList.setLayoutManager(manager);
        ItemTemplate1010Adapter adapter = new ItemTemplate1010Adapter(getContext(), item.getSub_title());
        rvBottomList.setAdapter(adapter);
        // Margin is applied whether or not the row was collapsed above.
        initBottomMargin(mainLayout, item);
    }

    /**
     * 热销排名
     */
    private void dealTemplateEvent1009(BaseViewHolder helper, TemplateEntity1009 item) {
        if (item == null) {
            return;
        }
        ImageView ivHadoopIcon = (ImageView) helper.itemView.findViewById(R.id.iv_hadoop_icon);
        ImageView ivHadoopTop = (ImageView) helper.itemView.findViewById(R.id.iv_hadoop_top);
        ImageView ivHadoopArrow = (ImageView) helper.itemView.findViewById(R.id.iv_hadoop_arrow);
        // The left and right images go through dealImageEvent; the centre text comes from the
        // center entity.
        dealImageEvent(ivHadoopIcon, item.getLeft().getImg());
        helper.setText(R.id.tv_hadoop_ranking, item.getCenter().getText());

        dealImageEvent(ivHadoopTop, item.getRight().getImg());
        // The arrow shows only when its show flag is "1"; any other value, including empty, hides
        // it.
        if ("1".equals(item.getArrow().getShow())) {
            ivHadoopArrow.setVisibility(View.VISIBLE);
        } else {
            ivHadoopArrow.setVisibility(View.GONE);
        }
        initBottomMargin((LinearLayout) helper.itemView.findViewById(R.id.ll_template1009_main), item);
    }

    /**
     * 品牌名的模板
     */
    private void dealTemplateEvent1006(BaseViewHolder helper, TemplateEntity1006 item) {
        ImageView ivBrandLogo = helper.itemView.findViewById(R.id.image_brand_logo);
        // The logo URL is read from brand_logo inside the brand entity, which is then kept as
        // brandEntity for the texts and tap below.
        GlideImageLoader2.getInstance().display(ivBrandLogo, item.getBrand().getBrand_logo().getImg_url());
        final BrandEntity brandEntity = item.getBrand();
        TextView tvBrandTitleMain = helper.itemView.findViewById(R.id.text_title);
        tvBrandTitleMain.setText(brandEntity.getTitle());

        TextView subTitle = helper.itemView.findViewById(R.id.text_sub_title);
        subTitle.setText(brandEntity.getSub_title());
        // Subtitle and on-sale text each hide when empty, so a brand with neither shows the title
        // alone.
        subTitle.setVisibility(TextUtils.isEmpty(brandEntity.getSub_title()) ? View.GONE : View.VISIBLE);
        TextView rightTitle = helper.itemView.findViewById(R.id.right_text);
        rightTitle.setText(brandEntity.getGoods_on_sale());
        rightTitle.setVisibility(TextUtils.isEmpty(brandEntity.getGoods_on_sale()) ? View.GONE : View.VISIBLE);
        LinearLayout mainLayout = (LinearLayout) helper.itemView.findViewById(R.id.ll_template1006_main);
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EntityAdvInfo info = brandEntity.getTarget();
                if (onRecyclerViewItemClickListener != null && info != null) {
                    // The tap is forwarded with the logo view, position 0 and the brand target
                    // serialized by Gson; it is dropped if either the listener or target is
                    // missing.
                    onRecyclerViewItemClickListener.onRecyclerItemClick(ivBrandLogo, 0, new Gson().toJson(info));
                }
            }
        });
        initBottomMargin(mainLayout, item);
    }

    /**
     * 用户评论
     */
    private void dealTemplateEvent1004(BaseViewHolder helper, final TemplateEntity1004 item) {
        if (item == null) {
            return;
        }
        // The shared 1088-style header is drawn at the top of the review block, or hidden if the
        // template has none.
        deal1088HeadView(item.getHeader(), helper);
        //标签列表
        final List<String> stringArrayList = item.getLabels();
        final LabelsView templateLabel = helper.itemView.findViewById(R.id.goods_template_1089_item_description_group);
        // An empty label list hides the LabelsView; the list itself must be non-null for this
        // check.
        if (stringArrayList.isEmpty()) {
            templateLabel.setVisibility(View.GONE);
        } else {
            templateLabel.setVisibility(View.VISIBLE);
            templateLabel.setLabels(stringArrayList);
            templateLabel.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                public void onLabelClick(TextView label, Object data, int position) {

                    if (onRecyclerViewItemClickListener != null) {
                        // The label position indexes tag_list, so labels and tag_list must line up
                        // entry for entry; the chosen tag's target is sent as Gson JSON.
                        onRecyclerViewItemClickListener.onRecyclerItemClick(templateLabel, position, new Gson().toJson(item.getTag_list().get(position).getTarget()));
                    }
                }
            });
        }
        // Without a reply the whole reviewer block is hidden; the header and labels still show.
        if (item.getReply() == null) {
            helper.setVisible(R.id.rl_template1004, false);
        } else {
            EvaluationUserInfoEntity infoEntity = item.getReply().getUser_info();
            helper.setVisible(R.id.rl_template1004, true);
            helper.setText(R.id.tv_commodity_details_evaluate_name, infoEntity.getName());
            // The sub_title line is filled when present and hidden when empty.
            if (!TextUtils.isEmpty(infoEntity.getSub_title())) {
                helper.setText(R.id.tv_commodity_details_evaluate_add_time, infoEntity.getSub_title());
            } else {
                helper.setVisible(R.id.tv_commodity_details_evaluate_add_time, false);
            }
            ImageView ivstar = helper.itemView.findViewById(R.id.iv_commodity_details_star);
            RemarkEntity remarkEntity = item.getReply().getRemark();
            // A non-empty point is parsed as an int and mapped to a star drawable, e.g. "4" loads
            // comment_star4; any number outside 0..5 leaves resStar at -1, which is still passed
            // to Glide.
            if (remarkEntity != null && !TextUtils.isEmpty(remarkEntity.getPoint())) {
                int stard = Integer.parseInt(item.getReply().getRemark().getPoint());
                int resStar = -1;
                switch (stard) {
                    case 0:
                        resStar = R.drawable.comment_star0;
                        break;
                    case 1:
                        resStar = R.drawable.comment_star1;
                        break;
                    case 2:
                        resStar = R.drawable.comment_star2;
                        break;
                    case 3:
                        resStar = R.drawable.comment_star3;
                        break;
                    case 4:
                        resStar = R.drawable.comment_star4;
                        break;
                    case 5:
                        resStar = R.drawable.comment_star5;
                        break;
                    default:
                        break;
                }
                Glide.with(getContext()).load(resStar).into(ivstar);
            }
            // Review images come from the remark; a missing remark or empty image list hides the
            // horizontal image strip.
            List<ImagesEntity> imagesList = remarkEntity != null ? remarkEntity.getImages() : null;
            RecyclerView rvCommodityDetailsImageList = helper.itemView.findViewById(R.id.rv_commodity_details_image_list);
            if (imagesList == null || imagesList.isEmpty()) {
                rvCommodityDetailsImageList.setVisibility(View.GONE);
            } else {
                rvCommodityDetailsImageList.setVisibility(View.VISIBLE);
                LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                rvCommodityDetailsImageList.setLayoutManager(manager);
                // The image adapter receives the reply's target along with the images.
                ItemTemplate1004Adapter adapter = new ItemTemplate1004Adapter(getContext(), imagesList, item.getReply().getTarget());
                rvCommodityDetailsImageList.setAdapter(adapter);
            }
            ImageView ivHeadPortrait = helper.itemView.findViewById(R.id.iv_commodity_details_evaluate_head_portrait);
            ImageLoadUtils.loadUrlImage(getContext(), ivHeadPortrait, infoEntity.getAvatar());
            // The VIP level image is loaded through the same loadAdBanner path as other template
            // images.
            dealImageEvent((ImageView) helper.itemView.findViewById(R.id.iv_commodity_details_vip), item.getReply().getUser_info().getVip_level_img());
            // A missing remark shows an empty comment rather than leaving old text.
            helper.setText(R.id.iv_commodity_details_evaluate_comment, remarkEntity != null ? remarkEntity.getContent() : "");
            helper.setText(R.id.locationTextView,infoEntity.getLocation());
        }
        final LinearLayout mainLayout = (LinearLayout) helper.itemView.findViewById(R.id.ll_template1004_main);
        RelativeLayout rlMain = helper.itemView.findViewById(R.id.rl_template1004);
        // Tapping the reviewer block opens the reply's target.
        rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.getReply().getTarget().Go(getContext());
            }
        });
        // The margin goes on the outer 1004 container, which also holds the header and labels.
        initBottomMargin(mainLayout, item);
    }


    /**
     * 搭配购商品列表
     */
    private void dealTemplateEvent1005(@NonNull BaseViewHolder helper, TemplateEntity1005 item) {
        // The shared header helper draws the 1005 section title or hides it.
        deal1088HeadView(item.getHeader(), helper);
        GravitySnapRecyclerView mRecyclerView = helper.itemView.findViewById(R.id.goods_template_1005);
        // A new ItemTemplate1005Adapter is set on every bind; the snapping RecyclerView is assumed
        // to carry its layout manager from the layout.
        mRecyclerView.setAdapter(new ItemTemplate1005Adapter(getContext(), item.getItems()));
        initBottomMargin(helper.itemView.findViewById(R.id.goods_template1005_main), item);
    }


    /**
     * 超值套餐
     */
    private void dealTemplateEvent1003(BaseViewHolder helper, final TemplateEntity1003 item) {
        RecyclerView recyclerView = helper.itemView.findViewById(R.id.recyclerview1003);
        RoundImageView recyclerbgImage = helper.itemView.findViewById(R.id.iv_bg_server);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The package list is vertical and each row receives the site string and goods_uuid for
        // its own actions.
        recyclerView.setAdapter(new ItemTemplate1003Adapter(getContext(), item.getItems(), ePet_site, goods_uuid));
        // The background image shows only when the template has an img; its bottom two corners are
        // rounded by 10 dp converted to pixels.
        if (item.getImg() != null) {
            recyclerbgImage.setVisibility(View.VISIBLE);
            recyclerbgImage.setBottomLeftRadius(ViewUtils2.dp2px(getContext(), 10.0F));
            recyclerbgImage.setBottomRightRadius(ViewUtils2.dp2px(getContext(), 10.0F));
            recyclerbgImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the background image hands the template's onTap entity, site and
                    // goods_uuid to OnTapUtils to decide what happens.
                    OnTapUtils.parseOnTap(getContext(), item.getOnTapEntity(), ePet_site, goods_uuid);
                }
            });
            ImageLoadUtils.loadCroppedImageWithSize(recyclerbgImage, item.getImg());
        } else {
            recyclerbgImage.setVisibility(View.GONE);
        }

        initBottomMargin(helper.itemView.findViewById(R.id.ll_template1003_main), item);
    }

    /**
     * 活动角标模板
     */
    private void dealTemplateEvent1002(@NonNull BaseViewHolder helper, TemplateEntity1002 item) {
        if (item == null) {
            return;
        }
        LinearLayout mainLayout = (LinearLayout) helper.getView(R.id.ll_1002_main);
        String isShow = item.getIsShow();
        // An empty or "0" isShow hides the row with both GONE and zero height; any other value
        // shows it, not only "1".
        if (TextUtils.isEmpty(isShow) || "0".equals(isShow)) {
            mainLayout.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = mainLayout.getLayoutParams();
            params.height = 0;
            mainLayout.setLayoutParams(params);
        } else {
            mainLayout.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = mainLayout.getLayoutParams();
            // Height is reset to WRAP_CONTENT because a recycled row may carry the zero height
            // from a hidden bind.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mainLayout.setLayoutParams(params);
            initBottomMargin(mainLayout, item);

            RecyclerView view = helper.itemView.findViewById(R.id.recyclerview1002);
            view.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            ItemTemplate1002Adapter adapter = new ItemTemplate1002Adapter(getContext(), item.getItems());
            // The child adapter gets the host listener as it is at this moment; if it is set later
            // the rows only see it after rebinding.
            adapter.setOnRecyclerViewItemClickListener(onRecyclerViewItemClickListener);
            view.setAdapter(adapter);
        }
    }

    /**
     * 头图轮播
     */
    private void dealTemplateEvent1000(@NonNull BaseViewHolder helper, final HeaderEntity item) {
        if (item == null) {
            return;
        }
        final TextView textView = helper.getView(R.id.tv_commodity_details_1000_index);
        final ViewPager vpBanner = helper.itemView.findViewById(R.id.bvp_cd_template_1000);
        final ArrayList<ImagesEntity> listImages = item.getImages();
        // The pager is sized from the first image's ratio; with no images its size is left as is.
        if (!listImages.isEmpty()) {
            ViewUtils2.setSizeByRatio(vpBanner, listImages.get(0).getImg_size(), true);
        }
        // bannerCount is the number of images plus one when a non-empty video URL exists, e.g.
        // three images and a video give 4 pages and "1/4".
        bannerCount = item.getImages().size();
        final VideoEntity videoEntity = item.getVideo();

        if (videoEntity != null && !TextUtils.isEmpty(videoEntity.getVideo())) {
            bannerCount++;
            // With a video, page 0 is the video, so the page index is hidden on it.
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }


        // With zero pages the index text is not set and keeps its previous value.
        if (bannerCount > 0) {
            textView.setText(new StringBuilder().append(1).append("/").append(bannerCount));
        }

        // The previous page listener is kept as a view tag under this id and removed first, so a
        // recycled pager does not gather one listener per bind.
        Object oldPageListener = vpBanner.getTag(R.id.bvp_cd_template_1000);
        if (oldPageListener instanceof ViewPager.OnPageChangeListener) {
            vpBanner.removeOnPageChangeListener((ViewPager.OnPageChangeListener) oldPageListener);
        }
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reads the bannerCount field at selection time, so it uses the count from the
                // most recent header bind; selecting index 2 of 4 shows "3/4".
                StringBuilder stringBuilder = new StringBuilder().append(position + 1).append("/").append(bannerCount);
                textView.setText(stringBuilder);

                // Hidden again only when returning to page 0 with a video present; every other
                // page shows the index.
                if (position == 0 && videoEntity != null && !TextUtils.isEmpty(videoEntity.getVideo())) {
                    textView.setVisibility(View.INVISIBLE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                }

                // Moving off page 0 releases all videos unless there is no current player or its
                // screen field equals 1.
                if (position > 0) {
                    Jzvd jzvd = cn.jzvd.Jzvd.CURRENT_JZVD;

                    if (jzvd != null && jzvd.screen != 1) {
                        cn.jzvd.Jzvd.releaseAllVideos();
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        vpBanner.addOnPageChangeListener(pageChangeListener);
        // Stored so the next bind of this pager can find and remove it.
        vpBanner.setTag(R.id.bvp_cd_template_1000, pageChangeListener);

        itemTemplate1000Adapter = new ItemTemplate1000Adapter(getContext(), item);
        // The pager adapter is built from the whole header entity, including images and video.
        vpBanner.setAdapter(itemTemplate1000Adapter);

        final ImagesEntity floatWindowEntity = item.getFuchuang();
        // The floating image is shown only when the fuchuang entity exists, and it is tappable
        // only when that entity has a target.
        helper.setVisible(R.id.floatWindowImage, floatWindowEntity != null);
        if (floatWindowEntity != null) {
            ImageView imageView = helper.getView(R.id.floatWindowImage);
            GlideImageLoader2.getInstance().display(imageView, floatWindowEntity.getImg_url());
            // The image is loaded first and then sized from its img_size ratio.
            ViewUtils2.setSizeByRatio(imageView, floatWindowEntity.getImg_size(), true);
            if (floatWindowEntity.getTarget() != null) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override

                    public void onClick(View view) {
                        EntityAdvInfo info = floatWindowEntity.getTarget();
                        //为官方正品属性添加一个固定的字段
                        info.setMode("authentic");
                        onRecyclerViewItemClickListener.onRecyclerItemClick(view, 0, new Gson().toJson(info));
                    }
                });
            }
        }
        initBottomMargin(helper.getView(R.id.ll_template1000_main), item);

    }

    /**
     * 加载图片
     */
    private void dealImageEvent(ImageView imageView, ImagesEntity data) {
        // Every call passes true as the last loadAdBanner argument, so all template images loaded
        // here share that setting.
        ImageLoadUtils.loadAdBanner(getContext(), imageView, data, true);
    }

    /**
     * 上拉查看更多
     */
    private void dealTemplateEvent1090(BaseViewHolder helper, TemplateEntity1090 item) {
        if (item == null) {
            return;
        }
        // Only the pull-up text is set; no margin or tap is applied to this row.
        final TextEntity textEntity = item.getTitle();
        if (textEntity != null) {
            helper.setText(R.id.tv_pull_up_text, textEntity.getText());
        }
    }

    /**
     * 标签
     */
    private void dealTemplateEvent1089(BaseViewHolder helper, final TemplateEntity1089 item) {
        final LabelsView templateLabel = helper.itemView.findViewById(R.id.goods_template_1089_item_description_group);
        // The label at a given position maps to getItems() at the same position, so both lists
        // must stay aligned.
        templateLabel.setLabels(item.getLabels());
        templateLabel.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                if (onRecyclerViewItemClickListener != null) {
                    // The tapped item's target is forwarded as Gson JSON together with the
                    // LabelsView and position.
                    onRecyclerViewItemClickListener.onRecyclerItemClick(templateLabel, position, new Gson().toJson(item.getItems().get(position).getTarget()));
                }
            }
        });
        LinearLayout mainLayout = (LinearLayout) helper.itemView.findViewById(R.id.ll_template1089_main);
        initBottomMargin(mainLayout, item);
    }

    /**
     * 搭配购
     */
    private void dealTemplateEvent1088(@NonNull BaseViewHolder helper, TemplateEntity1088 item) {
        if (item == null) {
            return;
        }
        // Left title and subtitle are each drawn as text or image by dealTitle1088; a missing left
        // entity leaves both views as they were.
        if (item.getLeft() != null) {
            dealTitle1088(((TextView) helper.itemView.findViewById(R.id.txt_left_title_value)), ((ImageView) helper.itemView.findViewById(R.id.image_left_title)), item.getLeft().getTitle());
            dealTitle1088(((TextView) helper.itemView.findViewById(R.id.txt_left_sub_title_value)), ((ImageView) helper.itemView.findViewById(R.id.image_left_sub_title)), item.getLeft().getSub_title());
        }
        TextView txtRightValue = helper.itemView.findViewById(R.id.txt_right_value);
        ImageView imageRight = helper.itemView.findViewById(R.id.image_right);
        ImageView imageArrow = helper.itemView.findViewById(R.id.image_arrow);
        if (item.getRight() != null) {
            dealTitle1088(txtRightValue, imageRight, item.getRight().getTitle());
            String isHaveArrow = item.getRight().getShow_arrow();
            // Arrow visibility follows show_arrow: "0" hides it, "1" shows it, any other value
            // keeps its current state; no right entity hides it.
            if ("0".equals(isHaveArrow)) {
                imageArrow.setVisibility(View.GONE);
            } else if ("1".equals(isHaveArrow)) {
                imageArrow.setVisibility(View.VISIBLE);
            }
        } else {
            imageArrow.setVisibility(View.GONE);
        }
        ViewGroup mainLayout = helper.itemView.findViewById(R.id.ll_template1088_main);
        CssEntity cssEntity = item.getCss();
        if (cssEntity != null) {
            // Unlike initBottomMargin, this row uses bottom padding: margin_bottom "20" becomes
            // dpToPx(20) / 2 pixels, and an empty value gives 0.
            String bottom = cssEntity.getMargin_bottom();
            int bottomInt = StringUtils.dpToPx(getContext(), Integer.parseInt(TextUtils.isEmpty(bottom) ? "0" : bottom)) / 2;
            mainLayout.setPadding(mainLayout.getPaddingLeft(), mainLayout.getPaddingTop(), mainLayout.getPaddingRight(), bottomInt);
        }
        // IsSignal true applies the white bordered background; false leaves whatever background
        // the view has.
        if (item.IsSignal()) {
            mainLayout.setBackgroundResource(R.drawable.shape_rectangle_solid_white_border_no_corner_10);
        }
    }

    /**
     * 设置标题：文字或图片
     */
    private void dealTitle1088(TextView textView, ImageView imageView, final TitleEntity item) {
        // A null title leaves both views untouched; a type other than "text" or "image" also
        // changes nothing.
        if (item == null) {
            return;
        }
        final String type = item.getType();
        if ("text".equals(type)) {
            textView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            textView.setText(item.getValue());
            // Text colour is parsed with Color.parseColor, so the color string must be a form it
            // accepts such as "#FF3355".
            textView.setTextColor(Color.parseColor(item.getColor()));
            if (!TextUtils.isEmpty(item.getFont_size())) {
                // The font size string is parsed as a float and applied in setTextSize's default
                // unit, sp.
                textView.setTextSize(Float.parseFloat(item.getFont_size()));
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EntityAdvInfo info = item.getTarget();
                    if (info != null) {
                        // Modes "show_with_buy" and "new_show_with_buy" are forwarded to the host
                        // with Tocompare's result; other modes, or a missing host listener, open
                        // the target directly.
                        if (("show_with_buy".equals(info.getMode()) || "new_show_with_buy".equals(info.getMode())) && onRecyclerViewItemClickListener != null) {
                            onRecyclerViewItemClickListener.onRecyclerItemClick(v, 0, info.Tocompare());
                        } else {
                            info.Go(v.getContext());
                        }
                    }
                }
            });
        } else if ("image".equals(type)) {
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            ImagesEntity entity = item.getImage();
            // The image is sized from its ratio, loaded with CENTER_CROP, and then also handed to
            // dealImageEvent for loading through loadAdBanner.
            ViewUtils2.setSizeByRatio(imageView, entity.getImg_size(), true);
            GlideImageLoader2.getInstance().displayWithScaleType(imageView, entity.getImg_url(), ImageView.ScaleType.CENTER_CROP);
            dealImageEvent(imageView, entity);
        }
    }

    /**
     * Draws the 1088-style header that is embedded at the top of the 1004, 1005 and 1015
     * templates; a null header hides the frame, and unlike dealTemplateEvent1088 no css padding or
     * background is applied.
     */
    private void deal1088HeadView(TemplateEntity1088 item, @NonNull BaseViewHolder helper) {
        FrameLayout llMain = helper.itemView.findViewById(R.id.ll_template1088_main);
        if (item == null) {
            llMain.setVisibility(View.GONE);
        } else {
            llMain.setVisibility(View.VISIBLE);
            if (item.getLeft() != null) {
                dealTitle1088(((TextView) helper.itemView.findViewById(R.id.txt_left_title_value)), ((ImageView) helper.itemView.findViewById(R.id.image_left_title)), item.getLeft().getTitle());
                dealTitle1088(((TextView) helper.itemView.findViewById(R.id.txt_left_sub_title_value)), ((ImageView) helper.itemView.findViewById(R.id.image_left_sub_title)), item.getLeft().getSub_title());
            }
            TextView txtRightValue = helper.itemView.findViewById(R.id.txt_right_value);
            ImageView imageRight = helper.itemView.findViewById(R.id.image_right);
            ImageView imageArrow = helper.itemView.findViewById(R.id.image_arrow);
            // Same arrow rule as the standalone 1088 row: "0" hides, "1" shows, other values keep
            // the current state, and no right entity hides it.
            if (item.getRight() != null) {
                dealTitle1088(txtRightValue, imageRight, item.getRight().getTitle());
                String isHaveArrow = item.getRight().getShow_arrow();
                if ("0".equals(isHaveArrow)) {
                    imageArrow.setVisibility(View.GONE);
                } else if ("1".equals(isHaveArrow)) {
                    imageArrow.setVisibility(View.VISIBLE);
                }
            } else {
                imageArrow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 底部间距设定
     */
    private void initBottomMargin(ViewGroup mainLayout, BasicTemplateEntity item) {
        // Skipped when css or the view is null, which leaves any margin set by an earlier bind of
        // a recycled row.
        CssEntity cssEntity = item.getCss();
        if (cssEntity != null && mainLayout != null) {
            String bottom = cssEntity.getMargin_bottom();
            // The parent must give this view MarginLayoutParams for the cast to work.
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) mainLayout.getLayoutParams();
            // margin_bottom is in dp and halved after conversion, e.g. "24" gives dpToPx(24) / 2
            // pixels; an empty value gives 0.
            marginParams.bottomMargin = StringUtils.dpToPx(getContext(), Integer.parseInt(TextUtils.isEmpty(bottom) ? "0" : bottom)) / 2;
            mainLayout.setLayoutParams(marginParams);
        }
    }

    /**
     * 是否需要显示模块
     */
    private boolean isShow(BasicTemplateEntity item) {
        // True only for isShow "1"; null item, empty, "0" or any other value such as "2" give
        // false.
        return item != null && !TextUtils.isEmpty(item.getIsShow()) && "1".equals(item.getIsShow());
    }

    /**
     * Affects only rows bound after the call; already bound children keep the old value.
     */
    public void setGoods_uuid(long goods_uuid) {
        this.goods_uuid = goods_uuid;
    }

    /**
     * Inner listeners that read the field at click time see the new value at once, while 1001 and
     * 1002 rows need a rebind to receive it.
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemChildClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    /**
     * GoodsInformationView and the 1011 binder use the value set here on their next bind.
     */
    public void setSubscriptionEvent(SubscriptionEvent subscriptionEvent) {
        this.subscriptionEvent = subscriptionEvent;
    }

    /**
     * 订阅模块的位置回调
     */
    public interface SubscriptionEvent {
        /**
         * 催单
         */
        void moveLocation();

        /**
         * 获取位置
         */
        void callBackLocationPosition(int position);
    }

    /**
     * 成分与功效模块
     */
    private void dealTemplateEvent1023(BaseViewHolder helper, TemplateEntity1023 item) {
        // Every nested part of ingredients and efficacy is dereferenced without checks, so each
        // top, image and target must be present for this template to bind and be tapped.
        GlideImageLoader2.getInstance().display(helper.getView(R.id.ingredients_icon), item.getIngredients().getTop().getTitle_img().getImg_url());
        // Each image opens its own target; the four ingredient images and three efficacy images
        // are wired the same way.
        helper.getView(R.id.ingredients_icon).setOnClickListener(v -> {
            item.getIngredients().getTop().getTitle_img().getTarget().Go(v.getContext());
        });
        GlideImageLoader2.getInstance().display(helper.getView(R.id.ingredients_question_icon_view), item.getIngredients().getTop().getQuestion_icon().getImg_url());
        helper.getView(R.id.ingredients_question_icon_view).setOnClickListener(v -> {
            item.getIngredients().getTop().getQuestion_icon().getTarget().Go(v.getContext());
        });
        GlideImageLoader2.getInstance().display(helper.getView(R.id.ingredients_middle_image_view), item.getIngredients().getMiddle_title_img().getImg_url());
        helper.getView(R.id.ingredients_middle_image_view).setOnClickListener(v -> {
            item.getIngredients().getMiddle_title_img().getTarget().Go(v.getContext());
        });
        GlideImageLoader2.getInstance().display(helper.getView(R.id.ingredients_button_view), item.getIngredients().getBottom_button().getImg_url());
        helper.getView(R.id.ingredients_button_view).setOnClickListener(v -> {
            item.getIngredients().getBottom_button().getTarget().Go(v.getContext());
        });
        // Renderers are registered before data is set so each list can draw its rows.
        ZLVerticalListView listView = helper.getView(R.id.listView);
        listView.registerItemTypeRenderer(new Template1023ItemView(0, R.layout.template_commodity_details_1023_item));
        listView.setData(item.getIngredients().getList());
        ZLVerticalListView tagListView = helper.getView(R.id.tagListView);
        tagListView.registerItemTypeRenderer(new Template1023ItemTagView());
        // Tags come from the ingredients top entity, not from its list.
        tagListView.setData(item.getIngredients().getTop().getTags());


        GlideImageLoader2.getInstance().display(helper.getView(R.id.efficacy_icon), item.getEfficacy().getTop().getTitle_img().getImg_url());
        helper.getView(R.id.efficacy_icon).setOnClickListener(v -> {
            item.getEfficacy().getTop().getTitle_img().getTarget().Go(v.getContext());
        });
        GlideImageLoader2.getInstance().display(helper.getView(R.id.efficacy_question_icon_view), item.getEfficacy().getTop().getQuestion_icon().getImg_url());
        helper.getView(R.id.efficacy_question_icon_view).setOnClickListener(v -> {
            item.getEfficacy().getTop().getQuestion_icon().getTarget().Go(v.getContext());
        });
        GlideImageLoader2.getInstance().display(helper.getView(R.id.efficacy_middle_image_view), item.getEfficacy().getMiddle_title_img().getImg_url());
        helper.getView(R.id.efficacy_middle_image_view).setOnClickListener(v -> {
            item.getEfficacy().getMiddle_title_img().getTarget().Go(v.getContext());
        });

        ZLVerticalListView lineListView = helper.getView(R.id.lineListView);
        // The line list is switched to horizontal before its renderer and data are set.
        lineListView.setLayoutManager(new LinearLayoutManager(lineListView.getContext(),LinearLayoutManager.HORIZONTAL,false));
        lineListView.registerItemTypeRenderer(new Template1023ItemLineView());
        lineListView.setData(item.getEfficacy().getLineList());

        ZLVerticalListView efficacyListView = helper.getView(R.id.efficacyListView);
        // Efficacy rows reuse the 1023 ingredient item layout but are bound by
        // Template1023EfficacyItemView.
        efficacyListView.registerItemTypeRenderer(new Template1023EfficacyItemView(0, R.layout.template_commodity_details_1023_item));
        efficacyListView.setData(item.getEfficacy().getList());
        // The whole ingredients and efficacy block shares one container for the css bottom margin.
        initBottomMargin(helper.getView(R.id.ll_template_main), item);
    }
}
