/*
 * Builds the rows of a settings screen as a list of entities addressed by fixed positions. upData
 * must run first. It rebuilds the list from one of two title tables, picked by the login state,
 * always puts a photo row at position 0, and then writes the version label. notifyData and the
 * individual setters then write user data into rows by index. Those indices match the logged-in
 * layout, where position 1 is 昵称 and position 5 is 首次养宠.
 */
package com.allavio.android.app.manager.myepet.setting;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.base.entity.EntityLabelKeyInfo;
import com.allavio.android.app.entity.EntityCommentInfo;
import com.allavio.android.app.entity.myepet.setting.EntityMymsgInfo;
import com.allavio.android.app.entity.myepet.setting.EntitySettingPhoto;

import java.util.ArrayList;
import java.util.List;

import app.util.AppPrefs;

public class ManagerSetting extends BasicManager {

    private final List<BasicEntity> infos = new ArrayList<>();
    /**
     * Titles for the logged-in layout; row n of the list holds titles[n-1] because the photo row
     * comes first.
     */
    private final String[] titles = {
            "昵称", "用户名", "性别", "生日", "首次养宠", "地址管理", "账户安全", "隐私权限", "版本检测", "关于"
    };
    /**
     * Only the first titles.length entries are read; each flag is passed as is and also inverted
     * as the next constructor argument.
     */
    private final boolean[] lines = {
            true, true, true, true, false, true, true, true, false, true, true, false
    };


    /**
     * Titles for the logged-out layout, used the same way as titles.
     */
    private final String[] titles2 = {
            "地址管理", "账户安全", "隐私权限", "版本检测", "关于"
    };
    private final boolean[] lines2 = {
            true, true, false, true, true, false
    };

    /**
     * Position 9 is titles[8], 版本检测, once the photo row at 0 is counted; posi_version2 is 4 for
     * the same reason, pointing at titles2[3].
     */
    private final int posi_version = 9;

    private final int posi_version2 = 4;

    private EntityCommentInfo testEntityCommentInfo; //测试条目

    public ManagerSetting() {
        // sexInfos is declared further down, but field initializers run before the constructor
        // body, so the list already exists here.
        sexInfos.clear();
        // Each option pairs a display label with the key "1" or "2".
        sexInfos.add(new EntityLabelKeyInfo("男", "1"));
        sexInfos.add(new EntityLabelKeyInfo("女", "2"));
    }

    public String getBirth() {
        // Position 4 is the 生日 row in the logged-in layout.
        return ((EntityCommentInfo) infos.get(4)).getRemark();
    }


    public String getFeedTime() {
        return ((EntityCommentInfo) infos.get(5)).getRemark();
    }


    @Override
    public List<BasicEntity> getInfos() {
        return infos;
    }

    private List<EntityLabelKeyInfo> sexInfos = new ArrayList<>();


    public List<EntityLabelKeyInfo> getSexInfos() {
        return sexInfos;
    }

    @Override
    public int getSize() {
        // Returns 0 rather than the size when the list is empty.
        return isHasInfos() ? infos.size() : 0;
    }

    @Override
    public boolean isHasInfos() {
        return infos != null && !infos.isEmpty();
    }

    @Override
    public void onDestory() {

    }

    /**
     * 刷新消息
     */
    public void notifyData(EntityMymsgInfo infoEntity) {
        // A null entity leaves every row unchanged.
        if (infoEntity != null) {

            //更新头像
            ((EntitySettingPhoto) infos.get(0)).setPhoto(infoEntity.getAvatar());

            //更新用户名
            setNick(infoEntity.getUsername(), infoEntity.isLock());

            // The nickname goes to row 1 and the user name to row 2; setNick stores the inverse of
            // the lock flag as the click flag, so a locked user name row is not clickable.
            setNickname(infoEntity.getNickname());

            //更新性别
            setSex(infoEntity.getSex());

            //生日
            setBirth(infoEntity.getBirth());

            //首次养宠
            setFeedTime(infoEntity.getFeed_time());


        }

    }

    public void setBirth(String value) {
        ((EntityCommentInfo) infos.get(4)).setRemark(value);
    }

    public void setFeedTime(String value) {
        ((EntityCommentInfo) infos.get(5)).setRemark(value);
    }

    /**
     * 设置用户名
     */
    public void setNick(String nick, boolean isClickEnable) {
        ((EntityCommentInfo) infos.get(2)).setRemark(nick);
        ((EntityCommentInfo) infos.get(2)).setIsClickEnable(!isClickEnable);
    }

    /**
     * 设置昵称
     */
    public void setNickname(String nick) {
        ((EntityCommentInfo) infos.get(1)).setRemark(nick);
    }


    /**
     * 设置头像的本地路径
     */
    public void setPhoto(String photo) {
        ((EntitySettingPhoto) infos.get(0)).setLocalPath(photo);
    }

    /**
     * 设置性别
     */
    public void setSex(String sex) {
        ((EntityCommentInfo) infos.get(3)).setRemark(sex);
    }

    /**
     * 增加测试
     */
    public void setTest(boolean isLogin) {
        // The test row is appended at most once, at the end of the list, and only when the flag is
        // true.
        if (isLogin && testEntityCommentInfo == null) {
            testEntityCommentInfo = new EntityCommentInfo(1, "测试", true, false);
            infos.add(testEntityCommentInfo);
        }

    }

    /**
     * 设置版本
     */
    public void setVersion(String version) {
        // The login state picks the index so the label lands on the 版本检测 row of whichever layout
        // upData built; for version "4.75" the remark becomes "V4.75".
        if (AppPrefs.getInstance().isLoggedIn()) {
            ((EntityCommentInfo) infos.get(posi_version)).setRemark("V" + version);
        } else {
            ((EntityCommentInfo) infos.get(posi_version2)).setRemark("V" + version);
        }
    }

    /**
     * 加载数据
     */
    public void upData() {
        // Clearing first means each call rebuilds all rows, dropping any values the setters wrote
        // earlier.
        infos.clear();
        if (AppPrefs.getInstance().isLoggedIn()) {
            infos.add(new EntitySettingPhoto(2));
            for (int i = 0; i < titles.length; i++) {
                infos.add(new EntityCommentInfo(1, titles[i], lines[i], !lines[i]));
            }
        } else {
            infos.add(new EntitySettingPhoto(2, true, true));
            for (int i = 0; i < titles2.length; i++) {
                infos.add(new EntityCommentInfo(1, titles2[i], lines2[i], !lines2[i]));
            }
            setTest(false);
        }
        // The version label is written last because setVersion needs the rows just added.
        setVersion("4.75");
    }
}
