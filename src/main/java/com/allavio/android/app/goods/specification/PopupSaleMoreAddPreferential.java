/*
 * Builds the add-to-cart panel for a multi-item discount. It inflates its layout, then fills the
 * photo, title, price, chosen specification, stock limit and a list of quantity rules from a
 * SpecificationEntity. The rules held in managerMore drive both the list and the price logic.
 * Every change ends in notifyDataSetChanged, whether it comes from initLayoutInformation, a
 * quantity change in changeNumEdit or a tap on a rule row. That method decides whether the
 * discount applies, shows the rule price or the regular price, posts a MorePreferentialBuyNumEvent
 * on the bus and redraws the list. Taps on the specification view are forwarded to the
 * GoodsInterface given to setOnGoodsListener.
 */
package com.allavio.android.app.goods.specification;

import com.allavio.android.goods.specification.ListViewForScrollViewForGoods;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.bottomBar.GoodsInterface;
import com.allavio.android.app.goods.entity.specification.GoodEntity;
import com.allavio.android.app.goods.entity.specification.OptionEntity;
import com.allavio.android.app.goods.entity.specification.RulesEntity;
import com.allavio.android.app.goods.entity.specification.SpecificationEntity;
import com.allavio.android.app.goods.otto.MorePreferentialBuyNumEvent;
import com.allavio.android.app.goods.specification.adapter.AdapterMoreyhRules;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.image.GlideImageLoader2;

import app.util.LogUtils2;

//多件优惠加车活动
public class PopupSaleMoreAddPreferential extends LinearLayout implements View.OnClickListener, CNEditViewForGoods.OnNumberChangedListener, AdapterView.OnItemClickListener {

    private Context context;

    private SpecificationEntity specificationEntity;

    private ImageView imgPhoto;

    private TextView txtSubject, txtPriceSymbol, txtPrice, moreyh_rules_TextView, tvSpecificationResidue;
    private CNEditViewForGoods changeNumEdit;
    private TextView weightTextView;
    private ListViewForScrollViewForGoods listView;
    private AdapterMoreyhRules moreyhRules;
    protected GoodsInterface detialInterface;

    private String wap_url = "";
    private String wapTitle = "";

    /**
     * Only this constructor receives an entity, so the panel fills itself at once. The XML
     * constructors pass null and stay empty until setSpecificationEntity is called.
     */
    public PopupSaleMoreAddPreferential(Context context, SpecificationEntity entity) {
        super(context);
        initView(context, entity);
    }

    public PopupSaleMoreAddPreferential(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PopupSaleMoreAddPreferential(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        this.initView(context, null);
    }


    private View moreyhLayout = null;

    private TextView textView;

    private ManagerMoreAddcar managerMore;

    /**
     * 设置规格数据并刷新界面
     */
    public void setSpecificationEntity(SpecificationEntity specificationEntity) {
        this.specificationEntity = specificationEntity;
        this.initLayoutInformation();
    }

    /**
     * 初始化数据
     */
    public void initLayoutInformation() {
        // Without an entity or its good, nothing is filled and no event is posted. This is the
        // state right after the XML constructors.
        if (specificationEntity == null || specificationEntity.getGood() == null) {
            return;
        }
        //初始化满件优惠信息
        (managerMore).setInfoData(specificationEntity.getRules());
        // The rules label is shown only when the rule list is non-empty after loading.
        if (managerMore.getInfos() == null || managerMore.getInfos().isEmpty()) {
            moreyh_rules_TextView.setVisibility(GONE);
        } else {
            moreyh_rules_TextView.setVisibility(VISIBLE);
        }
        // These editor settings are reapplied on every call, before the stock limits below adjust
        // them.
        changeNumEdit.setMinNum(1);
        changeNumEdit.setBgStyle(5);
        changeNumEdit.getTxt_num().setTextColor(ContextCompat.getColor(context, R.color.color_select_num));
        GoodEntity goodEntity = specificationEntity.getGood();
        if (!TextUtils.isEmpty(goodEntity.getPhoto())) {
            GlideImageLoader2.getInstance().displayGoods(context, imgPhoto, goodEntity.getPhoto());
        }
        if (!TextUtils.isEmpty(goodEntity.getSubject())) {
            txtSubject.setText(Html.fromHtml(goodEntity.getSubject()));
        }
        // The regular price is cached so notifyDataSetChanged can fall back to it when the
        // discount stops applying.
        goodsPrice = goodEntity.getSale_price();
        //初始化价格
        notifyPriceDisplay(goodsPrice);
        // When the good has no format info, the specification line keeps whatever visibility and
        // text it already had.
        if (goodEntity.getFormatInfo() != null) {
            detailFormat.setInfos(goodEntity.getFormatInfo().getFormats());
            if (!TextUtils.isEmpty(goodEntity.getFormatInfo().getDefault_format())) {
                weightTextView.setVisibility(VISIBLE);
                weightTextView.setText(Html.fromHtml("已选规格：" + FormatToHtml(goodEntity.getFormatInfo().getDefault_format(), "#74be5f")));
            } else {
                weightTextView.setVisibility(GONE);
            }
        }
        if (specificationEntity != null && !TextUtils.isEmpty(specificationEntity.getStock())) {
            try {
                // Stock sets the editor limits. At 10 or less the remaining count is shown, so
                // stock 3 gives max 3 and default 1. Stock 0 disables adding and sets max and
                // default to 0. Above 10, for example 25, the notice is hidden and max is 25. A
                // non-numeric stock is ignored, leaving earlier limits and the minimum of 1 set
                // above.
                int stock = Integer.parseInt(specificationEntity.getStock());
                if (stock <= 10) {
                    tvSpecificationResidue.setVisibility(VISIBLE);
                    tvSpecificationResidue.setText(String.format(context.getResources().getString(R.string.str_specification_residue), String.valueOf(stock)));
                    changeNumEdit.setMaxNum(stock);
                    if (stock == 0) {
                        changeNumEdit.setEnableAdd(false);
                        changeNumEdit.setMaxNum(0);
                        changeNumEdit.setDefaultNum(0);
                    } else {
                        changeNumEdit.setEnableAdd(true);
                        changeNumEdit.setMaxNum(stock);
                        changeNumEdit.setMinNum(1);
                        changeNumEdit.setDefaultNum(1);
                    }
                } else {
                    tvSpecificationResidue.setVisibility(GONE);
                    changeNumEdit.setEnableAdd(true);
                    changeNumEdit.setMaxNum(stock);
                    changeNumEdit.setMinNum(1);
                    changeNumEdit.setDefaultNum(1);
                }
            } catch (NumberFormatException e) {
            }
        }
        // Runs last so the discount check sees the default quantity just set.
        notifyDataSetChanged();
    }


    /**
     * Wraps the text as-is in a font tag of the given colour, for rendering by Html.fromHtml.
     */
    public final String FormatToHtml(String text, String color) {
        StringBuilder sb = new StringBuilder();
        sb.append("<font color='").append(color).append("'>");
        sb.append(text);
        sb.append("</font>");
        return sb.toString();
    }

    private String goodsPrice;
    private String rulePrice;


    public void initView(Context context, SpecificationEntity specificationEntity) {
        if (context != null) {
            this.context = context;
            this.specificationEntity = specificationEntity;
        }
        // Every view must be looked up before initLayoutInformation runs at the end, because that
        // method uses the editor, the labels and detailFormat. managerMore is created before the
        // adapter because the adapter is built from its rule list.
        LayoutInflater.from(context).inflate(R.layout.popup_sale_moreyh_addcar_goods, this, true);
        managerMore = new ManagerMoreAddcar();
        moreyhLayout = this.findViewById(R.id.moreyhLayout);
        textView = (TextView) this.findViewById(R.id.txt_moreyh_tip);
        weightTextView = (TextView) findViewById(R.id.weightTextView);
        moreyh_rules_TextView = (TextView) findViewById(R.id.moreyh_rules_TextView);
        imgPhoto = (ImageView) this.findViewById(R.id.img_popup_format_photo);
        txtSubject = (TextView) this.findViewById(R.id.txt_popup_format_subject);
        txtPriceSymbol = (TextView) this
                .findViewById(R.id.tv_popup_format_price_symbol);
        txtPrice = (TextView) this.findViewById(R.id.tv_popup_format_price);
        tvSpecificationResidue = (TextView) this.findViewById(R.id.tv_specification_residue);
        changeNumEdit = (CNEditViewForGoods) this.findViewById(R.id.my_edit_moreyh);
        // 设置商品加减数量的接口
        changeNumEdit.setOnChangeListener(this);
        listView = (ListViewForScrollViewForGoods) this.findViewById(R.id.list_moreyh_rules);
        listView.setOnItemClickListener(this);
        moreyhRules = new AdapterMoreyhRules(LayoutInflater.from(context), managerMore.getInfos());
        listView.setAdapter(moreyhRules);
        detailFormat = (LinearGoodsDetailFormatForGoods) this.findViewById(R.id.format_goods_detial);
        detailFormat.setOnClickListener(this);
        initLayoutInformation();
    }

    @Override
    public void numberChanged(CNEditViewForGoods editViewForGoods, int oldNum, int newNum) {
        // 直接赋值给加车变量，用于加车操作
        changeNumEdit.setDefaultNum(newNum);
        // managerMore is updated with the new count before the refresh, because
        // notifyDataSetChanged takes the rule price from whichever rule is checked.
        managerMore.setCheckedBynum(newNum);
        notifyDataSetChanged();
    }

    private final int INIT_MOREYH_CODE = 1;


    private LinearGoodsDetailFormatForGoods detailFormat = null;

    public void setOnGoodsListener(GoodsInterface _inter) {
        detialInterface = _inter;
    }

    /**
     * 刷新整个宝贝的数量以及价格
     */
    public void notifyDataSetChanged() {
        //这里改变数据以及其他的一些东西
        //先判断是否参与多件优惠判断的条件
        if (managerMore.isHasInfos()) {
            textView.setVisibility(VISIBLE);
            if (null != managerMore && !managerMore.getInfos().isEmpty()) {
                // ruleNum is cleared and rebuilt on each pass. The minimum below is only taken on
                // a non-empty list. The discount applies once the quantity reaches the smallest
                // rule count: with rules for 2 and 5 items, a quantity of 1 keeps the regular
                // price and 3 switches to the checked rule's price. rulePrice is only assigned
                // when a rule is checked; otherwise it keeps its earlier value.
                ruleNum.clear();
                for (RulesEntity rulesEntity : (managerMore.getInfos())) {
                    ruleNum.add(rulesEntity.getNum());
                    if (rulesEntity.isCheck()) {
                        rulePrice = rulesEntity.getPrice();
                    }
                }
                if (changeNumEdit.getNumber() >= Collections.min(ruleNum)) {
                    isMorePreferential = true;
                } else {
                    isMorePreferential = false;
                }
            }
        } else {
            isMorePreferential = false;
            textView.setVisibility(GONE);
        }
        // An empty rule price also falls back to the regular price.
        if (isMorePreferential && !TextUtils.isEmpty(rulePrice)) {
            notifyPriceDisplay(rulePrice);
        } else {
            notifyPriceDisplay(goodsPrice);
        }
        //这部分一定要传出去
        BusProvider.getInstance().post(new MorePreferentialBuyNumEvent(changeNumEdit.getNumber(), isMorePreferential));
        // Redraws the rule rows from managerMore's current state.
        if (moreyhRules != null) {
            moreyhRules.notifyDataSetChanged();
        }
    }

    /**
     * Holds each rule's item count, rebuilt on every notifyDataSetChanged.
     */
    List<Integer> ruleNum = new ArrayList<Integer>();
    /**
     * True when the current quantity meets the lowest rule count. It is sent in the bus event
     * together with the quantity.
     */
    private boolean isMorePreferential = false;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        try {
            // Only detailFormat registers this listener in initView. Its tag is cast to
            // OptionEntity: a null tag is passed on as null, and a tag of another type is caught
            // and logged.
            if (detialInterface != null) {
                detialInterface.clickFormat((OptionEntity) v.getTag());
            }
        } catch (Exception e) {
            LogUtils2.logInfo("EntityGoodsOption获取失败");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes managerMore.getInfos(), the list the adapter was built from. The
        // quantity jumps to that rule's count before the refresh.
        managerMore.setChecked(position);
        changeNumEdit.setDefaultNum(managerMore.getInfos().get(position).getNum());
        notifyDataSetChanged();
    }

    private void notifyPriceDisplay(String price) {
        // A null or empty price leaves both text views unchanged, so the last shown price stays.
        if (!TextUtils.isEmpty(price)) {
            String s = "¥";
            txtPriceSymbol.setText(s);
            txtPrice.setText(price);
        }
    }

}
