/*
 * Shows one column of template content in a pull-to-refresh list, with an optional looping banner
 * as its header. initViews reads the arguments packed by getInstance once, passes the initial data
 * to resolverData, and wires refresh and load-more to setRefresh. setRefresh asks the presenter
 * for the page held in pageNum. resolverData rebuilds the list on page 1 or appends on later
 * pages, then chooses between a login prompt, an empty page and the list. pageNum is shared by
 * refresh, load-more, the empty-page button and pageNumChange, which steps it back when a later
 * page comes back empty.
 */
package com.allavio.android.opgc.fragment;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.allavio.android.app.base.basic.BaseMvpFragment;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.entity.defaultpage.EntityAction;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.mvp.presenter.Presenter;
import com.allavio.android.opgc.R;
import com.allavio.android.opgc.adapter.BannerAdapter;
import com.allavio.android.opgc.adapter.BannerTypeView;
import com.allavio.android.opgc.adapter.OPGCMainAdapter;
import com.allavio.android.opgc.listener.OnFavItemClickListener;
import com.allavio.android.opgc.model.ColumnModel;
import com.allavio.android.opgc.model.base.BasicTemplateEntity;
import com.allavio.android.opgc.model.template.TemplateModel1;
import com.allavio.android.opgc.mvp.model.OpgcManager;
import com.allavio.android.opgc.mvp.presenter.OPGCFragmentTemplatePresenter;
import com.allavio.android.opgc.mvp.view.OPGCFragmentTemplateView;
import com.allavio.android.opgc.widget.AutoPlayViewPager;
import com.allavio.devin.router.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.emptypage.ButtonBuilderBase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.allavio.android.app.base.utils.ShareperferencesUitl;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

@Presenter(value = OPGCFragmentTemplatePresenter.class)
@Route(path = "opgc_template")
public class OPGCFragmentTemplate extends BaseMvpFragment<OPGCFragmentTemplateView, OPGCFragmentTemplatePresenter>
        implements OPGCFragmentTemplateView, OnFavItemClickListener {

    private ColumnModel columnModel;
    private int pid;
    /**
     * Read from the arguments; when true, setUserVisibleHint triggers a load the first time the
     * fragment becomes visible.
     */
    private boolean isNeedRequest = false;
    /**
     * Refresh and the empty-page button reset this to 1, load-more adds one, and pageNumChange
     * never lowers it below 1.
     */
    private int pageNum = 1;

    private ViewGroup rootLayout;

    private RecyclerView mainInfoRecycler;
    private SmartRefreshLayout smartRefreshLayout;

    private View advsView;

    /**
     * Packs the arguments under the keys that initViews reads back.
     */
    public static OPGCFragmentTemplate getInstance(OpgcManager bean, ColumnModel model,boolean isNeedRequest, int pid) {
        OPGCFragmentTemplate fragment = new OPGCFragmentTemplate();
        Bundle bundle = new Bundle();
        bundle.putSerializable("opgc_manager", bean);
        bundle.putSerializable("columnModel", model);
        bundle.putBoolean("isNeedRequest", isNeedRequest);
        bundle.putInt("pid", pid);
        fragment.setArguments(bundle);
        return fragment;
    }
    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> adapters;
    private OPGCMainAdapter opgcMainAdapter;
    private void initVlayout() {
        mainInfoRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        mainInfoRecycler.setRecycledViewPool(recycledViewPool);
        // Keeps up to 20 recycled holders of view type 0, more than RecyclerView's default of 5
        // per type.
        recycledViewPool.setMaxRecycledViews(0, 20);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BusProvider.getInstance().register(this);
        // The inflated view is kept in contentView and reused when the view is created again, so
        // initViews runs only after the first inflation.
        if (null == contentView) {
            contentView = inflater.inflate(R.layout.fragment_opgc_template, container, false);
            initViews();
        }

        ViewGroup parent = (ViewGroup) contentView.getParent();
        // A reused view may still be attached to its previous container; it is detached here
        // because a view can have only one parent.
        if (null != parent) {
            parent.removeView(contentView);
        }
        return contentView;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        rootLayout = contentView.findViewById(R.id.root);
        mainInfoRecycler = (RecyclerView) contentView.findViewById(R.id.rv_opgc_template);
        smartRefreshLayout = contentView.findViewById(R.id.smart_refresh);
        initVlayout();
        Bundle bundle = getArguments();
        // Without arguments, no column model is set, no data is loaded and no refresh listeners
        // are installed.
        if (null == bundle) return;
        columnModel = (ColumnModel) bundle.getSerializable("columnModel");
        setAcTitle(columnModel.getName());
        // The argument entries are overwritten after reading, with an empty ColumnModel here and
        // null for the manager below, so the fields hold the only copies of the data passed in.
        bundle.putSerializable("columnModel", new ColumnModel());
        try {
            // If sensorEntity is not valid JSON, no page tag is set and the stack trace is
            // printed.
            if (!TextUtils.isEmpty(columnModel.sensorEntity)) {
                setEpetPageTag(new JSONObject(columnModel.sensorEntity));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        pid = bundle.getInt("pid");
        isNeedRequest = bundle.getBoolean("isNeedRequest");
        resolverData((OpgcManager) bundle.getSerializable("opgc_manager"));
        bundle.putSerializable("opgc_manager", null);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from page 1, so resolverData clears the list instead of
                // appending to it.
                pageNum = 1;
                setRefresh(true);
            }
        });

        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // If the next page comes back empty, pageNumChange undoes this step: an empty page
                // 3 leaves pageNum at 2, so the next load-more asks for page 3 again.
                pageNum += 1;
                setRefresh(true);
            }
        });
    }

    /**
     * Backing list shared with the adapter; for a non-empty first page, an entity of item type 0
     * is placed at its head.
     */
    private ArrayList<BasicTemplateEntity> templateEntityArray = new ArrayList<>();
    @Override
    public void resolverData(OpgcManager manager) {
        if (null == manager) return;
        // The adapter is created on the first non-null data and bound to this list, so later
        // changes only need notifyDataSetChanged.
        if (null == opgcMainAdapter) {
            opgcMainAdapter = new OPGCMainAdapter(getContext(), templateEntityArray, OPGCFragmentTemplate.this);
            mainInfoRecycler.setAdapter(opgcMainAdapter);
        }
        // Page 1 replaces everything: the list and header are cleared, and the banner header is
        // rebuilt from the advertisement images if there are any.
        if (pageNum <= 1) {
            templateEntityArray.clear();
            opgcMainAdapter.removeAllHeaderView();
            ArrayList<ImagesEntity> list = manager.getAdvModelList();
            if (null != list && !list.isEmpty()) {
                advsView = LayoutInflater.from(context).inflate(R.layout.template_opgc_type5, null);
                AutoPlayViewPager livePager = (AutoPlayViewPager) advsView.findViewById(R.id.opgc_live_vp);
                livePager.setAutoPlay(true, list.size());
                livePager.setAutoPlayViewPagerListener(new AutoPlayViewPager.AutoPlayViewPagerListener() {
                    @Override
                    public void obtainCurrentPosition(int position) {

                    }
                });
                ArrayList<BannerTypeView> views = new ArrayList<>();
                for (int index = 0; index < list.size(); index++) {
                    BannerTypeView tx = new BannerTypeView(context);
                    tx.setData(list.get(index));
                    views.add(tx);
                }
                // Extra copies of the last and first banner at both ends let the pager loop
                BannerTypeView strat = new BannerTypeView(context);
                strat.setData(list.get(list.size() - 1));
                BannerTypeView end = new BannerTypeView(context);
                end.setData(list.get(0));
                // For images A, B and C the pager gets C, A, B, C, A, and setCurrentItem(1) below
                // opens on the real A.
                views.add(0, strat);
                views.add(views.size(), end);
                BannerAdapter adv_one_adapter = new BannerAdapter(views);
                livePager.setAdapter(adv_one_adapter);
                livePager.setCurrentItem(1);
                livePager.startAutoPlay();
                opgcMainAdapter.addHeaderView(advsView);
            }
        } else {
            // On a later page, an empty module list rolls pageNum back and returns before the
            // list, adapter and empty-page state are touched.
            if (manager.getTemplateModuleEntity().isEmpty()) {
                pageNumChange();
                return;
            }
        }
        if (pageNum > 1 && manager.getTemplateModuleEntity().isEmpty()) {
            pageNumChange();
        }

        // The item-type-0 entity is added only when page 1 has modules, and always ahead of them.
        if (!manager.getTemplateModuleEntity().isEmpty() && pageNum == 1) {
            BasicTemplateEntity basicEntity = new BasicTemplateEntity();
            basicEntity.setItemType(0);
            templateEntityArray.add(basicEntity);
        }
        templateEntityArray.addAll(manager.getTemplateModuleEntity());
        if (!templateEntityArray.isEmpty()) {
            opgcMainAdapter.notifyDataSetChanged();
        } else {
            opgcMainAdapter = null;
        }
        // A column whose getIsNeedLogin() is 1 shows the login prompt whenever no user is logged
        // in, whatever data arrived; its button passes type 0.
        if (columnModel.getIsNeedLogin() == 1 && !ShareperferencesUitl.getInstance().isLogined()) {
            EntityAction action = new EntityAction(R.drawable.shape_side_red_storke_white_30, "登录",
                    String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.baseColorPrimary)));
            setDefaultPage(R.drawable.default_empty_content, "小主，登录后才可查看哦～", "", action, 0);
        } else {
            // An empty list gets a page whose button passes type 1 to reload; the column named 收藏
            // also gets an extra hint line.
            if (templateEntityArray.isEmpty()) {
                EntityAction action = new EntityAction(R.drawable.shape_side_red_storke_white_30, "刷新查看",
                        String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.baseColorPrimary)));
                if ("收藏".equals(columnModel.getName())) {
                    setDefaultPage(R.drawable.default_empty_content, "暂无内容", "小主，这里空空如也，快去收藏吧~", action, 1);
                } else {
                    setDefaultPage(R.drawable.default_empty_content, "暂无内容", "", action, 1);
                }
            } else {
                hideDefaultPage(rootLayout);
            }
        }
    }

    /**
     * type picks the button action: 1 reloads from page 1, 0 opens the login route, and any other
     * value does nothing.
     */
    private void setDefaultPage(int res, String title, String content, EntityAction action, int type) {
        showDefaultPage(res, title, content, action, null, rootLayout, new ButtonBuilderBase.ButtonClickListener() {
            @Override
            public void onLeftClick() {
                if (type == 1) {
                    pageNum = 1;
                    setRefresh(true);
                } else if (type == 0) {
                    ManagerRoute.jump(getActivity(), "login", "", "");
                }
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    @Override
    public void pageNumChange() {
        // Called when a later page is empty; page 1 is left as is, so pageNum stays at least 1.
        if (pageNum > 1) {
            pageNum -= 1;
        }
    }

    @Override
    public void setRefresh(boolean flag) {
        super.setRefresh(flag);
        // flag only decides whether the loading dialog is shown; the presenter request is sent
        // either way, using the current pageNum, pid and column parameter.
        if (flag) {
            setLoading("请稍后 ....");
        }
        getMvpPresenter().initTemplateData(getContext(), pageNum, pid, columnModel.getParam());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before initViews has set columnModel; returning here keeps setRefresh
        // from reading it while it is null.
        if(null == columnModel){
            return;
        }
        if (isVisibleToUser && isNeedRequest) {
            // isVisible becomes true on the first call that qualifies, so later visibility changes
            // do not reload.
            if (!isVisible) {
                isVisible = true;
                setRefresh(true);
            }
        }
    }
    public boolean isVisible = false;

    @Override
    public void cancelLoading() {
        // Dismisses the progress dialog only if it exists and is showing.
        isCanOpearn = true;
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFavItemClick(String id, String value) {
        getMvpPresenter().httpHandleFav(getContext(), id, value);
    }

    @Override
    public void cancelRefresh() {
        // Both finish calls are made because the callback does not say whether a refresh or a
        // load-more was running.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void refreshFav(String id, String value, String favnums) {
        // Every type "1" entry whose data id matches is updated. A value of 1 sets is_fav to 0 and
        // a value of 0 sets it to 1; any other value keeps is_fav but still replaces favnums.
        for (int i = 0; i < templateEntityArray.size(); i++) {
            if ("1".equals(templateEntityArray.get(i).getType())) {
                TemplateModel1 model1 = (TemplateModel1) templateEntityArray.get(i);
                // The numeric id is turned into a string with + "" so that it can be compared with
                // the id passed in.
                if (id.equals(model1.getData().getId() + "")) {
                    if ("1".equals(value)) {
                        model1.getData().setIs_fav(0);
                    } else if ("0".equals(value)) {
                        model1.getData().setIs_fav(1);
                    }
                    model1.getData().setFavnums(favnums);
                    opgcMainAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
