/*
 * Encodes and decodes primitives and strings in big-endian byte order inside a byte array the
 * caller supplies. Each method takes a one-element int array as a cursor, reads or writes at
 * offset[0] and advances it by the value's size, so consecutive calls lay values end to end. The
 * caller sizes the array, for strings with getUTFLength; going past its end throws
 * ArrayIndexOutOfBoundsException.
 */
package com.jalrivio.library.io.util;

import java.io.UnsupportedEncodingException;

public class Bin {
	
	/**
	 * Byte sizes of each encoding, which are also the amounts the cursor advances.
	 */
	public final static int LENGTH_BYTE = 1;
	public final static int LENGTH_SHORT = 2;
	public final static int LENGTH_INT = 4;
	public final static int LENGTH_FLOAT = 4;
	public final static int LENGTH_LONG = 8;
	public final static int LENGTH_DOUBLE = 8;
	
	
	public static void writeByte(byte[] destination, int[] offset, int value) {
		destination[offset[0]  ] = (byte) (0xFF &  (value) ); offset[0] += LENGTH_BYTE;
	}
	
	
	public static void writeInt(byte[] destination, int[] offset, int value) {
		// Most significant byte first: 0x01020304 becomes the bytes 01 02 03 04.
		destination[offset[0]  ] = (byte) (0xFF & (value >> 24)); 
		destination[offset[0]+1] = (byte) (0xFF & (value >> 16)); 
		destination[offset[0]+2] = (byte) (0xFF & (value >>  8)); 
		destination[offset[0]+3] = (byte) (0xFF & (value >>  0)); 
		offset[0] += LENGTH_INT;
	}
	
	
	public static void writeLong(byte[] destination, int[] offset, long value) {
		// Same big-endian layout over eight bytes, top byte at the cursor.
		destination[offset[0]  ] = (byte) (0xFF & (value >> 56)); 
		destination[offset[0]+1] = (byte) (0xFF & (value >> 48)); 
		destination[offset[0]+2] = (byte) (0xFF & (value >> 40)); 
		destination[offset[0]+3] = (byte) (0xFF & (value >> 32)); 
		destination[offset[0]+4] = (byte) (0xFF & (value >> 24)); 
		destination[offset[0]+5] = (byte) (0xFF & (value >> 16)); 
		destination[offset[0]+6] = (byte) (0xFF & (value >>  8)); 
		destination[offset[0]+7] = (byte) (0xFF & (value >>  0)); 
		offset[0] += LENGTH_LONG;
	}

	
	public static void writeShort(byte[] destination, int[] offset, short value) {
		destination[offset[0]] = (byte) (0xFF & (value >> 8));
		destination[offset[0]+1] = (byte) (0xFF & (value >> 0));
		offset[0] += LENGTH_SHORT;
	}
	
	
	public static void writeFloat(byte[] destination, int[] offset, float value) {
		// Stores the IEEE 754 bit pattern; floatToIntBits maps every NaN to one canonical pattern.
		writeInt(destination, offset, Float.floatToIntBits(value));
	}
	
	
	public static void writeDouble(byte[] destination, int[] offset, double value) {
		writeLong(destination, offset, Double.doubleToLongBits(value));
	}
	
	
	public static int readByte(byte[] source, int[] offset) {
		// Masking gives 0..255, so byte 0xFF reads as 255, not -1.
		int res = (0xFF & source[offset[0]]); offset[0] += LENGTH_BYTE; return res;
	}
	
	
	public static short readShort(byte[] source, int[] offset) {
	    // The high byte keeps its sign and the low byte is masked: bytes FF FE give 0xFFFFFFFE,
	    // which the short cast turns into -2.
	    short result = (short) ((source[offset[0]] << 8) | (source[offset[0]+1] & 0xff));
	    offset[0] += LENGTH_SHORT;
	    return result;
	}

	public static int readInt(byte[] source, int[] offset) {
	    // Only the first byte is left unmasked so its sign fills the top bits; the others are
	    // masked so their sign extension cannot spill into higher bits.
	    int result = source[offset[0]] << 24 
	    		   | (source[offset[0]+1] & 0xFF) << 16 
	    		   | (source[offset[0]+2] & 0xFF) << 8 
	    		   | (source[offset[0]+3] & 0xFF);
	    offset[0] += LENGTH_INT;
	    return result;
	}
	
	public static long readLong(byte[] source, int[] offset) {
	    // Each byte is widened to long and masked before shifting, because an int shifted by 32 or
	    // more would use the shift amount modulo 32.
	    long result = ((long)source[offset[0]]   & 0xFF) << 56 
	    		    | ((long)source[offset[0]+1] & 0xFF) << 48 
	    		    | ((long)source[offset[0]+2] & 0xFF) << 40 
	    		    | ((long)source[offset[0]+3] & 0xFF) << 32 
	    		    | ((long)source[offset[0]+4] & 0xFF) << 24 
	    		    | ((long)source[offset[0]+5] & 0xFF) << 16 
	    		    | ((long)source[offset[0]+6] & 0xFF) << 8 
	    		    | ((long)source[offset[0]+7] & 0xFF);
	    offset[0] += LENGTH_LONG;
	    return result;
	}
	
	public static double readDouble(byte[] source, int[] offset) {		
	    return Double.longBitsToDouble(readLong(source, offset));
	}
	
	
	public static float readFloat(byte[] source, int[] offset) {
		return Float.intBitsToFloat(readInt(source, offset));
	}

	
	public static int getUTFLength(String string) {
		int length = LENGTH_INT; // int indicating the size of the subsequent string in bytes
		if (string != null) {
			try {
				// Counts UTF-8 bytes, which can exceed string.length(): a one-char string 'é'
				// takes two bytes, for a total of 6 with the prefix.
				length += string.getBytes("UTF-8").length;
			} catch (UnsupportedEncodingException e) {}
		}
		return length;
	}

	
	public static void writeUTF(byte[] destination, int[] offset, String string) {
		if (string == null) {
			// null strings are encoded with -1 for their string bytes length. 
			writeInt(destination, offset, -1); 
		} else {
			try {
				byte[] arr = string.getBytes("UTF-8"); 
				// The length prefix comes first, then the raw bytes are copied after the advanced
				// cursor, matching the size from getUTFLength.
				writeInt(destination, offset, arr.length); 
				for (int i = 0; i < arr.length; i++)
					destination[offset[0]+i] = arr[i];
				offset[0] += arr.length;
			} catch (UnsupportedEncodingException e) { 
				writeInt(destination, offset, -1); 
			}
		}
	}
	
	
    public static String readUTF(byte[] source, int[] offset) {
    	// Any negative length, as written for null, returns null with the cursor left just past
    	// the prefix.
    	int length = readInt(source, offset);
    	if (length < 0) { return null; } else {
	    	try {
	    		// Decodes length bytes after the prefix; the cursor only moves once decoding
	    		// succeeds.
	    		String result = new String(source, offset[0], length, "UTF-8");
	    		offset[0] += length;
	    		return result;
	    	} catch (UnsupportedEncodingException e) {
				return null;
			}
    	}
    }
    
    
}
