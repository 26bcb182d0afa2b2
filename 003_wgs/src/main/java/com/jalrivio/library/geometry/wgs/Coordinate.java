/*
 * Holds a mutable WGS84 longitude/latitude pair and hands its geometry to the shared helpers in
 * Coordinates: distances go to the haversine metric, and closest-point queries go to an Algorithms
 * instance built over the spherical Mercator adapter. Equality and hashing use the exact bit
 * patterns of both doubles. ISerializable support writes and reads the two values under fixed
 * keys.
 */
package com.jalrivio.library.geometry.wgs;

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
@ApiModel(description = "Represents a WGS84 coordinate with longitude and latitude.")
public class Coordinate implements ISerializable {
    /**
     * Key names passed to the keyed input and output in readObject and writeObject, so renaming
     * them changes the serialized form.
     */
    public static final String LONGITUDE_KEY = "longitude";
    public static final String LATITUDE_KEY = "latitude";

    /**
     * The longitude in WGS84 degrees.
     */
    @XmlAttribute(required = true)
    @ApiModelProperty(value = "The longitude in WGS84 degrees.", required = true)
    private double longitude;

    /**
     * The latitude in WGS84 degrees.
     */
    @XmlAttribute(required = true)
    @ApiModelProperty(value = "The latitude in WGS84 degrees.", required = true)
    private double latitude;

    /**
     * Standard constructor for JAXB and deserialization
     */
    public Coordinate() {
    }

    /**
     * Copies the values through the getters, so the new instance shares no state with the source.
     */
    public Coordinate(Coordinate c) {
        this(c.getLongitude(), c.getLatitude());
    }

    public Coordinate(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * The point passed to the algorithm is this coordinate; the helper was constructed with the
     * spherical Mercator adapter rather than the plain degree adapter.
     */
    public Coordinate getClosestPointOnLine(Coordinate line1, Coordinate line2) {
        return Coordinates.ALGORITHMS.getClosestPointOnLine(line1, line2, this);
    }

    public Coordinate getClosestPointOnSlope(Coordinate line1, Coordinate line2) {
        return Coordinates.ALGORITHMS.getClosestPointOnSlope(line1, line2, this);
    }

    /**
     * Great-circle distance in meters on a sphere of radius 6371000 m.
     */
    public double getDistance(Coordinate p) {
        return Coordinates.DISTANCE.getDistance(this, p);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Coordinate that = (Coordinate) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees
        // with the doubleToLongBits values used in hashCode.
        return Double.compare(that.longitude, longitude) == 0 && Double.compare(that.latitude, latitude) == 0;
    }

    @Override
    public int hashCode() {
        long temp;
        temp = Double.doubleToLongBits(longitude);
        // Folds the 64-bit pattern into 32 bits by XOR of its high and low halves.
        int result = (int)(temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(latitude);
        // Multiplying by 7 before adding makes swapped values (1, 2) and (2, 1) usually hash
        // differently.
        result = 7 * result + (int)(temp ^ (temp >>> 32));
        return result;
    }

    /**
     * @return The longitude in WGS84 degrees.
     */
    public double getLongitude() {
        return longitude;
    }

    /**
     * Sets the longitude in WGS84 degrees.
     *
     * @param longitude WGS84 longitude in degrees.
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * @return The latitude in WGS84 degrees.
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * Sets the latitude in WGS84 degrees.
     *
     * @param latitude WGS84 latitude in degrees.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void readObject(IInputObject input) throws IOException {
        // Latitude is read before longitude, the same order writeObject uses.
        latitude = input.readDouble(LATITUDE_KEY);
        longitude = input.readDouble(LONGITUDE_KEY);
    }

    @Override
    public void writeObject(IOutputObject output) throws IOException {
        output.writeDouble(LATITUDE_KEY, latitude);
        output.writeDouble(LONGITUDE_KEY, longitude);
    }

    @Override
    public String toString() {
        return "LONGITUDE (" + longitude + ") LATITUDE(" + latitude + ")";
    }
}
