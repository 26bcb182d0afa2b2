/*
 * A mutable two-dimensional point with double coordinates. It maps to XML attributes, is described
 * for the API, and is serialized through the library's input and output objects under the keys X
 * and Y. Closest-point and distance queries are not computed here. They are forwarded to the
 * shared helpers held by Points, with this point as the subject.
 */
package com.jalrivio.library.geometry.pts;

import com.jalrivio.library.io.IInputObject;
import com.jalrivio.library.io.IOutputObject;
import com.jalrivio.library.io.ISerializable;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.IOException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
@ApiModel(description="Represents a simple point with x and y coordinate.")
public class Point implements ISerializable {

	/**
	 * Keys used by both readObject and writeObject; they must stay in agreement so that a written
	 * point reads back.
	 */
	public static final String X = "x";
	public static final String Y = "y";

	@XmlAttribute(required = true)
	@ApiModelProperty(value = "The x coordinate of the point.", required=true)
	private double x;
	@XmlAttribute(required = true)
	@ApiModelProperty(value = "The y coordinate of the point.", required=true)
	private double y;

	public Point() {
		super();
	}
	
	/**
	 * Copies the coordinates; a null argument throws NullPointerException.
	 */
	public Point(Point p) {
		this(p.getX(), p.getY());
	}

	public Point(double x, double y) {
		this.x = x;
		this.y = y;
	}
	
	public double getX() {
		return x;
	}

	public void setX(double x) {
		this.x = x;
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}
	
	public Point getClosestPointOnLine(Point line1, Point line2) {
		return Points.ALGORITHMS.getClosestPointOnLine(line1, line2, this);
	}
	
	public Point getClosestPointOnSlope(Point line1, Point line2) {
		return Points.ALGORITHMS.getClosestPointOnSlope(line1, line2, this);
	}

	public double getDistance(Point p) {
		return Points.DISTANCE.getDistance(this, p);
	}

	public double getDistance2(Point p) {
		return Points.DISTANCE2.getDistance(this, p);
	}
	/**
	 * Determines whether two {@link Object}s
	 * are the same based on the value of
	 * their x and y fields.
	 */
	@Override
	public boolean equals(Object obj) {
		// Requiring the exact class means a subclass instance never equals a Point. Double.compare
		// treats NaN as equal to NaN and 0.0 as different from -0.0, which matches the bit-based
		// hashCode.
		if (obj != null && obj.getClass() == this.getClass()) {
			Point that = (Point) obj;
			return (Double.compare(that.x, this.x) == 0) && (Double.compare(that.y, this.y) == 0);
		} else
			return false;
	}

	@Override
	public int hashCode() {
		long xl = Double.doubleToLongBits(this.x);
		long yl = Double.doubleToLongBits(this.y);
		// Folds each 64-bit pattern to 32 bits by XOR of its halves, then combines the two with
		// multiplier 7; for (0.0, 0.0) both folds are 0, so the result is 0.
		int result = (int) (xl ^ (xl >>> 32));
		result = 7 * result + (int) (yl ^ (yl >>> 32));
		return result;
	}

	@Override
	public void readObject(IInputObject input) throws IOException {
		this.x = input.readDouble(X);
		this.y = input.readDouble(Y);
	}

	@Override
	public void writeObject(IOutputObject output) throws IOException {
		output.writeDouble(X, this.x);
		output.writeDouble(Y, this.y);
	}

	@Override
	public String toString() {
		return "X(" + this.x + ") Y(" + this.y + ")";
	}

}
