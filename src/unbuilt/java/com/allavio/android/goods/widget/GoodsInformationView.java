/*
 * Binds one goods-detail template entity into an inflated information panel. The panel shows the
 * current and previous price, a price tag, an optional sub-price row with its icons, tax fee rows,
 * a title with inline icons, a subtitle, the right-hand introduction text and a multi-buy discount
 * list. setInfo(TemplateEntity1001, event) is the entry point: it calls the other binders in a
 * fixed order and keeps the entity so onClick can later follow its targets. The sub-price branch
 * chooses between rightLyout and rightLyout2, and setFeerInfo reads that choice back, so fee
 * binding has to come after it.
 */
package com.allavio.android.goods.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.b;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.base.utils.DensityUtils;
import com.allavio.android.app.base.utils.ImageSizeUtils;
import com.allavio.android.app.base.utils.TextViewUtils;
import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.goods.R;
import com.allavio.android.goods.adapter.GoodsDetailsMainAdapter;
import com.allavio.android.goods.entity.template.TemplateEntity1001;
import com.allavio.android.goods.entity.template.template1001.BottomIntroductionEntity;
import com.allavio.android.goods.entity.template.template1001.FeeEntity;
import com.allavio.android.goods.entity.template.template1001.ManyDiscountEntity;
import com.allavio.android.goods.entity.template.template1001.MatchManyDiscountDividerItemDecoration;
import com.allavio.android.goods.entity.template.template1001.PriceEntity;
import com.allavio.android.goods.entity.template.template1001.RightEntity;
import com.allavio.android.goods.entity.template.template1001.SubPriceEntity;
import com.allavio.android.goods.entity.template.template1001.TagsEntity;
import com.allavio.android.goods.entity.template.template1001.TaxEntity;
import com.allavio.android.goods.list.imagegetter.URLImageGetter;
import com.allavio.android.goods.listener.OnRecyclerViewItemChildClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.DisplayUtil;
import com.widget.library.widget.MyTextView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Acts as the click listener that setFeerInfo attaches to both tax rows; onClick dispatches on the
 * clicked view id.
 */
public class GoodsInformationView extends BaseLinearLayout implements View.OnClickListener {
    /**
     * Receives discount-list item clicks; while it is null those clicks are dropped.
     */
    private OnRecyclerViewItemChildClickListener onRecyclerViewItemClickListener;
    /**
     * Set in every constructor before initViews; used for the currency string and the divider
     * decoration.
     */
    private Context mContext;
    private GoodsDetailsMainAdapter.SubscriptionEvent subscriptionEvent;
    /**
     * Last non-null entity passed to setInfo; onClick reads fee, introduction, vip and top-right
     * targets from it.
     */
    private TemplateEntity1001 entity;
    private long goods_uuid;
    private TextView titleText;
    /**
     * Per-instance flag so the discount item view and divider decoration are installed on the list
     * only once, however often setManyDiscount runs.
     */
    private boolean manyDiscountViewAdded;

    public GoodsInformationView(Context context) {
        super(context);
        mContext = context;
        initViews(context);
    }

    public GoodsInformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews(context);
    }

    public GoodsInformationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        // attachToRoot is true, so the layout's children become children of this view, which is
        // what lets the findViewById calls below find them.
        inflater.inflate(R.layout.template_goods_information, this, true);
    }

    @Override
    public void setInfo(JSONObject json) {
        // Only delegates to the base class; the panel itself is bound by the entity overload.
        super.setInfo(json);
    }

    public void setGoods_uuid(long goods_uuid) {
        this.goods_uuid = goods_uuid;
    }

    public void setInfo(TemplateEntity1001 entity, final GoodsDetailsMainAdapter.SubscriptionEvent event) {
        // A null entity returns at once, leaving the stored entity, the event and every view as
        // they were.
        if (entity == null) {
            return;
        }
        // Stored before any binding so onClick and the click listeners see this entity.
        this.entity = entity;
        this.subscriptionEvent = event;
        //商品销售价
        View linearGoodsPrash = findViewById(R.id.linearGoodsPrice);
        //预约价
        LinearLayout linearSubscriptionPrice = findViewById(R.id.goods_details_book_price_ll_main);
        TextView bookTitle = findViewById(R.id.goods_details_book_price_tv_title);
        TextView subscription_small_pricesy = findViewById(R.id.goods_details_book_min_tv_price_symbol);
        TextView subscription_small_price = findViewById(R.id.goods_details_book_min_tv_price);
        ImageView subscription_icon = findViewById(R.id.goods_details_book_iv_icon);
        ImageView staging_ico = findViewById(R.id.goods_details_staging_icon);
        ImageView suffixImge = findViewById(R.id.suffixImge);
        final TextView book_price_tv = findViewById(R.id.goods_details_epet_price_tv_title);
        View rightLayout = findViewById(R.id.rightLyout);
        View rightLayout2 = findViewById(R.id.rightLyout2);
        //设置售价信息（UI）
        final PriceEntity priceEntity = entity.getPrice();
        // The price row appears only when price_now is non-empty; otherwise the row and the
        // sub-price row are hidden and rightLyout is chosen over rightLyout2.
        if (priceEntity != null && !TextUtils.isEmpty(priceEntity.getPrice_now())) {


            TextView txtGoodsDetialPrice = (TextView) findViewById(R.id.txtGoodsDetialPrice); //现价
            MyTextView txtGoodsDetialMarket = (MyTextView) findViewById(R.id.txtGoodsDetialMarket); //原价
            TextView priceText = (TextView) findViewById(R.id.priceText);

            txtGoodsDetialPrice.setText(priceEntity.getPrice_now());
            String Old_Price = priceEntity.getPrice_previous();
            // An empty previous price hides the second price; otherwise the currency string is
            // prefixed to it.
            if (!TextUtils.isEmpty(Old_Price)) {
                txtGoodsDetialMarket.setVisible();
                txtGoodsDetialMarket.setText(mContext.getString(R.string.default_price_ico) + Old_Price);
                // Strike-through only when the flag is exactly "1"; any other value, including
                // null, draws no line.
                txtGoodsDetialMarket.setDelete(TextUtils.equals(priceEntity.getPrice_previous_show_delete_line(), "1"));
            } else
                txtGoodsDetialMarket.setGone();
            //售价标题
            String priceNowText = priceEntity.getPriceNowText();
            if (!TextUtils.isEmpty(priceNowText)) {
                book_price_tv.setVisibility(VISIBLE);
                book_price_tv.setText(priceNowText);
            } else {
                book_price_tv.setVisibility(GONE);
            }
            TagsEntity tags = priceEntity.getTags();
            if (tags != null) {
                String text = tags.getText();
                // Visibility follows emptiness of the raw tag text, but the text is set in both
                // cases.
                priceText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
                priceText.setText(DensityUtils.getValue(text));

                String fontColor = tags.getFont_color();
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse;
                // empty colors keep whatever color the view had.
                if (!TextUtils.isEmpty(fontColor)) {
                    priceText.setTextColor(Color.parseColor(fontColor));
                }
                String background = tags.getBackground_color();

                if (!TextUtils.isEmpty(background)) {
                    // Relies on the tag's background being a GradientDrawable, so a different
                    // drawable in the layout fails with ClassCastException here.
                    GradientDrawable drawable = (GradientDrawable) priceText.getBackground();
                    drawable.setColor(Color.parseColor(background));
                }
            }
            // Row visibility is set last, after all of its texts are bound.
            linearGoodsPrash.setVisibility(VISIBLE);
        } else {
            linearGoodsPrash.setVisibility(GONE);
            linearSubscriptionPrice.setVisibility(GONE);
            rightLayout.setVisibility(VISIBLE);
            rightLayout2.setVisibility(GONE);
        }
        //是否有预约价
        SubPriceEntity subPriceEntity = priceEntity != null ? priceEntity.getSub_price() : null;
        // Runs whenever priceEntity has a sub price, even if price_now was empty, so it can
        // re-show the sub-price row and swap the right layouts chosen above.
        if (subPriceEntity != null) {
            linearSubscriptionPrice.setVisibility(VISIBLE);
            // With a sub price, rightLyout2 takes the place of rightLyout; setFeerInfo checks this
            // before showing rightLyout.
            rightLayout.setVisibility(GONE);
            rightLayout2.setVisibility(VISIBLE);
            //预约属性标题
            String priceTypeText = subPriceEntity.getText();
            if (!TextUtils.isEmpty(priceTypeText)) {
                bookTitle.setText(priceTypeText);
                // 让售价标题与预约价标题宽度对齐
                int measureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                bookTitle.measure(measureSpec, measureSpec);
                book_price_tv.measure(measureSpec, measureSpec);
                int measuredWidth = book_price_tv.getMeasuredWidth();
                int measuredWidth1 = bookTitle.getMeasuredWidth();
                int maxWidth = Math.max(measuredWidth, measuredWidth1);
                // Both titles measured at 0 leaves the layout params untouched.
                if (maxWidth > 0) {
                    ViewGroup.LayoutParams layoutParams = book_price_tv.getLayoutParams();
                    layoutParams.width = maxWidth;
                    book_price_tv.setLayoutParams(layoutParams);
                }

            }
            String min_price = subPriceEntity.getMin_price();
            // Min price is styled by changTVsize, so "199.50" shows ".50" in the smaller style.
            if (!TextUtils.isEmpty(min_price)) {
                subscription_small_pricesy.setVisibility(VISIBLE);
                subscription_small_price.setVisibility(VISIBLE);
                subscription_small_price.setText(changTVsize(min_price));
            } else {
                subscription_small_pricesy.setVisibility(GONE);
                subscription_small_price.setVisibility(GONE);
            }
            // An empty min price hides the whole sub-price row, but rightLyout2 stays selected.
            if (TextUtils.isEmpty(min_price)) {
                linearSubscriptionPrice.setVisibility(GONE);
            }
            final ImagesEntity bookImage = subPriceEntity.getImg();
            // Without an image the icon is hidden and its previous click listener stays attached.
            if (bookImage != null) {
                subscription_icon.setVisibility(VISIBLE);
                //设置图片大小
                ImageSizeUtils.setImageSize(subscription_icon, bookImage.getImg_size(), true);
                ImageLoader.getInstance().display(subscription_icon, bookImage.getImg_url(), true);
                //预约
                subscription_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // When isPlanB is 1 the icon opens its own target; otherwise it asks the
                        // subscription event, if one was given, to move location.
                        if (priceEntity.getIsPlanB() == 1) {
                            if (null != bookImage.getTarget()) {
                                bookImage.getTarget().Go(GoodsInformationView.this.context);
                            }
                        } else if (null != event) {
                            event.moveLocation();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            } else {
                subscription_icon.setVisibility(GONE);
            }
            final ImagesEntity instalments = subPriceEntity.getInstalments();
            // Instalment icon: shown, sized and loaded only when present, and its click opens its
            // target when it has one.
            if (instalments != null) {
                staging_ico.setVisibility(VISIBLE);
                //设置图片大小
                ImageSizeUtils.setImageSize(staging_ico, instalments.getImg_size(), true);
                ImageLoader.getInstance().display(staging_ico, instalments.getImg_url(), true);
                //分期
                staging_ico.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        if (null != instalments.getTarget()) {
                            instalments.getTarget().Go(GoodsInformationView.this.context);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            } else {
                staging_ico.setVisibility(GONE);
            }


            ImageView safe_price_icon = (ImageView) findViewById(R.id.goods_details_safe_price_icon);
            final ImagesEntity safe_price = subPriceEntity.getSafe_price();
            // Price-protection icon follows the same show, size, load and click pattern as the
            // instalment icon.
            if (safe_price != null) {
                safe_price_icon.setVisibility(VISIBLE);
                //设置图片大小
                ImageSizeUtils.setImageSize(safe_price_icon, safe_price.getImg_size(), true);
                ImageLoader.getInstance().display(safe_price_icon, safe_price.getImg_url(), true);
                //保价
                safe_price_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        if (null != safe_price.getTarget()) {
                            safe_price.getTarget().Go(GoodsInformationView.this.context);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            } else {
                safe_price_icon.setVisibility(GONE);
            }
            //预约价图标
            ImagesEntity suffix_img = subPriceEntity.getSuffix_img();
            // The suffix icon needs a non-empty URL as well as the entity; it has no click
            // handling.
            if (suffix_img == null || TextUtils.isEmpty(suffix_img.getImg_url())) {
                suffixImge.setVisibility(GONE);
            } else {
                suffixImge.setVisibility(VISIBLE);
                ImageSizeUtils.setImageSize(suffixImge, suffix_img.getImg_size(), true);
                ImageLoader.getInstance().display(suffixImge, suffix_img.getImg_url(), true);
            }
            // 让售价标题与预约价标题宽度对齐
            if (book_price_tv.getVisibility() == VISIBLE) {
                // Runs only when the sale-price title is visible and widens whichever title is
                // narrower to the other's width, e.g. 60 against 48 gives bookTitle 60; equal
                // widths take the else branch.
                int measureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                book_price_tv.measure(measureSpec, measureSpec);
                bookTitle.measure(measureSpec, measureSpec);
                int measuredWidth = book_price_tv.getMeasuredWidth();
                int measuredWidth1 = bookTitle.getMeasuredWidth();
                if (measuredWidth > measuredWidth1) {
                    ViewGroup.LayoutParams layoutParams = bookTitle.getLayoutParams();
                    layoutParams.width = measuredWidth;
                } else {
                    ViewGroup.LayoutParams layoutParams = book_price_tv.getLayoutParams();
                    layoutParams.width = measuredWidth1;
                }
            }
        } else {
            // No sub price: hide its row and fall back to rightLyout.
            linearSubscriptionPrice.setVisibility(GONE);
            rightLayout.setVisibility(VISIBLE);
            rightLayout2.setVisibility(GONE);
        }
        //给售价添加费用信息
        setFeerInfo(entity.getFee());
        //设置标题
        TextView tv_title = (TextView) findViewById(R.id.txtGoodsDetialSubject); //标题
        TextView tv_sub_title = (TextView) findViewById(R.id.txtGoodsDetialPreSubject); //副标题
        // 加载标题icon
        loadGoodsSubjectIcon(tv_title, entity);
        // Title and its icons are bound by loadGoodsSubjectIcon just before; the subtitle goes
        // through TextViewUtils.
        TextViewUtils.setText(tv_sub_title, entity.getSub_title());
        //设置底部信息
        setIntroductionInfo(entity.getBottom_introduction());
        //设置多买多省信息
        setManyDiscount(entity.getMulti_offer_info());
    }

    // 加载商品标题的icon
    private void loadGoodsSubjectIcon(final TextView view, TemplateEntity1001 entity) {

        // Each icon is prepended as an img tag followed by two non-breaking spaces, so for icons A
        // then B and title T the HTML reads B, A, T.
        if (entity.getTitleIcon() != null && entity.getTitleIcon().size() > 0) {
            // Height is fixed at 13dp; the width is recomputed for every icon, and only the last
            // icon's width reaches the image getter.
            int sizeHeight = DisplayUtil.dip2px(context, 13);

            int sizeWidth = DisplayUtil.dip2px(context, 23);

            String title = entity.getTitle();
            for (ImagesEntity iconinfo : entity.getTitleIcon()) {

                // Scale from the icon's percent height to the fixed height, e.g. 39px over 20
                // gives 1.95; a non-numeric value throws NumberFormatException, and 0 gives
                // Infinity.
                float s = (float) (sizeHeight) / Float.parseFloat(iconinfo.getImagePercentHeight() + "");

                // With the numbers above, a percent width of 40 gives 78px; an Infinity scale
                // casts to Integer.MAX_VALUE, or to 0 if the width is also 0.
                sizeWidth = (int) (iconinfo.getImagePercentWidth() * s);


                String url = iconinfo.getImg_url();

                // URLs under this host prefix are rewritten from https to http before going into
                // the HTML.
                if (url.contains("https://static.shop.example/")) {
                    url = url.replace("https://static.shop.example/", "http://static.shop.example/");
                }

                title = "<img src='" + url + "'></img>&nbsp;&nbsp;" + title;

            }

            // URLImageGetter receives the size as "widthXheight", e.g. "78X39", and the text view
            // to draw the icons into.
            view.setText(Html.fromHtml(title, new URLImageGetter(context, view, sizeWidth + "X" + sizeHeight), null));
        } else {
            // No icons, or an empty icon list: plain title text.
            TextViewUtils.setText(view, entity.getTitle());
        }


    }

    public void setFeerInfo(FeeEntity feerInfo) {
        // Shows rightLyout unless setInfo has already shown rightLyout2 in its place.
        if (findViewById(R.id.rightLyout2).getVisibility() != VISIBLE) {
            findViewById(R.id.rightLyout).setVisibility(VISIBLE);
        }
        View taxLayout = findViewById(R.id.taxLayout);
        View taxLayout2 = findViewById(R.id.taxLayout2);
        // Both tax rows get click listeners whenever the fee is non-empty. onClick then follows
        // the tax image target and does nothing when any part of it is missing.
        if (feerInfo != null && !feerInfo.isEmpty()) {
            // Listeners are attached even when the tax entry is null; the rows are then hidden
            // below.
            taxLayout.setOnClickListener(this);
            taxLayout2.setOnClickListener(this);
            TaxEntity taxEntity = feerInfo.getTax();

            // Both tax rows get the same name, value and strike-through flag, so either one can be
            // shown.
            if (taxEntity != null) {
                taxLayout.setVisibility(VISIBLE);
                taxLayout2.setVisibility(VISIBLE);

                TextView taxText1 = (TextView) findViewById(R.id.taxText1);//到手价标识

                MyTextView taxText2 = (MyTextView) findViewById(R.id.taxText2);//到手价

                ImageView taxImage = (ImageView) findViewById(R.id.taxImage);//到手价小图标

                taxText1.setText(taxEntity.getName());
                taxText2.setText(taxEntity.getValue());

                // As with the previous price, only "1" turns the strike-through on.
                taxText2.setDelete(TextUtils.equals(taxEntity.getShow_delete_line(), "1"));

                TextView taxText21 = (TextView) findViewById(R.id.taxText21);//到手价标识

                MyTextView taxText22 = (MyTextView) findViewById(R.id.taxText22);//到手价

                ImageView taxImage2 = (ImageView) findViewById(R.id.taxImage2);//到手价小图标

                taxText21.setText(taxEntity.getName());
                taxText22.setText(taxEntity.getValue());
                taxText22.setDelete(TextUtils.equals(taxEntity.getShow_delete_line(), "1"));

                // Without a tax image, the image views keep whatever they showed before.
                if (taxEntity.getImg() != null) {
                    ImageLoader.getInstance().display(taxImage, taxEntity.getImg().getImg_url());
                    ImageLoader.getInstance().display(taxImage2, taxEntity.getImg().getImg_url());
                }

            } else {
                taxLayout.setVisibility(GONE);
                taxLayout2.setVisibility(GONE);
            }

        } else {
            //直接隐藏
            taxLayout.setVisibility(GONE);
            taxLayout2.setVisibility(GONE);
        }
    }

    public void setIntroductionInfo(BottomIntroductionEntity json) {
        // A null introduction leaves both right texts untouched.
        if (json == null) return;
        //设置右侧信息UI

        TextView rightText = (TextView) findViewById(R.id.rightText);//服务
        TextView rightText2 = (TextView) findViewById(R.id.rightText2);//服务
        RightEntity right = json.getRight();
        // This branch only sets text; a right text hidden by an earlier call with no right entry
        // stays hidden.
        if (right != null) {
            rightText.setText(right.getText());
            rightText2.setText(right.getText());
        } else {
            rightText.setVisibility(GONE);
            rightText2.setVisibility(GONE);
        }
    }

    /**
     * The item view and the divider decoration are added to the list view on the first call only.
     */
    public void setManyDiscount(final ArrayList<ManyDiscountEntity> data) {
        //小右边多买多省信息
        final MainHorizontalListView listView = (MainHorizontalListView) findViewById(R.id.manyDiscountView);
        // setmItemWidth(0) and the divider decoration are applied together with the item view, on
        // the first call only.
        if (!manyDiscountViewAdded) {
            listView.addItemView(new Template1001DiscountView(0, R.layout.template_commodity_details_1001_discount));
            listView.setmItemWidth(0);
            listView.setDividerItemDecoration(new MatchManyDiscountDividerItemDecoration(mContext, 0));
            manyDiscountViewAdded = true;
        }
        // 点击多买多省信息
        listView.setOnItemClickListener(new b.d() {
            @Override
            public void onItemClick(View view, int position) {
                // The click listener is replaced on every call and captures this call's list, so
                // position indexes the data that is currently shown.
                EntityAdvInfo entityAdvInfo = new EntityAdvInfo();
                entityAdvInfo.setMode("ManyDiscount");
                entityAdvInfo.setParam(data.get(position).getParam());
                // The mode and the item's param are packed by Tocompare and handed to the
                // listener, if one is set.
                if (null != onRecyclerViewItemClickListener) {
                    onRecyclerViewItemClickListener.onRecyclerItemClick(view, position, entityAdvInfo.Tocompare());
                }
            }
        });
        // The list is passed as given, including null.
        listView.setInfos(data);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Both tax rows share one handler because they are bound from the same tax entry.
        if (v.getId() == R.id.taxLayout || v.getId() == R.id.taxLayout2) {
            // The tax branch checks the tax image and its target. The other branches follow their
            // chains of getters without null checks; only the rightLyout branch checks the final target.
            ImagesEntity taxImg = entity.getFee().getTax().getImg();
            if (taxImg != null && taxImg.getTarget() != null) {
                taxImg.getTarget().Go(context);
            }

        } else if (v.getId() == R.id.leftLayout) {
            entity.getBottom_introduction().getLeft().getArrow().getOn_tap().getTarget().Go(context);

        } else if (v.getId() == R.id.centerLayout) {
            entity.getBottom_introduction().getCenter().getArrow().getOn_tap().getTarget().Go(context);

        } else if (v.getId() == R.id.rightLyout) {
            if (entity.getBottom_introduction().getRight().getArrow().getOn_tap().getTarget() != null) {
                entity.getBottom_introduction().getRight().getArrow().getOn_tap().getTarget().Go(context);
            }

        } else if (v.getId() == R.id.vipLayout) {
            entity.getVip().getTarget().Go(context);

        } else if (v.getId() == R.id.rightImg) {
            entity.getTop_right_img().getTarget().Go(getContext());

        }
        // Tracking runs for every click, including ids that match none of the branches.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 修改类似14.00这类型的样式
     */
    public SpannableString changGoodsPriceTVsize(String str) {
        // Styles from the first "." to the end, so "14.00" gets the red 15sp style on ".00"; a
        // string without a dot is returned unstyled.
        SpannableString s = new SpannableString(str);
        if (str.contains(".")) {
            TextAppearanceSpan taSpan15sp = new TextAppearanceSpan(getContext(), R.style.style_price_goods_red_size_15sp);
            s.setSpan(taSpan15sp, str.indexOf("."), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    /**
     * 修改类似14.00这类型的样式
     */
    public SpannableString changTVsize(String str) {
        SpannableString s = new SpannableString(str);
        // Same split as changGoodsPriceTVsize but with the sub-price style; setInfo uses it for
        // the min price.
        if (str.contains(".")) {
            TextAppearanceSpan taSpan15sp = new TextAppearanceSpan(getContext(), R.style.style_price_goods_subscription_size_15sp);
            s.setSpan(taSpan15sp, str.indexOf("."), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }


    /**
     * Read when a discount item is clicked; it can be set before or after setInfo.
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemChildClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }
}
