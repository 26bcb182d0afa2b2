/*
 * Exercises the polygon clipper with an area ring and the polyline clipper with the rectangle
 * (0,0)-(10,10), covering single segments, polylines split into parts and polylines forced into
 * one line. Each polyline case takes a fresh clipper from the helper.
 */
package com.jalrivio.library.geometry.pts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalrivio.library.geometry.PolygonClipper;
import com.jalrivio.library.geometry.PolylineClipper;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

public class ClipperTest {

	private static Point p(double x, double y) {
		return new Point(x, y);
	}

	private static PolylineClipper<Point> lineClipper() {
		PolylineClipper<Point> clipper = new PolylineClipper<>(Points.ADAPTER);
		clipper.setRegion(new Rectangle(0, 0, 10, 10));
		return clipper;
	}

	@Test
	public void clipsAPolygonByACounterclockwiseArea() {
		PolygonClipper<Point, Polygon> clipper = new PolygonClipper<>(Points.ADAPTER);
		// The square (0,0)-(2,2) overlaps (1,1)-(3,3) in a unit square, which gives area 1 and
		// bounds (1,1)-(2,2). The returned ring is closed.
		clipper.setArea(new Rectangle(1, 1, 3, 3).getArea());
		List<Point> result = clipper.clip(Arrays.asList(p(0, 0), p(2, 0), p(2, 2), p(0, 2)));
		assertEquals(result.get(0), result.get(result.size() - 1));
		Polygon clipped = new Polygon(result);
		assertEquals(1, clipped.getArea(), 1e-12);
		assertEquals(new Rectangle(1, 1, 2, 2), clipped.getBounds());

		assertTrue(clipper.clip(Arrays.asList(p(5, 5), p(6, 5), p(6, 6))).isEmpty());
	}

	@Test
	public void clipsASegment() {
		assertEquals(Arrays.asList(p(0, 5), p(5, 5)), lineClipper().clip(p(-5, 5), p(5, 5)));
		// The output keeps the input direction: the segment enters at y=10 and leaves at y=0.
		assertEquals(Arrays.asList(p(5, 10), p(5, 0)), lineClipper().clip(p(5, 15), p(5, -5)));
		assertNull(lineClipper().clip(p(-5, 5), p(-1, 5)));
		// The line x+y=25 passes outside the corner (10,10), where x+y=20, so the segment misses
		// the region.
		assertNull(lineClipper().clip(p(-5, 30), p(30, -5)));
	}

	@Test
	public void clipsAPolylineThatLeavesAndReturnsIntoParts() {
		// Leaving at (10,5) and coming back at (10,8) splits the result into two parts. A polyline
		// that enters once and leaves once stays one part.
		List<List<Point>> parts = lineClipper().clipMultiple(Arrays.asList(p(1, 5), p(15, 5), p(15, 8), p(1, 8)));
		assertEquals(Arrays.asList(Arrays.asList(p(1, 5), p(10, 5)), Arrays.asList(p(10, 8), p(1, 8))), parts);

		List<List<Point>> joined = lineClipper().clipMultiple(Arrays.asList(p(-5, 5), p(5, 5), p(5, 15)));
		assertEquals(Arrays.asList(Arrays.asList(p(0, 5), p(5, 5), p(5, 10))), joined);
		assertTrue(lineClipper().clipMultiple(Arrays.asList(p(1, 1))).isEmpty());
	}

	@Test
	public void clipsAPolylineIntoOneConnectedLine() {
		// The exit point (10,5) is kept, but the re-entry point (10,8) is dropped, and the line
		// joins straight to the next inside vertex (5,8).
		assertEquals(Arrays.asList(p(5, 5), p(10, 5), p(5, 8)),
				lineClipper().clipSingle(Arrays.asList(p(5, 5), p(15, 5), p(15, 8), p(5, 8))));
		assertEquals(Arrays.asList(p(0, 5), p(5, 5), p(5, 10)),
				lineClipper().clipSingle(Arrays.asList(p(-5, 20), p(-5, 5), p(5, 5), p(5, 15))));
	}

}
