/*
 * Binds a mixed goods-list feed in a RecyclerView. Each BasicTemplateEntity carries an item type
 * (1001–1006, 1010 or 1011), and the constructor maps each type to a layout. convert sends each
 * item to the binder for its type, which casts it and fills the recycled holder; most binders then
 * apply an optional bottom margin from the entity's css. Taps go either to the presenter passed in
 * at construction (cart adds, forced keyword search, advert cancelling) or to the keyword
 * listener, which setSearchKeyClickListener must supply before keyword rows bind because those
 * rows capture it at bind time. The most recently bound advert drawer is kept in a field so
 * clearAdvertisingTemplate can collapse it later.
 */
package com.allavio.android.app.goods.list.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.list.entity.template.GoodsListTemplateEntity1001;
import com.allavio.android.app.goods.list.entity.template.GoodsListTemplateEntity1002;
import com.allavio.android.app.goods.list.entity.template.GoodsListTemplateEntity1003;
import com.allavio.android.app.goods.list.entity.template.GoodsListTemplateEntity1004;
import com.allavio.android.app.goods.list.entity.template.GoodsListTemplateEntity1005;
import com.allavio.android.app.goods.list.entity.template.GoodsListTemplateEntity1006;
import com.allavio.android.app.goods.list.entity.template.GoodsListTemplateEntity1010;
import com.allavio.android.app.goods.list.entity.template.GoodsListTemplateEntity1011;
import com.allavio.android.app.goods.list.entity.template.goodsListTemplate1005.GoodsListTemplateItemEntity1005;
import com.allavio.android.app.goods.list.entity.template.goodsListTemplate1010.GoodsListTemplateInfoEntity1010;
import com.allavio.android.app.goods.list.entity.template.goodsListTemplate1011.GoodsListTemplateInfoEntity1011;
import com.allavio.android.app.goods.list.mvp.presenter.GoodsListPresenterForGoods;
import com.allavio.android.app.goods.list.widget.AutoScaleTextView;
import com.allavio.android.app.goods.list.widget.GoodsListBrandForGoods;
import com.allavio.android.app.goods.list.widget.GoodsListItemViewForGoods;
import com.allavio.android.app.goods.list.widget.GoodsListItemViewForGoods2;
import com.allavio.android.app.goods.listener.SearchKeyClickListener;
import com.allavio.android.mvp.presenter.BaseMvpPresenter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.recyclerview.MyRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.image.GlideImageLoader2;
import app.util.ImageLoadUtils;
import app.util.ViewUtils2;

/**
 * Implements OnGoodsListItemListener so it can register itself on each 1002 item view and receive
 * cart taps with the row position.
 */
public class GoodsListRecyclerAdapterForGoods extends BaseMultiItemQuickAdapter<BasicTemplateEntity, BaseViewHolder> implements GoodsListItemViewForGoods.OnGoodsListItemListener {
    /**
     * These values are what getItemType must return; each is registered with a layout in the
     * constructor and used as a case label in convert.
     */
    public static final int GOODS_LIST_TEMPLATE_1001 = 1001;        //搜索品牌模版
    public static final int GOODS_LIST_TEMPLATE_1002 = 1002;        //普通商品列表模版
    public static final int GOODS_LIST_TEMPLATE_1003 = 1003;        //功效模版
    public static final int GOODS_LIST_TEMPLATE_1004 = 1004;        //关键词模版
    public static final int GOODS_LIST_TEMPLATE_1005 = 1005;        //无商品提示
    public static final int GOODS_LIST_TEMPLATE_1006 = 1006;        //底部提示
    public static final int GOODS_LIST_TEMPLATE_1010 = 1010;        //最上面的广告位
    public static final int GOODS_LIST_TEMPLATE_1011 = 1011;        //引入购买模板
    /**
     * Handed to the nested property and keyword adapters when a 1003 or 1004 row binds; it stays
     * null until setSearchKeyClickListener is called.
     */
    private SearchKeyClickListener searchKeyClickListene;
    /**
     * The 1001 binder casts this directly to GoodsListPresenterForGoods, so brand rows require
     * that presenter type; every other use checks with instanceof and does nothing on a mismatch.
     */
    private BaseMvpPresenter baseMvpPresenter;
    /**
     * Holds the drawer of the last 1010 row bound. Each advert bind overwrites it, and
     * clearAdvertisingTemplate reads it.
     */
    private DrawerLayout drawerLayout;

    /**
     * Registers a layout for each of the eight template types before any binding, so the base
     * adapter can inflate the right layout from an item's type.
     */
    public GoodsListRecyclerAdapterForGoods(List<BasicTemplateEntity> data, BaseMvpPresenter baseMvpPresenter) {
        super(data);
        this.baseMvpPresenter = baseMvpPresenter;
        addItemType(GOODS_LIST_TEMPLATE_1001, R.layout.item_goods_list_brand_layout_for_goods);
        addItemType(GOODS_LIST_TEMPLATE_1002, R.layout.item_goods_list_child_layout_for_goods_2);
        addItemType(GOODS_LIST_TEMPLATE_1003, R.layout.item_goods_list_property_layout);
        addItemType(GOODS_LIST_TEMPLATE_1004, R.layout.item_goods_list_key_layout);
        addItemType(GOODS_LIST_TEMPLATE_1005, R.layout.item_goods_list_child_search_tip_layout_for_goods);
        addItemType(GOODS_LIST_TEMPLATE_1006, R.layout.item_goods_list_buttom_line_layout);
        addItemType(GOODS_LIST_TEMPLATE_1010, R.layout.item_goods_list_advertising_template1);
        addItemType(GOODS_LIST_TEMPLATE_1011, R.layout.item_gooods_list_import_buy);
    }

    /**
     * 品牌专区
     *
     * @param helper 卡片控制器
     */
    private void dealGoodsListTemplateEvent1001(BaseViewHolder helper, GoodsListTemplateEntity1001 entity) {
        // When the entity is null, the recycled holder keeps whatever the previous bind put there.
        if (null == entity) {
            return;
        }
        GoodsListPresenterForGoods goodsListPresenterForGoods = (GoodsListPresenterForGoods) baseMvpPresenter;
        GoodsListBrandForGoods brandGoodsListItemView = helper.getView(R.id.brandGoodsListItemView);
        // The layout position is read at bind time, so the brand view gets the position the row
        // had when it was bound.
        brandGoodsListItemView.setInfo(helper.getLayoutPosition(), entity.getData(), goodsListPresenterForGoods);
        //调整底部间距
        LinearLayout linearLayout = helper.getView(R.id.ll_template1001_main_goods_list);
        handleBottomSpacing(linearLayout, entity);
    }

    /**
     * 常规商品列表
     *
     * @param helper 卡片控制器
     * @param entity 当前设置的数据
     */
    private void dealGoodsListTemplateEvent1002(BaseViewHolder helper, GoodsListTemplateEntity1002 entity) {
        if (null == entity) {
            return;
        }
        GoodsListItemViewForGoods2 goodsListItemViewForGoods = helper.getView(R.id.glivGoodsListItemView);
        // Setting this adapter as the listener routes cart taps from the item view into
        // clickGoodsItemCart together with this row's position.
        goodsListItemViewForGoods.setOnListItemListener(this);
        goodsListItemViewForGoods.setGoodsInfo(helper.getLayoutPosition(), entity.getData(), entity.isShowLine());
        LinearLayout linearLayout = helper.getView(R.id.ll_template1002_main_goods_list);
        handleBottomSpacing(linearLayout, entity);
    }

    /**
     * 功效模版
     *
     * @param helper 卡片控制器
     * @param entity 当前设置的数据
     */
    private void dealGoodsListTemplateEvent1003(BaseViewHolder helper, GoodsListTemplateEntity1003 entity) {
        if (null == entity) {
            return;
        }
        helper.setText(R.id.title, entity.getData().getTitle());
        MyRecyclerView recyclerView = helper.getView(R.id.recyclerview);
        // Three columns here and four for keywords. A new layout manager and a new adapter are
        // built on every bind, so a recycled row never keeps the previous row's grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The trailing true marks these entries as double-search words, and the nested adapter
        // passes that flag back through onSearchKeyItemClick.
        GoodsListStringAdapterForGoods adapter = new GoodsListStringAdapterForGoods(entity.getData().getInfos(), R.layout.item_goods_list_property_item_layout, searchKeyClickListene, true);
        recyclerView.setAdapter(adapter);
        LinearLayout linearLayout = helper.getView(R.id.ll_template1003_main_goods_list);
        handleBottomSpacing(linearLayout, entity);
    }

    /**
     * 关键词模版
     *
     * @param helper 卡片控制器
     * @param entity 当前设置的数据
     */
    private void dealGoodsListTemplateEvent1004(BaseViewHolder helper, GoodsListTemplateEntity1004 entity) {
        if (null == entity) {
            return;
        }
        helper.setText(R.id.title, entity.getData().getTitle());
        MyRecyclerView recyclerView = helper.getView(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // This uses the three-argument constructor, so keyword taps report the double-search flag
        // as false.
        GoodsListStringAdapterForGoods adapter = new GoodsListStringAdapterForGoods(entity.getData().getInfos(), R.layout.item_goods_list_key_item_layout, searchKeyClickListene);
        recyclerView.setAdapter(adapter);
        LinearLayout linearLayout = helper.getView(R.id.ll_template1004_main_goods_list);
        handleBottomSpacing(linearLayout, entity);
    }

    /**
     * 无商品的提示
     *
     * @param helper 卡片控制器
     * @param entity 当前设置的数据
     */
    private void dealGoodsListTemplateEvent1005(BaseViewHolder helper, GoodsListTemplateEntity1005 entity) {
        // The entity is not null-checked here, but convert has already called getItemType on the
        // same item, so it cannot be null by this point.
        final AppCompatTextView textView = helper.getView(R.id.goodsListSearchTip);
        final GoodsListTemplateItemEntity1005 templateItemEntity1005 = entity.getGoodsListTemplateItemEntity1005();
        if (null != templateItemEntity1005 && !TextUtils.isEmpty(templateItemEntity1005.getContent())) {//如果内容不为空，则继续显示
            textView.setVisibility(View.VISIBLE);
            textView.setText(Html.fromHtml(templateItemEntity1005.getContent()));
            // Clears any listener left on this recycled view by an earlier bind, so a tip without
            // the force flag is not clickable.
            textView.setOnClickListener(null);
            // The click handler exists only when force_use_keywords equals 1. It re-requests with
            // that flag and the keyword, e.g. params {force 1, keyword k} produce the map
            // {force_use_keywords: "1", keyword: k}.
            if (null != templateItemEntity1005.getParams() && 1 == templateItemEntity1005.getParams().getForce_use_keywords()) {//告诉服务器，双搜结果
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // The instanceof check makes a tap a no-op (apart from tracking) when the
                        // adapter was built with another presenter.
                        if (baseMvpPresenter instanceof GoodsListPresenterForGoods) {
                            GoodsListPresenterForGoods goodsListPresenterForGoods = (GoodsListPresenterForGoods) baseMvpPresenter;
                            Map<String, String> lunchPamars = new HashMap<>();
                            lunchPamars.put("force_use_keywords", String.valueOf(templateItemEntity1005.getParams().getForce_use_keywords()));
                            lunchPamars.put("keyword", templateItemEntity1005.getParams().getKeyword());
                            goodsListPresenterForGoods.getModel().httpBySureKeyWord(lunchPamars);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
            textView.setSelected(true);
        } else {
            // An empty or missing tip hides the text, but the bottom margin below is still
            // applied.
            textView.setVisibility(View.GONE);
        }
        LinearLayout linearLayout = helper.getView(R.id.ll_template1005_main_goods_list);
        handleBottomSpacing(linearLayout, entity);
    }

    /**
     * 底部提示
     *
     * @param helper 卡片控制器
     * @param entity 当前设置的数据
     */
    private void dealGoodsListTemplateEvent1006(BaseViewHolder helper, GoodsListTemplateEntity1006 entity) {
        // The bottom-tip row is the only template that skips handleBottomSpacing.
        if (null == entity) {
            return;
        }
        helper.setText(R.id.text, entity.getData().getContent());
    }

    private void dealGoodsListTemplateEvent1010(BaseViewHolder helper, final GoodsListTemplateEntity1010 templateEntity) {
        // The field is assigned before the null checks, so even an advert row that ends up hidden
        // becomes the drawer that clearAdvertisingTemplate collapses.
        drawerLayout = helper.itemView.findViewById(R.id.drawer_layout_main);
        if (null == templateEntity) {
            drawerLayout.setVisibility(View.GONE);
            return;
        }
        drawerLayout.setVisibility(View.VISIBLE);
        final GoodsListTemplateInfoEntity1010 goodsListTemplateInfoEntity1010 = templateEntity.getData();
        if (null == goodsListTemplateInfoEntity1010) {
            drawerLayout.setVisibility(View.GONE);
            return;
        }
        final RelativeLayout main_right_drawer_layout = helper.itemView.findViewById(R.id.rl_right_drawer_layout);
        // This local final copy is what the click handlers capture. The field may later point at
        // another row's drawer, but taps here must act on this row's drawer.
        final DrawerLayout rowDrawerLayout = drawerLayout;
        final RelativeLayout headLayout = helper.itemView.findViewById(R.id.rl_goods_list_head_main);
        ImageView headImage = helper.itemView.findViewById(R.id.iv_goods_list_head_img);
        FrameLayout closeLayout = helper.itemView.findViewById(R.id.fl_goods_list_advertising_close);
        ImageView closeImage = helper.itemView.findViewById(R.id.iv_goods_list_advertising_close);
        ImageView doctorImage = helper.itemView.findViewById(R.id.iv_goods_list_doctor);
        AutoScaleTextView description = helper.itemView.findViewById(R.id.tv_goods_list_description);
        // Each image part (font, cancel, user, background) is optional. A part that is absent
        // leaves the matching view as a previous bind left it.
        if (goodsListTemplateInfoEntity1010.getFont() != null) {
            ViewUtils2.setSizeByRatio(headImage, goodsListTemplateInfoEntity1010.getFont().getImg_size(), true);
            GlideImageLoader2.getInstance().displayWithScale(headImage, goodsListTemplateInfoEntity1010.getFont().getImg_url(), ImageView.ScaleType.CENTER_CROP);
        }
        if (goodsListTemplateInfoEntity1010.getCancel() != null) {
            ViewUtils2.setSizeByRatio(closeImage, goodsListTemplateInfoEntity1010.getCancel().getImg_size(), true);
            GlideImageLoader2.getInstance().displayWithScale(closeImage, goodsListTemplateInfoEntity1010.getCancel().getImg_url(), ImageView.ScaleType.CENTER_CROP);
            // The close button opens the right drawer rather than hiding the advert. Because the
            // drawer is locked closed below, this openDrawer call and the closeDrawer in the
            // "wrong" handler are the only ways it changes state.
            closeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    rowDrawerLayout.openDrawer(main_right_drawer_layout);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
        if (goodsListTemplateInfoEntity1010.getUser() != null) {
            ViewUtils2.setSizeByRatio(doctorImage, goodsListTemplateInfoEntity1010.getUser().getImg_size(), true);
            GlideImageLoader2.getInstance().displayWithScale(doctorImage, goodsListTemplateInfoEntity1010.getUser().getImg_url(), ImageView.ScaleType.CENTER_CROP);
        }
        if (!TextUtils.isEmpty(goodsListTemplateInfoEntity1010.getSub_title())) {
            description.setVisibility(View.VISIBLE);
            description.setText(Html.fromHtml(goodsListTemplateInfoEntity1010.getSub_title()));
        } else {
            description.setVisibility(View.GONE);
        }
        if (goodsListTemplateInfoEntity1010.getBackground() != null) {
            ViewUtils2.setSizeByRatio(headLayout, goodsListTemplateInfoEntity1010.getBackground().getImg_size(), true);
            ImageLoadUtils.loadBackgroundImage(getContext(), headLayout, goodsListTemplateInfoEntity1010.getBackground());
            // Tapping the header background follows the advert's target when one exists; a null
            // target only records the click.
            headLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    EntityAdvInfo target = goodsListTemplateInfoEntity1010.getTarget();
                    if (target != null) {
                        target.Go(getContext());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        final AppCompatTextView right_drawer_description = helper.itemView.findViewById(R.id.tv_right_drawer_description);
        AppCompatTextView advertising_wrong = helper.itemView.findViewById(R.id.tv_right_drawer_advertising_wrong);
        AppCompatTextView advertising_no_show = helper.itemView.findViewById(R.id.tv_right_drawer_advertising_no_show);
        //右侧面板宽度与屏幕同宽
        DisplayMetrics display = new DisplayMetrics();
        // Casting the context to Activity requires the adapter to be attached to a RecyclerView
        // whose context is an Activity; otherwise a ClassCastException is thrown here.
        WindowManager wm = ((Activity) getContext()).getWindowManager();
        wm.getDefaultDisplay().getMetrics(display);
        ViewGroup.LayoutParams params = main_right_drawer_layout.getLayoutParams();
        // Widening the drawer panel to the full screen width in pixels makes it cover the whole
        // row when opened.
        params.width = display.widthPixels;
        main_right_drawer_layout.setLayoutParams(params);

        //锁住抽屉
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //这里我们用了一个Toggle开关和DrawLayout形成联动效果
        final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(((Activity) getContext()), drawerLayout, null, R.string.open, R.string.close);
        // The toggle from the previous bind is stored in a tag keyed by the drawer id. Removing it
        // before adding the new one keeps a recycled row from collecting one drawer listener per
        // bind.
        Object oldToggle = drawerLayout.getTag(R.id.drawer_layout_main);
        if (oldToggle instanceof DrawerLayout.DrawerListener) {
            drawerLayout.removeDrawerListener((DrawerLayout.DrawerListener) oldToggle);
        }
        drawerLayout.addDrawerListener(toggle);
        drawerLayout.setTag(R.id.drawer_layout_main, toggle);
        // An empty modal title leaves the drawer text unchanged from its layout or from a previous
        // bind.
        if (!TextUtils.isEmpty(goodsListTemplateInfoEntity1010.getModal_title())) {//设置抽屉说明文字
            right_drawer_description.setText(goodsListTemplateInfoEntity1010.getModal_title());
        }
        // Cancelling needs an advert type. Without one, the no-show button's old listener is
        // cleared, so tapping it does nothing.
        if (!TextUtils.isEmpty(templateEntity.getAdv_type())) {
            advertising_no_show.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (baseMvpPresenter instanceof GoodsListPresenterForGoods) {
                        ((GoodsListPresenterForGoods) baseMvpPresenter).cancelAdvertising(templateEntity.getAdv_type());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            advertising_no_show.setOnClickListener(null);
        }
        // The "wrong" option only closes the drawer and sends no request.
        advertising_wrong.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                rowDrawerLayout.closeDrawer(main_right_drawer_layout);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * 处理引入购买模板的内容
     */
    private void dealGoodsListTemplateEvent1011(BaseViewHolder helper, GoodsListTemplateEntity1011 templateEntity) {
        // A null entity leaves every view untouched. getData() and its tag list are used without
        // null checks, so both must be present when the entity is.
        if (null != templateEntity) {
            helper.setText(R.id.mTvName, templateEntity.getData().getExpert_name())
                    .setText(R.id.mTvJob, templateEntity.getData().getExpert_job())
                    .setText(R.id.mTvDescribe, templateEntity.getData().getExpert_desc())
            ;
            ImageView imageView = helper.getView(R.id.mIvAvatar);
            ImageLoadUtils.loadUrlImage(getContext(), imageView, templateEntity.getData().getExpert_photo());


            LinearLayout linearLayout = helper.getView(R.id.mTags);
            // The tag container is emptied first because holders are recycled; without this, each
            // rebind would append another full set of chips.
            linearLayout.removeAllViews();
            for (int i = 0; i < templateEntity.getData().getList().size(); i++) {
                TextView textView = new TextView(getContext());
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Each chip gets a 5dp right gap, 5dp horizontal and 2dp vertical padding, and
                // 10sp text (setTextSize defaults to sp), all converted to pixels for this
                // display.
                params.rightMargin = ViewUtils2.dp2px(getContext(), 5.0F);
                textView.setLayoutParams(params);
                textView.setText(templateEntity.getData().getList().get(i).getName());
                textView.setTextColor(Color.parseColor("#4193EE"));
                textView.setTextSize(10);
                textView.setPadding(ViewUtils2.dp2px(getContext(), 5.0F), ViewUtils2.dp2px(getContext(), 2.0F),
                        ViewUtils2.dp2px(getContext(), 5.0F),
                        ViewUtils2.dp2px(getContext(), 2.0F));
                textView.setBackgroundResource(R.drawable.shape_rectangle_solid_blue_border_no_corner_5);
                // The index is captured rather than the tag, so a tap reads the list at click
                // time; if the list changes after binding, the tap uses whatever tag now sits at
                // that index.
                final int finalI = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        GoodsListTemplateInfoEntity1011.Tag tag = templateEntity.getData().getList().get(finalI);
                        if (tag.getTarget() != null) {
                            tag.getTarget().Go(getContext());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                linearLayout.addView(textView);
            }
        }
    }

    /**
     * 处理一下底部的间距 不需要加背景颜色的时候
     */
    private void handleBottomSpacing(ViewGroup linearLayout, BasicTemplateEntity entity) {
        // Applies only when the view exists and css provides a non-empty margin_bottom. The string
        // is parsed as an integer and halved with integer division and used as pixels, e.g. "20"
        // gives 10 and "15" gives 7. A non-numeric value throws NumberFormatException, and the
        // view's layout params must be MarginLayoutParams.
        if (null != linearLayout && null != entity.getCss() && !TextUtils.isEmpty(entity.getCss().getMargin_bottom())) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) linearLayout.getLayoutParams();
            params.bottomMargin = Integer.valueOf(entity.getCss().getMargin_bottom()) / 2;
            linearLayout.setLayoutParams(params);
        }
    }

    /**
     * 设置关键词的一个搜索
     */
    public void setSearchKeyClickListener(SearchKeyClickListener searchKeyClickListene) {
        // Only rows bound after this call receive the new listener, because the nested adapters
        // take it when they are created during binding.
        this.searchKeyClickListene = searchKeyClickListene;
    }

    /**
     * @param layoutPosition 当前位置
     * @param basicEntity    加入购物车的实体数据
     */
    @Override
    public void clickGoodsItemCart(int layoutPosition, BasicEntity basicEntity) {
        // Cart taps are forwarded with the row position only when the presenter is a
        // GoodsListPresenterForGoods; otherwise they are dropped.
        if (baseMvpPresenter instanceof GoodsListPresenterForGoods) {
            ((GoodsListPresenterForGoods) baseMvpPresenter).addCartListener(layoutPosition, basicEntity);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, BasicTemplateEntity item) {
        // An item type with no case binds nothing. Each cast relies on the entity class matching
        // the type it reports.
        switch (item.getItemType()) {
            case GOODS_LIST_TEMPLATE_1001:
                dealGoodsListTemplateEvent1001(helper, (GoodsListTemplateEntity1001) item);
                break;
            case GOODS_LIST_TEMPLATE_1002:
                dealGoodsListTemplateEvent1002(helper, (GoodsListTemplateEntity1002) item);
                break;
            case GOODS_LIST_TEMPLATE_1003:
                dealGoodsListTemplateEvent1003(helper, (GoodsListTemplateEntity1003) item);
                break;
            case GOODS_LIST_TEMPLATE_1004:
                dealGoodsListTemplateEvent1004(helper, (GoodsListTemplateEntity1004) item);
                break;
            case GOODS_LIST_TEMPLATE_1005:
                dealGoodsListTemplateEvent1005(helper, (GoodsListTemplateEntity1005) item);
                break;
            case GOODS_LIST_TEMPLATE_1006:
                dealGoodsListTemplateEvent1006(helper, (GoodsListTemplateEntity1006) item);
                break;
            case GOODS_LIST_TEMPLATE_1010:
                dealGoodsListTemplateEvent1010(helper, (GoodsListTemplateEntity1010) item);
                break;
            case GOODS_LIST_TEMPLATE_1011:
                dealGoodsListTemplateEvent1011(helper, (GoodsListTemplateEntity1011) item);
                break;
        }
    }

    /**
     * Hides the last bound advert drawer and shrinks its layout to zero width and height; this
     * does nothing if no 1010 row has bound yet. A later 1010 bind makes it visible again but does
     * not restore the size.
     */
    public void clearAdvertisingTemplate() {
        if (null != drawerLayout) {
            drawerLayout.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = drawerLayout.getLayoutParams();
            params.height = 0;
            params.width = 0;
            drawerLayout.setLayoutParams(params);
        }
    }
}
