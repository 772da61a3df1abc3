/*
 * Shows a list of image address strings as grid tiles, each a single ImageView sized from a
 * quarter of the screen width and cropped to fill. The tile's ImageView is itself stored as the
 * row tag, so no holder class is needed. setBitmap must be called before binding because display
 * is called unconditionally; onDestory drops the loader.
 */
package com.allavio.android.app.adapter.myepet.cborder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allavio.android.app.R;
import com.allavio.android.app.basic.api.adapter.BasicAdapter;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 退换记录详情的图片宫格：每行四张，每张宽高为屏幕宽度的四分之一
 */
public class DetailImageAdapter extends BasicAdapter {

	private final int view = R.layout.item_brower_img_layout;
	private final int[] viewId = { R.id.imageview };

	private List<String> photos;
	private int itemWidth;
	private FinalBitmap bitmap;

	public DetailImageAdapter(LayoutInflater inflater, List<String> photos, int screenW) {
		super(inflater);
		this.photos = photos;
		// Integer division: a 1080 px screen gives 270 px tiles, and so does 1081 px, since the
		// remainder is dropped.
		this.itemWidth = screenW / 4;
	}

	public void setBitmap(FinalBitmap bitmap) {
		this.bitmap = bitmap;
	}

	@Override
	public int getCount() {
		return photos == null ? 0 : photos.size();
	}

	@Override
	public Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		ImageView photo;
		if (contentView == null) {
			contentView = getInflater().inflate(view, null);
			photo = (ImageView) contentView.findViewById(viewId[0]);
			// itemWidth is passed for both size arguments, and CENTER_CROP fills that box without
			// distortion by cutting the longer side of the image.
			setLayout(photo, itemWidth, itemWidth);
			photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
			contentView.setTag(photo);
		} else {
			photo = (ImageView) contentView.getTag();
		}
		// Every bind loads the image for this position into the cached view, replacing what a
		// recycled tile showed.
		bitmap.display(photo, photos.get(position));
		return contentView;
	}

	@Override
	public void onDestory() {
		super.onDestory();
		bitmap = null;
	}
}
