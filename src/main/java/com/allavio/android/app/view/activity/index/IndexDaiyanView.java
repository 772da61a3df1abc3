/*
 * Shows a two-column grid of EntityIndexDaiyan entries. setInfos rebuilds daiyanList from a JSON
 * array and shows or hides the view. refreshAdapter creates the adapter on first use and only
 * notifies it after that, because the adapter holds the same list object. A grid click passes the
 * entry's gid to the IndexListener.
 */
package com.allavio.android.app.view.activity.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.index.home.DaiyanAdapter;
import com.allavio.android.app.basic.childui.BaseLinearLayout;
import com.allavio.android.app.util.tools.StringSplitter;
import com.allavio.android.app.entity.index.index.EntityIndexDaiyan;
import com.allavio.android.app.manager.interfaces.index.IndexListener;
import com.allavio.android.app.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class IndexDaiyanView extends BaseLinearLayout implements
		AdapterView.OnItemClickListener {
	// 监听器
	private IndexListener listener = null;
	private MyGridView gridView = null;
	private List<EntityIndexDaiyan> daiyanList = null;
	private DaiyanAdapter adapter = null;

	/**
	 * The adapter keeps the daiyanList reference, so notifying it is enough after setInfos refills
	 * the list.
	 */
	public void refreshAdapter() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		} else {
			// The width is halved for two columns after subtracting dip2px(context, 20). For
			// example, a 720 screen with a 40 result gives (720 - 40) / 2 = 340.
			int itemWidth = (screenWidth - StringSplitter.dip2px(context, 20)) / 2;
			adapter = new DaiyanAdapter(inflater, daiyanList, itemWidth);
			adapter.setBitmap(finalBitmap);
			gridView.setAdapter(adapter);
		}
	}

	@Override
	public void initViews(Context context) {

		super.initViews(context);
		// The list is created here so setInfos can always clear it.
		daiyanList = new ArrayList<EntityIndexDaiyan>();
		inflater.inflate(R.layout.linear_index_daiyan_layout, this, true);
		gridView = (MyGridView) findViewById(R.id.mygridviewIndexDaiyan);
		gridView.setOnItemClickListener(this);
	}

	@Override
	public boolean isHasInfos() {
		return daiyanList != null && !daiyanList.isEmpty();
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

		super.setInfos(infos);
		// Clearing in place keeps the adapter's reference valid.
		daiyanList.clear();
		if (infos != null && infos.length() > 0) {
			for (int i = 0; i < infos.length(); i++) {
				daiyanList.add(new EntityIndexDaiyan(infos.optJSONObject(i)));
			}

		}
		// 刷新界面
		if (isHasInfos()) {
			setVisibility(View.VISIBLE);
			refreshAdapter();
		} else {
			// An empty or null array hides the grid without refreshing the adapter.
			setVisibility(View.GONE);
		}

	}

	public IndexDaiyanView(Context context) {
		super(context);
		initViews(context);

	}

	public IndexDaiyanView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public IndexDaiyanView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		// Without a listener, the click is ignored.
		if (listener != null) {
			EntityIndexDaiyan info = daiyanList.get(position);
			// Only the gid comes from the entry. The other arguments are fixed to 0 and empty
			// strings.
			listener.IndexGoGoods(info.getGid(), 0, "", "");
		}
	}
}
