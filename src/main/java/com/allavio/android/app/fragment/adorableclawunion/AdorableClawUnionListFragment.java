/*
 * Shows a paged feed of EntityDataList entries in a vlayout RecyclerView and handles taps and like
 * toggles on them. The parent screen pushes data through setmDatas, which rebuilds or extends the
 * adapter list. A bottom pull calls the registered RefreshViewLoadMoreListener. initViews, reached
 * through onCreateView, must run before setmDatas because it creates delegateAdapter and the
 * adapters list. Likes go through zan, which checks login and then calls httpZan, whose success
 * handler flips the entry's like state locally.
 */
package com.allavio.android.app.fragment.adorableclawunion;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.adapter.adorableclawunion.vlayout.TempleteDesAdapter;
import com.allavio.android.app.adapter.adorableclawunion.vlayout.TempleteOneImageAdapter;
import com.allavio.android.app.adapter.adorableclawunion.vlayout.TempleteOptionAdapter;
import com.allavio.android.app.adapter.adorableclawunion.vlayout.TempleteUserAdapter;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.entity.adorableclawunion.EntityDataList;
import com.allavio.android.app.listenner.OnAdorableClawUnionZanListener;
import com.allavio.android.app.listenner.OnRecyelerViewListener;
import com.allavio.android.app.listenner.RefreshViewLoadMoreListener;
import com.allavio.android.app.manager.jump.GoActivity;
import com.pay.library.R;
import com.lornenor.library.RefreshView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.refresh2.OnLoadmoreListener;

import org.json.JSONObject;

import app.util.AppPrefs;

public class AdorableClawUnionListFragment extends BaseFragment implements OnRecyelerViewListener,OnAdorableClawUnionZanListener {
    private RecyclerView mRecyclerView;
    private DelegateAdapter delegateAdapter;
    /**
     * Flat list of sub-adapters handed to delegateAdapter; each data entry contributes four
     * consecutive adapters.
     */
    private List<DelegateAdapter.Adapter> adapters;
    private ArrayList<EntityDataList> mData;
    private RefreshView refreshView = null;
    private RefreshViewLoadMoreListener loadMoreListener;

    public static AdorableClawUnionListFragment getInstance() {
        AdorableClawUnionListFragment fragment = new AdorableClawUnionListFragment();
        return fragment;
    }

    /**
     * Builds the sub-adapters for one batch. With isLoadMore false the caller has already cleared
     * adapters, so the batch replaces the content; with true the new adapters are appended after
     * the existing ones. A null batch returns without touching the views or ending the refresh.
     */
    private void handlerAdapter(ArrayList<EntityDataList> datas, boolean isLoadMore) {
        if (datas != null) {
            // An empty first page clears both adapter lists so the old content disappears; an
            // empty extra page leaves the current content as it is.
            if (datas.isEmpty()) {
                if (!isLoadMore) {
                    adapters.clear();
                    delegateAdapter.clear();
                }
            } else {
                mData=datas;
                int size = datas.size();
                TempleteUserAdapter templeteUserAdapter;
                TempleteOneImageAdapter templeteOneImageAdapter;
                TempleteDesAdapter desAdapter;
                TempleteOptionAdapter optionAdapter;
                EntityDataList entityDataGoodsList;
                // Each entry becomes user, single image, description and option sections in that
                // order, so 3 entries add 12 adapters. All of them use this fragment as item
                // listener, and the option section also receives like taps.
                for (int i = 0; i < size; i++) {
                    entityDataGoodsList = datas.get(i);
                    templeteUserAdapter = new TempleteUserAdapter(getActivity(), new LinearLayoutHelper(), 1,entityDataGoodsList);
                    templeteUserAdapter.setListener(this);
                    adapters.add(templeteUserAdapter);
                    templeteOneImageAdapter = new TempleteOneImageAdapter(getActivity(), new LinearLayoutHelper(), 1,entityDataGoodsList);
                    templeteOneImageAdapter.setListener(this);
                    adapters.add(templeteOneImageAdapter);
                    desAdapter=new TempleteDesAdapter(getActivity(), new LinearLayoutHelper(), 1,entityDataGoodsList);
                    desAdapter.setListener(this);
                    adapters.add(desAdapter);
                    optionAdapter = new TempleteOptionAdapter(getActivity(), new LinearLayoutHelper(), 1,entityDataGoodsList);
                    optionAdapter.setListener(this);
                    optionAdapter.setZanListener(this);
                    adapters.add(optionAdapter);
                }
            }
            // Reinstalls the full adapter list and ends the refresh indicator, also after an empty
            // batch.
            delegateAdapter.setAdapters(adapters);
            refreshView.onFinishFreshAndLoad();
        }
    }

    private void initVlayout() {
        //创建VirtualLayoutManager对象
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        // 设置布局管理器
        mRecyclerView.setLayoutManager(layoutManager);
        //设置回收复用池大小，（如果一屏内相同类型的 View 个数比较多，需要设置一个合适的大小，防止来回滚动时重新创建 View）
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(recycledViewPool);
        // Only view type 0 gets the larger pool of 20 recycled views.
        recycledViewPool.setMaxRecycledViews(0, 20);
        // 设置适配器
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);
        adapters = new LinkedList<>();
    }

    /**
     * Sends a like request as request id 0 with the given type, record id and unzan flag; only the
     * success callback changes any state.
     */
    public void httpZan(final EntityDataList zanEntity, String type, String id, int isZan) {
        XHttpUtils h = new XHttpUtils(0, getActivity(), new OnPostResultListener() {
            @Override
            public void ResultSucceed(JSONObject jsonObject, int i, Object... args) {
                // The count is updated locally instead of being reloaded. For example, zan "5"
                // with is_zan 0 becomes "6" with is_zan 1, and a second success returns it to "5"
                // and 0. An empty count leaves the entry and the views unchanged. Both zan and
                // zan_K receive the same new string.
                String zan_k = zanEntity.getZan();
                if (!TextUtils.isEmpty(zan_k)) {
                    int zan = Integer.parseInt(zan_k);
                    if (0 == zanEntity.isIs_zan()) {
                        zan++;
                        zanEntity.setIs_zan(1);
                    } else {
                        zan--;
                        zanEntity.setIs_zan(0);
                    }
                    zan_k = String.valueOf(zan);
                    zanEntity.setZan(zan_k);
                    zanEntity.setZan_K(zan_k);
                    delegateAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void resultFirst(int i, Object... args) {
            }

            @Override
            public void ResultFinal(int i, Object... args) {
            }

            @Override
            public void ResultFailed(int i, String s, Object... args) {
            }

            @Override
            public void onHttpLoading(int i, long l, long l1, boolean b, Object... args) {
            }

            @Override
            public void resultOtherMode(JSONObject jsonObject, int mode, Object... args) {
            }
        });
        h.addPara("type", type);
        h.addPara("trid", id);
        h.addPara("unzan", String.valueOf(isZan));
        h.send("/union/main.html?do=Zan");
    }

    @Override
    protected void initViews() {
        super.initViews();
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.id_stickynavlayout_innerscrollview);
        refreshView = (RefreshView) contentView.findViewById(R.id.refreshView);
        // Only the bottom mode is enabled, so the refresh view triggers load more and never a top
        // refresh.
        refreshView.setMode(RefreshView.RefreshMode.BOTTOM);
        refreshView.setOnModeRefreshListener(context, RefreshView.RefreshMode.BOTTOM, onRefreshListener);
        initVlayout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and initialised only once; later calls reuse it.
        if (null==contentView){
            contentView=inflater.inflate(com.allavio.android.app.R.layout.fragment_adorable_claw_union_list,container,false);
            initViews();
        }
        // A reused view may still be attached to the container from an earlier creation, and an
        // Android view can have only one parent, so it is detached before being returned.
        ViewGroup group = (ViewGroup) contentView.getParent();
        if (group != null) {
            group.removeView(contentView);
        }
        return contentView;
    }

    /**
     * Forwards bottom pulls to loadMoreListener if one has been set; otherwise the pull does
     * nothing.
     */
    private OnLoadmoreListener onRefreshListener = new OnLoadmoreListener() {
        @Override
        public void onLoadmore() {
            if (loadMoreListener != null) {
                loadMoreListener.loadMore();
            }
        }
    };

    public void initEvent() {

    }

    @Override
    public void onItemListener(int position, Object object) {
        // Items passed here must be EntityDataList; the entry's target is opened through
        // EntityAdvInfo.
        EntityDataList entity = (EntityDataList) object;
        new EntityAdvInfo(entity.getTarget()).Go(getActivity());
    }

    public void setLoadMoreListener(RefreshViewLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * update false means a fresh page, so the adapter list is cleared before rebuilding; update
     * true appends the batch.
     */
    public void setmDatas(boolean update, ArrayList<EntityDataList> datasList) {
        if (!update) {
            adapters.clear();
        }
        handlerAdapter(datasList, update);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void zan(String type, Object object) {
        // Logged-out users are sent to login and no request is made; objects that are not
        // EntityDataList are ignored.
        if(AppPrefs.getInstance().isLoggedIn()){
            if(object instanceof EntityDataList){
                EntityDataList zan = (EntityDataList) object;
                // The flag sent is the inverse of the current state: 1 when is_zan is 0, otherwise
                // 0.
                int isZan=zan.isIs_zan()==0?1:0;
                httpZan(zan,type,zan.getTrid(),isZan);
            }
        }else {
            GoActivity.GoLogin(getActivity());
        }
    }
}
