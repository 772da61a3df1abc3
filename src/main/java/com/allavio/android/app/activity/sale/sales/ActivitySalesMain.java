/*
 * Shows promotions as a paged, pull-to-refresh list split into a running tab and a finished tab,
 * each with its own page counter, adapter and request. The isRuning flag picks which tab every
 * click, refresh and pull-up acts on. setRefresh resets that tab's counter to 1 and posts its
 * request, while pull-up raises the counter and posts the next page. Each response callback clears
 * pageLoaded and runs CheckResult. If ResultSucceed did not store the page, a counter raised by
 * paging is moved back. initViews must run before any request, because responses write into the
 * ManagerSales lists that the adapters were built over.
 */
package com.allavio.android.app.activity.sale.sales;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.sales.sale.AdapterSalesFinished;
import com.allavio.android.app.adapter.sales.sale.AdapterSalesRuning;
import com.allavio.android.app.basic.childui.BaseRefreshListViewActivity;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.entity.sales.EntityActiveInfos;
import com.allavio.android.app.entity.sales.EntitySalesInfo;
import com.allavio.android.app.manager.sale.SalesJumpHelper;
import com.allavio.android.app.manager.sale.ManagerSales;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshBase.Mode;
import com.allavio.android.app.refresh.PullToRefreshBase.OnRefreshListener2;
import com.allavio.android.app.refresh.PullToRefreshListView;
import com.allavio.android.app.view.mytab.TabSelectedListener;
import com.allavio.android.app.view.mytab.toptab.MyTopTabView;

import org.json.JSONObject;

/**
 * 促销活动列表：进行中与已结束两个标签页
 */
public class ActivitySalesMain extends BaseRefreshListViewActivity implements OnRefreshListener2<ListView>,
        TabSelectedListener
{
    /**
     * Service codes passed to CheckResult and matched in ResultSucceed's switch to tell the two
     * responses apart.
     */
    private final int GET_SALES_RUNING=1;
    private final int GET_SALES_FINISHED=2;
    private MyTopTabView tabViewofTwo;
    private ManagerSales manager;
    /**
     * True while tab 1 is selected, and starts true so onCreate first loads the running list.
     */
    private boolean isRuning=true;
    /**
     * 1-based page counters, one per tab. setRefresh resets them to 1, pull-up raises them, and
     * the callbacks lower them again when a page above 1 fails.
     */
    private int PAGENUM_RUNING=1;
    private int PAGENUM_FINISHED=1;
    /**
     * Set by ResultSucceed, so a request callback can tell whether its page was taken in.
     */
    private boolean pageLoaded;
    private AdapterSalesRuning adapterRuning;
    private AdapterSalesFinished adapterFinished;
    @Override
    public void ItemClick(AdapterView<?> parent,
                          View view,
                          int position,
                          long rowData)
    {
        // The position indexes the list of the tab currently shown. Running entries navigate
        // through their own param's Go, and finished entries through SalesJumpHelper with their
        // buy mode, id and URL.
        if(isRuning)
        {
            EntityActiveInfos entityInfo=getManager().getInfos().get(position);
            entityInfo.getParam().Go(this);
        }else
        {
            EntitySalesInfo entityInfo=getManager().getFinishedInfos().get(position);
            SalesJumpHelper.jumpToSales(this, entityInfo.getBuymode(), entityInfo.getAtid(), entityInfo.getUrl());
        }
    }
    @Override
    protected void LoginResult(String codes,
                               String msg)
    {
        // Once a login result arrives, the current tab is reloaded from page 1 with the loading
        // text.
        super.LoginResult(codes, msg);
        setRefresh(true);
    }

    @Override
    public void MyTabSelected(int service)
    {
        // isRuning is updated before the switch so that the setRefresh calls below load the newly
        // selected tab.
        isRuning=(service == 1?true:false);
        switch(service)
        {
            case 2:
                // A tab that already holds data is shown again without a request; otherwise the
                // list is emptied and page 1 is fetched.
                if(getManager().isHasFinishedInfos())
                {
                    setAdapter(adapterFinished);
                }else
                {
                    setAdapter(null);
                    setRefresh(true);
                }
                break;
            case 1:
            default:
                if(getManager().isHasInfos())
                {
                    setAdapter(adapterRuning);
                }else
                {
                    setAdapter(null);
                    setRefresh(true);
                }
                break;
        }

    }
    @Override
    public void ResultSucceed(JSONObject object,
                              int service,
                              Object... args)
    {
        switch (service)
        {
            case GET_SALES_RUNING:
                // The page number goes to the manager with the list. optJSONArray yields null when
                // "list" is missing.
                getManager().setInfos(object.optJSONArray("list"), PAGENUM_RUNING);
                if(PAGENUM_RUNING == 1)
                {
                    // Page 1 installs the adapter only if its tab is still selected, so a reply
                    // arriving after a tab switch does not replace the other tab's list.
                    if(isRuning)
                    {
                        setAdapter(adapterRuning);
                    }
                }else
                {
                    // Later pages already feed the adapter's list, so a redraw is enough.
                    adapterRuning.notifyDataSetChanged();
                }
                break;
            case GET_SALES_FINISHED:
                getManager().setFinished(object.optJSONArray("list"), PAGENUM_FINISHED);
                if(PAGENUM_FINISHED == 1)
                {
                    if(!isRuning)
                    {
                        setAdapter(adapterFinished);
                    }
                }else
                {
                    adapterFinished.notifyDataSetChanged();
                }
                break;
        }
        // Read by the request callbacks right after CheckResult returns.
        pageLoaded=true;
    }
    @Override
    public void httpInitData()
    {
        // The page is captured at send time so the callback can tell whether the counter moved
        // meanwhile.
        final int page=PAGENUM_RUNING;
        AfinalHttpUtil httpUtil=new AfinalHttpUtil(this, true);
        httpUtil.setPostResult(new onPostResult()
        {
            @Override
            public void dealResult(ModeResult result,
                                   String message,
                                   JSONObject object)
            {
                pageLoaded=false;
                CheckResult(result, GET_SALES_RUNING, message, object);
                // Example: pull-up raises the counter to 3 and that request fails, so the counter
                // goes back to 2 and the next pull-up asks for 3 again. If a refresh has already
                // reset the counter to 1, page != counter and nothing is undone. Page 1 is never
                // lowered.
                if(!pageLoaded && page > 1 && PAGENUM_RUNING == page)
                {
                    PAGENUM_RUNING--;
                }
                // Runs whatever the outcome, so the pull indicator always stops.
                onRefreshComplete();
            }
        });
        httpUtil.addPara("page", String.valueOf(PAGENUM_RUNING));
        httpUtil.Post("appmall/newpromotions.html");
    }
    public void httpInitFinished()
    {
        final int page=PAGENUM_FINISHED;
        AfinalHttpUtil httpUtil=new AfinalHttpUtil(this, true);
        httpUtil.setPostResult(new onPostResult()
        {
            @Override
            public void dealResult(ModeResult result,
                                   String message,
                                   JSONObject object)
            {
                pageLoaded=false;
                CheckResult(result, GET_SALES_FINISHED, message, object);
                if(!pageLoaded && page > 1 && PAGENUM_FINISHED == page)
                {
                    PAGENUM_FINISHED--;
                }
                onRefreshComplete();
            }
        });
        httpUtil.addPara("page", String.valueOf(PAGENUM_FINISHED));
        // Finished promotions come from a different endpoint with tp=out.
        httpUtil.addPara("tp", "out");
        httpUtil.Post("appmall/promotions.html");
    }
    @Override
    public void initViews()
    {
        super.initViews();
        // The manager is created before the adapters, which are built over its two lists.
        manager=new ManagerSales();
        tabViewofTwo=(MyTopTabView)findViewById(R.id.my_tab_sale);
        tabViewofTwo.setTabSelectedListener(this);
        listView=(PullToRefreshListView)findViewById(R.id.activity_listview_id);
        // BOTH enables pull-down for refresh and pull-up for the next page.
        listView.setMode(Mode.BOTH);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        adapterRuning=new AdapterSalesRuning(getLayoutInflater(), manager.getInfos(), getScreenW());
        adapterRuning.setBitmapUtils(getBitmapXUtils());
        adapterFinished=new AdapterSalesFinished(getLayoutInflater(), manager.getFinishedInfos(), getScreenW());
        adapterFinished.setBitmapUtils(getBitmapXUtils());

    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_sales_main_layout);
        setTitle("促销活动");
        // Views and adapters must exist before setRefresh sends the first request.
        initViews();
        setRefresh(true);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if(tabViewofTwo != null)
        {
            tabViewofTwo.release();
            tabViewofTwo=null;
        }
        if(adapterRuning != null)
        {
            adapterRuning.onDestory();
            adapterRuning=null;
        }
        if(adapterFinished != null)
        {
            adapterFinished.onDestory();
            adapterFinished=null;
        }
        if(manager != null)
        {
            manager.onDestory();
            manager=null;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase)
    {
        // false skips the loading text, because the pull gesture already shows progress.
        setRefresh(false);
    }
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase)
    {
        // Only the page counter of the tab currently shown advances.
        if(isRuning)
        {
            PAGENUM_RUNING++;
            httpInitData();
        }else
        {
            PAGENUM_FINISHED++;
            httpInitFinished();
        }
    }
    private ManagerSales getManager()
    {
        return manager;
    }
    @Override
    public void setRefresh(boolean b)
    {
        super.setRefresh(b);
        // Only an explicit refresh shows the loading text; a pull-down passes false.
        if(b)
        {
            setLoading("正在加载 ....");
        }
        if(isRuning)
        {
            PAGENUM_RUNING=1;
            httpInitData();
        }else
        {
            PAGENUM_FINISHED=1;
            httpInitFinished();
        }
    }

}
