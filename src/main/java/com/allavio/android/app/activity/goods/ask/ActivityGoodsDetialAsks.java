/*
 * Shows a paged list of questions and answers about one product, named by the gid intent extra,
 * with pull-down to reload and pull-up to load the next page. setRefresh resets PAGENUM to 1 and
 * calls httpInitData. The reply passes through CheckResult to ResultSucceed, which stores the rows
 * in the AskReplyManager and creates the adapter once, only notifying it afterwards. Images and
 * answer links open through Click and ItemClick. The right button opens ActivityAskPost for the
 * same product.
 */
package com.allavio.android.app.activity.goods.ask;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.goods.ask.GoodsAskAdapter;
import com.allavio.android.app.listener.ActivityCallback;
import com.allavio.android.app.base.utils.ToastUtil;
import com.allavio.android.app.basic.childui.BaseRefreshListViewActivity;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.entity.goods.detial.ask.EntityAsksAnswer;
import com.allavio.android.app.manager.goods.ask.AskReplyManager;
import com.allavio.android.app.manager.image.ImagePreviewManager;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshListView;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONObject;

public class ActivityGoodsDetialAsks extends BaseRefreshListViewActivity implements
        ActivityCallback,
        PullToRefreshBase.OnRefreshListener2<ListView> {
    private GoodsAskAdapter adapter;
    /**
     * Holds the loaded rows; its list backs both the adapter and ItemClick lookups; set in
     * initViews and nulled in onDestroy.
     */
    private AskReplyManager replyManager;
    private final int GET_ASKS_CODE = 1;
    /**
     * Set by ResultSucceed and read back in the request callback to tell whether the page actually
     * loaded.
     */
    private boolean asksLoaded;

    private AskReplyManager getManager() {
        return replyManager;
    }

    @Override
    public void Click(int tag, int location, Object... object) {
        switch (tag) {
            // Both image tags share one branch: object[0] is taken as the image reference, and an
            // empty string shows a toast instead of the preview.
            case 0://查看图片
            case 1://查看图片
                if (TextUtils.isEmpty(object[0].toString())) {
                    ToastUtil.Toast("获取图片信息失败");
                } else {
                    ImagePreviewManager.show(this, object[0].toString());
                }
                break;
            case 2://打开回复的链接
                // For tag 2, object[0] is cast to the answer entity, whose links are then opened.
                EntityAsksAnswer answer = (EntityAsksAnswer) object[0];
                OpenUrls(answer.getUrls());
                break;
        }
    }

    @Override
    public void ItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // i indexes the manager's list directly.
        OpenUrls(getManager().getInfos().get(i).getUrls());
    }

    @Override
    public void LoginSucceed(String res, String result) {
        super.LoginSucceed(res, result);
        // A successful login reloads from page 1 with the loading indicator shown.
        setRefresh(true);
    }

    @Override
    public void ResultSucceed(JSONObject object, int tag, Object... parent) {
        switch (tag) {
            case GET_ASKS_CODE:
                //获取信息成功后的业务代码
                getManager().setInfos(object.optJSONArray("rows"), PAGENUM);
                asksLoaded = true;
                // The adapter is built only on the first successful load; after that the list view
                // is just notified.
                if (adapter == null) {
                    adapter = new GoodsAskAdapter(getLayoutInflater(), getManager().getInfos());
                    //图片加载对象
                    adapter.setBitmap(FinalBitmap.create(this));
                    adapter.setClickListener(this);
                    setAdapter(adapter);
                } else {
                    notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void RightListener(View rightobject) {
        super.RightListener(rightobject);
        Intent intent = new Intent(this, ActivityAskPost.class);
        intent.putExtra("gid", getIntent().getStringExtra("gid"));
        startActivity(intent);
    }

    @Override
    public void httpInitData() {
        // The page is captured when the request is sent, so the callback can tell whether PAGENUM
        // changed before the reply arrived.
        final int page = PAGENUM;
        AfinalHttpUtil afinalHttpUtil = new AfinalHttpUtil(this, true);
        afinalHttpUtil.setPostResult(new onPostResult() {
            @Override
            public void dealResult(ModeResult mode, String res, JSONObject result) {
                // Reset before CheckResult so that only a ResultSucceed call made during this
                // callback marks the page as loaded.
                asksLoaded = false;
                CheckResult(mode, GET_ASKS_CODE, res, result);
                // Example: pull-up raises PAGENUM from 2 to 3; if page 3 fails, asksLoaded stays
                // false and PAGENUM goes back to 2, so the next pull-up asks for page 3 again.
                // Page 1 is never rolled back, and if a pull-down reset PAGENUM in the meantime,
                // that reset is kept.
                if (!asksLoaded && page > 1 && PAGENUM == page) {
                    PAGENUM = page - 1;
                }
                // Runs whether or not the load succeeded, so the pull indicator stops after any
                // reply.
                onRefreshComplete();
            }
        });
        afinalHttpUtil.addPara("gid", getIntent().getStringExtra("gid"));
        afinalHttpUtil.addPara("page", String.valueOf(PAGENUM));
        afinalHttpUtil.Post("appmall/view.html?do=getConsults");
    }

    @Override
    public void initViews() {
        super.initViews();
        this.replyManager = new AskReplyManager();
        listView = (PullToRefreshListView) this.findViewById(R.id.activity_listview_id);
        // BOTH enables pull-down and pull-up, which go to the two refresh callbacks below.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_listview_torefresh_layout);
        setTitle("商品咨询");
        setRight("我要咨询");
        initViews();
        setRefresh(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.replyManager = null;
        if (adapter != null)
            adapter.onDestory();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // setRefresh also resets the page to 1; passing false skips its setLoading call.
        PAGENUM = 1;
        setRefresh(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // Advances the page before the request so the next page is fetched; a failed load rolls
        // it back.
        PAGENUM++;
        httpInitData();
    }

    @Override
    public void setRefresh(boolean loadingAble) {
        super.setRefresh(loadingAble);
        if (loadingAble)
            setLoading("正在加载 ....");

        // Every refresh restarts at page 1, whatever page was loaded before.
        PAGENUM = 1;

        httpInitData();
    }
}
