/*
 * Checks the planar helpers reached through Points: copying points through the adapter, the
 * segment and line algorithms, the path metrics and the same methods called on a Point. Results
 * are compared by value, so they must be exact unless a tolerance is passed.
 */
package com.jalrivio.library.geometry.pts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.jalrivio.library.io.memory.MemoryObject;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

public class AlgorithmsTest {

	private static Point p(double x, double y) {
		return new Point(x, y);
	}

	@Test
	public void convertsPointsAndCollections() {
		Point source = p(1, 2);
		Point copy = Points.ADAPTER.convert(source, Points.ADAPTER);
		assertEquals(source, copy);
		assertNotSame(source, copy);
		List<Point> copies = Points.ADAPTER.convert(Arrays.asList(p(1, 2), p(3, 4)), Points.ADAPTER);
		assertEquals(Arrays.asList(p(1, 2), p(3, 4)), copies);
	}

	@Test
	public void closestPointsAnglesAndIntersections() {
		// On the segment (0,0)-(10,0) the foot of (15,2) lies past the end, so the answer clamps
		// to (10,0). The slope variant keeps the unclamped foot (15,0).
		assertEquals(p(10, 0), Points.ALGORITHMS.getClosestPointOnLine(p(0, 0), p(10, 0), p(15, 2)));
		assertEquals(p(0, 0), Points.ALGORITHMS.getClosestPointOnLine(p(0, 0), p(10, 0), p(-3, 2)));
		assertEquals(p(15, 0), Points.ALGORITHMS.getClosestPointOnSlope(p(0, 0), p(10, 0), p(15, 2)));
		assertEquals(135, Points.ALGORITHMS.getAngleOfLine(p(0, 0), p(-1, 1)), 1e-9);
		Point crossing = Points.ALGORITHMS.getIntersectionOfLines(p(0, 0), p(2, 2), p(0, 2), p(2, 0));
		assertEquals(1, crossing.getX(), 1e-12);
		assertEquals(1, crossing.getY(), 1e-12);
		// The parallel segments y=0 and y=1 never cross, so the result is null.
		assertNull(Points.ALGORITHMS.getIntersectionOfLines(p(0, 0), p(2, 0), p(0, 1), p(2, 1)));
	}

	@Test
	public void degenerateLinesAndAngleQuadrants() {
		assertEquals(p(1, 1), Points.ALGORITHMS.getClosestPointOnLine(p(1, 1), p(1, 1), p(5, 5)));
		// With both ends at (1,1), the segment variant still returns that point. The slope has no
		// direction, so it gives null and the angle gives NaN.
		assertNull(Points.ALGORITHMS.getClosestPointOnSlope(p(1, 1), p(1, 1), p(5, 5)));
		assertEquals(Double.NaN, Points.ALGORITHMS.getAngleOfLine(p(1, 1), p(1, 1)));
		assertEquals(90, Points.ALGORITHMS.getAngleOfLine(p(0, 0), p(0, 2)));
		assertEquals(-90, Points.ALGORITHMS.getAngleOfLine(p(0, 0), p(0, -2)));
		assertEquals(-135, Points.ALGORITHMS.getAngleOfLine(p(0, 0), p(-1, -1)), 1e-9);
		// A line pointing along negative x comes out as -180, not 180.
		assertEquals(-180, Points.ALGORITHMS.getAngleOfLine(p(0, 0), p(-1, 0)));
		assertEquals(45, Points.ALGORITHMS.getAngleOfLine(p(0, 0), p(1, 1)), 1e-9);
	}

	@Test
	public void intersectionCountsEndpointsAndNeedsOverlap() {
		assertEquals(p(2, 0), Points.ALGORITHMS.getIntersectionOfLines(p(0, 0), p(2, 0), p(2, 0), p(2, 5)));
		// The lines y=x and y=3-x meet at (1.5,1.5), which lies on neither segment, so the result
		// is null. The collinear pair below shares [1,2] and also gives null.
		assertNull(Points.ALGORITHMS.getIntersectionOfLines(p(0, 0), p(1, 1), p(3, 0), p(2, 1)));
		assertNull(Points.ALGORITHMS.getIntersectionOfLines(p(0, 0), p(2, 0), p(1, 0), p(3, 0)));
	}

	@Test
	public void distancesAndPathLengths() {
		List<Point> path = Arrays.asList(p(0, 0), p(3, 4), p(6, 8));
		// Each leg is 5 long, so DISTANCE sums 5+5=10 and DISTANCE2 sums the squares 25+25=50. A
		// single point has no leg and gives 0.
		assertEquals(10, Points.DISTANCE.getDistance(path));
		assertEquals(50, Points.DISTANCE2.getDistance(path));
		assertEquals(0, Points.DISTANCE.getDistance(Arrays.asList(p(3, 4))));
	}

	@Test
	public void pointMeasuresItselfAndStoresItsCoordinates() throws IOException {
		Point point = p(3, 4);
		assertEquals(5, point.getDistance(p(0, 0)));
		assertEquals(25, point.getDistance2(p(0, 0)));
		assertEquals(p(3, 0), point.getClosestPointOnLine(p(0, 0), p(10, 0)));
		assertEquals(p(3, 0), point.getClosestPointOnSlope(p(0, 0), p(1, 0)));

		MemoryObject stored = new MemoryObject();
		point.writeObject(stored);
		Point read = new Point();
		read.readObject(stored);
		assertEquals(point, read);
	}

}
