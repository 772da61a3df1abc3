/*
 * Groups the left, center and right parts of an introduction strip and fills them from one JSON
 * object. Each part is parsed by its own entity's FormatByJSON. The left part uses the LeftEntity
 * type from the template1003 package, so it shares that package's parsing.
 */
package com.allavio.android.app.goods.entity.template.template1001;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.goods.entity.template.template1003.LeftEntity;

import org.json.JSONObject;

public class BottomIntroductionEntity extends BasicEntity {
    private LeftEntity left;
    private CenterEntity center;
    private RightEntity right;

    public CenterEntity getCenter() {
        return center;
    }

    public LeftEntity getLeft() {
        return left;
    }

    public RightEntity getRight() {
        return right;
    }

    public void setCenter(CenterEntity center) {
        this.center = center;
    }

    public void setLeft(LeftEntity left) {
        this.left = left;
    }

    public void setRight(RightEntity right) {
        this.right = right;
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        // The superclass parse runs first, so base fields are set before the parts are built.
        super.FormatByJSON(json);

        // A null json still reaches super but leaves all three parts unchanged.
        if(null != json){
            // Each part is created only when its key exists. A missing key leaves that field as it
            // was (null on a new object), so getters can return null. If the key holds a
            // non-object value, optJSONObject gives null to the part's parser.
            if(json.has("left")){
                this.left = new LeftEntity();
                this.left.FormatByJSON(json.optJSONObject("left"));
            }

            if(json.has("center")){
                this.center = new CenterEntity();
                this.center.FormatByJSON(json.optJSONObject("center"));
            }

            if(json.has("right")){
                this.right = new RightEntity();
                this.right.FormatByJSON(json.optJSONObject("right"));
            }

        }
    }
}
