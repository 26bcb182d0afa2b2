/*
 * Closed polygon over adapter-backed points with shoelace area, orientation, point-in-polygon
 * tests and serialization of its point list. The constructor copies the input, drops consecutive
 * duplicates and closes the ring, so later methods can assume the last point repeats the first.
 * Bounds come from the subclass's computeBounds, computed on first use and kept; contains checks
 * them before the slower ray cast.
 */
package com.jalrivio.library.geometry;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.jalrivio.library.io.IInputArray;
import com.jalrivio.library.io.IInputObject;
import com.jalrivio.library.io.IOutputArray;
import com.jalrivio.library.io.IOutputObject;
import com.jalrivio.library.io.ISerializable;

import io.swagger.annotations.ApiModelProperty;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlTransient;

public abstract class AdaptableArea<T extends ISerializable,E extends AdaptableRegion<T,?>> extends AbstractAdaptable<T> implements ISerializable {

	public static final String POINTS = "points";

	@ApiModelProperty(required=true,value="The list of points forming the area.")
	@XmlAttribute(required=true)
	@XmlElement(name="point")
	@XmlElementWrapper()
	@JsonProperty(POINTS)
	protected List<T> points;
	
	@JsonIgnore
	@XmlTransient
	protected E bounds;
	
	@JsonIgnore
	@XmlTransient
	protected Algorithms<T> algorithms;
	
	protected AdaptableArea(AbstractAdapter<T> adapter,Algorithms<T> algorithms,Collection<? extends T> pts) {
		super(adapter);
		this.algorithms = algorithms;
		points = new ArrayList<>(pts.size());
		if (pts.size() > 0) {
			Iterator<? extends T> it = pts.iterator();
			T p = it.next();
			points.add(adapter.createPoint(adapter.getX(p), adapter.getY(p)));
			while (it.hasNext()) {
				T n = it.next();
				// Compares with the last kept point, so (0,0),(0,0),(1,0) keeps (0,0),(1,0).
				if (adapter.getX(p)!=adapter.getX(n) || 
						adapter.getY(p)!=adapter.getY(n)) { //filtering succeeding points which are equal.
					points.add(adapter.createPoint(adapter.getX(n), adapter.getY(n)));
					p = n;
				}
			}
			
			//Make sure first and last points are equal.
			if (adapter.getX(points.get(0))!=adapter.getX(points.get(points.size()-1)) 
					|| adapter.getY(points.get(0))!=adapter.getY(points.get(points.size()-1))) {
				// Example: (0,0),(1,0),(1,1) gets (0,0) appended, giving four points; a single
				// point is already closed and stays alone.
				points.add(adapter.createPoint(adapter.getX(points.get(0)), adapter.getY(points.get(0))));
			}
		}
	} 
	
	public List<T> getPoints() {
		return Collections.unmodifiableList(this.points);
	}
	
	public E getBounds() {
		if (bounds==null)
			bounds = computeBounds(); 
		return bounds;
	}
	
	protected abstract E computeBounds();
	
	public double getSignedArea() {
		double area = 0.0;
		for(int i=1;i<points.size();i++) {
			T pj = points.get(i-1);
			T pi = points.get(i);
			// Shoelace sum over consecutive pairs, which includes the closing edge because the
			// first point is repeated at the end. Example: (0,0),(0,1),(1,1),(1,0),(0,0) gives
			// terms 0,0,2,0, so 2/2 = 1.
			area += (adapter.getX(pj) + adapter.getX(pi)) * (adapter.getY(pj) - adapter.getY(pi));
		}
		return area/2;
	}
	
	/**
	 * Returns true if area/geometric shape is clockwise, false otherwise.
	 * @return
	 */
	public boolean isClockwise() {
		// A zero area, as for an empty or degenerate ring, counts as clockwise.
		return getSignedArea() >= 0.0;
	}
	
	/**
	 * Returns the absolute area.
	 * @return
	 */
	public double getArea() {
		return Math.abs( getSignedArea() );
	}
	
	
	public boolean contains(T c) {
		if (!getBounds().contains(c))
			return false;
		
		double x = adapter.getX(c);
		double y = adapter.getY(c);
		int i, j;
		boolean result = false;
		// j trails i and starts at the last point, so the edge back to the first is tested; in a
		// closed ring that edge has zero length and never counts.
		for (i = 0, j = points.size() - 1;i < points.size(); j = i++) {
			double xi = adapter.getX(points.get(i));
			double yi = adapter.getY(points.get(i));
			double xj = adapter.getX(points.get(j));
			double yj = adapter.getY(points.get(j));

			// Only edges with one end above y and one not count; this also skips horizontal edges,
			// so yj - yi below is never zero.
			if ((yi > y) != (yj > y)) {
				// Toggle when the edge meets the horizontal line at y to the right of c. Example:
				// edge (2,0)-(2,4), c=(1,1): 0*1/4+2 = 2 > 1, so it toggles.
				if (x < (xj - xi) * (y - yi) / (yj - yi) + xi) {
					result = !result;
				}
			}
		}
		return result;
	}

	public boolean contains(T p1,T p2) {
		if (!contains(p1) || !contains(p2))
			return false;
		
		int l = points.size()-1;
		for (int i=0;i<l;i++) {
			// getIntersectionOfLines includes segment endpoints but returns null for parallel
			// lines, so touching an edge fails while running along one does not.
			if (algorithms.getIntersectionOfLines(p1, p2, points.get(i), points.get(i+1))!=null)
				return false;
		}
		return true;
	}
		
	@Override
	public int hashCode() {
		int result = 0;
		for (int i=0;i<points.size();i++) {
			result = 7 * result + points.get(i).hashCode();
		}
		return result;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj==null || obj.getClass()!=getClass())
			return false;
		return this.points.equals(((AdaptableArea<?,?>)obj).points);
	}
	
	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("POINTS(");
		for (int i=0;i<points.size();i++) {
			if (i!=0) {
				b.append(",");
			}
			b.append(points.get(i));
		}
		b.append(")");
		return b.toString();
	}
	
	@Override
	public void readObject(IInputObject input) throws IOException {
		IInputArray array = input.readArray(POINTS);
		if (array!=null) {
			while (array.hasNext()) {
				T point = adapter.createPoint();
				// Each entry becomes a new adapter point filled by its own readObject and appended
				// after existing points, without duplicate filtering or closing.
				point.readObject(array.readObject());
				points.add(point);
			}
		}
	}

	@Override
	public void writeObject(IOutputObject output) throws IOException {

		IOutputArray array = output.writeArray(POINTS);
		for (T point : points) {
			point.writeObject(array.writeObject());
		}
		
	}

	
}
