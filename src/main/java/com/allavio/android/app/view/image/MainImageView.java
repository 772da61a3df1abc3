/*
 * Shows one of four drawables, picked by a KindMode value and a style of either logo or bangbox.
 * setMode stores the mode and redraws at once. setTag only changes the style, so a new style
 * appears only on the next setMode or updateImage call.
 */
package com.allavio.android.app.view.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.allavio.android.app.R;
import com.allavio.android.app.manager.main.KindMode;

public class MainImageView extends ImageView
{
	private KindMode mode = null;
	// logo,bangbox
	private String style = "logo";

	public MainImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public MainImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);

	}

	public MainImageView(Context context) {
		super(context);
		init(context);

	}

	private void init(Context context) {
		// mode is still null while a constructor runs, so this check fails then and no image is
		// set until setMode is called.
		if (mode != null) {
			updateImage();
		}
	}

	/**
	 * 更新图片
	 */
	public void updateImage() {
		// Any style other than logo gives the bangbox images. A mode other than dog or cat leaves
		// the current image unchanged. mode must be set first, because a switch on a null enum
		// throws.
		if (style.equals("logo")) {
			switch (mode) {
			case dog:
				setImageResource(R.drawable.ico_main_logo_dog);
				break;
			case cat:
				setImageResource(R.drawable.ico_main_logo_cat);
				break;

			default:
				break;
			}
		} else {
			switch (mode) {
			case dog:
				setImageResource(R.drawable.ico_main_bangbox_dog);
				break;
			case cat:
				setImageResource(R.drawable.ico_main_bangbox_cat);
				break;

			default:
				break;
			}
		}

	}

	public void setMode(KindMode mode) {
		this.mode = mode;
		updateImage();
	}

	/**
	 * 设置当前图片是 logo or 邦币盒
	 * 
	 * @param isLogo
	 */
	public void setTag(boolean isLogo) {
		if (isLogo) {
			style = "logo";
		} else {
			style = "bangbox";
		}
	}
}
