/*
 * A paged, pull-to-refresh list for the zero-price draw, filtered by category (cid) and sort order
 * (order). Each request names a command code that ResultSucceed switches on: the list load fills
 * items, categories, sorts and the coin count and, until the first success, also requests the
 * user's exchange info. Filters are picked on separate screens that answer by broadcast; the two
 * receivers store the choice and call setRefreshing. The coin button opens an exchange dialog
 * whose result is applied to the local totals, and each item's toss button asks for confirmation
 * before posting its full coin amount.
 */
package com.allavio.android.app.activity.index.zerodb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.sales.DbbyZeroAdapter;
import com.allavio.android.app.activity.utilactivity.singlelist.CheckSingleListRecever;
import com.allavio.android.app.activity.utilactivity.singlelist.OnSingleCheckListener;
import com.allavio.android.app.listener.ActivityCallback;
import com.allavio.android.app.basic.api.ui.BaseActivity;
import com.allavio.android.app.basic.api.util.BasicDialog;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.popup.DbbyZeroSelector;
import com.allavio.android.app.popup.SingleListCallback;
import com.allavio.android.app.entity.sales.db.EntityDbInfo;
import com.allavio.android.app.entity.system.EntityLabelKeyInfo;
import com.allavio.android.app.manager.CollectionUtil;
import com.allavio.android.app.manager.mall.sales.DbbyZeroManager;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshBase.Mode;
import com.allavio.android.app.refresh.PullToRefreshBase.OnRefreshListener2;
import com.allavio.android.app.refresh.PullToRefreshListView;
import com.allavio.android.app.view.dialog.DbbyZeroGameDialog;
import com.allavio.android.app.view.dialog.GamebiPostListener;
import com.allavio.android.app.view.dialog.alert.DialogClickListener;

import java.util.List;

import org.json.JSONObject;

/**
 * 零元夺宝
 */
public class ActivityDBbyZero extends BaseActivity implements ActivityCallback, SingleListCallback,
        OnRefreshListener2<ListView> {
    /**
     * Handed to the category picker as extra "2", and checkedRecever is registered for this same
     * action, so the picker's reply reaches DBCheckedRecever.
     */
    public final String ACTION_RECEVER_TYPE_CHECKED = "ACTION_RECEVER_TYPE_CHECKED";
    private PullToRefreshListView listview;
    private DbbyZeroManager dbbyzeroManager;
    private DbbyZeroAdapter adapterDbbyZero;
    private DBCheckedRecever checkedRecever;
    private CheckSingleListRecever singleListRecever;
    private DbbyZeroSelector selector;
    private Button get_game_money;

    /**
     * Index of the selected category, sent back to the picker as extra "1"; it starts at 1 and
     * falls back to 1 when the reply lacks that extra.
     */
    int current_posi_p = 1;
    /**
     * current_cid and current_orderid are sent unchanged as "cid" and "order" on every list
     * request, so a filter change reaches the server on the next load.
     */
    String current_cid = "";
    String current_orderid = "";
    int current_posi_order = 0;

    /**
     * Page to request: 1 on pull-down and after login, plus one on each pull-up. LoadList treats
     * page 1 as a fresh list.
     */
    private int PAGENUM = 1;

    /**
     * Codes passed to CheckResult and matched in ResultSucceed to tell the three replies apart.
     */
    private final int GET_ALLDATA_CODE = 1, CHANGE_GAME_CODE = 2, POST_GAME_CODE = 3;

    private DbbyZeroGameDialog gameDialog;

    /**
     * Stays false until the first exchange-info reply. Until then every list reply asks for it
     * again, and the coin button refetches it instead of opening the dialog.
     */
    private boolean isLoadGamebi = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dbbyzero_layout);
        setActivityTitle("零元夺宝");
        setRightText("筛选");
        // initMsg has to run first because it creates the two receivers that are registered next.
        initMsg();
        // The receivers are registered once here and unregistered in onDestroy, so they stay
        // active while the selector screens are in front.
        registerReceiver(checkedRecever, new IntentFilter(
                ACTION_RECEVER_TYPE_CHECKED));
        registerReceiver(singleListRecever, new IntentFilter(
                "com.allavio.android.db_order"));
        initUI();
        httpGetAlldb(true);
    }

    /**
     * Creates the manager on demand; onDestroy releases it but does not clear the field.
     */
    final DbbyZeroManager getManager() {
        if (dbbyzeroManager == null) {
            dbbyzeroManager = new DbbyZeroManager();
        }
        return dbbyzeroManager;
    }

    /**
     * 加载ListView数据
     */
    private void LoadList() {
        // On page 1 a new adapter is built over getInfos(). Later pages only notify the existing
        // adapter, so they show new data only if it is in that same list.
        if (getManager().hasInfos()) {
            if (PAGENUM == 1) {
                adapterDbbyZero = new DbbyZeroAdapter(getLayoutInflater(), getManager()
                        .getInfos());
                adapterDbbyZero.setBitmap(getBitmap());
                adapterDbbyZero.setClickListener(this);
                listview.setAdapter(adapterDbbyZero);
            } else {
                notifyDataSetChanged();
            }
        } else {
            // When the manager holds no items, the adapter is removed and the list is emptied.
            Toast(getString(R.string.duobao_over));
            listview.setAdapter(null);
        }
    }

    // 提交投币
    final void PostToubi(String gid, String dbid, int tbNum) {
        setLoading("正在提交 ....");
        AfinalHttpUtil httpUtil = new AfinalHttpUtil(this, true);
        httpUtil.setPostResult(new onPostResult() {

            @Override
            public void dealResult(ModeResult mr, String where, JSONObject jsObj) {
                CheckResult(mr, 24, where, jsObj);
            }

        });
        // The item's full need_coins amount is posted as "tbnum", taken from the confirmation in
        // Click.
        httpUtil.addPara("gid", gid);
        httpUtil.addPara("dbid", dbid);
        httpUtil.addPara("tbnum", String.valueOf(tbNum));
        httpUtil.Post("appmall/activity/duobao.html?do=toubi");

    }

    /**
     * 关闭对话框
     */
    private void dismiss() {
        if (selector != null) {
            selector.dismiss();
        }
    }

    /**
     * 加载数据
     *
     * @param isShow
     */
    private void httpGetAlldb(boolean isShow) {
        // Pull refreshes pass false because the list shows its own refresh indicator.
        if (isShow) {
            setLoading("正在加载 ....");
        }
        AfinalHttpUtil httpUtil = new AfinalHttpUtil(this, true);
        httpUtil.setPostResult(new onPostResult() {

            @Override
            public void dealResult(ModeResult mr, String where, JSONObject jsObj) {
                CheckResult(mr, GET_ALLDATA_CODE, where, jsObj);
                // Ends the pull animation after every reply, whatever its outcome.
                onRefreshComplete();
            }

        });
        httpUtil.addPara("cid", current_cid + "");
        httpUtil.addPara("order", current_orderid + "");
        httpUtil.addPara("page", PAGENUM + "");
        httpUtil.Post("appmall/activity/duobao.html");
    }

    /**
     * 获取零元币 初始化游戏币
     */
    private void httpInitGameMoney() {
        AfinalHttpUtil httpUtil = new AfinalHttpUtil(this, true);
        httpUtil.setPostResult(new onPostResult() {

            @Override
            public void dealResult(ModeResult mr, String where, JSONObject jsObj) {
                CheckResult(mr, CHANGE_GAME_CODE, where, jsObj);
                // Also ends any refresh still in progress when this request was sent from a list
                // reply.
                onRefreshComplete();
            }

        });
        httpUtil.Post("appmall/activity/duobao.html?do=dhbox");
    }

    /**
     * 提交游戏币转换请请求
     *
     * @param numEmoney
     * @param egameNum
     */
    final void httpPostDbchange(final int numEmoney, final int egameNum) {
        setLoading("正在提交 ....");
        AfinalHttpUtil httpUtil = new AfinalHttpUtil(this, true);
        httpUtil.setPostResult(new onPostResult() {

            @Override
            public void dealResult(ModeResult mr, String where, JSONObject jsObj) {
                // numEmoney and egameNum ride along as extra objects, so ResultSucceed reads them
                // as objs[0] and objs[1].
                CheckResult(mr, POST_GAME_CODE, where, jsObj, numEmoney, egameNum);
            }

        });
        // Only the amount goes to the server; the rate is kept for the local update.
        httpUtil.addPara("num", String.valueOf(numEmoney));
        httpUtil.Post("appmall/activity/duobao.html?do=dhboxPost");
    }

    /**
     * 初始化消息机制
     */
    private void initMsg() {
        dbbyzeroManager = new DbbyZeroManager();
        checkedRecever = new DBCheckedRecever();
        singleListRecever = new CheckSingleListRecever();
        singleListRecever.setSingleCheckListener(new OnSingleCheckListener() {

            @Override
            public void Checked(String action, int posi) {
                // posi indexes the sort list shown by GoSingleList; its key becomes the "order"
                // parameter on the next load.
                current_orderid = getManager().getSorts().get(posi).getKey();
                current_posi_order = posi;
                setRefreshing();
            }
        });
    }

    /**
     * 初始化视图变量
     */
    private void initUI() {
        listview = (PullToRefreshListView) findViewById(R.id.db_listview);
        // BOTH turns on pull-down (reload page 1) and pull-up (next page).
        listview.setMode(Mode.BOTH);
        listview.setOnItemClickListener(this);
        listview.setOnRefreshListener(this);
        get_game_money = (Button) findViewById(R.id.get_game_money);
        get_game_money.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void RightListener(View view) {
        if (selector != null) {
            selector = null;
        }
        // A new popup a third of the screen wide is made on each tap, and this activity receives
        // the row picked through Checktype.
        selector = new DbbyZeroSelector(this, getScreenW() / 3,
                getLayoutInflater());
        selector.setListCallback(this);
        selector.show(view);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Positions are offset by one here: tapping position 1 opens item 0 of getInfos().
        EntityDbInfo info = getManager().getInfos().get(position - 1);
        GoGoodsDetial(info.getGid(), 0, info.getSubject(), info.getPrice());
    }

    @Override
    public void Checktype(String action, int posi) {
        switch (posi) {
            case 0:// 分类
                if (getManager().hasCategorys()) {
                    Intent intent = new Intent(this,
                            ActivityDBbyZeroSelector.class);
                    // Extras: "0" the categories, "1" the current selection, "2" the broadcast
                    // action to answer on.
                    intent.putExtra("0", getManager().getCategorys());
                    intent.putExtra("1", current_posi_p);
                    intent.putExtra("2", ACTION_RECEVER_TYPE_CHECKED);
                    intentAnimal(intent);
                } else {// 当无数据时自动加载
                    Toast("正在重新拉取数据");
                    setRefreshing();
                }
                break;
            case 1:// 排序
                if (getManager().hasSorts()) {
                    GoSingleList("选择排序", getManager().getSorts(),
                            current_posi_order, "com.allavio.android.db_order",
                            "DB_ORDER", "");
                } else {
                    Toast("正在重新拉取数据....");
                    setRefreshing();
                }
                break;
        }
        // The popup is closed whatever row was picked.
        dismiss();
    }

    @Override
    public void Click(int type, int state, Object... objs) {
        switch (type) {
            case 0:// 投币
                final EntityDbInfo info = (EntityDbInfo) objs[0];
                // The dialog offers only the full need_coins amount. The cancel button has no
                // listener, so nothing is sent.
                AlertSelect("投币提醒", "是否一次性投"
                        + info.getNeed_coins() + "币?",
                        "投币", "取消", new DialogClickListener() {
                            @Override
                            public void Click(BasicDialog basicDialog, View view) {
                                PostToubi(info.getGid(), info.getDbid(),
                                        info.getNeed_coins());
                            }

                        }, null);
                break;
        }
    }

    @Override
    protected void LoginResult(String action, String result) {
        super.LoginResult(action, result);
        // After login, the first page is loaded again with the loading indicator shown.
        PAGENUM = 1;
        httpGetAlldb(true);
    }

    @Override
    protected void ResultSucceed(JSONObject jsObj, int command, Object... objs) {
        int numE, numT;
        switch (command) {
            case GET_ALLDATA_CODE:
                // The page number is passed so the manager can tell a first page from a later one.
                getManager().setInfos(PAGENUM, jsObj.optJSONArray("list"));
                // optJSONArray returns null when "categorys" is missing; the categories from the
                // previous load are then kept.
                if (jsObj.optJSONArray("categorys") != null) {
                    getManager().setCategorys(jsObj.optJSONArray("categorys").toString());
                }
                getManager().setMyCoins(jsObj.optInt("my_coins"));
                // Sorts are read from "label"/"value" pairs, and a missing or empty array keeps
                // the previous sorts.
                List<EntityLabelKeyInfo> list = CollectionUtil.parseLabelKeys(jsObj.optJSONArray("sorts"), "label", "value");
                if (list != null && !list.isEmpty()) {
                    getManager().setSorts(list);
                }

                // Exchange info is fetched once, the first time a list reply arrives; later list
                // replies skip it.
                if (!isLoadGamebi) {
                    httpInitGameMoney();
                }

                TextView textMoney = (TextView) findViewById(R.id.my_gemamoney_num);
                textMoney.setText(getManager().getMyCoins() + "");
                LoadList();
                break;
            case CHANGE_GAME_CODE:
                // Set before the reply is checked, so even an empty "my" object marks it loaded
                // and stops the refetch.
                isLoadGamebi = true;
                getManager().setMyInfo(jsObj.optJSONObject("my"));
                if (getManager().hasMyInfo()) {
                    findViewById(R.id.duobao_num_txt).setVisibility(View.VISIBLE);
                    TextView txtView = (TextView) findViewById(R.id.duobao_num_txt);
                    txtView.setText("您还有"
                            + getManager().getMyInfo().getDuobaonum() + "次夺宝机会");
                } else {
                    findViewById(R.id.duobao_num_txt).setVisibility(View.GONE);
                }
                break;
            case POST_GAME_CODE:// 提交兑换
                // Both values default to 0 if parsing fails, which makes the local update a no-op.
                numE = 0;
                numT = 0;
                try {
                    numE = Integer.parseInt(objs[0].toString());
                } catch (Exception ex) {
                }
                try {
                    numT = Integer.parseInt(objs[1].toString());
                } catch (Exception ex) {
                }
                // getMyInfo() is set here, because the exchange dialog only opens when hasMyInfo()
                // is true. Example: exchanging 5 at a rate of 10 lowers emoney by 5 and raises the
                // coins by 50.
                getManager().getMyInfo().updateEmoney(-numE);
                getManager().changeMyCoins(numT * numE);
                // The totals are only computed on the device, so a zero or negative result asks
                // the user to refresh by hand.
                if (getManager().getMyCoins() <= 0) {
                    Toast("如果数额不对,请手动刷新");
                }
                TextView txtView = (TextView) findViewById(R.id.my_gemamoney_num);
                txtView.setText(getManager().getMyCoins() + "");
                break;
        }
    }

    final void onRefreshComplete() {
        if (listview != null) {
            listview.onRefreshComplete();
        }
    }

    /**
     * The filter, sort and retry paths call this rather than httpGetAlldb directly.
     */
    final void setRefreshing() {
        if (listview != null) {
            listview.setRefreshing();
        }
    }

    private void notifyDataSetChanged() {
        if (adapterDbbyZero != null) {
            adapterDbbyZero.notifyDataSetChanged();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        PAGENUM = 1;
        httpGetAlldb(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page is raised before the request and not lowered when the request fails.
        PAGENUM += 1;
        httpGetAlldb(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the two registrations in onCreate.
        unregisterReceiver(checkedRecever);
        unregisterReceiver(singleListRecever);
        if (adapterDbbyZero != null) {
            adapterDbbyZero.onDestory();
            adapterDbbyZero = null;
        }
        if (dbbyzeroManager != null) {
            dbbyzeroManager.onDestory();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //游戏币的点击
            case R.id.get_game_money:
                // The dialog needs loaded exchange info; otherwise the tap only refetches it.
                if (getManager().hasMyInfo() && isLoadGamebi) {
                    gameDialog = new DbbyZeroGameDialog(this);
                    gameDialog.setInfo(getManager().getMyInfo());
                    gameDialog.setPostListener(new GamebiPostListener() {

                        @Override
                        public void PostGamebi(int num) {
                            // The amount picked in the dialog and the current exchange rate from
                            // the user info become numEmoney and egameNum.
                            httpPostDbchange(num, getManager().getMyInfo()
                                    .getEmoney_to_game_cur());
                        }
                    });
                    gameDialog.show();
                } else {// 重新加载
                    httpInitGameMoney();

                }
                break;
        }
    }

    /**
     * 接收选中的分类
     */
    class DBCheckedRecever extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The picker answers with the cid as extra "0" and its position as extra "1".
            current_cid = intent.getStringExtra("0");
            current_posi_p = intent.getIntExtra("1", 1);
            setRefreshing();
        }
    }
}
