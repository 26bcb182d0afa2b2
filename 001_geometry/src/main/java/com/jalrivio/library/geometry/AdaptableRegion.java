/*
 * Axis-aligned box given by a min and a max point, with inclusive containment and overlap tests.
 * Its polygon form is built through the subclass's createArea and cached on the first getArea
 * call. Serialization writes max then min and reads them back into the existing point objects.
 */
package com.jalrivio.library.geometry;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.jalrivio.library.io.IInputObject;
import com.jalrivio.library.io.IOutputObject;
import com.jalrivio.library.io.ISerializable;

import io.swagger.annotations.ApiModelProperty;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;

public abstract class AdaptableRegion<T extends ISerializable,E extends AdaptableArea<T,?>> extends AbstractAdaptable<T> implements ISerializable {

	private static final String MIN = "min";
	private static final String MAX = "max";

	@ApiModelProperty(required=true,value="The point representing the minima.")
	@XmlAttribute(required=true)
	protected T min;	
	
	@ApiModelProperty(required=true,value="The point representing the maxima.")
	@XmlAttribute(required=true)
	protected T max;

	@JsonIgnore
	@XmlTransient
	protected E area;
	
	/**
	 * min is expected to hold the smaller x and y; no method reorders them.
	 */
	public AdaptableRegion(AbstractAdapter<T> adapter,T min,T max) {
		super(adapter);
		this.min = min;
		this.max = max;
	}
	
	public AdaptableRegion(AbstractAdapter<T> adapter,double minX,double minY,double maxX,double maxY) {
		this(adapter, adapter.createPoint(minX,minY), adapter.createPoint(maxX,maxY));
	}
	
	/**
	 * Computes the bounding box of the given points; leaves min and max unset if the list is empty.
	 * @param adapter
	 * @param points
	 */
	public AdaptableRegion(AbstractAdapter<T> adapter,List<T> points) {
		super(adapter);
		if (points.size()>0) {
			double maxX = adapter.getX(points.get(0));
			double minX = adapter.getX(points.get(0));
			double maxY = adapter.getY(points.get(0));
			double minY = adapter.getY(points.get(0));
			int s = points.size();
			// Example: (1,5),(3,2),(2,4) give min (1,2) and max (3,5).
			for (int i=1;i<s;i++) {
				T p = points.get(i);
				minX = Math.min(adapter.getX(p), minX);
				maxX = Math.max(adapter.getX(p), maxX);
				minY = Math.min(adapter.getY(p), minY);
				maxY = Math.max(adapter.getY(p), maxY);
			}
			min = adapter.createPoint(minX, minY);
			max = adapter.createPoint(maxX, maxY);
		}
	}
	
	protected abstract E createArea(List<T> c);
	
	/**
	 * Corners go (maxX,minY),(maxX,maxY),(minX,maxY),(minX,minY) and back to the first, closing
	 * the ring; for min (0,0), max (1,1) getSignedArea is -1, so isClockwise is false.
	 */
	protected E computeArea() {
		List<T> c = new ArrayList<>();
		c.add(adapter.createPoint(adapter.getX(max),adapter.getY(min)));
		c.add(adapter.createPoint(adapter.getX(max),adapter.getY(max)));
		c.add(adapter.createPoint(adapter.getX(min),adapter.getY(max)));
		c.add(adapter.createPoint(adapter.getX(min),adapter.getY(min)));
		c.add(adapter.createPoint(adapter.getX(max),adapter.getY(min)));
		return createArea(c); 
	}
	
	public E getArea() {
		if(area==null) {
			area=computeArea();
		}
		return area;
	}
	
	public T getMin() {
		return min;
	}
	
	public T getMax() {
		return max;
	}
	
	public boolean intersects(AdaptableRegion<T,E> r) {
		// Boxes miss only when one lies wholly left, right, above or below the other; touching
		// counts, so [0,1]x[0,1] and [1,2]x[0,1] intersect.
		return !(adapter.getX(getMax())<adapter.getX(r.getMin()) || adapter.getY(getMax())<adapter.getY(r.getMin()) || adapter.getX(getMin())>adapter.getX(r.getMax()) || adapter.getY(getMin())>adapter.getY(r.getMax()));
	}
	
	public boolean contains(T c) {
		return adapter.getX(c)<=adapter.getX(getMax()) && adapter.getX(c)>=adapter.getX(getMin()) && adapter.getY(c)<=adapter.getY(getMax()) && adapter.getY(c)>=adapter.getY(getMin());
	}
	
	public boolean contains(AdaptableRegion<T,E> r) {
		// Every side of r must lie on or within this box, so equal boxes contain each other.
		return adapter.getY(r.getMin())>=adapter.getY(getMin()) && adapter.getX(r.getMin())>=adapter.getX(getMin())
				&& adapter.getY(r.getMax())<=adapter.getY(getMax()) && adapter.getX(r.getMax())<=adapter.getX(getMax());
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj==null || obj.getClass()!=getClass())
			return false;
		AdaptableRegion<?,?> o = (AdaptableRegion<?,?>) obj;
		if (min == null && o.min != null) {
			return false; 
		} else if (max == null && o.max != null) {
			return false;
		} else {
			// A null field matches only null; a null only on the other side fails through
			// equals(null).
			return (min == null || min.equals(o.min)) && (max == null || max.equals(o.max));
		}
	}
	
	@Override
	public int hashCode() {
		int code = 0;
		if (max!=null)
			code += max.hashCode();
		// Parsed as (7 * code) ^ min.hashCode(); a null field contributes nothing, consistent with
		// equals.
		if (min!=null)
			code = 7 * code ^ min.hashCode();
		return code;
	}
	
	@Override
	public String toString() {
		return "MIN ("+min+") MAX("+max+")"; 
	}
	
	@Override
	public void writeObject(IOutputObject output) throws IOException {
		IOutputObject max = output.writeObject(MAX);
		getMax().writeObject(max);
		
		IOutputObject min = output.writeObject(MIN);
		getMin().writeObject(min);
	}
	
	@Override
	public void readObject(IInputObject input) throws IOException {
		// Fills the existing min and max in place, so both must already be set. A missing key
		// leaves that point as it is, and a cached area is not rebuilt.
		IInputObject max = input.readObject(MAX);
		if (max!=null) {
			getMax().readObject(max);
		}
		IInputObject min = input.readObject(MIN);
		if (min!=null) {
			getMin().readObject(min);
		}
	}
}
