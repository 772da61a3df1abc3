/*
 * Shows a list of strings in a focusable dropdown PopupWindow of the given width, centred
 * horizontally under an anchor view. The constructor builds a ListView whose inner adapter
 * inflates one row layout per item and reuses rows through a holder kept in the view tag. Callers
 * attach a click listener, then call show, and later dismiss.
 */
package com.allavio.android.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.PictureDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allavio.android.app.R;

import java.util.List;

@SuppressLint("InflateParams")
public class PopupMenuOpearn {

	private Context context;

	/**
	 * The id of the TextView inside each row layout that getView fills with the item text.
	 */
	public final int[] viewId = new int[] { R.id.num_name_text };

	private PopupWindow mPopupWindow;
	private ListView mListView;

	public PopupMenuOpearn(Context context, List<String> nums, int pWidth) {
		this.context = context;
		inflate(context, nums, pWidth);
	}

	private void inflate(Context context, List<String> nums, int pWidth) {

		mListView = new ListView(context);
		mListView.setBackgroundColor(Color.WHITE);
		mListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		mListView.setAdapter(new ItemAdapter(nums));

		mPopupWindow = new PopupWindow(mListView, pWidth,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);

		// A non-null background lets the popup close on an outside touch or the back key on
		// platform versions that need one.
		mPopupWindow.setBackgroundDrawable(new PictureDrawable(null));
		
	}

	class ItemAdapter extends BaseAdapter {

		private List<String> nums;

		public ItemAdapter(List<String> nums) {
			this.nums = nums;
		}

		@Override
		public int getCount() {

			// A null list shows zero rows, so getItem and getView are never asked for a position.
			return nums == null ? 0 : nums.size();
		}

		@Override
		public Object getItem(int position) {

			return nums.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder viewHolder;
			// A recycled row already holds its ViewHolder in its tag, so only new rows are
			// inflated and searched for the TextView.
			if (convertView == null) {
				// 取得viewHolder对象
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_logined_num_layout, null);
				viewHolder = new ViewHolder();
				viewHolder.content = (TextView) convertView
						.findViewById(viewId[0]);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.content.setText(this.nums.get(position));
			return convertView;
		}

		class ViewHolder {

			public TextView content;
		}

	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		mListView.setOnItemClickListener(listener);
	}

	public void show(View anchor) {
		// Centres the popup on the anchor: a 400-pixel popup over a 100-pixel anchor gives xoff
		// 150, and shifting left by 150 lines up the two centres.
		int xoff = mPopupWindow.getWidth() / 2 - anchor.getWidth() / 2;
		mPopupWindow.update();
		mPopupWindow.showAsDropDown(anchor, -xoff, 0);
	}

	public void dismiss() {
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
		}
	}
}
