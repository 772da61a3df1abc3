/*
 * Shows a screen-wide grid of selectable tags in a BasePopup. setData stores the caller's list,
 * marks the first entry checked, shows the count, and installs MyAdapter plus an item listener.
 * Picking a tag clears every check flag, checks the tapped one, posts an OnPoolOrderEvent with its
 * position on the bus and closes the popup. MyAdapter reads the outer tabDatas field directly, so
 * its rows follow whatever list setData last stored.
 */
package com.allavio.android.app.popup.goodslist;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasePopup;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.utils.ShareperferencesUitl;
import com.allavio.android.app.entity.index.surpriseeveryday.EntityTabSelected;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.ottoevent.goods.OnPoolOrderEvent;
import com.allavio.android.app.view.mytextviews.skin.EpetTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class PopupGoodsPoolOrderMore extends BasePopup implements View.OnClickListener {
	private String wap_url = "";
	private String wapTitle = "";
	public PopupGoodsPoolOrderMore(Context context, int height) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.popup_pool_order, null);
		// Only this back view gets the click listener here, and its id matches no case in onClick,
		// so tapping it only dismisses.
		view.findViewById(R.id.back_popup_detial).setOnClickListener(this);
		num = (TextView) view.findViewById(R.id.num);
		grid = (GridView) view.findViewById(R.id.grid);
		CreatePopup(view, SystemConfig.getScreenW(), -1);
	}
	//定义标签
public List<EntityTabSelected> tabDatas;
	private GridView grid;
	private TextView num;
	/*
    * 设置数据源
    * */
	public  void setData(List<EntityTabSelected> tabDtas)
	{

		// An empty list leaves the earlier data and adapter untouched; tabDtas must be non-null,
		// since isEmpty is called on it.
		if(tabDtas.isEmpty()||tabDtas.size()<=0)
		{

		}else{
			// The list is kept by reference, so the setCheck calls below change the caller's own
			// entities.
			this.tabDatas=tabDtas;
			//默认选中第一个
			this.tabDatas.get(0).setCheck(true);
			// Builds the count label, e.g. 5 tags gives "全部5个标签".
			num.setText("全部"+this.tabDatas.size()+"个标签");
			myAdapter=new MyAdapter(LayoutInflater.from(mContext));
			grid.setAdapter(myAdapter);
			//设置点击
			grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Clearing every flag before setting one keeps exactly one tag checked, which
					// getView relies on to draw a single highlighted tag.
					for(EntityTabSelected eent:tabDatas)
					{
						eent.setCheck(false);
					}
					tabDatas.get(position).setCheck(true);
					// Subscribers get the tapped position; the adapter is not refreshed here
					// because the popup closes right away.
					BusProvider.getInstance().post(new OnPoolOrderEvent(1, position));
					dismiss();
					SensorsDataAutoTrackHelper.trackListView(parent, view, position);
				}
			});

		}
	}
	private MyAdapter myAdapter;
	public class MyAdapter extends BasicAdapter {
		private final int view=R.layout.item_order_tab_key_layout;

		public MyAdapter(LayoutInflater _inflater) {
			super(_inflater);
		}

		@Override
		public int getCount() {
			return tabDatas == null ? 0 : tabDatas.size();
		}

		@Override
		public Object getItem(int position) {
			return tabDatas.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		class  ViewHolder{
			public EpetTextView title;

		}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Standard holder recycling: a new row is inflated and its text view cached only when
			// no recycled view is offered.
			if (convertView == null) {
				convertView =getInflater().inflate(view, null);
				holder = new ViewHolder();
				holder.title= (EpetTextView) convertView.findViewById(R.id.txtContent);
				holder.title.setUnCheckeColor(R.color.black);
				convertView.setTag(holder);
			}else {
				holder=(ViewHolder) convertView.getTag();
			}
			EntityTabSelected data = tabDatas.get(position);
			holder.title.setText(data.getState());
			// A checked tag's background depends on the isDog preference; an unchecked one always
			// uses the plain round background.
			if(data.isCheck())
			{
				holder.title.setChecked(true);
				holder.title.setBackgroundResource(
						ShareperferencesUitl.getInstance().isDog() ? R.drawable.btn_round_white_small_dog : R.drawable.btn_round_white_small_cat
				);
			}else
			{
				holder.title.setBackgroundResource(R.drawable.btn_round_white_small);
				holder.title.setChecked(false);
			}
			return convertView;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.view_goods_detial_index:// 返回首页
				GoActivity.GoMainFragment(0);
				break;
			case R.id.view_goods_detial_search:// 搜索
			{

				// Search opens 100 ms later on this thread's looper, while dismiss below closes
				// the popup at once.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						GoActivity.goSearch(mContext);
					}
				}, 100);
			}
			break;
			case R.id.view_goods_detial_share:// 分享
				GoActivity.ShareTextToSystem(mContext, wapTitle, wap_url);
				break;
			default:
				break;
		}
		// Every click, matched or not, closes the popup and is then reported to Sensors analytics.
		dismiss();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}


}
