/*
 * Binds a list of expert article entries to list rows. Each row shows a cover image, a description
 * of at most two lines that may start with an inline tip icon, and view, like and favourite counts
 * with their icons. getView reuses recycled rows through a ViewHolder stored as the row's tag,
 * then refills every field from the entry at that position. onDestory clears and drops the list,
 * after which getCount reports zero.
 */
package com.allavio.android.app.adapter.index.expert;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.allavio.android.app.base.utils.StringUtil;
import app.util.ViewUtils2;
import com.allavio.android.app.entity.templeteindex.EntityExpertArticl;
import com.allavio.android.app.widget.imagegetter.URLImageGetter;

import java.util.List;

/**
 * 专家详情列表适配器
 */
public class AdapterExpertDetailList extends BitmapAdapter {

	private List<EntityExpertArticl> infos;

	private int view = R.layout.item_expert_articls;
	/**
	 * View ids are read by getView in this order, so index i feeds the i-th ViewHolder field;
	 * reordering this array means reordering those lookups.
	 */
	private int[] viewid = new int[] { R.id.img, R.id.des, R.id.browse_num,
			R.id.browse_img, R.id.zan_num, R.id.zan_img, R.id.sc_img,
			R.id.sc_num };
	private int padding;

	public AdapterExpertDetailList(LayoutInflater inflater,
			List<EntityExpertArticl> infos) {
		super(inflater);
		this.infos = infos;
		// Converts 20 dp to pixels using the context inherited from BitmapAdapter.
		padding = ViewUtils2.dp2px(context, 20);
	}

	@Override
	public void onDestory() {
		super.onDestory();
		if (infos != null) {
			infos.clear();
			infos = null;
		}
	}

	@Override
	public int getCount() {
		return infos == null ? 0 : infos.size();
	}

	@Override
	public Object getItem(int position) {
		return infos.get(position);
	}

	@Override
	public View getView(final int posi, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = getInflater().inflate(view, null);
			holder = new ViewHolder();
			holder.img = (ImageView) convertView.findViewById(viewid[0]);
			holder.des = (TextView) convertView.findViewById(viewid[1]);
			holder.browse_num = (TextView) convertView.findViewById(viewid[2]);
			holder.browse_img = (ImageView) convertView.findViewById(viewid[3]);
			holder.zan_num = (TextView) convertView.findViewById(viewid[4]);
			holder.zan_img = (ImageView) convertView.findViewById(viewid[5]);
			holder.sc_img = (ImageView) convertView.findViewById(viewid[6]);
			holder.sc_num = (TextView) convertView.findViewById(viewid[7]);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		EntityExpertArticl info = infos.get(posi);
		EpetBitmap.getInstance().DisPlay(holder.img, info.getImage().getImage());
		ViewUtils2.setSizeByRatio(holder.img, info.getImage().getImg_size(), true);
		// A null or empty description becomes an empty string, so the concatenation below never
		// inserts the text "null".
		String description = TextUtils.isEmpty(info.getDescription())?"":info.getDescription();
		float iconWidth = 0, iconHeight = 0;
		EntityImage tip = info.getTip();
		// The inline icon is added only when the tip has a non-empty image; otherwise both icon
		// sizes stay 0.
		if(tip.getImage()!=null&&!TextUtils.isEmpty(tip.getImage())){
			// Width scales the tip's percent width from a 750-unit design width to the screen and
			// adds 20, and height keeps the icon's aspect ratio. For example, a screen of 1080
			// with percent width 60 gives about 1080*60/750+20 = 106, and percent height 30 then
			// gives about 106*30/60 = 53.
			iconWidth = SystemConfig.getScreenW() * info.getTip().getImagePercentWidth() / 750 + 20 ;
			iconHeight = iconWidth * info.getTip().getImagePercentHeight()
					/ info.getTip().getImagePercentWidth();

			// The description is passed through Html.fromHtml, so any markup inside it is rendered
			// too. The two &nbsp; keep a gap between the icon and the text.
			description = "<img src='" + info.getTip().getImage() + "' align='middle' ></img>&nbsp;&nbsp;"+description;
		}
		
		// The getter receives the icon size as whole pixels in the form "widthXheight", for
		// example "106X53", or "0X0" when there is no tip.
		URLImageGetter urlImageGetter = new URLImageGetter(context, holder.des,
				(int) iconWidth + "X" + (int) iconHeight);
		holder.des.setText(Html.fromHtml(description, urlImageGetter, null));
		// The two-line cap is applied on every bind, together with the text.
		holder.des.setMaxLines(2);
		holder.browse_num.setText(StringUtil.getValue(info.getHits()
				.getContent()));
		holder.zan_num.setText(StringUtil
				.getValue(info.getZan().getContent()));
		holder.sc_num.setText(StringUtil.getValue(info.getFav().getContent()));
		EpetBitmap.getInstance().DisPlay(holder.browse_img,
				info.getHits().getIcon().getImage());
		EpetBitmap.getInstance().DisPlay(holder.zan_img,
				info.getZan().getIcon().getImage());
		EpetBitmap.getInstance().DisPlay(holder.sc_img,
				info.getFav().getIcon().getImage());
		return convertView;
	}

	class ViewHolder {
		public ImageView img;
		public TextView des;
		public TextView browse_num;
		public ImageView browse_img;
		public TextView zan_num;
		public ImageView zan_img;
		public ImageView sc_img;
		public TextView sc_num;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
