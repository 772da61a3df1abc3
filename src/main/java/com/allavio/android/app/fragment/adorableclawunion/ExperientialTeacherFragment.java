/*
 * Drives the experiential teacher screen: a header, a cat/dog tab, a category submenu and one
 * child AdorableClawUnionListFragment inside a sticky layout. Request id 0 loads the whole page
 * for the current pet type and renders it through showData. Request id 1 loads one page of list
 * items for the selected category and page. Category lists are cached per menu key with their own
 * page counters, so switching back to a loaded category shows cached items without a request,
 * while load more from the child fragment fetches the next page for the current key. Switching pet
 * type clears both caches and reloads the whole page. Scrolling the sticky layout fades in the
 * toolbar and status bar.
 */
package com.allavio.android.app.fragment.adorableclawunion;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.adapter.MyFragmentPagerAdapter;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.ui.OnTabSelectedListener;
import com.allavio.android.app.entity.adorableclawunion.EntityDataList;
import com.allavio.android.app.entity.adorableclawunion.EntityExperientialTeacher;
import com.allavio.android.app.entity.adorableclawunion.EntityExperientialTeacherPageTop;
import com.allavio.android.app.listenner.OnAdorablepetUnionSubMenuListener;
import com.allavio.android.app.listenner.RefreshViewLoadMoreListener;
import com.allavio.android.app.view.adorableclawunion.ExperientialTeacherHeader;
import com.allavio.android.app.view.adorableclawunion.ExperientialTeacherTab;
import com.allavio.android.app.widget.SlideViewPager;
import com.allavio.android.app.widget.SubTabMenuView;
import com.allavio.android.opgc.R;
import com.allavio.andrpid.app.statusbar.StatusBarUtil;
import com.gxz.library.StickyNavLayout;

import app.config.AppConfig;
import app.image.GlideImageLoader2;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import app.util.ViewUtils2;
import event.MenuClickEvent;

public class ExperientialTeacherFragment extends BaseFragment implements OnAdorablepetUnionSubMenuListener, OnTabSelectedListener, RefreshViewLoadMoreListener {
    private ImageView title_img, option_btn;

    private ExperientialTeacherHeader mHeader;
    private FrameLayout toolbar;
    private View toolbar_line;
    private SubTabMenuView subTab;
    private StickyNavLayout id_stick;
    private ExperientialTeacherTab myTabSale;
    private SlideViewPager mViewPager;
    /**
     * Either "dog" or "cat"; sent as petType in every request.
     */
    private String petType = "dog";
    /**
     * Category parameter for the list request; it is empty when no category is chosen, as after a
     * pet type change.
     */
    private String mCate = "";
    /**
     * Items loaded so far for each menu key. A key is the menu group followed by its param, so
     * group "A" and param "1" give "A1".
     */
    private HashMap<String, ArrayList<EntityDataList>> cacheDataByCateId = new HashMap<>();
    /**
     * Last page requested for each menu key; loadMore reads and advances it.
     */
    private HashMap<String, Integer> pageCache = new HashMap<>();
    /**
     * Key of the category currently shown; both the list response handler and loadMore use it.
     */
    private String mTempCacheKey = "";
    /**
     * Page sent with the next request. Page 1 replaces the cache entry and the list instead of
     * extending them.
     */
    private int mCurrentPage = 1;

    /**
     * Title image and right icon from the last full page response; null until the first id 0
     * response arrives.
     */
    private EntityExperientialTeacherPageTop mTop;

    /**
     * Toolbar opacity from 0 to 255, derived from the sticky scroll percent and reused by
     * setStateBarColor.
     */
    private float mAlpha;
    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    public static ExperientialTeacherFragment getInstance() {
        ExperientialTeacherFragment fragment = new ExperientialTeacherFragment();
        return fragment;
    }

    private void initData(int i) {
        request(i);
    }

    private void initEvent() {
        id_stick.setOnStickStateChangeListener(new StickyNavLayout.OnStickStateChangeListener() {
            @Override
            public void scrollPercent(float percent) {
                // For example, percent 0.5 gives 127.5, which is cast to alpha 127 for the
                // toolbar, the line and, on Android N and later, the status bar.
                mAlpha = percent * 255;
                toolbar.setBackgroundColor(Color.argb(
                        (int) mAlpha,
                        255, 255, 255
                ));
                toolbar_line.setBackgroundColor(Color.argb(
                        (int) mAlpha,
                        0x83,
                        0xcf,
                        0xba
                ));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    StatusBarUtil.setStatusBarColor(getActivity(), Color.argb(
                            (int) mAlpha,
                            255, 255, 255
                    ));
                }
            }

            @Override
            public void isStick(boolean sticked) {
            }
        });
        myTabSale.setOnTabCheckedListener(this);
        myTabSale.setTablineForTextWidth(true);

        option_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTop == null) {
                    return;
                }
                // Before the first page response mTop is null and the tap is ignored.
                new EntityAdvInfo(mTop.getRight_icon().getTarget()).Go(getActivity());
            }
        });
    }

    /**
     * The id i is passed back to ResultSucceed and selects how the response is handled: 0 for the
     * full page, 1 for a category list page.
     */
    private void request(int i) {
        XHttpUtils h = new XHttpUtils(i, context, this);
        h.addPara("petType", petType);
        h.addPara("cate", mCate);
        h.addPara("page", String.valueOf(mCurrentPage));
        h.send("/union/trial/Main.html");
    }

    private void requestDataByCateId(int i) {
        request(i);
    }

    private void setAdorableClawUnionListFragmentData(boolean isAddMore, ArrayList<EntityDataList> datas) {
        // The pager holds only the list fragment created in initViews, at index 0.
        AdorableClawUnionListFragment fragment = (AdorableClawUnionListFragment) fragments.get(0);
        fragment.setmDatas(isAddMore, datas);
    }

    /**
     * Depends on mTop, which ResultSucceed sets just before calling this. Images are sized by the
     * ratio of their reported sizes, the tab line and buttons take the category color, and the
     * list shows the page's items as a fresh first page.
     */
    private void showData(EntityExperientialTeacher entity) {
        GlideImageLoader2.getInstance().display(title_img, mTop.getPage_title_photo().getImage());
        GlideImageLoader2.getInstance().display(option_btn, mTop.getRight_icon().getImage());

        ViewUtils2.setSizeByRatio(title_img, mTop.getPage_title_photo().getImg_size(), true);
        ViewUtils2.setSizeByRatio(option_btn, mTop.getRight_icon().getImg_size(), true);

        mHeader.setData(entity);
        String color = entity.getCate_color();
        myTabSale.setTabLineColor(color);
        myTabSale.setRaddioBtnColor(color);

        subTab.bindData(getActivity(), entity.getCate(), petType, entity.getList(), this);

        setAdorableClawUnionListFragmentData(false, entity.getList());
    }

    @Override
    public void MyTabSelected(int position) {
        // Positions other than 1 and 2 keep the current pet type but still reset and reload.
        if (position == 2) {
            petType = "cat";
        } else if (position == 1) {
            petType = "dog";
        }


        // Cached lists and page counters belong to the previous pet type, so they are dropped, and
        // the whole page is reloaded from page 1 with no category.
        cacheDataByCateId.clear();
        pageCache.clear();
        mCurrentPage = 1;
        mCate = "";

        initData(0);
    }

    @Override
    public void ResultFailed(int i, String s, Object... args) {
        super.ResultFailed(i, s, args);

    }

    @Override
    public void ResultSucceed(JSONObject jsonObject, int i, Object... args) {
        super.ResultSucceed(jsonObject, i, args);
        switch (i) {
            case 0:
                EntityImage title = JSON.parseObject(jsonObject.optString("page_title_photo"), EntityImage.class);
                EntityImage right_icon = JSON.parseObject(jsonObject.optString("right_icon"), EntityImage.class);
                mTop = new EntityExperientialTeacherPageTop();
                mTop.setPage_title_photo(title);
                mTop.setRight_icon(right_icon);

                EntityExperientialTeacher entity = JSON.parseObject(jsonObject.optString("data"), EntityExperientialTeacher.class);
                showData(entity);
                break;
            case 1:
                // For list pages the items arrive under data.list; a null result leaves the cache
                // and the list unchanged.
                com.alibaba.fastjson.JSONObject dataJson = JSON.parseObject(jsonObject.optString("data"));
                ArrayList<EntityDataList> datas = (ArrayList<EntityDataList>) JSON.parseArray(dataJson.getString("list"), EntityDataList.class);
                if (datas != null) {
                    ArrayList<EntityDataList> cached = cacheDataByCateId.get(mTempCacheKey);
                    // Later pages extend the cached items: 10 cached plus 10 new on page 2 store
                    // 20, while the child fragment receives only the 10 new ones to append. Page 1
                    // replaces the cache entry.
                    if (mCurrentPage != 1 && cached != null) {
                        ArrayList<EntityDataList> merged = new ArrayList<>(cached);
                        merged.addAll(datas);
                        cacheDataByCateId.put(mTempCacheKey, merged);
                    } else {
                        cacheDataByCateId.put(mTempCacheKey, datas);
                    }
                    if (mCurrentPage != 1) {
                        setAdorableClawUnionListFragmentData(true, datas);
                    } else {
                        setAdorableClawUnionListFragmentData(false, datas);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initMenuData(MenuClickEvent params, Object object) {
        // Makes the given key current and seeds its cache with the supplied items at page 1 unless
        // the key is already cached, so existing items and page counts are kept.
        String key = params.getGroup() + params.getParam();
        mTempCacheKey = key;
        if (!cacheDataByCateId.containsKey(key)) {
            cacheDataByCateId.put(key, (ArrayList<EntityDataList>) object);
            pageCache.put(key, 1);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        setAcTitle("萌爪联盟");
        setTitle("萌爪联盟");

        title_img = (ImageView) contentView.findViewById(com.allavio.android.app.R.id.title_img);
        option_btn = (ImageView) contentView.findViewById(com.allavio.android.app.R.id.option_btn);

        mHeader = (ExperientialTeacherHeader) contentView.findViewById(com.allavio.android.app.R.id.mHeader);
        subTab = (SubTabMenuView) contentView.findViewById(com.allavio.android.app.R.id.subTab);
        id_stick = (StickyNavLayout) contentView.findViewById(R.id.id_stick);
        toolbar = (FrameLayout) contentView.findViewById(com.pay.library.R.id.toolbar);
        toolbar_line = contentView.findViewById(com.allavio.android.app.R.id.toolbar_line);

        myTabSale = (ExperientialTeacherTab) contentView.findViewById(com.allavio.android.app.R.id.myTabSale);
        mViewPager = (SlideViewPager) contentView.findViewById(com.pay.library.R.id.id_stickynavlayout_viewpager);
        fragments.clear();
        AdorableClawUnionListFragment defaultFragment = AdorableClawUnionListFragment.getInstance();
        defaultFragment.setLoadMoreListener(this);
        fragments.add(defaultFragment);
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(myFragmentPagerAdapter);

        // Moves the tab to the cat position when the stored pet type is cat.
        if ("cat".equals(petType)) {
            myTabSale.setPosition(2);
        }
        initEvent();
        // Loads the full page as request id 0.
        initData(0);
    }

    @Override
    public void loadMore() {
        // Expects pageCache to hold an entry for mTempCacheKey, set by initMenuData or onCallBack.
        // For example, stored page 2 becomes 3, which is saved and sent as request id 1.
        int page = pageCache.get(mTempCacheKey);
        page++;
        mCurrentPage = page;
        pageCache.put(mTempCacheKey, page);
        requestDataByCateId(1);
    }

    @Override
    public void onCallBack(MenuClickEvent params) {
        String key = params.getGroup() + params.getParam();
        // A cached category is shown again from memory without a request, and mCurrentPage keeps
        // its previous value.
        if (cacheDataByCateId.containsKey(key)) {
            //已经缓存过了
            mCate = params.getParam();
            mTempCacheKey = key;
            setAdorableClawUnionListFragmentData(false, cacheDataByCateId.get(key));
        } else {
            //还没缓存
            mCate = params.getParam();
            mTempCacheKey = key;
            //设置当前缓存的key
            mCurrentPage = 1;
            pageCache.put(key, 1);
            requestDataByCateId(1);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(com.allavio.android.app.R.layout.fragment_experiential_teacher, container, false);
            //取出猫狗的选中的气泡
            petType = AppConfig.petType;
            // The pet type is read from AppConfig only at first creation; "fish" has no tab here
            // and falls back to "dog".
            if ("fish".equals(petType)) {
                petType = "dog";
            }
            initViews();
            // Status bar setup runs only at first creation and only on Android N and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                StatusBarUtil.setStatusBarColor(getActivity(), getResources().getColor(com.pay.library.R.color.transparent));
                StatusBarUtil.setStatusBarDarkTheme(getActivity(), true);
            }
        }

        // Detaches a reused view from an earlier parent, since an Android view can have only one
        // parent.
        ViewGroup group = (ViewGroup) contentView.getParent();
        if (group != null) {
            group.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void sharedAppViewScreen() {

    }

    @Override
    public void setStateBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Clamps the alpha to 255 before restoring the status bar color.
            StatusBarUtil.setStatusBarColor(getActivity(), Color.argb(
                    mAlpha >= 255 ? 255 : (int) mAlpha,
                    255, 255, 255
            ));
            StatusBarUtil.setStatusBarDarkTheme(getActivity(), true);
        }
    }
}
