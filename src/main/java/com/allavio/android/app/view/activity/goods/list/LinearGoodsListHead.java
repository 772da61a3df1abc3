/*
 * Runs a goods-list search bar. It holds a back button, a search field whose hint comes from
 * stored preferences, a clear button and a search button, and it forwards each action to an
 * OnGoodsListListener. A tap on the field, the clear button and the back button all call the
 * listener without a null check, so setOnGoodsListListener must run before the user can interact.
 * The search button and the keyboard send or enter action ask the listener to refresh. Only the
 * search button also records a non-empty keyword through ManagerSearch and shows the clear button.
 */
package com.allavio.android.app.view.activity.goods.list;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.listener.OnItemClickTypeListener;
import com.allavio.android.app.base.utils.ShareperferencesUitl;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.manager.goods.list.OnGoodsListListener;
import com.allavio.android.app.manager.index.ManagerSearch;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LinearGoodsListHead extends BaseLinearLayout implements View.OnClickListener , OnItemClickTypeListener {
    private ImageButton btn_back;
    protected OnGoodsListListener goodsListListener;

    public void setOnGoodsListListener(OnGoodsListListener goodsListListener) {
        this.goodsListListener = goodsListListener;
    }

    public LinearGoodsListHead(Context context) {
        super(context);
        initViews(context);
    }

    public LinearGoodsListHead(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LinearGoodsListHead(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
    /**
     * The clear button's visibility follows the text. An empty or null keyword clears the field
     * and hides the button, and any other value shows it.
     */
    public void setKeyWord(String keyword){
        if(txtSearch!=null){
            if(TextUtils.isEmpty(keyword)){
                txtSearch.setText("");
                btnClear.setVisibility(GONE);
            }else {
                txtSearch.setText(keyword);
                btnClear.setVisibility(VISIBLE);
            }
        }
    }
    /**
     * Returns an empty string when the field was not bound, so callers never get null.
     */
    public String getKeyWord(){
        if(txtSearch!=null){
            return  txtSearch.getText().toString();
        }
        return "";
    }

    private TextView txtSearch;
    private View btnClear;
    private ManagerSearch manager;
    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.linear_goods_list_head_layout, this, true);
        this.manager=ManagerSearch.getInstance();
        btn_back = (ImageButton)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        btn_back.setImageResource(R.drawable.btn_top_back);
        txtSearch= (TextView)findViewById(R.id.goods_list_search);
        txtSearch.setHint(ShareperferencesUitl.getInstance().getSearchKey());
        txtSearch.setText("");
        txtSearch.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                // Passes the current text, turned into a String by concatenation, so the listener
                // gets "" rather than null for an empty field.
                goodsListListener.ClickGoSearch(txtSearch.getText() + "");
            }
        });

        txtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the keyboard's send action or a hardware Enter key. The event is
                // null for some editor actions, hence the check. Returning true consumes the
                // action so the keyboard does not handle it further.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Unlike the search button, this path neither records the keyword nor shows
                    // the clear button.
                    goodsListListener.setRefresh(true);

                    return true;
                }
                return false;
            }
        });
        btnClear =findViewById(R.id.btn_goods_list_clear);
        btnClear.setOnClickListener(this);
        findViewById(R.id.btn_goods_search).setOnClickListener(this);
        //默认将删除按钮隐藏
        btnClear.setVisibility(GONE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()){
            case R.id.btn_goods_search:
                // 刷新列表并记录搜索关键词
                if(goodsListListener!=null){
                    goodsListListener.setRefresh(true);
                    String keyword=txtSearch.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        // Only non-empty keywords go to the search history manager. An empty
                        // search still refreshes.
                        this.manager.addKeyWord(keyword);
                        btnClear.setVisibility(VISIBLE);
                    }
                }
                break;
            case R.id.btn_goods_list_clear:
                // Sends an empty search to the listener instead of clearing the field here. Any
                // text reset happens through setKeyWord.
                goodsListListener.ClickGoSearch("");
                break;
            case R.id.btn_back: {
                goodsListListener.BackListener(v);
            }
            break;
        }
    }

    @Override
    public void Click(int type, int index, Object... args) {

    }
}
