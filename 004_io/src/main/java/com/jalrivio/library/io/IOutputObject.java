package com.jalrivio.library.io;

import java.io.IOException;

/**
 * Keyed writer for the fields of an object. writeObject and writeArray create an empty nested
 * container under the key and return it for filling. In the memory implementation a repeated key
 * replaces the earlier value, so the last write wins.
 */
public interface IOutputObject {

	/**
	 * Writes a string to the output element.
	 * @param key the name of the string.
	 * @param value the string written to the output element.
	 * @throws IOException when something fails.
	 */
	public void writeString(String key, String value) throws IOException;
	
	/**
	 * Writes a boolean to the output element.
	 * @param key the name of the boolean.
	 * @param value the boolean written to the output element.
	 * @throws IOException when something fails.
	 */
	public void writeBoolean(String key, boolean value) throws IOException;

	/**
	 * Writes a long to the output element.
	 * @param key the name of the long.
	 * @param value the long written to the output element.
	 * @throws IOException when something fails.
	 */
	public void writeLong(String key, long value) throws IOException;
	
	/**
	 * Writes a int to the output element.
	 * @param key the name of the int.
	 * @param value the int written to the output element.
	 * @throws IOException when something fails.
	 */
	public void writeInt(String key, int value) throws IOException;
	
	/**
	 * Writes a double to the output element.
	 * @param key the name of the double.
	 * @param value the double written to the output element.
	 * @throws IOException when something fails.
	 */
	public void writeDouble(String key, double value) throws IOException;
	
	/**
	 * Writes an object to the output element.
	 * @param key the name of the object.
	 * @return the object written to the output element.
	 * @throws IOException when something fails.
	 */
	public IOutputObject writeObject(String key) throws IOException;
	
	/**
	 * Writes an array to the output element.
	 * @param key the name of the array.
	 * @return the array written to the output element.
	 * @throws IOException when something fails.
	 */
	public IOutputArray writeArray(String key) throws IOException;
	
}
