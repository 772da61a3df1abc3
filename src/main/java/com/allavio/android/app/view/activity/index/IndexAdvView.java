/*
 * Shows a horizontal row of ad images taken from the "center_four" array of the home data.
 * setInfos rebuilds advList and the child ImageViews together, giving each view an id equal to its
 * list index. onClick uses that id to find the ad to open. An empty or missing array hides the
 * whole row.
 */
package com.allavio.android.app.view.activity.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.allavio.android.app.basic.childui.BaseLinearLayout;
import com.allavio.android.app.entity.ad.EntityIndexAdInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页的广告位View
 * 
 * 
 */
public class IndexAdvView extends BaseLinearLayout implements
		android.view.View.OnClickListener {
	// 广告集合
	private List<EntityIndexAdInfo> advList = null;

	@Override
	public int getSize() {
		// Returns 0 when the list is null or empty.
		return isHasInfos() ? advList.size() : 0;
	}

	@Override
	public void initViews(Context context) {

		super.initViews(context);
		// Each constructor calls this, so advList exists before setInfos clears it.
		advList = new ArrayList<EntityIndexAdInfo>();
		setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		setOrientation(HORIZONTAL);
	}

	@Override
	public boolean isHasInfos() {
		return advList != null && !advList.isEmpty();
	}

	@Override
	public void setInfo(JSONObject info) {
		super.setInfo(info);
		// A null object leaves the current ads and views unchanged.
		if (info != null) {
			setInfos(info.optJSONArray("center_four"));
		}
	}

	@Override
	public void setInfos(JSONArray infos) {
		super.setInfos(infos);
		// Clearing both the list and the child views makes repeated calls replace the content
		// instead of appending to it.
		advList.clear();
		removeAllViews();
		if (infos != null && infos.length() > 0) {
			for (int i = 0; i < infos.length(); i++) {
				advList.add(new EntityIndexAdInfo(infos.optJSONObject(i)));
			}
		}

		if (isHasInfos()) {
			setVisibility(View.VISIBLE);
			// Each cell's height is a quarter of the screen width, for example 720 gives 180.
			// Width 0 with weight 1 splits the row width equally among the ads.
			int itemWidth = screenWidth / 4;
			LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(0, itemWidth, 1);
			// infos.length() equals advList.size() here, because one entry was added for every
			// index.
			for (int i = 0; i < infos.length(); i++) {
				EntityIndexAdInfo info = advList.get(i);
				// Only items after the first get a left gap, so there is spacing between images
				// but none at the row's start.
				addAdView(info, i, i != 0, itemParams);
			}

		} else {
			setVisibility(View.GONE);
		}

	}

	/**
	 * 添加一个View
	 * 
	 * @param info
	 *            内容
	 * @param id
	 *            内容指定的id
	 * @param hasPadding
	 *            是否有左边距
	 */
	private void addAdView(EntityIndexAdInfo info, int id, boolean hasPadding,
			LinearLayout.LayoutParams itemParams) {
		ImageView advView = new ImageView(context);
		// The id is the list index, which onClick uses to look up the ad.
		advView.setId(id);
		advView.setAdjustViewBounds(true);
		advView.setScaleType(ImageView.ScaleType.FIT_XY);
		advView.setOnClickListener(this);
		if (hasPadding) {
			// The 5 is raw pixels, not density-scaled.
			advView.setPadding(5, 0, 0, 0);
		}
		advView.setLayoutParams(itemParams);
		DisPlayImg(advView, info.getSrc());
		addView(advView);
	}

	@Override
	public void onClick(View view) {
		if (isHasInfos()) {
			// The view id set in addAdView is the position in advList.
			EntityIndexAdInfo info = advList.get(view.getId());
			info.Go(context);
		}
	}

	public IndexAdvView(Context context) {
		super(context);
		initViews(context);
	}

	public IndexAdvView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public IndexAdvView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}
}
