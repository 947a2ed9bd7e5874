/*
 * Wraps a synchronized ArrayList whose mutators also lock on the list itself.
 */
package com.quararen.util.concurrent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SyncList<E> {
	public List<E> list = Collections.synchronizedList(
			new ArrayList<E>());

	public int size() {
		return list.size();
	}

	public void add(E element) {
		synchronized (list) {
			list.add(element);
		}
	}

	/**
	 * Holding the list lock makes the check and the add one step, so concurrent callers cannot
	 * both add an equal element.
	 */
	public boolean addIfAbsent(E element) {
		synchronized (list) {
			boolean ret = !list.contains(element);
			if (ret) {
				list.add(element);
			}
			return ret;
		}
	}

	public boolean remove(E element) {
		synchronized (list) {
			return list.remove(element);
		}
	}
}
