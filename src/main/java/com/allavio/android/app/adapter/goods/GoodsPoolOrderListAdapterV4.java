/*
 * Shows a list of GoodsListTemplateItemEntityV4 items, handing all row drawing to the
 * GoodsListItemViewV4 inside each inflated order_list_page_v4 row. getView binds the position and
 * item to that view, then installs a listener whose icon click adds the item to the cart and whose
 * item click opens the "goods" route, both using the item's gid and extend_pam. onDestory clears
 * and drops the list passed to the constructor.
 */
package com.allavio.android.app.adapter.goods;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavio.android.app.R;
import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.entity.goods.list.GoodsListTemplateItemEntityV4;
import com.allavio.android.app.goods.list.utils.GoodUtilsForGoods;
import com.allavio.android.app.widget.goodsList.GoodsListItemViewV4;

import java.util.List;

import app.router.RouteNavigator;
import app.router.UrlParams;

public class GoodsPoolOrderListAdapterV4 extends BitmapAdapter {
	private final int view = R.layout.order_list_page_v4;
	private List<GoodsListTemplateItemEntityV4> infos;

	public GoodsPoolOrderListAdapterV4(LayoutInflater inflater,
							   List<GoodsListTemplateItemEntityV4> infos) {
		super(inflater);
		this.context = inflater.getContext();
		this.infos = infos;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows.
		return (null == infos) ? 0 : infos.size();
	}

	@Override
	public Object getItem(int position) {
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Declared final so the anonymous listener below can capture the item for this row.
		final GoodsListTemplateItemEntityV4 info = infos.get(position);

		if (null == convertView) {
			convertView = getInflater().inflate(view, null);
			holder = new ViewHolder();

			holder.goodsListItemViewV4 = convertView.findViewById(R.id.goods_list_item_view_v4);


			// 将view的引用保存到convertView中
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.goodsListItemViewV4.setGoodsInfo(position, info, true, false);
		// The listener is replaced on every bind, so a recycled row always acts on the item it
		// currently shows.
		holder.goodsListItemViewV4.setOnListItemListener(new GoodsListItemViewV4.OnListItemListener() {
			@Override
			public void clickIconListener() {
				GoodUtilsForGoods.addCart(context,info.getGid(),"",info.getExtend_pam());
			}

			@Override
			public void clickItemListener() {
				// The two zero arguments are passed to buildGoodsParams as given, along with the
				// item's gid and extend_pam.
				RouteNavigator.open(context,"goods", UrlParams.buildGoodsParams(info.getGid(),0,0,info.getExtend_pam()));
			}
		});
		return convertView;
	}

	@Override
	public void onDestory() {
		super.onDestory();
		if (null != infos) {
			infos.clear();
			infos = null;
		}
	}
	class ViewHolder {

		public GoodsListItemViewV4 goodsListItemViewV4;
	}
}
