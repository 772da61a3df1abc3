/*
 * Lists the user's collected knowledge articles, with the same structure as the goods collection.
 * KnowsPresenter receives refresh gestures, item clicks and forwarded request results, and its
 * model supplies the list behind CollectKnowsAdapter. initViews reads mPresenter, so initPresenter
 * must have created it first. notifyDataChanged redraws the adapter and toggles the empty page
 * from the model list size. Loading starts once the views are built and repeats after a successful
 * login.
 */
package com.allavio.android.app.fragment.myepet.collect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allavio.android.app.adapter.myepet.collect.CollectKnowsAdapter;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.manager.presenter.myepet.KnowsPresenter;
import com.allavio.android.app.view.iview.myepet.IKnowsView;
import com.pay.library.R;
import com.lornenor.library.RefreshView;
import com.widget.library.recyclerview.MyRecyclerView;

import org.json.JSONObject;

/**
 * description:我的收藏界面-知识
 */
public class CollectKnowledgeFragment extends BaseFragment implements IKnowsView {
    /**
     * 界面中的数据请求
     */
    @NonNull
    public KnowsPresenter mPresenter;
    /**
     * 适配器
     */
    public CollectKnowsAdapter knowsAdapter;

    /**
     * 下拉刷新布局控件
     */
    @NonNull
    private RefreshView onRefreshComplete;
    /**
     * 加载默认页布局所在布局
     */
    private FrameLayout root;

    /**
     * Factory with no arguments.
     */
    public static BaseFragment newInstance() {
        return new CollectKnowledgeFragment();
    }

    /**
     * 当登录成功后，获得datas的数据
     *
     * @param loginSource
     * @param datas
     */
    @Override
    public void LoginSucceed(String loginSource, String datas) {
        super.LoginSucceed(loginSource, datas);
        // Reloads the list after login so it matches the logged-in account.
        mPresenter.onRefresh();
    }


    /**
     * 当前请求结束时调用的方法
     *
     * @param requestCode
     * @param datas
     */
    @Override
    public void ResultFinal(int requestCode, Object... datas) {
        // Base end-of-request handling runs before the refresh view is touched.
        super.ResultFinal(requestCode, datas);
        onRefreshComplete.startRefresh();
    }

    /**
     * @param data        返回请求的数据
     * @param requestCode 返回请求当前的SourceCode
     * @param datas       如果需要传输到外部的数据内容
     */
    @Override
    public void ResultSucceed(JSONObject data, int requestCode, Object... datas) {
        super.ResultSucceed(data, requestCode, datas);
        // The presenter parses the reply into its model.
        mPresenter.ResultSucceed(data, requestCode, datas);
    }


    /**
     * 初始化presenter
     */
    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Must exist before initViews, which passes it to the refresh view and the adapter.
        mPresenter = new KnowsPresenter(getActivity(), this);
        mPresenter.setResultListener(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        root= (FrameLayout) contentView.findViewById(R.id.main_nocontent_root);
        onRefreshComplete = (RefreshView) contentView.findViewById(R.id.refreshView);
        // BOTH allows pull-down refresh and pull-up load-more, both handled by the presenter.
        onRefreshComplete.setMode(RefreshView.RefreshMode.BOTH);
        //为刷新布局添加下拉刷新监听器
        onRefreshComplete.setOnRefreshListener(getActivity(), mPresenter);
        // The adapter is built over the model's knowledge list, so notifyDataSetChanged shows
        // whatever the presenter has put into that list.
        knowsAdapter = new CollectKnowsAdapter(mPresenter, mPresenter.model().getCollectKnowInfos());
        knowsAdapter.setOnItemClickListener(mPresenter);
        MyRecyclerView listRecyclerView = (MyRecyclerView) contentView.findViewById(R.id.listRecyclerView);
        listRecyclerView.setSystemDivider(false);
        listRecyclerView.setAdapter(knowsAdapter);
        // The first request is sent once the adapter and listeners are in place to handle its
        // result.
        mPresenter.onRefresh();
    }
    /**
     * 通知界面数据进行刷新的方法
     */
    @Override
    public void notifyDataChanged() {
        knowsAdapter.notifyDataSetChanged();
        // The empty page is shown when the list is null or has 0 items; otherwise it is hidden.
        if (mPresenter.model().getCollectKnowInfos() != null && mPresenter.model().getCollectKnowInfos().size() > 0) {
            hideDefaultPage(root);
        } else {
            noData(root);
            /**
             * 显示缺省页
             */
            TextView title= (TextView) contentView.findViewById(R.id.main_back_nocontent_title);
            // Placeholder title on the empty page.
            title.setText("暂无数据");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate and wire once, then reuse the cached view.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.epet_collect_list, container, false);
            initViews();
        }
        // Removes the cached view from its previous parent before returning it, since a view may
        // have only one parent.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

}
