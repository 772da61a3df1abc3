/*
 * Multi-item discount screen for adding a product to the cart. It loads the discount rules for the
 * intent's "gid" and shows a product header, a quantity editor and a rule list. onCreate runs
 * initViews, which creates the manager and the rule adapter, and then httpInitData. ResultSucceed
 * then fills the manager, sets the minimum quantity and refreshes the list and the tip. Editing
 * the quantity and tapping a rule both update the manager's checked rule and redraw. The right
 * button adds the current quantity to the cart, and the result dialog finishes the screen on
 * either choice.
 */
package com.allavio.android.app.activity.sale.more;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.adapter.sales.more.AdapterMoreyhRules;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.manager.sale.more.ManagerMoreAddcar;
import com.allavio.android.app.view.goods.HeadGoodsView;
import com.allavio.android.app.view.myedit.CNEditView;
import com.allavio.android.user.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.OnDialogButtonListener;

import org.json.JSONObject;

/**
 * 文件描述 多件优惠加购
 */
public class ActivityMoreAddcar extends BaseHeadActivity implements CNEditView.OnNumberChangedListener {


    //******** Value **********
    private ManagerMoreAddcar managerMore;//管理类
    /**
     * Request code used to match the rule response in ResultSucceed.
     */
    private final int INIT_MOREYH_CODE = 0x01;//获取优惠规则的整体数据


    //******** Component *********
    private HeadGoodsView goodsView;
    private CNEditView changeNumEdit;
    private ListView listView;
    private TextView textView;
    private AdapterMoreyhRules moreyhRules;

    /**
     * 获取管理器方法
     *
     * @return
     */
    private ManagerMoreAddcar getManager() {
        // Returns null before initViews runs and after onDestroy, so initViews must come before
        // any other use.
        return managerMore;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.more_addcar_layout);
        setTitle("多件优惠");
        initViews();
        httpInitData();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the manager and clears the reference when the screen is destroyed.
        if (managerMore != null) {
            managerMore.onDestory();
            managerMore = null;
        }
    }

    @Override
    public void httpInitData() {
        setLoading();
        XHttpUtils util = new XHttpUtils(INIT_MOREYH_CODE, this, this);
        // The same "gid" extra is used again for opening the detail page and for adding to the
        // cart.
        util.addPara("gid", getIntent().getStringExtra("gid"));
        util.send("/activity/dazhe.html?do=getrule");
    }


    @Override
    public void ResultSucceed(org.json.JSONObject object, int Code, Object... args) {
        super.ResultSucceed(object, Code, args);
        switch (Code) {
            case INIT_MOREYH_CODE://初始化多件优惠规则
                // setInfo must run first, because the goods, the minimum quantity and the rule
                // list below are all read from the parsed data.
                getManager().setInfo(object);
                goodsView.setImageUrl(getManager().getGoods().getPhoto());
                goodsView.setPrice("¥" + getManager().getGoods().getSale_price());
                goodsView.setSubject(getManager().getGoods().getSubject());
                // The minimum quantity serves as both the floor and the starting value, so the
                // editor opens at the smallest quantity a rule allows.
                changeNumEdit.setMinNum(getManager().getMinnum());
                changeNumEdit.setDefaultNum(getManager().getMinnum());
                notifyDataSetChanged();

                break;

        }
    }

    @Override
    protected void ResultAddcart(org.json.JSONObject object, int Code, Object... args) {
        super.ResultAddcart(object, Code, args);
        // Both buttons finish this screen; the first one opens the cart before finishing.
        AlertSelect(object.optString("msg"), "去购物车", "继续挑选",
                new OnDialogButtonListener() {
                    @Override
                    public void clickDialogButton(BaseDialog dialog, View v) {
                        GoActivity.GoCart(ActivityMoreAddcar.this);
                        finish();
                    }
                }, new OnDialogButtonListener() {
                    @Override
                    public void clickDialogButton(BaseDialog dialog, View v) {
                        finish();
                    }
                });
    }

    /**
     * 初始化布局控件
     */

    @Override
    public void initViews() {
        super.initViews();
        // The manager has to exist before the rule adapter, which is built from
        // getManager().getInfos().
        managerMore = new ManagerMoreAddcar();

        goodsView = (HeadGoodsView) findViewById(R.id.headgoods_moreyh_view);

        changeNumEdit = (CNEditView) findViewById(R.id.my_edit_moreyh);
        changeNumEdit.setOnChangeListener(this);

        listView = (ListView) findViewById(R.id.list_moreyh_rules);
        // Rule taps are handled by onItemClick further down.
        listView.setOnItemClickListener(this);
        moreyhRules = new AdapterMoreyhRules(getLayoutInflater(), getManager().getInfos());
        listView.setAdapter(moreyhRules);

        textView = (TextView) findViewById(R.id.txt_moreyh_tip);

        findViewById(R.id.headgoods_moreyh_view).setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.headgoods_moreyh_view) {
            // When the "goods" extra is 1, tapping the header goes back with a slide animation
            // instead of opening a new detail page.
            if (getIntent().getIntExtra("goods", 0) == 1) {
                onBackPressed();
                overridePendingTransition(com.pay.library.R.anim.slide_in_from_right,
                        R.anim.slide_out_to_right);
            } else {
                // The detail page opens only after isLoaded is set.
                if (isLoaded) {
                    GoActivity.GoGoodsDetail(this, getIntent().getStringExtra("gid"), 0, "");
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void RightListener(View v) {
        super.RightListener(v);
        setLoading("正在操作 ....");
        // Sends the quantity currently in the editor, tagged as "multi_offer"; the outcome arrives
        // in ResultAddcart.
        GoHttpAddCart(getIntent().getStringExtra("gid"), changeNumEdit.getNumber(), "multi_offer", "", "", "");
    }

    @Override
    public void numberChanged(CNEditView editView, int oldNum, int newNum) {
        // Keeps the editor at the new value, then lets the manager check the rule that matches
        // that quantity.
        changeNumEdit.setDefaultNum(newNum);
        getManager().setCheckedBynum(newNum);
        notifyDataSetChanged();
    }

    /**
     * 通知数据改变
     */
    private void notifyDataSetChanged() {
        if (moreyhRules != null) {
            moreyhRules.notifyDataSetChanged();
        }
        // The tip is HTML built by the manager for the current quantity, so it is rebuilt on every
        // change.
        textView.setText(Html.fromHtml(getManager().FormatToResult(changeNumEdit.getNumber())));
    }

    @Override
    public void LoginSucceed(String name, String key) {
        super.LoginSucceed(name, key);
        // Reloads the rules after a login.
        httpInitData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        super.onItemClick(parent, view, position, id);
        // Choosing a rule sets the editor to that rule's quantity, which keeps the two in step.
        getManager().setChecked(position);
        changeNumEdit.setDefaultNum(getManager().getInfos().get(position).getNum());
        notifyDataSetChanged();
    }

}
