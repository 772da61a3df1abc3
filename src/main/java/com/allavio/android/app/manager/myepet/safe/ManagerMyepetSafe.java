/*
 * Turns a server JSON object into a header entity and a flat list of sections for a list screen.
 * setInfo is the single entry point. It fills the header from "head", then rebuilds five sections
 * from the "middle", "bottom" and "footer" arrays of "list", with blank spacers between them.
 * Finally it copies those sections into the item list that getItemInfos exposes. Each section's
 * type is also written as its item type, so the list reads middle, spacer, bottom, spacer, footer.
 */
package com.allavio.android.app.manager.myepet.safe;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.entity.myepet.safe.EntityMyepetSafe;
import com.allavio.android.app.entity.myepet.safe.EntityMyepetSafeData;
import com.allavio.android.app.entity.myepet.safe.EntityMyepetSafeHead;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ManagerMyepetSafe
{
    /**
     * Created once and reused; each setInfo overwrites its fields in place, so a caller holding
     * the returned header sees the new values.
     */
    private final EntityMyepetSafeHead headerInfo = new EntityMyepetSafeHead();
    private final ArrayList<BasicEntity> itemInfos = new ArrayList<>();

    private List<EntityMyepetSafe> safeInfos =new ArrayList<>();

    /**
     * 按类型设置条目类型并加入列表
     */
    private void initMenus()
    {
        // Every section built by setListInfo has a type from 0 to 3, so all five are copied; a
        // section with any other type would be left out of the item list.
        if (safeInfos.size()>0){
            for (int i=0;i<safeInfos.size();i++)
            {

                int type=safeInfos.get(i).getType();


                if (type==0)//第一块data
                {
                    safeInfos.get(i).setItemType(0);
                    itemInfos.add(safeInfos.get(i));
                }
                else if (type==1)//一个空白块
                {
                    // Both spacer sections land here, so two items share item type 1.
                    safeInfos.get(i).setItemType(1);
                    itemInfos.add(safeInfos.get(i));
                }
                else if (type==2)//第二块data
                {
                    safeInfos.get(i).setItemType(2);
                    itemInfos.add(safeInfos.get(i));
                }
                else if (type==3)//最后一块data
                {
                    safeInfos.get(i).setItemType(3);
                    itemInfos.add(safeInfos.get(i));
                }
            }
        }

    }

    /**
     * 设置头部信息
     */
    private void setHeadInfo(JSONObject jsonObject) {
        // optString does not throw for a missing key, unlike getString.
        headerInfo.setTitle(jsonObject.optString("title"));
        headerInfo.setSub_title(jsonObject.optString("sub_title"));
        headerInfo.setTarget(new EntityAdvInfo(jsonObject.optJSONObject("target")));
    }

    /**
     * 设置列表信息
     */
    private void setListInfo(JSONObject jsonObject) {
        // Both lists are cleared first because initMenus only appends; without this a second
        // setInfo would show every section twice.
        itemInfos.clear();


        safeInfos.clear();


        //追加data
        List<EntityMyepetSafeData> middleList=JSON.parseArray(jsonObject.optJSONArray("middle").toString(),EntityMyepetSafeData.class);

        // Sections are added in display order, and initMenus keeps that order when copying.
        EntityMyepetSafe safe1=new EntityMyepetSafe();
        safe1.setType(0);
        safe1.setList(middleList);
        safeInfos.add(safe1);


        //追加一个空块
        EntityMyepetSafe safe2=new EntityMyepetSafe();
        safe2.setType(1);
        // A spacer carries an empty list rather than null.
        safe2.setList(new ArrayList<EntityMyepetSafeData>());
        safeInfos.add(safe2);

        //追加data
        List<EntityMyepetSafeData> bottomList=JSON.parseArray(jsonObject.optJSONArray("bottom").toString(),EntityMyepetSafeData.class);

        EntityMyepetSafe safe3=new EntityMyepetSafe();
        safe3.setType(2);
        safe3.setList(bottomList);
        safeInfos.add(safe3);

        //追加一个空块
        EntityMyepetSafe safe5=new EntityMyepetSafe();
        safe5.setType(1);
        safe5.setList(new ArrayList<EntityMyepetSafeData>());
        safeInfos.add(safe5);

        //追加data
        List<EntityMyepetSafeData> footerList=JSON.parseArray(jsonObject.optJSONArray("footer").toString(),EntityMyepetSafeData.class);

        EntityMyepetSafe safe7=new EntityMyepetSafe();
        safe7.setType(3);
        safe7.setList(footerList);
        safeInfos.add(safe7);

    }

    public EntityMyepetSafeHead getHeaderInfo() {
        return headerInfo;
    }

    public ArrayList<BasicEntity> getItemInfos() {
        return itemInfos;
    }

    /**
     * 设置菜单信息
     */
    public final void setInfo(JSONObject jsonItem){
        // A null argument leaves the header and list from the previous call unchanged.
        if (jsonItem != null) {
            // The order matters: initMenus reads the safeInfos list that setListInfo has just
            // rebuilt.
            setHeadInfo(jsonItem.optJSONObject("head"));
            setListInfo(jsonItem.optJSONObject("list"));
            initMenus();
        }
    }
}
