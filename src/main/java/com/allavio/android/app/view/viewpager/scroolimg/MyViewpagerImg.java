/*
 * Builds an image carousel around MyViewpager. setInfos copies the entities. setAdapterInfos pads
 * a list of two or more with a copy of the last item at the front and of the first at the back.
 * formatToViewsByInfos then inflates one image page per padded entry, and an AdapterViewPager
 * shows them, starting on page 1 with auto-advance on. When scrolling settles on a padding page,
 * the page-change callbacks jump without animation to its real twin, which gives endless looping,
 * and they keep the PointView dots in step. Clicks are mapped back to the caller's indices before
 * they reach the listener.
 */
package com.allavio.android.app.view.viewpager.scroolimg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.allavio.android.app.R;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.view.pager.BasePagerEntity;
import com.allavio.android.app.view.image.PointView;
import com.allavio.android.app.goods.widget.addressdialog.AdapterViewPager;
import com.allavio.android.app.view.viewpager.MyViewpager;
import com.allavio.android.app.view.viewpager.OnPageItemClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.image.GlideImageLoader2;

public class MyViewpagerImg extends BaseLinearLayout implements ViewPager.OnPageChangeListener {

    private MyViewpager myViewpager;

    /**
     * countBeforeFormat holds the caller's item count n, and countAfterFormat holds the page count
     * after padding: n + 2 when n > 1, else n. For 3 items they are 3 and 5.
     */
    private int countBeforeFormat = 1;
    private int countAfterFormat = 1;
    private List<View> views = new ArrayList<>();

    private PointView pointView;

    /**
     * Holds its own references to the last list passed to setInfos, so later edits to the caller's
     * list do not reach it.
     */
    private final List<BasePagerEntity> infos = new ArrayList<>();

    /**
     * Maps a padded page index to the caller's index. With 3 items the pages are c,a,b,c,a, so
     * page 4 reports 0, page 0 reports countAfterFormat - 3 = 2, and page 2 reports 1. Without
     * padding, the position is passed as both position and id.
     */
    protected void ItemClick(View viewitem, int type, int position, long id) {

        if (null != itemClickListener) {
            if (!isScroll()) {
                itemClickListener.viewPagerItemClick(viewitem, type, position, position);
            } else {
                if (position == countAfterFormat - 1) {
                    itemClickListener.viewPagerItemClick(viewitem, type, 0, 0);
                } else if (position == 0) {
                    itemClickListener.viewPagerItemClick(viewitem, type, countAfterFormat - 3, id);
                } else {
                    itemClickListener.viewPagerItemClick(viewitem, type, position - 1, id);
                }
            }
        }
    }

    public MyViewpagerImg(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Replaces all pages with one inflated image layout per entry. Each click handler captures the
     * entry's index in this padded list, and ItemClick maps it back. Null or empty input leaves
     * the current pages in place.
     */
    public void formatToViewsByInfos(List<BasePagerEntity> InfoList) {
        if (InfoList != null && !InfoList.isEmpty()) {
            views.clear();
            for (int i = 0; i < InfoList.size(); i++) {
                View convertView = inflater.inflate(R.layout.view_view_pager_item_img, null);
                View viewItem = convertView.findViewById(R.id.image_view_pager_item_img);
                GlideImageLoader2.getInstance().display(viewItem, InfoList.get(i).getSrc());
                final int posi = i;
                viewItem.setOnClickListener(new View.OnClickListener() {

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        ItemClick(v, 1, posi, posi);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                views.add(convertView);
            }
        }
    }

    /**
     * Returns a new list [last, items..., first] for two or more items, so [a,b,c] becomes
     * [c,a,b,c,a]. A single item is copied as is, and null or empty input is returned unchanged.
     */
    public List<BasePagerEntity> formatViewPagerEntity(List<BasePagerEntity> info) {
        if (info == null || info.isEmpty()) {
            return info;
        }
        List<BasePagerEntity> list = new ArrayList<>();
        list.addAll(info);
        int len = info.size();
        if (len > 1) {
            list.add(0, info.get(len - 1));
            list.add(info.get(0));
        }
        return list;
    }


    @Override
    public void initViews(Context context) {
        super.initViews(context);

        inflater.inflate(R.layout.view_view_pager_img, this, true);
        myViewpager = findViewById(R.id.myViewPagerId);
        myViewpager.addOnPageChangeListener(this);
        pointView = findViewById(R.id.pointView);
        pointView.removeAllViews();
    }

    /**
     * True only when padding was added, that is when more than one item is shown.
     */
    public boolean isScroll() {
        return countBeforeFormat != countAfterFormat;
    }

    @Override
    public void onDestroy() {
        // Once myViewpager is null, the null-guarded wrappers below do nothing.
        if (null != myViewpager) {
            myViewpager.onDestroy();
            myViewpager = null;
        }
        removeAllViews();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 0 is idle. Settling on the trailing copy jumps to page 1, and settling on the
        // leading copy jumps to countAfterFormat - 2. With 5 pages, page 4 becomes 1 and page 0
        // becomes 3.
        if (state == 0) {
            if (null != myViewpager) {
                int curr = myViewpager.getCurrentItem();
                if (curr == countAfterFormat - 1) {
                    myViewpager.setCurrentItem(1, false);
                } else if (curr == 0) {
                    myViewpager.setCurrentItem(countAfterFormat - 2, false);
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    @Override
    public void onPageSelected(int position) {
        if (position == countAfterFormat - 1) {
            position = 1;
        } else if (position == 0) {
            position = countAfterFormat - 2;
        }
        if (null != pointView) {
            pointView.setChecked(position - 1);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (null != myViewpager) {
            myViewpager.setAutoEnable(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != myViewpager) {
            myViewpager.setAutoEnable(true);
        }
    }

    public void setAdapter(PagerAdapter adapter) {
        if (null != myViewpager) {
            myViewpager.setAdapter(adapter);
        }
    }

    /**
     * Returns early on null or empty input. For n > 1 it pads the list, builds the pages, sets the
     * adapter and dot count, then starts on page 1, the first real item, with auto-advance after
     * the default delay. A single item gets one page and no auto-advance.
     */
    protected void setAdapterInfos(
            List<BasePagerEntity> listInfos) {
        if (listInfos == null || listInfos.isEmpty()) {
            return;
        }
        countBeforeFormat = listInfos.size();
        countAfterFormat = listInfos.size();
        List<BasePagerEntity> listInfo;
        if (countBeforeFormat > 1) {
            countAfterFormat += 2;
            listInfo = formatViewPagerEntity(listInfos);
        } else {
            listInfo = new ArrayList<>();
            listInfo.addAll(listInfos);
        }
        formatToViewsByInfos(listInfo);
        AdapterViewPager pager = new AdapterViewPager(views);
        setAdapter(pager);
        pointView.setInfos(countBeforeFormat);
        if (isScroll()) {
            myViewpager.setCurrentItem(1);
            myViewpager.startScroolByAuto(-1);
        }
    }

    public void setAutoEnable(boolean isEnable) {
        if (null != myViewpager) {
            myViewpager.setAutoEnable(isEnable);
        }
    }

    public void setDuration(int duration) {
        if (null != myViewpager) {
            myViewpager.setDuration(duration);
        }
    }

    public void setHeight(int height) {
        if (null != myViewpager) {
            myViewpager.getLayoutParams().height = height;
        }
    }

    /**
     * Null or empty input keeps the previous pages; dots are shown only for two or more items.
     */
    public void setInfos(List<? extends BasePagerEntity> cartList) {
        if (cartList != null && !cartList.isEmpty()) {
            infos.clear();
            infos.addAll(cartList);
            setAdapterInfos(infos);
            int size = cartList.size();
            if (size > 1) {
                pointView.setVisibility(View.VISIBLE);
            } else {
                pointView.removeAllViews();
                pointView.setVisibility(View.GONE);
            }
        }
    }

    public void setOnPageItemClickListener(OnPageItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Gets clicks after ItemClick maps the index; while null, clicks go nowhere.
     */
    private OnPageItemClickListener itemClickListener;

    public MyViewpagerImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

}
