/*
 * Builds a titled block of brand entries, either by parsing a JSON object's title and list or from
 * a recommendation list capped at six entries. getSize and isHasInfos override base-class hooks
 * and measure the list, which getInfos and getList both return live.
 */
package com.allavio.android.app.entity.goods.type;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EntityGoodsBrandHot extends BasicEntity {

    private String title = "";
    private List<EntityGoodsBrandInfo> list = new ArrayList<EntityGoodsBrandInfo>();

    public EntityGoodsBrandHot() {
        super();
    }

    public EntityGoodsBrandHot(JSONObject data) {
        FormatByJSON(data);
    }

    @Override
    public void FormatByJSON(JSONObject data) {
        // Entries are appended without clearing, so parsing the same object twice adds a second
        // copy of each entry.
        super.FormatByJSON(data);
        if (data != null) {
            setTitle(data.optString("title"));
            JSONArray list = data.optJSONArray("list");
            if (list != null && list.length() > 0) {
                for (int i = 0; i < list.length(); i++) {
                    this.list.add(new EntityGoodsBrandInfo(list.optJSONObject(i)));
                }
            }
        }
    }

    @Override
    public int getSize() {
        return isHasInfos() ? list.size() : 0;
    }

    @Override
    public boolean isHasInfos() {
        return list != null && !list.isEmpty();
    }

    public List<EntityGoodsBrandInfo> getInfos() {
        return list;
    }

    /**
     * The title is set even when recommend is null or empty; in that case the list stays empty.
     */
    public EntityGoodsBrandHot(String title, List<EntityGoodsBrandInfo> recommend) {
        this.title = title;
        if (recommend != null && !recommend.isEmpty()) {
            this.list.clear();
            // Eight recommendations give the first six, and four give all four, in order. The same
            // entry objects are shared with the input list, not copied.
            int num = 6;
            if (recommend.size() < num) {
                num = recommend.size();
            }
            for (int i = 0; i < num; i++) {
                this.list.add(recommend.get(i));
            }
        }
    }

    public String getTitle() {
        return title;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public List<EntityGoodsBrandInfo> getList() {
        return list;
    }

    public void setList(List<EntityGoodsBrandInfo> list) {
        this.list = list;
    }

    public void setInfos(List<EntityGoodsBrandInfo> list) {
        this.list = list;
    }

}
