/*
 * Binds the rows of a user-center screen, where each row is a server-described template picked by
 * its item type: 20, 21 through 29, or 35. The constructor maps each type to its own layout, and
 * convert sends each row to the matching createTemplateNN method. Each such method casts the row's
 * data to its template entity and fills the views: images, grids, pagers, banners and flippers. It
 * also wires click handlers that open an EntityAdvInfo target or a named route, and applies the
 * bottom margin from the row's css through setMarginBottom. The user profile shown by template 20
 * is held in an adapter field that setUserInfo replaces, and the template-21 page indicator keeps
 * its state in adapter fields shared by every template-21 row.
 */
package com.allavio.android.user.adapter;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.app.base.view.ZLTagIconView;
import com.allavio.android.app.base.view.zl.list.ZLHorizontalRecyclerView;
import com.allavio.android.app.dialog.helper.CUDisplayHelper;
import com.allavio.android.user.R;
import com.allavio.android.user.adapter.template.ItemTemplate21PagerAdapter;
import com.allavio.android.user.adapter.template.ItemTemplate22PagerAdapter;
import com.allavio.android.user.adapter.template.ItemTemplate23PagerAdapter;
import com.allavio.android.user.adapter.template.ItemTemplate25PagerAdapter;
import com.allavio.android.user.entity.basic.BasicTemplateEntity;
import com.allavio.android.user.entity.basic.HeaderEntity;
import com.allavio.android.user.entity.basic.UnderNickNameEntity;
import com.allavio.android.user.entity.basic.UserInfoEntity;
import com.allavio.android.user.entity.template.TemplateEntity20;
import com.allavio.android.user.entity.template.TemplateEntity21;
import com.allavio.android.user.entity.template.TemplateEntity22;
import com.allavio.android.user.entity.template.TemplateEntity23;
import com.allavio.android.user.entity.template.TemplateEntity24;
import com.allavio.android.user.entity.template.TemplateEntity25;
import com.allavio.android.user.entity.template.TemplateEntity26;
import com.allavio.android.user.entity.template.TemplateEntity27;
import com.allavio.android.user.entity.template.TemplateEntity28;
import com.allavio.android.user.entity.template.TemplateEntity29;
import com.allavio.android.user.entity.template.TemplateItemEntity28;
import com.allavio.android.user.entity.template.TemplateItemExpressDataEntity22;
import com.allavio.android.user.entity.template.TemplateItemHeaderEntity21;
import com.allavio.android.user.entity.view.UserCenterTemplateGoodsItem35;
import com.allavio.android.user.widget.ImageViewSubClass;
import com.allavio.android.user.widget.LogisticsInfoViewFlipper;
import com.allavio.android.user.widget.UserCenter28GoodsItemView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.recyclerview.MyRecyclerView;
import com.widget.library.widget.MyTextView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import app.config.AppConfig;
import app.image.GlideImageLoader2;
import app.router.RouteNavigator;
import app.util.AppPrefs;
import app.util.ImageLoadUtils;
import app.util.StringUtils;
import dimen.DimenUtils;
import app.util.ViewUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-type adapter that also acts as the click listener for template 20's login, register and
 * logged-in area views, so those clicks all reach the one onClick below.
 */
public class UserCenterTemplateAdapter extends BaseMultiItemQuickAdapter<BasicTemplateEntity, BaseViewHolder> implements View.OnClickListener {



    /**
     * Profile read by template 20 at each bind; it may be null, and then the name, VIP image,
     * nickname tags and equity menu are left out.
     */
    private UserInfoEntity userInfo;

    /**
     * The base adapter inflates a row from the layout registered for its item type, so every type
     * that convert handles has to be registered here as well. The numbers are parsed from strings
     * so the keys match the string cases in convert.
     */
    public UserCenterTemplateAdapter(ArrayList<BasicTemplateEntity> data, UserInfoEntity userInfoEntity) {
        super(data);
        this.userInfo = userInfoEntity;
        addItemType(Integer.parseInt("20"), R.layout.template_user_center_20);
        addItemType(Integer.parseInt("21"), R.layout.template_user_center_21);
        addItemType(Integer.parseInt("22"), R.layout.template_user_center_22);
        addItemType(Integer.parseInt("23"), R.layout.template_user_center_23);
        addItemType(Integer.parseInt("24"), R.layout.template_user_center_24);
        addItemType(Integer.parseInt("25"), R.layout.template_user_center_25);
        addItemType(Integer.parseInt("26"), R.layout.template_user_center_26);
        addItemType(Integer.parseInt("27"), R.layout.template_user_center_27);
        addItemType(Integer.parseInt("28"), R.layout.template_user_center_28);
        addItemType(Integer.parseInt("29"), R.layout.template_user_center_29);
        addItemType(Integer.parseInt("35"), R.layout.template_user_center_35);
        // Registers these ids with the base adapter's child-click mechanism, so any child-click
        // listener set on this adapter gets them in addition to the direct listeners wired in
        // createTemplate20.
        addChildClickViewIds(R.id.iv_user_center_head_portrait, R.id.ll_user_center_login_out);
    }

    /**
     * Gson builds the object from the runtime Type carried by the token, so the caller's token
     * decides which classes the JSON becomes. A malformed response makes Gson throw instead of
     * returning null.
     */
    private static <T> BasicTemplateEntity<T> dealUserCenterDataEntity(String response, TypeToken<T> type) {
        //转换当前T的类型type
        return new Gson().fromJson(response, type.getType());
    }

    /**
     * Turns the numeric item type into a string to choose the builder. A type with no case here
     * gets no binding, so its views stay as inflated or as left by an earlier bind of a recycled
     * holder.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, BasicTemplateEntity item) {
        switch (String.valueOf(item.getItemType())) {
            case "20":
                createTemplate20(helper, item);
                break;
            case "21":
                createTemplate21(helper, item);
                break;
            case "22":
                createTemplate22(helper, item);
                break;
            case "23":
                createTemplate23(helper, item);
                break;
            case "24":
                createTemplate24(helper, item);
                break;
            case "25":
                createTemplate25(helper, item);
                break;
            case "26":
                createTemplate26(helper, item);
                break;
            case "27":
                createTemplate27(helper, item);
                break;
            case "28":
                createTemplate28(helper, item);
                break;
            case "29":
                createTemplate29(helper, item);
                break;
            case "35":
                createTemplate35(helper, item);
                break;
        }
    }

    /**
     * 模板20(个人信息)
     *
     * @param helper 数据holder
     * @param item   数据源
     */
    private void createTemplate20(BaseViewHolder helper, BasicTemplateEntity item) {
        TemplateEntity20 templateEntity20 = (TemplateEntity20) item.getData();

        FrameLayout fl_template_20_main = helper.itemView.findViewById(R.id.fl_template_20_main);
        // On API 24 and higher the layout under the header is pushed down to a 110dp top margin.
        // Below that version the margin from the XML layout stays in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            RelativeLayout rl_margin_top_layout = helper.itemView.findViewById(R.id.rl_margin_top_layout);
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rl_margin_top_layout.getLayoutParams();
            layoutParams.topMargin = CUDisplayHelper.dp2px(getContext(), 110);
        }
        // 头巾
        ImageView headBandView = helper.itemView.findViewById(R.id.headBandView);
        // The headband shows only when a profile exists and its headband URL is non-empty.
        // Otherwise it is set to GONE, which also clears any headband left on a recycled holder.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getHeadband())) {
            headBandView.setVisibility(View.VISIBLE);
            GlideImageLoader2.getInstance().displayWithScaleType(headBandView, userInfo.getHeadband(), ImageView.ScaleType.FIT_XY);
        } else {
            headBandView.setVisibility(View.GONE);
        }

        // 头像
        ImageView mIvUserCenterHeadPortrait = helper.itemView.findViewById(R.id.iv_user_center_head_portrait);
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getAvatar())) {
            mIvUserCenterHeadPortrait.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoadUtils.loadUrlImage(getContext(), mIvUserCenterHeadPortrait, userInfo.getAvatar());
        } else {
            // Without an avatar URL, Glide decodes the bundled default image as a Bitmap. The
            // custom target wraps it in a circular RoundedBitmapDrawable, which gives the round
            // look that the URL path gets from ImageLoadUtils.
            com.bumptech.glide.Glide.with(getContext()).asBitmap().load(R.drawable.img_user_center_head_portrait).into(new com.bumptech.glide.request.target.BitmapImageViewTarget(mIvUserCenterHeadPortrait) {
                @Override
                protected void setResource(@Nullable Bitmap resource) {
                    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(UserCenterTemplateAdapter.this.getContext().getResources(), resource);
                    drawable.setCircular(true);
                    mIvUserCenterHeadPortrait.setImageDrawable(drawable);
                }
            });
        }

        // 是否登录状态
        RelativeLayout mLlUserCenterLoginIn = helper.itemView.findViewById(R.id.rl_user_center_login_in);
        mLlUserCenterLoginIn.setOnClickListener(this);
        LinearLayout mLlUserCenterLoginOut = helper.itemView.findViewById(R.id.ll_user_center_login_out);
        // Login state comes from the shared preferences at each bind. Logged in shows the profile
        // block; logged out shows the login/register block and sets this adapter as their
        // listener, and onClick then routes by view id.
        if (AppPrefs.getInstance().isLoggedIn()) {
            mLlUserCenterLoginIn.setVisibility(View.VISIBLE);
            mLlUserCenterLoginOut.setVisibility(View.GONE);
        } else {
            mLlUserCenterLoginIn.setVisibility(View.GONE);
            mLlUserCenterLoginOut.setVisibility(View.VISIBLE);
            // 登录
            TextView tv_user_login = helper.itemView.findViewById(R.id.tv_user_center_user_login);
            // 注册
            TextView tv_user_register = helper.itemView.findViewById(R.id.tv_user_center_user_register);
            tv_user_login.setOnClickListener(this);
            tv_user_register.setOnClickListener(this);
        }

        // 用户昵称
        TextView tv_user_name = helper.itemView.findViewById(R.id.tv_user_center_user_name);
        // M粉图片
        ImageView iv_vip = helper.itemView.findViewById(R.id.iv_user_center_vip_temporary);
        // 自定义标签视图
        ZLTagIconView iconsView = helper.getView(R.id.iconsView);
        if (userInfo != null) {
            // A nickname stored as the literal text "null" is shown as empty.
            tv_user_name.setText(userInfo.getNickname().equals("null")?"":userInfo.getNickname());
            if (userInfo.getNew_vip_img() != null && AppPrefs.getInstance().isLoggedIn()) {
                iv_vip.setVisibility(View.VISIBLE);
                GlideImageLoader2.getInstance().displayWithScaleType(iv_vip, userInfo.getNew_vip_img().getImg_url(), ImageView.ScaleType.CENTER_CROP);
            } else {
                iv_vip.setVisibility(View.GONE);
            }
            // The tag list is read again at click time, so the index refers to whatever
            // getUnderNickName holds when the click happens. A tag whose target is null only
            // records the tracking event.
            iconsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                    UnderNickNameEntity entity = (UnderNickNameEntity) userInfo.getUnderNickName().get(index);
                    EntityAdvInfo entityAdvInfo = entity.getTarget();
                    if (entityAdvInfo != null) {
                        entityAdvInfo.Go(getContext());
                    }
                    SensorsDataAutoTrackHelper.trackListView(parent, view, index);
                }
            });
            iconsView.setTags(userInfo.getUnderNickName());
        } else {
            iv_vip.setVisibility(View.GONE);
        }

        //会员信息(等级/额度/互动等级/互动值)
        LinearLayout ll_user_center_menu = helper.itemView.findViewById(R.id.ll_user_center_menu);
        // Holders are recycled, so the menu is emptied before the equity items are inflated again;
        // without this every rebind would add another copy.
        ll_user_center_menu.removeAllViews();
        // The null check sits in the loop condition, so with no profile the loop runs zero times
        // and the menu stays empty.
        for (int i = 0; userInfo != null && i < userInfo.getVip_equity().size(); i++) {
            View itemTemplateView = LayoutInflater.from(getContext()).inflate(R.layout.item_view_template_20, fl_template_20_main, false);
            // Each item's leading divider is hidden on the first entry only, so dividers appear
            // only between items: with three equities, items 1 and 2 show their line and item 0
            // does not.
            itemTemplateView.findViewById(R.id.mLine).setVisibility(i == 0 ? View.INVISIBLE : View.VISIBLE);
            ImageView mIvImg = itemTemplateView.findViewById(R.id.mIvImg);
            TextView mTvTitle = itemTemplateView.findViewById(R.id.mTvTitle);
            TextView mTvSubTitle = itemTemplateView.findViewById(R.id.mTvSubTitle);
            ImageLoadUtils.loadFitImage(mIvImg, userInfo.getVip_equity().get(i).getImg());
            mTvTitle.setText(userInfo.getVip_equity().get(i).getText());
            mTvSubTitle.setText(userInfo.getVip_equity().get(i).getSubText());
            // Weight 1 for every item makes the entries split the menu's spare space equally.
            LinearLayout.LayoutParams linearParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            itemTemplateView.setLayoutParams(linearParams);
            // The loop index is copied into an effectively final local so the anonymous listener
            // can capture it. The click looks up vip_equity again by that index at click time.
            int finalI = i;
            itemTemplateView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    userInfo.getVip_equity().get(finalI).getTarget().Go(getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            ll_user_center_menu.addView(itemTemplateView);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Login and register always open their routes. The avatar and the logged-in area check
        // login state at click time, opening settings when logged in and the login screen
        // otherwise.
        if (v.getId() == R.id.tv_user_center_user_login) {
            //登录
            ManagerRoute.jump(getContext(), "login", "", "");
        } else if (v.getId() == R.id.tv_user_center_user_register) {
            //注册
            ManagerRoute.jump(getContext(), "register", "", "");
        } else if (v.getId() == R.id.iv_user_center_head_portrait
                || v.getId() == R.id.rl_user_center_login_in) {
            if (AppPrefs.getInstance().isLoggedIn()) {
                ManagerRoute.jump(getContext(), "user_center_setting", "", "");
            } else {
                ManagerRoute.jump(getContext(), "login", "", "");
            }
        }
        // Every click, whether handled or not, is reported to the auto-tracking helper after
        // routing.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 模板21
     */
    List<TemplateItemHeaderEntity21> items = new ArrayList<>();

    private void createTemplate21(BaseViewHolder helper, BasicTemplateEntity item) {
        TemplateEntity21 templateEntity = (TemplateEntity21) item.getData();
        // Clearing before refilling keeps items from an earlier row out of the list. A null items
        // list leaves it empty, which hides the indicator below.
        items.clear();
        if (templateEntity.getItems() != null) {
            items.addAll(templateEntity.getItems());
        }

        //左右图片
        ImageView image_left = helper.itemView.findViewById(R.id.image_left);
        ImageView image_right = helper.itemView.findViewById(R.id.image_right);
        // 扩大点击区域
        ViewUtils2.expandTouchArea(image_right, 20);
        dealImageEvent(image_left, item.getHeader().getLeft_image());
        dealImageEvent(image_right, item.getHeader().getRight_image());

        ViewPager viewPager = helper.itemView.findViewById(R.id.bp_template21);

        if (viewPager != null) {
            ItemTemplate21PagerAdapter mViewPagerAdapter = new ItemTemplate21PagerAdapter(getContext(), LayoutInflater.from(getContext()), items);
            viewPager.setAdapter(mViewPagerAdapter);
            //设置的ViewPager高度
            ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
            // The pager has no height of its own here; it is 150sp when the adapter reports goods
            // and 80sp otherwise, converted to pixels for the current font scale.
            layoutParams.height = StringUtils.spToPx(getContext(), mViewPagerAdapter.hasGoods() ? 150.0F : 80.0F);
            viewPager.setLayoutParams(layoutParams);
        }

        // Stored in the field so createIndicator21 and the page listener can reach it; the field
        // holds the indicator of the most recently bound template-21 row.
        indicator = helper.itemView.findViewById(R.id.ll_template21_indicator);

        //圆点动画
        if (indicator != null) {
            //多于一个时显示
            if (items.size() > 1) {
                indicator.setVisibility(View.VISIBLE);
                if (viewPager != null) {
                    // Removes listeners left from an earlier bind of this recycled pager, so only
                    // one listener moves the dots.
                    viewPager.clearOnPageChangeListeners();
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int i) {
                            // Positions are made 1-based to match lastPosition, and the modulo
                            // keeps indices in range. With count 3, selecting page 2 gives i = 3:
                            // the old dot at ((lastPosition - 1) + 3) % 3 is cleared and dot (2 +
                            // 3) % 3 = 2 is lit.
                            i = i + 1;
                            if (indicatorImages.size() > 0) {
                                //将上一个位置的点设置成未选中效果
                                indicatorImages.get(((lastPosition - 1) + count) % count).setImageResource(unselectedResId);
                                //将当前位置的点设置成选中效果
                                indicatorImages.get(((i - 1) + count) % count).setImageResource(selectedResId);
                                //最后设置当前位置赋值给上一个位置的值
                                lastPosition = i;
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {
                        }
                    });
                }
                // Builds the dots after the listener is set; this resets count to the item count
                // and lastPosition to 1, matching the first dot being drawn as selected.
                createIndicator21(items.size());
            } else {
                indicator.setVisibility(View.GONE);
            }
            //设置距离底部高度20 + template bgPercentHeight bottom（pct）
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) indicator.getLayoutParams();
            // Integer division happens before the dp conversion. A margin_bottom of 21 gives 10,
            // so the indicator sits dpToPx(10) plus 20 pixels above the bottom.
            int bottomPct = item.getCss().getMargin_bottom()/2;
            layoutParams.bottomMargin = StringUtils.dpToPx(getContext(), bottomPct) + 20;
            indicator.setLayoutParams(layoutParams);
        }
        LinearLayout notice_layout = helper.itemView.findViewById(R.id.notice_layout);
        TextView notice_text = helper.itemView.findViewById(R.id.notice_text);
        if (item.getNotice() != null && !TextUtils.isEmpty(item.getNotice().getText())) {
            notice_layout.setVisibility(View.VISIBLE);
            notice_text.setText(item.getNotice().getText());
            notice_text.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (item.getNotice().getTarget() != null) {
                        // The notice target is rebuilt from its JSON form into a new EntityAdvInfo
                        // before navigating; a notice without a target only records the click.
                        new EntityAdvInfo(item.getNotice().getTarget().toJSONObject()).Go(v.getContext());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            notice_layout.setVisibility(View.GONE);
        }

        ViewGroup mainLayout = helper.itemView.findViewById(R.id.ll_template21_main);
        // The row's own spacing is applied last, separately from the indicator margin above.
        setMarginBottom(mainLayout, item);
    }

    /**
     * 模板22(列表模板)
     */
    private void createTemplate22(BaseViewHolder holder, BasicTemplateEntity item) {
        // Builds a row with a fixed history strip, header images, a grid of items, an optional
        // notice and a flipper of shipment entries. History entries are inflated into mLlHistory
        // and each opens its own target.
        TemplateEntity22 templateEntity2 = (TemplateEntity22) item.getData();
        //第二个固定栏
        LinearLayout llHistory = holder.itemView.findViewById(R.id.mLlHistory);
        // Emptied first because recycled holders would otherwise keep the history views from their
        // earlier bind.
        llHistory.removeAllViews();
        for (int itemi = 0; itemi < templateEntity2.getHistory_data().size(); itemi++) {
            View itemTemplateView = LayoutInflater.from(getContext()).inflate(R.layout.item_view_template_22, llHistory, false);
            ImageView mIvImg = itemTemplateView.findViewById(R.id.mIvImg);
            TextView mTvTitle = itemTemplateView.findViewById(R.id.mTvTitle);
            ImageLoadUtils.loadCroppedImageWithSize(mIvImg, templateEntity2.getHistory_data().get(itemi).getImg());
            mTvTitle.setText(templateEntity2.getHistory_data().get(itemi).getText());
            LinearLayout.LayoutParams linearParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            itemTemplateView.setLayoutParams(linearParams);
            int finalItemi = itemi;
            itemTemplateView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    templateEntity2.getHistory_data().get(finalItemi).getTarget().Go(getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            llHistory.addView(itemTemplateView);
        }
        //左右图片
        dealImageEvent(holder.itemView.findViewById(R.id.image_left), item.getHeader().getLeft_image());
        dealImageEvent(holder.itemView.findViewById(R.id.image_right), item.getHeader().getRight_image());
        //中间列表组件
        boolean hasExpressData = false;

        // A null or empty express list counts as no express data; the flag is passed to the grid
        // adapter so it can lay its items out for either case.
        if (templateEntity2.getExpress_data() == null
                || templateEntity2.getExpress_data().size() == 0) {
            hasExpressData = false;
        } else {
            hasExpressData = true;
        }
        MyRecyclerView mRecyclerView = holder.itemView.findViewById(R.id.recyclerview);
        //设置layoutManager
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), templateEntity2.getItems_per_row()));
        //设置adapter
        ItemTemplate22PagerAdapter mRecyclerViewAdapter = new ItemTemplate22PagerAdapter(getContext(), templateEntity2.getItems(), hasExpressData);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);

        //公告
        View notice_layout = holder.itemView.findViewById(R.id.notice_layout);
        TextView notice_text = holder.itemView.findViewById(R.id.notice_text);
        if (item.getNotice() != null && !TextUtils.isEmpty(item.getNotice().getText())) {
            notice_layout.setVisibility(View.VISIBLE);
            notice_text.setText(item.getNotice().getText());
        } else {
            notice_layout.setVisibility(View.GONE);
        }

        //物流信息
        LogisticsInfoViewFlipper viewFlipper = holder.itemView.findViewById(R.id.logistics_info_viewflipper);
        // 1:构造一组View
        List<View> viewList = new ArrayList<View>();
        //模版22中的物流信息data
        if (templateEntity2.getExpress_data() != null) {
            int size = templateEntity2.getExpress_data().size();
            if (size == 0) {
                viewFlipper.setVisibility(View.GONE);
            } else {
                viewFlipper.setVisibility(View.VISIBLE);
            }
            // 2:动态添加View到ViewFlipper
            for (int itemi = 0; itemi < size; itemi++) {
                TemplateItemExpressDataEntity22 data = templateEntity2.getExpress_data().get(itemi);
                // Inflated with no parent, so the root's layout_* attributes from the XML are not
                // applied; the flipper supplies its own layout for each child.
                LinearLayout itemView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_logistics_info_viewflipper_layout, null);
                TextView txtNoticeTitle = itemView.findViewById(R.id.txt_notice_title);
                txtNoticeTitle.setText(data.getNotice_title());
                TextView latestDate = itemView.findViewById(R.id.txt_latest_date);
                latestDate.setText(data.getLatest_date());
                ImageView imgView = itemView.findViewById(R.id.image_goods);
                GlideImageLoader2.getInstance().displayWithScaleType(imgView, data.getGoods_image().getImg_url(), ImageView.ScaleType.CENTER_CROP);
                TextView noticeContent = itemView.findViewById(R.id.txt_notice_content);
                noticeContent.setText(data.getNotice_content());

                viewList.add(itemView);
            }
            // 3:设置View列表
            viewFlipper.setViews(viewList);
            // The entry is picked by the flipper's currently shown child, so a click on the third
            // shown entry opens express_data.get(2).
            viewFlipper.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    TemplateItemExpressDataEntity22 data = templateEntity2.getExpress_data().get(viewFlipper.getDisplayedChild());
                    EntityAdvInfo entityAdvInfo = data.getTarget();
                    if (entityAdvInfo != null) {
                        entityAdvInfo.Go(v.getContext());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            viewFlipper.setVisibility(View.GONE);
            // With no express data the flipper is hidden and handed the empty list, so no shipment
            // views are built for this row.
            viewFlipper.setViews(viewList);
        }
        LinearLayout ll_template22_main = holder.itemView.findViewById(R.id.ll_template22_main);
        setMarginBottom(ll_template22_main, item);
    }


    /**
     * 模板23
     */
    private void createTemplate23(BaseViewHolder helper, BasicTemplateEntity item) {
        // Column count comes from items_per_row; only the notice gets a click handler here, and it
        // opens the notice target if one exists.
        TemplateEntity23 templateEntity = (TemplateEntity23) item.getData();
        MyRecyclerView mRecyclerView = helper.itemView.findViewById(R.id.recyclerview);
        //设置layoutManager
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), templateEntity.getItems_per_row()));
        //设置adapter
        ItemTemplate23PagerAdapter mRecyclerViewAdapter = new ItemTemplate23PagerAdapter(getContext(), templateEntity.getItems());
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        //公告
        LinearLayout notice_layout = helper.itemView.findViewById(R.id.notice_layout);
        TextView notice_text = helper.itemView.findViewById(R.id.notice_text);
        if (item.getNotice() != null && !TextUtils.isEmpty(item.getNotice().getText())) {
            notice_layout.setVisibility(View.VISIBLE);
            notice_text.setText(item.getNotice().getText());
            notice_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    EntityAdvInfo entityAdvInfo = item.getNotice().getTarget();
                    if (entityAdvInfo != null) {
                        entityAdvInfo.Go(v.getContext());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            notice_layout.setVisibility(View.GONE);
        }
        //设置距离底部高度
        LinearLayout mainLayout = helper.itemView.findViewById(R.id.ll_template23_main);
        setMarginBottom(mainLayout, item);
    }

    /**
     * 模板24（广告模板）
     */
    private void createTemplate24(BaseViewHolder helper, BasicTemplateEntity item) {
        final TemplateEntity24 info24 = (TemplateEntity24) item.getData();
        //设置距离底部高度
        LinearLayout mainLayout = helper.itemView.findViewById(R.id.ll_template24_main);
        // The bottom margin is set before the early returns, so a row with no data or no images
        // still keeps its spacing.
        setMarginBottom(mainLayout, item);

        if (info24 == null) {
            return;
        }

        final List<? extends ImagesEntity> imagesEntitys = info24.getItems();

        if (imagesEntitys == null || imagesEntitys.isEmpty()) {
            return;
        }
        Banner banner = helper.itemView.findViewById(R.id.banner_template24);
        LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) banner.getLayoutParams());
        // Only the first image sets the banner's size, and a null first entry stops the bind
        // before the banner is sized or started.
        final ImagesEntity imagesEntityInfo = imagesEntitys.get(0);
        if (imagesEntityInfo == null) {
            return;
        }

        ViewUtils2.setSizeByRatio(banner, imagesEntityInfo.getImg_size(), true);
        // Widths are in a 750-unit design space scaled to the screen. With percent width 750,
        // percent height 300 and a 1080px screen: width = 750/750·1080 = 1080, the ratio 1080/750
        // = 1.44, height = 1.44·300 = 432px. These values are written after the ratio-based sizing
        // call.
        float width = Float.valueOf(imagesEntityInfo.getImagePercentWidth() + "") / 750 * AppConfig.getScreenWidth();//计算banner宽度

        float width2Height = width / Float.valueOf(imagesEntityInfo.getImagePercentWidth() + "");
        float height = width2Height * Float.valueOf(imagesEntityInfo.getImagePercentHeight() + "");

        layoutParams.width = (int) width;
        layoutParams.height = (int) height;

        banner.setLayoutParams(layoutParams);

        //设置图片加载器
        banner.setImageLoader(new com.allavio.android.user.utils.GlideImageLoader());
        //设置图片集合
        banner.setImages(imagesEntitys);
        banner.setBannerStyle(1);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes the same image list given to the banner, and that entry's
                // target is opened.
                imagesEntitys.get(position).getTarget().Go(getContext());
            }
        });
    }

    /**
     * 模板25
     */
    private void createTemplate25(BaseViewHolder helper, BasicTemplateEntity item) {
        final TemplateEntity25 templateEntity = (TemplateEntity25) item.getData();
        dealImageEvent(helper.itemView.findViewById(R.id.image_left), item.getHeader().getLeft_image());
        ImageView image_right = helper.itemView.findViewById(R.id.image_right);
        // The right header image in this template gets a larger touch expansion (50) than template
        // 21 (20).
        ViewUtils2.expandTouchArea(image_right, 50);
        dealImageEvent(image_right, item.getHeader().getRight_image());
        MyRecyclerView mRecyclerView = helper.itemView.findViewById(R.id.recyclerview);
        if (mRecyclerView != null) {
            //设置layoutManager
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), templateEntity.getItems_per_row()));
            ItemTemplate25PagerAdapter mRecyclerViewAdapter = new ItemTemplate25PagerAdapter(templateEntity.getItems());
            //设置adapter
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
            mRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Item and target are both checked for null, so a tap on an entry with no
                    // target does nothing.
                    if (templateEntity.getItems() != null && templateEntity.getItems().get(position) != null) {
                        if (templateEntity.getItems().get(position).getTarget() != null) {
                            templateEntity.getItems().get(position).getTarget().Go(getContext());
                        }
                    }
                }
            });
        }

        //公告
        LinearLayout notice_layout = helper.itemView.findViewById(R.id.notice_layout);
        TextView notice_text = helper.itemView.findViewById(R.id.notice_text);
        if (item.getNotice() != null && !TextUtils.isEmpty(item.getNotice().getText())) {
            notice_layout.setVisibility(View.VISIBLE);
            notice_text.setText(item.getNotice().getText());
            notice_text.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (item.getNotice().getTarget() != null) {
                        new EntityAdvInfo(item.getNotice().getTarget().toJSONObject()).Go(v.getContext());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            notice_layout.setVisibility(View.GONE);
        }
        //设置距离底部高度
        LinearLayout mainLayout = helper.itemView.findViewById(R.id.ll_template25_main);
        setMarginBottom(mainLayout, item);
    }

    /**
     * 模板26
     */
    private void createTemplate26(BaseViewHolder helper, final BasicTemplateEntity item) {
        final TemplateEntity26 templateEntity = (TemplateEntity26) item.getData();
        //左右图片
        dealImageEvent(helper.itemView.findViewById(R.id.image_left), item.getHeader().getLeft_image());
        dealImageEvent(helper.itemView.findViewById(R.id.image_right), item.getHeader().getRight_image());
        //中间布局
        View centerLayout = helper.getView(R.id.centerLayout);
        // The center area and the notice both open the row-level target from the item; the main
        // layout, in contrast, opens the target of the template data.
        centerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (item.getTarget() != null) {
                    item.getTarget().Go(getContext());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //公告
        View notice_layout = helper.getView(R.id.notice_layout);
        notice_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (item.getTarget() != null) {
                    item.getTarget().Go(getContext());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //设置距离底部高度
        LinearLayout mainLayout = helper.itemView.findViewById(R.id.ll_template26_main);
        if (mainLayout != null) {
            // Android sends each tap to the deepest view with a click listener under it, so this
            // handler fires only for taps outside the center area and the notice. Its target is
            // converted through JSON into a new EntityAdvInfo.
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (templateEntity.getTarget() != null) {
                        EntityAdvInfo entityAdvInfo = new EntityAdvInfo(templateEntity.getTarget().toJSONObject());
                        entityAdvInfo.Go(getContext());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            setMarginBottom(mainLayout, item);
        }
    }


    /**
     * 模板27 4宫格模板
     */
    private void createTemplate27(BaseViewHolder helper, BasicTemplateEntity item) {
        TemplateEntity27 templateEntity = (TemplateEntity27) item.getData();
        LinearLayout layoutP1 = helper.itemView.findViewById(R.id.layout_p1);
        LinearLayout layoutP2 = helper.itemView.findViewById(R.id.layout_p2);
        LinearLayout layoutP3 = helper.itemView.findViewById(R.id.layout_p3);
        LinearLayout layoutP4 = helper.itemView.findViewById(R.id.layout_p4);
        // All four groups are hidden first, so on a recycled holder only the groups present in
        // this row's data become visible again.
        layoutP1.setVisibility(View.GONE);
        layoutP2.setVisibility(View.GONE);
        layoutP3.setVisibility(View.GONE);
        layoutP4.setVisibility(View.GONE);
        if (templateEntity.getItems() != null && !templateEntity.getItems().isEmpty()) {
            int index = 1;
            for (final ArrayList<ImagesEntity> imagesEntities : templateEntity.getItems()) {
                // Groups map to views by tag: the first list goes to the view tagged "p1", the
                // second to "p2", and so on.
                View layout = helper.itemView.findViewWithTag("p" + index);
                layout.setVisibility(View.VISIBLE);
                // Each group has five image slots tagged like "p2_1" to "p2_5". Slots beyond the
                // group's image count stay hidden, so a group of three shows slots 1 to 3.
                for (int i = 1; i <= 5; i++) {
                    final ImageViewSubClass imageView = layout.findViewWithTag("p" + index + "_" + i);
                    imageView.setVisibility(View.GONE);
                    if (i <= imagesEntities.size()) {
                        imageView.setVisibility(View.VISIBLE);
                        final ImagesEntity entity = imagesEntities.get(i - 1);
                        ViewUtils2.setSizeByRatio(imageView, entity.getImg_size(), true);
                        //处理图片
                        GlideImageLoader2.getInstance().displayWithScaleType(imageView, entity.getImg_url(), ImageView.ScaleType.CENTER_CROP);
                        //绑定点击事件
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                if (entity.getTarget() != null) {
                                    EntityAdvInfo entityAdvInfo = new EntityAdvInfo(entity.getTarget().toJSONObject());
                                    entityAdvInfo.Go(getContext());
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }
                }
                index++;
            }
        }
        LinearLayout mainLayout = helper.itemView.findViewById(R.id.ll_template27_main);
        setMarginBottom(mainLayout, item);
    }

    /**
     * 模板28
     */
    private void createTemplate28(BaseViewHolder helper, BasicTemplateEntity item) {
        LinearLayout templateLayout = helper.itemView.findViewById(R.id.ll_template28_main);
        ImageView ivLeftImage = helper.itemView.findViewById(R.id.iv_subscribe_head_left);
        ImageView ivRightImage = helper.itemView.findViewById(R.id.iv_subscribe_head_right);
        ImageView top_arrow = helper.itemView.findViewById(R.id.image_top_arrow);
        TextView tvTipMessage = helper.itemView.findViewById(R.id.tv_subscribe_head_tip_message);
        // A null item hides the whole template and skips the rest of the bind.
        if (item == null) {
            templateLayout.setVisibility(View.GONE);
            return;
        }
        final TemplateEntity28 templateEntity28 = (TemplateEntity28) item.getData();
        HeaderEntity headerEntity = item.getHeader();
        if (headerEntity != null) {
            if (headerEntity.getLeft_image() != null && !TextUtils.isEmpty(headerEntity.getLeft_image().getImg_url())) {
                ViewUtils2.setSizeByRatio(ivLeftImage, headerEntity.getLeft_image().getImg_size(), true);
                GlideImageLoader2.getInstance().displayWithScaleType(ivLeftImage, headerEntity.getLeft_image().getImg_url(), ImageView.ScaleType.CENTER_CROP);
            }
            if (headerEntity.getRight_image() != null && !TextUtils.isEmpty(headerEntity.getRight_image().getImg_url())) {
                ViewUtils2.setSizeByRatio(ivRightImage, headerEntity.getRight_image().getImg_size(), true);
                GlideImageLoader2.getInstance().displayWithScaleType(ivRightImage, headerEntity.getRight_image().getImg_url(), ImageView.ScaleType.CENTER_CROP);
            }

            // The badge shows the tip count text unless it is empty or exactly "0".
            if (!TextUtils.isEmpty(headerEntity.getTip_nums()) && !"0".equals(headerEntity.getTip_nums())) {
                tvTipMessage.setVisibility(View.VISIBLE);
                tvTipMessage.setText(headerEntity.getTip_nums());
            } else {
                tvTipMessage.setVisibility(View.GONE);
            }
        }
        // 物流信息
        List<View> viewList = new ArrayList<View>();
        final LogisticsInfoViewFlipper vfSubscribeEntrance = helper.itemView.findViewById(R.id.vf_subscribe_entrance);

        // Without template data only the arrow is hidden; the flipper, goods list and layout click
        // handler are all left untouched.
        if (templateEntity28 == null) {
            top_arrow.setVisibility(View.GONE);
        } else {
            if (templateEntity28.getPurchase_list() == null || templateEntity28.getPurchase_list().isEmpty()) {
                // vfSubscribeEntrance 不显示
                vfSubscribeEntrance.setVisibility(View.GONE);
                top_arrow.setVisibility(View.GONE);

            } else {
                vfSubscribeEntrance.setVisibility(View.VISIBLE);

                for (TemplateItemEntity28 data : templateEntity28.getPurchase_list()) {
                    // Purchase entries reuse the shipment flipper layout, with the title and date
                    // hidden so only the image and content text show.
                    LinearLayout itemView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_logistics_info_viewflipper_layout, null);
                    itemView.findViewById(R.id.txt_notice_title).setVisibility(View.GONE);
                    itemView.findViewById(R.id.txt_latest_date).setVisibility(View.GONE);

                    ImageView imgView = itemView.findViewById(R.id.image_goods);
                    GlideImageLoader2.getInstance().displayWithScaleType(imgView, data.getGoods_image().getImg_url(), ImageView.ScaleType.CENTER_CROP);
                    TextView noticeContent = itemView.findViewById(R.id.txt_notice_content);
                    noticeContent.setText(data.getNotice_content());
                    viewList.add(itemView);
                }
                vfSubscribeEntrance.setViews(viewList);

                vfSubscribeEntrance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The tapped entry is found by the flipper's displayed child index in
                        // purchase_list, the same order in which the views were added.
                        TemplateItemEntity28 data = templateEntity28.getPurchase_list().get(vfSubscribeEntrance.getDisplayedChild());
                        EntityAdvInfo entityAdvInfo = data.getTarget();
                        if (entityAdvInfo != null) {
                            entityAdvInfo.Go(v.getContext());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            //绑定点击事件
            templateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    RouteNavigator.open(getContext(), "order_purchase_list", null);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // 商品列表
            MainHorizontalListView mgoodsList = helper.getView(R.id.goodsList);
            // The width index of 4.5 is passed to the list view, which sets its item width from
            // it.
            mgoodsList.setItemWidthIndex(4.5);

            if (templateEntity28.getGoods_list() != null && templateEntity28.getGoods_list().size() > 0) {
                mgoodsList.setVisibility(View.VISIBLE);
                mgoodsList.addItemBinder(new UserCenter28GoodsItemView());
                mgoodsList.initDatas(templateEntity28.getGoods_list());
            } else {
                mgoodsList.setVisibility(View.GONE);
            }
        }
        // Margin is applied whenever the item is non-null, even when the template data is null.
        setMarginBottom(templateLayout, item);
    }

    /**
     * 模板29（成为合伙人）
     */
    private void createTemplate29(BaseViewHolder helper, final BasicTemplateEntity item) {
        final TemplateEntity29 templateEntity = (TemplateEntity29) item.getData();
        //创建头部图片
        ImageView imgLeftImage = helper.itemView.findViewById(R.id.iv_partner_head_left);
        // The ratio sizing and the image load are separate checks: an empty size keeps the layout
        // size, and an empty URL hides the image while its click listener is still attached.
        if (!TextUtils.isEmpty(item.getHeader().getLeft_image().getImg_size())) {
            ViewUtils2.setSizeByRatio(imgLeftImage, item.getHeader().getLeft_image().getImg_size(), true);
        }
        if (!TextUtils.isEmpty(item.getHeader().getLeft_image().getImg_url())) {
            GlideImageLoader2.getInstance().displayWithScaleType(imgLeftImage, item.getHeader().getLeft_image().getImg_url(), ImageView.ScaleType.CENTER_CROP);
        } else {
            imgLeftImage.setVisibility(View.GONE);
        }
        imgLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EntityAdvInfo entityAdvInfo = item.getHeader().getLeft_image().getTarget();
                if (entityAdvInfo != null) {
                    entityAdvInfo.Go(v.getContext());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ImageView imgRightImage = helper.itemView.findViewById(R.id.iv_partner_head_right);
        if (!TextUtils.isEmpty(item.getHeader().getRight_image().getImg_size())) {
            ViewUtils2.setSizeByRatio(imgRightImage, item.getHeader().getRight_image().getImg_size(), true);
        }
        if (!TextUtils.isEmpty(item.getHeader().getRight_image().getImg_url())) {
            GlideImageLoader2.getInstance().displayWithScaleType(imgRightImage, item.getHeader().getRight_image().getImg_url(), ImageView.ScaleType.CENTER_CROP);
        } else {
            imgRightImage.setVisibility(View.GONE);
        }
        imgRightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EntityAdvInfo entityAdvInfo = item.getHeader().getRight_image().getTarget();
                if (entityAdvInfo != null) {
                    entityAdvInfo.Go(v.getContext());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //模板left
        MyTextView left1 = helper.itemView.findViewById(R.id.tv_partner_left_txt1);
        // Each column shows three text fields in fixed views; missing values become empty text so
        // a recycled holder shows no stale text.
        setTemplate29TextView(templateEntity.getLeft().getIncnum(), left1);
        MyTextView left2 = helper.itemView.findViewById(R.id.tv_partner_left_txt2);
        setTemplate29TextView(templateEntity.getLeft().getValue(), left2);
        MyTextView left3 = helper.itemView.findViewById(R.id.tv_partner_left_txt3);
        setTemplate29TextView(templateEntity.getLeft().getName(), left3);
        LinearLayout leftLayout = helper.itemView.findViewById(R.id.left_layout);
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EntityAdvInfo entityAdvInfo = templateEntity.getLeft().getTarget();
                if (entityAdvInfo != null) {
                    entityAdvInfo.Go(v.getContext());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //模板right
        MyTextView right1 = helper.itemView.findViewById(R.id.tv_partner_right_txt1);
        setTemplate29TextView(templateEntity.getRight().getIncnum(), right1);
        MyTextView right2 = helper.itemView.findViewById(R.id.tv_partner_right_txt2);
        setTemplate29TextView(templateEntity.getRight().getValue(), right2);
        MyTextView right3 = helper.itemView.findViewById(R.id.tv_partner_right_txt3);
        setTemplate29TextView(templateEntity.getRight().getName(), right3);
        LinearLayout rightLayout = helper.itemView.findViewById(R.id.right_layout);
        rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EntityAdvInfo entityAdvInfo = templateEntity.getRight().getTarget();
                if (entityAdvInfo != null) {
                    entityAdvInfo.Go(v.getContext());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //设置距离底部高度
        LinearLayout mainLayout = helper.itemView.findViewById(R.id.ll_template29_main);
        setMarginBottom(mainLayout, item);
    }


    /**
     * 模板35
     */
    private void createTemplate35(BaseViewHolder holder, BasicTemplateEntity<List<BasicEntity>> item) {
        //创建头部图片
        ImageView imgLeftImage = holder.itemView.findViewById(R.id.iv_partner_head_left);
        if (!TextUtils.isEmpty(item.getHeader().getLeft_image().getImg_size())) {
            ViewUtils2.setSizeByRatio(imgLeftImage, item.getHeader().getLeft_image().getImg_size(), true);
        }
        if (!TextUtils.isEmpty(item.getHeader().getLeft_image().getImg_url())) {
            GlideImageLoader2.getInstance().displayWithScaleType(imgLeftImage, item.getHeader().getLeft_image().getImg_url(), ImageView.ScaleType.CENTER_CROP);
        } else {
            imgLeftImage.setVisibility(View.GONE);
        }
        imgLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EntityAdvInfo entityAdvInfo = item.getHeader().getLeft_image().getTarget();
                if (entityAdvInfo != null) {
                    entityAdvInfo.Go(v.getContext());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ImageView imgRightImage = holder.itemView.findViewById(R.id.iv_partner_head_right);
        if (!TextUtils.isEmpty(item.getHeader().getRight_image().getImg_size())) {
            ViewUtils2.setSizeByRatio(imgRightImage, item.getHeader().getRight_image().getImg_size(), true);
        }
        if (!TextUtils.isEmpty(item.getHeader().getRight_image().getImg_url())) {
            GlideImageLoader2.getInstance().displayWithScaleType(imgRightImage, item.getHeader().getRight_image().getImg_url(), ImageView.ScaleType.CENTER_CROP);
        } else {
            imgRightImage.setVisibility(View.GONE);
        }
        imgRightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EntityAdvInfo entityAdvInfo = item.getHeader().getRight_image().getTarget();
                if (entityAdvInfo != null) {
                    entityAdvInfo.Go(v.getContext());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ZLHorizontalRecyclerView recyclerView = holder.itemView.findViewById(R.id.recyclerView);
        // Horizontal list spacing is 15dp at both edges and 10dp between items.
        int dividerSpace = DimenUtils.dpToPx(holder.itemView.getContext(), 10);
        int edgeSpace = DimenUtils.dpToPx(holder.itemView.getContext(), 15);
        recyclerView.setSpace(edgeSpace, dividerSpace, edgeSpace);
        recyclerView.registerViewItem(new UserCenterTemplateGoodsItem35());
        // The template data is the list of goods itself, handed to the list, which draws each
        // entry with the registered goods item binder.
        recyclerView.setData(item.getData());
        //设置距离底部高度
        LinearLayout mainLayout = holder.itemView.findViewById(R.id.ll_template_main);
        setMarginBottom(mainLayout, item);
    }


    /**
     * Indicator container of the template-21 row most recently bound; createIndicator21 and the
     * page listener both act on it.
     */
    LinearLayout indicator;

    /**
     * Dot image for pages that are not selected.
     */
    int unselectedResId = R.mipmap.template21_unselected;//未获取焦点

    int selectedResId = R.mipmap.template21_selected;//获取焦点

    /**
     * Dot views in page order; the page listener indexes it by position modulo count, so it must
     * stay as long as count.
     */
    List<ImageView> indicatorImages = new ArrayList<>();

    /**
     * Left and right margin of each dot, given in raw pixels because it goes straight into
     * MarginLayoutParams.
     */
    private int mIndicatorMargin = 5;

    /**
     * Dot count used for the modulo in the page listener; it starts at 1 so the modulo never
     * divides by zero.
     */
    int count = 1;

    /**
     * 1-based position of the lit dot; reset to 1 whenever the dots are rebuilt.
     */
    int lastPosition = 1;

    /**
     * Only replaces the field; rows already on screen change only after the adapter rebinds
     * template 20, for example after a notify call by the caller.
     */
    public void setUserInfo(UserInfoEntity userInfo1) {
        this.userInfo = userInfo1;
    }

    /**
     * 创建模板21的指示器圆点
     *
     * @param size 圆点数量
     */
    private void createIndicator21(int size) {
        // count and lastPosition are reset before the null check, so they match the new size even
        // when no indicator exists.
        count = size;
        lastPosition = 1;
        if (indicator == null) {
            return;
        }
        indicatorImages.clear();
        indicator.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView point = new ImageView(getContext());
            point.setScaleType(ImageView.ScaleType.CENTER_CROP);

            ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            // Dot 0 is drawn selected and the rest unselected, which matches lastPosition 1 in the
            // page listener's 1-based scheme.
            margin.leftMargin = margin.rightMargin = mIndicatorMargin;
            if (i == 0) {
                point.setImageResource(selectedResId);
            } else {
                point.setImageResource(unselectedResId);
            }
            indicatorImages.add(point);
            indicator.addView(point, margin);
        }
    }

    /**
     * 处理单张图片点击事件
     */
    private void dealImageEvent(ImageView imageView, final ImagesEntity entity) {
        // The image is sized, loaded and made clickable only when the view, the entity and its URL
        // are all present. Otherwise the view is left untouched, including any image or listener
        // from an earlier bind.
        if (imageView != null && entity != null && !TextUtils.isEmpty(entity.getImg_url())) {
            ViewUtils2.setSizeByRatio(imageView, entity.getImg_size(), true);
            //处理图片
            GlideImageLoader2.getInstance().displayWithScaleType(imageView, entity.getImg_url(), ImageView.ScaleType.CENTER_CROP);
            //绑定点击事件
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    EntityAdvInfo targetInfo = entity.getTarget();
                    if (targetInfo != null) {
                        targetInfo.Go(v.getContext());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Null and empty text both become an empty string, so the view never keeps text from a
     * recycled row.
     */
    private void setTemplate29TextView(String txt, MyTextView templateTv) {
        if (txt != null && !"".equals(txt)) {
            templateTv.setText(txt);
        } else {
            templateTv.setText("");
        }
    }

    /**
     * 设置margin bottom
     */
    private void setMarginBottom(ViewGroup mainLayout, BasicTemplateEntity item) {
        //底部距离为css中margin_bottom的一半
        if (item.getCss() != null && mainLayout != null) {
            // margin_bottom is read as dp, and the pixel value is halved after conversion. A
            // missing css or layout leaves the margin as it was.
            int pct = item.getCss().getMargin_bottom();
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mainLayout.getLayoutParams();
            if (marginLayoutParams != null) {
                // Example: margin_bottom 20 at density 3 gives 60px, halved to 30px. Integer
                // division drops any remainder.
                marginLayoutParams.bottomMargin = StringUtils.dpToPx(getContext(), pct) / 2;
                mainLayout.setLayoutParams(marginLayoutParams);
            }
        }
    }
}
