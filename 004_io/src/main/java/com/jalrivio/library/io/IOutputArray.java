package com.jalrivio.library.io;

import java.io.IOException;

/**
 * Sequential writer for an array. Elements are appended in call order. writeObject and writeArray
 * append an empty nested container and return it for the caller to fill. The reading side must
 * consume elements in this same order.
 */
public interface IOutputArray {
	
	/**
	 * Writes an object to the output array.
	 * @return the object written to the output array.
	 * @throws IOException when something fails.
	 */
	public IOutputObject writeObject() throws IOException;
	
	/**
	 * Writes an array to the output array.
	 * @return the array written to the output array.
	 * @throws IOException when something fails.
	 */
	public IOutputArray writeArray() throws IOException;
	
	/**
	 * Writes a string to the output array.
	 * @param value the string written to the output array.
	 * @throws IOException when something fails.
	 */
	public void writeString(String value) throws IOException;
	
	/**
	 * Writes a boolean to the output array.
	 * @param value the boolean written to the output array.
	 * @throws IOException when something fails.
	 */
	public void writeBoolean(boolean value) throws IOException;

	/**
	 * Writes a long to the output array.
	 * @param value the long written to the output array.
	 * @throws IOException when something fails.
	 */
	public void writeLong(long value) throws IOException;
	
	/**
	 * Writes a int to the output array.
	 * @param value the int written to the output array.
	 * @throws IOException when something fails.
	 */
	public void writeInt(int value) throws IOException;
	
	/**
	 * Writes a double to the output array.
	 * @param value the double written to the output array.
	 * @throws IOException when something fails.
	 */
	public void writeDouble(double value) throws IOException;

}
