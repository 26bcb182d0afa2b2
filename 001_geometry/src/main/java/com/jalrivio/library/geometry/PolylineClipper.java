package com.jalrivio.library.geometry;

import com.jalrivio.library.io.ISerializable;

import java.util.ArrayList;
import java.util.List;

/**
 * Liang-Barsky algorithm.
 * @param <T>
 */
public class PolylineClipper<T extends ISerializable> extends AbstractAdaptable<T> {
	
	public static final double DEFAULT_EPSILON = 0.00000001;
	
	/**
	 * Stays 0 until setEpsilon is called; then clipMultiple joins pieces only when their
	 * coordinates match exactly.
	 */
	protected double epsilon;
	protected AdaptableRegion<T,?> region;
	
	public PolylineClipper(AbstractAdapter<T> adapter) {
		super(adapter); 
	}
	
	public double getEpsilon() {
		return epsilon;
	}
	
	public void setEpsilon(double epsilon) {
		this.epsilon = epsilon;
	}
	
	public void setRegion(AdaptableRegion<T,?> region) {
		this.region = region;
	}
	
	public AdaptableRegion<T,?> getRegion() {
		return this.region;
	}
	
	/**
	 * region must be set, with min and max present. Returns the inside part as two points, or null
	 * if none.
	 */
	public List<T> clip(T a,T b) {
		//Change this line into a vector.
		double x0 = adapter.getX(a); 
		double y0 = adapter.getY(a); 
		double x1 = adapter.getX(b); 
		double y1 = adapter.getY(b);

		double u1 = 0.0;
		double u2 = 1.0;

		double dx = x1 - x0;
		double dy = y1 - y0;

		double p[] = { -dx, dx, -dy, dy };
		// The four entries are the left, right, bottom and top sides; q[i] < 0 means the start
		// lies outside that side.
		double q[] = { x0 - adapter.getX(region.getMin()), adapter.getX(region.getMax()) - x0, y0 - adapter.getY(region.getMin()), adapter.getY(region.getMax()) - y0 };
		for (int i = 0; i < 4; ++i) {
			//test if line is parallel to any 2 sides of area
			if ( p[i] == 0 ) {
				//if so and it lies outside that side, the line is completely outside of area
				if (q[i] < 0) {
					return null;
				}
			} else {
				// Entering sides (p < 0) raise u1 and leaving sides lower u2. Region (0,0)-(10,10)
				// and segment (-5,5)-(5,5) give u1=0.5 and u2=1, so the result is (0,5),(5,5).
				double u = q[i] / p[i];
				if (p[i] < 0) {
					u1 = Math.max(u, u1);
			    } else {
					u2 = Math.min(u, u2);
			    }
			}
		}
		// A zero-length segment inside the region, or on its border, returns the same point twice.
		if (u1 > u2) { 
			//line outside area.
			return null;
		} else {
			double nx0 = x0 + u1 * dx;
			double ny0 = y0 + u1 * dy;
			double nx1 = x0 + u2 * dx;
			double ny1 = y0 + u2 * dy;
			
			List<T> result = new ArrayList<>();
			result.add(adapter.createPoint(nx0, ny0));
			result.add(adapter.createPoint(nx1, ny1));
			return result;
		}
	}
	
	/**
	 * Clips a polyline into the parts lying inside the region.
	 * @param points points of the polyline.
	 */
	public List<List<T>> clipMultiple(List<T> points) {
		// Fewer than two points give an empty list.
		List<List<T>> result = new ArrayList<>();
	
		List<T> current = null;
		for (int i=1;i<points.size();i++) {
			List<T> l = clip(points.get(i-1), points.get(i));
			
			if (l==null) {
				if (current != null) {
					result.add(current);
					current = null;
				}
				continue;
			}
			
			if (current != null) {
				
				T next = l.get(0);
				T prev = current.get(current.size() - 1);
				double dx = Math.abs(adapter.getX(prev) - adapter.getX(next));
				double dy = Math.abs(adapter.getY(prev) - adapter.getY(next));
				
				// Pieces are joined only if the new start is within epsilon of the previous end on
				// both axes; otherwise a new part begins.
				if (dx > epsilon || dy > epsilon) {
					result.add(current);
					current = null;
				}
			}
			
			if (current == null) {
				current = new ArrayList<>();
				current.add(l.get(0));
			}
			
			current.add(l.get(1));
		}
		if (current != null) {
			result.add(current);
		}
		return result;
	}
	
	/**
	 * Clips a polyline into a single list of points inside the region.
	 * @param points points of the polyline.
	 */
	public List<T> clipSingle(List<T> points) {		
		List<T> result = new ArrayList<>();
		for (int i=1;i<points.size();i++) {
			T next = points.get(i);
			// Until some segment reaches the region, each original segment is clipped. The first
			// hit adds both clipped ends.
			if (result.isEmpty()) {
				
				T prev = points.get(i-1);
				List<T> clip = clip(prev, next);
				if (clip!=null) 
					result.addAll(clip);
			
			} else {
				// After that, clipping starts from the last kept point rather than the original
				// one. This keeps the output one connected line inside the region.
				T prev = result.get(result.size()-1);	
				List<T> clip = clip(prev, next);
				// Zero-length clips are skipped, so no point is repeated.
				if (clip!=null && (adapter.getX(clip.get(0))!=adapter.getX(clip.get(1)) || adapter.getY(clip.get(0))!=adapter.getY(clip.get(1)))) {
					result.add(clip.get(1));
				}

			}
		}
		return result;
	}
	
}
