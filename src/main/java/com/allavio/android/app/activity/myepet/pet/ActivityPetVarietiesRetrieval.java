/*
 * Shows a searchable list of pet varieties, grouped by letter, for the type passed in the
 * launching intent, with a side letter bar for jumping between groups. onCreate reads the type,
 * builds the views and adapter, then sends the request. ResultSucceed fills the adapter and the
 * shared lists all and allKeys, and records the first position of each group in letters. Typing in
 * the search box rebuilds the adapter and letters from all. Touching the side bar looks the letter
 * up in letters and scrolls there.
 */
package com.allavio.android.app.activity.myepet.pet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.allavio.android.app.adapter.myepet.pet.PetListWithHeadersAdapter;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.entity.myepet.pet.EntityPetVarietyInfo;
import com.allavio.android.app.manager.ManagerOrderList;
import com.allavio.android.app.manager.myepet.pet.ManagerPetDetail;
import com.allavio.devin.router.annotation.Route;
import com.pay.library.R;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.widget.library.widget.MyEditText;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;

@Route(path = "add_petSec_allPetType")
public class ActivityPetVarietiesRetrieval extends BaseHeadActivity implements OnQuickSideBarTouchListener {

    RecyclerView recyclerView;
    QuickSideBarView quickSideBarView;
    QuickSideBarTipsView quickSideBarTipsView;
    /**
     * Maps each group key to the adapter position of its first item in the list shown now; rebuilt
     * on every search edit so side-bar jumps match the filtered list.
     */
    HashMap<String, Integer> letters = new HashMap<>();
    LinearLayoutManager layoutManager;
    String type;
    /**
     * Every variety loaded so far, kept unfiltered so the search box can rebuild the adapter from
     * it.
     */
    private ArrayList<EntityPetVarietyInfo> all = new ArrayList<>();
    /**
     * Holds one key per entry of all, in the same order, so allKeys.get(i) is the group of
     * all.get(i); both search branches rely on this alignment.
     */
    private ArrayList<String> allKeys = new ArrayList<>();
    PetListWithHeadersAdapter adapter;

    /**
     * Brings the item at position to the top edge, choosing a strategy by where it lies relative
     * to the visible children.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, int position) {
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            mRecyclerView.scrollToPosition(position);
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void ResultSucceed(JSONObject jsonObject, int page, Object... object) {
        super.ResultSucceed(jsonObject, page, object);
        // Expects an array of groups, each with a key and a JSON string of varieties; a missing or
        // empty array leaves the screen unchanged.
        JSONArray array = jsonObject.optJSONArray("list");
        if (null == array) {
            return;
        }
        if (array.length() <= 0) {
            return;
        }
        try {
            ArrayList<String> list = new ArrayList<>();
            // Counts items across all groups, so it equals the adapter position of the next item
            // added.
            int index = 0;
            for (int i = 0; i < array.length(); i++) {
                JSONObject jobj = array.getJSONObject(i);
                String key = jobj.getString("key");
                String petList = jobj.getString("list");
                // Groups lacking a key or items are skipped without advancing index.
                if (TextUtils.isEmpty(petList) || TextUtils.isEmpty(key)) {
                    continue;
                }
                ArrayList<EntityPetVarietyInfo> models = (ArrayList<EntityPetVarietyInfo>) JSON.parseArray(petList, EntityPetVarietyInfo.class);
                // Each variety gets its group key and one allKeys entry; only the first item of a
                // key records its position, e.g. group A with 3 items then B with 2 gives A to 0
                // and B to 3.
                for (EntityPetVarietyInfo info : models) {
                    info.setFirstLetter(key);
                    allKeys.add(key);
                    if (!letters.containsKey(key)) {
                        letters.put(key, index);
                        list.add(key);
                    }
                    index++;
                }
                adapter.addAll(models);
                all.addAll(models);
            }
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void finish() {
        // Returns RESULT_OK on every finish, carrying the pet type currently held by
        // ManagerPetDetail.
        Intent intent = new Intent();
        intent.putExtra("type", ManagerPetDetail.getPetType());
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    public void httpInitData() {
        super.httpInitData();
        XHttpUtils httpUtils = new XHttpUtils(0, this, this);
        httpUtils.addPara("type", type);
        httpUtils.send("/user/pet/Main.html?do=GetPettype");
    }

    @Override
    public void initViews() {
        super.initViews();
        recyclerView = findViewById(R.id.list);
        quickSideBarView = findViewById(R.id.quickSideBarView);
        quickSideBarTipsView = findViewById(R.id.quickSideBarTipsView);
        quickSideBarView.setOnQuickSideBarTouchListener(this);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter takes the type read in onCreate, so initViews must run after that read.
        adapter = new PetListWithHeadersAdapter(this, type, ManagerOrderList.getIs_register());
        ArrayList<EntityPetVarietyInfo> models = new ArrayList<>();
        adapter.addAll(models);
        recyclerView.setAdapter(adapter);
        StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(adapter);
        recyclerView.addItemDecoration(headersDecoration);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        final MyEditText editText = findViewById(R.id.input_petVarieties);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.clear();
                letters.clear();
                int shown = 0;
                // Empty text restores every item; positions then equal indexes in all, so the
                // first index of each key is its position.
                if (TextUtils.isEmpty(s)) {//还原数据
                    adapter.addAll(all);
                    for (int i = 0; i < all.size() && i < allKeys.size(); i++) {
                        if (!letters.containsKey(allKeys.get(i))) {
                            letters.put(allKeys.get(i), i);
                        }
                    }
                } else {
                    // Keeps items whose label contains the text; shown is the position the next
                    // kept item takes, so a key maps to its first kept item, e.g. kept indexes 4
                    // and 9 become positions 0 and 1.
                    for (int i = 0; i < all.size(); i++) {
                        if (all.get(i).getLabel().contains(s)) {
                            if (i < allKeys.size() && !letters.containsKey(allKeys.get(i))) {
                                letters.put(allKeys.get(i), shown);
                            }
                            shown++;
                            adapter.add(all.get(i));
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.content_search);
        type = getIntent().getStringExtra("type");
        setTitle("选择宠物品种");
        setPagePam(type);
        initViews();
        httpInitData();
    }

    @Override
    public void onLetterChanged(String letter, int position, float y) {
        quickSideBarTipsView.setText(letter, position, y);
        // Letters with no item in the current list only update the tip view and do not scroll.
        if (letters.containsKey(letter)) {
            smoothMoveToPosition(recyclerView, letters.get(letter));
        }
    }

    @Override
    public void onLetterTouching(boolean touching) {
        quickSideBarTipsView.setVisibility(touching ? View.VISIBLE : View.INVISIBLE);
    }
}
