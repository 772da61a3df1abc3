/*
 * Top tab bar of text titles, either fixed-width or scrollable, with a count badge that starts
 * hidden. Titles come from the customTabbar layout attributes or from setTabItems and
 * setNewTabItems. The build waits 150 ms so the measured width can replace screenWidth, then
 * either creates buttons or, if they already exist, only swaps their text. setPosition checks a
 * tab after a further delay and scrolls it toward the centre, and the resulting onCheckedChanged
 * moves the indicator and passes the id to setResult. Button ids start at 1, and those ids are the
 * positions passed on.
 */
package com.allavio.android.app.view.mytab.toptab;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allavio.android.app.base.ui.BaseTabView;
import com.allavio.android.app.view.mytab.TabSelectedListener;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.LogUtils2;
import app.util.StringUtils;
import app.util.ViewUtils2;

public class MyTopTabView extends BaseTabView implements RadioGroup.OnCheckedChangeListener {
    private Context context;
    /*RadioGroup管理控件*/
    private RadioGroup radioGroup;
    private HorizontalScrollView scrollView;
    /*渲染条view*/
    private ImageView tabline;
    /**
     * Titles from the most recent delayed build, set even when that build receives null.
     */
    String[] titles;
    /**
     *  顶部tab的数字
     */
    private TextView tv;

    private RelativeLayout relativeLayout;

    /**
     * When null, the next build creates new buttons; when set, the next build only replaces their
     * text.
     */
    private RadioButton[] btns=null;
    private final int item_radiobtn= R.layout.item_custom_view_mytoptab_layout;
    /**
     * When true, every tab is sized from the widest title instead of an equal share.
     */
    private boolean isSlide=false;//是否是可滑动的
    /**
     * When true, the line is padded so its visible part matches the width of the first title's
     * text.
     */
    private boolean isTablineForTextWidth=false;//控制tabline的宽度是否是等于文字宽度
    public MyTopTabView(Context context) {
        super(context);
        initViews(context, null);
    }
    public MyTopTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }
    public MyTopTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }
    private void initViews(Context context, AttributeSet attrs) {
        this.context=context;
        inflater.inflate(R.layout.custom_view_mytoptab_layout, this, true);

        relativeLayout = (RelativeLayout) findViewById(R.id.custom_layout_view);

        scrollView=(HorizontalScrollView) findViewById(R.id.scrollView);
        radioGroup=(RadioGroup)findViewById(R.id.custom_view_mytoptab_group);
        radioGroup.setOnCheckedChangeListener(this);
        tabline=(ImageView)findViewById(R.id.custom_view_mytoptab_line);
        tabline.setImageResource(R.drawable.tab_indicator_icon);
        if(attrs!=null){
            this.obtainStyledAttributes(context, attrs);
        }
    }
    /**
     * Attribute 0 is the initial position, default 1, and attribute 1 is a '|'-separated title
     * list. Without titles, neither is applied. The build is posted with a 150 ms delay and the
     * selection with 151 ms, so the build is due first.
     */
    private void obtainStyledAttributes(Context context, AttributeSet attrs){
        TypedArray array=context.obtainStyledAttributes(attrs, com.allavio.android.app.R.styleable.customTabbar);
        int pos=array.getInteger(0, 1);
        String[] titles=StringUtils.splitChars(array.getString(1), '|');
        LogUtils2.logInfo("000-------"+(titles==null));
        if(titles!=null){
            setTabItems(titles);
            setPosition(pos);
        }
        array.recycle();
    }

    /**
     * 重新设置TEB项的数据
     */
    public void setNewTabItems(String[] titles,boolean isSlide){
        // isSlide is read inside the delayed build, so it applies to this call. Clearing btns
        // forces a full rebuild with new widths. A null title array leaves btns as they are, and
        // the build then only records null titles.
        this.isSlide=isSlide;
        if(titles!=null){
            btns=null;
        }
        setTabItems(titles);
    }

    /**
     * 设置TEB项的数据
     * @param title
     */
    public void setTabItems(final String[] title){
        /**
         * 延时执行，以便取得控件测量后的宽度
         */
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The measured width is read only here, after the delay. It replaces screenWidth
                // for every width and badge margin below, and it is 0 if the view has not been
                // measured yet.
                screenWidth=getMeasuredWidth();
                titles=title;
                if(title!=null){
                    /*radiobutton为空，为空就赋值*/
                    if(btns==null){
                        // First build: current_size comes from the titles, and the width comes
                        // from getRadioButtonWidth when sliding or from an equal share otherwise,
                        // for example 1080 px / 4 = 270 px.
                        current_size=titles.length;
                        btns=new RadioButton[current_size];
                        /*每个radiobutton的宽度分配*/
                        int base_width;
                        if(isSlide){
                            base_width=getRadioButtonWidth(titles);
                        }else{
                            base_width=screenWidth/current_size;
                        }
                        tabline.getLayoutParams().width=base_width;
                        LogUtils2.logInfo("----!!!----" + titles.length);
                        // With a single tab the line is hidden but keeps its space.
                        tabline.setVisibility(titles.length < 2 ? View.INVISIBLE : View.VISIBLE);
                        final int fixed_width;
                        // Pads the line to centre a text-width indicator: a 270 px tab with a 90
                        // px title gets 90 px on each side.
                        if(isTablineForTextWidth){
                            RadioButton rb=(RadioButton) inflater.inflate(R.layout.item_custom_view_mytoptab_layout, null);
                            int text_w=ViewUtils2.measureTextWidth(titles[0],rb.getPaint().getTextSize());
                            fixed_width=(base_width-text_w)/2;
                            tabline.setPadding(fixed_width,0,fixed_width,0);
                        }
                        addRadioBtns(titles,current_size,base_width);
                    }else{
                        /*只是改内容*/
                        for(int i=0;i<current_size;i++){
                            if(btns[i]!=null){
                                btns[i].setText(StringUtils.nullToEmpty(titles[i]));
                            }
                        }
                    }
                    // The badge is removed and recreated on every build, so only one exists. It
                    // starts hidden with text 0.
                    if(tv!=null){
                        relativeLayout.removeView(tv);
                    }
                    tv = new TextView(context);
                    tv.setText("0");
                    tv.setBackgroundResource(R.drawable.ico_nums_bg);
                    tv.setTextSize(2.131166E9f);
                    tv.setTextColor(Color.WHITE);
                    tv.setGravity(Gravity.CENTER);
                    tv.setTextAppearance(context, R.style.my_epet_order_num_style);
                    relativeLayout.addView(tv);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Margins scale against a 1080 px base: the left margin is 230 px at 1080 px
                    // and 153 px at 720 px.
                    params.setMargins(screenWidth * 230 / 1080, 10, screenWidth * 20 / 1080, 15);
                    tv.setLayoutParams(params);
                    tv.setVisibility(View.GONE);
                }
            }
        }, 150);
    }

    public void setTablineForTextWidth(boolean isTablineForTextWidth){
        this.isTablineForTextWidth=isTablineForTextWidth;
    }

    /**
     * 设置顶部tab的数字
     * @param num
     */
    public void setUnUseNum(int num) {
        // Shows the badge only for a positive count. Zero or a negative count leaves the badge as
        // it was, so a visible badge is not hidden. tv exists only after a delayed build has run.
        if(num > 0){
            tv.setText(num + "");
            tv.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 获取RadioGroup中Radiobutton的字体宽度
     * @param titles
     * @return
     */
    private int getRadioButtonWidth(String[] titles){
            // Measures every title with the item layout's text size. If the widest title times the
            // tab count fits the screen, the equal share is used; otherwise each tab gets the
            // widest width plus 10 dp. For example, 4 tabs with a widest title of 300 px on 1080
            // px give 1200 > 1080, so each tab is 300 px + 10 dp. current_size must be set first.
            RadioButton rb = (RadioButton) inflater.inflate(R.layout.item_custom_view_mytoptab_layout, null);
            int max_w = 0;
            for (int i = 0; i < titles.length; i++) {
                int w = ViewUtils2.measureTextWidth(titles[i], rb.getPaint().getTextSize());
                if (max_w < w) {
                    max_w = w;
                }
            }
            int base_w = screenWidth / current_size;
            if (max_w * current_size > screenWidth) {
                base_w = max_w + ViewUtils2.dp2px(context, 10);//增加10dp的padding
            }
            return base_w;
    }

    /**
     * 加载Radiobutton
     * @param titles
     * @param size
     * @param w
     */
    protected final void addRadioBtns(String[] titles,int size,int w){
        // Builds size buttons from the item layout with ids starting at 1. They share one width
        // and the color state list from getCheckColor. Each is stored in btns, which must already
        // have size slots.
        if(titles!=null){
            radioGroup.removeAllViews();
            LinearLayout.LayoutParams vp=new LinearLayout.LayoutParams(w, LinearLayout.LayoutParams.MATCH_PARENT);
            ColorStateList csl=getCheckColor();
            for(int i=0;i<size;i++){
                RadioButton rb=(RadioButton) inflater.inflate(R.layout.item_custom_view_mytoptab_layout, null);
                rb.setId(i+1);
                rb.setText(titles[i]);
                rb.setTextColor(csl);
            /*需要设置layout params*/
                radioGroup.addView(rb, vp);
                btns[i]=rb;
            }
        }
    }

    /**
     * 设置选项文字
     * @param posi
     * @param value
     */
    public void setTextItem(int posi,String value){
        if(current_size>=2&&radioGroup!=null){
            // posi here is a 0-based child index, clamped to 0..current_size-1, unlike the 1-based
            // ids used elsewhere.
            if(posi >= current_size){
                posi=current_size-1;
            }else if(posi<=0){
                posi=0;
            }
            RadioButton btn=(RadioButton)radioGroup.getChildAt(posi);
            btn.setText(value);
        }
    }
    /**
     * After 151 ms, clamps position to 0..current_size and checks the button with that id. It then
     * jumps rather than smooth-scrolls to centre the tab: with a 270 px line, a 1080 px width and
     * index 3, x = 540 - 405 = 135.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void setPosition(final int position){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(current_size>=2&&radioGroup!=null){
                    int index=position;
                    if(index<=0){
                        index=0;
                    }else if(index > current_size){
                        index=current_size;
                    }
                    radioGroup.check(index+0);
                    scrollView.setScrollX(tabline.getWidth()*(index-1)-(screenWidth-tabline.getWidth())/2);
                }
            }
        }, 151);
    }
    /**
     * Returns the first checked button's text, or def when none is checked or the group is null.
     */
    public String getRadioText(String def){
        for(int i=0;radioGroup!=null&&i<radioGroup.getChildCount();i++){
            RadioButton btn=(RadioButton)radioGroup.getChildAt(i);
            if(btn.isChecked()){
                def=btn.getText().toString();
                break;
            }
        }
        return def;
    }

    @Override
    public int getSize() {
        return radioGroup.getChildCount();
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(RadioGroup group, int checkId) {
        // Ids equal positions because addRadioBtns assigns i+1. Only a changed id with more than
        // one tab moves the line and is reported.
        if(Integer.valueOf(checked_posi).intValue()!=checkId&&current_size>1){
            startAnimal(tabline, checked_posi, checkId,current_size);
            checked_posi=checkId;
            setResult(checkId);
        }
        // Analytics tracking runs on every callback, repeats included.
        SensorsDataAutoTrackHelper.trackRadioGroup(group,checkId);
    }

    public int getmCheckedId() {
        if (radioGroup != null) {
            return radioGroup.getCheckedRadioButtonId();
        }
        return 0;
    }

    public void setTabSelectedListener(TabSelectedListener listener) {
        // Registers the listener with the base class.
        setOnTabCheckedListener(listener);
    }

    public void release() {
        onDestory();
    }

    /**
     * 销毁
     */
    public void onDestory(){
        // Once radioGroup is null, setPosition, setTextItem and getRadioText skip their work, and
        // getmCheckedId returns 0.
        if(radioGroup!=null){
            radioGroup.removeAllViews();
            radioGroup=null;
        }
    }
}
