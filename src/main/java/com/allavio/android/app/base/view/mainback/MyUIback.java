/*
 * Page frame with a header bar (back icon, title shown as text or image, and a RightView), a
 * container for page content, and an overlay area for status views such as loading, reload and
 * empty messages. Each show method builds one status view with ButtonBuilder, adds it to
 * contentLayout and keeps it in currentView. While that view stays attached every show call is
 * ignored, so removeCurrentView or onDestroy must run before a different one can appear. Back and
 * title clicks go to the HeadClickListener, which RightView also receives, and every click is
 * reported to SensorsData tracking.
 */
package com.allavio.android.app.base.view.mainback;

import listener.HeadClickListener;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.base.R;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.entity.defaultpage.EntityAction;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.MyImageView;

import app.emptypage.ButtonBuilder;
import app.emptypage.ButtonBuilderBase;
import app.image.GlideImageLoader2;
import app.util.ViewUtils2;

/**
 * 页面公用顶部导航封装类
 */
public class MyUIback extends BaseLinearLayout implements
		View.OnClickListener {
	/**
	 * 顶部导航视图
	 */
	protected LinearLayout headLayout;
	/**
	 * Outer header frame, only handed out by getMainHead.
	 */
	protected FrameLayout mainHeadLayout;

	/**
	 * 蒙版内容承载视图容器
	 */
	protected FrameLayout contentLayout;

	/**
	 * 内容视图承载布局
	 */
	protected LinearLayout contentContainer;

	/**
	 * 回退按钮视图
	 */
	protected MyImageView backImage;
	/**
	 * 中心图片
	 */
	protected MyImageView centerImage;

	/**
	 * 标题内容视图控件
	 */
	protected TextView titleText;
	/**
	 * 右侧视图
	 */
	private RightView rightView;

	/*====无数据内容=====*/
	/**
	 * 无数据导航布局
	 */
	private View noContentView;
	/**
	 * 无数据导航标题内容
	 */
	private TextView noContentTitle;

	/**
	 * 顶部导航的相关操作点击事件监听器
	 */
	protected HeadClickListener headClickListener;
	/**
	 * 当前视图
	 */
	private View currentView = null;

	/**
	 * Every constructor runs initViews, so all child views are found before any setter runs.
	 */
	public MyUIback(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public MyUIback(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public MyUIback(Context context) {
		super(context);
		initViews(context);
	}

	/**
	 * Nothing happens when no status view is held. Otherwise the view is hidden, detached and
	 * forgotten, and the null reference lets the next show call pass its indexOfChild check.
	 */
	public void removeCurrentView() {
		if (currentView != null) {
			currentView.setVisibility(GONE);
			contentLayout.removeView(currentView);
			currentView = null;
		}
	}

	/**
	 * 显示重新加载按钮
	 */
	public void showReloadButton(ButtonBuilderBase.ButtonClickListener listener) {
		// indexOfChild gives -1 both for a null currentView and for a view detached elsewhere. In
		// any other case the call is ignored, even with a new listener.
		if (contentLayout.indexOfChild(currentView) == -1) {
			// The state numbers passed here and in the other show methods are read by
			// ButtonBuilder; this class only forwards them.
			ButtonBuilderBase builder = new ButtonBuilder(context)
					.setState(4);
			builder.setLeftBackground(R.drawable.shape_btn_frame_orange_style);
			builder.setLeftText("重新加载");
			builder.setButtonClickListener(listener);
			currentView = builder.createView();
			contentLayout.addView(currentView);
		}
	}

	public void showLoadingView() {
		if (contentLayout.indexOfChild(currentView) == -1) {
			currentView = new ButtonBuilder(context).setState(2).createView();
			contentLayout.addView(currentView);
		}
	}

	/**
	 * 显示检查设置和重新加载按钮
	 */
	public void showCheckSettingsButton(ButtonBuilderBase.ButtonClickListener listener) {
		if (contentLayout.indexOfChild(currentView) == -1) {
			ButtonBuilderBase builder = new ButtonBuilder(context)
					.setState(3);
			builder.setLeftBackground(R.drawable.shape_btn_frame_orange_style);
			builder.setLeftText("检查设置");
			builder.setRightBackground(R.drawable.shape_btn_frame_green_style);
			builder.setRightText("重新加载");
			builder.setButtonClickListener(listener);
			currentView = builder.createView();
			contentLayout.addView(currentView);
		}
	}

	/**
	 * 显示一个居中图标
	 */
	public void showIconButton(int iconRes, String content,
							   ButtonBuilderBase.ItemClickListener listener) {
		if (contentLayout.indexOfChild(currentView) == -1) {
			currentView = new ButtonBuilder(context).setImageRes(iconRes)
					.setMessage(content).setEmptyClickListener(listener).createView();
			contentLayout.addView(currentView);
		}
	}

	/**
	 * 根据类型显示内容视图
	 * 
	 * @param flag
	 * @param listener
	 */
	public void showButton(int flag,
			ButtonBuilderBase.ItemClickListener listener) {
		if (contentLayout.indexOfChild(currentView) == -1) {
			currentView = new ButtonBuilder(context)
					.setState(flag).setEmptyClickListener(listener).createView();
			contentLayout.addView(currentView);
		}
	}

	public void showTextResButton(int iconRes, int textRes,
								  ButtonBuilderBase.ItemClickListener listener) {
		if (contentLayout.indexOfChild(currentView) == -1) {
			currentView = new ButtonBuilder(context).setImageRes(iconRes)
					.setMessageRes(textRes).setEmptyClickListener(listener).createView();
			contentLayout.addView(currentView);
		}
	}

	/**
	 * Only the status view is removed; listeners and content stay.
	 */
	public void onDestroy() {
		removeCurrentView();
	}

	/**
	 * 获取顶部导航标题控件
	 *
	 * @return
	 */
	public View getHead() {
		return headLayout;
	}

	public View getMainHead() {
		return mainHeadLayout;
	}

	/**
	 * 获取右侧控件
	 *
	 * @return
	 */
	public RightView getRightView() {
		return rightView;
	}

	public TextView getTxt_title() {
		return titleText;
	}

	/**
	 * 获取顶部导航标题栏目控件的内容字符串
	 *
	 * @return
	 */
	public String getViewPageTitle() {
		// After setTitle this is the HTML-rendered text without tags, or an empty string when the
		// title was null or empty.
		return titleText.getText().toString();
	}

	/**
	 * Unlike showButton, flag goes to setImageRes here rather than setState.
	 */
	public void showTextButton(int flag, String title,
							   ButtonBuilderBase.ItemClickListener listener) {
		if (contentLayout.indexOfChild(currentView) == -1) {
			currentView = new ButtonBuilder(context)
					.setImageRes(flag).setMessage(title).setEmptyClickListener(listener).createView();
			contentLayout.addView(currentView);
		}
	}

	/**
	 * 显示两个按钮
	 * 
	 * @param flag
	 *            当前页面的标记
	 * @param txt
	 *            中心的显示文本
	 * @param summary
	 *            顶部的显示文本
	 * @param btn
	 *            1中的按钮内容
	 * @param btn1
	 *            2中的按钮内容
	 */
	public void showActionButtons(int flag, String txt, String summary,
								  EntityAction btn, EntityAction btn1,
								  ButtonBuilderBase.ButtonClickListener listener) {

		// Either action may be null, which leaves that side of the builder unset. The one listener
		// is attached in both cases.
		if (contentLayout.indexOfChild(currentView) == -1) {
			ButtonBuilderBase builder = new ButtonBuilder(context)
					.setImageRes(flag).setMessage(txt).setSubMessage(summary);

			builder.setButtonClickListener(listener);
			if (null != btn) {
				builder.setLeftText(btn.getBtnText());
				builder.setLeftTextColor(btn.getBtnColor());
				builder.setLeftBackground(btn.getBtnBackground());
			}
			if (null != btn1) {
				builder.setRightText(btn1.getBtnText());
				builder.setRightTextColor(btn1.getBtnColor());
				builder.setRightBackground(btn1.getBtnBackground());
			}
			currentView = builder.createView();
			contentLayout.addView(currentView);
		}
	}

	@Override
	public void initViews(Context context) {
		super.initViews(context);
		// The layout is attached to this view, so findViewById below can reach its children.
		inflater.inflate(R.layout.basic_mainbg_layout, this, true);

		headLayout = (LinearLayout) findViewById(R.id.main_back_head);
		mainHeadLayout = (FrameLayout) findViewById(R.id.main_back_head_rela);
		contentLayout = (FrameLayout) findViewById(R.id.main_content_layout);
		contentContainer = (LinearLayout) findViewById(R.id.my_mainui_back);
		// Container clicks reach onClick but match neither header id, so they are only tracked.
		contentContainer.setOnClickListener(this);

		backImage = (MyImageView) findViewById(R.id.uiHead_back);
		centerImage = (MyImageView) findViewById(R.id.main_center_image);

		backImage.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.main_back_title);
		titleText.setOnClickListener(this);
		rightView = (RightView) findViewById(R.id.uiHead_rightview);
		// Hidden until one of the setRight methods chooses a mode.
		rightView.setMode(0);// 默认为不显示
		noContentView = findViewById(R.id.main_back_nocontent_bg);
		noContentTitle = (TextView) findViewById(R.id.main_back_nocontent_title);
		setVisiNocontent(false);
	}

	/**
	 * 显示两行文字的按钮
	 */
	public void showTwoLineButton(int flag, String title, String subTitle,
								  ButtonBuilderBase.ItemClickListener listener) {
		if (contentLayout.indexOfChild(currentView) == -1) {
			currentView = new ButtonBuilder(context)
					.setImageRes(flag).setMessage(title).setSubMessage(subTitle).setEmptyClickListener(listener).createView();
			contentLayout.addView(currentView);
		}
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		if (null != headClickListener) {
			// Without a listener nothing is dispatched, yet the click is still tracked below. Only
			// the back and title ids are handled here.
			int i = v.getId();
			if (i == R.id.uiHead_back) {
				headClickListener.BackListener(v);
			} else if (i == R.id.main_back_title) {
				headClickListener.TitleListener(v);
			}
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	public void setContentViews(int layout) {
		if (null != contentContainer) {
			// Previous content is dropped before the layout is inflated into the container.
			contentContainer.removeAllViews();
			inflater.inflate(layout, contentContainer);
		}
	}

	public void setNocontent(String title) {
		// Null or empty hides the no-content bar; any other title is rendered as HTML.
		if (!TextUtils.isEmpty(title)) {
			setVisiNocontent(true);
			noContentTitle.setText(Html
					.fromHtml(title));
		} else {
			setVisiNocontent(false);
		}
	}

	/**
	 * 设置监听器
	 *
	 * @param headClickListener
	 */
	public void setOnHeadClickListener(HeadClickListener headClickListener) {
		this.headClickListener = headClickListener;
		// The same listener goes to RightView so its buttons report through it. Passing null
		// clears both.
		if (null != rightView) {
			rightView.setOnHeadClickListener(headClickListener);
		}
	}

	/**
	 * 设置右侧内容为本地固定字符串
	 * 
	 * @param Str
	 */
	public final void setRight(String Str) {
		// RightView.setRight switches back to mode 0 when the string is null or empty, overriding
		// the mode set here.
		rightView.setMode(1);
		rightView.setRight(Str);
	}

	/**
	 * 设置右侧内容为网络图片
	 * 
	 * @param image
	 */
	public void setRightHttpImage(EntityImage image) {
		// No mode is set here. RightView sets mode 1 only for a non-null image, so null leaves the
		// right side unchanged.
		rightView.setRightBtnHttp(image);
	}

	/**
	 * 设置右侧内容为本地图片
	 * 
	 * @param res
	 */
	public void setRightRes(int res) {
		rightView.setMode(1);
		rightView.setRightRes(res);
	}

	/**
	 * 设置右侧为双按钮模式
	 *
	 * @param RightRes
	 */
	public void setRight(int RightRes, int bottomBtn1) {
		// Arguments are passed on in swapped order: RightRes becomes the main image and bottomBtn1
		// the first image of the pair.
		rightView.setMode(2);
		rightView.setRight(bottomBtn1, RightRes);
	}

	/**
	 * 设置标题为本地固定字符串
	 * 
	 * @param title
	 */
	public final void setTitle(String title) {
		// Title text and center image are exclusive. A null or empty title clears the text while
		// keeping it visible.
		centerImage.setVisibility(View.GONE);
		titleText.setVisibility(View.VISIBLE);
		if (!TextUtils.isEmpty(title)) {
			titleText.setText(Html.fromHtml(title));
		} else {
			titleText.setText("");
		}
	}

	/**
	 * 设置标题图片
	 * 
	 * @param image
	 */
	public final void setTitleHttpImage(EntityImage image) {
		titleText.setVisibility(View.GONE);
		centerImage.setVisibility(View.VISIBLE);
		// A null image still switches to the center image, which keeps whatever it showed before.
		if (null != image) {
			GlideImageLoader2.getInstance().display(centerImage, image.getImage());
			ViewUtils2.setSizeByRatio(centerImage, image.getImg_size(), true);
		}
	}

	/**
	 * 通过图片资源ID设置标题图片
	 * 
	 * @param iamge
	 */
	public final void setTitleImage(int iamge) {
		titleText.setVisibility(View.GONE);
		centerImage.setVisibility(View.VISIBLE);
		// Resource 0 switches to the image but keeps its previous drawable.
		if (iamge != 0) {
			centerImage.setImageDrawable(getResources()
					.getDrawable(iamge));
		}
	}

	/**
	 * 设置无数据导航显示状态的相关接口
	 */
	public void setVisiNocontent(boolean flag) {
		// Null when the layout lacks that view; then the call does nothing.
		if (noContentView != null) {
			if (flag) {
				noContentView.setVisibility(View.VISIBLE);
			} else {
				noContentView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 设置导航是否可见
	 */
	public void setVisiableHeaderLayout(boolean flag) {
		// true hides the header and false shows it.
		if (flag) {
			headLayout.setVisibility(View.GONE);
		} else {
			headLayout.setVisibility(View.VISIBLE);
		}
	}

	public void setContentViews(View view) {

		if (null != contentContainer) {
			// Previous content is dropped, and the given view must not already have a parent.
			contentContainer.removeAllViews();
			contentContainer.addView(view);
		}
	}

}
