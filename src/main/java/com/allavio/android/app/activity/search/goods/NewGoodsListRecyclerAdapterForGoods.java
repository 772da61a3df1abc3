/*
 * Renders a search results goods list in a RecyclerView, where each row is a template entity whose
 * numeric item type picks both a layout and a binder. The constructor registers one layout per
 * type code. convert then sends each item to the binder for its type, which casts it to its entity
 * subclass and fills the row's views; the 1001 to 1005 binders finish by applying a bottom margin
 * through handleBottomSpacing. Taps are routed back to the presenter given at construction, for
 * cart adds, forced keyword searches and ad cancellation. The drawerLayout field remembers the
 * most recently bound advertising row so that clearAdvertisingTemplate can hide it later.
 */
package com.allavio.android.app.activity.search.goods;

import android.app.Activity;
import android.graphics.Color;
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

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.list.adapter.GoodsListStringAdapterForGoods;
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
import com.allavio.android.app.goods.list.widget.GoodsListItemViewForGoods;
import com.allavio.android.app.goods.list.widget.GoodsListItemViewForGoods2;
import com.allavio.android.app.goods.listener.SearchKeyClickListener;
import com.allavio.android.mvp.presenter.BaseMvpPresenter;
import com.allavio.android.user.R;
import com.widget.library.MarqueeText;
import com.widget.library.recyclerview.MyRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.image.GlideImageLoader2;
import app.util.ImageLoadUtils;
import app.util.ViewUtils2;

/**
 * Also serves as the item listener for product rows, so cart taps raised inside a row reach
 * clickGoodsItemCart.
 */
public class NewGoodsListRecyclerAdapterForGoods extends BaseMultiItemQuickAdapter<BasicTemplateEntity, BaseViewHolder> implements GoodsListItemViewForGoods.OnGoodsListItemListener {
    /**
     * Item type codes: each item's getItemType() must return one of these, and the entity must be
     * the matching subclass, for convert to bind it.
     */
    public final static int GOODS_LIST_TEMPLATE_1001 = 1001;//商品列表-推广
    public final static int GOODS_LIST_TEMPLATE_1002 = 1002;//商品列表-商品
    public final static int GOODS_LIST_TEMPLATE_1003 = 1003;//商品列表-属性
    public final static int GOODS_LIST_TEMPLATE_1004 = 1004;//商品列表-热搜
    public final static int GOODS_LIST_TEMPLATE_1005 = 1005;//商品列表-搜索提示
    public final static int GOODS_LIST_TEMPLATE_1006 = 1006;//商品列表-底部提示语
    public final static int GOODS_LIST_TEMPLATE_1010 = 1010;//商品列表-广告

    public final static int GOODS_LIST_TEMPLATE_1011 = 1011;//商品列表 导购


    /**
     * Handed to the nested adapters of 1003 and 1004 rows when those rows are bound, so set it
     * before binding; changing it later only reaches rows that are bound again.
     */
    private SearchKeyClickListener searchKeyClickListene;
    /**
     * Assigned each time a 1010 row binds and null until then; it always refers to the drawer of
     * the most recently bound advertising row.
     */
    private DrawerLayout drawerLayout;
    /**
     * Only used when it is a SearchGoodsPresenter: the 1001 binder casts it without a check, while
     * the click handlers test its type first.
     */
    private final BaseMvpPresenter baseMvpPresenter;

    /**
     * Each addItemType call links a type code to the layout inflated for rows of that type, so a
     * new template needs both a constant and a line here.
     */
    public NewGoodsListRecyclerAdapterForGoods(List<BasicTemplateEntity> list, BaseMvpPresenter baseMvpPresenter) {
        super(list);
        this.baseMvpPresenter = baseMvpPresenter;
        addItemType(GOODS_LIST_TEMPLATE_1001, R.layout.item_goods_list_child_layout_for_goods_1);
        addItemType(GOODS_LIST_TEMPLATE_1002, R.layout.item_goods_list_child_layout_for_goods_2);
        addItemType(GOODS_LIST_TEMPLATE_1003, R.layout.item_goods_list_property_layout);
        addItemType(GOODS_LIST_TEMPLATE_1004, R.layout.item_goods_list_key_layout);
        addItemType(GOODS_LIST_TEMPLATE_1005, R.layout.item_goods_list_child_search_tip_layout_for_goods);
        addItemType(GOODS_LIST_TEMPLATE_1006, R.layout.item_goods_list_buttom_line_layout);
        addItemType(GOODS_LIST_TEMPLATE_1010, R.layout.item_goods_list_advertising_template1);
        addItemType(GOODS_LIST_TEMPLATE_1011, R.layout.item_gooods_list_import_buy);
    }

    /**
     * 商品列表-推广
     *
     * @param holder helper
     * @param entity item
     */
    private void dealGoodsListTemplateEvent1001(BaseViewHolder holder, GoodsListTemplateEntity1001 entity) {
        if (entity == null)
            return;
        // Unchecked cast, so binding a 1001 row with any other presenter type throws
        // ClassCastException.
        SearchGoodsPresenter presenter = (SearchGoodsPresenter) baseMvpPresenter;
        NewGoodsListBrandForGoods newGoodsListBrandForGoods = holder.getView(R.id.brandGoodsListItemView);
        // The layout position is passed along so the brand view knows which row it is showing.
        newGoodsListBrandForGoods.setInfo(holder.getLayoutPosition(), entity.getData(), presenter);
        handleBottomSpacing(holder.getView(R.id.ll_template1001_main_goods_list), entity);
    }

    /**
     * 商品列表-商品
     *
     * @param holder helper
     * @param entity item
     */
    private void dealGoodsListTemplateEvent1002(BaseViewHolder holder, GoodsListTemplateEntity1002 entity) {
        if (entity == null)
            return;

        GoodsListItemViewForGoods2 goodsListItemView = holder.getView(R.id.glivGoodsListItemView);
        // Registering this adapter is what makes cart taps in the row call clickGoodsItemCart.
        goodsListItemView.setOnListItemListener(this);
        goodsListItemView.setGoodsInfo(holder.getLayoutPosition(), entity.getData(), entity.isShowLine());

        handleBottomSpacing(holder.getView(R.id.ll_template1002_main_goods_list), entity);
    }

    /**
     * 商品列表-属性
     *
     * @param holder helper
     * @param entity item
     */
    private void dealGoodsListTemplateEvent1003(BaseViewHolder holder, GoodsListTemplateEntity1003 entity) {
        if (entity == null)
            return;
        holder.setText(androidx.media.R.id.title, entity.getData().getTitle());
        MyRecyclerView recyclerView = holder.getView(com.pay.library.R.id.recyclerview);
        // Properties are laid out in three columns, while hot searches use four.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // A new nested adapter is built on every bind and takes the current keyword listener; the
        // trailing true is passed only for this template.
        GoodsListStringAdapterForGoods stringAdapter = new GoodsListStringAdapterForGoods(entity.getData().getInfos(), R.layout.item_goods_list_property_item_layout, searchKeyClickListene, true);
        recyclerView.setAdapter(stringAdapter);
        handleBottomSpacing(holder.getView(R.id.ll_template1003_main_goods_list), entity);
    }

    /**
     * 商品列表-热搜
     *
     * @param holder helper
     * @param entity item
     */
    private void dealGoodsListTemplateEvent1004(BaseViewHolder holder, GoodsListTemplateEntity1004 entity) {
        if (entity == null)
            return;
        holder.setText(androidx.media.R.id.title, entity.getData().getTitle());
        MyRecyclerView recyclerView = holder.getView(com.pay.library.R.id.recyclerview);
        // Four columns for hot search keywords, against three for properties.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        GoodsListStringAdapterForGoods stringAdapter = new GoodsListStringAdapterForGoods(entity.getData().getInfos(), R.layout.item_goods_list_key_item_layout, searchKeyClickListene);
        recyclerView.setAdapter(stringAdapter);
        handleBottomSpacing(holder.getView(R.id.ll_template1004_main_goods_list), entity);
    }

    /**
     * 商品列表-搜索提示
     *
     * @param holder helper
     * @param entity item
     */
    private void dealGoodsListTemplateEvent1005(BaseViewHolder holder, GoodsListTemplateEntity1005 entity) {
        // Unlike most other binders this one has no null check on entity before use.
        MarqueeText realSearchTip = holder.getView(R.id.goodsListSearchTip);
        // An Android TextView with marquee ellipsizing scrolls only while selected or focused, so
        // the view is marked selected before its text is set.
        realSearchTip.setSelected(true);
        GoodsListTemplateItemEntity1005 templateItemEntity1005 = entity.getGoodsListTemplateItemEntity1005();
        // The tip shows only when its content is non-empty; content is parsed as HTML, so markup
        // in it affects styling.
        if (templateItemEntity1005 != null && !TextUtils.isEmpty(templateItemEntity1005.getContent())) {
            realSearchTip.setVisibility(View.VISIBLE);
            realSearchTip.setText(Html.fromHtml(templateItemEntity1005.getContent()));
            // Holders are recycled, so an earlier row's click listener is cleared first; otherwise
            // a tip without the force flag could still fire a previous search.
            realSearchTip.setOnClickListener(null);
            // The tip becomes clickable only when force_use_keywords equals 1; any other value, or
            // missing params, leaves it as plain text.
            if (templateItemEntity1005.getParams() != null && 1 == templateItemEntity1005.getParams().getForce_use_keywords()) {
                realSearchTip.setOnClickListener(new View.OnClickListener() { //无纠错
                    @Override
                    public void onClick(View view) {
                        if (baseMvpPresenter instanceof SearchGoodsPresenter) {
                            SearchGoodsPresenter searchGoodsPresenter = (SearchGoodsPresenter) baseMvpPresenter;
                            // The request map is built at tap time from the tip's params, for
                            // example {force_use_keywords: "1", keyword: <tip keyword>}, and sent
                            // through the presenter's model.
                            Map<String, String> map = new HashMap<>();
                            map.put("force_use_keywords", String.valueOf(templateItemEntity1005.getParams().getForce_use_keywords()));
                            map.put("keyword", templateItemEntity1005.getParams().getKeyword());
                            searchGoodsPresenter.getModel().httpBySureKeyWord(map);
                        }

                    }
                });
            }
        } else {
            realSearchTip.setVisibility(View.GONE);
        }
        handleBottomSpacing(holder.getView(R.id.ll_template1005_main_goods_list), entity);
    }

    /**
     * 商品列表-底部提示语
     *
     * @param holder helper
     * @param entity item
     */
    private void dealGoodsListTemplateEvent1006(BaseViewHolder holder, GoodsListTemplateEntity1006 entity) {
        if (entity == null)
            return;
        holder.setText(androidx.media.R.id.text, entity.getData().getContent());
    }

    /**
     * 商品列表-广告模板
     *
     * @param holder
     * @param templateEntity
     */
    private void dealGoodsListTemplateEvent1010(BaseViewHolder holder, GoodsListTemplateEntity1010 templateEntity) {
        // The drawer is looked up in this row and stored in the shared field before the entity is
        // checked, so even a hidden ad row becomes the one clearAdvertisingTemplate acts on.
        drawerLayout = holder.itemView.findViewById(R.id.drawer_layout_main);
        if (templateEntity != null) {
            drawerLayout.setVisibility(View.VISIBLE);
            GoodsListTemplateInfoEntity1010 goodsListTemplateInfoEntity1010 = templateEntity.getData();
            // With no data the row is hidden and the method returns before any listener, size or
            // toggle is set up.
            if (goodsListTemplateInfoEntity1010 == null) {
                drawerLayout.setVisibility(View.GONE);
                return;
            }
            RelativeLayout main_right_drawer_layout = holder.itemView.findViewById(R.id.rl_right_drawer_layout);
            RelativeLayout headLayout = holder.itemView.findViewById(R.id.rl_goods_list_head_main);
            ImageView iv_goods_list_head_img = holder.itemView.findViewById(R.id.iv_goods_list_head_img);
            FrameLayout fl_goods_list_advertising_close = holder.itemView.findViewById(R.id.fl_goods_list_advertising_close);
            ImageView iv_goods_list_advertising_close = holder.itemView.findViewById(R.id.iv_goods_list_advertising_close);
            ImageView iv_goods_list_doctor = holder.itemView.findViewById(R.id.iv_goods_list_doctor);
            final TextView tv_goods_list_description = holder.itemView.findViewById(R.id.tv_goods_list_description);

            // Each image part (font, cancel, user, background) is optional; when present it is
            // first sized from its img_size and then loaded with centre crop.
            if (goodsListTemplateInfoEntity1010.getFont() != null) {
                ViewUtils2.setSizeByRatio(iv_goods_list_head_img, goodsListTemplateInfoEntity1010.getFont().getImg_size(), true);
                GlideImageLoader2.getInstance().displayWithScale(iv_goods_list_head_img, goodsListTemplateInfoEntity1010.getFont().getImg_url(), ImageView.ScaleType.CENTER_CROP);
            }
            if (goodsListTemplateInfoEntity1010.getCancel() != null) {
                ViewUtils2.setSizeByRatio(iv_goods_list_advertising_close, goodsListTemplateInfoEntity1010.getCancel().getImg_size(), true);
                GlideImageLoader2.getInstance().displayWithScale(iv_goods_list_advertising_close, goodsListTemplateInfoEntity1010.getCancel().getImg_url(), ImageView.ScaleType.CENTER_CROP);
                // Tapping close does not hide the ad; it opens the right-hand drawer, whose "no
                // show" and "wrong" entries are wired further down.
                fl_goods_list_advertising_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        drawerLayout.openDrawer(main_right_drawer_layout);
                    }
                });
            }
            if (goodsListTemplateInfoEntity1010.getUser() != null) {
                ViewUtils2.setSizeByRatio(iv_goods_list_doctor, goodsListTemplateInfoEntity1010.getUser().getImg_size(), true);
                GlideImageLoader2.getInstance().displayWithScale(iv_goods_list_doctor, goodsListTemplateInfoEntity1010.getUser().getImg_url(), ImageView.ScaleType.CENTER_CROP);
            }
            // The subtitle is HTML; an empty one hides the description view instead of showing
            // blank space.
            if (!TextUtils.isEmpty(goodsListTemplateInfoEntity1010.getSub_title())) {
                tv_goods_list_description.setVisibility(View.VISIBLE);
                tv_goods_list_description.setText(Html.fromHtml(goodsListTemplateInfoEntity1010.getSub_title()));
            } else {
                tv_goods_list_description.setVisibility(View.GONE);
            }

            if (goodsListTemplateInfoEntity1010.getBackground() != null) {
                ViewUtils2.setSizeByRatio(headLayout, goodsListTemplateInfoEntity1010.getBackground().getImg_size(), true);
                ImageLoadUtils.loadBackgroundImage(getContext(), headLayout, goodsListTemplateInfoEntity1010.getBackground());
                // The head area only becomes clickable when a background is given, and a tap does
                // nothing if the target is null.
                headLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EntityAdvInfo target = goodsListTemplateInfoEntity1010.getTarget();
                        if (target != null)
                            target.Go(getContext());
                    }
                });
            }

            TextView tv_right_drawer_description = holder.itemView.findViewById(R.id.tv_right_drawer_description);
            TextView tv_right_drawer_advertising_wrong = holder.itemView.findViewById(R.id.tv_right_drawer_advertising_wrong);
            TextView tv_right_drawer_advertising_no_show = holder.itemView.findViewById(R.id.tv_right_drawer_advertising_no_show);
            // getContext() must be an Activity here, since it is cast to read the screen metrics;
            // the drawer is then widened to the full screen width in pixels.
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);
            ViewGroup.LayoutParams layoutParams = main_right_drawer_layout.getLayoutParams();
            layoutParams.width = dm.widthPixels;
            main_right_drawer_layout.setLayoutParams(layoutParams);
            // Locked closed means a swipe cannot open the drawer; DrawerLayout still allows the
            // openDrawer call made by the close button.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

            // A new toggle is built on every bind, with no toolbar and the open and close strings
            // from the home module.
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle((Activity) getContext(), drawerLayout, null, com.allavio.android.home.R.string.open, com.allavio.android.home.R.string.close);
            // The previous toggle is stored as a tag on the drawer, keyed by the drawer's own id.
            // Removing it before adding the new one keeps exactly one toggle attached: binding the
            // same recycled holder three times leaves one listener, not three.
            Object oldToggle = drawerLayout.getTag(R.id.drawer_layout_main);
            if (oldToggle instanceof DrawerLayout.DrawerListener) {
                drawerLayout.removeDrawerListener((DrawerLayout.DrawerListener) oldToggle);
            }
            drawerLayout.addDrawerListener(toggle);
            drawerLayout.setTag(R.id.drawer_layout_main, toggle);
            // The modal title is only written when non-empty; otherwise the view keeps whatever
            // text it already has.
            if (!TextUtils.isEmpty(goodsListTemplateInfoEntity1010.getModal_title())) {
                tv_right_drawer_description.setText(goodsListTemplateInfoEntity1010.getModal_title());
            }
            // The "no show" action is wired only when adv_type is non-empty, and it sends that
            // adv_type to the presenter's cancelAdvertising.
            if (!TextUtils.isEmpty(templateEntity.getAdv_type())) {
                tv_right_drawer_advertising_no_show.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (baseMvpPresenter instanceof SearchGoodsPresenter) {
                            SearchGoodsPresenter searchGoodsPresenter = (SearchGoodsPresenter) baseMvpPresenter;
                            searchGoodsPresenter.cancelAdvertising(templateEntity.getAdv_type());
                        }
                    }
                });
            }
            // "Wrong" closes the drawer through the shared field at tap time.
            tv_right_drawer_advertising_wrong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    drawerLayout.closeDrawer(main_right_drawer_layout);
                }
            });
        } else {
            // A null entity hides the drawer stored just above.
            drawerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a guide row: the expert's name, job, description and rounded photo (radius 10), plus
     * one tappable tag per list entry. getData() and its list are used without null checks.
     */
    private void dealGoodsListTemplateEvent1011(BaseViewHolder holder, GoodsListTemplateEntity1011 templateEntity) {
        if (templateEntity == null) {
            return;
        }
        holder.setText(R.id.mTvName, templateEntity.getData().getExpert_name())
                .setText(R.id.mTvJob, templateEntity.getData().getExpert_job())
                .setText(R.id.mTvDescribe, templateEntity.getData().getExpert_desc());

        ImageView mIvAvatar = holder.getView(R.id.mIvAvatar);
        // The photo is loaded with a corner radius of 10; the meaning of the trailing true is set
        // by ImageLoadUtils.
        ImageLoadUtils.loadRoundedImageUrl(getContext(), mIvAvatar, templateEntity.getData().getExpert_photo(), 10, true);
        LinearLayout mTags = holder.getView(R.id.mTags);
        // Old tag views are removed first so that rebinding a recycled holder does not append its
        // tags a second time.
        mTags.removeAllViews();
        // One TextView is built per list entry; with three entries the row shows three tags, each
        // with a 5dp right margin.
        for (int i = 0; i < templateEntity.getData().getList().size(); i++) {
            TextView tv = new TextView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = ViewUtils2.dp2px(getContext(), 5f);
            tv.setLayoutParams(layoutParams);
            tv.setText(templateEntity.getData().getList().get(i).getName());
            tv.setTextColor(Color.parseColor("#4193EE"));
            // TextView.setTextSize(float) takes scaled pixels, so tags use 10sp text.
            tv.setTextSize(10);
            // Gives 5dp horizontal and 2dp vertical padding inside each tag's border.
            tv.setPadding(ViewUtils2.dp2px(getContext(), 5f), ViewUtils2.dp2px(getContext(), 2f), ViewUtils2.dp2px(getContext(), 5f), ViewUtils2.dp2px(getContext(), 2f));//四个参数按顺序分别是左上右下
            tv.setBackgroundResource(com.pay.library.R.drawable.shape_rectangle_solid_blue_border_no_corner_5);
            // The index is copied into a final local so the anonymous listener can capture it; the
            // listener reads the list again at tap time.
            final int finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An entry without a target gives a tag that does nothing when tapped.
                    if (templateEntity.getData().getList().get(finalI).getTarget() != null) {
                        templateEntity.getData().getList().get(finalI).getTarget().Go(getContext());
                    }

                }
            });
            mTags.addView(tv);
        }
    }


    /**
     * 处理底部间距
     *
     * @param view   主容器
     * @param entity 模板entity
     */
    private void handleBottomSpacing(ViewGroup view, BasicTemplateEntity entity) {
        // Applies only when the view exists and css carries a non-empty margin_bottom; otherwise
        // the layout's own margin is kept. The value must be an integer string, since
        // Integer.valueOf throws NumberFormatException on anything else, and the view's layout
        // params must be MarginLayoutParams for the cast to succeed.
        if (view != null && entity.getCss() != null && !TextUtils.isEmpty(entity.getCss().getMargin_bottom())) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // The value is halved with integer division and used as a pixel margin: "24" gives 12
            // and "25" also gives 12.
            params.bottomMargin = Integer.valueOf(entity.getCss().getMargin_bottom()) / 2;
            view.setLayoutParams(params);
        }
    }

    /**
     * 清除广告模板
     */
    public void clearAdvertisingTemplate() {
        // Only the stored advertising drawer is affected, and only when one has been bound.
        // Zeroing its width and height, as well as hiding it, stops the row taking up any space.
        if (drawerLayout != null) {
            drawerLayout.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = drawerLayout.getLayoutParams();
            layoutParams.height = 0;
            layoutParams.width = 0;
            drawerLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void clickGoodsItemCart(int position, BasicEntity item) {
        // Forwards the row position and item to the presenter's cart handler; with any other
        // presenter type the tap is ignored.
        if (baseMvpPresenter instanceof SearchGoodsPresenter) {
            SearchGoodsPresenter searchGoodsPresenter = (SearchGoodsPresenter) baseMvpPresenter;
            searchGoodsPresenter.addCartListener(position, item);
        }
    }

    /**
     * Must be called before the 1003 and 1004 rows are bound, because their nested adapters copy
     * the listener value when they are created.
     */
    public void setSearchKeyClickListener(SearchKeyClickListener searchKeyClickListene) {
        this.searchKeyClickListene = searchKeyClickListene;
    }

    @Override
    protected void convert(BaseViewHolder helper, BasicTemplateEntity item) {
        // The cast in each branch depends on the item's type code matching its entity subclass; a
        // mismatch throws ClassCastException.
        int type = item.getItemType();
        switch (type) {
            case GOODS_LIST_TEMPLATE_1001: //商品列表推广1：
                dealGoodsListTemplateEvent1001(helper, (GoodsListTemplateEntity1001) item);
                break;
            case GOODS_LIST_TEMPLATE_1002://商品列表-商品
                dealGoodsListTemplateEvent1002(helper, (GoodsListTemplateEntity1002) item);
                break;
            case GOODS_LIST_TEMPLATE_1003://商品列表-属性
                dealGoodsListTemplateEvent1003(helper, (GoodsListTemplateEntity1003) item);
                break;
            case GOODS_LIST_TEMPLATE_1004://商品列表-热搜
                dealGoodsListTemplateEvent1004(helper, (GoodsListTemplateEntity1004) item);
                break;
            case GOODS_LIST_TEMPLATE_1005://商品列表-搜索提示
                dealGoodsListTemplateEvent1005(helper, (GoodsListTemplateEntity1005) item);
                break;
            case GOODS_LIST_TEMPLATE_1006://商品列表-底部提示语
                dealGoodsListTemplateEvent1006(helper, (GoodsListTemplateEntity1006) item);
                break;
            case GOODS_LIST_TEMPLATE_1010://商品列表-广告
                dealGoodsListTemplateEvent1010(helper, (GoodsListTemplateEntity1010) item);
                break;
            case GOODS_LIST_TEMPLATE_1011://商品列表-导购
                dealGoodsListTemplateEvent1011(helper, (GoodsListTemplateEntity1011) item);
                break;
            // Unknown type codes fall through here, and their rows are left unbound.
            default:
                break;


        }
    }
}
