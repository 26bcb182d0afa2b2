package com.jalrivio.library.geometry;

/**
 * Segment and line geometry on points accessed through the adapter.
 */
public class Algorithms<T> extends AbstractAdaptable<T> {
	
	public Algorithms(AbstractAdapter<T> adapter) {
		super(adapter);
	}

	/**
	 * Finds the closest point from <code>point</code> on the line segment formed by points <code>line1</code> and <code>line2</code>.
	 * @param line1
	 * @param line2
	 * @param point
	 * @return the closest point.
	 */
	public T getClosestPointOnLine(T line1, T line2, T point) {
		double line1x = adapter.getX(line1);
		double line1y = adapter.getY(line1);
		
		double apx = adapter.getX(point) - line1x;
		double apy = adapter.getY(point) - line1y;
		
		double abx = adapter.getX(line2) - line1x;
		double aby = adapter.getY(line2) - line1y;
		
		// t is the projection parameter along line1 to line2. For the line (0,0)-(10,0), the point
		// (3,4) gives t=0.3 and (3,0), and (15,2) gives t=1.5, clamped to (10,0).
		double ab2 = abx*abx + aby*aby;
		double ap_ab = apx*abx + apy*aby;
		double t = ap_ab / ab2;
		// When line1 equals line2, ab2 and ap_ab are both 0, so t is NaN and line1 is returned.
		if (t < 0 || Double.isInfinite(t) || Double.isNaN(t)) {
			t = 0;
		} else if (t > 1) { 
			t = 1;
		}
		
		return adapter.createPoint(line1x + abx * t, line1y + aby * t);
	}

	/**
	 * Finds the closest point from <code>point</code> on the infinite line through <code>line1</code> and <code>line2</code>.
	 * @param line1
	 * @param line2
	 * @param point
	 * @return the closest point or null if both line points are equal.
	 */
	public T getClosestPointOnSlope(T line1, T line2, T point) {
		double line1x = adapter.getX(line1);
		double line1y = adapter.getY(line1);
		
		double apx = adapter.getX(point) - line1x;
		double apy = adapter.getY(point) - line1y;
		
		double abx = adapter.getX(line2) - line1x;
		double aby = adapter.getY(line2) - line1y;
		
		double ab2 = abx*abx + aby*aby;
		double ap_ab = apx*abx + apy*aby;
		// Unlike getClosestPointOnLine, t is not clamped, so the result may lie beyond either line
		// point.
		double t = ap_ab / ab2;
		if (Double.isInfinite(t) || Double.isNaN(t)) {
			return null;
		}
		
		return adapter.createPoint(line1x + abx * t, line1y + aby * t);
	}
	
	/**
	 * Returns the angle in degrees.
	 * @param point1 start point of the line
	 * @param point2 end point of the line
	 * @return angle of the line from point1 to point2 relative to the x-axis, or NaN if both points are equal.
	 */
	public double getAngleOfLine(T point1, T point2) {
		double x1 = adapter.getX(point1);
		double x2 = adapter.getX(point2);
		
		double y1 = adapter.getY(point1);
		double y2 = adapter.getY(point2);
		
		double dx = x2 - x1;
		double dy = y2 - y1;
		
		if (dx==0) {
			if (dy>0) {
				return 90;
			} else if (dy < 0) {
				return -90;
			} else {
				return Double.NaN;
			}
		} else {
			// atan covers only -90..90; for dx < 0 the result is moved 180 degrees into the
			// correct half plane. (0,0) to (-1,1) gives -45+180 = 135.
			double angle = Math.toDegrees(Math.atan(dy / dx));
			if (dx < 0) {
				// A line pointing along -x gives -180, because dy/dx is -0.0 there. The results
				// lie in [-180, 180).
				return (angle >= 0) ? angle - 180 : angle + 180;
			} else {
				return angle;
			}
		} 
	}
	
	/**
	 * Returns the intersection point of two line segments.
	 * @param s1 start point of segment 1
	 * @param s2 end point of segment 1
	 * @param t1 start point of segment 2
	 * @param t2 end point of segment 2
	 * @return intersection point or null if line segments does not intersect. 
	 */ 
	public T getIntersectionOfLines(T s1,T s2,T t1,T t2) {
		
		double x1 = adapter.getX(s1);
		double y1 = adapter.getY(s1);
		double x2 = adapter.getX(s2);
		double y2 = adapter.getY(s2);
		double x3 = adapter.getX(t1);
		double y3 = adapter.getY(t1);
		double x4 = adapter.getX(t2);
		double y4 = adapter.getY(t2);
		
		double denom = (y4 - y3) * (x2 - x1) - (x4 - x3) * (y2 - y1);
		// Parallel or collinear segments give null, even when they overlap.
		if (denom == 0.0) {
			return null;
		}
		
		double ua = ((x4 - x3) * (y1 - y3) - (y4 - y3) * (x1 - x3)) / denom;
		double ub = ((x2 - x1) * (y1 - y3) - (y2 - y1) * (x1 - x3)) / denom;
		// ua and ub are the positions along each segment, and the endpoints count. (0,0)-(2,2)
		// against (0,2)-(2,0) gives ua=ub=0.5, at (1,1).
		if (ua >= 0.0 && ua <= 1.0 && ub >= 0.0 && ub <= 1.0) {
			return adapter.createPoint(x1 + ua * (x2 - x1), y1 + ua * (y2 - y1));
		}
		return null;
	}
	
}
