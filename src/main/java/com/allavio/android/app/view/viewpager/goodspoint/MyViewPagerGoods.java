/*
 * Shows a swipeable image gallery with a dot indicator and an "n/total" page label, which can end
 * in an extra footer page that opens a details view. setInfos copies the image URLs and appends a
 * footer entry when isLookMore is set. It then builds a GoodsTopViewPagerAdapter and attaches a
 * fresh LastPageJumpListener to the pager. That listener watches drags past the last image: it
 * rotates the adapter's arrow image and swaps its label, and after a release settles there it
 * snaps back to the last image and calls the details interface. Clicks on the pager or on item
 * views are forwarded to the OnPageItemClickListener.
 */
package com.allavio.android.app.view.viewpager.goodspoint;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.GoodsTopViewPagerAdapter;
import com.allavio.android.app.base.utils.EpetLog;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.manager.goods.detial.GoodsDetialInterface;
import com.allavio.android.app.view.viewpager.OnPageItemClickListener;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class MyViewPagerGoods extends BaseLinearLayout implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * URLs shown by the current adapter; after setInfos with isLookMore it also ends with the
     * "foot" entry, so getSize reports the image count plus one.
     */
    private final List<String> infos=new ArrayList<>();
    /**
     * One inflated view per image URL; its size, not that of infos, is the denominator of the page
     * label.
     */
    private final List<View> views = new ArrayList<>();
    private final int itemView = R.layout.item_image_layout;
    private ViewPager myViewpager;
    private CirclePageIndicator circle_indicator;
    private OnPageItemClickListener itemClickListener;

    private int currentPageScrollStatus;
    private TextView indicatorTextView;//用于显示当前页码
    private GoodsTopViewPagerAdapter goodsTopViewPagerAdapter;
    private GoodsDetialInterface goodsDetialInterface;
    private LastPageJumpListener lastPageJumpListener;
    /**
     * Read at call time by setInfos, the jump Runnable and onPageScrolled, so set it before
     * setInfos; changing it later does not add or remove the footer entry already in infos.
     */
    private boolean isLookMore = true;

    /**
     * Call this before setInfos so the listener reaches the adapter, because setInfos hands the
     * adapter whatever listener is held at that moment; onClick reads the field on every click.
     */
    public void setOnPageItemClickListener(OnPageItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Ignored until initViews has found the pager; passing null detaches the current adapter.
     */
    public void setAdapter(PagerAdapter adapter) {
        if (myViewpager != null) {
            myViewpager.setAdapter(adapter);
        }
    }

    public MyViewPagerGoods(Context context) {
        super(context);
        initViews(context);
    }

    public MyViewPagerGoods(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MyViewPagerGoods(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * 初始得到加是否显示下拉查看图文详情
     *
     * @param isLookMore 是否需要下拉查看详情
     */
    public void setLookMore(boolean isLookMore) {
        this.isLookMore = isLookMore;
    }

    public void setGoodsDetialInterface(GoodsDetialInterface goodsDetialInterface) {
        this.goodsDetialInterface = goodsDetialInterface;
    }

    @Override
    public boolean isHasInfos() {
        return infos != null && !infos.isEmpty();
    }

    @Override
    public int getSize() {
        // Counts the footer entry too, so three images with isLookMore give 4.
        return isHasInfos() ? infos.size() : 0;
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.view_myviewpager_goods_layout,
                this, true);
        myViewpager = (ViewPager) this
                .findViewById(R.id.myviewpager);
        myViewpager.setOnClickListener(this);
        circle_indicator = (CirclePageIndicator) findViewById(R.id.circle_indicator);
        circle_indicator.setFillColor(ContextCompat.getColor(getContext(), R.color.main_color_txt_gray));
        circle_indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }


        });
        indicatorTextView = (TextView) findViewById(R.id.indicatorTextView);
    }

    public void setInfos(List<String> list) {
        if (list != null&&!list.isEmpty()) {
            // Only a non-empty list replaces the old state; a null or empty list just clears the
            // adapter and leaves infos and views as they were.
            this.views.clear();
            infos.clear();
            this.infos.addAll(list);

            int size = list.size();

            for (int i = 0; i < size; i++) {
                // Item views are inflated without a parent and given their index i as id, which
                // onClick later reports.
                addItemViews(inflater.inflate(itemView, null),
                        infos.get(i),i);
            }
            // The footer marker is added after the item views are built, so views never gets an
            // entry for it.
            if (isLookMore)
                infos.add("foot");
            goodsTopViewPagerAdapter = new GoodsTopViewPagerAdapter(context, infos, isLookMore);
            goodsTopViewPagerAdapter.setItemClickListener(itemClickListener);
            setAdapter(goodsTopViewPagerAdapter);
            // setViewPager needs the pager to already have an adapter, so it comes after
            // setAdapter.
            circle_indicator.setViewPager(myViewpager);
            // Drops the listener from an earlier setInfos call so repeated calls do not stack
            // listeners that hold an old lastIndex.
            if (lastPageJumpListener != null)
                myViewpager.removeOnPageChangeListener(lastPageJumpListener);
            // If the adapter reports one page per infos entry, three images plus the footer give a
            // count of 4 and lastIndex 2, the last image; the Runnable snaps back to page 2 with
            // isLookMore, or to count minus 1 without it, and with isLookMore also opens the
            // details.
            lastPageJumpListener = new LastPageJumpListener(goodsTopViewPagerAdapter.getCount() - 2, new Runnable() {
                @Override
                public void run() {
                    myViewpager.setCurrentItem(goodsTopViewPagerAdapter.getCount() - (isLookMore ? 2 : 1));
                    if (isLookMore) {
                        goodsDetialInterface.ClickGoWabDetial();
                    }
                }
            });
            myViewpager.addOnPageChangeListener(lastPageJumpListener);
            // Starts the label on the first page; later updates come from onPageSelected.
            indicatorTextView.setText("1/" + list.size());
        } else {
            setAdapter(null);
        }
    }

    /**
     * Gives the item root and its image child the same id, loads the URL through the shared image
     * loader and routes clicks on both to onClick.
     */
    private void addItemViews(View view, String url,int id) {
        view.setId(id);
        View content = view.findViewById(R.id.imageid);
        content.setId(id);
        com.allavio.android.app.base.imageloader.ImageLoader.getInstance().display(content, url);
        view.setOnClickListener(this);
        content.setOnClickListener(this);
        views.add(view);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Reports the click to the analytics helper before handling it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (null != itemClickListener) {
            // Passes the clicked view, the fixed value 1, the pager's current page and the view
            // id; with no listener set, only a warning is logged.
            itemClickListener.viewPagerItemClick(v, 1, myViewpager.getCurrentItem(), v.getId());
        } else {
            EpetLog.w("MyViewpagerPoint.MyViewpagerPoint:请设置回调");
        }

    }


    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    }

    /**
     * Inner class because it reads the outer adapter, label, views and isLookMore at callback
     * time. canJump lets the jump command run at most once per settle, and the two animator flags
     * alternate so each rotation direction can start only after the other has ended.
     */
    public class LastPageJumpListener implements ViewPager.OnPageChangeListener {

        boolean canJump;
        int lastIndex;
        int curPosition;
        Runnable command;

        boolean isObjAnmatitor = true;
        boolean isObjAnmatitor2;

        public LastPageJumpListener(int lastIndex, Runnable cmd) {
            this.lastIndex = lastIndex;
            this.command = cmd;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Reacts only to scrolling between lastIndex and the page after it, and only when the
            // footer exists; an offset of exactly 0 does nothing.
            if (position == lastIndex && isLookMore) {
                // Past 30 percent of the way, for example at offset 0.5, the jump runs if a settle
                // has armed canJump, and the arrow rotates from 0 to 180 degrees.
                if (((double) positionOffset) > 0.3) {
                    if (canJump) {
                        command.run();
                        canJump = false;
                    }

                    if (isObjAnmatitor) {
                        isObjAnmatitor = false;
                        // Rotates over 800 ms; when it ends, the label switches to its second text
                        // and the return rotation is enabled.
                        ObjectAnimator animator2 = ObjectAnimator.ofFloat(goodsTopViewPagerAdapter.imageView, "rotation", 0, 180);
                        animator2.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                goodsTopViewPagerAdapter.textView.setText("释放滑动查看图文详情");
                                isObjAnmatitor2 = true;
                            }
                        });
                        animator2.setDuration(800).start();
                    }

                } else if (((double) positionOffset) <= 0.3 && ((double) positionOffset) > 0) {
                    // Dragging back to, say, offset 0.2 rotates the arrow from 180 to 360 degrees
                    // only if the forward rotation has finished, then restores the first label
                    // text and enables the forward rotation again.
                    if (isObjAnmatitor2) {
                        isObjAnmatitor2 = false;
                        ObjectAnimator animator = ObjectAnimator.ofFloat(goodsTopViewPagerAdapter.imageView, "rotation", 180, 360);
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                goodsTopViewPagerAdapter.textView.setText("继续滑动查看图文详情");
                                isObjAnmatitor = true;
                            }
                        });
                        animator.setDuration(800).start();
                    }

                }
            }

        }

        @Override
        public void onPageSelected(int position) {
            // Recorded so that onPageScrollStateChanged can tell whether settling began from
            // lastIndex.
            curPosition = position;
            indicatorTextView.setText((position + 1) + "/" + views.size());

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Arms the jump only when the pager starts settling while the last selected page is
            // lastIndex; every other state change disarms it.
            canJump = (state == ViewPager.SCROLL_STATE_SETTLING && curPosition == lastIndex);
        }
    }


}
