/*
 * Polygon of Coordinates that uses the plain degree adapter and the shared spherical-Mercator
 * algorithms, and bounds itself with a Box.
 */
package com.jalrivio.library.geometry.wgs;

import com.jalrivio.library.geometry.AdaptableArea;

import io.swagger.annotations.ApiModel;

import java.util.Collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Represents a closed WGS84 polygon as a list of points.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@ApiModel(description = "Represents a closed WGS84 polygon as a list of points.")
public class Surface extends AdaptableArea<Coordinate, Box> {
    public Surface(Collection<? extends Coordinate> pts) {
        super(Coordinates.ADAPTER, Coordinates.ALGORITHMS, pts);
    }

    /**
     * Builds the Box from the inherited point list, which gives the minimum and maximum longitude
     * and latitude of the points.
     */
    @Override
    protected Box computeBounds() {
        return new Box(points);
    }
}
