/*
 * A list-backed array that acts as both writer and reader: write methods append to the list, and
 * read methods step a cursor through the same elements in the order they were written.
 */
package com.jalrivio.library.io.memory;

import com.jalrivio.library.io.IInputArray;
import com.jalrivio.library.io.IInputObject;
import com.jalrivio.library.io.IOutputArray;
import com.jalrivio.library.io.IOutputObject;

import java.util.ArrayList;
import java.util.List;

public class MemoryArray implements IOutputArray, IInputArray {

	private List<Object> data;
	/**
	 * Position of the last element read; -1 means nothing has been read yet, so the first read
	 * moves it to 0.
	 */
	private int index = -1;

	/**
	 * Internal constructor.
	 *
	 * @param data the internal data structure.
	 */
	public MemoryArray(List<Object> data) {
		this.data = data;
	}

	@Override
	public boolean hasNext() {
		// True while an element remains after the cursor; with 3 elements and index 1, 1 < 2
		// holds, but at index 2 it fails.
		return index < (data.size() - 1);
	}

	@Override
	public IInputObject readObject() {
		// Each read moves the cursor first, then casts, so the caller must ask for the type
		// written at that position; an int stored by writeInt is a boxed Integer and fails
		// readLong with ClassCastException.
		index++;
		return (MemoryObject) data.get(index);
	}

	@Override
	public IInputArray readArray() {
		index++;
		// Wraps the stored list without copying, so the nested reader sees exactly what the nested
		// writer appended.
		return new MemoryArray((List<Object>) data.get(index));
	}

	@Override
	public String readString() {
		index++;
		return (String) data.get(index);
	}

	@Override
	public boolean readBoolean() {
		index++;
		return (boolean) data.get(index);
	}

	@Override
	public long readLong() {
		index++;
		return (long) data.get(index);
	}

	@Override
	public int readInt() {
		index++;
		return (int) data.get(index);
	}

	@Override
	public double readDouble() {
		index++;
		return (double) data.get(index);
	}

	@Override
	public IOutputObject writeObject() {
		MemoryObject tmp = new MemoryObject();
		data.add(tmp);
		return tmp;
	}

	@Override
	public IOutputArray writeArray() {
		// The new list is appended before it is returned wrapped, so later writes to the returned
		// array land inside this one.
		List<Object> tmp = new ArrayList<Object>();
		data.add(tmp);
		return new MemoryArray(tmp);
	}

	@Override
	public void writeString(String value) {
		data.add(value);
	}

	@Override
	public void writeBoolean(boolean value) {
		data.add(value);
	}

	@Override
	public void writeLong(long value) {
		data.add(value);
	}

	@Override
	public void writeInt(int value) {
		data.add(value);
	}

	@Override
	public void writeDouble(double value) {
		data.add(value);
	}

}
