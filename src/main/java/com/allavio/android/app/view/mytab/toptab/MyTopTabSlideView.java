/*
 * Scrollable top tab bar whose buttons are built in code from a list of tab entries, each showing
 * a time and a state label. setTabItems computes one shared button width, sizes the indicator
 * line, and rebuilds the buttons along with a matching row of background views. notifyTabItems
 * later updates only text and state on the existing buttons, found by their tags. check and
 * setPosition select a tab, bold its text and scroll it toward the centre, while onCheckedChanged
 * moves the line and passes the new position to setResult. Each button uses its 1-based index as
 * both id and tag, and every lookup relies on that.
 */
package com.allavio.android.app.view.mytab.toptab;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.allavio.android.app.base.ui.BaseTabView;
import com.allavio.android.app.entity.index.surpriseeveryday.EntityTabSelected;
import com.allavio.android.app.view.myradio.MyRadioGroup;
import com.allavio.android.app.view.myradio.RadioTwolinesCIconButton;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.AppConfig;

import java.util.List;

import app.util.LogUtils2;
import app.util.StringUtils;
import app.util.ViewUtils2;

/**
 * 顶部分类选项,可以滑动的
 */
public class MyTopTabSlideView extends BaseTabView implements MyRadioGroup.OnCheckedChangeListener {
    private HorizontalScrollView scrollView;//可滑动区域
    /**
     * Holds the button last bolded by setPosition, so the next call can restore its typeface and
     * size.
     */
    RadioTwolinesCIconButton tmpButton;
    private MyRadioGroup radioGroup;
    /*渲染条view*/
    private View tabline;
    /*layout的数据*/
    private final int item_radiobtn= R.layout.item_custom_view_mytoptab_layout;
    private LinearLayout custom_view_mytoptab_bg_layout;
    /**
     * Latest entry list, replaced by setTabItems, addRadioBtns and notifyTabItems.
     */
    private List<EntityTabSelected> dtas=null;//item的数据
    public MyTopTabSlideView(Context context) {
        super(context);
        initViews(context, null);
    }
    public MyTopTabSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }
    public MyTopTabSlideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }
    private void initViews(Context context, AttributeSet attrs) {
        inflater.inflate(R.layout.custom_view_mytoptab_layout2, this, true);
        scrollView=(HorizontalScrollView) findViewById(R.id.scrollView);
        radioGroup=findViewById(R.id.custom_view_mytoptab_group);
        radioGroup.setOnCheckedChangeListener(this);
        custom_view_mytoptab_bg_layout = (LinearLayout) findViewById(R.id.custom_view_mytoptab_bg_layout);
        /*渲染条*/
        tabline=findViewById(R.id.custom_view_mytoptab_line);
        /*自定义的属性处理*/
        if(attrs!=null){
            this.obtainStyledAttributes(context, attrs);
        }
    }
    private void obtainStyledAttributes(Context context, AttributeSet attrs){
        TypedArray array=context.obtainStyledAttributes(attrs, com.allavio.android.app.R.styleable.customTabbar);
        array.getInteger(0, 1);
        StringUtils.splitChars(array.getString(1), '|');
        array.recycle();
    }

    public void setTabItems(List<EntityTabSelected> gtas,int pos){
        if(gtas!=null){
            dtas=gtas;
            // Each button gets an equal share of screenWidth unless that share is under 80 dp;
            // then every button is 80 dp and the row scrolls. At density 3 on a 1080 px screen the
            // minimum is 240 px: 4 tabs get 270 px each, while 6 tabs would need 1440 px, so each
            // gets 240 px.
            int minwidth=ViewUtils2.dp2px(context, 80);
            current_size = gtas.size();
            int buttonWidth= screenWidth/current_size;
            if(minwidth*current_size > screenWidth){
                buttonWidth=minwidth;//强制用最小宽度
            }
            // The line takes the button width, so it spans exactly one tab.
            tabline.getLayoutParams().width= buttonWidth;
            addRadioBtns(gtas,current_size,buttonWidth,pos);
        }
    }

    /**
     * 加载Radiobutton
     * @param dtas
     * @param size
     * @param w
     * @param pos
     */
    private void addRadioBtns(List<EntityTabSelected> dtas,int size,int w,int pos){
        // pos is 1-based, so the button at index pos-1 gets the selected state. All buttons and
        // background views share one LayoutParams, and one background view is added per button, in
        // the same order.
        if(dtas!=null){
            this.dtas=dtas;
            // Both rows are emptied first, so a repeated call does not append duplicates.
            radioGroup.removeAllViews();
            custom_view_mytoptab_bg_layout.removeAllViews();
            LinearLayout.LayoutParams vp=new LinearLayout.LayoutParams(w,LinearLayout.LayoutParams.MATCH_PARENT );
            getCheckColor();
            for(int i=0;i<size;i++){
                EntityTabSelected dta=dtas.get(i);
                RadioTwolinesCIconButton rb=new RadioTwolinesCIconButton(context);
                // Id and tag are both i+1. The group's checked id, findViewWithTag and the value
                // passed to setResult therefore all use 1-based positions.
                rb.setId(i+1);
                rb.setTag(i + 1);
                rb.setText(dta.getTime(), dta.getStateLabel());
                rb.setState(dta.getState_type(), i == pos-1);
                rb.setLayoutParams(vp);
                View view = new View(context);
                view.setLayoutParams(vp);
                view.setBackgroundColor(Color.parseColor("#ffd1d1"));
                custom_view_mytoptab_bg_layout.addView(view);
                radioGroup.addView(rb);
            }
        }
    }

    /**
     * @param posi  选中的位置
     */
    public void notifyTabItems(List<EntityTabSelected> gtas,int posi){
        // Each entry is matched to the existing button tagged i+1, so gtas must not be longer than
        // the built row. Text always updates. State updates only when posi is not -1, so passing
        // -1 refreshes labels and leaves states as they are.
        if(gtas!=null){
            dtas=gtas;
            for(int i=0;i<gtas.size();i++){
                EntityTabSelected dta=gtas.get(i);
                RadioTwolinesCIconButton rb=  radioGroup.findViewWithTag(i+1);
                LogUtils2.logInfo("--------epetxxx----"+rb.sss + " " +dta.getStateLabel());
                rb.setText(dta.getTime(), dta.getStateLabel());
                //判断是否是已经选中的选项
                if(posi!=-1) {
                    rb.setState(dta.getState_type(), i == posi-1 ? true : false);
                }
            }
        }
    }


    /**
     * Clamps posi to 1..current_size, so 0 becomes 1 and 9 with five tabs becomes 5. It then
     * restores the previously bolded button's style and bolds the new one. It does not check the
     * radio itself.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void setPosition(int posi) {
        LogUtils2.logInfo("--epet-----..."+posi);
        if(current_size>=2&&radioGroup!=null){
            // radiogroup的id 更加tag被选择的radio
            posi=posi>0?posi:1;
            final int index=Math.min(posi,current_size);
            RadioTwolinesCIconButton rb=  radioGroup.findViewWithTag(index);
            if(tmpButton!=null){
                tmpButton.setTypeface(Typeface.DEFAULT);
                tmpButton.setTextSize();
            }
            tmpButton=rb;
            tmpButton.setTypeface(Typeface.DEFAULT_BOLD);
            tmpButton.setTextSize(12f);

            int scrollX= index-1;
            // Centres the tab: with 270 px tabs on a 1080 px screen and index 3, x = 270*2 -
            // (1080-270)/2 = 540 - 405 = 135.
            scrollView.smoothScrollTo(tabline.getWidth()*scrollX - (AppConfig.getScreenWidth() - tabline.getWidth())/2, 0);
        }
    }

    /**
     * 检查指定位置的tab
     * @param pos
     */
    public void check(int pos){
        // Checks the group first, which fires onCheckedChanged, then applies the bold style and
        // scroll through setPosition. The clamp is repeated so both steps get the same value.
        if(current_size>=2&&radioGroup!=null){
            pos=pos>0?pos:1;
            pos=Math.min(pos,current_size);
            radioGroup.check(pos);
            setPosition(pos);
        }
    }

    @Override
    public int getSize() {
        return radioGroup.getChildCount();
    }

    @Override
    public void onCheckedChanged(MyRadioGroup group, int posi) {
        // Only a changed id moves the line from checked_posi to posi, stores it and reports it.
        // invalidate requests a redraw.
        if(checked_posi!=posi){
            startAnimal(tabline,checked_posi,posi,current_size);
            checked_posi=posi;
            setResult(posi);
            invalidate();
        }
    }

    /**
     * Keeps the base click handling, then records the click with the analytics helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    /**
     * 销毁
     */
    public void onDestory(){
        // Afterwards radioGroup is null, so check and setPosition do nothing.
        if(radioGroup!=null){
            radioGroup.removeAllViews();
            radioGroup=null;
        }
    }
}
