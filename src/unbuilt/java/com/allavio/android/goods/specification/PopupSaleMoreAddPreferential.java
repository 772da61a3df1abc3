/*
 * Builds the multi-buy discount panel for a goods item. It shows the photo, subject, price and
 * chosen format, and lets the user set a quantity with a number counter or by tapping a discount
 * rule in a list. Goods data arrives through the constructor or setSpecificationEntity.
 * initLayoutInformation then copies it into the views and into a ManagerMoreAddcar, which holds
 * the rule list and which rule is checked. Quantity changes, rule taps and data loads all end in
 * notifyDataSetChanged, which picks the original or discounted price, posts a
 * MorePreferentialBuyNumEvent on the bus and refreshes the rule adapter. Format clicks are passed
 * to the GoodsInterface set through setOnGoodsListener.
 */
package com.allavio.android.goods.specification;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.utils.LogUtils;
import com.allavio.android.goods.R;
import com.allavio.android.goods.bottomBar.GoodsInterface;
import com.allavio.android.goods.entity.specification.GoodEntity;
import com.allavio.android.goods.entity.specification.OptionEntity;
import com.allavio.android.goods.entity.specification.RulesEntity;
import com.allavio.android.goods.entity.specification.SpecificationEntity;
import com.allavio.android.goods.otto.MorePreferentialBuyNumEvent;
import com.allavio.android.goods.specification.adapter.AdapterMoreyhRules;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 多买优惠
 */

public class PopupSaleMoreAddPreferential extends LinearLayout implements View.OnClickListener,AdapterView.OnItemClickListener,CNEditViewForGoods.OnNumberChangedListener {

    private Context context ;
    private SpecificationEntity specificationEntity;

    private final int INIT_MOREYH_CODE = 1;
    private View moreyhLayout = null;/**多买优惠综合*/
    private ListViewForScrollViewForGoods listView;
    private AdapterMoreyhRules moreyhRules;
    private ManagerMoreAddcar managerMore;

    private TextView textView,weightTextView,moreyh_rules_TextView,txtSubject,txtPriceSymbol,txtPrice,tvSpecificationResidue;
    private ImageView imgPhoto;
    private CNEditViewForGoods changeNumEdit;
    private String wap_url = "";
    private String wapTitle = "";
    /**
     * Price from the goods record, shown whenever no rule applies.
     */
    private String goodsPrice ;
    /**
     * Price of the checked rule, read in notifyDataSetChanged. It is only overwritten when a
     * checked rule is found, so otherwise it keeps its previous value.
     */
    private String rulePrice;
    /**
     * Receives format clicks; while null, clicks are only tracked.
     */
    protected GoodsInterface detialInterface;

    private LinearGoodsDetailFormatForGoods detailFormat = null;
    public PopupSaleMoreAddPreferential(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PopupSaleMoreAddPreferential(Context context,@Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Fills the panel right away from the given entity, unlike the XML constructors, which leave
     * it empty until setSpecificationEntity is called.
     */
    public PopupSaleMoreAddPreferential(Context context, SpecificationEntity specificationEntity) {
        super(context);
        initView(context,specificationEntity);
    }

    public void setOnGoodsListener(GoodsInterface detialInterface){
        this.detialInterface = detialInterface;
    }

    public void initView(Context context){
        this.initView(context,null);

    }

    public void initView(Context context,SpecificationEntity specificationEntity){
        if(context!=null) {
            this.context = context;
            this.specificationEntity = specificationEntity;
        }
        // Inflates with this view as root and attaches the result, so the findViewById calls below
        // search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.popup_sale_moreyh_addcar_goods, this, true);

        managerMore = new ManagerMoreAddcar();
        moreyhLayout = findViewById(R.id.moreyhLayout);
        textView = (TextView)findViewById(R.id.txt_moreyh_tip);
        weightTextView = (TextView)findViewById(R.id.weightTextView);
        moreyh_rules_TextView = (TextView)findViewById(R.id.moreyh_rules_TextView);
        imgPhoto = (ImageView)findViewById(R.id.img_popup_format_photo);
        txtSubject = (TextView)findViewById(R.id.txt_popup_format_subject);
        txtPriceSymbol = (TextView)findViewById(R.id.tv_popup_format_price_symbol);
        txtPrice = (TextView)findViewById(R.id.tv_popup_format_price);
        tvSpecificationResidue = (TextView)findViewById(R.id.tv_specification_residue);
        changeNumEdit = (CNEditViewForGoods)findViewById(R.id.my_edit_moreyh);
        changeNumEdit.setOnChangeListener(this);
        listView = (ListViewForScrollViewForGoods)findViewById(R.id.list_moreyh_rules);
        listView.setOnItemClickListener(this);
        // The adapter is created once over the manager's rule list, and later refreshes go through
        // moreyhRules.notifyDataSetChanged.
        moreyhRules = new AdapterMoreyhRules(LayoutInflater.from(context),managerMore.getInfos());
        listView.setAdapter(moreyhRules);
        detailFormat = (LinearGoodsDetailFormatForGoods) findViewById(R.id.format_goods_detial);
        detailFormat.setOnClickListener(this);
        // With a null entity this returns at once, so the panel shows only its layout defaults.
        this.initLayoutInformation();
    }

    public void initLayoutInformation(){
        // Nothing is shown or reset unless both the entity and its goods record are present.
        if(specificationEntity==null||specificationEntity.getGood()==null){
            return;
        }
        // Loads the rules; the rules heading is shown only when at least one rule exists.
        managerMore.setInfoData(specificationEntity.getRules());
        if (managerMore.getInfos() != null && !managerMore.getInfos().isEmpty()) {
            moreyh_rules_TextView.setVisibility(View.VISIBLE);
        } else {
            moreyh_rules_TextView.setVisibility(View.GONE);
        }
        changeNumEdit.setMinNum(1);
        changeNumEdit.setBgStyle(5);
        changeNumEdit.getTxt_num().setTextColor(ContextCompat.getColor(context,R.color.color_select_num));
        GoodEntity good = specificationEntity.getGood();
        if (!TextUtils.isEmpty(good.getPhoto())){
            ImageLoader.getInstance().display(context,imgPhoto,good.getPhoto());
        }
        if (!TextUtils.isEmpty(good.getSubject())){
            txtSubject.setText(Html.fromHtml(good.getSubject()));
        }
        goodsPrice = good.getSale_price();
        this.notifyPriceDisplay(goodsPrice);
        if (good.getFormatInfo() != null){
            detailFormat.setInfos(good.getFormatInfo().getFormats());
            if (!TextUtils.isEmpty(good.getFormatInfo().getDefault_format())){
                weightTextView.setVisibility(View.VISIBLE);
                // Shows the default format in green, using the font tag built by FormatToHtml.
                weightTextView.setText(Html.fromHtml("已选规格："+FormatToHtml(good.getFormatInfo().getDefault_format(), "#41C856")));
            } else {
                weightTextView.setVisibility(View.GONE);
            }
        }

        if (specificationEntity != null && !TextUtils.isEmpty(specificationEntity.getStock())) {

            try {
                // Stock sets the counter's range. Stock 7 shows the remaining-count text and
                // allows 1 to 7, starting at 1. Stock 0 shows the text, disables adding and fixes
                // the count at 0. Stock 25 hides the text and allows 1 to 25. A non-numeric stock
                // is ignored, and the counter keeps its previous range.
                int num = Integer.parseInt(specificationEntity.getStock());
                if (num <= 10) {
                    tvSpecificationResidue.setVisibility(View.VISIBLE);
                    tvSpecificationResidue.setText(String.format(context.getResources().getString(R.string.str_specification_residue), String.valueOf(num)));
                    changeNumEdit.setMaxNum(num);
                    if(num==0){
                        changeNumEdit.setEnableAdd(false);
                        changeNumEdit.setMaxNum(0);
                        changeNumEdit.setDefaultNum(0);

                    }else{
                        changeNumEdit.setEnableAdd(true);
                        changeNumEdit.setMaxNum(num);
                        changeNumEdit.setMinNum(1);
                        changeNumEdit.setDefaultNum(1);

                    }
                } else {
                    tvSpecificationResidue.setVisibility(View.GONE);
                    changeNumEdit.setEnableAdd(true);
                    changeNumEdit.setMaxNum(num);
                    changeNumEdit.setMinNum(1);
                    changeNumEdit.setDefaultNum(1);
                }
            } catch (NumberFormatException e) {

            }
        }
        // Runs even when stock is missing, so the price and the bus event follow the current
        // count.
        this.notifyDataSetChanged();
    }

    /**
     * 更新价格显示
     * @param price
     */
    private void notifyPriceDisplay(String price){
        // An empty price leaves the previous text on screen.
        if(!TextUtils.isEmpty(price)){
            txtPriceSymbol.setText("¥");
            txtPrice.setText(price);
        }
    }
    /**
     * Wraps text in a font tag of the given color: "500g" with "#41C856" becomes <font
     * color='#41C856'>500g</font>.
     */
    public final String FormatToHtml(final String text, final String color) {
        StringBuilder builder = new StringBuilder();
        builder.append("<font color='");
        builder.append(color);
        builder.append("'>");
        builder.append(text);
        builder.append("</font>");
        return builder.toString();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        view.getId();
        try {
            if(detialInterface!=null){
                // The clicked view's tag is cast to OptionEntity. A tag of another type throws
                // ClassCastException, which is caught and logged, and a null tag is passed on as
                // null.
                detialInterface.clickFormat((OptionEntity)view.getTag());
            }
        } catch (Exception exception) {
            LogUtils.print("EntityGoodsOption获取失败");
        }
        // Tracking runs whether or not the listener call succeeded.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setSpecificationEntity(SpecificationEntity specificationEntity){
        this.specificationEntity = specificationEntity;
        this.initLayoutInformation();
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping a rule checks it and sets the counter to that rule's quantity, so the discounted
        // price then applies.
        managerMore.setChecked(position);
        changeNumEdit.setDefaultNum(managerMore.getInfos().get(position).getNum());
        notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
    /**
     * 当数量改变
     */
    @Override
    public void numberChanged(CNEditViewForGoods cnEditViewForGoods, int number, int type) {
        // The value passed as type, not number, is written back to the counter and used to check
        // the rule matching that quantity.
        changeNumEdit.setDefaultNum(type);
        managerMore.setCheckedBynum(type);
        notifyDataSetChanged();
    }
    /**
     * Rule quantities, cleared and rebuilt on each refresh so the smallest can be found.
     */
    List<Integer> ruleNum = new ArrayList<>();
    /**
     * Whether the discounted price is in effect; it is also sent in the bus event.
     */
    private boolean isMorePreferential = false;


    /**
     * 若存在多买优惠规则，则根据购买数量进行商品价格的刷新展示
     * 1：遍历多买优惠规则列表，获取每个优惠条件的最小数量
     * 2：若当前选择的购买数量大于等于最小数量（1中所获得）则展示优惠价格，反之展示原价
     */
    public void notifyDataSetChanged(){
        if (managerMore.isHasInfos()){//含多买优惠规则数据
            textView.setVisibility(View.VISIBLE);
            if(managerMore!=null&&!managerMore.getInfos().isEmpty()){
                ruleNum.clear();
                for (RulesEntity rulesEntity : managerMore.getInfos()){
                    ruleNum.add(rulesEntity.getNum());
                    if(rulesEntity.isCheck()){
                        rulePrice = rulesEntity.getPrice();
                    }
                }

                // Example: rules for 3 and 5 pieces, with the 5-piece rule checked. A count of 4
                // is at least the minimum of 3, so the 5-piece rule's price is shown. A count of 2
                // shows the goods price.
                if (changeNumEdit.getNumber() >= Collections.min(ruleNum)) {//当前购买数量大于等于最小购买数，则展示价格为优惠价格
                    isMorePreferential = true;
                } else {
                    isMorePreferential = false;
                }
            }
        } else{
            isMorePreferential = false;
            textView.setVisibility(View.GONE);
        }

        // Falls back to the goods price when the discount applies but no checked rule supplied a
        // price.
        if (isMorePreferential && !TextUtils.isEmpty(rulePrice)) {
            notifyPriceDisplay(rulePrice);
        }else {
            notifyPriceDisplay(goodsPrice);
        }
        // Posted on every refresh, so subscribers get the count and flag even when neither
        // changed.
        BusProvider.getInstance().post(new MorePreferentialBuyNumEvent(changeNumEdit.getNumber(),isMorePreferential));
        if(moreyhRules!=null){
            // Redraws the rule list so the checked state held by the manager becomes visible.
            moreyhRules.notifyDataSetChanged();
        }
    }
}
