package com.allavio.android.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.EntityMakeModeInfo;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * Cells of the two-column package grid (FragmentMakepackegtypegrid): each cell is the package's
 * photo, half the screen wide and square; the image (id R.id.image) carries the entity as its tag,
 * which the fragment reads on click.
 */
public class AdapterMakeMode extends BaseAdapter {

	private Context context;

	private List<EntityMakeModeInfo> infos;

	private FinalBitmap bitmap;

	private int itemWidth;

	public AdapterMakeMode(Context context, List<EntityMakeModeInfo> infos, int screenWidth) {
		this.context = context;
		this.infos = infos;
		this.bitmap = FinalBitmap.create(context);
		this.itemWidth = screenWidth / 2;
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
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = (ImageView) convertView;
		if (image == null) {
			image = new ImageView(context);
			image.setId(R.id.image);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			image.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
		}
		EntityMakeModeInfo info = infos.get(position);
		bitmap.display(image, info.getPhoto());
		image.setTag(info);
		return image;
	}
}
