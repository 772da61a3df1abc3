/*
 * Maps a photo gallery block of a goods detail template: FormatByJSON reads index, type and
 * type_name and builds one EntityGoodsPhotos per element of a non-empty photos array. The parsed
 * list feeds a header height scaled from the first photo's size and a list of image values for
 * display.
 */
package com.allavio.android.app.entity.goods.detial.template;

import android.app.Activity;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.utils.system.SystemUtil;
import com.allavio.android.app.base.utils.EpetLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class EntityGoodsDetailPhotos extends BasicEntity {

    private int index=0;
    private String type_name = "";
    /**
     * Null until FormatByJSON sees a non-empty photos array or setPhotoses is called.
     */
    ArrayList<EntityGoodsPhotos> photoses = null;


    @Override
    public void FormatByJSON(JSONObject obj) {
        super.FormatByJSON(obj);
        if (obj != null) {

            setIndex(obj.optInt("index"));
            setItemType(obj.optInt("type"));

            setType_name(obj.optString("type_name"));
            if (obj.has("photos") && obj.optJSONArray("photos").length() > 0) {
                photoses = new ArrayList<EntityGoodsPhotos>();
                JSONArray photosArray = obj.optJSONArray("photos");
                // Array order is kept, so index 0 is the photo whose size sets the height.
                for (int i = 0; i < photosArray.length(); i++) {
                    JSONObject jobj = photosArray.optJSONObject(i);
                    EntityGoodsPhotos item = new EntityGoodsPhotos();
                    item.FormatByJSON(jobj);
                    photoses.add(item);
                }
            }
        }
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public ArrayList<EntityGoodsPhotos> getPhotoses() {
        return photoses;
    }

    public void setPhotoses(ArrayList<EntityGoodsPhotos> photoses) {
        this.photoses = photoses;
    }


    /**
     * Height from the first photo's "WxH" size scaled to screen width. Width 720 with "750x500"
     * gives 720 * 500 / 750 = 480. Returns 0 with no photos or no "x"; throws on non-numeric
     * parts or a zero first value.
     */
    public int getPhotoseHigh(Activity context) {
        if (photoses != null) {
            if (photoses.size() > 0) {
                String size = photoses.get(0).getImg_size();
                // "x" is a regex that matches itself; "750X500" or "750x" yields one part, and the
                // method returns 0.
                String[] sizelist = size.split("x");
                if (sizelist.length > 1) {
                    int width = SystemUtil.getWindowWidth(context);
                    int w = Integer.parseInt(sizelist[0]);
                    int h = Integer.parseInt(sizelist[1]);

                    // Integer math truncates: width 1080 with "640x427" gives 461160 / 640 = 720.
                    int high = (width * h / w);// 高度

                    // The log shows the three inputs, not the computed height.
                    EpetLog.w("-------头图高-----" + width + " * " + h + " / " + w);

                    return high;
                }
            }
        }
        return 0;
    }


    /**
     * Returns a new list on each call, empty when photoses is null, holding getImage of each photo
     * in order.
     */
    public ArrayList<String> getPhotosesSring() {
        ArrayList<String> list = new ArrayList<String>();
        if (photoses != null) {
            for (EntityGoodsPhotos p : photoses) {
                list.add(p.getImage());
            }
        }

        return list;
    }
}
