/*
 * Lists the user's pets. The list is loaded into ManagerMypets on create, after login, after
 * ActivityUpdatePet returns and after a delete. The adapter shows the manager's own list, and a
 * placeholder image appears when that list is empty. Row taps and adapter callbacks open the photo
 * viewer, edit a pet, or confirm and send a delete. Adding and editing both start
 * ActivityUpdatePet for a result; the pet id goes in "pam1" only when editing.
 */
package com.allavio.android.app.activity.myepet.pet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.myepet.pet.AdapterMypets;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import app.web.OnClickCallback;
import com.allavio.android.app.base.manager.ManagerImageViewer;
import com.allavio.android.app.manager.myepet.pet.ManagerMypets;
import com.allavio.devin.router.annotation.Route;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.OnDialogButtonListener;

import org.json.JSONObject;

/**
 * 我的宠物列表
 *
 */
@Route(path = "myPet")
public class ActivityMypetMain extends BaseHeadActivity implements OnClickCallback {

    /**
     * Owns the list the adapter displays; it is created in initViews before the adapter that wraps
     * its list.
     */
    private ManagerMypets manager;
    private ListView listView;
    private AdapterMypets adapterMypets;
    private ImageView imgNodataBg;
    private final int GET_PETS_CODE = 1;
    private final int DELETE_PET_CODE = 2;
    /**
     * Request code for ActivityUpdatePet; any result for it triggers a reload, whatever the result
     * code.
     */
    private final int REQUEST_CODE_PETS = 3;

    @Override
    public void RightListener(View v) {
        super.RightListener(v);
        // An empty pid means add mode: no "pam1" extra is put on the intent.
        GoPetDetail("");
    }


    public ManagerMypets getManager() {
        return manager;
    }


    @Override
    public void LoginSucceed(String username, String userpwd) {
        super.LoginSucceed(username, userpwd);
        // Loads the list again once login succeeds, in addition to the load started in onCreate.
        httpInitData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_pet_list_layout);
        setTitle("我的宠物");
        setRight("添加宠物");
        initViews();
        httpInitData();
    }

    @Override
    public void initViews() {
        super.initViews();
        manager = new ManagerMypets();
        listView = (ListView) findViewById(R.id.activity_listview_id);
        listView.setDivider(null);
        listView.setOnItemClickListener(this);
        adapterMypets = new AdapterMypets(getLayoutInflater(),
                manager.getInfos());
        adapterMypets.setClickListener(this);
        listView.setAdapter(adapterMypets);

        findViewById(R.id.framelayout).setBackgroundResource(R.color.write);

        imgNodataBg = (ImageView)findViewById(R.id.img_nodata_bg);
    }

    /**
     * 数据加载完成
     */
    public void notifyDataSetChanged() {
        if (adapterMypets != null)
            adapterMypets.notifyDataSetChanged();
        // Runs after each list load, hiding the placeholder when there are pets and showing it
        // when there are none.
        if ( getManager().isHasInfos() ){
            imgNodataBg.setVisibility(View.GONE);
        }else {
            imgNodataBg.setVisibility(View.VISIBLE);
        }
    }

    // 添加或者编辑宠物
    public void GoPetDetail(String pid) {
        Intent intent = new Intent(this, ActivityUpdatePet.class);
        // TextUtils.isEmpty treats null and "" alike, so both open the screen without a pet id.
        if (!TextUtils.isEmpty(pid)) {
            intent.putExtra("pam1", pid);
        }
        startActivityForResult(intent, REQUEST_CODE_PETS);

    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View v, int posi, long id) {
        super.onItemClick(adapter, v, posi, id);
        GoPetDetail(getManager().getInfos().get(posi).getPid());
    }

    @Override
    public void Click(int type, int posi, Object... param) {
        // The adapter reports type 0 to view the photo, 1 to edit and 2 to delete; other types are
        // ignored.
        switch (type) {
            case 2:
                // The pid is captured before the dialog opens, so the confirmed delete targets the
                // row that was tapped even if the list reloads meanwhile.
                final String pid = getManager().getInfos().get(posi).getPid();
                AlertSelect("确定删除宠物信息吗?",
                        new OnDialogButtonListener() {
                            @Override
                            public void clickDialogButton(BaseDialog baseDialog, View view) {
                                httpDelete(pid);
                            }
                        }, null);
                break;
            case 1:
                GoPetDetail(getManager().getInfos().get(posi).getPid());
                break;
            case 0:
                ManagerImageViewer.GoImages(this,getManager().getInfos().get(posi).getPhoto());
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so backing out of ActivityUpdatePet also reloads the list.
        if (REQUEST_CODE_PETS == requestCode) {
            httpInitData();
        }
    }

    @Override
    public void ResultSucceed(JSONObject resultJSONObject, int opearnid, Object... objects) {
        super.ResultSucceed(resultJSONObject, opearnid, objects);
        switch (opearnid) {
            case GET_PETS_CODE:
                getManager().setInfos(resultJSONObject.optJSONArray("list"));
                notifyDataSetChanged();
                break;
            case DELETE_PET_CODE:
                // The delete response is not inspected; the list is fetched again and shows
                // whatever the server now returns.
                httpInitData();
                break;
        }
    }

    @Override
    public void httpInitData() {
        setLoading("正在加载 ....");
        XHttpUtils http = new XHttpUtils(GET_PETS_CODE, this, this);
        http.send("/user/mypets.html");
    }

    public void httpDelete(final String pid) {
        setLoading("正在操作 ....");
        // Unlike the list load, the delete is sent as a POST with the pid as its parameter.
        XHttpUtils http = new XHttpUtils(DELETE_PET_CODE, this, HttpRequest.HttpMethod.POST, this);
        http.addPara("pid", pid);
        http.send("/user/mypets.html?do=del");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Adapter and manager are released and nulled so neither outlives the screen.
        if (adapterMypets != null){
            adapterMypets.onDestory();
            adapterMypets = null;
        }
        if (manager != null){
            manager.onDestory();
            manager = null;
        }
    }
}
