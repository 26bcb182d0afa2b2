/*
 * A closed polygon of Points whose area logic comes from AdaptableArea, wired to the shared Point
 * adapter and algorithms.
 */
package com.jalrivio.library.geometry.pts;

import com.jalrivio.library.geometry.AdaptableArea;

import io.swagger.annotations.ApiModel;

import java.util.Collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@ApiModel(description="Represents a closed polygon consisting of a series of points.")
public class Polygon extends AdaptableArea<Point, Rectangle> {

	public Polygon(Collection<? extends Point> pts) {
		super(Points.ADAPTER, Points.ALGORITHMS, pts);
	}
	
	/**
	 * The bounds are a Rectangle built from the polygon's stored points.
	 */
	@Override
	protected Rectangle computeBounds() {
		return new Rectangle(this.points);
	}

}
