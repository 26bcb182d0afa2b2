/*
 * A hash map that acts as both output and input object: writes store boxed primitives, Strings,
 * nested MemoryObjects or lists under a key, and reads fetch and cast them back, so one instance
 * can be filled and then read.
 */
package com.jalrivio.library.io.memory;

import com.jalrivio.library.io.IInputArray;
import com.jalrivio.library.io.IInputObject;
import com.jalrivio.library.io.IOutputArray;
import com.jalrivio.library.io.IOutputObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MemoryObject implements IOutputObject, IInputObject {

	/**
	 * A repeated key replaces the earlier value, whatever its type.
	 */
	private Map<String, Object> data;

	/**
	 * Constructor to create a new memory object.
	 */
	public MemoryObject() {
		this.data = new HashMap<String, Object>();
	}

	@Override
	public Set<String> getFields() throws IOException {
		// Returns a copy of the key set, so callers can change it without touching the map.
		return new HashSet<String>(data.keySet());
	}
	
	@Override
	public String readString(String key) {
		return (String) data.get(key);
	}

	@Override
	public boolean readBoolean(String key) {
		// Unboxing needs the key present and the exact boxed type: a missing key gives
		// NullPointerException, and an Integer stored by writeInt fails here with
		// ClassCastException if read as another primitive.
		return (boolean) data.get(key);
	}

	@Override
	public long readLong(String key) {
		return (long) data.get(key);
	}

	@Override
	public int readInt(String key) {
		return (int) data.get(key);
	}

	@Override
	public double readDouble(String key) {
		return (double) data.get(key);
	}

	@Override
	public IInputObject readObject(String key) {
		// An absent key returns null here, as it does for readString.
		return (MemoryObject) data.get(key);
	}

	@Override
	public IInputArray readArray(String key) {
		// An absent array key also gives null; a present one is wrapped around the stored list
		// itself, not a copy.
		if (data.containsKey(key)) {
			return new MemoryArray((List<Object>) data.get(key));
		} else {
			return null;
		}
	}

	@Override
	public void writeString(String key, String value) {
		data.put(key, value);
	}

	@Override
	public void writeBoolean(String key, boolean value) {
		data.put(key, value);
	}

	@Override
	public void writeLong(String key, long value) {
		data.put(key, value);
	}

	@Override
	public void writeInt(String key, int value) {
		data.put(key, value);
	}

	@Override
	public void writeDouble(String key, double value) {
		data.put(key, value);
	}

	@Override
	public IOutputObject writeObject(String key) {
		// The nested object is stored before it is returned, so fields written to it later appear
		// under this key.
		data.put(key, new MemoryObject());
		return (MemoryObject) data.get(key);
	}

	@Override
	public IOutputArray writeArray(String key) {
		// As with writeObject, the list is stored first, so values written through the returned
		// array end up in this map.
		data.put(key, new ArrayList<Object>());
		return new MemoryArray((List<Object>) data.get(key));
	}

}
