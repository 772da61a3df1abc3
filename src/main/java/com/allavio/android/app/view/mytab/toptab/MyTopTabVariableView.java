/*
 * Builds a row of radio buttons from a list of titles inside a horizontal scroll view, with an
 * underline image that follows the checked tab. Titles come either from the styleable attribute
 * string, split on '|', together with a default position, or from setTabItems or setNewTabItems at
 * runtime. setTabItems posts its work after 50 ms and setPosition after 51 ms. Because of that
 * order, the buttons and their count exist before a position is checked. Button ids run from 1 to
 * the tab count, and onCheckedChanged passes the checked id to startAnimal and setResult as the
 * position.
 */
package com.allavio.android.app.view.mytab.toptab;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.allavio.android.app.R;
import com.allavio.android.app.base.ui.BaseTabView;
import com.allavio.android.app.util.text.StringSplitter;
import app.util.LogUtils2;
import app.util.ViewUtils2;

public class MyTopTabVariableView extends BaseTabView implements RadioGroup.OnCheckedChangeListener {
	private HorizontalScrollView scrollView;

	public MyTopTabVariableView(Context context) {
		super(context);
		initViews(context, null);
	}

	public MyTopTabVariableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context, attrs);
	}

	public MyTopTabVariableView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context, attrs);
	}

	private RadioGroup radioGroup;
	private ImageView tabline;

	private void initViews(final Context context, AttributeSet attrs) {

		inflater.inflate(R.layout.custom_view_mytoptab_layout, this, true);
		scrollView = (HorizontalScrollView) findViewById(R.id.scrollView);
		radioGroup = (RadioGroup) findViewById(R.id.custom_view_mytoptab_group);
		radioGroup.setOnCheckedChangeListener(this);
		tabline = (ImageView) findViewById(R.id.custom_view_mytoptab_line);
		// The underline is a solid color; its width is set later, once the tab width is known.
		tabline.setImageDrawable(new ColorDrawable(Color.parseColor("#F03E3E")));

		if (null != attrs) {
			obtainStyledAttributes(context, attrs);
		}
	}


	private  void obtainStyledAttributes(Context context , AttributeSet attrs){
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.customTabbar);
		// Index 1 of the styleable is the default position, falling back to 1; index 0 is the
		// '|'-separated titles string.
		int default_posi = ta.getInteger(1, 1);
		String[] titles = StringSplitter.split(ta.getString(0),'|');
		LogUtils2.log("000-------" + (titles == null));
		// When no titles are split out, no tabs are built and no position is set.
		if (null != titles) {
			this.setTabItems(titles);
			this.setPosition(default_posi);
		}
		ta.recycle();
	}


	private boolean isSlide = false;
	public void setNewTabItems(String[] titles,boolean isSlide){
		this.isSlide = isSlide;
		// Clearing btns makes setTabItems rebuild every button instead of relabeling the old ones;
		// with null titles the old buttons stay and nothing is rebuilt.
		if (null != titles) {
			btns = null;
		}
		this.setTabItems(titles);
	}

	public void setTabItems(final String[] titles) {
		new Handler().postDelayed(new Runnable() {
			public void run() {
				// screenWidth is this view's measured width, read after the delay rather than
				// during construction.
				screenWidth = getMeasuredWidth();
				if (null != titles) {
					int tabWidth;
					if (null == btns) {                          //判断btns是不是空的
						current_size = titles.length;
						btns = new RadioButton[current_size];
						if (isSlide){
							tabWidth = getRadioButtonWidth(titles);
						}else{
							// For example, a width of 1080 px with 4 titles gives each tab 270 px.
							tabWidth = screenWidth / current_size;
						}

						tabline.getLayoutParams().width = tabWidth;
						if(isTablineForTextWidth){
							final RadioButton radioButton =  (RadioButton)inflater.inflate(R.layout.item_custom_view_mytoptab_layout,null);
							// Equal padding on both sides narrows the underline to the first
							// title's text width; a 270 px tab with 110 px of text gives 80 px on
							// each side.
							final int tmpPadding = (tabWidth - ViewUtils2.measureTextWidth(titles[0],radioButton.getPaint().getTextSize()))/2;
							tabline.setPadding(tmpPadding,0,tmpPadding,0);
						}
						addRadioBtns(titles, current_size, tabWidth);
					} else {
						// Relabeling keeps the existing count and widths and reads only the first
						// current_size titles.
						for (int i = 0; i < current_size; i++) {
							btns[i].setText(titles[i]);
						}
					}
				}
			}
		}, 50L);
	}


	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public void setPosition(final int position) {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// With fewer than two tabs, nothing is checked or scrolled.
				if (current_size < 2 || null == radioGroup) {
					return;
				}
				// Positions are 1-based to match the button ids; values below 1 clamp to the first
				// tab, and values above the size clamp to the last tab.
				int checked_index = (position > 0 ? position : 1);
				if (position > current_size) {
					checked_index = current_size;
				}
				// Checking this id matches the ids from 1 to size given in addRadioBtns.
				radioGroup.check(0 + checked_index);
				int newx = tabline.getWidth() * (checked_index-1);
				// Scrolling to the tab's left edge minus half the spare width centers it; with a
				// 200 px underline, 1080 px width and index 4, newx is 600 and the scroll is 600 -
				// 440 = 160.
				scrollView.setScrollX(newx - (screenWidth-tabline.getWidth())/2);
			}
		}, 51L);

	}

	protected final void addRadioBtns(String[] titles, int size, int iWidth) {
		if (null == titles){
			return;
		}
		RadioButton tmpRadio;
		radioGroup.removeAllViews();
		// A single LayoutParams object is shared by every button, so all tabs get the same width.
		ViewGroup.LayoutParams tmpLayout =
				new LinearLayout.LayoutParams(iWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		ColorStateList tmpColor = this.getCheckColor();
		for (int i = 0; i < size; i++) {
			tmpRadio = (RadioButton) inflater.inflate(R.layout.item_custom_view_mytoptab_layout, null);
			tmpRadio.setId(i + 1);                    //设置id不为0
			tmpRadio.setText(titles[i]);
			tmpRadio.setTextColor(tmpColor);
			radioGroup.addView(tmpRadio, tmpLayout);
			// btns is filled only after setTabItems has allocated it.
			if (btns != null && i < btns.length) {
				btns[i] = tmpRadio;
			}
		}


	}


	private final int item_radiobtn = R.layout.item_custom_view_mytoptab_layout;
	private RadioButton[] btns = null;
	/**
	 * 点击tab后 直接返回正确的数据
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// A check of the id already stored in checked_posi, for example from setPosition, is
		// ignored.
		if (Integer.valueOf(this.checked_posi) != checkedId) {
			// startAnimal gets the old position, so checked_posi is updated only after it.
			startAnimal(tabline, this.checked_posi, checkedId, current_size);
			this.checked_posi = checkedId;
			this.setResult(checked_posi);
		}
	}
	private int getRadioButtonWidth(String[] titles) {
		// This inflated button is never added to the layout; it only supplies the text size for
		// measuring.
		RadioButton tmpRadio =  (RadioButton)inflater.inflate(R.layout.item_custom_view_mytoptab_layout,null);
		int width = 0;
		int tmpWidth;
		for (int i = 0; i < titles.length; i++) {
			tmpWidth =  ViewUtils2.measureTextWidth(titles[i],tmpRadio.getPaint().getTextSize());
			if(width < tmpWidth){
				width = tmpWidth;
			}
		}
		// Each tab gets an equal share unless all tabs at the widest title's width would overflow;
		// then each becomes that width plus 10 dp and the row scrolls. For example, 5 titles with
		// a widest of 250 px in 1080 px give 1250 > 1080, so 250 px plus 10 dp. current_size has
		// already been set by setTabItems at this point.
		int tabWidth = this.screenWidth / current_size;
		if(current_size*width > this.screenWidth){
			tabWidth = width + ViewUtils2.dp2px(context,10.0f);
		}
		return tabWidth;
	}

	private boolean isTablineForTextWidth = false;
	/**
	 * 设置是否要把tabline设置为相应文字的宽度
	 */
	public void setTablineForTextWidth(boolean isTablineForTextWidth) {
		this.isTablineForTextWidth = isTablineForTextWidth;
	}

	public int getSize(){
		// Counts the buttons now in the group, not the length of btns.
		return radioGroup.getChildCount();
	}

	public void onDestory(){
		if(radioGroup!=null){
			radioGroup.removeAllViews();
			// After this, setPosition stops at its null check.
			radioGroup = null;
		}
	}
}
