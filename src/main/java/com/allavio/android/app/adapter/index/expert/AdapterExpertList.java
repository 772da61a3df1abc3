/*
 * Binds a list of expert profiles to list rows. Each row shows a circular avatar, the name, honor
 * and company on two lines, up to two tags, a media platform icon with its name, and a like icon
 * with its count. getView reuses recycled rows through a ViewHolder kept in the row tag and resets
 * every field, including tag visibility, because a recycled row still holds the previous expert's
 * state. onDestory clears and releases the list, after which getCount returns zero.
 */
package com.allavio.android.app.adapter.index.expert;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import app.util.ViewUtils2;
import com.allavio.android.app.entity.templeteindex.EntityExpert;
import com.widget.library.image.circular.CirCularImage;

import java.util.List;

/**
 * 专家列表适配器
 */
public class AdapterExpertList extends BitmapAdapter {

	private List<EntityExpert> infos;

	private int view = R.layout.item_expert_info;
	/**
	 * The order must match the ViewHolder assignments in getView: index 0 is the avatar and index
	 * 8 the like count.
	 */
	private int[] viewid = new int[] { R.id.left_img, R.id.nickname,
			R.id.describe, R.id.job_type1, R.id.job_type2, R.id.img_platform,
			R.id.txt_platform, R.id.zan_img, R.id.zan_num };
	private final int[] imgids = new int[] { R.drawable.platform_sina,
			R.drawable.platform_wx };

	public AdapterExpertList(LayoutInflater inflater, List<EntityExpert> infos) {
		super(inflater);
		this.infos = infos;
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
			holder.photo = (CirCularImage) convertView.findViewById(viewid[0]);
			holder.nickname = (TextView) convertView.findViewById(viewid[1]);
			holder.describe = (TextView) convertView.findViewById(viewid[2]);
			holder.job_type1 = (TextView) convertView.findViewById(viewid[3]);
			holder.job_type2 = (TextView) convertView.findViewById(viewid[4]);
			holder.img_platform = (ImageView) convertView
					.findViewById(viewid[5]);
			holder.txt_platform = (TextView) convertView
					.findViewById(viewid[6]);
			holder.zan_img = (ImageView) convertView.findViewById(viewid[7]);
			holder.zan_num = (TextView) convertView.findViewById(viewid[8]);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		EntityExpert info = infos.get(posi);
		EpetBitmap.getInstance().DisPlay(holder.photo,
				info.getAvatar().getImage());
		holder.nickname.setText(info.getTitle());
		// Honor and company go on separate lines of the same TextView.
		holder.describe.setText(info.getHonor()+"\n"+info.getCompany());
		
		// The tag count decides which tag views show. With 0 tags both are hidden, with 1 only the
		// first shows, and with 2 or more the first two show and the rest are ignored; for
		// example, 3 tags show tags 0 and 1.
		int size_tag = info.getTags().size();
		switch (size_tag) {
		case 0:
			// Every branch sets visibility, because a recycled row may still show tags from an
			// earlier expert.
			holder.job_type1.setVisibility(View.GONE);
			holder.job_type2.setVisibility(View.GONE);
			break;
		case 1:
			holder.job_type1.setVisibility(View.VISIBLE);
			holder.job_type1.setText(info.getTags().get(0));
			holder.job_type2.setVisibility(View.GONE);
			break;
		case 2:
		default:
			holder.job_type1.setVisibility(View.VISIBLE);
			holder.job_type2.setVisibility(View.VISIBLE);
			holder.job_type1.setText(info.getTags().get(0));
			holder.job_type2.setText(info.getTags().get(1));
			break;
		}
		// The view is sized from the icon's img_size before its image is loaded, and the like icon
		// below follows the same order.
		ViewUtils2.setSizeByRatio(holder.img_platform, info.getMedia().getIcon().getImg_size(), true);
		EpetBitmap.getInstance().DisPlay(holder.img_platform,
				info.getMedia().getIcon().getImage());
		holder.txt_platform.setText(info.getMedia().getContent());
		ViewUtils2.setSizeByRatio(holder.zan_img, info.getZan().getIcon().getImg_size(), true);
		EpetBitmap.getInstance().DisPlay(holder.zan_img,
				info.getZan().getIcon().getImage());
		holder.zan_num.setText(info.getZan().getContent());
		return convertView;
	}

	class ViewHolder {
		public CirCularImage photo;// 头像
		public TextView nickname;// 名字
		public TextView describe;// 描述
		public TextView job_type1; // 擅长1
		public TextView job_type2; // 擅长2
		public ImageView img_platform; // 平台
		public TextView txt_platform; // 平台名字
		public ImageView zan_img; // 赞
		public TextView zan_num; // 赞数
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
