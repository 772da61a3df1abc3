/*
 * Template entity that fills itself from JSON: FormatByJSON lets the parent read its part first,
 * then reads isShowLine and hands the data object to the item entity's own parser.
 */
package com.allavio.android.goods.list.entity.template;

import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.list.entity.template.goodsListTemplate1002.GoodsListTemplateItemEntity1002;

import org.json.JSONObject;

public class GoodsListTemplateEntity1002 extends BasicTemplateEntity {
    /**
     * Created up front so FormatByJSON can fill it in place; setData must not be given null if
     * FormatByJSON may later run on JSON with a data key.
     */
    private GoodsListTemplateItemEntity1002 data = new GoodsListTemplateItemEntity1002();

    public GoodsListTemplateEntity1002() {
        super();
    }
    public GoodsListTemplateItemEntity1002 getData() {
        return data;
    }

    public void setData(GoodsListTemplateItemEntity1002 data) {
        this.data = data;
    }
    /**
     * 是否需要显示分割线
     */
    private boolean isShowLine = true;

    public boolean isShowLine() {
        return isShowLine;
    }

    public void setShowLine(boolean showLine) {
        isShowLine = showLine;
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if(null!=jsonObject){
            // A missing key keeps the current value, which starts as true.
            isShowLine = jsonObject.optBoolean("isShowLine", isShowLine);
            if(jsonObject.has("data")){
                // optJSONObject returns null when data is not an object, and that null is passed
                // on to the item parser.
                data.FormatByJSON(jsonObject.optJSONObject("data"));
            }
        }
    }
}
