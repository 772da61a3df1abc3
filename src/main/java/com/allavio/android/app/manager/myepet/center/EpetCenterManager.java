package com.allavio.android.app.manager.myepet.center;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.myepet.message.ActivityMessagesCenter;
import com.allavio.android.app.activity.myepet.safe.ActivityBindEmail;
import com.allavio.android.app.base.utils.netimg.EpetImgUtil;
import com.allavio.android.app.entity.myepet.EntityCenterInfo;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.util.AppLog;

import org.json.JSONObject;

/**
 * Holds the older personal centre's data (the answer of appmall/user/) for MainEpetFragment, and
 * opens the centre's login-only entries.
 */
public class EpetCenterManager {
    private static EpetCenterManager instance;

    public static synchronized EpetCenterManager getInstance() {
        if (instance == null) {
            instance = new EpetCenterManager();
        }
        return instance;
    }

    /** BangBox web page (the same address the index search bar opens) */
    private static final String BANGBOX_URL = "http://wap.store.example/bangbox";

    /**
     * Centre entries that need a login: the unread-message count (message centre) and the
     * phone/e-mail binding marks.
     */
    public final int[] menuItemIds = {R.id.txt_center_num_msg, R.id.ico_epet_bind_phone, R.id.ico_epet_bind_email};

    /** null until the centre has been loaded (logged-out state) */
    private EntityCenterInfo centerInfo;

    public void setInfo(JSONObject data) {
        if (data == null) {
            return;
        }
        EntityCenterInfo info = new EntityCenterInfo();
        try {
            info.FormatByJSON(data);
        } catch (Exception e) {
            AppLog.log("个人中心数据不完整：" + e);
        }
        centerInfo = info;
    }

    public void clearInfo() {
        centerInfo = null;
    }

    public EntityCenterInfo getCenterInfo() {
        return centerInfo;
    }

    public boolean isBindPhone() {
        return centerInfo != null && centerInfo.isBindPhone();
    }

    public boolean isBindEmail() {
        return centerInfo != null && centerInfo.isBindEmail();
    }

    /**
     * Avatar cut to the given width in dp.
     */
    public String getAvatarUrl(Context context, int width_dp) {
        String avatar = centerInfo == null ? "" : centerInfo.getAvatar();
        return EpetImgUtil.getInstance().getCutUrl(avatar, EpetImgUtil.getInstance().getWidthBydp(width_dp));
    }

    /** the BangBox entry shows once the centre is loaded */
    public boolean isShowBangbox() {
        return centerInfo != null;
    }

    public String getBangboxUrl() {
        return BANGBOX_URL;
    }

    /**
     * One of menuItemIds was clicked (the caller has checked the login).
     */
    public void onItemClick(Context context, View v) {
        switch (v.getId()) {
            case R.id.txt_center_num_msg:
                context.startActivity(new Intent(context, ActivityMessagesCenter.class));
                break;
            case R.id.ico_epet_bind_phone:
                GoActivity.GoBindingPhone(context);
                break;
            case R.id.ico_epet_bind_email:
                context.startActivity(new Intent(context, ActivityBindEmail.class));
                break;
            default:
                break;
        }
    }
}
