/*
 * Straight-line distance via the adapter; the static form takes raw coordinates.
 */
package com.jalrivio.library.geometry;

public class EuclideanDistance<T> extends DistanceMetric<T> {

	public EuclideanDistance(AbstractAdapter<T> adapter) {
		super(adapter);
	}

	@Override
	public double getDistance(T a, T b) {
		return getDistance(adapter.getX(a), adapter.getY(a), adapter.getX(b), adapter.getY(b));
	}

	public static double getDistance(double xa,double ya,double xb,double yb) {
		double dx = xa - xb;
		double dy = ya - yb;
		// Example: (0,0) to (3,4) gives sqrt(9+16) = 5.
		return Math.sqrt(dx*dx+dy*dy);
	}
}
