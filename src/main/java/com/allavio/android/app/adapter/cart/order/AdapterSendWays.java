/*
 * Lists the delivery options for an order, one row each with a check image, the option name and an
 * optional tip. getView reuses or inflates a row, caches its three views in a holder tag, then
 * binds the entry's check state, name and tip.
 */
package com.allavio.android.app.adapter.cart.order;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.entity.cart.order.sendways.EntityCartOrderSendItem;
import com.allavio.android.app.view.image.check.EpetCheckImage;
import com.pay.library.R;

import java.util.List;

/**
 * 配送方式
 */
public class AdapterSendWays extends BitmapAdapter {

	private List<EntityCartOrderSendItem> infos;

	private int view = R.layout.adapter_cartorder_sendwaysitem;

	/**
	 * Ids are read by index in getView: 0 is the check image, 1 the name and 2 the tip.
	 */
	private int[] viewid = {
            R.id.item_imagviewcheck_id,
            R.id.item_textview_id,
			R.id.item_textview_tip_id,
	};

	class ViewHolder {
        public EpetCheckImage check;
        public TextView content;
        public TextView tip;
    }

	public AdapterSendWays(LayoutInflater inflater,List<EntityCartOrderSendItem> infos) {
		super(inflater);
		this.infos = infos;
	}

	public int getCount() {
		return infos == null ? 0 : infos.size();
	}

	public Object getItem(int position) {
		return infos.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		View view = null;
		if (convertView == null) {
			view = getInflater().inflate(this.view, null);
			holder = new ViewHolder();
			holder.check = (EpetCheckImage) view
					.findViewById(viewid[0]);
			holder.content = (TextView) view.findViewById(viewid[1]);
			holder.tip = (TextView) view.findViewById(viewid[2]);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}
		// Binding runs for both new and recycled rows, so every field is set on each call and no
		// stale state carries over.
		EntityCartOrderSendItem info = infos.get(position);
		
		holder.check.setChecked(info.isCheck());
		holder.content.setText(info.getName());
		// TextUtils.isEmpty treats null and "" alike, so either hides the tip row; otherwise the
		// tip is made visible again, because a recycled row may have hidden it.
		if(TextUtils.isEmpty(info.getTip())){
			holder.tip.setVisibility(View.GONE);
		}else{
			holder.tip.setVisibility(View.VISIBLE);
			holder.tip.setText(info.getTip());
		}
		return view;
	}

}
