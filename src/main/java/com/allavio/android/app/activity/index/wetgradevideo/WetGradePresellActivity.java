/*
 * Lists presale products, with an optional banner row, from the fashion endpoint, and lets the
 * user open an item's target or choose a quantity and go to a payment page. type and menushow come
 * from intent extras or from a JSON "param" extra; menushow controls whether the top tab bar is
 * visible, and type selects its tab and is sent with each list request. Every reply arrives in
 * ResultSucceed: request code 0 refills mData, a type-0 banner row followed by type-1 item rows,
 * which VideoPresellAdapter renders, and code 1 opens the returned payment url. Choosing a tab
 * changes type and reloads from page 1.
 */
package com.allavio.android.app.activity.index.wetgradevideo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allavio.android.app.adapter.index.wetgradevideo.VideoPresellAdapter;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.ui.OnTabSelectedListener;
import com.allavio.android.app.dialog.wet.DialogGoodsWet;
import com.allavio.android.app.entity.index.wet.EntityWetGradePresell;
import com.allavio.android.app.entity.templeteindex.EntityTemplete1;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.view.mytab.toptab.MyTopTabView;
import com.allavio.devin.router.annotation.Route;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.recyclerview.MyRecyclerView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import listener.ItemChildClickCallback;

@Route(path = "fashions_presell")
public class WetGradePresellActivity extends BaseHeadActivity implements ItemChildClickCallback, OnTabSelectedListener {

    private MyTopTabView myTabSale;

    private MyRecyclerView mRecyclerView;
    private View main_back_nocontent_bg;

    /**
     * Rows for the adapter: an EntityTemplete1 banner and EntityWetGradePresell items. The adapter
     * holds this same list, so it is changed in place and never replaced.
     */
    private List<BasicEntity> mData = new ArrayList<>();

    private VideoPresellAdapter adapter = null;

    /**
     * setRefresh sets this to 1 before each list request, and ResultSucceed clears mData only when
     * it is 1.
     */
    private int pageNum = 1;

    /**
     * Title from the last list reply, shown in the header.
     */
    private String title = "";
    /**
     * Target from the last list reply, opened by the rules button; empty until the first reply
     * arrives.
     */
    private String rule = "";
    /**
     * Defaults used when the intent gives neither value: type "0" selects tab 1, and menushow "1"
     * shows the tab bar.
     */
    private String type = "0";
    private String menushow = "1";
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // The cart button opens the quantity dialog for that row's item.
        if (id == R.id.add_cart_video) {
            // Final so the settlement callback below can read it.
            final EntityWetGradePresell wetGradePresell = (EntityWetGradePresell) mData.get(position);
            DialogGoodsWet dialogGoodsWet = new DialogGoodsWet(this);
            dialogGoodsWet.setGoods(wetGradePresell);
            //设置选购结算的回调事件
            dialogGoodsWet.setOnWetInterface(new DialogGoodsWet.OnDialogWetInterface() {
                @Override
                public void settlement(int num) {
                    // Sends request code 1 with the goods id, item id, period and chosen quantity;
                    // case 1 in ResultSucceed handles the reply.
                    setLoading();
                    XHttpUtils xHttpUtils = new XHttpUtils(1, mContext, WetGradePresellActivity.this);
                    xHttpUtils.addPara("gid", wetGradePresell.getGid());
                    xHttpUtils.addPara("id", wetGradePresell.getId());
                    xHttpUtils.addPara("periods", wetGradePresell.getPeriods());
                    // Turns the int into a string, e.g. 3 becomes "3".
                    xHttpUtils.addPara("nums", num + "");
                    xHttpUtils.send("/fashion/main.html?do=getPayInfo");
                }
            });
            dialogGoodsWet.show();
        } else if (id == R.id.contentLatyou) {
            final EntityWetGradePresell wetGradePresell1 = (EntityWetGradePresell) mData.get(position);
            EntityAdvInfo entityAdvInfo = new EntityAdvInfo(wetGradePresell1.getTarget());
            entityAdvInfo.Go(mContext);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_wetgrade_presell);
        initViews();
        // Runs after initViews, which sets type and menushow from the intent and creates the
        // adapter that ResultSucceed notifies.
        setRefresh(true);
    }

    @Override
    public void setRefresh(boolean isLoading) {
        super.setRefresh(isLoading);
        // Each refresh starts from page 1, so the reply replaces the list instead of adding to it.
        pageNum = 1;
        initData();
    }
    private void initData() {
        setLoading();
        // Request code 0 sends ResultSucceed to the list-building branch.
        XHttpUtils xHttpUtils = new XHttpUtils(0, this, this);
        xHttpUtils.addPara("page", String.valueOf(pageNum));
        xHttpUtils.addPara("type", type);
        xHttpUtils.addPara("menushow", menushow);
        xHttpUtils.send("/fashion/main.html");
    }

    @Override
    public void ResultSucceed(JSONObject Json, int RequestCode, Object... param) {
        super.ResultSucceed(Json, RequestCode, param);
        switch (RequestCode) {
            case 0://获取接口数据
                // The list is cleared only for the first page.
                if (pageNum == 1) {
                    mData.clear();
                }
                // The server's title replaces the tab text that initViews set as the title.
                title = Json.optString("title");
                setTitle(title);
                rule = Json.optString("rule");
                // The banner row is added only when "advs" has at least one entry; fastjson parses
                // it into EntityImage objects wrapped in a type-0 row placed before the items.
                if (Json.has("advs")) {
                    JSONArray advs = Json.optJSONArray("advs");
                    if (advs.length() > 0) {
                        EntityTemplete1 entityTemplete1 = new EntityTemplete1();
                        entityTemplete1.setItemType(0);
                        entityTemplete1.setValue((ArrayList<EntityImage>) JSON.parseArray(advs.toString(), EntityImage.class));
                        mData.add(entityTemplete1);
                    }
                }
                // optJSONArray gives null when "list" is missing or is not an array, and the null
                // check covers that.
                JSONArray jsonArray = Json.optJSONArray("list");
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        EntityWetGradePresell entityWetGradePresell = new EntityWetGradePresell(jsonArray.optJSONObject(i));
                        entityWetGradePresell.setItemType(1);
                        mData.add(entityWetGradePresell);
                    }
                }
                adapter.notifyDataSetChanged();
                // The empty view appears only when the reply gave neither a banner nor any items.
                main_back_nocontent_bg.setVisibility(mData == null || mData.isEmpty()?View.VISIBLE:View.GONE);
                break;
            case 1://获取下单数据
                // The payment url from the settlement request opens in a web page.
                GoActivity.GoDetialWeb(mContext, Json.optString("url"));
                break;
            default:
                break;
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        try{
            String pageType = getIntent().getStringExtra("type");
            String pagemenushow = getIntent().getStringExtra("menushow");
            // The two extras are used only when both are non-empty; otherwise each value is read
            // from the "param" JSON when it has that key.
            if(!TextUtils.isEmpty(pageType) && !TextUtils.isEmpty(pagemenushow)) {
                type = pageType;
                menushow = pagemenushow;
            } else {
                JSONObject json = new JSONObject(getIntent().getStringExtra("param"));
                if(json.has("type")) {
                    type = json.getString("type");
                }
                if(json.has("menushow")) {
                    menushow = json.getString("menushow");
                }
            }
        }catch (JSONException json) {
            // Malformed "param" JSON is logged, and the default type and menushow stay.
            json.printStackTrace();
        }


        main_back_nocontent_bg = findViewById(R.id.main_back_nocontent_bg);

        myTabSale = (MyTopTabView) findViewById(R.id.myTabSale);
        myTabSale.setOnTabCheckedListener(this);
        myTabSale.setTablineForTextWidth(true);
        mRecyclerView = (MyRecyclerView) findViewById(R.id.list);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));//recycler 加载特性
        adapter = new VideoPresellAdapter(mData);
        adapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(adapter);
        // "0" hides the tab bar and "1" shows it; any other value keeps the layout's visibility.
        if("0".equals(menushow)){
            myTabSale.setVisibility(View.GONE);
        }else if("1".equals(menushow)){
            myTabSale.setVisibility(View.VISIBLE);
        }
        // type "0" selects tab 1 and "1" selects tab 2, the reverse of the mapping in
        // MyTabSelected.
        if("0".equals(type)){
            myTabSale.setPosition(1);
        }else if("1".equals(type)){
            myTabSale.setPosition(2);
        }
        // Initial header title, replaced by the server's title once the list loads.
        setTitle(myTabSale.getRadioText("潮品预售"));

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing list video when the screen is paused.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The rules button opens the rule target from the last reply.
        if (id == R.id.txt_rules) {
            EntityAdvInfo entityAdvInfo = new EntityAdvInfo(rule);
            entityAdvInfo.Go(this);
        } else if (id == R.id.right_img) {
            // The right header image scrolls the list back to the top.
            mRecyclerView.smoothScrollToPosition(0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void MyTabSelected(int TabIndex) {
        // The tab index is turned back into type, e.g. tab 1 gives "0" and tab 2 gives "1"; then
        // the list reloads from page 1.
        type = (TabIndex - 1) + "";
        setRefresh(true);
    }
}
