/*
 * Shows the gifts of a group buy-and-gift activity, lets the user tick gifts and set their
 * quantities, and then posts the chosen gifts to the cart. onCreate builds the views and a
 * JTMZzpManager seeded from the intent (an int group under "pam1" and the gifts already picked on
 * the first page under "pam2"), then requests the gift list for SALE_ACTIVE_ID. Each HTTP reply
 * goes through CheckResult with an action code: GET_GOODS_LIST is handled in ResultSucceed, which
 * loads the list, and ADDTOCART_ID in ResultConfirm, which shows the success dialog. Every change
 * to the data ends in notifyDataSetChanged, which keeps the list, the tip text and the add-to-cart
 * button in step with the manager.
 */
package com.allavio.android.app.activity.sale.sales;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.sale.sales.JTMZzpAdapter;
import com.allavio.android.app.listener.ActivityCallback;
import com.allavio.android.app.basic.api.ui.BaseActivity;
import com.allavio.android.app.basic.api.util.BasicDialog;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.entity.sales.jtmz.EntityJTMZzpInfo;
import com.allavio.android.app.manager.sale.sales.JTMZzpManager;
import com.allavio.android.app.view.dialog.listener.DialogClickListener;

import org.json.JSONObject;

/**
 * 集体买赠/自选赠品 -促销买赠二级页面
 * 步骤1(买赠设置)-->步骤2（选中赠品/加入购物车）
 */
public class ActivitySaleJTMZzpList extends BaseActivity implements ActivityCallback{
    /**
     * 自选赠品列表控件
     */
    private ListView listView;
    /**
     * 自选赠品列表适配器
     */
    private JTMZzpAdapter jtmzzpadapter;
    /**
     * 自选赠品数据管理器
     */
    private JTMZzpManager salesJtmzZp;
    /**
     * 顶部提示信息
     */
    private TextView txtTip;
    /**
     * 加入购物车按钮
     */
    private Button btnAddCart;

    /**
     * Returns the field as is, so it is null once onDestroy has run.
     */
    private JTMZzpManager getManager(){
        return salesJtmzZp;
    }
    // 请求加入购物车回调code
    private final int ADDTOCART_ID=24;
    /**加入到购物车请求HTTP*/
    private void httpAddCart(String share){
        // The reply is passed to CheckResult with ADDTOCART_ID, and this class reacts to that code
        // in ResultConfirm.
        setLoading("加入到购物车 ....");
        AfinalHttpUtil fh = new AfinalHttpUtil(this,true);
        fh.setPostResult(new onPostResult() {

            @Override
            public void dealResult(ModeResult result, String msg, JSONObject json) {
                CheckResult(result, ADDTOCART_ID, msg, json);
            }
        });
        // gid is sent as "0". The chosen gifts travel in pam1 as the string built by the manager's
        // getSelectedGifts.
        fh.addPara("gid", "0");
        // 当前集体买赠是多个规则赠送    buytype固定为multi_send
        fh.addPara("buytype","multi_send");
        // 当前活动参与编号
        fh.addPara("pam",getIntent().getStringExtra("SALE_ACTIVE_ID"));
        // 已经选中的赠品的信息
        fh.addPara("pam1",share);
        fh.Post("appmall/cart.html?do=addToCart");
    }

    /**
     * The manager recomputes its selection before the tip text and the button state are read, so
     * both show the state after the latest change.
     */
    private void notifyDataSetChanged(){
        if(jtmzzpadapter!=null){
            jtmzzpadapter.notifyDataSetChanged();
        }
        getManager().refreshSelected();
        txtTip.setText(Html.fromHtml(getManager().getTipText()));
        btnAddCart.setEnabled(getManager().canAddCart());
    }

    @Override
    public void ResultSucceed(JSONObject result, int action, Object... args){
        switch(action){
            case GET_GOODS_LIST:
                // The "list" array of the reply goes to the manager. The refresh below then
                // updates the tip and enables the button if canAddCart now holds.
                getManager().setInfos(result.optJSONArray("list"));
                notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void ResultConfirm(JSONObject result, int action, Object... args){
        switch(action){
            case ADDTOCART_ID:
                // 加入成功之后
                AlertSelect("添加成功", result.optString("msg"), "继续看看","到购物车",null,new DialogClickListener() {

                    @Override
                    public void Click(BasicDialog mDialog,View vId) {
                        // 关闭集体买赠页面和集体买赠属性页面
                        CloseActivity(ActivitySaleJTMZ.class);
                        // Both earlier pages of this flow are closed before GocarAfterFinished
                        // runs, so they are not left on the back stack behind the cart.
                        CloseActivity(ActivitySaleJTMZGoods.class);
                        GocarAfterFinished();
                    }

                });
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_sales_jtmz_zplist_layout);
        setTitle("集体买赠/挑选赠品");
        initViews();
        httpInitData();
    }
    @Override
    public void initViews(){
        super.initViews();
        // The manager is created first because the adapter is built on the list that getInfos
        // returns.
        salesJtmzZp=new JTMZzpManager();
        listView=(ListView) findViewById(R.id.activity_listview_id);
        listView.setOnItemClickListener(this);
        jtmzzpadapter=new JTMZzpAdapter(getLayoutInflater(),salesJtmzZp.getInfos());
        jtmzzpadapter.setBitmap(getBitmap());
        jtmzzpadapter.setClickListener(this);
        listView.setAdapter(jtmzzpadapter);
        // 设置已经选中的商品到管理器中
        Intent getIntent=getIntent();
        // "pam1" is read as an int and defaults to 0 when the extra is absent.
        int group=getIntent.getIntExtra("pam1", 0);
        salesJtmzZp.setGroup(group);
        // 设置第一页中自选赠品已经选中的赠品信息
        salesJtmzZp.setSelectedGifts(getIntent.getStringExtra("pam2"));
        // 设置顶部提示信息
        txtTip=(TextView) findViewById(R.id.txtJtmzSeleteZpTip);
        txtTip.setText(Html.fromHtml(salesJtmzZp.getTipText()));
        // 设置加入购物车按钮
        btnAddCart=(Button) findViewById(R.id.btnAddCartJtmzZp);
        // The button starts disabled and is only re-enabled by notifyDataSetChanged when
        // canAddCart returns true.
        btnAddCart.setEnabled(false);
        btnAddCart.setOnClickListener(this);
    }
    /**
     * 请求活动商品自选赠品列表回调code
     */
    private final int GET_GOODS_LIST=0;
    @Override
    public void httpInitData(){
        setLoading("正在加载 ....");
        AfinalHttpUtil fh = new AfinalHttpUtil(this,true);
        fh.setPostResult(new onPostResult() {

            @Override
            public void dealResult(ModeResult result, String msg, JSONObject json) {
                CheckResult(result, GET_GOODS_LIST, msg, json);
            }
        });
        // The activity id comes from the SALE_ACTIVE_ID extra, the same one that httpAddCart sends
        // as pam.
        fh.addPara("atid", getIntent().getStringExtra("SALE_ACTIVE_ID"));
        fh.Post("appmall/activity/multi_send.html?do=getSendList");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        super.onItemClick(parent, view, position, id);
        // 赠品剩余数量大于0才能选中
        if(salesJtmzZp.getInfos().get(position).leftnum>0){
            // position is used directly as an index into getInfos. A gift with leftnum 0 or less
            // can never be toggled and only shows a toast.
            getManager().toggleCheck(position);
            notifyDataSetChanged();
        }else{
        	Toast("赠品已经被抢光了");
        }
    }

    @Override
    public void Click(int tag, int position, Object... values){
        switch(tag){
            // Tag 0 opens the detail page with the gift's gid, the fixed value 2, its subject and
            // its sale price turned into a string.
            case 0:
                // 跳转至商品详情页面
                EntityJTMZzpInfo sample=salesJtmzZp.getInfos().get(position);
                GoGoodsDetial(sample.getGid(), 2, sample.getSubject(), String.valueOf(sample.getSale_price()));
                break;
            // Tag 1 takes values[0] as the new quantity. For example "3" sets buynum to 3, and
            // text that is not a number makes Integer.parseInt throw NumberFormatException.
            case 1:
                // 修改赠品的数量
                int input_num=Integer.parseInt(values[0].toString());
                EntityJTMZzpInfo sample_num=salesJtmzZp.getInfos().get(position);
                sample_num.setBuynum(input_num);
                notifyDataSetChanged();
                break;
            default:
                break;
        }

    }
    @Override
    public void onClick(View v){
        super.onClick(v);
        switch(v.getId()){
            case R.id.btnAddCartJtmzZp:
                // 加入购物车
                if(getManager().canAddCart()){
                    // canAddCart is checked again at click time. The post is made only when it
                    // holds, and otherwise a toast is shown.
                    httpAddCart(getManager().getSelectedGifts());
                }else{
                	Toast("未满足条件");
                }
                break;
        }
    }
    @Override
    protected void onDestroy(){
        super.onDestroy();
        // The adapter and the manager are each released once and then set to null, so a repeated
        // call skips them.
        if(jtmzzpadapter!=null){
            jtmzzpadapter.onDestory();
            jtmzzpadapter=null;
        }
        if(salesJtmzZp!=null){
            salesJtmzZp.onDestory();
            salesJtmzZp=null;
        }
    }

}
