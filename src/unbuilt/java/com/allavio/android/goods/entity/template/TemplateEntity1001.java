/*
 * Parses the top goods-detail block from an org.json object into typed parts: title texts, price,
 * corner image, fee, bottom introduction, vip, stock and presale data, a multi-offer list and
 * title icons. The gid comes only from the constructor and never from the JSON. FormatByJSON runs
 * the base parse first and then fills the fields. Most optional parts are set only when their key
 * or array is present, so parsing twice on one instance can keep values from the earlier JSON.
 */
package com.allavio.android.goods.entity.template;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.entity.template.template1001.BottomIntroductionEntity;
import com.allavio.android.goods.entity.template.template1001.FeeEntity;
import com.allavio.android.goods.entity.template.template1001.ManyDiscountEntity;
import com.allavio.android.goods.entity.template.template1001.PriceEntity;
import com.allavio.android.goods.entity.template.template1001.StockPreSale;
import com.allavio.android.goods.entity.template.template1001.VipEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品详情顶部展示的内容实体类
 * 
 * 
 */
public class TemplateEntity1001 extends BasicTemplateEntity {
    private String gid;
	/**
	 * 标题
	 */
	private String title;
	/**
	 * 二级标题
	 */
	private String sub_title;
	/**
	 * 价格信息
	 */
	private PriceEntity price;
	/**
	 * 标题旁的图标
	 */
	private List<ImagesEntity> titleIcon;
	/**
	 * 右上角信息
	 */
	private ImagesEntity top_right_img;
	/**
	 * 服务信息
	 */
	private FeeEntity fee;
	/**
	 * 底部信息
	 */
	private BottomIntroductionEntity bottom_introduction;
	/**
	 * 积分，购买的信息
	 */
	private VipEntity vip;
    /**
     * 库存和预售的信息
     */
    private StockPreSale stock_pre_sale;

    private ArrayList<ManyDiscountEntity> multi_offer_info;

	/**
	 * A null json skips everything after the base call and leaves all fields untouched.
	 */
	@Override
	public void FormatByJSON(JSONObject json) {
		super.FormatByJSON(json);
		if (json != null) {
			// optString yields an empty string when the key is missing, so these two are never
			// null after a non-null parse.
			title = json.optString("title");
			sub_title = json.optString("sub_title");
			// Price and the corner image are replaced on every call, even when their key is
			// absent; optJSONObject then hands null to the inner FormatByJSON.
			price = new PriceEntity();
			price.FormatByJSON(json.optJSONObject("price"));
			top_right_img = new ImagesEntity();
			top_right_img.FormatByJSON(json.optJSONObject("top_right_img"));

			// Unlike price, fee, bottom_introduction and vip are built only when their key exists.
			// A present key with a non-object value still creates the entity and passes it null.
			if (json.has("fee")) {
				fee = new FeeEntity();
				fee.FormatByJSON(json.optJSONObject("fee"));
			}

			if (json.has("bottom_introduction")) {
				bottom_introduction = new BottomIntroductionEntity();
				bottom_introduction.FormatByJSON(json
						.optJSONObject("bottom_introduction"));
			}

			if (json.has("vip")) {
				vip = new VipEntity();
				vip.FormatByJSON(json.optJSONObject("vip"));
			}

			if (json.optJSONObject("stock_pre_sale") != null) {
                // Parses through fastjson from the string form; a JSON null or non-object value
                // under the key is skipped and leaves stock_pre_sale null.
                stock_pre_sale = JSON.parseObject(json.optJSONObject("stock_pre_sale").toString(), StockPreSale.class);
            }

            // The list is rebuilt only for a non-empty array; a missing or empty array keeps any
            // earlier list.
            JSONArray jsonArray=json.optJSONArray("multi_offer_info");
            if (jsonArray!=null&&jsonArray.length()>0){

                multi_offer_info=new ArrayList<>();
                // 默认选中第一项
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Elements that are not objects come back as null and are still passed to the
                    // constructor.
                    JSONObject o = jsonArray.optJSONObject(i);
                    ManyDiscountEntity m=new ManyDiscountEntity(o);
                    // Example: three offers give check flags true, false, false.
                    m.setCheck(i==0);
                    multi_offer_info.add(m);
                }

            }

            // Same rule as the offer list: an absent or empty title_icon array leaves titleIcon as
            // it was, which is null on a first parse.
            JSONArray titleIconJsonArray=json.optJSONArray("title_icon");
            if (titleIconJsonArray!=null&&titleIconJsonArray.length()>0){
                titleIcon=new ArrayList<>();
                for (int i = 0; i < titleIconJsonArray.length(); i++) {
                    JSONObject object=titleIconJsonArray.optJSONObject(i);
                    ImagesEntity img=new ImagesEntity(object);
                    titleIcon.add(img);
                }

            }
		}

	}

    public StockPreSale getStock_pre_sale() {
        return stock_pre_sale;
    }

    public void setStock_pre_sale(StockPreSale stock_pre_sale) {
        this.stock_pre_sale = stock_pre_sale;
    }

	/**
	 * Stores gid after the base constructor runs; FormatByJSON never overwrites it.
	 */
	public TemplateEntity1001(String gid) {
		super();
        this.gid=gid;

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

	public String getTitle() {
		return title;
	}

	public String getSub_title() {
		return sub_title;
	}

	public BottomIntroductionEntity getBottom_introduction() {
		return bottom_introduction;
	}

	public VipEntity getVip() {
		return vip;
	}

	public void setVip(VipEntity vip) {
		this.vip = vip;
	}

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public List<ImagesEntity> getTitleIcon() {
        return titleIcon;
    }

    public void setTitleIcon(List<ImagesEntity> titleIcon) {
        this.titleIcon = titleIcon;
    }

    public ArrayList<ManyDiscountEntity> getMulti_offer_info() {
        return multi_offer_info;
    }

    public void setMulti_offer_info(ArrayList<ManyDiscountEntity> multi_offer_info) {
        this.multi_offer_info = multi_offer_info;
    }
}
