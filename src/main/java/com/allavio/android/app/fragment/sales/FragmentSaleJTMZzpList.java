/*
 * Loads the gift items of one activity, lets the user pick quantities until an exact total is
 * reached, then posts the picks to the cart. onCreateView calls initUI and getGoodsList, and the
 * response returns through CheckResultForView to ResultSucceed, where JXjtmzzps parses it and
 * LoadData binds the adapter. The adapter calls ChangeGoodsNum and selectGoods, which update the
 * shared jtmZzpInfos list and then JSPrice. The add button runs AddBuycarcheck and addBuycar, and
 * the reply reaches ResultConfirm, which opens a two-button dialog. setAtid, setSelect_zpnum and
 * setPam1 must be called before the view is created, because onCreateView and initUI read them.
 */
package com.allavio.android.app.fragment.sales;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.R;
import com.allavio.android.app.adapter.AdapterSalesjtmzZP;
import com.allavio.android.app.entity.EntityJTMZzpInfo;
import com.allavio.android.app.fragment.BaseFragment;
import com.allavio.android.app.util.AfinalHttpUtil;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 剂套麦赠品列表
 * 
 */
public class FragmentSaleJTMZzpList extends BaseFragment implements
        AdapterSalesjtmzZP.onJtmzzpChangeNum, AdapterSalesjtmzZP.onJtmzSelectzp {
    /**
     * Request codes passed to CheckResultForView: GET_GOODS_LIST is handled in ResultSucceed and
     * ADD_BUY_CAR in ResultConfirm.
     */
    private final int GET_GOODS_LIST = 0;
    private final int ADD_BUY_CAR = 1;
    private ImageButton back_btn;
    private Button add_car_btn;
    private TextView goon_select_num;

    private ListView jtmzzplist;
    private FinalBitmap bitmap;

    /**
     * 传过来的必要参数
     */
    private String atid = "0";

    /**
     * Exact total of gifts to choose; it caps the checks in ChangeGoodsNum and selectGoods and is
     * the threshold in JSPrice and AddBuycarcheck.
     */
    private int select_zpnum = 0;

    /**
     * Total cached by JSPrice; AddBuycarcheck reads this cache rather than recounting, so it is
     * current only after a quantity or selection callback.
     */
    private int selected_num = 0;

    /**
     * Prefix that AddBuycarcheck puts in front of the selected ",gid|num" entries.
     */
    private String pam1 = "";

    private List<EntityJTMZzpInfo> jtmZzpInfos;
    private AdapterSalesjtmzZP jtmzzpadapter;

    private final int viewid[] = { R.id.sales_jtmz_zpImage,
            R.id.sales_jtmz_zpsubject_text, R.id.sales_jtmz_zpprice_text,
            R.id.sales_jtmz_synum_text, R.id.saleszp_jtmz_less_btn,
            R.id.saleszp_jtmz_num_edittext, R.id.saleszp_jtmz_add_btn,
            R.id.saleszp_jtmz_select_btn };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_sales_jtmz_zplist_layout,
                null);
        initUI();
        // Uses the atid set before creation; a later setAtid call does not trigger a reload.
        getGoodsList(atid);
        return view;
    }

    public void setAtid(String atid) {
        this.atid = atid;
    }

    public void setSelect_zpnum(int select_zpnum) {
        this.select_zpnum = select_zpnum;
    }

    public void setPam1(String pam1) {
        this.pam1 = pam1;
    }

    private void initUI() {
        bitmap = FinalBitmap.create(context);

        back_btn = (ImageButton) view.findViewById(R.id.sales_jtmz_zplist_btn);
        jtmzzplist = (ListView) view.findViewById(R.id.sales_jtmz_zplist_list);

        add_car_btn = (Button) view.findViewById(R.id.add_car_btn);

        goon_select_num = (TextView) view.findViewById(R.id.jtmz_seleteed_zp);

        jtmzzplist.setOnItemClickListener(this);
        back_btn.setOnClickListener(this);

        add_car_btn.setOnClickListener(this);

        // Nothing is selected yet, so the remaining count starts at select_zpnum; JSPrice rewrites
        // it afterwards.
        goon_select_num.setText(select_zpnum + "");
    }

    /**
     * 获取商品列表
     */
    private void getGoodsList(String atid) {
        // The dialog opened here is closed by Cancel in the response callback.
        Alert(toString(R.string.loading));
        AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
        httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

            @Override
            public void dealResult(JSONObject result) {
                CheckResultForView(result, GET_GOODS_LIST, true);
                Cancel();
            }
        });
        httpUtil.addPara("atid", atid);
        httpUtil.Excute("http://api.mall.example/appmall/activity/multi_send.html?do=getSendList");
    }

    @Override
    public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
        super.ResultSucceed(result, opearnid, obj);
        switch (opearnid) {
        case GET_GOODS_LIST:
            try {
                // If "list" is missing, the exception is only logged, so neither the adapter nor
                // the empty-list message appears.
                List<EntityJTMZzpInfo> infos = JXjtmzzps(result
                        .getJSONArray("list"));
                LoadData(infos);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            break;
        }
    }

    @Override
    public void ResultConfirm(JSONObject result, int opearnid, Object... obj) {
        super.ResultConfirm(result, opearnid, obj);
        switch (opearnid) {
        case ADD_BUY_CAR:
            String msg = resources.getString(R.string.add_car_succeed_msg_);
            try {
                msg = result.getString("msg");

                // If "msg" is present but "totalnum" is missing, the catch below replaces the
                // server message with the default one.
                int num = result.getInt("totalnum");
                MainManager.getInstance().setCarnum(num);

            } catch (JSONException e) {
                msg = resources.getString(R.string.add_car_succeed_msg_);
                e.printStackTrace();
            }
            // GoonBuy and GoJieS are handed to AlertSelect as the listeners of the two dialog
            // buttons.
            AlertSelect(
                    resources.getString(R.string.add_car_succeed_title),
                    msg,
                    resources.getString(R.string.add_car_succeed_sure_btn),
                    resources
                            .getString(R.string.add_car_succeed_cancel_btn),
                    GoonBuy, GoJieS);
            break;
        }
    }

    /**
     * 继续购买
     */
    private DialogInterface.OnClickListener GoonBuy = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            managers.BackPress(FragmentSaleJTMZzpList.this);
        }
    };

    /**
     * 结算
     */
    private DialogInterface.OnClickListener GoJieS = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            GoActivity.GoMainFragment(2);
        }
    };

    /**
     * 解析麦赠赠品
     */
    private List<EntityJTMZzpInfo> JXjtmzzps(JSONArray ja) {
        List<EntityJTMZzpInfo> list = null;
        // A null array returns null, which LoadData treats like an empty list.
        if (ja == null || ja.length() < 0) {
            return list;
        }
        list = new ArrayList<EntityJTMZzpInfo>();
        for (int i = 0; i < ja.length(); i++) {
            EntityJTMZzpInfo info = new EntityJTMZzpInfo();
            // Each item is parsed in its own try, so an item missing a key is skipped and the
            // result can be shorter than the array.
            try {
                JSONObject jo = ja.getJSONObject(i);

                // get().toString() accepts both numeric and string JSON values for gid, prices and
                // leftnum.
                info.setGid(jo.get("gid").toString());
                info.setPhoto(jo.getString("photo"));
                info.setSale_price(jo.get("sale_price").toString());
                info.setSubject(jo.getString("subject"));
                info.setZprice(jo.get("zprice").toString());

                info.setLeftnum(Integer.parseInt(jo.get("leftnum").toString()));

                // Every parsed item starts unselected, so it adds nothing to SelectedNum until
                // selectGoods marks it.
                info.setBuy(false);

                list.add(info);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    private void LoadData(List<EntityJTMZzpInfo> infos) {
        // Shows the sales_active_zpover message and leaves the list without an adapter.
        if (infos == null || infos.isEmpty()) {
            Toast(toString(R.string.sales_active_zpover));
            return;
        }
        jtmZzpInfos = infos;

        jtmzzpadapter = new AdapterSalesjtmzZP(bitmap, context, inflater,
                R.layout.item_sales_jtmz_zplayout, viewid, jtmZzpInfos,
                resources);

        // This fragment receives both adapter callbacks, which act on the same list passed in.
        jtmzzpadapter.setSalesChangeNum(this);

        jtmzzpadapter.setSelectGoods(this);
        jtmzzplist.setAdapter(jtmzzpadapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.sales_jtmz_zplist_btn:
            managers.BackPress(this);
            break;
        case R.id.add_car_btn:
            AddBuycarcheck();
            break;
        }
    }

    @Override
    public void ChangeGoodsNum(int num, int posi) {

        // Only raising the quantity of a selected item is checked against the cap; lowering it, or
        // changing an unselected item that SelectedNum ignores, applies directly. Example: cap 5,
        // selected total 4 with this item at 2; raising it to 4 adds 2, giving 6 > 5, so it is
        // rejected and stays at 2.
        if (num > jtmZzpInfos.get(posi).getBuynum()
                && jtmZzpInfos.get(posi).isBuy()) {
            int add_num = num - jtmZzpInfos.get(posi).getBuynum();
            if (SelectedNum() + add_num > select_zpnum) {
                Toast(toString(R.string.selected_num_has_enough));
            } else {
                jtmZzpInfos.get(posi).setBuynum(num);
                jtmzzpadapter.notifyDataSetChanged();
            }
        } else {
            jtmZzpInfos.get(posi).setBuynum(num);
            jtmzzpadapter.notifyDataSetChanged();
        }
        // Runs even after a rejection, so the remaining counter and the button state are refreshed
        // either way.
        JSPrice();
    }

    @Override
    public void selectGoods(int num, int posi, boolean isbuy) {
        if (isbuy) {

            // Example: cap 3, already 2 selected; selecting an item with num 2 gives 4 > 3, so the
            // item stays unselected and keeps its quantity.
            if (SelectedNum() + num > select_zpnum) {
                Toast(toString(R.string.selected_num_has_enough));
            } else {

                jtmZzpInfos.get(posi).setBuynum(num);
                jtmZzpInfos.get(posi).setBuy(isbuy);
                jtmzzpadapter.notifyDataSetChanged();

            }
        } else {

            // Deselecting is never capped; the quantity is stored, but SelectedNum no longer
            // counts it.
            jtmZzpInfos.get(posi).setBuynum(num);
            jtmZzpInfos.get(posi).setBuy(isbuy);
            jtmzzpadapter.notifyDataSetChanged();

        }
        JSPrice();
    }

    /**
     * 计算
     */
    private void JSPrice() {
        selected_num = SelectedNum();
        // Shows how many gifts are still missing; the add button is enabled only once the total
        // reaches select_zpnum.
        goon_select_num.setText((select_zpnum - selected_num) + "");
        if (selected_num < select_zpnum) {
            add_car_btn.setEnabled(false);
        } else {
            add_car_btn.setEnabled(true);
        }
    }

    /**
     * 获取选择的赠品个数
     */
    private int SelectedNum() {
        int count = 0;
        // jtmZzpInfos is null until LoadData succeeds; every call in that state shows the
        // empty-list message and counts zero.
        if (jtmZzpInfos == null || jtmZzpInfos.isEmpty()) {
            Toast("赠品列表是空，不可选择！");
            return count;
        }
        // Sums buynum over selected items only, so unselected quantities never count toward the
        // cap.
        for (int i = 0; i < jtmZzpInfos.size(); i++) {
            if (jtmZzpInfos.get(i).isBuy()) {
                count += jtmZzpInfos.get(i).getBuynum();
            }
        }
        return count;
    }

    private void AddBuycarcheck() {
        // With cap 3 and a cached total of 1, this shows that 2 more gifts are needed and sends
        // nothing.
        if (selected_num < select_zpnum) {
            Toast("还需要选择" + (select_zpnum - selected_num) + "个赠品！");
            return;
        }

        String pam2 = "";
        for (int i = 0; i < jtmZzpInfos.size(); i++) {
            // 已选择的,进行传参处理
            EntityJTMZzpInfo goods = jtmZzpInfos.get(i);
            if (goods.isBuy()) {

                String gid = goods.getGid();

                int num = goods.getBuynum();

                // Example: pam1 "p" with gid 12 qty 1 and gid 15 qty 2 selected builds
                // "p,12|1,15|2"; an empty pam1 leaves a leading comma.
                pam2 += "," + gid + "|" + num;
            }
        }
        pam2 = pam1 + pam2;
        addBuycar(pam2);

    }

    /**
     * The parameter hides the field pam1: the combined string goes out as request field "pam1",
     * while atid goes out as "pam".
     */
    private void addBuycar(String pam1) {

        Alert(toString(R.string.add_car_ing));
        AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
        httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

            @Override
            public void dealResult(JSONObject result) {
                CheckResultForView(result, ADD_BUY_CAR, false);
                Cancel();
            }
        });
        // gid and buytype are fixed for this gift flow; the chosen goods travel only inside pam1.
        httpUtil.addPara("gid", "0");
        httpUtil.addPara("buytype", "multi_send");
        httpUtil.addPara("pam", atid);
        httpUtil.addPara("pam1", pam1);
        httpUtil.Excute("http://api.mall.example/appmall/cart.html?do=addToCart");
    }

}
