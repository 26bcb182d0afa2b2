/*
 * Checks Polygon rings and Rectangle bounds: vertex cleanup and closing, signed area and
 * orientation, point and segment containment, equality, and storage through MemoryObject. In both
 * classes a negative signed area goes with counterclockwise order.
 */
package com.jalrivio.library.geometry.pts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalrivio.library.io.memory.MemoryObject;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

public class PolygonTest {

	private static Point p(double x, double y) {
		return new Point(x, y);
	}

	/** An L shape, counterclockwise, with its notch at the top right. */
	private static Polygon ell() {
		return new Polygon(Arrays.asList(p(0, 0), p(2, 0), p(2, 1), p(1, 1), p(1, 2), p(0, 2)));
	}

	@Test
	public void areaMeasuresTestsAndStoresItsRing() throws IOException {
		// The repeated leading (0,0) vertices collapse to one, and the ring is closed by repeating
		// its first point.
		Polygon square = new Polygon(Arrays.asList(p(0, 0), p(0, 0), p(0, 0), p(1, 0), p(1, 1), p(0, 1)));
		assertEquals(Arrays.asList(p(0, 0), p(1, 0), p(1, 1), p(0, 1), p(0, 0)), square.getPoints());
		// Counterclockwise order gives -1, and getArea reports the size 1 without the sign.
		assertEquals(-1, square.getSignedArea());
		assertEquals(1, square.getArea());
		assertFalse(square.isClockwise());
		assertTrue(new Polygon(Arrays.asList(p(0, 1), p(1, 1), p(1, 0), p(0, 0))).isClockwise());
		assertEquals(new Rectangle(0, 0, 1, 1), square.getBounds());
		assertTrue(square.contains(p(0.5, 0.5)));
		assertTrue(square.contains(p(0.2, 0.3), p(0.7, 0.8)));
		assertEquals(new Polygon(Arrays.asList(p(0, 0), p(1, 0), p(1, 1), p(0, 1))), square);

		MemoryObject stored = new MemoryObject();
		square.writeObject(stored);
		Polygon read = new Polygon(Collections.<Point>emptyList());
		read.readObject(stored);
		assertEquals(square, read);
	}

	@Test
	public void containsFollowsTheRingNotJustTheBounds() {
		Polygon ell = ell();
		assertEquals(3, ell.getArea());
		assertTrue(ell.contains(p(1.5, 0.5)));
		assertTrue(ell.contains(p(0.5, 1.5)));
		// (1.5,1.5) is inside the bounding box but in the notch, so the ring test rejects it.
		assertFalse(ell.contains(p(1.5, 1.5)));
		assertFalse(ell.contains(p(3, 0.5)));
		assertTrue(ell.contains(p(0.5, 0.5), p(0.5, 1.5)));
		// Both ends are inside, but the segment passes through the notch corner (1,1), and that is
		// enough to fail.
		assertFalse(ell.contains(p(0.5, 1.5), p(1.5, 0.5)));
		assertFalse(ell.contains(p(0.5, 0.5), p(1.5, 1.5)));
	}

	@Test
	public void equalityDependsOnTheStartingVertex() {
		// The same vertices start here at (2,0). The area matches, but equality compares the rings
		// in order.
		Polygon other = new Polygon(Arrays.asList(p(2, 0), p(2, 1), p(1, 1), p(1, 2), p(0, 2), p(0, 0)));
		assertEquals(ell(), ell());
		assertEquals(ell().hashCode(), ell().hashCode());
		assertNotEquals(ell(), other);
		assertEquals(ell().getArea(), other.getArea());
	}

	@Test
	public void regionBoundsIntersectsContainsAndStores() throws IOException {
		Rectangle bounds = new Rectangle(Arrays.asList(p(3, -1), p(-2, 4), p(1, 7)));
		assertEquals(new Rectangle(-2, -1, 3, 7), bounds);
		Rectangle box = new Rectangle(0, 0, 10, 10);
		// Edges are inclusive, so sharing only the corner (10,10) counts as intersecting.
		assertTrue(box.intersects(new Rectangle(10, 10, 12, 12)));
		assertTrue(box.intersects(new Rectangle(5, -5, 6, 20)));
		assertFalse(box.intersects(new Rectangle(11, 0, 12, 10)));
		assertFalse(box.intersects(new Rectangle(0, 10.5, 10, 12)));
		assertTrue(box.contains(p(10, 0)));
		assertFalse(box.contains(p(10.5, 5)));
		assertTrue(box.contains(box));
		assertTrue(box.contains(new Rectangle(1, 1, 9, 9)));
		assertFalse(box.contains(new Rectangle(1, 1, 9, 11)));
		// The ring starts at (maxX,minY), runs counterclockwise and is closed, which gives a
		// signed area of -100 for the 10 by 10 box.
		assertEquals(Arrays.asList(p(10, 0), p(10, 10), p(0, 10), p(0, 0), p(10, 0)), box.getArea().getPoints());
		assertEquals(-100, box.getArea().getSignedArea());

		MemoryObject stored = new MemoryObject();
		box.writeObject(stored);
		Rectangle read = new Rectangle(5, 5, 6, 6);
		Point min = read.getMin();
		read.readObject(stored);
		assertEquals(box, read);
		// readObject fills the existing min point in place instead of replacing it.
		assertSame(min, read.getMin());
	}

}
