/*
 * Converts between byte arrays or longs and uppercase hexadecimal text, two characters per byte,
 * high nibble first. Parsing accepts either letter case and rejects odd lengths or non-hex
 * characters with IllegalArgumentException.
 */
package com.jalrivio.library.io.util;

public class Hex {

	/**
	 * A symbol's index in this table is the nibble value it stands for.
	 */
	private final static char[] SYMBOLS = {'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};
	
	
	public static String toString(byte[] bytes) {
		if (bytes == null) { return null; }
		char[] hex = new char[2*bytes.length];
		for (int i = 0; i < bytes.length; i++) {
			// Masking keeps negative bytes positive: byte -1 becomes 255, written as FF.
			int b = bytes[i] & 0xFF;
			int msb = b >> 4;
			int lsb = b & 0x0F;
			hex[2*i] = SYMBOLS[msb];
			hex[2*i+1] = SYMBOLS[lsb];
		}
		return new String(hex);
	}
	
	
	public static byte[] toBytes(String hex) {		
		if (hex == null) { return null; }
		int length = hex.length();
		if (length == 0) { return new byte[0];}
		if (length % 2 != 0) { throw new IllegalArgumentException("The hex string must have an even number of chars."); }
		// Upper-casing lets lowercase input match the table.
		hex = hex.toUpperCase();
		byte[] bytes = new byte[length / 2];
		for (int i = 0; i < length;) {
			char msb = hex.charAt(i);
			int msbIndex = 0;
			// Linear search; an index that reaches 16 means the character is not a hex digit.
			for (msbIndex = 0; msbIndex < 16; msbIndex++) { if (msb == SYMBOLS[msbIndex]) { break; } }
			if (msbIndex > 15) {
				throw new IllegalArgumentException("The hex string may not contain the character " + msb + ".");
			}
			char lsb = hex.charAt(i+1);
			int lsbIndex = 0;
			for (lsbIndex = 0; lsbIndex < 16; lsbIndex++) { if (lsb == SYMBOLS[lsbIndex]) { break; } }
			if (lsbIndex > 15) {
				throw new IllegalArgumentException("The hex string may not contain the character " + lsb + ".");
			}
			// For example 'A' and '3' give indexes 10 and 3, so (10 << 4) | 3 = 0xA3.
			bytes[i / 2] = (byte) (((msbIndex << 4) | lsbIndex) & 0xFF);
			i += 2;
		}
		return bytes;
	}
	
	
	/**
	 * Always yields 16 characters, leading zeros included: 255 becomes 00000000000000FF.
	 */
	public static String toString(long l) {
		return toString(toBytes(l));
	}
	
	
	public static long toLong(String hex) {
		// Needs exactly 16 hex characters; other even lengths pass toBytes but fail in
		// toLong(byte[]).
		return toLong(toBytes(hex));
	}
	
	
	/**
	 * Unlike toBytes, this check is case-sensitive, so lowercase letters make it return false.
	 */
	public static boolean isValid(String string, int length) {
		if (string == null) { return false; }
		if (string.length() != length) { return false; } 
		for (char c : string.toCharArray()) {
			boolean ok = false;
			for (int j = SYMBOLS.length - 1; j >= 0; j--) {
				if (c == SYMBOLS[j]) { ok = true; }
			}
			if (!ok) { return false; }
		}
		return true;
	}
	
	
	private static byte[] toBytes(long value) {
		// Big-endian: the top byte of value comes first.
		return new byte[] {
				(byte)((value >> 56) & 0xFF),
				(byte)((value >> 48) & 0xFF),
				(byte)((value >> 40) & 0xFF),
				(byte)((value >> 32) & 0xFF),
				(byte)((value >> 24) & 0xFF),
				(byte)((value >> 16) & 0xFF),
				(byte)((value >>  8) & 0xFF),
				(byte)((value >>  0) & 0xFF)
		};			
	}
	

	private static long toLong(byte[] bytes) {
		if (bytes.length != 8) {
			throw new IllegalArgumentException("A long value can only be generated from 8 bytes.");
		}
		long result = 0;
		for (int i = 0; i < 8; i++) {
			int shift = (8 - 1 - i) * 8;
			// Masking with 0xFFL widens each byte without sign extension before it is shifted into
			// place, the first byte highest.
			result |= (bytes[i] & 0xFFL) << shift;
		}
		return result;
	}	
	
	
}
