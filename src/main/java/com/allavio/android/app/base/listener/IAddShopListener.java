/*
 * Single callback, fired when a product was added to the cart.
 */
package com.allavio.android.app.base.listener;

/**
 * 商品添加到购物车成功侦听
 */
public interface IAddShopListener {
	void addSucess();
}
