/*
 * Click handler that forwards a recommended item's gid, subject and sale price, with 0 as the
 * second argument, to the IndexListener held by IndexEcommenView.
 */
package com.allavio.android.app.view.activity.index;

import android.view.View;

import com.allavio.android.app.entity.index.index.EntityIndexBest;

/**
 * 首页精品推荐每一页的点击: 交给首页的 IndexListener 打开该商品
 */
class BestItemClickListener implements View.OnClickListener {
	private final IndexEcommenView ecommenView;
	private final EntityIndexBest info;

	BestItemClickListener(IndexEcommenView ecommenView, EntityIndexBest info) {
		this.ecommenView = ecommenView;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		// The listener is read at click time, and without one the click does nothing.
		if (ecommenView.listener != null) {
			ecommenView.listener.IndexGoGoods(info.getGid(), 0, info.getSubject(), info.getSale_price());
		}
	}
}
