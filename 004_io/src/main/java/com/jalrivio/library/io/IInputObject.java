package com.jalrivio.library.io;

import java.io.IOException;
import java.util.Set;

/**
 * Keyed reader for the fields of an object. Fields are looked up by name, so unlike an array the
 * read order does not matter. Each value must still be read with the type it was written with.
 * getFields lists the names present.
 */
public interface IInputObject {

	/**
	 * Lists all fields of this input object
	 * @return a set of all fields in this input object.
	 * @throws IOException when something fails.
	 */
	public Set<String> getFields() throws IOException ;
	
	/**
	 * Reads a string from the input element.
	 * @param key the name of the string.
	 * @return the string.
	 * @throws IOException when something fails.
	 */
	public String readString(String key) throws IOException;
	
	/**
	 * Reads a boolean from the input element.
	 * @param key the name of the boolean.
	 * @return the boolean.
	 * @throws IOException when something fails.
	 */
	public boolean readBoolean(String key) throws IOException;

	/**
	 * Reads a long from the input element.
	 * @param key the name of the long.
	 * @return the long.
	 * @throws IOException when something fails.
	 */
	public long readLong(String key) throws IOException;
	
	/**
	 * Reads a int from the input element.
	 * @param key the name of the int.
	 * @return the int.
	 * @throws IOException when something fails.
	 */
	public int readInt(String key) throws IOException;
	
	/**
	 * Reads a double from the input element.
	 * @param key the name of the double.
	 * @return the double.
	 * @throws IOException when something fails.
	 */
	public double readDouble(String key) throws IOException;
	
	/**
	 * Reads an object from the input element.
	 * @param key the name of the object.
	 * @return the object.
	 * @throws IOException when something fails.
	 */
	public IInputObject readObject(String key) throws IOException;
	
	/**
	 * Reads an array from the input element.
	 * @param key the name of the array.
	 * @return the array.
	 * @throws IOException when something fails.
	 */
	public IInputArray readArray(String key) throws IOException;
	
}
