/*
 * Covers the polyline codec at its default digits and at zero digits, the simplifier's distance
 * threshold and its deduplication epsilon.
 */
package com.jalrivio.library.geometry.pts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalrivio.library.geometry.PolylineCodec;
import com.jalrivio.library.geometry.PolylineSimplifier;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

public class PolylineTest {

	private static Point p(double x, double y) {
		return new Point(x, y);
	}

	@Test
	public void encodesAndDecodesAtSixOrChosenDigits() {
		// 1.5 is 1500000, shifted 3000000: chunks 0, 22, 17, 27, 2 are "_upzA". The step of 0.5
		// is 1000000: chunks 0, 18, 16, 30 are "_qo]"; a step of 0 is "?".
		List<Point> line = Arrays.asList(p(1.5, 1.5), p(1.5, 2.0));
		// In the second pair the 0.5 step is written before the step of 0, and since the point
		// moves 0.5 in y, y is encoded before x.
		assertEquals("_upzA_upzA_qo]?", Points.CODEC.encode(line));
		assertEquals(line, Points.CODEC.decode("_upzA_upzA_qo]?"));
		// -1.5 is -3000000 shifted and inverted, 2999999: chunks 31, 21, 17, 27, 2.
		assertEquals("~tpzA_upzA", Points.CODEC.encode(Arrays.asList(p(1.5, -1.5))));
		assertEquals(Arrays.asList(p(1.5, -1.5)), Points.CODEC.decode("~tpzA_upzA"));
		// 64.8556 and -66.43308 scale to just below 64855600 and -66433080, yet come back whole.
		List<Point> near = Arrays.asList(p(64.8556, -66.43308));
		assertEquals(near, Points.CODEC.decode(Points.CODEC.encode(near)));

		PolylineCodec<Point> whole = new PolylineCodec<>(Points.ADAPTER, 0);
		// At zero digits 100.7 comes back as 100, so the fraction is dropped rather than rounded.
		assertEquals("gEgE", whole.encode(Arrays.asList(p(100.7, 100.2))));
		assertEquals(Arrays.asList(p(100, 100)), whole.decode("gEgE"));
		assertTrue(Points.CODEC.decode("").isEmpty());
		// A lone coordinate leaves the second one unread, so decoding runs past the end of the
		// string.
		assertThrows(StringIndexOutOfBoundsException.class, () -> Points.CODEC.decode("gE"));
	}

	@Test
	public void simplifiesByMetricAndDistance() {
		PolylineSimplifier<Point> simplifier = new PolylineSimplifier<>(Points.ADAPTER);
		List<Point> line = Arrays.asList(p(0, 0), p(1, 0.1), p(2, 0), p(3, 1), p(4, 0));
		// Until a metric and a distance are set, every point survives.
		assertEquals(line, simplifier.simplify(line));
		simplifier.setMetric(Points.DISTANCE);
		simplifier.setDistance(0.5);
		// (1,0.1) lies 0.1 off the stretch along y=0, which is under 0.5, while (3,1) lies 1 off
		// and stays. At a distance of 2 only the ends are left.
		assertEquals(Arrays.asList(p(0, 0), p(2, 0), p(3, 1), p(4, 0)), simplifier.simplify(line));
		simplifier.setDistance(0.05);
		assertEquals(line, simplifier.simplify(line));
		// Even when nothing is removed, a new list is returned.
		assertNotSame(line, simplifier.simplify(line));
		simplifier.setDistance(2);
		assertEquals(Arrays.asList(p(0, 0), p(4, 0)), simplifier.simplify(line));
	}

	@Test
	public void deduplicatesWithinEpsilon() {
		PolylineSimplifier<Point> simplifier = new PolylineSimplifier<>(Points.ADAPTER);
		List<Point> line = Arrays.asList(p(0, 0), p(0, 0), p(0.005, 0), p(0.008, 0.008), p(1, 0));
		assertEquals(Arrays.asList(p(0, 0), p(0.005, 0), p(0.008, 0.008), p(1, 0)), simplifier.deduplicate(line));
		simplifier.setEpsilon(0.01);
		// By default only the exact repeat goes. With epsilon 0.01 even (0.008,0.008), about
		// 0.0113 from (0,0), is dropped.
		assertEquals(Arrays.asList(p(0, 0), p(1, 0)), simplifier.deduplicate(line));
	}

}
