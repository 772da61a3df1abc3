/*
 * Turns an order tracking response into one flat list of rows for display, with pagination.
 * setInfo reads the header values and tips; a page of 1 or less clears the list first, and later
 * pages append. Each package in baglist becomes a package row followed by its tracking rows. A
 * package with no tracking rows is followed instead by a WeChat follow row that carries its mail
 * number. The list therefore mixes entity types under BasicEntity. The label getters return
 * HTML-formatted text built through FormatToHtml.
 */
package com.allavio.android.app.manager.myepet.order;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.entity.myepet.order.EntityOrderFollow;
import com.allavio.android.app.entity.myepet.order.EntityOrderFollowWeiChat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

public class ManagerOrderFollowList extends BasicManager {
    /*
        订单编号
     */
    private String oid = "";
    /*
        配送方式
     */
    private String sendway = "";
    /*
        物流状态
     */
    private String state = "";
    /*
        最右侧的图片
     */
    private String weiImg = "";
    /*
    底部提示数据
     */
    private String tips;
    /*
    微信关注数据
     */
    private EntityOrderFollowWeiChat followWeiChat =null;
    /*
        数据源
     */
    private final List<BasicEntity> infos = new ArrayList<>();

    /**
     * Clearing an empty list changes nothing, so the guard only skips a call that would have no
     * effect.
     */
    public void clear(){
        if(isHasInfos()){
            this.infos.clear();
        }
    }

    public EntityOrderFollowWeiChat getFollowWeiChat() {
        return followWeiChat;
    }

    @Override
    public List<BasicEntity> getInfos() {
        return infos;
    }

    public String getOid() {
        // Builds the label, a full-width space, then the raw oid. Only setOid writes oid, because
        // setInfo does not set it.
        return FormatToHtml("订单编号",black) +"　"+oid;
    }

    public String getSendway() {
        return FormatToHtml("配送方式",black) + "　" + sendway;
    }

    @Override
    public int getSize() {
        return isHasInfos() ? infos.size():0;
    }

    public String getState() {
        // Unlike the other labels, the state value is itself wrapped through FormatToHtml with a
        // red colour.
        return FormatToHtml("物流状态",black)+"　"+ FormatToHtml(state,"#F03E3E");
    }

    public String getTips() {
        return tips;
    }

    public String getWeiImg() {
        return weiImg;
    }

    @Override
    public boolean isHasInfos() {
        return this.infos != null && (!this.infos.isEmpty());
    }

    @Override
    public void onDestory() {
        if(this.infos != null){
            this.infos.clear();
        }
    }

    public void setFollowWeiChat(EntityOrderFollowWeiChat followWeiChat) {
        this.followWeiChat = followWeiChat;
    }

    @Override
    public void setInfo(JSONObject info, int page) {
        // The base class sees the object before the null check; a null object leaves every list
        // and field as it was.
        super.setInfo(info);
        if(info ==null){
            return;
        }
        // Pages 1 and below start a fresh list, and higher pages append to it, so pages must
        // arrive in order.
        if(page <= 1){
            this.infos.clear();
        }
        setSendway(info.optString("sendway"));
        setState(info.optString("state"));
        setWeiImg(info.optString("weiImg"));
        setInfos(info.optJSONArray("baglist"),page);
        setTips(info.optString("tips"));
        //微信关注信息的存储
        if(info.has("weiChat")){
            EntityOrderFollowWeiChat followWeiChat = new EntityOrderFollowWeiChat("");
            followWeiChat.FormatByJSON(info.optJSONObject("weiChat"));
            setFollowWeiChat(followWeiChat);
        }
    }

    @Override
    public void setInfos(JSONArray jsonArray, int page) {
        super.setInfos(jsonArray, page);
        if(!StringUtils.isEmptyArray(jsonArray)){
            for (int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                // Each package row is added before its own tracking rows, which keeps every
                // package directly above its entries in the flat list.
                EntityOrderFollow orderFollow = new EntityOrderFollow(jsonObject);
                this.infos.add(orderFollow);
                this.infos.addAll(orderFollow.getInfos());
                // The fallback row takes the package's mail number, so each package without
                // tracking rows gets its own follow row.
                if(orderFollow.getInfos()==null || orderFollow.getInfos().isEmpty()){
                    //如果没有物流跟踪信息，则后面显示微信关注
                    this.infos.add(new EntityOrderFollowWeiChat(orderFollow.getMailno()));
                }
            }
        }
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setSendway(String sendway) {
        this.sendway = sendway;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setWeiImg(String weiImg) {
        this.weiImg = weiImg;
    }

}
