/*
 * A ListView that adds a footer view when it is created and asks a listener for more data when a
 * scroll stops or flings while that footer is on screen. onScrollStateChanged sends each state to
 * changeFooterState unless a load is pending or setScroll(false) was called. The LOAD_ING case
 * calls LoadMore once and sets isLoading. The host then calls setDefault, which clears isLoading
 * and hides the footer, or setLoadOver, which hides the footer and keeps loads blocked.
 */
package com.allavio.android.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.util.SystemUtil;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

	private final int PRE_SONGKAI = 1;
	private final int SK_SCROLLING = 2;

	private final int SCROLL_END = 0;
	/**
	 * UP_LOAD_MORE equals SCROLL_END, so setDefault runs the SCROLL_END case: it clears isLoading
	 * and hides the footer.
	 */
	private final int UP_LOAD_MORE = 0;
	private final int SK_LOAD_MORE = 1;
	private final int LOAD_ING = 2;
	private final int LOAD_OVER = 3;
	
	private int ScreenH = 0;
	private int LoadMoreHeight = 0;

	private boolean isLoading = false;
	/**
	 * When false, onScrollStateChanged ignores every state, whatever isLoading holds.
	 */
	private boolean isScroll = true;

	private View layout;
	private ProgressBar progressBar;
	private TextView textView;
	
	public LoadMoreListView(Context context) {
		super(context);
		initUI(context);
	}

	public LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initUI(context);
	}

	public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initUI(context);
	}

	// 接口
	private LoadDataListener onLoaddataListener;

	public interface LoadDataListener {
		void LoadMore();
	}

	public void setOnLoaddataListener(LoadDataListener onLoaddataListener) {
		this.onLoaddataListener = onLoaddataListener;
	}

	private void setLoading(boolean isLoading) {
		this.isLoading = isLoading;
		
	}
	
	public void setDefault(){
		changeFooterState(UP_LOAD_MORE);
	}
	
	public void setLoadOver(){
		changeFooterState(LOAD_OVER);
	}
	public void setScroll(boolean isScroll){
		this.isScroll = isScroll;
	}
	
	@SuppressWarnings("deprecation")
	private void initUI(Context context) {
		setOnScrollListener(this);
		ScreenH = SystemUtil.getWindowHeight(context);
		
		layout = LayoutInflater.from(context).inflate(
				R.layout.view_listview_footer_layout, null);
		progressBar = (ProgressBar) layout.findViewById(R.id.loadmore_progress);
		progressBar.setVisibility(View.GONE);
		textView = (TextView) layout.findViewById(R.id.loadmore_text);
		textView.setText(getResources().getString(R.string.up_load_more));
		// The footer is added in the constructor, before any adapter can be set.
		addFooterView(layout);
		
		// Read right after inflation, before any layout pass has measured the view.
		LoadMoreHeight = layout.getMeasuredHeight();
		
		//处理view 事件拦截，当滑到底部，点击loadmore的view时候，会出现这个事件
		layout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (!isLoading&&isScroll) {
			switch (scrollState) {
			// Idle and fling both try to load, but LOAD_ING calls the listener only if the last
			// visible position is the final one.
			case OnScrollListener.SCROLL_STATE_IDLE:
				changeFooterState(LOAD_ING);
				break;
			case OnScrollListener.SCROLL_STATE_FLING:
				changeFooterState(LOAD_ING);
				break;
			case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:// 手指按住滚动
				changeFooterState(PRE_SONGKAI);

				break;
			default:
				break;
			}
		}
	}

	private void changeFooterState(int footerstate) {
		switch (footerstate) {
		case SCROLL_END:
			setLoading(false);
			layout.setVisibility(View.GONE);
			break;
		case PRE_SONGKAI:
			layout.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			textView.setVisibility(View.VISIBLE);
			textView.setText(getResources().getString(R.string.sk_load_more));
			break;
		case LOAD_ING:
			layout.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			textView.setVisibility(View.VISIBLE);
			textView.setText(getResources().getString(R.string.load_ing));
			// getCount includes the footer: with 10 rows it is 11, so position 10, the footer
			// itself, must be visible.
			if (!isLoading && getLastVisiblePosition() == getCount() - 1) {
				onLoaddataListener.LoadMore();
				setLoading(true);
			}
			break;
		case LOAD_OVER:
			// isLoading stays true, so onScrollStateChanged does nothing until setDefault clears
			// it.
			setLoading(true);
			//当加载更多后默认全部加载完毕
			layout.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	private void sTartAnimalUp() {
		int listH = getHeight();
		System.out.println(">>>>>>>>>>>list:" + listH + ",ScreenH:" + ScreenH
				+ ",LoadMoreHeight:" + LoadMoreHeight);
		// Slides the footer from the list's bottom edge up by its height; a 1000-pixel list and a
		// 120-pixel footer give 1000 to 880.
		Animation titleup = new TranslateAnimation(0, 0, listH - 0, listH
				- LoadMoreHeight);
		titleup.setDuration(200);
		titleup.setRepeatMode(Animation.REVERSE);
		titleup.setFillAfter(false);
		layout.startAnimation(titleup);
	}

}
