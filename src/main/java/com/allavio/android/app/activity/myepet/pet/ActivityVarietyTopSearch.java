/*
 * Search screen for picking a pet variety while adding a pet. A tapped result either continues
 * registration or stores the choice for the pet form. In the second case it writes
 * ManagerPetDetail's static type and variety and closes itself and the variety list screens. The
 * pet form then picks up the choice when it resumes. The branch depends on the register flag
 * stored in ManagerOrderList by ActivityPetType or ActivityUpdatePetVariety.
 */
package com.allavio.android.app.activity.myepet.pet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.myepet.pet.AdapterPetVarietySearch;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.entity.EntityLabelKeyInfo;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.manager.ManagerOrderList;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.manager.myepet.pet.ManagerPetDetail;
import com.widget.library.widget.MyEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加时 头部搜索
 */
public class ActivityVarietyTopSearch extends BaseActivity {
    private ListView listView;
    private AdapterPetVarietySearch adapter;
    private List<EntityLabelKeyInfo> infos;
    private MyEditText autoTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypet_variety_top_search_layout);
        // Created before initViews so that the adapter and the click handler share this one list.
        infos = new ArrayList<EntityLabelKeyInfo>();
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        adapter = new AdapterPetVarietySearch(getLayoutInflater(), infos);
        listView = (ListView) findViewById(R.id.activity_listview_id);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        autoTextView = (MyEditText) findViewById(R.id.index_search_edit);
        autoTextView.setFocusable(true);
        autoTextView.setOnTextChangedListener(listener);
    }

    private void setInfos(List<EntityLabelKeyInfo> data) {
        infos.clear();
        infos.addAll(data);
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private final MyEditText.OnTextChangeListener listener = new MyEditText.OnTextChangeListener() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            setInfos(infos);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            super.onTextChanged(s, start, before, count);
            TextUtils.isEmpty(s);
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // A flag of "1" means registration is under way: the variety key goes to the nickname step
        // and only this screen closes. Any other value, null included, stores the choice for
        // ActivityUpdatePet and closes both variety list screens, so the user lands back on the
        // form.
        if ("1".equals(ManagerOrderList.getIs_register())) {
            EntityLabelKeyInfo info = infos.get(position);
            GoActivity.goEpetHeadNickName(this, info.getKey());
            finish();
        } else {
            // The label is what the form shows, and the key is what it posts as type.
            ManagerPetDetail.setPetVariety(infos.get(position).getLabel());
            ManagerPetDetail.setPetType(infos.get(position).getKey());
            //关闭打开的品种Activity
            MyActivityManager.getInstance().closeActivityByClass(ActivityChoicePetVariety.class);
            MyActivityManager.getInstance().closeActivityByClass(ActivityUpdatePetVariety.class);
            finish();
        }

    }

    //去除离开时的动画
    @Override
    protected void onPause() {
        // This runs on every pause, so it covers the finish() calls in onItemClick as well as
        // leaving for another screen.
        overridePendingTransition(0, 0);
        super.onPause();
    }
}
