/*
 * Shows the user's product reviews in one pull-to-refresh list with two tabs: goods still waiting
 * for a review and goods already reviewed. The flag isWaitReply picks which adapter the list shows
 * and which of two paged requests a refresh or load-more sends, and each tab keeps its own page
 * number. ResultSucceed hands the returned JSON array and the current page to the manager, then
 * refreshes the matching adapter. ResultFinal then rolls back the page number of any request that
 * did not succeed and ends the refresh animation. Both adapters are built from lists returned by
 * the manager, so initViews creates managerMyReplys before them.
 */
package com.allavio.android.app.activity.myepet.myreply;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.myepet.reply.AdapterMyReplyed;
import com.allavio.android.app.adapter.myepet.reply.AdapterMyWaitReply;
import com.allavio.android.app.api.childui.BaseRefreshListViewActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import app.web.OnClickCallback;
import com.allavio.android.app.base.ui.OnTabSelectedListener;
import com.allavio.android.app.entity.myepet.order.EntityOrderGoodsInfo;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.manager.myepet.reply.ManagerMyReplys;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshListView;
import com.allavio.android.app.view.mytab.toptab.MyTopTabView;

import org.json.JSONObject;

public class ActivityMyReplys extends BaseRefreshListViewActivity implements OnTabSelectedListener, OnClickCallback, PullToRefreshBase.OnRefreshListener2<ListView> {

    /**
     * Request id given to XHttpUtils; ResultSucceed and ResultFinal switch on it to tell the
     * wait-list response from the reviewed-list response.
     */
    private final int GET_WAIT_REPLY_CODE = 1;// 待点评商品列表
    /**
     * setRefresh resets it to 1, pull-up raises it, and ResultFinal lowers it again when that
     * page's request did not succeed.
     */
    private int WAIT_PAGENUM = 1;// 页码
    private final int GET_REPLYED_CODE = 2;// 已点评商品列表
    private int REPLYED_PAGENUM = 1;// 页码
    private MyTopTabView viewofTwo;
    private AdapterMyWaitReply adapterMyWaitReply;
    private AdapterMyReplyed adapterMyReplyed;
    /**
     * True means the wait-review tab is active: its adapter is on the list and refreshes send
     * httpInitData; false selects the reviewed list and httpGetRepled.
     */
    private boolean isWaitReply = true;
    /**
     * Set in ResultSucceed, then read and cleared in ResultFinal, so ResultFinal can tell whether
     * the request it is finishing succeeded.
     */
    private boolean waitPageLoaded = false;
    private boolean replyedPageLoaded = false;
    private ManagerMyReplys managerMyReplys;

    @Override
    public void LoginSucceed(String Username, String psw) {
        super.LoginSucceed(Username, psw);
        // After a login, reloads page 1 of the active tab with the loading message shown.
        setRefresh(true);
    }

    /**
     * 获取主管理器
     */
    private ManagerMyReplys getManager() {
        return managerMyReplys;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_mycomments_layout);

        setTitle("我的评价");

        initViews();
        isWaitReply = true;
        // Loads page 1 of the wait-review list with the loading text shown.
        setRefresh(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 of the active tab each time the screen returns to the foreground.
        setRefresh(true);
    }

    @Override
    public void initViews() {
        super.initViews();

        managerMyReplys = new ManagerMyReplys();// 主管理器实例化

        viewofTwo = (MyTopTabView) findViewById(R.id.my_tab_myreply);
        viewofTwo.setOnTabCheckedListener(this);

        listView = (PullToRefreshListView) findViewById(R.id.comments_goods_list);
        // BOTH enables pull-down, which reloads page 1, and pull-up, which asks for the next page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);

        // 待点评列表适配器
        adapterMyWaitReply = new AdapterMyWaitReply(getLayoutInflater(), getManager().getInfos());
        adapterMyWaitReply.setClickListener(this);
        listView.setAdapter(adapterMyWaitReply);

        // The reviewed adapter is created here but attached only when tab 2 is selected.
        adapterMyReplyed = new AdapterMyReplyed(getLayoutInflater(), getManager().getReplyeds());
    }

    @Override
    public void MyTabSelected(int posi) {
        // Tab positions start at 1: 1 is the wait-review list and 2 the reviewed list; any other
        // value changes nothing.
        switch (posi) {
        case 1:
            isWaitReply = true;
            listView.setAdapter(adapterMyWaitReply);
            // Reloads page 1 of the newly chosen tab without the loading text.
            setRefresh(false);
            break;
        case 2:
            isWaitReply = false;
            listView.setAdapter(adapterMyReplyed);
            setRefresh(false);
            break;
        default:
            break;
        }
    }

    @Override
    public void ItemClick(AdapterView<?> parent, View v, final int posi, long id) {
        // 获取状态:是待点评还是已点评
        if (!isWaitReply) {
            // posi indexes the reviewed list directly, so it must match the adapter's row order.
            GoActivity.GoGoodsDetail(ActivityMyReplys.this, getManager().getReplyeds().get(posi).getGid(), 0, "");
        } else {
            // Wait-review rows are passed to the manager by position.
            getManager().getFirstWait(posi);
        }
    }

    @Override
    public void Click(int id, int posi, Object... obj) {
        @SuppressWarnings("unchecked")
        String oid = getManager().getInfos().get(posi).getOid();// 订单编号
        switch (id) {
        case 0:// 待点评页面点击
            getManager().getFirstWait(posi);
            break;
        case 1:// 待点评页面：点击评论item
            EntityOrderGoodsInfo info = (EntityOrderGoodsInfo) obj[0];
            // Goods detail opens only for an item whose isCheck() is true.
            if (info.isCheck()) {
                GoActivity.GoGoodsDetail(ActivityMyReplys.this, info.getGid(), 0, "");
            }
            break;
        default:
            break;
        }
    }

    /**
     * 更新待点评列表
     */
    protected void notifyWaitReply() {
        if (adapterMyWaitReply != null) {
            adapterMyWaitReply.notifyDataSetChanged();
        }
        // Hides the empty-content message when the manager holds data, otherwise shows the
        // wait-review empty text.
        if (getManager().isHasInfos()) {
            getHeadView().setVisiNocontent(false);
        } else {
            setNocontent("暂无待评价数据");
        }
    }

    protected void notifyReplyed() {
        if (adapterMyReplyed != null) {
            adapterMyReplyed.notifyDataSetChanged();
        }
        if (getManager().isHasReplyed()) {
            getHeadView().setVisiNocontent(false);
        } else {
            setNocontent("您还未评论过任何商品");
        }
    }

    @Override
    public void ResultSucceed(JSONObject result, int id, Object... obj) {
        super.ResultSucceed(result, id, obj);
        switch (id) {
        case GET_WAIT_REPLY_CODE:
            // The page number goes along with the "wtlist" array; how the manager combines pages
            // is up to setInfos.
            getManager().setInfos(result.optJSONArray("wtlist"), WAIT_PAGENUM);
            waitPageLoaded = true;
            notifyWaitReply();
            break;
        case GET_REPLYED_CODE:
            getManager().setReplyedGoods(result.optJSONArray("pjlist"), REPLYED_PAGENUM);
            replyedPageLoaded = true;
            notifyReplyed();
            break;
        default:
            break;
        }
    }

    @Override
    public void ResultFinal(int id, Object... obj) {
        super.ResultFinal(id, obj);
        if (id == GET_WAIT_REPLY_CODE) {
            // Example: pull-up raised the page from 2 to 3; if that request fails, waitPageLoaded
            // is still false, the page drops back to 2, and the next pull-up asks for 3 again.
            // Page 1 is never lowered.
            if (!waitPageLoaded && WAIT_PAGENUM > 1) {
                WAIT_PAGENUM--;
            }
            // Cleared so the next request for this list starts unmarked.
            waitPageLoaded = false;
        } else if (id == GET_REPLYED_CODE) {
            if (!replyedPageLoaded && REPLYED_PAGENUM > 1) {
                REPLYED_PAGENUM--;
            }
            replyedPageLoaded = false;
        }
        // Runs for every request, successful or not, so the pull-to-refresh indicator always
        // stops.
        onRefreshComplete();// 刷新结果
    }

    @Override
    public void setRefresh(boolean isLogin) {
        super.setRefresh(isLogin);
        // The flag only controls whether the loading message is shown; either way the active list
        // restarts at page 1.
        if (isLogin) {
            setLoading("正在加载 ....");
        }
        if (isWaitReply) {
            WAIT_PAGENUM = 1;
            httpInitData();
        } else {
            REPLYED_PAGENUM = 1;
            httpGetRepled();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        setRefresh(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (isWaitReply) {
            // The page number goes up before the request; ResultFinal puts it back if the request
            // does not succeed.
            WAIT_PAGENUM++;
            httpInitData();
        } else {
            // Same load-more step for the reviewed list, undone by ResultFinal on failure.
            REPLYED_PAGENUM++;
            httpGetRepled();
        }
    }

    @Override
    public void httpInitData() {
        super.httpInitData();
        // 请求参数
        XHttpUtils handler = new XHttpUtils(GET_WAIT_REPLY_CODE, this, this);
        handler.addPara("page", String.valueOf(WAIT_PAGENUM));

        // 发送请求
        handler.send("/user/comment.html?do=orderCommentList");
    }

    /**
     * http请求回复过的商品
     */
    protected void httpGetRepled() {
        // 请求参数
        XHttpUtils handler = new XHttpUtils(GET_REPLYED_CODE, this, this);
        handler.addPara("page", String.valueOf(REPLYED_PAGENUM));
        // "tp" set to "replyed" asks for the reviewed list; it is sent to a different path from
        // the wait-review request.
        handler.addPara("tp", "replyed");
        // 发送请求
        handler.send("/user/comment.html");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each helper is released and then nulled; the null checks keep a second call from
        // failing.
        if (managerMyReplys != null) {
            managerMyReplys.onDestory();
            managerMyReplys = null;
        }

        if (adapterMyWaitReply != null) {
            adapterMyWaitReply.onDestory();
            adapterMyWaitReply = null;
        }
        if (adapterMyReplyed != null) {
            adapterMyReplyed.onDestory();
            adapterMyReplyed = null;
        }
    }
}
