/*
 * Stores values under a pair of keys as a concurrent map from each first key to its own concurrent
 * inner map. put creates an inner map on demand, and lookups go through the outer map and then the
 * inner one. Removing the last pair under a first key leaves an empty inner map in place, so that
 * key is still listed by getFirstKeys while size counts only inner entries.
 */
package com.allavio.android.app.api.http.xutils.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DoubleKeyValueMap<K1, K2, V> {
	private ConcurrentHashMap<K1, ConcurrentHashMap<K2, V>> k1_k2V_map;

	public DoubleKeyValueMap() {
		k1_k2V_map = new ConcurrentHashMap<K1, ConcurrentHashMap<K2, V>>();
	}

	/**
	 * Inner maps are emptied before the outer map is cleared, so a caller still holding an inner
	 * map from get(K1) also sees it emptied.
	 */
	public void clear() {
		if (k1_k2V_map.size() > 0) {
			for (ConcurrentHashMap<K2, V> k2v_map : k1_k2V_map.values()) {
				k2v_map.clear();
			}
			k1_k2V_map.clear();
		}
	}

	public boolean containsKey(K1 firstKey, K2 secondKey) {
		if (k1_k2V_map.containsKey(firstKey)) {
			return k1_k2V_map.get(firstKey).containsKey(secondKey);
		} else {
			return false;
		}
	}

	public ConcurrentHashMap<K2, V> get(K1 firstKey) {
		return k1_k2V_map.get(firstKey);
	}

	public Collection<V> getAllValues(K1 firstKey) {
		ConcurrentHashMap<K2, V> result = k1_k2V_map.get(firstKey);
		// Returns the inner map's live values view, or null when the first key has never been put.
		return result == null ? null : result.values();
	}

	/**
	 * 返回第一个索引key的列表key1
	 * 
	 * @return
	 */
	public Set<K1> getFirstKeys() {
		// A ConcurrentHashMap key set is a live view, so later puts and removes show through it.
		return k1_k2V_map.keySet();
	}

	/**
	 * 包含遍历
	 * 
	 * @return
	 */
	public Collection<V> getAllValues() {
		Set<K1> firstKeys = k1_k2V_map.keySet();
		Collection<V> values = null;
		if (firstKeys != null) {
			// Copies into a fresh list, so the result does not follow later changes.
			values = new ArrayList<V>();
			for (K1 firstKey : firstKeys) {
				Collection<V> result = k1_k2V_map.get(firstKey).values();
				if (result != null) {
					values.addAll(result);
				}
			}
		}
		return values;
	}

	public V get(K1 firstKey, K2 secondKey) {
		ConcurrentHashMap<K2, V> secondKeyValuePairs = k1_k2V_map
				.get(firstKey);
		return secondKeyValuePairs == null ? null : secondKeyValuePairs
				.get(secondKey);
	}

	public void put(K1 firstKey, K2 secondKey, V value) {
		// ConcurrentHashMap throws on null keys or values, so such entries are silently dropped
		// here instead.
		if (firstKey == null || secondKey == null || value == null) {
			return;
		}

		if (k1_k2V_map.containsKey(firstKey)) {
			ConcurrentHashMap<K2, V> k2v_map = k1_k2V_map.get(firstKey);
			if (k2v_map != null) {
				k2v_map.put(secondKey, value);
			} else {
				k2v_map = new ConcurrentHashMap<K2, V>();
				k2v_map.put(secondKey, value);
				k1_k2V_map.put(firstKey, k2v_map);
			}
		} else {
			ConcurrentHashMap<K2, V> k2v_map = new ConcurrentHashMap<K2, V>();
			k2v_map.put(secondKey, value);
			k1_k2V_map.put(firstKey, k2v_map);
		}
	}

	public void remove(K1 firstKey, K2 secondKey) {
		ConcurrentHashMap<K2, V> k2v_map = k1_k2V_map.get(firstKey);
		if (k2v_map != null) {
			k2v_map.remove(secondKey);
		}
	}

	public void remove(K1 firstKey) {
		// Drops the whole inner map, discarding every value under this first key.
		k1_k2V_map.remove(firstKey);
	}

	public int size() {
		// Short-cuts an empty outer map; otherwise sums the inner sizes, e.g. inner maps of 2 and
		// 3 entries give 5.
		int result = k1_k2V_map.size();
		if (result == 0) {
			return 0;
		}
		Collection<ConcurrentHashMap<K2, V>> pairMaps = k1_k2V_map.values();
		result = 0;
		for (ConcurrentHashMap<K2, V> map : pairMaps) {
			result += map.size();
		}
		return result;
	}
}
