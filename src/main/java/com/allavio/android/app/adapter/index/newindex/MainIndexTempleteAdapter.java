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

public class MainIndexTempleteAdapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> implements LoadMoreModule {
    public MainIndexTempleteAdapter(List<BasicEntity> data, RecyclerView recyclerView) {
        super(data);
        addItemType(1, 2131493046);
        addItemType(2, 2131493082);
        addItemType(3, 2131493094);
        addItemType(4, 2131493096);
        addItemType(5, 2131493097);
        addItemType(6, 2131493098);
        addItemType(7, 2131493099);
        addItemType(8, 2131493100);
        addItemType(9, 2131493102);
        addItemType(10, 2131493047);
        addItemType(11, 2131493065);

        addItemType(12, 2131493067);
        addItemType(13, 2131493068);
        addItemType(14, 2131493069);
        addItemType(15, 2131493071);
        addItemType(16, 2131493074);
        addItemType(17, 2131493077);
        addItemType(18, 2131493078);
        addItemType(19, 2131493080);
        addItemType(20, 2131493083);

        addItemType(21, 2131493084);
        addItemType(22, 2131493085);
        addItemType(23, 2131493087);
        addItemType(24, 2131493090);
        addItemType(25, 2131493092);
        addItemType(101, 2131493049);
        addItemType(102, 2131493055);
        addItemType(104, 2131493057);
        addItemType(105, 2131493059);
        addItemType(50, 2131493357);
        addItemType(52, 2131493083);
        addItemType(53, 2131493060);
        addItemType(100, 2131493048);
        addItemType(107, 2131493062);
        this.recyclerView = recyclerView;
    }

    /**
     * 倒计时
     */
    class TimeDown extends CountDownTimer {

        public TimeDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            long cur_time = System.currentTimeMillis() / 1000;

            if (cur_time != MainIndexTempleteAdapter.this.last_sys_time) {
                MainIndexTempleteAdapter.this.last_sys_time = MainIndexTempleteAdapter.this.sys_time = cur_time;
            }

            if (mTimeDownPosition == -1) {
                return;
            }
            View view = recyclerView.getLayoutManager().findViewByPosition(mTimeDownPosition);
            if (view != null) {
                TextView txt_hours = (TextView) view.findViewById(2131299870);
                TextView txt_minutes = (TextView) view.findViewById(2131299888);
                TextView txt_seconds = (TextView) view.findViewById(2131299931);
                if (txt_hours != null && txt_minutes != null && txt_seconds != null) {
                    long[] longs = calTime((endTime - sys_time) * 1000);
                    txt_hours.setText((longs[0] < 10 ? "0" : "") + longs[0]);
                    txt_minutes.setText((longs[1] < 10 ? "0" : "") + longs[1]);
                    txt_seconds.setText((longs[2] < 10 ? "0" : "") + longs[2]);
                    //时间结束
                    if (longs[0] == 0 && longs[1] == 0 && longs[2] == 0) {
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
        long days = time / (1000 * 60 * 60 * 24);
        long hours = (time / (1000 * 60 * 60) - days * 24);
        long minutes = (time / (1000 * 60) - days * 24 * 60 - hours * 60);
        long second = (time / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60);
        if (time <= 0) {
            days = 0;
            hours = 0;
            minutes = 0;
            second = 0;
        }
        return new long[]{days * 24 + hours, minutes, second};
    }

    public static final float PARENT_SCREEN_WIDTH = 750f;
    /**
     * 计时器
     */
    TimeDown mTimeDown;

    /**
     * 计时事件的位置
     */
    int mTimeDownPosition = -1;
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

    @Override
    protected void convert(BaseViewHolder helper, BasicEntity item) {
        if (helper.getItemViewType() == 1) {
            NavigaViewPager banner = helper.getView(2131297582);
            new BannerSection(banner, getContext(), ((EntityTemplete1) item).getValue());
        }
        if (helper.getItemViewType() == 2) {
            EntityTemplete2 templete2 = (EntityTemplete2) item;
            NavigaViewPager banner = helper.getView(2131297582);
            if (templete2.getBanner() != null && !templete2.getBanner().isEmpty()) {
                banner.setVisibility(View.VISIBLE);
                new BannerSection(banner, getContext(), templete2.getBanner());
            } else {
                banner.setVisibility(View.GONE);
            }

            AutoHeightRecyerView recyclerView = helper.getView(R.id.recyclerview);
            new ImageGridSection(recyclerView, getContext(), templete2.getMenu_column()).setupGrid(templete2.getMenu_column(), templete2.getMenus());
        }
        if (helper.getItemViewType() == 3) {
            AutoHeightRecyerView recyclerView = helper.getView(R.id.recyclerview);
            EntityTemplete3 entityTemplete3 = (EntityTemplete3) item;
            new ImageGridSection(recyclerView, getContext(), entityTemplete3.getMenu_column()).setupGrid(entityTemplete3.getMenu_column(), entityTemplete3.getMenus());
        }
        if (helper.getItemViewType() == 7) {
            EntityTemplete7 entityTemplete7 = (EntityTemplete7) item;
            helper.setText(com.allavio.android.user.R.id.txt_title, entityTemplete7.getTitle());
            helper.setText(2131299945, entityTemplete7.getSub_title());
            NavigaViewPager viewpager = helper.getView(2131298595);

            new BannerSection(viewpager, getContext(), entityTemplete7.getContent_images());
        }
        if (helper.getItemViewType() == 8) {
            EntityTemplete8 entityTemplete8 = (EntityTemplete8) item;
            helper.setText(2131299945, entityTemplete8.getTitle());
            ImageView imageLeft = helper.getView(2131297505);
            ImageView imageRight = helper.getView(2131297930);
            loadImgByEntity(entityTemplete8.getRight_image(), imageLeft);
            loadImgByEntity(entityTemplete8.getSurprise_icon(), imageRight);
            MyRecyclerView recyclerView = helper.getView(2131298950);

            new GoodsSection2(recyclerView, getContext()).setData(entityTemplete8.getGoods());

            mTimeDownPosition = helper.getAdapterPosition();
            //调用简单的计时方法
            if (TextUtils.isEmpty(entityTemplete8.getTime())) {
                return;
            }
            endTime = Long.valueOf(entityTemplete8.getTime());
            long curTime = System.currentTimeMillis() / 1000;
            if (curTime >= (endTime)) {
                helper.setText(2131299870, "00");
                helper.setText(2131299888, "00");
                helper.setText(2131299931, "00");
            } else {
                if (mTimeDown == null) {
                    mTimeDown = new TimeDown(1440000L, 1000);
                    mTimeDown.start();
                }
            }
        }
        if (helper.getItemViewType() == 9) {
            EntityTemplete9 entityTemplete9 = (EntityTemplete9) item;
            IndexTitleView title = helper.getView(2131297888);
            title.initByDatas(entityTemplete9.getLeft_image(), entityTemplete9.getCenter_image(), entityTemplete9.getRight_image());

            NavigaViewPager viewPager = helper.getView(2131298595);
            new Templete9Helper(viewPager, getContext(), entityTemplete9.getGoods());

            MyRecyclerView viewBrands = helper.getView(R.id.recyclerview);
            new Templete9Helper2(viewBrands, getContext(), entityTemplete9.getBrands());

            ArrayList<EntityTemplete9Report> reports = entityTemplete9.getTry_repots();
            if (reports != null && !reports.isEmpty()) {
                AutoVerticalScrollTextView report_view = helper.getView(2131296444);
                report_view.setInfos(reports);
            }

            helper.getView(2131297907).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    new EntityAdvInfo(entityTemplete9.getTry_target()).Go(getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        if (helper.getItemViewType() == 13) {
            helper.setGone(2131297892, true);
            helper.setGone(2131297891, true);
            helper.setGone(2131297890, true);
            helper.setGone(2131297889, true);
            EntityTemplete13 entityTemplete13 = (EntityTemplete13) item;
            IndexTitleView title = helper.getView(2131297888);
            title.initByDatas(entityTemplete13.getLeft_image(), entityTemplete13.getCenter_image(), entityTemplete13.getRight_image());
            ArrayList<ArrayList<EntityImage>> content_images = entityTemplete13.getContent_images();
            if (content_images != null && !content_images.isEmpty()) {
                int index = 0;
                int screen_width = 0;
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
                            double currentShouldWidth = (double) AppConfig.getScreenWidth() * gridWidthPercent;
                            float displayHeightPercent = Float.valueOf(entityImage.getImagePercentWidth() + "");
                            double scaleRatio = currentShouldWidth / displayHeightPercent;
                            double currentShouldHeight = entityImage.getImagePercentHeight() * scaleRatio;
                            params.width = (int) Math.floor(currentShouldWidth);
                            if (index == content_images.size()) {
                                params.width = AppConfig.getScreenWidth() - screen_width;
                            } else {
                                if (i == 1) {
                                    screen_width = screen_width + (int) Math.floor(currentShouldWidth);
                                }
                            }
                            params.height = (int) Math.floor(currentShouldHeight);
                            ivsc.setLayoutParams(params);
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
            MyRecyclerView recyclerView = helper.getView(2131298950);
            EntityTemplete14 entityTemplete14 = (EntityTemplete14) item;
            new BrandSection(recyclerView, getContext()).bindData(entityTemplete14.getList());

            ImageView imgLeft = helper.getView(2131297476);
            ImageView imgRight = helper.getView(2131297505);
            ImageView navBackImg = helper.getView(2131297320);
            ImageView viewTagyBg = helper.getView(2131299369);
            loadImgByEntity(entityTemplete14.getCenter_image(), imgLeft);
            loadImgByEntity(entityTemplete14.getRight_image(), imgRight);
            RelativeLayout navBack = helper.getView(2131297321);
            headerImage(navBack, entityTemplete14.getTagy_left_image());
            loadImgByEntity(entityTemplete14.getTagy_left_image(), navBackImg);
            loadImgByEntity(entityTemplete14.getTagy_bg_image(), viewTagyBg);
            String gy_brands_count_no_epet = entityTemplete14.getGy_brands_count_no_epet();
            String all_donate_money = entityTemplete14.getAll_donate_money();
            String gy_organization_num = entityTemplete14.getGy_organization_num();
            String gy_organization_activity_num = entityTemplete14.getGy_organization_activity_num();
            String adopt_user_num = entityTemplete14.getAdopt_user_num();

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
            spStr.setSpan(new TextAppearanceSpan(getContext(), 2131887001), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(new TextAppearanceSpan(getContext(), 2131887002), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(new TextAppearanceSpan(getContext(), 2131887001), start3, end3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(new TextAppearanceSpan(getContext(), 2131887001), start4, end4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(new TextAppearanceSpan(getContext(), 2131887001), start5, end5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextView navBackText = helper.getView(2131299368);
            navBackText.setText("");
            navBackText.append(spStr);
        }
        if (helper.getItemViewType() == 15) {
            WrapContentNavigaViewPager centerUnion = helper.getView(2131297646);
            new InquirySection(centerUnion, getContext()).bindData((EntityTemplete15) item);
            EntityTemplete15 templete15 = (EntityTemplete15) item;
            ImageView imgQuestion = helper.getView(2131297493);
            loadImgByEntity(templete15.getCenter_left_img(), imgQuestion);
            helper.setText(2131299751, templete15.getCenter_title());
        }
        if (helper.getItemViewType() == 16) {
            AutoHeightRecyerView recyclerView = helper.getView(R.id.recyclerview);
            EntityTemplete16 templete16 = (EntityTemplete16) item;
            ImageView imgQuestion = helper.getView(2131297493);
            loadImgByEntity(templete16.getCenter_left_img(), imgQuestion);
            helper.setText(2131299751, templete16.getCenter_title());
            new Templete16Binder(recyclerView, getContext()).bindList(templete16.getList());
        }
        if (helper.getItemViewType() == 11) {
            AutoHeightRecyerView gridView = helper.getView(R.id.recyclerview);
            EntityTemplete11 etity = (EntityTemplete11) item;
            new GoodsSection(gridView, getContext()).bindData(etity.getList());
            helper.setText(com.allavio.android.user.R.id.txt_title, etity.getCenter_title());
            ImageView imgLeft = helper.getView(2131297477);
            ImageView imgCenter = helper.getView(2131297478);
            ImageView imgLeftPic = helper.getView(2131297493);
            ImageView imgRightPic = helper.getView(2131297505);
            loadImgByEntity(etity.getCenter_left_img(), imgLeft);
            loadImgByEntity(etity.getCenter_right_img(), imgCenter);
            loadImgByEntity(etity.getLeft_image(), imgLeftPic);
            loadImgByEntity(etity.getRight_image(), imgRightPic);

            if (!TextUtils.isEmpty(etity.getCenter_title_color())) {
                helper.setTextColor(com.allavio.android.user.R.id.txt_title, Color.parseColor(etity.getCenter_title_color()));
            }
        }
        if (helper.getItemViewType() == 10) {
            AutoHeightRecyerView recyclerView = helper.getView(R.id.recyclerview);
            EntityTemplete10 templete10 = (EntityTemplete10) item;
            new CommentSection(recyclerView, getContext()).bindData(templete10.getList());

            IndexTitleView title = helper.getView(2131297888);
            title.initByDatas(templete10.getLeft_image(), templete10.getCenter_image(), null);

            helper.setGone(2131299924, true);
            String right_text = templete10.getRight_text();
            if (!TextUtils.isEmpty(right_text)) {
                helper.setGone(2131299924, false);
                helper.setText(2131299924, right_text);
                helper.getView(2131299924).setOnClickListener(new View.OnClickListener() {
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
            videoplayer.setUp(entityVidio.getVideo().getUrl(), JCVideoPlayer.SCREEN_LAYOUT_LIST, "");
            GlideImageLoader2.getInstance().display(videoplayer.thumbImageView, entityVidio.getFirst_img().getImage());
            ViewUtils2.setSizeByRatio(videoplayer, entityVidio.getVideo().getVideo_size(), true);
        }
        if (helper.getItemViewType() == 18) {
            EntityTemplete18 entityTemplete18 = (EntityTemplete18) item;
            MyRecyclerView recyclerView = helper.getView(2131298950);
            new CouponBinder(recyclerView, getContext()).bindCoupons(entityTemplete18.getValue());
        }
        if (helper.getItemViewType() == 19) {
            EntityTemplete19 entityTemplete19 = (EntityTemplete19) item;
            MyRecyclerView recyclerView = helper.getView(2131298950);
            GoodsListBinder binder = new GoodsListBinder(recyclerView, getContext());
            if (entityTemplete19.getIs_show_sold() == null) {
                binder.bindGoods(entityTemplete19.getValue(), "0");
            } else {
                binder.bindGoods(entityTemplete19.getValue(), entityTemplete19.getIs_show_sold());
            }
        }
        if (helper.getItemViewType() == 52) {
            EntityTrialReport entity = ((EntityTrialReport) item);
            TrialReportBinder.bindReport(helper, entity, getContext());
        }
        if (helper.getItemViewType() == 21) {
            EntityTemplete21 entity = ((EntityTemplete21) item);
            TemplateImageTitleBinder.bindTemplate(helper, entity, getContext());
        }
        if (helper.getItemViewType() == 22) {
            EntityTemplete22 entity = (EntityTemplete22) item;
            AutoHeightRecyerView recyclerView = helper.getView(2131298950);
            new BannerVerticalSection(recyclerView, getContext()).setData(entity.getValue());
        }
        if (helper.getItemViewType() == 23) {
            EntityTemplete23 entity = (EntityTemplete23) item;
            AutoHeightRecyerView recyclerView = helper.getView(2131298950);
            new ServiceInfoSection(recyclerView, getContext()).setData(entity.getList());
            IndexTitleView title = helper.getView(2131297888);
            title.initByDatas(entity.getLeft_image(), entity.getCenter_image(), null);
            helper.setGone(2131299924, true);
            String right_text = entity.getRight_text();
            if (!TextUtils.isEmpty(right_text)) {
                helper.setGone(2131299924, false);
                helper.setText(2131299924, right_text);
                helper.getView(2131299924).setOnClickListener(new View.OnClickListener() {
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
            AutoHeightRecyerView recyclerView = helper.getView(2131298950);
            new ExpertSection(recyclerView, getContext()).setData(entity.getValue());
        }
        if (helper.getItemViewType() == 25) {
            EntityTemplete25 entity = (EntityTemplete25) item;
            loadImgByEntity(entity.getLeft_img(), helper.getView(2131297930));
            loadImgByEntity(entity.getCenter_img(), helper.getView(2131296741));
            loadImgByEntity(entity.getRight_img(), helper.getView(2131299008));
            AutoHeightRecyerView recyclerView = helper.getView(2131298950);
            new ExpertArticleSection(recyclerView, getContext()).setData(entity.getValue());
        }

        if (helper.getItemViewType() == 101) {
            EntityTemplete101 entity = (EntityTemplete101) item;
            MyRecyclerView recyclerView = helper.getView(2131298950);
            AdvGoodsSection sectionListener = new AdvGoodsSection(recyclerView, getContext());

            EntityTemplete101data data = entity.getData();
            if (data != null) {
                sectionListener.setItems(data.getAdvAndGoods());
            }
        }
        if (helper.getItemViewType() == 19) {
            EntityTemplete19 entityTemplete19 = (EntityTemplete19) item;
            MyRecyclerView recyclerView = helper.getView(2131298950);
            GoodsListBinder binder = new GoodsListBinder(recyclerView, getContext());
            if (entityTemplete19.getIs_show_sold() == null) {
                binder.bindGoods(entityTemplete19.getValue(), "0");
            } else {
                binder.bindGoods(entityTemplete19.getValue(), entityTemplete19.getIs_show_sold());
            }
        }
        if (helper.getItemViewType() == 102) {
            EntityTemplete102 entity = (EntityTemplete102) item;
            HorizontalMenuList leftRecyclerView = helper.getView(2131298411);
            AutoHeightRecyerView rightRecyclerView = helper.getView(2131297272);
            if (isRefresh) {
                isRefresh = false;
                map.clear();
                leftRecyclerView.currentPosition = -1;
            }
            new MenuSection(leftRecyclerView, rightRecyclerView, getContext(), this).bindCategories(entity.getData().getCategorys());
        }
        if (helper.getItemViewType() == 104) {
            EntityTemplete104105 entityTemplete104 = (EntityTemplete104105) item;
            AutoHeightRecyerView recyclerview = helper.getView(R.id.list_item);
            new WetGradeSection(recyclerview, getContext()).bindData(entityTemplete104.getValue());
        }
        if (helper.getItemViewType() == 53) {
            EntityTemplete105Item itema = (EntityTemplete105Item) item;
            new Templete105Binder(getContext(), helper, itema);
        }
        if (helper.getItemViewType() == 100) {
            final EntityTemplete100 entity = (EntityTemplete100) item;
            ImageView imageView = helper.getView(2131297494);
            loadImgByEntity(entity.getValue(), imageView);
        }
        if (helper.getItemViewType() == 107) {
            EntityTemplete107Item entity10702 = (EntityTemplete107Item) item;
            ViewPager viewPager = (ViewPager) helper.getView(R.id.viewPager);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();


            int width =  CommonUtils.dpToPx(getContext(),entity10702.getValue().get(0).getImage_obj().getImagePercentWidth());
            int height =  CommonUtils.dpToPx(getContext(),entity10702.getValue().get(0).getImage_obj().getImagePercentHeight());
            params.width = width * 48/100;
            params.height = height * 48/100;
            LogUtils2.logInfo("paramsparamsparams,,params.width = "+params.width+",params.height = "+params.height);
            viewPager.setLayoutParams(params);
            Templete107Helper helperPager = new Templete107Helper(viewPager, getContext());
            helperPager.setData(entity10702.getValue());
        }
        helper.getItemViewType();

        if (helper.getItemViewType() == 50) {
            GoodsListItemViewV4 goodsListItemViewV4 = helper.getView(2131300284);
            final GoodsListTemplateItemEntityV4 itemEntity = (GoodsListTemplateItemEntityV4) item;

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
            goodsListItemViewV4.setGoodsInfo(helper.getLayoutPosition(), itemEntity, true, false);
        }
    }

    public Map<String, Integer> map = new HashMap<>();
    public boolean isRefresh = false;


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
        if (entityImage == null || TextUtils.isEmpty(entityImage.getImg_size())) {
            return;
        }

        //计算当前图标的宽度 和 高度
        float gridWidthPercent = Float.valueOf(entityImage.getImagePercentWidth() + "") / PARENT_SCREEN_WIDTH;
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
        int width = 210;
        int height = 180;
        float screenPercent = ((float) AppConfig.getScreenWidth()) / PARENT_SCREEN_WIDTH;
        ViewGroup.LayoutParams params = navBack.getLayoutParams();
        params.width = (int) (width * screenPercent);
        params.height = (int) (height * screenPercent);
        navBack.setLayoutParams(params);
    }

    private String getValueSource() {
        final Activity previousActivity = MyActivityManager.getInstance().getPreviousActivity();
        if (previousActivity instanceof GoodsListActivity) {
            return SensorsTracker.getInstance().getSearchKeyword();
        } else {
            final Activity previousTwoActivity = MyActivityManager.getInstance().getPreviousTwoActivity();
            if (previousActivity != null && "ActivityBrandDetial".equals(previousActivity.getClass().getSimpleName()) && previousTwoActivity instanceof GoodsListActivity) {
                return SensorsTracker.getInstance().getSearchKeyword();
            }
        }
        return "";
    }
}
