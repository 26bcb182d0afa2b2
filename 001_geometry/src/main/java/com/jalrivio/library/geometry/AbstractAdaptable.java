/*
 * Base for helpers that read and build points of type T through one shared adapter.
 */
package com.jalrivio.library.geometry;

public class AbstractAdaptable<T> {
		
	protected AbstractAdapter<T> adapter;
	
	protected AbstractAdaptable(AbstractAdapter<T> adapter) {
		this.adapter = adapter;
	}
	
	protected AbstractAdapter<T> getAdapter() {
		return adapter;
	}
	
}
