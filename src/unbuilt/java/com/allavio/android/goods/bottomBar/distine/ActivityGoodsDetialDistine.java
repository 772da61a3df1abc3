/*
 * Screen for reserving a goods item: on creation it loads the reservation form for the gid passed
 * in the intent, shows the goods photo, name, price, maximum quantity and tips, and lets the user
 * pick a quantity before posting the reservation. Both requests go through XHttpUtils with this
 * activity as callback, and ResultSucceed dispatches on the request code: the load fills the views
 * from EntityDistineInfo, and a successful post closes the screen. The GOODS_RESOUCE intent extra
 * picks which pair of server endpoints is used.
 */
package com.allavio.android.goods.bottomBar.distine;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.config.AppConstants;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.goods.R;
import com.allavio.android.goods.specification.CNEditViewForGoods;
import com.allavio.android.goods.specification.widget.EpetCheckImage;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONObject;

/**
 * 预定商品
 *
 */
public class ActivityGoodsDetialDistine extends BaseActivity implements
        CNEditViewForGoods.OnNumberChangedListener {
    private final int INIT_DISTINE_CODE = 1;// 初始化预订信息
    private final int POST_DISTINE_CODE = 2;// 提交预订
    private ImageView img_popup_format_photo;
    private TextView txt_popup_format_subject, txt_popup_format_price, maxNumText;

    /**
     * Reservation type sent as the vip parameter; it starts at "0" and changes only in changeVip,
     * and the value "0" also makes the post send noticetype "1".
     */
    private String current_type = "0";
    //数量，加减
    private CNEditViewForGoods changeNumEdit;
    private TextView tip_content;
    //提交
    private Button btn_post;

    /**
     * 请求来源，用于控制与接口交互的数据格式
     */

    private int goodsResouce = 2;
    /**
     * Single entity reused for the screen's lifetime; its parsed data feeds the views on load and
     * supplies the subject sent on post.
     */
    private final EntityDistineInfo distineInfo = new EntityDistineInfo();

    @Override
    public void RightListener(View view) {
        super.RightListener(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run before httpInitData, because the load result writes into the views
        // found there.
        setContentView(R.layout.activity_goods_detial_distine_layout);
        setTitle("商品预定");
        initViews();
        httpInitData();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Overrides the field default of 2; without the extra the value is 6, which selects the
        // outstock endpoints in both requests.
        goodsResouce = getIntent().getIntExtra("GOODS_RESOUCE", 6);
        // Top padding is a third of the screen height, e.g. 640 px on a 1920 px screen.
        findViewById(R.id.scrollView_goods_detial_detine).setPadding(0, getScreenH() / 3, 0, 0);
        // 弹出式界面
        img_popup_format_photo = (ImageView) findViewById(R.id.img_popup_format_photo);
        txt_popup_format_subject = (TextView) findViewById(R.id.txt_popup_format_subject);
        txt_popup_format_price = (TextView) findViewById(R.id.txt_popup_format_price);
        maxNumText = (TextView) findViewById(R.id.maxNumText);
        tip_content = (TextView) findViewById(R.id.distine_tip_content);
        btn_post = (Button) findViewById(R.id.txt_detial_distine);
        btn_post.setOnClickListener(this);
        setCheck(0);
        changeNumEdit = (CNEditViewForGoods) findViewById(R.id.my_edit_moreyh);
        // The quantity starts bounded below by 1; the upper bound is set only after the form data
        // loads.
        changeNumEdit.setMinNum(1);
        changeNumEdit.getTxt_num().setTextColor(ContextCompat.getColor(mContext, R.color.main_color_txt_warn));
        changeNumEdit.setOnChangeListener(this);
        changeNumEdit.setBgStyle(5);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        super.onClick(view);
        // Until isLoaded is true, any click retries the initial load instead of posting; once
        // loaded, only the submit button posts.
        if (isLoaded) {
            if (view.getId() == R.id.txt_detial_distine) {
                // 提交预订
                if (isLoaded) {
                    httpPostDistine();
                } else {
                    httpInitData();
                }
            }

        } else {
            httpInitData();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //RadioGroup

    private View tempVip = null;

    private void changeVip(View view) {
        // The clicked row's tag holds its index in the parsed vip list; the previously selected
        // row is unchecked before the new one is checked and its tip, button state and type are
        // applied.
        int index = Integer.parseInt(view.getTag().toString());
        EntityDistineVip distineVip = distineInfo.getVipList().get(index);
        ((EpetCheckImage) tempVip.findViewById(R.id.radio_distine)).setChecked(false);
        tempVip = view;
        ((EpetCheckImage) tempVip.findViewById(R.id.radio_distine)).setChecked(true);
        tip_content.setText(Html.fromHtml(distineVip.getTip()));
        // The submit button is enabled only when the chosen option's btnstatus is exactly "1".
        btn_post.setEnabled("1".equals(distineVip.getBtnstatus()));
        current_type = distineVip.getValue();
    }

    @Override
    public void ResultSucceed(JSONObject content, int requestCode, Object... hes) {
        super.ResultSucceed(content, requestCode, hes);
        switch (requestCode) {
            case INIT_DISTINE_CODE:
                //初始化页面数据
                distineInfo.FormatByJSON(content.optJSONObject("data"));
                changeNumEdit.setMaxNum(distineInfo.getMax_num());
                changeNumEdit.setDefaultNum(1);
                txt_popup_format_subject.setText(distineInfo.getGoodsInfo().getSubject());
                txt_popup_format_price.setText("¥"
                        + distineInfo.getGoodsInfo().getPrice());
                ImageLoader.getInstance().loadImage(this, img_popup_format_photo,
                        distineInfo.getGoodsInfo().getPhoto());
                maxNumText.setText("最多预定 " + distineInfo.getMax_num() + " 件");
                tip_content.setText(Html.fromHtml(distineInfo.getTipString()));
                break;
            case POST_DISTINE_CODE:
                // A successful reservation post closes the screen.
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void httpInitData() {
        setLoading("正在加载 ....");
        XHttpUtils httpUtils = new XHttpUtils(INIT_DISTINE_CODE, this, this);
        httpUtils.addPara("gid", getIntent().getStringExtra("gid"));
        httpUtils.addPara("wid", AppConstants.getWid());
        // A goodsResouce of 2 uses the goods stock-booking form; any other value uses the outstock
        // purchase endpoint.
        httpUtils.send(goodsResouce == 2 ? "/goods.html?do=stockbookform" : "/vip/outstock/Main.html?do=GetPurchase");
    }

    protected void httpPostDistine() {
        setLoading("正在提交 ....");
        XHttpUtils httpUtils = new XHttpUtils(POST_DISTINE_CODE, this,
                HttpRequest.HttpMethod.POST, this);
        httpUtils.addPara("gid", getIntent().getStringExtra("gid"));
        httpUtils.addPara("subject", distineInfo.getGoodsInfo().getSubject());
        httpUtils.addPara("wid", AppConstants.getWid());
        httpUtils.addPara("vip", current_type);
        httpUtils.addPara("num", "" + changeNumEdit.getNumber());
        // noticetype is "1" only for type "0" and empty otherwise.
        httpUtils.addPara("noticetype", "0".equals(current_type) ? "1" : "");
        httpUtils.send(goodsResouce == 2 ? "/goods.html?do=stockbook" : "/vip/outstock/Main.html?do=Advance");
    }

    @Override
    public void numberChanged(CNEditViewForGoods editView, int oldNumber,
                              int newNumber) {
        // Stores the user's new value as the control's default number.
        changeNumEdit.setDefaultNum(newNumber);
    }

    public void setCheck(int index) {

    }
}
