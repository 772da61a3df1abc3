/*
 * Binds a home-page feed of server-described templates to a RecyclerView. Each BasicEntity's item
 * type picks a layout registered in the constructor, and convert casts the entity to the matching
 * template class and hands its data to a section, binder or helper that fills nested pagers and
 * lists. Image cells are sized against a 750-unit design width scaled to the screen. A single
 * countdown is shared across the adapter: binding type 8 records that row's position and end time,
 * and the inner CountDownTimer repaints its hour, minute and second fields once a second.
 * onReciveTabActivityEvent starts or stops that timer, and the type 102 menu shares the public map
 * and isRefresh fields with its section.
 */
package com.allavio.android.app.adapter.index.newindex;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.otto.OnTabActivityEvent;
import com.allavio.android.app.entity.goods.list.GoodsListTemplateItemEntityV4;
import com.allavio.android.app.entity.templeteindex.EntityTemplete1;
import com.allavio.android.app.entity.templeteindex.EntityTemplete10;
import com.allavio.android.app.entity.templeteindex.EntityTemplete100;
import com.allavio.android.app.entity.templeteindex.EntityTemplete101;
import com.allavio.android.app.entity.templeteindex.EntityTemplete101data;
import com.allavio.android.app.entity.templeteindex.EntityTemplete102;
import com.allavio.android.app.entity.templeteindex.EntityTemplete104105;
import com.allavio.android.app.entity.templeteindex.EntityTemplete105Item;
import com.allavio.android.app.entity.templeteindex.EntityTemplete107Item;
import com.allavio.android.app.entity.templeteindex.EntityTemplete11;
import com.allavio.android.app.entity.templeteindex.EntityTemplete13;
import com.allavio.android.app.entity.templeteindex.EntityTemplete14;
import com.allavio.android.app.entity.templeteindex.EntityTemplete15;
import com.allavio.android.app.entity.templeteindex.EntityTemplete16;
import com.allavio.android.app.entity.templeteindex.EntityTemplete17;
import com.allavio.android.app.entity.templeteindex.EntityTemplete18;
import com.allavio.android.app.entity.templeteindex.EntityTemplete19;
import com.allavio.android.app.entity.templeteindex.EntityTemplete2;
import com.allavio.android.app.entity.templeteindex.EntityTemplete21;
import com.allavio.android.app.entity.templeteindex.EntityTemplete22;
import com.allavio.android.app.entity.templeteindex.EntityTemplete23;
import com.allavio.android.app.entity.templeteindex.EntityTemplete24;
import com.allavio.android.app.entity.templeteindex.EntityTemplete25;
import com.allavio.android.app.entity.templeteindex.EntityTemplete3;
import com.allavio.android.app.entity.templeteindex.EntityTemplete7;
import com.allavio.android.app.entity.templeteindex.EntityTemplete8;
import com.allavio.android.app.entity.templeteindex.EntityTemplete9;
import com.allavio.android.app.entity.templeteindex.EntityTemplete9Report;
import com.allavio.android.app.entity.templeteindex.EntityTrialReport;
import com.allavio.android.app.entity.templeteindex.EntityVidio;
import com.allavio.android.app.goods.list.GoodsListActivity;
import com.allavio.android.app.goods.list.utils.GoodUtilsForGoods;
import com.allavio.android.app.helper.indextemplete.Templete107Helper;
import com.allavio.android.app.helper.indextemplete.Templete9Helper;
import com.allavio.android.app.helper.indextemplete.Templete9Helper2;
import com.allavio.android.app.view.newindex.IndexTitleView;
import com.allavio.android.app.widget.AutoHeightRecyerView;
import com.allavio.android.app.widget.HorizontalMenuList;
import com.allavio.android.app.widget.goodsList.GoodsListItemViewV4;
import com.allavio.android.app.widget.new_index.AutoVerticalScrollTextView;
import com.allavio.android.app.widget.new_index.ImageViewSubClass;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.CommonUtils;
import com.widget.library.recyclerview.MyRecyclerView;
import com.widget.library.viewpager.NavigaViewPager;
import com.widget.library.viewpager.WrapContentNavigaViewPager;

import app.config.AppConfig;
import app.image.GlideImageLoader2;
import app.router.RouteNavigator;
import app.router.UrlParams;
import app.home.section.AdvGoodsSection;
import app.home.section.BannerSection;
import app.home.section.BannerVerticalSection;
import app.home.section.BrandSection;
import app.home.section.CouponBinder;
import app.home.section.CommentSection;
import app.home.section.ExpertArticleSection;
import app.home.section.ExpertSection;
import app.home.section.GoodsListBinder;
import app.home.section.GoodsSection;
import app.home.section.GoodsSection2;
import app.home.section.ImageGridSection;
import app.home.section.InquirySection;
import app.home.section.MenuSection;
import app.home.section.ServiceInfoSection;
import app.home.section.Templete105Binder;
import app.home.section.Templete16Binder;
import app.home.section.TemplateImageTitleBinder;
import app.home.section.TrialReportBinder;
import app.home.section.WetGradeSection;

import app.util.LogUtils2;
import app.util.SensorsTracker;
import app.util.ViewUtils2;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementing LoadMoreModule lets the BaseQuickAdapter library attach its load-more support to
 * this adapter.
 */
public class MainIndexTempleteAdapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> implements LoadMoreModule {
    public MainIndexTempleteAdapter(List<BasicEntity> data, RecyclerView recyclerView) {
        // The recyclerView argument is kept because the countdown finds the type 8 row by position
        // through its layout manager instead of holding that row's views.
        super(data);
        // Each addItemType maps an item type to the layout inflated for it. convert branches on
        // the same numbers and casts the entity to the class that goes with each one, so a type
        // and its entity class must change together.
        addItemType(1, R.layout.cell_main_index_templete_1);
        addItemType(2, R.layout.cell_main_index_templete_2);
        addItemType(3, R.layout.cell_main_index_templete_3);
        addItemType(4, R.layout.cell_main_index_templete_4);
        addItemType(5, R.layout.cell_main_index_templete_5);
        addItemType(6, R.layout.cell_main_index_templete_6);
        addItemType(7, R.layout.cell_main_index_templete_7);
        addItemType(8, R.layout.cell_main_index_templete_8);
        addItemType(9, R.layout.cell_main_index_templete_9);
        addItemType(10, R.layout.cell_main_index_templete_10);
        addItemType(11, R.layout.cell_main_index_templete_11);

        addItemType(12, R.layout.cell_main_index_templete_12);
        addItemType(13, R.layout.cell_main_index_templete_13);
        addItemType(14, R.layout.cell_main_index_templete_14);
        addItemType(15, R.layout.cell_main_index_templete_15);
        addItemType(16, R.layout.cell_main_index_templete_16);
        addItemType(17, R.layout.cell_main_index_templete_17);
        addItemType(18, R.layout.cell_main_index_templete_18);
        addItemType(19, R.layout.cell_main_index_templete_19);
        addItemType(20, R.layout.cell_main_index_templete_20);

        addItemType(21, R.layout.cell_main_index_templete_21);
        addItemType(22, R.layout.cell_main_index_templete_22);
        addItemType(23, R.layout.cell_main_index_templete_23);
        addItemType(24, R.layout.cell_main_index_templete_24);
        addItemType(25, R.layout.cell_main_index_templete_25);
        addItemType(101, R.layout.cell_main_index_templete_101);
        addItemType(102, R.layout.cell_main_index_templete_102);
        addItemType(104, R.layout.cell_main_index_templete_104);
        addItemType(105, R.layout.cell_main_index_templete_105);
        // Type 50 is a single goods row, and types 52 and 53 reuse the layouts named for template
        // 20 and for a template 105 item.
        addItemType(50, R.layout.item_goods_list);
        addItemType(52, R.layout.cell_main_index_templete_20);
        addItemType(53, R.layout.cell_main_index_templete_105_item);
        addItemType(100, R.layout.cell_main_index_templete_100);
        addItemType(107, R.layout.cell_main_index_templete_107);
        this.recyclerView = recyclerView;
    }

    /**
     * 倒计时
     */
    class TimeDown extends CountDownTimer {

        /**
         * Callers pass a run of 1,440,000 ms (24 minutes) with one tick per second. The run length
         * is not the sale length, because onFinish starts another run while endTime is still
         * ahead.
         */
        public TimeDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Keeps sys_time, in seconds, as its own clock. It is reset to the wall clock only when
         * the wall-clock second differs from the last one seen, and is otherwise advanced by one
         * at the end of each tick. Remaining time is endTime minus sys_time, turned into
         * milliseconds for calTime.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            long cur_time = System.currentTimeMillis() / 1000;

            if (cur_time != MainIndexTempleteAdapter.this.last_sys_time) {
                MainIndexTempleteAdapter.this.last_sys_time = MainIndexTempleteAdapter.this.sys_time = cur_time;
            }

            // Returns before the increment at the end when no type 8 row has been bound, so
            // sys_time then moves only through the resync above.
            if (mTimeDownPosition == -1) {
                return;
            }
            // The row is looked up by its stored adapter position on every tick. When it is off
            // screen, findViewByPosition returns null and nothing is drawn, but the clock still
            // advances.
            View view = recyclerView.getLayoutManager().findViewByPosition(mTimeDownPosition);
            if (view != null) {
                TextView txt_hours = (TextView) view.findViewById(R.id.txt_hours);
                TextView txt_minutes = (TextView) view.findViewById(R.id.txt_minutes);
                TextView txt_seconds = (TextView) view.findViewById(R.id.txt_seconds);
                // Each part is zero-padded to two digits, so 5 becomes "05" and 12 stays "12".
                // Hours are not capped, so 25 hours shows as "25".
                if (txt_hours != null && txt_minutes != null && txt_seconds != null) {
                    long[] longs = calTime((endTime - sys_time) * 1000);
                    txt_hours.setText((longs[0] < 10 ? "0" : "") + longs[0]);
                    txt_minutes.setText((longs[1] < 10 ? "0" : "") + longs[1]);
                    txt_seconds.setText((longs[2] < 10 ? "0" : "") + longs[2]);
                    //时间结束
                    if (longs[0] == 0 && longs[1] == 0 && longs[2] == 0) {
                        // Once all three parts reach zero, the shared timer is cancelled and
                        // cleared, so a later type 8 bind or an excute 0 event can create a fresh
                        // one.
                        if (mTimeDown != null) {
                            mTimeDown.cancel();
                            mTimeDown = null;
                        }
                    }
                }
            }
            sys_time = sys_time + 1;
        }

        @Override
        public void onFinish() {
            // Acts only while this instance is still the adapter's current timer, so a timer that
            // was replaced or cleared never restarts itself. It starts another run while endTime
            // is in the future and clears the field once endTime has passed.
            if (mTimeDown == this) {
                if (endTime > System.currentTimeMillis() / 1000) {
                    start();
                } else {
                    mTimeDown = null;
                }
            }
        }
    }


    /*
     * 将毫秒数拆分为小时、分钟、秒
     */
    private long[] calTime(long time) {
        // Splits milliseconds into days, hours, minutes and seconds, then folds days back into
        // hours. For 90,061,000 ms: days 1, hours 25 - 24 = 1, minutes 1501 - 1440 - 60 = 1,
        // seconds 90061 - 86400 - 3600 - 60 = 1, giving {25, 1, 1}.
        long days = time / (1000 * 60 * 60 * 24);
        long hours = (time / (1000 * 60 * 60) - days * 24);
        long minutes = (time / (1000 * 60) - days * 24 * 60 - hours * 60);
        long second = (time / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60);
        // Zero or negative input, as when endTime has passed, yields {0, 0, 0}, which onTick reads
        // as the end of the countdown.
        if (time <= 0) {
            days = 0;
            hours = 0;
            minutes = 0;
            second = 0;
        }
        return new long[]{days * 24 + hours, minutes, second};
    }

    /**
     * Design width in layout units that server image sizes are given against. A width w becomes
     * screenWidth * w / 750 pixels, so w = 750 fills the screen.
     */
    public static final float PARENT_SCREEN_WIDTH = 750f;
    /**
     * 计时器
     */
    TimeDown mTimeDown;

    /**
     * 计时事件的位置
     */
    int mTimeDownPosition = -1;
    /**
     * The same RecyclerView the adapter was built with; TimeDown reads its layout manager to reach
     * the countdown row.
     */
    RecyclerView recyclerView;
    HashMap<String, Object> cacheObjs = new HashMap<String, Object>();

    /**
     * 系统当前时间
     */
    long sys_time = 0;
    /**
     * 判断是否一秒内进行了重复执行
     */
    long last_sys_time = 0;

    /**
     * 抢购结束时间点
     */
    long endTime = 0;

    /**
     * Branches on the holder's item type and binds the matching template. The branches are
     * separate if blocks rather than an else chain, and each casts item to the entity class its
     * type carries. Most branches construct a new section or binder on every bind and hand it the
     * child view, so each rebind makes fresh helper objects.
     */
    @Override
    protected void convert(BaseViewHolder helper, BasicEntity item) {
        // Type 1 is a banner pager fed with the entity's image list.
        if (helper.getItemViewType() == 1) {
            NavigaViewPager banner = helper.getView(R.id.index_banner_pager);
            new BannerSection(banner, getContext(), ((EntityTemplete1) item).getValue());
        }
        if (helper.getItemViewType() == 2) {
            EntityTemplete2 templete2 = (EntityTemplete2) item;
            NavigaViewPager banner = helper.getView(R.id.index_banner_pager);
            // The banner is shown only for a non-null, non-empty list. Otherwise it is hidden and
            // only the menu grid below is bound.
            if (templete2.getBanner() != null && !templete2.getBanner().isEmpty()) {
                banner.setVisibility(View.VISIBLE);
                new BannerSection(banner, getContext(), templete2.getBanner());
            } else {
                banner.setVisibility(View.GONE);
            }

            AutoHeightRecyerView recyclerView = helper.getView(R.id.recyclerview);
            // The column count goes both to the section constructor and to setupGrid.
            new ImageGridSection(recyclerView, getContext(), templete2.getMenu_column()).setupGrid(templete2.getMenu_column(), templete2.getMenus());
        }
        if (helper.getItemViewType() == 3) {
            AutoHeightRecyerView recyclerView = helper.getView(R.id.recyclerview);
            EntityTemplete3 entityTemplete3 = (EntityTemplete3) item;
            new ImageGridSection(recyclerView, getContext(), entityTemplete3.getMenu_column()).setupGrid(entityTemplete3.getMenu_column(), entityTemplete3.getMenus());
        }
        if (helper.getItemViewType() == 7) {
            EntityTemplete7 entityTemplete7 = (EntityTemplete7) item;
            // The title id comes from the user module's R class while the other ids use the
            // imported R.
            helper.setText(com.allavio.android.user.R.id.txt_title, entityTemplete7.getTitle());
            helper.setText(R.id.txt_sub_title, entityTemplete7.getSub_title());
            NavigaViewPager viewpager = helper.getView(R.id.nav_view_pager);

            new BannerSection(viewpager, getContext(), entityTemplete7.getContent_images());
        }
        if (helper.getItemViewType() == 8) {
            EntityTemplete8 entityTemplete8 = (EntityTemplete8) item;
            helper.setText(R.id.txt_sub_title, entityTemplete8.getTitle());
            ImageView imageLeft = helper.getView(R.id.img_right_pic);
            ImageView imageRight = helper.getView(R.id.left_img);
            loadImgByEntity(entityTemplete8.getRight_image(), imageLeft);
            loadImgByEntity(entityTemplete8.getSurprise_icon(), imageRight);
            MyRecyclerView recyclerView = helper.getView(R.id.recyclerView);

            // Type 8 binds the sale goods list and two header images, then sets up the countdown
            // from the entity's time.
            new GoodsSection2(recyclerView, getContext()).setData(entityTemplete8.getGoods());

            // The position is recorded before the time check, so a row with no time still becomes
            // the row TimeDown looks for. The early return below ends this whole convert call.
            mTimeDownPosition = helper.getAdapterPosition();
            //调用简单的计时方法
            if (TextUtils.isEmpty(entityTemplete8.getTime())) {
                return;
            }
            // The time is seconds since the epoch, compared with System.currentTimeMillis() /
            // 1000. Long.valueOf throws NumberFormatException for non-numeric text.
            endTime = Long.valueOf(entityTemplete8.getTime());
            long curTime = System.currentTimeMillis() / 1000;
            // An expired sale is drawn as 00:00:00 at once. A live one starts the shared timer
            // only if none is running, so rebinding the row never stacks timers.
            if (curTime >= (endTime)) {
                helper.setText(R.id.txt_hours, "00");
                helper.setText(R.id.txt_minutes, "00");
                helper.setText(R.id.txt_seconds, "00");
            } else {
                if (mTimeDown == null) {
                    mTimeDown = new TimeDown(1440000L, 1000);
                    mTimeDown.start();
                }
            }
        }
        if (helper.getItemViewType() == 9) {
            EntityTemplete9 entityTemplete9 = (EntityTemplete9) item;
            // Type 9 shows three header images through IndexTitleView, a goods pager, a brand list
            // and, only when reports exist, a vertically scrolling report strip. A tap on the
            // report area follows try_target.
            IndexTitleView title = helper.getView(R.id.layout_index_title);
            title.initByDatas(entityTemplete9.getLeft_image(), entityTemplete9.getCenter_image(), entityTemplete9.getRight_image());

            NavigaViewPager viewPager = helper.getView(R.id.nav_view_pager);
            new Templete9Helper(viewPager, getContext(), entityTemplete9.getGoods());

            MyRecyclerView viewBrands = helper.getView(R.id.recyclerview);
            new Templete9Helper2(viewBrands, getContext(), entityTemplete9.getBrands());

            ArrayList<EntityTemplete9Report> reports = entityTemplete9.getTry_repots();
            if (reports != null && !reports.isEmpty()) {
                AutoVerticalScrollTextView report_view = helper.getView(R.id.auto_report_view);
                report_view.setInfos(reports);
            }

            helper.getView(R.id.layout_try_report).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // EntityAdvInfo wraps the target and Go navigates from the adapter's context;
                    // the analytics call after it records the click.
                    new EntityAdvInfo(entityTemplete9.getTry_target()).Go(getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        if (helper.getItemViewType() == 13) {
            // All four row containers start hidden and are shown only for rows present, because a
            // recycled holder may still show rows from an earlier entity.
            helper.setGone(R.id.layout_part4, true);
            helper.setGone(R.id.layout_part3, true);
            helper.setGone(R.id.layout_part2, true);
            helper.setGone(R.id.layout_part1, true);
            EntityTemplete13 entityTemplete13 = (EntityTemplete13) item;
            IndexTitleView title = helper.getView(R.id.layout_index_title);
            title.initByDatas(entityTemplete13.getLeft_image(), entityTemplete13.getCenter_image(), entityTemplete13.getRight_image());
            ArrayList<ArrayList<EntityImage>> content_images = entityTemplete13.getContent_images();
            if (content_images != null && !content_images.isEmpty()) {
                int index = 0;
                int screen_width = 0;
                // Row n uses the container tagged "pn" and its image slots tagged "pn_1" to
                // "pn_5". Slots past the row's image count stay hidden, and the layout needs a
                // tagged container for every row in content_images.
                for (ArrayList<EntityImage> each_line_images : content_images) {
                    index = index + 1;
                    View item_viewgroup_layout = helper.itemView.findViewWithTag("p" + index);
                    item_viewgroup_layout.setVisibility(View.VISIBLE);
                    for (int i = 1; i <= 5; i++) {
                        final ImageViewSubClass ivsc = (ImageViewSubClass) item_viewgroup_layout.findViewWithTag("p" + index + "_" + i);
                        ivsc.setVisibility(View.GONE);
                        if (i <= each_line_images.size()) {//存在
                            ivsc.setVisibility(View.VISIBLE);
                            final EntityImage entityImage = each_line_images.get(i - 1);

                            //计算当前图标的宽度 和 高度
                            float gridWidthPercent = Float.valueOf(entityImage.getImagePercentWidth() + "") / PARENT_SCREEN_WIDTH;
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivsc.getLayoutParams();
                            // Width is the image's design width scaled from 750 units to the
                            // screen, and height keeps the image's aspect ratio. For a 1080 px
                            // screen and a 375 x 200 image, width = 1080 * 0.5 = 540 and
                            // scaleRatio = 540 / 375 = 1.44, so height = 288.
                            double currentShouldWidth = (double) AppConfig.getScreenWidth() * gridWidthPercent;
                            float displayHeightPercent = Float.valueOf(entityImage.getImagePercentWidth() + "");
                            double scaleRatio = currentShouldWidth / displayHeightPercent;
                            double currentShouldHeight = entityImage.getImagePercentHeight() * scaleRatio;
                            params.width = (int) Math.floor(currentShouldWidth);
                            // On the last row, every slot's width is replaced by the screen width
                            // minus screen_width. screen_width sums only the first image's floored
                            // width from each earlier row; other rows keep their scaled width.
                            if (index == content_images.size()) {
                                params.width = AppConfig.getScreenWidth() - screen_width;
                            } else {
                                if (i == 1) {
                                    screen_width = screen_width + (int) Math.floor(currentShouldWidth);
                                }
                            }
                            params.height = (int) Math.floor(currentShouldHeight);
                            ivsc.setLayoutParams(params);
                            // show_line is passed through to each image view. Each image is
                            // cropped to fill its computed box, and its own target becomes its
                            // click action.
                            ivsc.updateByShowLine(entityTemplete13.isShow_line());
                            GlideImageLoader2.getInstance().displayWithScaleType(ivsc, entityImage.getImage(), ImageView.ScaleType.CENTER_CROP);
                            ivsc.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View v) {
                                    new EntityAdvInfo(entityImage.getTarget()).Go(getContext());
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                        }
                    }
                }
            }
        }
        if (helper.getItemViewType() == 14) {
            MyRecyclerView recyclerView = helper.getView(R.id.recyclerView);
            EntityTemplete14 entityTemplete14 = (EntityTemplete14) item;
            // Type 14 binds the brand list and header images. The back area is sized by
            // headerImage before its image is loaded into it.
            new BrandSection(recyclerView, getContext()).bindData(entityTemplete14.getList());

            ImageView imgLeft = helper.getView(R.id.img_center);
            ImageView imgRight = helper.getView(R.id.img_right_pic);
            ImageView navBackImg = helper.getView(R.id.h_nav_back_img);
            ImageView viewTagyBg = helper.getView(R.id.tagy_img);
            loadImgByEntity(entityTemplete14.getCenter_image(), imgLeft);
            loadImgByEntity(entityTemplete14.getRight_image(), imgRight);
            RelativeLayout navBack = helper.getView(R.id.h_nav_back_layout);
            headerImage(navBack, entityTemplete14.getTagy_left_image());
            loadImgByEntity(entityTemplete14.getTagy_left_image(), navBackImg);
            loadImgByEntity(entityTemplete14.getTagy_bg_image(), viewTagyBg);
            String gy_brands_count_no_epet = entityTemplete14.getGy_brands_count_no_epet();
            String all_donate_money = entityTemplete14.getAll_donate_money();
            String gy_organization_num = entityTemplete14.getGy_organization_num();
            String gy_organization_activity_num = entityTemplete14.getGy_organization_activity_num();
            String adopt_user_num = entityTemplete14.getAdopt_user_num();

            // Builds one sentence from fixed text and five server counts, recording each count's
            // start and end offset as it is appended so the spans below cover exactly that count.
            // A null count is appended by StringBuffer as "null" and is styled all the same.
            StringBuffer sb = new StringBuffer();
            sb.append("截止今日,暖心公益已联合小爪和");
            int start1 = sb.toString().length();
            sb.append(gy_brands_count_no_epet);
            int end1 = sb.toString().length();
            sb.append("家品牌\n累积捐赠");
            int start2 = sb.toString().length();
            sb.append(all_donate_money);
            int end2 = sb.toString().length();
            sb.append("元,已合作");
            int start3 = sb.toString().length();
            sb.append(gy_organization_num);
            int end3 = sb.toString().length();
            sb.append("家公益组织\n举办参与");
            int start4 = sb.toString().length();
            sb.append(gy_organization_activity_num);
            int end4 = sb.toString().length();
            sb.append("场公益活动,助养");
            int start5 = sb.toString().length();
            sb.append(adopt_user_num);
            int end5 = sb.toString().length();
            sb.append("位领养人");
            SpannableString spStr = new SpannableString(sb.toString());
            // The money figure gets span_charity_money and the four counts get span_charity_count.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps each style from spreading to text inserted at its
            // edges.
            spStr.setSpan(new TextAppearanceSpan(getContext(), R.style.span_charity_count), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(new TextAppearanceSpan(getContext(), R.style.span_charity_money), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(new TextAppearanceSpan(getContext(), R.style.span_charity_count), start3, end3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(new TextAppearanceSpan(getContext(), R.style.span_charity_count), start4, end4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(new TextAppearanceSpan(getContext(), R.style.span_charity_count), start5, end5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextView navBackText = helper.getView(R.id.tagy_des);
            // Clearing and then appending the spannable replaces any text left from an earlier
            // bind while keeping the spans.
            navBackText.setText("");
            navBackText.append(spStr);
        }
        if (helper.getItemViewType() == 15) {
            WrapContentNavigaViewPager centerUnion = helper.getView(R.id.index_center_union);
            // The inquiry pager is bound from the whole entity, then the header image and title
            // are set from the same object.
            new InquirySection(centerUnion, getContext()).bindData((EntityTemplete15) item);
            EntityTemplete15 templete15 = (EntityTemplete15) item;
            ImageView imgQuestion = helper.getView(R.id.img_left_pic);
            loadImgByEntity(templete15.getCenter_left_img(), imgQuestion);
            helper.setText(R.id.txtCenterTitle, templete15.getCenter_title());
        }
        if (helper.getItemViewType() == 16) {
            AutoHeightRecyerView recyclerView = helper.getView(R.id.recyclerview);
            EntityTemplete16 templete16 = (EntityTemplete16) item;
            ImageView imgQuestion = helper.getView(R.id.img_left_pic);
            loadImgByEntity(templete16.getCenter_left_img(), imgQuestion);
            helper.setText(R.id.txtCenterTitle, templete16.getCenter_title());
            // Type 16 fills its list through Templete16Binder after setting the same header image
            // and title fields as type 15.
            new Templete16Binder(recyclerView, getContext()).bindList(templete16.getList());
        }
        if (helper.getItemViewType() == 11) {
            AutoHeightRecyerView gridView = helper.getView(R.id.recyclerview);
            EntityTemplete11 etity = (EntityTemplete11) item;
            // Type 11 binds a goods grid, a title and four images, each sized and linked by
            // loadImgByEntity.
            new GoodsSection(gridView, getContext()).bindData(etity.getList());
            helper.setText(com.allavio.android.user.R.id.txt_title, etity.getCenter_title());
            ImageView imgLeft = helper.getView(R.id.img_center_left);
            ImageView imgCenter = helper.getView(R.id.img_center_right);
            ImageView imgLeftPic = helper.getView(R.id.img_left_pic);
            ImageView imgRightPic = helper.getView(R.id.img_right_pic);
            loadImgByEntity(etity.getCenter_left_img(), imgLeft);
            loadImgByEntity(etity.getCenter_right_img(), imgCenter);
            loadImgByEntity(etity.getLeft_image(), imgLeftPic);
            loadImgByEntity(etity.getRight_image(), imgRightPic);

            // The title colour changes only when the server sends one. Color.parseColor accepts
            // forms such as "#RRGGBB" and throws IllegalArgumentException for text it cannot
            // parse.
            if (!TextUtils.isEmpty(etity.getCenter_title_color())) {
                helper.setTextColor(com.allavio.android.user.R.id.txt_title, Color.parseColor(etity.getCenter_title_color()));
            }
        }
        if (helper.getItemViewType() == 10) {
            AutoHeightRecyerView recyclerView = helper.getView(R.id.recyclerview);
            EntityTemplete10 templete10 = (EntityTemplete10) item;
            new CommentSection(recyclerView, getContext()).bindData(templete10.getList());

            IndexTitleView title = helper.getView(R.id.layout_index_title);
            // The header gets no right image; null is passed in its place.
            title.initByDatas(templete10.getLeft_image(), templete10.getCenter_image(), null);

            // Hidden first so a recycled holder never keeps an earlier row's text, and shown with
            // the new text only when right_text is non-empty.
            helper.setGone(R.id.txt_right_text, true);
            String right_text = templete10.getRight_text();
            if (!TextUtils.isEmpty(right_text)) {
                helper.setGone(R.id.txt_right_text, false);
                helper.setText(R.id.txt_right_text, right_text);
                helper.getView(R.id.txt_right_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {

                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
        if (helper.getItemViewType() == 17) {
            EntityTemplete17 entityTemplete17 = (EntityTemplete17) item;
            JCVideoPlayerStandard videoplayer = helper.getView(R.id.videoplayer);
            EntityVidio entityVidio = entityTemplete17.getValue();
            // The player is set up in list layout with an empty title, shows the first-frame image
            // as its thumbnail, and is sized by ViewUtils2 from the video size.
            videoplayer.setUp(entityVidio.getVideo().getUrl(), JCVideoPlayer.SCREEN_LAYOUT_LIST, "");
            GlideImageLoader2.getInstance().display(videoplayer.thumbImageView, entityVidio.getFirst_img().getImage());
            ViewUtils2.setSizeByRatio(videoplayer, entityVidio.getVideo().getVideo_size(), true);
        }
        if (helper.getItemViewType() == 18) {
            EntityTemplete18 entityTemplete18 = (EntityTemplete18) item;
            MyRecyclerView recyclerView = helper.getView(R.id.recyclerView);
            // Types 18, 22, 23, 24 and 25 each pass their list to one section or binder bound to
            // the row's RecyclerView.
            new CouponBinder(recyclerView, getContext()).bindCoupons(entityTemplete18.getValue());
        }
        if (helper.getItemViewType() == 19) {
            EntityTemplete19 entityTemplete19 = (EntityTemplete19) item;
            MyRecyclerView recyclerView = helper.getView(R.id.recyclerView);
            GoodsListBinder binder = new GoodsListBinder(recyclerView, getContext());
            // A missing is_show_sold flag is passed as "0"; any value the server sends is passed
            // through unchanged.
            if (entityTemplete19.getIs_show_sold() == null) {
                binder.bindGoods(entityTemplete19.getValue(), "0");
            } else {
                binder.bindGoods(entityTemplete19.getValue(), entityTemplete19.getIs_show_sold());
            }
        }
        if (helper.getItemViewType() == 52) {
            EntityTrialReport entity = ((EntityTrialReport) item);
            // Trial-report rows and type 21 rows are bound entirely by static binder methods that
            // receive the holder itself.
            TrialReportBinder.bindReport(helper, entity, getContext());
        }
        if (helper.getItemViewType() == 21) {
            EntityTemplete21 entity = ((EntityTemplete21) item);
            TemplateImageTitleBinder.bindTemplate(helper, entity, getContext());
        }
        if (helper.getItemViewType() == 22) {
            EntityTemplete22 entity = (EntityTemplete22) item;
            AutoHeightRecyerView recyclerView = helper.getView(R.id.recyclerView);
            new BannerVerticalSection(recyclerView, getContext()).setData(entity.getValue());
        }
        if (helper.getItemViewType() == 23) {
            EntityTemplete23 entity = (EntityTemplete23) item;
            AutoHeightRecyerView recyclerView = helper.getView(R.id.recyclerView);
            new ServiceInfoSection(recyclerView, getContext()).setData(entity.getList());
            IndexTitleView title = helper.getView(R.id.layout_index_title);
            title.initByDatas(entity.getLeft_image(), entity.getCenter_image(), null);
            // Same hide-then-show rule for the right text as in type 10.
            helper.setGone(R.id.txt_right_text, true);
            String right_text = entity.getRight_text();
            if (!TextUtils.isEmpty(right_text)) {
                helper.setGone(R.id.txt_right_text, false);
                helper.setText(R.id.txt_right_text, right_text);
                helper.getView(R.id.txt_right_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {

                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
        if (helper.getItemViewType() == 24) {
            EntityTemplete24 entity = (EntityTemplete24) item;
            AutoHeightRecyerView recyclerView = helper.getView(R.id.recyclerView);
            new ExpertSection(recyclerView, getContext()).setData(entity.getValue());
        }
        if (helper.getItemViewType() == 25) {
            EntityTemplete25 entity = (EntityTemplete25) item;
            loadImgByEntity(entity.getLeft_img(), helper.getView(R.id.left_img));
            loadImgByEntity(entity.getCenter_img(), helper.getView(R.id.center_image));
            loadImgByEntity(entity.getRight_img(), helper.getView(R.id.right_img));
            AutoHeightRecyerView recyclerView = helper.getView(R.id.recyclerView);
            new ExpertArticleSection(recyclerView, getContext()).setData(entity.getValue());
        }

        if (helper.getItemViewType() == 101) {
            EntityTemplete101 entity = (EntityTemplete101) item;
            MyRecyclerView recyclerView = helper.getView(R.id.recyclerView);
            AdvGoodsSection sectionListener = new AdvGoodsSection(recyclerView, getContext());

            EntityTemplete101data data = entity.getData();
            // Advert-and-goods items are set only when data is present; with no data, the section
            // is created but given no items.
            if (data != null) {
                sectionListener.setItems(data.getAdvAndGoods());
            }
        }
        if (helper.getItemViewType() == 19) {
            EntityTemplete19 entityTemplete19 = (EntityTemplete19) item;
            MyRecyclerView recyclerView = helper.getView(R.id.recyclerView);
            GoodsListBinder binder = new GoodsListBinder(recyclerView, getContext());
            if (entityTemplete19.getIs_show_sold() == null) {
                binder.bindGoods(entityTemplete19.getValue(), "0");
            } else {
                binder.bindGoods(entityTemplete19.getValue(), entityTemplete19.getIs_show_sold());
            }
        }
        if (helper.getItemViewType() == 102) {
            EntityTemplete102 entity = (EntityTemplete102) item;
            HorizontalMenuList leftRecyclerView = helper.getView(R.id.menu_list);
            AutoHeightRecyerView rightRecyclerView = helper.getView(R.id.grid_item);
            // isRefresh is a one-shot flag. The first type 102 bind after it is set clears the
            // shared map and sets the menu's currentPosition to -1, then drops the flag so later
            // rebinds keep both.
            if (isRefresh) {
                isRefresh = false;
                map.clear();
                leftRecyclerView.currentPosition = -1;
            }
            // The adapter passes itself to MenuSection, which therefore has access to the public
            // map and isRefresh fields.
            new MenuSection(leftRecyclerView, rightRecyclerView, getContext(), this).bindCategories(entity.getData().getCategorys());
        }
        if (helper.getItemViewType() == 104) {
            EntityTemplete104105 entityTemplete104 = (EntityTemplete104105) item;
            AutoHeightRecyerView recyclerview = helper.getView(R.id.list_item);
            new WetGradeSection(recyclerview, getContext()).bindData(entityTemplete104.getValue());
        }
        if (helper.getItemViewType() == 53) {
            EntityTemplete105Item itema = (EntityTemplete105Item) item;
            // Templete105Binder does its binding in its constructor, and the instance is not kept.
            new Templete105Binder(getContext(), helper, itema);
        }
        if (helper.getItemViewType() == 100) {
            final EntityTemplete100 entity = (EntityTemplete100) item;
            ImageView imageView = helper.getView(R.id.img_main_adv);
            // Type 100 is a single advert image, sized and linked by loadImgByEntity.
            loadImgByEntity(entity.getValue(), imageView);
        }
        if (helper.getItemViewType() == 107) {
            EntityTemplete107Item entity10702 = (EntityTemplete107Item) item;
            ViewPager viewPager = (ViewPager) helper.getView(R.id.viewPager);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();


            // The pager is sized from the first item's image only, in dp turned into pixels, then
            // cut to 48 percent with integer arithmetic. If dpToPx gives 900 px, 900 * 48 / 100 =
            // 432. value must hold at least one item.
            int width =  CommonUtils.dpToPx(getContext(),entity10702.getValue().get(0).getImage_obj().getImagePercentWidth());
            int height =  CommonUtils.dpToPx(getContext(),entity10702.getValue().get(0).getImage_obj().getImagePercentHeight());
            params.width = width * 48/100;
            params.height = height * 48/100;
            LogUtils2.logInfo("paramsparamsparams,,params.width = "+params.width+",params.height = "+params.height);
            viewPager.setLayoutParams(params);
            // The helper fills the pager only after its new size has been set.
            Templete107Helper helperPager = new Templete107Helper(viewPager, getContext());
            helperPager.setData(entity10702.getValue());
        }
        helper.getItemViewType();

        if (helper.getItemViewType() == 50) {
            GoodsListItemViewV4 goodsListItemViewV4 = helper.getView(R.id.widget_brand_goods_list_item);
            final GoodsListTemplateItemEntityV4 itemEntity = (GoodsListTemplateItemEntityV4) item;

            // The cart icon adds the goods id to the cart, with getValueSource as the source. A
            // tap elsewhere on the row opens the goods route with the id, two zero arguments and
            // the extend parameters.
            goodsListItemViewV4.setOnListItemListener(new GoodsListItemViewV4.OnListItemListener() {
                @Override
                public void clickIconListener() {
                    GoodUtilsForGoods.addCart(getContext(), itemEntity.getGid(), getValueSource(), itemEntity.getExtend_pam());
                }

                @Override
                public void clickItemListener() {
                    RouteNavigator.open(getContext(), "goods",
                            UrlParams.buildGoodsParams(itemEntity.getGid(), 0, 0, itemEntity.getExtend_pam()));
                }
            });
            // setGoodsInfo receives the layout position and two fixed flags.
            goodsListItemViewV4.setGoodsInfo(helper.getLayoutPosition(), itemEntity, true, false);
        }
    }

    /**
     * Public state shared with the type 102 menu section. convert only clears it, on the first
     * bind after isRefresh is set.
     */
    public Map<String, Integer> map = new HashMap<>();
    /**
     * Set true to make the next type 102 bind reset the menu; convert sets it back to false.
     */
    public boolean isRefresh = false;


    /**
     * excute 0 starts the shared countdown if none is running, and excute 1 cancels and clears it;
     * other values do nothing. A timer started here draws nothing until a type 8 bind sets
     * mTimeDownPosition and endTime, and before that it only resyncs its clock.
     */
    public void onReciveTabActivityEvent(OnTabActivityEvent event) {
        if (event.getExcute() == 0) {
            if (mTimeDown == null) {
                mTimeDown = new TimeDown(1440000L, 1000);
                mTimeDown.start();
            }
        }
        if (event.getExcute() == 1) {
            if (mTimeDown != null) {
                mTimeDown.cancel();
                mTimeDown = null;
            }
        }
    }


    private void loadImgByEntity(final EntityImage entityImage, ImageView imageView) {
        // With no image or an empty img_size, the method returns at once and leaves the view's
        // size, image and click listener as they were.
        if (entityImage == null || TextUtils.isEmpty(entityImage.getImg_size())) {
            return;
        }

        //计算当前图标的宽度 和 高度
        float gridWidthPercent = Float.valueOf(entityImage.getImagePercentWidth() + "") / PARENT_SCREEN_WIDTH;
        // Same sizing as type 13, but it truncates floats instead of using Math.floor. Width is
        // screenWidth * imageWidth / 750 and height is imageHeight * width / imageWidth, so a
        // 750-wide image fills the screen.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        float currentShouldWidth = AppConfig.getScreenWidth() * gridWidthPercent;
        float displayHeightPercent = Float.valueOf(entityImage.getImagePercentWidth() + "");
        float scaleRatio = currentShouldWidth / displayHeightPercent;
        float currentShouldHeight = entityImage.getImagePercentHeight() * scaleRatio;
        params.width = (int) (currentShouldWidth);
        params.height = (int) (currentShouldHeight);
        imageView.setLayoutParams(params);
        String imgUrl = entityImage.getImage();

        if (!TextUtils.isEmpty(imgUrl)) {
            GlideImageLoader2.getInstance().display(imageView, imgUrl);
        }
        // The click listener is set even when there is no URL, so an imageless view still follows
        // its target.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                new EntityAdvInfo(entityImage.getTarget()).Go(getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void headerImage(RelativeLayout navBack, EntityImage image) {
        // Sizes the layout to a fixed 210 x 180 design-unit box scaled by screenWidth / 750. On a
        // 1080 px screen the factor is 1.44, giving 302 x 259 px.
        int width = 210;
        int height = 180;
        float screenPercent = ((float) AppConfig.getScreenWidth()) / PARENT_SCREEN_WIDTH;
        ViewGroup.LayoutParams params = navBack.getLayoutParams();
        params.width = (int) (width * screenPercent);
        params.height = (int) (height * screenPercent);
        navBack.setLayoutParams(params);
    }

    private String getValueSource() {
        // Returns the current search keyword as the cart source when the user came straight from
        // GoodsListActivity. It does the same when the user came from GoodsListActivity through an
        // activity whose simple class name is ActivityBrandDetial; otherwise it returns an empty
        // string.
        final Activity previousActivity = MyActivityManager.getInstance().getPreviousActivity();
        if (previousActivity instanceof GoodsListActivity) {
            return SensorsTracker.getInstance().getSearchKeyword();
        } else {
            final Activity previousTwoActivity = MyActivityManager.getInstance().getPreviousTwoActivity();
            // The middle activity is matched by its simple class name as a string, not by type,
            // and a null previous activity skips this check.
            if (previousActivity != null && "ActivityBrandDetial".equals(previousActivity.getClass().getSimpleName()) && previousTwoActivity instanceof GoodsListActivity) {
                return SensorsTracker.getInstance().getSearchKeyword();
            }
        }
        return "";
    }
}
