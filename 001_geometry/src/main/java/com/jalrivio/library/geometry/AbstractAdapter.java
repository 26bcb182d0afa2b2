/*
 * Maps a point type T to x and y doubles and builds new points, letting geometry code work on any
 * point class.
 */
package com.jalrivio.library.geometry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class AbstractAdapter<T> { 
	
	public abstract double getX(T o);
	public abstract double getY(T o);
	 
	public abstract void setX(T o,double x);
	public abstract void setY(T o,double y);
	
	public abstract T createPoint();
	public abstract T createPoint(double x,double y);
	
	/**
	 * Copies only x and y into a new T.
	 */
	public <S> T convert(S o,AbstractAdapter<S> adp) {
		return createPoint(adp.getX(o), adp.getY(o));
	}
	
	public <S> List<T> convert(Collection<? extends S> c,AbstractAdapter<S> adp) {
		List<T> r = new ArrayList<>();
		for (S s : c) {
			r.add(convert(s, adp));
		}
		return r;
	}

}
