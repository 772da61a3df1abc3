/*
 * Loads the rule details of an exchange activity by its atid, shows its title and rule text, and
 * opens the goods list for that activity. onCreateView calls initUI and getData; the response goes
 * through CheckResultForView to ResultSucceed, which parses the "attr" object with JXJTMS and
 * shows it with LoadData. The select button stays usable only while the activity status is
 * "normal", and it opens FragmentSaleMAKEGoodsList with the same atid. setAtid must be called
 * before the view is created, because onCreateView sends atid right away.
 */
package com.allavio.android.app.fragment.sales;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.sales.EntityRuleInfo;
import com.allavio.android.app.fragment.BaseFragment;
import com.allavio.android.app.util.AfinalHttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

// 换购
public class FragmentSaleMAKE extends BaseFragment {
    /**
     * Request code handed to CheckResultForView and matched in ResultSucceed.
     */
    private final int INIT_MAKE_CODE = 0;

    private ImageButton back_btn;

    private TextView jtms_title, jtms_guize;
    private Button selectgoods_btn;

    private EntityRuleInfo ruleInfo;

    /**
     * Stays "0" and is sent as is if setAtid was not called before onCreateView.
     */
    private String atid = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_sales_make_layout, null);
        initUI();
        getData(atid);
        return view;
    }

    public void setAtid(String atid) {
        this.atid = atid;
    }

    private void initUI() {

        back_btn = (ImageButton) view.findViewById(R.id.sales_make_back_btn);
        jtms_title = (TextView) view.findViewById(R.id.sale_make_title);
        jtms_guize = (TextView) view.findViewById(R.id.sale_make_guize);
        selectgoods_btn = (Button) view
                .findViewById(R.id.sale_make_select_goods_btn);

        back_btn.setOnClickListener(this);
        selectgoods_btn.setOnClickListener(this);
    }

    /**
     * 获取换购数据
     */
    private void getData(String atid) {
        Alert(toString(R.string.loading));
        AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
        httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

            @Override
            public void dealResult(JSONObject result) {
                CheckResultForView(result, INIT_MAKE_CODE, true);
                Cancel();
            }
        });
        httpUtil.addPara("atid", atid);
        httpUtil.Excute("http://api.mall.example/appmall/activity/packages.html?do=getPackage");
    }

    @Override
    public void ResultFailed(int opearnid, int failedid, Object... obj) {
        // Adds nothing to the base handling of a failed request.
        super.ResultFailed(opearnid, failedid, obj);
    }

    @Override
    public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
        super.ResultSucceed(result, opearnid, obj);
        switch (opearnid) {
        case INIT_MAKE_CODE:
            try {
                // If the response has no "attr" object, the exception is caught here, the
                // load-failed message is shown and goods selection is blocked.
                ruleInfo = JXJTMS(result.getJSONObject("attr"));

                LoadData(ruleInfo);
            } catch (JSONException e) {
                e.printStackTrace();
                LoadData(null);
                selectgoods_btn.setEnabled(false);
            }
            break;

        }
    }

    /**
     * 解析数据
     */
    private EntityRuleInfo JXJTMS(JSONObject jo) {
        // Any missing key sets the result to null; LoadData then shows the load-failed message
        // but, unlike the missing-"attr" path, does not change the select button.
        EntityRuleInfo info = new EntityRuleInfo();
        try {
            // get().toString() accepts atid whether the server sends it as a number or as a
            // string.
            info.setAtid(jo.get("atid").toString());
            info.setRulemsg(jo.getString("rulemsg"));

            info.setTitle(jo.getString("title"));

            info.setStats(jo.getString("stats"));

            info.setStatsmsg(jo.getString("statsmsg"));

        } catch (JSONException e) {
            info = null;
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 加载数据
     */
    private void LoadData(EntityRuleInfo info) {
        if (info == null) {
            Toast(toString(R.string.data_load_failed));
            return;
        }

        jtms_title.setText(info.getTitle());
        // The leading spaces indent the rule text, and trim removes surrounding whitespace from
        // the server value.
        jtms_guize.setText("        " + info.getRulemsg().toString().trim());

        // Any status other than "normal" shows statsmsg and disables goods selection; the
        // concatenation makes a null message print as "null".
        if (!info.getStats().equals("normal")) {
            Toast(info.getStatsmsg() + "");
            selectgoods_btn.setEnabled(false);
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.sales_make_back_btn:
            managers.BackPress(this);
            break;
        case R.id.sale_make_select_goods_btn:
            FragmentSaleMAKEGoodsList saleMakeList = new FragmentSaleMAKEGoodsList();
            // Passes this fragment's atid, not the atid parsed into ruleInfo, and pushes the list
            // under the tag "sales_make_list".
            saleMakeList.setAtid(atid + "");
            managers.IntentFragment(saleMakeList, "sales_make_list");
            break;
        }
    }

}
