/*
 * Lists the user's standing-order goods, one ViewPager page and one tab per category. onCreate
 * reads the category, pet type and pet-type-change filters from the intent and requests the
 * category list, with this activity as the callback. ResultSucceed parses the "cate" array, and
 * initViews then builds one list fragment per category and binds the MagicIndicator tabs to the
 * pager. Later, the pet-type popup pushes a new pet type to every fragment through petChange, and
 * the fragments can relabel the tabs in place through changeTabLayout. mFragments, title and
 * position are shared between these paths and index the same categories in the same order.
 */
package com.allavio.android.user.independent.subscribe;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.basic.BaseMvpFragment;
import com.allavio.android.app.base.utils.SensorsUtils;
import com.allavio.android.app.base.widget.magic_indicator.HXLinePagerIndicator;
import com.allavio.android.user.MyCeyleHttpApi;
import com.allavio.android.user.R;
import com.allavio.android.app.adapter.FGPagerAdapter;
import com.allavio.android.user.entity.mycycle.MyCycleGoodsCateListEntity;
import com.allavio.android.user.fragment.subscribe.MyCycleDeliveryListFragment;
import com.allavio.android.user.listener.OnMyCycleDeliveryListener;
import com.allavio.android.user.widget.mycycle.MyCycleDeliveryPetType;
import com.allavio.devin.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的常备清单列表
 * cate_id=&pet_type=cat&pet_type_change=dog
 */
@Route(path = "my_cycle_delivery")
public class ActivityMyCycleDelivery extends BaseHeadActivity implements MyCycleDeliveryPetType.OnMyCycleDeliveryPetTypePopupListener, OnMyCycleDeliveryListener {
    /**
     * Kept as a field so changeTabLayout can call notifyDataSetChanged on the same navigator after
     * changing the labels.
     */
    CommonNavigator mCapacity;
    CommonNavigatorAdapter tabLayoutAdapter;
    /**
     * Holds one fragment per category, in cateList order; the list index is the pager page and the
     * tab index.
     */
    private ArrayList<BaseMvpFragment> mFragments = new ArrayList<>();
    List<MyCycleGoodsCateListEntity> cateList = new ArrayList<>();
    private ViewPager mSubscribeListViewPager;
    private MyCycleDeliveryPetType popupMyCycleDeliveryPetType;
    /**
     * The page to open. It starts from the intent's "position" extra, then initViews replaces it
     * with the category matching cate_id, and changeTabLayout with the checked category.
     */
    private int position = 0;
    /**
     * getStringExtra returns null for an absent extra, so after onCreate these filters may be null
     * rather than "".
     */
    private String cate_id = "";
    private String pet_type = "";
    private String pet_type_change = "";
    private MagicIndicator mMagicIndicator;
    private TextView user_pet_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("宝贝的常备清单");
        setAcTitle("宝贝的常备清单列表");
        setContentView(R.layout.activity_my_cycle_delivery);
        cate_id = getIntent().getStringExtra("cate_id");
        pet_type = getIntent().getStringExtra("pet_type");
        pet_type_change = getIntent().getStringExtra("pet_type_change");
        position = getIntent().getIntExtra("position", 0);
        httpInitData();
    }

    @Override
    public void httpInitData() {
        super.httpInitData();
        // Request code 1; the response comes back to ResultSucceed because this activity is passed
        // as the callback.
        MyCeyleHttpApi.httpMyCeyleListRequest(1, this, cate_id, pet_type, pet_type_change, 0, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Does nothing until a successful response has built the fragments. The bound is checked
        // when the task is posted, while the current page is read again when the task runs 200 ms
        // later, and that page is the one refreshed.
        if (mSubscribeListViewPager != null && mFragments.size() > 0) {
            if (mSubscribeListViewPager.getCurrentItem() < mFragments.size()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mFragments.get(mSubscribeListViewPager.getCurrentItem()).setRefresh(true);
                    }
                }, 200);

            }
        }
    }

    @Override
    public void ResultSucceed(JSONObject resultInfo, int requestCode, Object... obj) {
        super.ResultSucceed(resultInfo, requestCode, obj);
        // cateList is only replaced when the response has a "data" object with a "cate" array, and
        // views are built only when that array gives at least one category; otherwise the earlier
        // state stays.
        if (resultInfo != null && resultInfo.has("data")) {
            JSONObject data = resultInfo.optJSONObject("data");
            JSONObject o = null;
            if (data != null) {
                JSONArray jsonArray = data.optJSONArray("cate");
                if (jsonArray != null) {
                    cateList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        o = jsonArray.optJSONObject(i);
                        MyCycleGoodsCateListEntity entity = new MyCycleGoodsCateListEntity(o);
                        cateList.add(entity);
                    }
                    if (cateList.size() > 0) {
                        initViews();
                    }
                }
            }
        }
    }

    private View mToolbar;

    @Override
    public void initViews() {
        // The views are looked up before the empty-list check, so the back button and the pet
        // label are set up even when no categories came back.
        super.initViews();
        findViewById(R.id.iv_commodity_details_header_back).setOnClickListener(this);
        user_pet_name = findViewById(R.id.user_pet_name);
        // "dog" picks one label; any other value, null included, picks the other.
        if ("dog".equals(pet_type)) {
            user_pet_name.setText("狗狗");
        } else {
            user_pet_name.setText("猫猫");
        }
        mToolbar = findViewById(R.id.toolbar);
        mMagicIndicator = findViewById(R.id.magic_indicator);
        mSubscribeListViewPager = findViewById(R.id.my_cycle_list);
        List<String> list = new ArrayList<>();
        if (cateList == null || cateList.isEmpty()) {
            return;
        }
        list.clear();
        mFragments.clear();
        MyCycleGoodsCateListEntity cateListEntity = null;
        MyCycleDeliveryListFragment listFragment;
        for (int i = 0; i < cateList.size(); i++) {
            cateListEntity = cateList.get(i);
            // The tab label is "name(count)"; a category named A with 3 goods shows "A(3)", even
            // when the count is "0", unlike changeTabLayout.
            list.add(cateListEntity.getCate_name() + "(" + cateListEntity.getGoods_num() + ")");
            listFragment = MyCycleDeliveryListFragment.getInstance(cateListEntity.getCate_id(), pet_type, pet_type_change);
            listFragment.setOnMyCycleDeliveryListener(this);
            mFragments.add(listFragment);
            // If more than one category matches cate_id the last one wins; if none does, position
            // keeps its earlier value.
            if (!TextUtils.isEmpty(cate_id) && cate_id.equals(cateListEntity.getCate_id())) {
                position = i;
            }
        }
        mSubscribeListViewPager.setAdapter(new FGPagerAdapter(getSupportFragmentManager(), mFragments));

        if (list.size() > 0) {
            // title is the same list object the tab adapter reads from, so changeTabLayout can
            // edit it in place and the navigator shows the new labels when notified.
            title = list;
            initTabLayout(list);
        }
    }

    List<String> title;

    private void initTabLayout(final List<String> title) {
        // Clears any earlier navigator before a new one is set, so a rebuild replaces the tabs
        // instead of adding to them.
        mMagicIndicator.removeAllViews();
        mMagicIndicator.setBackgroundColor(Color.WHITE);
        mCapacity = new CommonNavigator(ActivityMyCycleDelivery.this);
        mCapacity.setScrollPivotX(0.35f);
        mCapacity.setAdjustMode(true);
        tabLayoutAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return title == null ? 0 : title.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(title.get(index));
                simplePagerTitleView.setPadding(0, 0, 0, 0);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#41C856"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a title moves the pager; ViewPagerHelper.bind below keeps the
                        // indicator in step when the user swipes.
                        mSubscribeListViewPager.setCurrentItem(index);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                HXLinePagerIndicator indicator = new HXLinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 5));
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }
        };
        mCapacity.setAdapter(tabLayoutAdapter);
        mMagicIndicator.setNavigator(mCapacity);
        ViewPagerHelper.bind(mMagicIndicator, mSubscribeListViewPager);
        // Falls back to page 0 when position is past the last fragment; for example, position 5
        // with 3 fragments opens page 0.
        mSubscribeListViewPager.setCurrentItem(position < mFragments.size() ? position : 0, true);
    }

    @Override
    public void onClick(View v) {
        // The back arrow closes the screen; every other click routed here opens or closes the
        // pet-type popup.
        super.onClick(v);
        if (v.getId() == R.id.iv_commodity_details_header_back) {
            finish();
        } else {
            // 修改pet_type
            if (popupMyCycleDeliveryPetType == null) {
                // The popup is built once, with the pet_type known at that time, and the same
                // instance is shown on later clicks.
                popupMyCycleDeliveryPetType = new MyCycleDeliveryPetType(this, 0);
                popupMyCycleDeliveryPetType.setFocusable(false);
                popupMyCycleDeliveryPetType.setOnMyCycleDeliveryPetTypePopupListener(this);
                popupMyCycleDeliveryPetType.setPetType(pet_type);
            }
            // Each click flips the popup; the analytics event is only sent when it opens.
            if (popupMyCycleDeliveryPetType.isShowing()) {
                popupMyCycleDeliveryPetType.dismiss();
            } else {
                popupMyCycleDeliveryPetType.showAtLocation(mToolbar, Gravity.TOP);
                SensorsUtils.sharedInstance().userClick("周期配送_我的宠物_我的周期配送操作", "猫狗站切换", "周期配送_我的宠物主页", "", "", "");
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void petChange(String petType, String petTypeName) {
        // Ignored until fragments exist. Every fragment gets the new pet type, but only the page
        // on screen is refreshed at once.
        if (mFragments == null || mFragments.size() <= 0) {
            return;
        }

        user_pet_name.setText(petTypeName);
        for (int i = 0; i < mFragments.size(); i++) {
            ((MyCycleDeliveryListFragment) mFragments.get(i)).setPetTypeChange(petType);
        }
        mFragments.get(mSubscribeListViewPager.getCurrentItem()).setRefresh(true);
    }

    @Override
    public void changeTabLayout(List<MyCycleGoodsCateListEntity> cateList) {
        // Rewrites the shared title list in place. A "0" or empty count gives the bare category
        // name, and the last checked category sets position. Categories past the end of mFragments
        // only change their label.
        if (cateList == null || cateList.isEmpty()) {
            return;
        }

        title.clear();
        MyCycleGoodsCateListEntity gAte;
        for (int i = 0; i < cateList.size(); i++) {
            gAte = cateList.get(i);
            if ("0".equals(gAte.getGoods_num()) || TextUtils.isEmpty(gAte.getGoods_num())) {
                title.add(gAte.getCate_name());
            } else {
                title.add(gAte.getCate_name() + "(" + gAte.getGoods_num() + ")");
            }
            if (gAte.isCheck()) {
                position = i;
            }
            if (i < mFragments.size()) {
                ((MyCycleDeliveryListFragment) mFragments.get(i)).setCateId(gAte.getCate_id());
            }
        }

        if (title.size() > 0) {
            // Makes the navigator build its title views again from the edited title list.
            mCapacity.notifyDataSetChanged();
        }
    }
}
