/*
 * Turns a home-page layout, given as a JSON array of template items, into an ordered list of
 * vlayout SubAdapter sections for a RecyclerView. parseData walks the array in order and replaces
 * items flagged as dynamic with their entry from a second JSON object. It then switches on each
 * item's numeric type to one private create method. Each create method parses the item into its
 * entity class with fastjson, checks is_show through isShow, and appends zero, one or several
 * adapters, each paired with the layout helper that places its rows. Sections are only ever
 * appended, so the returned list order follows the array order.
 */
package com.allavio.android.app.util.data;

import android.app.Activity;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.ScrollFixLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allavio.android.app.R;
import com.allavio.android.app.adapter.index.newindex.vlayout.SubAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Template109Adapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Template12GoodsAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete100ItemDecorationAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete101SelectedActivitiesGoodsAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete101SelectedActivitiesImageAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete102ListMenuAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete104VideoCoverAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete105WetGradeColumnAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete108MenuAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete108WetGradeAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete11GoodsAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete11TitleAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete12MenuAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete13CurrencyAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete14TaPublicWelfareAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete15ViewPagerColumsAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete16EpetKnowledgeAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete16MenuAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete16TitleAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete17VideoAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete18CouponAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete19HorizontalGoodsAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete1BannerAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete20BrandTrialAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete21CommonTitleAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete22VerticalBannerAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete23PublicPraiseAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete23TitleAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete24ExpertAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete25ExportArticleAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete25MenuAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete3ColumnAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete7BannerSubTitleAdapter;
import com.allavio.android.app.adapter.index.newindex.vlayout.Templete8DailyRushedAdapter;
import com.allavio.android.app.base.entity.EntityImage;
import app.util.ViewUtils2;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.templeteindex.EntityCashCoupon;
import com.allavio.android.app.entity.templeteindex.EntityTemplate109;
import com.allavio.android.app.entity.templeteindex.EntityTemplete1;
import com.allavio.android.app.entity.templeteindex.EntityTemplete100;
import com.allavio.android.app.entity.templeteindex.EntityTemplete101;
import com.allavio.android.app.entity.templeteindex.EntityTemplete101AdvAndGoods;
import com.allavio.android.app.entity.templeteindex.EntityTemplete102;
import com.allavio.android.app.entity.templeteindex.EntityTemplete104105;
import com.allavio.android.app.entity.templeteindex.EntityTemplete107Item;
import com.allavio.android.app.entity.templeteindex.EntityTemplete108;
import com.allavio.android.app.entity.templeteindex.EntityTemplete11;
import com.allavio.android.app.entity.templeteindex.EntityTemplete13;
import com.allavio.android.app.entity.templeteindex.EntityTemplete14;
import com.allavio.android.app.entity.templeteindex.EntityTemplete15;
import com.allavio.android.app.entity.templeteindex.EntityTemplete16;
import com.allavio.android.app.entity.templeteindex.EntityTemplete17;
import com.allavio.android.app.entity.templeteindex.EntityTemplete18;
import com.allavio.android.app.entity.templeteindex.EntityTemplete19;
import com.allavio.android.app.entity.templeteindex.EntityTemplete2;
import com.allavio.android.app.entity.templeteindex.EntityTemplete20;
import com.allavio.android.app.entity.templeteindex.EntityTemplete21;
import com.allavio.android.app.entity.templeteindex.EntityTemplete22;
import com.allavio.android.app.entity.templeteindex.EntityTemplete23;
import com.allavio.android.app.entity.templeteindex.EntityTemplete24;
import com.allavio.android.app.entity.templeteindex.EntityTemplete25;
import com.allavio.android.app.entity.templeteindex.EntityTemplete3;
import com.allavio.android.app.entity.templeteindex.EntityTemplete7;
import com.allavio.android.app.entity.templeteindex.EntityTemplete8;
import com.allavio.android.app.entity.templeteindex.EntityTempleteNew12;
import com.allavio.android.app.listenner.OnSubMenuListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and no fields, so each call to parseData builds a fresh list and
 * nothing carries over between calls.
 */
public class IndexDataUtils {
    /**
     * Returns the sections in array order, and a type with no case adds nothing. Parse errors from
     * fastjson on either string are not caught and leave through the throws clause. mRecyclerView
     * goes only to types 8, 12, 16, 25, 108 and 109, and onSubMenuListener only to types 12, 16,
     * 25 and 108.
     */
    public static List<SubAdapter> parseData(Activity mActivity, RecyclerView mRecyclerView, String originalList, String dynamicDisplayData, OnSubMenuListener onSubMenuListener) throws Exception {
        ArrayList<SubAdapter> mSubAdapters = new ArrayList<>();
        // An empty or null layout string returns an empty list rather than null, so callers can
        // loop over the result without a check.
        if (TextUtils.isEmpty(originalList)) {
            return mSubAdapters;
        }
        JSONObject dynamicDisplayJson = null;
        // A literal "[]" counts as no dynamic data. dynamicDisplayJson then stays null, and the
        // loop below skips every item marked is_dynamic.
        if (!TextUtils.isEmpty(dynamicDisplayData) && !"[]".equals(dynamicDisplayData)) {
            dynamicDisplayJson = JSON.parseObject(dynamicDisplayData);
        }
        // Each element is read as an object carrying at least type, index and is_dynamic.
        JSONArray originalArray = JSON.parseArray(originalList);
        JSONObject itemJson;
        int type;
        int index;

        boolean isDynamic;
        // The loop goes by position, so sections are appended in the same order the items appear
        // in originalList.
        for (int i = 0; i < originalArray.size(); i++) {
            itemJson = originalArray.getJSONObject(i);
            // getIntValue gives 0 for a missing key, and 0 matches no case, so such an item adds
            // nothing. The type is read from the original item before any dynamic replacement and
            // is kept afterwards.
            type = itemJson.getIntValue("type");
            // A missing index also reads as 0, which gives the lookup key "0".
            index = itemJson.getIntValue("index");

            // getBooleanValue gives false for a missing key, so an item without the flag is
            // treated as static.
            isDynamic = itemJson.getBooleanValue("is_dynamic");
            if (isDynamic) {//动态栏目
                // The key is the index turned into a string, so an item with index 5 looks up "5".
                // A dynamic item with no matching key is dropped whatever its own is_show says.
                if (dynamicDisplayJson == null || !dynamicDisplayJson.containsKey(index + "")) {//动态的json中没有,说明该栏目该隐藏
                    continue;
                }
                // From here the dynamic JSON replaces the original item, so its fields, including
                // is_show, drive the template. Only type still comes from the original entry.
                itemJson = dynamicDisplayJson.getJSONObject(index + "");
            }
            // Each case appends to mSubAdapters in place. Types 2, 11, 12, 16, 23, 25, 101 and 108
            // can add more than one section for a single item.
            switch (type) {
                case 1://通栏广告
                    createTemplete1(mActivity, null, itemJson, mSubAdapters);
                    break;
                case 2://2 方图
                    createTemplete2(mActivity, null, itemJson, mSubAdapters);
                    break;
                case 3://3 图标与标题模块
                    createTemplete3(mActivity, null, itemJson, mSubAdapters);
                    break;
                case 7://7   Banner下带副标题
                    createTemplete7(mActivity, null, itemJson, mSubAdapters);
                    break;
                case 8://8 今日抢购
                    createTemplete8(mActivity, mRecyclerView, null, itemJson, mSubAdapters);
                    break;
                case 11://11 商品列表
                    createTemplete11(mActivity, null, itemJson, mSubAdapters);
                    break;
                case 12://12 图标与标题模块
                    createTemplete12(mActivity, mRecyclerView, null, itemJson, mSubAdapters, onSubMenuListener);
                    break;
                case 13://13 货币类型
                    createTemplete13(mActivity, null, itemJson, mSubAdapters);
                    break;
                case 14://14	TA的公益
                    createTemplete14(mActivity, null, itemJson, mSubAdapters);
                    break;
                case 15://15	VierPager栏目
                    createTemplete15(mActivity, null, itemJson, mSubAdapters);
                    break;
                case 16://16	图标与标题模块(知识库)
                    createTemplete16(mActivity, mRecyclerView, null, itemJson, mSubAdapters, onSubMenuListener);
                    break;
                case 17://17	视频模块
                    createTemplete17(mActivity, null, itemJson, mSubAdapters);
                    break;
                case 18://18	优惠券
                    createTemplete18(mActivity, null, itemJson, mSubAdapters);
                    break;
                case 19://19	横向滑动商品列表
                    createTemplete19(mActivity, null, itemJson, mSubAdapters);
                    break;
                case 20://20	品牌试用
                    createTemplete20(mActivity, null, itemJson, mSubAdapters);
                    break;
                case 21://21 通用标题
                    createTemplete21(mActivity, null, itemJson, mSubAdapters);
                    break;
                case 22://22	竖向滚动通告栏
                    createTemplete22(mActivity, null, itemJson, mSubAdapters);
                    break;
                case 23://23	真实口碑
                    createTemplete23(mActivity, null, itemJson, mSubAdapters);
                    break;
                case 24://24	在线坐诊专家
                    createTemplete24(mActivity, null, itemJson, mSubAdapters);
                    break;
                case 25://25	图标与标题模块(知识库)
                    createTemplete25(mActivity, mRecyclerView, null, itemJson, mSubAdapters, onSubMenuListener);
                    break;
                case 100://100	图集模板
                    createTemplete100(mActivity, null, itemJson, mSubAdapters);
                    break;
                case 101://101	每日精选活动
                    createTemplete101(mActivity, null, itemJson, mSubAdapters);
                    break;
                case 102://102	列表类目
                    createTemplete102(mActivity, null, itemJson, mSubAdapters);
                    break;
                case 104://104	视频栏目
                    createTemplete104(mActivity, null, itemJson, mSubAdapters);
                    break;
                case 105://105	宠濕等级(双列)
                    createTemplete105(mActivity, null, itemJson, mSubAdapters);
                    break;
                case 107://107	宠濕等級(1整列)
                    createTemplete107(mActivity, null, itemJson, mSubAdapters);
                    break;
                case 108://108	宠濕等級
                    createTemplete108(mActivity, mRecyclerView, null, itemJson, mSubAdapters, onSubMenuListener);
                    break;
                case 109://109	精品专区
                    createTemplate109(mActivity, mRecyclerView, null, itemJson, mSubAdapters);
                    break;
                // An unrecognised type is ignored, not reported, and the other items still produce
                // their sections.
                default:
                    break;
            }

        }
        return mSubAdapters;
    }


    /**
     * Like every create method here, it turns the item back into a string and parses it into the
     * template's entity class. The entity therefore holds its own objects, and later changes to it
     * do not reach itemJson.
     */
    private static void createTemplete1(final Activity mActivity, EntityBasicTemplete dataExtras, JSONObject itemJson, ArrayList<SubAdapter> mSubAdapters) {
        EntityBasicTemplete dataSuper = JSON.parseObject(itemJson.toJSONString(), EntityTemplete1.class);
        // A hidden item returns without adding anything. When shown, the banner is one section
        // passed 1 as its third argument and stacked by a LinearLayoutHelper.
        if (isShow(dataSuper.getIs_show()))
            mSubAdapters.add(new Templete1BannerAdapter(mActivity, new LinearLayoutHelper(), 1, dataSuper));

    }

    /**
     * Splits one item into up to two sections: a banner built from its banner images, then a grid
     * of its menus.
     */
    private static void createTemplete2(final Activity mActivity, EntityBasicTemplete dataExtras, JSONObject itemJson, ArrayList<SubAdapter> mSubAdapters) {
        EntityBasicTemplete dataSuper = JSON.parseObject(itemJson.toJSONString(), EntityTemplete2.class);
        if (isShow(dataSuper.getIs_show())) {
            EntityTemplete2 entityTemplete2 = (EntityTemplete2) dataSuper;

            ArrayList<EntityImage> bannerList = entityTemplete2.getBanner();
            // The banner is added only when there is at least one image, so an empty or missing
            // banner list leaves only the grid.
            if (bannerList != null && !bannerList.isEmpty()) {
                // The banner adapter takes a template-1 entity, so a new EntityTemplete1 is filled
                // with only the banner list and type 1. Its other fields are left unset.
                EntityTemplete1 templete1 = new EntityTemplete1();
                templete1.setValue(bannerList);
                templete1.setType(1);
                mSubAdapters.add(new Templete1BannerAdapter(mActivity, new LinearLayoutHelper(), 1, templete1));
            }

            ArrayList<EntityImage> menus = entityTemplete2.getMenus();

            // The grid adapter likewise takes a template-3 entity, so menus and menu_column are
            // copied into a new EntityTemplete3 with type 3.
            EntityTemplete3 entityTemplete3 = new EntityTemplete3();
            entityTemplete3.setType(3);
            entityTemplete3.setMenus(menus);
            entityTemplete3.setMenu_column(entityTemplete2.getMenu_column());

            // menu_column becomes the grid's span count. With 4 columns and 8 menus, the grid lays
            // out two rows of four.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(entityTemplete2.getMenu_column());
            // The menu count is passed as the third argument, where single-block templates pass 1.
            mSubAdapters.add(new Templete3ColumnAdapter(mActivity, gridLayoutHelper, menus.size(), entityTemplete3));

        }

    }

    /**
     * Builds the same grid as the second half of template 2, but hands the parsed EntityTemplete3
     * to the adapter directly.
     */
    private static void createTemplete3(final Activity mActivity, EntityBasicTemplete dataExtras, JSONObject itemJson, ArrayList<SubAdapter> mSubAdapters) {
        EntityBasicTemplete dataSuper = JSON.parseObject(itemJson.toJSONString(), EntityTemplete3.class);
        if (isShow(dataSuper.getIs_show())) {
            EntityTemplete3 entityTemplete3 = (EntityTemplete3) dataSuper;
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(entityTemplete3.getMenu_column());
            mSubAdapters.add(new Templete3ColumnAdapter(mActivity, gridLayoutHelper, entityTemplete3.getMenus().size(), dataSuper));

        }

    }

    /**
     * A single linear section like template 1; only the adapter class differs.
     */
    private static void createTemplete7(final Activity mActivity, EntityBasicTemplete dataExtras, JSONObject itemJson, ArrayList<SubAdapter> mSubAdapters) {
        EntityBasicTemplete dataSuper = JSON.parseObject(itemJson.toJSONString(), EntityTemplete7.class);
        if (isShow(dataSuper.getIs_show()))
            mSubAdapters.add(new Templete7BannerSubTitleAdapter(mActivity, new LinearLayoutHelper(), 1, dataSuper));

    }

    /**
     * A single linear section whose adapter also receives the host RecyclerView through
     * setRecyclerView before it is appended.
     */
    private static void createTemplete8(final Activity mActivity, RecyclerView mRecyclerView, EntityBasicTemplete dataExtras, JSONObject itemJson, ArrayList<SubAdapter> mSubAdapters) {
        EntityBasicTemplete dataSuper = JSON.parseObject(itemJson.toJSONString(), EntityTemplete8.class);
        if (isShow(dataSuper.getIs_show())) {
            Templete8DailyRushedAdapter templete8DailyRushedAdapter = new Templete8DailyRushedAdapter(mActivity, new LinearLayoutHelper(), 1, dataSuper);
            templete8DailyRushedAdapter.setRecyclerView(mRecyclerView);
            mSubAdapters.add(templete8DailyRushedAdapter);
        }

    }

    /**
     * Adds two sections in order: a one-block title, then a goods grid built from the same entity.
     */
    private static void createTemplete11(final Activity mActivity, EntityBasicTemplete dataExtras, JSONObject itemJson, ArrayList<SubAdapter> mSubAdapters) {
        EntityBasicTemplete dataSuper = JSON.parseObject(itemJson.toJSONString(), EntityTemplete11.class);
        if (isShow(dataSuper.getIs_show())) {
            EntityTemplete11 entityTemplete11 = (EntityTemplete11) dataSuper;

            Templete11TitleAdapter templete11TitleAdapter = new Templete11TitleAdapter(mActivity, new LinearLayoutHelper(), 1, dataSuper);
            mSubAdapters.add(templete11TitleAdapter);

            // Uses two spans with a gap from ViewUtils2.dp2px(mActivity, 10) between cells. The
            // third argument is the goods count, so 5 goods fill rows of 2, 2 and 1.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
            gridLayoutHelper.setGap(ViewUtils2.dp2px(mActivity, 10));
            Templete11GoodsAdapter templete11GoodsAdapter = new Templete11GoodsAdapter(mActivity, gridLayoutHelper, entityTemplete11.getList().size(), dataSuper);
            mSubAdapters.add(templete11GoodsAdapter);

        }

    }


    /**
     * Adds a sticky menu followed by a goods list, both built from the same item JSON.
     */
    private static void createTemplete12(final Activity mActivity, RecyclerView mRecyclerView, EntityBasicTemplete dataExtras, JSONObject itemJson, ArrayList<SubAdapter> mSubAdapters, OnSubMenuListener onSubMenuListener) {
        EntityBasicTemplete dataSuper = JSON.parseObject(itemJson.toJSONString(), EntityTempleteNew12.class);
        if (isShow(dataSuper.getIs_show())) {
            // StickyLayoutHelper(true) pins the menu to the top once it scrolls up to it. The
            // MATCH_PARENT by WRAP_CONTENT params give the menu the full width and its own height.
            StickyLayoutHelper stickyLayoutHelper = new StickyLayoutHelper(true);
            VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(VirtualLayoutManager.LayoutParams.MATCH_PARENT, VirtualLayoutManager.LayoutParams.WRAP_CONTENT);
            // The menu gets its own EntityTempleteNew12, parsed a second time from the same JSON.
            // The menu and the goods adapter below therefore hold separate objects, and a change
            // to one is not seen by the other.
            EntityTempleteNew12 etn = JSON.parseObject(itemJson.toJSONString(), EntityTempleteNew12.class);
            Templete12MenuAdapter adapter = new Templete12MenuAdapter(mActivity, stickyLayoutHelper, 1, etn, layoutParams, onSubMenuListener);
            // The menu receives the host RecyclerView and the listener. It is appended before the
            // goods, so it sits directly above them.
            adapter.setmRecyclerView(mRecyclerView);
            mSubAdapters.add(adapter);

            EntityTempleteNew12 entityTemplete12 = (EntityTempleteNew12) dataSuper;
            // The count comes from getList().size() of the first parsed entity, which is also the
            // object this adapter holds.
            Template12GoodsAdapter cGoodsAdapter = new Template12GoodsAdapter(mActivity, new LinearLayoutHelper(), entityTemplete12.getList().size(), dataSuper);
            mSubAdapters.add(cGoodsAdapter);
        }

    }

    private static void createTemplete13(final Activity mActivity, EntityBasicTemplete dataExtras, JSONObject itemJson, ArrayList<SubAdapter> mSubAdapters) {
        EntityBasicTemplete dataSuper = JSON.parseObject(itemJson.toJSONString(), EntityTemplete13.class);

        // Like the other single-block templates, it adds one section passed 1, stacked by a
        // LinearLayoutHelper.
        if (isShow(dataSuper.getIs_show()))
            mSubAdapters.add(new Templete13CurrencyAdapter(mActivity, new LinearLayoutHelper(), 1, dataSuper));

    }

    private static void createTemplete14(final Activity mActivity, EntityBasicTemplete dataExtras, JSONObject itemJson, ArrayList<SubAdapter> mSubAdapters) {
        EntityBasicTemplete dataSuper = JSON.parseObject(itemJson.toJSONString(), EntityTemplete14.class);
        if (isShow(dataSuper.getIs_show()))
            mSubAdapters.add(new Templete14TaPublicWelfareAdapter(mActivity, new LinearLayoutHelper(), 1, dataSuper));

    }

    private static void createTemplete15(final Activity mActivity, EntityBasicTemplete dataExtras, JSONObject itemJson, ArrayList<SubAdapter> mSubAdapters) {
        EntityBasicTemplete dataSuper = JSON.parseObject(itemJson.toJSONString(), EntityTemplete15.class);
        if (isShow(dataSuper.getIs_show()))
            mSubAdapters.add(new Templete15ViewPagerColumsAdapter(mActivity, new LinearLayoutHelper(), 1, dataSuper));

    }

    /**
     * Adds three sections in order: a scroll-fixed menu, a title, then the list, whose count is
     * the list size.
     */
    private static void createTemplete16(final Activity mActivity, RecyclerView mRecyclerView, EntityBasicTemplete dataExtras, JSONObject itemJson, ArrayList<SubAdapter> mSubAdapters, OnSubMenuListener onSubMenuListener) {
        EntityBasicTemplete dataSuper = JSON.parseObject(itemJson.toJSONString(), EntityTemplete16.class);
        if (isShow(dataSuper.getIs_show())) {
            // ScrollFixLayoutHelper(0, 0) anchors the menu at zero x and y offset. SHOW_ON_LEAVE
            // keeps the menu hidden until its own position has scrolled out of view, and then
            // shows it fixed.
            ScrollFixLayoutHelper scrollFixLayoutHelper = new ScrollFixLayoutHelper(0, 0);
            scrollFixLayoutHelper.setShowType(ScrollFixLayoutHelper.SHOW_ON_LEAVE);
            Templete16MenuAdapter adapter = new Templete16MenuAdapter(mActivity, scrollFixLayoutHelper, 1, dataSuper, onSubMenuListener);
            adapter.setmRecyclerView(mRecyclerView);
            mSubAdapters.add(adapter);

            mSubAdapters.add(new Templete16TitleAdapter(mActivity, new LinearLayoutHelper(), 1, dataSuper));

            EntityTemplete16 entityTemplete16 = (EntityTemplete16) dataSuper;
            mSubAdapters.add(new Templete16EpetKnowledgeAdapter(mActivity, new LinearLayoutHelper(), entityTemplete16.getList().size(), dataSuper));

        }

    }

    private static void createTemplete17(final Activity mActivity, EntityBasicTemplete dataExtras, JSONObject itemJson, ArrayList<SubAdapter> mSubAdapters) {
        EntityBasicTemplete dataSuper = JSON.parseObject(itemJson.toJSONString(), EntityTemplete17.class);
        if (isShow(dataSuper.getIs_show()))
            mSubAdapters.add(new Templete17VideoAdapter(mActivity, new LinearLayoutHelper(), 1, dataSuper));

    }

    /**
     * Shows the coupons as one linear section after extending the parsed coupon list.
     */
    private static void createTemplete18(final Activity mActivity, EntityBasicTemplete dataExtras, JSONObject itemJson, ArrayList<SubAdapter> mSubAdapters) {
        EntityBasicTemplete dataSuper = JSON.parseObject(itemJson.toJSONString(), EntityTemplete18.class);
        if (isShow(dataSuper.getIs_show())) {
            EntityTemplete18 entityTemplete18 = (EntityTemplete18) dataSuper;
            // A coupon with is_get set to -1 is added after the parsed coupons, so a template with
            // 3 coupons reaches the adapter with 4 entries. The entity was freshly parsed, so
            // itemJson itself is not changed.
            EntityCashCoupon entityCashCoupon = new EntityCashCoupon();
            entityCashCoupon.setIs_get(-1);
            entityTemplete18.getValue().add(entityCashCoupon);
            // This section is still passed 1 as its third argument; the coupon list, including the
            // added entry, travels inside the entity.
            mSubAdapters.add(new Templete18CouponAdapter(mActivity, new LinearLayoutHelper(), 1, dataSuper));

        }

    }

    private static void createTemplete19(final Activity mActivity, EntityBasicTemplete dataExtras, JSONObject itemJson, ArrayList<SubAdapter> mSubAdapters) {
        EntityBasicTemplete dataSuper = JSON.parseObject(itemJson.toJSONString(), EntityTemplete19.class);
        if (isShow(dataSuper.getIs_show()))
            mSubAdapters.add(new Templete19HorizontalGoodsAdapter(mActivity, new LinearLayoutHelper(), 1, dataSuper));

    }

    /**
     * The trial adapter is sized by the value list, so an item with 3 entries passes 3.
     */
    private static void createTemplete20(final Activity mActivity, EntityBasicTemplete dataExtras, JSONObject itemJson, ArrayList<SubAdapter> mSubAdapters) {
        EntityBasicTemplete dataSuper = JSON.parseObject(itemJson.toJSONString(), EntityTemplete20.class);
        if (isShow(dataSuper.getIs_show())) {
            EntityTemplete20 entityTemplete20 = (EntityTemplete20) dataSuper;
            mSubAdapters.add(new Templete20BrandTrialAdapter(mActivity, new LinearLayoutHelper(), entityTemplete20.getValue().size(), dataSuper));

        }

    }

    /**
     * A single linear title section; it pairs with no other section inside this method.
     */
    private static void createTemplete21(final Activity mActivity, EntityBasicTemplete dataExtras, JSONObject itemJson, ArrayList<SubAdapter> mSubAdapters) {
        EntityBasicTemplete dataSuper = JSON.parseObject(itemJson.toJSONString(), EntityTemplete21.class);
        if (isShow(dataSuper.getIs_show()))
            mSubAdapters.add(new Templete21CommonTitleAdapter(mActivity, new LinearLayoutHelper(), 1, dataSuper));

    }

    private static void createTemplete22(final Activity mActivity, EntityBasicTemplete dataExtras, JSONObject itemJson, ArrayList<SubAdapter> mSubAdapters) {
        EntityBasicTemplete dataSuper = JSON.parseObject(itemJson.toJSONString(), EntityTemplete22.class);
        if (isShow(dataSuper.getIs_show())) {
            EntityTemplete22 entityTemplete22 = (EntityTemplete22) dataSuper;
            // Sized by getValue().size() rather than 1, like template 20.
            mSubAdapters.add(new Templete22VerticalBannerAdapter(mActivity, new LinearLayoutHelper(), entityTemplete22.getValue().size(), dataSuper));

        }

    }

    /**
     * Adds a one-block title followed by a two-column grid of the list entries.
     */
    private static void createTemplete23(final Activity mActivity, EntityBasicTemplete dataExtras, JSONObject itemJson, ArrayList<SubAdapter> mSubAdapters) {
        EntityBasicTemplete dataSuper = JSON.parseObject(itemJson.toJSONString(), EntityTemplete23.class);
        if (isShow(dataSuper.getIs_show())) {
            EntityTemplete23 entityTemplete23 = (EntityTemplete23) dataSuper;
            //标题
            Templete23TitleAdapter titleAdapter = new Templete23TitleAdapter(mActivity, new LinearLayoutHelper(), 1, dataSuper);
            mSubAdapters.add(titleAdapter);

            // The gap between cells comes from dp2px(8). The grid gets a bottom margin from
            // dp2px(10f) and no top margin, so it sits flush under the title and apart from the
            // next section.
            GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
            int itemDecoration = ViewUtils2.dp2px(mActivity, 8);
            layoutHelper.setMargin(0, 0, 0, ViewUtils2.dp2px(mActivity, 10f));
            layoutHelper.setGap(itemDecoration);

            Templete23PublicPraiseAdapter praiseAdapter = new Templete23PublicPraiseAdapter(mActivity, layoutHelper, entityTemplete23.getList().size(), dataSuper);
            mSubAdapters.add(praiseAdapter);
        }

    }

    private static void createTemplete24(final Activity mActivity, EntityBasicTemplete dataExtras, JSONObject itemJson, ArrayList<SubAdapter> mSubAdapters) {
        EntityBasicTemplete dataSuper = JSON.parseObject(itemJson.toJSONString(), EntityTemplete24.class);
        if (isShow(dataSuper.getIs_show())) {
            EntityTemplete24 entityTemplete24 = (EntityTemplete24) dataSuper;

            // The dp2px(8) value serves as both the cell gap and the top margin. This template
            // adds no title section of its own.
            GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
            int itemDecoration = ViewUtils2.dp2px(mActivity, 8);
            layoutHelper.setGap(itemDecoration);
            layoutHelper.setMargin(0, itemDecoration, 0, 0);

            Templete24ExpertAdapter expertAdapter = new Templete24ExpertAdapter(mActivity, layoutHelper, entityTemplete24.getValue().size(), dataSuper);
            mSubAdapters.add(expertAdapter);
        }

    }

    /**
     * Adds a scroll-fixed menu set up the same way as in template 16, then the article list sized
     * by getValue().size().
     */
    private static void createTemplete25(final Activity mActivity, RecyclerView mRecyclerView, EntityBasicTemplete dataExtras, JSONObject itemJson, ArrayList<SubAdapter> mSubAdapters, OnSubMenuListener onSubMenuListener) {
        EntityBasicTemplete dataSuper = JSON.parseObject(itemJson.toJSONString(), EntityTemplete25.class);
        if (isShow(dataSuper.getIs_show())) {
            EntityTemplete25 entityTemplete25 = (EntityTemplete25) dataSuper;

            ScrollFixLayoutHelper scrollFixLayoutHelper = new ScrollFixLayoutHelper(0, 0);
            scrollFixLayoutHelper.setShowType(ScrollFixLayoutHelper.SHOW_ON_LEAVE);

            Templete25MenuAdapter adapter = new Templete25MenuAdapter(mActivity, scrollFixLayoutHelper, 1, dataSuper, onSubMenuListener);
            adapter.setmRecyclerView(mRecyclerView);
            mSubAdapters.add(adapter);

            Templete25ExportArticleAdapter mcp = new Templete25ExportArticleAdapter(mActivity, new LinearLayoutHelper(), entityTemplete25.getValue().size(), dataSuper);
            mSubAdapters.add(mcp);
        }

    }

    private static void createTemplete100(final Activity mActivity, EntityBasicTemplete dataExtras, JSONObject itemJson, ArrayList<SubAdapter> mSubAdapters) {
        EntityBasicTemplete dataSuper = JSON.parseObject(itemJson.toJSONString(), EntityTemplete100.class);
        if (isShow(dataSuper.getIs_show()))
            mSubAdapters.add(new Templete100ItemDecorationAdapter(mActivity, new LinearLayoutHelper(), 1, dataSuper));

    }

    /**
     * Adds image and goods sections for each activity entry, and nothing else for the template
     * itself.
     */
    private static void createTemplete101(final Activity mActivity, EntityBasicTemplete dataExtras, JSONObject itemJson, ArrayList<SubAdapter> mSubAdapters) {
        EntityBasicTemplete dataSuper = JSON.parseObject(itemJson.toJSONString(), EntityTemplete101.class);
        if (isShow(dataSuper.getIs_show())) {
            EntityTemplete101 entityTemplete101 = (EntityTemplete101) dataSuper;
            ArrayList<EntityTemplete101AdvAndGoods> advAndGoods = entityTemplete101.getData().getAdvAndGoods();
            // A missing or empty advAndGoods list adds no sections, even when the template is
            // shown.
            if (advAndGoods != null && !advAndGoods.isEmpty()) {
                for (EntityTemplete101AdvAndGoods andGoods : advAndGoods) {
                    // setGoodAndMoreData is called on each entry before either adapter is built,
                    // so both adapters get the entry after that call.
                    andGoods.setGoodAndMoreData();
                    // Each entry adds an image section, then a goods section, both holding the
                    // same entry object. Three entries give six sections: image, goods, image,
                    // goods, image, goods.
                    mSubAdapters.add(new Templete101SelectedActivitiesImageAdapter(mActivity, new LinearLayoutHelper(), 1, andGoods));
                    mSubAdapters.add(new Templete101SelectedActivitiesGoodsAdapter(mActivity, new LinearLayoutHelper(), 1, andGoods));
                }
            }

        }

    }

    private static void createTemplete102(final Activity mActivity, EntityBasicTemplete dataExtras, JSONObject itemJson, ArrayList<SubAdapter> mSubAdapters) {
        EntityBasicTemplete dataSuper = JSON.parseObject(itemJson.toJSONString(), EntityTemplete102.class);
        if (isShow(dataSuper.getIs_show())) {
            mSubAdapters.add(new Templete102ListMenuAdapter(mActivity, new LinearLayoutHelper(), 1, dataSuper));
        }

    }

    /**
     * Templates 104 and 105 share the EntityTemplete104105 entity; 104 shows it as one linear
     * section.
     */
    private static void createTemplete104(final Activity mActivity, EntityBasicTemplete dataExtras, JSONObject itemJson, ArrayList<SubAdapter> mSubAdapters) {
        EntityBasicTemplete dataSuper = JSON.parseObject(itemJson.toJSONString(), EntityTemplete104105.class);
        if (isShow(dataSuper.getIs_show())) {
            mSubAdapters.add(new Templete104VideoCoverAdapter(mActivity, new LinearLayoutHelper(), 1, dataSuper));
        }
    }

    private static void createTemplete105(final Activity mActivity, EntityBasicTemplete dataExtras, JSONObject itemJson, ArrayList<SubAdapter> mSubAdapters) {
        EntityBasicTemplete dataSuper = JSON.parseObject(itemJson.toJSONString(), EntityTemplete104105.class);
        if (isShow(dataSuper.getIs_show())) {

            EntityTemplete104105 entityTemplete104105 = (EntityTemplete104105) dataSuper;

            // Builds two columns with side padding from dp2px(5), top and bottom padding from
            // dp2px(10), and a gap from dp2px(5). The R.color.write background is filled behind
            // the whole grid area.
            GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
            int itemDecoration = ViewUtils2.dp2px(mActivity, 10);
            int edgeDecoration = ViewUtils2.dp2px(mActivity, 5);
            layoutHelper.setPadding(edgeDecoration, itemDecoration, edgeDecoration, itemDecoration);
            layoutHelper.setGap(edgeDecoration);
            layoutHelper.setBgColor(ContextCompat.getColor(mActivity, R.color.write));

            // The third argument is the value count, so 6 entries lay out as three rows of two.
            Templete105WetGradeColumnAdapter wetGradeColumnAdapter = new Templete105WetGradeColumnAdapter(mActivity, layoutHelper, entityTemplete104105.getValue().size(), dataSuper);
            mSubAdapters.add(wetGradeColumnAdapter);
        }
    }

    /**
     * Reuses the template-105 column adapter with an EntityTemplete107Item in a single linear
     * section instead of a grid.
     */
    private static void createTemplete107(final Activity mActivity, EntityBasicTemplete dataExtras, JSONObject itemJson, ArrayList<SubAdapter> mSubAdapters) {
        EntityBasicTemplete dataSuper = JSON.parseObject(itemJson.toJSONString(), EntityTemplete107Item.class);
        if (isShow(dataSuper.getIs_show()))
            mSubAdapters.add(new Templete105WetGradeColumnAdapter(mActivity, new LinearLayoutHelper(), 1, dataSuper));

    }

    /**
     * Builds the same sticky, full-width menu arrangement as template 12, followed by a list
     * section.
     */
    private static void createTemplete108(final Activity mActivity, RecyclerView mRecyclerView, EntityBasicTemplete dataExtras, JSONObject itemJson, ArrayList<SubAdapter> mSubAdapters, OnSubMenuListener onSubMenuListener) {
        EntityBasicTemplete dataSuper = JSON.parseObject(itemJson.toJSONString(), EntityTemplete108.class);
        if (isShow(dataSuper.getIs_show())) {
            StickyLayoutHelper stickyLayoutHelper = new StickyLayoutHelper(true);
            VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(VirtualLayoutManager.LayoutParams.MATCH_PARENT, VirtualLayoutManager.LayoutParams.WRAP_CONTENT);
            // As in template 12, the menu gets a second parse of the JSON. Here the list count is
            // also read from that second copy, e108, while the list adapter holds dataSuper.
            EntityTemplete108 e108 = JSON.parseObject(itemJson.toJSONString(), EntityTemplete108.class);
            Templete108MenuAdapter adapter = new Templete108MenuAdapter(mActivity, stickyLayoutHelper, 1, e108, layoutParams, onSubMenuListener);
            adapter.setmRecyclerView(mRecyclerView);
            mSubAdapters.add(adapter);

            Templete108WetGradeAdapter wetGradeAdapter = new Templete108WetGradeAdapter(mActivity, new LinearLayoutHelper(), e108.getList().size(), dataSuper);
            mSubAdapters.add(wetGradeAdapter);
        }
    }

    /**
     * A single linear section whose adapter, like the menu adapters, is given the host
     * RecyclerView before it is appended.
     */
    private static void createTemplate109(Activity mActivity, RecyclerView mRecyclerView, EntityBasicTemplete dataExtras, JSONObject itemJson, ArrayList<SubAdapter> mSubAdapters) {
        EntityBasicTemplete dataSuper = JSON.parseObject(itemJson.toJSONString(), EntityTemplate109.class);
        if (isShow(dataSuper.getIs_show())) {
            Template109Adapter adapter = new Template109Adapter(mActivity, new LinearLayoutHelper(), 1, dataSuper);
            adapter.setmRecyclerView(mRecyclerView);
            mSubAdapters.add(adapter);
        }
    }


    /**
     * Any nonzero value counts as shown, so 1 and -1 both show and only 0 hides.
     */
    private static boolean isShow(int is_show) {
        return is_show != 0;
    }
}
