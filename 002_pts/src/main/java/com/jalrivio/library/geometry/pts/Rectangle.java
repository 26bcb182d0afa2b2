/*
 * An axis-aligned rectangle over Points, built from minimum and maximum corners, from raw
 * coordinates, or from a list of points. Every form is bound to the shared Point adapter.
 */
package com.jalrivio.library.geometry.pts;

import com.jalrivio.library.geometry.AdaptableRegion;

import io.swagger.annotations.ApiModel;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@ApiModel(description="Represents a rectangle as a point with the minima and point with the maxima.")
public class Rectangle extends AdaptableRegion<Point, Polygon> {
	
	public Rectangle(double minX, double minY, double maxX, double maxY) {
		super(Points.ADAPTER, minX, minY, maxX, maxY);
	}
	
	public Rectangle(List<Point> pts) {
		super(Points.ADAPTER, pts);
	}

	public Rectangle(Point min, Point max) {
		super(Points.ADAPTER, min, max);
	}
	
	/**
	 * Turns a list of points into a Polygon, so Rectangle and Polygon each produce the other's
	 * type.
	 */
	@Override
	protected Polygon createArea(List<Point> points) {
		return new Polygon(points);
	}

}
