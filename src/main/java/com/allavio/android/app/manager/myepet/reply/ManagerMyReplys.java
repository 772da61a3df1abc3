/*
 * Tracks two paged lists for the my-reviews screen: items still waiting for a review and items
 * already reviewed. setInfos and setReplyedGoods each clear their list for page 1 or lower and
 * append on later pages, and getFirstWait looks into one waiting item's goods. onDestory drops
 * both lists, after which getSize reports 0 and both has-checks report false.
 */
package com.allavio.android.app.manager.myepet.reply;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.entity.myepet.order.EntityOrderGoodsInfo;
import com.allavio.android.app.entity.myepet.reply.EntityMyReplyed;
import com.allavio.android.app.entity.myepet.reply.EntityMyWaitReply;
import com.allavio.android.app.manager.PublicJxtor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.util.StringUtils;

/**
 * Describe:我的评价列表管理类
 */
public class ManagerMyReplys extends BasicManager {

    private List<EntityMyWaitReply> WaitReplieInfos = new ArrayList<>();
    private List<EntityMyReplyed> ReplyedInfos = new ArrayList<>();


    /**
     * key is an index into the waiting list; the result is that item's first goods entry whose
     * isCheck is false, so goods flagged [checked, unchecked, unchecked] return the second entry.
     * Null covers no data, empty goods, or every goods entry checked.
     */
    public EntityOrderGoodsInfo getFirstWait(int key){
        if(isHasInfos()){
            //获取此子评价中的商品列表信息
            final List<EntityOrderGoodsInfo> listGoods = WaitReplieInfos.get(key).getGoods();
            if(!PublicJxtor.isEmpty(listGoods)){
                for(int i= 0; i < listGoods.size(); i++){
                    if(!listGoods.get(i).isCheck()){
                        return listGoods.get(i);
                    }
                }
                //未找到非勾选的商品，则直接返回null
                return null;
            }else{
                //商品列表为空
                return null;
            }
        }else{
            //没有数据
            return null;
        }
    }

    @Override
    public List<EntityMyWaitReply> getInfos() {
        return WaitReplieInfos;
    }

    public List<EntityMyReplyed> getReplyeds() {
        return ReplyedInfos;
    }

    @Override
    public int getSize() {
        return WaitReplieInfos == null ? 0 : WaitReplieInfos.size();
    }

    @Override
    public boolean isHasInfos() {
        return WaitReplieInfos != null && !WaitReplieInfos.isEmpty();
    }

    public boolean isHasReplyed() {
        return ReplyedInfos != null && !ReplyedInfos.isEmpty();
    }

    @Override
    public void onDestory() {
        if(ReplyedInfos != null){
            ReplyedInfos.clear();
            ReplyedInfos = null;
        }
        if(WaitReplieInfos != null){
            WaitReplieInfos.clear();
            WaitReplieInfos = null;
        }
    }

    @Override
    public void setInfos(JSONArray infos, int page) {
        super.setInfos(infos, page);
        //如果是第一页 则先清空
        if(page <= 1){
            WaitReplieInfos.clear();
        }
        if(StringUtils.isEmptyArray(infos)){
            return;
        }
        for(int i= 0; i < infos.length(); i++){
            // Each waiting entry is built from its own JSON object by the EntityMyWaitReply
            // constructor, while the replied list is mapped by fastjson in one pass.
            WaitReplieInfos.add(new EntityMyWaitReply(infos.optJSONObject(i)));
        }
    }

    public void setReplyedGoods(JSONArray infos, int page) {
        //如果是第一页 则先清空
        if(page <= 1){
            ReplyedInfos.clear();
        }
        if(StringUtils.isEmptyArray(infos)){
            return;
        }
        ReplyedInfos.addAll(JSON.parseArray(infos.toString(), EntityMyReplyed.class));
    }
}
