/*
 * Squared straight-line distance without the root; it ranks pairs like true distance, but its sums
 * along a path differ.
 */
package com.jalrivio.library.geometry;

public class EuclideanDistance2<T> extends DistanceMetric<T> {

	public EuclideanDistance2(AbstractAdapter<T> adapter) {
		super(adapter);
	}
	
	@Override
	public double getDistance(T a, T b) {
		return getDistance(adapter.getX(a), adapter.getY(a), adapter.getX(b), adapter.getY(b));
	}
	
	public static double getDistance(double xa,double ya,double xb,double yb) {
		double dx = xa - xb;
		double dy = ya - yb;
		// Example: (0,0) to (3,4) gives 25.
		return dx*dx+dy*dy;
	}

}
