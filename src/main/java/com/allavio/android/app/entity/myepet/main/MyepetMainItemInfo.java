/*
 * Describes one row of the main-page menu. A row is either built locally from the parallel tables
 * below by position, or created with isLocal false and filled field by field through the setters.
 * Every instance reports item type 13. The position constructor copies one column of the tables
 * into the row's fields.
 */
package com.allavio.android.app.entity.myepet.main;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

/**
 * 主页的菜单项
 */
public class MyepetMainItemInfo extends BasicEntity {
    /**
     * The six arrays are parallel: index i in each describes the same menu entry. All must keep
     * the same order and length (10 now). The position constructor checks bounds only against this
     * array.
     */
    private final int[] menuIcos = {
            R.drawable.myepet_ico_menu_2,
            R.drawable.myepet_ico_menu_3,
            R.drawable.myepet_ico_menu_4,
            R.drawable.myepet_ico_menu_5,
            R.drawable.myepet_ico_menu_6,
            R.drawable.myepet_ico_menu_7,
            R.drawable.myepet_ico_menu_8,
            R.drawable.myepet_ico_menu_9,
            R.drawable.myepet_ico_menu_10,
            R.drawable.myepet_ico_menu_11,
    };
    private final String[] menuTitles = {
            "退换记录",
            "我的钱包",
            "背包道具",
            "我的评价",
            "我的咨询",
            "我的收藏",
            "我的代言",
            "免费礼包兑换",
            "联系客服",
            "设置",
    };
    /**
     * An empty string means the entry has no remark line.
     */
    private final String[] menuRemarks = {
            "",
            "余额.积分.E宠币.现金券",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "个人/宠物资料.地址管理.安全中心",
    };
    /**
     * Routing keys copied into target. "web" appears at positions 4 and 6, so target alone does
     * not tell those two entries apart.
     */
    private final String[] menuTargets = {
            "epetreturnrecords",
            "epetwalletmain",
            "epetpropmain",
            "epetmyreply",
            "web",
            "epetmycollect",
            "web",
            "epetfreepack",
            "kefu",
            "epetsettingmain"
    };
    /**
     * Copied into isShorline per entry; false at positions 2, 7 and 9.
     */
    private final boolean[] lineShort = {
            true,
            true,
            false,
            true,
            true,
            true,
            true,
            false,
            true,
            false,
    };
    /**
     * True only at positions 2 and 7, the entries 背包道具 and 免费礼包兑换.
     */
    private final boolean[] divider = {
            false,
            false,
            true,
            false,
            false,
            false,
            false,
            true,
            false,
            false,
    };
    private String menu_name;                //菜单名称
    /**
     * target, url and the other string fields default to "" rather than null. menu_name has no
     * default and stays null until set.
     */
    private String target = "";                   //目标
    private String url = "";                       //若安卓端无目标择用此连接来显示
    /**
     * Created once per item and never replaced. The getter hands out this same instance, so
     * callers fill it in place.
     */
    private final EntityAdvInfo advInfo=new EntityAdvInfo();
    /*
    标志此菜单是否是本地数据还是后台数据
     */
    private boolean isLocal = true;
    private int menu_ico;                //本地的菜单图标
    private String menu_ico_url = "";        //服务端的菜单图片路径
    private String remark = "";              //菜单备注 主要是部份内容需要备注。比如钱包显示的是 余额.积分.E宠币.现金券
    private String smallIco = "";//小标记
    private boolean isShorline = false;//是否需要短线
    private boolean isDivider = false;//是否需要分隔线

    /**
     * The item type is fixed at 13 whichever constructor is used.
     */
    public MyepetMainItemInfo(boolean isLocal) {
        setItemType(13);
        setLocal(isLocal);
    }

    @Override
    public String toString() {
        // Leaves out url, the icon fields and the line and divider flags.
        return "isLocal:" + isLocal + ",title:" + menu_name + ",remark:" + remark + ",target:" + target+",smallIco:"+smallIco;
    }

    /**
     * Example: position 1 gives icon myepet_ico_menu_3, title 我的钱包, remark 余额.积分.E宠币.现金券, target
     * epetwalletmain, short line true and divider false. Position -1 or 10 sets only isLocal true
     * and item type 13, and menu_name stays null.
     */
    public MyepetMainItemInfo(int position) {
        this(true);
        if (position >= 0 && position < menuIcos.length) {
            setMenu_ico(menuIcos[position]);
            setMenu_name(menuTitles[position]);
            setRemark(menuRemarks[position]);
            setTarget(menuTargets[position]);
            setShorline(lineShort[position]);
            setDivider(divider[position]);
        }
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public int getMenu_ico() {
        return menu_ico;
    }

    public void setMenu_ico(int menu_ico) {
        this.menu_ico = menu_ico;
    }

    public String getMenu_ico_url() {
        return menu_ico_url;
    }

    public void setMenu_ico_url(String menu_ico_url) {
        this.menu_ico_url = menu_ico_url;
    }

    public String getMenu_name() {
        return menu_name;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }

    public String getSmallIco() {
        return smallIco;
    }

    public void setSmallIco(String smallIco) {
        this.smallIco = smallIco;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isShorline() {
        return isShorline;
    }

    public void setShorline(boolean shorline) {
        isShorline = shorline;
    }

    public boolean isDivider() {
        return isDivider;
    }

    public void setDivider(boolean divider) {
        isDivider = divider;
    }

    public EntityAdvInfo getAdvInfo() {
        return advInfo;
    }
}
