package com.allavio.android.app.entity.myepet.collect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.model.myepet.IKnowsModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

/**
 * Keeps the paged list of collected guides in memory. Each entry of a page's "knowledges" array
 * becomes a CollectKnowsInfo with item type 17. Entries are appended, or the list is reset on the
 * first page. Removals and reads act on that one list.
 */
public class KnowsModel implements IKnowsModel {

    private List<BasicEntity> knowInfos;

    public KnowsModel() {
        knowInfos = new ArrayList<>();
    }

    @Nullable
    @Override
    public Object analysisData(@NonNull JSONObject jsonObject) {
        return null;
    }

    @Override
    public void analysisKnowList(@NonNull JSONObject jsonObject,int page) {
        // Page 0 or 1 clears the earlier results; later pages append to them.
        if(page<=1){
            this.knowInfos.clear();
        }
        if(jsonObject.has("knowledges")){
            JSONArray array = jsonObject.optJSONArray("knowledges");
            // The loop runs only when StringUtils.isEmptyArray does not flag the array, so a
            // missing or absent array adds nothing.
            if(!StringUtils.isEmptyArray(array)){
                CollectKnowsInfo collectKnowsInfo;
                for (int i=0;i<array.length();i++){
                    // Entries are created in array order, so list position i matches array index i
                    // for the first page.
                    collectKnowsInfo = new CollectKnowsInfo(17,array.optJSONObject(i));
                    knowInfos.add(collectKnowsInfo);
                }
            }
        }
    }

    @Override
    public void delete(int position) {
        // ArrayList.remove throws IndexOutOfBoundsException for a position outside 0 to size-1.
        knowInfos.remove(position);
    }

    @Override
    public List<BasicEntity> getCollectKnowInfos() {
        // This is the live list, not a copy.
        return knowInfos;
    }
}
