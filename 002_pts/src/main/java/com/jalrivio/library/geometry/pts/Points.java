/*
 * Supplies the coordinate access and point creation that the generic geometry helpers need for
 * Point. It also holds one shared instance of each helper, all built on the same adapter. The
 * protected constructor keeps ADAPTER as the instance used across the package.
 */
package com.jalrivio.library.geometry.pts;

import com.jalrivio.library.geometry.AbstractAdapter;
import com.jalrivio.library.geometry.Algorithms;
import com.jalrivio.library.geometry.EuclideanDistance;
import com.jalrivio.library.geometry.EuclideanDistance2;
import com.jalrivio.library.geometry.PolylineCodec;

/**
 * Adapter for {@link Point} which also provides the point based
 * algorithms, distance functions and polyline codec.
 */
public class Points extends AbstractAdapter<Point> {

	/**
	 * Declared before the helpers because static fields initialize in textual order; placed after
	 * them, the helpers would receive null.
	 */
	public static final Points ADAPTER = new Points();
	
	public static final Algorithms<Point> ALGORITHMS = new Algorithms<Point>(ADAPTER);
	public static final EuclideanDistance<Point> DISTANCE = new EuclideanDistance<Point>(ADAPTER);
	public static final EuclideanDistance2<Point> DISTANCE2 = new EuclideanDistance2<Point>(ADAPTER);
	
	public static final PolylineCodec<Point> CODEC = new PolylineCodec<Point>(ADAPTER);
	
	protected Points() {
		// NOOP
	}
	
	@Override
	public Point createPoint() {
		return new Point();
	}
	
	@Override
	public Point createPoint(double x, double y) {
		return new Point(x, y);
	}

	@Override
	public double getX(Point point) {
		return point.getX();
	}

	@Override
	public double getY(Point point) {
		return point.getY();
	}

	@Override
	public void setX(Point point, double x) {
		point.setX(x);
	}

	@Override
	public void setY(Point point, double y) {
		point.setY(y);
	}

}
