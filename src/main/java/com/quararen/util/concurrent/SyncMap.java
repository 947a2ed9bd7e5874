/*
 * Wraps a synchronized HashMap; put and remove return the previous value, or null when the key was
 * absent.
 */
package com.quararen.util.concurrent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SyncMap<K, V> {
	public Map<K, V> map = Collections.synchronizedMap(
			new HashMap<K, V>());

	public V put(K key, V value) {
		synchronized (map) {
			return map.put(key, value);
		}
	}

	public V remove(K key) {
		synchronized (map) {
			return map.remove(key);

		}
	}
}
