/*
 * Feeds a grid of package photos, one ImageView per cell with no inflated layout or holder. Each
 * cell is built in code the first time and then comes back as the recycled view, so scale type and
 * size are set only once. Cell size is fixed at construction from the screen width passed in.
 */
package com.allavio.android.app.adapter.sales;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.sales.make.EntityMakePack2;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * Cells of the two-column package grid (ActivitySaleMake2): each cell is the package's photo, half
 * the screen wide and square. The bitmap loader is set by the screen before the grid shows.
 */
public class SaleMakePackageGridAdapter extends BasicAdapter {

	private List<EntityMakePack2> infos;

	private FinalBitmap bitmap;

	private int itemWidth;

	public SaleMakePackageGridAdapter(LayoutInflater inflater, List<EntityMakePack2> infos, int screenW) {
		super(inflater);
		this.infos = infos;
		// Integer division: a 1081 px screen gives 540 px cells, dropping the odd pixel.
		this.itemWidth = screenW / 2;
	}

	public void setBitmap(FinalBitmap bitmap) {
		this.bitmap = bitmap;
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
		// The recycled view can be cast straight to ImageView because this getView never returns
		// anything else.
		ImageView image = (ImageView) convertView;
		if (image == null) {
			// context is the base adapter's field; no layout file is inflated for a cell.
			image = new ImageView(context);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// A grid child needs AbsListView.LayoutParams; equal width and height make the cell
			// square, and CENTER_CROP fills it without distorting the photo.
			image.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
		}
		bitmap.display(image, infos.get(position).getPhoto());
		return image;
	}

	/**
	 * Clears list and loader; getCount then reports 0.
	 */
	@Override
	public void onDestory() {
		super.onDestory();
		infos = null;
		bitmap = null;
	}
}
