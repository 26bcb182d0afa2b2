/*
 * Checks MemoryObject as an in-memory key-value store: each value kind written by key, nested
 * objects and arrays read back in order, reads of absent keys, and what happens when a key is
 * written again.
 */
package com.jalrivio.library.io.memory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalrivio.library.io.IInputArray;
import com.jalrivio.library.io.IInputObject;
import com.jalrivio.library.io.IOutputArray;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.Test;

public class MemoryObjectTest {

	@Test
	public void keepsEveryKindOfValueByKeyAndInOrder() throws IOException {
		MemoryObject object = new MemoryObject();
		object.writeString("s", "text");
		object.writeBoolean("b", true);
		object.writeLong("l", 1L << 40);
		object.writeInt("i", -7);
		object.writeDouble("d", 2.5);
		// writeObject and writeArray return writers for a nested value stored under the key.
		object.writeObject("o").writeInt("inner", 3);
		IOutputArray array = object.writeArray("a");
		array.writeString("first");
		array.writeBoolean(false);
		array.writeLong(9L);
		array.writeInt(8);
		array.writeDouble(0.25);
		array.writeObject().writeString("k", "v");
		array.writeArray().writeInt(42);

		assertEquals(new HashSet<>(Arrays.asList("s", "b", "l", "i", "d", "o", "a")), object.getFields());
		assertEquals("text", object.readString("s"));
		assertTrue(object.readBoolean("b"));
		assertEquals(1L << 40, object.readLong("l"));
		assertEquals(-7, object.readInt("i"));
		assertEquals(2.5, object.readDouble("d"));
		assertEquals(3, object.readObject("o").readInt("inner"));

		IInputArray read = object.readArray("a");
		assertEquals("first", read.readString());
		assertFalse(read.readBoolean());
		assertEquals(9L, read.readLong());
		assertEquals(8, read.readInt());
		assertEquals(0.25, read.readDouble());
		assertEquals("v", read.readObject().readString("k"));
		// hasNext is still true before the nested array, the last item, is read.
		assertTrue(read.hasNext());
		IInputArray nested = read.readArray();
		assertFalse(read.hasNext());
		assertEquals(42, nested.readInt());
		assertFalse(nested.hasNext());
	}

	@Test
	public void missingValuesAndRepeatedKeys() throws IOException {
		MemoryObject object = new MemoryObject();
		// An absent key gives null for arrays, strings and objects, but readInt throws
		// NullPointerException.
		assertNull(object.readArray("none"));
		assertNull(object.readString("none"));
		assertNull(object.readObject("none"));
		assertThrows(NullPointerException.class, () -> object.readInt("none"));
		object.writeArray("empty");
		// An array written with no items reads back as empty rather than null.
		assertFalse(object.readArray("empty").hasNext());

		object.writeInt("k", 1);
		object.writeInt("k", 2);
		// Writing a key again replaces its value, so the last write wins, even across kinds.
		assertEquals(2, object.readInt("k"));
		object.writeObject("k");
		IInputObject replaced = object.readObject("k");
		assertTrue(replaced.getFields().isEmpty());
		// The stored value is not converted, so reading the object under k as a string fails.
		assertThrows(ClassCastException.class, () -> object.readString("k"));
	}

}
