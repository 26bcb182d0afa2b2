/*
 * Copies state between ISerializable objects through a temporary MemoryObject: one side writes its
 * fields into it, then the target reads them back, with any IOException rethrown as
 * IllegalArgumentException.
 */
package com.jalrivio.library.io.memory;

import com.jalrivio.library.io.ISerializable;

import java.io.IOException;

public class Memory {

	public static <S extends T, T extends ISerializable> void copy(S source, T target) {
		try {
			MemoryObject tmpObject = new MemoryObject();
			source.writeObject(tmpObject);
			target.readObject(tmpObject);
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed to create in memory copy of object.", e);
		}
	}
	
	
	public static <S extends ISerializable, T extends S> void fill(S source, T target) {
		try {
			MemoryObject tmpObject = new MemoryObject();
			// The target writes first, so keys the source writes next replace its values, while
			// keys only the target wrote survive into the read.
			target.writeObject(tmpObject);
			source.writeObject(tmpObject);
			target.readObject(tmpObject);
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed to fill in memory copy of object.", e);
		}
	}
	
	
	
}
