/*
 * Shows a list of phone-number entries taken from EntityBatchBindHelper, lets the user delete
 * rows, and posts the remaining entries as a JSON array to the bind endpoint. phoneInfos is shared
 * with the adapter: Click removes from it and then refreshes the adapter, and onClick and
 * getJsonString read the same list when submitting. A successful submit opens a dialog that either
 * opens the server-given target or marks the batch for refresh, and both choices finish the
 * activity. Leaving with back instead returns the deleted numbers and the remaining count to the
 * caller.
 */
package com.allavio.android.app.activity.epetpartner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.allavio.android.app.adapter.epetpartner.AdapterBatchBind;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.dialog.CUDialog;
import com.allavio.android.app.dialog.CUDialogAction;
import com.allavio.android.app.dialog.entity.ButtonDrawableEntity;
import com.allavio.android.app.entity.EntityBatchBindHelper;
import com.allavio.android.app.entity.epetpartner.EntityBatchBindPhoneNumberInfo;
import com.allavio.devin.router.annotation.Route;
import com.pay.library.R;
import com.widget.library.widget.MyTextView;

import java.util.ArrayList;
import java.util.List;

import app.web.OnClickCallback;

import org.json.JSONObject;

import app.util.ToastUtils;

@Route(path = "copartner_bind")
public class ActivityBatchBind extends BaseHeadActivity implements OnClickCallback {
    /**
     * Request code passed to XHttpUtils, so ResultSucceed can tell the submit response apart from
     * other results.
     */
    private final int GET_BATCH_BIND_SUBMIT_CODE = 1;

    private ListView listView;
    private AdapterBatchBind adapter;
    private MyTextView submitButton;
    private List<EntityBatchBindPhoneNumberInfo> phoneInfos;
    /**
     * Collected in deletion order and sent back to the caller under "removePhoneNumbers" when the
     * user leaves with back.
     */
    private ArrayList<String> removePhoneNumbers;//被删除的号码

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
        // The entries are added to a new ArrayList, so removing rows here takes them out of this
        // list, not out of the collection the helper returned.
        phoneInfos = new ArrayList<>();
        removePhoneNumbers = new ArrayList<>();
        phoneInfos.addAll(EntityBatchBindHelper.getBatchBindPhoneNumber());

        listView = findViewById(R.id.listView);
        submitButton = findViewById(R.id.activity_batch_bind_tv);

        // The activity is passed as the OnClickCallback, so row actions come back through Click
        // with the row position.
        adapter = new AdapterBatchBind(LayoutInflater.from(this), phoneInfos, this);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        findViewById(R.id.head_left_text_btn).setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void Click(int type, int position, Object... args) {
        // size is read once before the loop. Only the entry at position is removed, so at most one
        // row goes, and get runs before remove, so the shorter list is never read past its end.
        // Example: 3 entries with position 1 leaves entries 0 and 2. A position outside 0..size-1
        // removes nothing. type and args are not read.
        int size = phoneInfos.size();
        for (int index = 0; index < size; index++) {
            if (index == position) {
                removePhoneNumbers.add(phoneInfos.get(index).getPhoneNumber());
                phoneInfos.remove(index);
            }
        }
        // An empty list gets the cccccc drawable and any other list the f03e3e one, matching the
        // empty check in onClick.
        if (phoneInfos.size() == 0) {
            submitButton.setBackground(ContextCompat.getDrawable(ActivityBatchBind.this, R.drawable.shape_rectangle_cccccc_r5));
        } else {
            submitButton.setBackground(ContextCompat.getDrawable(ActivityBatchBind.this, R.drawable.shape_rectangle_f03e3e_r5));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.head_left_text_btn) {
            onBackPressed();
        } else if (v.getId() == R.id.activity_batch_bind_tv) {
            // With no entries left, a toast is shown and no request is sent.
            if (phoneInfos.size() == 0) {
                ToastUtils.showShort("没有好友");
            } else {
                httpBatchBindSubmit(getJsonString());
            }
        }
    }

    private void httpBatchBindSubmit(String jsonString) {
        XHttpUtils xHttpUtils = new XHttpUtils(GET_BATCH_BIND_SUBMIT_CODE, this, HttpRequest.HttpMethod.POST, this);
        xHttpUtils.addPostJson(jsonString);
        xHttpUtils.send("/partner/Main.html?do=BindFriendPhones");
    }

    @Override
    public void ResultSucceed(JSONObject demoJson, int flag, Object... param) {
        super.ResultSucceed(demoJson, flag, param);
        // Only the submit response is handled here. The base class receives every flag first.
        if (flag == GET_BATCH_BIND_SUBMIT_CODE) {
            String msgStr = demoJson.optString("msg");
            final EntityAdvInfo target = new EntityAdvInfo();
            // mode and param are read from friend_list.target and later used to navigate when
            // "查看好友" is pressed.
            target.setMode(demoJson.optJSONObject("friend_list").optJSONObject("target").optString("mode"));
            target.setParam(demoJson.optJSONObject("friend_list").optJSONObject("target").optString("param"));

            ButtonDrawableEntity forwardEntity = new ButtonDrawableEntity();
            forwardEntity.setBoderColor("#ff5757");
            forwardEntity.setBackgroundColor("#ffffff");
            forwardEntity.setTextColor("#ff5757");
            ButtonDrawableEntity leftEntity = new ButtonDrawableEntity();
            leftEntity.setBackgroundColor("#ff5757");
            leftEntity.setTextColor("#ffffff");

            CUDialog.CUMessageDialogBuilder mCUMessageDialogBuilder =
                    new CUDialog.CUMessageDialogBuilder(this).addMessage(new CUDialog.CUMessageDialogBuilder.
                            MessageItemData(msgStr, Gravity.CENTER, R.dimen.font_16, R.color.epet_color_333333, 96, 100)).
                            addAction("查看好友", forwardEntity, 1, new CUDialogAction.ActionListener() {
                                @Override
                                public void onClick(Dialog dialog, int dialogIndex) {
                                    target.Go(ActivityBatchBind.this);
                                    dialog.dismiss();
                                    finish();
                                }
                            }).addAction("继续录入", leftEntity, new CUDialogAction.ActionListener() {
                        @Override
                        public void onClick(Dialog dialog, int dialogIndex) {
                            // The helper's static flag is set before finishing. Other code can
                            // read it.
                            EntityBatchBindHelper.isBatchBindRefresh = true;
                            dialog.dismiss();
                            finish();
                        }
                    });
            // The dialog cannot be dismissed by back or an outside tap, so the user has to pick
            // one of the two actions.
            mCUMessageDialogBuilder.setCancelable(false);
            mCUMessageDialogBuilder.setCanceledOnTouchOutSide(false);
            mCUMessageDialogBuilder.onCreate().show();
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set even if nothing was removed. The dialog actions call finish directly,
        // so this result is not built on those paths.
        Intent intent = new Intent();
        intent.putStringArrayListExtra("removePhoneNumbers", removePhoneNumbers);
        intent.putExtra("checkednum", phoneInfos.size());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Builds an array of one-key objects, mapping each phone number to its name with spaces
     * stripped from both. Example: "138 0013" with name "Li Ming" gives {"1380013":"LiMing"}.
     */
    private String getJsonString() {
        StringBuffer jsonString = new StringBuffer();
        jsonString.append("[");
        int length = phoneInfos.size();
        for (int index = 0; index < length; index++) {
            // values are quoted and escaped so names with quotes keep the JSON valid
            jsonString.append("{");
            jsonString.append(JSONObject.quote(phoneInfos.get(index).getPhoneNumber().replace(" ", "")));
            jsonString.append(":");
            jsonString.append(JSONObject.quote(phoneInfos.get(index).getPersonName().replace(" ", "")));
            jsonString.append("},");
        }
        jsonString.append("]");
        // Each object is followed by a comma, so the final "},]" is rewritten to "}]". An empty
        // list gives "[]".
        return jsonString.toString().replace("},]", "}]");
    }

}
