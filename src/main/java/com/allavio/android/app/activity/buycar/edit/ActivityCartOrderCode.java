/*
 * Lets the user pick coupons for a cart order in a bottom-sheet window with two tabs, and sends
 * the chosen codes back by broadcast. Every selection change, tab switch, typed code or login
 * re-posts the current selection to the server with the tp flag. The response is loaded into
 * ManagerCartOrderCode. The list refresh and the tab counters then follow through two chained
 * delayed handler messages. The comma-separated codess holds the working selection across calls
 * and starts from the "codes" extra. A "data" extra holding JSON is shown without a first request.
 */
package com.allavio.android.app.activity.buycar.edit;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allavio.android.app.adapter.myepet.wallet.WalletCodesAdapter;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.ui.OnTabSelectedListener;
import com.allavio.android.app.manager.cart.order.CartOrder;
import com.allavio.android.app.manager.cart.order.ManagerCartOrderCode;
import com.allavio.android.app.view.mytab.toptab.MyTopTabView;
import com.allavio.devin.router.annotation.Route;
import com.pay.library.R;
import com.widget.library.recyclerview.MyRecyclerView;

import app.config.AppConfig;

import dimen.DimenUtils;

import app.util.LogUtils2;
import app.util.StringUtils;
import app.util.ToastUtils;

import listener.ItemChildClickCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "cart_order_code")
public class ActivityCartOrderCode extends BaseHeadActivity implements OnTabSelectedListener , ItemChildClickCallback {

    /**
     * This is the request id passed to XHttpUtils and matched in ResultSucceed; it is the only id
     * this class handles.
     */
    private final int HTTP_INIT_CODES=0;//现在优惠券
    private MyRecyclerView listView;
    private WalletCodesAdapter adapter;
    /**
     * Tab flag: 1 when tab position 1 is selected, otherwise 0. It is sent as tp, chooses which
     * counter a load updates, and gates coupon clicks and the confirm button.
     */
    private int current_tip = 1;
    private EditText txtTicketCode;
    private ManagerCartOrderCode manager;
    /**
     * Comma-separated selected codes, e.g. "A,B,C". It is overwritten by the "codes" extra in
     * initViews and by the manager's choice after each tp 1 response.
     */
    private String codess = "";
    private MyTopTabView tabViewofTwo;
    private TextView main_back_nocontent_title;
    private View main_back_nocontent_bg = null;
    private View button;
    /**
     * This static handler holds the activity only through a WeakReference, so queued delayed
     * messages do not keep it reachable. Message 1 refreshes the list and message 2 refreshes the
     * tab labels.
     */
    private BlurHandler handler = new BlurHandler(this);
    private String itemType = "";
    private String subscription = "";
    private String subscriptiontimes = "";
    private String renewsubscription = "";

    private static class BlurHandler extends Handler {
        private final WeakReference<ActivityCartOrderCode> mTarget;

        private BlurHandler(ActivityCartOrderCode target) {
            mTarget = new WeakReference<>(target);
        }

        @Override
        public void handleMessage(Message msg) {
            ActivityCartOrderCode topHandler = mTarget.get();
            switch (msg.what) {
                case 1:
                    if (topHandler != null)
                        topHandler.notifyDataChanged();
                    break;
                case 2:
                    if (topHandler != null)
                        topHandler.notifyTabDataChanged();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds the codes to send. A non-empty codes replaces codess outright; an empty one removes
     * the first occurrence of code from codess. Example: codess "A,B,C" with code "B" gives "A,C",
     * and codess "A" with code "A" gives "". The result is also stored back in codess.
     */
    private String checkCupon(String codes, String code) {
        if (!TextUtils.isEmpty(codes)) {
            codess = codes;
        } else {
            String[] coupons = codess.split(",");
            if (coupons != null && coupons.length > 0) {
                ArrayList<String> arrays = new ArrayList<String>();
                int positioning = -1;
                for (int i = 0, len = coupons.length; i < len; i++) {
                    String _code = coupons[i];
                    arrays.add(_code);
                    // positioning < 0 keeps only the index of the first match, so a later
                    // duplicate stays in the list.
                    if (positioning < 0 && code.equals(_code)) {
                        positioning = i;
                    }
                }

                if (positioning >= 0) {
                    // remove(int) deletes by index, not by value.
                    arrays.remove(positioning);
                }
                if (!arrays.isEmpty()) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (String str : arrays) {
                        stringBuffer.append(str).append(",");
                    }
                    // strip the trailing separator
                    codess = stringBuffer.substring(0, stringBuffer.length() - 1);
                } else {
                    codess = "";
                }
            } else {
                return "";
            }
        }

        return codess;
    }

    private void onClickCupon(final int position) {
        // setChecked returns the codes after toggling the clicked item. When it returns empty,
        // checkCupon falls back to dropping the clicked code from codess. The clicked code is also
        // sent as newCode.
        String checkCodes = manager.setChecked(position);
        String newCode = manager.getInfos().get(position).getCode();
        httpInitData(checkCupon(checkCodes, newCode), newCode, "");
    }

    @Override
    public void LoginSucceed(String username, String password) {
        super.LoginSucceed(username, password);
        httpInitData();
    }

    @Override
    public void MyTabSelected(int position) {
        // Only tab position 1 maps to 1; any other position maps to 0. The list is then refetched
        // for that tab.
        current_tip = position == 1 ? 1 : 0;
        httpInitData();
    }

    @Override
    public void ResultSucceed(JSONObject jsonObject, int id, Object... pam) {
        super.ResultSucceed(jsonObject, id, pam);
        switch (id) {
            case HTTP_INIT_CODES:
                LogUtils2.logJsonResponse("优惠券", jsonObject.toString());
                if (manager != null) {
                    manager.setInfo(jsonObject);
                    // The choice is copied into codess only on tab 1, so browsing tab 0 keeps the
                    // earlier selection. Message 1 then runs notifyDataChanged about 100 ms later.
                    if (current_tip == 1) {
                        codess = manager.getChoosed();
                    }
                    handler.sendEmptyMessageDelayed(1, 100);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void RightListener(View view) {
        // The broadcast type is 8 for brand coupons and 7 otherwise. Both carry the manager's
        // chosen codes, subscription, itemType and hkKey before the sheet closes.
        String codes = manager.getChoosed();
        if (isBrand()) {
            CartOrder.sendBroadcast(ActivityCartOrderCode.this, 8, codes, subscription, itemType, hkKey);
        } else {
            CartOrder.sendBroadcast(ActivityCartOrderCode.this, 7, codes, subscription, itemType, hkKey);
        }

        finish();
    }

    public void Search(View view) {
        String codeName = txtTicketCode.getText().toString();
        if (TextUtils.isEmpty(codeName)) {
            ToastUtils.showShort("请输入优惠券的编号");
            return;
        }

        // A code the manager already has is rejected locally. Otherwise it is sent as writeCode
        // together with the current choice.
        if (manager.exist(codeName)) {
            ToastUtils.showShort("已存在此优惠券");
        } else {
            httpInitData(manager.getChoosed(), "", codeName);
        }
    }


    /**
     * These are the coupon counts shown in the tab labels: num1 comes from tp 1 loads and goes on
     * label 0, num2 comes from tp 0 loads and goes on label 1.
     */
    int num1 = 0, num2 = 0;

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the window closes with the slide-out-to-bottom animation
        // and no enter animation.
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }

    @Override
    public void httpInitData() {
        // Refetches with the stored selection and no new or typed code.
        httpInitData(codess, "", "");
    }

    @Override
    public void initViews() {
        super.initViews();
        hkKey = getIntent().getStringExtra(AppConfig.paramKey);
        manager = new ManagerCartOrderCode();
        txtTicketCode = (EditText) findViewById(R.id.txtTicketCode);
        button = findViewById(R.id.button);
        main_back_nocontent_title = (TextView) findViewById(R.id.main_back_nocontent_title);
        main_back_nocontent_bg = findViewById(R.id.main_back_nocontent_bg);
        tabViewofTwo = (MyTopTabView) findViewById(R.id.tabViewofTwo);
        tabViewofTwo.setOnTabCheckedListener(this);
        tabViewofTwo.setTabItems(StringUtils.splitChars("可用优惠券|不可用优惠券", '|'));
        tabViewofTwo.setPosition(1);//默认显示可使用的优惠券
        listView = (MyRecyclerView) findViewById(R.id.activity_listview_id);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is given manager.getInfos(), so manager must exist before this line;
        // refreshes come from notifyDataChanged.
        adapter = new WalletCodesAdapter(manager.getInfos());
        adapter.setOnItemChildClickListener(this);
        listView.setAdapter(adapter);
        // The starting selection is read here. onCreate calls initViews before any request, so the
        // first request already sends it.
        codess = getIntent().getStringExtra("codes");
    }

    protected boolean isBrand() {
        // Only an extra equal to "1" counts as brand; a missing extra gives false.
        return "1".equals(getIntent().getStringExtra("isbrand"));
    }

    protected void notifyDataChanged() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
        if (manager != null) {
            if (manager.isHasInfos()) {
                main_back_nocontent_bg.setVisibility(View.GONE);
            } else {
                main_back_nocontent_bg.setVisibility(View.VISIBLE);
                main_back_nocontent_title.setText("小主，你暂没有券哦~");
            }

            // The confirm button shows only on tab 1 and only when there is at least one coupon.
            button.setVisibility(current_tip == 0 || !manager.isHasInfos() ? View.GONE : View.VISIBLE);
            
            // Stores this load's size in the current tab's counter. Message 2 then updates the
            // labels about 100 ms later.
            if(current_tip == 1) {
                num1 = manager.getSize();
            } else {
                num2 = manager.getSize();
            }
        }
        handler.sendEmptyMessageDelayed(2, 100);
    }
    
    protected void notifyTabDataChanged() {
        tabViewofTwo.setTextItem(0, "可用优惠券(" + num1 + ")");
        if(manager != null) {
            // While num2 is still 0, for example before tab 0 was ever loaded, the unused count
            // from the latest response is shown instead.
            num2 = num2 == 0 ? manager.getCodesUnusedCount() : num2;
            tabViewofTwo.setTextItem(1, "不可用优惠券(" + num2 + ")");
        }
    }

    protected void httpInitData(String checks, String newCoude, String writeCode) {
        setLoading("请稍后 ....");
        main_back_nocontent_title.setText(getResources().getString(R.string.loading));
        XHttpUtils utils = new XHttpUtils(HTTP_INIT_CODES, this, this);
        utils.addPara("adid", getIntent().getStringExtra("adid"));
        if (isBrand()) {
            utils.addPara("isBrand", "1");
        }
        // checkCodes, newCode and writeCode are sent only when non-empty.
        if (!TextUtils.isEmpty(checks)) {
            utils.addPara("checkCodes", checks);
        }
        if (!TextUtils.isEmpty(newCoude)) {
            utils.addPara("newCode", newCoude);
        }

        if (!TextUtils.isEmpty(writeCode)) {
            utils.addPara("writeCode", writeCode);
        }

        // String.valueOf turns a missing extra into the text "null" rather than leaving the
        // parameter out.
        utils.addPara("subscription", String.valueOf(subscription));
        utils.addPara("subscriptiontimes", String.valueOf(subscriptiontimes));

        // renewsubscription is sent only when it equals "1".
        if("1".equals(renewsubscription))
        {
            utils.addPara("renewsubscription", String.valueOf(renewsubscription));
        }

        // tp tells the server which tab to list. The response returns to ResultSucceed under
        // HTTP_INIT_CODES.
        utils.addPara("tp", String.valueOf(current_tip));
        utils.addPara(AppConfig.paramKey, hkKey);

        utils.send("/cart/code.html?do=getCodepayNew");
    }

    @Override
    public String getPageName() {
        return "选择优惠券";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_order_code);
        View main_back_layout = findViewById(R.id.main_back_layout);

        Window win = this.getWindow();
        // Lays the window out as a full-width sheet at the bottom, three quarters of the screen
        // tall. For example, a 1920 px screen gives 1440 px. A touch outside closes it.
        win.getAttributes().gravity = Gravity.BOTTOM;
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = getScreenH() * 3 / 4;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
        main_back_layout.setPadding(0, 0, 0, DimenUtils.getBottomInset(this));
        this.setFinishOnTouchOutside(true);
        if (isBrand()) {
            setTitle("使用品牌优惠券");
        } else {
            setTitle("使用优惠券");
        }

        // initViews must run before the extras below and before any request, since it creates
        // manager and sets codess and hkKey.
        initViews();
        itemType = getIntent().getStringExtra("itemType");
        subscription = getIntent().getStringExtra("subscription");
        subscriptiontimes = getIntent().getStringExtra("subscriptiontimes");

        renewsubscription = getIntent().getStringExtra("renewsubscription");
        // A non-empty "data" extra is fed straight into ResultSucceed as if it were the response.
        // If it is not valid JSON, the page fetches from the server instead.
        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            try {
                ResultSucceed(new JSONObject(data), HTTP_INIT_CODES);
            } catch (JSONException e) {
                e.printStackTrace();
                httpInitData();
            }
        } else {
            httpInitData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // manager is nulled, so a later ResultSucceed or delayed refresh skips its manager work.
        if (manager != null) {
            manager.onDestory();
            manager = null;
        }

        if (adapter != null) {
            adapter = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View root, int position, long id) {
        super.onItemClick(parent, root, position, id);
        // Clicks change the selection only on tab 1; on tab 0 they do nothing here.
        if (current_tip == 1) {
            onClickCupon(position);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Adapter child clicks follow the same tab rule as onItemClick.
        if (current_tip == 1) {
            onClickCupon(i);
        }
    }
}
