package com.allavio.android.app.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTabHost;

import com.allavio.android.app.api.BaseApplication;
import com.allavio.android.app.base.entity.EntityMainKindInfo;
import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.base.manager.petSwitch.EpetTypeSwitchManager;
import com.allavio.android.app.basic.api.ui.BasicFragment;
import com.allavio.android.app.entity.system.EntityValuelabel;
import com.allavio.android.app.fragment.MainCarFragment;
import com.allavio.android.app.fragment.MainEpetFragment;
import com.allavio.android.app.fragment.MainIndexFragment;
import com.allavio.android.app.fragment.MainTypeFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.util.AppPrefs;

/**
 * Application config of the older tab host (basic.MainActivity, basic.WelcomeActivity). The data
 * (kinds, cart count, tab tags) is MainManager's; this adds the older host's tabs and pet-kind
 * choice.
 */
public class AppConfigManager {
    private static AppConfigManager instance;

    public static synchronized AppConfigManager getInstance() {
        if (instance == null) {
            instance = new AppConfigManager();
        }
        return instance;
    }

    /** tags of the five tabs: index, type, kind, cart, epet */
    public final String[] tabTags = MainManager.getInstance().MainTabTags;

    /** tab labels, in the order of tabTags */
    private final String[] tabNames = {"首页", "分类", "种类", "购物车", "我的E宠"};

    /** in-app broadcast that carries a push value (extra "pushvalue") to the tab host */
    public final String Broadcast_JPush = "com.allavio.android.app.JPUSH_MESSAGE";

    /** pet kind chosen in the kind dialog, applied by reloadKind */
    private String kindMode = "";

    public void setInfo(JSONObject data) {
        MainManager.getInstance().setInfo(data);
    }

    public boolean isHasInfos() {
        return MainManager.getInstance().isHasInfos();
    }

    public List<EntityMainKindInfo> getInfos() {
        return MainManager.getInstance().getInfos();
    }

    public int getCartCount() {
        return MainManager.getInstance().getCarNum();
    }

    public String getCartCountText() {
        return MainManager.getInstance().getDisCarnum();
    }

    /**
     * Add-to-cart parameters of a "guaguaka/<gid>" or "scoremall/<gid>" start target.
     */
    public List<EntityValuelabel> findCartLabels(String gid) {
        List<EntityValuelabel> labels = new ArrayList<>();
        if (!TextUtils.isEmpty(gid)) {
            labels.add(new EntityValuelabel("gid", gid));
        }
        return labels;
    }

    /**
     * No kind chosen yet (first start): the host asks for one.
     */
    public boolean isKindNeeded() {
        return TextUtils.isEmpty(AppPrefs.getInstance().getStringDate("current_kind_name"));
    }

    public void setKindMode(String type) {
        kindMode = type;
    }

    /**
     * Switches the site to the chosen kind (the tab pages reload on its EpetTypeChangeEvent) and
     * tells the older pages of the host.
     */
    public void reloadKind(FragmentManager fragmentManager) {
        if (TextUtils.isEmpty(kindMode)) {
            return;
        }
        Context context = BaseApplication.getMyContext();
        EpetTypeSwitchManager.getInstance().switchEpetType(context, kindMode);
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof BasicFragment) {
                ((BasicFragment) fragment).notifyDataChanged();
            }
        }
    }

    /**
     * The five tabs: home, category, the kind button (it only opens the kind dialog, so it has no
     * page of its own), cart and the personal centre.
     */
    public void initTabs(Context context, FragmentTabHost tabHost) {
        Class<?>[] pages = {MainIndexFragment.class, MainTypeFragment.class, Fragment.class,
                MainCarFragment.class, MainEpetFragment.class};
        for (int i = 0; i < tabTags.length; i++) {
            tabHost.addTab(tabHost.newTabSpec(tabTags[i]).setIndicator(tabNames[i]), pages[i], null);
        }
    }
}
