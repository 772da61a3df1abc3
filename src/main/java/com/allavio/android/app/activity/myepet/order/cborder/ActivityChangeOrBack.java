/*
 * Loads the goods of one order that can be returned or exchanged and lists them, using the order
 * id from the launching intent's "ORDER_ID_NAME" extra. The POST reply goes through CheckResult
 * with GET_GOODS_CODE. ResultSucceed keeps the raw reply text and refills the shared list from its
 * "list" array. Tapping a row opens goods detail. The adapter's click callback opens
 * ActivityChangeOrBackEdit with the order id, the raw reply and the row index. A completed login
 * reissues the request.
 */
package com.allavio.android.app.activity.myepet.order.cborder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.R;
import com.allavio.android.app.adapter.order.changeback.AdapterChangeBackGoods;
import com.allavio.android.app.listener.ActivityCallback;
import com.allavio.android.app.basic.api.ui.BaseActivity;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.entity.myepet.order.cborder.EntityCBGoodsInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ActivityChangeOrBack extends BaseActivity implements ActivityCallback {
    /**
     * Passed to CheckResult so that ResultSucceed can recognise this reply by its what argument.
     */
    private final int GET_GOODS_CODE = 1;
    private ListView listView;
    private List<EntityCBGoodsInfo> cbGoodsInfos;
    private AdapterChangeBackGoods changeBackGoods;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentViews(R.layout.activity_listview_layout);
        this.setTitle("我要退/换货");
        initViews();
        httpInitData();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The adapter holds this same list instance, so later replies clear and refill it in place
        // rather than replacing it.
        cbGoodsInfos = new ArrayList<EntityCBGoodsInfo>();
        listView = (ListView) findViewById(R.id.activity_listview_id);
        listView.setOnItemClickListener(this);
        changeBackGoods = new AdapterChangeBackGoods(getLayoutInflater(), cbGoodsInfos);
        changeBackGoods.setBitmap(getBitmap());
        // Adapter clicks arrive in Click below.
        changeBackGoods.setClickListener(this);
        listView.setAdapter(changeBackGoods);
    }

    @Override
    public void httpInitData() {
        setLoading();
        AfinalHttpUtil httpUtil = new AfinalHttpUtil(this, true);
        httpUtil.setPostResult(new onPostResult() {
            @Override
            public void dealResult(ModeResult modeResult, String strCode, JSONObject jsonTxt) {
                CheckResult(modeResult, GET_GOODS_CODE, strCode, jsonTxt);
            }
        });
        httpUtil.addPara("oid", getIntent().getStringExtra("ORDER_ID_NAME"));
        httpUtil.Post("appmall/user/rgood.html?do=getgoodList");
    }

    /**
     * Holds the whole reply as text and stays null until the first successful load, so a Click
     * before then sends null as "pam2".
     */
    private String jsonObject;
    @Override
    protected void ResultSucceed(JSONObject data, int what, Object... obj) {
        switch (what){
            case GET_GOODS_CODE:
                // Saved before parsing so the edit screen can re-parse the same reply and pick the
                // item at the forwarded index.
                jsonObject = data.toString();
                cbGoodsInfos.clear();
                cbGoodsInfos.addAll(JSON.parseArray(data.optJSONArray("list").toString(), EntityCBGoodsInfo.class));
                // Redraws the rows from the refilled list.
                notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * The null guard covers calls made before initViews has created the adapter.
     */
    private void notifyDataSetChanged(){
        if(changeBackGoods != null){
            changeBackGoods.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Position indexes cbGoodsInfos directly, the same list backing the adapter.
        EntityCBGoodsInfo entityCBGoodsInfo = cbGoodsInfos.get(position);
        GoGoodsDetial(entityCBGoodsInfo.getGid(), 0, entityCBGoodsInfo.getSubject(), entityCBGoodsInfo.getPrice());
    }

    @Override
    protected void LoginResult(String Action, String pam2) {
        super.LoginResult(Action, pam2);
        // The first request may have required a login, so it is repeated once login completes.
        httpInitData();
    }

    @Override
    public void Click(int what, int index, Object... pam) {
        switch (what) {
            // The index is the row index. The edit screen uses it with the reply in "pam2" to find
            // the goods.
            case 0:
                Intent intent = new Intent(this, ActivityChangeOrBackEdit.class);
                intent.putExtra("pam1", getIntent().getStringExtra("ORDER_ID_NAME"));
                intent.putExtra("pam2", jsonObject);
                intent.putExtra("pam3", index);
                intentAnimal(intent);
                break;

            default:
                break;
        }
    }
}
