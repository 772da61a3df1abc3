/*
 * Builds a vertical list of product specification rows. setInfos copies the given list, then each
 * entry gets an inflated row whose TextView shows the name and whose AutoChangeLineView shows the
 * options. This layout never uses the click listener or the usable width itself; it hands both to
 * every row's AutoChangeLineView while the rows are built, so both must be ready before setInfos.
 */
package com.allavio.android.app.view.activity.goods.detial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.goods.detial.formats.EntityFormatsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情页-商品规格列表
 */
public class LinearGoodsDetailFormat extends BaseLinearLayout {

	/**
	 * Kept here instead of being attached to this layout, and passed to each row in addItemView,
	 * so setting it after setInfos does not reach rows that are already built.
	 */
	private View.OnClickListener onClickListener;
	private int ParentWidth = 480;
	private final int view = R.layout.item_goods_detial_formats_layout;
	private final int[] viewid = { R.id.txt_detial_formats_name,
			R.id.linear_detial_formats };
	private List<EntityFormatsInfo> formats;

	@Override
	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	@Override
	public boolean isHasInfos() {
		return formats != null && !formats.isEmpty();
	}

	@Override
	public int getSize() {
		return isHasInfos() ? formats.size() : 0;
	}

	public LinearGoodsDetailFormat(Context context) {
		super(context);
		initViews(context);
	}

	public LinearGoodsDetailFormat(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public LinearGoodsDetailFormat(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	@Override
	public void initViews(Context context) {
		super.initViews(context);
		formats = new ArrayList<EntityFormatsInfo>();
		setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		setOrientation(LinearLayout.VERTICAL);
		// Screen width minus the left padding on both sides; for example, a 1080 px screen with a
		// 30 px padding leaves 1080 - 60 = 1020 px for the option rows to wrap in.
		ParentWidth = screenWidth
				- getResources().getDimensionPixelOffset(
						R.dimen.fang_padding_left) * 2;
	}

	public void setInfos(List<EntityFormatsInfo> infos) {
		// infos must not be null, because ArrayList.addAll throws on null; an empty list hides the
		// whole view.
		formats.clear();
		formats.addAll(infos);
		if (isHasInfos()) {
			setVisibility(View.VISIBLE);
			addViews();
		} else {
			setVisibility(View.GONE);
		}
	}

	public void addViews() {
		// Clears earlier rows so that calling setInfos again replaces the rows instead of
		// appending to them.
		removeAllViews();
		for (int i = 0; i < formats.size(); i++) {
			View child = inflater.inflate(view, null);
			addItemView(child, formats.get(i));
		}
	}

	/**
	 * 添加一项规格：名称及其可选项
	 */
	private void addItemView(View child, EntityFormatsInfo info) {

		((TextView) child.findViewById(viewid[0])).setText(info.getName());
		AutoChangeLineView linear = (AutoChangeLineView) child
				.findViewById(viewid[1]);

		linear.setTextColor(R.color.txt_color_otextview2);
		linear.setItemBackgroundDrawable(R.drawable.check_textview_border_style2);
		linear.setOnClickListener(onClickListener);
		linear.setPwidth(ParentWidth);
		linear.setInfos(info.getOption());
		addView(child);

	}
}
