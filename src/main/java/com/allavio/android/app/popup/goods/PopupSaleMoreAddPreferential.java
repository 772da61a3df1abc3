/*
 * Extends the goods format dialog with a quantity editor and a list of multi-piece offer rules
 * held in ManagerMoreAddcar. showGoods clears the old rules, shows the goods and, when haveMoreAdd
 * is set, posts the goods id to the rule endpoint. The reply reaches ResultSucceed, which loads
 * the rules, marks the one matching the current quantity and refreshes the view. Tapping a rule
 * and editing the quantity keep each other in step, and every change ends in notifyDataSetChanged,
 * which hides the list and the tip when there are no rules.
 */
package com.allavio.android.app.popup.goods;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.sales.more.AdapterMoreyhRules;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.dialog.goods.DialogGoodsFormat;
import com.allavio.android.app.manager.goods.detial.GoodsDetialInterface;
import com.allavio.android.app.manager.goods.detial.GoodsDetialManager;
import com.allavio.android.app.manager.sale.more.ManagerMoreAddcar;
import com.allavio.android.app.view.myedit.CNEditView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONObject;

/**
 * Options, quantity and multi-piece offer sheet of the older goods detail template (the current
 * counterpart is goods.specification.PopupSaleMoreAddPreferential): the goods format sheet
 * ({@link DialogGoodsFormat}) plus, when the
 * goods has a native multi-piece offer, its rules ("/activity/dazhe.html?do=getrule", as the
 * multi-piece offer screen loads them). Picking a rule sets the quantity to the rule's count; the
 * quantity picks the best rule it reaches. Options and add-to-cart go to the listener.
 */
public class PopupSaleMoreAddPreferential extends DialogGoodsFormat implements AdapterView.OnItemClickListener,
        CNEditView.OnNumberChangedListener, OnPostResultListener {

    /**
     * ResultSucceed checks this code, so replies carrying any other request code are ignored.
     */
    private final int INIT_MOREYH_CODE = 1;

    private final ManagerMoreAddcar managerMore = new ManagerMoreAddcar();
    private CNEditView cnEditView;
    private ListView listView;
    private TextView textView;
    private AdapterMoreyhRules moreyhRules;

    /**
     * The theme argument is not passed on. The views are looked up in the layout set up by the
     * base dialog, and the adapter wraps the manager's own rule list, so changes to that list
     * appear after notifyDataSetChanged.
     */
    public PopupSaleMoreAddPreferential(Context context, int theme) {
        super(context);
        cnEditView = (CNEditView) findViewById(R.id.myedit_goods_detial_formats_num);
        cnEditView.setOnChangeListener(this);
        textView = (TextView) findViewById(R.id.txt_moreyh_tip);
        listView = (ListView) findViewById(R.id.list_moreyh_rules);
        listView.setOnItemClickListener(this);
        moreyhRules = new AdapterMoreyhRules(LayoutInflater.from(context), managerMore.getInfos());
        listView.setAdapter(moreyhRules);
    }

    /**
     * 设置规格切换、加入购物车的监听
     */
    public void setGoodsListener(GoodsDetialInterface detialInterface) {
        setOnGoodsListener(detialInterface);
    }

    /**
     * 设置加入购物车的按钮形式
     */
    public void setButtonResource(int resource) {
        setResource(resource);
    }

    /**
     * 显示商品的规格与数量；haveMoreAdd 时加载多件优惠规则。extens 不在这里使用：加购由监听者
     * 带着页面的扩展参数发出。
     */
    public void showGoods(GoodsDetialManager manager, String extens, boolean haveMoreAdd) {
        if (manager == null) {
            return;
        }
        setGoods(manager);
        // Rules from the previous goods are cleared and the list is hidden before any new request,
        // so a goods without the offer, or a failed request, shows no stale rules.
        managerMore.getInfos().clear();
        notifyDataSetChanged();
        if (haveMoreAdd) {
            // The reply comes back to this object's ResultSucceed under INIT_MOREYH_CODE, with the
            // goods id as the only parameter.
            XHttpUtils util = new XHttpUtils(INIT_MOREYH_CODE, context, this);
            util.addPara("gid", manager.getGid());
            util.send("/activity/dazhe.html?do=getrule");
        }
        show();
    }

    /**
     * 刷新优惠规则列表与节省提示
     */
    private void notifyDataSetChanged() {
        // With no rules, both the list and the tip are hidden; otherwise the tip is rebuilt as
        // HTML from FormatToResult for the quantity now in the editor.
        boolean has = managerMore.isHasInfos();
        listView.setVisibility(has ? View.VISIBLE : View.GONE);
        textView.setVisibility(has ? View.VISIBLE : View.GONE);
        if (has) {
            textView.setText(Html.fromHtml(managerMore.FormatToResult(cnEditView.getNumber())));
        }
        moreyhRules.notifyDataSetChanged();
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        // Checking a rule also sets the editor to its count, so tapping a 3-piece rule shows 3,
        // and the tip is then recomputed for that number.
        managerMore.setChecked(position);
        cnEditView.setDefaultNum(managerMore.getInfos().get(position).getNum());
        notifyDataSetChanged();
    }

    @Override
    public void numberChanged(CNEditView view, int numberInt, int number) {
        view.setDefaultNum(number); // the listener takes over showing the new quantity
        // ManagerMoreAddcar.setCheckedBynum decides which rule the new quantity selects, and the
        // list and tip are then refreshed to show it.
        managerMore.setCheckedBynum(number);
        notifyDataSetChanged();
    }

    @Override
    public void ResultSucceed(JSONObject object, int code, Object... values) {
        // Only the rule request is handled, and only when the reply has a "rules" key; otherwise
        // the list stays as showGoods cleared it.
        if (code == INIT_MOREYH_CODE && object != null && object.has("rules")) {
            managerMore.setInfo(object);
            // The rule is marked against the quantity already in the editor, so the checked rule
            // and the shown number agree.
            managerMore.setCheckedBynum(cnEditView.getNumber());
            notifyDataSetChanged();
        }
    }

    /**
     * This and the remaining callbacks are empty, so a failed request leaves the rule list hidden.
     */
    @Override
    public void resultFirst(int code, Object... values) {
    }

    @Override
    public void ResultFailed(int code, String message, Object... values) {
    }

    @Override
    public void ResultFinal(int code, Object... values) {
    }

    @Override
    public void onHttpLoading(int code, long count, long current, boolean isUploading, Object... values) {
    }

    @Override
    public void resultOtherMode(JSONObject object, int code, Object... values) {
    }
}
