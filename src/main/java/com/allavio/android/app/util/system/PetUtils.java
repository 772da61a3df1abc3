/*
 * Opens the screen described by a pop-up JSON string. Mode "add_petFirst" goes to the add-pet-type
 * page, and any other mode is passed with its param to EntityAdvInfo for navigation. A null or
 * empty string does nothing.
 */
package com.allavio.android.app.util.system;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.manager.jump.GoActivity;

public class PetUtils {
    public static void goAddPet(final Context mContext, String pop_pet){
        if(!TextUtils.isEmpty(pop_pet)){
            final JSONObject jsonObject= JSON.parseObject(pop_pet);
            String mode=jsonObject.getString("mode");
            String param=jsonObject.getString("param");
            if("add_petFirst".equals(mode)){
                // Launches from the activity MyActivityManager reports as current rather than from
                // mContext.
                GoActivity.goEpetAddPetType(MyActivityManager.getInstance().getCurrentActivity(),"1");
            }else{
                EntityAdvInfo mEntityAdvInfo= new EntityAdvInfo(mode,param);
                mEntityAdvInfo.Go(mContext);
            }
        }
    }
}
