package com.allavio.android.app.base.manager;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.base.entity.EntityMessageInfo;
import com.allavio.android.app.base.entity.EntityMessageLikeGoodsInfo;
import com.allavio.android.app.base.entity.EntityMessageLikeGoodsItemInfo;
import util.Logger;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 小E消息管理类
 */
public class ManagerMessage extends BasicManager {

    private static ManagerMessage instance;
    private int leaf = 1;
    public EntityMessageInfo unReadMsgInfo = null; //用来保存未读的客服消息
    /**
     * 消息主列表的类型
     */
    public static final int DATA_TYPE_LIKE_GOODS_TITLE = 2;
    /**
     * 消息主列表的类型
     */
    public static final int DATA_TYPE_LIKE_GOODS_ITEM = 3;
    /**
     * 消息
     */
    protected final List<BasicEntity> infos = new ArrayList<>();
    List<EntityMessageLikeGoodsInfo> likeGoodsInfos = new ArrayList<>();

    /**
     * 获取小E消息对象
     */
    public static synchronized ManagerMessage getInstance() {
        if (instance == null) {
            instance = new ManagerMessage();
        }
        return instance;
    }

    private ManagerMessage() {
        super();
        unReadMsgInfo = new EntityMessageInfo();//初始化一个对象，避免后面报空指针错误
        unReadMsgInfo.setName("小E");
        unReadMsgInfo.setTip("您好，有问题随时可以联系小E哦~");
    }

    public void autoLeaf() {
        leaf = leaf + 1;
    }

    @Override
    public List<BasicEntity> getInfos() {
        return infos;
    }

    public int getLeaf() {
        return leaf;
    }

    public String getLeafString() {
        return String.valueOf(leaf);
    }

    @Override
    public int getSize() {
        return isHasInfos() ? infos.size() : 0;
    }

    public boolean isFirstLeaf() {
        return (leaf == 1);
    }

    public boolean isHasCustomer() {
        return unReadMsgInfo != null && !"".equals(unReadMsgInfo.getBadge()) ? true : false;
    }

    @Override
    public boolean isHasInfos() {
        return !infos.isEmpty();
    }

    @Override
    public void onDestory() {
        infos.clear();
    }

    @Override
    public void setInfos(JSONArray array) {
        super.setInfos(array);
        infos.clear();
        if (array.length() > 0) {
            EntityMessageInfo info = null;
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                info = new EntityMessageInfo();
                info.setItemType(0);
                info.setCid(obj.optString("cid"));
                info.setName(obj.optString("name"));
                info.setIcon(obj.optString("img"));
                info.setBadge(obj.optString("badge"));
                info.setPubtime(obj.optString("time"));
                info.setTip(obj.optString("content"));
                info.setTarget(obj.optString("target"));
                infos.add(info);
            }
        }
        if (unReadMsgInfo != null) {
            //判断小e消息是否为空
            unReadMsgInfo.setTip("小E已回复了您的咨询，快去查看吧！");
            infos.add(unReadMsgInfo);
        }
        if (likeGoodsInfos.size() > 0) {
            infos.addAll(likeGoodsInfos);
        }
    }
    /**
     * 设置未读消息
     */
    public void setUnReadMsgInfo(String url, String cid, String name, String content, int counts) {
        if (counts >= 0) {
            unReadMsgInfo.setName(name);//小E.
            unReadMsgInfo.setTip(content);
            unReadMsgInfo.setUrl(url);
            unReadMsgInfo.setBadge(counts+"");
        }
    }
    public void clearUnReadMsgInfo(){
    }
    public void setLeaf(int leaf) {
        this.leaf = leaf;
    }

    public void setLikeGoodsInfo(JSONObject jsonObject) {
        if (isFirstLeaf()) {
            EntityMessageLikeGoodsInfo info = new EntityMessageLikeGoodsInfo(null);
            info.setItemType(DATA_TYPE_LIKE_GOODS_TITLE);//初始化列表的头布局
            info.setHeadImg(jsonObject.optString("headImg"));
            infos.add(info);
            likeGoodsInfos.add(info);
        }
        JSONArray goodsInfoArray = jsonObject.optJSONArray("datas");
        if (StringUtils.isEmptyArray(goodsInfoArray)) {
            //判断结果内容是否为空
            return;
        }
        List<EntityMessageLikeGoodsInfo> tempData = new ArrayList<>();
        int index = 0;
        if (!isFirstLeaf()) {
            //判断是否为首次加载，如果不是，那么需要将第一条数据放到上次的数据内
            EntityMessageLikeGoodsInfo tempInfo = (EntityMessageLikeGoodsInfo) infos.get(infos.size() - 1);
            if (tempInfo.getSize() < 2) {
                //如果对象保存的数量小于两条
                EntityMessageLikeGoodsItemInfo itemInfo = new EntityMessageLikeGoodsItemInfo(goodsInfoArray.optJSONObject(0));
                tempInfo.getInfos().add(itemInfo);
                index = 1;
            }
        }
        for (int i = index; i < goodsInfoArray.length(); i += 2) {
            Logger.logJsonResponse("购物车猜你喜欢", goodsInfoArray.optJSONObject(i).toString());
            EntityMessageLikeGoodsInfo itemInfo = new EntityMessageLikeGoodsInfo(goodsInfoArray.optJSONObject(i));
            int t;
            if ((t = i + 1) < goodsInfoArray.length()) {
                itemInfo.FormatByJSON(goodsInfoArray.optJSONObject(t));
            }
            likeGoodsInfos.add(itemInfo);
            tempData.add(itemInfo);
        }
        infos.addAll(tempData);
    }

    /**
     * 统计消息总共需要展示的数量，排除获取消息的性质为头像的数据
     */
    public String totalMessageNum(String maxMsg) {
        String msgNum = maxMsg;
        if (infos.size() > 0) {
            int totalNum = 0;
            //循环查询实体内的数据，处理掉有头像的数据，排除掉
            for (int i = 0; i < infos.size(); i++) {
                BasicEntity baseEntity = infos.get(i);
                if (baseEntity.getItemType() == 1) {
                    EntityMessageInfo infoItem = (EntityMessageInfo) baseEntity;
                    //如果不存在头像那么放去计算数量
                    if (TextUtils.isEmpty(infoItem.getIcon())) {
                        //badge为空时直接返回传入的数量
                        if (TextUtils.isEmpty(infoItem.getBadge())) {
                            return maxMsg;
                        }
                        int itemNum = 0;
                        try {
                            itemNum = Integer.parseInt(infoItem.getBadge());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.isEmpty(maxMsg)) {
                            return itemNum + "";
                        }
                        int max = 0;
                        try {
                            max = Integer.parseInt(maxMsg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        totalNum = max + itemNum;
                        return totalNum + "";
                    }
                }
            }
        }
        return msgNum;
    }
}
