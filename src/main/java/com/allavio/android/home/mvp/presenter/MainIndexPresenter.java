/*
 * Drives the home screen: it fetches home-page JSON over HTTP, turns the navigation data into one
 * tab label and one template fragment, and passes both to the view. Each response returns through
 * the result callbacks, where its request code picks the handler. The dynamic path runs in order:
 * initDynamicHomeData clears both stored responses and requests dynamic data, whose success stores
 * it and then requests static data, whose success builds the page from both. initData instead
 * builds the same page from one response and saves its navigation block. A nested listener on each
 * fragment reports scrolling back to the view.
 */
package com.allavio.android.home.mvp.presenter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import com.allavio.android.app.base.basic.BaseFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.manager.ManagerMessage;
import com.allavio.android.app.dialog.helper.CUDisplayHelper;
import com.allavio.android.home.IndexHttpConfig;
import com.allavio.android.home.entity.basic.ImagesEntity;
import com.allavio.android.home.entity.index.DatasEntity;
import com.allavio.android.home.entity.index.HomeDataEntity;
import com.allavio.android.home.entity.menu.ImgEntity;
import com.allavio.android.home.entity.menu.MenuDataEntity;
import com.allavio.android.home.entity.menu.NavsEntity;
import com.allavio.android.home.entity.menu.SearchItemBean;
import com.allavio.android.home.fragment.MainIndexTemplateFragment;
import com.allavio.android.home.listener.RecyclerViewOnScollerListener;
import com.allavio.android.home.mvp.view.IMainIndexView;
import com.allavio.android.mvp.presenter.BaseMvpPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.image.GlideImageLoader2;
import model.FullTabData;
import model.TabData;
import model.TextTabData;
import callback.ImageLoader2;

import org.json.JSONObject;

import app.util.AppPrefs;
import app.util.CdnVersionParser;
import app.util.ColorHelper;
import app.util.ViewUtils2;

public class MainIndexPresenter extends BaseMvpPresenter<IMainIndexView> implements OnPostResultListener {

    /**
     * Request codes sent with each HTTP call and echoed back to ResultSucceed, which switches on
     * them; the five values 0 to 4 must stay distinct or a response would reach the wrong handler.
     */
    private static final int GET_BADGE_TOTAL = 3;
    private static final int INIT_DATA = 4;

    private final int INIT_INDEX_DATA = 0;

    /**
     * Marks the dynamic-data request, whose success is what starts the static request.
     */
    public final int OBTAIN_DYNAMIC_DATA = 1;

    private final int SETTING_PLACE_CODE = 2;

    /**
     * Cache mode saved by initDynamicHomeData so the later static request, started from the
     * dynamic callback, reuses it.
     */
    private int mCacheMode;
    /**
     * Server time from the latest successful response of any kind; optLong gives 0 when the field
     * is missing.
     */
    private long sys_time = 0;
    /**
     * The two halves of the dynamic path; both are reset before each dynamic load, and
     * dealMenuData needs both to be non-null.
     */
    private JSONObject result_static;
    private JSONObject result_dynamic;

    public void setmCacheMode(int mCacheMode) {
        this.mCacheMode = mCacheMode;
    }

    /**
     * 获取badgeTotal
     */
    public void httpGetBadgeTotal(Context context) {
        IndexHttpConfig.httpGetBadgeTotal(GET_BADGE_TOTAL, context, this);
    }

    /**
     * 初始化数据
     */
    public void initData(Context mContext, int cacheMode) {
        // Single-request path: its response goes to dealInitMenuData and leaves result_static and
        // result_dynamic untouched.
        IndexHttpConfig.httpInitData(INIT_DATA, mContext, "", "", false, cacheMode, 1, "", this);
    }
    /**
     * 初始化动态首页数据
     */
    public void initDynamicHomeData(Context mContext, int cacheMode) {
        // Clearing both first keeps dealMenuData from pairing a new response with one left over
        // from an earlier load.
        result_static = null;
        result_dynamic = null;
        // Stored because the static request is sent later from ResultSucceed, which has no
        // cacheMode parameter.
        setmCacheMode(cacheMode);
        IndexHttpConfig.httpInitIndexDynamic(OBTAIN_DYNAMIC_DATA, mContext, "", "", false, cacheMode, 1, this);
    }

    @Override
    public void onHttpLoading(int requestCode, long current, long count, boolean isUpLoading, Object... params) {

    }

    @Override
    public void ResultSucceed(JSONObject data, int requestCode, Object... params) {
        // Read before the switch, so badge responses and every other successful response update
        // sys_time too.
        sys_time = data.optLong("sys_time");
        switch (requestCode) {
            case INIT_INDEX_DATA:
                result_static = data;
                dealMenuData();
                break;
            case OBTAIN_DYNAMIC_DATA:
                result_dynamic = data;
                if (getMvpView() != null) {
                    // A non-null JSONObject prints as at least "{}", so any non-null response
                    // hides the default icon.
                    if (result_dynamic != null && !TextUtils.isEmpty(result_dynamic.toString())) {
                        getMvpView().isShowDefaultIcon(false);
                    } else {
                        getMvpView().isShowDefaultIcon(true);
                    }

                }
                // The static request goes out only after the dynamic response is stored; its
                // success then calls dealMenuData with both halves present.
                CdnVersionParser.fetchCdnVersion(data);
                initStaticHomeData(mCacheMode);
                break;
            case GET_BADGE_TOTAL:
                final String msg_num = data.optString("msg_num");
                // The raw count from the server is passed through the message manager, and the
                // manager's result is what the badge shows.
                String newMsgNum = ManagerMessage.getInstance().totalMessageNum(msg_num);
                if (getMvpView() != null) {
                    getMvpView().showBGABadge(newMsgNum);
                }
                break;
            case INIT_DATA:
                dealInitMenuData(data);
                break;
        }
    }

    @Override
    public void resultOtherMode(JSONObject data, int requestCode, Object... params) {

    }

    @Override
    public void ResultFailed(int requestCode, String result, Object... params) {
    }

    @Override
    public void resultFirst(int requestCode, Object... objs) {

    }

    /**
     * 网络请求结束
     */
    @Override
    public void ResultFinal(int requestCode, Object... objs) {
        // Runs at the end of every request whatever its code, so the loading indicator is
        // dismissed for badge and page loads alike.
        if (getMvpView() != null) {
            getMvpView().cancelLoading();
        }
    }

    /**
     * 初始化首页静态信息
     */
    private void initStaticHomeData(int cacheMode) {
        // Takes the application context, since this runs from a network callback with no caller
        // context at hand.
        IndexHttpConfig.httpInitIndex(INIT_INDEX_DATA, BasicApplication.getMyContext(), "", "", false, cacheMode, this);
    }

    /**
     * Scroll callbacks installed on each template fragment built here; each one forwards to the
     * current view.
     */
    private class RecyclerViewOnScollerListenerImp implements RecyclerViewOnScollerListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // The offset is compared with the screen height in pixels: on a 1920 px screen an
            // offset of 650 px keeps the button hidden, while 1920 px or more shows it.
            int location = getScollYDistance(recyclerView);
            int screen_height = CUDisplayHelper.getScreenHeight(BasicApplication.getMyContext());
            if (getMvpView() != null)
                if (location >= screen_height) {
                    // 如果滚动的距离大于一屏幕高度,就显示回到顶部按钮
                    getMvpView().isShowToTop(true);
                } else {
                    // 如果滚动的距离小于一屏幕高度,就隐藏回到顶部按钮
                    getMvpView().isShowToTop(false);
                }
        }

        /**
         * @param xDistance 横向滑动距离
         * @param yDistance 纵向滑动距离
         */
        @Override
        public void onScroll(float xDistance, float yDistance) {
            // Any scroll hides the button until onScrollStateChanged or the fragment's refresh
            // callback shows it again.
            getMvpView().isShowToTop(false);
        }

        @Override
        public void changeColorAndAlpha(float alpha, float translationX, int colorAlpha) {
            // The float alpha is truncated to an int before it reaches the view, so 0.9 becomes 0.
            getMvpView().layoutColorChange((int) alpha, translationX, colorAlpha);
        }

        @Override
        public void onRefreshChangeAlpha(float scale, int colorAlpha) {

        }

        /**
         * 顶部导航栏展示
         */
        @Override
        public void moveToLayout(boolean result) {
            getMvpView().showLayout(result);
        }
    }


    /**
     * Builds the page from the static and dynamic responses together, so it must run only after
     * both are stored; if either half is missing, the view shows its empty state instead. Only the
     * first menu entry becomes a tab and a fragment, and with no menus a blank MenuDataEntity is
     * used. The static "datas" string and the dynamic "data", "transfer_params" and
     * "page_can_pull_up" values all go into the fragment.
     */
    public void dealMenuData() {

        ArrayList<BaseFragment> fragmentList = new ArrayList<>();
        Map<String, Fragment> fragmentMap = new HashMap<>();

        // Without a view nothing can be shown, so this returns before touching either response.
        if (getMvpView() == null) return;

        if (result_static == null || result_dynamic == null) {
            getMvpView().dealEmptyData();
            return;
        }

        //静态字段
        String datas = result_static.optString("datas");
        //动态字段
        boolean page_can_pull_up = result_dynamic.optBoolean("page_can_pull_up");
        String transferParams = result_dynamic.optString("transfer_params");

        // The whole static response is parsed again into typed entities; a missing level anywhere
        // down to navs stops the build without telling the view.
        HomeDataEntity homeDataEntity = JSON.parseObject(result_static.toString(), HomeDataEntity.class);
        if (homeDataEntity == null) return;

        DatasEntity datasEntity = homeDataEntity.getDatas();

        if (datasEntity == null) return;

        NavsEntity navsEntity = datasEntity.getNavs();
        if (navsEntity == null) return;

        List<MenuDataEntity> mMenus = null;
        if (datasEntity.getNavs().getMenus() != null) {
            mMenus = datasEntity.getNavs().getMenus().getData();
        }
        String data = result_dynamic.optString("data");

        //显示碎片
        if (getMvpView() != null) {
            getMvpView().isShowViewpager(true);
        }

        BaseFragment mFragment;
        mFragment = null;
        ArrayList<TabData> mTabLabelItemList = new ArrayList<>();

        MenuDataEntity menuPageDataBean;
        // Only index 0 is used, even when the server sends several menus.
        if (mMenus != null && mMenus.size() > 0) {
            menuPageDataBean = mMenus.get(0);
        } else {
            menuPageDataBean = new MenuDataEntity();

        }

        // Adds exactly one tab label, image or text, to match the single fragment built below.
        initMenu(menuPageDataBean, mTabLabelItemList);

        // The arguments, in order: menu name, menu param, raw static "datas" string, dynamic
        // "data" string, an empty string, transfer params, the pull-up flag and the result of
        // getSensorForJson.
        mFragment = MainIndexTemplateFragment.newInstance(menuPageDataBean.getName(), menuPageDataBean.getParam(), datas, data, "", transferParams, page_can_pull_up, menuPageDataBean.getSensorForJson());
        if (mFragment != null) {
            ((MainIndexTemplateFragment) mFragment).setTitle("首页");
            ((MainIndexTemplateFragment) mFragment).setAcTitle(menuPageDataBean.getName());
            ((MainIndexTemplateFragment) mFragment).setEpetPageTag(menuPageDataBean.getSensorForJson());
            ((MainIndexTemplateFragment) mFragment).setPagePam(menuPageDataBean.getParam());
            ((MainIndexTemplateFragment) mFragment).setScrollListener(new RecyclerViewOnScollerListenerImp());
            ((MainIndexTemplateFragment) mFragment).setRefreshGoTop(new MainIndexTemplateFragment.RefreshGoTop() {
                @Override
                public void isShowGoTop(boolean result) {
                    if (getMvpView() != null)
                        getMvpView().isShowToTop(result);
                }
            });
            fragmentList.add(mFragment);
            fragmentMap.put(menuPageDataBean.getParam(), mFragment);
        }

        //处理menus
        getMvpView().dealMenuView(mTabLabelItemList, datasEntity.getNavs(), fragmentList);
        // The same one-element list goes to the menu view and the pager, which keeps tab 0 and
        // page 0 paired.
        getMvpView().dealViewPagerView(fragmentList);

        // Search hints are set only when the list has entries; Color.parseColor throws
        // IllegalArgumentException for a colour string it cannot parse.
        if (navsEntity.getSearchList() != null && !navsEntity.getSearchList().isEmpty()) {
            //设置搜索框内容
            getMvpView().showSearchText(Color.parseColor(datasEntity.getSearchFontColor()), navsEntity.getSearchList());
        }
    }

    /**
     * Chooses the tab style from the menu's images. A non-empty default image URL gives an image
     * tab of type 1 carrying the default, chosen, down and down-chosen images, and any missing
     * image leaves its URL and size null. Otherwise the result is a text tab of type 0 holding the
     * menu name.
     */
    private void initMenu(MenuDataEntity itemDataBean, List<TabData> tabLabelItems) {
        ImgEntity img = itemDataBean.getImg();
        if (null != img) {
            ImagesEntity default_img = img.getDefault_img();
            if (default_img != null && !TextUtils.isEmpty(default_img.getImg_url())) {
                FullTabData mFullTabLabelItem = new FullTabData();
                ImagesEntity choose_img = img.getChoose_img();
                mFullTabLabelItem.setSelectedImageUrl(choose_img != null ? choose_img.getImg_url() : null);
                mFullTabLabelItem.setImageUrl(default_img.getImg_url());
                mFullTabLabelItem.setImageSize(default_img.getImg_size());
                mFullTabLabelItem.setSelectedImageSize(choose_img != null ? choose_img.getImg_size() : null);
                ImagesEntity down_img = img.getDown_img();
                String defaultHotImage = down_img != null ? down_img.getImg_url() : null;
                String defaultHotSize = down_img != null ? down_img.getImg_size() : null;
                mFullTabLabelItem.setDownImageUrl(defaultHotImage);
                mFullTabLabelItem.setDownImageSize(defaultHotSize);
                ImagesEntity down_choose_img = img.getDown_choose_img();
                mFullTabLabelItem.setDownSelectedImageUrl(down_choose_img != null ? down_choose_img.getImg_url() : null);
                mFullTabLabelItem.setDownSelectedImageSize(down_choose_img != null ? down_choose_img.getImg_size() : null);
                mFullTabLabelItem.setType(1);
                mFullTabLabelItem.setImageLoader(new ImageLoader2() {
                    @Override
                    public void loadImage(ImageView imageView, String url, String size) {
                        // An empty URL leaves the view untouched; otherwise the view is sized by
                        // the ratio in the size string and grown by 6 dp before the image loads
                        // with centre crop.
                        if (!TextUtils.isEmpty(url)) {
                            ViewUtils2.setSizeByRatio(imageView, size, true);
                            // The extra 6 dp is converted to pixels and added after the ratio
                            // sizing, so at a density of 3 a view 90 px tall becomes 108 px.
                            int height = imageView.getLayoutParams().height+ViewUtils2.dp2px(BasicApplication.getMyContext(),6);
                            imageView.getLayoutParams().height=height;
                            GlideImageLoader2.getInstance().displayWithScaleType(imageView,url, ImageView.ScaleType.CENTER_CROP);
                        }
                    }
                });
                tabLabelItems.add(mFullTabLabelItem);
            } else {
                addTabText(itemDataBean, tabLabelItems);
            }
        } else {
            addTabText(itemDataBean, tabLabelItems);
        }

    }


    /**
     * Fallback label of type 0, used both when the menu has no image block and when its default
     * image URL is empty.
     */
    private void addTabText(MenuDataEntity itemDataBean, List<TabData> tabLabelItems) {
        TextTabData labelItemBean = new TextTabData();
        labelItemBean.setType(0);
        labelItemBean.setTitle(itemDataBean.getName());
        tabLabelItems.add(labelItemBean);
    }


    /**
     * Builds the page from a single initData response instead of the static and dynamic pair, so
     * it waits for nothing else. The "navs" object is saved to preferences before parsing, so it
     * is stored even if the typed parse later stops the build. Compared with dealMenuData, it also
     * sets the top colour, the toolbar styles and a listener the fragment can use to change the
     * search hints.
     */
    public void dealInitMenuData(JSONObject data) {

        ArrayList<BaseFragment> fragmentList = new ArrayList<>();
        Map<String, Fragment> fragmentMap = new HashMap<>();

        if (null == data) {
            getMvpView().dealEmptyData();
            return;
        }
        JSONObject datasObject = data.optJSONObject("datas");
        if (datasObject == null) return;
        AppPrefs.getInstance().saveNavs(datasObject.optJSONObject("navs"));
        String datas = data.optString("datas");
        boolean page_can_pull_up = data.optBoolean("page_can_pull_up");
        String transferParams = data.optString("transfer_params");
        // As in dealMenuData, a missing level anywhere down to navs ends the build with no view
        // update.
        HomeDataEntity homeDataEntity = JSON.parseObject(data.toString(), HomeDataEntity.class);
        if (homeDataEntity == null) return;

        DatasEntity datasEntity = homeDataEntity.getDatas();

        if (datasEntity == null) return;

        NavsEntity navsEntity = datasEntity.getNavs();
        if (navsEntity == null) return;

        List<MenuDataEntity> mMenus = null;
        if (datasEntity.getNavs().getMenus() != null) {
            mMenus = datasEntity.getNavs().getMenus().getData();
        }
        String dataString = data.optString("data");

        //显示碎片
        if (getMvpView() != null) {
            getMvpView().isShowViewpager(true);
        }

        ArrayList<BaseFragment> newFragments = new ArrayList<>();
        BaseFragment mFragment;
        mFragment = null;
        ArrayList<TabData> mTabLabelItemList = new ArrayList<>();

        MenuDataEntity menuPageDataBean;
        // Only the first menu becomes a page; an empty or missing list gives a blank entry.
        if (mMenus != null && mMenus.size() > 0) {
            menuPageDataBean = mMenus.get(0);
        } else {
            menuPageDataBean = new MenuDataEntity();

        }

        initMenu(menuPageDataBean, mTabLabelItemList);

        menuPageDataBean.getPage_type();
        mFragment = MainIndexTemplateFragment.newInstance(menuPageDataBean.getName(), menuPageDataBean.getParam(), datas, dataString, "", transferParams, page_can_pull_up, menuPageDataBean.getSensorForJson());
        if (mFragment != null) {
            ((MainIndexTemplateFragment) mFragment).setTitle("首页");
            ((MainIndexTemplateFragment) mFragment).setAcTitle(menuPageDataBean.getName());
            ((MainIndexTemplateFragment) mFragment).setEpetPageTag(menuPageDataBean.getSensorForJson());
            ((MainIndexTemplateFragment) mFragment).setPagePam(menuPageDataBean.getParam());
            ((MainIndexTemplateFragment) mFragment).setScrollListener(new RecyclerViewOnScollerListenerImp());
            ((MainIndexTemplateFragment) mFragment).setRefreshGoTop(new MainIndexTemplateFragment.RefreshGoTop() {
                @Override
                public void isShowGoTop(boolean result) {
                    if (getMvpView() != null)
                        getMvpView().isShowToTop(result);
                }
            });
            ((MainIndexTemplateFragment) mFragment).setOnChangeSearchListener(new MainIndexTemplateFragment.OnChangeSearchListener() {
                @Override
                public void onChangeSearch(int color, ArrayList<SearchItemBean> searchList) {
                    getMvpView().showSearchText(color, searchList);
                }
            });
            newFragments.add(mFragment);
            fragmentMap.put(menuPageDataBean.getParam(), mFragment);
        }

        // newFragments is copied into fragmentList so the menu view and the pager receive the same
        // list.
        fragmentList.clear();
        fragmentList.addAll(newFragments);
        // The top colour is read from the raw "datas" object rather than from the parsed entity.
        getMvpView().dealTop(datasObject.optString("petFontColor"));
        //处理menus
        getMvpView().dealMenuView(mTabLabelItemList, navsEntity, fragmentList);
        getMvpView().dealViewPagerView(fragmentList);
        // Toolbar styling comes from the parsed datas entity and is applied after the tabs and the
        // pager are set.
        getMvpView().toolbarStyles(datasEntity);

        // Unlike dealMenuData, this path parses the search colour through ColorHelper instead of
        // Color.parseColor.
        if (navsEntity.getSearchList() != null && !navsEntity.getSearchList().isEmpty()) {
            //设置搜索框内容
            getMvpView().showSearchText(ColorHelper.Companion.parseColor(datasEntity.getSearchFontColor()), navsEntity.getSearchList());
        }
    }

    /**
     * 获取列表滑动距离，如果距离大于1倍屏幕，展示回到顶部图标
     */
    public int getScollYDistance(RecyclerView recyclerView) {
        // Estimates the vertical offset by assuming every row above is as tall as the first
        // visible one: position 3, height 200 px and top -50 give 3 × 200 − (−50) = 650 px. The
        // cast requires a LinearLayoutManager, and when no view is found at that position the
        // result is 0.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        if (firstVisiableChildView == null) {
            return 0;
        }
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }
}
