/*
 * Lists the goods of one cart order. onCreate builds the list, then requests the goods with the
 * "pam1" extra as wid plus hkKey. The response sets the title and replaces the contents of infos,
 * which the adapter shows. Each load therefore shows only the latest response's goods.
 */
package com.allavio.android.app.activity.buycar.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.adapter.cart.order.AdapterCartOrderGoods;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.entity.cart.order.EntityCartOrderGoodsInfo;
import com.allavio.devin.router.annotation.Route;
import com.pay.library.R;

import app.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@Route(path = "cart_order_gods")
public class ActivityCartOrderGoods extends BaseHeadActivity {
    private final int HTTP_INIT_CODE = 0;
    private ListView listView;
    /**
     * This final list is handed to the adapter. It is cleared and refilled in place rather than
     * replaced, so the adapter keeps reading the same object.
     */
    private final List<EntityCartOrderGoodsInfo> infos = new ArrayList<>();
    private AdapterCartOrderGoods goodsComments;
    private String hkKey = "";

    @Override
    public void LoginSucceed(String username, String password) {
        super.LoginSucceed(username, password);
        httpInitData();
    }

    @Override
    public void ResultSucceed(JSONObject jsonObject, int id, Object... pam) {
        super.ResultSucceed(jsonObject, id, pam);
        switch (id) {
            case HTTP_INIT_CODE:
                setTitle(jsonObject.optString("title"));
                infos.clear();
                // goods is a JSON array string that fastjson parses into entities; the title comes
                // from the same response.
                infos.addAll(JSON.parseArray(jsonObject.optString("goods"), EntityCartOrderGoodsInfo.class));
                goodsComments.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void httpInitData() {
        super.httpInitData();
        setLoading("正在加载 ....");
        XHttpUtils utils = new XHttpUtils(HTTP_INIT_CODE, this, this);
        utils.addPara("wid", getIntent().getStringExtra("pam1"));
        utils.addPara(AppConfig.paramKey, hkKey);
        utils.send("/cart/order410.html?do=goodsList");
    }

    @Override
    public void initViews() {
        super.initViews();
        findViewById(R.id.loading).setVisibility(View.GONE);
        listView = (ListView) findViewById(R.id.activity_listview_id);
        listView.setOnItemClickListener(this);
        goodsComments = new AdapterCartOrderGoods(getLayoutInflater(), infos);
        listView.setDivider(getResources().getDrawable(R.drawable.line));
        listView.setDividerHeight(1);

        // The inflated view is added as a selectable footer, not a header, and the divider above
        // it is turned off.
        View header = LayoutInflater.from(this).inflate(R.layout.entity_textview_multiline, null);
        listView.addFooterView(header, null, true);
        listView.setFooterDividersEnabled(false);

        listView.setAdapter(goodsComments);
        // hkKey is read last. onCreate calls initViews before httpInitData, so the request carries
        // this value rather than the "" default.
        hkKey = getIntent().getStringExtra(AppConfig.paramKey);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_cart_order_goods);

        initViews();
        httpInitData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the list and releases the adapter through its onDestory before dropping it.
        infos.clear();
        if (goodsComments != null) {
            goodsComments.onDestory();
            goodsComments = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
    }
}
