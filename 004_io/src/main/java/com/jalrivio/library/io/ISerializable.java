package com.jalrivio.library.io;

import java.io.IOException;

/**
 * Types that can store their state into an IOutputObject and restore it from an IInputObject.
 */
public interface ISerializable {
	
	/**
	 * Reads the object from the object's input counterpart.
	 * @param input the object's input counterpart.
	 * @throws IOException when something fails.
	 */
	public void readObject(IInputObject input) throws IOException;
	
	/**
	 * Writes the object to the object's output.
	 * @param output the object's output counterpart.
	 * @throws IOException when something fails.
	 */
	public void writeObject(IOutputObject output) throws IOException;
	
}
