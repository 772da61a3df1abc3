/*
 * Declares the callbacks a goods detail screen calls on user actions, each passing the data that
 * action needs, such as the chosen option, sale info, quantity, URL or the tapped view.
 */
package com.allavio.android.app.manager.goods.detial;

import android.view.View;

import com.allavio.android.app.entity.goods.detial.EntityGoodsSaleInfo;
import com.allavio.android.app.entity.goods.detial.formats.EntityOption;
import com.allavio.android.app.entity.goods.detial.send.EntityGoodsDetialSendGoods;

public interface GoodsDetialInterface{
	public void redemption();//点击加入兑换篮
	public void ClickFormat(EntityOption option);		//点击规格
	public void ClickAddress();		//收货地址
	public void ClickSales(EntityGoodsSaleInfo saleinfo);	//套装点击
	public void DatailGoDaiyan();//进入代言
	public void DetailGoAsks();//进入提问界面
	public void ClickSendGoods(EntityGoodsDetialSendGoods data);	//送货
	public void ClickReplys();							//回复
	/**
	 * Receives the quantity chosen for adding to the cart.
	 */
	public void ClickAddcart(int num);
	public void ClickGoCart();
	public void ClickGoWeb(String url);
	public void ClickGoTraceability(String url);	//进入溯源
	/**
	 * Takes the tapped view instead of entity data.
	 */
	public void customer(View view);//跳转至聊天界面
	public void httpCollect();//收藏事件
	public void ClickGoWabDetial();//进入浏览器到周边详情网页
}
