/*
 * Right part of the header, with three modes: nothing shown, a single slot holding text, a local
 * image or a network image, or a pair of images. setMode switches the two groups, and each setter
 * picks a mode and which single-slot views show. Clicks go to a HeadClickListener set from
 * outside. The first image of the pair goes to RightListener1, every other button goes to
 * RightListener, and all clicks are tracked.
 */
package com.allavio.android.app.base.view.mainback;

import listener.HeadClickListener;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.allavio.android.app.base.R;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.MyImageView;
import com.widget.library.widget.MyTextView;

import app.image.GlideImageLoader2;
import app.util.ViewUtils2;

public class RightView extends BaseLinearLayout implements View.OnClickListener {

	/**
	 * Views shown for mode 1 and mode 2. setMode is the only code here that changes their
	 * visibility.
	 */
	private View singleGroup;
	private View imagesGroup;

	/**
	 * 按钮点击监听事件
	 */
	protected HeadClickListener headClickListener;

	private MyImageView btn1Image;
	private MyImageView mainImage;

	private MyImageView btn3Image;
	private MyTextView btn4Text;
	private MyImageView btn5Image;

	public RightView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);

	}

	public RightView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public RightView(Context context) {
		super(context);
		initViews(context);
	}

	/**
	 * All five buttons share this click handler, and the view starts in mode 0.
	 */
	@Override
	public void initViews(Context context) {
		super.initViews(context);
		inflater.inflate(R.layout.linear_rightview_layout, this, true);
		imagesGroup = findViewById(R.id.fr_rightview_imgs);
		singleGroup = findViewById(R.id.fr_rightview_single);
		btn1Image = (MyImageView) findViewById(R.id.rightview_imgs_1);
		mainImage = (MyImageView) findViewById(R.id.rightview_imgs_main);

		btn3Image = (MyImageView) findViewById(R.id.rightview_btn3);
		btn5Image = (MyImageView) findViewById(R.id.rightview_btn5);
		btn4Text = (MyTextView) findViewById(R.id.rightview_btn4);

		btn1Image.setOnClickListener(this);
		mainImage.setOnClickListener(this);

		btn3Image.setOnClickListener(this);
		btn4Text.setOnClickListener(this);
		btn5Image.setOnClickListener(this);
		setMode(0);
	}

	/**
	 * 默认为不显示图片按钮的模式
	 * 0：都不显示，1：单个按钮，2：图片按钮组
	 */
	public void setMode(int mode) {
		// Mode values other than 0, 1 and 2 leave both groups as they were.
		switch (mode) {
		case 2:
			imagesGroup.setVisibility(View.VISIBLE);
			singleGroup.setVisibility(View.GONE);
			break;
		case 0:
			imagesGroup.setVisibility(View.GONE);
			singleGroup.setVisibility(View.GONE);
			break;
		case 1:
			imagesGroup.setVisibility(View.GONE);
			singleGroup.setVisibility(View.VISIBLE);
			break;

		}
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		// Without a listener each click is only tracked.
		int i = v.getId();
		if (i == R.id.rightview_imgs_1) {
			if (null != headClickListener) {
				headClickListener.RightListener1(v);
			}
		} else if (i == R.id.rightview_imgs_main || i == R.id.rightview_btn4 || i == R.id.rightview_btn3) {
			if (null != headClickListener) {
				headClickListener.RightListener(v);
			}
		} else if (i == R.id.rightview_btn5) {
			if (null != headClickListener) {
				headClickListener.RightListener(v);
			}
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/**
	 * Affects only the first image of the pair; the group itself follows setMode.
	 */
	public void setBtn1Visibility(boolean b) {
		btn1Image.setVisibility(b ? View.VISIBLE : View.GONE);
	}

	/**
	 * 设置监听器事件
	 *
	 * @param headClickListener
	 */
	public void setOnHeadClickListener(HeadClickListener headClickListener) {
		this.headClickListener = headClickListener;
	}

	/**
	 * 设置右侧图标视图
	 *
	 * @param res
	 */
	public void setRight(int bottomBtn1, int res) {
		// Sets mode 2 itself. The first argument is the first image of the pair and the second is
		// the main image.
		setMode(2);
		btn1Image.setImageResource(bottomBtn1);
		mainImage.setImageResource(res);
	}

	/**
	 * 设置右侧文字内容
	 *
	 * @param Str
	 */
	public void setRight(String Str) {
		// Text is rendered as HTML in the text button, with the local-image button hidden. Null or
		// empty text hides the whole right side.
		if (!TextUtils.isEmpty(Str)) {
			setMode(1);
			btn3Image.setVisibility(View.GONE);
			btn4Text.setVisibility(View.VISIBLE);
			btn4Text.setText(Html.fromHtml(Str));
		} else {
			setMode(0);// 设置空即为不显示
		}
	}

	/**
	 * 设置右侧
	 */
	public void setRightRes(int res) {
		// Shows the local-image button in place of the text button.
		setMode(1);
		btn3Image.setVisibility(View.VISIBLE);
		btn4Text.setVisibility(View.GONE);
		btn3Image.setImageResource(res);
	}

	/**
	 * 网络图片
	 */
	public void setRightBtnHttp(EntityImage image) {
		// A null image changes nothing. Otherwise the image object is kept as btn5Image's tag and
		// the view is sized by the image's ratio.
		if (image != null) {
			setMode(1);
			btn3Image.setVisibility(View.GONE);
			btn4Text.setVisibility(View.GONE);
			btn5Image.setVisibility(View.VISIBLE);
			btn5Image.setTag(image);
			GlideImageLoader2.getInstance().display(btn5Image, image.getImage());
			ViewUtils2.setSizeByRatio(btn5Image, image.getImg_size(), true);
		}

	}

}
