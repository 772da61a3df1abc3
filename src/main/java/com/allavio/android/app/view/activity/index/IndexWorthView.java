/*
 * Shows the home-screen grid of up to six recommended goods, with a refresh control. setInfos
 * copies at most six JSON entries into the shared goods list. refreshAdapter creates the grid
 * adapter once around that list and afterwards only notifies it. Tapping the refresh area spins
 * the refresh icon and passes this view to the IndexListener's httpRefreshWorth; clearAnimation
 * stops the spin. Tapping a grid cell opens that good through the listener.
 */
package com.allavio.android.app.view.activity.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.home.index.IndexWorthAdapter;
import com.allavio.android.app.basic.childui.BaseLinearLayout;
import com.allavio.android.app.entity.index.EntityRecomGoods;
import com.allavio.android.app.manager.interfaces.index.IndexListener;
import com.allavio.android.app.util.tools.StringSplitter;
import com.allavio.android.app.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 首页值得界面
 */
public class IndexWorthView extends BaseLinearLayout implements View.OnClickListener,AdapterView.OnItemClickListener{
	private IndexListener listener;
	
	private MyGridView gridView;
	private IndexWorthAdapter adapter;
	private List<EntityRecomGoods> goods;
	/**
	 * Column width in pixels. The value 360 is replaced in initViews before the adapter ever uses
	 * it.
	 */
	private int itemWidth = 360;
	public IndexWorthView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}
	public IndexWorthView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}
	public IndexWorthView(Context context) {
		super(context);
		initViews(context);
	}
	
	public void setIndexListener(IndexListener indexInterface) {
		this.listener = indexInterface;
	}
	
	//刷新图标
	private ImageView refreshView;
	//刷新动画
	private Animation refreshAnimation;
	
	@Override
	public void initViews(Context context) {
		super.initViews(context);
		inflater.inflate(R.layout.linear_index_worth_layout, this,true);
		this.refreshView = (ImageView) findViewById(R.id.imgWorthRefresh);
		this.refreshAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_rote_animal);
		findViewById(R.id.linearWorth).setOnClickListener(this);
		this.gridView = (MyGridView) findViewById(R.id.mygridviewWorth);
		this.goods = new ArrayList<EntityRecomGoods>();
		// The width is half the screen after subtracting dip2px(20). For example, screenWidth 1080
		// and a 40 px result give (1080 - 40) / 2 = 520.
		this.itemWidth = (this.screenWidth - StringSplitter.dip2px(context, 20.0F)) / 2;
	}
	/**
	 * Overrides View.clearAnimation to stop only the refresh icon's spin; super is not called, so
	 * animations on this view itself are left running.
	 */
	@Override
	public void clearAnimation() {
		if(this.refreshView != null)
			this.refreshView.clearAnimation();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linearWorth: //点击动画
			// Without a listener the tap neither animates nor refreshes.
			if(this.listener != null){
				this.refreshView.startAnimation(this.refreshAnimation);
				//调用刷新超值接口
				this.listener.httpRefreshWorth(this);
			}
			
			break;
		}
		
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(this.listener != null){
			// position indexes the same goods list the adapter shows, so it picks the tapped
			// cell's entity.
			EntityRecomGoods good = this.goods.get(position);
			this.listener.IndexGoGoods(good.getGid(), 0, good.getSubject(), good.getSale_price());
		}
			
	}
	/**
	 * Returns the live list held by the adapter, not a copy.
	 */
	public List<EntityRecomGoods> getInfos() {
		return this.goods;
	}
	/**
	 * 描述：设置超值内容
	 * @param goodsList 
	 *	获得的商品列表
	 */
	@Override
	public void setInfos(JSONArray goodsList) {
		// The list is cleared first, so null or empty input empties the grid. refreshAdapter still
		// runs, and visibility is not changed.
		this.goods.clear();
		if(goodsList != null && goodsList.length() > 0){
			// The count is capped at six: 10 entries keep the first 6, and 4 entries keep all 4.
			int len = 6;
			if(goodsList.length() <= 6)
				len = goodsList.length();
			for (int index = 0; index < len; index++) {
				this.goods.add(new EntityRecomGoods(goodsList.optJSONObject(index)));
			}
		}
		refreshAdapter();
	}
	/**
	 * 描述：刷新内容
	 */
	public void refreshAdapter() {
		// The adapter holds this.goods directly, so notifying it is enough after setInfos refills
		// the list. The item click listener is attached only when the adapter is first created.
		if(this.adapter != null)
			this.adapter.notifyDataSetChanged();
		else {
			this.adapter = new IndexWorthAdapter(inflater, this.goods, this.itemWidth);
			adapter.setBitmap(this.finalBitmap);
			this.gridView.setOnItemClickListener(this);
			this.gridView.setAdapter(adapter);
		}
			
	}
	@Override
	public boolean isHasInfos() {
		return (goods != null && !goods.isEmpty());
	}
}
