/*
 * Backs the personal-center screen. It stores and reads a login flag in shared preferences under
 * ISLOGINED, parses an account summary JSON object into EntityCenterInfo, and builds two menu
 * lists by pairing string-array resources with the drawable arrays below. getInstance caches the
 * first instance built, and its context supplies the preferences.
 */
package com.allavio.android.app.fragment.manager;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.EntityCenterInfo;
import com.allavio.android.app.entity.myepet.CenterFunctionInfo;
import com.allavio.android.app.util.ShareperferencesUitl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyEpetManager {
    /**
     * getListData compares typeid to the literal 1, so this value selects the buy menu; 2 or any
     * other value yields the message menu.
     */
    public static final int SELECT_DATA_BUY_MANAGER=1;
    public static final int SELECT_DATA_MYMSG_MANAGER=2;
    public static final String ISLOGINED="islogined";
    /**
     * The order must match R.array.my_epet_buy_manager_items index by index. With seven icons, a
     * string array longer than seven throws ArrayIndexOutOfBoundsException in getListData.
     */
    public final int[] BUY_MANAGER_IMAGES=new int[] { R.drawable.my_order,
            R.drawable.my_reply, R.drawable.my_asks, R.drawable.my_collect,
            R.drawable.my_balance, R.drawable.my_emoney, R.drawable.my_score };

    /**
     * Paired by index with R.array.my_epet_msg_manager_items, which may hold at most four entries.
     */
    public final int[] MSG_MANAGER_IMAGE=new int[] { R.drawable.my_msg_manager,
            R.drawable.my_address_getgoods, R.drawable.my_pwd_manage,
            R.drawable.my_bind_phone };
    private ShareperferencesUitl shareperferencesUitl;
    public static MyEpetManager instance=null;
    private Context context;
    public static synchronized MyEpetManager getInstance(Context context){

        if (instance==null) {
            instance=new MyEpetManager(context);
        }
        return instance;
    }
    public MyEpetManager(Context context) {
        shareperferencesUitl =ShareperferencesUitl.getInstance(context);
        this.context = context;
    }
    public void Toast(String msg){
        Toast.makeText(this.context,msg,Toast.LENGTH_SHORT).show();
    }

    /**
     * 设置当前登陆状态是否是已登陆
     * @param islogin
     */
    public void setLogined(boolean islogin){
        shareperferencesUitl.PutboolearnDate(ISLOGINED,islogin);
    }
    /**
     * 获取当前的登陆状态
     */
    public boolean isLogined(){
        // Reads the same key that setLogined writes.
        return shareperferencesUitl.getboolearnDate(ISLOGINED);
    }

    /**
     * 处理中心状态信息
     */
    public EntityCenterInfo JXCenterInfo(JSONObject jr){
        // Unlike the other parsers in this package, there is no null check here, so jr must be
        // non-null or getString throws NullPointerException.
        EntityCenterInfo entityCenterInfo=new EntityCenterInfo();
        // On a missing key, the fields read before it stay set and the object is still returned.
        try {
            entityCenterInfo.setUsername(jr.getString("username"));
            entityCenterInfo.setAvatar(jr.getString("avatar"));
            entityCenterInfo.setCredits(jr.getString("credits"));
            entityCenterInfo.setEmoney(jr.getString("emoney"));
            entityCenterInfo.setGrouptitle(jr.getString("grouptitle"));
            entityCenterInfo.setLeftmoney(jr.getString("leftmoney"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entityCenterInfo;
    }
    /**
     * 通过静态文件处理，将相关信息加入到相应的信息列表中
     */

    public List<CenterFunctionInfo> getListData(Resources resources,int typeid){
        List<CenterFunctionInfo> list=new ArrayList<CenterFunctionInfo>();
        String[] datas,marks;

        if(typeid==1){
            datas=resources.getStringArray(R.array.my_epet_buy_manager_items);
            marks=resources.getStringArray(R.array.my_epet_buy_manager_mark);
            // marks must have at least as many entries as datas, because both are read with the
            // same index.
            for(int i=0;i<datas.length;i++){
                list.add(new CenterFunctionInfo(datas[i], marks[i], BUY_MANAGER_IMAGES[i]));
            }
            return list;
        }

        datas=resources.getStringArray(R.array.my_epet_msg_manager_items);
        marks=resources.getStringArray(R.array.my_epet_msg_manager_mark);
        for(int i=0;i<datas.length;i++){
            list.add(new CenterFunctionInfo(datas[i], marks[i], MSG_MANAGER_IMAGE[i]));
        }
        return list;
    }
}
