/*
 * Checks hex text to and from byte arrays and longs, and the validity check.
 */
package com.jalrivio.library.io.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

public class HexTest {

	@Test
	public void bytesAndLongsToHexAndBack() {
		assertEquals("00017FFF", Hex.toString(new byte[] {0, 1, 127, -1}));
		// Lower-case digits are accepted here, though output is always upper case.
		assertArrayEquals(new byte[] {0x1F, (byte) 0xAB}, Hex.toBytes("1fAb"));
		assertEquals("00000000000000FF", Hex.toString(255L));
		assertEquals(-2L, Hex.toLong("FFFFFFFFFFFFFFFE"));
		// The second argument is the exact character count, and only upper-case digits pass.
		assertTrue(Hex.isValid("0A", 2));
		assertFalse(Hex.isValid("0a", 2));
		assertFalse(Hex.isValid("0A0", 2));
	}

	@Test
	public void refusesOddLengthsAndNonHexCharacters() {
		assertThrows(IllegalArgumentException.class, () -> Hex.toBytes("ABC"));
		assertThrows(IllegalArgumentException.class, () -> Hex.toBytes("G0"));
		assertThrows(IllegalArgumentException.class, () -> Hex.toBytes("0G"));
		// A long needs all 16 digits, so 00FF is refused.
		assertThrows(IllegalArgumentException.class, () -> Hex.toLong("00FF"));
	}

}
