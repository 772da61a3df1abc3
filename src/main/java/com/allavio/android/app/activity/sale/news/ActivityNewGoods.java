/*
 * Shows a paged, pull-to-refresh list of new goods for the category id passed in the intent extra
 * "pam1", titled from "pam2". Every request goes through XHttpUtils tagged with one of the request
 * codes, and ResultSucceed routes each reply by that code into ManagerNewsGoods. The manager owns
 * the item list the adapter displays and decides whether the add-to-cart dialog should appear.
 * Tapping an item's button sends an "openbox" request whose reply can reopen the dialog, and the
 * dialog calls back here to add to cart or give up.
 */
package com.allavio.android.app.activity.sale.news;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.sales.news.AdapterNewsGoods;
import com.allavio.android.app.api.childui.BaseRefreshListViewActivity;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.dialog.news.DialogNewsCart;
import com.allavio.android.app.entity.sales.news.EntityNewsDialog;
import com.allavio.android.app.manager.index.sales.news.ManagerNewsGoods;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshListView;

import org.json.JSONObject;

import app.web.OnClickCallback;

public class ActivityNewGoods extends BaseRefreshListViewActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, OnClickCallback, DialogNewsCart.OnNewsGoodsListener{
    private AdapterNewsGoods adapterNewsGoods;

    /**
     * After a login, the list reloads from page 1 with the loading indicator shown.
     */
    @Override
    public void LoginSucceed(String username, String userpwd) {
        super.LoginSucceed(username, userpwd);
        setRefresh(true);
    }
    //新品列表管理器
    private ManagerNewsGoods manager;
    //新品加购对话框
    private DialogNewsCart dialogNewsCart;

    public ManagerNewsGoods getManager() {
        return manager;
    }
    /**
     * These request codes are handed to XHttpUtils and matched in ResultSucceed, so they must stay
     * distinct.
     */
    private final int GET_DATA_CODE=1;
    private final int CHANG_XIAN_CODE=2;
    private final int GIVE_UP_CODE=3;
    /**
     * This flag is set after the first list reply. The dialog can then pop up automatically only
     * once, not on later refreshes or page loads.
     */
    private boolean isAutoDialog=false;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_listview_torefresh_layout);
        // The default title is used when the caller passed no "pam2".
        String  titleStr=getIntent().getStringExtra("pam2");
        setTitle(TextUtils.isEmpty(titleStr)?"新品列表":titleStr);
        initViews();
        setRefresh(true);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The manager must exist before the adapter, because the adapter is built on
        // manager.getInfos(). Manager updates appear once notifyDataSetChanged runs.
        manager=new ManagerNewsGoods();
        listView= (PullToRefreshListView) findViewById(R.id.activity_listview_id);
        // BOTH enables pull-down, which reloads page 1, and pull-up, which loads the next page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        adapterNewsGoods=new AdapterNewsGoods(getLayoutInflater(),manager.getInfos());
        adapterNewsGoods.setClickListener(this);
        setAdapter(adapterNewsGoods);
        dialogNewsCart=new DialogNewsCart(this);
        dialogNewsCart.setGoodsListener(this);
    }

    @Override
    public void Click(int type, int posi, Object... obj) {
        // Only type 0 is handled. obj[0] is taken as the goods id, so the caller must pass at
        // least one non-null argument.
        if(type==0){
            httpChangxian(obj[0].toString());
        }
    }

    public void ShowDialog(EntityNewsDialog entityNewsDialog){
        dialogNewsCart.setInfo(entityNewsDialog);
        dialogNewsCart.show();
    }

    @Override
    public void ItemClick(AdapterView<?> parent, View view, int position, long id) {
        GoActivity.GoGoodsDetail(ActivityNewGoods.this,getManager().getInfos().get(position).getGid(),0,0,"");
    }

    @Override
    protected void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if(getManager().isHasInfos()){
            getHeadView().setVisiNocontent(false);
        }else{
            setNocontent("暂无数据");
        }
    }

    @Override
    public void ResultSucceed(JSONObject content, int opearnid, Object... obj) {
        super.ResultSucceed(content, opearnid, obj);
        switch (opearnid){
            case GET_DATA_CODE://新品列表数据
                getManager().setInfo(content,pageNum);
                notifyDataSetChanged();
                // On the first list reply with isShow true, the dialog opens and isAutoDialog
                // becomes true. A later pull-down reply with isShow true opens nothing.
                if(getManager().isShow() && !isAutoDialog){
                    ShowDialog(getManager().getDialogInfo());
                }
                isAutoDialog=true;
                break;
            case CHANG_XIAN_CODE:
                // The "userdata" object of the openbox reply updates the manager. Unlike the list
                // load, the dialog opens on every such reply where isShow is true.
                getManager().setInfo(content.optJSONObject("userdata"));
                if(getManager().isShow())
                    ShowDialog(getManager().getDialogInfo());
                break;
            case GIVE_UP_CODE:
                // A give-up reply is applied locally by the manager and does not reload the list.
                getManager().GiveUp();
                break;
        }
    }

    @Override
    public void ResultFinal(int request, Object... obj) {
        super.ResultFinal(request, obj);
        // The request code is not checked, so the pull animation stops after whichever request
        // finished.
        onRefreshComplete();
    }


    @Override
    public void setRefresh(boolean IsReset) {
        super.setRefresh(IsReset);
        // IsReset only controls the loading indicator, and the page always resets to 1. Pull-down
        // passes false, so only the list's own spinner shows.
        if(IsReset){
            setLoading("正在加载 ....");
        }
        pageNum=1;
        httpInitData();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        setRefresh(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page number advances before the request. For example, after pages 1 and 2 have
        // loaded, a pull-up requests page 3.
        pageNum++;
        httpInitData();
    }


    @Override
    public void httpInitData() {
        XHttpUtils xHttpUtils=new XHttpUtils(GET_DATA_CODE,this,this);
        xHttpUtils.addPara("page",String.valueOf(pageNum));
        // The category id comes from the "pam1" extra set by the launching screen.
        xHttpUtils.addPara("cateid",getIntent().getStringExtra("pam1"));
        xHttpUtils.send("/activity/new.html?do=getlist");
    }

    public void httpChangxian(final String gid){
       setLoading("正在加载 ....");
       // This request uses POST, unlike the list request, which uses the XHttpUtils default
       // method.
       XHttpUtils xHttpUtils=new XHttpUtils(CHANG_XIAN_CODE,this, HttpRequest.HttpMethod.POST,this);
       xHttpUtils.addPara("gid",gid);
       xHttpUtils.send("/activity/new.html?do=openbox");
    }

    @Override
    public void httpNewsAddcart(String gid, String buytype) {
       setLoading("正在加入购物车 ....");
        // The last two arguments of the inherited add-to-cart call are passed as empty strings.
        GoHttpAddCart(gid,buytype,"","");

    }

    @Override
    public void httpNewsGiveUp(String logid) {
        setLoading("正在加载 ....");
        XHttpUtils xHttpUtils=new XHttpUtils(GIVE_UP_CODE,this, HttpRequest.HttpMethod.POST,this);
        xHttpUtils.addPara("logid",logid);
        xHttpUtils.send("/activity/new.html?do=drop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this point getManager() returns null, so no result handler may run later.
        if(manager!=null){
            manager.onDestory();
            manager=null;
        }
    }
}
