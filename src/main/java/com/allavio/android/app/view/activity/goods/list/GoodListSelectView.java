/*
 * A four-tab filter header, inflated from a layout, in which each tab index 0 to 3 refers to the
 * same tab across several parallel lists: clickable layout, label, arrow and bottom indicator.
 * setData and setDataSelector fill the labels and hide tabs that have no entry. A tap records
 * mSelectIndex, shows that tab's indicator, rotates its arrow and calls the listener.
 * popWindowClose then undoes that open state for lastIndex. setSelectText checks one option inside
 * the tapped tab's group, relabels the tab and stores the chosen pair in selectMap.
 * setOnGoodListSelectListene must be called before any tap, because onClick calls the listener
 * without a null check.
 */
package com.allavio.android.app.view.activity.goods.list;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.entity.goods.EntityGoodsSelector;
import com.allavio.android.app.entity.goods.EntitySelectorRow;
import com.allavio.android.app.entity.goods.list.EntitySelectInfo;
import com.allavio.android.app.entity.goods.list.EntitySelectItemInfo;
import com.allavio.android.user.R;
import com.nineoldandroids.animation.ObjectAnimator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Deprecated
public class GoodListSelectView extends LinearLayout implements View.OnClickListener{
    /**
     * Index of the most recently tapped tab, 0 to 3, and the tab that setSelectText writes into.
     */
    private int mSelectIndex = 0;
    /**
     * After setSelectText, holds exactly two entries: "key" maps to the group's value and "value"
     * maps to the chosen option's value.
     */
    public HashMap<String,String> selectMap = new HashMap<String, String>();
    /**
     * Holds the same four labels as text1 to text4, in tab order.
     */
    ArrayList<TextView> textViews = new ArrayList<TextView>();
    TextView text1 = null;
    TextView text2 = null;
    TextView text3 = null;
    TextView text4 = null;
    ArrayList<ImageView> imageViews = new ArrayList<ImageView>();
    ImageView image1 = null;
    ImageView image2 = null;
    ImageView image3 = null;
    ImageView image4 = null;
    ArrayList<LinearLayout> linearLayouts = new ArrayList<LinearLayout>();
    LinearLayout layout1 = null;
    LinearLayout layout2 = null;
    LinearLayout layout3 = null;
    LinearLayout layout4 = null;
    ArrayList<View> views = new ArrayList<View>();
    View bottomOne = null;
    View bottomTwo = null;
    View bottomThree = null;
    View bottomFour = null;
    ArrayList<LinearLayout> bottomLayouts = new ArrayList<LinearLayout>();
    /**
     * Bottom indicator per tab: made visible when the tab opens and hidden again by
     * popWindowClose.
     */
    ArrayList<View> items = new ArrayList<View>();
    ArrayList<LinearLayout> layouts = new ArrayList<LinearLayout>();
    /**
     * Arrow per tab: rotated from 0 to 180 when the tab opens and from 180 to 360 when it closes.
     */
    ArrayList<ImageView> arrows = new ArrayList<ImageView>();
    /**
     * Tab whose open state popWindowClose must undo. -1 means none is open.
     */
    private int lastIndex = -1;


    public GoodListSelectView(Context context) {
        super(context);
        initView(context);
    }

    public GoodListSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoodListSelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GoodListSelectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
    private void initView(Context context){
        // Attaching to this view lets the findViewById calls below search the inflated children.
        // Each list is then filled in tab order so that index i means the same tab in every list.
        LayoutInflater.from(context).inflate(R.layout.view_goods_mall_list_select,this,true);
        findViewById(R.id.layout1).setOnClickListener(this);
        findViewById(R.id.layout2).setOnClickListener(this);
        findViewById(R.id.layout3).setOnClickListener(this);
        findViewById(R.id.layout4).setOnClickListener(this);
        bottomLayouts.add((LinearLayout) findViewById(R.id.bottomLayout1));
        bottomLayouts.add((LinearLayout) findViewById(R.id.bottomLayout2));
        bottomLayouts.add((LinearLayout) findViewById(R.id.bottomLayout3));
        bottomLayouts.add((LinearLayout) findViewById(R.id.bottomLayout4));
        text1 = (TextView) findViewById(R.id.text1);
        text2 = (TextView) findViewById(R.id.text2);
        text3 = (TextView) findViewById(R.id.text3);
        text4 = (TextView) findViewById(R.id.text4);
        textViews.add((TextView) findViewById(R.id.text1));
        textViews.add((TextView) findViewById(R.id.text2));
        textViews.add((TextView) findViewById(R.id.text3));
        textViews.add((TextView) findViewById(R.id.text4));
        image1 = (ImageView) findViewById(R.id.image1);
        image2 = (ImageView) findViewById(R.id.image2);
        image3 = (ImageView) findViewById(R.id.image3);
        image4 = (ImageView) findViewById(R.id.image4);
        imageViews.add((ImageView) findViewById(R.id.image1));
        imageViews.add((ImageView) findViewById(R.id.image2));
        imageViews.add((ImageView) findViewById(R.id.image3));
        imageViews.add((ImageView) findViewById(R.id.image4));
        layout1 = (LinearLayout) findViewById(R.id.layout1);
        layout2 = (LinearLayout) findViewById(R.id.layout2);
        layout3 = (LinearLayout) findViewById(R.id.layout3);
        layout4 = (LinearLayout) findViewById(R.id.layout4);
        linearLayouts.add((LinearLayout) findViewById(R.id.layout1));
        linearLayouts.add((LinearLayout) findViewById(R.id.layout2));
        linearLayouts.add((LinearLayout) findViewById(R.id.layout3));
        linearLayouts.add((LinearLayout) findViewById(R.id.layout4));

        bottomOne = findViewById(R.id.bottom_one);
        bottomTwo = findViewById(R.id.bottom_two);
        bottomThree = findViewById(R.id.bottom_three);
        bottomFour = findViewById(R.id.bottom_four);
        items.add(bottomOne);
        items.add(bottomTwo);
        items.add(bottomThree);
        items.add(bottomFour);
        layouts.add(layout1);
        layouts.add(layout2);
        layouts.add(layout3);
        layouts.add(layout4);
        arrows.add(image1);
        arrows.add(image2);
        arrows.add(image3);
        arrows.add(image4);
    }
    /**
     * Labels the tab with the name of the checked row. If that row's id is 0, the selector's own
     * name is used instead. When several rows are checked, the last one wins; when none is
     * checked, the text stays unchanged.
     */
    private void setTextSelector(TextView view,EntityGoodsSelector selector){
        List<EntitySelectorRow> rows = selector.getRows();
        for(EntitySelectorRow one:rows){
            if(one.isCheck()){
                if(one.getId()==0){
                    view.setText(selector.getName());
                }else{
                    view.setText(one.getName());
                }
            }
        }
    }


    private void  showBottomLine(){
        items.get(mSelectIndex).setVisibility(VISIBLE);
        // Removes the gray background that popWindowClose puts back.
        layouts.get(mSelectIndex).setBackgroundResource(0);
        ObjectAnimator.ofFloat(arrows.get(mSelectIndex), "rotation", 0, 180).setDuration(200).start();
    }

    /**
     * A null or empty list returns early and keeps the previous labels. Entries beyond the fourth
     * are ignored. Example: two strings fill tabs 0 and 1, and tabs 2 and 3 become GONE.
     */
    public void setData(ArrayList<String> list){
        if(list==null||list.isEmpty())return;
        for (int i=0;i<textViews.size();i++){
            if(i<list.size()){
                bottomLayouts.get(i).setVisibility(VISIBLE);
                layouts.get(i).setVisibility(VISIBLE);
                textViews.get(i).setText(list.get(i));
            }else{
                layouts.get(i).setVisibility(GONE);
                bottomLayouts.get(i).setVisibility(GONE);
            }
        }
    }
    public void setDataSelector(List<EntityGoodsSelector> list){
        if(list==null||list.isEmpty())return;
        for (int i=0;i<textViews.size();i++){
            if(i<list.size()){
                bottomLayouts.get(i).setVisibility(VISIBLE);
                layouts.get(i).setVisibility(VISIBLE);
                TextView textView = textViews.get(i);
                EntityGoodsSelector selector =list.get(i);
                setTextSelector(textView,selector);
            }else{
                // Three selectors make tab 3 GONE. With one or two selectors, the unused tabs turn
                // INVISIBLE and keep their layout space instead of collapsing.
                int visibility = (list.size() > 2) ? GONE : INVISIBLE;
                layouts.get(i).setVisibility(visibility);
                bottomLayouts.get(i).setVisibility(visibility);
            }
        }
    }
    /**
     * Same slot logic as the String overload, but each label is the entry's tip.
     */
    public void setData(List<EntitySelectInfo> list){
        if(list==null||list.isEmpty())return;
        for (int i=0;i<textViews.size();i++){
            if(i<list.size()){
                bottomLayouts.get(i).setVisibility(VISIBLE);
                layouts.get(i).setVisibility(VISIBLE);
                textViews.get(i).setText(list.get(i).getTip());
            }else{
                layouts.get(i).setVisibility(GONE);
                bottomLayouts.get(i).setVisibility(GONE);
            }
        }
    }
    /**
     * position indexes an option within the group of tab mSelectIndex, not a tab. Call this after
     * the tap that set mSelectIndex, because the guard also rejects an index outside the list.
     */
    public void setSelectText(List<EntitySelectInfo> list,int position,int type){
        if(list==null||list.isEmpty()||mSelectIndex<0||mSelectIndex>=list.size())return;
        EntitySelectInfo info = list.get(mSelectIndex);
        List<EntitySelectItemInfo> selectItemInfos=info.getEntitySelectInfos();
        if(selectItemInfos==null||selectItemInfos.isEmpty()||position<0||position>=selectItemInfos.size())return;
        EntitySelectItemInfo itemInfo = selectItemInfos.get(position);
        if(itemInfo==null)return;
        // Unchecks every option first, so only the chosen one stays checked.
        for(EntitySelectItemInfo temp:selectItemInfos){
            temp.setCheck(false);
        }
        itemInfo.setCheck(true);
        String value = itemInfo.getValue();
        String tip = itemInfo.getTip();
        // An option whose value is "0" shows the group's tip on the tab instead of its own tip.
        if("0".equals(value)){
           tip = info.getTip();
        }
        switch (mSelectIndex){
            case 0:
                text1.setText(tip);
                break;
            case 1:
                text2.setText(tip);
                break;
            case 2:
                text3.setText(tip);
                break;
            case 3:
                text4.setText(tip);
                break;
        }
        // Cleared first, so the map only ever holds the latest selection.
        selectMap.clear();
        selectMap.put("key",info.getValue());
        selectMap.put("value",itemInfo.getValue());
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // An id that is not one of the four tab layouts leaves mSelectIndex as it was, and that
        // tab is shown again.
        switch (view.getId()){
            case R.id.layout1:
                mSelectIndex = 0;
                break;
            case R.id.layout2:
                mSelectIndex = 1;
                break;
            case R.id.layout3:
                mSelectIndex = 2;
                break;
            case R.id.layout4:
                mSelectIndex = 3;
                break;
        }
        showBottomLine();
        // Remembered so that popWindowClose knows which tab's arrow, indicator and background to
        // restore.
        lastIndex = mSelectIndex;
        onGoodListSelectListene.listSelected(mSelectIndex);
        // Reports the click to the Sensors analytics tracker after the listener has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    public void popWindowClose(){
        if (lastIndex == -1){
            return;
        }
        // Turning from 180 to 360 brings the arrow back to its starting orientation. Resetting
        // lastIndex afterwards makes a second call a no-op.
        ObjectAnimator.ofFloat(arrows.get(lastIndex), "rotation", 180, 360).setDuration(200).start();
        items.get(lastIndex).setVisibility(INVISIBLE);
        layouts.get(lastIndex).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_fang_btn_gray_f6f6f6));
        lastIndex = -1;
    }
    public int getmSelectIndex() {
        return mSelectIndex;
    }


    public OnGoodListSelectListene getOnGoodListSelectListene() {
        return onGoodListSelectListene;
    }

    public void setOnGoodListSelectListene(OnGoodListSelectListene onGoodListSelectListene) {
        this.onGoodListSelectListene = onGoodListSelectListene;
    }

    /**
     * Receives the tapped tab index, 0 to 3, on every tab tap.
     */
    public interface OnGoodListSelectListene{
        public void listSelected(int index);
    }
    public  OnGoodListSelectListene onGoodListSelectListene = null;

}
