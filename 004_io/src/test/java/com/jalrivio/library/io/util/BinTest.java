/*
 * Checks the big-endian byte helpers. They read and write at a cursor held in a one-element int
 * array and advance it by each value's size.
 */
package com.jalrivio.library.io.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

public class BinTest {

	@Test
	public void writesAndReadsBigEndianWithTheCursorAdvanced() {
		// 38 bytes: 27 for the numbers, 4 for the null string and 7 for the two-character one.
		byte[] data = new byte[1 + 2 + 4 + 8 + 4 + 8 + 4 + 4 + 3];
		int[] offset = {0};
		// Only the low 8 bits of 0x1FF are kept, and they read back as the unsigned 255.
		Bin.writeByte(data, offset, 0x1FF);
		Bin.writeShort(data, offset, (short) -2);
		Bin.writeInt(data, offset, 0x01020304);
		Bin.writeLong(data, offset, -3L);
		Bin.writeFloat(data, offset, 1.5f);
		Bin.writeDouble(data, offset, -0.125);
		Bin.writeUTF(data, offset, null);
		Bin.writeUTF(data, offset, "h\u00e9");
		assertEquals(data.length, offset[0]);
		assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xFF, (byte) 0xFE, 1, 2, 3, 4}, java.util.Arrays.copyOf(data, 7));

		offset[0] = 0;
		assertEquals(255, Bin.readByte(data, offset));
		assertEquals(-2, Bin.readShort(data, offset));
		assertEquals(0x01020304, Bin.readInt(data, offset));
		assertEquals(-3L, Bin.readLong(data, offset));
		assertEquals(1.5f, Bin.readFloat(data, offset));
		assertEquals(-0.125, Bin.readDouble(data, offset));
		assertNull(Bin.readUTF(data, offset));
		// A null string takes only its 4-byte prefix, so the cursor is at 27 + 4 = 31.
		assertEquals(31, offset[0]);
		assertEquals("h\u00e9", Bin.readUTF(data, offset));
		assertEquals(data.length, offset[0]);
	}

	@Test
	public void utfLengthCountsTheBytesAndThePrefix() {
		assertEquals(4, Bin.getUTFLength(null));
		// 'h' is one byte in UTF-8 and 'é' is two, plus the 4-byte prefix: 7.
		assertEquals(7, Bin.getUTFLength("h\u00e9"));
	}

	@Test
	public void negativeBytesDoNotSpreadIntoHigherBits() {
		byte[] data = {(byte) 0x80, (byte) 0xFF, (byte) 0x80, (byte) 0xFF, 0x7F, (byte) 0x80, 0, 0};
		// Bytes with the high bit set land only in their own 8 bits, with no sign spreading into
		// the bits above.
		assertEquals(0x80FF80FF7F800000L, Bin.readLong(data, new int[] {0}));
		assertEquals(0x7F800000, Bin.readInt(data, new int[] {4}));
		assertEquals((short) 0xFF80, Bin.readShort(data, new int[] {1}));
	}

}
