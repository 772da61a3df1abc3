/*
 * Fills a product information block on the goods detail page from a TemplateEntity1001. It shows
 * the current and previous price, an optional reserved sub-price row with clickable icons, the tax
 * row, the title with inline icons, the subtitle, the bottom introduction text, a horizontal list
 * of multi-item discounts and a fixed bottom title row. Every constructor inflates the layout once
 * through initViews. setInfo(TemplateEntity1001, event) then calls the other setters in a fixed
 * order and stores the entity that onClick later reads to launch navigation targets. Most click
 * handlers also report the click to the Sensors Data tracker.
 */
package com.allavio.android.app.goods.widget;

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

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.adapter.GoodsDetailsMainAdapter;
import com.allavio.android.app.goods.entity.template.TemplateEntity1001;
import com.allavio.android.app.goods.entity.template.template1001.BottomIntroductionEntity;
import com.allavio.android.app.goods.entity.template.template1001.FeeEntity;
import com.allavio.android.app.goods.entity.template.template1001.ManyDiscountEntity;
import com.allavio.android.app.goods.entity.template.template1001.MatchManyDiscountDividerItemDecoration;
import com.allavio.android.app.goods.entity.template.template1001.PriceEntity;
import com.allavio.android.app.goods.entity.template.template1001.RightEntity;
import com.allavio.android.app.goods.entity.template.template1001.SubPriceEntity;
import com.allavio.android.app.goods.entity.template.template1001.TagsEntity;
import com.allavio.android.app.goods.entity.template.template1001.TaxEntity;
import com.allavio.android.app.goods.list.imagegetter.URLImageGetter;
import com.allavio.android.app.goods.listener.OnRecyclerViewItemChildClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.CommonUtils;
import com.widget.library.widget.MyTextView;

import java.util.ArrayList;

import app.image.GlideImageLoader2;

import org.json.JSONObject;

import app.util.StringUtils;
import app.util.TextViewUtils;
import app.util.ViewUtils2;
import listener.OnItemClickListener;

/** 商品信息展示窗 */
public class GoodsInformationView extends BaseLinearLayout implements View.OnClickListener {
    private long goods_uuid ;
    private TextView titleText ;
    /**
     * Receives multi-item discount clicks from setManyDiscount; while it is null those clicks are
     * dropped without error.
     */
    private OnRecyclerViewItemChildClickListener onRecyclerViewItemClickListener;
    private Context mContext;
    /**
     * Model from the last non-null setInfo call. onClick dereferences it, so setInfo must have run
     * with a non-null entity before any click reaches onClick.
     */
    private TemplateEntity1001 entity;
    private GoodsDetailsMainAdapter.SubscriptionEvent subscriptionEvent;

    /**
     * Every constructor stores the context and inflates the layout at once, so child views can be
     * found by id as soon as the view exists.
     */
    public GoodsInformationView(Context context) {
        super(context);
        mContext=context;
        initViews(context);
    }

    public GoodsInformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initViews(context);
    }

    public GoodsInformationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        initViews(context);
    }

    /**
     * Shows the title with each title icon placed in front of it as an inline HTML image, or as
     * plain text when the icon list is null or empty. Icons are prepended in list order, so the
     * last icon ends up leftmost. Each icon is scaled to a fixed 13dp height, and its width keeps
     * the icon's own width-to-height ratio. Example: if 13dp is 39px and an icon is 26 high by 52
     * wide, the ratio is 1.5 and the width is 78px.
     */
    private void loadGoodsSubjectIcon(TextView titleText, TemplateEntity1001 templateEntity1001) {
        if (templateEntity1001.getTitleIcon() != null && templateEntity1001.getTitleIcon().size() > 0) {

            int imageHeight = CommonUtils.dpToPx(context, 13.0f);
            int imageWidth = CommonUtils.dpToPx(context, 23.0f);
            String text = templateEntity1001.getTitle();
            float scaleRatio = 0.f;
            for (ImagesEntity item : templateEntity1001.getTitleIcon()) {
                // Both values go through their string form so the division is done in float; the
                // ratio maps the icon's own height onto the target pixel height.
                scaleRatio = Float.parseFloat("" + imageHeight) / Float.parseFloat("" + item.getImagePercentHeight());
                imageWidth = (int) (item.getImagePercentWidth() * scaleRatio);
                String iconUrl = item.getImg_url();
                // Image URLs under this host are loaded over http instead of https; other URLs
                // pass through unchanged.
                if (iconUrl.contains("https://static.example/")) {
                    iconUrl = iconUrl.replace("https://static.example/", "http://static.example/");
                }
                // Two non-breaking spaces separate each icon from the text that follows it.
                text = "<img src='" + iconUrl + "'></img>" + "&nbsp;&nbsp;" + text;
            }

            // The getter receives a single size string such as 78X39, built from the width
            // computed for the last icon in the loop; widths computed for earlier icons are not
            // passed on.
            Html.ImageGetter imgGetter = new URLImageGetter(context, titleText, imageWidth + "X" + imageHeight);
            CharSequence charSequence = Html.fromHtml(text, imgGetter, null);
            titleText.setText(charSequence);
        } else {
            TextViewUtils.setText(titleText, templateEntity1001.getTitle());
        }
    }

    /**
     * Applies the red 15sp price style from the first decimal point to the end of the string. For
     * 199.00 only .00 is restyled; a string without a point is returned with no span.
     */
    public SpannableString changGoodsPriceTVsize(String s) {
        SpannableString spannableString = new SpannableString(s);
        if (s.contains(".")) {
            spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.style_price_goods_red_size_15sp), s.indexOf("."), s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Uses the same split as changGoodsPriceTVsize but with the subscription price style; setInfo
     * uses it for the reserved minimum price.
     */
    public SpannableString changTVsize(String s) {
        SpannableString spannableString = new SpannableString(s);
        if (s.contains(".")) {
            spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.style_price_goods_subscription_size_15sp), s.indexOf("."), s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 初始化布局
     */
    @Override
    public void initViews(Context context) {
        super.initViews(context);
        // Attaching to this view (third argument true) makes the inflated children descendants of
        // this view, which every findViewById in the setters relies on.
        inflater.inflate(R.layout.template_goods_information, this, true);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // Both tax rows share one handler. Navigation happens only when the tax image and its
        // target both exist, so a tax without an image ignores the click.
        if (v.getId() == R.id.taxLayout || v.getId() == R.id.taxLayout2) {
            if (entity.getFee().getTax().getImg() != null && entity.getFee().getTax().getImg().getTarget() != null) {
                entity.getFee().getTax().getImg().getTarget().Go(context);
            }
        } else if (v.getId() == R.id.leftLayout) {
            // The left and center branches navigate straight through the nested arrow tap target;
            // the right branch navigates only when that target is non-null.
            entity.getBottom_introduction().getLeft().getArrow().getOn_tap().getTarget().Go(context);
        } else if (v.getId() == R.id.centerLayout) {
            entity.getBottom_introduction().getCenter().getArrow().getOn_tap().getTarget().Go(context);
        } else if (v.getId() == R.id.rightLyout) {
            if (entity.getBottom_introduction().getRight().getArrow().getOn_tap().getTarget() != null){
                entity.getBottom_introduction().getRight().getArrow().getOn_tap().getTarget().Go(context);
            }
        } else if (v.getId() == R.id.vipLayout) {
            entity.getVip().getTarget().Go(context);
        } else if (v.getId() == R.id.rightImg) {
            entity.getTop_right_img().getTarget().Go(getContext());
        }
        // Tracking runs for every clicked view, including ids that match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }


    /** 资费信息展示 */
    public void setFeerInfo(FeeEntity info) {
        /** 右图先显示 */
        if (findViewById(R.id.rightLyout2).getVisibility() != View.VISIBLE) {
            // When the alternate right layout is not showing, the default one is forced visible.
            // setInfo calls this only after choosing between the two, so a rightLyout2 made
            // visible by a sub price stays in place.
            findViewById(R.id.rightLyout).setVisibility(View.VISIBLE);
        }
        /** 因为共用。因此需要同时查找子控件 */
        View taxLayout = findViewById(R.id.taxLayout);
        View taxLayout2 = findViewById(R.id.taxLayout2);
        // A null or empty fee hides both tax rows and returns before any listener or text is set.
        if (info == null || info.isEmpty()) {
            taxLayout.setVisibility(View.GONE);
            taxLayout2.setVisibility(View.GONE);
            return;
        }
        // Listeners are attached before the tax null check, so a tax row hidden just below still
        // has this view as its click handler.
        taxLayout.setOnClickListener(this);
        taxLayout2.setOnClickListener(this);
        final TaxEntity tax = info.getTax();
        TextView taxText1;
        MyTextView taxText3;
        ImageView taxImage;
        TextView taxText21;
        MyTextView taxText22;
        ImageView taxImage2;
        if (tax == null) {
            taxLayout.setVisibility(View.GONE);
            taxLayout2.setVisibility(View.GONE);
            return;
        }
        // Both copies of the tax row are filled with the same name and value, so whichever one is
        // displayed shows the same data.
        taxLayout.setVisibility(View.VISIBLE);
        taxLayout2.setVisibility(View.VISIBLE);
        taxText1 = findViewById(R.id.taxText1);
        taxText3 = findViewById(R.id.taxText2);
        taxImage = findViewById(R.id.taxImage);
        taxText1.setText(tax.getName());
        taxText3.setText(tax.getValue());
        // A show_delete_line of exactly "1" strikes the value through; any other value, including
        // null, passes false.
        taxText3.setDelete("1".equals(tax.getShow_delete_line()));

         taxText21 = findViewById(R.id.taxText21);
         taxText22 = findViewById(R.id.taxText22);
         taxImage2 = findViewById(R.id.taxImage2);
        taxText21.setText(tax.getName());
        taxText22.setText(tax.getValue());
        taxText22.setDelete("1".equals(tax.getShow_delete_line()));

        // Without an image no load is started, so both icons keep whatever they showed before.
        ImagesEntity image = tax.getImg();
        if (image != null){
            GlideImageLoader2.getInstance().display(taxImage, image.getImg_url());
            GlideImageLoader2.getInstance().display(taxImage2, image.getImg_url());
        }


    }


    public void setGoods_uuid(long goods_uuid) {
        this.goods_uuid = goods_uuid;
    }

    /** 设置子数据类信息 */
    @Override
    public void setInfo(JSONObject info) {
        // Only forwards to the base class; product content is applied by the overload that takes a
        // TemplateEntity1001.
        super.setInfo(info);

    }

    /** 设置底部导航数据信息 */
    public void setIntroductionInfo(BottomIntroductionEntity info) {
        // A null introduction returns early and leaves both right texts as they were.
        if (info == null) {
            return;
        }
        TextView rightText, rightText2;
        rightText = findViewById(R.id.rightText);
        rightText2 = findViewById(R.id.rightText2);
        RightEntity right = info.getRight();
        if (right == null) {
            // INVISIBLE keeps rightText's space in the layout, while GONE collapses rightText2.
            rightText.setVisibility(View.INVISIBLE);
            rightText2.setVisibility(View.GONE);
        } else {
            rightText.setText(right.getText());
            rightText2.setText(right.getText());
        }


    }

    /** 加载多件专享价 */
    public void setManyDiscount(final ArrayList<ManyDiscountEntity> multiOfferInfo) {

        // Configures the list with the discount item layout, zero item width and a divider, then
        // binds the data; the click listener maps a position back into the same list that was
        // passed in.
        final MainHorizontalListView listView = this.findViewById(R.id.manyDiscountView);
        listView.addItemBinder(new Template1001DiscountView(0, R.layout.template_commodity_details_1001_discount));
        listView.setItemWidth(0);
        listView.setDividerItemDecoration(new MatchManyDiscountDividerItemDecoration(mContext, 0));
        listView.addItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A click becomes a navigation info with mode ManyDiscount and the clicked offer's
                // param; its Tocompare result is passed to the listener together with the view and
                // position.
                EntityAdvInfo entityAdvInfo = new EntityAdvInfo();
                entityAdvInfo.setMode("ManyDiscount");
                entityAdvInfo.setParam(multiOfferInfo.get(position).getParam());
                if (null != onRecyclerViewItemClickListener) {
                    onRecyclerViewItemClickListener.onRecyclerItemClick(view, position, entityAdvInfo.Tocompare());
                }
            }
        });
        // Positions delivered to the click listener above index into this same list.
        listView.initDatas(multiOfferInfo);

    }

    /** 设置 OnRecyclerViewItemClickListener 监听 */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemChildClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }


    /**
     * A null entity returns before anything is stored or shown. The order of steps matters: price
     * first, then sub price, which picks rightLyout or rightLyout2, then setFeerInfo, which forces
     * rightLyout visible only when rightLyout2 is hidden.
     */
    public void setInfo(TemplateEntity1001 entity, GoodsDetailsMainAdapter.SubscriptionEvent event) {
        if (entity == null) {
            return;
        }

        this.entity = entity;
        this.subscriptionEvent = event;

        View linearGoodsPrice = findViewById(R.id.linearGoodsPrice);
        // 预约商品价格 ---start
        LinearLayout goodsDetailsBookPriceLl;
        TextView goodsDetailsBookPriceTv, goodsDetailsBookMinTvPriceSymbol, goodsDetailsBookMinTvPrice;
        ImageView goodsDetailsBookIvIcon, goodsDetailsStagingIcon,suffixImage;
        goodsDetailsBookPriceLl = findViewById(R.id.goods_details_book_price_ll_main);
        goodsDetailsBookPriceTv = findViewById(R.id.goods_details_book_price_tv_title);
        goodsDetailsBookMinTvPriceSymbol = findViewById(R.id.goods_details_book_min_tv_price_symbol);
        goodsDetailsBookMinTvPrice = findViewById(R.id.goods_details_book_min_tv_price);
        goodsDetailsBookIvIcon = findViewById(R.id.goods_details_book_iv_icon);
        goodsDetailsStagingIcon = findViewById(R.id.goods_details_staging_icon);
        suffixImage = findViewById(R.id.suffixImge);
        TextView epetPriceTitle = findViewById(R.id.goods_details_epet_price_tv_title);
        View rightLayout = findViewById(R.id.rightLyout);
        View rightLayout2 = findViewById(R.id.rightLyout2);
        /** 价格信息设置 */
        PriceEntity priceEntity = entity.getPrice();
        // The price row is shown only when the current price is non-empty.
        if (priceEntity != null && !TextUtils.isEmpty(priceEntity.getPrice_now())) {
            TextView txtPrice, txtPriceText;
            MyTextView txtMarket;
            txtPrice = (TextView) findViewById(R.id.txtGoodsDetialPrice);
            txtMarket = (MyTextView) findViewById(R.id.txtGoodsDetialMarket);
            txtPriceText = findViewById(R.id.priceText);
            txtPrice.setText(priceEntity.getPrice_now());
            String activityPrice = priceEntity.getPrice_previous();
            if (TextUtils.isEmpty(activityPrice)) {
                // Without a previous price the market price is hidden; otherwise it is prefixed
                // with the currency string resource.
                txtMarket.setGone();
            } else {
                txtMarket.setVisible();
                txtMarket.setText(mContext.getString(R.string.default_price_ico) + priceEntity.getPrice_previous());
                txtMarket.setDelete("1".equals(priceEntity.getPrice_previous_show_delete_line()));
            }
            String priceNowText = priceEntity.getPriceNowText();
            if (!TextUtils.isEmpty(priceNowText)) {
                epetPriceTitle.setVisibility(View.VISIBLE);
                epetPriceTitle.setText(priceNowText);
            }else {
                epetPriceTitle.setVisibility(View.GONE);
            }

            TagsEntity tags = priceEntity.getTags();
            if (tags != null) {
                String text = tags.getText();
                // Empty tag text hides the tag, but empty text is still set on it.
                txtPriceText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
                txtPriceText.setText(StringUtils.nullToEmpty(text));

                String fontColor = tags.getFont_color();
                if (!TextUtils.isEmpty(fontColor)) {
                    // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                    // IllegalArgumentException on anything else.
                    txtPriceText.setTextColor(Color.parseColor(fontColor));
                }
                String bgColor = tags.getBackground_color();
                if (!TextUtils.isEmpty(bgColor)) {
                    // mutate() gives this TextView its own drawable state, so changing the color
                    // does not affect other views that use the same background resource. The cast
                    // requires the background to be a GradientDrawable.
                    GradientDrawable drawable = (GradientDrawable) txtPriceText.getBackground().mutate();
                    drawable.setColor(Color.parseColor(bgColor));
                }
            }

            linearGoodsPrice.setVisibility(View.VISIBLE);
        } else {
            // With no current price, the whole price row and the reserved row are hidden and the
            // default right layout is shown again.
            linearGoodsPrice.setVisibility(View.GONE);
            goodsDetailsBookPriceLl.setVisibility(View.GONE);
            rightLayout.setVisibility(View.VISIBLE);
            rightLayout2.setVisibility(View.GONE);
        }

        /** 预约价格信息 */
        final SubPriceEntity subPriceEntity1 = priceEntity != null ? priceEntity.getSub_price() : null;
        if (subPriceEntity1 != null) {
            goodsDetailsBookPriceLl.setVisibility(View.VISIBLE);
            // A sub price switches the right side to rightLyout2, and the later setFeerInfo call
            // leaves that choice in place.
            rightLayout.setVisibility(View.GONE);
            rightLayout2.setVisibility(View.VISIBLE);
            String title = subPriceEntity1.getText();
            if (!TextUtils.isEmpty(title)) {
                goodsDetailsBookPriceTv.setText(title);
                // Both titles are measured without constraints and the current-price title is
                // widened to the larger width so the two price lines line up. For example, widths
                // of 120 and 90 set it to 120.
                int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                goodsDetailsBookPriceTv.measure(widthMeasureSpec, heightMeasureSpec);
                epetPriceTitle.measure(widthMeasureSpec, heightMeasureSpec);
                int maxWidth = Math.max(goodsDetailsBookPriceTv.getMeasuredWidth(), epetPriceTitle.getMeasuredWidth());
                if (maxWidth > 0) {
                    ViewGroup.LayoutParams lp = epetPriceTitle.getLayoutParams();
                    lp.width = maxWidth;
                    epetPriceTitle.setLayoutParams(lp);
                }
            }

            String price = subPriceEntity1.getMin_price();
            if (!TextUtils.isEmpty(price)) {
                goodsDetailsBookMinTvPriceSymbol.setVisibility(View.VISIBLE);
                goodsDetailsBookMinTvPrice.setVisibility(View.VISIBLE);

                // Only the part from the decimal point onward gets the subscription style, for
                // example .50 in 89.50.
                goodsDetailsBookMinTvPrice.setText(changTVsize(price));

            } else {
                goodsDetailsBookMinTvPriceSymbol.setVisibility(View.GONE);
                goodsDetailsBookMinTvPrice.setVisibility(View.GONE);
            }

            // Without a minimum price the whole reserved row is hidden again, even though the row
            // and its children were configured above.
            if (TextUtils.isEmpty(price)){
                goodsDetailsBookPriceLl.setVisibility(View.GONE);
            }

            final ImagesEntity bookImage = subPriceEntity1.getImg();
            if (bookImage != null) {
                goodsDetailsBookIvIcon.setVisibility(View.VISIBLE);
                // Sizes the icon from the image's img_size through ViewUtils2 before the image is
                // loaded.
                ViewUtils2.setSizeByRatio(goodsDetailsBookIvIcon, bookImage.getImg_size(), true);
                GlideImageLoader2.getInstance().displayWithFlag(goodsDetailsBookIvIcon, bookImage.getImg_url(), true);
                goodsDetailsBookIvIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The isPlanB flag is read at click time. A value of 1 opens the image's
                        // target; any other value asks the subscription event to move location,
                        // but only if an event was given to setInfo.
                        if (priceEntity.getIsPlanB() == 1) {
                            EntityAdvInfo info = bookImage.getTarget();
                            if (info != null) {
                                info.Go(context);
                            }
                        } else {
                            if (event != null) {
                                event.moveLocation();
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                goodsDetailsBookIvIcon.setVisibility(View.GONE);
            }

            // The instalment and safe-price icons follow the same pattern: each is shown, sized
            // and loaded only when present, and a click opens its target when one exists.
            final ImagesEntity imageView1 = subPriceEntity1.getInstalments();
            if (imageView1 != null) {
                goodsDetailsStagingIcon.setVisibility(View.VISIBLE);
                ViewUtils2.setSizeByRatio(goodsDetailsStagingIcon, imageView1.getImg_size(), true);
                GlideImageLoader2.getInstance().displayWithFlag(goodsDetailsStagingIcon, imageView1.getImg_url(), true);
                goodsDetailsStagingIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        EntityAdvInfo entityAdvInfo = imageView1.getTarget();
                        if (entityAdvInfo != null) {
                            entityAdvInfo.Go(context);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                goodsDetailsStagingIcon.setVisibility(View.GONE);
            }

            ImageView goodsDetailsSafePriceIcon = findViewById(R.id.goods_details_safe_price_icon);
            final ImagesEntity safeImage = subPriceEntity1.getSafe_price();
            if (safeImage != null) {
                goodsDetailsSafePriceIcon.setVisibility(View.VISIBLE);
                ViewUtils2.setSizeByRatio(goodsDetailsSafePriceIcon, safeImage.getImg_size(), true);
                GlideImageLoader2.getInstance().displayWithFlag(goodsDetailsSafePriceIcon, safeImage.getImg_url(), true);
                goodsDetailsSafePriceIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        EntityAdvInfo entityAdvInfo = safeImage.getTarget();
                        if (entityAdvInfo != null) {
                            entityAdvInfo.Go(context);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                goodsDetailsSafePriceIcon.setVisibility(View.GONE);
            }

            ImagesEntity sufEntity = subPriceEntity1.getSuffix_img();
            // The suffix image needs both an entity and a non-empty URL to show, and it gets no
            // click handling.
            if (sufEntity == null || TextUtils.isEmpty(sufEntity.getImg_url())){
                suffixImage.setVisibility(View.GONE);
            }else {
                suffixImage.setVisibility(View.VISIBLE);
                ViewUtils2.setSizeByRatio(suffixImage, sufEntity.getImg_size(), true);
                GlideImageLoader2.getInstance().displayWithFlag(suffixImage, sufEntity.getImg_url(), true);
            }

            // 两个价格标题取较宽者为共同宽度
            if (epetPriceTitle.getVisibility() == View.VISIBLE) {
                int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                epetPriceTitle.measure(widthMeasureSpec, heightMeasureSpec);
                goodsDetailsBookPriceTv.measure(widthMeasureSpec, heightMeasureSpec);

                int epetPrice = epetPriceTitle.getMeasuredWidth();
                int bookPrice = goodsDetailsBookPriceTv.getMeasuredWidth();

                if (epetPrice > bookPrice) {
                    ViewGroup.LayoutParams lp = goodsDetailsBookPriceTv.getLayoutParams();
                    lp.width = epetPrice;
                } else {
                    ViewGroup.LayoutParams lp = epetPriceTitle.getLayoutParams();
                    lp.width = bookPrice;
                }
            }
        } else {
            // With no sub price, the reserved row is hidden and the default right layout is
            // restored.
            goodsDetailsBookPriceLl.setVisibility(View.GONE);
            rightLayout.setVisibility(View.VISIBLE);
            rightLayout2.setVisibility(View.GONE);
        }

        /** 资费信息 */
        setFeerInfo(entity.getFee());
        /** 商品标题 */
        TextView textView1 = (TextView) findViewById(R.id.txtGoodsDetialSubject);
        TextView textView2 = (TextView) findViewById(R.id.txtGoodsDetialPreSubject);
        // The title goes through loadGoodsSubjectIcon to get its inline icons, while the subtitle
        // is set directly through TextViewUtils.
        loadGoodsSubjectIcon(textView1, entity);

        TextViewUtils.setText(textView2, entity.getSub_title());
        /** 设置底部导航信息 */
        setIntroductionInfo(entity.getBottom_introduction());

        /** 设置多件专享价 */
        setManyDiscount(entity.getMulti_offer_info());

        /** 固定的底部信息 */
        View bottomLayout = findViewById(R.id.bottomLayout);
        // The fixed bottom row is shown when bottom_title exists and its three texts are filled
        // from it. It gets a click listener only when a target is present; that listener navigates
        // with mContext and then tracks the click.
        if (entity.getBottom_title() != null) {
            bottomLayout.setVisibility(View.VISIBLE);
            TextView firstTextView = (TextView) findViewById(R.id.firstTextView);
            TextView secoundTextView = (TextView) findViewById(R.id.secoundTextView);
            TextView thirdTextView = (TextView) findViewById(R.id.thirdTextView);

            firstTextView.setText(entity.getBottom_title().getFirst());
            secoundTextView.setText(entity.getBottom_title().getSecound());
            thirdTextView.setText(entity.getBottom_title().getThird());
            /** 点击 */
            if (entity.getBottom_title().getTarget() != null) {
                bottomLayout.setOnClickListener(v -> {
                    entity.getBottom_title().getTarget().Go(mContext);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        } else {
            bottomLayout.setVisibility(View.GONE);
        }

    }


}
