/*
 * Manages the selectable goods groups for a product pairing screen. setInfos parses a JSON array
 * into EntityDpMenu groups, each holding an EntityDpMenuGoods list, and seeds every item's check
 * flag from its "checked" field. The click and collapse methods then change those flags in place.
 * getChecked counts checked items across all groups, while getGids and getWtid read only the group
 * at the stored position, so callers must set that position to match the group the user is working
 * in.
 */
package com.allavio.android.app.manager.goods.detial;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.entity.goods.detial.EntityDpMenu;
import com.allavio.android.app.entity.goods.detial.EntityDpMenuGoods;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.util.ToastUtils;

/**
 * 搭配相关的Manager
 */
public class ManagerDapei extends BasicManager
{
    //这个是默认选中的。
    private int position = 0;
    /**
     * Created here and filled again by setInfos; onDestory sets it to null, after which isHasInfos
     * and getSize report empty.
     */
    private List<EntityDpMenu> entityDpMenus = new ArrayList<>();

    public ManagerDapei()
    {
    }

    /**
     * 当Child点击触发的点击事件。
     *
     * @param groupPosition
     * @param childPostion
     */
    public void ClickChildItem(int groupPosition, int childPostion)
    {
        // An item that is already checked may always be changed; an unchecked one may be changed
        // only while its group still allows more checks.
        if (this.entityDpMenus.get(groupPosition).getGoodslist().get(childPostion).isCheck())
        {
            this.entityDpMenus.get(groupPosition).getGoodslist().get(childPostion).setAutoCheck();
        }
        else
        {
            if (this.entityDpMenus.get(groupPosition).isCanCheck())
            {
                this.entityDpMenus.get(groupPosition).getGoodslist().get(childPostion).setAutoCheck();
            }
            else
            {
                // The group reports it can take no more checks, so the item is left as it is and
                // the user sees a toast saying the condition is already met.
                ToastUtils.showShort("已经满足条件");
            }
        }
    }

    /**
     * 收缩一个Group当时的操作
     *
     * @param groupPosition
     */
    public void CloseGroup(int groupPosition)
    {
        // Groups without item data are skipped. Otherwise the loop runs to the group's getSize and
        // unchecks each item in turn.
        if(this.entityDpMenus.get(groupPosition).isHasInfo())
        {
            for (int i = 0; i < this.entityDpMenus.get(groupPosition).getSize(); i++)
            {
                this.entityDpMenus.get(groupPosition).getGoodslist().get(i).setCheck(false);
            }
        }
    }

    /**
     * 把其他的group的数据选择清空
     *
     * @param groupPosition
     */
    public void CloseGroupOther(int groupPosition)
    {
        // The bound comes from getInfos, which is the same list as entityDpMenus, so each index i
        // is valid for both.
        if (null != this.getInfos() && this.getInfos().size() > 0)
        {
            for (int i = 0; i < this.getInfos().size(); i++)
            {
                List<EntityDpMenuGoods> entityDpMenuGoodsList = this.entityDpMenus.get(i).getGoodslist();
                // The null test keeps groups that have no goods list from throwing, while the
                // group at groupPosition keeps its selection.
                if (i != groupPosition && entityDpMenuGoodsList != null)
                {
                    for (EntityDpMenuGoods entityDpMenuGoods : entityDpMenuGoodsList)
                    {
                        entityDpMenuGoods.setCheck(false);
                    }
                }
            }
        }
    }

    /**
     * 获取到选择的数量
     *
     * @return
     */
    public int getChecked()
    {
        int checkedSize = 0;

        // The total spans every group, not only the one at position; groups whose isHasInfo is
        // false add nothing.
        if (isHasInfos())
        {
            for(int i=0;i<getSize();i++){
                EntityDpMenu entityDpMenu = entityDpMenus.get(i);
                if(!entityDpMenu.isHasInfo()){
                    continue;
                }
                for (int j=0;j<entityDpMenu.getSize();j++){
                    EntityDpMenuGoods entityDpMenuGoods = entityDpMenu.getGoodslist().get(j);
                    if (entityDpMenuGoods.isCheck())
                    {
                        checkedSize = checkedSize + 1;
                    }
                }
            }
        }
        return checkedSize;
    }

    /**
     * 获取当前被选择的数据id
     *
     * @return
     */
    public String getGids()
    {
        // Builds a comma-separated list of the gids of checked items in the group at position. For
        // example, checked items with gids 12 and 15 give "12,15". No selection, no groups, or a
        // group without data gives "".
        String gids = "";
        if (isHasInfos())
        {
            if (entityDpMenus.get(position).isHasInfo())
            {
                //获取被选择的数据ids
                List<EntityDpMenuGoods> entityDpMenuGoodsList = entityDpMenus.get(position).getGoodslist();

                for (int i = 0; i < entityDpMenuGoodsList.size(); i++)
                {
                    if (entityDpMenuGoodsList.get(i).isCheck())
                    {

                        // Only the first gid goes in without a leading comma.
                        if (TextUtils.isEmpty(gids))
                        {
                            gids = gids + entityDpMenuGoodsList.get(i).getGid();
                        }
                        else
                        {
                            gids = gids + "," + entityDpMenuGoodsList.get(i).getGid();
                        }
                    }
                    else
                    {
                        continue;
                    }
                }
            }
            else
            {
                gids = "";
            }
        }
        else
        {
            gids = "";
        }
        return gids;
    }

    @Override
    public List<EntityDpMenu> getInfos()
    {
        return entityDpMenus;
    }

    public int getPosition()
    {
        return position;
    }

    @Override
    public int getSize()
    {
        if (isHasInfos())
        {
            return entityDpMenus.size();
        }
        else
        {
            return 0;
        }
    }


    public String getWtid()
    {
        return entityDpMenus.get(position).getWtid();
    }

    @Override
    public boolean isHasInfos()
    {
        // True only when the list exists and holds at least one group; getSize and getChecked
        // depend on it.
        return (entityDpMenus != null && !entityDpMenus.isEmpty());
    }

    @Override
    public void onDestory()
    {
        if (entityDpMenus != null)
        {
            entityDpMenus.clear();
            entityDpMenus = null;
        }
    }

    @Override
    public void setInfos(JSONArray jsonArray)
    {
        // The base class gets the raw array first; the local list is then cleared, so each call
        // replaces the groups instead of adding to them.
        super.setInfos(jsonArray);
        this.entityDpMenus.clear();
        List<EntityDpMenu> entityDpMenuList = JSON.parseArray(jsonArray.toString(), EntityDpMenu.class);
        this.entityDpMenus.addAll(entityDpMenuList);

        for(EntityDpMenu entityDpMenu : entityDpMenuList){
            List<EntityDpMenuGoods> entityDpMenuGoodsList = entityDpMenu.getGoodslist();
            if (entityDpMenuGoodsList == null)
            {
                continue;
            }
            for (EntityDpMenuGoods entityDpMenuGoods : entityDpMenuGoodsList)
            {
                // Only the exact string "1" marks an item as checked; a null or any other value
                // leaves it unchecked.
                boolean check = "1".equals(entityDpMenuGoods.getChecked());
                entityDpMenuGoods.setCheck(check);
            }
        }
    }

    public void setPosition(int position)
    {
        this.position = position;
    }
}
