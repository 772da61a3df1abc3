/*
 * Lays out a list of titles as rows of text-only radio buttons, wrapping to a new row when the
 * configured width runs out, and reports clicks in single- or multi-select mode. setTitles builds
 * one MyRadioButton per title and pre-checks the one at position, then LoadItems packs their views
 * into horizontal rows inside a vertical container. Each button's view id equals its index, and
 * onClick uses that id to find it in the radioButtons array. Width, resources, mode and start
 * position should be set before setTitles, because the layout and the initial check are computed
 * only then.
 */
package com.allavio.android.app.view.myradio;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.Arrays;

import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.LogUtils2;
import app.util.StringUtils;

public class  AutoChangelineRadio extends FrameLayout implements View.OnClickListener{

    public enum CheckMode{Mode_single,Mode_more}

    /**
     * Vertical container holding one horizontal LinearLayout per row. It is created in initAll and
     * added as this view's only child.
     */
    private LinearLayout paere_layout;
    private Resources resources; //获取资源
    /**
     * Colour resource ids, resolved through the resources field when the buttons are built in
     * setTitles.
     */
    private int text_color_checked=R.color.main_color_red_price_button;
    private int text_color_uncheck=R.color.gray;
    /**
     * Index of the checked button in single mode. It also chooses which button setTitles
     * pre-checks.
     */
    private int position =0; //记录当前序号
    /**
     * Available row width in pixels, compared against measured text widths in LoadItems. The
     * default applies unless setParentWidth is called before setTitles.
     */
    private float P_width=480f; //父类的宽度
    private Context context;
    private MyRadioButton[] radioButtons=null;
    /**
     * Replaced in initAll by 5dp converted to pixels. LoadItems charges it twice per button, once
     * for each side.
     */
    private int text_marging=5;     //按钮之间的间距
    private int backgroudcolor= android.R.color.white;
    private OnRadioGriupCheckListener griupCheckListener;
    private CheckMode checkmode;//选择模式
    /**
     * 选择的模式
     * Mode_single 单选
     * Mode_more多选
     * @param mode CheckMode
     */
    public void setCheckMode(CheckMode mode){
        this.checkmode=mode;
    }

    /**
     * 调用监听接口数据
     * @param onRadioGriupCheckListener OnRadioGriupCheckListener
     */
    public void setGriupCheckListener(OnRadioGriupCheckListener onRadioGriupCheckListener){
        this.griupCheckListener=onRadioGriupCheckListener;
    }

    /**
     * 更多模式选择后回调接口
     * @param checks 数组
     */
    private void  CheckMorek(int[] checks){
        if(griupCheckListener!=null){
            griupCheckListener.MoreChecked(checks);
        }else{
            LogUtils2.logInfo("请实现接口");
        }
    }

    /**
     * 单选模式选择后回调接口
     * @param isChecked boolean
     * @param position int
     */
    private void CheckSingle(int position,boolean isChecked){
        if(griupCheckListener!=null){
            griupCheckListener.SingleChecked(position,isChecked);
        }else{
            LogUtils2.logInfo("请实现接口");
        }
    }

    public CheckMode getCurrentMode(){
        return this.checkmode;
    }

    public AutoChangelineRadio(Context context) {
        super(context);
        initAll(context);
    }

    public AutoChangelineRadio(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAll(context);
    }

    public AutoChangelineRadio(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAll(context);
    }

    /**
     * 获取资源
     * @return Resources
     */
    @Override
    public Resources getResources() {
        // Returns the field rather than the context's Resources, so setResources changes where
        // colours come from for later setTitles calls.
        return resources;
    }

    /**
     * 设置资源
     * @param resources Resources
     */
    public void setResources(Resources resources) {
        this.resources = resources;
    }

    /**
     * 获取父容器宽度
     * @return float
     */
    public float getParentWidth() {
        return P_width;
    }

    /**
     * 设置父容器宽度
     * @param parentWidth float
     */
    public void setParentWidth(float parentWidth) {
        P_width = parentWidth;
    }

    /**
     * 获取初始化的位置
     * @return int
     */
    public int getPosition() {
        return position;
    }

    /**
     * 设置当前选中的位置
     * @param position int
     */
    public void setPosition(int position) {
        this.position = position;
        if(radioButtons!=null){
            // Before setTitles this only stores the value. Afterwards, an index outside the titles
            // throws ArrayIndexOutOfBoundsException.
            radioButtons[position].setChecked(true);
        }
    }

    private void initAll(Context context){
        // Single-select is the default mode.
        checkmode=CheckMode.Mode_single;
        this.context=context;
        // Assigned before the background call below, which reads it through the overridden
        // getResources.
        resources=context.getResources();
        paere_layout=new LinearLayout(context);
        paere_layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        paere_layout.setOrientation(LinearLayout.VERTICAL);
        paere_layout.setBackgroundColor(getResources().getColor(backgroudcolor));
        addView(paere_layout);
        text_marging =StringUtils.dpToPx(context, 5);
    }

    /**
     * 设置内容参数类型
     * @param item 内容
     */
    public void setTitles(String[] item){
        if(item!=null){
            // A null array leaves current buttons and rows untouched. An empty array gives an
            // empty button array and no rows.
            radioButtons=new MyRadioButton[item.length];
            for(int i=0;i<item.length;i++){
                // Index i becomes the button's id and position, which links clicks and getCheckeds
                // results back to this array.
                MyRadioButton myRadioButton =new MyRadioButton(context,i,item[i],i==position?true:false,resources.getColor(text_color_checked),resources.getColor(text_color_uncheck));
                myRadioButton.setListener(this);
                myRadioButton.setMargin(text_marging);
                // The listener and margin must be set before CreateRadioBtn, which reads them
                // once.
                myRadioButton.CreateRadioBtn();
                radioButtons[i]= myRadioButton;
            }
            LoadItems();
        }
    }

    /**
     * Removes all rows and drops the buttons and listener. Afterwards setPosition only stores the
     * value and getCheckeds returns null.
     */
    public void Destory(){
        if(radioButtons!=null){
            radioButtons=null;
        }
        if(paere_layout!=null){
            paere_layout.removeAllViews();
        }
        griupCheckListener=null;
    }

    //按父容器宽度把按钮分行排列
    private void LoadItems(){
        // Greedy packing subtracts each added button's text width plus two margins from the
        // remaining width, and starts a new row when the next button no longer fits. Example:
        // width 480, margin 10, widths 200, 200 and 150. Then 480-220=260 fits the second button,
        // 260-220=40 does not fit 150, so the rows are [0,1] and [2].
        int pos=0;
        float paere_width_old= P_width;
        while(pos<radioButtons.length){
            LinearLayout linearLayout=new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            boolean is_while=true;
            while(is_while){
                // The first button of each row is always added, even when it is wider than the
                // whole width.
                linearLayout.addView(radioButtons[pos].getRadioButton());
                paere_width_old-=radioButtons[pos].getWidth()+text_marging*2;
                pos++;
                if(pos==radioButtons.length){
                    paere_layout.addView(linearLayout);
                    break;
                }
                // The fit test uses the next button's width alone, without its margins.
                if(paere_width_old>=radioButtons[pos].getWidth()){

                }else{
                    is_while=false;
                    paere_width_old= P_width;
                    paere_layout.addView(linearLayout);
                    break;
                }
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        switch (checkmode){
            case Mode_single:
                // Clicking the already checked button does nothing, so no callback fires for it.
                if(position!=v.getId()){
                    radioButtons[position].setChecked(false);
                    position=v.getId();
                    radioButtons[position].setChecked(true);
                    CheckSingle(position,true);
                }
                break;
            case Mode_more://进行选择
                // Multi mode toggles the clicked button, then reports the full set of checked
                // indices rather than just the change.
                radioButtons[v.getId()].setChecked(!radioButtons[v.getId()].isChecked());
                CheckMorek(getCheckeds());
                break;
            default:
                break;
        }
        // Click tracking runs after the selection logic in every mode.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //返回所有选中按钮的序号
    private int[] getCheckeds(){
        if(radioButtons!=null){
            int pos=0;
            int count=0;
            // Sized for the worst case and trimmed afterwards. For example, four buttons with 0
            // and 2 checked fill [0,2,0,0], and copyOf returns [0,2].
            int[] indexs=new int[radioButtons.length];
            while(pos<radioButtons.length){
                if(radioButtons[pos].isChecked()){
                    int index=radioButtons[pos].getPosition();
                    indexs[count++]=index;
                }
                pos++;
            }
            return Arrays.copyOf(indexs,count);
        }else{
            return null;
        }
    }
}
