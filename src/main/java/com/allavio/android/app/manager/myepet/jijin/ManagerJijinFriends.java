/*
 * Holds a friend list parsed from a JSON response, along with flags and tips for deleting friends
 * and for inviting. setInfo reads the top-level fields and, when a friendList array is present,
 * hands it to setInfos, which rebuilds the entity list in place. The getters then expose that
 * state, and getSize and isHasInfos treat an empty list as having no data.
 */
package com.allavio.android.app.manager.myepet.jijin;

import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.base.utils.StringUtil;
import com.allavio.android.app.entity.myepet.jijin.EntityEpetJijinFriend;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ManagerJijinFriends extends BasicManager {
    private boolean isAbleDel;
    private String tipDeleteFriends;
    private boolean isAbleInvite;
    private List<EntityEpetJijinFriend> friends;
    private String isAbleInviteTip;

    public boolean isAbleDelete() {
        return isAbleDel;
    }

    public boolean isAbleInvite() {
        return isAbleInvite;
    }

    public String getIsAbleInviteTip() {
        return isAbleInviteTip;
    }

    /**
     * Deletion starts out allowed, but setInfo overwrites it: a missing isAbleDel key reads as 0
     * and turns it off.
     */
    public ManagerJijinFriends() {
        isAbleDel = true;
        tipDeleteFriends = "";
        isAbleInvite = false;
        isAbleInviteTip = "";
        friends = new ArrayList<EntityEpetJijinFriend>();
    }

    @Override
    public boolean isHasInfos() {
        return friends != null && !friends.isEmpty();
    }

    @Override
    public int getSize() {
        if (isHasInfos()) {
            return friends.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onDestory() {
    }

    @Override
    public List<EntityEpetJijinFriend> getInfos() {
        return friends;
    }

    public String getTip() {
        return tipDeleteFriends;
    }

    @Override
    public void setInfo(JSONObject info) {
        super.setInfo(info);
        tipDeleteFriends = info.optString("tip");
        isAbleDel = info.optInt("isAbleDel") == 1;
        isAbleInviteTip = info.optString("isAbleInviteTip");
        isAbleInvite = info.optInt("isAbleInvite") == 1;
        // Without a friendList key, the previously parsed friends stay as they were.
        if(info.has("friendList"))setInfos(info.optJSONArray("friendList"));
    }

    @Override
    public void setInfos(JSONArray infos) {
        super.setInfos(infos);
        // Clearing first means that a null or empty array leaves zero friends.
        friends.clear();
        if(!StringUtil.isEmptyJSONArray(infos)){
        for (int i=0;i<infos.length();i++){
                friends.add(new EntityEpetJijinFriend(infos.optJSONObject(i)));
            }
        }
    }
}
