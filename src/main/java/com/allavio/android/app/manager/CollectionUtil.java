/*
 * Provides a null-safe emptiness test and turns a JSON array of objects into EntityLabelKeyInfo
 * entries, one for each element, in array order.
 */
package com.allavio.android.app.manager;

import com.allavio.android.app.entity.system.EntityLabelKeyInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;

import app.util.StringUtils;

/**
 * 集合判断与标签-值列表的解析（同 PublicJxtor，用 entity.system 的 EntityLabelKeyInfo）
 */
public class CollectionUtil {

    public static boolean isEmpty(Collection<?> infos) {
        return infos == null || infos.isEmpty();
    }

    /**
     * 解析 [{labelName: .., valueName: ..}]，数组为空时返回null
     */
    public static List<EntityLabelKeyInfo> parseLabelKeys(JSONArray jsonArray, String labelName, String valueName) {
        // When StringUtils.isEmptyArray reports the array as empty, the result is null rather than
        // an empty list, so callers must check for null.
        if (StringUtils.isEmptyArray(jsonArray)) {
            return null;
        }
        List<EntityLabelKeyInfo> infos = new ArrayList<>();
        for (int position = 0; position < jsonArray.length(); position++) {
            // optJSONObject yields null for an element that is not an object, and that null is
            // passed to the constructor as is.
            infos.add(new EntityLabelKeyInfo(jsonArray.optJSONObject(position), valueName, labelName));
        }
        return infos;
    }
}
