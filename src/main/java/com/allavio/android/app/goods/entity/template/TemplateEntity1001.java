/*
 * Model for template type 1001, filled from a JSON object by FormatByJSON. After the parent parse,
 * price and the top-right image are always created. Fee, bottom introduction, VIP and bottom title
 * are created only when their keys exist. Stock pre-sale is bound with fastjson instead of the
 * org.json route used for the other sections. Multi-offer entries and title icons become lists
 * only when their arrays are non-empty, and only the first offer is marked checked. The goods id
 * comes from the constructor or setGid, never from the JSON.
 */
package com.allavio.android.app.goods.entity.template;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.entity.template.template1001.BottomIntroductionEntity;
import com.allavio.android.app.goods.entity.template.template1001.BottomTitleEntity;
import com.allavio.android.app.goods.entity.template.template1001.FeeEntity;
import com.allavio.android.app.goods.entity.template.template1001.ManyDiscountEntity;
import com.allavio.android.app.goods.entity.template.template1001.PriceEntity;
import com.allavio.android.app.goods.entity.template.template1001.StockPreSale;
import com.allavio.android.app.goods.entity.template.template1001.VipEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * describe:主要商品活动信息模版
 * 模板type值：1001
 * 用于展示商品主信息：标题(支持拼接标签)、小标题、3-5条优惠活动信息、底部左、底部右
 */

public class TemplateEntity1001 extends BasicTemplateEntity {
    private String title;
    private String sub_title;
    private PriceEntity price;
    private ImagesEntity top_right_img;
    private FeeEntity fee;
    private BottomIntroductionEntity bottom_introduction;
    /**
     * Only the constructor and setGid assign this field, and FormatByJSON here never touches it.
     * The value passed at construction therefore survives parsing.
     */
    private String gid;
    private StockPreSale stock_pre_sale;
    //多优惠信息
    private ArrayList<ManyDiscountEntity> multi_offer_info;
    //vip信息
    private VipEntity vip;
    //标签
    private List<ImagesEntity> titleIcon;

    private BottomTitleEntity bottom_title;

    /**
     * @param gid 商品id
     */
    public TemplateEntity1001(String gid) {
        super();
        this.gid = gid;
    }

    public PriceEntity getPrice() {
        return price;
    }

    public ImagesEntity getTop_right_img() {
        return top_right_img;
    }

    public FeeEntity getFee() {
        return fee;
    }

    public BottomIntroductionEntity getBottom_introduction() {
        return bottom_introduction;
    }

    public String getGid() {
        return gid;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getTitle() {
        return title;
    }

    public StockPreSale getStock_pre_sale() {
        return stock_pre_sale;
    }

    public void setStock_pre_sale(StockPreSale stock_pre_sale) {
        this.stock_pre_sale = stock_pre_sale;
    }

    public ArrayList<ManyDiscountEntity> getMulti_offer_info() {
        return multi_offer_info;
    }

    public VipEntity getVip() {
        return vip;
    }

    public List<ImagesEntity> getTitleIcon() {
        return titleIcon;
    }

    public void setTitleIcon(List<ImagesEntity> titleIcon) {
        this.titleIcon = titleIcon;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setVip(VipEntity vip) {
        this.vip = vip;
    }

    public BottomTitleEntity getBottom_title() {
        return bottom_title;
    }

    public void setBottom_title(BottomTitleEntity bottom_title) {
        this.bottom_title = bottom_title;
    }

    public void setMulti_offer_info(ArrayList<ManyDiscountEntity> multi_offer_info) {
        this.multi_offer_info = multi_offer_info;
    }

    @Override
    public void FormatByJSON(JSONObject base) {
        // The parent parse runs before the null check, so it also receives null when base is null.
        super.FormatByJSON(base);
        if (null != base) {
            // optString returns an empty string rather than null for a missing key, so both titles
            // are non-null after a non-null parse.
            title = base.optString("title");
            sub_title = base.optString("sub_title");
            // Price and the top-right image are built even when their keys are missing, so their
            // getters are non-null after parsing a non-null base. In that case their FormatByJSON
            // receives null from optJSONObject.
            price = new PriceEntity();
            price.FormatByJSON(base.optJSONObject("price"));
            top_right_img = new ImagesEntity();
            top_right_img.FormatByJSON(base.optJSONObject("top_right_img"));
            // Optional sections are gated by has(). A missing key leaves the earlier value, which
            // is null on a fresh object. A present key whose value is not a JSON object still
            // creates the entity and passes it null.
            if (base.has("fee")) {
                fee = new FeeEntity();
                fee.FormatByJSON(base.optJSONObject("fee"));
            }
            if (base.has("bottom_introduction")) {
                bottom_introduction = new BottomIntroductionEntity();
                bottom_introduction.FormatByJSON(base.optJSONObject("bottom_introduction"));
            }
            if (base.has("vip")) {
                vip = new VipEntity();
                vip.FormatByJSON(base.optJSONObject("vip"));
            }
            // This checks the object itself rather than has(), so a key mapped to a non-object
            // value is skipped. The object is serialized back to text and bound into StockPreSale
            // by fastjson.
            if (base.optJSONObject("stock_pre_sale") != null) {
                stock_pre_sale = JSON.parseObject(base.optJSONObject("stock_pre_sale").toString(), StockPreSale.class);
            }

            //做多优惠信息多余1条逻辑
            JSONArray multiOfferArray = base.optJSONArray("multi_offer_info");
            // A missing or empty array leaves multi_offer_info untouched, which is null on a fresh
            // object. Otherwise a new list replaces any earlier one.
            if (multiOfferArray != null && multiOfferArray.length() > 0) {
                multi_offer_info = new ArrayList<>();
                JSONObject entity;
                // The variable is typed as the base entity, setCheck is called through that type,
                // and the value is cast back to ManyDiscountEntity when added.
                BasicEntity discountEntity;
                for (int i = 0; i < multiOfferArray.length(); i++) {
                    // optJSONObject yields null for a non-object element, and that null goes
                    // straight into the ManyDiscountEntity constructor.
                    entity = multiOfferArray.optJSONObject(i);
                    discountEntity = new ManyDiscountEntity(entity);
                    // Only index 0 starts selected. For example, three offers get checked states
                    // true, false and false, in array order.
                    if (i == 0) {
                        discountEntity.setCheck(true);
                    } else {
                        discountEntity.setCheck(false);
                    }
                    multi_offer_info.add((ManyDiscountEntity) discountEntity);
                }
            }
            // This local shadows the field, hence this.titleIcon in the block. Note that the JSON
            // key is title_icon while the field is titleIcon.
            JSONArray titleIcon = base.optJSONArray("title_icon");
            // A missing or empty title_icon array leaves the field as before. Otherwise every
            // element becomes one ImagesEntity, in order.
            if (titleIcon != null && titleIcon.length() > 0) {
                this.titleIcon = new ArrayList<>();
                JSONObject entity;
                for (int i = 0; i < titleIcon.length(); i++) {
                    entity = titleIcon.optJSONObject(i);
                    this.titleIcon.add(new ImagesEntity(entity));
                }
            }
            // The bottom title follows the same has() rule as fee, VIP and bottom introduction.
            if (base.has("bottom_title")) {
                bottom_title = new BottomTitleEntity();
                bottom_title.FormatByJSON(base.optJSONObject("bottom_title"));
            }
        }
    }
}
