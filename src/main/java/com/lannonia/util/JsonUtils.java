/*
 * Wraps fastjson parsing of reply text into beans, lists, nested lists and keyed maps. The
 * key-based methods first pull one field's json text with getValue, then parse that text with
 * parseObject or parseArray.
 */
package com.lannonia.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * json解析（fastjson）
 */
public class JsonUtils {

	/**
	 * json对象解析为实体；空文本返回null
	 */
	public static <T> T parseObject(String json, Class<T> clazz) {
		return JSON.parseObject(json, clazz);
	}

	/**
	 * json数组解析为实体列表；空文本返回null
	 */
	public static <T> List<T> parseArray(String json, Class<T> clazz) {
		return JSON.parseArray(json, clazz);
	}

	/**
	 * 二维json数组解析为实体列表的列表，如[[{...},{...}],[{...}]]
	 */
	public static <T> List<List<T>> parseList(String json, Class<T> clazz) {
		// A JSON null element becomes a null entry, so the outer list keeps one entry per element
		// of the outer array.
		JSONArray array = JSON.parseArray(json);
		if (array == null) {
			return null;
		}
		List<List<T>> lists = new ArrayList<List<T>>();
		for (int i = 0; i < array.size(); i++) {
			JSONArray item = array.getJSONArray(i);
			lists.add(item == null ? null : item.toJavaList(clazz));
		}
		return lists;
	}

	/**
	 * json对象中key对应的值（对象或数组取其json文本）；没有该key时返回null
	 */
	public static String getValue(String key, String json) {
		// getString returns nested objects and arrays as their json text, which is what
		// parseObjectByKey and both parseByKey overloads then parse.
		return JSON.parseObject(json).getString(key);
	}

	/**
	 * json对象中key对应的对象解析为实体
	 */
	public static <T> T parseObjectByKey(String key, String json, Class<T> clazz) {
		return parseObject(getValue(key, json), clazz);
	}

	/**
	 * json对象中key对应的数组解析为实体列表
	 */
	public static <T> List<T> parseByKey(String json, Class<T> clazz, String key) {
		return parseArray(getValue(key, json), clazz);
	}

	/**
	 * 按keys的顺序，取json对象中每个value对应的对象解析为实体，以其key存入结果；json中没有的跳过。
	 * 如keys为{"1001"="ssq"}，json为{"ssq":{...}}，结果为{"1001"=实体}
	 */
	public static <T> Map<String, T> parseByKey(String json, Class<T> clazz, Map<String, String> keys) {
		// result is a LinkedHashMap, so entries follow the iteration order of keys. A json key
		// that is absent or holds JSON null gives a null string and is skipped.
		JSONObject object = JSON.parseObject(json);
		Map<String, T> result = new LinkedHashMap<String, T>();
		for (Map.Entry<String, String> entry : keys.entrySet()) {
			String value = object.getString(entry.getValue());
			if (value != null) {
				result.put(entry.getKey(), parseObject(value, clazz));
			}
		}
		return result;
	}
}
