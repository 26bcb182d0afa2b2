/*
 * Base for point distance measures; getDistance over a collection sums the pairwise distance along
 * consecutive points, giving 0 for fewer than two.
 */
package com.jalrivio.library.geometry;

import java.util.Collection;

public abstract class DistanceMetric<T> extends AbstractAdaptable<T> {
	
	protected DistanceMetric(AbstractAdapter<T> adapter) {
		super(adapter);
	}
	
	public abstract double getDistance(T a,T b);
	
	public double getDistance(Collection<? extends T> c) {
		double result = 0;
		T previous = null;
		for (T point : c) {
			if (previous!=null) {
				result += getDistance(previous, point); 
			}
			previous = point;
		}
		return result;
	}

}
