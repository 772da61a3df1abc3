/*
 * Template entity that parses its own payload. FormatByJSON first lets BasicTemplateEntity read
 * the shared fields, then reads isShowLine and fills the pre-created data object from the nested
 * data JSON object. isShowLine defaults to true.
 */
package com.allavio.android.app.goods.list.entity.template;

import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.list.entity.template.goodsListTemplate1002.GoodsListTemplateItemEntity1002;

import org.json.JSONObject;

//孕样得模板
public class GoodsListTemplateEntity1002 extends BasicTemplateEntity {
    /**
     * Created up front so FormatByJSON can fill it in place, and getData returns non-null unless
     * setData is given null.
     */
    private GoodsListTemplateItemEntity1002 data=new GoodsListTemplateItemEntity1002();
    private boolean isShowLine=true;

    public boolean isShowLine() {
        return isShowLine;
    }

    public void setShowLine(boolean showLine) {
        isShowLine = showLine;
    }

    public GoodsListTemplateItemEntity1002 getData() {
        return data;
    }

    public void setData(GoodsListTemplateItemEntity1002 data) {
        this.data = data;
    }
    @Override
    public void FormatByJSON(JSONObject data) {
        super.FormatByJSON(data);
        if (data!=null){
            // optBoolean falls back to the current value, so a missing key leaves isShowLine as it
            // was.
            isShowLine=data.optBoolean("isShowLine", isShowLine);
        // has() is also true for a JSON null. In that case optJSONObject returns null, and that
        // null is passed on to the item's FormatByJSON.
        if (data.has("data")){
            this.data.FormatByJSON(data.optJSONObject("data"));
        }
        }
    }
}
