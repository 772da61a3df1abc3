/*
 * Runs the search screen: a text box with live suggestions, a hot-keyword tag cloud, a search
 * history tag cloud, and a ranking list or local delivery panel. onCreate builds the views in
 * initViews and then requests the initial data under GET_KEYS_CODE. ResultSucceed stores that
 * reply's list, optional rank and local delivery objects and list_flag in the ManagerSearch
 * instance, then refreshes the panels. Each text change sends a suggestion request under a fresh
 * negative code, and only the reply to the newest one is shown. Typed, hot and history searches
 * pass through handleKeyWord, which records the term and tracks its source, before the screen
 * opens results or returns the term to its caller and finishes.
 */
package com.allavio.android.app.activity.index;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.adapter.index.search.AdapterSearch;
import com.allavio.android.app.adapter.index.search.SearchUnionAdapter;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.entity.EntityHotKeyInfo;
import com.allavio.android.app.entity.EntitySuggestInfo;
import com.allavio.android.app.entity.RankGoodsBean;
import com.allavio.android.app.entity.TitleInfo;
import com.allavio.android.app.goods.list.GoodsListActivity;
import com.allavio.android.app.goods.list.manager.GoodsManagerForGoods;
import com.allavio.android.app.goods.widget.hoursarrive.HoursArriveView;
import com.allavio.android.app.manager.index.ManagerSearch;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.view.flowtag.FlowTagLayout;
import com.allavio.android.app.view.flowtag.OnTagClickListener;
import com.allavio.android.user.R;
import com.allavio.devin.router.annotation.Route;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.OnDialogButtonListener;
import com.widget.library.recyclerview.MyRecyclerView;
import com.widget.library.widget.MyEditText;

import java.util.List;

import app.web.OnClickCallback;

import app.util.SensorsTracker;

import com.allavio.android.app.config.goods.SearchConfig;

import org.json.JSONObject;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 搜索界面
 */
@Route(path = "search")
public class ActivitySearch extends BaseActivity implements OnClickCallback {
    //点击历史记录全文搜索时，是否关闭出现联想词
    protected boolean isNeedUnionSearch = true;
    /**
     * Request code for the initial hot-key, ranking and local delivery load. Suggestion requests
     * never send it directly: they use negative codes that ResultSucceed maps back to
     * GET_UNION_DATA.
     */
    private final int GET_KEYS_CODE = 0;
    private final int GET_UNION_DATA = 1;
    /**
     * Sequence for suggestion requests. It starts at -1 and is decremented before each send, so
     * the first request goes out as -2 and the next as -3. ResultSucceed accepts a negative code
     * only when it equals this latest value, so a late reply to -2 that arrives after -3 was sent
     * is dropped.
     */
    private int unionRequestSeq = -GET_UNION_DATA;
    private HoursArriveView mHoursArriveView;
    private LinearLayout rank;
    private LinearLayout rankView;
    private TextView rankTitleView;
    private TextView rankSubtitleView;

    private ManagerSearch manager;
    /**
     * Search term from the "keyWord" extra. When it is non-empty, it is put in the box with the
     * cursor at its end and a suggestion request is sent at once.
     */
    String mDefaultKey = "";
    /**
     * Hint from the "hint" extra. It is shown only when no default term exists, and searchKeyWord
     * uses it as the search term when the box is empty.
     */
    String mDintData = "";
    int indexTab = 0; //搜索时返回的tab値

    public ManagerSearch getManager() {
        return manager;
    }

    private AdapterSearch searchHistoryRecord;
    private AdapterSearch adapterSearch;
    //flag 为true时 search页面有对应的页面回调 为false时 直接跳转到对应的页面
    private boolean isNeedCallback;
    /**
     * Kept as a string extra. getIsNeedCallbackForGoods treats only the exact value "true" as set,
     * so null, empty or "TRUE" all count as off.
     */
    private String isNeedCallbackForGoods;
    private MyEditText autoTextView;
    /**
     * Forwarded to the goods list when a search goes back there. It is 0 until the initial reply
     * arrives, and it stays 0 if that reply lacks the field, since optInt defaults to 0.
     */
    private int list_flag;

    public boolean getIsNeedCallbackForGoods() {
        return !TextUtils.isEmpty(isNeedCallbackForGoods) && "true".equals(isNeedCallbackForGoods);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the three source flags so that the next tracked search reports only the path used
        // after returning to this screen. The history tags and the visibility of their section are
        // then redrawn from the manager.
        searchUseAssociate = false;
        sesrchUseHot = false;
        searchUseHistory = false;
        if (null != searchHistoryRecord) {
            searchHistoryRecord.notifyDataSetChanged();
            notifyhistoryRecordLayout();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initViews();
        setTitle("搜索页");
        setAcTitle("搜索页");
        // The reply arrives in ResultSucceed under GET_KEYS_CODE.
        httpInitData();

    }

    private MyRecyclerView myRecyclerView;
    private SearchUnionAdapter searchUnionAdapter;
    /**
     * Hot-key tags: the tapped entry's target is opened first, then the entry is written to
     * history and tracked as a hot search.
     */
    private final OnTagClickListener listener_flag = new OnTagClickListener() {
        @Override
        public void onItemClick(FlowTagLayout parent, View view, int position) {
            sesrchUseHot = true;
            getManager().getKeys().get(position).getTarget().Go(ActivitySearch.this);
            handleKeyWord(getManager().getKeys().get(position));
        }
    };
    private boolean searchUseHistory = false;
    /**
     * History tags: an entry with a target is opened and recorded again. An entry without a target
     * runs a full-text search on its words, which skips the suggestion request.
     */
    private final OnTagClickListener listener_history = new OnTagClickListener() {
        @Override
        public void onItemClick(FlowTagLayout parent, View view, int position) {
            searchUseHistory = true;
            if(getManager().getInfosStrings().get(position).getTarget() != null) {
                getManager().getInfosStrings().get(position).getTarget().Go(ActivitySearch.this);
                handleKeyWord(getManager().getInfosStrings().get(position));
            } else {
                onItemClickFullEdit(view,  getManager().getInfosStrings().get(position).getWords());
            }

        }
    };

    //item相应事件
    private boolean searchUseAssociate = false;
    /**
     * Suggestion row clicks. Type 0 rows open their target and close the screen. Type 1 rows route
     * by the tapped child view, either to one of up to three titled targets or to a plain keyword
     * search.
     */
    private final OnItemChildClickListener listener_union = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            // Ignores clicks whose position lies beyond the current suggestion list.
            if (getManager() == null || getManager().keyInfos == null || position >= getManager().keyInfos.size()) {
                return;
            }
            searchUseAssociate = true;
            List<BasicEntity> keyInfos = getManager().keyInfos;
            if (null == keyInfos || keyInfos.isEmpty()) {
                return;
            }
            EntitySuggestInfo entity = (EntitySuggestInfo) keyInfos.get(position);
            // Tracks here for every click except the keyword text of a type 1 row. That path calls
            // handleKeyWord, which tracks on its own, so the click is not counted twice.
            if (entity.getItemType() != 1 || view.getId() != R.id.item_search_key_text) {
                SensorsTracker.getInstance().trackSearchClick(entity.getKey(), searchUseAssociate, sesrchUseHot, searchUseHistory, "E宠App");
            }
            int itemType = entity.getItemType();
            switch (itemType) {
                case 0: {
                    entity.getTarget().Go(mContext);
                    ActivitySearch.this.finish();
                    break;
                }
                case 1: {
                    switch (view.getId()) {
                        case R.id.item_search_key_0: {
                            List<TitleInfo> infos = entity.getTitleInfos();
                            if (null != infos && !infos.isEmpty()) {
                                infos.get(0).getTarget().Go(mContext);
                                // History stores the key and the title joined by one space; for
                                // example, key "cat food" with title "dry" is saved as "cat food
                                // dry".
                                manager.addKeyWord(entity.getKey() + " " + infos.get(0).getTitle());
                                finish();
                            }
                            break;
                        }
                        case R.id.item_search_key_1: {
                            List<TitleInfo> infos = entity.getTitleInfos();
                            // The second and third child buttons act only when the row carries at
                            // least two or three titles. Otherwise the tap does nothing and the
                            // screen stays open.
                            if (infos.size() > 1) {
                                infos.get(1).getTarget().Go(mContext);
                                manager.addKeyWord(entity.getKey() + " " + infos.get(1).getTitle());
                                finish();
                            }
                            break;
                        }
                        case R.id.item_search_key_2: {
                            List<TitleInfo> infos = entity.getTitleInfos();
                            if (infos.size() > 2) {
                                infos.get(2).getTarget().Go(mContext);
                                manager.addKeyWord(entity.getKey() + " " + infos.get(2).getTitle());
                                finish();
                            }
                            break;
                        }
                        case R.id.item_search_key_text: {
                            handleKeyWord(entity.getKey());
                            // If the previous activity is a goods list, the term reopens that list
                            // with list_flag. Otherwise the comprehensive results open on tab
                            // indexTab.
                            if (MyActivityManager.getInstance().getPreviousActivity() instanceof GoodsListActivity) {
                                GoodsManagerForGoods.GoGoodsList(mContext, "", entity.getKey(), true, list_flag);
                            } else {
                                GoActivity.goComprehensiveSearch(mContext, entity.getKey(), indexTab);
                            }
                            finish();
                            break;
                        }
                    }
                }
            }
        }
    };

    @Override
    public void httpInitData() {
        SearchConfig.httpInitSearch(GET_KEYS_CODE, this, this);
    }


    @Override
    public void ResultSucceed(JSONObject jResult, int requestCode, Object... object) {
        super.ResultSucceed(jResult, requestCode, object);
        // Negative codes are suggestion replies. Any reply other than the newest is dropped, as is
        // one arriving after the box was cleared; the newest is then handled as GET_UNION_DATA.
        if (requestCode < 0) {
            if (requestCode != unionRequestSeq || TextUtils.isEmpty(autoTextView.getText())) {
                return;
            }
            requestCode = GET_UNION_DATA;
        }
        switch (requestCode) {
            case GET_KEYS_CODE: {
                getManager().setInfos(jResult.optJSONArray("list"));
                if(jResult.has("rankList")) {
                    getManager().setRank(jResult.optJSONObject("rankList"));
                }
                if(jResult.has("local_delivery")) {
                    getManager().setLocalDelivery(jResult.optJSONObject("local_delivery"));
                }
                this.list_flag = jResult.optInt("list_flag");
                notifyDataChanged();
                break;
            }
            case GET_UNION_DATA: {
                // Suggestions are discarded unless isTop() reports true.
                if (!isTop()) {
                    return;
                }
                getManager().setDataByJson(jResult.optJSONObject("data"));
                showUnion();
                break;
            }
        }
    }

    private final TextView.OnEditorActionListener listener_editsearch = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's search action starts a search, and returning true consumes it.
            // Any other action returns false and falls through to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onItemClickFullEdit(v, v.getText().toString());
                return true;
            }
            return false;
        }
    };

    //与onItemClick功能一样 只不过娶不到具体的购物词
    protected final void onItemClickFullEdit(View v, String data) {
        // Clearing the flag before setText makes the next afterTextChanged skip the suggestion
        // request for this programmatic text. afterTextChanged then sets the flag back to true.
        isNeedUnionSearch = false;
        autoTextView.setText(data);
        searchKeyWord(v);
    }

    private final MyEditText.OnTextChangedListener listener = new MyEditText.OnTextChangedListener() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // Non-empty text sends a suggestion request under the next sequence code, unless the
            // flag was cleared; empty text hides the list. The flag is reset after every change,
            // so only one change is ever skipped.
            if (!TextUtils.isEmpty(s)) {
                if (isNeedUnionSearch) {
                    SearchConfig.httpGetUnionData(--unionRequestSeq, ActivitySearch.this, ActivitySearch.this, s.toString());
                }
            } else {
                dismissUnion();
            }
            isNeedUnionSearch = true;
        }

        //文本发生变化的时候 执行事件
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            // Hiding here as well makes the list disappear as soon as the text becomes empty,
            // before afterTextChanged runs.
            if (TextUtils.isEmpty(s)) {
                dismissUnion();
            }
        }
    };

    @Override
    public void initViews() {
        super.initViews();
        // The adapters below are built on the manager's lists, so the manager must be obtained
        // before they are created.
        manager = ManagerSearch.getInstance();
        //历史记录
        historyRecordLayout = findViewById(R.id.search_history_record);
        line2 = findViewById(R.id.line2);
        mDefaultKey = getIntent().getStringExtra("keyWord");
        mDintData = getIntent().getStringExtra("hint");
        isNeedCallback = getIntent().getBooleanExtra("callBackEnable", false);
        isNeedCallbackForGoods = getIntent().getStringExtra("callBackEnableForGoodsList");
        indexTab = getIntent().getIntExtra("GOODS_INDEX_TAB", 0);
        autoTextView = findViewById(R.id.index_search_edit);
        autoTextView.setFocusable(true);
        if (!TextUtils.isEmpty(mDefaultKey))//有默认搜索词 显示在输入框，并调用搜索接口
        {
            autoTextView.setText(mDefaultKey);
            autoTextView.setSelection(mDefaultKey.length());//輸入默認文案后 光標移動到末尾
            // The text watcher is attached only further down, so the setText above triggers no
            // request. One is sent here explicitly, under the same sequence as typed input, so an
            // edit made before its reply supersedes it.
            SearchConfig.httpGetUnionData(--unionRequestSeq, ActivitySearch.this, ActivitySearch.this, mDefaultKey);
        } else if (!TextUtils.isEmpty(mDintData)) {
            autoTextView.setHint(mDintData);
        }
        autoTextView.setOnTextChangedListener(listener);
        autoTextView.setOnEditorActionListener(listener_editsearch);
        FlowTagLayout flowTagLayout_history = findViewById(R.id.flow_layout_history_search);
        flowTagLayout_history.setOnTagClickListener(listener_history);
        flowTagLayout_history.setCloseMode(true);
        searchHistoryRecord = new AdapterSearch(getLayoutInflater(), getManager().getInfosStrings());
        flowTagLayout_history.setAdapter(searchHistoryRecord);
        adapterSearch = new AdapterSearch(getLayoutInflater(), getManager().getKeys());
        FlowTagLayout flowTagLayout = findViewById(R.id.flow_layout_search);
        flowTagLayout.setCloseMode(false);
        flowTagLayout.setAdapter(adapterSearch);
        flowTagLayout.setOnTagClickListener(listener_flag);

        //榜单相关
        rankView = findViewById(R.id.rankview);
        rank = findViewById(R.id.rank);
        rankTitleView = findViewById(R.id.rank_title);
        rankSubtitleView = findViewById(R.id.rank_subtitle);
        RankList = findViewById(R.id.rank_list);
        RankList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Rank rows show the rank number on an oval badge. Ranks 1 to 3 each get their own color
        // and a trailing icon; later ranks share a fourth color and have the icon cleared, which
        // is needed because rows are recycled.
        rankAdapter = new BaseQuickAdapter<RankGoodsBean, BaseViewHolder>(R.layout.item_rank_goods, manager.getCheckGoodsBeans()) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, RankGoodsBean item) {
                helper.setText(R.id.item_rank_goods_number, item.getRank() + "");
                TextView textView = helper.getView(R.id.item_rank_goods_title);
                textView.setText(item.getSubject());
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.OVAL);
                if (item.getRank() == 1) {
                    drawable.setColor(Color.parseColor("#FF5500"));
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_rank, 0);
                } else if (item.getRank() == 2) {
                    drawable.setColor(Color.parseColor("#EF8166"));
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_rank, 0);
                } else if (item.getRank() == 3) {
                    drawable.setColor(Color.parseColor("#FFC109"));
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_rank, 0);
                } else {
                    drawable.setColor(Color.parseColor("#E5CAA5"));
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                }
                helper.getView(R.id.item_rank_goods_number).setBackgroundDrawable(drawable);
            }
        };
        rankAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The click position indexes the manager's rank list, the same list the adapter
                // was given.
                manager.getCheckGoodsBeans().get(position).getTarget().Go(ActivitySearch.this);
            }
        });
        RankList.setAdapter(rankAdapter);
        //联想
        searchUnionAdapter = new SearchUnionAdapter(manager.keyInfos);
        searchUnionAdapter.setOnItemChildClickListener(listener_union);
        myRecyclerView = findViewById(com.pay.library.R.id.activity_listview_id);
        myRecyclerView.setSystemDivider(false);
        myRecyclerView.setAdapter(searchUnionAdapter);

        mHoursArriveView = findViewById(R.id.my_hours_arrive_view);
    }

    private RecyclerView RankList;
    private BaseQuickAdapter<RankGoodsBean, BaseViewHolder> rankAdapter;

    private View historyRecordLayout;
    private View line2;

    //加载成功后 刷新页面
    public void notifyDataChanged() {
        // adapterSearch is null only before initViews has run.
        if (null != adapterSearch) {
            adapterSearch.notifyDataSetChanged();
        }
        // With no rank goods, the local delivery view is filled if the reply had one; otherwise
        // the rank area is hidden. In the delivery case, the rank area's visibility is left as it
        // was.
        if(getManager().getCheckGoodsBeans().isEmpty()) {
            if(getManager().isHasLocalDelivery()) {
                mHoursArriveView.setData(getManager().getLocalDelivery());
            }else {
                rankView.setVisibility(View.GONE);
            }
        } else {
            rankView.setVisibility(View.VISIBLE);
            // The rank header opens the manager's rank target, if one is set. A new listener
            // replaces the old one on each refresh.
            rank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (manager.getRankTarget() != null) {
                        manager.getRankTarget().Go(mContext);
                    }
                }
            });
            rankTitleView.setText(manager.getRankTitle());
            rankSubtitleView.setText(manager.getRankSubtitle());
            rankAdapter.notifyDataSetChanged();
        }
    }

    protected final void showUnion() {
        // An empty suggestion reply hides the list instead of showing an empty one.
        if (!getManager().keyInfos.isEmpty()) {
            searchUnionAdapter.notifyDataSetChanged();
            myRecyclerView.setVisibility(View.VISIBLE);
        } else {
            dismissUnion();
        }
    }

    protected final void dismissUnion() {
        myRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void Click(int type, int position, Object... data) {
        // Type 0 from the callback deletes the history entry at position.
        switch (type) {
            case 0:
                clearHistory(position);
                break;
        }
    }

    /**
     * 删除清空按钮
     */
    public void clearHistory(View view) {
        // Clear-all asks for confirmation and runs clearHistory(-1) only from the confirming
        // button; the other button is given no listener.
        AlertSelect("确定清空最近搜索吗?", new OnDialogButtonListener() {
            @Override
            public void clickDialogButton(BaseDialog baseDialog, View view) {
                clearHistory(-1);
            }
        }, null);

    }

    /**
     * 清空历史记录index 是-1 是清空按钮
     *
     * @param index
     */
    protected final void clearHistory(int index) {
        // Index -1 clears the whole history, and any other index deletes one entry.
        // notifyhistoryRecordLayout sets visibility from getInfos, then the isHasLogs check below
        // has the final say over the history section.
        getManager().deleteKey(index);
        searchHistoryRecord.notifyDataSetChanged();
        notifyhistoryRecordLayout();
        if (!getManager().isHasLogs()) {
            historyRecordLayout.setVisibility(View.GONE);
        } else {
            historyRecordLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        onItemClickFullEdit(view, getManager().getKeys().get(position).getWords());
    }

    private boolean sesrchUseHot = false;

    public void searchKeyWord(View view) {
        String hotKey;
        // An empty box falls back to the hint, so searching with nothing typed searches the
        // suggested term. If both are empty, handleKeyWord only clears the box and hides the
        // suggestions and keyboard, and the method returns.
        if (!TextUtils.isEmpty(autoTextView.getText())) {
            hotKey = autoTextView.getText().toString();
        } else {
            hotKey = mDintData;
        }
        handleKeyWord(hotKey);
        if (TextUtils.isEmpty(hotKey)) {
            return;
        }
        // With neither callback flag set, the term opens results directly. With either flag set,
        // it is returned to the caller in the "keyWord" extra under result code 2.
        if (!this.isNeedCallback && !getIsNeedCallbackForGoods()) {
            if (MyActivityManager.getInstance().getPreviousActivity() instanceof GoodsListActivity) {
                GoodsManagerForGoods.GoGoodsList(this, "", hotKey, true, list_flag);
            } else {
                GoActivity.goComprehensiveSearch(this, hotKey, indexTab);
            }
            finish();

        } else {
            Intent intent = new Intent();
            intent.putExtra("keyWord", hotKey);
            setResult(2, intent);
            finish();
        }
        // Clears the box after finish() has been requested; the resulting empty text only hides
        // the suggestion list.
        autoTextView.setText("");
    }


    /**
     * Shows the term in the box and closes the suggestions and the keyboard. For a non-empty term,
     * it also adds the term to history, moves the cursor to the end and tracks it with the current
     * source flags.
     */
    private void handleKeyWord(String trim) {
        autoTextView.setText(trim);
        dismissUnion();
        hideInputWindow();
        if (!TextUtils.isEmpty(trim)) {
            getManager().addKeyWord(trim);
            autoTextView.setSelection(autoTextView.getText().length());
            searchHistoryRecord.notifyDataSetChanged();

            //区分是那种用户使用，联想 、热词、历史记录
            SensorsTracker.getInstance().trackSearchClick(trim, searchUseAssociate, sesrchUseHot, searchUseHistory, "E宠App");
            notifyhistoryRecordLayout();
        }
    }

    private void notifyhistoryRecordLayout() {
        // The history section and its divider line are shown only when the manager holds at least
        // one record.
        if (getManager().getInfos() != null && getManager().getInfos().size() > 0) {
            historyRecordLayout.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
        } else {
            historyRecordLayout.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as the string version, but it passes the whole hot-key entity to the manager
     * rather than only its words.
     */
    private void handleKeyWord(EntityHotKeyInfo keyWord) {
        autoTextView.setText(keyWord.getWords());
        dismissUnion();
        hideInputWindow();
        if (!TextUtils.isEmpty(keyWord.getWords())) {
            getManager().addKeyWord(keyWord);
            autoTextView.setSelection(autoTextView.getText().length());
            searchHistoryRecord.notifyDataSetChanged();

            //区分是那种用户使用，联想 、热词、历史记录
            SensorsTracker.getInstance().trackSearchClick(keyWord.getWords(), searchUseAssociate, sesrchUseHot, searchUseHistory, "E宠App");
            notifyhistoryRecordLayout();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void LoginSucceed(String phone, String pws) {
        super.LoginSucceed(phone, pws);
        // After login, the initial search data is requested again under GET_KEYS_CODE.
        httpInitData();
    }
}
