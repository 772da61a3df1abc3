/*
 * Builds the home brand block: one banner, a grid of brand entries and a trial-goods panel.
 * setInfo reads "stats", "brand_banner" (first element only), "activity_brand" and "trial", then
 * calls refreshViews to draw them. The grid adapter is created once over brandList and later only
 * notified, because setInfo refills that same list in place. The banner and grid items open
 * through EntityIndexAdInfo.Go, and the trial buttons pass URLs to the IndexListener. initViews
 * must run before setInfo, since it creates brandList and finds the child views.
 */
package com.allavio.android.app.view.activity.index;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.index.index.AdapterIndexBrand;
import com.allavio.android.app.basic.childui.BaseLinearLayout;
import com.allavio.android.app.entity.ad.EntityIndexAdInfo;
import com.allavio.android.app.entity.index.index.EntityIndexBrandtryUse;
import com.allavio.android.app.manager.interfaces.index.IndexListener;
import com.allavio.android.app.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class IndexBrandView extends BaseLinearLayout implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	// 监听器
	private IndexListener listener = null;
	// 试用
	private EntityIndexBrandtryUse trial = null;

	// 협찬广告
	private EntityIndexAdInfo banner = null;
	private ImageView bannerView = null;
	// 协赞集合
	private List<EntityIndexAdInfo> brandList = null;
	private AdapterIndexBrand brandAdapter = null;
	private MyGridView gridView = null;

	/**
	 * The first call creates the adapter with the current itemWidth and the brandList reference.
	 * Later calls only notify it.
	 */
	public void refreshViews() {

		// With no banner or an empty one, the previously shown image stays.
		if (banner != null && !banner.isEmpty()) {
			DisPlayImg(bannerView, banner.getSrc());
		}

		if (brandAdapter != null) {
			brandAdapter.notifyDataSetChanged();
		} else {
			brandAdapter = new AdapterIndexBrand(inflater, brandList, itemWidth);
			brandAdapter.setBitmap(finalBitmap);
			gridView.setAdapter(brandAdapter);
		}

		// 试用
		if (trial != null && !trial.isEmpty()) {
			findViewById(R.id.linearBrandview).setVisibility(View.VISIBLE);
			DisPlayImgGoods(goodsPhoto, trial.getPhoto());
			goodsSubject.setText(trial.getSubject());
			goodsPrice.setText(trial.getSale_price());
		} else {
			findViewById(R.id.linearBrandview).setVisibility(View.GONE);
		}
	}

	/**
	 * This default is replaced in initViews by a value derived from the screen width.
	 */
	private int itemWidth = 100;

	@Override
	public void initViews(Context context) {

		super.initViews(context);
		inflater.inflate(R.layout.linear_index_brand_layout, this, true);
		// For example, a 720 screen width gives a banner height of 432 and an item width of 144.
		// The banner and grid share the same params, width 0 and weight 1, so they split the row
		// equally at that height.
		int bannerHeight = screenWidth * 3 / 5;
		itemWidth = bannerHeight / 3;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, bannerHeight, 1);

		bannerView = (ImageView) findViewById(R.id.imgIndexBrand);
		bannerView.setLayoutParams(params);
		bannerView.setOnClickListener(this);

		gridView = (MyGridView) findViewById(R.id.gridview_brand);
		gridView.setLayoutParams(params);
		gridView.setOnItemClickListener(this);

		trial = new EntityIndexBrandtryUse();
		brandList = new ArrayList<EntityIndexAdInfo>();
		goodsPhoto = (ImageView) findViewById(R.id.img_brand_goods_photo);
		goodsPhoto.setOnClickListener(this);
		goodsSubject = (TextView) findViewById(R.id.txt_brand_goods_subject);
		goodsPrice = (TextView) findViewById(R.id.txt_brand_goods_price);
		// ORs in the strike-through flag and keeps the paint's existing flags.
		goodsPrice.getPaint().setFlags(goodsPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		findViewById(R.id.btn_brand_goods_free).setOnClickListener(this);

		findViewById(R.id.btn_brand_goods_allfree).setOnClickListener(this);

	}

	@Override
	public boolean isHasInfos() {
		return brandList != null && !brandList.isEmpty();
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.imgIndexBrand:
			// The banner stays null until a "brand_banner" array with at least one element
			// arrives.
			if (banner != null) {
				banner.Go(context);
			}
			break;
		case R.id.img_brand_goods_photo:
		// Both the photo and the free button open the trial's url. The all-free button uses
		// all_url instead.
		case R.id.btn_brand_goods_free:

			if (listener != null && trial != null) {
				listener.IndexGoWebByurl(trial.getUrl());
			}
			break;
		case R.id.btn_brand_goods_allfree:
			if (listener != null && trial != null) {
				listener.IndexGoWebByurl(trial.getAll_url());
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		// The position indexes brandList, which is the list the adapter shows.
		if (isHasInfos()) {
			EntityIndexAdInfo info = brandList.get(position);
			info.Go(context);
		}
	}

	/**
	 * 设置监听
	 * 
	 * @param listener
	 */
	public void setIndexListener(IndexListener listener) {
		this.listener = listener;
	}

	@Override
	public void setInfo(JSONObject info) {

		super.setInfo(info);
		// info must not be null. A "stats" value other than 1 hides the block but keeps the old
		// data.
		if (info.optInt("stats") == 1) {
			setVisibility(View.VISIBLE);
			JSONArray array = info.optJSONArray("brand_banner");
			// A missing or empty array does not reset banner, so the last banner is kept.
			if (array != null && array.length() > 0) {
				banner = new EntityIndexAdInfo(array.optJSONObject(0));
			} // 协赞品牌
			array = info.optJSONArray("activity_brand");
			// The list is cleared in place, so the existing adapter sees the new entries on
			// notify.
			brandList.clear();
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					brandList
							.add(new EntityIndexAdInfo(array.optJSONObject(i)));
				}
			} // 试用
			// The trial is rebuilt from the "trial" object on every call.
			trial = new EntityIndexBrandtryUse(info.optJSONObject("trial"));
			refreshViews();
		} else {
			setVisibility(View.GONE);
		}
	}

	private ImageView goodsPhoto;
	private TextView goodsSubject;
	private TextView goodsPrice;

	public IndexBrandView(Context context) {
		super(context);
		initViews(context);
	}

	public IndexBrandView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public IndexBrandView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}
}
