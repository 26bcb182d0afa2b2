package com.jalrivio.library.io;

import java.io.IOException;

/**
 * Sequential reader over an array's elements. Each read call consumes the next element, so values
 * must be read in the order and with the types they were written. Use hasNext to tell whether
 * another element remains before reading.
 */
public interface IInputArray {

	/**
	 * Checks whether there are more elements to read from an array.
	 * @return true if there are more element to read.
	 * @throws IOException when the input array is bad.
	 */
	public boolean hasNext() throws IOException ;

	/**
	 * Reads an object from input.
	 * @return the object.
	 * @throws IOException when something fails.
	 */
	public IInputObject readObject() throws IOException;
	
	/**
	 * Reads an array from input.
	 * @return the array.
	 * @throws IOException when something fails.
	 */
	public IInputArray readArray() throws IOException;
	
	/**
	 * Reads a string from input.
	 * @return the string.
	 * @throws IOException when something fails.
	 */
	public String readString() throws IOException;
	
	/**
	 * Reads a boolean from input.
	 * @return the boolean.
	 * @throws IOException when something fails.
	 */
	public boolean readBoolean() throws IOException ;
	
	/**
	 * Reads a long from input.
	 * @return the long.
	 * @throws IOException when something fails.
	 */
	public long readLong() throws IOException ;
	
	/**
	 * Reads a int from input.
	 * @return the int.
	 * @throws IOException when something fails.
	 */
	public int readInt() throws IOException ;
	
	/**
	 * Reads a double from input.
	 * @return the double.
	 * @throws IOException when something fails.
	 */
	public double readDouble() throws IOException ;
	
}
