/*
 * Builds its children in code each time setInfo is called: it clears the old views, adds a title,
 * then places the items into horizontal rows of COLUMNS equal-weight cells. Each cell is a
 * vertical icon-and-name layout whose click passes its EntityGoodsTypeInfo to the registered
 * listener. context, finalBitmap, black, gray and DisPlayImg are inherited from BaseLinearLayout.
 */
package com.allavio.android.app.view.activity.type;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.basic.childui.BaseLinearLayout;
import com.allavio.android.app.entity.goods.type.EntityGoodsTypeHot;
import com.allavio.android.app.entity.goods.type.EntityGoodsTypeInfo;

import net.tsz.afinal.FinalBitmap;

/**
 * 一组分类：上面是组名（如“最近浏览”或热门分类名），下面每行三个分类（图标+名称），
 * 点击分类交给 TypeClickListener
 */
public class TypeItemView extends BaseLinearLayout {

	/** 每行显示的分类个数 */
	private static final int COLUMNS = 3;

	private EntityGoodsTypeHot info;
	private TypeClickListener typeListener;

	public TypeItemView(Context context) {
		super(context);
		this.initViews(context);
	}

	public TypeItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initViews(context);
	}

	public TypeItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initViews(context);
	}

	@Override
	public void initViews(Context context) {
		super.initViews(context);
		// Vertical, so the title and each row stack top to bottom.
		this.setOrientation(LinearLayout.VERTICAL);
	}

	public void setFinalBitmap(FinalBitmap finalBitmap) {
		// A null argument keeps the current finalBitmap instead of clearing it.
		if (null != finalBitmap) {
			this.finalBitmap = finalBitmap;
		}
	}

	public void setOnClickTypeListener(TypeClickListener listener) {
		this.typeListener = listener;
	}

	/**
	 * 设置一组分类并显示
	 * @param info
	 */
	public void setInfo(EntityGoodsTypeHot info) {
		this.info = info;
		// Old children are removed first, so repeated calls replace the content instead of adding
		// to it.
		this.removeAllViews();
		if (null == info) {
			// A null group hides the whole view.
			this.setVisibility(View.GONE);
			return;
		}
		this.setVisibility(View.VISIBLE);
		int padding = dp(10);

		TextView title = new TextView(context);
		title.setText(info.getName());
		title.setTextColor(Color.parseColor(black));
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		title.setPadding(padding, padding, padding, padding);
		this.addView(title, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		if (!info.isHasInfos()) {
			// With no items, only the title is shown.
			return;
		}
		LinearLayout row = null;
		// getSize is taken as the number of entries in getInfos.
		int size = info.getSize();
		for (int i = 0; i < size; i++) {
			// A new row starts at indices 0, 3, 6 and so on; 7 items give rows of 3, 3 and 1, and
			// weightSum 3 keeps the single last cell one third wide instead of stretching it.
			if (i % COLUMNS == 0) {
				row = new LinearLayout(context);
				row.setOrientation(LinearLayout.HORIZONTAL);
				row.setWeightSum(COLUMNS);
				row.setPadding(padding, 0, padding, padding);
				this.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			}
			// A width of 0 with weight 1 makes the cells share the row equally.
			row.addView(createTypeView(info.getInfos().get(i)),
					new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
	}

	/**
	 * 单个分类：有图标时显示图标，下面是名称
	 */
	private View createTypeView(final EntityGoodsTypeInfo type) {
		LinearLayout item = new LinearLayout(context);
		item.setOrientation(LinearLayout.VERTICAL);
		item.setGravity(Gravity.CENTER_HORIZONTAL);

		String photo = type.getPhoto();
		// Items without a photo URL get no image, so their name sits at the top of the cell.
		if (null != photo && photo.length() > 0) {
			ImageView image = new ImageView(context);
			image.setScaleType(ImageView.ScaleType.FIT_CENTER);
			item.addView(image, new LinearLayout.LayoutParams(dp(50), dp(50)));
			DisPlayImg(image, photo);
		}

		TextView name = new TextView(context);
		name.setText(type.getName());
		name.setTextColor(Color.parseColor(gray));
		name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		name.setGravity(Gravity.CENTER);
		name.setSingleLine(true);
		item.addView(name, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		// typeListener is read at click time, so a listener set after setInfo still receives
		// clicks.
		item.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != typeListener) {
					typeListener.onClickType(type);
				}
			}
		});
		return item;
	}

	/**
	 * Converts dp to pixels and truncates; 10 dp at a density of 3.0 is 30 px.
	 */
	private int dp(float value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}

	/**
	 * True only when a group is set and that group reports items.
	 */
	@Override
	public boolean isHasInfos() {
		return null != info && info.isHasInfos();
	}
}
