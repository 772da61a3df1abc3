/*
 * Holds the share payload and the ordered list of share targets, and sends a chosen target to the
 * matching client. initShareData reads the title, content, URL, image URL and a comma-separated
 * target list from the intent. An empty list yields all six targets; otherwise it yields the named
 * ones, with copy appended when more than one name was given. shareToByType compares the type
 * string with the fixed types array and calls WeChat, QQ, Qzone, Weibo or the clipboard copy. It
 * also records that a share has begun so the activity can close itself.
 */
package com.allavio.android.app.library.share_library;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.allavio.android.app.g.w;
import com.allavio.android.app.share.entity.EntityShareType;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.share.utils.sina.SinaUtil;
import com.allavio.android.app.third.tencent.EpetTencentApi;
import com.allavio.android.app.third.tencent.EpetWxAPI;

import java.util.ArrayList;
import java.util.List;

public class ShareToUtils {

    /**
     * Number of third-party entries in types; index 5 is copy, which is always added after them.
     */
    private  final int total_size = 5;

    /**
     * 所有的分享类型===默认为weixin,weixin_ring,qq,qzone,sina,copy=====复制列表，不可变更
     */
    private final String[] types = {"weixin","weixin_ring","qq","qzone","sina","copy"};

    /**
     * 当前分享列表
     */
    private final List<EntityShareType> shareTypes = new ArrayList<EntityShareType>();

    /**
     * Set by every shareToByType call and never reset.
     */
    private boolean isCurrentShareTo = false ;

    /**
     * True only once a share has started with exactly one target, for example an intent naming
     * just "qq".
     */
    public boolean isShouldCloseWindow(){
        return isCurrentShareTo && (getSize()==1) ;
    }

    public int getSize(){
        return  isHasInfos() ? shareTypes.size() : 0;
    }
    /**
     * 当前是否有数据
     */
    public boolean isHasInfos() {
        return !shareTypes.isEmpty();
    }

    public List<EntityShareType> getShareTypes() {
        return shareTypes;
    }

    /**
     * 默认初始化所有的分享列表
     */
    public void setShareToAll(){
        // Clearing first keeps repeated calls from duplicating entries.
        shareTypes.clear();
        for (int index = 0 ; index < total_size ; index++){
            shareTypes.add(new EntityShareType(types[index]));
        }
        // The loop adds indexes 0 to 4, then copy, giving weixin, weixin_ring, qq, qzone, sina,
        // copy.
        shareTypes.add(new EntityShareType(types[total_size]));
    }

    /**
     * 设置部分的分享列表
     */
    public void setShareToSome(String[] temps){
        shareTypes.clear();
        if (temps != null && temps.length > 0){
            for(String temp : temps){
                // Empty pieces, as in "qq,,sina", are skipped; unknown names are still added but
                // match no branch in shareToByType when clicked.
                if (TextUtils.isEmpty(temp)){
                    continue;
                }
                shareTypes.add(new EntityShareType(temp));
            }
        }
    }

    //分享到第三方===类型列表
    private String share_to_types = "";
    //分享到第三方===标题
    private String share_to_title = "来自Ｅ宠商城的分享";
    //分享到第三方===内容
    private String share_to_content = "来自Ｅ宠商城的分享内容";
    //分享到第三方===地址
    private String share_to_target_url = "http://www.allavio.com";
    //分享到第三方===图片
    private String share_to_imageview_url = "";
    /**
     * getStringExtra returns null for a missing extra, so any field the intent lacks loses its
     * default text; a missing title then makes isCanShareto false.
     */
    public void initShareData(Intent shareData){
        if (shareData != null){
            share_to_types = shareData.getStringExtra("share_to_types");
            share_to_title = shareData.getStringExtra("share_to_title");
            share_to_content = shareData.getStringExtra("share_to_content");
            share_to_target_url = shareData.getStringExtra("share_to_target_url");
            share_to_imageview_url = shareData.getStringExtra("share_to_imageview_url");
            if (!TextUtils.isEmpty(share_to_target_url))
                share_to_target_url = share_to_target_url.replace("&fw=2","");
        }
        if (TextUtils.isEmpty(share_to_types)){
            setShareToAll();
        }else{
            // "qq,sina" splits into two names, so copy is appended after them; "qq" alone leaves
            // one entry, which the activity shares immediately.
            String[] types =  formatArrayByString(share_to_types,',');
            if (types != null){
                setShareToSome(types);
                if (types.length > 1){
                    shareTypes.add(new EntityShareType(this.types[total_size]));
                }
            }
        }
    }

    /**
     * 按照字符来解析出子数组
     */
    public String[] formatArrayByString(String resouce,char fuhao){
        // The brackets make the separator a literal regex character class, so ',' becomes "[,]";
        // empty input gives null.
        return !TextUtils.isEmpty(resouce) ? resouce.split("["+fuhao+"]") : null;
    }


    public boolean isCanShareto(){
        return !TextUtils.isEmpty(share_to_title) ;
    }

    public void onItemClick(Activity context, int position){
        // Positions outside the list are ignored.
        if (isHasInfos() && position >= 0 && position < shareTypes.size()){
            shareToByType(context,shareTypes.get(position).getType());
        }
    }

    /**
     * 按照点击item来做分享
     */
    public void shareToByType(Activity context,String type){
        // Set before the type is matched, so it is true even when only an install message is
        // shown.
        isCurrentShareTo = true;
        // Each branch matches the type against a fixed index of types; a null type matches none
        // and only sets the flag.
        if(types[0].equals(type)){
            if(EpetWxAPI.getInstance().isInstall()){
                EpetWxAPI.getInstance().shareWebToWeixinFriends(share_to_title,share_to_content,share_to_target_url,share_to_imageview_url);
            }else{
                w.a("请先安装最新版的微信客户端");
            }
        }else if(types[1].equals(type)){
            if(EpetWxAPI.getInstance().isInstall()){
                EpetWxAPI.getInstance().shareWebToWeixinRing(share_to_title,share_to_content,share_to_target_url,share_to_imageview_url);
            }else{
                w.a("请先安装最新版的微信客户端");
            }
        }else if(types[2].equals(type)){
            // QQ and Qzone are called without an install check, unlike WeChat and Weibo.
            EpetTencentApi.getInstance().shareWebToQQ(context, share_to_title, share_to_content, share_to_target_url, share_to_imageview_url);
        }else if(types[3].equals(type)){
            EpetTencentApi.getInstance().shareWebToQzone(context, share_to_title, share_to_content, share_to_target_url, share_to_imageview_url);
        }else if(types[4].equals(type)){
            // Shares only when the installed Weibo client supports the share API.
            if(SinaUtil.getInstance(context).getiWeiboShareAPI().isWeiboAppSupportAPI()){
                SinaUtil.getInstance(context).shareWebToSinaWeibo(context, share_to_title, share_to_content, share_to_target_url, share_to_imageview_url);
            }else{
                w.a("请先安装最新版的新浪微博客户端");
            }
        }else if(types[5].equals(type)){
            // Copy puts only the target URL on the clipboard, not the title or content.
            GoActivity.copyTextToSystem(share_to_target_url);
        }
    }
}
