/*
 * Holds the state of a level-by-level place picker. Each non-empty array passed to setInfos
 * replaces the current list and moves currentLevel up one level. addInfos instead appends a whole
 * level to placeInfos and also moves currentLevel up. A click stores the chosen place under its
 * level in a map sorted by level. getChoosedName joins the chosen names in level order, or returns
 * currentDefaultAddress when nothing has been chosen.
 */
package com.allavio.android.app.goods.widget.addressdialog;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;

import app.util.StringUtils;

public class ManagerAddressChooser extends BasicManager{
    /**
     * Starts at -1, so the first non-empty load makes it 0. Both setInfos and addInfos raise it by
     * one.
     */
    private int currentLevel;
    private final ArrayList<EntityPlaceInfo> infos;
    public String currentDefaultAddress;
    /**
     * Set to 0 here and not used elsewhere in this class.
     */
    public int currentChoosedPettype;
    private List<ArrayList<EntityPlaceInfo>> placeInfos;
    /**
     * Keyed by level in ascending order, so names join from level 0 upward. Choosing again at the
     * same level replaces the earlier entry.
     */
    private TreeMap<Integer, EntityPlaceInfo> choosedPlaces;
    public ManagerAddressChooser() {
        infos = new ArrayList<EntityPlaceInfo>();
        placeInfos = new ArrayList<ArrayList<EntityPlaceInfo>>();
        //初始化默认地址信息
        currentDefaultAddress = "请选择地址";
        currentChoosedPettype = 0;
        currentLevel = -1;
        choosedPlaces = new TreeMap<Integer, EntityPlaceInfo>(new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                return (o1).compareTo(o2);
            }
        });
    }

    /**
     * A null or empty array is skipped and leaves the level unchanged.
     */
    public void addInfos(JSONArray jsonArray) {
        if(!StringUtils.isEmptyArray(jsonArray)){
            ArrayList<EntityPlaceInfo> list = new ArrayList<EntityPlaceInfo>();
            currentLevel++;
            for(int i = 0;i<jsonArray.length();i++){
                list.add(new EntityPlaceInfo(jsonArray.optJSONObject(i)));
            }
            placeInfos.add(list);
        }
    }
    /**
     * position indexes infos, the list loaded for the current level.
     */
    public void clickPlaceInfo(int position){
        clickPlaceInfo(currentLevel,infos.get(position));
    }

    public String getChoosedName() {
        String retString = "";
        if (!choosedPlaces.isEmpty()) {
            for (final int key : choosedPlaces.keySet()) {
                retString += choosedPlaces.get(key).getName() + "-";
            }
        }
        // Example: names A at level 0 and B at level 1 build "A-B-", and the trailing dash is cut
        // to give "A-B". An empty map gives the default text.
        return TextUtils.isEmpty(retString)?currentDefaultAddress:retString.substring(0,retString.length()-1);
    }
    public TreeMap<Integer, EntityPlaceInfo> getChoosedPlaces() {
        return choosedPlaces;
    }
    public List<ArrayList<EntityPlaceInfo>> getPlaceInfos() {
        return placeInfos;
    }
    @Override
    public int getSize() {
        return isHasInfos()?choosedPlaces.size():0;
    }
    @Override
    public boolean isHasInfos() {
        return choosedPlaces!=null && !choosedPlaces.isEmpty();
    }
    @Override
    public void onDestory() {

    }
    @Override
    public void setInfos(JSONArray jsonArray) {
        super.setInfos(jsonArray);
        // Only a non-empty array replaces the list, so an empty response keeps the previous
        // level's places.
        if(!StringUtils.isEmptyArray(jsonArray)){
            infos.clear();
            currentLevel++;
            for(int i = 0;i<jsonArray.length();i++){
                infos.add(new EntityPlaceInfo(jsonArray.optJSONObject(i)));
            }
        }
    }
    public void setPlaceInfos(List<ArrayList<EntityPlaceInfo>> placeInfos) {
        this.placeInfos = placeInfos;
    }
    /**
     * Choosing at a lower level does not remove the choices already held for higher levels.
     */
    public void clickPlaceInfo(int level, EntityPlaceInfo entity){
        choosedPlaces.put(level, entity);
    }
    @Override
    public ArrayList<EntityPlaceInfo> getInfos() {
        return infos;
    }

    public ArrayList<EntityPlaceInfo> getPlaceInfos(int position) {
        // Returns null when position is at or past the end of placeInfos.
        if(placeInfos!=null && placeInfos.size()>position){
            return placeInfos.get(position);
        }
        return null;
    }
}
