/*
 * Clips a subject polygon against the ring held in area, one clip edge per pass, with each pass
 * reading the previous pass's output; setArea must be called before clip.
 */
package com.jalrivio.library.geometry;

import com.jalrivio.library.io.ISerializable;

import java.util.ArrayList;
import java.util.List;

/**
 * Sutherland-Hodgman polygon clipping.
 * @param <T>
 */
public class PolygonClipper<T extends ISerializable,E extends AdaptableArea<T,?>> extends AbstractAdaptable<T> {
	
	protected E area;

	public PolygonClipper(AbstractAdapter<T> adapter) {
		super(adapter);
	}
	
	public E getArea() {
		return area;
	}
	
	public void setArea(E area) {
		this.area = area;
	}

	public List<T> clip(List<T> subject) {
		
		List<T> region = area.getPoints(); 
		
		List<T> result = subject;
		// The clip ring repeats its first point, so len counts distinct vertices and the modulo
		// wraps over those.
		int len = region.size()-1;
		for (int i = 0; i < len; ++i) {
			
			int len2 = result.size();
			List<T> input = result;
			result = new ArrayList<>(len2);
 
			// A is the vertex before B, so the first pass uses the edge from the last distinct
			// vertex to the first.
			T A = region.get((i + len - 1) % len);
			T B = region.get(i);
			
			for (int j = 0; j < len2; ++j) {
				
				T P = input.get((j + len2 - 1) % len2);
				T Q = input.get(j);
 
				// If Q is inside, keep Q, preceded by the crossing when P was outside. If only P
				// is inside, keep just the crossing. If both are outside, add nothing.
				if (contains(A, B, Q)) {
					if (!contains(A, B, P))
						result.add(intersection(A, B, P, Q));
					result.add(Q);
				} else if (contains(A, B, P)) {
					result.add(intersection(A, B, P, Q));
				}
			}
		}
		
		//Make sure result starts and ends with same points.
		if(!result.isEmpty()) {
			T firstCoordinate = result.get(0);
			T lastCoordinate = result.get(result.size() - 1);
			if(!firstCoordinate.equals(lastCoordinate)) {
				result.add(adapter.createPoint(adapter.getX(firstCoordinate), adapter.getY(firstCoordinate)));
			} 
		}	
		return result;
	}

	private boolean contains(T a, T b, T c) {
		// Cross-product sign: true when c lies strictly left of the line from a to b with y up;
		// points on the line count as outside.
		return (adapter.getX(a) - adapter.getX(c)) * (adapter.getY(b) - adapter.getY(c)) 
				> (adapter.getY(a) - adapter.getY(c)) * (adapter.getX(b) - adapter.getX(c));
	}

	private T intersection(T a, T b, T p, T q) {
		double A1 = adapter.getY(b) - adapter.getY(a);
		double B1 = adapter.getX(a) - adapter.getX(b);
		double C1 = A1 * adapter.getX(a) + B1 * adapter.getY(a);
 
		double A2 = adapter.getY(q) - adapter.getY(p);
		double B2 = adapter.getX(p) - adapter.getX(q);
		double C2 = A2 * adapter.getX(p) + B2 * adapter.getY(p);
 
		double det = A1 * B2 - A2 * B1;
		double x = (B2 * C1 - B1 * C2) / det;
		double y = (A1 * C2 - A2 * C1) / det;
 
		// x and y are the crossing of the infinite lines.
		return adapter.createPoint(x, y);
	}
	
}
