/*
 * Deep-merges one fastjson object into another in place, with the second object's values winning.
 * merge calls mergeObjects, which walks the first object's keys through mergeValue. mergeValue
 * recurses into nested objects via mergeObjects and into arrays via mergeArrays, and compares
 * plain values by their string form in replaceValue. Keys found only in the second object are then
 * copied over. Matches and mismatches are routed to the two logging hooks, while hasNonEmptyObject
 * stands apart and works on org.json objects.
 */
package app.util;

import com.alibaba.fastjson.JSONArray;

import org.json.JSONObject;

public class JsonMerger {

    /**
     * True only when the key maps to a JSONObject with at least one entry; a missing key, a
     * non-object value or {} all give false.
     */
    public static boolean hasNonEmptyObject(JSONObject json, String key) {
        return json.has(key) && json.optJSONObject(key) != null && json.optJSONObject(key).length() > 0;
    }

    /**
     * 合并两个JSON数组，按索引遍历。
     *
     * @param json1 第一个JSON数组
     * @param json2 第二个JSON数组
     * @param key   当前合并的key（日志用）
     */
    private static void mergeArrays(JSONArray json1, JSONArray json2, String key) {
        // If either array is missing, nothing is merged and json1 stays unchanged; the case is
        // only logged.
        if (json1 == null || json2 == null) {
            String reason;
            if (json1 == null && json2 == null) {
                reason = "不一致：key:" + key + "  在json1和json2中均不存在";
            } else if (json1 == null) {
                reason = "不一致：key:" + key + "  在json1中不存在";
            } else if (json2 == null) {
                reason = "不一致：key:" + key + "  在json2中不存在";
            } else {
                reason = "不一致：key:" + key + "  未知原因";
            }
            logWarning(reason);
            return;
        }

        // Runs up to the longer length. Where both arrays have an element, json2's replaces
        // json1's, except that two objects are merged so keys found only in json1 survive; where
        // only json2 has one, it is appended. Example: [1,{a:1,b:2}] with [2,{a:3},5] becomes
        // [2,{a:3,b:2},5].
        for (int i = 0; i < json1.size() || i < json2.size(); i++) {
            if (i < json1.size() && i < json2.size()) {
                // 如果两个JSON数组的该索引位置都有值
                if (json2.get(i) instanceof com.alibaba.fastjson.JSONObject && json1.get(i) instanceof com.alibaba.fastjson.JSONObject) {
                    // 如果两个数组中该索引的元素都是JSON对象
                    com.alibaba.fastjson.JSONObject temp = json1.getJSONObject(i); // 保存第一个数组中该索引的JSON对象
                    // The object is taken out and put back at the same index after merging, so the
                    // array keeps its order and length.
                    json1.remove(i); // 从第一个数组中移除该索引的元素
                    mergeObjects(temp, json2.getJSONObject(i), key); // 合并两个JSON对象
                    json1.add(i, temp); // 将合并后的JSON对象放回第一个数组中
                } else {
                    // 如果任一数组中该索引的元素不是JSON对象
                    json1.remove(i); // 从第一个数组中移除该索引的元素
                    json1.add(i, json2.get(i)); // 将第二个数组中该索引的元素添加到第一个数组中
                }
            } else if (i < json2.size() && json2.get(i) != null) {
                // 如果第一个数组的长度较短，且第二个数组中该索引的元素存在
                json1.add(i, json2.get(i)); // 将第二个数组中该索引的元素添加到第一个数组的末尾
            }
        }
    }

    /**
     * 合并两个JSON对象。首先，遍历json1中的键，如果遇到嵌套的JSON对象或数组，则递归合并。
     * 如果遇到值不一致的情况，记录不一致信息并使用json2中的值。然后，遍历json2中的键，
     * 如果在json1中不存在，则将该键值对添加到json1中。
     *
     * @param json1 第一个JSON对象
     * @param json2 第二个JSON对象
     * @param key   当前合并的key（日志用）
     */
    private static void mergeObjects(com.alibaba.fastjson.JSONObject json1, com.alibaba.fastjson.JSONObject json2, String key) {
        // 遍历json1中的键
        Object[] kes = json1.keySet().toArray();
        // Keys are copied into an array first, so put calls made during the walk do not disturb
        // the iteration; they are visited last to first.
        for (int n = kes.length - 1; n >= 0; n--) {
            String k = kes[n].toString();
            Object encryItem = json1.get(k);
            Object decryItem = json2.get(k);
            mergeValue(json1, encryItem, json2, decryItem, k);
            // Nested objects were merged in place by mergeValue; putting the same instance back
            // keeps it bound to this key.
            if (encryItem instanceof com.alibaba.fastjson.JSONObject) {
                json1.put(k, encryItem);
            }
        }

        // 遍历json2中的键，将json1中不存在的键值对添加到json1中
        Object[] gets = json2.keySet().toArray();
        // Keys absent from json1 get json2's value instance itself; for example, {a:1} merged with
        // {b:2} gains b:2.
        for (int n = 0; n < gets.length; n++) {
            String k = gets[n].toString();
            if (!json1.containsKey(k)) {
                json1.put(k, json2.get(k));
            }
        }
    }

    /**
     * 合并两个JSON对象的值
     *
     * @param json1 第一个JSON对象
     * @param item1 第一个对象的值
     * @param json2 第二个JSON对象
     * @param item2 第二个对象的值
     * @param key   当前合并的key（日志用）
     */
    private static void mergeValue(com.alibaba.fastjson.JSONObject json1, Object item1, com.alibaba.fastjson.JSONObject json2, Object item2, String key) {
        // When either side is null, json1 keeps its current value, even if json2 holds a non-null
        // one.
        if (item1 == null || item2 == null) {
            String reason = "不一致key:" + key + " 其中有一项为空";
            logWarning(reason);
        } else {
            if (item1 instanceof com.alibaba.fastjson.JSONObject && item2 instanceof com.alibaba.fastjson.JSONObject) {
                // 如果两个值都是JSON对象，则递归合并
                mergeObjects((com.alibaba.fastjson.JSONObject) item1, (com.alibaba.fastjson.JSONObject) item2, key);
            } else if (item1 instanceof JSONArray && item2 instanceof JSONArray) {
                mergeArrays((JSONArray) item1, (JSONArray) item2, key);
            } else {
                // 如果两个值都是常规类型，则替换json1中的值
                try {
                    // Mixed types, such as an object against a number, also land here and are
                    // compared as strings, so json2's value replaces json1's whenever the texts
                    // differ.
                    replaceValue(json1, item1.toString(), json2, item2.toString(), key);
                } catch (Exception e) {
                    logWarning("转换发生异常 key:" + key);
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 替换json1中的值
     *
     * @param json1 第一个JSON对象
     * @param value1  第一个字符串
     * @param json2 第二个JSON对象
     * @param value2  第二个字符串
     * @param key   当前合并的key（日志用）
     */
    private static void replaceValue(com.alibaba.fastjson.JSONObject json1, String value1, com.alibaba.fastjson.JSONObject json2, String value2, String key) {
        // Values with equal text count as equal, so the number 1 and the string "1" leave json1
        // untouched; for a:1 against a:2, json1's a becomes json2's stored value 2, not its string
        // form.
        if (!value1.equals(value2)) {
            // 如果两个字符串不相等，则记录不一致信息并使用json2中的值
            String reason = "不一致key:" + key + ",json1:" + value1 + ",json2:" + value2;
            logWarning(reason);
            json1.put(key, json2.get(key));
            logInfo("切换:,str1:" + value1 + ",str2:" + value2 + " 后：" + json1.getString(key) + "   " + json1.toString());
        } else {
            // 如果两个字符串相等，则记录一致信息
            String reason = "一致：key:" + key + ",json1:" + value1 + ",json2:" + value2;
            logInfo(reason);
        }
    }

    /**
     * 合并两个JSON对象。实际上调用了mergeObjects方法。
     *
     * @param json1 第一个JSON对象
     * @param json2 第二个JSON对象
     * @return 合并后的JSON对象
     */
    public static com.alibaba.fastjson.JSONObject merge(com.alibaba.fastjson.JSONObject json1, com.alibaba.fastjson.JSONObject json2) {
        // The top level has no key, so log messages for top-level plain values show null.
        String key = null; // 初始时没有key
        // json1 is modified in place and returned, and values taken from json2 are the same
        // instances, not copies.
        mergeObjects(json1, json2, key);
        return json1;
    }

    /**
     * 不一致信息的日志入口，当前为空实现
     */
    private static void logWarning(String message) {
    }

    /**
     * 一致信息的日志入口，当前为空实现
     */
    private static void logInfo(String message) {
    }
}
