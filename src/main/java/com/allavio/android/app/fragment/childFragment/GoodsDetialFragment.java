/*
 * Shows one product's detail screen. onCreateView passes the Gid given by setGid to
 * PutGoodsRecord, wires the views and posts a detail request for that Gid. The reply goes to
 * CheckResultForView with GET_GOODS_DETIAL, and ResultSucceed turns it into detailInfo and fills
 * the texts, gallery, spec options, promotions and matching-goods link. Picking a spec option
 * posts the same request with the option's gid, so the whole screen is rebuilt from the new reply.
 * Cart and favorite actions post their own requests tagged ADD_BUYCAR_CODE or ADD_COLLECT_CODE,
 * answered in ResultSucceed and ResultConfirm. setGid and setGoodsResouce take effect only if
 * called before onCreateView, which reads both values.
 */
package com.allavio.android.app.fragment.childFragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.R;
import com.allavio.android.app.activity.ImageSeeerActivity;
import com.allavio.android.app.activity.ShareDialogActivity;
import com.allavio.android.app.adapter.notlist.GoodsGalleryAdapter;
import com.allavio.android.app.entity.GoodsDetailInfo;
import com.allavio.android.app.fragment.BaseFragment;
import com.allavio.android.app.fragment.manager.GoodsDetialManager;
import com.allavio.android.app.fragment.manager.SalesActiveManager;
import com.allavio.android.app.fragment.sales.FragmentDPGoodsList;
import com.allavio.android.app.util.AfinalHttpUtil;
import com.allavio.android.app.util.ShareperferencesUitl;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 商品详情
 */
public class GoodsDetialFragment extends BaseFragment {
    // 显示的位置标识
    public static final int DISPLAY_SIDE = 0;
    // 不显示左侧
    public static final int HIDE_LEFT = 1;
    // 不显示右侧
    public static final int HIDE_RIGHT = 2;

    /**
     * Mode set by setGoodsResouce and read once in initUI; the DISPLAY_SIDE, HIDE_LEFT and
     * HIDE_RIGHT values are also reused by setGuid as gallery edge states.
     */
    private int currentresoce = DISPLAY_SIDE;
    // 左右按钮
    private RadioButton radio_left, radio_right;
    // 商品详情
    private GoodsDetialManager detialManager;
    // 活动详情
    private SalesActiveManager activeManager;
    private ImageButton back_btn;
    // 轮播画廊实现
    private Gallery gallery;
    private Button share_btn;
    // 加、减、加入购物车按钮、加入收藏按钮
    private Button less_btn, add_btn, add_car_btn, add_collect_btn;
    private EditText buyNum_edit; // 购买数量
    private GoodsGalleryAdapter galleryAdapter;
    private ShareperferencesUitl shareperferencesUitl;
    // 商品ID
    private String Gid = "0";
    // 标题、商品名、促销价、参考价等
    private TextView Title_text, Gname_text, Gprice, GreferPrice,
            comment_num_text, msg_num_text,dp_select_num;
    // 规格包含的LinearLayout
    private LinearLayout guige_content_linear, sales_content_liear;
    private View guige_linear, comments_view, price_name_view, buy_asks_view,sales_linear,dapei_linear;
    /**
     * Last parsed product; stays null until the first detail reply arrives, so the price, comment,
     * ask, cart and favorite handlers return early while it is null.
     */
    private GoodsDetailInfo detailInfo;
    /**
     * Operation codes handed to CheckResultForView with each reply; ResultSucceed and
     * ResultConfirm switch on the same values to tell which request answered.
     */
    private final int GET_GOODS_DETIAL = 1;
    private final int ADD_BUYCAR_CODE = 2;
    private final int ADD_COLLECT_CODE = 3;

    public GoodsDetialFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_goods_detial_layout, null);
        shareperferencesUitl = ShareperferencesUitl.getInstance(context);
        // Only the Gid the fragment was opened with is passed here; variants loaded later through
        // spec clicks go straight to getGoods and are not passed to PutGoodsRecord.
        shareperferencesUitl.PutGoodsRecord(Gid);
        detialManager = GoodsDetialManager.getInstance(context);
        activeManager = SalesActiveManager.getInstance(context);
        initUI();
        // The reply comes back through the dealResult callback rather than as a return value, so
        // nothing after this line can rely on detailInfo.
        getGoods(Gid);
        return view;
    }

    /**
     * @param gid 设置商品id
     */
    public void setGid(String gid) {
        Gid = gid;
    }

    /**
     * @param resoucecode 设置显示的位置
     */
    public void setGoodsResouce(int resoucecode) {
        currentresoce = resoucecode;
    }

    private void initUI() {
        back_btn = (ImageButton) view.findViewById(R.id.goodsdetial_back_btn);
        gallery = (Gallery) view.findViewById(R.id.goods_detial_gallery);
        radio_left = (RadioButton) view
                .findViewById(R.id.toeard_left_radiobtn);
        radio_right = (RadioButton) view
                .findViewById(R.id.toeard_right_radiobtn);
        share_btn = (Button) view.findViewById(R.id.share_btn);
        Title_text = (TextView) view.findViewById(R.id.Title_text_goodsdetial);
        Gname_text = (TextView) view.findViewById(R.id.Gname_text); // 标题
        Gprice = (TextView) view.findViewById(R.id.Gprice_text); // 商品促销价
        GreferPrice = (TextView) view.findViewById(R.id.GreferPrice_text); // 商品市场价
        // ORs the strike-through bit into the existing paint flags so the market price shows
        // crossed out while every other flag stays as it was.
        GreferPrice.getPaint().setFlags(GreferPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        comment_num_text = (TextView) view.findViewById(R.id.comment_num_text); // 商品评论数量
        msg_num_text = (TextView) view.findViewById(R.id.buy_msgnum_text); // 购买咨询数量
        guige_linear = view.findViewById(R.id.guige_linear);
        guige_content_linear = (LinearLayout) view
                .findViewById(R.id.guige_content_liear);
        add_car_btn = (Button) view
                .findViewById(R.id.goods_detail_addcar_btn);
        add_collect_btn = (Button) view
                .findViewById(R.id.goods_detail_addcollect_btn);
        less_btn = (Button) view.findViewById(R.id.goods_detail_less_btn);
        add_btn = (Button) view.findViewById(R.id.goods_detail_add_btn);
        buyNum_edit = (EditText) view
                .findViewById(R.id.goods_detail_buynum_edit);
        sales_linear =view.findViewById(R.id.sales_linear);
        sales_content_liear = (LinearLayout) view
                .findViewById(R.id.sales_content_liear);
        dapei_linear=view.findViewById(R.id.dapei_linear);
        dp_select_num=(TextView) view.findViewById(R.id.dp_select_num);
        back_btn.setOnClickListener(this);
        less_btn.setOnClickListener(this);
        add_btn.setOnClickListener(this);
        share_btn.setOnClickListener(this);
        // Gallery taps go to the onItemClick override below, which opens the image viewer.
        gallery.setOnItemClickListener(this);
        add_car_btn.setOnClickListener(this);
        add_collect_btn.setOnClickListener(this);
        // Each gallery selection change updates the left and right indicator buttons through
        // setGuid.
        gallery.setOnItemSelectedListener(itemSelectedListener);
        // Only DISPLAY_SIDE enables adding to cart; HIDE_LEFT or HIDE_RIGHT, if set before the
        // view is built, leave the button disabled for this fragment's lifetime.
        add_car_btn.setEnabled(currentresoce == DISPLAY_SIDE);
        initItem();
    }

    private void initItem() {
        price_name_view = view.findViewById(R.id.price_name_view);
        price_name_view.requestFocus();
        price_name_view.setOnClickListener(price_onclick);
        comments_view = view.findViewById(R.id.comments_view);
        comments_view.setOnClickListener(comment_onclick);
        buy_asks_view = view.findViewById(R.id.buy_asks_view);
        buy_asks_view.setOnClickListener(asks_onclick);
    }

    /**
     * Fills the header text views first, then rebuilds the gallery, spec options and promotion
     * rows in that order; it runs again for every detail reply, so each loader replaces or hides
     * what the previous product left behind.
     */
    private void LoadDetial(GoodsDetailInfo detailInfo) {
        Title_text.setText("商品编号:" + detailInfo.getGid());
        Gname_text.setText(detailInfo.getSubject());
        Gprice.setText("￥" + detailInfo.getSale_price());
        GreferPrice.setText("￥" + detailInfo.getMarket_price());
        comment_num_text.setText("(" + detailInfo.getReplys() + ")");
        msg_num_text.setText("(" + detailInfo.getAsks() + ")");
        //加载搭配链接
        int num=detailInfo.getWithbuy_wtid();
        // A withbuy wtid of 0 hides the matching-goods link; any other value shows it with the
        // pickable count, e.g. a random num of 3 gives "(可选3样)".
        if(num==0){
            dapei_linear.setVisibility(View.GONE);
        }else{
            dapei_linear.setVisibility(View.VISIBLE);
            dp_select_num.setText("(可选"+detailInfo.getWithbuy_randomnum()+"样)");
        }
        // The listener is set even while the link is hidden; onClick dispatches it by the
        // dapei_linear id.
        dapei_linear.setOnClickListener(this);
        LoadGallery(detailInfo); // 加载画廊
        LoadGuige(detailInfo);//加载规格
        LoadSales(detailInfo);//加载优惠活动
    }

    /**
     * Shows the loading prompt, posts gid to the detail endpoint, then in the callback hands the
     * reply on with GET_GOODS_DETIAL before cancelling the prompt; used for the first load and
     * again for each spec choice.
     */
    private void getGoods(String gid) {
        Alert(toString(R.string.loading));
        AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
        httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {
            @Override
            public void dealResult(JSONObject result) {
                CheckResultForView(result, GET_GOODS_DETIAL, true);
                Cancel();
            }
        });
        httpUtil.addPara("gid", gid);
        httpUtil.Excute("http://api.store.example/appmall/view.html");
    }

    /**
     * @param detailInfo 加载画廊
     */
    private void LoadGallery(GoodsDetailInfo detailInfo) {
        galleryAdapter = new GoodsGalleryAdapter(context, detailInfo);
        // With more than one photo the second item is selected first; the selection listener then
        // sets the indicators, e.g. with 3 items index 1 is neither end and gives DISPLAY_SIDE,
        // with 2 it is the last and gives HIDE_RIGHT.
        int length = detailInfo.getPhotos().size();
        gallery.setAdapter(galleryAdapter);
        if (length > 1) {
            gallery.setSelection(1, true);
        }
    }
    /**
     * 加载活动
     * @param detailInfo
     */
    private void LoadSales(GoodsDetailInfo detailInfo) {
        // Builds one clickable row per promotion, each tagged with its DetialCXInfo so
        // sales_onclick can read it back from the view.
        List<GoodsDetailInfo.DetialCXInfo> infos=detailInfo.getActives();
        if(infos==null||infos.isEmpty()){
            //没有活动
            sales_linear.setVisibility(View.GONE);
        }else{
            //有活动
            sales_linear.setVisibility(View.VISIBLE);
            // Clears rows from a previously loaded product before adding the new ones.
            sales_content_liear.removeAllViews();
            for (int i = 0; i < infos.size(); i++) {
                GoodsDetailInfo.DetialCXInfo info=infos.get(i);
                View v=inflater.inflate(R.layout.item_detial_sales_layout, null);
                TextView title=(TextView) v.findViewById(R.id.detial_sale_title);
                title.setText(info.getTitle());
                v.setTag(info);
                v.setOnClickListener(sales_onclick);
                sales_content_liear.addView(v);
                // Adds a divider after every row but the last, e.g. 3 promotions give row, line,
                // row, line, row, and a single promotion gets no line.
                if(infos.size()>1&&i!=infos.size()-1){
                        View line=inflater.inflate(R.layout.view_line_layout, null);
                    sales_content_liear.addView(line);
                }
            }
        }
    }


    /**
     * For each spec group inflates a labelled RadioGroup and adds one styled RadioButton per
     * option, tagged with that option for guige_onclick; with no spec groups the whole spec block
     * is hidden instead.
     */
    private void LoadGuige(GoodsDetailInfo detailInfo) {
        guige_content_linear.removeAllViews();
        List<GoodsDetailInfo.formats> names = detailInfo.getFormats();
        if (names != null && !names.isEmpty()) {
            for (int i = 0; i < names.size(); i++) {
                // 每一个规格
                GoodsDetailInfo.formats guige = names.get(i);
                View v = inflater.inflate(R.layout.view_guige_layout, null);
                TextView guige_name = (TextView) v
                        .findViewById(R.id.guige_name_text);
                RadioGroup radioGroup = (RadioGroup) v
                        .findViewById(R.id.guige_radio);
                guige_name.setText(guige.getName() + ":");
                List<GoodsDetailInfo.option> options = guige.getOptions();
                for (int j = 0; j < options.size(); j++) {
                    GoodsDetailInfo.option option_ = options.get(j);
                    RadioButton r_btn = new RadioButton(context);
                    r_btn.setBackgroundResource(R.drawable.guige_select_style);
                    r_btn.setPadding(10, 10, 10, 10);
                    // A transparent button drawable removes the radio mark, so only the background
                    // resource shows whether an option is picked.
                    r_btn.setButtonDrawable(android.R.color.transparent);
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(5, 0, 0, 0);
                    r_btn.setLayoutParams(params);
                    r_btn.setGravity(Gravity.CENTER);
                    r_btn.setTag(option_);
                    r_btn.setText(option_.getName());
                    r_btn.setOnClickListener(guige_onclick);
                    // Checks the option whose gid matches the loaded product, marking which
                    // variant is on screen.
                    if (detailInfo.getGid() == option_.getGid()) {
                        r_btn.setChecked(true);
                    } else {
                        r_btn.setChecked(false);
                    }
                    r_btn.setTextColor(resources
                            .getColor(R.color.detial_guige_color));
                    radioGroup.addView(r_btn);
                }
                guige_content_linear.addView(v);
            }
        } else {
            guige_linear.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the promotion the tapped row was tagged with, passing its buy mode and its atid as a
     * string to SalesActiveManager.
     */
    private OnClickListener sales_onclick=new OnClickListener() {
        @Override
        public void onClick(View v) {
            GoodsDetailInfo.DetialCXInfo info=(GoodsDetailInfo.DetialCXInfo) v.getTag();
                System.out.println("atid:"+info.getAtid()+",mode:"+info.getBuymode());
                activeManager.IntentActive(info.getBuymode(), managers, info.getAtid()+"");
        }
    };
    /**
     * 规格点击事件
     */
    private OnClickListener guige_onclick = new OnClickListener() {

        @Override
        public void onClick(View v) {
            GoodsDetailInfo.option option = (GoodsDetailInfo.option) v.getTag();
            // Reloads the whole screen for the variant's gid; which option ends up checked comes
            // from the new reply, not from this tap.
            getGoods(option.getGid() + "");
        }
    };

    /**
     * 画廊的Item点击
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Opens the image viewer with the URL list that GoodsDetialManager builds from detailInfo
        // and the tapped position under "position".
        super.onItemClick(parent, view, position, id);
        Intent intent = new Intent(context, ImageSeeerActivity.class);
        intent.putStringArrayListExtra("URLSNAME",
                detialManager.getUrls(detailInfo));
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * 价格和名称点击事件
     */
    private OnClickListener price_onclick = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (detailInfo == null) {
                return;
            }
            // Asks for the detail page of the current gid with an image width 10 less than
            // screenWidth, e.g. 1080 gives 1070, and opens it through IntentUrl_bymyself.
            String url = "http://api.store.example/appmall/view.html?do=getDetails&gid=" + detailInfo.getGid()
                    + "&img_width=" + (screenWidth - 10);
            IntentUrl_bymyself(url);
            System.out.println("商品详情：" + url);
        }
    };
    /**
     * 评论点击事件
     */
    private OnClickListener comment_onclick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (detailInfo == null) {
                return;
            }
            // Opens the comment list for the loaded product with the fragment tag "comment"; the
            // ask handler below does the same with "asks".
            GoodsCommentsFragment saveFragment = new GoodsCommentsFragment();
            saveFragment.setGid(detailInfo.getGid() + "");
            managers.IntentFragment(saveFragment, "comment");
        }
    };
    private OnClickListener asks_onclick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (detailInfo == null) {
                return;
            }
            GoodsAsksFragment saveFragment = new GoodsAsksFragment();
            saveFragment.setGid(detailInfo.getGid() + "");
            managers.IntentFragment(saveFragment, "asks");
        }
    };

    private void ChangeNum(boolean isAdd) {
        // An empty or non-numeric field counts as 0. The minus button stops at 1 and does not go
        // lower.
        int Num;
        try {
            Num = Integer.parseInt(buyNum_edit.getText().toString().trim());
        } catch (NumberFormatException e) {
            Num = 0;
        }
        // Examples: empty text plus gives "1", "5" minus gives "4", and "1" minus leaves the field
        // unchanged.
        if (isAdd) {
            buyNum_edit.setText((Num + 1) + "");
        } else {
            if (Num > 1) {
                buyNum_edit.setText((Num - 1) + "");
            }
        }

    }

    /**
     * Shared handler for every view that registered this fragment as listener, dispatched by view
     * id after the base class sees the click; ids without a case do nothing further.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.goodsdetial_back_btn:// 返回
                managers.BackPress(this);
                break;
            case R.id.share_btn:// 分享
                Share();
                break;
            case R.id.dapei_linear:
                // Hands the main product's gid, withbuy wtid and sale price, parsed to a float, to
                // the matching-goods list before opening it.
                FragmentDPGoodsList goodsList=new FragmentDPGoodsList();
                goodsList.setGid(detailInfo.getGid()+"");
                goodsList.setWtid(detailInfo.getWithbuy_wtid()+"");
                goodsList.setMainGoodsPrice(Float.parseFloat(detailInfo.getSale_price()));
                managers.IntentFragment(goodsList, "detial_dp_fragment");
                break;
            case R.id.goods_detail_less_btn:
                ChangeNum(false);
                break;
            case R.id.goods_detail_add_btn:
                ChangeNum(true);
                break;
            case R.id.goods_detail_addcar_btn:
                addCar();// 加入购物车
                break;
            case R.id.goods_detail_addcollect_btn:
                addCollect(); // 加入收藏
                break;
        }
    }

    /**
     * 分享
     */
    private void Share() {
        // Starts the share dialog and replaces the transition with a bottom-in, top-out slide; the
        // cast needs context to be an Activity.
        Intent intent = new Intent(context, ShareDialogActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(
                R.anim.slide_in_from_bottom, R.anim.slide_out_to_top);
    }

    // 加入购物车
    private void addCar() {
        // Checks the quantity text: empty shows the input prompt, zero or negative shows the
        // must-be-positive toast, and only a positive number is posted to the cart.
        if (detailInfo == null) {
            return;
        }
        String num = buyNum_edit.getText().toString().trim();
        if (num.equals(null) || "".equals(num)) {
            Toast(toString(R.string.input_buynum));
        } else {
            int buynum = Integer.parseInt(num);
            if (buynum <= 0) {
                Toast(toString(R.string.buynum_should_more_than0));
            } else { // 请求接口加入购物车
                addCar(detailInfo.getGid() + "", buynum);
            }
        }

    }

    /**
     * Buynum is final so the callback can forward it as the extra argument to CheckResultForView.
     */
    private void addCar(String gid, final int Buynum) {
        Alert(toString(R.string.add_car_ing));
        AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
        httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {
            @Override
            public void dealResult(JSONObject result) {
                CheckResultForView(result, ADD_BUYCAR_CODE, false, Buynum);
                Cancel();
            }
        });
        httpUtil.addPara("gid", gid);
        httpUtil.addPara("buynum", Buynum + "");
        httpUtil.Excute("http://api.store.example/appmall/cart.html?do=addToCart");
    }

    private void addCollect() {
        if (detailInfo == null) {
            return;
        }
        String gid = detailInfo.getGid() + "";
        addColloct(gid);
    }

    /**
     * Posts the gid to the favorites endpoint; success is reported through ADD_COLLECT_CODE in
     * ResultSucceed.
     */
    private void addColloct(String gid) {
        Alert(toString(R.string.add_collect_ing));
        AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
        httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {
            @Override
            public void dealResult(JSONObject result) {
                CheckResultForView(result, ADD_COLLECT_CODE, false);
                Cancel();
            }
        });
        httpUtil.addPara("gid", gid);
        httpUtil.Excute("http://api.store.example/appmall/user/favorites.html?do=add");
    }

    /**
     * Only GET_GOODS_DETIAL changes state, replacing detailInfo and redrawing the screen; the cart
     * and favorite codes just show success toasts. The varargs are not passed on to super.
     */
    @Override
    public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
        super.ResultSucceed(result, opearnid);
        switch (opearnid) {
            case GET_GOODS_DETIAL:
                detailInfo = detialManager.getDetail(result);
                LoadDetial(detailInfo);
                break;
            case ADD_BUYCAR_CODE: // 加入购物车成功
                Toast(toString(R.string.add_car_succeed_msg_));
                break;
            case ADD_COLLECT_CODE: // 加入收藏成功
                Toast(toString(R.string.collect_succeed));
                break;
        }

    }

    /**
     * For a cart reply reads msg and totalnum from the JSON, stores the count through MainManager,
     * then opens a two-button dialog whose confirm action is GoJieS.
     */
    @Override
    public void ResultConfirm(JSONObject result, int opearnid, Object... obj) {
        super.ResultConfirm(result, opearnid);
        String msg = "";
        switch (opearnid) {
            case ADD_BUYCAR_CODE:
                // 加入购物车
                msg = resources.getString(R.string.add_car_succeed_msg_);
                try {
                    msg = result.getString("msg");
                    int num = result.getInt("totalnum");
                    MainManager.getInstance().setCarnum(num);
                } catch (JSONException e) {
                    e.printStackTrace();
                    msg = resources.getString(R.string.add_car_succeed_msg_);
                }
                AlertSelect(toString(R.string.add_car_succeed_title), msg,
                        toString(R.string.add_car_succeed_sure_btn),
                        toString(R.string.add_car_succeed_cancel_btn), null,
                        GoJieS);
                break;

        }
    }

    /**
     * The positive dialog button goes to the cart tab of the main tab screen.
     */
    private DialogInterface.OnClickListener GoJieS = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            GoActivity.GoMainFragment(2);
        }
    };

    @Override
    public void LoginSucceed(boolean isSucceed) {
        super.LoginSucceed(isSucceed);
    }

    /**
     * 画廊滚动监听
     */
    private OnItemSelectedListener itemSelectedListener = new OnItemSelectedListener() {

        // Maps the selected position to an edge state: first item gives HIDE_LEFT, last gives
        // HIDE_RIGHT, anything between gives DISPLAY_SIDE; with a single item position 0 is both,
        // and the first test wins.
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            int i = parent.getCount();
            if (position == 0) {
                setGuid(HIDE_LEFT);
            } else if (position == i - 1) {
                setGuid(HIDE_RIGHT);
            } else {
                setGuid(DISPLAY_SIDE);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

    };

    /**
     * At an edge, one side is turned off and the other side is on when another item lies that
     * way.
     */
    private void setGuid(int isLeft) {
        // 当选中的Item为第一个
        if (isLeft == HIDE_LEFT) {
            radio_left.setChecked(false);
            // Right turns on only when another item exists, e.g. a one-item gallery leaves both
            // buttons off.
            radio_right.setChecked(gallery.getCount() > 1);
        } else if (isLeft == HIDE_RIGHT) {
            radio_right.setChecked(false);
            // Left can always be on here, since HIDE_RIGHT is reached only at a last position that
            // is not also position 0.
            radio_left.setChecked(true);
        } else if (isLeft == DISPLAY_SIDE) {
            radio_left.setChecked(true);
            radio_right.setChecked(true);
        }
    }
}
