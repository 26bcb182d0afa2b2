package com.jalrivio.library.geometry.wgs;

import com.jalrivio.library.geometry.AdaptableRegion;

import io.swagger.annotations.ApiModel;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Simple WGS84 bounding box represented by a minimum and maximum coordinate.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@ApiModel(description = "Represents a WGS84 bounding box with minimum/maximum latitude/longitude.")
public class Box extends AdaptableRegion<Coordinate, Surface> {

    /**
     * Creates an empty box at the origin, used by JAXB and deserialization.
     */
    public Box() {
        // Degenerate box with all four bounds at 0, covering only the point at longitude 0,
        // latitude 0.
        this(0.0, 0.0, 0.0, 0.0);
    }

    /**
     * @param minimumLongitude The minimum longitude in WGS84 degrees.
     * @param minimumLatitude The minimum latitude in WGS84 degrees.
     * @param maximumLongitude The maximum longitude in WGS84 degrees.
     * @param maximumLatitude The maximum latitude in WGS84 degrees.
     */
    public Box(double minimumLongitude, double minimumLatitude, double maximumLongitude, double maximumLatitude) {
        // Arguments go longitude before latitude, i.e. x before y, matching Coordinates.ADAPTER.
        super(Coordinates.ADAPTER, minimumLongitude, minimumLatitude, maximumLongitude, maximumLatitude);
    }

    /**
     * @param southWest The minimum coordinate (south-west corner) for this bounding box.
     * @param northEast The maximum coordinate (north-east corner) for this bounding box.
     */
    public Box(Coordinate southWest, Coordinate northEast) {
        // Only the corners' values are used here; both corners must be non-null.
        this(southWest.getLongitude(), southWest.getLatitude(),
                northEast.getLongitude(), northEast.getLatitude());
    }

    /**
     * Creates the bounding box enclosing the given coordinates.
     */
    public Box(List<Coordinate> coordinates) {
        super(Coordinates.ADAPTER, coordinates);
    }


    /**
     * Areas built from this box are WGS Surface polygons, keeping the Box/Surface pair of this
     * package together.
     */
    @Override
    protected Surface createArea(List<Coordinate> points) {
        return new Surface(points);
    }
}
