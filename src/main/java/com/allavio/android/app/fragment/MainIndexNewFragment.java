/*
 * Home screen fragment that loads two responses in a fixed order and builds one child page per tab
 * menu. httpInitData clears both results and sends the dynamic request (type 1). ResultSucceed
 * stores that result and only then sends the static request (INIT_INDEX_DATA), whose answer
 * triggers initTabMenus, which needs both. Menus without a target become template pages and menus
 * with a target become web pages, kept both in the pager list and in a map by menu id. Bus events
 * for pet type, address, refresh and login call back into the same reload or targeted page
 * refresh. The fragment registers on the bus in initViews and unregisters in onDestroy.
 */
package com.allavio.android.app.fragment;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.R;
import com.allavio.android.app.adapter.FGPagerAdapter;
import com.allavio.android.app.api.BaseApplication;
import com.allavio.android.app.config.index.IndexHttpConfig;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;
import com.allavio.android.app.base.utils.EpetLog;
import com.allavio.android.app.base.manager.ManagerMessage;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.EpetTypeChangeEvent;
import com.allavio.android.app.base.otto.IsNeedRefreshPage;
import com.allavio.android.app.base.otto.LoginRefreshEvent;
import com.allavio.android.app.base.otto.ottoevent.OnAddressEvent;
import com.allavio.android.app.entity.PageRefreshEntity;
import com.allavio.android.app.entity.templeteindex.EntityMenuImage;
import com.allavio.android.app.entity.templeteindex.EntityTabMenu;
import com.allavio.android.app.fragment.web.FragmentCurrencyWebView;
import com.allavio.android.app.base.manager.petSwitch.EpetTypeSwitchManager;
import com.allavio.android.app.helper.tablayout.TabLayoutHelper;
import com.allavio.android.app.view.index.IndexSearchView;
import com.allavio.android.app.widget.ScanViewPager;
import com.allavio.android.app.widget.ToTopView;
import com.allavio.android.app.widget.ViewpagerIndicator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.squareup.otto.Subscribe;
import com.widget.library.widget.MyImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

import org.json.JSONObject;

import app.config.AppConfig;
import app.util.BadgeUpdater;
import app.util.CdnVersionParser;

/**
 * 首页
 */

@SensorsDataIgnoreTrackAppViewScreen
public class MainIndexNewFragment extends BaseFragment {

    private IndexSearchView indexSearchView;
    ViewpagerIndicator indicator;
    ScanViewPager viewpager;
    HorizontalScrollView horizontalScrollView;
    /**
     * Pager pages in the same order as they were built from menus; the to-top button and
     * sharedAppViewScreen index it with the pager's current item.
     */
    ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * Menu id to page, rebuilt on every initTabMenus; a repeated id keeps only the last page.
     * pageRefresh uses it to reach single pages.
     */
    private HashMap<String, Fragment> menuFragemts = new HashMap<>();
    View wsjImageView;
    ArrayList<EntityTabMenu> menus;
    /**
     * Both must be non-null before initTabMenus builds tabs; httpInitData resets both at the start
     * of each load.
     */
    JSONObject result_static, result_dynamic;

    ImageView line;
    TabLayoutHelper tabLayoutHelper;
    long sys_time = 0;
    private int currentIndicatorLeft = 0;
    /**
     * Written by the tab listener and read by the delayed runnable in initTabMenus to restore the
     * selected tab after a rebuild.
     */
    private int currentPosition;
    private String menu_shareid;
    /**
     * Kept so a rebuild can remove the previous listener before adding a new one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    private ToTopView toTop;
    private int width, scrollX;

    /**
     * Request type ids passed to IndexHttpConfig and returned as typeid in ResultSucceed; the
     * dynamic request uses the literal 1, so these must stay distinct from 1.
     */
    private final int INIT_INDEX_DATA = 0;
    private final int SETTING_PLACE_CODE = 2;
    private final int GET_BADGE_TOTAL = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused when the fragment view is recreated, so initViews
        // and the first load run only on the first call.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_main_newindex_layout, container, false);
            initViews();
            setRefresh(true);
        }

        // A view can have only one parent, so the cached view is detached from its old container
        // before being returned for a new one.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }

        return contentView;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Registered once along with the single inflation; balanced by unregister in onDestroy.
        BusProvider.getInstance().register(this);
        wsjImageView = contentView.findViewById(R.id.wsjImageView);
        indexSearchView = (IndexSearchView) contentView.findViewById(R.id.LinearIndexTopView);


        viewpager = (ScanViewPager) contentView.findViewById(R.id.viewpager);
        viewpager.setScanScroll(false);
        horizontalScrollView = (HorizontalScrollView) contentView.findViewById(R.id.horizontalScrollView);
        indicator = (ViewpagerIndicator) contentView.findViewById(R.id.indicator);
        line = (ImageView) contentView.findViewById(R.id.line);

        tabLayoutHelper = new TabLayoutHelper(horizontalScrollView, indicator, getActivity());

        toTop = (ToTopView) contentView.findViewById(R.id.toTop);
        toTop.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Before the first menus load the list is empty, and get would fail.
                if (fragments == null || fragments.isEmpty()) return;
                Fragment fragment = fragments.get(viewpager.getCurrentItem());
                if (fragment instanceof MainIndexNewTempleteFragment) {
                    ((MainIndexNewTempleteFragment) fragment).toTup();
                }
                if (fragment instanceof FragmentCurrencyWebView) {
                    ((FragmentCurrencyWebView) fragment).goTop();
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The message badge count is requested on every resume and handled under GET_BADGE_TOTAL.
        IndexHttpConfig.httpGetBadgeTotal(GET_BADGE_TOTAL, context, this);
        if (indexSearchView != null) {
            indexSearchView.notifyDataChanged();
        }
    }

    @Override
    public void setRefresh(boolean refreshing) {
        super.setRefresh(refreshing);
        // The loading text is shown only when refreshing is true, but a full reload is started
        // either way.
        if (refreshing) {
            setLoading("请稍后....");
        }
        httpInitData();
    }

    @Override
    public void ResultSucceed(JSONObject result, int typeid, Object... args) {
        super.ResultSucceed(result, typeid, args);
        // Read from every response before the type is checked.
        sys_time = result.optLong("sys_time");
        switch (typeid) {
            // The static response is requested only after the dynamic one has been stored, so
            // initTabMenus normally finds both results set.
            case INIT_INDEX_DATA:
                result_static = result;
                initTabMenus();
                break;
            case 1:
                result_dynamic = result;
                // The placeholder view is shown when the dynamic result is empty and hidden
                // otherwise.
                if (result_dynamic == null || TextUtils.isEmpty(result_dynamic.toString())) {
                    wsjImageView.setVisibility(View.VISIBLE);
                } else {
                    wsjImageView.setVisibility(View.GONE);
                }
                CdnVersionParser.fetchCdnVersion(result);
                // Chains the second request of the load sequence.
                IndexHttpConfig.httpInitIndex(INIT_INDEX_DATA, context, "", "", false, this);
                break;

            case SETTING_PLACE_CODE:
                String default_place = result.optString("default_place");
                if (!TextUtils.isEmpty(default_place)) {
                    // default_place holds a JSON string, parsed here with fastjson.
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(default_place);
                    String place_name = jsonObject.getString("place_name");
                    if (!TextUtils.isEmpty(place_name)) {
                        // Only the text before the first underscore is kept; for example "A_B_C"
                        // stores "A".
                        String[] split = place_name.split("_");
                        BaseApplication.setDefPlaceName(split[0]);
                    }
                    String place_ids = jsonObject.getString("place_ids");
                    String my_wid = jsonObject.getString("my_wid");
                    BaseApplication.setDefPlaceId(place_ids);
                    AppConfig.setWid(my_wid);
                }
                // The search view refreshes even when no default place came back.
                indexSearchView.notifyDataChanged();
                break;
            case GET_BADGE_TOTAL:
                String msg_num = result.optString("msg_num");
                ManagerMessage instance = ManagerMessage.getInstance();
                // The raw message count goes through ManagerMessage and the result is shown on the
                // search view's badge.
                String s = instance.totalMessageNum(msg_num);
                BadgeUpdater b2 = new BadgeUpdater();
                b2.updateBadge(indexSearchView.getBGABadgeTextView(), s);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化菜单
     */
    private void initTabMenus() {
        // Without both results, dataEmpty hides the tabs and the pager.
        if (result_static == null || result_dynamic == null) {
            dataEmpty();
            return;
        }
        String menusString = result_static.optString("menus");
        String dataString = result_static.optString("datas");
        menus = (ArrayList<EntityTabMenu>) JSON.parseArray(menusString, EntityTabMenu.class);

        String data = result_dynamic.optString("data");
        if (menus == null || menus.isEmpty()) {
            dataEmpty();
            return;
        }

        viewpager.setVisibility(View.VISIBLE);
        // A single menu needs no tab strip, so it is hidden.
        if (menus.size() == 1) {
            horizontalScrollView.setVisibility(View.GONE);
        } else {
            horizontalScrollView.setVisibility(View.VISIBLE);
        }


        // Counts every menu, web pages included, so preload data goes only to a template page at
        // index 0; if menu 0 is a web page, no template page gets it.
        int current = 0;
        menuFragemts.clear();
        ArrayList<BaseFragment> pagerFragment = new ArrayList<>();
        for (EntityTabMenu entityTabMenu : menus) {
            if (TextUtils.isEmpty(entityTabMenu.getMenu_target())) {
                // 只有第一个模板页带预加载数据
                if (current > 0) {
                    // Once cleared, both strings stay empty for the rest of the loop.
                    dataString = "";
                    data = "";
                }
                MainIndexNewTempleteFragment fragment = MainIndexNewTempleteFragment.newInstance(entityTabMenu.getMenu_name(), entityTabMenu.getMenu_param(), dataString, data, "");
                if (fragment != null) {
                    fragment.setTitle("首页_" + entityTabMenu.getMenu_name());
                    fragment.setPagePam(entityTabMenu.getMenu_param());
                    // Scroll state changes at the start and end of a scroll show the button and
                    // onScrolled hides it while moving, so it ends up visible once scrolling
                    // stops.
                    fragment.setScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            if (toTop.getVisibility() == View.INVISIBLE) {
                                toTop.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            if (toTop.getVisibility() == View.VISIBLE) {
                                toTop.setVisibility(View.INVISIBLE);
                            }
                        }
                    });
                    pagerFragment.add(fragment);
                    menuFragemts.put(entityTabMenu.getMenu_id(), fragment);
                }
            } else {
                FragmentCurrencyWebView webView = new FragmentCurrencyWebView();
                webView.setUrl(entityTabMenu.getMenu_target());
                pagerFragment.add(webView);
                menuFragemts.put(entityTabMenu.getMenu_id(), webView);
            }
            current++;
        }
        // The list is refilled in place, so any holder of this list reference sees the new pages.
        fragments.clear();
        fragments.addAll(pagerFragment);
        viewpager.setAdapter(new FGPagerAdapter(getChildFragmentManager(), fragments));
        tabLayoutHelper.initTabLayout(menus);
        tabLayoutHelper.setTabSelectedListener(new TabLayoutHelper.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // Tab positions match menus indices, and the pager is moved to the same position.
                EntityTabMenu entityTabMenu = menus.get(position);
                EntityMenuImage menu_image = entityTabMenu.getMenu_image();
                String image = menu_image.getImage();
                String selected_image = menu_image.getSelected_image();
                indicator.init();
                // The indicator is reset each time and painted white only when the menu has both a
                // normal and a selected image.
                if (!TextUtils.isEmpty(image) && !TextUtils.isEmpty(selected_image)) {
                    indicator.setPaint("#ffffff");
                }
                currentPosition = position;
                menu_shareid = entityTabMenu.getMenu_shareid();
                viewpager.setCurrentItem(position);
                EpetLog.w("--------------> ");
                EpetLog.w("--------------> " + entityTabMenu.getEpetPageTag().toString());
                sharedAppViewScreen();
            }

            public void onUnTabSelected(int position) {

            }
        });


        // Without removal, every rebuild would add one more listener to the same pager.
        if (pageChangeListener != null) {
            viewpager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d(MainIndexNewFragment.class.getSimpleName(), "执行");
                // The selected tab's width stands for every tab to its left. For example, width
                // 200 at position 3 gives left 600 and scrollX 600 - 400 = 200; at position 1
                // scrollX is -400, which smoothScrollTo clamps to 0.
                width = indicator.getChildAt(position).getWidth();
                currentIndicatorLeft = width * position;
                // 居中
                scrollX = (position > 1 ? currentIndicatorLeft : 0) - width * 2;
                indicator.scroll(position);
                horizontalScrollView.smoothScrollTo(scrollX, 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewpager.addOnPageChangeListener(pageChangeListener);

        // Runs 500 ms later on this thread's looper. It resets the indicator to the first tab,
        // then selects the first menu whose share id matches the one remembered from the last tab
        // selection. Share id "0" skips this, and before any tab selection the id is null and
        // matches nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                indicator.scroll(0);
                if (currentPosition >= viewpager.getAdapter().getCount()) {
                    return;
                }
                if (currentPosition >= menus.size()) {
                    return;
                }
                if ("0".equals(menu_shareid)) {
                    return;
                }
                int count = 0;
                for (EntityTabMenu entityTabMenu : menus) {
                    if (entityTabMenu.getMenu_shareid().equals(menu_shareid)) {
                        viewpager.setCurrentItem(count);
                        break;
                    }
                    count++;
                }
            }
        }, 500);

        // Reports the current page once the pager is set up.
        sharedAppViewScreen();
    }


    private void dataEmpty() {
        horizontalScrollView.setVisibility(View.GONE);
        // Gives the pager an adapter over the current list before hiding it.
        viewpager.setAdapter(new FGPagerAdapter(getChildFragmentManager(), fragments));
        viewpager.setVisibility(View.GONE);
    }


    @Override
    protected void httpInitData() {
        super.httpInitData();
        // Clearing both results keeps a new response from being combined with one from an earlier
        // load.
        result_static = null;
        result_dynamic = null;
        IndexHttpConfig.httpInitIndexDynamic(1, context, "", "", false, this);
    }


    //////////////////////////////////////////////////////////////
    //宠物类型切换
    @Subscribe
    public void epetTypeSwitch(EpetTypeChangeEvent epetTypeEvent) {
        // The overlay views are looked up each time and hidden only if the layout has them; then
        // the search view and the whole page reload.
        RelativeLayout relativeLayout = (RelativeLayout) contentView.findViewById(R.id.epettype_mongolialayout_blank_screen);
        MyImageView myImageView = (MyImageView) contentView.findViewById(R.id.epettype_mongolialayout_prompt);
        if (relativeLayout != null) {
            relativeLayout.setVisibility(View.GONE);
        }
        if (myImageView != null) {
            myImageView.setVisibility(View.GONE);
        }
        indexSearchView.notifyDataChanged();
        setRefresh(true);
    }


    //设置页面刷新
    @Subscribe
    public void initOttoData(IsNeedRefreshPage locationToIndexMain) {
        // Any refresh event reloads the whole page with the loading text.
        setRefresh(true);
    }


    // 监听地址再修改
    @Subscribe
    public void choosedPettype(OnAddressEvent addressEvent) {
        // Type 5 sends the chosen place to the server (answered under SETTING_PLACE_CODE), and
        // type 6 switches the pet type. Other types only refresh the search view.
        switch (addressEvent.type) {
            case 5:
                TreeMap<Integer, EntityPlaceInfo> choosedPlace = addressEvent.getChoosedPlace();
                IndexHttpConfig.httpSetPlace(SETTING_PLACE_CODE, context, this, choosedPlace);
                break;
            case 6:
                switchEpet(addressEvent.choosed_pet_type);
                break;
        }
        indexSearchView.notifyDataChanged();
    }


    /**
     * 页面刷新
     */
    @Subscribe
    public void pageRefresh(LoginRefreshEvent loginRefreshEvent) {
        String refreshPages = loginRefreshEvent.getRefreshPages();
        // An empty string, "{}" or "[]" means no page needs refreshing.
        if (TextUtils.isEmpty(refreshPages) || "{}".equals(refreshPages) || "[]".equals(refreshPages)) {
            return;
        }
        ArrayList<PageRefreshEntity> pageRefreshEntities = (ArrayList<PageRefreshEntity>) JSON.parseArray(refreshPages, PageRefreshEntity.class);
        if (pageRefreshEntities == null || pageRefreshEntities.isEmpty()) {
            return;
        }

        for (PageRefreshEntity entity : pageRefreshEntities) {
            String param = entity.getParam();
            if (TextUtils.isEmpty(param)) {
                continue;
            }

            String page = entity.getPage();
            // param lists menu ids separated by commas; for example "12,15" refreshes the pages of
            // menus 12 and 15 if they are visible.
            String[] split = param.split(",");

            // Only entries for page "main" apply to this fragment.
            if ("main".equals(page)) {
                for (int i = 0; i < split.length; i++) {
                    if (menuFragemts.containsKey(split[i])) {
                        Fragment fragment = menuFragemts.get(split[i]);
                        if (fragment instanceof FragmentCurrencyWebView) {
                            FragmentCurrencyWebView webView = ((FragmentCurrencyWebView) fragment);
                            // A matching page that is not visible is skipped; the remaining ids
                            // are still processed.
                            if (!webView.isVisible) continue;
                            webView.loadUrl();
                        }
                        // Template pages follow the same visibility rule as web pages before
                        // refreshing.
                        if (fragment instanceof MainIndexNewTempleteFragment) {
                            MainIndexNewTempleteFragment templeteFragment = (MainIndexNewTempleteFragment) fragment;
                            if (!templeteFragment.isVisible) continue;
                            templeteFragment.pageRefresh();
                        }
                    }
                }
            }
        }

    }


    /**
     * 处理宠物的切换
     */
    private void switchEpet(int epet_type) {
        // Unknown types fall back to "dog"; for example type 4 switches to dog.
        String epetName = "dog";
        switch (epet_type) {
            case 1://狗狗
                epetName = "dog";
                break;
            case 2://猫咪类型
                epetName = "cat";
                break;
            case 3://鱼类
                epetName = "fish";
                break;
        }
        EpetTypeSwitchManager.getInstance().switchEpetType(getActivity(), epetName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops bus events from reaching this fragment once it is destroyed.
        BusProvider.getInstance().unregister(this);
    }


    @Override
    public void sharedAppViewScreen() {
        if (fragments == null || viewpager == null) {
            return;
        }
        // The child count check keeps the lookup from running before the pager has pages; the
        // current page then reports its own screen.
        if (viewpager.getChildCount() > 0 && fragments.get(viewpager.getCurrentItem()) != null) {
            fragments.get(viewpager.getCurrentItem()).sharedAppViewScreen();
        }

    }

    public void mongoliaLayer() {
    }
}
