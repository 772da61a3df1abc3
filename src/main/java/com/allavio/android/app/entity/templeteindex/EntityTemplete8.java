package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.goods.list.entity.template.goodsLIstTemplate1001.GoodsListTempateItemlGoodsEntity1001;
import java.util.ArrayList;

public class EntityTemplete8 extends EntityBasicTemplete {

	private ArrayList<GoodsListTempateItemlGoodsEntity1001> goods;
	private EntityImage right_image;
	private String surprise_icon = "";
	private String time = "";
	private String title = "";

	public ArrayList<GoodsListTempateItemlGoodsEntity1001> getGoods() {
		return goods;
	}

	public EntityImage getRight_image() {
		return right_image;
	}

	public String getSurprise_icon() {
		return surprise_icon;
	}

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}
}
