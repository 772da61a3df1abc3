package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.BasicTemplateEntity;

import java.util.List;

/**
 * Template 218: one category id and its goods. cateid is a string, as in the sample. goods stays
 * null until setGoods is called.
 */
public class TemplateDataEntity218 extends BasicTemplateEntity {
	/**
	 * 	"cateid": "8",              //分类标识
	 */
	private String cateid;
	/**"goods": [               //商品信息
	 {
	 "gid": "11631",         // gid
	 "subject": "乐都康 阿拉斯加三文鱼 150g", //产品标题
	 "photo": "",            //产品小图
	 "big_photo": "",        //产品大图
	 "market_price": "128",  //市场价
	 "sale_price": "89",     //销售价
	 "sold": "1122",         //销售数
	 "target": {},           //跳转
	 "group_buy_info": {}    //成团信息
	 }
	 ]
	 */
	private List<TemplateGoodsListEntity218> goods;
	public String getCateid() {
		return cateid;
	}
	public List<TemplateGoodsListEntity218> getGoods() {
		return goods;
	}
	public void setCateid(String cateid) {
		this.cateid = cateid;
	}
	public void setGoods(List<TemplateGoodsListEntity218> goods) {
		this.goods = goods;
	}


}
