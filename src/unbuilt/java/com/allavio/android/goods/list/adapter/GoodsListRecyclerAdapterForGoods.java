/*
 * Binds a mixed goods-list feed to RecyclerView rows: the constructor maps each template type code
 * to a layout, and convert sends each row, by its item type, to a per-template binder that casts
 * the entity and fills the row's views. Brand, goods, property, keyword and search-tip rows then
 * pass through handleBottomSpacing to apply a server-supplied bottom margin; bottom-line,
 * advertising and expert rows do not. Clicks go back through the shared presenter, cast to
 * GoodsListPresenterForGoods, or to the SearchKeyClickListener. That listener must be set before
 * 1003 and 1004 rows bind, because their nested adapters capture it at bind time. The advertising
 * binder also keeps its drawer in a field so clearAdvertisingTemplate can collapse it later.
 */
package com.allavio.android.goods.list.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.base.utils.ImageSizeUtils;
import com.allavio.android.app.base.utils.ImageUtils;
import com.allavio.android.goods.R;
import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.list.entity.template.GoodsListTemplateEntity1001;
import com.allavio.android.goods.list.entity.template.GoodsListTemplateEntity1002;
import com.allavio.android.goods.list.entity.template.GoodsListTemplateEntity1003;
import com.allavio.android.goods.list.entity.template.GoodsListTemplateEntity1004;
import com.allavio.android.goods.list.entity.template.GoodsListTemplateEntity1005;
import com.allavio.android.goods.list.entity.template.GoodsListTemplateEntity1006;
import com.allavio.android.goods.list.entity.template.GoodsListTemplateEntity1010;
import com.allavio.android.goods.list.entity.template.GoodsListTemplateEntity1011;
import com.allavio.android.goods.list.entity.template.goodsListTemplate1005.GoodsListTemplateItemEntity1005;
import com.allavio.android.goods.list.entity.template.goodsListTemplate1010.GoodsListTemplateInfoEntity1010;
import com.allavio.android.goods.list.entity.template.goodsListTemplate1011.GoodsListTemplateInfoEntity1011;
import com.allavio.android.goods.list.mvp.presenter.GoodsListPresenterForGoods;
import com.allavio.android.goods.list.widget.AutoScaleTextView;
import com.allavio.android.goods.list.widget.GoodsListBrandForGoods;
import com.allavio.android.goods.list.widget.GoodsListItemViewForGoods;
import com.allavio.android.goods.list.widget.GoodsListItemViewForGoods2;
import com.allavio.android.goods.listener.SearchKeyClickListener;
import com.allavio.android.mvp.presenter.BaseMvpPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.recyclerview.MyRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsListRecyclerAdapterForGoods extends BaseMultiItemQuickAdapter<BasicTemplateEntity> implements GoodsListItemViewForGoods.OnGoodsListItemListener {
    /**
     * Type codes matched against each entity's getItemType(). Each is registered to one layout in
     * the constructor, and convert's default branch binds nothing for any other code.
     */
    public final static int GOODS_LIST_TEMPLATE_1001 = 1001;//品牌商品列表模板（猫逛）
    public final static int GOODS_LIST_TEMPLATE_1002 = 1002;//商品列表模板（猫逛）
    public final static int GOODS_LIST_TEMPLATE_1003 = 1003;//产品特性（PLUS）
    public final static int GOODS_LIST_TEMPLATE_1004 = 1004;//功能特性（PLUS）
    public final static int GOODS_LIST_TEMPLATE_1005 = 1005;//搜索提示（猫逛）
    public final static int GOODS_LIST_TEMPLATE_1006 = 1006;//底线部分（猫逛）
    public final static int GOODS_LIST_TEMPLATE_1010 = 1010;//广告模板
    public final static int GOODS_LIST_TEMPLATE_1011 = 1011;//代购


    /**
     * Handed to the nested keyword adapters created for 1003 and 1004 rows. It is read at bind
     * time, so rows bound before setSearchKeyClickListener keep a null listener until they rebind.
     */
    private SearchKeyClickListener searchKeyClickListene;
    /**
     * Held as the base type. Every use either checks or casts it to GoodsListPresenterForGoods,
     * and the 1001 binder casts without checking, so brand rows require that presenter type.
     */
    private BaseMvpPresenter baseMvpPresenter;
    /**
     * Drawer of the most recently bound advertising row. Each 1010 bind overwrites it, and
     * clearAdvertisingTemplate reads it.
     */
    private DrawerLayout drawerLayout;

    /**
     * data is the backing list of template entities; each entity's getItemType picks which of the
     * layouts registered below inflates its row.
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

    @Override
    protected void convert(BaseViewHolder helper, BasicTemplateEntity item) {
        // Each case casts to the entity class that matches its code, so an entity whose type code
        // disagrees with its class throws ClassCastException here.
        switch (item.getItemType()) {
            case GOODS_LIST_TEMPLATE_1001:  //品牌商品列表模板（猫逛）
                dealGoodsListTemplateEvent1001(helper, (GoodsListTemplateEntity1001) item);
                break;
            case GOODS_LIST_TEMPLATE_1002: //商品列表模板（猫逛）
                dealGoodsListTemplateEvent1002(helper, (GoodsListTemplateEntity1002) item);
                break;
            case GOODS_LIST_TEMPLATE_1003://产品特性（PLUS）
                dealGoodsListTemplateEvent1003(helper, (GoodsListTemplateEntity1003) item);
                break;
            case GOODS_LIST_TEMPLATE_1004: //功能特性（PLUS）
                dealGoodsListTemplateEvent1004(helper, (GoodsListTemplateEntity1004) item);
                break;
            case GOODS_LIST_TEMPLATE_1005:  //搜索提示（猫逛）
                dealGoodsListTemplateEvent1005(helper, (GoodsListTemplateEntity1005) item);
                break;
            case GOODS_LIST_TEMPLATE_1006:  //底线部分（猫逛）
                dealGoodsListTemplateEvent1006(helper, (GoodsListTemplateEntity1006) item);
                break;
            case GOODS_LIST_TEMPLATE_1010:  //广告模板
                dealGoodsListTemplateEvent1010(helper, (GoodsListTemplateEntity1010) item);
                break;
            case GOODS_LIST_TEMPLATE_1011:  //代购
                dealGoodsListTemplateEvent1011(helper, (GoodsListTemplateEntity1011) item);
                break;
            default:
                break;
        }
    }

    /**
     * 品牌商品列表
     */
    private void dealGoodsListTemplateEvent1001(BaseViewHolder helper, GoodsListTemplateEntity1001 templateEntity) {
        if (null != templateEntity) {
            // Unchecked cast: this row requires the presenter to be a GoodsListPresenterForGoods.
            // The brand view receives the presenter together with the row's layout position.
            GoodsListPresenterForGoods goodsListPresenter = (GoodsListPresenterForGoods) this.baseMvpPresenter;
            ((GoodsListBrandForGoods) helper.getView(R.id.brandGoodsListItemView)).setInfo(helper.getLayoutPosition(), templateEntity.getData(), goodsListPresenter);
            LinearLayout rlGoodsListBrandItem = helper.getView(R.id.ll_template1001_main_goods_list);
            handleBottomSpacing(rlGoodsListBrandItem, templateEntity);
        }
    }

    /**
     * 列表商品
     */
    private void dealGoodsListTemplateEvent1002(BaseViewHolder helper, GoodsListTemplateEntity1002 templateEntity) {
        if (null == templateEntity) {
            return;
        }
        GoodsListItemViewForGoods2 glivGoodsListItemView = helper.getView(R.id.glivGoodsListItemView);
        // The adapter registers itself as the view's listener; its listener callback,
        // clickGoodsItemCart, forwards cart taps to the presenter.
        glivGoodsListItemView.setOnListItemListener(this);
        // The layout position is passed so callbacks report the row's current index rather than
        // the index it had when first bound.
        glivGoodsListItemView.setGoodsInfo(helper.getLayoutPosition(), templateEntity.getData(), templateEntity.isShowLine());
        LinearLayout rlGoodsListItem = helper.getView(R.id.ll_template1002_main_goods_list);
        handleBottomSpacing(rlGoodsListItem, templateEntity);
    }

    /**
     * 产品特性（PLUS）
     */
    private void dealGoodsListTemplateEvent1003(BaseViewHolder helper, GoodsListTemplateEntity1003 templateEntity) {
        if (null != templateEntity) {
            helper.setText(R.id.title, templateEntity.getData().getTitle());
            MyRecyclerView recyclerView = helper.getView(R.id.recyclerview);
            // A new three-column grid manager and adapter are built on every bind, because a
            // recycled row may have shown another entity's infos. For example, seven infos lay out
            // as rows of 3, 3 and 1.
            recyclerView.setLayoutManager(new GridLayoutManager(this.mContext, 3));
            // The trailing true marks these as double keywords, and the nested adapter forwards
            // that flag on every click. The 1004 rows use the three-argument constructor and so
            // forward false.
            GoodsListStringAdapterForGoods adapter = new GoodsListStringAdapterForGoods(templateEntity.getData().getInfos(),
                    R.layout.item_goods_list_property_item_layout, this.searchKeyClickListene, true);
            recyclerView.setAdapter(adapter);
            LinearLayout rlGoodsListTemplate1003 = helper.getView(R.id.ll_template1003_main_goods_list);
            handleBottomSpacing(rlGoodsListTemplate1003, templateEntity);
        }
    }

    /**
     * 功能特性（PLUS）
     */
    private void dealGoodsListTemplateEvent1004(BaseViewHolder helper, GoodsListTemplateEntity1004 templateEntity) {
        if (null != templateEntity) {
            helper.setText(R.id.title, templateEntity.getData().getTitle());
            MyRecyclerView recyclerView = helper.getView(R.id.recyclerview);
            // Four columns here, so nine infos lay out as rows of 4, 4 and 1.
            recyclerView.setLayoutManager(new GridLayoutManager(this.mContext, 4));
            GoodsListStringAdapterForGoods adapter = new GoodsListStringAdapterForGoods(templateEntity.getData().getInfos(),
                    R.layout.item_goods_list_key_item_layout, this.searchKeyClickListene);
            recyclerView.setAdapter(adapter);
            LinearLayout rlGoodsListTemplate1004 = helper.getView(R.id.ll_template1004_main_goods_list);
            handleBottomSpacing(rlGoodsListTemplate1004, templateEntity);
        }
    }

    private void dealGoodsListTemplateEvent1005(BaseViewHolder helper, GoodsListTemplateEntity1005 templateEntity) {
        // Unlike the other binders, this one has no null check on templateEntity, so it must be
        // non-null here.
        AppCompatTextView textView = helper.getView(R.id.goodsListSearchTip);
        GoodsListTemplateItemEntity1005 goodsListTemplateItemEntity1005 = templateEntity.getGoodsListTemplateItemEntity1005();
        if (null != goodsListTemplateItemEntity1005 && !TextUtils.isEmpty(goodsListTemplateItemEntity1005.getContent())) {
            textView.setVisibility(View.VISIBLE);
            // The content is parsed as HTML, so markup in the tip renders as styled text.
            textView.setText(Html.fromHtml(goodsListTemplateItemEntity1005.getContent()));
            // The click listener is attached only when force_use_keywords equals 1, and is cleared
            // otherwise.
            if (null != goodsListTemplateItemEntity1005.getParams() && 1 == goodsListTemplateItemEntity1005.getParams().getForce_use_keywords()) {
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (GoodsListRecyclerAdapterForGoods.this.baseMvpPresenter instanceof GoodsListPresenterForGoods) {
                            GoodsListPresenterForGoods goodsListPresenter = (GoodsListPresenterForGoods) GoodsListRecyclerAdapterForGoods.this.baseMvpPresenter;
                            Map<String, String> requestParam = new HashMap<>();
                            // The request echoes the flag, which is always "1" in this branch,
                            // together with the keyword, and hands both to the model's
                            // sure-keyword request.
                            requestParam.put("force_use_keywords", String.valueOf(goodsListTemplateItemEntity1005.getParams().getForce_use_keywords()));
                            requestParam.put("keyword", goodsListTemplateItemEntity1005.getParams().getKeyword());
                            goodsListPresenter.getModel().httpBySureKeyWord(requestParam);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                // Clearing matters because a recycled row would otherwise keep the click action of
                // an earlier tip.
                textView.setOnClickListener(null);
            }
            textView.setSelected(true);
        } else {
            // The tip text is hidden, but the container below still gets its bottom spacing.
            textView.setVisibility(View.GONE);
        }
        LinearLayout rlGoodsListTemplate1005 = helper.getView(R.id.ll_template1005_main_goods_list);
        handleBottomSpacing(rlGoodsListTemplate1005, templateEntity);
    }

    private void dealGoodsListTemplateEvent1006(BaseViewHolder helper, GoodsListTemplateEntity1006 templateEntity) {
        if (null != templateEntity) {
            // Requires getData() to be non-null. Unlike rows 1001 to 1005, no bottom spacing is
            // applied.
            helper.setText(R.id.text, templateEntity.getData().getContent());
        }
    }

    private void dealGoodsListTemplateEvent1010(BaseViewHolder helper, final GoodsListTemplateEntity1010 templateEntity) {
        // Assigned before the null checks, so the field always points at the drawer of the latest
        // bound advertising row, including one that is being hidden.
        drawerLayout = helper.itemView.findViewById(R.id.drawer_layout_main);
        if (null != templateEntity) {
            drawerLayout.setVisibility(View.VISIBLE);
            final GoodsListTemplateInfoEntity1010 goodsListTemplateInfoEntity1010 = templateEntity.getData();
            if (null == goodsListTemplateInfoEntity1010) {
                drawerLayout.setVisibility(View.GONE);
                return;
            }
            final RelativeLayout main_right_drawer_layout = helper.itemView.findViewById(R.id.rl_right_drawer_layout);
            // This final copy is what the click listeners capture. Later binds that overwrite
            // drawerLayout therefore do not redirect this row's open and close actions.
            final DrawerLayout rowDrawerLayout = drawerLayout;
            RelativeLayout rl_goods_list_head_main = helper.itemView.findViewById(R.id.rl_goods_list_head_main);
            ImageView iv_goods_list_head_img = helper.itemView.findViewById(R.id.iv_goods_list_head_img);
            FrameLayout fl_goods_list_advertising_close = helper.itemView.findViewById(R.id.fl_goods_list_advertising_close);
            ImageView iv_goods_list_advertising_close = helper.itemView.findViewById(R.id.iv_goods_list_advertising_close);
            ImageView iv_goods_list_doctor = helper.itemView.findViewById(R.id.iv_goods_list_doctor);
            AutoScaleTextView tv_goods_list_description = helper.itemView.findViewById(R.id.tv_goods_list_description);

            // Each image part is sized from its img_size before loading. When a part is absent it
            // is skipped, and the view keeps whatever a recycled row last showed.
            if (null != goodsListTemplateInfoEntity1010.getFont()) {
                ImageSizeUtils.setImageSize(iv_goods_list_head_img, goodsListTemplateInfoEntity1010.getFont().getImg_size(), true);
                ImageLoader.getInstance().display(iv_goods_list_head_img, goodsListTemplateInfoEntity1010.getFont().getImg_url(), ImageView.ScaleType.CENTER_CROP);
            }
            if (null != goodsListTemplateInfoEntity1010.getCancel()) {
                ImageSizeUtils.setImageSize(iv_goods_list_advertising_close, goodsListTemplateInfoEntity1010.getCancel().getImg_size(), true);
                ImageLoader.getInstance().display(iv_goods_list_advertising_close, goodsListTemplateInfoEntity1010.getCancel().getImg_url(), ImageView.ScaleType.CENTER_CROP);
                // Tapping the close area opens the right-hand drawer instead of removing the row;
                // the removal options live in that drawer.
                fl_goods_list_advertising_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        rowDrawerLayout.openDrawer(main_right_drawer_layout);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
            if (null != goodsListTemplateInfoEntity1010.getUser()) {
                ImageSizeUtils.setImageSize(iv_goods_list_doctor, goodsListTemplateInfoEntity1010.getUser().getImg_size(), true);
                ImageLoader.getInstance().display(iv_goods_list_doctor, goodsListTemplateInfoEntity1010.getUser().getImg_url(), ImageView.ScaleType.CENTER_CROP);
            }

            // An empty sub_title hides the description view, and a non-empty one is rendered as
            // HTML.
            if (!TextUtils.isEmpty(goodsListTemplateInfoEntity1010.getSub_title())) {
                tv_goods_list_description.setVisibility(View.VISIBLE);
                tv_goods_list_description.setText(Html.fromHtml(goodsListTemplateInfoEntity1010.getSub_title()));
            } else {
                tv_goods_list_description.setVisibility(View.GONE);
            }

            if (null != goodsListTemplateInfoEntity1010.getBackground()) {
                ImageSizeUtils.setImageSize(rl_goods_list_head_main, goodsListTemplateInfoEntity1010.getBackground().getImg_size(), true);
                ImageUtils.displayBackground(mContext, rl_goods_list_head_main, goodsListTemplateInfoEntity1010.getBackground());
                // A background tap follows the ad's target when one is set; with no target, only
                // the tap is tracked.
                rl_goods_list_head_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        EntityAdvInfo Goodsjump = goodsListTemplateInfoEntity1010.getTarget();
                        if (null != Goodsjump) {
                            Goodsjump.Go(mContext);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            // 弹窗
            AppCompatTextView tv_right_drawer_description = helper.itemView.findViewById(R.id.tv_right_drawer_description);
            AppCompatTextView tv_right_drawer_advertising_wrong = helper.itemView.findViewById(R.id.tv_right_drawer_advertising_wrong);
            AppCompatTextView tv_right_drawer_advertising_no_show = helper.itemView.findViewById(R.id.tv_right_drawer_advertising_no_show);
            // Requires mContext to be an Activity. The right drawer is stretched to the full
            // display width in pixels, for example 1080 on a 1080-pixel-wide screen, so when
            // opened it spans the whole row.
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
            ViewGroup.LayoutParams params = main_right_drawer_layout.getLayoutParams();
            params.width = dm.widthPixels;
            main_right_drawer_layout.setLayoutParams(params);
            // Locked closed, so the drawer cannot be swiped open. DrawerLayout still honours the
            // openDrawer call from the close button.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

            // The toggle is built with the launcher icon and the open/close string resources for
            // accessibility text.
            ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle((Activity) mContext, drawerLayout, R.mipmap.ic_launcher, R.string.open, R.string.close);
            // This replaces the toggle listener set by any earlier bind of the row.
            drawerLayout.setDrawerListener(mDrawerToggle);

            // An empty modal title leaves the view's existing text in place.
            if (!TextUtils.isEmpty(goodsListTemplateInfoEntity1010.getModal_title())) {
                tv_right_drawer_description.setText(goodsListTemplateInfoEntity1010.getModal_title());
            }

            // The no-show option is wired only when an adv_type exists, and cancelAdvertising
            // receives that type. Otherwise the listener is cleared so a recycled row cannot
            // cancel another ad.
            if (!TextUtils.isEmpty(templateEntity.getAdv_type())) {
                tv_right_drawer_advertising_no_show.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (GoodsListRecyclerAdapterForGoods.this.baseMvpPresenter instanceof GoodsListPresenterForGoods) {
                            GoodsListPresenterForGoods followPresenter = (GoodsListPresenterForGoods) GoodsListRecyclerAdapterForGoods.this.baseMvpPresenter;
                            followPresenter.cancelAdvertising(templateEntity.getAdv_type());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                tv_right_drawer_advertising_no_show.setOnClickListener(null);
            }

            // This option only closes the drawer; nothing is sent to the presenter.
            tv_right_drawer_advertising_wrong.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    rowDrawerLayout.closeDrawer(main_right_drawer_layout);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        } else {
            // A null entity hides the drawer but leaves the field pointing at it.
            drawerLayout.setVisibility(View.GONE);
        }
    }

    private void dealGoodsListTemplateEvent1011(BaseViewHolder helper, final GoodsListTemplateEntity1011 templateEntity) {
        if (null != templateEntity) {
            // Requires getData() and its tag list to be non-null.
            helper.setText(R.id.mTvName, templateEntity.getData().getExpert_name());
            helper.setText(R.id.mTvJob, templateEntity.getData().getExpert_job());
            helper.setText(R.id.mTvDescribe, templateEntity.getData().getExpert_desc());
            ImageView avator = helper.getView(R.id.mIvAvatar);
            ImageUtils.display(mContext, avator, templateEntity.getData().getExpert_photo());


            LinearLayout ll_tags = helper.getView(R.id.mTags);
            // Tags from a previous bind of this recycled row are removed first; otherwise they
            // would pile up on each rebind.
            ll_tags.removeAllViews();
            for (int i = 0; i < templateEntity.getData().getList().size(); i++) {
                TextView tv_tag = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Tags are laid out in one horizontal line with a 5 dp gap after each; the padding
                // below is 5 dp sideways and 2 dp vertically.
                layoutParams.rightMargin = ImageSizeUtils.dip2px(mContext, 5f);
                tv_tag.setLayoutParams(layoutParams);
                // Each list element is cast to Tag, so the list must hold only Tag instances.
                tv_tag.setText(((GoodsListTemplateInfoEntity1011.Tag) templateEntity.getData().getList().get(i)).getName());
                tv_tag.setTextColor(Color.parseColor("#4193EE"));
                tv_tag.setTextSize(10);
                tv_tag.setPadding(
                        ImageSizeUtils.dip2px(mContext, 5f),
                        ImageSizeUtils.dip2px(mContext, 2f),
                        ImageSizeUtils.dip2px(mContext, 5f),
                        ImageSizeUtils.dip2px(mContext, 2f)
                );
                tv_tag.setBackgroundResource(R.drawable.shape_rectangle_solid_blue_border_no_corner_5);
                // The listener captures only the index and looks the tag up again at click time,
                // so the list must still hold that position then. The tag's target must be
                // non-null.
                final int finalI = i;
                tv_tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        ((GoodsListTemplateInfoEntity1011.Tag) templateEntity.getData().getList().get(finalI)).getTarget().Go(mContext);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                ll_tags.addView(tv_tag);


            }
        }
    }

    /**
     * 商品列表单个加入购物车回调
     */
    @Override
    public void clickGoodsItemCart(int position, BasicEntity data) {
        // Cart taps are forwarded only when the presenter is the goods-list presenter; with any
        // other presenter they are dropped.
        if (baseMvpPresenter instanceof GoodsListPresenterForGoods) {
            GoodsListPresenterForGoods goodsListPresenter = (GoodsListPresenterForGoods) this.baseMvpPresenter;
            goodsListPresenter.addCartListener(position, data);
        }
    }

    /**
     * Call this before the property and keyword rows bind, since each bind copies the current
     * value into a new nested adapter.
     */
    public void setSearchKeyClickListener(SearchKeyClickListener searchKeyClickListene) {
        this.searchKeyClickListene = searchKeyClickListene;
    }

    /**
     * 处理底部间距
     */
    private void handleBottomSpacing(ViewGroup contentView, BasicTemplateEntity templateEntity) {
        // Applies only when the view exists and margin_bottom is non-empty; otherwise the layout's
        // own margin stays. The value is parsed as an integer and halved, so "20" gives a 10-pixel
        // bottom margin. Non-numeric text throws NumberFormatException, and the view's layout
        // params must be MarginLayoutParams.
        if (null != contentView && null != templateEntity.getCss() && !TextUtils.isEmpty(templateEntity.getCss().getMargin_bottom())) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
            mlp.bottomMargin = Integer.valueOf(templateEntity.getCss().getMargin_bottom()) / 2;
            contentView.setLayoutParams(mlp);
        }
    }

    /**
     * Hides only the drawer of the last bound advertising row and shrinks it to 0 by 0. A later
     * 1010 bind makes it visible again but does not restore these sizes.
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
