/*
 * Lets a user pick phone contacts for batch entry. After the contacts permission request,
 * readContacts fills phoneInfos, and the CheckImportLeftNum quota request is sent whether or not
 * permission was granted; its response builds the list adapter with the remaining count.
 * Submitting copies the checked contacts into EntityBatchBindHelper's shared list and opens
 * ActivityBatchBind for a result, and the numbers it reports as removed are unchecked here. When
 * isBatchBindRefresh is set, onResume starts the selection over.
 */
package com.allavio.android.app.activity.epetpartner;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.epetpartner.AdapterBatchBindPhoneNumberList;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.entity.EntityBatchBindHelper;
import com.allavio.android.app.entity.epetpartner.EntityBatchBindPhoneNumberInfo;
import com.allavio.android.app.listenner.OnBatchBindPhoneNumberListener;
import com.allavio.android.app.permission.MPermissionUtils;
import com.allavio.devin.router.annotation.Route;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.analytics.InitialLetterHelper;
import app.util.ToastUtils;

/**
 * 通讯录批量录入：按首字母列出通讯录好友，勾选后进入 ActivityBatchBind 确认提交
 */
@Route(path = "copartner_contact_bind")
public class ActivityBatchBindPhoneNumberList extends BaseHeadActivity implements OnBatchBindPhoneNumberListener {
    /**
     * Flag for the quota request, matched in ResultSucceed.
     */
    private final int GET_BATCH_BIND_CHECK_lEFT_NUM_CODE = 2;
    private final int REQUEST_BATCH_BIND = 1;

    private ListView listView;
    private TextView submitButton;
    /**
     * Every contact that has a number; the adapter gets this same list, and the check states are
     * read from it on submit.
     */
    private final List<EntityBatchBindPhoneNumberInfo> phoneInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_batch_bind_layout);
        setTitle("批量录入");
        setAcTitle("批量录入");
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        listView = findViewById(R.id.listView);
        submitButton = findViewById(R.id.activity_batch_bind_tv);
        submitButton.setOnClickListener(this);
        findViewById(R.id.head_left_text_btn).setOnClickListener(this);
        // Starts the submit button in its grey state, before anything is checked.
        onItemListener(0);
        // 读通讯录前申请权限；拒绝时列表为空
        MPermissionUtils.requestPermissionsResult(this, 0, new String[]{Manifest.permission.READ_CONTACTS}, new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                // Contacts are read before the quota request, so the adapter, which is built only
                // when the quota arrives, sees the filled list.
                readContacts();
                httpCheckImportLeftNum();
            }

            @Override
            public void onPermissionDenied() {
                // The quota is still fetched, so an adapter over the empty list gets set.
                httpCheckImportLeftNum();
            }
        });
    }

    /**
     * 读取通讯录，首字母大写以便分组（非字母为 #）
     */
    private void readContacts() {
        // Cleared first so that a refresh does not duplicate entries; when permission is missing,
        // the list stays empty.
        phoneInfos.clear();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor == null) {
            return;
        }
        InitialLetterHelper letterHelper = new InitialLetterHelper();
        while (cursor.moveToNext()) {
            String name = cursor.getString(0);
            String number = cursor.getString(1);
            // Entries without a number are skipped, and an unnamed entry shows its number as the
            // name.
            if (TextUtils.isEmpty(number)) {
                continue;
            }
            EntityBatchBindPhoneNumberInfo info = new EntityBatchBindPhoneNumberInfo();
            info.setPersonName(TextUtils.isEmpty(name) ? number : name);
            info.setPhoneNumber(number);
            // The initial is upper-cased so that a and A fall into one group.
            info.setFirstName(letterHelper.getInitial(info.getPersonName()).toUpperCase());
            info.setBind(true);
            phoneInfos.add(info);
        }
        cursor.close();
        // # 排在字母之后
        Collections.sort(phoneInfos, (a, b) -> {
            boolean aOther = "#".equals(a.getFirstName());
            boolean bOther = "#".equals(b.getFirstName());
            // Example: initials B, #, A sort to A, B, #; because Collections.sort is stable,
            // contacts that share an initial keep their query order.
            if (aOther != bOther) {
                return aOther ? 1 : -1;
            }
            return a.getFirstName().compareTo(b.getFirstName());
        });
    }

    private void httpCheckImportLeftNum() {
        XHttpUtils xHttpUtils = new XHttpUtils(GET_BATCH_BIND_CHECK_lEFT_NUM_CODE, this, this);
        // Sends no parameters; the response comes back to ResultSucceed under
        // GET_BATCH_BIND_CHECK_lEFT_NUM_CODE.
        xHttpUtils.send("/partner/Main.html?do=CheckImportLeftNum");
    }

    @Override
    public void LoginSucceed(String userid, String usermd5) {
        super.LoginSucceed(userid, usermd5);
        // After a login the quota is fetched again, which rebuilds the adapter.
        httpCheckImportLeftNum();
    }

    @Override
    public void ResultSucceed(JSONObject demoJson, int flag, Object... param) {
        super.ResultSucceed(demoJson, flag, param);
        if (flag == GET_BATCH_BIND_CHECK_lEFT_NUM_CODE) {
            JSONObject jsonObject = demoJson.optJSONObject("numLimit");
            // A missing numLimit block counts as zero remaining.
            int leftNum = jsonObject == null ? 0 : jsonObject.optInt("leftnum");
            listView.setAdapter(new AdapterBatchBindPhoneNumberList(LayoutInflater.from(this), phoneInfos, leftNum, this));
        }
    }

    /**
     * 勾选数量变化
     */
    @Override
    public void onItemListener(int position) {
        // The argument is treated as a checked count: 0 gives the grey drawable, and any other
        // value gives the red one.
        submitButton.setBackground(ContextCompat.getDrawable(this,
                position == 0 ? R.drawable.shape_rectangle_cccccc_r5 : R.drawable.shape_rectangle_f03e3e_r5));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.head_left_text_btn) {
            onBackPressed();
        } else if (v.getId() == R.id.activity_batch_bind_tv) {
            // The shared list in EntityBatchBindHelper is emptied and refilled with the currently
            // checked contacts, in list order.
            List<EntityBatchBindPhoneNumberInfo> checked = EntityBatchBindHelper.getBatchBindPhoneNumber();
            checked.clear();
            for (EntityBatchBindPhoneNumberInfo info : phoneInfos) {
                if (info.isCheck()) {
                    checked.add(info);
                }
            }
            // Nothing opens until at least one contact is checked.
            if (checked.isEmpty()) {
                ToastUtils.showShort("至少选择一位好友");
            } else {
                startActivityForResult(new Intent(this, ActivityBatchBind.class), REQUEST_BATCH_BIND);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data is handled; cancelling leaves the checks as they were.
        if (requestCode == REQUEST_BATCH_BIND && resultCode == RESULT_OK && data != null) {
            // 确认页删掉的号码取消勾选
            ArrayList<String> removed = data.getStringArrayListExtra("removePhoneNumbers");
            if (removed != null) {
                for (EntityBatchBindPhoneNumberInfo info : phoneInfos) {
                    // Matching is by phone number, so every entry that shares a removed number is
                    // unchecked.
                    if (removed.contains(info.getPhoneNumber())) {
                        info.setCheck(false);
                    }
                }
            }
            // The button state follows checkednum, which is taken as 0 when missing.
            onItemListener(data.getIntExtra("checkednum", 0));
            // Refreshed only if the quota response has already set the adapter.
            if (listView.getAdapter() instanceof AdapterBatchBindPhoneNumberList) {
                ((AdapterBatchBindPhoneNumberList) listView.getAdapter()).notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 确认页选择“继续录入”后重新开始
        if (EntityBatchBindHelper.isBatchBindRefresh) {
            // The flag is reset before rebuilding, so the restart happens once per request from
            // the confirmation page.
            EntityBatchBindHelper.isBatchBindRefresh = false;
            EntityBatchBindHelper.getBatchBindPhoneNumber().clear();
            // Rebuilding creates fresh entries, so earlier checks are dropped; the quota request
            // that follows builds a new adapter over them.
            readContacts();
            onItemListener(0);
            httpCheckImportLeftNum();
        }
    }
}
