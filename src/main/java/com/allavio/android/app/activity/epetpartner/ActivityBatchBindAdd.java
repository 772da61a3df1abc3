/*
 * Gives a manual entry screen where the user fills rows of phone number plus remark, adds rows up
 * to a server-given limit, and submits the filled rows as a JSON array. When the screen starts,
 * one row is added and the remaining import count is requested. Its "leftnum" value becomes
 * maxChildCount, which the add button checks after each new row. Each row reports edits through
 * isEmptyEditText, which recomputes isEmpty. Submission is allowed only while isEmpty is false.
 * Both request types come back through ResultSucceed and are told apart by their flag: submit
 * opens the same two-action result dialog as the list screen, and the count check stores the
 * limit.
 */
package com.allavio.android.app.activity.epetpartner;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.dialog.CUDialog;
import com.allavio.android.app.dialog.CUDialogAction;
import com.allavio.android.app.dialog.entity.ButtonDrawableEntity;
import com.allavio.android.app.entity.EntityBatchBindHelper;
import com.allavio.android.app.listenner.OnBatchBindPhoneNumberAddListener;
import com.allavio.android.app.view.myedit.BatchBindAddEditText;
import com.allavio.devin.router.annotation.Route;
import com.pay.library.R;
import com.widget.library.widget.MyTextView;

import org.json.JSONObject;

import app.util.ToastUtils;

@Route(path = "copartner_manual_bind")
public class ActivityBatchBindAdd extends BaseHeadActivity implements OnBatchBindPhoneNumberAddListener {
    /**
     * Flags passed to XHttpUtils. Each response is routed in ResultSucceed by comparing against
     * them.
     */
    private final int GET_BATCH_BIND_SUBMIT_CODE = 1;
    private final int GET_BATCH_BIND_CHECK_lEFT_NUM_CODE = 2;

    private MyTextView submitButton;
    private MyTextView addButton;
    private LinearLayout scrollLayout;

    /**
     * Updated only by the add button, so it stays 0 until the first extra row is added.
     */
    private int childCount = 0;
    /**
     * Starts at 0 and is changed only when the CheckImportLeftNum response arrives.
     */
    private int maxChildCount = 0;
    /**
     * Starts true, so submit shows the toast until some row reports content through
     * isEmptyEditText.
     */
    private boolean isEmpty = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_batch_bind_add_layout);
        setTitle("批量录入");
        setAcTitle("批量录入");
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        submitButton = findViewById(R.id.activity_batch_bind_tv);
        submitButton.setOnClickListener(this);
        addButton = findViewById(R.id.layout_batch_bind_add_btn);
        scrollLayout = findViewById(R.id.linear_layout);
        // One empty row is always present at start, before any limit is known.
        scrollLayout.addView(getEditText());
        httpCheckImportLeftNum();
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollLayout.addView(getEditText());
                // The count is taken after adding, so the row that reaches the limit hides the
                // button. Example: leftnum 3 gives 1 row, then 2 after a click, then 3 with the
                // button gone.
                childCount = scrollLayout.getChildCount();
                if (childCount >= maxChildCount) {
                    addButton.setVisibility(View.GONE);
                }
            }
        });
    }

    private BatchBindAddEditText getEditText() {
        BatchBindAddEditText mEditText = new BatchBindAddEditText(this);
        // Each row gets this activity as its listener, so edits in any row call isEmptyEditText.
        mEditText.setListener(this);
        return mEditText;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.activity_batch_bind_tv) {
            if (isEmpty) {
                ToastUtils.showShort("至少选择一位好友");
            } else {
                httpBatchBindSubmit(getJsonString(scrollLayout));
            }
        }
    }

    @Override
    public void isEmptyEditText(String string) {
        isEmpty = true;
        int count = scrollLayout.getChildCount();
        for (int index = 0; index < count; index++) {
            // The cast requires every child of the layout to be a BatchBindAddEditText.
            BatchBindAddEditText mEditText = (BatchBindAddEditText) scrollLayout.getChildAt(index);
            if (mEditText.getEditTextStr().length() != 0 || mEditText.getRemarkEditTextStr().length() != 0) {
                isEmpty = false;
                break;
            }
        }
        if (isEmpty) {
            submitButton.setBackground(ContextCompat.getDrawable(ActivityBatchBindAdd.this, R.drawable.shape_rectangle_cccccc_r5));
        } else {
            submitButton.setBackground(ContextCompat.getDrawable(ActivityBatchBindAdd.this, R.drawable.shape_rectangle_f03e3e_r5));
        }
    }

    /**
     * Builds an array of one-key objects, mapping each number to its remark with spaces removed. A
     * row with both fields empty is skipped. A row with only one field filled is still sent, for
     * example {"":"neighbour"} when only the remark is given.
     */
    private String getJsonString(LinearLayout layout) {
        StringBuffer jsonString = new StringBuffer();
        jsonString.append("[");
        int childCount = layout.getChildCount();
        for (int index = 0; index < childCount; index++) {
            BatchBindAddEditText mBatchBindAddEditText = (BatchBindAddEditText) layout.getChildAt(index);
            if (mBatchBindAddEditText.getEditTextStr().length() == 0 && mBatchBindAddEditText.getRemarkEditTextStr().length() == 0) {
                continue;
            }
            // values are quoted and escaped so remarks with quotes keep the JSON valid
            jsonString.append("{");
            jsonString.append(JSONObject.quote(mBatchBindAddEditText.getEditTextStr().replace(" ", "")));
            jsonString.append(":");
            jsonString.append(JSONObject.quote(mBatchBindAddEditText.getRemarkEditTextStr().replace(" ", "")));
            jsonString.append("},");
        }
        jsonString.append("]");
        // Strips the comma after the last object. If every row is skipped, the result is "[]".
        return jsonString.toString().replace("},]", "}]");
    }

    private void httpBatchBindSubmit(String jsonString) {
        XHttpUtils xHttpUtils = new XHttpUtils(GET_BATCH_BIND_SUBMIT_CODE, this, HttpRequest.HttpMethod.POST, this);
        xHttpUtils.addPostJson(jsonString);
        xHttpUtils.send("/partner/Main.html?do=BindFriendPhones");
    }

    private void httpCheckImportLeftNum() {
        // Unlike the submit call, no HTTP method or body is given, and only the flag ties the
        // reply to this request.
        XHttpUtils xHttpUtils = new XHttpUtils(GET_BATCH_BIND_CHECK_lEFT_NUM_CODE, this, this);
        xHttpUtils.send("/partner/Main.html?do=CheckImportLeftNum");
    }

    @Override
    public void ResultSucceed(JSONObject demoJson, int flag, Object... param) {
        super.ResultSucceed(demoJson, flag, param);
        if (flag == GET_BATCH_BIND_SUBMIT_CODE) {
            String msgStr = demoJson.optString("msg");
            final EntityAdvInfo target = new EntityAdvInfo();
            // mode and param come from friend_list.target and drive the "查看好友" navigation.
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
                                    target.Go(ActivityBatchBindAdd.this);
                                    dialog.dismiss();
                                    finish();
                                }
                            }).addAction("继续录入", leftEntity, new CUDialogAction.ActionListener() {
                        @Override
                        public void onClick(Dialog dialog, int dialogIndex) {
                            // Sets the helper's static refresh flag before closing.
                            EntityBatchBindHelper.isBatchBindRefresh = true;
                            dialog.dismiss();
                            finish();
                        }
                    });
            // With both cancel options off, the dialog closes only through one of its two actions.
            mCUMessageDialogBuilder.setCancelable(false);
            mCUMessageDialogBuilder.setCanceledOnTouchOutSide(false);
            mCUMessageDialogBuilder.onCreate().show();
        } else if (flag == GET_BATCH_BIND_CHECK_lEFT_NUM_CODE) {
            // Stores the remaining import count read from numLimit.leftnum. The add button's
            // visibility is checked against this value only on the next click.
            JSONObject jsonObject = demoJson.optJSONObject("numLimit");
            maxChildCount = jsonObject.optInt("leftnum");
        }
    }

}
