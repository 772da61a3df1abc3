/*
 * Shows views built by the caller in a MyViewpager with dot indicators and the same endless
 * looping as the image carousel, but here the caller supplies the padding. setViews treats a list
 * of two or more as already holding a copy of the last view at the front and of the first at the
 * back. It stores the views, sets the dot count and installs an AdapterViewPager. When looping,
 * setAdapter starts on page 1 and begins auto-advance, and the page callbacks move off padding
 * pages without animation.
 */
package com.allavio.android.app.view.viewpager.scroolview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.allavio.android.app.R;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.view.image.PointView;
import com.allavio.android.app.goods.widget.addressdialog.AdapterViewPager;
import com.allavio.android.app.view.viewpager.MyViewpager;

import java.util.ArrayList;
import java.util.List;

public class MyViewpagerView extends BaseLinearLayout implements ViewPager.OnPageChangeListener{

    private MyViewpager myViewpager;


    /**
     * countTrue is the number of real views and countFalse the page count including padding. For 5
     * supplied views they are 3 and 5, and for one view both are 1.
     */
    private int countTrue=1;
    private int countFalse=1;
    private List<View> views=new ArrayList<>();

    private PointView pointView;

    public MyViewpagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.view_view_pager_img, this, true);
        myViewpager= findViewById(R.id.myViewPagerId);
        myViewpager.addOnPageChangeListener(this);
        pointView= findViewById(R.id.pointView);
    }

    public boolean isScroll(){
        return countTrue !=countFalse;
    }


    @Override
    public void onDestroy(){
        if(null!= myViewpager){
            myViewpager.onDestroy();
            myViewpager=null;
        }
        removeAllViews();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 0 is idle. With 5 pages, settling on page 4 jumps to 1 and settling on page 0
        // jumps to 3, without animation.
        if(state==0&&countTrue>1){
            int curr= myViewpager.getCurrentItem();
            if(curr==countFalse-1){
                myViewpager.setCurrentItem(1, false);
            }else if(curr==0){
                myViewpager.setCurrentItem(countFalse-2, false);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    @Override
    public void onPageSelected(int position) {
        // A padding page maps to its twin, and page p lights dot p - 1, so with 5 pages page 4
        // lights dot 0.
        if(countTrue>1){
            if(position==countFalse-1){
                position=1;
            }else if(position==0){
                position=countFalse-2;
            }
            pointView.setChecked(position-1);
        }
    }


    /**
     * Wraps the current views list in a new AdapterViewPager.
     */
    public void setAdapter(){
        AdapterViewPager pager=new AdapterViewPager(views);
        setAdapter(pager);
    }


    public void setAdapter(PagerAdapter adapter){
        if(null!=myViewpager){
            myViewpager.setAdapter(adapter);
        }
        // Looping pagers start on page 1, the first real view, and auto-advance after the default
        // delay.
        if(isScroll()){
            myViewpager.setCurrentItem(1);
            myViewpager.startScroolByAuto(-1);
        }
    }


    public void setAutoEnable(boolean isEnable) {
        if(null!= myViewpager){
            myViewpager.setAutoEnable(isEnable);
        }
    }

    public void setCheckIcos(int[] icos) {
        if(null!=pointView){
            pointView.setCheckIcos(icos);
        }
    }

    public void setDuration(int duration) {
        if(null!= myViewpager){
            myViewpager.setDuration(duration);
        }
    }

    /**
     * Clears the stored views first, and null or empty input returns before the dots or adapter
     * are updated. A size of one means no looping; any larger size is read as the real views plus
     * two padding pages.
     */
    public void setViews(List<View> views2) {
        views.clear();
        if(null==views2||views2.isEmpty()){
            return;
        }
        views.addAll(views2);
        int size= views2.size();
        if (size ==1) {
            countFalse = countTrue = size;
        } else {
            countTrue = size - 2;
            countFalse = size;
        }
        pointView.setInfos(countTrue);
        setAdapter();
    }






    public MyViewpagerView(Context context) {
        super(context);
        initViews(context);
    }

    public MyViewpagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }



}
