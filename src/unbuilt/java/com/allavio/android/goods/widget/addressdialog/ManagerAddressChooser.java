/*
 * Tracks a level-by-level place picker. setInfos replaces the options shown for the current level
 * and moves currentLevel forward, clickPlaceInfo records a chosen place under a level index, and
 * getChoosedName joins the chosen names in level order. addInfos keeps a separate history of
 * option lists in placeInfos, one list per non-empty array, readable by index. setInfos and
 * addInfos advance the same currentLevel counter, so mixing them shifts the level that
 * clickPlaceInfo(int) records into.
 */
package com.allavio.android.goods.widget.addressdialog;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;
import com.allavio.android.app.base.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;

public class ManagerAddressChooser extends BasicManager {
    /**
     * Starts at -1 so the first non-empty setInfos or addInfos call brings it to 0.
     */
    private int currentLevel = -1;
    private final ArrayList<EntityPlaceInfo> infos;
    /**
     * Returned by getChoosedName while nothing has been chosen.
     */
    public String currentDefaultAddress = "请选择地址";
    public int currentChoosedPettype = 0;
    private List<ArrayList<EntityPlaceInfo>> placeInfos = new ArrayList<>();
    private TreeMap<Integer, EntityPlaceInfo> choosedPlaces;

    public ManagerAddressChooser() {
        infos = new ArrayList<EntityPlaceInfo>();
        currentLevel = -1;
        // Orders keys ascending, the same as Integer's natural order, so iteration runs from level
        // 0 upward.
        choosedPlaces = new TreeMap<>(new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                return o1.compareTo(o2);
            }
        });
    }

    @Override
    public void onDestory() {

    }

    @Override
    public boolean isHasInfos() {
        // Counts chosen places, not the options in infos.
        return choosedPlaces != null && !choosedPlaces.isEmpty();
    }

    @Override
    public int getSize() {
        return isHasInfos() ? choosedPlaces.size() : 0;
    }

    @Override
    public ArrayList<EntityPlaceInfo> getInfos() {
        return infos;
    }

    public void clickPlaceInfo(int position) {
        // The position indexes the current options and the choice is stored under currentLevel;
        // before any non-empty setInfos, infos is empty and get throws.
        clickPlaceInfo(currentLevel, infos.get(position));
    }

    public void clickPlaceInfo(int index, EntityPlaceInfo place) {
        // Choosing again at an existing level replaces that entry, but choices at higher levels
        // stay in the map.
        choosedPlaces.put(index, place);
    }

    public TreeMap<Integer, EntityPlaceInfo> getChoosedPlaces() {
        return choosedPlaces;
    }

    public String getChoosedName() {
        String result = "";
        if (!choosedPlaces.isEmpty()) {
            for (int index : choosedPlaces.keySet()) {
                result += choosedPlaces.get(index).getName() + "-";
            }
        }
        // For choices "A" at level 0 and "B" at level 1 the loop builds "A-B-", and the trailing
        // dash is cut to give "A-B".
        return TextUtils.isEmpty(result) ? currentDefaultAddress : result.substring(0, result.length() - 1);
    }

    @Override
    public void setInfos(JSONArray array) {
        super.setInfos(array);
        // A null or empty array leaves both the options and the level unchanged.
        if (!DensityUtils.isEmpty(array)) {
            infos.clear();
            currentLevel++;
            for (int i = 0; i < array.length(); i++) {
                infos.add(new EntityPlaceInfo(array.optJSONObject(i)));
            }

        }
    }

    public List<ArrayList<EntityPlaceInfo>> getPlaceInfos() {
        return placeInfos;
    }

    public void setPlaceInfos(List<ArrayList<EntityPlaceInfo>> placeInfos) {
        this.placeInfos = placeInfos;
    }

    public void addInfos(JSONArray array) {
        if (!DensityUtils.isEmpty(array)) {
            ArrayList<EntityPlaceInfo> list = new ArrayList<EntityPlaceInfo>();
            currentLevel++;
            for (int i = 0; i < array.length(); i++) {
                list.add(new EntityPlaceInfo(array.optJSONObject(i)));
            }

            // Lists are appended in call order, so getPlaceInfos(i) returns the options from the
            // i-th non-empty addInfos call.
            placeInfos.add(list);
        }
    }

    public ArrayList<EntityPlaceInfo> getPlaceInfos(int index) {
        // An index past the end yields null instead of throwing.
        if (placeInfos != null && placeInfos.size() > index) {
            return placeInfos.get(index);
        }
        return null;
    }

}
