/*
 * Lets the user submit a question about a product. On create, and again after login, it loads the
 * consult form, which returns a form hash, a tip message and the question types. The types fill a
 * grid in which a tap leaves exactly one type checked. The title-bar right button checks that a
 * type is chosen and the content is not empty. It then posts the goods id from the intent extra
 * "gid", the stored form hash, the type id and the content, and a successful post closes the
 * screen. Both responses arrive in ResultSucceed and are told apart by their request codes.
 */
package com.allavio.android.app.activity.goods.ask;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.R;
import com.allavio.android.app.adapter.goods.AdapterAskType;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.utils.StringUtil;
import com.allavio.android.app.base.utils.ToastUtil;
import com.allavio.android.app.entity.goods.detial.ask.EntityAskType;
import com.allavio.android.app.manager.PublicJxtor;
import com.widget.library.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 咨询提交页
 *
 * @ClassName: ActivityAskPost
 */
public class ActivityAskPost extends BaseHeadActivity {

    /**
     * Request codes handed to XHttpUtils and returned as option_code, so ResultSucceed can tell
     * the form load from the post.
     */
    private final int INIT_DATE_CODE = 1;
    private final int POST_ASKS_CODE = 2;
    private TextView textView;
    private MyGridView myGridView;
    private AdapterAskType adapterAskType;
    /**
     * Backing list shared with adapterAskType; it is cleared and refilled in place so the adapter
     * keeps seeing the same list object.
     */
    private List<EntityAskType> infos = new ArrayList<>();
    /**
     * Holds "formhash" from the form response and is sent back with the post; it stays "" if a
     * post goes out before the form has loaded.
     */
    private String SafeCode = "";
    private EditText editText;


    @Override
    public void LoginSucceed(String Username, String Userpwd) {
        super.LoginSucceed(Username, Userpwd);
        httpInitData();
    }

    @Override
    public void RightListener(View view) {
        // An empty result means no type is checked or the type list is empty, which gives the
        // first toast.
        String checked = getChgeckedid();
        if (TextUtils.isEmpty(checked)) {
            ToastUtil.Toast("请先选择咨询类型");
        } else {
            String conten = editText.getText().toString();
            if (TextUtils.isEmpty(conten)) {
                ToastUtil.Toast("请输入咨询内容");
                editText.requestFocus();
            } else {
                httpPostAsks(checked, conten);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_goods_detial_ask_post_layout);
        setTitle("我要咨询");
        setRight("提交");
        textView = (TextView) findViewById(R.id.txtGoodsDetialAskPostTopmsg);
        editText = (EditText) findViewById(R.id.edittext_goods_ask_post);
        myGridView = (MyGridView) findViewById(R.id.gridview_goods_ask_post);
        myGridView.setOnItemClickListener(this);
        adapterAskType = new AdapterAskType(getLayoutInflater(), infos);
        myGridView.setAdapter(adapterAskType);
        httpInitData();
    }


    private void notifyDataSetChanged() {
        if (adapterAskType != null) {
            adapterAskType.notifyDataSetChanged();
        }
    }

    /**
     * Scans for the first checked type and returns its id as a string, or "" when none is checked;
     * because onItemClick clears every other entry, at most one is checked after a tap.
     */
    protected String getChgeckedid() {
        String id = "";
        if (!PublicJxtor.isEmpty(infos)) {
            for (int i = 0; i < infos.size(); i++) {
                if (infos.get(i).isCheck()) {
                    id = String.valueOf(infos.get(i).getId());
                    break;
                }
            }
        }
        return id;
    }

    @Override
    public void onItemClick(AdapterView<?> p, View v, int posi, long id) {
        super.onItemClick(p, v, posi, id);
        if (!PublicJxtor.isEmpty(infos)) {
            for (int i = 0; i < infos.size(); i++) {
                // Checks only the tapped position and clears the rest, e.g. tapping position 2 of
                // 4 gives [false, false, true, false].
                infos.get(i).setCheck(i == posi);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void ResultSucceed(JSONObject dataobj, int option_code, Object... pAttachment) {
        super.ResultSucceed(dataobj, option_code, pAttachment);
        switch (option_code) {
            case INIT_DATE_CODE:
                SafeCode = dataobj.optString("formhash");
                setTopmsg(dataobj.optString("topmsg"), dataobj.optString("username"), dataobj.optString("worktime"));
                // Clearing before addAll keeps a reload after login from duplicating the types.
                infos.clear();
                infos.addAll(JSON.parseArray(dataobj.optString("types"), EntityAskType.class));
                notifyDataSetChanged();
                break;
            case POST_ASKS_CODE:
                finish();
                break;
        }
    }

    /**
     * 解析提示语
     *
     * @param topmsg
     */
    protected void setTopmsg(String topmsg, String username, String worktime) {
        if (!TextUtils.isEmpty(topmsg)) {
            // Both the username and worktime substrings go through StringUtil.ReplaceAll with the
            // colour #FC6E51, and the result is parsed with Html.fromHtml, so markup in the
            // message is rendered.
            topmsg = StringUtil.ReplaceAll(topmsg, username, "#FC6E51");
            topmsg = StringUtil.ReplaceAll(topmsg, worktime, "#FC6E51");
            textView.setText(Html.fromHtml(topmsg));
            textView.setVisibility(View.VISIBLE);
        } else {
            // An empty tip hides the text view entirely.
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (infos != null) {
            infos.clear();
            infos = null;
        }
    }

    @Override
    public void httpInitData() {
        // Sent with no parameters and no explicit method; the response is handled under
        // INIT_DATE_CODE.
        XHttpUtils xHttpUtils = new XHttpUtils(INIT_DATE_CODE, this, this);
        xHttpUtils.send("/goods.html?do=getConsultForm");
    }

    protected void httpPostAsks(String asktype, String content) {
        setLoading("正在提交 ....");
        XHttpUtils xHttpUtils = new XHttpUtils(POST_ASKS_CODE, this, HttpRequest.HttpMethod.POST, this);
        // The goods id comes from the intent extra that ActivityGoodsDetialAsk puts before
        // starting this screen.
        xHttpUtils.addPara("gid", getIntent().getStringExtra("gid"));
        xHttpUtils.addPara("formhash", SafeCode);
        xHttpUtils.addPara("asktype", asktype);
        xHttpUtils.addPara("content", content);
        xHttpUtils.send("/goods.html?do=postConsult");
    }
}
