/*
 * Describes one share destination by display title, type key and drawable icon. The shorter
 * constructors derive title and icon from the type key through two switch lookups, and partner
 * picks the alternative icon set where one exists.
 */
package com.allavio.android.app.share.entity;

import com.allavio.android.app.R;

/**
 * 一个分享去处（weixin、weixin_ring、qq、qzone、sina、copy、password、poster）：标题与图标
 */
public class EntityShareType {
    private final String title;
    private final String type;
    private final int icon;

    public EntityShareType(String title, String type, int icon) {
        this.title = title;
        this.type = type;
        this.icon = icon;
    }

    public EntityShareType(String type) {
        this(type, false);
    }

    /**
     * @param partner 是否用合伙人分享的图标
     */
    public EntityShareType(String type, boolean partner) {
        // Example: ("sina", true) yields the fixed Sina Weibo title, type "sina" and the partner
        // Sina icon.
        this(titleOf(type), type, iconOf(type, partner));
    }

    /**
     * An unknown key becomes its own title, e.g. "foo" shows "foo"; a null type throws
     * NullPointerException from the string switch.
     */
    private static String titleOf(String type) {
        switch (type) {
            case "weixin":
                return "微信好友";
            case "weixin_ring":
                return "微信朋友圈";
            case "qq":
                return "QQ";
            case "qzone":
                return "QQ空间";
            case "sina":
                return "新浪微博";
            case "copy":
                return "复制链接";
            case "password":
                return "复制口令";
            case "poster":
                return "保存海报";
            default:
                return type;
        }
    }

    /**
     * Partner changes only weixin, weixin_ring, sina and the fallback; qq, qzone, password and
     * poster have one icon each. Any unlisted key, "copy" included, gets the copy-link icon.
     */
    private static int iconOf(String type, boolean partner) {
        switch (type) {
            case "weixin":
                return partner ? R.drawable.ico_partner_share_to_wx : R.drawable.ico_share_to_wx;
            case "weixin_ring":
                return partner ? R.drawable.ico_partner_share_to_wxpyq : R.drawable.ico_share_to_wxpyq;
            case "qq":
                return R.drawable.ico_share_to_qq;
            case "qzone":
                return R.drawable.ico_share_to_qzone;
            case "sina":
                return partner ? R.drawable.ico_partner_share_to_sina : R.drawable.ico_share_to_sina;
            case "password":
                return R.drawable.ico_partner_share_to_password;
            case "poster":
                return R.drawable.ico_partner_share_to_poster;
            default:
                return partner ? R.drawable.ico_partner_share_to_copy : R.drawable.ico_share_to_copy;
        }
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }
}
