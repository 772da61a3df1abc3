/*
 * Hosts three fragments in a ViewPager kept in step with a MyTopTabView: two
 * IndexReplyListFragment instances built with "mode" and "new", then an IndexServiceListFragment.
 * The tab bar counts from 1 while pager pages count from 0, so tab selection moves to page
 * categoryID - 1 and page changes set tab position + 1. The starting tab comes from the "param"
 * intent extra. Several overrides only call through to BaseRefreshListViewActivity.
 */
package com.allavio.android.app.activity.index.reply;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.FragAdapter;
import com.allavio.android.app.api.childui.BaseRefreshListViewActivity;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.listener.OnItemClickTypeListener;
import com.allavio.android.app.base.ui.OnTabSelectedListener;
import com.allavio.android.app.fragment.reply.IndexReplyListFragment;
import com.allavio.android.app.fragment.reply.IndexServiceListFragment;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.view.mytab.toptab.MyTopTabView;
import com.allavio.devin.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

@Route(path = "service_evaluation")
public class ActivityIndexReply extends BaseRefreshListViewActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, OnTabSelectedListener, OnItemClickTypeListener, ViewPager.OnPageChangeListener {
    private final int GET_COMMENTS_CODE = 1;
    private MyTopTabView myTabbar;
    private ViewPager viewPager;
    private List<BaseFragment> fragments = null;
    private int position = 0;

    @Override
    public void LoginSucceed(String uName, String uPassword) {
        super.LoginSucceed(uName, uPassword);
        setRefresh(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.fragment_index_comments_layout);
        setTitle("口碑评价");
        // "param" must be a numeric string; parseInt throws on null or non-numeric text. The
        // number goes to the tab bar as is, so it is 1-based.
        position = Integer.parseInt(getIntent().getStringExtra("param"));
        initViews();
        setRefresh(true);
    }

    @Override
    public void initViews() {
        super.initViews();
        myTabbar = findViewById(R.id.my_tab_sale);
        myTabbar.setOnTabCheckedListener(this);
        viewPager = findViewById(R.id.viewPager);
        viewPager.addOnPageChangeListener(this);
        fragments = new ArrayList<>();
        fragments.add(new IndexReplyListFragment("mode"));
        fragments.add(new IndexReplyListFragment("new"));
        fragments.add(new IndexServiceListFragment());
        viewPager.setAdapter(new FragAdapter(getSupportFragmentManager(), fragments));
        // Selects the starting tab from the "param" value read in onCreate.
        myTabbar.setPosition(position);
        notifyDataSetChanged();
    }

    @Override
    public void MyTabSelected(int categoryID) {
        if (viewPager != null) {
            // Converts the 1-based tab id to a 0-based page; tab 1 shows page 0, the "mode" list.
            viewPager.setCurrentItem(categoryID - 1);
        }
        notifyDataSetChanged();
        // Every tab selection also triggers a refresh.
        setRefresh(true);
    }

    @Override
    public void ItemClick(AdapterView<?> adap, View v, int position, long id) {

    }

    @Override
    public void ResultFailed(int OprateContent, String Msg, Object... objects) {
        super.ResultFailed(OprateContent, Msg);
        switch (OprateContent) {
            case GET_COMMENTS_CODE:
                // objects[0] holds the position attached by setObjects in httpAllComment; parseInt
                // throws if it is not numeric.
                Integer.parseInt(objects[0].toString());
                notifyDataSetChanged();
                break;
        }
    }


    @Override
    protected void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public void ResultFinal(int OprateID, Object... objects) {
        super.ResultFinal(OprateID, objects);
    }

    @Override
    public void setRefresh(boolean isLoading) {
        super.setRefresh(isLoading);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down simply reruns the same refresh as a tab selection.
        setRefresh(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    /**
     * Builds a request under GET_COMMENTS_CODE carrying postion as its callback object and gid as
     * the "rid" parameter.
     */
    protected void httpAllComment(String gid, int postion) {
        setLoading("正在加载 ....");
        XHttpUtils http = new XHttpUtils(GET_COMMENTS_CODE, ActivityIndexReply.this, this);
        http.setObjects(postion);
        http.addPara("rid", gid);
    }

    @Override
    public void Click(int opeargID, int position, Object... objects) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 maps back to tab 1, the reverse of MyTabSelected.
        myTabbar.setPosition(position + 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
