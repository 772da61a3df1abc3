/*
 * Wraps a GridView inflated from a layout, together with a footer that shows load-more text and a
 * progress bar, and asks a listener for the next page when a scroll comes to rest on the last
 * item. Scroll-state changes go through onScrollStateChanged into changeFooterState, which updates
 * the footer and the isLoading and canLoadMore flags. A listener must be set before a load can
 * fire. After a page arrives the host calls setDefault to allow the next load, or setLoadOver once
 * nothing is left.
 */
package com.allavio.android.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.util.SystemUtil;

public class LoadMoreGridView extends LinearLayout implements AbsListView.OnScrollListener {

	private GridView gridView;

	/**
	 * The codes overlap: SCROLL_END and UP_LOAD_MORE are both 0, and PRE_SONGKAI and SK_LOAD_MORE
	 * are both 1, so changeFooterState handles each pair as a single case.
	 */
	private final int PRE_SONGKAI = 1;
	private final int SK_SCROLLING = 2;

	private final int SCROLL_END = 0;
	private final int UP_LOAD_MORE = 0;
	private final int SK_LOAD_MORE = 1;
	private final int LOAD_ING = 2;
	private final int LOAD_OVER = 3;
	
	private int ScreenH = 0;
	
	/**
	 * Set when LoadMore is requested, so each page is asked for once; only the SCROLL_END case,
	 * reached through setDefault, clears it.
	 */
	private boolean isLoading = false;
	/**
	 * While false, every scroll-state change is ignored; only setDefault sets it back to true.
	 */
	private boolean canLoadMore = true;
	
	private View loadmore_layout;
	private ProgressBar progressBar;
	private TextView textView;
	
	public LoadMoreGridView(Context context) {
		super(context);
		oncreate(context);
	}

	public LoadMoreGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		oncreate(context);
	}

	@SuppressLint("NewApi")
	public LoadMoreGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		oncreate(context);
	}

	// 接口
	private GridLoadDataListener onLoaddataListener;

	public interface GridLoadDataListener {
		void LoadMore();
	}

	public void setOnLoaddataListener(GridLoadDataListener onLoaddataListener) {
		this.onLoaddataListener = onLoaddataListener;
	}
	

	private void oncreate(Context context) {
		// The screen height is used only for the offsets in sTartAnimalUp.
		ScreenH = SystemUtil.getWindowHeight(context);
		// Inflating with attachToRoot true places the layout's views inside this LinearLayout; the
		// layout must contain the gridview and loadmore ids that are looked up below.
		View v = LayoutInflater.from(context).inflate(
				R.layout.view_custom_loadmore_gridview_layout, this, true);
		gridView = (GridView) v.findViewById(R.id.gridview);
		gridView.setOnScrollListener(this);
		
		loadmore_layout = v.findViewById(R.id.loadmore_view);
		progressBar = (ProgressBar) v.findViewById(R.id.loadmore_progress);
		textView = (TextView) v.findViewById(R.id.loadmore_text);
	
	}

	public void setAdapter(BaseAdapter adapter) {
		gridView.setAdapter(adapter);
	}
	
	public void setnNumColumn(int NumColumn){
		gridView.setNumColumns(NumColumn);
	}

	public void setOnItemclick(AdapterView.OnItemClickListener onItemclick) {
		gridView.setOnItemClickListener(onItemclick);
	}
	
	public void setHrizontalSpacing(int HSP){
		gridView.setHorizontalSpacing(HSP);
	}
	
	public void setVerticalSpacing(int VSP){
		gridView.setVerticalSpacing(VSP);
	}
	
	/**
	 * Call after a page has loaded: it re-enables loading, clears isLoading and shows the pull-up
	 * text again.
	 */
	public void setDefault(){
		canLoadMore = true;
		changeFooterState(SCROLL_END);
	}
	
	public void setLoadOver(){
		changeFooterState(LOAD_OVER);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if(canLoadMore){
			switch (scrollState) {
			// A fling only changes the footer text; no load starts until the scroll settles to
			// idle.
			case SCROLL_STATE_FLING:
				changeFooterState(PRE_SONGKAI);
				break;
			case SCROLL_STATE_IDLE:
				CheckLoad();
				break;
			// While a request is pending, the loading text stays up instead of being replaced by
			// the pull-up prompt.
			case SCROLL_STATE_TOUCH_SCROLL:
				if(!isLoading){
					changeFooterState(UP_LOAD_MORE);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Loads only when the last item is on screen: with 20 items the count is 20, so the last
	 * visible position must be 19. On an empty grid both sides are -1, so a load still fires.
	 */
	private void CheckLoad() {
		int lastposi = gridView.getLastVisiblePosition();
		int count = gridView.getCount();
		if (lastposi == count - 1) {
			changeFooterState(LOAD_ING);
		}
	}

	private void changeFooterState(int footerstate) {
		switch (footerstate) {
		case SCROLL_END:
			isLoading = false;
			loadmore_layout.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			textView.setVisibility(View.VISIBLE);
			textView.setText(getResources().
					getString(R.string.up_load_more));
			break;
		case PRE_SONGKAI:
			loadmore_layout.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			textView.setVisibility(View.VISIBLE);
			textView.setText(getResources().
					getString(R.string.sk_load_more));
			break;
		case LOAD_ING:
			loadmore_layout.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			textView.setVisibility(View.VISIBLE);
			textView.setText(getResources().
					getString(R.string.load_ing));
			// onLoaddataListener is called without a null check, so setOnLoaddataListener must run
			// before the user can scroll to the end.
			if(!isLoading){
				onLoaddataListener.LoadMore();
				isLoading = true;
			}
			break;
		case LOAD_OVER:
			// Setting isLoading as well as clearing canLoadMore keeps LOAD_ING from calling the
			// listener again until setDefault runs.
			isLoading=true;
			canLoadMore = false;
			loadmore_layout.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/**
	 * Moves the footer from ScreenH-100 to ScreenH-150 over 200 ms; on a 1920-pixel screen that is
	 * from 1820 to 1770.
	 */
	private void sTartAnimalUp() {
		Animation titleup = new TranslateAnimation(0, 0, ScreenH-100,
				ScreenH - 150);

		titleup.setDuration(200);
		titleup.setRepeatMode(Animation.REVERSE);
		titleup.setFillAfter(false);
		loadmore_layout.startAnimation(titleup);
	}
	private void sTartAnimalDn() {
		// Slides the footer down from one of its own heights above its place into position.
		Animation titledn =new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                -1f, Animation.RELATIVE_TO_SELF, 0.0f);

		titledn.setDuration(200);
		titledn.setRepeatMode(Animation.REVERSE);
		titledn.setFillAfter(false);
		loadmore_layout.startAnimation(titledn);
	}


}
