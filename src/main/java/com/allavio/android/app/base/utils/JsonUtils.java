/*
 * Merges one fastjson object into another in place and returns the first one. For each key of
 * json1, walked in reverse key order, nested objects are merged recursively and arrays index by
 * index. Differing scalar values are replaced by json2's value, and keys found only in json2 are
 * then copied in. When either side of a key is null, json1's value is kept. The put and error
 * logging hooks have empty bodies, so every message built along the way is discarded.
 */
package com.allavio.android.app.base.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class JsonUtils {

	private static void put(String info) {
	}

	private static void error(String info) {
	}

	/**
	 * 对比两个JSON,将json2中有而json1中没有的加到json1中（递归调用）
	 * 
	 * @param json1
	 * @param json2
	 */
	private static void compareJson(JSONObject bjson1, Object json1, JSONObject bjson2, Object json2, String path) {
		if (json1 != null && json2 != null) {
			/*
			 * 如果类型相同，并且都是JSONObject类型，那么递归调用，判断里面的Object， 直到不是JSONObject和JSONArray类型为止
			 */
			if (json1 instanceof JSONObject && json2 instanceof JSONObject) {
				compareJson((JSONObject) json1, (JSONObject) json2, path);
			}
			/*
			 * 如果类型相同，并且都是JSONArray类型，那么递归调用，判断第n项是否是JSONObject类型，
			 * 如果是JSONObject类型就转到上面的递归调用 如果不是JSONObject类型，那么放进对应的json1数组中
			 */
			else if (json1 instanceof JSONArray && json2 instanceof JSONArray) {
				compareJson((JSONArray) json1, (JSONArray) json2, path);
			}
			/*
			 * 如果这两个都不是上面所说的JSONObject和JSONArray类型中的一种，那么两边都转化为字符串进行比较
			 * 然后将不相同的放到对应的json1中
			 */
			else {
				try {
					// Differing scalars are compared as strings; json2's value is then stored in
					// json1 under path with its own type.
					compareJsonChange(bjson1, json1.toString(), bjson2, json2.toString(), path);
				} catch (Exception e) {
					error("转换发生异常 key:" + path);
					e.printStackTrace();
				}
			}
		} else {
			error("不一致key:" + path + " 其中有一项为空");
		}
	}

	/**
	 * 对比两个JSON,将json2中有而json1中没有的加到json1中，逐个对比各项
	 * 
	 * @param json1
	 * @param json2
	 */
	private static void compareJson(JSONObject json1, JSONObject json2, String path) {
		// The keys are copied to an array first, so the puts made during the walk do not disturb
		// the iteration.
		Object keys[] = json1.keySet().toArray();
		for (int i = keys.length - 1; i >= 0; --i) {
			String key = keys[i].toString();
			Object json_o1 = json1.get(key);
			Object json_o2 = json2.get(key);
			compareJson(json1, json_o1, json2, json_o2, key);
			// Puts the same, already merged object back under its key; the content is unchanged.
			if (json_o1 instanceof JSONObject)// 在当前json中移除key并将新的obj即json_o1添加到json中
			{
				json1.put(key, json_o1);
			}
		}
		// Second pass: keys present only in json2 are added. For example, json1 {a:1} and json2
		// {a:2,b:3} become {a:2,b:3}.
		keys = json2.keySet().toArray();
		for (int i = 0; i < keys.length; i++) {
			String key = keys[i].toString();
			if (!json1.containsKey(key)) {
				json1.put(key, json2.get(key));
			}
		}
	}
	
	/**
	 * 对比两个JSONArray,将json2中的项合并到json1中
	 * @param json1
	 * @param json2
	 */
	private static void compareJson(JSONArray json1, JSONArray json2, String path) {
		if (json1 == null || json2 == null) {
			error(json1 == null && json2 == null ? "不一致：key:" + path + "  在json1和json2中均不存在" : json1 == null ? "不一致：key:" + path + "  在json1中不存在" : json2 == null ? "不一致：key:" + path + "  在json2中不存在" : "不一致：key:" + path + "  未知原因");
			return;
		}
		// Runs to the longer length. Where both arrays have an item, a pair of objects is merged
		// and put back at the same index; otherwise json2's item replaces json1's. Non-null items
		// that exist only in json2 are appended, and extra json1 items are kept. Example:
		// [1,{a:1}] with [2,{b:2},3] gives [2,{a:1,b:2},3].
		for (int i = 0; i < json1.size() || i < json2.size(); i++) {
			if(i< json1.size() && i < json2.size()){
				Object json_o1 =  json2.get(i);
				if (json_o1 instanceof JSONObject && json1.get(i) instanceof JSONObject) {
					JSONObject json_o11 = json1.getJSONObject(i);
					json1.remove(i);
					JSONObject json_o2 = json2.getJSONObject(i);
					compareJson(json_o11, json_o2,path);
					json1.add(i, json_o11);
				} else {
					json1.remove(i);
					json1.add(i, json2.get(i));
				}
			}else{
				if(i < json2.size() && json2.get(i) != null){
					json1.add(i, json2.get(i));
				}
				
			}
			
		}
	}

	/**
	 * 比较两个字符串是否相同，并记录比较结果
	 * 
	 * @param json1
	 * @param json2
	 */
	private static void compareJson(String json1, String json2, String path) {
		// Only logs the result and changes neither side.
		if (!json1.equals(json2)) {
			error("不一致" + "key:" + path + ",json1:" + json1 + ",json2:" + json2);
		} else {
			put("一致：key:" + path + ",json1:" + json1 + ",json2:" + json2);
		}
	}
	
	private static void compareJsonChange(JSONObject target, String json1, JSONObject source, String json2, String path) {
		if (!json1.equals(json2)) {
			error("不一致" + "key:" + path + ",json1:" + json1 + ",json2:" + json2);
			// Here path is the key inside the enclosing objects, so json2's value is stored under
			// the same key with its original type, not as the string compared above.
			target.put(path, source.get(path));
			put("切换:" + ",str1:" + json1 + ",str2:" + json2 + " 后：" + target.getString(path) + "   "+target.toString());
		} else {
			put("一致：key:" + path + ",json1:" + json1 + ",json2:" + json2);
		}
	}

	public static JSONObject compareJsonMain(JSONObject json1, JSONObject json2) {
		// The path starts as null at the top level, and json1 itself is returned after being
		// changed in place.
		compareJson(json1, json2, null);
		return json1;
	}

}
