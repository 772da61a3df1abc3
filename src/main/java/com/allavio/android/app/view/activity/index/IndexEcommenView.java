/*
 * A paged carousel of recommended goods. setInfos parses the array into infos. getLoopInfos wraps
 * that list with the last item in front and the first item at the end, and getIndexBestViews
 * inflates one page per wrapped entry, fills it with fillItem and attaches a
 * BestItemClickListener. The pages go to MyViewpagerView. initViews sets the pager and item
 * heights from the screen width, so it must run before any pages are built.
 */
package com.allavio.android.app.view.activity.index;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.basic.childui.BaseLinearLayout;
import com.allavio.android.app.util.tools.StringSplitter;
import com.allavio.android.app.entity.index.index.EntityIndexBest;
import com.allavio.android.app.manager.interfaces.index.IndexListener;
import com.allavio.android.app.view.viewpager.scroolview.MyViewpagerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 首页的商品推荐View
 * 
 * 
 */
public class IndexEcommenView extends BaseLinearLayout {
	// 监听
	IndexListener listener = null;
	private MyViewpagerView viewPager = null;
	private List<EntityIndexBest> infos = null;
	private LinearLayout.LayoutParams itemParams = null;
	private int itemHeight = 0;
	/**
	 * Each page is inflated separately from this layout, so no pages share child views.
	 */
	private final int itemLayoutId = R.layout.item_index_bestgoods_layout;
	/**
	 * The order is fixed by fillItem: 0 subject text, 1 big photo, 2 and 3 small photos, 4 price,
	 * 5 reason, 6 container sized by itemParams.
	 */
	private final int[] itemIds = new int[] { R.id.item_textview_id,
			R.id.item_imageview_id, R.id.item_imageview_id1,
			R.id.item_imageview_id2, R.id.item_price_id,
			R.id.text_index_bestgoods_reson, R.id.linear_ecommen_goods };

	@Override
	public int getSize() {
		return isHasInfos() ? infos.size() : 0;
	}

	/**
	 * @功能描述:获取循环的内容
	 * @return
	 */
	public List<EntityIndexBest> getLoopInfos() {
		if (isHasInfos()) {
			List<EntityIndexBest> retList = new ArrayList<EntityIndexBest>();
			retList.addAll(infos);
			int size = getSize();
			if (size > 1) {
				retList.add(0, infos.get(size - 1));
				retList.add(infos.get(0));
			}
			return retList;
		}
		return null;
	}

	/**
	 * 获得首页的view集合
	 * 
	 * 
	 */
	public List<View> getIndexBestViews() {
		List<EntityIndexBest> retList = getLoopInfos();
		if (retList != null) {
			List<View> retViews = new ArrayList<View>();
			for (int i = 0; i < retList.size(); i++) {
				View view = inflater.inflate(itemLayoutId, null);
				// Each page's listener is bound to its own entry, so the duplicated edge pages
				// open the same goods as the originals.
				view.setOnClickListener(new BestItemClickListener(this, retList
						.get(i)));
				fillItem(retList.get(i), view);
				retViews.add(view);
			}
			return retViews;
		}
		return null;
	}

	public List<EntityIndexBest> getInfos() {
		return infos;
	}

	/**
	 * @功能描述:填写view的内容
	 * @param info
	 *            实体类对象
	 * @param view
	 *            主view
	 */
	private void fillItem(EntityIndexBest info, View view) {
		((TextView) view.findViewById(itemIds[0])).setText(info.getSubject());
		DisPlayImgGoodsBig(view.findViewById(itemIds[1]), info.getPhoto());
		DisPlayImgGoods(view.findViewById(itemIds[2]), info.getPhoto1());
		DisPlayImgGoods(view.findViewById(itemIds[3]), info.getPhoto2());
		((TextView) view.findViewById(itemIds[4])).setText(Html.fromHtml(info
				.getDisPrice()));
		((TextView) view.findViewById(itemIds[5])).setText(Html.fromHtml(info
				.getReason()));
		// Every page shares this one itemParams instance.
		view.findViewById(itemIds[6]).setLayoutParams(itemParams);
	}

	@Override
	public void initViews(Context context) {

		super.initViews(context);
		inflater.inflate(R.layout.linear_index_ecommen_layout, this, true);
		viewPager = (MyViewpagerView) findViewById(R.id.myViewpagerIndexBest);
		infos = new ArrayList<EntityIndexBest>();
		int padding = getResources().getDimensionPixelOffset(
				R.dimen.fang_padding_left);
		// Integer division comes before the multiply. For example, width 720 and padding 20 give
		// 680 / 3 = 226, then 452.
		itemHeight = (screenWidth - padding * 2) / 3 * 2;
		int descriptHeight = StringSplitter.dip2px(context, 110);
		// The cast requires the pager's parent in the inflated layout to be a LinearLayout.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager
				.getLayoutParams();
		params.width = LinearLayout.LayoutParams.MATCH_PARENT;
		// The pager is tall enough for the item image area plus dip2px(context, 110) for the text
		// below it.
		params.height = descriptHeight + itemHeight;
		viewPager.setLayoutParams(params);
		itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				itemHeight);

	}

	@Override
	public boolean isHasInfos() {
		return infos != null && !infos.isEmpty();
	}

	public void setAutoEnable(boolean autoEnable) {
		// Does nothing if the pager was not found.
		if (viewPager != null) {
			viewPager.setAutoEnable(autoEnable);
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
	public void setInfos(JSONArray infos) {
		// The list is cleared in place, so a null or empty array hides the view.
		this.infos.clear();
		if (infos != null && infos.length() > 0) {
			for (int i = 0; i < infos.length(); i++) {
				this.infos.add(new EntityIndexBest(infos.optJSONObject(i)));
			}
		}
		// 根据内容填写界面
		if (isHasInfos()) {
			setVisibility(View.VISIBLE);
			List<View> views = getIndexBestViews();
			if (views != null && !views.isEmpty()) {
				viewPager.setViews(views);
			}
		} else {
			setVisibility(View.GONE);
		}
	}

	public IndexEcommenView(Context context) {
		super(context);
		initViews(context);
	}

	public IndexEcommenView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public IndexEcommenView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}
}
