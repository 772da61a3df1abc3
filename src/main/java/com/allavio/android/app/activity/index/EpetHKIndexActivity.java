/*
 * Shows a one-page pager holding a single template fragment built from the intent's "param" extra,
 * under a search bar whose hint and search parameters arrive through the event bus. onCreate
 * registers on the bus, binds the views, then runs initData to build the pager and initEvent to
 * wire the search area; onDestroy unregisters. setSearchBar stores the received params in the
 * search text view's tag, and the click handler reads that tag back, so the tag is the state
 * shared between the two.
 */
package com.allavio.android.app.activity.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.FGPagerAdapter;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.entity.SearchBarEntity;
import com.allavio.android.app.fragment.MainIndexNewTempleteFragment;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.manager.otto.ottoevent.OnSearchEvent;
import com.allavio.android.app.widget.ScanViewPager;
import com.allavio.devin.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

@Route(path = "epethk_index")
public class EpetHKIndexActivity extends BaseHeadActivity {

	ScanViewPager viewpager;
	ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();

	private TextView search_txt;//搜索框
	private FrameLayout txtSearHint;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BusProvider.getInstance().register(this);
		setContentViews(R.layout.activity_hkindex);
		setTitle("E宠国际");
		setAcTitle("E宠国际首页");

		viewpager = (ScanViewPager) findViewById(R.id.viewpager);
		search_txt = findViewById(R.id.search_txt);
		txtSearHint = findViewById(R.id.searchImageView);
		viewpager.setScanScroll(false);

		initData();
		initEvent();
	}

	private void initData() {
		try {
			String param = getIntent().getStringExtra("param");
			// A missing extra becomes an empty string, so the fragment never receives null for
			// this argument.
			MainIndexNewTempleteFragment fragment = MainIndexNewTempleteFragment
					.getInstance(
							"",
							param==null?"":param,
							"",
							"",
							"1", true);
			fragment.setPage_title("E宠国际");
			fragment.setScrollListener(new RecyclerView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
					super.onScrollStateChanged(recyclerView, newState);


				}

				@Override
				public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
					super.onScrolled(recyclerView, dx, dy);

				}
			});
			fragments.add(fragment);

			// The adapter gets a list holding only this one fragment. Any exception while building
			// it is caught and printed, and the pager is then left without an adapter.
			viewpager.setAdapter(new FGPagerAdapter(
					getSupportFragmentManager(), fragments));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
         * 初始化事件
         */
	private void initEvent() {
		txtSearHint.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Reads whatever setSearchBar last stored, which is an empty string when the event
				// carried no params.
				String param = (String) search_txt.getTag();
				GoActivity.goSearchHk(EpetHKIndexActivity.this,param);
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
			}
		});
	}
	
	@Subscribe
	public void setSearchBar(OnSearchEvent event) {
		SearchBarEntity searchBarEntity = event.getSearchBarEntity();
		if(searchBarEntity != null) {
			String tip = searchBarEntity.getTip();
			String params = searchBarEntity.getParams();
			// An empty tip falls back to the default hint resource. A null entity leaves both hint
			// and tag unchanged.
			search_txt.setHint(TextUtils.isEmpty(tip) ? getResources().getString(R.string.index_search_hint) : tip);
			search_txt.setTag(TextUtils.isEmpty(params) ? "" : params );
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate, so the bus stops delivering events once the
		// activity is destroyed.
		BusProvider.getInstance().unregister(this);
	}

}
