/*
 * Groups the left, center and right parts of a bottom introduction row and fills them from JSON.
 * The left part reuses LeftEntity from the template1003 package, while center and right are types
 * from this package.
 */
package com.allavio.android.goods.entity.template.template1001;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.goods.entity.template.template1003.LeftEntity;

import org.json.JSONObject;

public class BottomIntroductionEntity extends BasicEntity {
    private LeftEntity left;
    private CenterEntity center;
    private RightEntity right;

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if(json!=null){
            // Each part is created only when its key exists. A missing key leaves the field
            // unchanged, which is null on a fresh object, so callers must check each getter.
            if(json.has("left")){
                left=new LeftEntity();
                left.FormatByJSON(json.optJSONObject("left"));
            }
            if(json.has("center")){
                center=new CenterEntity();
                center.FormatByJSON(json.optJSONObject("center"));
            }
            if(json.has("right")){
                right=new RightEntity();
                right.FormatByJSON(json.optJSONObject("right"));
            }
        }
    }

    public LeftEntity getLeft() {
        return left;
    }

    public void setLeft(LeftEntity left) {
        this.left = left;
    }

    public CenterEntity getCenter() {
        return center;
    }

    public void setCenter(CenterEntity center) {
        this.center = center;
    }

    public RightEntity getRight() {
        return right;
    }

    public void setRight(RightEntity right) {
        this.right = right;
    }
}
