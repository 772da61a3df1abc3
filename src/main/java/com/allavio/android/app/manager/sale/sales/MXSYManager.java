package com.allavio.android.app.manager.sale.sales;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.EntityGoodsInfo;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 买X送Y 步骤1: the gifts of the activity ("sendlist"), their rows on the screen, and the gift
 * parameter the goods-picking step sends with the cart request.
 */
public class MXSYManager {

	private final List<EntityGoodsInfo> infos = new ArrayList<EntityGoodsInfo>();

	/**
	 * Replaces the gifts with those of the array (gid, photo, subject); a null array leaves none.
	 */
	public void setInfos(JSONArray array) {
		infos.clear();
		if (array == null)
			return;
		for (int i = 0; i < array.length(); i++) {
			JSONObject jo = array.optJSONObject(i);
			if (jo == null)
				continue;
			EntityGoodsInfo info = new EntityGoodsInfo();
			info.setGid(jo.optString("gid"));
			info.setPhoto(jo.optString("photo"));
			info.setSubject(jo.optString("subject"));
			infos.add(info);
		}
	}

	/**
	 * Shows one row (photo, subject) per gift in the container, with a divider between rows.
	 */
	public void showSendGoods(LinearLayout container, LayoutInflater inflater, FinalBitmap bitmap) {
		container.removeAllViews();
		for (int i = 0; i < infos.size(); i++) {
			EntityGoodsInfo info = infos.get(i);
			if (i > 0) {
				container.addView(inflater.inflate(R.layout.view_line_layout, null));
			}
			View mView = inflater.inflate(R.layout.item_mxsysend_goods_layout, null);
			// The suffix asks for a 100x100 image.
			bitmap.display(mView.findViewById(R.id.mxsy_goods_Image), info.getPhoto() + "-100-100-c.png");
			((TextView) mView.findViewById(R.id.mxsy_goods_subject)).setText(info.getSubject());
			container.addView(mView);
		}
	}

	/**
	 * The gifts as the cart request takes them: a single gift as its bare gid, several as "gid|1"
	 * joined by commas (e.g. "7|1,9|1"); empty when there is no gift left to send.
	 */
	public String getSendParams() {
		if (infos.size() == 1)
			return infos.get(0).getGid();
		StringBuilder params = new StringBuilder();
		for (int i = 0; i < infos.size(); i++) {
			if (i > 0)
				params.append(",");
			params.append(infos.get(i).getGid()).append("|1");
		}
		return params.toString();
	}

	public void onDestory() {
		infos.clear();
	}
}
