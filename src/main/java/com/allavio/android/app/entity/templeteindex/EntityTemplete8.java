package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.goods.list.entity.template.goodsLIstTemplate1001.GoodsListTempateItemlGoodsEntity1001;
import java.util.ArrayList;

public class EntityTemplete8 extends EntityBasicTemplete {

	private ArrayList<EntityTemplete8Goods> goods;
	private EntityImage right_image;
	private EntityImage surprise_icon;
	private String time = "";
	private String title = "";

	public ArrayList<EntityTemplete8Goods> getGoods() {
		return goods;
	}

	public EntityImage getRight_image() {
		return right_image;
	}

	public EntityImage getSurprise_icon() {
		return surprise_icon;
	}

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}
}
