/*
 * Holds an order detail parsed from one JSON object: the order entity, its goods, its pay records
 * and the shared-order info. setInfo must run before showGoods, which builds one row view per
 * parsed goods item into a container the caller supplies. The lists and share info are reset by
 * every setInfo and by onDestory, while the order entity is a single instance refilled in place.
 */
package com.allavio.android.app.manager.myepet.order;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.myepet.order.detail.EntityOrderDPaylog;
import com.allavio.android.app.entity.myepet.order.detail.EntityOrderDetial;
import com.allavio.android.app.entity.myepet.order.detail.EntityOrderDetialGoods;
import com.allavio.android.app.entity.myepet.order.detail.EntityOrderDetialShare;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import net.tsz.afinal.FinalBitmap;

/**
 * The older order detail (appmall/user/orders.html?do=view): the order itself, its goods, its pay
 * records ("paylogs") and the shared orders it was paid with ("shares").
 */
public class OrderDetialManager {

	/**
	 * Never replaced, so getOrderDetial always returns the same object; it keeps the previous
	 * order's fields when setInfo gets null.
	 */
	private final EntityOrderDetial orderDetial = new EntityOrderDetial();

	private final List<EntityOrderDetialGoods> goods = new ArrayList<EntityOrderDetialGoods>();

	private final List<EntityOrderDPaylog> payLogs = new ArrayList<EntityOrderDPaylog>();

	/** Null when the order was not split. */
	private EntityOrderDetialShare shareOrderInfo;

	public void setInfo(JSONObject json) {
		// Reset before the null check, so a null json leaves no goods, pay records or share info.
		goods.clear();
		payLogs.clear();
		shareOrderInfo = null;
		if (json == null)
			return;
		orderDetial.FormatByJSON(json);
		JSONArray array = json.optJSONArray("goods");
		// The null check sits in the loop condition, so a missing "goods" array runs no
		// iterations.
		for (int i = 0; array != null && i < array.length(); i++) {
			// Goods elements that are not JSON objects are skipped, unlike the pay records below.
			if (array.optJSONObject(i) != null)
				goods.add(new EntityOrderDetialGoods(array.optJSONObject(i)));
		}
		array = json.optJSONArray("paylogs");
		// Every "paylogs" element yields one pay record, in array order.
		for (int i = 0; array != null && i < array.length(); i++) {
			EntityOrderDPaylog log = new EntityOrderDPaylog();
			log.FormatByJSON(array.optJSONObject(i));
			payLogs.add(log);
		}
		JSONObject shares = json.optJSONObject("shares");
		// A missing "shares" object leaves the share info null.
		if (shares != null)
			shareOrderInfo = new EntityOrderDetialShare(shares);
	}

	public EntityOrderDetial getOrderDetial() {
		return orderDetial;
	}

	public EntityOrderDetialShare getShareOrderInfo() {
		return shareOrderInfo;
	}

	public List<EntityOrderDPaylog> getPayLogs() {
		return payLogs;
	}

	/**
	 * Fills the goods rows (photo, subject, price and number) into the container, replacing the old
	 * ones.
	 */
	public void showGoods(LinearLayout container, LayoutInflater inflater, FinalBitmap bitmap) {
		if (container == null)
			return;
		// Old rows go first, so calling this again after a new setInfo does not duplicate rows.
		container.removeAllViews();
		for (EntityOrderDetialGoods info : goods) {
			// Inflated without a parent; the row is attached by addView below.
			View row = inflater.inflate(R.layout.item_orderdetial_goods_layout, null);
			((TextView) row.findViewById(R.id.order_detial_goodsname)).setText(Html.fromHtml(info.getSubject()));
			((TextView) row.findViewById(R.id.order_detial_goods_price)).setText(Html.fromHtml(info.getDisPrice()));
			// Without a FinalBitmap the row is shown without loading its photo.
			if (bitmap != null)
				bitmap.display((ImageView) row.findViewById(R.id.order_detial_goods_photo), info.getPhoto());
			container.addView(row);
		}
	}

	public void onDestory() {
		goods.clear();
		payLogs.clear();
		shareOrderInfo = null;
	}
}
