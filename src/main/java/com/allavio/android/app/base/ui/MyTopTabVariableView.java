/*
 * A scrollable top tab bar built from a RadioGroup of inflated RadioButtons inside a
 * HorizontalScrollView, with an ImageView line that slides under the checked tab. The titles come
 * from the customTabbar tabtitles attribute split on '|', or from setNewTabItems. setTabItems and
 * setPosition do their work in posts delayed by 50 and 51 ms, so the measured width is known and
 * the buttons exist before a position is checked. Buttons get ids 1 to n, so RadioGroup ids match
 * the 1-based positions of BaseTabView, and onCheckedChanged uses them to animate the line and
 * report the selection. While radioButtons is non-null, a later setTabItems only renames the
 * buttons, and setNewTabItems clears it to force a rebuild.
 */
package com.allavio.android.app.base.ui;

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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.allavio.android.app.base.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.LogUtils2;
import app.util.StringUtils;
import app.util.ViewUtils2;

/**
 * 自定义可变的TopTAB；继承自BaseTabView，并实现RadioGroup.OnCheckedChangeListener
 */
public class MyTopTabVariableView extends BaseTabView implements RadioGroup.OnCheckedChangeListener{
	private RadioGroup radioGroup=null;
	private ImageView lineImage=null;
	private HorizontalScrollView scrollView;
	private final int itemLayoutId = R.layout.item_custom_view_mytoptab_layout;

	//Item宽度按文字的宽度分配
	private boolean wrapWidthToText=false;
	/**
	 * When null, the next setTabItems builds new buttons. When set, it only replaces their texts.
	 */
	private RadioButton[] radioButtons = null;
	//Line按字符的长度分配
	private boolean lineWidthFromText=false;


	/**
	 * The widest title decides the width. With current_size 4 and a width of 720: a widest text of
	 * 200 gives 800 > 720, so each tab is 200 plus 10 dp and the bar scrolls; a widest text of 150
	 * gives 600, so each tab is 720 / 4 = 180. current_size must already be set, as setTabItems
	 * does before calling this.
	 */
	private int getRadioButtonWidth(String[] items){
		int allChildWidth = 0;
		int itemWidth = 0;

		// A throwaway button, inflated only to read the text size of the item layout's paint.
		RadioButton rdo = (RadioButton) inflater.inflate(itemLayoutId, null);
		int textSize=0;
		for (int index = 0; index < items.length; index++) {
			String item = items[index];
			int text_width=ViewUtils2.measureTextWidth(item, rdo.getPaint().getTextSize());
			if (textSize<text_width) {
				textSize=text_width;
			}
		}
		int minWidth = screenWidth / current_size;
		//首先计算当前这些item需要的总得宽度
		allChildWidth = current_size * textSize;
		if (allChildWidth > screenWidth) {
			itemWidth = textSize + ViewUtils2.dp2px(context,10.0f);
		} else {
			itemWidth = minWidth;
		}
		return itemWidth;
	}

	
	private void initViews(Context context, AttributeSet attrs) {
		//加载布局
		inflater.inflate(R.layout.custom_view_mytoptab_layout, this,true);
		scrollView= (HorizontalScrollView) findViewById(R.id.scrollView);
		radioGroup = (RadioGroup) findViewById(R.id.custom_view_mytoptab_group);//父容器
		// Registered before any buttons are added, so checks made later by setPosition reach
		// onCheckedChanged.
		radioGroup.setOnCheckedChangeListener(this);//监听器
		lineImage=(ImageView) findViewById(R.id.custom_view_mytoptab_line);//滚动线
		int linecolor=Color.parseColor("#F03E3E");
		lineImage.setImageDrawable(new ColorDrawable(linecolor));

		// attrs is null when the single-argument constructor is used, so no titles are loaded from
		// XML.
		if (attrs!=null) {
			obtainStyledAttributes(context, attrs);
		}
	}

	/**
	 * 初始化默认值
	 * @param context
	 * @param attrs
	 */
	private void obtainStyledAttributes(Context context, AttributeSet attrs) {
		//1>将所有自定义属性定义一个数组
		TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.customTabbar);
		//2>获取每个属性对应的值进行操作
		final int defaultposi = t.getInteger(R.styleable.customTabbar_defaultposi,1);
		String rs=t.getString(R.styleable.customTabbar_tabtitles);
		String[] itemnames= StringUtils.splitChars(rs,'|');
		LogUtils2.logInfo("000-------"+(itemnames==null));
		// With no titles in XML, no tabs are built and no default position is checked.
		if (itemnames!=null) {
			setTabItems(itemnames);
			setPosition(defaultposi);
		}
		//3>回收资源
		t.recycle();
	}

	//添加所有的RadioButton控件
	protected final void addRadioBtns(String[] items, int size, int theWidth) {
		if (items!=null) {
			// Removes the previous buttons so that a rebuild does not append to them.
			radioGroup.removeAllViews();
			RadioButton rdo;  
			// Every button shares one fixed width and fills the group's height.
			LayoutParams layoutParams =  
	                   new LayoutParams(  
	                		   theWidth,LayoutParams.MATCH_PARENT);   
			ColorStateList color =  getCheckColor();
			for (int i = 0; i < size; i++) {
				rdo = (RadioButton) inflater.inflate(itemLayoutId, null);
				// An id of i + 1 makes the checked id equal the 1-based position, which
				// setPosition and onCheckedChanged depend on.
				rdo.setId(i + 1);
				rdo.setText(items[i]);
				rdo.setTextColor(color);
				radioGroup.addView(rdo,layoutParams);
			}  
		}
	}  


	@Override
	public int getSize(){
		return radioGroup.getChildCount();
	}
	@SensorsDataInstrumented
	/**
	 *切换item时做动画，并回调选中的位置
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Checking the tab that is already selected skips the animation and the callback, but
		// tracking still runs.
		if (Integer.valueOf(checked_posi) != checkedId) {
			//切换item时做动画
			startAnimal(lineImage,checked_posi,checkedId,current_size);
			checked_posi = checkedId;
			//回调选中的位置
			setResult(checkedId);
		}
		SensorsDataAutoTrackHelper.trackRadioGroup(group,checkedId);

	}
	/*
	 * 重新新增Tab栏资源
	 */
	public void setNewTabItems(String[] items, boolean wrapTextWidth){
		wrapWidthToText=wrapTextWidth;
		if (items!=null) {
			// Only a non-null list forces a rebuild; with null, setTabItems leaves the current
			// tabs untouched.
			radioButtons=null;
		}
		setTabItems(items);
	}
	/*
	 * 延迟选中指定的选项，并滚动到该项
	 * 参数为点击的第几项，从1开始
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public void setPosition(final int posi){
		// The no-argument Handler posts to the calling thread's Looper, so this must be called
		// from a thread that has one, such as the main thread.
		Handler handler=new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Bars with fewer than two tabs are never checked or scrolled. The 51 ms delay
				// runs after setTabItems' 50 ms post, so current_size is already set when both are
				// called together.
				if (current_size>=2&&radioGroup!=null) {
					int position=0;
					position= posi;
					// Out-of-range values are clamped: 0 becomes 1, and 9 with 5 tabs becomes 5.
					if (position<=0){
						position=1;
					}
					if (position>current_size){
						position=current_size;
					}
					radioGroup.check(position + 0);
					int lineWidth=lineImage.getWidth();
					// Tries to center the chosen tab. For example, with a line width of 180,
					// screenWidth 720 and position 3, the offset is 360 - 270 = 90.
					int offset = (position - 1) * lineWidth - (screenWidth - lineImage.getWidth()) / 2;
					//将选中项滚动到中间显示
					scrollView.setScrollX(offset);
				}
			}
		},51);
	}
	/*
	 * 继承类之间的桥梁，请勿直接调用，重新修改数据请调用setNewTabItems方法
	 */
	public void setTabItems(final String[] items_){
		//延迟后再获取宽度
		Handler handler=new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// From here on, screenWidth is this bar's own measured width, not the display
				// width.
				screenWidth=getMeasuredWidth();
				if (items_!=null) {
					final String[] items=items_;
					if (radioButtons!=null) {
						for (int i = 0; i < current_size; i++) {
							// Rename path: only the texts change, and the widths and tab count
							// stay the same.
							radioButtons[i].setText(items[i]);
						}
					}else{
						radioButtons=new RadioButton[items.length];
						current_size= items.length;
						int radioBtn_width;
						if (wrapWidthToText) {
							radioBtn_width = getRadioButtonWidth(items_);
						} else {
							// Equal split: for example, 720 / 4 = 180 per tab.
							radioBtn_width = screenWidth / current_size ;
						}
						ViewGroup.LayoutParams layoutParams = lineImage.getLayoutParams();
						// The line is one tab wide, so BaseTabView's (position - 1) / total
						// translations land it under each tab when the tabs fill the bar.
						layoutParams.width = radioBtn_width;
						if (lineWidthFromText) {
							RadioButton rdo = (RadioButton) inflater.inflate(itemLayoutId, null);
							int lineValue=ViewUtils2.measureTextWidth(items_[0], rdo.getPaint().getTextSize());
							// Centers the line under the first title's text: a 180 tab with 100 of
							// text gets 40 of padding on each side, and every tab uses this same
							// padding.
							lineValue=(radioBtn_width-lineValue)/2;
							lineImage.setPadding(lineValue,0,lineValue,0);
						}
						addRadioBtns(items, current_size, radioBtn_width);
						for (int i = 0; i < current_size; i++) {
							// Caches the new buttons so later setTabItems calls can rename them in
							// place.
							radioButtons[i]=(RadioButton) radioGroup.getChildAt(i);
						}
					}
				}
			}
		},50);
	}
	//设置Line按字符的长度分配，不填即全满
	public void setTablineForTextWidth(boolean lineWidthFromText) {
		// Takes effect only if set before the delayed setTabItems work runs.
		this.lineWidthFromText = lineWidthFromText;
	}
	public MyTopTabVariableView(Context context) {
		super(context);
		initViews(context,null);
	}
	public MyTopTabVariableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context,attrs);
	}
	public MyTopTabVariableView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context, attrs);
	}

}
